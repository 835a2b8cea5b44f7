/*
 * View for the personal page that receives a single message count.
 */
package com.tx.labourservices.mvp.view;

import com.tx.labourservices.base.BaseView;

public interface MyView extends BaseView {

    void onMessageCount(int count);
}
