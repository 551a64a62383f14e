/*
 * Connects CancelpartActivity's fields to views in its layout and routes clicks to onViewClicked.
 * The one-argument constructor uses the window's decor view as the root. The two-argument
 * constructor looks up each view as required, assigns it to the matching field and attaches a
 * click listener to the back, select-all, cancel-order and settlement views. unbind reverses all
 * of this and may run only once.
 */
package com.selrevan.shop.ui.myorders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class CancelpartActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private CancelpartActivity target;

  /**
   * Views are kept here so unbind can detach listeners, including from views that have no field on
   * the activity.
   */
  private View ivBackView;

  private View llPickallView;

  private View tvCancelOrderView;

  private View tvSettlementView;

  public CancelpartActivity_ViewBinding(CancelpartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CancelpartActivity_ViewBinding(final CancelpartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description if the id is missing or the view has
    // another type.
    target.TvName = Utils.findRequiredViewAsType(source, R.id._tv_name, "field 'TvName'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvStorename = Utils.findRequiredViewAsType(source, R.id.tv_storename, "field 'tvStorename'", TextView.class);
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", RecyclerView.class);
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", ImageView.class);
    // For a view that is both a field and a click target, it is found once, cast for the field and
    // stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_settlement, "field 'tvSettlement' and method 'onViewClicked'");
    target.tvSettlement = Utils.castView(view, R.id.tv_settlement, "field 'tvSettlement'", TextView.class);
    tvSettlementView = view;
    // All four listeners forward to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'tv_cancel_order' and method 'onViewClicked'");
    target.tv_cancel_order = Utils.castView(view, R.id.tv_cancel_order, "field 'tv_cancel_order'", TextView.class);
    tvCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and select-all have no field; only their listeners are bound.
    view = Utils.findRequiredView(source, R.id._iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pickall, "method 'onViewClicked'");
    llPickallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call. The nulled fields are what the activity's
   * network callbacks test, such as tvOrder == null, to skip late replies.
   */
  @Override
  public void unbind() {
    CancelpartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TvName = null;
    target.tvOrder = null;
    target.tvStorename = null;
    target.lvGoods = null;
    target.ivAll = null;
    target.tvSettlement = null;
    target.tv_cancel_order = null;

    // Removing the listeners stops the views from referencing the activity.
    tvSettlementView.setOnClickListener(null);
    tvSettlementView = null;
    tvCancelOrderView.setOnClickListener(null);
    tvCancelOrderView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llPickallView.setOnClickListener(null);
    llPickallView = null;
  }
}
