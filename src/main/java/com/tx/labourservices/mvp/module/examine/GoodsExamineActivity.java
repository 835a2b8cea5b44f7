/*
 * Hosts two tabs, "待处理" and "已处理", in a ViewPager. Each tab holds a WaitingForProcessingFragment
 * built with 1 or 2, and the fragments load their own lists. The TabLayout is bound to the pager
 * so tab taps and swipes stay in step.
 */
package com.tx.labourservices.mvp.module.examine;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tx.labourservices.R;
import com.tx.labourservices.base.BaseActivity;
import com.tx.labourservices.base.BasePresenter;
import com.tx.labourservices.mvp.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 物品审核: 待处理 (type 1) 和已处理 (type 2) 两个标签.
 */
public class GoodsExamineActivity extends BaseActivity {

    /**
     * Entry i labels fragment i in fragmentList, so both must keep the same length and order.
     */
    private String[] title = {"待处理", "已处理"};
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        fragmentList.add(new WaitingForProcessingFragment(1));
        fragmentList.add(new WaitingForProcessingFragment(2));
        ViewPager viewPager = findViewById(R.id.view_pager);
        TabLayout tableLayout = findViewById(R.id.table_layout);
        // Titles are passed as a List built over the array, in the same order as the fragments.
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragmentList, Arrays.asList(title)));
        tableLayout.setupWithViewPager(viewPager);
    }

    /**
     * 列表各自由 Fragment 加载, 本界面不需要 presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        // The base class receives null here, so no code in this activity may use presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_examine;
    }
}
