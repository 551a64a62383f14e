/*
 * Finds each view of the delivery order detail screen inside a root view, stores it in the
 * matching field of the activity, and sends taps on three of them (the question row, the copy
 * label and the status row) to the activity's single onViewClicked handler. The constructor fills
 * the fields and keeps its own references to the three clickable views. unbind may run only once
 * and undoes both: it clears the fields and detaches the listeners.
 */
package com.selrevan.shop.takeaway.activity.purchases;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class DeliveryOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards, which is how a second unbind is detected.
   */
  private DeliveryOrderDetailActivity target;

  /**
   * The three fields below keep the clickable views so unbind can remove their listeners even
   * after the activity's own fields have been set to null.
   */
  private View rlQuestionView;

  private View tvCopyView;

  private View rlDeliveryOrderStatusView;

  public DeliveryOrderDetailActivity_ViewBinding(DeliveryOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content layout must
    // already be set before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryOrderDetailActivity_ViewBinding(final DeliveryOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, when the id is missing or the view has
    // a different type. A layout change that drops or retypes a view therefore fails here at bind
    // time.
    target.tvDeliveryOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_delivery_order_status, "field 'tvDeliveryOrderStatus'", TextView.class);
    target.tvDeliveryOrderGoods = Utils.findRequiredViewAsType(source, R.id.tv_delivery_order_goods, "field 'tvDeliveryOrderGoods'", TextView.class);
    target.tvBuyAddress = Utils.findRequiredViewAsType(source, R.id.tv_buy_address, "field 'tvBuyAddress'", TextView.class);
    target.tvBuyName = Utils.findRequiredViewAsType(source, R.id.tv_buy_name, "field 'tvBuyName'", TextView.class);
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
    target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tvSendName'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    // Found first as a plain View so the same reference can be cast into the field and also kept
    // for removing the listener later.
    view = Utils.findRequiredView(source, R.id.rl_question, "field 'rlQuestion' and method 'onViewClicked'");
    target.rlQuestion = Utils.castView(view, R.id.rl_question, "field 'rlQuestion'", RelativeLayout.class);
    rlQuestionView = view;
    // The debouncing listener drops rapid repeated taps. All three clickable views call the same
    // onViewClicked, so that method has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.tv_delivery_price, "field 'tvDeliveryPrice'", TextView.class);
    target.rlTip = Utils.findRequiredViewAsType(source, R.id.rl_tip, "field 'rlTip'", RelativeLayout.class);
    target.tvTipPrice = Utils.findRequiredViewAsType(source, R.id.tv_tip_price, "field 'tvTipPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvActualPay = Utils.findRequiredViewAsType(source, R.id.tv_actual_pay, "field 'tvActualPay'", TextView.class);
    target.tvExpectedTime = Utils.findRequiredViewAsType(source, R.id.tv_expected_time, "field 'tvExpectedTime'", TextView.class);
    target.tvDeliveryDistance = Utils.findRequiredViewAsType(source, R.id.tv_delivery_distance, "field 'tvDeliveryDistance'", TextView.class);
    target.tvDeliveryDriver = Utils.findRequiredViewAsType(source, R.id.tv_delivery_driver, "field 'tvDeliveryDriver'", TextView.class);
    target.tvDeliveryOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_delivery_order_num, "field 'tvDeliveryOrderNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDeliveryOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_order_time, "field 'tvDeliveryOrderTime'", TextView.class);
    target.tvDeliveryOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_delivery_order_remark, "field 'tvDeliveryOrderRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_delivery_order_status, "field 'rlDeliveryOrderStatus' and method 'onViewClicked'");
    target.rlDeliveryOrderStatus = Utils.castView(view, R.id.rl_delivery_order_status, "field 'rlDeliveryOrderStatus'", RelativeLayout.class);
    rlDeliveryOrderStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.image_buy = Utils.findRequiredViewAsType(source, R.id.image_buy, "field 'image_buy'", ImageView.class);
  }

  @Override
  public void unbind() {
    DeliveryOrderDetailActivity target = this.target;
    // A second call throws instead of doing nothing; target is cleared first, so the check holds
    // from here on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the activity let go of its views once the layout is torn
    // down.
    target.tvDeliveryOrderStatus = null;
    target.tvDeliveryOrderGoods = null;
    target.tvBuyAddress = null;
    target.tvBuyName = null;
    target.tvSendAddress = null;
    target.tvSendName = null;
    target.tvQuestion = null;
    target.rlQuestion = null;
    target.tvDeliveryPrice = null;
    target.rlTip = null;
    target.tvTipPrice = null;
    target.tvTotalPrice = null;
    target.tvActualPay = null;
    target.tvExpectedTime = null;
    target.tvDeliveryDistance = null;
    target.tvDeliveryDriver = null;
    target.tvDeliveryOrderNum = null;
    target.tvCopy = null;
    target.tvDeliveryOrderTime = null;
    target.tvDeliveryOrderRemark = null;
    target.rlDeliveryOrderStatus = null;
    target.image_buy = null;

    // Removing the listeners breaks the link from each view back to the activity, which the
    // anonymous listeners hold through the captured target.
    rlQuestionView.setOnClickListener(null);
    rlQuestionView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    rlDeliveryOrderStatusView.setOnClickListener(null);
    rlDeliveryOrderStatusView = null;
  }
}
