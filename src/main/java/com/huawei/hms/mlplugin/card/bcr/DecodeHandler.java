/*
 * Links the camera preview to a background decode thread and routes its results back. start()
 * creates and starts the DecodeThread, gives it the shared BcrResultChecker, has camera frames
 * passed to it through a PreviewFrameCallback, then starts the preview. The decode thread replies
 * with messages to this handler: a success or recognition failure goes to the ResultCallback in
 * custom mode or to the CaptureActivity otherwise, and a decode failure asks for another frame.
 * stop() shuts the loop down and needs start() to have run first, since it uses decodeThread.
 */
package com.huawei.hms.mlplugin.card.bcr;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.huawei.hms.ml.camera.CameraManager;
import com.huawei.hms.ml.common.utils.SmartLog;
import com.huawei.hms.mlplugin.card.bcr.camera.PreviewFrameCallback;
import com.huawei.hms.mlplugin.card.bcr.decode.BcrResultChecker;
import com.huawei.hms.mlplugin.card.bcr.decode.DecodeThread;
import com.huawei.hms.mlplugin.card.bcr.decode.ResultCallback;
import com.huawei.hms.mlplugin.card.bcr.common.CustomInfo;

import java.lang.ref.WeakReference;

public class DecodeHandler extends Handler {
    private static final String LOG_TAG = "b";

    private final CameraManager cameraManager;

    /**
     * Held weakly, so the context can be collected while this handler lives; get() then returns
     * null.
     */
    private final WeakReference<Context> contextRef;

    private DecodeThread decodeThread;

    private final ResultCallback resultCallback;

    private BcrResultChecker resultChecker;

    private CustomInfo customInfo;


    public DecodeHandler(Context context, CameraManager cameraManager, ResultCallback callback,
                         CustomInfo customInfo, CustomView.OnSnCheckRule rule) {
        this.cameraManager = cameraManager;
        this.contextRef = new WeakReference<>(context);
        this.resultCallback = callback;
        this.customInfo = customInfo;
        // One checker is built here and passed to the decode thread in start(); handleMessage also
        // reads its scan type, so both sides share its state.
        resultChecker = new BcrResultChecker(context, cameraManager, customInfo, rule);

    }

    public void start() {
        this.decodeThread = new DecodeThread(contextRef.get(), this);
        this.decodeThread.setResultChecker(this.resultChecker);
        this.decodeThread.start();

        // Frames reach the decode thread only through this callback, so it is installed before
        // restartPreview() requests the first frame.
        this.cameraManager.setFrameCallback(new PreviewFrameCallback(decodeThread));

        restartPreview();
    }

    public void stop() {
        cameraManager.stopPreview();
        // The quit message goes to the decode thread's own handler, which lets the thread leave
        // its loop so the join below can return.
        Message quit = Message.obtain(this.decodeThread.getHandler(),
                R.id.mlkit_bcr_quit);
        quit.sendToTarget();
        try {
            // Give the decode thread a short time to finish
            this.decodeThread.join(500L);

        } catch (InterruptedException exp) {
            SmartLog.e(LOG_TAG, "InterruptedException e = " + exp.getMessage());

        }
        // Drops result messages already queued by the decode thread, so none of them is handled
        // after stop().
        this.removeMessages(R.id.mlkit_bcr_decode_succeeded);
        this.removeMessages(R.id.mlkit_bcr_decode_failed);
        this.removeMessages(R.id.mlkit_bcr_rec_failed);

    }

    public void autoFocus() {
        this.cameraManager.requestFocus(1000);
    }

    public void restartPreview() {
        this.cameraManager.startPreview();
        this.cameraManager.requestPreviewFrame();
        this.autoFocus();
    }

    @Override
    public void handleMessage(Message message) {

        // In custom mode results go to the ResultCallback; otherwise the context is cast to
        // CaptureActivity.
        if (message.what == R.id.mlkit_bcr_decode_succeeded) {
            if (customInfo.mIsCustom) {
                // Scan type 1 produces a serial number result
                if (resultChecker.getScanType() == 1) {
                    resultCallback.onSnResult((MLSnCaptureResult) message.obj);
                } else {
                    resultCallback.onBcrResult((MLBcrCaptureResult) message.obj);
                }


            } else {
                ((CaptureActivity) contextRef.get()).onRecognizeSuccess(
                        (MLBcrCaptureResult) message.obj);

            }

        } else if (message.what == R.id.mlkit_bcr_decode_failed) {
            // A failed decode only asks for the next preview frame, which keeps scanning going
            // until a result arrives.
            this.cameraManager.requestPreviewFrame();

        } else if (message.what == R.id.mlkit_bcr_rec_failed) {
            if (customInfo.mIsCustom) {
                // In custom mode a recognition failure is always passed to onBcrResult, even when
                // the scan type is 1.
                resultCallback.onBcrResult((MLBcrCaptureResult) message.obj);
            } else {
                ((CaptureActivity) contextRef.get()).onRecognizeFailure(
                        (MLBcrCaptureResult) message.obj);
            }
        }
    }
}
