/*
 * Gates openCamera behind the storage read, storage write and camera permissions.
 * openCameraWithPermissionCheck runs it at once when all three are held and otherwise requests
 * them under code 1. onRequestPermissionsResult, forwarded from the fragment, then resumes the
 * call or reports the denial.
 */
package com.tx.labourservices.mvp.module;

import permissions.dispatcher.PermissionUtils;

final class HomePageFragmentPermissionsDispatcher {
    private static final String[] PERMISSION_OPENCAMERA = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_EXTERNAL_STORAGE","android.permission.CAMERA"};

    private static final int REQUEST_OPENCAMERA = 1;

    private HomePageFragmentPermissionsDispatcher() {
    }

    static void openCameraWithPermissionCheck(HomePageFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_OPENCAMERA)) {
            target.openCamera();
        } else {
            target.requestPermissions(PERMISSION_OPENCAMERA, REQUEST_OPENCAMERA);
        }
    }

    static void onRequestPermissionsResult(HomePageFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_OPENCAMERA:
            // All grants present resume the action; a denial with no rationale to show means the
            // user chose never to be asked again.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.openCamera();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENCAMERA)) {
                target.onNeverAskAgain();
            } else {
                target.multiDenied();
            }
            break;
            default:
            break;
        }
    }
}
