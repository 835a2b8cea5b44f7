/*
 * Goods application callbacks: message text, or a data-free success signal.
 */
package com.tx.labourservices.mvp.view.user;

import com.tx.labourservices.base.BaseView;

public interface GoodsApplyView extends BaseView {
    void onToast(String msg);
    void onSuccess();
}
