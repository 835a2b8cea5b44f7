/*
 * Callbacks for the bank card screen: card details as a BankCardInformationBean, messages as plain
 * text.
 */
package com.tx.labourservices.mvp.view.user;

import com.tx.labourservices.base.BaseView;
import com.tx.labourservices.mvp.bean.BankCardInformationBean;

public interface BankCardInformationView extends BaseView {


    void onBankCardInfoData(BankCardInformationBean bankCardInformationBean);

    void onToast(String msg);
}
