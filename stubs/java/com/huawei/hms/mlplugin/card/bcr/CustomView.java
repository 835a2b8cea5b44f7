// Stand-in for the bank-card plug-in's custom-mode view (CustomView), which no registry serves. Only
// its OnSnCheckRule is used (by DecodeHandler and the stand-in's BcrResultChecker).
package com.huawei.hms.mlplugin.card.bcr;

public final class CustomView {
    private CustomView() {
    }

    /** Decides whether a serial number read in scan type 1 is acceptable. */
    public interface OnSnCheckRule {
        boolean isValid(String serialNumber);
    }
}
