/*
 * Withdrawal form. The user first links a payout account through ThirdPartySignIn, then requests
 * an SMS code and submits amount, voucher and code to the presenter. Each phone-dependent step
 * reads the mobile number from App.userInfoBean rather than from an input field. Presenter replies
 * arrive in onSuccess after linking, in onVerificationCodeSuccess after the code is sent, and in
 * onWithdrawSuccess, which closes the screen.
 */
package com.tx.labourservices.mvp.module.userinfo;

import android.widget.EditText;
import android.widget.TextView;

import com.tx.labourservices.R;
import com.tx.labourservices.app.App;
import com.tx.labourservices.base.BaseActivity;
import com.tx.labourservices.mvp.presenter.user.WithdrawMoneyPresenter;
import com.tx.labourservices.mvp.view.WithdrawMoneyView;
import com.yechaoa.yutils.ToastUtil;

import signin.ThirdPartySignIn;

/**
 * 提现: 先绑定提现账户, 再输入金额, 提现密码和短信验证码.
 */
public class WithdrawMoneyActivity extends BaseActivity<WithdrawMoneyPresenter> implements WithdrawMoneyView {

    private EditText etPrice;
    private EditText etVoucher;
    private EditText etCode;
    private TextView tvSendCode;
    private TextView tvAccount;

    @Override
    protected WithdrawMoneyPresenter createPresenter() {
        return new WithdrawMoneyPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_money;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("提现");
        etPrice = findViewById(R.id.et_price);
        etVoucher = findViewById(R.id.et_voucher);
        etCode = findViewById(R.id.et_code);
        tvSendCode = findViewById(R.id.tv_send_code);
        tvAccount = findViewById(R.id.tv_account);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_money)).setText("提现到绑定的账户, 手机号 " + App.userInfoBean.getMobile());
    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // authorize gets the stored mobile number and calls back with openid and unionid, which go
        // unchanged to presenter.thirdparty.
        findViewById(R.id.button_bind).setOnClickListener(v ->
                ThirdPartySignIn.authorize(App.userInfoBean.getMobile(), (openid, unionid) -> presenter.thirdparty(openid, unionid)));
        tvSendCode.setOnClickListener(v -> presenter.sendCode(App.userInfoBean.getMobile()));
        // The arguments go in the order voucher, code, amount. Each is trimmed and none is checked
        // here, so empty input reaches the presenter.
        findViewById(R.id.button_submit).setOnClickListener(v -> presenter.withdraw(etVoucher.getText().toString().trim(),
                etCode.getText().toString().trim(), etPrice.getText().toString().trim()));
    }

    @Override
    public void onSuccess(String openid, String unionid) {
        // The ids passed back are not kept; only the label shows that linking succeeded.
        tvAccount.setText("已绑定提现账户");
    }

    @Override
    public void onVerificationCodeSuccess() {
        tvSendCode.setText("已发送");
    }

    @Override
    public void onWithdrawSuccess() {
        // When WalletActivity opened this screen, finishing returns there, and its onResume
        // reloads the balance.
        finish();
    }

    @Override
    public void onToast(String msg) {
        ToastUtil.showToast(msg);
    }
}
