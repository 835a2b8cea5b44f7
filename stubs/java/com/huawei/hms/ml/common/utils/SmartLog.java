// Stand-in for the bank-card plug-in's logging helper (com.huawei.hms.ml.common.utils.SmartLog),
// which no registry serves: the two calls the plug-in's given files make, sent to android.util.Log.
package com.huawei.hms.ml.common.utils;

import android.util.Log;

public final class SmartLog {
    private SmartLog() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
