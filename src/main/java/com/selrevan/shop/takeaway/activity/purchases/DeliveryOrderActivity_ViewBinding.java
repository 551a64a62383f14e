/*
 * Wires a DeliveryOrderActivity to its layout: the constructor looks up two FrameLayout buttons, a
 * RecyclerView, a SmartRefreshLayout and an empty-state LinearLayout in the source view, stores
 * them in the activity's fields, and routes clicks on both buttons to the activity's one
 * onViewClicked handler. unbind reverses this once, clearing the fields and the listeners.
 */
package com.selrevan.shop.takeaway.activity.purchases;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DeliveryOrderActivity_ViewBinding implements Unbinder {
  private DeliveryOrderActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still detach the click listener after
   * those fields are nulled.
   */
  private View viewFlBackBut;

  private View viewFlRight;

  public DeliveryOrderActivity_ViewBinding(DeliveryOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryOrderActivity_ViewBinding(final DeliveryOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fl_back_but, "field 'flBackBut' and method 'onViewClicked'");
    target.flBackBut = Utils.castView(view, R.id.fl_back_but, "field 'flBackBut'", FrameLayout.class);
    viewFlBackBut = view;
    // Both buttons share onViewClicked, which receives the clicked view so it can tell them apart,
    // and the debouncing wrapper drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_right, "field 'flRight' and method 'onViewClicked'");
    target.flRight = Utils.castView(view, R.id.fl_right, "field 'flRight'", FrameLayout.class);
    viewFlRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llNotOrder = Utils.findRequiredViewAsType(source, R.id.ll_not_order, "field 'llNotOrder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DeliveryOrderActivity target = this.target;
    // Nulling target first makes a second unbind fail fast here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flBackBut = null;
    target.flRight = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.llNotOrder = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity.
    viewFlBackBut.setOnClickListener(null);
    viewFlBackBut = null;
    viewFlRight.setOnClickListener(null);
    viewFlRight = null;
  }
}
