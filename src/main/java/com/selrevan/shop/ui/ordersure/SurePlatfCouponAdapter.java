/*
 * Binds each platform coupon to an item_sure_coupon row showing its description and the amount
 * prefixed with "-$", so a coupon_price of 5 reads "-$5". The amount is not formatted.
 */
package com.selrevan.shop.ui.ordersure;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;

import java.util.List;

public class SurePlatfCouponAdapter extends BaseQuickAdapter<OrderSureBean.DatasBean.PlatformCouponListBean, BaseViewHolder> {


    public SurePlatfCouponAdapter(List<OrderSureBean.DatasBean.PlatformCouponListBean> data) {
        super(R.layout.item_sure_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderSureBean.DatasBean.PlatformCouponListBean item) {


        helper.setText(R.id.tv_type,item.getCoupon_desc());
        helper.setText(R.id.tv_price,"-$"+item.getCoupon_price());

    }
}
