/*
 * Menu screen for the user's account. One shared click listener serves the back button, five rows
 * that each start another activity, and an account-cancellation button. Cancellation asks for
 * confirmation in a dialog and then calls presenter.cancelAccount. On success the presenter calls
 * onCanceAccountSuccess, which wipes the local login state and restarts at the login screen.
 * initData is empty, so nothing is loaded here.
 */
package com.tx.labourservices.mvp.module.userinfo;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tx.labourservices.R;
import com.tx.labourservices.app.App;
import com.tx.labourservices.base.BaseActivity;
import com.tx.labourservices.mvp.module.account.ChangePasswordActivity;
import com.tx.labourservices.mvp.module.account.LoginActivity;
import com.tx.labourservices.mvp.presenter.user.UserInfoPresenter;
import com.tx.labourservices.mvp.view.user.UserInfoView;
import com.yechaoa.yutils.SpUtil;
import com.yechaoa.yutils.ToastUtil;

/**
 * 个人信息: 基本信息, 实名信息, 银行卡, 提现密码, 修改密码, 注销账户.
 */
public class UserInfoActivity extends BaseActivity<UserInfoPresenter> implements UserInfoView {

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("个人信息");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        super.initListener();
        // One listener dispatches on the view id, so a new row needs both a case here and an entry
        // in ids below.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_back:
                        finish();
                        break;
                    case R.id.rl_essential_information:
                        startActivity(new Intent(UserInfoActivity.this, UserEssentialInformationActivity.class));
                        break;
                    case R.id.rl_real_name:
                        startActivity(new Intent(UserInfoActivity.this, RealNameInformationActivity.class));
                        break;
                    case R.id.rl_bank_card:
                        startActivity(new Intent(UserInfoActivity.this, BankCardInformationActivity.class));
                        break;
                    case R.id.rl_withdrawal_password:
                        startActivity(new Intent(UserInfoActivity.this, SetWithdrawalPasswordActivity.class));
                        break;
                    case R.id.rl_change_password:
                        startActivity(new Intent(UserInfoActivity.this, ChangePasswordActivity.class));
                        break;
                    // The request is sent only from the positive button; the negative button has a
                    // null listener, which just dismisses the dialog.
                    case R.id.button_cancel_account:
                        new AlertDialog.Builder(UserInfoActivity.this)
                                .setMessage("注销后账户将无法登录, 确定注销吗?")
                                .setPositiveButton("确定", (dialog, which) -> presenter.cancelAccount())
                                .setNegativeButton("取消", null)
                                .show();
                        break;
                    default:
                        break;
                }
            }
        };
        // Each id here must exist in activity_user_info, because a null from findViewById would
        // make setOnClickListener throw.
        int[] ids = {R.id.iv_back, R.id.rl_essential_information, R.id.rl_real_name, R.id.rl_bank_card,
                R.id.rl_withdrawal_password, R.id.rl_change_password, R.id.button_cancel_account};
        for (int id : ids) {
            findViewById(id).setOnClickListener(listener);
        }
    }

    /**
     * 注销成功: 清除登录信息, 回到登录界面
     */
    @Override
    public void onCanceAccountSuccess() {
        ToastUtil.showToast("账户已注销");
        // The stored password is overwritten with an empty string and the in-memory user and token
        // are cleared, so later reads of App.userInfoBean see null.
        SpUtil.setString("password", "");
        App.userInfoBean = null;
        App.userToken = null;
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity of the task before LoginActivity starts,
        // so back cannot return to logged-in screens; finish() then ends this one too.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onToast(String msg) {
        ToastUtil.showToast(msg);
    }
}
