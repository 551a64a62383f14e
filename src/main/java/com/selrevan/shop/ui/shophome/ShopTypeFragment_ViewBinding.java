/*
 * Connects ShopTypeFragment's four view fields to the views found by ID in the inflated layout,
 * and clears them again on unbind.
 */
package com.selrevan.shop.ui.shophome;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;

public class ShopTypeFragment_ViewBinding implements Unbinder {
  private ShopTypeFragment target;

  public ShopTypeFragment_ViewBinding(ShopTypeFragment target, View source) {
    this.target = target;

    // Each lookup is required, and the string names the field for the error raised when the view
    // cannot be found.
    target.typeTabLayout = Utils.findRequiredViewAsType(source, R.id.type_tabLayout, "field 'typeTabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipyRefreshLayout, "field 'swipyRefreshLayout'", SwipyRefreshLayout.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopTypeFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's response callbacks check for these null fields and return early once they are
    // cleared.
    target.typeTabLayout = null;
    target.recyclerView = null;
    target.swipyRefreshLayout = null;
    target.iv_top = null;
  }
}
