/*
 * Wires four views from the fragment's layout into fields of LocationFragment through
 * ButterKnife's Utils lookup, and clears those fields again on unbind. The constructor does all
 * binding at once; unbind drops the held target, so a second unbind throws IllegalStateException.
 */
package com.selrevan.shop.ui.location;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrevan.shop.R;
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;

public class LocationFragment_ViewBinding implements Unbinder {
  private LocationFragment target;

  public LocationFragment_ViewBinding(LocationFragment target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source with the given type; the quoted field name
    // labels the failure message if it does not.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipyRefreshLayout, "field 'swipyRefreshLayout'", SwipyRefreshLayout.class);
    target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tvLocationName'", TextView.class);
  }

  @Override
  public void unbind() {
    LocationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so a repeated unbind stops at the guard
    // above instead of touching the fragment again.
    this.target = null;

    target.etSearch = null;
    target.recyclerView = null;
    target.swipyRefreshLayout = null;
    target.tvLocationName = null;
  }
}
