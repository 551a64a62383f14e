/*
 * Binds the coupon screen's refresh layout, list, empty-state layout, count text and get-coupon
 * text into the activity's fields. Only the get-coupon text is clickable, and its clicks go to the
 * activity's onViewClicked(View). unbind reverses this once, clearing every field and the saved
 * view's listener.
 */
package com.selrevan.shop.takeaway.activity.usercenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  private View tvGetCouponView;

  public CouponActivity_ViewBinding(CouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    // Declared up front but only used for the one clickable view; the other lookups need no saved
    // reference.
    View view;
    // The refresh layout and list use the plain ids refreshLayout and recyclerView, so the layout
    // file must define both or construction throws.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mLlNoCoupon = Utils.findRequiredViewAsType(source, R.id.ll_no_coupon, "field 'mLlNoCoupon'", LinearLayout.class);
    target.mTvUseCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_use_coupon_num, "field 'mTvUseCouponNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_coupon, "field 'mTvGetCoupon' and method 'onViewClicked'");
    target.mTvGetCoupon = Utils.castView(view, R.id.tv_get_coupon, "field 'mTvGetCoupon'", TextView.class);
    tvGetCouponView = view;
    // The listener is a DebouncingOnClickListener, which filters out rapid repeated clicks before
    // the activity's handler sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    // Bindings can be cleared only once; target is nulled first so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.mLlNoCoupon = null;
    target.mTvUseCouponNum = null;
    target.mTvGetCoupon = null;

    // Only this view carries a listener, so it is the only view reference kept and cleared.
    tvGetCouponView.setOnClickListener(null);
    tvGetCouponView = null;
  }
}
