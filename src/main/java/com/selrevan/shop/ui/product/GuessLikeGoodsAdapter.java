/*
 * Fills each item_guesslike2 row from a goods list entry: name, image, price, a sold-count text, a
 * struck-through market price and a state label.
 */
package com.selrevan.shop.ui.product;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

public class GuessLikeGoodsAdapter extends BaseQuickAdapter<PdBottomBean.DatasBean.GoodsListBean, BaseViewHolder>{




    public GuessLikeGoodsAdapter(List<PdBottomBean.DatasBean.GoodsListBean> areaTasks) {
        super(R.layout.item_guesslike2, areaTasks);

    }
    @Override
    protected void convert(BaseViewHolder helper, PdBottomBean.DatasBean.GoodsListBean goodsListBean){
        helper.setText(R.id.goods_name_tv,goodsListBean.getGoods_name());
        ImageLoad.load(getContext(),goodsListBean.getGoods_image_url(),helper.getView(R.id.good_list_iv));
        helper.setText(R.id.goods_price_tv,goodsListBean.getGoods_price());
        // The sale count becomes a string once and is reused both for the tx_sold text and to
        // decide whether the state label shows.
        String data = String.valueOf(goodsListBean.getGoods_salenum());
        TextView tv_sale = helper.getView(R.id.tv_sale);
        tv_sale.setText(String.format(getContext().getString(R.string.tx_sold), data));
        TextView goods_elder_price_tv=helper.getView(R.id.goods_elder_price_tv);
        goods_elder_price_tv.setText(goodsListBean.getGoods_marketprice());
        // setFlags replaces the whole flag set, which drops anti-aliasing, so the next line turns
        // it back on.
        goods_elder_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        //中划线加清晰
        goods_elder_price_tv.getPaint().setAntiAlias(true);
        TextView tv_type = helper.getView(R.id.tv_type);
        // An empty sale text hides the state label with GONE so it takes no space; otherwise the
        // label shows the goods state text.
        if (TextUtils.isEmpty(data)) {
            tv_type.setVisibility(View.GONE);
        } else {
            tv_type.setVisibility(View.VISIBLE);
            tv_type.setText(goodsListBean.getGoods_state_txt());
        }
    }
    private boolean IsScrolling;

}
