/*
 * Hosts the main screen, where a bottom RadioGroup picks which of up to three tab fragments is
 * visible in one container. initView reads the user's role and, below 4, hides the examine tab and
 * skips its fragment. It then adds every fragment at once and shows only the home page. The
 * listener swaps tabs with show/hide, so fragments keep their state and receive onHiddenChanged.
 * EventBus events posted by the tabs toggle the red dot on the my and examine buttons, and a
 * second back press within two seconds exits the process.
 */
package com.tx.labourservices.mvp.module;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tx.labourservices.R;
import com.tx.labourservices.app.App;
import com.tx.labourservices.base.BaseActivity;
import com.tx.labourservices.mvp.bean.MessageEvent;
import com.tx.labourservices.mvp.presenter.MainPresenter;
import com.tx.labourservices.mvp.view.MainView;
import com.tx.labourservices.view.AppRadioButton;
import com.yechaoa.yutils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainView {

    @BindView(R.id.fragment)
    FrameLayout fragment;
    @BindView(R.id.rg_tabs)
    RadioGroup rgTabs;
    @BindView(R.id.rb_tab_homepage)
    AppRadioButton rbTabHomepage;
    @BindView(R.id.rb_tab_my)
    AppRadioButton rbTabMy;
    @BindView(R.id.rb_tab_examine)
    AppRadioButton rbTabExamine;

    /**
     * Tab fragments keyed by the radio button id that shows them, so the listener can look one up
     * directly from checkedId; two entries for roles below 4, three otherwise.
     */
    private SparseArray<Fragment> mFragmentSparseArray;
    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always take the hint branch.
     */
    private long exitTime = 0;
    private int user_role;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields again; BaseActivity.onCreate has already bound them.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void initView() {
        // Paired with unregister in onDestroy; dot events posted before this call are not
        // delivered here.
        EventBus.getDefault().register(this);
        //判断用户权限  默认隐藏审查Radiobutton
        user_role = App.userInfoBean.getUser_role();
        // With the button GONE, roles 0 to 3 cannot tap the examine tab, so its listener case is
        // not reached from the screen.
        if (user_role < 4) {
            this.findViewById(R.id.rb_tab_examine).setVisibility(View.GONE);
        }

        mFragmentSparseArray = new SparseArray<>();
        mFragmentSparseArray.append(R.id.rb_tab_homepage, new HomePageFragment());
        if (user_role >= 4) {
            mFragmentSparseArray.append(R.id.rb_tab_examine, new ExamineFragment());
        }
        mFragmentSparseArray.append(R.id.rb_tab_my, new MyFragment());

        // All fragments go into the same container in one transaction; visibility, not
        // replacement, decides which one is on screen.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.fragment, mFragmentSparseArray.get(R.id.rb_tab_homepage));
        ft.add(R.id.fragment, mFragmentSparseArray.get(R.id.rb_tab_my));
        if (user_role >= 4) {
            ft.add(R.id.fragment, mFragmentSparseArray.get(R.id.rb_tab_examine));
        }
        //默认显示首页
        ft.show(mFragmentSparseArray.get(R.id.rb_tab_homepage));
        ft.hide(mFragmentSparseArray.get(R.id.rb_tab_my));
        if (user_role >= 4) {
            ft.hide(mFragmentSparseArray.get(R.id.rb_tab_examine));
        }
        ft.commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        super.initListener();
        rgTabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Each check change runs its own transaction; the examine fragment is hidden only
                // when role >= 4 because for lower roles it was never created.
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                //设置隐藏哪个fragment
                switch (checkedId) {
                    case R.id.rb_tab_examine:
                        ft.show(mFragmentSparseArray.get(R.id.rb_tab_examine));
                        ft.hide(mFragmentSparseArray.get(R.id.rb_tab_homepage));
                        ft.hide(mFragmentSparseArray.get(R.id.rb_tab_my));
                        break;

                    case R.id.rb_tab_homepage:
                        ft.show(mFragmentSparseArray.get(R.id.rb_tab_homepage));
                        ft.hide(mFragmentSparseArray.get(R.id.rb_tab_my));
                        if (user_role >= 4) {
                            ft.hide(mFragmentSparseArray.get(R.id.rb_tab_examine));
                        }
                        break;

                    case R.id.rb_tab_my:
                        ft.show(mFragmentSparseArray.get(R.id.rb_tab_my));
                        ft.hide(mFragmentSparseArray.get(R.id.rb_tab_homepage));
                        if (user_role >= 4) {
                            ft.hide(mFragmentSparseArray.get(R.id.rb_tab_examine));
                        }
                        break;
                }
                ft.commit();
            }
        });
    }

    //用于控制RadioButton的红点显示
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRadioButton(MessageEvent event) {
        // Any type other than "my" or "ex" changes nothing; the flag decides whether the dot
        // shows, and ThreadMode.MAIN lets the view be updated directly.
        if (event.getType().equals("my")) {
            boolean homeRadioButton = event.isHomeRadioButton();
            rbTabMy.setShowSmallDot(homeRadioButton);
        }
        if (event.getType().equals("ex")) {
            boolean homeRadioButton = event.isHomeRadioButton();
            rbTabExamine.setShowSmallDot(homeRadioButton);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at 10000 ms gives 10000 - 0 > 2000, so the hint shows and exitTime
            // becomes 10000; a press at 11500 gives 1500, so the activity finishes and the process
            // exits.
            if ((System.currentTimeMillis() - exitTime) > 2000) {//大于2000ms则认为是误操作
                ToastUtil.showToast("再按一次退出");
                exitTime = System.currentTimeMillis();

            } else {
                finish();
                System.exit(0);
            }
            // Returning true consumes the key, so the default back handling in super never runs
            // for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
