/*
 * Binds a product card: loads its image and splits the price into whole and fractional parts shown
 * in two text views.
 */
package com.selrevan.shop.ui.coupon;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

public class HomeShopCommodityAdapter extends BaseQuickAdapter<CouPonHomeShopBean.DatasBean.GoodslistBean, BaseViewHolder> {
    public HomeShopCommodityAdapter(List<CouPonHomeShopBean.DatasBean.GoodslistBean> datas) {
        super(R.layout.item_home_commodity_coupon, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, CouPonHomeShopBean.DatasBean.GoodslistBean item) {
        ImageLoad.load(getContext(), item.getGoods_image(), (ImageView) holder.getView(R.id.iv_product));
        String goods_price = item.getGoods_price();
        // Examples: "12.5" shows "12" and "5", "12.345" shows "12" and "34", and "12" shows "12"
        // and "00". With "12." the split yields only one part, so the second view is left as it
        // was.
        if (goods_price.contains(".")) {
            String[] price = goods_price.split("\\.");
            holder.setText(R.id.goods_price_tv, price[0]);
            if (price.length>1) {
                String substring = price[1];
                // Digits beyond two are cut off, not rounded.
                if(substring.length()>2){
                    holder.setText(R.id.goods_price_tv2,  substring.substring(0, 2));
                }else {
                    holder.setText(R.id.goods_price_tv2,  substring);
                }
            }
        } else {
            holder.setText(R.id.goods_price_tv, goods_price);
            holder.setText(R.id.goods_price_tv2, "00");
        }

    }
}
