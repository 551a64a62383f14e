/*
 * Connects the fragment's list and refresh-layout fields to views found by id in the inflated
 * layout, and clears them again.
 */
package com.selrevan.shop.ui.collect;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrevan.shop.R;
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;

public class CollectStoresFragment_ViewBinding implements Unbinder {
  private CollectStoresFragment target;

  public CollectStoresFragment_ViewBinding(CollectStoresFragment target, View source) {
    this.target = target;

    target.recyclerSwipyView = Utils.findRequiredViewAsType(source, R.id.recycler_swipy_view, "field 'recyclerSwipyView'", RecyclerView.class);
    target.swipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipyRefreshLayouts, "field 'swipyRefreshLayout'", SwipyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CollectStoresFragment target = this.target;
    // A second unbind throws; the fields are then nulled so the fragment's null checks can spot
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerSwipyView = null;
    target.swipyRefreshLayout = null;
  }
}
