/*
 * Lists pending salary batches, each showing its description, team headcount and creation time.
 */
package com.tx.labourservices.mvp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tx.labourservices.R;
import com.tx.labourservices.mvp.bean.SalaryPendingBean;

import java.util.List;

public class SalaryPendingAdapter extends BaseQuickAdapter<SalaryPendingBean.DataBean, BaseViewHolder> {
    private int type;

    public SalaryPendingAdapter(List<SalaryPendingBean.DataBean> data, int type) {
        super(R.layout.item_salary_pending, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SalaryPendingBean.DataBean item) {
        // String.valueOf turns the headcount into text, so a population of 12 reads "班组人数: 12 人".
        helper.setText(R.id.tv_title, item.getDescription())
                .setText(R.id.tv_number_people, "班组人数: " + String.valueOf(item.getPopulation()) + " 人")
                .setText(R.id.tv_time, item.getCreate_time());
    }
}
