/*
 * Resets a password by phone code. The user asks for a code for the typed mobile, then submits the
 * mobile, the code and a new password to the presenter. A successful send relabels the send
 * button, a successful change closes the screen, and other results appear as toasts.
 */
package com.tx.labourservices.mvp.module.account;

import android.widget.EditText;
import android.widget.TextView;

import com.tx.labourservices.R;
import com.tx.labourservices.base.BaseActivity;
import com.tx.labourservices.mvp.presenter.login.ChangePasswordPresenter;
import com.tx.labourservices.mvp.view.login.ChangePasswordView;
import com.yechaoa.yutils.ToastUtil;

/**
 * 修改密码 (忘记密码): 手机验证码确认后设置新密码.
 */
public class ChangePasswordActivity extends BaseActivity<ChangePasswordPresenter> implements ChangePasswordView {

    private EditText etMobile;
    private EditText etCode;
    private EditText etPassword;
    private TextView tvSendCode;

    @Override
    protected ChangePasswordPresenter createPresenter() {
        return new ChangePasswordPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("修改密码");
        etMobile = findViewById(R.id.et_mobile);
        etCode = findViewById(R.id.et_code);
        etPassword = findViewById(R.id.et_password);
        tvSendCode = findViewById(R.id.tv_send_code);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Each tap sends a new request; the button is never disabled or timed here, only
        // relabelled on success.
        tvSendCode.setOnClickListener(v -> presenter.sendCode(etMobile.getText().toString().trim()));
        // All three inputs are trimmed, so spaces around the new password are dropped; this class
        // checks none of them.
        findViewById(R.id.button_submit).setOnClickListener(v -> presenter.changePassword(etMobile.getText().toString().trim(),
                etCode.getText().toString().trim(), etPassword.getText().toString().trim()));
    }

    @Override
    public void onVerificationCodeSuccess() {
        tvSendCode.setText("已发送");
    }

    @Override
    public void onChangePasswordSuccess() {
        finish();
    }

    @Override
    public void onToast(String msg) {
        ToastUtil.showToast(msg);
    }
}
