/*
 * Shows the user's attendance for one month on a calendar and the record of the chosen day.
 * initData asks the presenter for the shift times (onWorkTime) and for the current month's work
 * records. onWorkRecordSuccess puts a "班" mark on each worked day and keeps the records in
 * workRecordList. onCalendarSelect then either looks a clicked day up in that list or, for a
 * selection not made by a click, requests the selected month again. The day's details are filled
 * in by setWorkInformation. The showSelectedDay flag, the record list and mYear are shared between
 * these callbacks.
 */
package com.tx.labourservices.mvp.module.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.tx.labourservices.R;
import com.tx.labourservices.base.BaseActivity;
import com.tx.labourservices.mvp.bean.WorkRecordBean;
import com.tx.labourservices.mvp.bean.WorkRecordTimeBean;
import com.tx.labourservices.mvp.presenter.user.MyAttendancePresenter;
import com.tx.labourservices.mvp.view.user.MyAttendanceView;
import com.yechaoa.yutils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的考勤界面
 */
public class MyAttendanceActivity extends BaseActivity<MyAttendancePresenter> implements MyAttendanceView, CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_work_overtime_record)
    TextView tvWorkOvertimeRecord;
    @BindView(R.id.tv_mean_time)
    TextView tvMeanTime;
    @BindView(R.id.tv_late)
    TextView tvLate;
    @BindView(R.id.tv_early)
    TextView tvEarly;
    @BindView(R.id.title_month)
    TextView tvTitleMonth;
    @BindView(R.id.tv_work_shift)
    TextView tvWorkShift;
    @BindView(R.id.tv_up_clock_time)
    TextView tvUpClockTime;
    @BindView(R.id.tv_down_clock_time)
    TextView tvDownClockTime;
    @BindView(R.id.tv_work_overtime_state)
    TextView tvWorkOvertimeState;
    @BindView(R.id.tv_work_overtime_time)
    TextView tvWorkOvertimeTime;
    @BindView(R.id.rl_work_overtime)
    RelativeLayout rlWorkOvertime;

    /**
     * Holds the day marks, keyed by each mark's toString(). It is rebuilt from scratch on every
     * month load.
     */
    private Map<String, Calendar> calendarMap = new HashMap<>();
    /**
     * These views are looked up with findViewById in initView, not bound by ButterKnife.
     */
    CalendarView mCalendarView;
    CalendarLayout mCalendarLayout;
    /**
     * The year of the last selected day. A second tap on the month label opens the year picker at
     * this year.
     */
    private int mYear;
    /**
     * The records of the last loaded month only. Clicks on days are matched against this list.
     */
    private List<WorkRecordBean.DataBean> workRecordList = new ArrayList<>();
    TextView mTextMonthDay;
    RelativeLayout mRelativeTool;
    /**
     * While `showSelectedDay` is true, each month load tries to show the selected day's record
     * (today's on the first load). It turns false only when a load finds no record for that day.
     */
    private boolean showSelectedDay = true;

    @Override
    protected MyAttendancePresenter createPresenter() {
        return new MyAttendancePresenter(this);
    }


    @Override
    protected void initView() {
        //底部推拉条日历
        mTextMonthDay = findViewById(R.id.tv_month_day);
        mRelativeTool = findViewById(R.id.rl_tool);
        mCalendarView = findViewById(R.id.calendarView);
        // A first tap expands a collapsed calendar. A tap on an expanded calendar opens the year
        // picker. mCalendarLayout is read when the tap happens, so it being assigned after this
        // listener is fine.
        mTextMonthDay.setOnClickListener(v -> {
            if (!mCalendarLayout.isExpand()) {
                mCalendarLayout.expand();
                return;
            }
            mCalendarView.showYearSelectLayout(mYear);
            mTextMonthDay.setText(String.valueOf(mYear));
        });
        mCalendarLayout = findViewById(R.id.calendarLayout);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        mYear = mCalendarView.getCurYear();
        // Gives a label such as "3月15日" for the 15th of March.
        mTextMonthDay.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
        tvTitleMonth.setText(mCalendarView.getCurMonth() + "月总汇");
    }

    @Override
    protected void initData() {
        // Uses the current year and month and needs mCalendarView, so initView must already have
        // run.
        int year = mCalendarView.getCurYear();
        int month = mCalendarView.getCurMonth();
        //获取上下班时间
        presenter.getWorkRecordTime();
        //获取上下班数据
        presenter.getWorkRecord(year, month);
    }

    @Override
    public void onWorkRecordSuccess(WorkRecordBean data) {
        // Marks are built with the shown (selected) year and month. work_date supplies only the
        // day of the month, e.g. "5" marks the 5th.
        int year = mCalendarView.getSelectedCalendar().getYear();
        int month = mCalendarView.getSelectedCalendar().getMonth();
        // Any exception here, such as null data, shows the toast. A failure partway leaves the map
        // half filled and setSchemeDate not called.
        try {
            workRecordList.clear();
            calendarMap.clear();
            List<WorkRecordBean.DataBean> collections = data.getData();
            for (WorkRecordBean.DataBean bean : collections) {
                // Integer.parseInt throws on a non-numeric work_date, which ends in the catch
                // below. Two records for the same day produce the same key and keep one mark.
                calendarMap.put(getSchemeCalendar(year, month, Integer.parseInt(bean.getWork_date()), "班").toString(),
                        getSchemeCalendar(year, month, Integer.parseInt(bean.getWork_date()), "班"));
            }
            workRecordList.addAll(collections);
            mCalendarView.setSchemeDate(calendarMap);
            // Records are matched to the selected day of the loaded month by day of the month.
            if (showSelectedDay) {
                for (int i = 0; i < workRecordList.size(); i++) {
                    // work_date must equal the day number as text: "5" matches the 5th, but "05"
                    // does not match, even though parseInt above still marks the 5th.
                    if (workRecordList.get(i).getWork_date().equals(String.valueOf(mCalendarView.getSelectedCalendar().getDay()))) {
                        WorkRecordBean.DataBean bean = workRecordList.get(i);
                        // The overtime row is hidden first. setWorkInformation shows it again only
                        // for a nonzero overtime duration.
                        rlWorkOvertime.setVisibility(View.GONE);
                        setWorkInformation(bean);
                        return;
                    }
                }
                // No record that day: the clock times are blanked, the overtime row is hidden, and
                // later loads stop looking for the day.
                rlWorkOvertime.setVisibility(View.GONE);
                tvUpClockTime.setText("");
                tvDownClockTime.setText("");
                showSelectedDay = false;
            }
        } catch (Exception e) {
            ToastUtil.showToast("系统错误,请联系管理员");
            e.printStackTrace();
        }
    }

    @Override
    public void onWorkTime(WorkRecordTimeBean bean) {
        tvMeanTime.setText(bean.getMean());
        tvLate.setText(bean.getLate());
        tvEarly.setText(bean.getEarly());
    }


    @Override
    public void onToast(String toast) {
        ToastUtil.showToast(toast);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_attendance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // MyAttendanceActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_work_overtime_record})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            //加班记录
            case R.id.tv_work_overtime_record:
                startActivity(new Intent(this, WorkOvertimeRecordActivity.class));
                break;
            default:
                break;
        }

    }

    /**
     * Builds one mark for the given date, drawn in a fixed opaque ARGB colour with the given text.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(0xff30a5ff);
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        mTextMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        mYear = calendar.getYear();
        if (isClick) {
            // The clicked day is looked up only in the records already loaded; there is no new
            // request. With no match, the clock texts are blanked and the overtime row is hidden.
            for (int i = 0; i < workRecordList.size(); i++) {
                if (workRecordList.get(i).getWork_date().equals(String.valueOf(calendar.getDay()))) {
                    WorkRecordBean.DataBean bean = workRecordList.get(i);
                    rlWorkOvertime.setVisibility(View.GONE);
                    setWorkInformation(bean);
                    return;
                }
            }
            rlWorkOvertime.setVisibility(View.GONE);
            tvUpClockTime.setText("");
            tvDownClockTime.setText("");
        } else {
            //获取上下班数据
            presenter.getWorkRecord(calendar.getYear(), calendar.getMonth());
        }
    }

    /**
     * Fills the shift rule, the clock-in and clock-out texts and the overtime row from one record.
     * An exception, such as a null time, is only logged, and the views keep whatever was set
     * before it.
     */
    private void setWorkInformation(WorkRecordBean.DataBean bean) {
        try {
            tvWorkShift.setText("规则: " + bean.getUp_class() + "-" + bean.getDown_class());
            // An up_time or down_time of "0" shows the label with no time after it.
            if (bean.getUp_time().equals("0")) {
                tvUpClockTime.setText("上班" + " ");
            } else {
                tvUpClockTime.setText("上班 " + bean.getUp_time());
            }
            if (bean.getDown_time().equals("0")) {
                tvDownClockTime.setText("下班" + " ");
            } else {
                tvDownClockTime.setText("下班 " + bean.getDown_time());
            }
            List<WorkRecordBean.DataBean.OvertimeDataBean> overtimeData = bean.getOvertime_data();
            if (overtimeData != null) {
                if (overtimeData.size() != 0) {

                    // Only the first overtime entry of the day is shown. With a null or empty list
                    // the row stays as the caller left it.
                    WorkRecordBean.DataBean.OvertimeDataBean overtimeDataBean = bean.getOvertime_data().get(0);

                    if (!overtimeDataBean.getOvertime_duration().equals("0")) {
                        rlWorkOvertime.setVisibility(View.VISIBLE);
                        tvWorkOvertimeTime.setText("加班时长: " + overtimeDataBean.getOvertime_duration() + "小时");
                        // Status 0, 1 and 2 have texts. Any other value leaves the previous status
                        // text in place.
                        switch (overtimeDataBean.getOver_status()) {
                            //未通过
                            case 0:
                                tvWorkOvertimeState.setText("未通过");
                                break;
                            //已通过
                            case 1:
                                tvWorkOvertimeState.setText("审批通过");
                                break;
                            //审批中
                            case 2:
                                tvWorkOvertimeState.setText("审批中");
                                break;
                            default:
                                break;
                        }
                    } else {
                        rlWorkOvertime.setVisibility(View.GONE);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onYearChange(int year) {
        mTextMonthDay.setText(String.valueOf(year));
    }
}
