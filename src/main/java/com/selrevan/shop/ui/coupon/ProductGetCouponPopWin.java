/*
 * Bottom popup that lists the coupons a product offers, split into a store section and a platform
 * section; tapping an unclaimed coupon reports it to the caller. initView builds both lists and
 * adapters. showPopMessage fills them from the product's coupon data, hides any section with
 * nothing to show and displays the popup at the bottom of the screen. Both click listeners read
 * the list fields directly, so when showPopMessage swaps in new lists, it also changes what
 * positions refer to. Claimed state is marked locally right after the callback, without waiting
 * for any result.
 */
package com.selrevan.shop.ui.coupon;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selrevan.shop.R;
import com.selrevan.shop.pop.BasePopWinup;
import com.selrevan.shop.ui.product.GoodsInformationBean;

import java.util.ArrayList;
import java.util.List;

public class ProductGetCouponPopWin extends BasePopWinup implements View.OnClickListener {
    /**
     * Set on each showPopMessage; when null, a tap only marks the coupon claimed.
     */
    private OnThingClickInterface onThingClickInterface;
    private RecyclerView rv_Platform, rv_Store;
    private TextView tv_Platform, tv_Store;
    private CouponPopAdapter popAdapter, popAdapter2;
    private ImageView iv_cancel;
    private GoodsInformationBean.DatasBean.CouponListBean couponListBean;
    private List<GoodsInformationBean.DatasBean.CouponListBean.ListBean> store_coupon;
    private List<GoodsInformationBean.DatasBean.CouponListBean.ListBean> platform_coupon;

    public ProductGetCouponPopWin(Activity mContext) {
        super(mContext);
    }

    /**
     * Relies on initView having run, since it uses the views and adapters created there.
     */
    public void showPopMessage(GoodsInformationBean.DatasBean.CouponListBean couponListBean,
                               OnThingClickInterface onThingClickInterface) {
        this.onThingClickInterface = onThingClickInterface;
        this.couponListBean = couponListBean;
        if (couponListBean.getStore_coupon() != null && couponListBean.getStore_coupon().size() > 0) {
            tv_Store.setVisibility(View.VISIBLE);
            rv_Store.setVisibility(View.VISIBLE);
            // The field is replaced with the bean's list, so click positions index the same list
            // the adapter shows.
            store_coupon = couponListBean.getStore_coupon();
            popAdapter.setList(store_coupon);
        } else {
            tv_Store.setVisibility(View.GONE);
            rv_Store.setVisibility(View.GONE);
        }
        if (couponListBean.getPlatform_coupon() != null && couponListBean.getPlatform_coupon().size() > 0) {
            tv_Platform.setVisibility(View.VISIBLE);
            rv_Platform.setVisibility(View.VISIBLE);
            platform_coupon = couponListBean.getPlatform_coupon();
            popAdapter2.setList(platform_coupon);
        } else {
            tv_Platform.setVisibility(View.GONE);
            rv_Platform.setVisibility(View.GONE);
        }
        // Gravity.BOTTOM with zero offsets pins the popup to the bottom edge.
        showAtLocation(mPopView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_cancel) {
            hidePopWin();
        }
    }

    @Override
    public int getLayoutById() {
        return R.layout.product_coupon_pop_win;
    }

    @Override
    public void initView() {
        rv_Platform = mPopView.findViewById(R.id.rv_Platform);
        rv_Store = mPopView.findViewById(R.id.rv_Store);
        tv_Platform = mPopView.findViewById(R.id.tv_Platform);
        tv_Store = mPopView.findViewById(R.id.tv_Store);
        iv_cancel = mPopView.findViewById(R.id.iv_cancel);
        iv_cancel.setOnClickListener(this);
        store_coupon = new ArrayList<>();
        // The cast holds because store_coupon was just created as an ArrayList.
        popAdapter = new CouponPopAdapter((ArrayList<GoodsInformationBean.DatasBean.CouponListBean.ListBean>) store_coupon);
        rv_Store.setLayoutManager(new LinearLayoutManager(getmContext(), RecyclerView.VERTICAL, false));
        // Change animations take zero time, so a row updated in place redraws without a fade.
        rv_Store.getItemAnimator().setChangeDuration(0);
        rv_Store.setAdapter(popAdapter);
        popAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A coupon already claimed (is_received 1) ignores taps, so a second tap on the
                // same coupon does nothing.
                if (store_coupon.get(position).getIs_received() == 1) {
                    return;
                }
                if (onThingClickInterface != null) {
                    onThingClickInterface.commit(store_coupon.get(position).getCoupon_id(), store_coupon.get(position).getCoupon_store_id());
                }
                // The coupon is marked claimed and redrawn right after commit, without waiting on
                // any request the caller starts.
                store_coupon.get(position).setIs_received(1);
                adapter.notifyDataSetChanged();
            }
        });
        /*=================================================================================*/
        platform_coupon = new ArrayList<>();
        popAdapter2 = new CouponPopAdapter((ArrayList<GoodsInformationBean.DatasBean.CouponListBean.ListBean>) platform_coupon);
        rv_Platform.setLayoutManager(new LinearLayoutManager(getmContext(), RecyclerView.VERTICAL, false));
        rv_Platform.getItemAnimator().setChangeDuration(0);
        rv_Platform.setAdapter(popAdapter2);
        popAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Same claim rule as the store list: a tap on a claimed platform coupon is
                // ignored.
                if (platform_coupon.get(position).getIs_received() == 1) {
                    return;
                }
                if (onThingClickInterface != null) {
                    onThingClickInterface.commit(platform_coupon.get(position).getCoupon_id(), platform_coupon.get(position).getCoupon_store_id());
                }
                platform_coupon.get(position).setIs_received(1);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        // Touches outside do not dismiss the popup, focus lets it take input, and turning clipping
        // off lets it extend past the screen bounds.
        getPopupWindow().setOutsideTouchable(false);
        getPopupWindow().setFocusable(true);
        getPopupWindow().setClippingEnabled(false);
        getPopupWindow().setAnimationStyle(R.style.pop_anim);
    }

    @Override
    public void initEvent() {

    }

    public interface OnThingClickInterface {
        /**
         * Receives the tapped coupon's id together with the store id that item carries.
         */
        void commit(String coupon_id, String coupon_store_id);
    }
}
