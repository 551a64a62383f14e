/*
 * Fills the item_shop_goods row layout for each goods entry in a list: name, image, promotion
 * price, and a struck-through market price.
 */
package com.selrevan.shop.ui.shophome;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

/**
 * The list type is ShopItemBean.DatasBean.GoodsListBean, so rows read their fields from that
 * bean's getters.
 */
public class ShopItemAdapter extends BaseQuickAdapter<ShopItemBean.DatasBean.GoodsListBean, BaseViewHolder> {


    public ShopItemAdapter(List<ShopItemBean.DatasBean.GoodsListBean> data) {
        super(R.layout.item_shop_goods, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ShopItemBean.DatasBean.GoodsListBean item) {
        // Called once for each row bound; it sets every view each time so recycled rows show no
        // stale values.
        helper.setText(R.id.tv_name, item.getGoods_name());
        ImageLoad.load(getContext(), item.getGoods_image(), ((ImageView) helper.getView(R.id.iv_goods_img)));
        // Both prices get a literal "$" prefix and no other formatting, so the price getters'
        // values appear as they are.
        helper.setText(R.id.tv_price, "$" +item.getGoods_promotion_price());
        String priceStr = "$" + item.getGoods_marketprice();
        SpannableString spStr = new SpannableString(priceStr);
        StrikethroughSpan sp = new StrikethroughSpan();
        // The strike covers the whole string, for example "$12.50" spans 0 to 6; the exclusive
        // flags keep text inserted at either edge unstruck.
        spStr.setSpan(sp, 0, priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_market_price, spStr);

    }

}
