/*
 * Binds the fragment's RecyclerView and pull-refresh layout into its fields by id, and nulls them
 * on unbind.
 */
package com.selrevan.shop.ui.coupon;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrevan.shop.R;
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;

public class CouponUserFragment_ViewBinding implements Unbinder {
  private CouponUserFragment target;

  public CouponUserFragment_ViewBinding(CouponUserFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or has another type, and names the field
    // in the message.
    target.rv_coupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rv_coupon'", RecyclerView.class);
    target.swipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'swipyRefreshLayout'", SwipyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CouponUserFragment target = this.target;
    // target is nulled on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_coupon = null;
    target.swipyRefreshLayout = null;
  }
}
