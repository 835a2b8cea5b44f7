/*
 * Tests the main screen's tabs for each role, the My page profile and unread badge, and the double
 * back press that exits. A worker gets no examine tab, while a leader gets one with pending counts
 * and a dot. The second back press calls System.exit, which a temporary SecurityManager turns into
 * an exception so the test JVM keeps running.
 */
package com.tx.labourservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import com.tx.labourservices.mvp.module.MainActivity;
import com.tx.labourservices.view.AppRadioButton;

import org.junit.Assume;
import org.junit.Test;

import java.security.Permission;

/**
 * 主界面的页签 (job 5) 与"我的"页 (job 11).
 */
public class MainScreenTest extends AppTestBase {

    @Test
    public void workerHasNoExamineTabAndMyPageShowsProfileAndUnreadBadge() {
        MainActivity main = loginAs(WORKER);
        // For the worker the examine tab is GONE, not only hidden, so it takes no space in the tab
        // bar.
        assertEquals(View.GONE, main.findViewById(R.id.rb_tab_examine).getVisibility());
        main.findViewById(R.id.rb_tab_my).performClick();
        View badge = main.findViewById(R.id.tv_message_count);
        // The badge is filled after the unread count loads, so its visibility is waited for before
        // its text is read.
        waitFor(() -> badge.isShown());
        assertEquals("2", text(main, R.id.tv_message_count));
        assertEquals("张三", text(main, R.id.tv_username));
        assertEquals("初级", text(main, R.id.tv_user_title));
        assertEquals("工龄 : 1年", text(main, R.id.tv_working_years));
        assertTrue(((AppRadioButton) main.findViewById(R.id.rb_tab_my)).isShowSmallDot());
    }

    @Test
    public void leaderSeesExamineTabWithPendingDot() {
        MainActivity main = loginAs(LEADER);
        AppRadioButton examine = main.findViewById(R.id.rb_tab_examine);
        assertEquals(View.VISIBLE, examine.getVisibility());
        examine.performClick();
        waitFor(() -> main.findViewById(R.id.tv_jieyong).isShown());
        assertEquals("1", text(main, R.id.tv_gongzi));
        assertEquals("2", text(main, R.id.tv_jieyong));
        assertTrue(examine.isShowSmallDot());
    }

    @Test
    @SuppressWarnings("removal")
    public void backTwiceExits() {
        MainActivity main = loginAs(WORKER);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // onKeyDown is called directly instead of dispatching a key event through the window.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出", waitToast());
        assertFalse(main.isFinishing());
        // 第二次按下会调用 System.exit(0): 临时拦下, 以免结束测试进程.
        SecurityManager before = System.getSecurityManager();
        try {
            // checkPermission allows everything, so only checkExit refuses; without it, calls such
            // as putting back the old manager in finally could be denied.
            System.setSecurityManager(new SecurityManager() {
                @Override public void checkPermission(Permission perm) { }
                @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
            });
        } catch (UnsupportedOperationException noSecurityManager) {
            // assumeNoException marks the test as skipped, not failed, on a runtime that refuses
            // to install a SecurityManager.
            Assume.assumeNoException(noSecurityManager);  // Java 18+ 默认不许安装
        }
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        } catch (SecurityException exit) {
            // The blocked exit carries its status in the message, and that status must be 0.
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // The previous manager is restored in finally, so later tests run without the exit
            // block.
            System.setSecurityManager(before);
        }
        // The exit is stopped by an exception, so this passes only if the activity was finished
        // before System.exit was called.
        assertTrue(main.isFinishing());
    }
}
