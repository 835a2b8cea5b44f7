/*
 * Acts as a splash step that logs in again with the mobile number and password saved through
 * SpUtil. initData schedules presenter.login, and the WelcomeView callbacks then choose the next
 * screen. onLoginSuccess stores the user and token in App's static fields and opens MainActivity,
 * while onLoginFail opens LoginActivity. Both callbacks finish this activity, so Back does not
 * return to it.
 */
package com.tx.labourservices.mvp.module;

import android.content.Intent;

import com.tx.labourservices.R;
import com.tx.labourservices.app.App;
import com.tx.labourservices.base.BaseActivity;
import com.tx.labourservices.mvp.bean.UserInfoBean;
import com.tx.labourservices.mvp.module.account.LoginActivity;
import com.tx.labourservices.mvp.presenter.WelcomePresenter;
import com.tx.labourservices.mvp.view.WelcomeView;
import com.yechaoa.yutils.SpUtil;

import java.util.Timer;
import java.util.TimerTask;

public class WelcomeActivity extends BaseActivity<WelcomePresenter> implements WelcomeView {

    @Override
    protected WelcomePresenter createPresenter() {
        return new WelcomePresenter(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Nothing here checks for missing values; they go to login exactly as read.
        String mobile = SpUtil.getString("mobile");
        String password = SpUtil.getString("password");

        // Runs on a Timer thread 100 ms later, so presenter.login is called off the UI thread. The
        // timer is cancelled after its one task, which ends the thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                presenter.login(mobile,password);
                timer.cancel();
            }
        }, 100);
    }

    @Override
    public void onLoginSuccess(UserInfoBean userInfoBean) {
        // Kept in static fields on App so they last for the rest of the process after this
        // activity finishes.
        App.userInfoBean = userInfoBean;
        App.userToken = userInfoBean.getUser_token();


        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onLoginFail() {

        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }
}
