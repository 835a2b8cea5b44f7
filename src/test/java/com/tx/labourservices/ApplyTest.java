/*
 * Covers the overtime application and the borrowed-items screens through the UI against the seeded
 * backend. The photo test adds and removes photos through faked picker results. It has one
 * submission refused for its time order before a valid one, then checks the record list. The rule
 * test checks both time rejections. The borrowing test returns an item and applies for a new one.
 * It then checks both appear on the returned-items tab, before and after a pull to refresh.
 */
package com.tx.labourservices;

import static com.tx.labourservices.ListsTest.col;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tx.labourservices.base.ApiRetrofit;
import com.tx.labourservices.mvp.module.MainActivity;
import com.tx.labourservices.mvp.module.userinfo.BorrowSomethingActivity;
import com.tx.labourservices.mvp.module.userinfo.WorkOvertimeRecordActivity;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 加班申请 (job 10) 与其时间规则, 借用物品: 归还, 申请, 已还物品 (job 26).
 */
public class ApplyTest extends AppTestBase {

    /**
     * Base64 image bytes, written to a file that serves as the picker result.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC";

    /** 员工登录, 项目到达后点首页的加班申请. */
    private static Activity openApplication() throws Exception {
        MainActivity main = loginAs(WORKER);
        waitFor(() -> text(main, R.id.tv_project_name).length() > 0);
        return ListsTest.open(main, R.id.button_overtime_application);
    }

    /**
     * Writes the times as plain yyyy-MM-dd HH:mm text, without going through any date picker.
     */
    private static void fill(Activity a, String start, String end) {
        ((EditText) a.findViewById(R.id.et_title)).setText("楼板养护");
        ((TextView) a.findViewById(R.id.tv_start_time)).setText(start);
        ((TextView) a.findViewById(R.id.tv_end_time)).setText(end);
        ((EditText) a.findViewById(R.id.et_reason)).setText("顶板浇筑后需连续养护");
    }

    private static void pickPhoto(Activity a, File file) {
        a.findViewById(R.id.tv_add_photo).performClick();
        // Idles before reading the next started activity so the click's posted work has run. Idles
        // again after the result so its handling completes.
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void applyForOvertimeWithPhotoShowsInRecords() throws Exception {
        Activity a = openApplication();
        assertEquals("滨江花园二期主体施工", text(a, R.id.tv_project_name));
        fill(a, "2025-03-10 18:00", "2025-03-10 20:30");
        File png = new File(a.getCacheDir(), "p.png");
        Files.write(png.toPath(), Base64.getDecoder().decode(PNG));
        pickPhoto(a, png);
        pickPhoto(a, png);
        RecyclerView photos = a.findViewById(R.id.recyclerView);
        // Two picks give two photo rows; deleting the second leaves one.
        waitFor(() -> photos.getChildCount() == 2);
        photos.getChildAt(1).findViewById(R.id.iv_delete).performClick();
        waitFor(() -> photos.getChildCount() == 1);
        // 别人的上传不算进来; 时间有误被拒后重交, 照片只算一次
        ApiRetrofit.getInstance().getApiService().uploadIdCrad("YOUR_ACCESS_TOKEN", MultipartBody.Part.createFormData("file",
                "x.png", RequestBody.create(MediaType.parse("image/png"), png))).blockingFirst();
        // Swapped times are refused, and the form stays open for the corrected submission.
        fill(a, "2025-03-10 20:30", "2025-03-10 18:00");
        a.findViewById(R.id.button_submit).performClick();
        AccountTest.toast("结束时间不能小于开始时间");
        fill(a, "2025-03-10 18:00", "2025-03-10 20:30");
        a.findViewById(R.id.button_submit).performClick();
        AccountTest.toast("申请成功,等待审核");
        assertTrue(a.isFinishing());

        RecyclerView rv = start(WorkOvertimeRecordActivity.class).findViewById(R.id.recyclerView);
        waitFor(() -> col(rv, R.id.tv_time).size() > 1);
        // 18:00 to 20:30 is 2.5 hours. This application must be the first row.
        assertEquals("时长: 2.5 小时", col(rv, R.id.tv_time).get(0));
        assertEquals("审核中", col(rv, R.id.tv_stutas).get(0));
        // The row's image view has one child per stored photo, so 1 means a single photo was kept.
        assertEquals(1, ((ViewGroup) rv.getChildAt(0).findViewById(R.id.multi_image)).getChildCount());
    }

    @Test
    public void overtimeTimeRules() throws Exception {
        Activity a = openApplication();
        // End before start is refused first. Equal times then hit the zero-duration rule.
        fill(a, "2025-03-10 20:00", "2025-03-10 18:00");
        a.findViewById(R.id.button_submit).performClick();
        assertEquals("结束时间不能小于开始时间", waitToast());
        fill(a, "2025-03-10 18:00", "2025-03-10 18:00");
        a.findViewById(R.id.button_submit).performClick();
        assertEquals("加班时长不能为零", waitToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void returnBorrowedThingAndApplyForGoods() throws Exception {
        BorrowSomethingActivity b = ListsTest.openFromMy(R.id.rl_borrow_something);
        RecyclerView rv = b.findViewById(R.id.rv_borrowing);
        // The worker's seed data must hold exactly one borrowed item.
        waitFor(() -> col(rv, R.id.tv_content).size() == 1);
        assertEquals("安全帽 1 顶", col(rv, R.id.tv_content).get(0));
        rv.getChildAt(0).findViewById(R.id.button_return).performClick();
        assertEquals("已提交归还申请", waitToast());
        // After the return request the borrowing list reloads empty.
        waitFor(() -> findByText(rv, "暂无数据") != null);

        Activity apply = ListsTest.open(b, R.id.tv_apply);
        ((EditText) apply.findViewById(R.id.et_content)).setText("梯子 1 把");
        apply.findViewById(R.id.button_submit).performClick();
        waitFor(apply::isFinishing);

        // 再次打开, "已还物品" 页列出归还中的安全帽与新申请
        BorrowSomethingActivity again = start(BorrowSomethingActivity.class);
        ((TabLayout) again.findViewById(R.id.table_layout)).getTabAt(1).select();
        // Scoped to fl_return_things, so the list inside that tab's container is found.
        View list = again.findViewById(R.id.fl_return_things).findViewById(R.id.recyclerView);
        waitFor(() -> col(list, R.id.tv_content).size() > 2);
        // pullToRefresh asserts that the adapter was told of the cleared data. The wait after it
        // checks that the list fills again.
        pullToRefresh(again.getSupportFragmentManager().findFragmentById(R.id.fl_return_things));
        waitFor(() -> col(list, R.id.tv_content).size() > 2);
        List<String> names = col(list, R.id.tv_content), states = col(list, R.id.tv_status);
        // Rows are matched by name rather than position, so the order of the two items does not
        // matter.
        assertEquals("借用审核中", states.get(names.indexOf("梯子 1 把")));
        assertEquals("归还审核中", states.get(names.indexOf("安全帽 1 顶")));
    }
}
