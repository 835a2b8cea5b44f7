/*
 * Borrow list callbacks: data as a BorrowListBean, messages as text, plus an int list position.
 */
package com.tx.labourservices.mvp.view.user;

import com.tx.labourservices.base.BaseView;
import com.tx.labourservices.mvp.bean.BorrowListBean;

public interface BorrowSomethingView extends BaseView {
    void onDataList(BorrowListBean borrowListBean);

    void onToast(String msg);


    void onBorrowPositon(int position);
}
