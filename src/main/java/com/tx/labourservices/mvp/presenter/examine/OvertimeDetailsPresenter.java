/*
 * Sends an approval decision for one overtime record, made of its id, a message and a state value,
 * to the server in a single call.
 */
package com.tx.labourservices.mvp.presenter.examine;

import com.tx.labourservices.base.BaseBean;
import com.tx.labourservices.base.BaseObserver;
import com.tx.labourservices.base.BasePresenter;
import com.tx.labourservices.mvp.view.examine.OvertimeDetailsView;

public class OvertimeDetailsPresenter extends BasePresenter<OvertimeDetailsView> {

    public OvertimeDetailsPresenter(OvertimeDetailsView baseView) {
        super(baseView);
    }

    public void setState(int id, String msg,int state) {
        addDisposable(apiServer.overtimeDetailsState(access_token, userToken, id, msg,state), new BaseObserver<BaseBean>(baseView,true) {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.code == 1) {
                    // The id passed in is handed back with the server message so the view knows
                    // which record changed. Any code other than 1 only shows a toast.
                    baseView.onSuccess(bean.message,id);
                } else {
                    baseView.onToast(bean.message);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.onToast(msg);
            }
        });
    }
}
