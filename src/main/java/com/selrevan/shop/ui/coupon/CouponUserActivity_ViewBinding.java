/*
 * ButterKnife binding for CouponUserActivity. It looks up three views in the given root, stores
 * rl_go_center into the activity, and routes clicks from all three views to onViewClicked through
 * debounced listeners. unbind detaches those listeners and drops the references.
 */
package com.selrevan.shop.ui.coupon;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class CouponUserActivity_ViewBinding implements Unbinder {
  private CouponUserActivity target;

  private View rlGoCenterView;

  private View ivBackView;

  private View tvLoseEfficacyView;

  @UiThread
  public CouponUserActivity_ViewBinding(CouponUserActivity target) {
    // The one-argument form searches the window's decor view, which holds the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponUserActivity_ViewBinding(final CouponUserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.rl_go_center, "field 'rl_go_center' and method 'onViewClicked'");
    target.rl_go_center = Utils.castView(view, R.id.rl_go_center, "field 'rl_go_center'", RelativeLayout.class);
    rlGoCenterView = view;
    // DebouncingOnClickListener ignores clicks that arrive too quickly after one already handled,
    // so rapid taps do not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lose_efficacy, "method 'onViewClicked'");
    tvLoseEfficacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponUserActivity target = this.target;
    // Clearing target first means a second unbind throws instead of touching views that have
    // already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_go_center = null;

    rlGoCenterView.setOnClickListener(null);
    rlGoCenterView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvLoseEfficacyView.setOnClickListener(null);
    tvLoseEfficacyView = null;
  }
}
