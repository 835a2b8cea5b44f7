// Stand-in for the bank-card plug-in's camera preview (CameraPreview), which no registry serves: a
// FrameLayout holding the PreviewView. When the surface exists (PreviewSurfaceCallback) it opens the
// camera, posts PreviewLayoutRunnable to size the view to the preview, and starts the DecodeHandler.
package com.huawei.hms.mlplugin.card.bcr;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;

import com.huawei.hms.ml.camera.CameraManager;
import com.huawei.hms.mlplugin.card.bcr.common.CustomInfo;
import com.huawei.hms.mlplugin.card.bcr.decode.ResultCallback;

import java.util.concurrent.CountDownLatch;

public class CameraPreview extends FrameLayout {
    static final String TAG = "CameraPreview";

    /** The preview view's size once PreviewLayoutRunnable has run; layoutLatch opens then. */
    static volatile Point surfaceSize;

    static volatile CountDownLatch layoutLatch = new CountDownLatch(1);

    final Context context;

    final PreviewView previewView;

    final CameraManager cameraManager;

    /** Set while the preview surface exists (PreviewSurfaceCallback). */
    boolean hasSurface;

    private final CustomInfo customInfo;

    private final ResultCallback callback;

    private final CustomView.OnSnCheckRule rule;

    private DecodeHandler decodeHandler;

    public CameraPreview(Context context, CustomInfo customInfo, ResultCallback callback,
                         CustomView.OnSnCheckRule rule) {
        super(context);
        this.context = context;
        this.customInfo = customInfo;
        this.callback = callback;
        this.rule = rule;
        this.cameraManager = new CameraManager(context);
        this.previewView = new PreviewView(context, callback, customInfo.mScanType);
        addView(previewView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                Gravity.CENTER));
        previewView.getHolder().addCallback(new PreviewSurfaceCallback(this));
    }

    /** Opens the camera on the holder and starts decoding; false when the camera cannot be opened. */
    boolean initCamera(SurfaceHolder holder) {
        if (decodeHandler != null) {
            return true;
        }
        if (!cameraManager.open(holder)) {
            return false;
        }
        layoutLatch = new CountDownLatch(1);
        post(new PreviewLayoutRunnable(this, cameraManager.getPreviewSize()));
        decodeHandler = new DecodeHandler(context, cameraManager, callback, customInfo, rule);
        decodeHandler.start();
        return true;
    }

    /** Reopens the camera after stop() when the surface outlived it (the screen was only paused). */
    public void resume() {
        if (hasSurface && decodeHandler == null && !initCamera(previewView.getHolder())) {
            MLBcrCaptureResult bcrResult = new MLBcrCaptureResult();
            bcrResult.setErrorCode(10101);
            previewView.deliverBcrResult(bcrResult);
            MLSnCaptureResult snResult = new MLSnCaptureResult();
            snResult.setErrorCode(10101);
            previewView.deliverSnResult(snResult);
        }
    }

    /** Stops decoding and releases the camera. */
    public void stop() {
        if (decodeHandler != null) {
            decodeHandler.stop();
            decodeHandler = null;
        }
        cameraManager.close();
    }
}
