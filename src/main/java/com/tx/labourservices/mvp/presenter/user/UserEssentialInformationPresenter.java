/*
 * Fetches the user's basic profile. getUserInfo reads App.userToken at call time. If it is empty,
 * it shows a login-expired toast and sends nothing; otherwise it requests the profile with a fixed
 * access token. Code 1 passes the data to onData, while any other code or transport error is shown
 * as a toast.
 */
package com.tx.labourservices.mvp.presenter.user;

import android.text.TextUtils;

import com.tx.labourservices.app.App;
import com.tx.labourservices.base.BaseBean;
import com.tx.labourservices.base.BaseObserver;
import com.tx.labourservices.base.BasePresenter;
import com.tx.labourservices.mvp.bean.UserEssentialInformationBean;
import com.tx.labourservices.mvp.view.user.UserEssentialInformationView;

public class UserEssentialInformationPresenter extends BasePresenter<UserEssentialInformationView> {

    public UserEssentialInformationPresenter(UserEssentialInformationView baseView) {
        super(baseView);
    }

    public void getUserInfo() {
        String userToken = App.userToken;
        // The token is read at each call rather than at construction, so a token set after the
        // presenter was created is still used.
        if (TextUtils.isEmpty(userToken)) {
            baseView.onToast("登陆过期");
            return;
        }
        addDisposable(apiServer.getUserInfo("YOUR_ACCESS_TOKEN", userToken), new BaseObserver<BaseBean<UserEssentialInformationBean>>(baseView, true) {
            @Override
            public void onSuccess(BaseBean<UserEssentialInformationBean> userEssentialInformationBeanBaseBean) {
                // Only code 1 counts as success; for any other code the server message is toasted
                // and onData is skipped.
                if (userEssentialInformationBeanBaseBean.code != 1) {
                    baseView.onToast(userEssentialInformationBeanBaseBean.message);
                    return;
                }
                baseView.onData(userEssentialInformationBeanBaseBean.data);

            }

            @Override
            public void onError(String e) {
                baseView.onToast(e);
            }
        });
    }
}
