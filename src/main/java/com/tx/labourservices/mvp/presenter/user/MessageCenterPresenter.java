/*
 * Loads the user's messages page by page and marks single messages as read. Both methods read the
 * user token straight from App.userToken at call time. getMessageList also reads the user role
 * from App.userInfoBean, so that object must be set before it runs. readMessage does nothing with
 * its result or its errors.
 */
package com.tx.labourservices.mvp.presenter.user;

import com.tx.labourservices.app.App;
import com.tx.labourservices.base.BaseBean;
import com.tx.labourservices.base.BaseObserver;
import com.tx.labourservices.base.BasePresenter;
import com.tx.labourservices.mvp.bean.UserMessageBean;
import com.tx.labourservices.mvp.view.user.MessageCenterView;

public class MessageCenterPresenter extends BasePresenter<MessageCenterView> {
    public MessageCenterPresenter(MessageCenterView baseView) {
        super(baseView);
    }

    public void getMessageList(int page) {
        String userToken = App.userToken;
        // The role id is sent with the request, so the list depends on the logged-in user's role.
        // A null App.userInfoBean would throw here, before any request is made.
        int roleId = App.userInfoBean.getUser_role();
        // Page size is fixed at 30 here rather than taken from Constant.list_rows.
        addDisposable(apiServer.getMessageList("YOUR_ACCESS_TOKEN", userToken, roleId, page, 30), new BaseObserver<BaseBean<UserMessageBean>>(baseView, true) {
            @Override
            public void onSuccess(BaseBean<UserMessageBean> userMessageBeanBaseBean) {
                if (userMessageBeanBaseBean.code != 1) {
                    baseView.onToast(userMessageBeanBaseBean.message);
                    return;
                }
                baseView.onDataList(userMessageBeanBaseBean.data);
            }

            @Override
            public void onError(String e) {
                baseView.onToast(e);
            }
        });
    }



    //阅读该消息
    public void readMessage(int messageId) {
        String userToken = App.userToken;

        // Both callbacks are empty, so this presenter tells the view nothing about whether marking
        // the message as read worked.
        addDisposable(apiServer.readMessage("YOUR_ACCESS_TOKEN",userToken,messageId), new BaseObserver<BaseBean>(baseView) {
            @Override
            public void onSuccess(BaseBean baseBean) {

            }

            @Override
            public void onError(String e) {

            }
        });
    }
}
