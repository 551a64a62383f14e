/*
 * Binds platform coupons into the same sure_coupon_pop_win_item row as the store list: the
 * description, and a check icon chosen by the isIspick flag that CouponPopWin toggles.
 */
package com.selrevan.shop.ui.coupon;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.ui.ordersure.OrderSureBean;

import java.util.List;

public class CouponSureplatfPopAdapter extends BaseQuickAdapter<OrderSureBean.DatasBean.PlatformCouponListBean, BaseViewHolder> {

    public CouponSureplatfPopAdapter(List<OrderSureBean.DatasBean.PlatformCouponListBean> data) {
        super(R.layout.sure_coupon_pop_win_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderSureBean.DatasBean.PlatformCouponListBean item) {
        ImageView iv_select = helper.getView(R.id.iv_select);
        // The icon is set on every bind, so unpicking a row in the popup clears its check once the
        // list is refreshed.
        iv_select.setImageResource(item.isIspick ? R.drawable.check_red_2 : R.drawable.check_red_1);
        helper.setText(R.id.tv_cuopon, item.getCoupon_desc());
    }

}
