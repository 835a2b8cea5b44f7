/*
 * User info callbacks: account cancellation success, or a message text.
 */
package com.tx.labourservices.mvp.view.user;

import com.tx.labourservices.base.BaseView;

public interface UserInfoView extends BaseView {
    void onCanceAccountSuccess();

    void onToast(String msg);
}
