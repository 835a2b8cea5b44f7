/*
 * Fills a training course row with its name, content, formatted start time, an optional end time
 * and a labelled status. Times pass through FormatCurrentData.getDateToString. All of the binding
 * is wrapped in one try block, so a failing getter or conversion stops the row's binding at that
 * step without an error.
 */
package com.tx.labourservices.mvp.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tx.labourservices.R;
import com.tx.labourservices.mvp.bean.TrainingCourseBean;
import com.tx.labourservices.utils.FormatCurrentData;

import java.util.List;

public class TrainingCourseAdapter extends BaseQuickAdapter<TrainingCourseBean.DataBean, BaseViewHolder> {
    public TrainingCourseAdapter(List<TrainingCourseBean.DataBean> data) {
        super(R.layout.item_training_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainingCourseBean.DataBean item) {
        try {
            helper.setText(R.id.tv_name, item.getTrain_name())
                    .setText(R.id.tv_content, item.getTrain_content())
                    .setText(R.id.tv_uptime, "培训开始时间: " + FormatCurrentData.getDateToString(item.getUp_time()));

            // A null or empty end time hides the end-time view rather than formatting it. The
            // other branch sets it back to VISIBLE, because a reused holder may have hidden it.
            if (TextUtils.isEmpty(item.getEnd_time())) {
                helper.getView(R.id.tv_endtime).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_endtime).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_endtime, "培训结束时间: " + FormatCurrentData.getDateToString(item.getEnd_time()));
            }

            switch (item.getTrain_status()) {
                case 0:
                    helper.setText(R.id.tv_status, "培训状态: 未培训");
                    break;
                case 1:
                    helper.setText(R.id.tv_status, "培训状态: 已培训");
                    break;
                case 2:
                    helper.setText(R.id.tv_status, "培训状态: 培训中");
                    break;
                default:
                    // Codes outside 0–2 print the bare label, so every code writes some status
                    // text.
                    helper.setText(R.id.tv_status, "培训状态: ");
                    break;
            }
        } catch (Exception e) {

        }
    }
}
