/*
 * Shows the account balance and a paged list of money records, optionally bounded by start and end
 * dates picked in dialogs. Each full load goes through reload, which resets paging and asks the
 * presenter for the first page and for the balance; the replies arrive in onDataList and
 * onUserMoney. reload runs from onResume, from pull-to-refresh and after each date pick. Load-more
 * asks for the next page with the same dates. dataList is the adapter's own list, so it is changed
 * in place.
 */
package com.tx.labourservices.mvp.module.userinfo;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tx.labourservices.R;
import com.tx.labourservices.base.BaseActivity;
import com.tx.labourservices.mvp.adapter.WalletAdapter;
import com.tx.labourservices.mvp.bean.AccountAmountBean;
import com.tx.labourservices.mvp.bean.WalletBean;
import com.tx.labourservices.mvp.presenter.user.WalletPresenter;
import com.tx.labourservices.mvp.view.user.WalletView;
import com.yechaoa.yutils.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 我的钱包: 余额, 按日期范围查看资金明细, 去提现.
 */
public class WalletActivity extends BaseActivity<WalletPresenter> implements WalletView {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private TextView tvMoney;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private WalletAdapter walletAdapter;
    List<WalletBean.DataBean> dataList = new ArrayList<>();
    /**
     * One-based; reload sets it back to 1 and only load-more advances it.
     */
    int currentPage = 1;
    /**
     * Empty until a date is picked. The two bounds are set independently and sent exactly as
     * stored, so either may still be empty.
     */
    private String startTime = "";
    private String endTime = "";

    @Override
    protected WalletPresenter createPresenter() {
        return new WalletPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的钱包");
        tvMoney = findViewById(R.id.tv_money);
        tvStartTime = findViewById(R.id.tv_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        walletAdapter = new WalletAdapter(dataList);
        // The adapter shows this view whenever dataList has no rows after a notify.
        walletAdapter.setEmptyView(View.inflate(this, R.layout.view_empty, null));
        recyclerView.setAdapter(walletAdapter);
    }

    /**
     * Left empty because onResume does the first load as the screen appears.
     */
    @Override
    protected void initData() {
    }

    /**
     * 每次回到本界面 (如提现后) 重新加载余额和资金明细
     */
    @Override
    protected void onResume() {
        super.onResume();
        reload();
    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Coming back from WithdrawMoneyActivity runs onResume, so the balance and list are
        // reloaded after a withdrawal.
        findViewById(R.id.button_withdraw).setOnClickListener(v -> startActivity(new Intent(this, WithdrawMoneyActivity.class)));
        tvStartTime.setOnClickListener(v -> pickDate(tvStartTime, true));
        tvEndTime.setOnClickListener(v -> pickDate(tvEndTime, false));
        swipeRefresh.setOnRefreshListener(this::reload);
        walletAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                currentPage++;
                presenter.getMoneyList(currentPage, startTime, endTime);
            }
        }, recyclerView);
    }

    /**
     * Opens a picker preset to today. The chosen day is formatted, stored as the start or end
     * bound depending on isStart, and shown in the tapped view. The list is then reloaded from
     * page 1.
     */
    private void pickDate(TextView textView, boolean isStart) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, (picker, year, month, dayOfMonth) -> {
            // DatePickerDialog gives a zero-based month, hence month + 1. Month index 0 and day 7
            // become 01 and 07 after the year, with zero padding.
            String date = String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, dayOfMonth);
            textView.setText(date);
            if (isStart) {
                startTime = date;
            } else {
                endTime = date;
            }
            reload();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void reload() {
        // The clear is not notified here; the old rows stay visible until onDataList notifies the
        // adapter.
        dataList.clear();
        currentPage = 1;
        presenter.getMoneyList(currentPage, startTime, endTime);
        presenter.getAccountAmount();
    }

    @Override
    public void onUserMoney(AccountAmountBean accountAmountBean) {
        tvMoney.setText(accountAmountBean.getUser_money());
    }

    @Override
    public void onDataList(WalletBean walletBean) {
        swipeRefresh.setRefreshing(false);
        // An empty or null page ends load-more, and rows from earlier pages stay in dataList.
        if (walletBean.getData() != null && walletBean.getData().size() != 0) {
            dataList.addAll(walletBean.getData());
            walletAdapter.notifyDataSetChanged();
            walletAdapter.loadMoreComplete();
        } else {
            walletAdapter.notifyDataSetChanged();
            walletAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onToast(String msg) {
        ToastUtil.showToast(msg);
    }
}
