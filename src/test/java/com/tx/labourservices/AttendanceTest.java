/*
 * Checks the attendance screens against seeded data whose dates are relative to today. The screens
 * are real-name details, the personal attendance calendar, the leader's overtime statistics and
 * the clock details for a day. A calendar day counts as having records when a visible marker text
 * is inside its cell. Days are picked through monthDay so the seeded offsets fall in the month on
 * screen. The tests also tap days or flip to the previous month and read the texts shown.
 */
package com.tx.labourservices;

import static com.tx.labourservices.ExamineTest.root;
import static com.tx.labourservices.ExamineTest.row;
import static com.tx.labourservices.ExamineTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.haibin.calendarview.CalendarView;
import com.tx.labourservices.mvp.module.MainActivity;
import com.tx.labourservices.mvp.module.examine.ClockDetailsActivity;
import com.tx.labourservices.mvp.module.examine.OvertimeStatisticsActivity;
import com.tx.labourservices.mvp.module.userinfo.MyAttendanceActivity;
import com.tx.labourservices.mvp.module.userinfo.RealNameInformationActivity;
import com.tx.labourservices.mvp.module.userinfo.UserInfoActivity;

import org.junit.Test;

import java.util.Calendar;

/**
 * 实名信息 (job 14), 我的考勤 (21), 加班统计 (31), 打卡详情 (32).
 */
public class AttendanceTest extends AppTestBase {

    /** 种子数据 {month-n} 的日 (本月内). */
    static int monthDay(int n) {
        // Returns the day n days before today, or n days after today if going back would leave
        // this month. On the 3rd with n = 5 it gives the 8th.
        Calendar c = Calendar.getInstance();
        int month = c.get(Calendar.MONTH);
        c.add(Calendar.DAY_OF_MONTH, -n);
        if (c.get(Calendar.MONTH) != month) {
            c.add(Calendar.DAY_OF_MONTH, 2 * n);
        }
        return c.get(Calendar.DAY_OF_MONTH);
    }

    static boolean marked(CalendarView cal, int day) {
        // Searches the day view's parent, so the whole cell is covered. A hidden marker counts as
        // unmarked.
        View mark = findByText((View) cal.getDayView(day).getParent(), "班");
        return mark != null && mark.getVisibility() == View.VISIBLE;
    }

    static MainActivity myTab(String who) {
        MainActivity main = loginAs(who);
        main.findViewById(R.id.rb_tab_my).performClick();
        return main;
    }

    @Test
    public void realNameInformation() {
        MainActivity main = myTab(WORKER);
        main.findViewById(R.id.rl_userinfo).performClick();
        UserInfoActivity info = start(UserInfoActivity.class, nextStarted(main));
        info.findViewById(R.id.rl_real_name).performClick();
        RealNameInformationActivity real = start(RealNameInformationActivity.class, nextStarted(info));
        waitFor(() -> "张三".equals(text(real, R.id.tv_name)));
        assertEquals("410105199601011234", text(real, R.id.tv_idcar));
        assertEquals("男", text(real, R.id.tv_sex));
        assertEquals("汉族", text(real, R.id.tv_race));
        assertEquals("28", text(real, R.id.tv_age));
        assertEquals("河南省郑州市金水区文化路12号", text(real, R.id.tv_address));
    }

    @Test
    public void myAttendanceMarksDaysAndShowsTappedDay() {
        MainActivity main = myTab(WORKER);
        main.findViewById(R.id.rl_punch_in_record).performClick();
        MyAttendanceActivity att = start(MyAttendanceActivity.class, nextStarted(main));
        CalendarView cal = att.findViewById(R.id.calendarView);
        // Waits until the day one back is marked and the late count reads 1, so the month's data
        // has been applied.
        waitFor(() -> marked(cal, monthDay(1)) && "1".equals(text(att, R.id.tv_late)));
        assertTrue(marked(cal, monthDay(7)));
        // monthDay(5) has no seeded record and must stay unmarked.
        assertFalse(marked(cal, monthDay(5)));
        assertEquals("1", text(att, R.id.tv_early));
        assertEquals("9.03", text(att, R.id.tv_mean_time));
        // Tapping a day fills that day's clock-in, clock-out and shift texts.
        cal.getDayView(monthDay(1)).performClick();
        assertEquals("上班 07:56:10", text(att, R.id.tv_up_clock_time));
        assertEquals("下班 17:03:22", text(att, R.id.tv_down_clock_time));
        assertEquals("规则: 08:00-17:00", text(att, R.id.tv_work_shift));
        cal.getDayView(monthDay(2)).performClick();
        assertEquals("加班时长: 1.5小时", text(att, R.id.tv_work_overtime_time));
        // 翻到上个月: 12 日的记录有标记
        findByText(cal, "<").performClick();
        // The previous month's data loads after the flip, so the test waits for its mark.
        waitFor(() -> marked(cal, 12));
        cal.getDayView(12).performClick();
        assertEquals("上班 07:57:20", text(att, R.id.tv_up_clock_time));
    }

    @Test
    public void overtimeStatisticsShowsDayProgressAndOvertime() {
        OvertimeStatisticsActivity stats = ExamineTest.openExamine(R.id.ll_overtime_statistics, OvertimeStatisticsActivity.class);
        CalendarView cal = stats.findViewById(R.id.calendarView);
        // Before any tap the count reads 1/3. Tapping the day two back must change it to 3/3.
        waitFor(() -> "1/3".equals(text(root(stats), R.id.tv_number_of_people)));
        assertTrue(marked(cal, monthDay(2)));
        assertFalse(marked(cal, monthDay(5)));
        cal.getDayView(monthDay(2)).performClick();
        assertEquals("3/3", text(root(stats), R.id.tv_number_of_people));
        View row = row(waitText(stats, "张三"));
        assertEquals("加班时长1.5 小时", text(row, R.id.tv_work_overtime_time));
        assertEquals("审核中", text(row, R.id.tv_work_overtime_state));
        // 翻到上个月: 12 日的记录有标记
        findByText(cal, "<").performClick();
        waitFor(() -> marked(cal, 12));
    }

    @Test
    public void clockDetailsListsMembersOfTheDay() {
        // Logs in as the leader, then opens the statistics screen directly instead of through the
        // examine tab.
        loginAs(LEADER);
        OvertimeStatisticsActivity stats = start(OvertimeStatisticsActivity.class);
        CalendarView cal = stats.findViewById(R.id.calendarView);
        waitFor(() -> marked(cal, monthDay(1)));
        cal.getDayView(monthDay(1)).performClick();
        // Opens clock details after the day one back has been selected on the calendar.
        root(stats).findViewById(R.id.rl_clock_details).performClick();
        ClockDetailsActivity clock = start(ClockDetailsActivity.class, nextStarted(stats));
        assertEquals("上班打卡: 07:56:10", text(row(waitText(clock, "张三")), R.id.tv_up_clock_time));
        View wang = row(waitText(clock, "王五"));
        assertEquals("下班打卡: 17:00:30", text(wang, R.id.tv_down_clock_time));
        assertEquals("加班原因: 进场钢材清点入库", text(wang, R.id.tv_content));
        // The second member's overtime for that day must show as not passed.
        assertEquals("未通过", text(wang, R.id.tv_status));
    }
}
