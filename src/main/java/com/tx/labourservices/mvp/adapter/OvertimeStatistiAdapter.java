/*
 * Lists a team's overtime entries in item_overtime_statistis rows. Each row shows the worker's
 * name, the overtime hours and an approval status.
 */
package com.tx.labourservices.mvp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tx.labourservices.R;
import com.tx.labourservices.mvp.bean.TeamWorkRecordBean;

import java.util.List;

public class OvertimeStatistiAdapter extends BaseQuickAdapter<TeamWorkRecordBean.DataBean.OvertimeDataBean, BaseViewHolder> {

    public OvertimeStatistiAdapter(List<TeamWorkRecordBean.DataBean.OvertimeDataBean> data) {
        super(R.layout.item_overtime_statistis, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamWorkRecordBean.DataBean.OvertimeDataBean item) {
        // The label has no colon or space before the number, so a duration of 2 reads "加班时长2 小时".
        helper.setText(R.id.tv_work_overtime_time, "加班时长" + item.getOvertime_duration() + " 小时")
                .setText(R.id.tv_name, item.getReal_name());

        // 0 is not passed, 1 is passed and 2 is under review. Other codes leave the state view
        // unchanged.
        switch (item.getOver_status()) {
            case 0:
                helper.setText(R.id.tv_work_overtime_state, "未通过");
                break;
            case 1:
                helper.setText(R.id.tv_work_overtime_state, "已通过");
                break;
            case 2:
                helper.setText(R.id.tv_work_overtime_state, "审核中");
                break;
            default:
                break;
        }

    }
}
