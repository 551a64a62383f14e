/*
 * Wires an AddressAdminActivity's views to its fields and sends clicks on three of them to its
 * onViewClicked, using Butterknife's helpers. The constructor finds each view by id under a root
 * view and throws if one is missing or has the wrong type. The three clickable views are also kept
 * here, so unbind can detach their listeners after clearing the activity's fields. unbind may run
 * once per binding; a second call throws.
 */
package com.selrevan.shop.takeaway.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class AddressAdminActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes this field the marker for whether bindings were already
   * cleared.
   */
  private AddressAdminActivity target;

  /**
   * Held here, not only on the activity, so unbind can still reach the view to remove its
   * listener.
   */
  private View tvRefreshLocationView;

  private View llShowHideMoreAddressView;

  private View tvRightTitleView;

  /**
   * Uses the window's decor view as the root, so every bound id must sit somewhere in the
   * activity's window hierarchy.
   */
  public AddressAdminActivity_ViewBinding(AddressAdminActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressAdminActivity_ViewBinding(final AddressAdminActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_refresh_location, "field 'tvRefreshLocation' and method 'onViewClicked'");
    target.tvRefreshLocation = Utils.castView(view, R.id.tv_refresh_location, "field 'tvRefreshLocation'", TextView.class);
    tvRefreshLocationView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // released on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same method, so onViewClicked must tell the views apart by
        // v's id.
        target.onViewClicked(v);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.llContainMyAddress = Utils.findRequiredViewAsType(source, R.id.ll_contain_my_address, "field 'llContainMyAddress'", LinearLayout.class);
    target.tvShowHideMoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_show_hide_more_address, "field 'tvShowHideMoreAddress'", TextView.class);
    target.llNearbyAddress = Utils.findRequiredViewAsType(source, R.id.ll_nearby_address, "field 'llNearbyAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_show_hide_more_address, "field 'llShowHideMoreAddress' and method 'onViewClicked'");
    target.llShowHideMoreAddress = Utils.castView(view, R.id.ll_show_hide_more_address, "field 'llShowHideMoreAddress'", LinearLayout.class);
    llShowHideMoreAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMyAddress = Utils.findRequiredViewAsType(source, R.id.ll_my_address, "field 'llMyAddress'", LinearLayout.class);
    target.llContainNearbyAddress = Utils.findRequiredViewAsType(source, R.id.ll_contain_nearby_address, "field 'llContainNearbyAddress'", LinearLayout.class);
    target.searchRecycleview = Utils.findRequiredViewAsType(source, R.id.search_recycleview, "field 'searchRecycleview'", RecyclerView.class);
    // This view gets a click listener but no field on the activity, so it is reachable only
    // through tvRightTitleView.
    view = Utils.findRequiredView(source, R.id.tv_right_title, "method 'onViewClicked'");
    tvRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddressAdminActivity target = this.target;
    // Guards against a double unbind, which would otherwise hit null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRefreshLocation = null;
    target.tvLocation = null;
    target.llContainMyAddress = null;
    target.tvShowHideMoreAddress = null;
    target.llNearbyAddress = null;
    target.llShowHideMoreAddress = null;
    target.llMyAddress = null;
    target.llContainNearbyAddress = null;
    target.searchRecycleview = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    tvRefreshLocationView.setOnClickListener(null);
    tvRefreshLocationView = null;
    llShowHideMoreAddressView.setOnClickListener(null);
    llShowHideMoreAddressView = null;
    tvRightTitleView.setOnClickListener(null);
    tvRightTitleView = null;
  }
}
