/*
 * Shows the my tab: the signed-in user's name, working years, portrait and role title from
 * App.userInfoBean, rows that each open another activity, and an unread message badge. The
 * presenter's message count is requested on data setup, on resume and whenever MainActivity shows
 * this fragment again, and each result arrives in onMessageCount. That callback updates the local
 * badge and also posts a MessageEvent of type "my", so MainActivity toggles the dot on its my tab
 * button.
 */
package com.tx.labourservices.mvp.module;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tx.labourservices.R;
import com.tx.labourservices.app.App;
import com.tx.labourservices.base.BaseFragment;
import com.tx.labourservices.mvp.bean.MessageEvent;
import com.tx.labourservices.mvp.bean.UserInfoBean;
import com.tx.labourservices.mvp.module.userinfo.BorrowSomethingActivity;
import com.tx.labourservices.mvp.module.userinfo.ContractActivity;
import com.tx.labourservices.mvp.module.userinfo.MessageCenterActivity;
import com.tx.labourservices.mvp.module.userinfo.MyAttendanceActivity;
import com.tx.labourservices.mvp.module.userinfo.TrainingCourseActivity;
import com.tx.labourservices.mvp.module.userinfo.UserInfoActivity;
import com.tx.labourservices.mvp.module.userinfo.WalletActivity;
import com.tx.labourservices.mvp.module.userinfo.WorkExperienceActivity;
import com.tx.labourservices.mvp.presenter.MyPresenter;
import com.tx.labourservices.mvp.view.MyView;
import com.tx.labourservices.utils.FormatCurrentData;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的
 */
public class MyFragment extends BaseFragment<MyPresenter> implements MyView {

    @BindView(R.id.iv_portrait)
    ImageView ivPortrait;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.rl_userinfo)
    RelativeLayout rlUserinfo;
    @BindView(R.id.rl_punch_in_record)
    RelativeLayout rlPunchInRecord;


    @BindView(R.id.tv_user_title)
    TextView tvUserTitle;
    @BindView(R.id.tv_working_years)
    TextView tvWorkingYears;
    @BindView(R.id.tv_message_count)
    TextView tvMessageCount;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }


    @Override
    protected void initView() {

    }

    @Override
    protected MyPresenter createPresenter() {
        return new MyPresenter(this);
    }

    @Override
    protected void initData() {

        presenter.getMessageCount();

        // Same shared user object MainActivity reads the role from; its fields fill every profile
        // view below.
        UserInfoBean userInfoBean = App.userInfoBean;

        tvUsername.setText(userInfoBean.getReal_name());

        String timeRange = FormatCurrentData.getTimeRange(userInfoBean.getCreate_time());
        tvWorkingYears.setText("工龄 : " + timeRange);

        // The stored path is appended to the image_host setting. The placeholder shows while
        // loading, and the error image replaces it if the load fails.
        Glide.with(this)
                .load(getString(R.string.image_host) + userInfoBean.getPath())
                .error(R.mipmap.login_portrait)
                .placeholder(R.mipmap.login_portrait)
                .into(ivPortrait);

        //等级（0：实习;1：初级;2：熟练;3：小组长;4：班组长）
        if (userInfoBean.getUser_role() == 0){
            // Roles outside 0 to 4 match no branch, so the title keeps the text the layout gives
            // it.
            tvUserTitle.setText("实习");
        }else if (userInfoBean.getUser_role() == 1){
            tvUserTitle.setText("初级");
        }else if (userInfoBean.getUser_role() == 2){
            tvUserTitle.setText("熟练");
        }else if (userInfoBean.getUser_role() == 3){
            tvUserTitle.setText("小组长");
        }else if (userInfoBean.getUser_role() == 4){
            tvUserTitle.setText("班组长");
        }
    }

    @OnClick({R.id.rl_userinfo, R.id.rl_work_experience, R.id.rl_wallet, R.id.rl_punch_in_record, R.id.rl_training_course,
            R.id.rl_message_center, R.id.rl_contract, R.id.rl_borrow_something})
    public void onClick(View view) {
        // Each case opens one activity for the tapped row; the ids match those listed in @OnClick,
        // so every bound row has a case.
        switch (view.getId()) {
            case R.id.rl_userinfo:
                startActivity(new Intent(mContext, UserInfoActivity.class));
                break;

            case R.id.rl_work_experience:
                startActivity(new Intent(mContext, WorkExperienceActivity.class));
                break;

            case R.id.rl_wallet:
                startActivity(new Intent(mContext, WalletActivity.class));
                break;

            case R.id.rl_punch_in_record:
                startActivity(new Intent(mContext, MyAttendanceActivity.class));
                break;

            case R.id.rl_training_course:
                startActivity(new Intent(mContext, TrainingCourseActivity.class));
                break;

            case R.id.rl_message_center:
                startActivity(new Intent(mContext, MessageCenterActivity.class));
                break;

            case R.id.rl_contract:
                startActivity(new Intent(mContext, ContractActivity.class));
                break;

            case R.id.rl_borrow_something:
                startActivity(new Intent(mContext, BorrowSomethingActivity.class));
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // MainActivity switches tabs with show/hide, so onResume does not run on a tab change;
        // this refreshes the badge when the tab becomes visible again.
        if (!hidden) {
            presenter.getMessageCount();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the count when the host activity resumes, such as after returning from an
        // activity opened by a row.
        presenter.getMessageCount();
    }


    @Override
    public void onMessageCount(int count) {
        // Zero hides the badge and clears the tab dot; any other value, e.g. 3, shows "3" and sets
        // the dot. Both branches post a "my" event, so MainActivity's dot always follows the
        // latest count.
        if (count == 0) {
            tvMessageCount.setVisibility(View.GONE);
            MessageEvent event = new MessageEvent();
            event.setHomeRadioButton(false);
            event.setType("my");
            EventBus.getDefault().post(event);
        } else {
            tvMessageCount.setVisibility(View.VISIBLE);
            tvMessageCount.setText(String.valueOf(count));

            MessageEvent event = new MessageEvent();
            event.setHomeRadioButton(true);
            event.setType("my");
            EventBus.getDefault().post(event);
        }
    }
}
