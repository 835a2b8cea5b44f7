package com.tx.labourservices.mvp.view.user;

import com.tx.labourservices.base.BaseView;

/**
 * The image upload success callback carries the URL; the other success callbacks carry nothing.
 */
public interface ChangeBankCardInfoView extends BaseView {
    void onUploadImgSuccess(String url);

    void onVerificationCodeSuccess();

    void onUpInfoSuccess();

    void onToast(String msg);
}
