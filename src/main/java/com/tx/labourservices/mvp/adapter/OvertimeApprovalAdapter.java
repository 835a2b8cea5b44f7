/*
 * Binds each overtime approval entry to a row with the worker's name, the overtime hours as "加班时长:
 * N 小时", and the up_class value in the tv_create_time view. For example, a duration of 3 reads
 * "加班时长: 3 小时".
 */
package com.tx.labourservices.mvp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tx.labourservices.R;
import com.tx.labourservices.mvp.bean.OvertimeApprovalBean;

import java.util.List;

public class OvertimeApprovalAdapter extends BaseQuickAdapter<OvertimeApprovalBean.DataBean, BaseViewHolder> {
    public OvertimeApprovalAdapter(List<OvertimeApprovalBean.DataBean> data) {
        super(R.layout.item_overtime_approval, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OvertimeApprovalBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getReal_name())
                .setText(R.id.tv_time, "加班时长: " + item.getOvertime_duration() + " 小时")
                .setText(R.id.tv_create_time, item.getUp_class());
    }
}
