/*
 * Message center callbacks: user messages as a UserMessageBean, notices as plain text.
 */
package com.tx.labourservices.mvp.view.user;

import com.tx.labourservices.base.BaseView;
import com.tx.labourservices.mvp.bean.UserMessageBean;

public interface MessageCenterView extends BaseView {
    void onDataList(UserMessageBean userMessageBean);

    void onToast(String msg);
}
