/*
 * Home page callbacks through which a presenter delivers the user's project list, experience
 * entries, salary data, event list, single project info and upload results, plus toast messages.
 */
package com.tx.labourservices.mvp.view;

import com.tx.labourservices.base.BaseView;
import com.tx.labourservices.mvp.bean.HomePageEventBean;
import com.tx.labourservices.mvp.bean.HomePageExperience;
import com.tx.labourservices.mvp.bean.HomePageUserSalaryBean;
import com.tx.labourservices.mvp.bean.UserProjectInfoBean;
import com.tx.labourservices.mvp.bean.UserProjectListBean;

import java.util.List;

public interface HomePageView extends BaseView {
    void onToast(String msg);
    void onUserProjectList(UserProjectListBean bean);
    void onUserExperience(List<HomePageExperience.DataBean> data);
    void onUserSalaryData(HomePageUserSalaryBean bean);
    void onEventDataList(List<HomePageEventBean.DataBean> dataList);
    /**
     * Receives the details of one project, separate from the paged list passed to
     * onUserProjectList.
     */
    void onProjectInfo(UserProjectInfoBean bean);
    /**
     * Only the uploaded file's id is handed back after an upload.
     */
    void onUploadImgSuccess(String fileId);
}
