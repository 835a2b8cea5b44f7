/*
 * Loads one page of pending salary records of a given type for SalaryPendingView, using
 * Constant.list_rows as the page size. A code of 1 passes bean.data to onDataList. Other codes
 * show the server's message, and failed requests show their error text as a toast, so the view
 * receives no data in either case.
 */
package com.tx.labourservices.mvp.presenter.examine;

import com.tx.labourservices.app.Constant;
import com.tx.labourservices.base.BaseBean;
import com.tx.labourservices.base.BaseObserver;
import com.tx.labourservices.base.BasePresenter;
import com.tx.labourservices.mvp.bean.SalaryPendingBean;
import com.tx.labourservices.mvp.view.examine.SalaryPendingView;

public class SalaryPendingPresenter extends BasePresenter<SalaryPendingView> {

    public SalaryPendingPresenter(SalaryPendingView baseView) {
        super(baseView);
    }

    public void getSalaryPending(int page, int type) {
        addDisposable(apiServer.getSalaryPending(access_token, userToken, Constant.list_rows, page, type), new BaseObserver<BaseBean<SalaryPendingBean>>(baseView) {
            @Override
            public void onSuccess(BaseBean<SalaryPendingBean> bean) {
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
}
