/*
 * Connects GoodsListActivityNew's annotated fields and click handler to its layout. It looks up
 * each view by id, stores it in the activity's fields, and routes the clicks of four views to
 * onViewClicked through debounced listeners. It keeps its own references to those clickable views
 * so that unbind can remove the listeners and clear the fields, which may happen only once.
 */
package com.selrevan.shop.ui.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selrevan.shop.R;

public class GoodsListActivityNew_ViewBinding implements Unbinder {
  private GoodsListActivityNew target;

  private View ivMoreCView;

  private View tvSearchTxtView;

  private View ivPaixuCView;

  private View ivBreakCView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set.
   */
  public GoodsListActivityNew_ViewBinding(GoodsListActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsListActivityNew_ViewBinding(final GoodsListActivityNew target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the id is missing from the layout, so every bound view must
    // exist.
    view = Utils.findRequiredView(source, R.id.iv_more_c, "field 'iv_more_c' and method 'onViewClicked'");
    target.iv_more_c = Utils.castView(view, R.id.iv_more_c, "field 'iv_more_c'", ImageView.class);
    ivMoreCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_txt, "field 'tvSearchTxt' and method 'onViewClicked'");
    target.tvSearchTxt = Utils.castView(view, R.id.tv_search_txt, "field 'tvSearchTxt'", TextView.class);
    tvSearchTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The tab bar and the pager are bound as fields only; neither has a click handler.
    target.tabLl = Utils.findRequiredViewAsType(source, R.id.tab_ll, "field 'tabLl'", TabLayout.class);
    target.fragmentViewpager = Utils.findRequiredViewAsType(source, R.id.fragment_viewpager, "field 'fragmentViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_paixu_c, "field 'iv_paixu_c' and method 'onViewClicked'");
    target.iv_paixu_c = Utils.castView(view, R.id.iv_paixu_c, "field 'iv_paixu_c'", ImageView.class);
    ivPaixuCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back button is only a click source; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.iv_break_c, "method 'onViewClicked'");
    ivBreakCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsListActivityNew target = this.target;
    // A second unbind fails here instead of touching references that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_more_c = null;
    target.tvSearchTxt = null;
    target.tabLl = null;
    target.fragmentViewpager = null;
    target.iv_paixu_c = null;

    // Removing the listeners stops the views from calling back into the released activity.
    ivMoreCView.setOnClickListener(null);
    ivMoreCView = null;
    tvSearchTxtView.setOnClickListener(null);
    tvSearchTxtView = null;
    ivPaixuCView.setOnClickListener(null);
    ivPaixuCView = null;
    ivBreakCView.setOnClickListener(null);
    ivBreakCView = null;
  }
}
