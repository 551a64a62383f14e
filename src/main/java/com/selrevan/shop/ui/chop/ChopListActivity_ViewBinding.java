/*
 * Binds the chop list screen's view fields to views found by id under a source view, and routes
 * taps on the rules view to the activity's onViewClicked. The constructor fills every field at
 * once, and unbind nulls them and detaches the click listener. Each binding object can be unbound
 * once; a second call throws.
 */
package com.selrevan.shop.ui.chop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;

public class ChopListActivity_ViewBinding implements Unbinder {
  private ChopListActivity target;

  private View tvRulesView;

  public ChopListActivity_ViewBinding(ChopListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ChopListActivity_ViewBinding(final ChopListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the quoted
    // string names the field in that error.
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewMore = Utils.findRequiredViewAsType(source, R.id.recyclerView_more, "field 'recyclerViewMore'", RecyclerView.class);
    target.swipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipyRefreshLayout, "field 'swipyRefreshLayout'", SwipyRefreshLayout.class);
    target.ivMainBg = Utils.findRequiredViewAsType(source, R.id.iv_main_bg, "field 'ivMainBg'", ImageView.class);
    target.tvNok = Utils.findRequiredViewAsType(source, R.id.tv_nok, "field 'tvNok'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_marquee = Utils.findRequiredViewAsType(source, R.id.tv_marquee, "field 'tv_marquee'", TextView.class);
    target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", LinearLayout.class);
    target.rl_more = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'rl_more'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_rules, "method 'onViewClicked'");
    // Kept so unbind can remove the click listener later.
    tvRulesView = view;
    // The debouncing listener filters rapid repeated taps so onViewClicked is not run for every
    // one of them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChopListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind hits the guard above instead of running twice.
    this.target = null;

    target.rl_top = null;
    target.recyclerView = null;
    target.recyclerViewMore = null;
    target.swipyRefreshLayout = null;
    target.ivMainBg = null;
    target.tvNok = null;
    target.tv_title = null;
    target.tv_marquee = null;
    target.ll_list = null;
    target.rl_more = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    tvRulesView.setOnClickListener(null);
    tvRulesView = null;
  }
}
