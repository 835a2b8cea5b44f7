/*
 * Fetches one page of the user's work records between start and end for the overtime record
 * screen, using the inherited tokens and the Constant.list_rows page size. Only response code 1
 * delivers data, through onWorkRecordDateList; other codes and request errors show a toast.
 */
package com.tx.labourservices.mvp.presenter.user;

import com.tx.labourservices.app.Constant;
import com.tx.labourservices.base.BaseBean;
import com.tx.labourservices.base.BaseObserver;
import com.tx.labourservices.base.BasePresenter;
import com.tx.labourservices.mvp.bean.WorkOvertimeRecordBean;
import com.tx.labourservices.mvp.view.user.WorkOvertimeRecordView;

public class WorkOvertimeRecordPresenter extends BasePresenter<WorkOvertimeRecordView> {
    public WorkOvertimeRecordPresenter(WorkOvertimeRecordView baseView) {
        super(baseView);
    }

    /**
     * start and end are forwarded as given, so their format has to match what the server accepts.
     */
    public void getWorkRecordList(int page,String start,String end) {
       addDisposable(apiServer.getWorkRecordList(access_token,userToken,Constant.list_rows,page,start,end),new BaseObserver<BaseBean<WorkOvertimeRecordBean>>(baseView) {
           @Override
           public void onSuccess(BaseBean<WorkOvertimeRecordBean> baseBean) {
               if (baseBean.code!=1){
                   baseView.onToast(baseBean.message);
               }else {
                   baseView.onWorkRecordDateList(baseBean.data);
               }
           }

           @Override
           public void onError(String errorMsg) {
              baseView.onToast(errorMsg);
           }
       });
    }
}
