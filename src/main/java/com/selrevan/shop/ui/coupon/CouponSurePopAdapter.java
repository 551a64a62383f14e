/*
 * Binds store coupons into sure_coupon_pop_win_item rows: the description text, and a check icon
 * whose state follows the item's isIspick flag, which CouponPopWin sets on tap.
 */
package com.selrevan.shop.ui.coupon;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.ui.ordersure.OrderSureBean;

import java.util.List;

public class CouponSurePopAdapter extends BaseQuickAdapter<OrderSureBean.DatasBean.StoreCartList2Bean.StoreCouponListBeanXX.CouponsBeanXX, BaseViewHolder> {
    List<OrderSureBean.DatasBean.StoreCartList2Bean.StoreCouponListBeanXX.CouponsBeanXX> list;

    public CouponSurePopAdapter(List<OrderSureBean.DatasBean.StoreCartList2Bean.StoreCouponListBeanXX.CouponsBeanXX> list) {
        super(R.layout.sure_coupon_pop_win_item, list);
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderSureBean.DatasBean.StoreCartList2Bean.StoreCouponListBeanXX.CouponsBeanXX item) {
        ImageView view = helper.getView(R.id.iv_select);
        helper.setText(R.id.tv_cuopon, item.getCoupon_desc());
        // A picked row shows check_red_2 and every other row shows check_red_1. A change only
        // appears after the adapter is notified.
        view.setImageResource(item.isIspick ? R.drawable.check_red_2 : R.drawable.check_red_1);
    }


}
