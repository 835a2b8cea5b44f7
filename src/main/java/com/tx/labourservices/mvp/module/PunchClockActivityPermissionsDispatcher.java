/*
 * Gates PunchClockActivity.initLocation on both coarse and fine location permissions. If both are
 * held, initLocation runs at once; otherwise both are requested under code 3. The activity
 * forwards its permission callback to onRequestPermissionsResult, which runs initLocation on a
 * full grant and otherwise calls onNeverAskAgain or multiDenied. Other request codes are ignored.
 */
package com.tx.labourservices.mvp.module;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class PunchClockActivityPermissionsDispatcher {
    private static final int REQUEST_INITLOCATION = 3;

    private static final String[] PERMISSION_INITLOCATION = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

    private PunchClockActivityPermissionsDispatcher() {
    }

    static void initLocationWithPermissionCheck(PunchClockActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITLOCATION)) {
            target.initLocation();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_INITLOCATION, REQUEST_INITLOCATION);
        }
    }

    static void onRequestPermissionsResult(PunchClockActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_INITLOCATION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.initLocation();
                } else {
                    // A denial with no rationale to show is treated as "don't ask again".
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INITLOCATION)) {
                        target.onNeverAskAgain();
                    } else {
                        target.multiDenied();
                    }
                }
                break;
            default:
                break;
        }
    }
}
