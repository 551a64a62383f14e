/*
 * Adapter for home goods entries that shows only each product's image, loaded with rounded corners
 * into the home_goods_item layout. The entry's other fields are not displayed.
 */
package com.selrevan.shop.ui.home;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

public class HomeGoodsAdapter extends BaseQuickAdapter<HomeGoodsBean.DataBean.ListBean.ListDateBean, BaseViewHolder> {

    public HomeGoodsAdapter(List<HomeGoodsBean.DataBean.ListBean.ListDateBean> data) {
        super(R.layout.home_goods_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGoodsBean.DataBean.ListBean.ListDateBean item) {
        ImageLoad.loadRound(getContext(), item.getGoods_image_url(), (ImageView) helper.getView(R.id.iv_image));
    }
}
