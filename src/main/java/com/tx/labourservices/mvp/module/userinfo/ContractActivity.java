/*
 * Shows the user's contracts as a paged list with pull-to-refresh and load-more. Requests send
 * only the page number, and replies arrive in onDataList, which appends to the list the adapter
 * already holds. A refresh clears that list and restarts at page 1.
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
import com.tx.labourservices.mvp.adapter.ContractAdapter;
import com.tx.labourservices.mvp.bean.ContractBean;
import com.tx.labourservices.mvp.presenter.user.ContractPresenter;
import com.tx.labourservices.mvp.view.user.ContractView;
import com.yechaoa.yutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的合同
 */
public class ContractActivity extends BaseActivity<ContractPresenter> implements ContractView {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private ContractAdapter contractAdapter;
    /**
     * The adapter holds this same list object, so it is cleared or appended to and never
     * reassigned.
     */
    List<ContractBean.DataBean> dataList = new ArrayList<>();
    /**
     * 1-based; each load-more raises it before the request, so the second request asks for page 2.
     */
    int currentPage = 1;

    @Override
    protected ContractPresenter createPresenter() {
        return new ContractPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的合同");
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        contractAdapter = new ContractAdapter(dataList);
        // Shown while dataList is empty, for example when the user has no contracts.
        contractAdapter.setEmptyView(View.inflate(this, R.layout.view_empty, null));
        recyclerView.setAdapter(contractAdapter);
    }

    @Override
    protected void initData() {
        presenter.getContractList(currentPage);
    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        swipeRefresh.setOnRefreshListener(() -> {
            // Clearing before the page-1 request keeps old pages from staying above the fresh
            // rows.
            dataList.clear();
            currentPage = 1;
            presenter.getContractList(currentPage);
        });
        contractAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                currentPage++;
                presenter.getContractList(currentPage);
            }
        }, recyclerView);
    }

    @Override
    public void onDataList(ContractBean contractBean) {
        // Ends the refresh spinner for any reply that reaches this method.
        swipeRefresh.setRefreshing(false);
        // A non-empty page is appended and further paging is allowed; a null or empty page calls
        // loadMoreEnd, which ends paging.
        if (contractBean.getData() != null && contractBean.getData().size() != 0) {
            dataList.addAll(contractBean.getData());
            contractAdapter.notifyDataSetChanged();
            contractAdapter.loadMoreComplete();
        } else {
            contractAdapter.notifyDataSetChanged();
            contractAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onToast(String msg) {
        ToastUtil.showToast(msg);
    }
}
