/*
 * Connects MerchandiseListActivity's annotated fields and back button to views in a layout. The
 * constructor looks up the four required views, assigns them into the activity and wires iv_back
 * to onViewClicked through a debouncing listener that ignores rapid repeat clicks. unbind reverses
 * this, nulling the fields and removing the click listener. That clearing is why the activity's
 * network callbacks check swipyRefreshLayout for null.
 */
package com.selrevan.shop.ui.shophome;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;

public class MerchandiseListActivity_ViewBinding implements Unbinder {
  private MerchandiseListActivity target;

  private View ivBackView;

  public MerchandiseListActivity_ViewBinding(MerchandiseListActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before this runs,
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MerchandiseListActivity_ViewBinding(final MerchandiseListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipyRefreshLayout, "field 'swipyRefreshLayout'", SwipyRefreshLayout.class);
    target.iv_share_c = Utils.findRequiredViewAsType(source, R.id.iv_share_c, "field 'iv_share_c'", ImageView.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MerchandiseListActivity target = this.target;
    // A second unbind throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipyRefreshLayout = null;
    target.iv_share_c = null;
    target.iv_top = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
