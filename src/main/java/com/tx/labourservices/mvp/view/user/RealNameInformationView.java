/*
 * Callbacks for real-name information: user data as a RealNameInformationBean, messages as text.
 */
package com.tx.labourservices.mvp.view.user;

import com.tx.labourservices.base.BaseView;
import com.tx.labourservices.mvp.bean.RealNameInformationBean;

public interface RealNameInformationView extends BaseView {

    void onUserData(RealNameInformationBean realNameInformationBean);

    void onToast(String msg);
}
