package com.tx.labourservices.mvp.presenter.examine;

import android.text.TextUtils;

import com.tx.labourservices.app.Constant;
import com.tx.labourservices.base.BaseBean;
import com.tx.labourservices.base.BaseObserver;
import com.tx.labourservices.base.BasePresenter;
import com.tx.labourservices.mvp.bean.SalaryDetailsBean;
import com.tx.labourservices.mvp.view.examine.SalaryDetailsView;

public class SalaryDetailsPresenter extends BasePresenter<SalaryDetailsView> {

    public SalaryDetailsPresenter(SalaryDetailsView baseView) {
        super(baseView);
    }

    /**
     * Loads one page of salary details for item_time, using Constant.list_rows as the page size.
     */
    public void getSalaryDetailsList(int page_number, String item_time) {
        addDisposable(apiServer.getSalaryDetailsList(access_token, userToken, Constant.list_rows, page_number, item_time), new BaseObserver<BaseBean<SalaryDetailsBean>>(baseView, true) {
            @Override
            public void onSuccess(BaseBean<SalaryDetailsBean> bean) {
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
     * Saves edited pay figures for one salary entry. The server never sees rowId; it is only
     * handed back to the view on success so that row can be refreshed.
     */
    public void editSalaryDetails(int id, int is_rest, String rest_time, String wages, String allowance, String overtime_wages, String subsidy, String deduction, int rowId) {
        // All five amounts must be non-empty, but rest_time is not checked. Empty input stops here
        // and no request is sent.
        if (TextUtils.isEmpty(wages) || TextUtils.isEmpty(allowance) || TextUtils.isEmpty(overtime_wages) || TextUtils.isEmpty(subsidy) || TextUtils.isEmpty(deduction)) {
            baseView.onToast("请正确填写数据");
            return;
        }
        addDisposable(apiServer.editSalaryDetails(access_token, userToken, id, is_rest, rest_time, wages, allowance, overtime_wages, subsidy, deduction), new BaseObserver<BaseBean>(baseView, true) {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.code == 1) {
                    baseView.onSuccess(rowId);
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
