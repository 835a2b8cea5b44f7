/*
 * Login callbacks: success delivers the UserInfoBean, other feedback arrives as message text.
 */
package com.tx.labourservices.mvp.view.login;

import com.tx.labourservices.base.BaseView;
import com.tx.labourservices.mvp.bean.UserInfoBean;

public interface LoginView extends BaseView {
    void onLoginSuccess(UserInfoBean userInfoBean);

    void onToast(String msg);
}
