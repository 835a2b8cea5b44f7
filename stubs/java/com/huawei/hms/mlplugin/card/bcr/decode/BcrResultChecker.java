// Stand-in for the bank-card plug-in's result checker (decode.BcrResultChecker), which no registry
// serves. It accepts a bank card number of 12 to 19 digits (spaces and dashes dropped; no Luhn check,
// as not every card number carries a Luhn digit) or, in scan type 1, a serial number the
// OnSnCheckRule accepts.
package com.huawei.hms.mlplugin.card.bcr.decode;

import android.content.Context;

import com.huawei.hms.ml.camera.CameraManager;
import com.huawei.hms.mlplugin.card.bcr.CustomView;
import com.huawei.hms.mlplugin.card.bcr.common.CustomInfo;

public class BcrResultChecker {
    public static final int SCAN_TYPE_SN = 1;

    private final CustomInfo customInfo;

    private final CustomView.OnSnCheckRule rule;

    /** The context and camera are taken as the plug-in's DecodeHandler passes them; the check needs neither. */
    public BcrResultChecker(Context context, CameraManager cameraManager, CustomInfo customInfo,
                            CustomView.OnSnCheckRule rule) {
        this.customInfo = customInfo;
        this.rule = rule;
    }

    public int getScanType() {
        return customInfo != null ? customInfo.mScanType : 0;
    }

    /** @return the number to report, or null when the text read is not an acceptable number */
    public String check(String text) {
        if (text == null) {
            return null;
        }
        if (getScanType() == SCAN_TYPE_SN) {
            String serial = text.trim();
            return !serial.isEmpty() && (rule == null || rule.isValid(serial)) ? serial : null;
        }
        String digits = text.replaceAll("[\\s-]", "");
        return digits.matches("\\d{12,19}") ? digits : null;
    }
}
