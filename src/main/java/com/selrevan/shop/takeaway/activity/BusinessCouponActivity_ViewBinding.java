/*
 * Binds the coupon list of BusinessCouponActivity and sends clicks on the right-hand title view to
 * onViewClicked; unbind reverses both.
 */
package com.selrevan.shop.takeaway.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class BusinessCouponActivity_ViewBinding implements Unbinder {
  private BusinessCouponActivity target;

  /**
   * Held only so unbind can detach its click listener; the activity has no field for this view.
   */
  private View tvRightTitleView;

  public BusinessCouponActivity_ViewBinding(BusinessCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusinessCouponActivity_ViewBinding(final BusinessCouponActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.view_coupon_list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_title, "method 'onViewClicked'");
    tvRightTitleView = view;
    // This anonymous listener keeps a reference to target until unbind removes it from the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessCouponActivity target = this.target;
    // A repeated unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    tvRightTitleView.setOnClickListener(null);
    tvRightTitleView = null;
  }
}
