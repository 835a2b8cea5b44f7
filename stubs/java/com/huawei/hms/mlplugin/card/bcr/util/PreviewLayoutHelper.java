// Stand-in for the bank-card plug-in's layout helper (util.PreviewLayoutHelper), which no registry
// serves: screen size, real display size and orientation, as PreviewLayoutRunnable asks for them.
package com.huawei.hms.mlplugin.card.bcr.util;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public final class PreviewLayoutHelper {
    private PreviewLayoutHelper() {
    }

    /** The size apps can draw in (without system decorations), in pixels. */
    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /** The full size of the display, system decorations included, in pixels. */
    public static Point getOriginalScreenSize(Context context) {
        Point size = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getRealSize(size);
        } else {
            size = getScreenSize(context);
        }
        return size;
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
