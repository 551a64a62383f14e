/*
 * Finds the fragment's RecyclerView and SwipyRefreshLayout by id in the given root view and stores
 * them in its fields. unbind nulls both fields and the stored target, so calling it a second time
 * throws IllegalStateException.
 */
package com.selrevan.shop.ui.refund;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrevan.shop.R;
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;

public class ReturnFragment_ViewBinding implements Unbinder {
  private ReturnFragment target;

  public ReturnFragment_ViewBinding(ReturnFragment target, View source) {
    this.target = target;

    target.recyclerSwipyView = Utils.findRequiredViewAsType(source, R.id.recycler_swipy_view, "field 'recyclerSwipyView'", RecyclerView.class);
    target.swipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipyRefreshLayouts, "field 'swipyRefreshLayout'", SwipyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ReturnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any repeat call fail the check above.
    this.target = null;

    target.recyclerSwipyView = null;
    target.swipyRefreshLayout = null;
  }
}
