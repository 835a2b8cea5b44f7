/*
 * Checks that mobile and password are filled in, then sends them to the login endpoint. On code 1
 * it hands the returned UserInfoBean to LoginView.onLoginSuccess.
 */
package com.tx.labourservices.mvp.presenter.login;

import android.text.TextUtils;

import com.tx.labourservices.base.BaseBean;
import com.tx.labourservices.base.BaseObserver;
import com.tx.labourservices.base.BasePresenter;
import com.tx.labourservices.mvp.bean.UserInfoBean;
import com.tx.labourservices.mvp.view.login.LoginView;
import com.yechaoa.yutils.ToastUtil;

public class LoginPresenter extends BasePresenter<LoginView> {

    public LoginPresenter(LoginView baseView) {
        super(baseView);
    }

    public void login(String mobile, String password) {
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(password)) {
            // Empty input is reported through ToastUtil directly rather than through
            // baseView.onToast, and no request is sent.
            ToastUtil.showToast("请填写账号或密码");
            return;
        }
        addDisposable(apiServer.login("YOUR_APP_KEY", mobile, password), new BaseObserver<BaseBean<UserInfoBean>>(baseView, true) {
            @Override
            public void onSuccess(BaseBean<UserInfoBean> bean) {
                if (bean.code == 1) {
                    baseView.onLoginSuccess(bean.data);
                } else {
                    // A rejected login shows the server's message, while a failed request shows
                    // the error text passed to onError.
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
