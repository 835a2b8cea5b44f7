/*
 * Shows the examine screen: three badges with counts and four entries that open approval and
 * statistics screens. Each time the fragment resumes or is shown again, it asks ExaminePresenter
 * for counts with the argument "4". The results arrive through onMessageData, which fills the
 * badges and posts MessageEvents of type "ex" on the default EventBus, each saying whether any
 * count so far is non-zero. Clicks are sent by view id to one Activity each.
 */
package com.tx.labourservices.mvp.module;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tx.labourservices.R;
import com.tx.labourservices.base.BaseFragment;
import com.tx.labourservices.mvp.bean.ExamineMessageCountBean;
import com.tx.labourservices.mvp.bean.MessageEvent;
import com.tx.labourservices.mvp.module.examine.GoodsExamineActivity;
import com.tx.labourservices.mvp.module.examine.OvertimeApprovalActivity;
import com.tx.labourservices.mvp.module.examine.OvertimeStatisticsActivity;
import com.tx.labourservices.mvp.module.examine.SalaryApprovalActivity;
import com.tx.labourservices.mvp.presenter.ExaminePresenter;
import com.tx.labourservices.mvp.view.ExamineView;

import org.greenrobot.eventbus.EventBus;

public class ExamineFragment extends BaseFragment<ExaminePresenter> implements ExamineView {

    @BindView(R.id.ll_overtime_statistics)
    RelativeLayout llOvertimeStatistics;
    /**
     * Badges for the counts from getPay, getOve and getBor, in that order; each one is hidden when
     * its count is 0.
     */
    @BindView(R.id.tv_gongzi)
    TextView tvGongzi;
    @BindView(R.id.tv_jiaban)
    TextView tvJiaban;
    @BindView(R.id.tv_jieyong)
    TextView tvJieyong;

    /**
     * initView and initData do nothing here; the counts are loaded from onResume and
     * onHiddenChanged instead.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_examine;
    }

    @Override
    protected ExaminePresenter createPresenter() {
        return new ExaminePresenter(this);
    }

    /**
     * Showing or hiding a fragment with a FragmentTransaction does not call onResume again, so the
     * counts are also refreshed here; nothing is fetched on hide.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            presenter.getExamineMessageCount("4");
        }
    }

    /**
     * Refreshes the counts on every resume, so coming back from an approval screen shows the
     * current numbers.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.getExamineMessageCount("4");
    }

    /**
     * One MessageEvent instance is reused and posted three times, once per count. Each post
     * carries whether any count seen so far is non-zero, so the final post reflects all three.
     */
    @Override
    public void onMessageData(ExamineMessageCountBean messageCountBean) {
        // Example: pay 0, ove 3, bor 0 posts false, then true, then true, and only tvJiaban is
        // visible, showing "3".
        int pay = messageCountBean.getPay();
        int ove = messageCountBean.getOve();
        int bor = messageCountBean.getBor();
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setType("ex");
        if (pay == 0) {
            // GONE rather than INVISIBLE, so a hidden badge takes no space in the layout.
            tvGongzi.setVisibility(View.GONE);
            messageEvent.setHomeRadioButton(false);
            EventBus.getDefault().post(messageEvent);
        } else {
            tvGongzi.setVisibility(View.VISIBLE);
            tvGongzi.setText(String.valueOf(pay));
            messageEvent.setHomeRadioButton(true);
            EventBus.getDefault().post(messageEvent);
        }
        if (ove == 0) {
            tvJiaban.setVisibility(View.GONE);
            // With ove at 0, the flag falls back to whether pay was non-zero, so the earlier
            // positive result is not lost.
            messageEvent.setHomeRadioButton(pay != 0);
            EventBus.getDefault().post(messageEvent);
        } else {
            tvJiaban.setVisibility(View.VISIBLE);
            tvJiaban.setText(String.valueOf(ove));
            messageEvent.setHomeRadioButton(true);
            EventBus.getDefault().post(messageEvent);
        }
        if (bor == 0) {
            tvJieyong.setVisibility(View.GONE);
            // The third post combines the two earlier counts, so the last event is false only when
            // all three counts are 0.
            messageEvent.setHomeRadioButton(pay != 0 || ove != 0);
            EventBus.getDefault().post(messageEvent);
        } else {
            tvJieyong.setVisibility(View.VISIBLE);
            tvJieyong.setText(String.valueOf(bor));
            messageEvent.setHomeRadioButton(true);
            EventBus.getDefault().post(messageEvent);
        }
    }

    /**
     * The four layouts are wired to this method by the binding class, which wraps each of them in
     * a debouncing listener.
     */
    @OnClick({R.id.ll_goods_examine, R.id.ll_salary, R.id.ll_overtime, R.id.ll_overtime_statistics})
    public void onClick(View view) {
        // Each listed id opens its own screen with a new Intent; any other id does nothing.
        switch (view.getId()) {
            case R.id.ll_goods_examine:
                startActivity(new Intent(mContext, GoodsExamineActivity.class));
                break;
            case R.id.ll_salary:
                startActivity(new Intent(mContext, SalaryApprovalActivity.class));
                break;
            case R.id.ll_overtime:
                startActivity(new Intent(mContext, OvertimeApprovalActivity.class));
                break;
            case R.id.ll_overtime_statistics:
                startActivity(new Intent(mContext, OvertimeStatisticsActivity.class));
                break;
            default:
                break;
        }
    }

}
