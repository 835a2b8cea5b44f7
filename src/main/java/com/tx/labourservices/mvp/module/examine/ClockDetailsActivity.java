/*
 * Shows a paged, pull-to-refresh list of clock-in records for the one date passed in the launching
 * Intent under "date". Each request sends the current page and that date to the presenter, and the
 * reply comes back through onClockDataList. That callback appends rows to dataList, which is the
 * same list object the adapter was built on, so notifyDataSetChanged alone redraws it. A refresh
 * clears the list and restarts at page 1, and scrolling to the end moves to the next page.
 */
package com.tx.labourservices.mvp.module.examine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tx.labourservices.R;
import com.tx.labourservices.base.BaseActivity;
import com.tx.labourservices.mvp.adapter.ClockDetailsAdapter;
import com.tx.labourservices.mvp.bean.ClockDetailsBean;
import com.tx.labourservices.mvp.presenter.examine.ClockDetailsPresenter;
import com.tx.labourservices.mvp.view.examine.ClockDetailsView;
import com.yechaoa.yutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 打卡详情
 */
public class ClockDetailsActivity extends BaseActivity<ClockDetailsPresenter> implements ClockDetailsView {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private ClockDetailsAdapter clockDetailsAdapter;
    /**
     * The adapter holds this exact list, so it is cleared and appended to but never replaced;
     * assigning a new list would leave the adapter drawing the old one.
     */
    List<ClockDetailsBean.DataBean> dataList = new ArrayList<>();
    /**
     * 1-based page number: the first load uses 1, and after two load-more requests it is 3.
     */
    int currentPage = 1;
    //查看的日期, 由加班统计界面传入, 如 2026-12-7
    private String date;

    @Override
    protected ClockDetailsPresenter createPresenter() {
        return new ClockDetailsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clock_details;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("打卡详情");
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        clockDetailsAdapter = new ClockDetailsAdapter(dataList);
        // The adapter shows this view while dataList is empty, for example on a date with no
        // records.
        clockDetailsAdapter.setEmptyView(View.inflate(this, R.layout.view_empty, null));
        recyclerView.setAdapter(clockDetailsAdapter);
    }

    @Override
    protected void initData() {
        // The title set in initView is replaced once the date is known; a missing extra gives
        // null, which string concatenation prints as "null".
        date = getIntent().getStringExtra("date");
        ((TextView) findViewById(R.id.tv_title)).setText(date + " 打卡详情");
        presenter.getClockDetailsList(currentPage, date);
    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        swipeRefresh.setOnRefreshListener(() -> {
            // Clearing first means the page-1 reply replaces the old rows instead of being
            // appended after them.
            dataList.clear();
            currentPage = 1;
            presenter.getClockDetailsList(currentPage, date);
        });
        clockDetailsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request, so after page 1 the next call asks for
                // page 2.
                currentPage++;
                presenter.getClockDetailsList(currentPage, date);
            }
        }, recyclerView);
    }

    @Override
    public void onClockDataList(ClockDetailsBean clockDetailsBean) {
        // Ends the pull-to-refresh spinner whether or not the page had rows.
        swipeRefresh.setRefreshing(false);
        // A non-empty page is appended and loadMoreComplete lets the adapter ask for the next
        // page, while a null or empty page calls loadMoreEnd so no further load-more requests
        // fire.
        if (clockDetailsBean.getData() != null && clockDetailsBean.getData().size() != 0) {
            dataList.addAll(clockDetailsBean.getData());
            clockDetailsAdapter.notifyDataSetChanged();
            clockDetailsAdapter.loadMoreComplete();
        } else {
            clockDetailsAdapter.notifyDataSetChanged();
            clockDetailsAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onToast(String msg) {
        ToastUtil.showToast(msg);
    }
}
