/*
 * Logs in with a username and password and passes the returned user info to the view, or signals
 * failure.
 */
package com.tx.labourservices.mvp.presenter;

import android.text.TextUtils;

import com.tx.labourservices.base.BaseBean;
import com.tx.labourservices.base.BaseObserver;
import com.tx.labourservices.base.BasePresenter;
import com.tx.labourservices.mvp.bean.UserInfoBean;
import com.tx.labourservices.mvp.view.WelcomeView;

public class WelcomePresenter extends BasePresenter<WelcomeView> {
    public WelcomePresenter(WelcomeView baseView) {
        super(baseView);
    }

    //登录
    public void login(String username, String password) {
        // Blank input fails locally without a request, and the view gets the same onLoginFail for
        // blank input, a non-1 code or a network error, so it cannot tell them apart.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            baseView.onLoginFail();
            return;
        }
        addDisposable(apiServer.login("YOUR_ACCESS_TOKEN", username, password), new BaseObserver<BaseBean<UserInfoBean>>(baseView,true) {
            @Override
            public void onSuccess(BaseBean<UserInfoBean> o) {
                if (o.code != 1) {
                    baseView.onLoginFail();
                    return;
                }
                // The user info reaches onLoginSuccess only when the code is 1.
                baseView.onLoginSuccess(o.data);
            }

            @Override
            public void onError(String msg) {
                baseView.onLoginFail();
            }
        });
    }


}
