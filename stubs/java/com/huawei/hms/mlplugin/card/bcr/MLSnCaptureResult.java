// Stand-in for the bank-card plug-in's serial-number result (MLSnCaptureResult), which no registry
// serves. Nothing here reads a serial-number result, so its setters keep nothing.
package com.huawei.hms.mlplugin.card.bcr;

import android.graphics.Bitmap;

public class MLSnCaptureResult {
    public void setErrorCode(int errorCode) {
    }

    public void setNumber(String number) {
    }

    public void setBitmap(Bitmap bitmap) {
    }
}
