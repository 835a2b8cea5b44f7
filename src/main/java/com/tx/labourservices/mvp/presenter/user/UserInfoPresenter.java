/*
 * Closes the user's account. cancelAccount reads the phone number stored under "mobile" through
 * SpUtil and treats its absence as an expired login. Otherwise it sends the number with
 * App.userToken. Code 1 calls onCanceAccountSuccess; other codes or errors show a toast.
 */
package com.tx.labourservices.mvp.presenter.user;

import android.text.TextUtils;

import com.tx.labourservices.app.App;
import com.tx.labourservices.base.BaseBean;
import com.tx.labourservices.base.BaseObserver;
import com.tx.labourservices.base.BasePresenter;
import com.tx.labourservices.mvp.view.user.UserInfoView;
import com.yechaoa.yutils.SpUtil;

public class UserInfoPresenter extends BasePresenter<UserInfoView> {
    public UserInfoPresenter(UserInfoView baseView) {
        super(baseView);
    }

    public void cancelAccount() {
        // The number comes from stored data, not from user input, so it must have been saved under
        // "mobile" before this runs.
        String mobile = SpUtil.getString("mobile");
        if (TextUtils.isEmpty(mobile)){
            baseView.onToast("登陆过期, 请重新登录");
            return;
        }
        addDisposable(apiServer.cancelAccount("YOUR_ACCESS_TOKEN" ,App.userToken,mobile), new BaseObserver<BaseBean>(baseView,true) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.code!=1){
                    baseView.onToast(baseBean.message);
                    return;
                }
                // No message is shown on success; the view decides what follows.
                baseView.onCanceAccountSuccess();
            }

            @Override
            public void onError(String e) {
                baseView.onToast(e);
            }
        });

    }
}
