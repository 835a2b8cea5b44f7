/*
 * Callbacks for pending salary items: the list as a SalaryPendingBean, messages as text.
 */
package com.tx.labourservices.mvp.view.examine;

import com.tx.labourservices.base.BaseView;
import com.tx.labourservices.mvp.bean.SalaryPendingBean;

public interface SalaryPendingView extends BaseView {
    void onDataList(SalaryPendingBean salaryPendingBean);

    void onToast(String msg);
}
