/*
 * Supplies the attendance screen with a work-time summary and a paged list of work records. The
 * two requests are independent, use the inherited access_token and userToken, and report to
 * separate view callbacks, so they can be called in either order. They handle errors differently:
 * the summary stays silent on failure, while the record list toasts its errors.
 */
package com.tx.labourservices.mvp.presenter.user;

import com.tx.labourservices.base.BaseBean;
import com.tx.labourservices.base.BaseObserver;
import com.tx.labourservices.base.BasePresenter;
import com.tx.labourservices.mvp.bean.WorkRecordBean;
import com.tx.labourservices.mvp.bean.WorkRecordTimeBean;
import com.tx.labourservices.mvp.view.user.MyAttendanceView;

public class MyAttendancePresenter extends BasePresenter<MyAttendanceView> {
    public MyAttendancePresenter(MyAttendanceView baseView) {
        super(baseView);
    }

    public void getWorkRecordTime() {
        addDisposable(apiServer.getWorkRecordTime(access_token,userToken), new BaseObserver<BaseBean<WorkRecordTimeBean>>(baseView) {
            @Override
            public void onSuccess(BaseBean<WorkRecordTimeBean> workRecordTimeBeanBaseBean) {
                // Only a code of 1 is acted on; any other code leaves the view untouched and shows
                // no message.
                if (workRecordTimeBeanBaseBean.code==1){
                    baseView.onWorkTime(workRecordTimeBeanBaseBean.data);
                }

            }

            // Transport errors for the summary are dropped without telling the view.
            @Override
            public void onError(String e) {

            }
        });
    }

    /**
     * The caller chooses the page size through rows instead of Constant.list_rows.
     */
    public void getWorkRecord(int page, int rows) {
        addDisposable(apiServer.getWorkRecord(access_token,userToken,page,rows), new BaseObserver<BaseBean<WorkRecordBean>>(baseView) {
            @Override
            public void onSuccess(BaseBean<WorkRecordBean> workRecordBeanBaseBean) {
                if (workRecordBeanBaseBean.code!=1){
                    baseView.onToast(workRecordBeanBaseBean.message);
                    return;
                }
                baseView.onWorkRecordSuccess(workRecordBeanBaseBean.data);
            }

            @Override
            public void onError(String e) {
                baseView.onToast(e);
            }
        });
    }
}
