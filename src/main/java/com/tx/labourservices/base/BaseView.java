/*
 * Lets observers toggle a loading indicator without knowing the screen type.
 */
package com.tx.labourservices.base;

/**
 * 所有界面的基础接口: 请求时的加载框.
 */
public interface BaseView {

    void showLoading();

    void hideLoading();
}
