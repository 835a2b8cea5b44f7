/*
 * Registration callbacks: verification code, auth code, image upload (with file id) and messages.
 */
package com.tx.labourservices.mvp.view.login;

import com.tx.labourservices.base.BaseView;

public interface RegisterUserInfoView extends BaseView {
    void onVerificationCodeSuccess();

    void onToast(String msg);

    void onUploadImgSuccess(String fileId);

    void onAuthCodeSuccess();
}
