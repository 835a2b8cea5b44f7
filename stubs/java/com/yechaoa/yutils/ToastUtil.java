// Stand-in for the yutils library's ToastUtil: shows a short android.widget.Toast with the
// context given to YUtils.init; calls from other threads are posted to the main looper.
package com.yechaoa.yutils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtil {
    private ToastUtil() {
    }

    public static void showToast(final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(msg);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(msg);
                }
            });
        }
    }

    private static void show(String msg) {
        Toast.makeText(YUtils.requireContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
