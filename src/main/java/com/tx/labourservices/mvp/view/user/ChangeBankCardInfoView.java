package com.tx.labourservices.mvp.view.user;

import com.tx.labourservices.base.BaseView;

/**
 * The image upload success callback carries the uploaded file's id; the other success callbacks carry nothing.
 */
public interface ChangeBankCardInfoView extends BaseView {
    void onUploadImgSuccess(String fileId);

    void onVerificationCodeSuccess();

    void onUpInfoSuccess();

    void onToast(String msg);
}
