/*
 * Bottom-anchored coupon window. initView finds the title, close button, coupon list, empty text
 * and submit button, and wires close and submit to onClick. showPopMessage uses those views, so
 * initView must have run first. showPopMessage picks the title from cuxiao_type, keeps the
 * listener passed in, lifts the submit button above a navigation bar when there is one, and shows
 * the window at the bottom of the screen.
 */
package com.selrevan.shop.ui.ordersure;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrevan.shop.R;
import com.selrevan.shop.pop.BasePopWinup;
import com.selrevan.shop.utils.PopWindowUtil;

import java.util.List;

// 优惠券列表
public class UseCouponPopWin extends BasePopWinup implements View.OnClickListener {


    TextView title_use_window;
    ImageView close_use_window;
    RecyclerView coupon_selected_recy;
    TextView nodatas_tv;
    TextView submit_tv;


    /**
     * Replaced on each showPopMessage call.
     */
    private OnThingClickInterface onThingClickInterface;


    public UseCouponPopWin(Activity context) {
        super(context);
    }


    @Override
    public int getLayoutById() {
        return R.layout.pop_usecoupon;
    }

    @Override
    public void initView() {

        title_use_window = mPopView.findViewById(R.id.title_use_window);
        close_use_window = mPopView.findViewById(R.id.close_use_window);
        coupon_selected_recy = mPopView.findViewById(R.id.coupon_selected_recy);
        nodatas_tv = mPopView.findViewById(R.id.nodatas_tv);
        submit_tv = mPopView.findViewById(R.id.submit_tv);
        close_use_window.setOnClickListener(this);
        submit_tv.setOnClickListener(this);
    }


    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        // Not outside-touchable, so a tap outside does not dismiss it. Clipping off lets the
        // window extend past the screen edges, which pairs with the navigation-bar margin below.
        getPopupWindow().setOutsideTouchable(false);
        getPopupWindow().setFocusable(false);
        getPopupWindow().setClippingEnabled(false);
    }


    public void showPopMessage(int cuxiao_type, List<UseCouponShopBean.VouchersBean> couponList, int storeId, int channel_id, int merchantId, int goodNum, OnThingClickInterface onThingClickInterface) {
        this.onThingClickInterface = onThingClickInterface;

        // A cuxiao_type of 1 gives the shop promotions title; any other value gives the platform
        // offers title.
        if (cuxiao_type == 1) {
            title_use_window.setText(getmContext().getString(R.string.shop_promotions_aw));
        } else {
            title_use_window.setText(getmContext().getString(R.string.platform_offers_aw));
        }


        // A bottom margin equal to the navigation bar's height keeps the submit button above the
        // bar.
        if (PopWindowUtil.checkDeviceHasNavigationBar(getmContext())) {

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) submit_tv.getLayoutParams();
            params.bottomMargin = PopWindowUtil.getNavigationBarHeight(getmContext());
            submit_tv.setLayoutParams(params);
        }


        // Anchored to its own root view; Gravity.BOTTOM with zero offsets places the window
        // against the bottom edge.
        showAtLocation(mPopView, Gravity.BOTTOM , 0, 0);
    }




    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Close and submit both only hide the window.
        if (id == R.id.close_use_window || id == R.id.submit_tv) {
            hidePopWin();
        }
    }


    public interface OnThingClickInterface {

        /**
         * The callback for a chosen promotion or coupon. Both handlers in this class hide the
         * window without calling it.
         */
        void getId(String cxiao_id, String voucher_code, int loc_store_id, String channel_id, int type, int f_m_id, int f_m_price, int f_m_s_id);

    }
}
