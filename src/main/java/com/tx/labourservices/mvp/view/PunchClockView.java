/*
 * Clock-in view told which clock type succeeded, with toasts for messages.
 */
package com.tx.labourservices.mvp.view;

import com.tx.labourservices.base.BaseView;

public interface PunchClockView extends BaseView {
    void onClockSuccess(int type);

    void onToast(String msg);
}
