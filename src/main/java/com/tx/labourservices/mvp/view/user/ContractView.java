/*
 * Contract list callbacks: data as a ContractBean, messages as plain text.
 */
package com.tx.labourservices.mvp.view.user;

import com.tx.labourservices.base.BaseView;
import com.tx.labourservices.mvp.bean.ContractBean;

public interface ContractView extends BaseView {
    void onDataList(ContractBean contractBean);

    void onToast(String msg);
}
