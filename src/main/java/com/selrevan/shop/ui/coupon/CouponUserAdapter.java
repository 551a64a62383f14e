/*
 * Binds one coupon row inside a store group. It picks a background image either from the shared
 * platform template list or from the coupon's own template URL, styles the type label and colours
 * by coupon_type, then fills in the price, threshold and validity text. The store_id passed in
 * from the group decides whether a type "1" coupon is shown as a store discount and whether the
 * store template is used. mIndex, the enclosing tab's index, overrides that choice when it is 33
 * or 1.
 */
package com.selrevan.shop.ui.coupon;

import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.CommonUtil;

import java.util.List;

public class CouponUserAdapter extends BaseQuickAdapter<CouponUserBean.DatasBean.ListBean.ItemBean, BaseViewHolder> {

    /**
     * Tab index from the fragment: 33 selects the platform's disabled template for every row, and
     * 1 forces the platform's usable template.
     */
    private int mIndex;
    /**
     * Template image URLs shared with the fragment; only element 0 is read, so it must hold an
     * entry whenever a platform branch runs.
     */
    List<CouponUserBean.DatasBean.TemplateImgUrlsBean> urlList;
    /**
     * Store id of the owning group, compared as text; "0" marks the platform's group.
     */
    private String store_id;

    public CouponUserAdapter(List<CouponUserBean.DatasBean.ListBean.ItemBean> datas, int index, List<CouponUserBean.DatasBean.TemplateImgUrlsBean> urlList, String store_id) {
        super(R.layout.coupon_user_item, datas);
        mIndex = index;
        this.urlList = urlList;
        this.store_id = store_id;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final CouponUserBean.DatasBean.ListBean.ItemBean item) {

        RelativeLayout rlCoupon = holder.getView(R.id.rl_coupon);

        // Example: with store_id "12" and mIndex 2, the coupon's own template URL is used; with
        // store_id "0", or on tab 1, the platform's usable template is used.
        if (mIndex == 33) {
            CommonUtil.LoadImgToBackground(getContext(), urlList.get(0).getPlatform().getDisabled(), rlCoupon);
        } else {
            if (!store_id.equals("0") && mIndex != 1) {
                CommonUtil.LoadImgToBackground(getContext(), item.getCoupon_tpl_url(), rlCoupon);
            } else {
                CommonUtil.LoadImgToBackground(getContext(), urlList.get(0).getPlatform().getUsable(), rlCoupon);
            }
        }

        // coupon_type is compared with equals, so a null type throws here; values other than "1"
        // to "4" set no type label.
        String type = item.getCoupon_type();
        // The store check comes first, so a store's type "1" coupon gets the purple store label
        // and only the platform's type "1" coupon reaches the next branch.
        if (type.equals("1") && !store_id.equals("0")) {
            holder.setText(R.id.tv_type, R.string.tx_coupon_mjyh);
            holder.setTextColor(R.id.tv_type, getContext().getResources().getColor(R.color.c7238cb));
            holder.setTextColor(R.id.tv_go, getContext().getResources().getColor(R.color.c7238cb));
            holder.setBackgroundResource(R.id.tv_type, R.drawable.coupon_type_purple);
        } else if (type.equals("1")) {
            holder.setText(R.id.tv_type, R.string.tx_coupon_ptyhj);
        } else if (type.equals("2")) {
            holder.setText(R.id.tv_type, R.string.tx_coupon_jdlj);
            holder.setBackgroundResource(R.id.tv_type, R.drawable.coupon_type_purple);
            holder.setTextColor(R.id.tv_type, getContext().getResources().getColor(R.color.c7238cb));
            holder.setTextColor(R.id.tv_symbol, getContext().getResources().getColor(R.color.black));
            holder.setTextColor(R.id.tv_price, getContext().getResources().getColor(R.color.black));
            holder.setTextColor(R.id.tv_info, getContext().getResources().getColor(R.color.black));
            holder.setTextColor(R.id.tv_time, getContext().getResources().getColor(R.color.black));
            holder.setTextColor(R.id.tv_moneyfull, getContext().getResources().getColor(R.color.c7238cb));
            holder.setTextColor(R.id.tv_go, getContext().getResources().getColor(R.color.c7238cb));
        } else if (type.equals("3")) {
            holder.setText(R.id.tv_type, R.string.tx_coupon_sdlj);
            holder.setImageResource(R.id.iv_coupon_bg, R.mipmap.coupon_type_pink);
        } else if (type.equals("4")) {
            // Type "4" builds the info text from limit and price with the tx_mjqcty format instead
            // of using the description, and it hides the threshold label.
            holder.setText(R.id.tv_info, String.format(getContext().getString(R.string.tx_mjqcty), item.getCoupon_limit(), item.getCoupon_price()));
            holder.setText(R.id.tv_type, R.string.tx_coupon_plfj);
            holder.setTextColor(R.id.tv_go, getContext().getResources().getColor(R.color.color_primary_theme_end));
            holder.setVisible(R.id.tv_moneyfull, false);
        }

        // Other types restore the description and threshold visibility, because holders are reused
        // from earlier type "4" rows.
        if (!type.equals("4")) {
            holder.setText(R.id.tv_info, item.getCoupon_desc());
            holder.setVisible(R.id.tv_moneyfull, true);
        }
        holder.setText(R.id.tv_price, String.valueOf(item.getCoupon_price()));  // coupon_price  面值
        // The limit is matched as text, so both "0" and "0.00" mean no threshold, while a value
        // such as "50" goes through the tx_mky format.
        if (item.getCoupon_limit().equals("0") || item.getCoupon_limit().equals("0.00")) {
            holder.setText(R.id.tv_moneyfull, R.string.tx_no_threshold);
        } else {
            holder.setText(R.id.tv_moneyfull, String.format(getContext().getString(R.string.tx_mky), item.getCoupon_limit()));  // 优惠券限额
        }

        // Valid type "1" shows the long-term label; any other value shows the start and end dates
        // joined by "-".
        if (item.getCoupon_valid_type().equals("1")) {
            holder.setText(R.id.tv_time, R.string.tx_lond_time);
        } else {
            holder.setText(R.id.tv_time, getContext().getString(R.string.tx_useful_date) + item.getCoupon_start_date() + "-" + item.getCoupon_end_date());
        }

    }

}
