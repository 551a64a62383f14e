/*
 * Connects a PaymentSuccessActivityTW to its views. The constructor fills tvMoney and tvName and
 * makes a tv_back click call the page's onClick through a debouncing listener. unbind clears those
 * fields and the listener, and a second unbind throws IllegalStateException because the first one
 * nulls target.
 */
package com.selrevan.shop.takeaway.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class PaymentSuccessActivityTW_ViewBinding implements Unbinder {
  private PaymentSuccessActivityTW target;

  private View tvBackView;

  public PaymentSuccessActivityTW_ViewBinding(PaymentSuccessActivityTW target) {
    // Without an explicit view, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentSuccessActivityTW_ViewBinding(final PaymentSuccessActivityTW target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing from the layout.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentSuccessActivityTW target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvName = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
