/*
 * Collects a phone number, an SMS code and a new withdrawal password typed twice, and hands them
 * to the presenter, which answers through onVerificationCodeSuccess, onSuccess or onToast. The
 * mobile field is prefilled from App.userInfoBean in initData. Every click reads the field again,
 * so an edited number is the one used.
 */
package com.tx.labourservices.mvp.module.userinfo;

import android.widget.EditText;
import android.widget.TextView;

import com.tx.labourservices.R;
import com.tx.labourservices.app.App;
import com.tx.labourservices.base.BaseActivity;
import com.tx.labourservices.mvp.presenter.user.SetWithdrawalPasswordPresenter;
import com.tx.labourservices.mvp.view.user.SetWithdrawalPasswordView;
import com.yechaoa.yutils.ToastUtil;

/**
 * 设置提现密码: 手机验证码, 两次输入密码.
 */
public class SetWithdrawalPasswordActivity extends BaseActivity<SetWithdrawalPasswordPresenter> implements SetWithdrawalPasswordView {

    private EditText etMobile;
    private EditText etCode;
    private EditText etPassword;
    private EditText etConfirmPassword;
    private TextView tvSendCode;

    @Override
    protected SetWithdrawalPasswordPresenter createPresenter() {
        return new SetWithdrawalPasswordPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_withdrawal_password;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("提现密码");
        etMobile = findViewById(R.id.et_mobile);
        etCode = findViewById(R.id.et_code);
        etPassword = findViewById(R.id.et_password);
        etConfirmPassword = findViewById(R.id.et_confirm_password);
        tvSendCode = findViewById(R.id.tv_send_code);
    }

    @Override
    protected void initData() {
        etMobile.setText(App.userInfoBean.getMobile());
    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The code is requested for whatever the mobile field holds at click time, trimmed; no
        // format check happens here.
        tvSendCode.setOnClickListener(v -> presenter.sendCode(etMobile.getText().toString().trim()));
        findViewById(R.id.button_submit).setOnClickListener(v -> {
            // Only an empty code is rejected here. The two password fields go to the presenter as
            // typed, trimmed, and this activity never compares them.
            if (etCode.getText().toString().trim().isEmpty()) {
                ToastUtil.showToast("请输入验证码");
                return;
            }
            presenter.setBankPassWord(etMobile.getText().toString().trim(), etPassword.getText().toString().trim(),
                    etConfirmPassword.getText().toString().trim(), etCode.getText().toString().trim());
        });
    }

    @Override
    public void onVerificationCodeSuccess() {
        // Only the label changes; the click listener stays attached, so tapping again sends
        // another request.
        tvSendCode.setText("已发送");
    }

    @Override
    public void onSuccess() {
        ToastUtil.showToast("提现密码设置成功");
        // Closing returns to the screen that opened this one, such as UserInfoActivity.
        finish();
    }

    @Override
    public void onToast(String msg) {
        ToastUtil.showToast(msg);
    }
}
