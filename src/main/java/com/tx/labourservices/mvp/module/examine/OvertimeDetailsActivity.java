/*
 * Shows one overtime application received as the Serializable extra "bean" and lets the reviewer
 * approve or reject it with a remark. initData fills the views and uses over_status to decide
 * whether the approve and reject buttons appear. Each button sends the application id, the trimmed
 * remark and 1 or 0 to the presenter. onSuccess sets RESULT_OK and finishes, and
 * OvertimeApprovalActivity reads that result to reload its list.
 */
package com.tx.labourservices.mvp.module.examine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tx.labourservices.R;
import com.tx.labourservices.base.BaseActivity;
import com.tx.labourservices.mvp.bean.OvertimeApprovalBean;
import com.tx.labourservices.mvp.presenter.examine.OvertimeDetailsPresenter;
import com.tx.labourservices.mvp.view.MultiImageView;
import com.tx.labourservices.mvp.view.examine.OvertimeDetailsView;
import com.tx.labourservices.view.WarpLinearLayout;
import com.yechaoa.yutils.ToastUtil;

/**
 * 加班详情: 查看申请内容和照片, 填写备注后通过或拒绝.
 */
public class OvertimeDetailsActivity extends BaseActivity<OvertimeDetailsPresenter> implements OvertimeDetailsView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.button_confirm)
    Button buttonConfirm;
    @BindView(R.id.button_refuse)
    Button buttonRefuse;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_up_time)
    TextView tvUpTime;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.ll_img)
    WarpLinearLayout llImg;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    /**
     * Set in initData and read by the confirm and refuse handlers, so those clicks need initData
     * to have run.
     */
    private OvertimeApprovalBean.DataBean dataBean;

    @Override
    protected OvertimeDetailsPresenter createPresenter() {
        return new OvertimeDetailsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_overtime_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the @OnClick handler from the activity's views; any bound
        // field is null before this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // The cast assumes the extra was put as an OvertimeApprovalBean.DataBean, as
        // OvertimeApprovalActivity does.
        dataBean = (OvertimeApprovalBean.DataBean) getIntent().getSerializableExtra("bean");
        tvName.setText(dataBean.getReal_name() + "  " + dataBean.getTitle());
        // With start 18:00, end 21:00 and duration 3, this line reads "18:00 ~ 21:00  (3 小时)".
        tvUpTime.setText(dataBean.getStart_time() + " ~ " + dataBean.getEnd_time() + "  (" + dataBean.getOvertime_duration() + " 小时)");
        etContent.setText(dataBean.getReason());
        // The reason is read-only; only etRemarks stays editable and supplies the note sent with
        // the decision.
        etContent.setEnabled(false);
        etRemarks.setText(dataBean.getRemarks());
        //只有审核中的申请可以审批
        switch (dataBean.getOver_status()) {
            // 0 shows "未通过" and 1 shows "已通过", both without buttons; any other value, such as 2,
            // shows "审核中" with the buttons visible.
            case 0:
                tvStatus.setText("未通过");
                llButton.setVisibility(View.GONE);
                break;
            case 1:
                tvStatus.setText("已通过");
                llButton.setVisibility(View.GONE);
                break;
            default:
                tvStatus.setText("审核中");
                llButton.setVisibility(View.VISIBLE);
                break;
        }
        //加班照片
        MultiImageView multiImageView = new MultiImageView(this);
        // The value from getOver_id is handed to MultiImageView unchanged, and the view is
        // appended to llImg.
        multiImageView.setList(dataBean.getOver_id());
        llImg.addView(multiImageView);
    }

    @OnClick({R.id.iv_back, R.id.button_confirm, R.id.button_refuse})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.button_confirm:
                // Sends 1 to approve and 0 to refuse, the same codes that over_status maps to
                // "已通过" and "未通过" above.
                presenter.setState(dataBean.getId(), etRemarks.getText().toString().trim(), 1);
                break;
            case R.id.button_refuse:
                presenter.setState(dataBean.getId(), etRemarks.getText().toString().trim(), 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String msg, int id) {
        ToastUtil.showToast(msg);
        // OvertimeApprovalActivity checks for RESULT_OK and then reloads its list from page 1.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onToast(String msg) {
        ToastUtil.showToast(msg);
    }
}
