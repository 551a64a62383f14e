/*
 * Binds ShoppingCartActivity to its layout. It fills eleven view fields on the activity and
 * attaches a debouncing click listener to five views, each of which calls the activity's onClick
 * with the tapped view. Three of the clickable views, iv_return_c, tv_gobuy_c and ll_select_c, are
 * not stored on the activity and are held here only so their listeners can be removed. unbind
 * reverses the constructor: it clears the target reference first, then each field, then each
 * listener.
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

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  private ShoppingCartActivity target;

  private View ivDeleteCView;
  private View tvSettlementCView;
  private View ivReturnCView;
  private View tvGobuyCView;
  private View llSelectCView;

  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    // Uses the decor view as the search root, which requires the activity's content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The delete icon is needed both as a field and as a click target. It is found once as a plain
    // View, cast for the field and kept in ivDeleteCView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_delete_c, "field 'ivDeleteC' and method 'onClick'");
    target.ivDeleteC = Utils.castView(view, R.id.iv_delete_c, "field 'ivDeleteC'", ImageView.class);
    ivDeleteCView = view;
    // The debouncing listener ignores further debounced clicks until the main thread has processed
    // the posted re-enable, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewCart = Utils.findRequiredViewAsType(source, R.id.recyclerView_cart, "field 'recyclerViewCart'", RecyclerView.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    target.recyclerViewForyou = Utils.findRequiredViewAsType(source, R.id.recyclerView_foryou, "field 'recyclerViewForyou'", RecyclerView.class);
    target.llMoreForYou = Utils.findRequiredViewAsType(source, R.id.ll_more_for_you, "field 'llMoreForYou'", LinearLayout.class);
    target.swipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipyRefreshLayout, "field 'swipyRefreshLayout'", SwipyRefreshLayout.class);
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", ImageView.class);
    // The settlement text goes through the same find, cast and keep sequence as the delete icon,
    // because it is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_settlement_c, "field 'tvSettlementC' and method 'onClick'");
    target.tvSettlementC = Utils.castView(view, R.id.tv_settlement_c, "field 'tvSettlementC'", TextView.class);
    tvSettlementCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    // iv_return_c, tv_gobuy_c and ll_select_c only need a listener, so the target gets no field
    // for them. For that reason their description string mentions the method alone.
    view = Utils.findRequiredView(source, R.id.iv_return_c, "method 'onClick'");
    ivReturnCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gobuy_c, "method 'onClick'");
    tvGobuyCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_c, "method 'onClick'");
    llSelectCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingCartActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException, because the first call nulls
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivDeleteC = null;
    target.recyclerViewCart = null;
    target.llNull = null;
    target.recyclerViewForyou = null;
    target.llMoreForYou = null;
    target.swipyRefreshLayout = null;
    target.ivAll = null;
    target.tvSettlementC = null;
    target.tvPrice = null;
    target.rl_bottom = null;

    // The stored View references let the listeners be removed even from views the activity never
    // held. They are then dropped, so this binding no longer references the layout.
    ivDeleteCView.setOnClickListener(null);
    ivDeleteCView = null;
    tvSettlementCView.setOnClickListener(null);
    tvSettlementCView = null;
    ivReturnCView.setOnClickListener(null);
    ivReturnCView = null;
    tvGobuyCView.setOnClickListener(null);
    tvGobuyCView = null;
    llSelectCView.setOnClickListener(null);
    llSelectCView = null;
  }
}
