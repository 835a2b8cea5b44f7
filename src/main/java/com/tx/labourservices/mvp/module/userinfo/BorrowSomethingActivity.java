/*
 * Switches between two tabs on one screen. Tab 0 is a paged list of items with borrow_status "1"
 * inside a SwipeRefreshLayout, and tab 1 is a ReturnThingsFragment that is added hidden in
 * initView. Choosing a tab toggles the swipe layout's visibility and shows or hides the fragment,
 * so both keep their state. A row's return button asks the presenter to return that item, passing
 * the row position, and onBorrowPositon removes that position when the presenter reports back.
 * tv_apply opens GoodsApplyActivity.
 */
package com.tx.labourservices.mvp.module.userinfo;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.tx.labourservices.R;
import com.tx.labourservices.base.BaseActivity;
import com.tx.labourservices.mvp.adapter.GoodsAdapter;
import com.tx.labourservices.mvp.bean.BorrowListBean;
import com.tx.labourservices.mvp.presenter.user.BorrowSomethingPresenter;
import com.tx.labourservices.mvp.view.user.BorrowSomethingView;
import com.yechaoa.yutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 借用物品: "借用中" 列表可归还, "已还物品" 由 ReturnThingsFragment 显示, 右上角申请借用.
 */
public class BorrowSomethingActivity extends BaseActivity<BorrowSomethingPresenter> implements BorrowSomethingView {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private GoodsAdapter goodsAdapter;
    /**
     * Created once in initView and afterwards only shown or hidden, never replaced.
     */
    private ReturnThingsFragment returnThingsFragment;
    /**
     * The adapter holds this same list object; refresh clears it, replies append, and returns
     * remove single entries.
     */
    List<BorrowListBean.DataBean> dataList = new ArrayList<>();
    int currentPage = 1;
    /**
     * 待归还的物品
     */
    private String borrow_status = "1";

    @Override
    protected BorrowSomethingPresenter createPresenter() {
        return new BorrowSomethingPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_borrow_something;
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.rv_borrowing);
        swipeRefresh = findViewById(R.id.swipe_borrowing);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter = new GoodsAdapter(dataList, "1");
        goodsAdapter.setEmptyView(View.inflate(this, R.layout.view_empty, null));
        recyclerView.setAdapter(goodsAdapter);
        TabLayout tabLayout = findViewById(R.id.table_layout);
        // Tab order matters: onTabSelected treats position 0 as "借用中" and any other position as
        // "已还物品".
        tabLayout.addTab(tabLayout.newTab().setText("借用中"));
        tabLayout.addTab(tabLayout.newTab().setText("已还物品"));
        returnThingsFragment = new ReturnThingsFragment();
        // Adding and hiding in one transaction keeps tab 0 as the only visible content at start.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_return_things, returnThingsFragment)
                .hide(returnThingsFragment)
                .commit();
    }

    @Override
    protected void initData() {
        presenter.getBorrowList(currentPage, borrow_status);
    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_apply).setOnClickListener(v -> startActivity(new Intent(this, GoodsApplyActivity.class)));
        ((TabLayout) findViewById(R.id.table_layout)).addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 shows the borrowing list and hides the fragment; position 1 hides the
                // list and shows the fragment.
                boolean borrowing = tab.getPosition() == 0;
                swipeRefresh.setVisibility(borrowing ? View.VISIBLE : View.GONE);
                if (borrowing) {
                    // Hide and show keep the fragment and its loaded data alive, unlike a replace.
                    getSupportFragmentManager().beginTransaction().hide(returnThingsFragment).commit();
                } else {
                    getSupportFragmentManager().beginTransaction().show(returnThingsFragment).commit();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Refresh reloads only the borrowing list; the fragment's list is left alone.
        swipeRefresh.setOnRefreshListener(() -> {
            dataList.clear();
            currentPage = 1;
            presenter.getBorrowList(currentPage, borrow_status);
        });
        goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                currentPage++;
                presenter.getBorrowList(currentPage, borrow_status);
            }
        }, recyclerView);
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the return button reacts; child clicks on other views are ignored.
                if (view.getId() == R.id.button_return) {
                    // The row position goes with the request so the presenter can hand it back to
                    // onBorrowPositon.
                    presenter.setBorrowReturn(dataList.get(position).getId(), position);
                }
            }
        });
    }

    @Override
    public void onDataList(BorrowListBean data) {
        swipeRefresh.setRefreshing(false);
        if (data.getData() != null && data.getData().size() != 0) {
            dataList.addAll(data.getData());
            goodsAdapter.notifyDataSetChanged();
            goodsAdapter.loadMoreComplete();
        } else {
            goodsAdapter.notifyDataSetChanged();
            goodsAdapter.loadMoreEnd();
        }
    }

    /**
     * 归还申请已提交, 该物品移出借用中列表
     */
    @Override
    public void onBorrowPositon(int position) {
        // Removes by index; once the last row is removed, the empty view appears.
        dataList.remove(position);
        goodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onToast(String msg) {
        ToastUtil.showToast(msg);
    }
}
