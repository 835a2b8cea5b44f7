package com.tx.labourservices.mvp.view.examine;

import com.tx.labourservices.base.BaseView;

public interface OvertimeDetailsView extends BaseView {


    void onToast(String msg);

    /**
     * Receives a message together with an int status code, not a bean.
     */
    void onSuccess(String msg,int status);
}
