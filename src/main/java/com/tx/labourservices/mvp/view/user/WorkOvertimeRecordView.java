/*
 * Overtime record callbacks: record data as a WorkOvertimeRecordBean, messages as plain text.
 */
package com.tx.labourservices.mvp.view.user;

import com.tx.labourservices.base.BaseView;
import com.tx.labourservices.mvp.bean.WorkOvertimeRecordBean;

public interface WorkOvertimeRecordView extends BaseView {
    void onWorkRecordDateList(WorkOvertimeRecordBean workOvertimeRecordBean);

    void onToast(String msg);
}
