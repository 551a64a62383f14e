/*
 * Binds a list of image address strings, loading each one rounded into the iv_img view of the
 * item_sd layout.
 */
package com.selrevan.shop.ui.myevaluation;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

public class SdAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SdAdapter(List<String> data) {
        super(R.layout.item_sd,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The item string is passed directly to ImageLoad as the image source.
        ImageLoad.loadRound(getContext(),item,(ImageView)helper.getView(R.id.iv_img));
    }
}
