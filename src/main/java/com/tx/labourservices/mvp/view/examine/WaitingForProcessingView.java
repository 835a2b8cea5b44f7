package com.tx.labourservices.mvp.view.examine;

import com.tx.labourservices.base.BaseView;
import com.tx.labourservices.mvp.bean.WaitingForProcessingBean;

public interface WaitingForProcessingView extends BaseView {
    void onDataList(WaitingForProcessingBean waitingForProcessingBean);

    void onToast(String msg);


    /**
     * Takes the changed item's id, the rowId given to setBorrowStatus.
     */
    void onStatusSuccess(int rowId);
}
