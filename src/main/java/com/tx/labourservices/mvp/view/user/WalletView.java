/*
 * Wallet callbacks: wallet records as a WalletBean, the account amount as an AccountAmountBean,
 * messages as text.
 */
package com.tx.labourservices.mvp.view.user;

import com.tx.labourservices.base.BaseView;
import com.tx.labourservices.mvp.bean.AccountAmountBean;
import com.tx.labourservices.mvp.bean.WalletBean;

public interface WalletView extends BaseView {
    void onDataList(WalletBean walletBean);

    void onToast(String msg);


    void onUserMoney(AccountAmountBean accountAmountBean);
}
