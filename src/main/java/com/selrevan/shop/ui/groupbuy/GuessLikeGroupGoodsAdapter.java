/*
 * BaseQuickAdapter that binds GroupBuyItemBean list entries to item_guesslike rows. Each row shows
 * the image, group price and name, the old price struck through, a fixed "SALE" tag and the sold
 * count through the tx_sold format string.
 */
package com.selrevan.shop.ui.groupbuy;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

public class GuessLikeGroupGoodsAdapter extends BaseQuickAdapter<GroupBuyItemBean.DatasBean.ListBean, BaseViewHolder> {

    public GuessLikeGroupGoodsAdapter(List<GroupBuyItemBean.DatasBean.ListBean> data) {
        super(R.layout.item_guesslike, data);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final GroupBuyItemBean.DatasBean.ListBean item) {
        ImageLoad.load(getContext(), item.getGroup_goods_image(), (ImageView) baseViewHolder.getView(R.id.good_list_iv));
        baseViewHolder.setText(R.id.goods_price_tv, item.getGroup_price());
        baseViewHolder.setText(R.id.goods_name_tv, item.getGroup_goods_name());
        TextView price_tv = baseViewHolder.getView(R.id.goods_elder_price_tv);
        price_tv.setText(item.getGroup_price_old());
        // setFlags replaces the paint's whole flag set with strike-through alone, which clears
        // anti-aliasing; that is why anti-aliasing is switched back on next.
        price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        price_tv.getPaint().setAntiAlias(true);
        baseViewHolder.setText(R.id.tv_type, "SALE");
        // The sold count is turned into text first so it can fill the tx_sold format string.
        String saleNum = String.valueOf(item.getGoods_salenum());
        baseViewHolder.setText(R.id.tv_sale, String.format(getContext().getString(R.string.tx_sold), saleNum));
    }
}
