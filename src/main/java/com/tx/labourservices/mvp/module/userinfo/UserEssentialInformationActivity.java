/*
 * Fetches the user's basic profile through the presenter in initData and fills the read-only text
 * views in onData; errors arrive as toasts through onToast.
 */
package com.tx.labourservices.mvp.module.userinfo;

import android.widget.TextView;

import com.tx.labourservices.R;
import com.tx.labourservices.base.BaseActivity;
import com.tx.labourservices.mvp.bean.UserEssentialInformationBean;
import com.tx.labourservices.mvp.presenter.user.UserEssentialInformationPresenter;
import com.tx.labourservices.mvp.view.user.UserEssentialInformationView;
import com.yechaoa.yutils.ToastUtil;

/**
 * 基本信息
 */
public class UserEssentialInformationActivity extends BaseActivity<UserEssentialInformationPresenter> implements UserEssentialInformationView {

    /**
     * Indexed directly by user_role, so the order of these names must match the role codes in the
     * data.
     */
    private static final String[] ROLES = {"实习员工", "初级工", "熟练工", "小组长", "班组长"};

    @Override
    protected UserEssentialInformationPresenter createPresenter() {
        return new UserEssentialInformationPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_essential_information;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("基本信息");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        presenter.getUserInfo();
    }

    /**
     * Looks up each view on every call instead of caching it; sex 0 shows 女 and any other value
     * shows 男.
     */
    @Override
    public void onData(UserEssentialInformationBean bean) {
        ((TextView) findViewById(R.id.tv_name)).setText(bean.getReal_name());
        ((TextView) findViewById(R.id.tv_mobile)).setText(bean.getMobile());
        ((TextView) findViewById(R.id.tv_sex)).setText(bean.getSex() == 0 ? "女" : "男");
        ((TextView) findViewById(R.id.tv_age)).setText(bean.getAge());
        ((TextView) findViewById(R.id.tv_race)).setText(bean.getNation());
        ((TextView) findViewById(R.id.tv_address)).setText(bean.getReal_adders());
        // A role from 0 to 4 picks its name, for example 3 gives 小组长; a negative or larger value
        // shows an empty string instead of throwing.
        int role = bean.getUser_role();
        ((TextView) findViewById(R.id.tv_role)).setText(role >= 0 && role < ROLES.length ? ROLES[role] : "");
        ((TextView) findViewById(R.id.tv_create_time)).setText(bean.getCreate_time());
    }

    @Override
    public void onToast(String msg) {
        ToastUtil.showToast(msg);
    }
}
