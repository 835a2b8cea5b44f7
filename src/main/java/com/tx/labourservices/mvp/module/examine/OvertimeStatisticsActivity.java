/*
 * Shows a team's attendance and overtime for a month: a calendar marks days that have records, and
 * a list under a header shows the selected day's arrivals and overtime entries. initData asks the
 * presenter for a time summary and for the current month's records. The presenter answers through
 * onWorkTime and onTeamWorkRecordDataList, which caches each day's record in workRecordMap keyed
 * by day number. Tapping a day reads that cache through setWorkInfo, while paging to another month
 * asks the presenter again for that month. The header row opens ClockDetailsActivity for the last
 * selected date.
 */
package com.tx.labourservices.mvp.module.examine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.tx.labourservices.R;
import com.tx.labourservices.app.App;
import com.tx.labourservices.base.BaseActivity;
import com.tx.labourservices.mvp.adapter.OvertimeStatistiAdapter;
import com.tx.labourservices.mvp.bean.TeamWorkRecordBean;
import com.tx.labourservices.mvp.bean.WorkRecordTimeBean;
import com.tx.labourservices.mvp.presenter.examine.OvertimeStatisticsPresenter;
import com.tx.labourservices.mvp.view.examine.OvertimeStatisticsView;
import com.tx.labourservices.utils.ListUtils;
import com.yechaoa.yutils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OvertimeStatisticsActivity extends BaseActivity<OvertimeStatisticsPresenter> implements OvertimeStatisticsView, CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.text_record)
    TextView textRecord;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.tv_month_day)
    TextView tvMonthDay;
    @BindView(R.id.rl_tool)
    RelativeLayout rlTool;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.tv_mean_time)
    TextView tvMeanTime;
    @BindView(R.id.tv_late)
    TextView tvLate;
    @BindView(R.id.tv_early)
    TextView tvEarly;
    /**
     * Backing list owned by the adapter; it is cleared and refilled in place so the adapter sees
     * the same list object.
     */
    List<TeamWorkRecordBean.DataBean.OvertimeDataBean> listData = new ArrayList<>();
    private View headView;
    private CalendarView mCalendarView;
    private OvertimeStatistiAdapter overtimeStatistiAdapter;
    /**
     * True until the first records response has filled the header for today.
     */
    private boolean firstLoad = true;
    /**
     * Calendar marks keyed by each Calendar's toString(), the form setSchemeDate expects.
     */
    private Map<String, Calendar> calendarMap = new HashMap<>();
    /**
     * Day records keyed by the work_date text, looked up with String.valueOf(day), so a key only
     * matches when it is the plain day number.
     */
    private Map<String, TeamWorkRecordBean.DataBean> workRecordMap = new HashMap<>();
    private QMUIProgressBar progressBar;
    private TextView mTvNumberPeople;
    private RelativeLayout mClockDetailsView;
    /**
     * Copied from the logged-in user in initData and resent with every month request.
     */
    private int is_squad;
    /**
     * Last selected date as year-month-day without zero padding, e.g. month 3 day 7 gives
     * "...-3-7"; passed on to ClockDetailsActivity.
     */
    private String date;

    @Override
    protected OvertimeStatisticsPresenter createPresenter() {
        return new OvertimeStatisticsPresenter(this);
    }


    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        overtimeStatistiAdapter = new OvertimeStatistiAdapter(listData);
        // The header holds the progress bar, arrivals count and clock-details row; it is inflated
        // without a parent and added as the adapter's header, above the overtime rows.
        headView = getLayoutInflater().inflate(R.layout.item_overtime_statistics_header, null);
        progressBar = headView.findViewById(R.id.progress_bar);
        mTvNumberPeople = headView.findViewById(R.id.tv_number_of_people);
        mClockDetailsView = headView.findViewById(R.id.rl_clock_details);
        overtimeStatistiAdapter.addHeaderView(headView);
        recyclerView.setAdapter(overtimeStatistiAdapter);
        mCalendarView = findViewById(R.id.calendarView);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        // Both labels start at the calendar's current month and day; onCalendarSelect updates the
        // day label afterwards.
        tvMonthDay.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
        textRecord.setText(mCalendarView.getCurMonth() + "月总汇");

    }

    @Override
    protected void initData() {

        // The time summary request takes no date, so it is made once and not repeated when the
        // month changes.
        presenter.getTeamWorkRecordTime();

        int year = mCalendarView.getCurYear();
        int month = mCalendarView.getCurMonth();
        int day = mCalendarView.getCurDay();
        is_squad = App.userInfoBean.getIs_squad();
        presenter.getTeamWorkRecord(year, month, is_squad);
        // Seeds date with today so the clock-details row works before any day is tapped.
        date = year + "-" + month + "-" + day;
    }

    @Override
    protected void initListener() {
        super.initListener();
        mClockDetailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes whichever date onCalendarSelect stored last.
                startActivity(new Intent(OvertimeStatisticsActivity.this, ClockDetailsActivity.class).putExtra("date", date));
            }
        });
    }

    @Override
    public void onTeamWorkRecordDataList(TeamWorkRecordBean bean) {
        // Marks are built with the shown (selected) year and month, the month that was asked for.
        int year = mCalendarView.getSelectedCalendar().getYear();
        int month = mCalendarView.getSelectedCalendar().getMonth();
        try {
            // Both maps are emptied first so marks and records from a previously shown month do
            // not carry over.
            workRecordMap.clear();
            calendarMap.clear();
            for (TeamWorkRecordBean.DataBean dataBean : bean.getData()) {
                // setSchemeDate matches days by the Calendar's toString() key. Integer.parseInt
                // throws on a non-numeric work_date.
                calendarMap.put(getSchemeCalendar(year, month, Integer.parseInt(dataBean.getWork_date()), "班").toString(), getSchemeCalendar(year, month, Integer.parseInt(dataBean.getWork_date()), "班"));
                workRecordMap.put(dataBean.getWork_date(), dataBean);
            }
            mCalendarView.setSchemeDate(calendarMap);
            // Only the first response fills the header, for today; after that the header changes
            // only when a day is tapped.
            if (firstLoad) {
                setWorkInfo(mCalendarView.getCurDay());
                firstLoad = false;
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
    public void onToast(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Builds one calendar mark: the given day labelled with text in an opaque blue (alpha FF).
     */
    private Calendar getSchemeCalendar(int year, int month, int day, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        int color = 0xFF30A5FF;
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    public void onYearChange(int year) {
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // The label and stored date follow every selection, including selections moved by paging
        // months.
        date = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
        tvMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        // isClick is true when the user tapped a day, so the cached month data is enough;
        // otherwise the selection moved to another month and that month's records are fetched,
        // which replace the marks and cache.
        if (isClick) {
            setWorkInfo(calendar.getDay());
        } else {
            presenter.getTeamWorkRecord(calendar.getYear(), calendar.getMonth(), is_squad);
        }
    }

    private void setWorkInfo(int day) {
        // Day 5 looks up key "5"; a day with no record takes the reset branch below.
        TeamWorkRecordBean.DataBean dataBean = workRecordMap.get(String.valueOf(day));
        if (dataBean != null) {
            // The bar's maximum is the expected headcount and its progress the arrivals, e.g. 8 of
            // 10 also shows "8/10".
            progressBar.setMaxValue(dataBean.getShould_num());
            progressBar.setProgress(dataBean.getArrived_num());
            mTvNumberPeople.setText(dataBean.getArrived_num() + "/" + dataBean.getShould_num());
            // Cleared before refilling so a day with no overtime entries shows an empty list
            // rather than the previous day's rows.
            listData.clear();
            overtimeStatistiAdapter.notifyDataSetChanged();
            if (!ListUtils.isEmpty(dataBean.getOvertime_data())) {
                listData.addAll(dataBean.getOvertime_data());
                overtimeStatistiAdapter.notifyDataSetChanged();
            }
        } else {
            // With no record the list, bar and count are all reset so no earlier day's figures
            // stay on screen.
            listData.clear();
            overtimeStatistiAdapter.notifyDataSetChanged();
            progressBar.setMaxValue(0);
            progressBar.setProgress(0);
            mTvNumberPeople.setText("");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_overtime_statistics;
    }

}
