/*
 * Shows salary approvals as two tabs, each a SalaryPendingFragment built with index 0 or 1, paged
 * by a ViewPager whose tabs come from the title array. It uses no presenter, and the back icon
 * finishes the activity.
 */
package com.tx.labourservices.mvp.module.examine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.tx.labourservices.R;
import com.tx.labourservices.base.BaseActivity;
import com.tx.labourservices.base.BasePresenter;
import com.tx.labourservices.mvp.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SalaryApprovalActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.table_layout)
    TabLayout tableLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Order must match fragmentList, since the adapter pairs titles and fragments by position.
     */
    private String[] title = {"待处理", "已处理"};
    private List<Fragment> fragmentList = new ArrayList<>();


    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Index 0 backs the first title and 1 the second.
        fragmentList.add(new SalaryPendingFragment(0));
        fragmentList.add(new SalaryPendingFragment(1));
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, Arrays.asList(title));
        viewPager.setAdapter(fragmentAdapter);
        // setupWithViewPager creates the tabs from the adapter's page titles, so it must follow
        // setAdapter.
        tableLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        // Only iv_back is routed here; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null, so this screen has no presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_salary_approval;
    }
}
