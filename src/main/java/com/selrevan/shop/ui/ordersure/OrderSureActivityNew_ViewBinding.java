/*
 * Binds the views of OrderSureActivityNew's layout to the activity's fields with ButterKnife and
 * routes taps on eight of them to its single onViewClicked method. The constructor looks up each
 * id under the root view and casts the view to the field's type. For each clickable view it keeps
 * the view in a private field and attaches a debouncing listener. unbind reverses this: it nulls
 * every activity field, removes each stored listener and marks the binding as cleared, so it may
 * run only once.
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

public class OrderSureActivityNew_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private OrderSureActivityNew target;

  /**
   * Views kept only so unbind can detach their listeners; ll_address and iv_close_c have no
   * activity field, so these are their only references here.
   */
  private View llVoucherPlatformCView;
  private View btnOrderSubmitView;
  private View orderSureRlReceiverCView;
  private View tvPlatformCountView;
  private View tvRemoveView;
  private View llPayViewView;
  private View llAddressView;
  private View ivCloseCView;

  public OrderSureActivityNew_ViewBinding(OrderSureActivityNew target) {
    // Uses the window's decor view as the root, so each id is searched across the whole window;
    // the content layout must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public OrderSureActivityNew_ViewBinding(final OrderSureActivityNew target, View source) {
    this.target = target;

    View view;
    // The quoted description is what the library reports when a required view is missing or has
    // the wrong type.
    target.tvVoucherPlatformShow = Utils.findRequiredViewAsType(source, R.id.tv_voucher_platform_show, "field 'tvVoucherPlatformShow'", TextView.class);
    // Views that are both a field and a click target are found once as a plain View and then cast,
    // so the same instance gets the listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.ll_voucher_platform_c, "field 'llVoucherPlatformC' and method 'onViewClicked'");
    target.llVoucherPlatformC = Utils.castView(view, R.id.ll_voucher_platform_c, "field 'llVoucherPlatformC'", LinearLayout.class);
    llVoucherPlatformCView = view;
    // Each listener forwards to the same onViewClicked, which has to tell the views apart by p0's
    // id; the debouncing base class filters out rapid repeat taps.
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
    // In this binding tv_platform_count is a click target as well as a text field.
    view = Utils.findRequiredView(source, R.id.tv_platform_count, "field 'tv_platform_count' and method 'onViewClicked'");
    target.tv_platform_count = Utils.castView(view, R.id.tv_platform_count, "field 'tv_platform_count'", TextView.class);
    tvPlatformCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_platform_list = Utils.findRequiredViewAsType(source, R.id.rv_platform_list, "field 'rv_platform_list'", RecyclerView.class);
    target.rv_pay_list = Utils.findRequiredViewAsType(source, R.id.rv_pay_list, "field 'rv_pay_list'", RecyclerView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_remove, "field 'tv_remove' and method 'onViewClicked'");
    target.tv_remove = Utils.castView(view, R.id.tv_remove, "field 'tv_remove'", TextView.class);
    tvRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_hint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'll_hint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_payView, "field 'll_payView' and method 'onViewClicked'");
    target.ll_payView = Utils.castView(view, R.id.ll_payView, "field 'll_payView'", RelativeLayout.class);
    llPayViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click only: the activity gets no field for this view, so it reaches activity code only as p0
    // in onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_c, "method 'onViewClicked'");
    ivCloseCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderSureActivityNew target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references; any activity code that runs
    // after unbind sees null in them.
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
    target.rv_pay_list = null;
    target.tv_price = null;
    target.tv_remove = null;
    target.ll_hint = null;
    target.ll_payView = null;

    // Listeners are removed so that views outliving the binding can no longer call onViewClicked
    // on the released activity.
    llVoucherPlatformCView.setOnClickListener(null);
    llVoucherPlatformCView = null;
    btnOrderSubmitView.setOnClickListener(null);
    btnOrderSubmitView = null;
    orderSureRlReceiverCView.setOnClickListener(null);
    orderSureRlReceiverCView = null;
    tvPlatformCountView.setOnClickListener(null);
    tvPlatformCountView = null;
    tvRemoveView.setOnClickListener(null);
    tvRemoveView = null;
    llPayViewView.setOnClickListener(null);
    llPayViewView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    ivCloseCView.setOnClickListener(null);
    ivCloseCView = null;
  }
}
