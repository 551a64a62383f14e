/*
 * Injects ChoiceFragment's six view fields and wires rl_search and ll_cart to the same
 * onViewClicked handler through debouncing listeners. Each view is required, so a missing id or a
 * wrong type fails at bind time. unbind nulls every field and detaches both listeners, and it may
 * run only once.
 */
package com.selrevan.shop.ui.choices;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selrevan.shop.R;

public class ChoiceFragment_ViewBinding implements Unbinder {
  private ChoiceFragment target;

  private View rlSearchView;

  private View llCartView;

  public ChoiceFragment_ViewBinding(final ChoiceFragment target, View source) {
    this.target = target;

    View view;
    // This view serves both as a field and as a click source, so it is looked up once, cast for
    // the field, and kept in rlSearchView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rl_search' and method 'onViewClicked'");
    target.rl_search = Utils.castView(view, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because onViewClicked switches on its id to tell
        // search from cart.
        target.onViewClicked(p0);
      }
    });
    target.tvCart = Utils.findRequiredViewAsType(source, R.id.tv_cart, "field 'tvCart'", TextView.class);
    // The same pattern as rl_search: a single lookup serves the llCart field and the shared click
    // handler.
    view = Utils.findRequiredView(source, R.id.ll_cart, "field 'llCart' and method 'onViewClicked'");
    target.llCart = Utils.castView(view, R.id.ll_cart, "field 'llCart'", LinearLayout.class);
    llCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.thingsfixTabMode = Utils.findRequiredViewAsType(source, R.id.thingsfix_tabMode, "field 'thingsfixTabMode'", TabLayout.class);
    target.viewpagerId = Utils.findRequiredViewAsType(source, R.id.viewpager_id, "field 'viewpagerId'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ChoiceFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_search = null;
    target.tvCart = null;
    target.llCart = null;
    target.thingsfixTabMode = null;
    target.viewpagerId = null;
    target.toolbar = null;

    // Removing the listeners drops their references to the fragment held through the captured
    // target.
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    llCartView.setOnClickListener(null);
    llCartView = null;
  }
}
