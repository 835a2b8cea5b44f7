// Stand-in for the bank-card plug-in's capture screen (CaptureActivity), which no registry serves.
// It shows the camera preview and returns the card read: RESULT_OK with EXTRA_NUMBER (String) and
// EXTRA_BITMAP (Bitmap), or RESULT_CANCELED with EXTRA_ERROR_CODE (int; 10101 when the camera
// cannot be opened).
package com.huawei.hms.mlplugin.card.bcr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.huawei.hms.mlplugin.card.bcr.common.CustomInfo;
import com.huawei.hms.mlplugin.card.bcr.decode.ResultCallback;

public class CaptureActivity extends Activity {
    public static final String EXTRA_NUMBER = "number";

    public static final String EXTRA_BITMAP = "bitmap";

    public static final String EXTRA_ERROR_CODE = "errorCode";

    CameraPreview preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Not custom mode: DecodeHandler hands results to onRecognizeSuccess/onRecognizeFailure; the
        // view's listener gets the camera error.
        preview = new CameraPreview(this, new CustomInfo(), new ResultCallback() {
            @Override
            public void onBcrResult(MLBcrCaptureResult result) {
                if (result.getErrorCode() == 0) {
                    onRecognizeSuccess(result);
                } else {
                    onRecognizeFailure(result);
                }
            }

            @Override
            public void onSnResult(MLSnCaptureResult result) {
            }
        }, null);
        setContentView(preview);
    }

    @Override
    protected void onResume() {
        super.onResume();
        preview.resume();
    }

    @Override
    protected void onPause() {
        preview.stop();
        super.onPause();
    }

    public void onRecognizeSuccess(MLBcrCaptureResult result) {
        if (isFinishing()) {
            return;
        }
        preview.stop();
        Intent data = new Intent();
        data.putExtra(EXTRA_NUMBER, result.getNumber());
        data.putExtra(EXTRA_BITMAP, result.getBitmap());
        setResult(RESULT_OK, data);
        finish();
    }

    public void onRecognizeFailure(MLBcrCaptureResult result) {
        if (isFinishing()) {
            return;
        }
        preview.stop();
        setResult(RESULT_CANCELED, new Intent().putExtra(EXTRA_ERROR_CODE, result.getErrorCode()));
        finish();
    }
}
