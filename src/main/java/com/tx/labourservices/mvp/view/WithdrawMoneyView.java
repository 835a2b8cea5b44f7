/*
 * Receives WithdrawMoneyPresenter results: account binding, code sent, withdrawal done, plus toast
 * messages.
 */
package com.tx.labourservices.mvp.view;

import com.tx.labourservices.base.BaseView;

public interface WithdrawMoneyView extends BaseView {
    void onToast(String msg);
    void onSuccess(String openid,String unionid);
    void onVerificationCodeSuccess();
    void onWithdrawSuccess();
}
