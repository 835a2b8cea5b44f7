/*
 * Sizes the preview view so its aspect ratio matches the camera preview size, never smaller than
 * the screen in either dimension. The run() method stretches one side of the view, which can make
 * it larger than the screen. It then stores the final size in CameraPreview.surfaceSize and counts
 * down CameraPreview.layoutLatch, so code waiting on that latch can read the size.
 */
package com.huawei.hms.mlplugin.card.bcr;

import android.graphics.Point;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.hms.ml.common.utils.SmartLog;
import com.huawei.hms.mlplugin.card.bcr.util.PreviewLayoutHelper;

/**
 * Resizes the preview view to the aspect ratio of the camera preview.
 */
class PreviewLayoutRunnable implements Runnable {
    /**
     * The preview
     */
    final CameraPreview preview;

    /**
     * The camera preview size
     */
    final Point previewSize;

    /**
     * Create preview run.
     *
     * @param preview  the preview
     * @param previewSize the camera preview size
     */
    PreviewLayoutRunnable(CameraPreview preview, Point previewSize) {
        this.preview = preview;
        this.previewSize = previewSize;
    }

    @Override
    public void run() {
        Point screenSize = PreviewLayoutHelper.getScreenSize(this.preview.context);
        // The returned value is not used.
        PreviewLayoutHelper.getOriginalScreenSize(this.preview.context);
        int targetWidth = this.previewSize.x;
        int targetHeight = this.previewSize.y;
        int surfaceWidth = this.preview.previewView.getWidth();
        int surfaceHeight = this.preview.previewView.getHeight();
        // Each surface dimension is raised to at least the matching screen size before the ratios
        // are compared.
        if (surfaceHeight < screenSize.y) {
            surfaceHeight = screenSize.y;
        }

        if (surfaceWidth < screenSize.x) {
            surfaceWidth = screenSize.x;
        }

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.preview.previewView
                .getLayoutParams();
        ViewGroup.LayoutParams lp = this.preview.previewView.getLayoutParams();
        float screenRatio = (float) surfaceWidth / surfaceHeight;
        float previewRatio;
        // In portrait the camera's width and height are swapped, so the ratio is inverted to
        // compare it with the view's width-to-height ratio.
        if (PreviewLayoutHelper.isLandscape(this.preview.context)) {
            previewRatio = (float) targetWidth / targetHeight;
        } else {
            previewRatio = (float) targetHeight / targetWidth;
        }

        SmartLog.d(CameraPreview.TAG, "screenRate = " + screenRatio + " previewRate " + previewRatio);
        // Grows one side to match the camera ratio, e.g. in portrait, a 1920x1080 preview gives
        // 0.5625 and a 1080x2340 surface gives about 0.4615, so the width becomes
        // (int)(2340*0.5625) = 1316.
        if (screenRatio > previewRatio) {
            surfaceHeight = (int) (surfaceWidth / previewRatio);
        } else if (screenRatio < previewRatio) {
            surfaceWidth = (int) (surfaceHeight * previewRatio);
        }

        lp.width = surfaceWidth;
        lp.height = surfaceHeight;
        this.preview.previewView.setLayoutParams(lp);

        // The size is stored before the countdown, so a thread released by the latch sees the new
        // value.
        CameraPreview.surfaceSize = new Point(surfaceWidth, surfaceHeight);
        CameraPreview.layoutLatch.countDown();
    }
}
