/*
 * Fetches the count of review messages of a given type and passes the data to ExamineView, sending
 * the inherited access and user tokens through addDisposable.
 */
package com.tx.labourservices.mvp.presenter;

import com.tx.labourservices.base.BaseBean;
import com.tx.labourservices.base.BaseObserver;
import com.tx.labourservices.base.BasePresenter;
import com.tx.labourservices.mvp.bean.ExamineMessageCountBean;
import com.tx.labourservices.mvp.view.ExamineView;

public class ExaminePresenter extends BasePresenter<ExamineView> {
    public ExaminePresenter(ExamineView baseView) {
        super(baseView);
    }

    //获取审核消息数量
    public void  getExamineMessageCount(String message_type){
        addDisposable(apiServer.getExamineMessageCount(access_token, userToken,message_type), new BaseObserver<BaseBean<ExamineMessageCountBean>>(baseView) {
           @Override
           public void onSuccess(BaseBean<ExamineMessageCountBean> o) {
               // Only a code of 1 reaches the view; other codes and network errors are dropped
               // without any feedback.
               if (o.code==1) {
                   baseView.onMessageData(o.data);
               }
           }

           @Override
           public void onError(String msg) {
           }
       });
    }
}
