/*
 * Connects LoseCouponActivity to its layout. It looks up the list, the refresh layout and the
 * go-to-center row by id, stores them in the activity's fields, and routes clicks on that row, the
 * back button and the clear button to onViewClicked. Each lookup fails if the view is missing from
 * the layout. unbind reverses all of this once, nulling the fields and detaching the listeners.
 */
package com.selrevan.shop.ui.coupon;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;

public class LoseCouponActivity_ViewBinding implements Unbinder {
  private LoseCouponActivity target;

  /**
   * These views are kept only so unbind can remove the click listeners set on them.
   */
  private View rlGoCenterClickView;
  private View ivBackClickView;
  private View tvCleanClickView;

  public LoseCouponActivity_ViewBinding(LoseCouponActivity target) {
    // Without a given root, views are searched in the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoseCouponActivity_ViewBinding(final LoseCouponActivity target, View source) {
    this.target = target;

    target.rv_lose_coupon = Utils.findRequiredViewAsType(source, R.id.rv_lose_coupon, "field 'rv_lose_coupon'", RecyclerView.class);
    target.swipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'swipyRefreshLayout'", SwipyRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_go_center, "field 'rl_go_center' and method 'onViewClicked'");
    target.rl_go_center = Utils.castView(view, R.id.rl_go_center, "field 'rl_go_center'", RelativeLayout.class);
    rlGoCenterClickView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clean, "method 'onViewClicked'");
    tvCleanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoseCouponActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_lose_coupon = null;
    // Once this is null, the activity's null checks make late network callbacks return early.
    target.swipyRefreshLayout = null;
    target.rl_go_center = null;

    rlGoCenterClickView.setOnClickListener(null);
    rlGoCenterClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvCleanClickView.setOnClickListener(null);
    tvCleanClickView = null;
  }
}
