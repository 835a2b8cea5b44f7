package com.tx.labourservices.mvp.view.examine;

import com.tx.labourservices.base.BaseView;

public interface OvertimeDetailsView extends BaseView {


    void onToast(String msg);

    /**
     * Receives the server's message and the id of the record decided on.
     */
    void onSuccess(String msg,int id);
}
