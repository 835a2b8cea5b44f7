/*
 * Lists the user's project history page by page. initData requests page 1. Pull-to-refresh clears
 * dataList and requests page 1 again, and load-more increments currentPage and requests that page,
 * all through presenter.getUserProjectList. Each reply lands in onUserProjectList, which appends
 * rows to dataList, the list the adapter was built on, and tells the adapter whether more pages
 * may follow.
 */
package com.tx.labourservices.mvp.module.userinfo;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tx.labourservices.R;
import com.tx.labourservices.base.BaseActivity;
import com.tx.labourservices.mvp.adapter.WorkExperienceAdaptet;
import com.tx.labourservices.mvp.bean.UserProjectListBean;
import com.tx.labourservices.mvp.presenter.user.WorkExperiencePresenter;
import com.tx.labourservices.mvp.view.user.WorkExperienceView;
import com.yechaoa.yutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作经历
 */
public class WorkExperienceActivity extends BaseActivity<WorkExperiencePresenter> implements WorkExperienceView {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private WorkExperienceAdaptet workExperienceAdaptet;
    List<UserProjectListBean.DataBean> dataList = new ArrayList<>();
    /**
     * One-based number of the last page requested; only refresh resets it.
     */
    int currentPage = 1;

    @Override
    protected WorkExperiencePresenter createPresenter() {
        return new WorkExperiencePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_experience;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("工作经历");
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        workExperienceAdaptet = new WorkExperienceAdaptet(dataList);
        // The adapter shows this while dataList is empty, for example when page 1 returns no rows.
        workExperienceAdaptet.setEmptyView(View.inflate(this, R.layout.view_empty, null));
        recyclerView.setAdapter(workExperienceAdaptet);
    }

    @Override
    protected void initData() {
        presenter.getUserProjectList(currentPage);
    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        swipeRefresh.setOnRefreshListener(() -> {
            // Clearing first means the page 1 reply is appended to an empty list rather than after
            // stale rows; the adapter is notified only when that reply arrives.
            dataList.clear();
            currentPage = 1;
            presenter.getUserProjectList(currentPage);
        });
        workExperienceAdaptet.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                currentPage++;
                presenter.getUserProjectList(currentPage);
            }
        }, recyclerView);
    }

    @Override
    public void onUserProjectList(UserProjectListBean userProjectListBean) {
        // Stops the refresh spinner on every reply, including load-more replies where it is
        // already off.
        swipeRefresh.setRefreshing(false);
        // A null or empty page ends load-more. If page 2 comes back empty, the footer switches to
        // its end state and currentPage stays at 2.
        if (userProjectListBean.getData() != null && userProjectListBean.getData().size() != 0) {
            dataList.addAll(userProjectListBean.getData());
            workExperienceAdaptet.notifyDataSetChanged();
            workExperienceAdaptet.loadMoreComplete();
        } else {
            workExperienceAdaptet.notifyDataSetChanged();
            workExperienceAdaptet.loadMoreEnd();
        }
    }

    @Override
    public void onToast(String msg) {
        ToastUtil.showToast(msg);
    }
}
