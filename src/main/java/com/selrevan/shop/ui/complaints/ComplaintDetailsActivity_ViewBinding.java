/*
 * Looks up the complaint-details screen's views in a given root view, stores them in the
 * activity's fields, and attaches debounced click listeners that all forward to the activity's
 * single onViewClicked method. The constructor does all of the binding at once, so the layout must
 * already be inflated into the source view. unbind reverses the binding: it clears the activity's
 * view fields and detaches every listener the constructor attached. The private View fields exist
 * only so unbind can reach the clicked views, including three dialog views that have no field on
 * the activity. An instance binds once and can be unbound once.
 */
package com.selrevan.shop.ui.complaints;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;
import com.selrevan.shop.view.MyShiGuangZhou2;

public class ComplaintDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the binding as already
   * released.
   */
  private ComplaintDetailsActivity target;

  /**
   * Each of these nine fields holds a view that received a click listener, kept so unbind can
   * remove that listener later.
   */
  private View ivImg1View;

  private View ivImg2View;

  private View ivImg3View;

  private View ivSsimg1View;

  private View ivSsimg2View;

  private View ivSsimg3View;

  private View tvDialog1View;

  private View tvDialog2View;

  private View tvDialog3View;

  /**
   * Binds against the window's decor view, so the lookups only succeed after the activity has set
   * its content view; before that, the required-view lookups fail.
   */
  public ComplaintDetailsActivity_ViewBinding(ComplaintDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintDetailsActivity_ViewBinding(final ComplaintDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing from the layout or the view is not of the
    // stated type; the quoted text names the field in that error message.
    target.tvProgress1 = Utils.findRequiredViewAsType(source, R.id.tv_progress1, "field 'tvProgress1'", TextView.class);
    target.tvProgress2 = Utils.findRequiredViewAsType(source, R.id.tv_progress2, "field 'tvProgress2'", TextView.class);
    target.tvProgress3 = Utils.findRequiredViewAsType(source, R.id.tv_progress3, "field 'tvProgress3'", TextView.class);
    target.tvProgress4 = Utils.findRequiredViewAsType(source, R.id.tv_progress4, "field 'tvProgress4'", TextView.class);
    target.tvProgress5 = Utils.findRequiredViewAsType(source, R.id.tv_progress5, "field 'tvProgress5'", TextView.class);
    target.msgzSgz = Utils.findRequiredViewAsType(source, R.id.msgz_sgz, "field 'msgzSgz'", MyShiGuangZhou2.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStorename = Utils.findRequiredViewAsType(source, R.id.tv_storename, "field 'tvStorename'", TextView.class);
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Clickable images are found once as plain views, so the same instance can be cast into the
    // activity field, remembered for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_img1, "field 'ivImg1' and method 'onViewClicked'");
    target.ivImg1 = Utils.castView(view, R.id.iv_img1, "field 'ivImg1'", ImageView.class);
    ivImg1View = view;
    // Every listener passes the clicked view itself, so onViewClicked must tell the sources apart
    // by the view's id; the debouncing base class drops rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img2, "field 'ivImg2' and method 'onViewClicked'");
    target.ivImg2 = Utils.castView(view, R.id.iv_img2, "field 'ivImg2'", ImageView.class);
    ivImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img3, "field 'ivImg3' and method 'onViewClicked'");
    target.ivImg3 = Utils.castView(view, R.id.iv_img3, "field 'ivImg3'", ImageView.class);
    ivImg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTheme2 = Utils.findRequiredViewAsType(source, R.id.tv_theme2, "field 'tvTheme2'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_ssimg1, "field 'ivSsimg1' and method 'onViewClicked'");
    target.ivSsimg1 = Utils.castView(view, R.id.iv_ssimg1, "field 'ivSsimg1'", ImageView.class);
    ivSsimg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ssimg2, "field 'ivSsimg2' and method 'onViewClicked'");
    target.ivSsimg2 = Utils.castView(view, R.id.iv_ssimg2, "field 'ivSsimg2'", ImageView.class);
    ivSsimg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ssimg3, "field 'ivSsimg3' and method 'onViewClicked'");
    target.ivSsimg3 = Utils.castView(view, R.id.iv_ssimg3, "field 'ivSsimg3'", ImageView.class);
    ivSsimg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPendingappeal = Utils.findRequiredViewAsType(source, R.id.ll_pendingappeal, "field 'llPendingappeal'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llAppeal = Utils.findRequiredViewAsType(source, R.id.ll_appeal, "field 'llAppeal'", LinearLayout.class);
    target.tvDealContent = Utils.findRequiredViewAsType(source, R.id.tv_deal_content, "field 'tvDealContent'", TextView.class);
    target.tvDealTime = Utils.findRequiredViewAsType(source, R.id.tv_deal_time, "field 'tvDealTime'", TextView.class);
    target.llDealComplete = Utils.findRequiredViewAsType(source, R.id.ll_deal_complete, "field 'llDealComplete'", LinearLayout.class);
    target.etDialog = Utils.findRequiredViewAsType(source, R.id.et_dialog, "field 'etDialog'", EditText.class);
    target.applyLayout = Utils.findRequiredViewAsType(source, R.id.apply_layout, "field 'applyLayout'", LinearLayout.class);
    target.applyActionLayout = Utils.findRequiredViewAsType(source, R.id.apply_action_layout, "field 'applyActionLayout'", LinearLayout.class);
    // The three dialog views only get a click handler. The activity has no field for them, so the
    // copy kept here is the only reference this class holds.
    view = Utils.findRequiredView(source, R.id.tv_dialog1, "method 'onViewClicked'");
    tvDialog1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog2, "method 'onViewClicked'");
    tvDialog2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog3, "method 'onViewClicked'");
    tvDialog3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and clears target before anything else, so a second unbind fails fast with the
    // exception instead of clearing fields twice.
    ComplaintDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields releases its references to the views; code in the
    // activity that touches them afterwards sees null.
    target.tvProgress1 = null;
    target.tvProgress2 = null;
    target.tvProgress3 = null;
    target.tvProgress4 = null;
    target.tvProgress5 = null;
    target.msgzSgz = null;
    target.tvOrderId = null;
    target.tvTime = null;
    target.tvStorename = null;
    target.tvTheme = null;
    target.tvContent = null;
    target.ivImg1 = null;
    target.ivImg2 = null;
    target.ivImg3 = null;
    target.tvTheme2 = null;
    target.tvContent2 = null;
    target.ivSsimg1 = null;
    target.ivSsimg2 = null;
    target.ivSsimg3 = null;
    target.llPendingappeal = null;
    target.recyclerView = null;
    target.llAppeal = null;
    target.tvDealContent = null;
    target.tvDealTime = null;
    target.llDealComplete = null;
    target.etDialog = null;
    target.applyLayout = null;
    target.applyActionLayout = null;

    // Listeners are removed before each reference is dropped because the anonymous listeners
    // capture the activity. All nine fields are non-null here, because the constructor either sets
    // every one of them or throws.
    ivImg1View.setOnClickListener(null);
    ivImg1View = null;
    ivImg2View.setOnClickListener(null);
    ivImg2View = null;
    ivImg3View.setOnClickListener(null);
    ivImg3View = null;
    ivSsimg1View.setOnClickListener(null);
    ivSsimg1View = null;
    ivSsimg2View.setOnClickListener(null);
    ivSsimg2View = null;
    ivSsimg3View.setOnClickListener(null);
    ivSsimg3View = null;
    tvDialog1View.setOnClickListener(null);
    tvDialog1View = null;
    tvDialog2View.setOnClickListener(null);
    tvDialog2View = null;
    tvDialog3View.setOnClickListener(null);
    tvDialog3View = null;
  }
}
