// Stand-in for the yutils library's SpUtil: static helpers over one SharedPreferences file
// ("yutils") of the context given to YUtils.init. Missing strings read as "".
package com.yechaoa.yutils;

import android.content.Context;
import android.content.SharedPreferences;

public final class SpUtil {
    public static final String NAME = "yutils";

    private SpUtil() {
    }

    private static SharedPreferences sp() {
        return YUtils.requireContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void setString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return sp().getString(key, "");
    }
}
