// Stand-in for the bank-card plug-in's serial-number result (MLSnCaptureResult), which no registry
// serves: an error code (0 on success, 10101 when the camera cannot be opened), the number read and
// the image of what it was read from.
package com.huawei.hms.mlplugin.card.bcr;

import android.graphics.Bitmap;

public class MLSnCaptureResult {
    private int errorCode;

    private String number;

    private Bitmap bitmap;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
