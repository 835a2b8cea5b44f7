/*
 * Robolectric tests for the review screens that a team leader opens from the examine tab. They
 * cover the pending counts and the tab dot, approving and refusing goods rows, refreshing the
 * salary and goods pending lists, the refusal shown to a worker, editing salary detail rows, and
 * approving overtime with a note. The static helpers are shared by the tests: root and waitText
 * find a text on screen, row climbs to the list item that holds a view, openExamine enters one
 * examine entry as the leader, and clickBeforeAnswers and toastAfter drive buttons. Each later
 * screen is started from the intent the previous screen started, so it gets the extras the app
 * passes.
 */
package com.tx.labourservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.tx.labourservices.mvp.module.MainActivity;
import com.tx.labourservices.mvp.module.examine.GoodsExamineActivity;
import com.tx.labourservices.mvp.module.examine.OvertimeApprovalActivity;
import com.tx.labourservices.mvp.module.examine.OvertimeDetailsActivity;
import com.tx.labourservices.mvp.module.examine.SalaryApprovalActivity;
import com.tx.labourservices.mvp.module.examine.SalaryDetailsActivity;
import com.tx.labourservices.mvp.module.examine.SalaryPendingFragment;
import com.tx.labourservices.mvp.module.examine.WaitingForProcessingFragment;
import com.tx.labourservices.view.AppRadioButton;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * 审核页 (job 27), 物品审核 (28), 工资审批 (29), 加班审批 (30).
 */
public class ExamineTest extends AppTestBase {

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** 等到界面上出现该文字, 返回显示它的控件. */
    static View waitText(Activity a, String text) {
        // The one-slot array lets the lambda given to waitFor keep the view it found, because a
        // lambda can only capture effectively final locals.
        View[] v = new View[1];
        waitFor(() -> (v[0] = findByText(root(a), text)) != null);
        return v[0];
    }

    /** 控件所在的列表行. */
    static View row(View v) {
        // v must lie inside a RecyclerView, otherwise the walk runs past the top of the view tree
        // and throws; the view returned is the direct child of the RecyclerView, that is, the row
        // item.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** 依次点击, 不处理主线程消息, 让每个应答都在下一次点击之后才被处理. */
    static void clickBeforeAnswers(View... buttons) throws InterruptedException {
        for (View b : buttons) {
            b.performClick();
            // Thread.sleep only blocks the test thread and runs no queued main-thread work, so
            // with two buttons both clicks are made before the reply to the first is handled.
            Thread.sleep(500);
        }
    }

    static String toastAfter(View button) {
        // Clearing the recorded toasts first means waitToast can only return a toast raised by
        // this click, not one left over from an earlier step.
        ShadowToast.reset();
        button.performClick();
        return waitToast();
    }

    /** 班组长登录, 进审核页, 点开一项. */
    static <T extends Activity> T openExamine(int item, Class<T> cls) {
        MainActivity main = loginAs(LEADER);
        main.findViewById(R.id.rb_tab_examine).performClick();
        main.findViewById(item).performClick();
        // The examine activity is started with the intent that the item click produced.
        return start(cls, nextStarted(main));
    }

    @Test
    public void examineTabShowsPendingCountsAndDot() {
        MainActivity main = loginAs(LEADER);
        main.findViewById(R.id.rb_tab_examine).performClick();
        // The goods count is waited for because it arrives with the loaded data; once it reads 2,
        // the salary and overtime counts of 1 are read directly.
        waitFor(() -> "2".equals(text(main, R.id.tv_jieyong)));
        assertEquals("1", text(main, R.id.tv_gongzi));
        assertEquals("1", text(main, R.id.tv_jiaban));
        assertTrue(main.findViewById(R.id.tv_jiaban).isShown());
        assertTrue(((AppRadioButton) main.findViewById(R.id.rb_tab_examine)).isShowSmallDot());
        // 物品全部处理后, 工资和加班仍待审, 红点不灭
        main.findViewById(R.id.ll_goods_examine).performClick();
        GoodsExamineActivity goods = start(GoodsExamineActivity.class, nextStarted(main));
        // toastAfter waits for each toast, so the reply to the first row has been handled before
        // the second row is touched.
        toastAfter(row(waitText(goods, "电钻 1 台")).findViewById(R.id.button_adopt));
        toastAfter(row(waitText(goods, "反光背心 1 件")).findViewById(R.id.button_refuse));
        // Leaving the examine tab and coming back makes the examine page show its counts again, so
        // the hidden goods counter reflects the two handled rows.
        main.findViewById(R.id.rb_tab_homepage).performClick();
        main.findViewById(R.id.rb_tab_examine).performClick();
        waitFor(() -> main.findViewById(R.id.tv_jieyong).getVisibility() == View.GONE);
        assertTrue(((AppRadioButton) main.findViewById(R.id.rb_tab_examine)).isShowSmallDot());
    }

    @Test
    public void goodsApproveAndRefuseChangeTheirRows() throws Exception {
        GoodsExamineActivity goods = openExamine(R.id.ll_goods_examine, GoodsExamineActivity.class);
        View drill = row(waitText(goods, "电钻 1 台"));
        View vest = row(waitText(goods, "反光背心 1 件"));
        assertEquals("归还审核中", text(drill, R.id.tv_status));
        // The second row is refused before the first is approved, and both clicks go out before
        // either answer is handled, so the list has to drop the right rows even when replies
        // arrive late.
        clickBeforeAnswers(vest.findViewById(R.id.button_refuse), drill.findViewById(R.id.button_adopt));
        WaitingForProcessingFragment pending =
                (WaitingForProcessingFragment) goods.getSupportFragmentManager().getFragments().get(0);
        // Fragment 0 must be the pending tab with type 1, so the empty-view check below is made on
        // that tab and not on another one.
        assertEquals(1, pending.type);
        waitFor(() -> findByText(pending.getView(), "暂无数据") != null);

        // A fresh activity loads the rows again, so the new statuses show that each action was
        // kept and not only removed from the pending list.
        GoodsExamineActivity again = start(GoodsExamineActivity.class);
        assertEquals("已归还", text(row(waitText(again, "电钻 1 台")), R.id.tv_status));
        assertEquals("未通过", text(row(waitText(again, "反光背心 1 件")), R.id.tv_status));
    }

    /** 还活着、栈中有 cls 代码的线程数. */
    static long threadsIn(Class<?> cls) {
        // Counts threads whose stack has a frame from cls or from its nested and anonymous
        // classes, because their names start with the outer class name. Any other class whose name
        // merely begins with the same text is counted too.
        return Thread.getAllStackTraces().values().stream()
                .filter(stack -> Arrays.stream(stack).anyMatch(f -> f.getClassName().startsWith(cls.getName()))).count();
    }

    @Test
    public void pendingListsRefreshAndEndTheirLoadingThreads() throws Exception {
        SalaryApprovalActivity salary = openExamine(R.id.ll_salary, SalaryApprovalActivity.class);
        waitText(salary, "钢筋一班 本月上半月工资");
        // Fragment 0 is the pending list on each screen; the same title is waited for again after
        // the pull, so the refreshed list is on screen before going on.
        pullToRefresh(salary.getSupportFragmentManager().getFragments().get(0));
        waitText(salary, "钢筋一班 本月上半月工资");
        GoodsExamineActivity goods = start(GoodsExamineActivity.class);
        waitText(goods, "电钻 1 台");
        pullToRefresh(goods.getSupportFragmentManager().getFragments().get(0));
        waitText(goods, "电钻 1 台");
        // 首次加载在自己的线程中发出请求, 之后线程结束
        waitFor(() -> threadsIn(SalaryPendingFragment.class) + threadsIn(WaitingForProcessingFragment.class) == 0);
    }

    @Test
    public void workerIsRefused() {
        loginAs(WORKER);
        start(GoodsExamineActivity.class);
        waitFor(() -> ShadowToast.shownToastCount() == 2); // 两个标签各被拒绝一次
        assertEquals("无权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "h1500dp") // 两行明细同时在屏
    public void salaryRowEditLeavesPendingAndIsKept() throws Exception {
        SalaryApprovalActivity approval = openExamine(R.id.ll_salary, SalaryApprovalActivity.class);
        assertEquals("班组人数: 2 人", text(row(waitText(approval, "钢筋一班 本月上半月工资")), R.id.tv_number_people));
        row(waitText(approval, "钢筋一班 本月上半月工资")).performClick();
        SalaryDetailsActivity details = start(SalaryDetailsActivity.class, nextStarted(approval));
        View zhang = row(waitText(details, "张三"));
        View wang = row(waitText(details, "王五"));
        ((EditText) zhang.findViewById(R.id.et_actual_money)).setText("2400.00");
        ((EditText) zhang.findViewById(R.id.et_remark)).setText("迟到两次");
        // 两行先后提交, 第一个应答到达前已点第二行
        clickBeforeAnswers(zhang.findViewById(R.id.button_changer), wang.findViewById(R.id.button_changer));
        // Each row that is submitted leaves the pending details list, so the screen is done only
        // when both names are gone.
        waitFor(() -> findByText(root(details), "张三") == null && findByText(root(details), "王五") == null);

        // 全部改完, 批次转入已处理, 保存的数值可见
        SalaryApprovalActivity done = start(SalaryApprovalActivity.class);
        row(waitText(done, "钢筋一班 本月上半月工资")).performClick();
        SalaryDetailsActivity kept = start(SalaryDetailsActivity.class, nextStarted(done));
        View row = row(waitText(kept, "张三"));
        assertEquals("2400.00", text(row, R.id.et_actual_money));
        assertEquals("迟到两次", text(row, R.id.et_remark));
        // A hidden change button marks the row as no longer editable, which is what the move of
        // the batch out of pending means for its rows.
        assertEquals(View.GONE, row.findViewById(R.id.button_changer).getVisibility());
    }

    @Test
    public void overtimeApproveWithNoteReloadsList() {
        OvertimeApprovalActivity list = openExamine(R.id.ll_overtime, OvertimeApprovalActivity.class);
        View row = row(waitText(list, "加班时长: 1.5 小时"));
        assertEquals("张三", text(row, R.id.tv_name));
        row.performClick();
        // The intent is kept because receiveResult below must be given the same intent to route
        // the result back to the list.
        Intent intent = nextStarted(list);
        OvertimeDetailsActivity details = start(OvertimeDetailsActivity.class, intent);
        assertEquals("张三  混凝土浇筑收尾", text(details, R.id.tv_name));
        assertEquals("审核中", text(details, R.id.tv_status));
        ((EditText) details.findViewById(R.id.et_remarks)).setText("同意加班");
        assertEquals("已通过", toastAfter(details.findViewById(R.id.button_confirm)));
        assertTrue(details.isFinishing());
        // Robolectric does not pass the finished activity's result back by itself, so the test
        // delivers RESULT_OK, which should make the list reload and show its empty view.
        shadowOf(list).receiveResult(intent, Activity.RESULT_OK, null);
        waitText(list, "暂无数据");
        assertNull(findByText(root(list), "张三"));
    }
}
