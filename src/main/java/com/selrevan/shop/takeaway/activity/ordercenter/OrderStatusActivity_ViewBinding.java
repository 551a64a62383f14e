/*
 * Binds an OrderStatusActivity to its order-status container: the constructor finds the required
 * LinearLayout in the source view, by default the window's decor view, and assigns it to the
 * activity, while unbind clears that field again.
 */
package com.selrevan.shop.takeaway.activity.ordercenter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class OrderStatusActivity_ViewBinding implements Unbinder {
  private OrderStatusActivity target;

  public OrderStatusActivity_ViewBinding(OrderStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderStatusActivity_ViewBinding(OrderStatusActivity target, View source) {
    this.target = target;

    target.llOrderStutasContain = Utils.findRequiredViewAsType(source, R.id.ll_order_stutas_contain, "field 'llOrderStutasContain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderStatusActivity target = this.target;
    // Bindings can be cleared only once, because target is nulled below, so a repeat call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llOrderStutasContain = null;
  }
}
