/*
 * Keeps CameraPreview.hasSurface in step with the surface's lifecycle and opens the camera when a
 * surface is first created. If initCamera fails, error code 10101 is delivered as both a BCR
 * result and a serial-number result.
 */
package com.huawei.hms.mlplugin.card.bcr;

import android.view.SurfaceHolder;

/**
 * SurfaceHolder.Callback
 */
class PreviewSurfaceCallback implements SurfaceHolder.Callback {
    /**
     * The preview
     */
    final CameraPreview preview;

    /**
     * Creates the callback.
     *
     * @param preview the preview
     */
    PreviewSurfaceCallback(CameraPreview preview) {
        this.preview = preview;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The flag makes repeated creation callbacks start the camera only once until
        // surfaceDestroyed clears it.
        if (!preview.hasSurface) {
            preview.hasSurface = true;
            if (!preview.initCamera(holder)) {
                MLBcrCaptureResult bcrResult = new MLBcrCaptureResult();
                bcrResult.setErrorCode(10101);
                preview.previewView.deliverBcrResult(bcrResult);
                MLSnCaptureResult snResult = new MLSnCaptureResult();
                snResult.setErrorCode(10101);
                preview.previewView.deliverSnResult(snResult);
            }
        }
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag lets the next surfaceCreated start the camera again.
        preview.hasSurface = false;
    }
}
