/*
 * Loads paged training course lists, filtered by course name, for two view callbacks. Both methods
 * send the same arguments: the inherited tokens, the page, Constant.list_rows, null in the fifth
 * position and courseName. They differ only in whether the result goes to onDataList or
 * onCompleteDataList. Codes other than 1 and transport errors become toasts.
 */
package com.tx.labourservices.mvp.presenter.user;

import com.tx.labourservices.app.Constant;
import com.tx.labourservices.base.BaseBean;
import com.tx.labourservices.base.BaseObserver;
import com.tx.labourservices.base.BasePresenter;
import com.tx.labourservices.mvp.bean.TrainingCourseBean;
import com.tx.labourservices.mvp.view.user.TrainingCourseView;

public class TrainingCoursePresenter extends BasePresenter<TrainingCourseView> {
    public TrainingCoursePresenter(TrainingCourseView baseView) {
        super(baseView);
    }

    public void getTrainingList(int page,String courseName) {
        // The fifth argument is passed as null, the same in both methods.
        addDisposable(apiServer.getTrainingList(access_token,userToken,page, Constant.list_rows,null,courseName), new BaseObserver<BaseBean<TrainingCourseBean>>(baseView,true) {
            @Override
            public void onSuccess(BaseBean<TrainingCourseBean> trainingCourseBeanBaseBean) {
                if (trainingCourseBeanBaseBean.code!=1){
                    baseView.onToast(trainingCourseBeanBaseBean.message);
                    return;
                }
                baseView.onDataList(trainingCourseBeanBaseBean.data);
            }

            @Override
            public void onError(String e) {
                baseView.onToast(e);
            }
        });
    }
    //获取已完成课程列表
    public void getCompleteTrainingList(int page,String courseName) {
        // Nothing in this request marks it as the completed list; the only difference from
        // getTrainingList is the callback that receives the data.
        addDisposable(apiServer.getTrainingList(access_token,userToken,page, Constant.list_rows,null,courseName), new BaseObserver<BaseBean<TrainingCourseBean>>(baseView,true) {
            @Override
            public void onSuccess(BaseBean<TrainingCourseBean> trainingCourseBeanBaseBean) {
                if (trainingCourseBeanBaseBean.code!=1){
                    baseView.onToast(trainingCourseBeanBaseBean.message);
                    return;
                }
                // Sending the result to onCompleteDataList lets the view keep this page apart from
                // the results of getTrainingList.
                baseView.onCompleteDataList(trainingCourseBeanBaseBean.data);
            }

            @Override
            public void onError(String e) {
                baseView.onToast(e);
            }
        });
    }
}
