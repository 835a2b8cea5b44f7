// Stand-in for the bank-card plug-in's custom-mode settings (common.CustomInfo), which no registry
// serves: whether results go to a ResultCallback (custom mode) or to CaptureActivity, and what is
// scanned (0 a bank card number, 1 a serial number).
package com.huawei.hms.mlplugin.card.bcr.common;

public class CustomInfo {
    public boolean mIsCustom;

    public int mScanType;
}
