// Stand-in for the yutils library's YUtils: keeps the application context that SpUtil and
// ToastUtil use. The Application calls YUtils.init(this) once in onCreate.
package com.yechaoa.yutils;

import android.app.Application;
import android.content.Context;

public final class YUtils {
    private static Application sApp;

    private YUtils() {
    }

    public static void init(Application app) {
        sApp = app;
    }

    /** The stored application, or throws if init was never called. */
    static Context requireContext() {
        if (sApp == null) {
            throw new IllegalStateException("YUtils.init(Application) has not been called");
        }
        return sApp;
    }
}
