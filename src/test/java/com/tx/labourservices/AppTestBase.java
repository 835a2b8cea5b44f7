/*
 * Base for the app's Robolectric tests. One backend server on port 18090 is started per class. Its
 * data is reset before each test, together with the app's static login fields. The helpers avoid
 * fixed sleeps by draining the main looper until a condition holds. On top of that they wait for
 * started intents, toasts and list contents, and log in through the welcome screen with stored
 * credentials.
 */
package com.tx.labourservices;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tx.labourservices.app.App;
import com.tx.labourservices.mvp.module.MainActivity;
import com.tx.labourservices.mvp.module.WelcomeActivity;
import com.yechaoa.yutils.SpUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import backend.BackendServer;

/**
 * 测试基类: 进程内启动后台替身 (每个测试前重置数据), 并提供从启动页登录、等待应答的方法.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Seeded mobiles. loginAs signs in each of them with PASSWORD.
     */
    public static final String WORKER = "13800000001";
    public static final String LEADER = "13800000004";
    public static final String PASSWORD = "123456";

    @BeforeClass
    public static void startServer() {
        BackendServer.start(18090);
    }

    @Before
    public void resetState() {
        // start returns the server, and reset restores its seed data so every test begins from the
        // same state.
        BackendServer.start(18090).reset();
        // These static fields would otherwise carry a login over from the previous test in the
        // same process.
        App.userInfoBean = null;
        App.userToken = null;
    }

    /** 运行主线程消息, 直到条件成立 (最多 10 秒). */
    public static void waitFor(Callable<Boolean> condition) {
        // Uses a wall-clock deadline of 10 s. Each round idles the main looper, checks the
        // condition, then sleeps 20 ms so background threads can post their answers.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // An exception from the condition, or an interrupted sleep, ends the wait and fails
            // the test at once.
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /** 启动页的下一个界面 (启动页在子线程登录). */
    public static Intent nextStarted(Activity activity) {
        final Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the lambda stores it in the
        // array rather than calling it a second time.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** 以保存的账号密码从启动页自动登录, 返回打开的主界面. */
    public static MainActivity loginAs(String mobile) {
        SpUtil.setString("mobile", mobile);
        SpUtil.setString("password", PASSWORD);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent intent = nextStarted(welcome);
        // A non-null token shows the login really succeeded before the main screen is built.
        assertNotNull(App.userToken);
        return start(MainActivity.class, intent);
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        return controller.setup().get();
    }

    public static <T extends Activity> T start(Class<T> cls) {
        // An explicit intent for cls with no extras.
        return start(cls, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls));
    }

    /** 等待并返回最后一条提示. */
    public static String waitToast() {
        // Returns as soon as any toast exists, which may be one shown earlier in the same test.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** 下拉刷新 (手势之后刷新控件调用监听的那一步); 列表随即得知数据已清空. */
    public static void pullToRefresh(Fragment fragment) throws Exception {
        SwipeRefreshLayout swipe = fragment.getView().findViewById(R.id.swipe_refresh);
        // SwipeRefreshLayout has no public getter for its listener, so the private field is read.
        // Calling onRefresh directly reproduces the step the widget takes after the gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // The refresh must have notified the adapter synchronously, before any new data arrives.
        assertTrue(((RecyclerView) fragment.getView().findViewById(R.id.recyclerView)).hasPendingAdapterUpdates());
    }

    /** 找到显示指定文字的控件 (含列表行). */
    public static View findByText(View root, String text) {
        // Searches depth-first in child order and returns the first match. contentEquals compares
        // text of any CharSequence type, including spanned text.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
