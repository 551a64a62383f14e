package com.selrevan.shop.ui.shophome;

import android.graphics.drawable.Drawable;
import android.view.View;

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
        // button. Other values restore the background the row had from its layout.
        Drawable descBackground = originalBackground(baseViewHolder, R.id.tv_desc);
        Drawable getBackground = originalBackground(baseViewHolder, R.id.tv_get);
        if (item.getIs_received()==1){
            baseViewHolder.setBackgroundResource(R.id.tv_desc,R.mipmap.store_gray_left);
            baseViewHolder.setBackgroundResource(R.id.tv_get,R.mipmap.store_gray_left);
        } else {
            View descView = baseViewHolder.getView(R.id.tv_desc);
            descView.setBackground(descBackground);
            View getView = baseViewHolder.getView(R.id.tv_get);
            getView.setBackground(getBackground);
        }


    }

    private Drawable originalBackground(BaseViewHolder holder, int viewId) {
        View view = holder.getView(viewId);
        Object tag = view.getTag(R.id.tv_get);
        if (tag == null) {
            tag = new Drawable[]{view.getBackground()};
            view.setTag(R.id.tv_get, tag);
        }
        return ((Drawable[]) tag)[0];
    }
}
