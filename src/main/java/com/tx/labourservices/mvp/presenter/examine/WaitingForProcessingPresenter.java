package com.tx.labourservices.mvp.presenter.examine;

import com.tx.labourservices.app.Constant;
import com.tx.labourservices.base.BaseBean;
import com.tx.labourservices.base.BaseObserver;
import com.tx.labourservices.base.BasePresenter;
import com.tx.labourservices.mvp.bean.WaitingForProcessingBean;
import com.tx.labourservices.mvp.view.examine.WaitingForProcessingView;

public class WaitingForProcessingPresenter extends BasePresenter<WaitingForProcessingView> {

    public WaitingForProcessingPresenter(WaitingForProcessingView baseView) {
        super(baseView);
    }

    /**
     * Loads one page of borrow requests filtered by type, workElonged and workType. The strings
     * are passed on exactly as given.
     */
    public void getBorrowExamineList(int page, int type, String workElonged, String workType) {
        addDisposable(apiServer.getBorrowExamineList(access_token, userToken, Constant.list_rows, page, type, workElonged, workType), new BaseObserver<BaseBean<WaitingForProcessingBean>>(baseView) {
            @Override
            public void onSuccess(BaseBean<WaitingForProcessingBean> bean) {
                if (bean.code == 1) {
                    baseView.onDataList(bean.data);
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

    /**
     * Sets the status of one borrow request, with a message. rowId is not sent to the server;
     * it only tells the view which row to update.
     */
    public void setBorrowStatus(int id, int status, int rowId, String msg) {
        addDisposable(apiServer.setBorrowStatus(access_token, userToken, status, id, msg), new BaseObserver<BaseBean>(baseView,true) {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.code == 1) {
                    // On success the server message is shown first, and then the view updates the
                    // row with rowId.
                    baseView.onToast(bean.message);
                    baseView.onStatusSuccess(rowId);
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
