/*
 * Loads one page of the signed-in user's project list for the work experience screen, sending the
 * inherited tokens with the fixed Constant.list_rows page size. A response code of 1 hands the
 * list bean to onUserProjectList; any other code or a request error shows a toast.
 */
package com.tx.labourservices.mvp.presenter.user;

import com.tx.labourservices.app.Constant;
import com.tx.labourservices.base.BaseBean;
import com.tx.labourservices.base.BaseObserver;
import com.tx.labourservices.base.BasePresenter;
import com.tx.labourservices.mvp.bean.UserProjectListBean;
import com.tx.labourservices.mvp.view.user.WorkExperienceView;

public class WorkExperiencePresenter extends BasePresenter<WorkExperienceView> {
    public WorkExperiencePresenter(WorkExperienceView baseView) {
        super(baseView);
    }

    /**
     * page is passed through unchanged, so the caller decides where numbering starts and when to
     * stop.
     */
    public void getUserProjectList(int  page) {
        addDisposable(apiServer.getUserInfoList(access_token,userToken,Constant.list_rows,page),new BaseObserver<BaseBean<UserProjectListBean>>(baseView) {
            @Override
            public void onSuccess(BaseBean<UserProjectListBean> baseBean) {
                if (baseBean.code != 1) {
                    baseView.onToast(baseBean.message);
                } else {
                    baseView.onUserProjectList(baseBean.data);
                }
            }

            @Override
            public void onError(String errorMsg) {
                baseView.onToast(errorMsg);
            }
        });
    }

}
