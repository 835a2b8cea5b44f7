// Stand-in for the EasyPhotos library's ImageEngine: the image loader an app hands to
// EasyPhotos.createAlbum (the app implements it, e.g. with Glide). This stand-in accepts the
// engine but, using the system picker, does not call it.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    /** Loads a still image into the view. */
    void loadPhoto(Context context, Uri uri, ImageView imageView);

    /** Loads the first frame of a GIF as a still image. */
    void loadGifAsBitmap(Context context, Uri gifUri, ImageView imageView);

    /** Loads an animated GIF. */
    void loadGif(Context context, Uri gifUri, ImageView imageView);

    /** Returns the image decoded at about width x height (may block; call off the main thread). */
    Bitmap getCacheBitmap(Context context, Uri uri, int width, int height) throws Exception;
}
