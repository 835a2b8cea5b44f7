/*
 * Drives the card capture screen end to end under Robolectric. It fakes creation of the preview
 * surface and checks that the camera opens and the preview view is sized. It then feeds a
 * synthetic preview frame carrying a Code 128 barcode and waits while the decode thread posts the
 * result back to the main looper. A second case registers no camera and expects the screen to
 * finish with an error code in its result intent.
 */
package com.huawei.hms.mlplugin.card.bcr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayList;
import java.util.Arrays;

/** The card capture: surface → camera → preview sizing → decode thread → result to the caller. */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {
    private static final String NUMBER = "6222021234567890123";

    @Test
    public void barcodeInPreviewFrameReturnsNumberAndImage() throws Exception {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo()); // one back camera
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        createSurface(activity);

        Camera camera = activity.preview.cameraManager.getCamera();
        assertNotNull(camera);
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(0, CameraPreview.layoutLatch.getCount());
        assertEquals(CameraPreview.surfaceSize.x, activity.preview.previewView.getLayoutParams().width);

        Point size = activity.preview.cameraManager.getPreviewSize();
        // The frame is built at the camera's chosen preview size, so the decoder reads it with the
        // dimensions it expects.
        shadowOf(camera).invokePreviewCallback(frameWithBarcode(size.x, size.y));
        // Polls for at most 250 × 20 ms = 5 s. Each round idles the main looper so the result
        // posted from the decode thread is handled and the activity can finish.
        for (int i = 0; i < 250 && !activity.isFinishing(); i++) {
            Thread.sleep(20); // the decode thread answers the main looper
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent data = shadowOf(activity).getResultIntent();
        assertEquals(NUMBER, data.getStringExtra(CaptureActivity.EXTRA_NUMBER));
        Bitmap image = data.getParcelableExtra(CaptureActivity.EXTRA_BITMAP);
        assertNotNull(image);
        // The bitmap returned with the number must be landscape.
        assertTrue(image.getWidth() > image.getHeight());
        // The camera must have been released by the time the result is delivered.
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void noCameraDeliversError10101() {
        // With no camera info registered there is no camera to open. The screen must cancel with
        // error code 10101.
        ShadowCamera.clearCameraInfo();
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        createSurface(activity);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals(10101, shadowOf(activity).getResultIntent()
                .getIntExtra(CaptureActivity.EXTRA_ERROR_CODE, 0));
    }

    /**
     * Copies the callback list before iterating, because a callback may change the list while
     * handling surfaceCreated. It then idles the main looper so work posted by the callbacks runs.
     */
    private static void createSurface(CaptureActivity activity) {
        ShadowSurfaceView.FakeSurfaceHolder holder =
                shadowOf(activity.preview.previewView).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An NV21 frame: white, with a Code 128 barcode of NUMBER across the middle. */
    private static byte[] frameWithBarcode(int width, int height) {
        // NV21 is a full-size Y plane followed by an interleaved VU plane of half that size, hence
        // width × height × 3 / 2 bytes. For 640 × 480 that is 460800.
        byte[] nv21 = new byte[width * height * 3 / 2];
        Arrays.fill(nv21, (byte) 0xff);
        // Neutral chroma of 128 leaves the frame colourless, so only the luma plane, white at
        // 0xff, carries the picture.
        Arrays.fill(nv21, width * height, nv21.length, (byte) 128);
        BitMatrix bars = new Code128Writer().encode(NUMBER, BarcodeFormat.CODE_128, width - 80, 120);
        // Centres the bars using the matrix's actual size. A 560 × 120 matrix in a 640 × 480 frame
        // gets left 40 and top 180.
        int left = (width - bars.getWidth()) / 2;
        int top = (height - bars.getHeight()) / 2;
        for (int y = 0; y < bars.getHeight(); y++) {
            for (int x = 0; x < bars.getWidth(); x++) {
                if (bars.get(x, y)) {
                    // Only the Y plane is written, at offset (top + y) × width + left + x. A value
                    // of 0 makes that pixel black.
                    nv21[(top + y) * width + left + x] = 0;
                }
            }
        }
        return nv21;
    }
}
