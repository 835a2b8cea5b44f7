/*
 * Lists borrow requests awaiting handling, each with the requester's name, time, content and a
 * colour-coded status. The int type set at construction decides whether the approve and refuse
 * buttons show, and only type 1 shows them. Both buttons are registered as child clicks on every
 * row whatever the type, so the host's child-click listener receives them whenever they are
 * visible.
 */
package com.tx.labourservices.mvp.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tx.labourservices.R;
import com.tx.labourservices.mvp.bean.WaitingForProcessingBean;

import java.util.List;

public class WaitingAdapter extends BaseQuickAdapter<WaitingForProcessingBean.DataBean, BaseViewHolder> {
    private int type;

    public WaitingAdapter(List<WaitingForProcessingBean.DataBean> data, int type) {
        super(R.layout.item_waiting, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, WaitingForProcessingBean.DataBean item) {
        if (type == 1) {
            helper.getView(R.id.ll_button).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_button).setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_name, item.getReal_name())
                .setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_content, item.getBorrow_content())
                .addOnClickListener(R.id.button_adopt)
                .addOnClickListener(R.id.button_refuse);

        // Text and colour are both set on this one view. The colours come from app resources
        // through mContext, which BaseQuickAdapter supplies.
        TextView textView = helper.getView(R.id.tv_status);

        // Red (gules) marks 0 not passed, 3 under review and 4 return under review. Green marks 1
        // awaiting return and 2 returned. Other codes leave the view unchanged.
        switch (item.getBorrow_status()) {
            case 0:
                textView.setText("未通过");
                textView.setTextColor(mContext.getResources().getColor(R.color.gules));
                break;

            case 1:
                textView.setText("待归还");
                textView.setTextColor(mContext.getResources().getColor(R.color.green));
                break;

            case 2:
                textView.setText("已归还");
                textView.setTextColor(mContext.getResources().getColor(R.color.green));
                break;

            case 3:
                textView.setText("审核中");
                textView.setTextColor(mContext.getResources().getColor(R.color.gules));

                break;
            case 4:
                textView.setText("归还审核中");
                textView.setTextColor(mContext.getResources().getColor(R.color.gules));
                break;
            default:
                break;
        }

    }
}
