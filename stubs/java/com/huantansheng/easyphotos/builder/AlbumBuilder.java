// Stand-in for the EasyPhotos library's AlbumBuilder. start(callback) adds a headless
// AlbumPickerFragment (tag AlbumPickerFragment.TAG) to the activity's support FragmentManager,
// or to the fragment's child FragmentManager, and that fragment calls startActivityForResult
// with Intent.ACTION_GET_CONTENT, type "image/*", CATEGORY_OPENABLE (EXTRA_ALLOW_MULTIPLE when
// setCount > 1). The camera, puzzle and file-provider options and the ImageEngine are accepted
// and ignored.
//
// How the result arrives: the activity's onActivityResult routes it to the headless fragment
// (androidx.fragment's request-code routing). With RESULT_OK each picked Uri (data.getData(), or
// data.getClipData() for several) is copied, on the calling thread, to
// <cacheDir>/easyphotos/<time>_<n>_<name> and callback.onResult(photos, false) is called with
// Photo.path = that file; RESULT_CANCELED, no data, or nothing readable calls onCancel(). The
// fragment then removes itself.
// Under Robolectric: Intent picked = shadowOf(activity).getNextStartedActivity();
// shadowOf(activity).receiveResult(picked, Activity.RESULT_OK, new Intent().setData(uri));
// where uri is a file:// Uri or a content:// Uri registered with
// shadowOf(contentResolver).registerInputStream(uri, stream). Alternatively find the fragment by
// tag and call its onActivityResult(AlbumPickerFragment.REQUEST_CODE, resultCode, data).
package com.huantansheng.easyphotos.builder;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.huantansheng.easyphotos.callback.SelectCallback;

public class AlbumBuilder {
    private final FragmentActivity activity;
    private final Fragment fragment;
    private int count = 1;

    public AlbumBuilder(FragmentActivity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        return this;
    }

    /** Most photos returned; more than 1 lets the picker select several. */
    public AlbumBuilder setCount(int count) {
        this.count = Math.max(1, count);
        return this;
    }

    public AlbumBuilder setPuzzleMenu(boolean show) {
        return this;
    }

    public void start(SelectCallback callback) {
        FragmentManager fm = fragment != null ? fragment.getChildFragmentManager() : activity.getSupportFragmentManager();
        AlbumPickerFragment picker = AlbumPickerFragment.newInstance(count);
        picker.setCallback(callback);
        Fragment old = fm.findFragmentByTag(AlbumPickerFragment.TAG);
        androidx.fragment.app.FragmentTransaction tx = fm.beginTransaction();
        if (old != null) {
            tx.remove(old);
        }
        tx.add(picker, AlbumPickerFragment.TAG);
        try {
            tx.commitNowAllowingStateLoss();
        } catch (IllegalStateException busy) {
            // Already inside a transaction: the picker launches when its own onCreate runs.
            androidx.fragment.app.FragmentTransaction later = fm.beginTransaction();
            if (old != null) {
                later.remove(old);
            }
            later.add(picker, AlbumPickerFragment.TAG).commitAllowingStateLoss();
        }
    }
}
