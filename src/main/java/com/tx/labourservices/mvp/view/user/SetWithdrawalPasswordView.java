/*
 * Withdrawal password callbacks: verification code sent, password set, or a message.
 */
package com.tx.labourservices.mvp.view.user;

import com.tx.labourservices.base.BaseView;

public interface SetWithdrawalPasswordView extends BaseView {


    void onVerificationCodeSuccess();

    void onToast(String msg);

    void onSuccess();
}
