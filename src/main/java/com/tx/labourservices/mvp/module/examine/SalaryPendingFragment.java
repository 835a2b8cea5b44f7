/*
 * Lists salary records of the one type given to the constructor, with pull-to-refresh, paging and
 * a tap that opens SalaryDetailsActivity. Requests go through the presenter with the current page
 * and type. onDataList appends each returned page and ends both the refresh spinner and the
 * load-more state. Refresh clears the list and restarts at page 1, while load-more raises the page
 * first. For type 1 the first request runs on a background thread after a 300 ms wait; other types
 * request at once.
 */
package com.tx.labourservices.mvp.module.examine;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tx.labourservices.R;
import com.tx.labourservices.base.BaseFragment;
import com.tx.labourservices.mvp.adapter.SalaryPendingAdapter;
import com.tx.labourservices.mvp.bean.SalaryPendingBean;
import com.tx.labourservices.mvp.presenter.examine.SalaryPendingPresenter;
import com.tx.labourservices.mvp.view.examine.SalaryPendingView;
import com.yechaoa.yutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SalaryPendingFragment extends BaseFragment<SalaryPendingPresenter> implements SalaryPendingView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private SalaryPendingAdapter salaryPendingAdapter;
    /**
     * Rows shown by the adapter. They are cleared on refresh, appended to by onDataList and read
     * by position in the item-click handler.
     */
    List<SalaryPendingBean.DataBean> dataList = new ArrayList<>();
    int currentPage = 1;
    private int type;

    /**
     * type is passed to the adapter, sent with every request and forwarded to the details screen.
     */
    public SalaryPendingFragment(int type) {
        this.type = type;
    }

    @Override
    protected SalaryPendingPresenter createPresenter() {
        return new SalaryPendingPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_salar_pending;
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        salaryPendingAdapter = new SalaryPendingAdapter(dataList, type);
        salaryPendingAdapter.setEmptyView(View.inflate(mContext, R.layout.view_empty, null));
        recyclerView.setAdapter(salaryPendingAdapter);
    }

    @Override
    protected void initData() {
        // Only type 1 waits; every other value requests on the calling thread with no delay.
        if (type == 1) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // prepare gives this thread a Looper so Handlers can be created on it; loop
                    // then processes its queue and, with quit already asked, returns once it is
                    // drained, so the thread ends.
                    Looper.prepare();
                    try {
                        // An interrupt during the wait skips the request, so the list stays empty
                        // until a refresh.
                        Thread.sleep(300);
                        presenter.getSalaryPending(currentPage, type);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Looper.myLooper().quitSafely();
                    Looper.loop();
                }
            }).start();
        } else {
            presenter.getSalaryPending(currentPage, type);
        }
    }


    @Override
    protected void initListener() {
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is emptied and the adapter told at once, so stale rows vanish before
                // the first page returns.
                dataList.clear();
                salaryPendingAdapter.notifyDataSetChanged();
                // Reset before the request so that a refresh always starts from page 1.
                currentPage = 1;
                presenter.getSalaryPending(currentPage, type);
            }
        });

        salaryPendingAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                currentPage++;
                presenter.getSalaryPending(currentPage, type);
            }
        }, recyclerView);

        salaryPendingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, SalaryDetailsActivity.class);
                // Both extras are sent as strings because SalaryDetailsActivity reads them with
                // getStringExtra; for example, id 42 and type 1 arrive as "42" and "1".
                intent.putExtra("id", String.valueOf(dataList.get(position).getId()));
                intent.putExtra("type", String.valueOf(type));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDataList(SalaryPendingBean salaryPendingBean) {
        // Both branches stop the refresh spinner. An empty or null page also ends load-more, so if
        // page 3 comes back empty, no page 4 is requested.
        if (salaryPendingBean.getData() != null && salaryPendingBean.getData().size() != 0) {
            dataList.addAll(salaryPendingBean.getData());
            salaryPendingAdapter.notifyDataSetChanged();
            salaryPendingAdapter.loadMoreComplete();
            swipeRefresh.setRefreshing(false);
        } else {
            salaryPendingAdapter.notifyDataSetChanged();
            salaryPendingAdapter.loadMoreEnd();
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onToast(String msg) {
        ToastUtil.showToast(msg);
    }
}
