/*
 * Connects BreakfastActivity's view fields to the widgets in its layout, and sends clicks on three
 * views to the activity's onViewClicked. The constructor looks up each id under a root view and
 * stores the widgets on the activity. It keeps the three clickable views in its own fields so that
 * unbind can detach their listeners later. unbind may run only once after binding; it drops the
 * activity reference and every widget reference so the views can be released along with the
 * activity.
 */
package com.selrevan.shop.takeaway.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selrevan.shop.R;
import com.selrevan.shop.takeaway.view.FilterView2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BreakfastActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this, and null from then on marks the binding as already released.
   */
  private BreakfastActivity target;

  /**
   * This view and the next two are held only so unbind can remove the click listeners set on them;
   * the activity has no fields for these three.
   */
  private View layoutClassView;

  private View layoutSortView;

  private View tvClassBackView;

  /**
   * The window's decor view is the search root, so ids are looked up across the whole window; the
   * activity's content must already be set or the required lookups fail.
   */
  public BreakfastActivity_ViewBinding(BreakfastActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BreakfastActivity_ViewBinding(final BreakfastActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the widget is not of the
    // given class, and the quoted text names the field in that error.
    target.recyclerViewClass = Utils.findRequiredViewAsType(source, R.id.view_class_list, "field 'recyclerViewClass'", RecyclerView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.ivClassArrow = Utils.findRequiredViewAsType(source, R.id.iv_class_arrow, "field 'ivClassArrow'", ImageView.class);
    target.tvSortName = Utils.findRequiredViewAsType(source, R.id.tv_sort_name, "field 'tvSortName'", TextView.class);
    target.ivSortArrow = Utils.findRequiredViewAsType(source, R.id.iv_sort_arrow, "field 'ivSortArrow'", ImageView.class);
    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.view_breakfast_list, "field 'recyclerViewList'", RecyclerView.class);
    target.recyclerViewSort = Utils.findRequiredViewAsType(source, R.id.view_sort_list, "field 'recyclerViewSort'", RecyclerView.class);
    target.layoutClassBack = Utils.findRequiredViewAsType(source, R.id.layout_class_back, "field 'layoutClassBack'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.imageView_filter = Utils.findRequiredViewAsType(source, R.id.imageView_filter, "field 'imageView_filter'", ImageView.class);
    target.recyclerView_tab = Utils.findRequiredViewAsType(source, R.id.recyclerView_tab, "field 'recyclerView_tab'", RecyclerView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.fakeFilterView2 = Utils.findRequiredViewAsType(source, R.id.fake_filterView2, "field 'fakeFilterView2'", FilterView2.class);
    view = Utils.findRequiredView(source, R.id.layout_class, "method 'onViewClicked'");
    layoutClassView = view;
    // The listener captures target, so the activity stays reachable from this view until unbind
    // removes it; all three listeners call the same onViewClicked, which tells them apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sort, "method 'onViewClicked'");
    layoutSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class_back, "method 'onViewClicked'");
    tvClassBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BreakfastActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewClass = null;
    target.tvClassName = null;
    target.ivClassArrow = null;
    target.tvSortName = null;
    target.ivSortArrow = null;
    target.recyclerViewList = null;
    target.recyclerViewSort = null;
    target.layoutClassBack = null;
    target.smartRefreshLayout = null;
    target.imageView_filter = null;
    target.recyclerView_tab = null;
    target.tablayout = null;
    target.fakeFilterView2 = null;

    // The views may outlive this call and would otherwise keep the activity alive through each
    // listener's captured target.
    layoutClassView.setOnClickListener(null);
    layoutClassView = null;
    layoutSortView.setOnClickListener(null);
    layoutSortView = null;
    tvClassBackView.setOnClickListener(null);
    tvClassBackView = null;
  }
}
