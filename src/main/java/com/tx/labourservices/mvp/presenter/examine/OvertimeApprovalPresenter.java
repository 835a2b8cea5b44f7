/*
 * Fetches one page of overtime approval records filtered by status and passes them to
 * OvertimeApprovalView, with Constant.list_rows as the page size. A code of 1 sends bean.data to
 * onDataList. Any other code shows the server's message as a toast, and a failed request shows its
 * error text, so in those cases the view gets no data.
 */
package com.tx.labourservices.mvp.presenter.examine;

import com.tx.labourservices.app.Constant;
import com.tx.labourservices.base.BaseBean;
import com.tx.labourservices.base.BaseObserver;
import com.tx.labourservices.base.BasePresenter;
import com.tx.labourservices.mvp.bean.OvertimeApprovalBean;
import com.tx.labourservices.mvp.view.examine.OvertimeApprovalView;

public class OvertimeApprovalPresenter extends BasePresenter<OvertimeApprovalView> {

    public OvertimeApprovalPresenter(OvertimeApprovalView baseView) {
        super(baseView);
    }

    public void getOvertimeApprovalList(int page, int status) {
        addDisposable(apiServer.getOvertimeApprovalList(access_token, userToken, Constant.list_rows, page, status), new BaseObserver<BaseBean<OvertimeApprovalBean>>(baseView) {
            @Override
            public void onSuccess(BaseBean<OvertimeApprovalBean> bean) {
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
