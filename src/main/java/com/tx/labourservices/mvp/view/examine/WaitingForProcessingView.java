package com.tx.labourservices.mvp.view.examine;

import com.tx.labourservices.base.BaseView;
import com.tx.labourservices.mvp.bean.WaitingForProcessingBean;

public interface WaitingForProcessingView extends BaseView {
    void onDataList(WaitingForProcessingBean waitingForProcessingBean);

    void onToast(String msg);


    /**
     * Takes a list position index rather than the changed item.
     */
    void onStatusSuccess(int position);
}
