/*
 * Binds the views of GoodsSevaluationActivity's layout into the activity's fields and routes
 * clicks on the submit button to target.onViewClicked(). The constructors look up each id under a
 * root view and fill the fields. unbind() nulls those same fields and detaches the click listener.
 * It may run only once per binding.
 */
package com.selrevan.shop.ui.myevaluation;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;
import com.selrevan.shop.view.materialratingbar.MaterialRatingBar;

public class GoodsSevaluationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); null here marks the bindings as already cleared.
   */
  private GoodsSevaluationActivity target;

  /**
   * Kept separately because unbind() nulls target.newBtnSubmit first but still needs this view to
   * remove its click listener.
   */
  private View newBtnSubmitView;

  @UiThread
  public GoodsSevaluationActivity_ViewBinding(GoodsSevaluationActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSevaluationActivity_ViewBinding(final GoodsSevaluationActivity target, View source) {
    this.target = target;

    View view;
    target.storeDesccredit = Utils.findRequiredViewAsType(source, R.id.store_desccredit, "field 'storeDesccredit'", MaterialRatingBar.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.storeServicecredit = Utils.findRequiredViewAsType(source, R.id.store_servicecredit, "field 'storeServicecredit'", MaterialRatingBar.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.storeDeliverycredit = Utils.findRequiredViewAsType(source, R.id.store_deliverycredit, "field 'storeDeliverycredit'", MaterialRatingBar.class);
    target.tvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tvExpress'", TextView.class);
    target.lyPj = Utils.findRequiredViewAsType(source, R.id.ly_pj, "field 'lyPj'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Fetched as a plain View so the same reference can be cast into the field and also given the
    // listener; the description names both, so an error reports the field and the method.
    view = Utils.findRequiredView(source, R.id.new_btn_submit, "field 'newBtnSubmit' and method 'onViewClicked'");
    target.newBtnSubmit = Utils.castView(view, R.id.new_btn_submit, "field 'newBtnSubmit'", Button.class);
    newBtnSubmitView = view;
    // Butterknife's debouncing listener drops rapid repeat clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSevaluationActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeDesccredit = null;
    target.tvDescribe = null;
    target.storeServicecredit = null;
    target.tvService = null;
    target.storeDeliverycredit = null;
    target.tvExpress = null;
    target.lyPj = null;
    target.recyclerView = null;
    target.newBtnSubmit = null;

    // Removing the listener drops the anonymous class's captured reference to target, so the view
    // no longer keeps the activity reachable.
    newBtnSubmitView.setOnClickListener(null);
    newBtnSubmitView = null;
  }
}
