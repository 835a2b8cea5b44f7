// Part of the EasyPhotos stand-in: the headless fragment that asks the system image picker for
// images and turns the result into Photos with a local copy as path (see AlbumBuilder).
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class AlbumPickerFragment extends Fragment {
    public static final String TAG = "com.huantansheng.easyphotos.picker";
    public static final int REQUEST_CODE = 0x2a1;
    private static final String ARG_COUNT = "count";
    private static final String STATE_LAUNCHED = "launched";

    private SelectCallback callback;
    private boolean launched;

    public static AlbumPickerFragment newInstance(int count) {
        AlbumPickerFragment f = new AlbumPickerFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COUNT, count);
        f.setArguments(args);
        return f;
    }

    void setCallback(SelectCallback callback) {
        this.callback = callback;
    }

    private int count() {
        return getArguments() == null ? 1 : getArguments().getInt(ARG_COUNT, 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            launched = savedInstanceState.getBoolean(STATE_LAUNCHED);
        }
        if (!launched) {
            launched = true;
            // The library opens its own album screen, whereas this stub hands the choice to
            // whatever app answers ACTION_GET_CONTENT.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (count() > 1) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            try {
                startActivityForResult(intent, REQUEST_CODE);
            } catch (ActivityNotFoundException e) {
                finish(null);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_LAUNCHED, launched);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        ArrayList<Photo> photos = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && data != null) {
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    if (clip.getItemAt(i).getUri() != null) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                }
            }
            if (uris.isEmpty() && data.getData() != null) {
                uris.add(data.getData());
            }
            Context context = requireContext().getApplicationContext();
            for (int i = 0; i < uris.size() && photos.size() < count(); i++) {
                Photo p = copy(context, uris.get(i), i);
                if (p != null) {
                    photos.add(p);
                }
            }
        }
        finish(photos);
    }

    private void finish(ArrayList<Photo> photos) {
        SelectCallback cb = callback;
        callback = null;
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
        if (cb == null) {
            return;
        }
        if (photos == null || photos.isEmpty()) {
            cb.onCancel();
        } else {
            // The library passes the user's choice of original size as the second argument; this
            // stub always passes false.
            cb.onResult(photos, false);
        }
    }

    /** Copies the Uri's bytes into the cache dir; null when it cannot be read. */
    private static Photo copy(Context context, Uri uri, int index) {
        ContentResolver resolver = context.getContentResolver();
        String name = displayName(resolver, uri);
        File dir = new File(context.getCacheDir(), "easyphotos");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        // Photo paths point to copies in the app's cache here, whereas the library's Photo.path
        // names the picked image's own file.
        File out = new File(dir, System.currentTimeMillis() + "_" + index + "_" + name);
        InputStream in = null;
        OutputStream os = null;
        try {
            in = resolver.openInputStream(uri);
            if (in == null) {
                return null;
            }
            os = new FileOutputStream(out);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                os.write(buf, 0, n);
            }
        } catch (Exception e) {
            out.delete();
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(os);
        }
        return new Photo(out.getAbsolutePath());
    }

    private static String displayName(ContentResolver resolver, Uri uri) {
        String name = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            Cursor c = null;
            try {
                c = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
                if (c != null && c.moveToFirst()) {
                    name = c.getString(0);
                }
            } catch (Exception ignored) {
            } finally {
                if (c != null) {
                    c.close();
                }
            }
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        if (name == null || name.length() == 0) {
            name = "image";
        }
        name = name.replaceAll("[^A-Za-z0-9._-]", "_");
        if (name.indexOf('.') < 0) {
            name = name + ".jpg";
        }
        return name;
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }
    }
}
