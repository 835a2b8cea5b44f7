/*
 * Lists borrowed goods in one of two modes, fixed at construction by the type string. With type
 * "2", each row shows its borrow status text and hides the return button. With any other value,
 * the return button shows and the status hides. Content, time and a child click on the return
 * button are bound in both modes, and taps reach the host through the adapter's child-click
 * listener.
 */
package com.tx.labourservices.mvp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tx.labourservices.R;
import com.tx.labourservices.mvp.bean.BorrowListBean;

import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<BorrowListBean.DataBean, BaseViewHolder> {

    private String type;

    public GoodsAdapter(List<BorrowListBean.DataBean> data, String type) {
        super(R.layout.item_goods, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, BorrowListBean.DataBean item) {
        try {
            // A null type throws here, and the catch then skips binding the whole row.
            if (type.equals("2")) {
                helper.setVisible(R.id.button_return, false);
                helper.setVisible(R.id.tv_status, true);
                switch (item.getBorrow_status()) {
                    case 0:
                        helper.setText(R.id.tv_status, "未通过");
                        break;

                    case 1:
                        helper.setText(R.id.tv_status, "待归还");
                        break;

                    case 2:
                        helper.setText(R.id.tv_status, "已归还");
                        break;

                    // For example, borrow status 3 shows "借用审核中" (borrow under review), while 4 is
                    // the matching review on the return side.
                    case 3:
                        helper.setText(R.id.tv_status, "借用审核中");
                        break;

                    case 4:
                        helper.setText(R.id.tv_status, "归还审核中");
                        break;
                    default:
                        break;
                }
            } else {
                helper.setVisible(R.id.button_return, true);
                helper.setVisible(R.id.tv_status, false);
            }


            helper.setText(R.id.tv_content, item.getBorrow_content())
                    .setText(R.id.tv_time, item.getCreate_time())
                    .addOnClickListener(R.id.button_return);
        } catch (Exception e) {

        }
    }
}
