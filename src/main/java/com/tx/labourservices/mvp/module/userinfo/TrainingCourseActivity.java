/*
 * Shows the training course list under a header that holds a horizontal list of completed
 * trainings and their count. initView builds the header and adds it to the main adapter. initData
 * sends two presenter requests: the completed list with STATUS_COMPLETE, answered in
 * onCompleteDataList, and the first page of all courses, answered in onDataList. dataList and
 * completeList are the lists the two adapters were built on, so they are changed in place and the
 * adapters are only notified. Pull-to-refresh and load-more share currentPage, which onDataList
 * never changes.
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
import com.tx.labourservices.mvp.adapter.TrainingCourseAdapter;
import com.tx.labourservices.mvp.adapter.TrainingCourseHeaderAdapter;
import com.tx.labourservices.mvp.bean.TrainingCourseBean;
import com.tx.labourservices.mvp.presenter.user.TrainingCoursePresenter;
import com.tx.labourservices.mvp.view.user.TrainingCourseView;
import com.yechaoa.yutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 培训课程: 头部横向显示已完成的培训, 下面是全部课程.
 */
public class TrainingCourseActivity extends BaseActivity<TrainingCoursePresenter> implements TrainingCourseView {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private TrainingCourseAdapter trainingCourseAdapter;
    private TrainingCourseHeaderAdapter headerAdapter;
    private TextView tvCompleteCount;
    /**
     * Backing list of the main adapter; each page is appended here, and the list is cleared only
     * on refresh.
     */
    List<TrainingCourseBean.DataBean> dataList = new ArrayList<>();
    List<TrainingCourseBean.DataBean> completeList = new ArrayList<>();
    /**
     * One-based number of the last page requested for the main list.
     */
    int currentPage = 1;
    /**
     * 已培训状态
     */
    private static final String STATUS_COMPLETE = "1";

    @Override
    protected TrainingCoursePresenter createPresenter() {
        return new TrainingCoursePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_training_course;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("培训课程");
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        trainingCourseAdapter = new TrainingCourseAdapter(dataList);

        // Inflated without a parent because BaseQuickAdapter places the header itself through
        // addHeaderView.
        View headView = getLayoutInflater().inflate(R.layout.view_training_course_header, null);
        tvCompleteCount = headView.findViewById(R.id.tv_complete_count);
        RecyclerView completeView = headView.findViewById(R.id.rv_complete);
        completeView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        headerAdapter = new TrainingCourseHeaderAdapter(completeList);
        completeView.setAdapter(headerAdapter);
        trainingCourseAdapter.addHeaderView(headView);
        recyclerView.setAdapter(trainingCourseAdapter);
    }

    @Override
    protected void initData() {
        // Only page 1 of the completed courses is requested, and only here, so a refresh does not
        // update the header.
        presenter.getCompleteTrainingList(1, STATUS_COMPLETE);
        // A null status asks for courses without a state filter.
        presenter.getTrainingList(currentPage, null);
    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        swipeRefresh.setOnRefreshListener(() -> {
            // The list is cleared before the reply arrives, but the adapter is notified only in
            // onDataList, so the old rows stay on screen until then.
            dataList.clear();
            currentPage = 1;
            presenter.getTrainingList(currentPage, null);
        });
        trainingCourseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                currentPage++;
                presenter.getTrainingList(currentPage, null);
            }
        }, recyclerView);
    }

    @Override
    public void onDataList(TrainingCourseBean trainingCourseBean) {
        swipeRefresh.setRefreshing(false);
        // A null or empty page ends load-more. For example, if page 3 comes back empty, the footer
        // switches to its end state and currentPage stays at 3.
        if (trainingCourseBean.getData() != null && trainingCourseBean.getData().size() != 0) {
            dataList.addAll(trainingCourseBean.getData());
            trainingCourseAdapter.notifyDataSetChanged();
            trainingCourseAdapter.loadMoreComplete();
        } else {
            trainingCourseAdapter.notifyDataSetChanged();
            trainingCourseAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onCompleteDataList(TrainingCourseBean trainingCourseBean) {
        completeList.clear();
        if (trainingCourseBean.getData() != null) {
            completeList.addAll(trainingCourseBean.getData());
        }
        // The count is the total reported by the response. It can differ from the number of items
        // in completeList, since only the first page is loaded.
        tvCompleteCount.setText("已完成培训 " + trainingCourseBean.getTotal() + " 项");
        headerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onToast(String msg) {
        ToastUtil.showToast(msg);
    }
}
