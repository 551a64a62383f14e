/*
 * Connects ChopHelpActivity's annotated view fields and its click handler to the inflated layout,
 * and undoes this on unbind. The constructor looks up each id under the source view and fails with
 * a message naming the field when a required view is missing or of the wrong type. Taps on the
 * help button, back icon and rules text go to onViewClicked through debouncing listeners. unbind
 * nulls every field it set and detaches the three listeners; the activity's callbacks test those
 * nulled fields to ignore late responses.
 */
package com.selrevan.shop.ui.chop;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;

public class ChopHelpActivity_ViewBinding implements Unbinder {
  private ChopHelpActivity target;

  private View btnHelpView;
  private View ivBackView;
  private View tvRulesView;

  /**
   * Uses the window's decor view, so ids are looked up across the whole activity window.
   */
  public ChopHelpActivity_ViewBinding(ChopHelpActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public ChopHelpActivity_ViewBinding(final ChopHelpActivity target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tvBfb = Utils.findRequiredViewAsType(source, R.id.tv_bfb, "field 'tvBfb'", TextView.class);
    target.llShow1 = Utils.findRequiredViewAsType(source, R.id.ll_show1, "field 'llShow1'", LinearLayout.class);
    target.tvShow2 = Utils.findRequiredViewAsType(source, R.id.tv_show2, "field 'tvShow2'", TextView.class);
    // The help button is both a field and a click target, so its view is also kept in btnHelpView
    // for unbind. The back icon and rules text are only click targets and set no field on the
    // activity.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_help, "field 'btnHelp' and method 'onViewClicked'");
    target.btnHelp = Utils.castView(view, R.id.btn_help, "field 'btnHelp'", Button.class);
    btnHelpView = view;
    // The debouncing listener collapses rapid repeated taps into one call, so a fast double tap
    // does not send two cuts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewTj = Utils.findRequiredViewAsType(source, R.id.recyclerView_tj, "field 'recyclerViewTj'", RecyclerView.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.tv_helpget = Utils.findRequiredViewAsType(source, R.id.tv_helpget, "field 'tv_helpget'", TextView.class);
    target.ll_tj = Utils.findRequiredViewAsType(source, R.id.ll_tj, "field 'll_tj'", LinearLayout.class);
    target.ll_msgtop = Utils.findRequiredViewAsType(source, R.id.ll_msgtop, "field 'll_msgtop'", LinearLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.swipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipyRefreshLayout, "field 'swipyRefreshLayout'", SwipyRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_backs, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rules, "method 'onViewClicked'");
    tvRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind may run only once: a second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    ChopHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what the check above relies on to detect a second unbind.
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.tv_text = null;
    target.tvBfb = null;
    target.llShow1 = null;
    target.tvShow2 = null;
    target.btnHelp = null;
    target.recyclerViewTj = null;
    target.rl_top = null;
    target.tv_helpget = null;
    target.ll_tj = null;
    target.ll_msgtop = null;
    target.progressbar = null;
    target.swipyRefreshLayout = null;

    // Removing the listeners from the stored views lets them stop referring to the activity.
    btnHelpView.setOnClickListener(null);
    btnHelpView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRulesView.setOnClickListener(null);
    tvRulesView = null;
  }
}
