/*
 * Fills one salary row per worker with work and overtime hours, due, deducted and actual amounts,
 * a remark and the name. The type string given at construction decides whether each row offers the
 * change button. Taps on that button reach the host through the adapter's child-click listener.
 */
package com.tx.labourservices.mvp.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tx.labourservices.R;
import com.tx.labourservices.mvp.bean.SalaryDetailsBean;

import java.util.List;

public class SalaryDetailsAdapter extends BaseQuickAdapter<SalaryDetailsBean.DataBean, BaseViewHolder> {

    private String type;

    public SalaryDetailsAdapter(List<SalaryDetailsBean.DataBean> data, String type) {
        super(R.layout.item_salary_details, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SalaryDetailsBean.DataBean item) {

        // Only type "1" hides the change button, and any other value shows it. A null type throws,
        // because this binding has no catch.
        if (type.equals("1")) {
            helper.getView(R.id.button_changer).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.button_changer).setVisibility(View.VISIBLE);
        }


        helper.setText(R.id.et_work_hours, item.getWork_hours())
                .setText(R.id.et_over_hours, item.getOver_hours())
                .setText(R.id.et_should_money, item.getShould_money())
                .setText(R.id.et_deduct_money, item.getDeduct_money())
                .setText(R.id.et_actual_money, item.getActual_money())
                .setText(R.id.et_remark, item.getRemark())
                .setText(R.id.tv_name, item.getReal_name())
                .addOnClickListener(R.id.button_changer);
    }
}
