/*
 * Binds recommended goods cards for the cart screen into item_guesslike2 rows. Each card shows
 * name, image, price, a sold count formatted into tx_sold, and the market price drawn with a
 * strike-through.
 */
package com.selrevan.shop.ui.shoppingcart;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

public class GuessLikeCartAdapter extends BaseQuickAdapter<GuessLikeBean.DatasBean, BaseViewHolder> {

    public GuessLikeCartAdapter(List<GuessLikeBean.DatasBean> data) {
        super(R.layout.item_guesslike2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuessLikeBean.DatasBean item) {
        helper.setText(R.id.goods_name_tv, item.getGoods_name());

        ImageLoad.load(getContext(), item.getGoods_image(), (ImageView) helper.getView(R.id.good_list_iv));

        helper.setText(R.id.goods_price_tv, item.getGoods_price());
        String goods_salenum = item.getGoods_salenum();
        helper.setText(R.id.tv_sale, String.format(getContext().getString(R.string.tx_sold), goods_salenum));
        TextView view = helper.getView(R.id.goods_elder_price_tv);
        view.setText(item.getGoods_marketprice());
        // setFlags replaces every paint flag with strike-through alone, which is why anti-aliasing
        // is switched back on in the next line.
        view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        view.getPaint().setAntiAlias(true);

        TextView tv_type = helper.getView(R.id.tv_type);
        // The state label's visibility follows goods_salenum, not the state text: an empty or null
        // sale count hides it, and otherwise goods_state_txt is shown.
        if (TextUtils.isEmpty(goods_salenum)) {
            tv_type.setVisibility(View.GONE);
        } else {
            tv_type.setVisibility(View.VISIBLE);
            tv_type.setText(item.getGoods_state_txt());
        }
    }
}
