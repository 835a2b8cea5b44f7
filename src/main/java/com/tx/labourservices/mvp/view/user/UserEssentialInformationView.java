/*
 * Callbacks for basic user information: data as a UserEssentialInformationBean, messages as plain
 * text.
 */
package com.tx.labourservices.mvp.view.user;

import com.tx.labourservices.base.BaseView;
import com.tx.labourservices.mvp.bean.UserEssentialInformationBean;

public interface UserEssentialInformationView extends BaseView {



    void onData(UserEssentialInformationBean userEssentialInformationBean);

    void onToast(String msg);
}
