package com.tx.labourservices.mvp.view;

import com.tx.labourservices.base.BaseView;

public interface OvertimeApplicationView extends BaseView {
    void onToast(String msg);

    void onSuccess();

    /**
     * Upload reports just the uploaded file's id; onSuccess carries no data at all.
     */
    void onUploadImgSuccess(String fileId);
}
