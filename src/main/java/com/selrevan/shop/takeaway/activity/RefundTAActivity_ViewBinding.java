/*
 * Binds a refund screen's layout to the activity's view fields and sends clicks on four views to
 * the activity's onViewClicked; unbind reverses both. The constructor finds each view by id under
 * one root view and casts it to the field's type. It keeps its own references to the clickable
 * views so unbind can remove their listeners later. Unbind can run only once per instance.
 */
package com.selrevan.shop.takeaway.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class RefundTAActivity_ViewBinding implements Unbinder {
  /**
   * Also serves as the already-unbound flag: unbind sets it to null, and a second unbind sees
   * that.
   */
  private RefundTAActivity target;

  /**
   * These four views are kept only so unbind can detach their listeners; three of them have no
   * field on the activity.
   */
  private View cbShoppingcartBusinessView;
  private View rlRefundReasonView;
  private View rlRefundTypeView;
  private View tvSubmitView;

  public RefundTAActivity_ViewBinding(RefundTAActivity target) {
    // Searches the whole window, so the activity's content view must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RefundTAActivity_ViewBinding(final RefundTAActivity target, View source) {
    this.target = target;

    View view;
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    target.ivShoppingCartBusinessLogo = Utils.findRequiredViewAsType(source, R.id.iv_shopping_cart_business_logo, "field 'ivShoppingCartBusinessLogo'", ImageView.class);
    target.tvShoppingCartBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_business_name, "field 'tvShoppingCartBusinessName'", TextView.class);
    target.llShoppingCartBusinessGoods = Utils.findRequiredViewAsType(source, R.id.ll_shopping_cart_business_goods, "field 'llShoppingCartBusinessGoods'", LinearLayout.class);
    // Found and cast in two steps because this one view both fills a field and gets a click
    // listener.
    view = Utils.findRequiredView(source, R.id.cb_shoppingcart_business, "field 'cbShoppingcartBusiness' and method 'onViewClicked'");
    target.cbShoppingcartBusiness = Utils.castView(view, R.id.cb_shoppingcart_business, "field 'cbShoppingcartBusiness'", CheckBox.class);
    cbShoppingcartBusinessView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous one has
    // finished, so a double tap fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'tvRefundPrice'", TextView.class);
    target.tvSendPrice = Utils.findRequiredViewAsType(source, R.id.tv_send_price, "field 'tvSendPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_refund_reason, "method 'onViewClicked'");
    rlRefundReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_refund_type, "method 'onViewClicked'");
    rlRefundTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All four listeners call the same method, so onViewClicked must tell the views apart by id.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RefundTAActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRefundReason = null;
    target.ivShoppingCartBusinessLogo = null;
    target.tvShoppingCartBusinessName = null;
    target.llShoppingCartBusinessGoods = null;
    target.cbShoppingcartBusiness = null;
    target.tvRefundPrice = null;
    target.tvSendPrice = null;

    // The anonymous listeners hold the activity, so they are removed to stop the views keeping it
    // alive.
    cbShoppingcartBusinessView.setOnClickListener(null);
    cbShoppingcartBusinessView = null;
    rlRefundReasonView.setOnClickListener(null);
    rlRefundReasonView = null;
    rlRefundTypeView.setOnClickListener(null);
    rlRefundTypeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
