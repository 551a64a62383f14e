/*
 * Wires FilterView2's view fields to the views with matching ids and clears them again. The
 * constructor looks up each id in source with ButterKnife's Utils, which throws if a required id
 * is absent or its view has the wrong type. Every id listed must therefore exist in the inflated
 * layout, including ll_fast and ll_carriage, which FilterView only hides. unbind nulls the same
 * fields and can run only once per binding.
 */
package com.selrevan.shop.takeaway.view;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class FilterView2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its already-cleared marker.
   */
  private FilterView2 target;

  /**
   * Uses the target view itself as the search root, so the layout must already be inflated into it
   * before this runs.
   */
  public FilterView2_ViewBinding(FilterView2 target) {
    this(target, target);
  }

  /**
   * All lookups run against source, which may be a different tree from target.
   */
  public FilterView2_ViewBinding(FilterView2 target, View source) {
    this.target = target;

    // Each lookup casts to the field's declared type; changing a widget type in the layout without
    // changing the field in FilterView2 makes binding throw.
    target.ivSortArrow = Utils.findRequiredViewAsType(source, R.id.iv_sort_arrow, "field 'ivSortArrow'", ImageView.class);
    target.ivCategoryArrow = Utils.findRequiredViewAsType(source, R.id.iv_category_arrow, "field 'ivCategoryArrow'", ImageView.class);
    target.llHeadLayout = Utils.findRequiredViewAsType(source, R.id.ll_head_layout, "field 'llHeadLayout'", LinearLayout.class);
    target.tvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_category_title, "field 'tvCategoryTitle'", TextView.class);
    target.llCategory = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
    target.tvSortTitle = Utils.findRequiredViewAsType(source, R.id.tv_sort_title, "field 'tvSortTitle'", TextView.class);
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    target.tvNearbyTitle = Utils.findRequiredViewAsType(source, R.id.tv_nearby_title, "field 'tvNearbyTitle'", TextView.class);
    target.llNearby = Utils.findRequiredViewAsType(source, R.id.ll_nearby, "field 'llNearby'", LinearLayout.class);
    target.ivFilterArrow = Utils.findRequiredViewAsType(source, R.id.iv_filter_arrow, "field 'ivFilterArrow'", ImageView.class);
    target.tvFilterTitle = Utils.findRequiredViewAsType(source, R.id.tv_filter_title, "field 'tvFilterTitle'", TextView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    // viewMaskBg is bound as a plain View, so any widget type is accepted for this id.
    target.viewMaskBg = Utils.findRequiredView(source, R.id.view_mask_bg, "field 'viewMaskBg'");
    target.lvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'lvLeft'", ListView.class);
    target.lvRight = Utils.findRequiredViewAsType(source, R.id.lv_right, "field 'lvRight'", ListView.class);
    target.llContentListView = Utils.findRequiredViewAsType(source, R.id.ll_content_list_view, "field 'llContentListView'", LinearLayout.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.gvBusinessFeature = Utils.findRequiredViewAsType(source, R.id.gv_business_feature, "field 'gvBusinessFeature'", GridView.class);
    target.gvBusinessAct = Utils.findRequiredViewAsType(source, R.id.gv_business_act, "field 'gvBusinessAct'", GridView.class);
    target.rlFilterContent = Utils.findRequiredViewAsType(source, R.id.rl_filter_content, "field 'rlFilterContent'", RelativeLayout.class);
    target.gvBusinessCategory = Utils.findRequiredViewAsType(source, R.id.gv_business_category, "field 'gvBusinessCategory'", GridView.class);
    // The string argument only feeds the error message, so it should name the field it belongs to
    // for that message to point at the right place.
    target.ll_fast = Utils.findRequiredViewAsType(source, R.id.ll_fast, "field 'll_fast'", LinearLayout.class);
    target.tv_fast_title = Utils.findRequiredViewAsType(source, R.id.tv_fast_title, "field 'tv_fast_title'", TextView.class);
    target.iv_fast_arrow = Utils.findRequiredViewAsType(source, R.id.iv_fast_arrow, "field 'iv_fast_arrow'", ImageView.class);
    target.ll_carriage = Utils.findRequiredViewAsType(source, R.id.ll_carriage, "field 'll_carriage'", LinearLayout.class);
    target.iv_carriage_arrow = Utils.findRequiredViewAsType(source, R.id.iv_carriage_arrow, "field 'iv_carriage_arrow'", ImageView.class);
    target.tv_carriage_title = Utils.findRequiredViewAsType(source, R.id.tv_carriage_title, "field 'tv_carriage_title'", TextView.class);
    target.ll_score = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'll_score'", LinearLayout.class);
    target.tv_score_title = Utils.findRequiredViewAsType(source, R.id.tv_score_title, "field 'tv_score_title'", TextView.class);
    target.iv_score_arrow = Utils.findRequiredViewAsType(source, R.id.iv_score_arrow, "field 'iv_score_arrow'", ImageView.class);
    target.iv_nearby_arrow = Utils.findRequiredViewAsType(source, R.id.iv_nearby_arrow, "field 'iv_nearby_arrow'", ImageView.class);
  }

  /**
   * After this the FilterView2 fields are null, so FilterView2 code that touches them must not run
   * once unbinding is done.
   */
  @Override
  public void unbind() {
    FilterView2 target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the same binding cannot unbind twice.
    this.target = null;

    // Fields are nulled in the same order they were bound, which keeps the two lists easy to
    // compare when a view is added or removed.
    target.ivSortArrow = null;
    target.ivCategoryArrow = null;
    target.llHeadLayout = null;
    target.tvCategoryTitle = null;
    target.llCategory = null;
    target.tvSortTitle = null;
    target.llSort = null;
    target.tvNearbyTitle = null;
    target.llNearby = null;
    target.ivFilterArrow = null;
    target.tvFilterTitle = null;
    target.llFilter = null;
    target.viewMaskBg = null;
    target.lvLeft = null;
    target.lvRight = null;
    target.llContentListView = null;
    target.tvClear = null;
    target.tvSure = null;
    target.gvBusinessFeature = null;
    target.gvBusinessAct = null;
    target.rlFilterContent = null;
    target.gvBusinessCategory = null;
    target.ll_fast = null;
    target.tv_fast_title = null;
    target.iv_fast_arrow = null;
    target.ll_carriage = null;
    target.iv_carriage_arrow = null;
    target.tv_carriage_title = null;
    target.ll_score = null;
    target.tv_score_title = null;
    target.iv_score_arrow = null;
    target.iv_nearby_arrow = null;
  }
}
