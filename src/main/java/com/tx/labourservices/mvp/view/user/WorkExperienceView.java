/*
 * Work experience callbacks: the user's projects as a UserProjectListBean, messages as text.
 */
package com.tx.labourservices.mvp.view.user;

import com.tx.labourservices.base.BaseView;
import com.tx.labourservices.mvp.bean.UserProjectListBean;

public interface WorkExperienceView extends BaseView {
    void onUserProjectList(UserProjectListBean userProjectListBean);

    void onToast(String msg);
}
