/*
 * Feeds the thumbnail strip. Each item loads a rounded image from its URL string and shows the
 * underline view only on the item whose adapter position equals the selected position. Callers
 * must call setPosition and then refresh the items, since changing the field alone redraws
 * nothing.
 */
package com.selrevan.shop.ui.showimg;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

public class ImgsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int position;

    public ImgsAdapter(List<String> data) {
        super(R.layout.goods_imgs_item, data);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, String s) {
        ImageLoad.loadRound(getContext(),s,(ImageView) baseViewHolder.getView(R.id.iv_image));
        View view = baseViewHolder.getView(R.id.view_line);
        if(position == baseViewHolder.getAdapterPosition()){
            view.setVisibility(View.VISIBLE);
        }else{
            view.setVisibility(View.GONE);
        }
    }
}
