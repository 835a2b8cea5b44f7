/*
 * Fills one contract row per item with the contract name, the signing and expiry dates formatted
 * by FormatCurrentData.getDateToString, and a labelled status. All of the binding sits in one try
 * block, so an exception from any getter or date conversion stops the row's binding at that step
 * and shows no error.
 */
package com.tx.labourservices.mvp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tx.labourservices.R;
import com.tx.labourservices.mvp.bean.ContractBean;
import com.tx.labourservices.utils.FormatCurrentData;

import java.util.List;

public class ContractAdapter extends BaseQuickAdapter<ContractBean.DataBean, BaseViewHolder> {
    public ContractAdapter(List<ContractBean.DataBean> data) {
        super(R.layout.item_contract, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractBean.DataBean item) {
        try {
            helper.setText(R.id.tv_name, item.getContract());
            helper.setText(R.id.tv_sing_time, "合同签订时间: " + FormatCurrentData.getDateToString(item.getSign_time()));
            helper.setText(R.id.tv_endtime, "合同有效期: " + FormatCurrentData.getDateToString(item.getEnd_time()));

            // Codes 0, 1 and 2 map to not signed, in progress and ended. Any other code prints the
            // bare label "合同状态:", so every code writes some status text.
            switch (item.getContract_status()) {
                case 0:
                    helper.setText(R.id.tv_status, "合同状态: 未签订");
                    break;
                case 1:
                    helper.setText(R.id.tv_status, "合同状态: 进行中");
                    break;
                case 2:
                    helper.setText(R.id.tv_status, "合同状态: 已结束");
                    break;
                default:
                    helper.setText(R.id.tv_status, "合同状态:");
                    break;
            }
        } catch (Exception e) {

        }
    }
}
