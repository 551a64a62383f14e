/*
 * Binds a payment-confirmation activity's views from its layout into the activity's fields and
 * routes taps on one button to the activity's onViewClicked. The constructor looks up nine
 * required views, casts each to its declared type, and attaches a debouncing click listener to the
 * button. unbind reverses this by nulling those fields and detaching the listener. Construction
 * must come before unbind, and unbind may run only once, because a second call throws.
 */
package com.selrevan.shop.ui.topay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class SurePayListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets it to null, and that null is what marks the
   * bindings as cleared.
   */
  private SurePayListActivity target;

  /**
   * The bound button is kept here so that unbind can remove its click listener later.
   */
  private View surePayBtnView;

  public SurePayListActivity_ViewBinding(SurePayListActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public SurePayListActivity_ViewBinding(final SurePayListActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent or the view has another type.
    // The quoted text names the field in that error.
    target.orderNumberTv = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'orderNumberTv'", TextView.class);
    target.totalPriceValue = Utils.findRequiredViewAsType(source, R.id.total_price_value, "field 'totalPriceValue'", TextView.class);
    target.realPriceValue = Utils.findRequiredViewAsType(source, R.id.real_price_value, "field 'realPriceValue'", TextView.class);
    target.bankPriceTv = Utils.findRequiredViewAsType(source, R.id.bank_price_tv, "field 'bankPriceTv'", TextView.class);
    target.bankPriceFreeRate = Utils.findRequiredViewAsType(source, R.id.bank_price_free_rate, "field 'bankPriceFreeRate'", TextView.class);
    target.bankPriceFreeValue = Utils.findRequiredViewAsType(source, R.id.bank_price_free_value, "field 'bankPriceFreeValue'", TextView.class);
    target.payListRecy = Utils.findRequiredViewAsType(source, R.id.pay_list_recy, "field 'payListRecy'", RecyclerView.class);
    target.ll_order = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'll_order'", LinearLayout.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sure_pay_btn, "method 'onViewClicked'");
    surePayBtnView = view;
    // The debouncing listener filters rapid repeated taps, so a burst of taps usually calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SurePayListActivity target = this.target;
    // A second unbind call fails here instead of nulling fields on an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNumberTv = null;
    target.totalPriceValue = null;
    target.realPriceValue = null;
    target.bankPriceTv = null;
    target.bankPriceFreeRate = null;
    target.bankPriceFreeValue = null;
    target.payListRecy = null;
    target.ll_order = null;
    target.iv_close = null;

    // Detaching the listener drops the button's reference to the anonymous listener and, through
    // it, to the activity.
    surePayBtnView.setOnClickListener(null);
    surePayBtnView = null;
  }
}
