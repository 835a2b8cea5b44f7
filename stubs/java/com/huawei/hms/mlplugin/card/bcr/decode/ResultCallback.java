// Stand-in for the bank-card plug-in's result listener (decode.ResultCallback), which no registry
// serves: the two results DecodeHandler and the preview view deliver.
package com.huawei.hms.mlplugin.card.bcr.decode;

import com.huawei.hms.mlplugin.card.bcr.MLBcrCaptureResult;
import com.huawei.hms.mlplugin.card.bcr.MLSnCaptureResult;

public interface ResultCallback {
    void onBcrResult(MLBcrCaptureResult result);

    void onSnResult(MLSnCaptureResult result);
}
