/*
 * Fills each row of the collected products list from item_collect with a name, an image and a
 * dollar price.
 */
package com.selrevan.shop.ui.collect;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

public class CollectGoodsAdapter extends BaseQuickAdapter<CollectGoodsBean, BaseViewHolder> {

    public CollectGoodsAdapter(List<CollectGoodsBean> data) {
        super(R.layout.item_collect, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectGoodsBean item) {
        helper.setText(R.id.goods_name_tv, item.getGoods_name());
        // Promotion type "3" shows the group price from extend, so a group price of 9.9 gives
        // "$9.9". Any other type, or an empty one, shows goods_price. The isEmpty check also keeps
        // a null type from reaching equals.
        if (!TextUtils.isEmpty(item.getGoods_promotion_type()) && item.getGoods_promotion_type().equals("3")) {   // 拼团
            helper.setText(R.id.price_tv, "$" + item.getExtend().getSpellgroup_info().getGroup_price());
        } else {
            helper.setText(R.id.price_tv, "$" + item.getGoods_price());
        }
        ImageLoad.load(getContext(), item.getGoods_image_url(), (ImageView) helper.getView(R.id.good_iv));
    }
}
