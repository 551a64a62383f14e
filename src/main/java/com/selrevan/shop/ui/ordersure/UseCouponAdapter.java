/*
 * Adapts a list of shop vouchers to rows inflated from item_usecoupon. convert sets nothing on the
 * row views, so each row shows the layout as inflated.
 */
package com.selrevan.shop.ui.ordersure;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;

import java.util.List;

public class UseCouponAdapter extends BaseQuickAdapter<UseCouponShopBean.VouchersBean, BaseViewHolder> {


    public UseCouponAdapter(List<UseCouponShopBean.VouchersBean> data) {
        super(R.layout.item_usecoupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UseCouponShopBean.VouchersBean item) {

    }
}
