/*
 * Turns each clock-in record into a list row. The name and the clock-in and clock-out times always
 * show. An overtime block with hours, reason and approval status shows only when the record
 * carries an overtime reason. BaseQuickAdapter inflates item_clock_details and calls convert for
 * each bound position, so row holders are reused and every view shown or hidden here is set on
 * both branches.
 */
package com.tx.labourservices.mvp.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tx.labourservices.R;
import com.tx.labourservices.mvp.bean.ClockDetailsBean;

import java.util.List;

/**
 * 打卡详情列表
 */
public class ClockDetailsAdapter extends BaseQuickAdapter<ClockDetailsBean.DataBean, BaseViewHolder> {

    public ClockDetailsAdapter(List<ClockDetailsBean.DataBean> data) {
        super(R.layout.item_clock_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClockDetailsBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getReal_name())
                .setText(R.id.tv_up_clock_time, "上班打卡: " + item.getUp_time())
                .setText(R.id.tv_down_clock_time, "下班打卡: " + item.getDown_time());


        // A null or empty reason both count as no overtime, because TextUtils.isEmpty treats them
        // alike, and the else branch hides the three overtime views.
        if (!TextUtils.isEmpty(item.getOver_cause())) {
            helper.getView(R.id.tv_work_overtime).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);

            helper.setText(R.id.tv_work_overtime, "加班: " + item.getOvertime_duration() + " 小时")
                    .setText(R.id.tv_content, "加班原因: " + item.getOver_cause());

        } else {
            helper.getView(R.id.tv_work_overtime).setVisibility(View.GONE);
            helper.getView(R.id.tv_content).setVisibility(View.GONE);
            helper.getView(R.id.tv_status).setVisibility(View.GONE);
        }

        // The status text is written whether or not the view is visible. 0 shows not passed, 1
        // shows passed and 2 shows under review.
        switch (item.getOver_status()) {
            case 0:
                helper.setText(R.id.tv_status, "未通过");
                break;
            case 1:
                helper.setText(R.id.tv_status, "已通过");
                break;
            case 2:
                helper.setText(R.id.tv_status, "审核中");
                break;
            default:
        }

    }
}
