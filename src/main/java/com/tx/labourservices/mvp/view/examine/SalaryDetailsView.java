package com.tx.labourservices.mvp.view.examine;

import com.tx.labourservices.base.BaseView;
import com.tx.labourservices.mvp.bean.SalaryDetailsBean;

public interface SalaryDetailsView extends BaseView {
    void onDataList(SalaryDetailsBean salaryDetailsBean);

    void onToast(String msg);

    /**
     * Takes the edited row's id, the rowId given to editSalaryDetails.
     */
    void onSuccess(int rowId);
}
