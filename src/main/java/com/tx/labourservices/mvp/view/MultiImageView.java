/*
 * Shows a horizontal row of fixed-size thumbnails, one per path passed to setList, and rebuilds
 * the row on every call. A path that does not start with "http" is joined to the base_url string
 * resource. Glide then loads it into a center-cropped square with a placeholder.
 */
package com.tx.labourservices.mvp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.tx.labourservices.R;

import java.util.List;

/**
 * 横向显示一组图片 (加班照片), 路径相对于后台地址.
 */
public class MultiImageView extends LinearLayout {

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Clears the row first, so a null list leaves it empty. Sizes are in dp: at density 2, each
     * image is 144 px square with a 12 px gap on its right.
     */
    public void setList(List<String> list) {
        removeAllViews();
        if (list == null) {
            return;
        }
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        int margin = (int) (6 * getResources().getDisplayMetrics().density);
        String baseUrl = getContext().getString(R.string.base_url);
        for (String path : list) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = margin;
            addView(imageView, params);
            // Dropping a leading slash makes "/img/a.jpg" and "img/a.jpg" give the same URL. Full
            // http(s) URLs are used as they are.
            String url = path.startsWith("http") ? path : baseUrl + (path.startsWith("/") ? path.substring(1) : path);
            Glide.with(getContext()).load(url).placeholder(R.mipmap.login_portrait).into(imageView);
        }
    }
}
