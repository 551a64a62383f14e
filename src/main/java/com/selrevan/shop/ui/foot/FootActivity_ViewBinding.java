/*
 * Wires FootActivity's view fields to the views found by id under a root view. Six of those views
 * get debouncing click listeners that all call onViewClicked, which tells them apart by id. unbind
 * reverses this: it nulls every bound field and detaches the listeners, and it may run only once.
 */
package com.selrevan.shop.ui.foot;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;

public class FootActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind checks this and throws.
   */
  private FootActivity target;

  /**
   * These click-source views are kept only so unbind can detach their listeners.
   */
  private View tvDateCView;
  private View flCurrentCView;
  private View rlRiliCView;
  private View seletedAllRbCView;
  private View deleteTvCView;
  private View tvRightView;

  public FootActivity_ViewBinding(FootActivity target) {
    // Lookups use the window's decor view as the root, so the content must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FootActivity_ViewBinding(final FootActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent. The description string names the field and the
    // method, so an error points to which binding broke.
    view = Utils.findRequiredView(source, R.id.tv_date_c, "field 'tvDateC' and method 'onViewClicked'");
    target.tvDateC = Utils.castView(view, R.id.tv_date_c, "field 'tvDateC'", TextView.class);
    tvDateCView = view;
    // A debouncing listener ignores rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call, and no listener is kept
    // for them.
    target.tvCurrentDay = Utils.findRequiredViewAsType(source, R.id.tv_current_day, "field 'tvCurrentDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_current_c, "field 'flCurrentC' and method 'onViewClicked'");
    target.flCurrentC = Utils.castView(view, R.id.fl_current_c, "field 'flCurrentC'", FrameLayout.class);
    flCurrentCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rili_c, "field 'rlRiliC' and method 'onViewClicked'");
    target.rlRiliC = Utils.castView(view, R.id.rl_rili_c, "field 'rlRiliC'", RelativeLayout.class);
    rlRiliCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipyRefreshLayout, "field 'swipyRefreshLayout'", SwipyRefreshLayout.class);
    // The view with this id must be a CalendarLinearLayout in the layout, or the cast check fails.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", CalendarLinearLayout.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    view = Utils.findRequiredView(source, R.id.seleted_all_rb_c, "field 'seletedAllRbC' and method 'onViewClicked'");
    target.seletedAllRbC = Utils.castView(view, R.id.seleted_all_rb_c, "field 'seletedAllRbC'", CheckBox.class);
    seletedAllRbCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_tv_c, "field 'deleteTvC' and method 'onViewClicked'");
    target.deleteTvC = Utils.castView(view, R.id.delete_tv_c, "field 'deleteTvC'", TextView.class);
    deleteTvCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FootActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Because these fields become null here, FootActivity's network callbacks check
    // swipyRefreshLayout for null before touching views.
    target.tvDateC = null;
    target.tvCurrentDay = null;
    target.flCurrentC = null;
    target.rlRiliC = null;
    target.calendarView = null;
    target.recyclerView = null;
    target.swipyRefreshLayout = null;
    target.linearLayout = null;
    target.calendarLayout = null;
    target.seletedAllRbC = null;
    target.deleteTvC = null;
    target.rlBottom = null;
    target.tvRight = null;

    // Listeners are removed so the detached views no longer call back into the activity.
    tvDateCView.setOnClickListener(null);
    tvDateCView = null;
    flCurrentCView.setOnClickListener(null);
    flCurrentCView = null;
    rlRiliCView.setOnClickListener(null);
    rlRiliCView = null;
    seletedAllRbCView.setOnClickListener(null);
    seletedAllRbCView = null;
    deleteTvCView.setOnClickListener(null);
    deleteTvCView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
