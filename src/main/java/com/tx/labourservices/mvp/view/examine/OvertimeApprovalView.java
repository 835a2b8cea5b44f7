/*
 * Callbacks for an overtime approval list: the list arrives as an OvertimeApprovalBean, messages
 * as text.
 */
package com.tx.labourservices.mvp.view.examine;

import com.tx.labourservices.base.BaseView;
import com.tx.labourservices.mvp.bean.OvertimeApprovalBean;

public interface OvertimeApprovalView extends BaseView {
    void onDataList(OvertimeApprovalBean overtimeApprovalBean);

    void onToast(String msg);
}
