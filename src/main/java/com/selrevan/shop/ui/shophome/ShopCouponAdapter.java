package com.selrevan.shop.ui.shophome;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;

import java.util.List;

public class ShopCouponAdapter extends BaseQuickAdapter<ShopCouponBean.DatasBean.ListBean, BaseViewHolder>{

    public ShopCouponAdapter(List<ShopCouponBean.DatasBean.ListBean> couponBeanList) {
        super(R.layout.item_shop_coupon,couponBeanList);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShopCouponBean.DatasBean.ListBean item) {
        baseViewHolder.setText(R.id.tv_desc,item.getCoupon_desc());
        // A value of 1 marks the coupon as received and grays both the description and the get
        // button. Other values clear it again, as the layout gives neither view a background.
        if (item.getIs_received()==1){
            baseViewHolder.setBackgroundResource(R.id.tv_desc,R.mipmap.store_gray_left);
            baseViewHolder.setBackgroundResource(R.id.tv_get,R.mipmap.store_gray_left);
        } else {
            baseViewHolder.setBackgroundResource(R.id.tv_desc, 0);
            baseViewHolder.setBackgroundResource(R.id.tv_get, 0);
        }


    }
}
