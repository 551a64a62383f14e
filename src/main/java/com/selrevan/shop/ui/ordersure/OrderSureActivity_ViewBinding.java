/*
 * Binds OrderSureActivity's views to its fields with ButterKnife and sends taps on five views to
 * its onViewClicked method. The constructor resolves each required id under the root. It keeps
 * each clickable view in a private field and attaches a debouncing listener to it. unbind then
 * nulls the activity fields, detaches those listeners and clears target, so a second unbind
 * throws.
 */
package com.selrevan.shop.ui.ordersure;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class OrderSureActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used as its already-unbound check.
   */
  private OrderSureActivity target;

  private View llVoucherPlatformCView;
  private View btnOrderSubmitView;
  private View orderSureRlReceiverCView;
  /**
   * ll_address and rl_platform_coupon are click-only, so these fields are the binding's only hold
   * on them for unbind.
   */
  private View llAddressView;
  private View rlPlatformCouponView;

  public OrderSureActivity_ViewBinding(OrderSureActivity target) {
    // Searches the whole window from its decor view, so the content layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public OrderSureActivity_ViewBinding(final OrderSureActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, fails here with the quoted field description.
    target.tvVoucherPlatformShow = Utils.findRequiredViewAsType(source, R.id.tv_voucher_platform_show, "field 'tvVoucherPlatformShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_voucher_platform_c, "field 'llVoucherPlatformC' and method 'onViewClicked'");
    target.llVoucherPlatformC = Utils.castView(view, R.id.ll_voucher_platform_c, "field 'llVoucherPlatformC'", LinearLayout.class);
    llVoucherPlatformCView = view;
    // All five listeners call the same onViewClicked, which must dispatch on p0's id; the
    // debouncing base class filters out rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_submit, "field 'btnOrderSubmit' and method 'onViewClicked'");
    target.btnOrderSubmit = Utils.castView(view, R.id.btn_order_submit, "field 'btnOrderSubmit'", Button.class);
    btnOrderSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_sure_rl_receiver_c, "field 'orderSureRlReceiverC' and method 'onViewClicked'");
    target.orderSureRlReceiverC = Utils.castView(view, R.id.order_sure_rl_receiver_c, "field 'orderSureRlReceiverC'", RelativeLayout.class);
    orderSureRlReceiverCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderSureTvAddressName = Utils.findRequiredViewAsType(source, R.id.order_sure_tv_address_name, "field 'orderSureTvAddressName'", TextView.class);
    target.orderSureTvAddressPhone = Utils.findRequiredViewAsType(source, R.id.order_sure_tv_address_phone, "field 'orderSureTvAddressPhone'", TextView.class);
    target.addressContent = Utils.findRequiredViewAsType(source, R.id.address_content, "field 'addressContent'", TextView.class);
    target.recyclerViewOrderSure = Utils.findRequiredViewAsType(source, R.id.recyclerView_order_sure, "field 'recyclerViewOrderSure'", RecyclerView.class);
    target.group_buy_hint = Utils.findRequiredViewAsType(source, R.id.group_buy_hint, "field 'group_buy_hint'", LinearLayout.class);
    target.RvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'RvAddress'", RecyclerView.class);
    target.ll_platform_coupon = Utils.findRequiredViewAsType(source, R.id.ll_platform_coupon, "field 'll_platform_coupon'", LinearLayout.class);
    // In this class tv_platform_count is bound as text only and gets no click listener.
    target.tv_platform_count = Utils.findRequiredViewAsType(source, R.id.tv_platform_count, "field 'tv_platform_count'", TextView.class);
    target.rv_platform_list = Utils.findRequiredViewAsType(source, R.id.rv_platform_list, "field 'rv_platform_list'", RecyclerView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_platform_coupon is never stored on the activity; it reaches activity code only as p0 in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_platform_coupon, "method 'onViewClicked'");
    rlPlatformCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderSureActivity target = this.target;
    // Calling unbind twice throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields the constructor assigned are cleared; the click-only views never had activity
    // fields.
    target.tvVoucherPlatformShow = null;
    target.llVoucherPlatformC = null;
    target.btnOrderSubmit = null;
    target.orderSureRlReceiverC = null;
    target.orderSureTvAddressName = null;
    target.orderSureTvAddressPhone = null;
    target.addressContent = null;
    target.recyclerViewOrderSure = null;
    target.group_buy_hint = null;
    target.RvAddress = null;
    target.ll_platform_coupon = null;
    target.tv_platform_count = null;
    target.rv_platform_list = null;
    target.tv_price = null;

    // Each stored view loses its listener before the reference is dropped, so later taps do not
    // reach the released activity.
    llVoucherPlatformCView.setOnClickListener(null);
    llVoucherPlatformCView = null;
    btnOrderSubmitView.setOnClickListener(null);
    btnOrderSubmitView = null;
    orderSureRlReceiverCView.setOnClickListener(null);
    orderSureRlReceiverCView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    rlPlatformCouponView.setOnClickListener(null);
    rlPlatformCouponView = null;
  }
}
