/*
 * Robolectric tests that log in as WORKER and drive the user-info screens by clicks and typed
 * text: the profile, viewing and changing the bank card from a scanned card, the withdrawal
 * password, the wallet balance and its date-filtered entries, and a withdrawal. After each action
 * a test waits for the expected text or toast, since the screens fill in after loading. openWallet
 * and setWithdrawalPassword are shared steps. withdrawLowersTheBalance needs them in that order:
 * the wallet is opened first and the password is set before withdrawing.
 */
package com.tx.labourservices;

import static com.tx.labourservices.AccountTest.sendCode;
import static com.tx.labourservices.AccountTest.toast;
import static com.tx.labourservices.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;

import com.huawei.hms.mlplugin.card.bcr.CaptureActivity;
import com.tx.labourservices.mvp.module.MainActivity;
import com.tx.labourservices.mvp.module.userinfo.BankCardInformationActivity;
import com.tx.labourservices.mvp.module.userinfo.ChangeBankCardInfoActivity;
import com.tx.labourservices.mvp.module.userinfo.SetWithdrawalPasswordActivity;
import com.tx.labourservices.mvp.module.userinfo.UserEssentialInformationActivity;
import com.tx.labourservices.mvp.module.userinfo.WalletActivity;
import com.tx.labourservices.mvp.module.userinfo.WithdrawMoneyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Calendar;

/**
 * 基本信息 (13), 银行卡 (15), 更换银行卡 (16), 提现密码 (17), 钱包 (19), 提现 (20).
 */
public class UserInfoTest extends AppTestBase {

    /**
     * True when any view in the activity's window carries text s, so ledger entries can be checked
     * without knowing their row ids.
     */
    private static boolean shows(Activity a, String s) {
        return findByText(a.getWindow().getDecorView(), s) != null;
    }

    private static ActivityController<WalletActivity> openWallet() {
        RuntimeEnvironment.setQualifiers("h900dp");  // 屏幕够高, 资金明细全部可见
        MainActivity main = loginAs(WORKER);
        main.findViewById(R.id.rb_tab_my).performClick();
        main.findViewById(R.id.rl_wallet).performClick();
        // setup() takes the activity through create, start and resume. The controller is returned
        // instead of the activity so a caller can pause, stop and restart the wallet around
        // another screen.
        ActivityController<WalletActivity> wallet = Robolectric.buildActivity(WalletActivity.class, nextStarted(main)).setup();
        // Returns only once both the 1000.00 balance and the +5650.00 entry are shown, so callers
        // start from loaded data.
        waitFor(() -> "1000.00".equals(text(wallet.get(), R.id.tv_money)) && shows(wallet.get(), "+ 5650.00元"));
        return wallet;
    }

    /**
     * Needs a logged-in user. A wrong or unsent code makes the toast check fail instead of
     * finishing the screen.
     */
    private static void setWithdrawalPassword(String pwd) {
        SetWithdrawalPasswordActivity a = start(SetWithdrawalPasswordActivity.class);
        type(a, R.id.et_code, sendCode(a, WORKER, "3"));
        type(a, R.id.et_password, pwd);
        type(a, R.id.et_confirm_password, pwd);
        a.findViewById(R.id.button_submit).performClick();
        toast("提现密码设置成功");
        assertTrue(a.isFinishing());
    }

    @Test
    public void essentialInformationShowsTheUser() {
        loginAs(WORKER);
        UserEssentialInformationActivity a = start(UserEssentialInformationActivity.class);
        waitFor(() -> "张三".equals(text(a, R.id.tv_name)));
        assertEquals(WORKER, text(a, R.id.tv_mobile));
        assertEquals("男", text(a, R.id.tv_sex));
        assertEquals("初级工", text(a, R.id.tv_role));
    }

    @Test
    public void bankCardIsShownAndChanged() {
        loginAs(WORKER);
        BankCardInformationActivity bank = start(BankCardInformationActivity.class);
        waitFor(() -> "6222021202000123456".equals(text(bank, R.id.tv_card_number)));
        assertEquals("中国工商银行", text(bank, R.id.tv_bank));

        bank.findViewById(R.id.button_submit).performClick();
        ChangeBankCardInfoActivity change = start(ChangeBankCardInfoActivity.class, nextStarted(bank));
        shadowOf(change.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        change.findViewById(R.id.tv_scan).performClick();
        Intent capture = nextStarted(change);
        assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());
        // Acts as the card scanner returning a number and an 8x8 bitmap to the change screen.
        shadowOf(change).receiveResult(capture, Activity.RESULT_OK, new Intent()
                .putExtra(CaptureActivity.EXTRA_NUMBER, "6228480402564890018")
                .putExtra(CaptureActivity.EXTRA_BITMAP, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        // The screen is expected to save the scanned bitmap to this file before uploading it.
        assertTrue(new File(change.getFilesDir(), "images/bank_card.jpg").isFile());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());  // 照片已上传
        type(change, R.id.et_mobile, WORKER);
        String code = sendCode(change, WORKER, "4");
        // Picks a code that surely differs from the real one, 111111 when the real one is 999999,
        // to test the wrong-code path first.
        type(change, R.id.et_code, code.equals("999999") ? "111111" : "999999");
        type(change, R.id.et_bank, "中国农业银行");
        type(change, R.id.et_bin, "杭州西湖支行");
        change.findViewById(R.id.button_submit).performClick();
        toast("验证码错误");
        type(change, R.id.et_code, code);
        change.findViewById(R.id.button_submit).performClick();
        toast("银行卡修改成功");
        // A freshly started info screen must show the scanned number and the typed bank, proving
        // the change was saved and not just shown.
        BankCardInformationActivity again = start(BankCardInformationActivity.class);
        waitFor(() -> "6228480402564890018".equals(text(again, R.id.tv_card_number)));
        assertEquals("中国农业银行", text(again, R.id.tv_bank));
    }

    @Test
    public void withdrawalPasswordIsSet() {
        loginAs(WORKER);
        // 未发出的验证码被拒
        SetWithdrawalPasswordActivity made = start(SetWithdrawalPasswordActivity.class);
        type(made, R.id.et_code, "999999");
        type(made, R.id.et_password, "112233");
        type(made, R.id.et_confirm_password, "112233");
        made.findViewById(R.id.button_submit).performClick();
        toast("验证码错误");
        // A rejected code must leave the screen open, so the successful run below starts from a
        // clean state.
        assertFalse(made.isFinishing());
        setWithdrawalPassword("112233");
    }

    @Test
    public void walletShowsBalanceAndListsByDate() {
        WalletActivity wallet = openWallet().get();
        assertTrue(shows(wallet, "+ 3200.00元"));
        wallet.findViewById(R.id.tv_start_time).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, -30);
        // Moves the start date back 30 days. The test expects the 5650.00 entry to fall before
        // that date and the 3200.00 entry after it.
        picker.updateDate(from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !shows(wallet, "+ 5650.00元") && shows(wallet, "+ 3200.00元"));
        // The chosen start date is shown as yyyy-MM-dd, for example 2025-03-01.
        assertTrue(text(wallet, R.id.tv_start_time).matches("\\d{4}-\\d{2}-\\d{2}"));
    }

    @Test
    public void withdrawLowersTheBalance() {
        ActivityController<WalletActivity> wallet = openWallet();
        setWithdrawalPassword("112233");
        wallet.get().findViewById(R.id.button_withdraw).performClick();
        WithdrawMoneyActivity w = start(WithdrawMoneyActivity.class, nextStarted(wallet.get()));
        // Stops the wallet while the withdraw screen is on top, as Android would. Restarting it
        // below should make it show the new balance.
        wallet.pause().stop();
        w.findViewById(R.id.button_bind).performClick();
        waitFor(() -> "已绑定提现账户".equals(text(w, R.id.tv_account)));
        type(w, R.id.et_code, sendCode(w, WORKER, "5"));
        type(w, R.id.et_price, "200");
        // The voucher field takes the withdrawal password set above. Any other value would not
        // match it.
        type(w, R.id.et_voucher, "112233");
        w.findViewById(R.id.button_submit).performClick();
        toast("提现成功");
        assertTrue(w.isFinishing());
        wallet.restart().resume();
        // 1000.00 minus the 200 withdrawn gives 800.00, and a -200.00元 entry should appear.
        waitFor(() -> "800.00".equals(text(wallet.get(), R.id.tv_money)) && shows(wallet.get(), "-200.00元"));
        assertTrue(shows(wallet.get(), "提现"));
    }
}
