/*
 * Shows the photos picked for an overtime application as thumbnails. Glide loads each one from the
 * Photo's file path into iv_img.
 */
package com.tx.labourservices.mvp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.tx.labourservices.R;

import java.util.List;

public class OvertimeApplicationAdapter extends BaseQuickAdapter<Photo, BaseViewHolder> {
    public OvertimeApplicationAdapter(List<Photo> data) {
        super(R.layout.item_overtime_application, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Photo item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        // The delete icon is registered as a child click, so taps reach the hosting screen through
        // the adapter's child-click listener together with the row position.
        helper.addOnClickListener(R.id.iv_delete);
        Glide.with(mContext)
                .load(item.path)
                .into(imageView);
    }
}
