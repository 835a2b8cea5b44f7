/*
 * Lists borrow requests awaiting review for one type and lets each be approved or refused. The
 * first page is requested on a background thread, after a 300 ms wait for type 2 and with no wait
 * otherwise. Refresh clears the list and restarts at page 1, and load-more raises the page before
 * asking. onDataList appends pages and ends the spinner and load-more state. Approve and refuse
 * send a new status chosen from the row's current borrow status, and onStatusSuccess drops the row
 * whose id comes back.
 */
package com.tx.labourservices.mvp.module.examine;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tx.labourservices.R;
import com.tx.labourservices.base.BaseFragment;
import com.tx.labourservices.mvp.adapter.WaitingAdapter;
import com.tx.labourservices.mvp.bean.WaitingForProcessingBean;
import com.tx.labourservices.mvp.presenter.examine.WaitingForProcessingPresenter;
import com.tx.labourservices.mvp.view.examine.WaitingForProcessingView;
import com.yechaoa.yutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class WaitingForProcessingFragment extends BaseFragment<WaitingForProcessingPresenter> implements WaitingForProcessingView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Rows shown by the adapter. They are appended to by onDataList, cleared on refresh, trimmed
     * by onStatusSuccess and read by position in the button handler.
     */
    List<WaitingForProcessingBean.DataBean> dataList = new ArrayList<>();
    private WaitingAdapter waitingAdapter;
    int currentPage = 1;
    /**
     * Passed to the adapter and sent with every list request; a value of 2 also delays the first
     * load.
     */
    public int type;
    private boolean isVisibleToUser;
    /**
     * Delay in milliseconds before the first request; it stays 0 except for type 2.
     */
    private int time = 0;

    public WaitingForProcessingFragment(int type) {
        this.type = type;
    }

    @Override
    protected WaitingForProcessingPresenter createPresenter() {
        return new WaitingForProcessingPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_waiting_for_processing;
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        waitingAdapter = new WaitingAdapter(dataList, type);
        waitingAdapter.setEmptyView(View.inflate(mContext, R.layout.view_empty, null));
        // The fragment itself handles pull-to-refresh through onRefresh.
        swipeRefresh.setOnRefreshListener(this);
        recyclerView.setAdapter(waitingAdapter);
    }

    @Override
    protected void initData() {

        if (type == 2) {
            time = 300;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                try {
                    Thread.sleep(time);
                    // Only page and type are filled in; the last two arguments are always null in
                    // this class.
                    presenter.getBorrowExamineList(currentPage, type, null, null);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The loop ends once the queue is drained, so the thread does not outlive its request.
                Looper.myLooper().quitSafely();
                Looper.loop();
            }
        }).start();

    }


    @Override
    protected void initListener() {
        super.initListener();
        waitingAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before asking, so after pages 1 and 2 the next request is for
                // page 3.
                currentPage++;
                presenter.getBorrowExamineList(currentPage, type, null, null);
            }
        }, recyclerView);

        waitingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                WaitingForProcessingBean.DataBean dataBean = dataList.get(position);
                switch (view.getId()) {
                    case R.id.button_adopt://通过

                        // The new status depends on whether the row's current status is 4.
                        // Approving sends 2 for such a row and 1 otherwise, so a row with status 4
                        // and id 7 calls setBorrowStatus(7, 2, 7, content).
                        if (dataBean.getBorrow_status() == 4) {
                            presenter.setBorrowStatus(dataBean.getId(), 2, dataBean.getId(), dataBean.getBorrow_content());
                        } else {
                            presenter.setBorrowStatus(dataBean.getId(), 1, dataBean.getId(), dataBean.getBorrow_content());
                        }
                        break;
                    case R.id.button_refuse://拒绝
                        // Refusing follows the same split: 3 when the current status is 4,
                        // otherwise 0.
                        if (dataBean.getBorrow_status() == 4) {
                            presenter.setBorrowStatus(dataBean.getId(), 3, dataBean.getId(), dataBean.getBorrow_content());
                        } else {
                            presenter.setBorrowStatus(dataBean.getId(), 0, dataBean.getId(), dataBean.getBorrow_content());
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Stale rows are removed before the request, and the page is reset so the reload starts at
        // page 1.
        dataList.clear();
        waitingAdapter.notifyDataSetChanged();
        currentPage = 1;
        presenter.getBorrowExamineList(currentPage, type, null, null);


    }

    @Override
    public void onStatusSuccess(int rowId) {
        // rowId is the one passed to setBorrowStatus. The row is dropped once its new status is
        // accepted, found by id since an earlier answer may have removed a row above it.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getId() == rowId) {
                dataList.remove(i);
                break;
            }
        }
        waitingAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDataList(WaitingForProcessingBean waitingForProcessingBean) {
        // Both branches stop the spinner. A null or empty page ends load-more, so no further page
        // is requested until a refresh.
        if (waitingForProcessingBean.getData() != null && waitingForProcessingBean.getData().size() != 0) {
            dataList.addAll(waitingForProcessingBean.getData());
            waitingAdapter.notifyDataSetChanged();
            waitingAdapter.loadMoreComplete();
            swipeRefresh.setRefreshing(false);
        } else {
            waitingAdapter.notifyDataSetChanged();
            waitingAdapter.loadMoreEnd();
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onToast(String msg) {
        ToastUtil.showToast(msg);
    }


}
