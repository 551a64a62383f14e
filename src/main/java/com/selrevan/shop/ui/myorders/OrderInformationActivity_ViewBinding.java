/*
 * Binds the views of an OrderInformationActivity's order details into that activity's fields, and
 * later clears them, by implementing Butterknife's Unbinder. The two-argument constructor does
 * every lookup inside a given root view and writes the results straight into the activity's
 * fields. The one-argument form uses the window's decor view as that root. unbind() sets the same
 * fields back to null, and the stored target records whether the bindings are still live, so each
 * binding can be released only once.
 */
package com.selrevan.shop.ui.myorders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class OrderInformationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled in, kept so unbind() can clear them; unbind() sets it to
   * null to mark the bindings as released.
   */
  private OrderInformationActivity target;

  public OrderInformationActivity_ViewBinding(OrderInformationActivity target) {
    // Uses the decor view as the search root, so the content view must already be set, or the
    // required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public OrderInformationActivity_ViewBinding(OrderInformationActivity target, View source) {
    this.target = target;

    // Each lookup searches source by id and casts to the given class; findRequiredViewAsType
    // throws if the id is missing or the type does not match, and the quoted field text names the
    // culprit, so every one of these views must exist in the layout.
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.noTv = Utils.findRequiredViewAsType(source, R.id.no_tv, "field 'noTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.freightTv = Utils.findRequiredViewAsType(source, R.id.freight_tv, "field 'freightTv'", TextView.class);
    target.kmTv = Utils.findRequiredViewAsType(source, R.id.km_tv, "field 'kmTv'", TextView.class);
    // lyKm and group_buy_hint are cast to LinearLayout rather than TextView, so the layout must
    // declare those ids with a matching type.
    target.lyKm = Utils.findRequiredViewAsType(source, R.id.ly_km, "field 'lyKm'", LinearLayout.class);
    target.deliveryTv = Utils.findRequiredViewAsType(source, R.id.delivery_tv, "field 'deliveryTv'", TextView.class);
    target.handlingFeeTv = Utils.findRequiredViewAsType(source, R.id.handling_fee_tv, "field 'handlingFeeTv'", TextView.class);
    target.realPaymentTv = Utils.findRequiredViewAsType(source, R.id.real_payment_tv, "field 'realPaymentTv'", TextView.class);
    target.DiscountTv = Utils.findRequiredViewAsType(source, R.id.discount_tv, "field 'DiscountTv'", TextView.class);
    target.CouponTv = Utils.findRequiredViewAsType(source, R.id.coupon_tv, "field 'CouponTv'", TextView.class);
    target.PlatformCouponTv = Utils.findRequiredViewAsType(source, R.id.platform_coupon_tv, "field 'PlatformCouponTv'", TextView.class);
    target.recipientNameTv = Utils.findRequiredViewAsType(source, R.id.recipient_name_tv, "field 'recipientNameTv'", TextView.class);
    target.recipientPhoneTv = Utils.findRequiredViewAsType(source, R.id.recipient_phone_tv, "field 'recipientPhoneTv'", TextView.class);
    target.recipientAddressTv = Utils.findRequiredViewAsType(source, R.id.recipient_address_tv, "field 'recipientAddressTv'", TextView.class);
    target.recipientTalkTv = Utils.findRequiredViewAsType(source, R.id.recipient_talk_tv, "field 'recipientTalkTv'", TextView.class);
    target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'storeNameTv'", TextView.class);
    target.storePhoneTv = Utils.findRequiredViewAsType(source, R.id.store_phone_tv, "field 'storePhoneTv'", TextView.class);
    target.storeAddressTv = Utils.findRequiredViewAsType(source, R.id.store_address_tv, "field 'storeAddressTv'", TextView.class);
    target.group_buy_hint = Utils.findRequiredViewAsType(source, R.id.group_buy_hint, "field 'group_buy_hint'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderInformationActivity target = this.target;
    // A second call fails here instead of silently doing nothing, because the first call already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference on the activity; code that reads these fields after unbinding
    // gets null.
    target.timeTv = null;
    target.noTv = null;
    target.recyclerView = null;
    target.priceTv = null;
    target.freightTv = null;
    target.kmTv = null;
    target.lyKm = null;
    target.deliveryTv = null;
    target.handlingFeeTv = null;
    target.realPaymentTv = null;
    target.DiscountTv = null;
    target.CouponTv = null;
    target.PlatformCouponTv = null;
    target.recipientNameTv = null;
    target.recipientPhoneTv = null;
    target.recipientAddressTv = null;
    target.recipientTalkTv = null;
    target.storeNameTv = null;
    target.storePhoneTv = null;
    target.storeAddressTv = null;
    target.group_buy_hint = null;
  }
}
