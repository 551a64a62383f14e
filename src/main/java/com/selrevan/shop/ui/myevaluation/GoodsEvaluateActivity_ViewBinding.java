/*
 * Binds the rating summary views of GoodsEvaluateActivity: the average and total text plus five
 * progress bars with their count labels, twelve fields in all. The activity's refresh layout and
 * list are not among them because the activity looks those up itself with findViewById. Binding
 * happens in the two-argument constructor, and unbind nulls the same twelve fields. After that,
 * any write to the summary views would hit a null field.
 */
package com.selrevan.shop.ui.myevaluation;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class GoodsEvaluateActivity_ViewBinding implements Unbinder {
  private GoodsEvaluateActivity target;

  public GoodsEvaluateActivity_ViewBinding(GoodsEvaluateActivity target) {
    // With no root given, the activity window's decor view is used, so the ids are searched across
    // the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsEvaluateActivity_ViewBinding(GoodsEvaluateActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it. A missing view or wrong type throws an
    // exception that names the quoted field, so layout ids must match these.
    target.tvRaings = Utils.findRequiredViewAsType(source, R.id.tv_raings, "field 'tvRaings'", TextView.class);
    target.tvTotalRaings = Utils.findRequiredViewAsType(source, R.id.tv_total_raings, "field 'tvTotalRaings'", TextView.class);
    target.progressBarHealthy1 = Utils.findRequiredViewAsType(source, R.id.progress_bar_healthy1, "field 'progressBarHealthy1'", ProgressBar.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tvNum1'", TextView.class);
    target.progressBarHealthy2 = Utils.findRequiredViewAsType(source, R.id.progress_bar_healthy_2, "field 'progressBarHealthy2'", ProgressBar.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
    target.progressBarHealthy3 = Utils.findRequiredViewAsType(source, R.id.progress_bar_healthy_3, "field 'progressBarHealthy3'", ProgressBar.class);
    target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tvNum3'", TextView.class);
    target.progressBarHealthy4 = Utils.findRequiredViewAsType(source, R.id.progress_bar_healthy_4, "field 'progressBarHealthy4'", ProgressBar.class);
    target.tvNum4 = Utils.findRequiredViewAsType(source, R.id.tv_num4, "field 'tvNum4'", TextView.class);
    target.progressBarHealthy5 = Utils.findRequiredViewAsType(source, R.id.progress_bar_healthy_5, "field 'progressBarHealthy5'", ProgressBar.class);
    target.tvNum5 = Utils.findRequiredViewAsType(source, R.id.tv_num5, "field 'tvNum5'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsEvaluateActivity target = this.target;
    // The target is cleared first, so a second unbind fails here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRaings = null;
    target.tvTotalRaings = null;
    target.progressBarHealthy1 = null;
    target.tvNum1 = null;
    target.progressBarHealthy2 = null;
    target.tvNum2 = null;
    target.progressBarHealthy3 = null;
    target.tvNum3 = null;
    target.progressBarHealthy4 = null;
    target.tvNum4 = null;
    target.progressBarHealthy5 = null;
    target.tvNum5 = null;
  }
}
