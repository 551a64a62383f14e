/*
 * Binds one expired coupon per row of the coupon_user_item layout, with every row greyed out.
 * convert picks the type label from coupon_type, fills in the price, threshold, description and
 * validity text, and loads the coupon template image as the row background. Type 4 differs: its
 * info line shows the limit and price, and the threshold line is hidden.
 */
package com.selrevan.shop.ui.coupon;

import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.CommonUtil;

import java.util.List;

public class LoseCouponAdapter extends BaseQuickAdapter<LoseCouponBean.DatasBean.ListBean, BaseViewHolder> {
    public LoseCouponAdapter(List<LoseCouponBean.DatasBean.ListBean> list) {
        super(R.layout.coupon_user_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoseCouponBean.DatasBean.ListBean item) {
        RelativeLayout linearLayout = helper.getView(R.id.rl_coupon);
        String conpon_type = item.getCoupon_type();
        // Rows are recycled, so visibility is restored here before a type-4 row can hide it again.
        helper.setVisible(R.id.tv_moneyfull, true);
        if (conpon_type.equals("1")) {
            helper.setText(R.id.tv_type, R.string.tx_coupon_mjyh);
        } else if (conpon_type.equals("2")) {
            helper.setText(R.id.tv_type, R.string.tx_coupon_jdlj);
        } else if (conpon_type.equals("3")) {
            helper.setText(R.id.tv_type, R.string.tx_coupon_sdlj);
        } else if (conpon_type.equals("4")) {
            helper.setText(R.id.tv_info, String.format(getContext().getString(R.string.tx_mjqcty), item.getCoupon_limit(), item.getCoupon_price()));
            helper.setText(R.id.tv_type, R.string.tx_coupon_plfj);
            helper.setVisible(R.id.tv_moneyfull, false);
        }
        // Every row gets the grey type badge and white text, whatever its type.
        helper.setBackgroundResource(R.id.tv_type, R.drawable.coupon_type_gray);
        helper.setTextColorRes(R.id.tv_type, R.color.white);
        helper.setTextColorRes(R.id.tv_go, R.color.white);
        CommonUtil.LoadImgToBackground(getContext(), item.getCoupon_tpl_url(), linearLayout);
        // Type 4 keeps the limit/price text set above; every other type shows coupon_desc.
        if (!conpon_type.equals("4")) {
            helper.setText(R.id.tv_info, item.getCoupon_desc());
        }
        helper.setText(R.id.tv_price, String.valueOf(item.getCoupon_price()));
        // Only the exact strings 0 and 0.00 count as no threshold; a limit such as 100 is
        // formatted into the tx_mky text instead.
        if (item.getCoupon_limit().equals("0") || item.getCoupon_limit().equals("0.00")) {
            helper.setText(R.id.tv_moneyfull, R.string.tx_no_threshold);
        } else {
            helper.setText(R.id.tv_moneyfull, String.format(getContext().getString(R.string.tx_mky), item.getCoupon_limit()));
        }
        // Valid type 1 shows a fixed label; any other value shows the start and end dates joined
        // with a hyphen.
        if (item.getCoupon_valid_type().equals("1")) {
            helper.setText(R.id.tv_time, R.string.tx_lond_time);
        } else {
            helper.setText(R.id.tv_time, getContext().getString(R.string.tx_useful_date) + item.getCoupon_start_date() + "-" + item.getCoupon_end_date());
        }
        helper.setText(R.id.tv_go, R.string.tx_out_coupon);
    }
}
