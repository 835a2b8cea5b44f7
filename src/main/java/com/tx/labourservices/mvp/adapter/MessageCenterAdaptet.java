/*
 * Binds each user message to a row showing its title, creation time and body text.
 */
package com.tx.labourservices.mvp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tx.labourservices.R;
import com.tx.labourservices.mvp.bean.UserMessageBean;

import java.util.List;

public class MessageCenterAdaptet extends BaseQuickAdapter<UserMessageBean.DataBean, BaseViewHolder> {
    public MessageCenterAdaptet(List<UserMessageBean.DataBean> data) {
        super(R.layout.item_message_center, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMessageBean.DataBean item) {
        // In Java source "\\n" is a backslash followed by n. Escaped line breaks that arrive as
        // those two characters therefore become real newlines, and a null message would throw
        // here.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_content, item.getMessage().replace("\\n", "\n"));
    }
}
