/*
 * Shows a store's coupons in a simple list. Each row gets the coupon description, and the coupon
 * price prefixed with "-$" so it reads as a deduction.
 */
package com.selrevan.shop.ui.ordersure;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;

import java.util.List;

public class SureCouponAdapter extends BaseQuickAdapter<OrderSureBean.DatasBean.StoreCartList2Bean.StoreCouponListBeanXX.CouponsBeanXX, BaseViewHolder> {

    public SureCouponAdapter(List<OrderSureBean.DatasBean.StoreCartList2Bean.StoreCouponListBeanXX.CouponsBeanXX> list) {
        super(R.layout.item_sure_coupon, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderSureBean.DatasBean.StoreCartList2Bean.StoreCouponListBeanXX.CouponsBeanXX item) {
        helper.setText(R.id.tv_type,item.getCoupon_desc());
        // The price goes through string concatenation unformatted, so a price of 5 is displayed as
        // "-$5".
        helper.setText(R.id.tv_price,"-$"+item.getCoupon_price());
    }
}
