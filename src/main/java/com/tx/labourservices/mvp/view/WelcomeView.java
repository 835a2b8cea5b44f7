/*
 * Login result callbacks: success carries the user info bean, failure carries nothing.
 */
package com.tx.labourservices.mvp.view;

import com.tx.labourservices.base.BaseView;
import com.tx.labourservices.mvp.bean.UserInfoBean;

public interface WelcomeView extends BaseView {
    void onLoginSuccess(UserInfoBean bean);
    void onLoginFail();
}
