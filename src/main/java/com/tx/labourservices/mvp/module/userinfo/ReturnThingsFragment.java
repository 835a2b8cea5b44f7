/*
 * Shows a paged list of borrow records whose status is one of borrow_status. The fragment,
 * presenter and adapter share currentPage and dataList. initData requests page 1 after a short
 * delay. Pull-to-refresh clears the list and requests page 1 again, and load-more requests the
 * next page. onDataList appends each page it receives, or ends load-more when a page is empty.
 */
package com.tx.labourservices.mvp.module.userinfo;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tx.labourservices.R;
import com.tx.labourservices.base.BaseFragment;
import com.tx.labourservices.mvp.adapter.GoodsAdapter;
import com.tx.labourservices.mvp.bean.BorrowListBean;
import com.tx.labourservices.mvp.presenter.user.BorrowSomethingPresenter;
import com.tx.labourservices.mvp.view.user.BorrowSomethingView;
import com.yechaoa.yutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 已还物品
 */
public class ReturnThingsFragment extends BaseFragment<BorrowSomethingPresenter> implements BorrowSomethingView {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private GoodsAdapter goodsAdapter;
    /**
     * This list is shared with GoodsAdapter. It is changed in place and followed by
     * notifyDataSetChanged.
     */
    List<BorrowListBean.DataBean> dataList = new ArrayList<>();
    /**
     * Pages are numbered from 1.
     */
    int currentPage = 1;
    /**
     * Sent unchanged as the status filter on every request.
     */
    private String borrow_status = "0,2,3,4";

    @Override
    protected BorrowSomethingPresenter createPresenter() {
        return new BorrowSomethingPresenter(this);
    }

    @Override
    protected void initView() {
        //列表
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        goodsAdapter = new GoodsAdapter(dataList, "2");
        // The empty view is shown while dataList has no items.
        goodsAdapter.setEmptyView(View.inflate(mContext, R.layout.view_empty, null));
        // Load-more stays off when the first page does not fill the screen.
        goodsAdapter.disableLoadMoreIfNotFullPage(recyclerView);
        recyclerView.setAdapter(goodsAdapter);
    }

    @Override
    protected void initData() {
        // The first request is delayed 500 ms and runs on a Timer thread, not the main thread. The
        // timer is cancelled after its one task, which ends the thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                presenter.getBorrowList(currentPage, borrow_status);
                timer.cancel();
            }
        }, 500);

    }

    @Override
    protected void initListener() {
        super.initListener();
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is emptied before page 1 is requested, so the refresh result replaces
                // the items rather than being appended to them.
                dataList.clear();
                goodsAdapter.notifyDataSetChanged();
                currentPage = 1;
                presenter.getBorrowList(currentPage, borrow_status);
            }
        });
        goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request. Nothing shown lowers it again if the
                // request does not return data.
                currentPage++;
                presenter.getBorrowList(currentPage, borrow_status);
            }
        }, recyclerView);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_return_things;
    }

    @Override
    public void onDataList(BorrowListBean data) {
        // A null or empty page ends load-more and stops the refresh spinner without changing the
        // list. For example, if page 3 is empty, the footer shows its end state.
        if (data.getData() == null || data.getData().size() == 0) {
            goodsAdapter.notifyDataSetChanged();
            goodsAdapter.loadMoreEnd();
            swipeRefresh.setRefreshing(false);
            return;
        }
        // Items are appended, so pages 1, 2 and 3 show in that order. loadMoreComplete lets the
        // next load-more trigger.
        dataList.addAll(data.getData());
        goodsAdapter.notifyDataSetChanged();
        goodsAdapter.loadMoreComplete();
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onBorrowPositon(int position) {

    }

    @Override
    public void onToast(String toast) {
        ToastUtil.showToast(toast);
    }

}
