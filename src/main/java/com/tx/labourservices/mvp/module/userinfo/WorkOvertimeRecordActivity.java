/*
 * Lists overtime records for an optional month, filtered by approval state on the device. Pages
 * from the presenter pile up in allList, and showState copies the entries matching state into
 * dataList, the adapter's list. Changing the state filter therefore sends no request. Picking a
 * month sets start and end and calls reload, which clears allList and asks for page 1; load-more
 * asks for the next page with the same bounds. ButterKnife binds the views in onCreate, and
 * onClick handles back, month and state through its annotation.
 */
package com.tx.labourservices.mvp.module.userinfo;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tx.labourservices.R;
import com.tx.labourservices.base.BaseActivity;
import com.tx.labourservices.mvp.adapter.WorkOvertimeRecordAdapter;
import com.tx.labourservices.mvp.bean.WorkOvertimeRecordBean;
import com.tx.labourservices.mvp.presenter.user.WorkOvertimeRecordPresenter;
import com.tx.labourservices.mvp.view.user.WorkOvertimeRecordView;
import com.yechaoa.yutils.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 加班记录: 按月份筛选 (rl_date), 按审批状态筛选 (rl_state).
 */
public class WorkOvertimeRecordActivity extends BaseActivity<WorkOvertimeRecordPresenter> implements WorkOvertimeRecordView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.rl_state)
    RelativeLayout rlState;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_date)
    TextView tvDate;

    private WorkOvertimeRecordAdapter workOvertimeRecordAdapter;
    //已加载的全部记录, 以及按状态筛选后显示的记录
    private List<WorkOvertimeRecordBean.DataBean> allList = new ArrayList<>();
    /**
     * Always rebuilt from allList by showState, never appended to directly.
     */
    List<WorkOvertimeRecordBean.DataBean> dataList = new ArrayList<>();
    int currentPage = 1;
    /**
     * Empty strings until a month is picked, so the first request goes out with both bounds empty.
     */
    private String start = "";
    private String end = "";
    /**
     * A row index in this array minus one equals the state value, so the order must follow the
     * over_status codes noted below.
     */
    private static final String[] STATES = {"全部状态", "未通过", "已通过", "审核中"};
    //-1 全部, 其余与 over_status 相同: 0未通过 1已通过 2审核中
    private int state = -1;

    @Override
    protected WorkOvertimeRecordPresenter createPresenter() {
        return new WorkOvertimeRecordPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_overtime_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches onClick to the three ids listed in @OnClick.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        workOvertimeRecordAdapter = new WorkOvertimeRecordAdapter(dataList);
        workOvertimeRecordAdapter.setEmptyView(View.inflate(this, R.layout.view_empty, null));
        recyclerView.setAdapter(workOvertimeRecordAdapter);
        // Until a month is picked the label reads 全部日期 while start and end stay empty.
        tvDate.setText("全部日期");
    }

    @Override
    protected void initData() {
        presenter.getWorkRecordList(currentPage, start, end);
    }

    @Override
    protected void initListener() {
        super.initListener();
        workOvertimeRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                currentPage++;
                presenter.getWorkRecordList(currentPage, start, end);
            }
        }, recyclerView);
    }

    @OnClick({R.id.iv_back, R.id.rl_date, R.id.rl_state})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_date:
                //选择月份: 查询该月第一天到最后一天
                Calendar calendar = Calendar.getInstance();
                // Only the year and month from the picker are used; the chosen day is ignored.
                new DatePickerDialog(this, (picker, year, month, dayOfMonth) -> {
                    Calendar chosenMonth = Calendar.getInstance();
                    chosenMonth.set(year, month, 1);
                    // getActualMaximum accounts for month length, so a leap-year February gives 29
                    // and April gives 30; start is always day 01.
                    int lastDay = chosenMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
                    start = String.format(Locale.CHINA, "%d-%02d-01", year, month + 1);
                    end = String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, lastDay);
                    tvDate.setText(year + "年" + (month + 1) + "月");
                    reload();
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.rl_state:
                new AlertDialog.Builder(this)
                        .setItems(STATES, (dialog, which) -> {
                            // Turns the picked row into a status code: row 0 (全部状态) gives -1 and
                            // row 2 (已通过) gives 1.
                            state = which - 1;
                            ((TextView) findViewById(R.id.tv_state)).setText(STATES[which]);
                            // Filters only the records already loaded; no new request is made.
                            showState();
                        })
                        .show();
                break;
            default:
                break;
        }
    }

    private void reload() {
        // Only allList is cleared here. dataList is rebuilt from it when the first page arrives,
        // so the old rows stay until then.
        allList.clear();
        currentPage = 1;
        presenter.getWorkRecordList(currentPage, start, end);
    }

    private void showState() {
        dataList.clear();
        // With a filter set, a page may add few or no visible rows, while load-more still moves on
        // to the next page.
        for (WorkOvertimeRecordBean.DataBean bean : allList) {
            if (state == -1 || bean.getOver_status() == state) {
                dataList.add(bean);
            }
        }
        workOvertimeRecordAdapter.notifyDataSetChanged();
    }

    @Override
    public void onWorkRecordDateList(WorkOvertimeRecordBean workOvertimeRecordBean) {
        if (workOvertimeRecordBean.getData() != null && workOvertimeRecordBean.getData().size() != 0) {
            allList.addAll(workOvertimeRecordBean.getData());
            showState();
            workOvertimeRecordAdapter.loadMoreComplete();
        } else {
            // showState runs even for an empty page, so that after a reload with no records the
            // visible list is emptied too.
            showState();
            workOvertimeRecordAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onToast(String msg) {
        ToastUtil.showToast(msg);
    }
}
