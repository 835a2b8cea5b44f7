// Stand-in for the bank-card plug-in's camera driver (com.huawei.hms.ml.camera.CameraManager), which
// no registry serves. It drives android.hardware.Camera: opens the back camera, picks an NV21 preview
// size, starts and stops the preview, hands single preview frames to a callback and keeps focusing.
package com.huawei.hms.ml.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.huawei.hms.ml.common.utils.SmartLog;

import java.io.IOException;
import java.util.List;

public class CameraManager {
    private static final String TAG = "CameraManager";

    /** Preview sizes wider than this are not chosen: the frames go to a decoder, not a display. */
    private static final int MAX_PREVIEW_WIDTH = 1920;

    private final Context context;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Camera camera;

    private Point previewSize;

    private boolean previewing;

    private Camera.PreviewCallback frameCallback;

    private int focusInterval;

    private final Runnable refocus = new Runnable() {
        @Override
        public void run() {
            requestFocus(focusInterval);
        }
    };

    private final Camera.AutoFocusCallback focusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera focused) {
            mainHandler.postDelayed(refocus, focusInterval);
        }
    };

    public CameraManager(Context context) {
        this.context = context;
    }

    /**
     * Opens the first back-facing camera (or the first camera) and shows its preview on the holder.
     *
     * @return false when the device has no camera or it cannot be opened (in use, no permission)
     */
    public synchronized boolean open(SurfaceHolder holder) {
        if (camera != null) {
            return true;
        }
        int count = Camera.getNumberOfCameras();
        if (count <= 0) {
            SmartLog.e(TAG, "no camera");
            return false;
        }
        int cameraId = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                break;
            }
        }
        Camera.getCameraInfo(cameraId, info);
        Camera opened = null;
        try {
            opened = Camera.open(cameraId);
            if (opened == null) {
                return false;
            }
            Camera.Parameters params = opened.getParameters();
            Camera.Size size = choosePreviewSize(params.getSupportedPreviewSizes(), params.getPreviewSize());
            params.setPreviewSize(size.width, size.height);
            params.setPreviewFormat(ImageFormat.NV21);
            List<String> focusModes = params.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            opened.setParameters(params);
            opened.setDisplayOrientation(displayOrientation(info));
            opened.setPreviewDisplay(holder);
            previewSize = new Point(size.width, size.height);
            camera = opened;
            return true;
        } catch (IOException | RuntimeException e) {
            SmartLog.e(TAG, "cannot open camera " + cameraId + ": " + e.getMessage());
            if (opened != null) {
                opened.release();
            }
            return false;
        }
    }

    /** Stops the preview and releases the camera for other apps. */
    public synchronized void close() {
        stopPreview();
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    /** The open camera, or null; the frames a test feeds go through it. */
    public synchronized Camera getCamera() {
        return camera;
    }

    /** Preview frame size in sensor orientation (width is the long side on most devices). */
    public synchronized Point getPreviewSize() {
        return previewSize;
    }

    public synchronized void setFrameCallback(Camera.PreviewCallback callback) {
        this.frameCallback = callback;
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        mainHandler.removeCallbacks(refocus);
        if (camera != null && previewing) {
            try {
                camera.cancelAutoFocus();
            } catch (RuntimeException e) {
                SmartLog.e(TAG, "cancelAutoFocus: " + e.getMessage());
            }
            camera.setPreviewCallback(null);
            camera.stopPreview();
        }
        previewing = false;
    }

    /** The next preview frame goes to the frame callback (one frame per request). */
    public synchronized void requestPreviewFrame() {
        if (camera != null && previewing && frameCallback != null) {
            camera.setOneShotPreviewCallback(frameCallback);
        }
    }

    /** Focuses now and again every intervalMs while the preview runs. */
    public synchronized void requestFocus(int intervalMs) {
        focusInterval = intervalMs;
        mainHandler.removeCallbacks(refocus);
        if (camera == null || !previewing) {
            return;
        }
        try {
            camera.autoFocus(focusCallback);
        } catch (RuntimeException e) {
            // Fixed-focus cameras refuse autoFocus; the preview still works.
            SmartLog.e(TAG, "autoFocus: " + e.getMessage());
        }
    }

    private static Camera.Size choosePreviewSize(List<Camera.Size> sizes, Camera.Size current) {
        Camera.Size best = null;
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                if (size.width <= MAX_PREVIEW_WIDTH
                        && (best == null || size.width * size.height > best.width * best.height)) {
                    best = size;
                }
            }
        }
        return best != null ? best : current;
    }

    private int displayOrientation(Camera.CameraInfo info) {
        int degrees = 0;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            switch (wm.getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
                default:
                    break;
            }
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }
}
