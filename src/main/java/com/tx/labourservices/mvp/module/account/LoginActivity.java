/*
 * Logs a user in with mobile and password. The mobile field is filled from the last saved value,
 * and the login itself is handed to the presenter. On success the credentials are stored, the user
 * and token go into App's static fields, and the main screen replaces this one. The register and
 * forgot-password links each open their own screen.
 */
package com.tx.labourservices.mvp.module.account;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tx.labourservices.R;
import com.tx.labourservices.app.App;
import com.tx.labourservices.base.BaseActivity;
import com.tx.labourservices.mvp.bean.UserInfoBean;
import com.tx.labourservices.mvp.module.MainActivity;
import com.tx.labourservices.mvp.presenter.login.LoginPresenter;
import com.tx.labourservices.mvp.view.login.LoginView;
import com.yechaoa.yutils.SpUtil;
import com.yechaoa.yutils.ToastUtil;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    private EditText etMobile;
    private EditText etPassword;
    private Button buttonLogin;
    private TextView tvRegister;
    private TextView tvForgetPassword;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        etMobile = findViewById(R.id.et_mobile);
        etPassword = findViewById(R.id.et_password);
        buttonLogin = findViewById(R.id.button_login);
        tvRegister = findViewById(R.id.tv_register);
        tvForgetPassword = findViewById(R.id.tv_forget_password);
    }

    @Override
    protected void initData() {
        //填入上次登录的手机号
        etMobile.setText(SpUtil.getString("mobile"));
    }

    @Override
    protected void initListener() {
        super.initListener();
        buttonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both inputs are trimmed, and this class does no empty check before the call.
                presenter.login(etMobile.getText().toString().trim(), etPassword.getText().toString().trim());
            }
        });
        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, RegisterUserInfoActivity.class));
            }
        });
        tvForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, ChangePasswordActivity.class));
            }
        });
    }

    @Override
    public void onLoginSuccess(UserInfoBean userInfoBean) {
        //保存账号密码, 启动页用它自动登录
        SpUtil.setString("mobile", etMobile.getText().toString().trim());
        // Values are read from the fields at the moment of success and trimmed the same way as in
        // the login call.
        SpUtil.setString("password", etPassword.getText().toString().trim());
        // Both statics are set before MainActivity starts, so it can read them at once.
        App.userInfoBean = userInfoBean;
        App.userToken = userInfoBean.getUser_token();
        startActivity(new Intent(this, MainActivity.class));
        // Finishing takes the login screen off the back stack, so Back from the main screen does
        // not return here.
        finish();
    }

    @Override
    public void onToast(String msg) {
        ToastUtil.showToast(msg);
    }
}
