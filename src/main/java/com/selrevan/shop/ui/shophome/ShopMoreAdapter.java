/*
 * Binds one store goods entry to the item_shop_goods row: its name, its image loaded through
 * ImageLoad, its promotion price and a struck-through market price.
 */
package com.selrevan.shop.ui.shophome;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

public class ShopMoreAdapter extends BaseQuickAdapter<ShopMoreBean.DatasBean.GoodsListBean, BaseViewHolder> {
    public ShopMoreAdapter(List<ShopMoreBean.DatasBean.GoodsListBean> data) {
        super(R.layout.item_shop_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopMoreBean.DatasBean.GoodsListBean item) {
        helper.setText(R.id.tv_name, item.getGoods_name());
        ImageView iv_goods_img = helper.getView(R.id.iv_goods_img);
        ImageLoad.load(getContext(), item.getGoods_image_url(), iv_goods_img);
        // Prices are shown as a dollar sign followed by the bean's value with no formatting; for
        // example, a promotion price of 12.50 shows as $12.50.
        helper.setText(R.id.tv_price, "$" + item.getGoods_promotion_price());
        String marketPrice = "$" + item.getGoods_marketprice();
        SpannableString spannableString1 = new SpannableString(marketPrice);
        // The strikethrough runs from index 0 to the string's length, so it covers the whole text,
        // dollar sign included.
        spannableString1.setSpan(new StrikethroughSpan(), 0, marketPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_market_price, spannableString1);
    }
}
