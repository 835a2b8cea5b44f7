// Stand-in for the phone: the start command's launcher (README "Start"); not a test.
package launcher;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * 启动器 (stand-in for the phone): 启动后台替身, 在 Robolectric 中打开清单里的启动界面 WelcomeActivity,
 * 打印它跳转到的界面上可见的文字, 并把该界面存成 PNG (target/screen.png). 不是测试.
 * 可用 -Dlaunch.mobile=... -Dlaunch.password=... 预先保存账号密码 (自动登录).
 */
public class Launch {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(LaunchScreen.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
