/*
 * Attaches the fragment's two @BindView fields to views found in the inflated layout and releases
 * them again. The constructor stops with an error if either view is missing or has the wrong type.
 * unbind nulls both fields, which the fragment checks before touching views, and a second unbind
 * throws.
 */
package com.selrevan.shop.ui.collect;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrevan.shop.R;
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;

public class CollectGoodsFragment_ViewBinding implements Unbinder {
  private CollectGoodsFragment target;

  public CollectGoodsFragment_ViewBinding(CollectGoodsFragment target, View source) {
    this.target = target;

    target.recyclerSwipyView = Utils.findRequiredViewAsType(source, R.id.recycler_swipy_view, "field 'recyclerSwipyView'", RecyclerView.class);
    target.swipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipyRefreshLayouts, "field 'swipyRefreshLayout'", SwipyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CollectGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerSwipyView = null;
    target.swipyRefreshLayout = null;
  }
}
