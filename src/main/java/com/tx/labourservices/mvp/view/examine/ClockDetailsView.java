/*
 * Callbacks an attendance details screen implements: clock data as a ClockDetailsBean, messages as
 * text.
 */
package com.tx.labourservices.mvp.view.examine;

import com.tx.labourservices.base.BaseView;
import com.tx.labourservices.mvp.bean.ClockDetailsBean;

/**
 * 考勤详情
 */
public interface ClockDetailsView extends BaseView {
    void onClockDataList(ClockDetailsBean clockDetailsBean);

    void onToast(String msg);
}
