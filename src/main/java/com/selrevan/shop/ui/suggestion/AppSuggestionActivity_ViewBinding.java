/*
 * ButterKnife binding for AppSuggestionActivity. It finds each annotated view by id in the layout
 * and stores it in the activity's field. Clicks on the subject row and on the submit button both
 * go to onViewClicked, which switches on the view id. unbind clears all of it.
 */
package com.selrevan.shop.ui.suggestion;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class AppSuggestionActivity_ViewBinding implements Unbinder {
  private AppSuggestionActivity target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View rlSelectCView;

  private View tvSubmitCView;

  @UiThread
  public AppSuggestionActivity_ViewBinding(AppSuggestionActivity target) {
    // With no root given, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppSuggestionActivity_ViewBinding(final AppSuggestionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is missing from the layout or the
    // view is of another type.
    target.tvGouSelect = Utils.findRequiredViewAsType(source, R.id.tv_gou_select, "field 'tvGouSelect'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_c, "field 'rlSelectC' and method 'onViewClicked'");
    target.rlSelectC = Utils.castView(view, R.id.rl_select_c, "field 'rlSelectC'", RelativeLayout.class);
    rlSelectCView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap cannot run onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerViewSugg = Utils.findRequiredViewAsType(source, R.id.recyclerView_sugg, "field 'recyclerViewSugg'", RecyclerView.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.recyclerViewImg = Utils.findRequiredViewAsType(source, R.id.recyclerView_img, "field 'recyclerViewImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_c, "field 'tvSubmitC' and method 'onViewClicked'");
    target.tvSubmitC = Utils.castView(view, R.id.tv_submit_c, "field 'tvSubmitC'", TextView.class);
    tvSubmitCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AppSuggestionActivity target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling tvGouSelect is what the activity's network callbacks test before they touch any
    // views.
    target.tvGouSelect = null;
    target.tvSelect = null;
    target.ivSelect = null;
    target.rlSelectC = null;
    target.recyclerViewSugg = null;
    target.edContent = null;
    target.recyclerViewImg = null;
    target.tvSubmitC = null;

    rlSelectCView.setOnClickListener(null);
    rlSelectCView = null;
    tvSubmitCView.setOnClickListener(null);
    tvSubmitCView = null;
  }
}
