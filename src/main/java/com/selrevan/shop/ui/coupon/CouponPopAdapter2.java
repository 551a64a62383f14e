/*
 * Fills a coupon_user_item2 row for each coupon in the goods coupon list. The type label and
 * colors come from coupon_type, and for type "1" from coupon_store_id as well. The shared steps
 * set the background image, price, threshold, validity text and received state. No step here
 * writes tv_info, so that view keeps whatever the layout or a reused row left in it.
 */
package com.selrevan.shop.ui.coupon;

import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.ui.product.GoodsInformationBean;
import com.selrevan.shop.utils.CommonUtil;

import java.util.List;

public class CouponPopAdapter2 extends BaseQuickAdapter<GoodsInformationBean.DatasBean.CouponListBean.ListBean, BaseViewHolder> {

    public CouponPopAdapter2(List<GoodsInformationBean.DatasBean.CouponListBean.ListBean> data) {
        super(R.layout.coupon_user_item2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsInformationBean.DatasBean.CouponListBean.ListBean item) {
        RelativeLayout rl_coupon = helper.getView(R.id.rl_coupon);
        String coupon_type = item.getCoupon_type();
        // Reset on each bind, since only the type "4" branch hides it and recycled rows would
        // otherwise stay hidden.
        helper.setVisible(R.id.tv_moneyfull, true);
        // Calls equals directly on coupon_type and coupon_store_id, so both must be non-null. Type
        // "1" with a store id other than "0" takes this branch ahead of plain type "1".
        if (coupon_type.equals("1") && !item.getCoupon_store_id().equals("0")) {
            helper.setText(R.id.tv_type, R.string.tx_coupon_mjyh);
            helper.setTextColorRes(R.id.tv_type, R.color.c7238cb);
            helper.setTextColorRes(R.id.tv_go, R.color.c7238cb);
            helper.setBackgroundResource(R.id.tv_type, R.drawable.coupon_type_purple);
        } else if (coupon_type.equals("1")) {
            helper.setText(R.id.tv_type, R.string.tx_coupon_ptyhj);
        } else if (coupon_type.equals("2")) {
            helper.setText(R.id.tv_type, R.string.tx_coupon_jdlj);
            helper.setBackgroundResource(R.id.tv_type, R.drawable.coupon_type_purple);
            helper.setTextColorRes(R.id.tv_type, R.color.c7238cb);
            helper.setTextColorRes(R.id.tv_symbol, R.color.black);
            helper.setTextColorRes(R.id.tv_price, R.color.black);
            helper.setTextColorRes(R.id.tv_time, R.color.black);
            helper.setTextColorRes(R.id.tv_moneyfull, R.color.c7238cb);
            helper.setTextColorRes(R.id.tv_go, R.color.c7238cb);
        } else if (coupon_type.equals("3")) {
            helper.setText(R.id.tv_type, R.string.tx_coupon_sdlj);
        } else if (coupon_type.equals("4")) {
            // Type "4" hides the threshold view. The threshold text is still written below but is
            // not visible.
            helper.setText(R.id.tv_type, R.string.tx_coupon_plfj);
            helper.setTextColorRes(R.id.tv_go, R.color.color_primary_theme_end);
            helper.setVisible(R.id.tv_moneyfull, false);
        }
        // 背景
        CommonUtil.LoadImgToBackground(getContext(), item.getCoupon_tpl_url(), rl_coupon);

        // The price string comes straight from the getter, with no formatting applied.
        helper.setText(R.id.tv_price, String.valueOf(item.getCoupon_price()));

        // "0" and "0.00" are the only values treated as no threshold; for example "0.0" would be
        // shown through tx_mky.
        if (item.getCoupon_limit().equals("0") || item.getCoupon_limit().equals("0.00")) {
            helper.setText(R.id.tv_moneyfull, R.string.tx_no_threshold);
        } else {
            helper.setText(R.id.tv_moneyfull, String.format(getContext().getString(R.string.tx_mky), item.getCoupon_limit()));
        }
        // 1永久有效 0限时有效
        if (item.getCoupon_valid_type() == 1) {
            // Any valid type other than 1 falls to the dated text, which is built as label + start
            // + "-" + end.
            helper.setText(R.id.tv_time, R.string.tx_lond_time);
        } else {
            helper.setText(R.id.tv_time, getContext().getString(R.string.tx_useful_date)
                    + item.getCoupon_start_date() + "-" + item.getCoupon_end_date());
        }
        // Any value other than 1 is shown as not yet received.
        if (item.getIs_received() == 1) {
            helper.setText(R.id.tv_go, R.string.tx_already_receive);
        } else {
            helper.setText(R.id.tv_go, R.string.tx_get_coupon);
        }
    }

}
