/*
 * Lists wallet transactions, each with its time, a type label and a signed, coloured amount. Type
 * 1 is salary, 2 is withdrawal and 3 is overtime, and any other code is treated as income. Only
 * withdrawals show a minus sign in black text; all the others show a plus sign in red (gules).
 */
package com.tx.labourservices.mvp.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tx.labourservices.R;
import com.tx.labourservices.mvp.bean.WalletBean;

import java.util.List;

public class WalletAdapter extends BaseQuickAdapter<WalletBean.DataBean, BaseViewHolder> {
    public WalletAdapter(List<WalletBean.DataBean> data) {
        super(R.layout.item_wallet, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletBean.DataBean item) {
        helper.setText(R.id.tv_time, item.getCreate_time());

        TextView textView = helper.getView(R.id.tv_money);
        switch (item.getType()) {
            case 1:
                helper.setText(R.id.tv_type, "工资");
                // "+ " keeps a space after the sign, while the withdrawal branch writes "-" with
                // none. So an amount of 100 shows "+ 100元" or "-100元".
                textView.setText("+ " + item.getMoney() + "元");
                textView.setTextColor(mContext.getResources().getColor(R.color.gules));
                break;
            case 2:
                helper.setText(R.id.tv_type, "提现");
                textView.setText("-" + item.getMoney() + "元");
                textView.setTextColor(mContext.getResources().getColor(R.color.black));
                break;
            case 3:
                helper.setText(R.id.tv_type, "加班");
                textView.setText("+ " + item.getMoney() + "元");
                textView.setTextColor(mContext.getResources().getColor(R.color.gules));
                break;
            // Unknown codes are shown as income rather than left blank, so every row gets a label
            // and a colour.
            default:
                helper.setText(R.id.tv_type, "收入");
                textView.setText("+ " + item.getMoney() + "元");
                textView.setTextColor(mContext.getResources().getColor(R.color.gules));
        }
    }
}
