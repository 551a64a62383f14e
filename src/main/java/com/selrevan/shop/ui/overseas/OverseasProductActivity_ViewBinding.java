/*
 * Connects an OverseasProductActivity's fields to views found under a root view and sends clicks
 * from three of those views to the activity's onViewClicked. The constructor looks each view up by
 * resource id, casts it where the field needs a specific widget type, and keeps the three
 * clickable views in its own fields. unbind later uses those kept references to detach the
 * listeners and nulls every bound field on the activity. A binding can be cleared only once:
 * unbind nulls target first, so a second call finds it null and throws.
 */
package com.selrevan.shop.ui.overseas;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OverseasProductActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; a null value here is the marker that unbind has already run.
   */
  private OverseasProductActivity target;

  /**
   * These view fields exist only so unbind can remove the click listeners it attached in the
   * constructor.
   */
  private View viewIvMoreC;

  private View viewIvTop;

  private View viewLlSearch;

  /**
   * Uses the window's decor view as the root, so every lookup searches the whole window content of
   * the activity.
   */
  public OverseasProductActivity_ViewBinding(OverseasProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OverseasProductActivity_ViewBinding(final OverseasProductActivity target, View source) {
    this.target = target;

    target.fatherAdvLl = Utils.findRequiredViewAsType(source, R.id.father_adv_ll, "field 'fatherAdvLl'", LinearLayout.class);
    View view;
    // One lookup serves both the field and the click listener; the description string names both
    // so a failed required lookup reports which binding was missing.
    view = Utils.findRequiredView(source, R.id.iv_more_c, "field 'iv_more_c' and method 'onViewClicked'");
    target.iv_more_c = Utils.castView(view, R.id.iv_more_c, "field 'iv_more_c'", ImageView.class);
    viewIvMoreC = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked; the
    // anonymous class captures target, which is why unbind must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // topPanel and middlePanel are stored as plain View, so no cast is done and any widget type
    // with these ids is accepted.
    target.topPanel = Utils.findRequiredView(source, R.id.topPanel, "field 'topPanel'");
    target.middlePanel = Utils.findRequiredView(source, R.id.middlePanel, "field 'middlePanel'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'iv_top' and method 'onViewClicked'");
    target.iv_top = Utils.castView(view, R.id.iv_top, "field 'iv_top'", ImageView.class);
    viewIvTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
    target.tv_hour_1 = Utils.findRequiredViewAsType(source, R.id.tv_hour_1, "field 'tv_hour_1'", TextView.class);
    target.tv_minute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tv_minute'", TextView.class);
    target.tv_minute_1 = Utils.findRequiredViewAsType(source, R.id.tv_minute_1, "field 'tv_minute_1'", TextView.class);
    target.tv_second = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tv_second'", TextView.class);
    // et_search is bound as a TextView, so the layout view only has to be a TextView or a subclass
    // of it.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_overseas = Utils.findRequiredViewAsType(source, R.id.tv_overseas, "field 'tv_overseas'", TextView.class);
    // The layout id smartRefreshLayout is stored in the field swipyRefreshLayout.
    target.swipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'swipyRefreshLayout'", SmartRefreshLayout.class);
    // tv_top and tv_sf are cast to ImageView despite their prefixes, so the layout must declare
    // image views for these ids.
    target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", ImageView.class);
    target.tv_sf = Utils.findRequiredViewAsType(source, R.id.tv_sf, "field 'tv_sf'", ImageView.class);
    // ll_search has no field on the activity; only its click listener is bound, so the view is
    // kept just for unbind.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    viewLlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OverseasProductActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields on an activity that is no
    // longer bound here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means even a failure partway through still leaves the
    // binding marked as cleared.
    this.target = null;

    target.fatherAdvLl = null;
    target.iv_more_c = null;
    target.topPanel = null;
    target.middlePanel = null;
    target.scrollView = null;
    target.iv_top = null;
    target.rl_top = null;
    target.recyclerView = null;
    target.tv_day = null;
    target.tv_hour = null;
    target.tv_hour_1 = null;
    target.tv_minute = null;
    target.tv_minute_1 = null;
    target.tv_second = null;
    target.et_search = null;
    target.tv_content = null;
    target.tv_overseas = null;
    target.swipyRefreshLayout = null;
    target.tv_top = null;
    target.tv_sf = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    viewIvMoreC.setOnClickListener(null);
    viewIvMoreC = null;
    viewIvTop.setOnClickListener(null);
    viewIvTop = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
  }
}
