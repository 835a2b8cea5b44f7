/*
 * Drives the withdrawal screen: thirdparty binds an openid and unionid pair to the account,
 * sendCode requests an SMS verification code, and withdraw submits the amount with that code. Each
 * call hands its request to addDisposable with a BaseObserver built with the extra true flag. Only
 * response code 1 counts as success; other codes and errors surface as toasts on the
 * WithdrawMoneyView.
 */
package com.tx.labourservices.mvp.presenter.user;

import android.text.TextUtils;

import com.tx.labourservices.app.App;
import com.tx.labourservices.base.BaseBean;
import com.tx.labourservices.base.BaseObserver;
import com.tx.labourservices.base.BasePresenter;
import com.tx.labourservices.mvp.view.WithdrawMoneyView;

public class WithdrawMoneyPresenter extends BasePresenter<WithdrawMoneyView> {
    public WithdrawMoneyPresenter(WithdrawMoneyView baseView) {
        super(baseView);
    }

    public void thirdparty(String openid,String unionid){
        // On success the server message is toasted first, and then the same openid and unionid are
        // echoed back through onSuccess, so the view gets back the ids it sent.
        addDisposable(apiServer.thirdparty(access_token, userToken,"1",openid,unionid),new BaseObserver<BaseBean>(baseView,true) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.code!=1){
                    baseView.onToast(baseBean.message);
                }else {
                    baseView.onToast(baseBean.message);
                    baseView.onSuccess(openid,unionid);
                }
            }

            @Override
            public void onError(String errorMsg) {
                baseView.onToast(errorMsg);
            }
        });
    }


    public void withdraw(String voucher,String code,String price){
        // App.userInfoBean must already be set, because its mobile number is read here while the
        // request is built, before anything is sent.
        addDisposable(apiServer.withdraw(access_token, userToken, App.userInfoBean.getMobile(),voucher,code,price),new BaseObserver<BaseBean>(baseView,true) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.code!=1){
                    baseView.onToast(baseBean.message);
                }else {
                    baseView.onWithdrawSuccess();
                    baseView.onToast(baseBean.message);
                }
            }

            @Override
            public void onError(String errorMsg) {
                baseView.onToast(errorMsg);
            }
        });
    }

    public void sendCode(String tel){
        // TextUtils.isEmpty is true for both null and the empty string, and either one returns
        // early with a toast and no request.
        if (TextUtils.isEmpty(tel)) {
            baseView.onToast("请填写手机号码");
            return;
        }
        addDisposable(apiServer.sendCode("YOUR_API_KEY",tel,"5"),new BaseObserver<BaseBean>(baseView,true) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.code!=1){
                    baseView.onToast(baseBean.message);
                }else {
                    baseView.onVerificationCodeSuccess();
                    baseView.onToast("发送成功");
                }
            }

            @Override
            public void onError(String errorMsg) {
                baseView.onToast(errorMsg);
            }
        });
    }

}
