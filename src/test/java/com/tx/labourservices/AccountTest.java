/*
 * Runs the account flows against the in-process backend set up by AppTestBase. The flows are
 * registration with an uploaded ID photo and a code, changing a forgotten password and logging in
 * with it, refusing a wrong code, and visiting each user-info row before cancelling the account.
 * Each step clicks real views or hands results and dialog buttons back by hand. The tests then
 * wait on toasts or started intents. Codes are read back from the backend, so no test depends on a
 * fixed code.
 */
package com.tx.labourservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tx.labourservices.mvp.module.MainActivity;
import com.tx.labourservices.mvp.module.account.ChangePasswordActivity;
import com.tx.labourservices.mvp.module.account.LoginActivity;
import com.tx.labourservices.mvp.module.account.RegisterUserInfoActivity;
import com.tx.labourservices.mvp.module.userinfo.BankCardInformationActivity;
import com.tx.labourservices.mvp.module.userinfo.RealNameInformationActivity;
import com.tx.labourservices.mvp.module.userinfo.SetWithdrawalPasswordActivity;
import com.tx.labourservices.mvp.module.userinfo.UserEssentialInformationActivity;
import com.tx.labourservices.mvp.module.userinfo.UserInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

/**
 * 注册 (job 3), 忘记密码 (job 4), 个人信息与注销账户 (job 12), 验证码错误被拒绝.
 */
public class AccountTest extends AppTestBase {

    /**
     * setText runs any text watchers on the field, but no key events are sent.
     */
    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /**
     * Only the latest toast is compared, so a toast shown later hides an earlier one. waitFor
     * fails the test after 10 seconds.
     */
    static void toast(String expected) {
        waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** 点发送验证码, 等到 "已发送", 返回后台发出的验证码. */
    static String sendCode(Activity a, String mobile, String type) {
        a.findViewById(R.id.tv_send_code).performClick();
        waitFor(() -> "已发送".equals(text(a, R.id.tv_send_code)));
        // Reading the code only after the button shows its sent label ensures the request has
        // reached the backend.
        return BackendServer.lastCode(mobile, type);
    }

    /** 从忘记密码入口打开修改密码界面, 填好手机号和新密码. */
    private ChangePasswordActivity forgotPassword(LoginActivity login) {
        login.findViewById(R.id.tv_forget_password).performClick();
        // nextStarted waits for the intent the click produced. Starting the screen with it keeps
        // any extras the login screen added.
        ChangePasswordActivity cp = start(ChangePasswordActivity.class, nextStarted(login));
        type(cp, R.id.et_mobile, WORKER);
        type(cp, R.id.et_password, "654321");
        return cp;
    }

    private void login(LoginActivity login, String password) {
        type(login, R.id.et_mobile, WORKER);
        type(login, R.id.et_password, password);
        login.findViewById(R.id.button_login).performClick();
    }

    @Test
    public void registerUploadsIdPhotoAndChecksCode() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.tv_register).performClick();
        RegisterUserInfoActivity reg = start(RegisterUserInfoActivity.class, nextStarted(login));
        File photo = new File(reg.getCacheDir(), "id.png");
        // Writes an 8 × 8 PNG to the cache, giving the faked picker result a real file to upload.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        reg.findViewById(R.id.iv_id_card).performClick();
        // The picker is not run. RESULT_OK with the file URI is handed straight back for the
        // request the click started.
        shadowOf(reg).receiveResult(nextStarted(reg), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        toast("证件上传成功");
        type(reg, R.id.et_mobile, "13900001111");
        // Registration codes are looked up under type "1"; the change-password screen's codes are
        // looked up under "2".
        type(reg, R.id.et_code, sendCode(reg, "13900001111", "1"));
        reg.findViewById(R.id.button_submit).performClick();
        toast("验证成功");
        assertTrue(reg.isFinishing());
    }

    @Test
    public void forgottenPasswordIsChangedAndNewOneLogsIn() {
        LoginActivity login = start(LoginActivity.class);
        ChangePasswordActivity cp = forgotPassword(login);
        type(cp, R.id.et_code, sendCode(cp, WORKER, "2"));
        cp.findViewById(R.id.button_submit).performClick();
        toast("修改成功");
        assertTrue(cp.isFinishing());
        // The login screen started at the beginning is still alive. The new password must now open
        // the main screen from it.
        login(login, "654321");
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void wrongCodeIsRefused() {
        LoginActivity login = start(LoginActivity.class);
        ChangePasswordActivity cp = forgotPassword(login);
        String code = sendCode(cp, WORKER, "2");
        // Picks a code that cannot match the issued one: 111111 if the code is 000000, otherwise
        // 000000.
        type(cp, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        cp.findViewById(R.id.button_submit).performClick();
        toast("验证码错误");
        assertFalse(cp.isFinishing());
        // The old password still works, so the refused submission changed nothing.
        login(login, PASSWORD);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void userInfoOpensItsScreensAndCancelsTheAccount() {
        MainActivity main = loginAs(WORKER);
        main.findViewById(R.id.rb_tab_my).performClick();
        main.findViewById(R.id.rl_userinfo).performClick();
        UserInfoActivity info = start(UserInfoActivity.class, nextStarted(main));
        // rows and screens are paired by index: clicking rows[i] must start screens[i].
        int[] rows = {R.id.rl_essential_information, R.id.rl_real_name, R.id.rl_bank_card,
                R.id.rl_withdrawal_password, R.id.rl_change_password};
        Class<?>[] screens = {UserEssentialInformationActivity.class, RealNameInformationActivity.class,
                BankCardInformationActivity.class, SetWithdrawalPasswordActivity.class, ChangePasswordActivity.class};
        for (int i = 0; i < rows.length; i++) {
            info.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted(info).getComponent().getClassName());
        }
        info.findViewById(R.id.button_cancel_account).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LoginActivity login = start(LoginActivity.class, nextStarted(info));  // 注销后回到登录界面
        toast("账户已注销");
        login(login, PASSWORD);
        // After cancellation, the same credentials are rejected.
        toast("账号或密码错误");
    }
}
