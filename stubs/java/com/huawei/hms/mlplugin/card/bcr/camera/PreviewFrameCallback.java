// Stand-in for the bank-card plug-in's frame callback (camera.PreviewFrameCallback), which no
// registry serves: passes each preview frame (NV21, with its size) to the decode thread.
package com.huawei.hms.mlplugin.card.bcr.camera;

import android.hardware.Camera;
import android.os.Message;

import com.huawei.hms.mlplugin.card.bcr.R;
import com.huawei.hms.mlplugin.card.bcr.decode.DecodeThread;

public class PreviewFrameCallback implements Camera.PreviewCallback {
    private final DecodeThread decodeThread;

    public PreviewFrameCallback(DecodeThread decodeThread) {
        this.decodeThread = decodeThread;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        Message.obtain(decodeThread.getHandler(), R.id.mlkit_bcr_decode, size.width, size.height, data)
                .sendToTarget();
    }
}
