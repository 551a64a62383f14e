/*
 * Looks up the order RecyclerView and the SmartRefreshLayout of BusinessPreferentialActivity and
 * stores them on it; unbind refuses a second call, then nulls both.
 */
package com.selrevan.shop.takeaway.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrevan.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BusinessPreferentialActivity_ViewBinding implements Unbinder {
  private BusinessPreferentialActivity target;

  /**
   * Searches from the window's decor view, so the layout must already be set, or the required
   * lookups throw.
   */
  public BusinessPreferentialActivity_ViewBinding(BusinessPreferentialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusinessPreferentialActivity_ViewBinding(BusinessPreferentialActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_order, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BusinessPreferentialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
