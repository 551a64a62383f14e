/*
 * Binds an OrderFragment to the views of its layout. The constructor looks up the refresh layout,
 * order list, two panel layouts and a login text view by id, stores them in the fragment's fields,
 * and routes clicks on the login view to the fragment's onViewClicked. unbind is meant to run once
 * afterwards: it nulls those fields and removes the click listener.
 */
package com.selrevan.shop.takeaway.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;
import com.selrevan.shop.takeaway.view.recyclerview.EmptyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  /**
   * Held here so unbind can remove the click listener after the fragment's tvLogin field has been
   * cleared.
   */
  private View tvLoginView;

  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_order, "field 'recyclerView'", EmptyRecyclerView.class);
    target.llNotOrder = Utils.findRequiredViewAsType(source, R.id.ll_not_order, "field 'llNotOrder'", LinearLayout.class);
    target.llNotLogin = Utils.findRequiredViewAsType(source, R.id.ll_not_login, "field 'llNotLogin'", LinearLayout.class);
    // Looked up as a plain View first because the same view is both the tvLogin field and the
    // click source; a missing id fails with this description.
    View view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // The debouncing listener keeps rapid repeat taps from each reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call fails the null check above instead of
    // touching the views again.
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.llNotOrder = null;
    target.llNotLogin = null;
    target.tvLogin = null;

    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
