/*
 * Adapter for a list of image path or URL strings. It inflates evaluation_item_image for each one
 * and loads the string into that row's image view through ImageLoad, using the adapter's context.
 */
package com.selrevan.shop.ui.product;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

/**
 * 订单收货评论Adapter
 */
public class EvaluationImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public EvaluationImageAdapter(List<String> data) {
        super(R.layout.evaluation_item_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageLoad.load(getContext(), item, (ImageView) helper.getView(R.id.image));
    }
}
