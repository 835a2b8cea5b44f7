/*
 * Shows each project a worker has been on. Each row gives the project and team names, the work
 * period from start to end, total pay, total hours and total overtime on one line, and the project
 * address.
 */
package com.tx.labourservices.mvp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tx.labourservices.R;
import com.tx.labourservices.mvp.bean.UserProjectListBean;

import java.util.List;

public class WorkExperienceAdaptet extends BaseQuickAdapter<UserProjectListBean.DataBean, BaseViewHolder> {
    public WorkExperienceAdaptet(List<UserProjectListBean.DataBean> data) {
        super(R.layout.item_work_experience, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserProjectListBean.DataBean item) {
        helper.setText(R.id.tv_project_name, item.getItem_name())
                .setText(R.id.tv_team_name, item.getSquad_name())
                .setText(R.id.tv_work_time, "工作时间: " + item.getStart_time() + " - " + item.getEnd_time())
                .setText(R.id.tv_cumulative_money, "累计薪资: " + item.getActual_money())
                .setText(R.id.tv_work_hours, "累计工时: " + item.getWork_hours() + "                累计加班:  " + item.getOver_hours())
                .setText(R.id.tv_project_address, item.getItem_adders());
    }
}
