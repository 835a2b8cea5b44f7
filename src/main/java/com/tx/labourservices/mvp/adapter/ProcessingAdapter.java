/*
 * Supplies RecyclerView rows for a list of strings through BaseQuickAdapter, using the
 * item_processing layout for every row.
 */
package com.tx.labourservices.mvp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tx.labourservices.R;

import java.util.List;

public class ProcessingAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ProcessingAdapter(List<String> data) {
        super(R.layout.item_processing, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
