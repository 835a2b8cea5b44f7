/*
 * Lists overtime applications with status 2 page by page, with pull-to-refresh and load-more.
 * Replies arrive in onDataList, which appends to the shared dataList. Tapping a row sends its
 * DataBean as the Serializable extra "bean" to OvertimeDetailsActivity, started for a result. When
 * that screen returns RESULT_OK, the list is cleared and reloaded from page 1 so the handled
 * application's new state shows.
 */
package com.tx.labourservices.mvp.module.examine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tx.labourservices.R;
import com.tx.labourservices.base.BaseActivity;
import com.tx.labourservices.mvp.adapter.OvertimeApprovalAdapter;
import com.tx.labourservices.mvp.bean.OvertimeApprovalBean;
import com.tx.labourservices.mvp.presenter.examine.OvertimeApprovalPresenter;
import com.tx.labourservices.mvp.view.examine.OvertimeApprovalView;
import com.yechaoa.yutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 加班审批
 */
public class OvertimeApprovalActivity extends BaseActivity<OvertimeApprovalPresenter> implements OvertimeApprovalView {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private OvertimeApprovalAdapter overtimeApprovalAdapter;
    /**
     * The adapter holds this same list object; refresh and reload clear it and replies append to
     * it.
     */
    List<OvertimeApprovalBean.DataBean> dataList = new ArrayList<>();
    int currentPage = 1;
    //2: 审核中的加班申请
    private int status = 2;
    /**
     * Lets onActivityResult tell the details screen's result apart from any other request.
     */
    private static final int REQUEST_DETAILS = 1;

    @Override
    protected OvertimeApprovalPresenter createPresenter() {
        return new OvertimeApprovalPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_overtime_approval;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("加班审批");
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        overtimeApprovalAdapter = new OvertimeApprovalAdapter(dataList);
        overtimeApprovalAdapter.setEmptyView(View.inflate(this, R.layout.view_empty, null));
        recyclerView.setAdapter(overtimeApprovalAdapter);
    }

    @Override
    protected void initData() {
        presenter.getOvertimeApprovalList(currentPage, status);
    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        swipeRefresh.setOnRefreshListener(() -> {
            dataList.clear();
            currentPage = 1;
            presenter.getOvertimeApprovalList(currentPage, status);
        });
        overtimeApprovalAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                currentPage++;
                presenter.getOvertimeApprovalList(currentPage, status);
            }
        }, recyclerView);
        overtimeApprovalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(OvertimeApprovalActivity.this, OvertimeDetailsActivity.class);
                // The position indexes dataList directly; the details screen reads the bean back
                // with getSerializableExtra under the same key "bean".
                intent.putExtra("bean", dataList.get(position));
                startActivityForResult(intent, REQUEST_DETAILS);
            }
        });
    }

    /**
     * 审批完成后重新加载列表
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A back press or any finish without setResult gives RESULT_CANCELED, so the list is kept
        // as it is.
        if (requestCode == REQUEST_DETAILS && resultCode == RESULT_OK) {
            // Same reset as pull-to-refresh: empty the rows, restart at page 1, then request.
            dataList.clear();
            currentPage = 1;
            presenter.getOvertimeApprovalList(currentPage, status);
        }
    }

    @Override
    public void onDataList(OvertimeApprovalBean overtimeApprovalBean) {
        swipeRefresh.setRefreshing(false);
        // Rows present: append and re-enable load-more. Null or empty: loadMoreEnd stops further
        // page requests.
        if (overtimeApprovalBean.getData() != null && overtimeApprovalBean.getData().size() != 0) {
            dataList.addAll(overtimeApprovalBean.getData());
            overtimeApprovalAdapter.notifyDataSetChanged();
            overtimeApprovalAdapter.loadMoreComplete();
        } else {
            overtimeApprovalAdapter.notifyDataSetChanged();
            overtimeApprovalAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onToast(String msg) {
        ToastUtil.showToast(msg);
    }
}
