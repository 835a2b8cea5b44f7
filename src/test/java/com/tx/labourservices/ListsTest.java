/*
 * Tests the lists opened from the My page: work experience paging, overtime records and their
 * state filter, the empty view, training courses with a completed-courses header, reading a
 * message, and contracts. open follows a click by starting the activity named in the intent it
 * started, so tests chain screens without naming each class. col reads one text per laid-out row,
 * and page reads the screen's currentPage field by reflection.
 */
package com.tx.labourservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tx.labourservices.mvp.module.MainActivity;
import com.tx.labourservices.mvp.module.userinfo.WorkOvertimeRecordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的页面进入的列表: 工作经历 (18), 加班记录 (22), 培训课程 (23), 消息中心 (24), 合同 (25); 分页与空列表.
 */
public class ListsTest extends AppTestBase {

    /** 点击 from 上的控件, 打开它启动的界面. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        Intent next = nextStarted(from);
        // The class named in the intent's component is loaded by name and started with that
        // intent. The cast to Class<T> is unchecked, so a mismatch with the caller's type fails
        // only where the result is assigned.
        return start((Class<T>) Class.forName(next.getComponent().getClassName()), next);
    }

    /** 以员工登录, 在我的页面点开一行. */
    static <T extends Activity> T openFromMy(int row) throws Exception {
        MainActivity main = loginAs(WORKER);
        main.findViewById(R.id.rb_tab_my).performClick();
        return open(main, row);
    }

    /** 列表各行中某控件的文字. */
    static List<String> col(View list, int id) {
        List<String> out = new ArrayList<>();
        // Only direct children are read, which for a RecyclerView are the rows laid out now, not
        // every adapter item. Rows where the id is missing or is not a TextView are skipped, so
        // the result can be shorter than the row count.
        ViewGroup rows = (ViewGroup) list;
        for (int k = 0; k < rows.getChildCount(); k++) {
            View v = rows.getChildAt(k).findViewById(id);
            if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    /** 界面已请求到第几页. */
    static int page(Activity a) throws Exception {
        // getDeclaredField looks only in the activity's own class, not its superclasses. The field
        // must be declared there as an int, or the lookup or getInt throws.
        java.lang.reflect.Field f = a.getClass().getDeclaredField("currentPage");
        f.setAccessible(true);
        return f.getInt(a);
    }

    @Test
    public void workExperienceListsProjectsAndStopsAfterLastPage() throws Exception {
        Activity a = openFromMy(R.id.rl_work_experience);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // 第 1 页 2 行; 绑定最后一行时请求第 2 页, 为空则不再加载
        waitFor(() -> page(a) == 2 && !((BaseQuickAdapter<?, ?>) rv.getAdapter()).isLoading());
        waitFor(() -> col(rv, R.id.tv_project_name).size() == 2);
        assertEquals(Arrays.asList("滨江花园二期主体施工", "城西商业综合体装修"), col(rv, R.id.tv_project_name));
        assertTrue(col(rv, R.id.tv_work_time).get(0).endsWith(" - 至今"));
        // Fifteen rounds of idling with 20 ms sleeps give about 300 ms for any further load to
        // start. Finding page 2 and 2 items afterwards shows that loading stopped after the empty
        // page.
        for (int k = 0; k < 15; k++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(2, page(a));
        assertEquals(2, rv.getAdapter().getItemCount());
    }

    @Test
    public void overtimeRecordsFilterByState() throws Exception {
        Activity a = open(openFromMy(R.id.rl_punch_in_record), R.id.tv_work_overtime_record);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        waitFor(() -> col(rv, R.id.tv_stutas).size() == 2);
        assertEquals(Arrays.asList("审核中", "已通过"), col(rv, R.id.tv_stutas));
        assertEquals("时长: 2.5 小时", col(rv, R.id.tv_time).get(1));
        a.findViewById(R.id.rl_state).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 0);
        waitFor(() -> col(rv, R.id.tv_stutas).size() == 1);
        assertEquals(Arrays.asList("已通过"), col(rv, R.id.tv_stutas));
        assertEquals("已通过", text(a, R.id.tv_state));
    }

    @Test
    public void emptyOvertimeRecordsShowEmptyView() {
        // The leader account has no overtime records, so this screen shows only its empty view.
        loginAs(LEADER);
        WorkOvertimeRecordActivity a = start(WorkOvertimeRecordActivity.class);
        waitFor(() -> findByText(a.findViewById(R.id.recyclerView), "暂无数据") != null);
    }

    @Test
    public void trainingCoursesAndCompletedHeader() throws Exception {
        Activity a = openFromMy(R.id.rl_training_course);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Waits for two entries in the completed-courses list and for more than one child in the
        // main list, that is, the header plus at least one course row.
        waitFor(() -> col(a.findViewById(R.id.rv_complete), R.id.tv_name).size() == 2 && rv.getChildCount() > 1);
        assertEquals("已完成培训 2 项", text(a, R.id.tv_complete_count));
        assertEquals(Arrays.asList("安全生产基础", "高处作业规范"), col(a.findViewById(R.id.rv_complete), R.id.tv_name));
        assertTrue(col(a.findViewById(R.id.rv_complete), R.id.tv_time).get(0).matches("\\d{4}-\\d{2}-\\d{2} 09:00:00"));
        // 全部课程在头部之下, 滚到最后一门
        rv.scrollToPosition(4);
        waitFor(() -> findByText(rv, "消防器材使用") != null);
        assertNotNull(findByText(rv, "培训状态: 未培训"));
    }

    @Test
    public void readingMessageLowersUnreadCount() throws Exception {
        MainActivity main = loginAs(WORKER);
        main.findViewById(R.id.rb_tab_my).performClick();
        waitFor(() -> "2".equals(text(main, R.id.tv_message_count)));
        Activity a = open(main, R.id.rl_message_center);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        waitFor(() -> col(rv, R.id.tv_title).size() == 3);
        assertEquals(Arrays.asList("加班审批结果", "工资发放通知", "合同签订提醒"), col(rv, R.id.tv_title));
        // Clicking the first message opens a dialog with its full text; this is the read that
        // should lower the unread count.
        rv.getChildAt(0).performClick();
        assertNotNull(findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您的加班申请《钢筋验收整改》已通过。"));
        // 回到我的页面, 未读数减一
        waitFor(() -> {
            main.findViewById(R.id.rb_tab_homepage).performClick();
            main.findViewById(R.id.rb_tab_my).performClick();
            return "1".equals(text(main, R.id.tv_message_count));
        });
    }

    @Test
    public void contractsList() throws Exception {
        Activity a = openFromMy(R.id.rl_contract);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        waitFor(() -> col(rv, R.id.tv_name).size() == 2);
        assertEquals(Arrays.asList("滨江花园二期劳务合同", "城西商业综合体劳务合同"), col(rv, R.id.tv_name));
        assertEquals(Arrays.asList("合同状态: 进行中", "合同状态: 已结束"), col(rv, R.id.tv_status));
    }
}
