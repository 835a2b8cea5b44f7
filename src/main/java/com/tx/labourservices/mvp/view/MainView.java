/*
 * Marker view for the main screen; it adds no callbacks beyond BaseView.
 */
package com.tx.labourservices.mvp.view;

import com.tx.labourservices.base.BaseView;

public interface MainView extends BaseView {
    //TODO 暂时不用写方法  如果需要可在此添加方法抽象
}
