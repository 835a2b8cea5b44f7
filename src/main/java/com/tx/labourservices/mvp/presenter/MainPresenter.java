/*
 * Presenter for the main screen that only binds its MainView through BasePresenter and sends no
 * requests of its own.
 */
package com.tx.labourservices.mvp.presenter;

import com.tx.labourservices.base.BasePresenter;
import com.tx.labourservices.mvp.view.MainView;

public class MainPresenter extends BasePresenter<MainView> {
    public MainPresenter(MainView baseView) {
        super(baseView);
    }
}
