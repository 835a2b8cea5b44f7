// Stand-in for the bank-card plug-in's preview view (the SurfaceView CameraPreview shows the camera
// on), which no registry serves. deliverBcrResult and deliverSnResult pass a result to the listener
// when it is the kind being scanned (bank card number, or serial number in scan type 1).
package com.huawei.hms.mlplugin.card.bcr;

import android.content.Context;
import android.view.SurfaceView;

import com.huawei.hms.mlplugin.card.bcr.decode.BcrResultChecker;
import com.huawei.hms.mlplugin.card.bcr.decode.ResultCallback;

public class PreviewView extends SurfaceView {
    private final ResultCallback callback;

    private final int scanType;

    public PreviewView(Context context, ResultCallback callback, int scanType) {
        super(context);
        this.callback = callback;
        this.scanType = scanType;
    }

    public void deliverBcrResult(MLBcrCaptureResult result) {
        if (callback != null && scanType != BcrResultChecker.SCAN_TYPE_SN) {
            callback.onBcrResult(result);
        }
    }

    public void deliverSnResult(MLSnCaptureResult result) {
        if (callback != null && scanType == BcrResultChecker.SCAN_TYPE_SN) {
            callback.onSnResult(result);
        }
    }
}
