/*
 * Bottom popup for choosing at most one store coupon and at most one platform coupon on order
 * confirmation. initView builds both lists and their adapters, so it must run before either
 * showPopMessage overload. Each overload fills only its own list and title, then shows the popup.
 * Row taps keep a single picked item per list, with the choice mirrored in confirmList or
 * confirmPlatformList. Submit hands both confirm lists and Strore_id to the callback, then hides.
 */
package com.selrevan.shop.ui.coupon;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selrevan.shop.R;
import com.selrevan.shop.pop.BasePopWinup;
import com.selrevan.shop.ui.ordersure.OrderSureBean;

import java.util.ArrayList;
import java.util.List;

public class CouponPopWin extends BasePopWinup implements View.OnClickListener {

    private ImageView iv_cancel;
    private TextView tv_title;
    private Button btn_submit;
    private RecyclerView recyclerView;
    private RecyclerView rv_store_first;
    private RecyclerView rv_platform;
    private CouponSurePopAdapter surePopAdapter;
    private CouponSureplatfPopAdapter couponSureplatfPopAdapter;
    private TextView tv_notifice;
    private OnThingClickInterface onThingClickInterface;

    /**
     * Replaced by the caller's list in showPopMessage. The store click handler indexes this field
     * by the adapter position, so it must be the same list the adapter shows.
     */
    private List<OrderSureBean.DatasBean.StoreCartList2Bean.StoreCouponListBeanXX.CouponsBeanXX> rowsList;
    private List<OrderSureBean.DatasBean.PlatformCouponListBean> platformList;
    /**
     * Keeps its contents across openings and across cancel; only row taps change it. Submit passes
     * this same instance to the callback.
     */
    private List<OrderSureBean.DatasBean.StoreCartList2Bean.StoreCouponListBeanXX.CouponsBeanXX> confirmList = new ArrayList<>();
    private List<OrderSureBean.DatasBean.PlatformCouponListBean> confirmPlatformList = new ArrayList<>();
    /**
     * Set to the shown rows' store when the store popup opens, and on every store row tap,
     * including a tap that deselects.
     */
    private String Strore_id = "";

    public CouponPopWin(Activity context) {
        super(context);
    }

    @Override
    public int getLayoutById() {
        return R.layout.coupon_pop_win;
    }

    @Override
    public void initView() {
        recyclerView = mPopView.findViewById(R.id.recyclerView);
        tv_notifice = mPopView.findViewById(R.id.tv_notifice);

        tv_title = mPopView.findViewById(R.id.tv_title);
        iv_cancel = mPopView.findViewById(R.id.iv_cancel);
        btn_submit = mPopView.findViewById(R.id.btn_submit);
        rv_store_first = mPopView.findViewById(R.id.rv_store_first);
        rv_platform = mPopView.findViewById(R.id.rv_platform);

        iv_cancel.setOnClickListener(this);
        btn_submit.setOnClickListener(this);

        rowsList = new ArrayList<>();
        surePopAdapter = new CouponSurePopAdapter(rowsList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getmContext(), LinearLayoutManager.VERTICAL, false));
        // A zero change duration removes the change animation, so redrawing the check icons on
        // every tap does not flash.
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(surePopAdapter);
        surePopAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (rowsList != null) {
                    // Picking a row clears every pick and the confirm list first, which keeps at
                    // most one store coupon selected. For example, with A picked, tapping C leaves
                    // only C picked and confirmList equal to [C].
                    if (!rowsList.get(position).isIspick) {
                        confirmList.clear();
                        for (int i = 0; i < rowsList.size(); i++) {
                            rowsList.get(i).isIspick = false;
                        }
                        rowsList.get(position).isIspick = true;
                        confirmList.add(rowsList.get(position));
                    } else {
                        // Tapping the picked row unpicks it and empties the selection. Strore_id
                        // is still set to that row's store just below.
                        rowsList.get(position).isIspick = false;
                        confirmList.remove(rowsList.get(position));
                    }
                    Strore_id = rowsList.get(position).getCoupon_store_id();
                }
                // Refreshes the whole list, because a pick can flip a different row's check icon
                // as well as the tapped one.
                adapter.notifyDataSetChanged();
            }
        });

        //平台
        platformList = new ArrayList<>();
        couponSureplatfPopAdapter = new CouponSureplatfPopAdapter(platformList);
        rv_platform.setLayoutManager(new LinearLayoutManager(getmContext(), LinearLayoutManager.VERTICAL, false));
        rv_platform.getItemAnimator().setChangeDuration(0);
        rv_platform.setAdapter(couponSureplatfPopAdapter);
        couponSureplatfPopAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (platformList != null) {
                    // Same single-pick rule as the store list, but applied to the platform rows
                    // and confirmPlatformList.
                    if (!platformList.get(position).isIspick) {
                        confirmPlatformList.clear();
                        for (int i = 0; i < platformList.size(); i++) {
                            platformList.get(i).isIspick = false;
                        }
                        platformList.get(position).isIspick = true;
                        confirmPlatformList.add(platformList.get(position));
                    } else {
                        platformList.get(position).isIspick = false;
                        // Clearing is equivalent to removing the tapped item, since this list
                        // never holds more than the one picked coupon.
                        confirmPlatformList.clear();
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });


    }

    public void showPopMessage(List<OrderSureBean.DatasBean.StoreCartList2Bean.StoreCouponListBeanXX.CouponsBeanXX> rowsList,
                               String Strore_id, OnThingClickInterface onThingClickInterface) {
        this.onThingClickInterface = onThingClickInterface;
        this.rowsList = rowsList;
        // The Strore_id argument carries the caller's coupon id, so the store is taken from the rows.
        this.Strore_id = rowsList != null && rowsList.size() > 0 ? rowsList.get(0).getCoupon_store_id() : "";
        // Hands the same list to the adapter. Picks already set on these items are shown again,
        // while confirmList still holds whatever was picked before.
        surePopAdapter.setList(rowsList);
        tv_title.setText(R.string.tx_store_discounts2);
        showAtLocation(mPopView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The int parameter is not read; it only tells this overload apart from the store one. The
     * platform selection state behaves the same way as in the store overload.
     */
    public void showPopMessage(List<OrderSureBean.DatasBean.PlatformCouponListBean> platformList, int iii,
                               OnThingClickInterface onThingClickInterface) {
        this.onThingClickInterface = onThingClickInterface;
        this.platformList = platformList;
        couponSureplatfPopAdapter.setList(platformList);
        tv_title.setText(R.string.tx_platform_discounts2);
        showAtLocation(mPopView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel:
                hidePopWin();
                break;
            case R.id.btn_submit:
                if (onThingClickInterface != null) {
                    // Called even when both lists are empty. The callback receives the live lists,
                    // so it should copy them if later taps must not change what it holds.
                    onThingClickInterface.commit(confirmList, confirmPlatformList, Strore_id);
                }
                // The popup closes whether or not a callback is registered.
                hidePopWin();
                break;
        }
    }

    public interface OnThingClickInterface {
        /**
         * Receives the chosen store coupons, the chosen platform coupons and the store id last
         * recorded by the popup.
         */
        void commit(List<OrderSureBean.DatasBean.StoreCartList2Bean.StoreCouponListBeanXX.CouponsBeanXX> rowsList, List<OrderSureBean.DatasBean.PlatformCouponListBean> platformList, String Strore_id);
    }


    @Override
    public void initData() {
        //点击外部不消失
        getPopupWindow().setOutsideTouchable(false);
        getPopupWindow().setFocusable(true);
        // With clipping disabled, the popup window may be placed partly outside the screen bounds.
        getPopupWindow().setClippingEnabled(false);
    }
}
