/*
 * Shows the user's messages as a paged list with pull-to-refresh and load-more, using the same
 * append-to-shared-list scheme as the other list screens. Tapping a message reports it as read to
 * the presenter and marks the local entry read. It then opens a dialog with the message title and
 * its text.
 */
package com.tx.labourservices.mvp.module.userinfo;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tx.labourservices.R;
import com.tx.labourservices.base.BaseActivity;
import com.tx.labourservices.mvp.adapter.MessageCenterAdaptet;
import com.tx.labourservices.mvp.bean.UserMessageBean;
import com.tx.labourservices.mvp.presenter.user.MessageCenterPresenter;
import com.tx.labourservices.mvp.view.user.MessageCenterView;
import com.yechaoa.yutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */
public class MessageCenterActivity extends BaseActivity<MessageCenterPresenter> implements MessageCenterView {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private MessageCenterAdaptet messageCenterAdaptet;
    /**
     * The adapter holds this same list object; item clicks read and change its entries in place.
     */
    List<UserMessageBean.DataBean> dataList = new ArrayList<>();
    /**
     * 1-based page number, raised before each load-more request.
     */
    int currentPage = 1;

    @Override
    protected MessageCenterPresenter createPresenter() {
        return new MessageCenterPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("消息中心");
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        messageCenterAdaptet = new MessageCenterAdaptet(dataList);
        messageCenterAdaptet.setEmptyView(View.inflate(this, R.layout.view_empty, null));
        recyclerView.setAdapter(messageCenterAdaptet);
    }

    @Override
    protected void initData() {
        presenter.getMessageList(currentPage);
    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        swipeRefresh.setOnRefreshListener(() -> {
            dataList.clear();
            currentPage = 1;
            presenter.getMessageList(currentPage);
        });
        messageCenterAdaptet.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                currentPage++;
                presenter.getMessageList(currentPage);
            }
        }, recyclerView);
        //点击消息即为已读, 未读数量随之减少
        messageCenterAdaptet.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This is the object stored in dataList, so setting is_read below changes that
                // row's data directly.
                UserMessageBean.DataBean dataBean = dataList.get(position);
                presenter.readMessage(dataBean.getId());
                // The flag is set right away without waiting for the readMessage reply; no notify
                // call follows here, so the row redraws on the adapter's next refresh.
                dataBean.setIs_read(1);
                new AlertDialog.Builder(MessageCenterActivity.this)
                        .setTitle(dataBean.getTitle())
                        .setMessage(dataBean.getMessage().replace("\\n", "\n"))
                        .setPositiveButton("确定", null)
                        .show();
            }
        });
    }

    @Override
    public void onDataList(UserMessageBean userMessageBean) {
        swipeRefresh.setRefreshing(false);
        // Rows present: append and allow the next page. Null or empty: loadMoreEnd stops further
        // requests.
        if (userMessageBean.getData() != null && userMessageBean.getData().size() != 0) {
            dataList.addAll(userMessageBean.getData());
            messageCenterAdaptet.notifyDataSetChanged();
            messageCenterAdaptet.loadMoreComplete();
        } else {
            messageCenterAdaptet.notifyDataSetChanged();
            messageCenterAdaptet.loadMoreEnd();
        }
    }

    @Override
    public void onToast(String msg) {
        ToastUtil.showToast(msg);
    }
}
