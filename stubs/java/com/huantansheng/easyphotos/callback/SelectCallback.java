// Stand-in for the EasyPhotos library's SelectCallback: receives the picked photos (their path
// is a readable local copy) or a cancel.
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class SelectCallback {
    /** isOriginal is always false here: the picked file is copied as it is. */
    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);

    public abstract void onCancel();
}
