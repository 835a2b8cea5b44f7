/*
 * Runs the password reset flow for ChangePasswordView. sendCode requests a verification code for a
 * phone number, and changePassword submits the phone, that code and the new password. Both check
 * their inputs for emptiness before any request; on missing input they show a toast and return. On
 * code 1 each tells the view first and then shows a fixed success toast.
 */
package com.tx.labourservices.mvp.presenter.login;

import android.text.TextUtils;

import com.tx.labourservices.base.BaseBean;
import com.tx.labourservices.base.BaseObserver;
import com.tx.labourservices.base.BasePresenter;
import com.tx.labourservices.mvp.view.login.ChangePasswordView;

public class ChangePasswordPresenter extends BasePresenter<ChangePasswordView> {

    public ChangePasswordPresenter(ChangePasswordView baseView) {
        super(baseView);
    }

    public void sendCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            baseView.onToast("请填写手机号码");
            return;
        }
        // Each call issues a new request, and nothing here limits how often a code is asked for.
        addDisposable(apiServer.sendCode("YOUR_APP_KEY", phone, "2"), new BaseObserver<BaseBean>(baseView, true) {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.code == 1) {
                    baseView.onVerificationCodeSuccess();
                    baseView.onToast("发送成功");
                } else {
                    baseView.onToast(bean.message);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.onToast(msg);
            }
        });
    }

    public void changePassword(String phone, String verifyCode, String newPassword) {
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(verifyCode) || TextUtils.isEmpty(newPassword)) {
            baseView.onToast("请输入完整信息");
            return;
        }
        // The arguments go in the order phone, newPassword, verifyCode, which differs from this
        // method's own parameter order.
        addDisposable(apiServer.changePassword("YOUR_APP_KEY", phone, newPassword, verifyCode), new BaseObserver<BaseBean>(baseView, true) {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.code == 1) {
                    baseView.onChangePasswordSuccess();
                    baseView.onToast("修改成功");
                } else {
                    baseView.onToast(bean.message);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.onToast(msg);
            }
        });
    }

}
