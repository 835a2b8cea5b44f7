/*
 * Tests how the startup screen and the login screen choose between login and main. WelcomeActivity
 * starts LoginActivity when nothing is saved or the saved password is refused. A login with valid
 * input saves the mobile and password through SpUtil, sets the user role, finishes itself and
 * opens MainActivity.
 */
package com.tx.labourservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.tx.labourservices.app.App;
import com.tx.labourservices.mvp.module.MainActivity;
import com.tx.labourservices.mvp.module.WelcomeActivity;
import com.tx.labourservices.mvp.module.account.LoginActivity;
import com.yechaoa.yutils.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;


/**
 * 启动页自动登录 (job 1) 与登录界面 (job 2).
 */
public class LoginTest extends AppTestBase {

    @Test
    public void welcomeWithNothingSavedOpensLogin() {
        // setup() runs the activity through create, start and resume, so its startup decision has
        // already started the next activity when nextStarted reads it.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent next = nextStarted(welcome);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void welcomeWithWrongPasswordOpensLogin() {
        // The saved mobile is a real account, so only the wrong password makes the automatic login
        // fail.
        SpUtil.setString("mobile", WORKER);
        SpUtil.setString("password", "wrong");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
    }

    @Test
    public void welcomeWithSavedCredentialsOpensMain() {
        MainActivity main = loginAs(WORKER);
        // The worker account has role 1; the leader account has role 4, as the last test checks.
        assertEquals(1, App.userInfoBean.getUser_role());
        assertTrue(main.findViewById(R.id.rb_tab_homepage).isShown());
    }

    @Test
    public void emptyFieldsToast() {
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.button_login).performClick();
        assertEquals("请填写账号或密码", waitToast());
    }

    @Test
    public void loginSavesCredentialsAndOpensMain() {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_mobile)).setText(LEADER);
        ((EditText) login.findViewById(R.id.et_password)).setText(PASSWORD);
        login.findViewById(R.id.button_login).performClick();
        Intent next = nextStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(LEADER, SpUtil.getString("mobile"));
        assertEquals(PASSWORD, SpUtil.getString("password"));
        assertEquals(4, App.userInfoBean.getUser_role());
        // The login screen finishes itself, so pressing back in main does not return to it.
        assertTrue(login.isFinishing());
    }
}
