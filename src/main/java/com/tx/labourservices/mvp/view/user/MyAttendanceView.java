/*
 * Callbacks for the user's attendance screen, with separate methods for the work record, the
 * work-time figures and text messages.
 */
package com.tx.labourservices.mvp.view.user;

import com.tx.labourservices.base.BaseView;
import com.tx.labourservices.mvp.bean.WorkRecordBean;
import com.tx.labourservices.mvp.bean.WorkRecordTimeBean;

public interface MyAttendanceView extends BaseView {



    void onWorkRecordSuccess(WorkRecordBean workRecordBean);

    void onWorkTime(WorkRecordTimeBean workRecordTimeBean);

    void onToast(String msg);
}
