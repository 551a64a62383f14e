/*
 * Wires an order evaluation screen's views into an activity's fields, hooks up its three clickable
 * views, and undoes all of it on unbind. The constructor looks up each required view by id under a
 * root view and stores it on the target. It also attaches debounced click listeners to the publish
 * text and the two satisfaction checkboxes, and keeps those three views itself so unbind can
 * detach their listeners after the target's fields are cleared. The binding must be built after
 * the activity's layout is in place, and unbind may run only once.
 */
package com.selrevan.shop.takeaway.activity.ordercenter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;
import com.willy.ratingbar.BaseRatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class OrderEvaluationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null and uses that null to detect a second unbind
   * call.
   */
  private OrderEvaluationActivity target;

  /**
   * Clickable views are kept here, not only on the target, because unbind nulls the target's
   * fields before it removes these listeners.
   */
  private View tvPublishView;

  private View cbDontSatisfyView;

  private View cbSatisfyView;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's whole content is
   * found; the content view must already be set or the required lookups fail.
   */
  public OrderEvaluationActivity_ViewBinding(OrderEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderEvaluationActivity_ViewBinding(final OrderEvaluationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view is not of the
    // given class, and the quoted text is the description used in that error.
    target.ivOrderEvaluationBusinessImg = Utils.findRequiredViewAsType(source, R.id.iv_order_evaluation_business_img, "field 'ivOrderEvaluationBusinessImg'", ImageView.class);
    target.tvOrderEvaluationBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_order_evaluation_business_name, "field 'tvOrderEvaluationBusinessName'", TextView.class);
    target.flOrderEvaluationWellOptions = Utils.findRequiredViewAsType(source, R.id.fl_order_evaluation_well_options, "field 'flOrderEvaluationWellOptions'", TagFlowLayout.class);
    target.flOrderEvaluationBadOptions = Utils.findRequiredViewAsType(source, R.id.fl_order_evaluation_bad_options, "field 'flOrderEvaluationBadOptions'", TagFlowLayout.class);
    target.rbOrderEvaluate = Utils.findRequiredViewAsType(source, R.id.rb_order_evaluate, "field 'rbOrderEvaluate'", BaseRatingBar.class);
    target.cbAnonymous = Utils.findRequiredViewAsType(source, R.id.cb_anonymous, "field 'cbAnonymous'", CheckBox.class);
    target.etEvaluation = Utils.findRequiredViewAsType(source, R.id.et_evaluation, "field 'etEvaluation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    tvPublishView = view;
    // The debounced listener drops a click that follows another too quickly. Publish calls the
    // no-argument onViewClicked, while the two checkboxes below pass the clicked view to the
    // one-argument overload so the activity can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_dont_satisfy, "field 'cbDontSatisfy' and method 'onViewClicked'");
    target.cbDontSatisfy = Utils.castView(view, R.id.cb_dont_satisfy, "field 'cbDontSatisfy'", CheckBox.class);
    cbDontSatisfyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_satisfy, "field 'cbSatisfy' and method 'onViewClicked'");
    target.cbSatisfy = Utils.castView(view, R.id.cb_satisfy, "field 'cbSatisfy'", CheckBox.class);
    cbSatisfyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rbOrderTaste = Utils.findRequiredViewAsType(source, R.id.rb_order_taste, "field 'rbOrderTaste'", BaseRatingBar.class);
    target.tvOrderEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_order_evaluate, "field 'tvOrderEvaluate'", TextView.class);
    target.tvTaste = Utils.findRequiredViewAsType(source, R.id.tv_taste, "field 'tvTaste'", TextView.class);
    target.rbOrderPackage = Utils.findRequiredViewAsType(source, R.id.rb_order_package, "field 'rbOrderPackage'", BaseRatingBar.class);
    target.tvPackage = Utils.findRequiredViewAsType(source, R.id.tv_package, "field 'tvPackage'", TextView.class);
    target.llTasteAndPackage = Utils.findRequiredViewAsType(source, R.id.ll_taste_and_package, "field 'llTasteAndPackage'", LinearLayout.class);
    target.ivOrderEvaluationDriverImg = Utils.findRequiredViewAsType(source, R.id.iv_order_evaluation_driver_img, "field 'ivOrderEvaluationDriverImg'", ImageView.class);
    target.tvOrderEvaluationDriverName = Utils.findRequiredViewAsType(source, R.id.tv_order_evaluation_driver_name, "field 'tvOrderEvaluationDriverName'", TextView.class);
    target.rbRiderEvaluate = Utils.findRequiredViewAsType(source, R.id.rb_rider_evaluate, "field 'rbRiderEvaluate'", BaseRatingBar.class);
    target.tvDriverEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_driver_evaluate, "field 'tvDriverEvaluate'", TextView.class);
    target.tvDriverEvaluate1 = Utils.findRequiredViewAsType(source, R.id.tv_driver_evaluate1, "field 'tvDriverEvaluate1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderEvaluationActivity target = this.target;
    // A second unbind finds target already null and fails here instead of touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field means the activity holds no references to these views after unbinding.
    target.ivOrderEvaluationBusinessImg = null;
    target.tvOrderEvaluationBusinessName = null;
    target.flOrderEvaluationWellOptions = null;
    target.flOrderEvaluationBadOptions = null;
    target.rbOrderEvaluate = null;
    target.cbAnonymous = null;
    target.etEvaluation = null;
    target.tvPublish = null;
    target.cbDontSatisfy = null;
    target.cbSatisfy = null;
    target.rbOrderTaste = null;
    target.tvOrderEvaluate = null;
    target.tvTaste = null;
    target.rbOrderPackage = null;
    target.tvPackage = null;
    target.llTasteAndPackage = null;
    target.ivOrderEvaluationDriverImg = null;
    target.tvOrderEvaluationDriverName = null;
    target.rbRiderEvaluate = null;
    target.tvDriverEvaluate = null;
    target.tvDriverEvaluate1 = null;

    // Each anonymous listener holds the activity, so removing them keeps a view that outlives the
    // binding from keeping the activity reachable.
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
    cbDontSatisfyView.setOnClickListener(null);
    cbDontSatisfyView = null;
    cbSatisfyView.setOnClickListener(null);
    cbSatisfyView = null;
  }
}
