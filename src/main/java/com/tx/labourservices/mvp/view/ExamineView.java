/*
 * View callback that receives the examine message count bean from its presenter.
 */
package com.tx.labourservices.mvp.view;

import com.tx.labourservices.base.BaseView;
import com.tx.labourservices.mvp.bean.ExamineMessageCountBean;

public interface ExamineView extends BaseView {
    void onMessageData(ExamineMessageCountBean bean);
}
