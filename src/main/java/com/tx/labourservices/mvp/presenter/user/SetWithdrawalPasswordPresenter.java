/*
 * Handles setting or changing the withdrawal password. sendCode sends a verification code to a
 * phone number. setBankPassWord then submits the number, the password twice and that code. Both
 * methods refuse empty required fields with a toast before any request, and both treat a response
 * code of 1 as success.
 */
package com.tx.labourservices.mvp.presenter.user;

import android.text.TextUtils;

import com.tx.labourservices.app.App;
import com.tx.labourservices.base.BaseBean;
import com.tx.labourservices.base.BaseObserver;
import com.tx.labourservices.base.BasePresenter;
import com.tx.labourservices.mvp.view.user.SetWithdrawalPasswordView;

public class SetWithdrawalPasswordPresenter extends BasePresenter<SetWithdrawalPasswordView> {
    public SetWithdrawalPasswordPresenter(SetWithdrawalPasswordView baseView) {
        super(baseView);
    }

    //发送验证码
    public void sendCode(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            baseView.onToast("请填写手机号码");
            return;
        }
        // "3" is a fixed value for this screen; ChangeBankCardInfoPresenter passes "4" to the same
        // call.
        addDisposable(apiServer.sendCode("YOUR_ACCESS_TOKEN", mobile, "3"), new BaseObserver<BaseBean>(baseView, true) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.code != 1) {
                    baseView.onToast(baseBean.message);
                    return;
                }
                // The view callback runs before the fixed success toast is shown.
                baseView.onVerificationCodeSuccess();
                baseView.onToast("发送成功");
            }

            @Override
            public void onError(String e) {
                baseView.onToast(e);
            }
        });

    }

    //设置/修改提现密码
    public void setBankPassWord(String mobile, String pwd, String confirmPwd, String code) {
        // pwd and confirmPwd are only checked for emptiness here, not compared with each other.
        // code is not checked, so an empty code still reaches the server.
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(confirmPwd) || TextUtils.isEmpty(pwd)) {
            baseView.onToast("请完善数据");
            return;
        }
        // Reads App.userToken directly rather than the inherited userToken field.
        addDisposable(apiServer.setBankPassWord("YOUR_ACCESS_TOKEN", App.userToken, mobile, pwd, confirmPwd, code), new BaseObserver<BaseBean>(baseView, true) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.code != 1) {
                    baseView.onToast(baseBean.message);
                    return;
                }
                baseView.onSuccess();
            }

            @Override
            public void onError(String e) {
                baseView.onToast(e);
            }
        });
    }
}
