/*
 * Binds each overtime record to one row of a list: the row shows the duration in hours and the
 * creation time. It also passes the record's images to a MultiImageView and picks a status label
 * from the record's numeric status. The constructor fixes the row layout and takes the initial
 * list, and convert fills one row per item.
 */
package com.tx.labourservices.mvp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tx.labourservices.R;
import com.tx.labourservices.mvp.bean.WorkOvertimeRecordBean;
import com.tx.labourservices.mvp.view.MultiImageView;

import java.util.List;

public class WorkOvertimeRecordAdapter extends BaseQuickAdapter<WorkOvertimeRecordBean.DataBean, BaseViewHolder> {

    public WorkOvertimeRecordAdapter(List<WorkOvertimeRecordBean.DataBean> datas) {
        super(R.layout.item_work_overtime, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkOvertimeRecordBean.DataBean item) {
        helper
                .setText(R.id.tv_time, "时长: " + item.getOvertime_duration() + " 小时")
                .setText(R.id.tv_date, item.getCreate_time());
        MultiImageView multiImageView = helper.getView(R.id.multi_image);
        // setList gets the value of getOver_id as it is; what gets drawn from it is decided inside
        // MultiImageView.
        multiImageView.setList(item.getOver_id());
        // Status 0, 1 and 2 map to not passed, passed and under review. Any other value leaves the
        // label untouched, so a reused row keeps the text from the item it showed before.
        switch (item.getOver_status()) {
            case 0:
                helper.setText(R.id.tv_stutas, "未通过");
                break;
            case 1:
                helper.setText(R.id.tv_stutas, "已通过");
                break;
            case 2:
                helper.setText(R.id.tv_stutas, "审核中");
                break;
            default:
        }
    }
}
