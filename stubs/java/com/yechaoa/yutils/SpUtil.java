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

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void setInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static int getInt(String key) {
        return sp().getInt(key, 0);
    }

    public static void setBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public static void removeKey(String key) {
        sp().edit().remove(key).apply();
    }

    public static void clear() {
        sp().edit().clear().apply();
    }
}
