/*
 * Shows one salary record's detail rows in a paged list and lets each row be edited and submitted.
 * The "type" and "id" extras from the launching intent configure the adapter and pick which
 * record's rows the presenter loads, starting at page 1. Each load-more request raises the page,
 * and onDataList appends whatever arrives. A row's change button reads that row's edit fields and
 * sends them with the row's id and pid; onSuccess later removes the row with the returned id.
 * initView must run before initListener, because the listeners attach to the adapter it creates.
 */
package com.tx.labourservices.mvp.module.examine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tx.labourservices.R;
import com.tx.labourservices.base.BaseActivity;
import com.tx.labourservices.mvp.adapter.SalaryDetailsAdapter;
import com.tx.labourservices.mvp.bean.SalaryDetailsBean;
import com.tx.labourservices.mvp.presenter.examine.SalaryDetailsPresenter;
import com.tx.labourservices.mvp.view.examine.SalaryDetailsView;
import com.yechaoa.yutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SalaryDetailsActivity extends BaseActivity<SalaryDetailsPresenter> implements SalaryDetailsView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private SalaryDetailsAdapter salaryDetailsAdapter;
    /**
     * Rows shown by the adapter: the list handed to it in initView. onDataList grows it and
     * onSuccess shrinks it, and each change is followed by a notify call.
     */
    List<SalaryDetailsBean.DataBean> dataList = new ArrayList<>();
    /**
     * Page last requested; it starts at 1, is raised before each load-more request and is never
     * lowered in this class.
     */
    int currentPage = 1;
    private String id;

    @Override
    protected SalaryDetailsPresenter createPresenter() {
        return new SalaryDetailsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_salary_details;
    }

    @Override
    protected void initView() {
        String type = getIntent().getStringExtra("type");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The type extra is passed on as the string it was put in as; a missing extra gives null
        // here.
        salaryDetailsAdapter = new SalaryDetailsAdapter(dataList, type);
        // Shown whenever dataList is empty, for example before the first page arrives or after
        // every row has been removed.
        salaryDetailsAdapter.setEmptyView(View.inflate(this, R.layout.view_empty, null));
        recyclerView.setAdapter(salaryDetailsAdapter);
    }

    @Override
    protected void initData() {
        // Kept in the field so later load-more requests ask for the same record's rows.
        id = getIntent().getStringExtra("id");
        presenter.getSalaryDetailsList(currentPage, id);
    }

    @Override
    protected void initListener() {
        super.initListener();

        salaryDetailsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request, so with pages 1 and 2 already loaded the
                // next call asks for page 3.
                currentPage++;
                presenter.getSalaryDetailsList(currentPage, id);
            }
        }, recyclerView);

        salaryDetailsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.button_changer:
                        // Values are read from the row's on-screen EditTexts, so whatever the user
                        // typed there is sent, not the figures stored in the bean.
                        EditText editText_work_hours = (EditText) salaryDetailsAdapter.getViewByPosition(position, R.id.et_work_hours);
                        EditText editText_over_hours = (EditText) salaryDetailsAdapter.getViewByPosition(position, R.id.et_over_hours);
                        EditText editText_should_money = (EditText) salaryDetailsAdapter.getViewByPosition(position, R.id.et_should_money);
                        EditText editText_deduct_money = (EditText) salaryDetailsAdapter.getViewByPosition(position, R.id.et_deduct_money);
                        EditText editText_actual_money = (EditText) salaryDetailsAdapter.getViewByPosition(position, R.id.et_actual_money);
                        EditText editText_remark = (EditText) salaryDetailsAdapter.getViewByPosition(position, R.id.et_remark);

                        String remark = editText_remark.getText().toString().trim();
                        String work_hours = editText_work_hours.getText().toString().trim();
                        String over_hours = editText_over_hours.getText().toString().trim();
                        String should_money = editText_should_money.getText().toString().trim();
                        String deduct_money = editText_deduct_money.getText().toString().trim();
                        String actual_money = editText_actual_money.getText().toString().trim();
                        // The row's own id and pid come from the bean. The id also travels
                        // through the presenter so onSuccess removes this same row, even after
                        // another edit has removed a row above it.
                        SalaryDetailsBean.DataBean dataBean = dataList.get(position);
                        // This local int id shadows the String field id inside this case; the
                        // field still holds the record id used for paging.
                        int id = dataBean.getId();
                        int pid = dataBean.getPid();

                        presenter.editSalaryDetails(id, pid, remark, work_hours, over_hours, should_money, deduct_money, actual_money, id);
                        break;
                }
            }
        });
    }

    @Override
    public void onSuccess(int rowId) {
        // Linear search by id. If no row has rowId, nothing is removed, but the adapter is still
        // refreshed.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getId() == rowId) {
                dataList.remove(i);
                break;
            }
        }
        salaryDetailsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDataList(SalaryDetailsBean salaryDetailsBean) {
        // A null or empty page means there is no more data: loadMoreEnd stops further load-more
        // requests and the list is left unchanged.
        if (salaryDetailsBean.getData() != null && salaryDetailsBean.getData().size() != 0) {
            dataList.addAll(salaryDetailsBean.getData());

            salaryDetailsAdapter.notifyDataSetChanged();
            // Ends the current load-more state, so the next scroll to the bottom can request
            // another page.
            salaryDetailsAdapter.loadMoreComplete();
        } else {
            salaryDetailsAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onToast(String msg) {
        ToastUtil.showToast(msg);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds ivBack, recyclerView and the back-button click through the generated binding
        // class.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

}
