/*
 * Connects a PaymentCashSuccessActivity to its inflated views. Typed references go into the
 * activity's fields, and four clickable views are routed to its onViewClicked handler through
 * debouncing listeners. Clickable views are also kept here so that unbind can detach their
 * listeners. After unbind, the activity's fields are null, which its network callbacks check
 * before touching the refresh layout.
 */
package com.selrevan.shop.ui.topay;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PaymentCashSuccessActivity_ViewBinding implements Unbinder {
  private PaymentCashSuccessActivity target;

  private View tvCheakOrderView;

  private View actionView;

  private View ivCloseView;

  private View tvGoHomeView;

  public PaymentCashSuccessActivity_ViewBinding(PaymentCashSuccessActivity target) {
    // The decor view is the lookup root, so every id is searched across the whole activity
    // content, and the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentCashSuccessActivity_ViewBinding(final PaymentCashSuccessActivity target, View source) {
    this.target = target;

    View view;
    // The order link is both stored on the activity and given a click listener; the description
    // string only appears in the error raised when lookup or cast fails.
    view = Utils.findRequiredView(source, R.id.tv_cheak_order, "field 'tv_cheak_order' and method 'onViewClicked'");
    target.tv_cheak_order = Utils.castView(view, R.id.tv_cheak_order, "field 'tv_cheak_order'", TextView.class);
    tvCheakOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are only stored, with no listener, so unbind simply nulls them.
    target.pay_recyclerView = Utils.findRequiredViewAsType(source, R.id.pay_recyclerView, "field 'pay_recyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.swipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'swipyRefreshLayout'", SmartRefreshLayout.class);
    // The action, close and home views are bound only for clicks and have no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.action, "method 'onViewClicked'");
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_home, "method 'onViewClicked'");
    tvGoHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentCashSuccessActivity target = this.target;
    // A second unbind throws here instead of calling into the listener fields, which are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cheak_order = null;
    target.pay_recyclerView = null;
    target.scrollView = null;
    // Once this is null, the activity's success and error callbacks return early instead of
    // finishing the load-more.
    target.swipyRefreshLayout = null;

    // The listeners capture target, so detaching them keeps the views from holding the activity.
    tvCheakOrderView.setOnClickListener(null);
    tvCheakOrderView = null;
    actionView.setOnClickListener(null);
    actionView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvGoHomeView.setOnClickListener(null);
    tvGoHomeView = null;
  }
}
