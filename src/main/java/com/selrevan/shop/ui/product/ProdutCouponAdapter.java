/*
 * Shows coupon text lines, one row per string, writing each string unchanged into the row's info
 * text view.
 */
package com.selrevan.shop.ui.product;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;

import java.util.List;

//优惠券
public class ProdutCouponAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ProdutCouponAdapter(List<String> data) {
        super(R.layout.item_produt_coupon, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_info, item);
    }
}
