/*
 * Fetches the user's real-name verification details. getRealNameInformation reads App.userToken at
 * call time and shows a login-expired toast if it is empty. Otherwise it requests the data. Code 1
 * hands the data to onUserData, and any other code or transport error becomes a toast.
 */
package com.tx.labourservices.mvp.presenter.user;

import android.text.TextUtils;

import com.tx.labourservices.app.App;
import com.tx.labourservices.base.BaseBean;
import com.tx.labourservices.base.BaseObserver;
import com.tx.labourservices.base.BasePresenter;
import com.tx.labourservices.mvp.bean.RealNameInformationBean;
import com.tx.labourservices.mvp.view.user.RealNameInformationView;

public class RealNameInformationPresenter extends BasePresenter<RealNameInformationView> {
    public RealNameInformationPresenter(RealNameInformationView baseView) {
        super(baseView);
    }

    public void getRealNameInformation() {
        String userToken = App.userToken;
        // An empty or null token stops here, so no request is sent and the user is told the login
        // has expired.
        if (TextUtils.isEmpty(userToken)) {
            baseView.onToast("登陆过期");
            return;
        }
        addDisposable(apiServer.getRealNameInformation("YOUR_ACCESS_TOKEN",userToken), new BaseObserver<BaseBean<RealNameInformationBean>>(baseView, true) {
            @Override
            public void onSuccess(BaseBean<RealNameInformationBean> realNameInformationBeanBaseBean) {
                // A code other than 1 shows the server's own message, and onUserData is not
                // called.
                if (realNameInformationBeanBaseBean.code != 1) {
                    baseView.onToast(realNameInformationBeanBaseBean.message);
                    return;
                }
                baseView.onUserData(realNameInformationBeanBaseBean.data);

            }

            @Override
            public void onError(String e) {
                baseView.onToast(e);
            }
        });
    }
}
