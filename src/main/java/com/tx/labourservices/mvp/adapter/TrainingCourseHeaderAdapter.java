/*
 * Binds a compact course row in item_training_course_header with the course name and its end time
 * in tv_time.
 */
package com.tx.labourservices.mvp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tx.labourservices.R;
import com.tx.labourservices.mvp.bean.TrainingCourseBean;
import com.tx.labourservices.utils.FormatCurrentData;

import java.util.List;

public class TrainingCourseHeaderAdapter extends BaseQuickAdapter<TrainingCourseBean.DataBean, BaseViewHolder> {
    public TrainingCourseHeaderAdapter(List<TrainingCourseBean.DataBean> data) {
        super(R.layout.item_training_course_header, data);
    }

    /**
     * Unlike TrainingCourseAdapter, this binding has no try block and no check for an empty end
     * time. Whatever getDateToString does with such a value reaches the caller directly.
     */
    @Override
    protected void convert(BaseViewHolder helper, TrainingCourseBean.DataBean item) {
        // The end time goes through FormatCurrentData.getDateToString, as in TrainingCourseAdapter.
        helper.setText(R.id.tv_name, item.getTrain_name())
                .setText(R.id.tv_time, FormatCurrentData.getDateToString(item.getEnd_time()));
    }


}
