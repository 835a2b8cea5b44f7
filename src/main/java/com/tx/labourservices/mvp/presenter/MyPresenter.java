/*
 * Fetches the number of messages for the current user and role and hands that single number to
 * MyView.
 */
package com.tx.labourservices.mvp.presenter;

import com.tx.labourservices.app.App;
import com.tx.labourservices.base.BaseBean;
import com.tx.labourservices.base.BaseObserver;
import com.tx.labourservices.base.BasePresenter;
import com.tx.labourservices.mvp.bean.MessageCountBean;
import com.tx.labourservices.mvp.view.MyView;

public class MyPresenter extends BasePresenter<MyView> {

    public MyPresenter(MyView baseView) {
        super(baseView);
    }

    //获取消息数量
    public void getMessageCount() {
        // The token and role are read from shared App state at call time, so App.userInfoBean must
        // be non-null, and a changed App.userToken is used on the next call.
        String userToken = App.userToken;
        int role = App.userInfoBean.getUser_role();
        addDisposable(apiServer.getMessageCount("YOUR_ACCESS_TOKEN",userToken,role), new BaseObserver<BaseBean<MessageCountBean>>(baseView) {


            @Override
            public void onSuccess(BaseBean<MessageCountBean>  o) {
                // Any code other than 1, and any network error, sends nothing to the view.
                if (o.code!=1) {
                    return;
                }
                baseView.onMessageCount(o.data.getMessage_num());
            }

            @Override
            public void onError(String msg) {
            }
        });
    }
}
