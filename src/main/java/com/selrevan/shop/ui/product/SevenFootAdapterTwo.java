package com.selrevan.shop.ui.product;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.ui.foot.FootBean;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

//足迹
public class SevenFootAdapterTwo extends BaseQuickAdapter<FootBean.DatasBean.ListBean.GoodsListBean, BaseViewHolder> {

    public SevenFootAdapterTwo(List<FootBean.DatasBean.ListBean.GoodsListBean> data) {
        super(R.layout.seven_item_foot_two, data);

    }

    @Override
    protected void convert(final BaseViewHolder helper, FootBean.DatasBean.ListBean.GoodsListBean goodbean) {

        helper.setText(R.id.tv_goodsnamemi, goodbean.getGoods_name());
        ImageLoad.load(getContext(), goodbean.getGoods_image(), (ImageView) helper.getView(R.id.iv_goodstu));
        //处理价格
        if (!TextUtils.isEmpty(goodbean.getGoods_promotion_price())) {
            // The price is split at the dot into a whole part and a decimal part shown in two
            // views, for example "128.50" gives "128" and "50". Without a dot the whole text goes
            // to the first view and goods_price_tv2 is cleared.
            helper.setText(R.id.goods_price_tv2, "");
            if (goodbean.getGoods_promotion_price().indexOf(".") != -1) {
                String[] price = goodbean.getGoods_promotion_price().split("\\.");
                helper.setText(R.id.goods_price_tv, price[0]);
                // "5." splits to just ["5"] because split drops trailing empty strings, so the
                // second part may be missing.
                if (price.length > 1)
                    helper.setText(R.id.goods_price_tv2, price[1]);

            } else {
                helper.setText(R.id.goods_price_tv, goodbean.getGoods_promotion_price());
            }
        }
    }
}
