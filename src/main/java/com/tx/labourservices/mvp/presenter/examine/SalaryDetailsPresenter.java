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
    public void editSalaryDetails(int id, int pid, String remark, String work_hours, String over_hours, String should_money, String deduct_money, String actual_money, int rowId) {
        // All five amounts must be non-empty, but remark is not checked. Empty input stops here
        // and no request is sent.
        if (TextUtils.isEmpty(work_hours) || TextUtils.isEmpty(over_hours) || TextUtils.isEmpty(should_money) || TextUtils.isEmpty(deduct_money) || TextUtils.isEmpty(actual_money)) {
            baseView.onToast("请正确填写数据");
            return;
        }
        addDisposable(apiServer.editSalaryDetails(access_token, userToken, id, pid, remark, work_hours, over_hours, should_money, deduct_money, actual_money), new BaseObserver<BaseBean>(baseView, true) {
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
