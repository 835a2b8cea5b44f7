/*
 * Password change callbacks: verification code sent, password changed, or a message.
 */
package com.tx.labourservices.mvp.view.login;

import com.tx.labourservices.base.BaseView;

public interface ChangePasswordView extends BaseView {
    void onVerificationCodeSuccess();

    void onChangePasswordSuccess();

    void onToast(String msg);
}
