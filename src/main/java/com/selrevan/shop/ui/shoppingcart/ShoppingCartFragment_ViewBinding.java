/*
 * Binds ShoppingCartFragment to a root view passed in by the caller. It fills eleven view fields
 * and attaches debouncing click listeners that all forward to the fragment's onViewClicked. Five
 * views are clickable: tv_management_c and tv_settlement_c are also stored as fields, while
 * iv_return_c, tv_gobuy_c and ll_pickall_c are kept only in this object. unbind clears the
 * fragment's fields and these listeners, and it may be called only once.
 */
package com.selrevan.shop.ui.shoppingcart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  private ShoppingCartFragment target;

  private View tvManagementCView;
  private View tvSettlementCView;
  private View ivReturnCView;
  private View tvGobuyCView;
  private View llPickallCView;

  /**
   * Only this two-argument constructor exists, so the caller must supply the root. Every required
   * id has to be inside that root, or the lookup throws an exception that names the field.
   */
  public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // tv_management_c is both a field and a click target. It is looked up once, and the same View
    // is cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_management_c, "field 'tvManagementC' and method 'onViewClicked'");
    target.tvManagementC = Utils.castView(view, R.id.tv_management_c, "field 'tvManagementC'", TextView.class);
    tvManagementCView = view;
    // Each of the five listeners passes the tapped View unchanged to the same onViewClicked
    // method. The debouncing ignores repeat clicks until the main thread has processed the posted
    // re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewCart = Utils.findRequiredViewAsType(source, R.id.recyclerView_cart, "field 'recyclerViewCart'", RecyclerView.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    target.recyclerViewForyou = Utils.findRequiredViewAsType(source, R.id.recyclerView_foryou, "field 'recyclerViewForyou'", RecyclerView.class);
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_settlement_c, "field 'tvSettlementC' and method 'onViewClicked'");
    target.tvSettlementC = Utils.castView(view, R.id.tv_settlement_c, "field 'tvSettlementC'", TextView.class);
    tvSettlementCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvForYou = Utils.findRequiredViewAsType(source, R.id.tv_for_you, "field 'tvForYou'", TextView.class);
    target.swipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipyRefreshLayout, "field 'swipyRefreshLayout'", SwipyRefreshLayout.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    // iv_return_c, tv_gobuy_c and ll_pickall_c get listeners only, and the fragment receives no
    // field for them.
    view = Utils.findRequiredView(source, R.id.iv_return_c, "method 'onViewClicked'");
    ivReturnCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gobuy_c, "method 'onViewClicked'");
    tvGobuyCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pickall_c, "method 'onViewClicked'");
    llPickallCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingCartFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any fragment code that reads these fields sees null rather than a view from
    // the released layout.
    target.tvTitle = null;
    target.tvManagementC = null;
    target.recyclerViewCart = null;
    target.llNull = null;
    target.recyclerViewForyou = null;
    target.ivAll = null;
    target.tvSettlementC = null;
    target.tvPrice = null;
    target.tvForYou = null;
    target.swipyRefreshLayout = null;
    target.rl_bottom = null;

    // Listeners are detached through the references kept in the constructor, including those for
    // the three views the fragment never stored.
    tvManagementCView.setOnClickListener(null);
    tvManagementCView = null;
    tvSettlementCView.setOnClickListener(null);
    tvSettlementCView = null;
    ivReturnCView.setOnClickListener(null);
    ivReturnCView = null;
    tvGobuyCView.setOnClickListener(null);
    tvGobuyCView = null;
    llPickallCView.setOnClickListener(null);
    llPickallCView = null;
  }
}
