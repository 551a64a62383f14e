/*
 * Fills each item_pd_tj cell from a GuessLikeBean list with a rounded product image and its price.
 */
package com.selrevan.shop.ui.product;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.ui.home.GuessLikeBean;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

public class PdTjAdapter extends BaseQuickAdapter<GuessLikeBean, BaseViewHolder> {

    public PdTjAdapter(List<GuessLikeBean> areaTasks) {
        super(R.layout.item_pd_tj, areaTasks);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuessLikeBean item) {
        ImageLoad.loadRound(getContext(),item.getGoods_image_url(),helper.getView(R.id.image));
        // The price text is shown after a literal "$" with no number formatting.
        helper.setText(R.id.tv_price,"$"+item.getGoods_price());
    }
}
