/*
 * Tests the worker's home page: the data shown after login, long presses that start dial intents,
 * and changing the avatar from a picked image. home() logs in as the worker and waits until each
 * section has replaced its placeholder, so every test reads a fully loaded page.
 */
package com.tx.labourservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tx.labourservices.app.App;
import com.tx.labourservices.mvp.module.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

/**
 * 首页 (job 6), 换头像 (job 7), 长按拨号 (job 8).
 */
public class HomePageTest extends AppTestBase {

    private static MainActivity home() {
        MainActivity main = loginAs(WORKER);
        // Each check compares against what the page shows before its data arrives: the default
        // project title, zero counts or wages, empty promotion text and no events. The page counts
        // as loaded only when all five have changed.
        waitFor(() -> !text(main, R.id.tv_project_name).equals("当前项目") && !text(main, R.id.tv_total_item).equals("0")
                && text(main, R.id.tv_time_promoted).length() > 0 && !text(main, R.id.tv_wages).equals("0")
                && ((ViewGroup) main.findViewById(R.id.ll_event_list)).getChildCount() > 0);
        return main;
    }

    @Test
    public void homePageShowsWorkersData() {
        MainActivity main = home();
        assertEquals("初级工 张三", text(main, R.id.tv_name));
        assertEquals("47.66", text(main, R.id.tv_time));
        assertEquals("1222.84", text(main, R.id.tv_wages));
        ViewGroup events = main.findViewById(R.id.ll_event_list);
        assertEquals(2, events.getChildCount());
        assertEquals("安全生产月活动", text(events.getChildAt(0), R.id.tv_title));
        assertEquals("新员工岗前培训", text(events.getChildAt(1), R.id.tv_title));
        assertEquals("历时 半年 晋升成为初级工", text(main, R.id.tv_time_promoted));
        assertEquals("79850.00", text(main, R.id.tv_total_cash));
        assertEquals("3206", text(main, R.id.tv_total_hours));
        assertEquals("2", text(main, R.id.tv_total_item));
        assertEquals("2", text(main, R.id.tv_total_city));
        assertEquals("滨江花园二期主体施工", text(main, R.id.tv_project_name));
        assertEquals("班组长: 李四", text(main, R.id.tv_group_person_liable));
        assertEquals("已开工", text(main, R.id.tv_state));
        assertEquals("未打卡", text(main, R.id.tv_clock_time));
        assertEquals("上工打卡", text(main, R.id.button_clock));
    }

    @Test
    public void longPressDialsPersonLiableAndGroupLeader() {
        MainActivity main = home();
        // A long press starts ACTION_DIAL, which only opens the dialer with the number filled in;
        // each of the two rows dials its own number.
        main.findViewById(R.id.rl_person_liable).performLongClick();
        Intent dial = nextStarted(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000010", dial.getDataString());
        main.findViewById(R.id.rl_group_name).performLongClick();
        assertEquals("tel:13800000004", nextStarted(main).getDataString());
    }

    @Test
    public void changeAvatarUploadsAndKeepsPath() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Camera and storage permissions are granted before the avatar click, so the click can go
        // on to start the picker intent read below.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = home();
        // The path starts empty, so a non-empty path after the upload can only come from the
        // upload.
        assertEquals("", App.userInfoBean.getPath());
        main.findViewById(R.id.iv_user_protrait).performClick();
        Intent picker = nextStarted(main);
        File png = new File(app.getFilesDir(), "avatar.png");
        // The bytes written to avatar.png become the picked image, handed back as the picker's
        // result URI.
        Files.write(png.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertEquals("修改成功", waitToast());
        // Logging in again reloads the user info, so the path checked is the stored one; it must
        // be under /uploads/ with a digits-only name ending in .jpg.
        MainActivity again = loginAs(WORKER);
        assertTrue(App.userInfoBean.getPath(), App.userInfoBean.getPath().matches("/uploads/\\d+\\.jpg"));
        // 重启后首页头像从后台替身取回: 显示上传的那个像素, 不是默认头像
        ImageView avatar = again.findViewById(R.id.iv_user_protrait);
        // The image loads asynchronously, so the test waits until the drawable is a bitmap whose
        // pixel (0, 0) has the expected value.
        waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getPixel(0, 0) == 0x7f00ff00);
    }
}
