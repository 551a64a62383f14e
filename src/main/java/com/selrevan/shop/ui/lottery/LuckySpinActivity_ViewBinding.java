/*
 * Wires a LuckySpinActivity's fields to views found under a root view and sends clicks on six
 * views to its single onViewClicked method, then undoes all of it in unbind. The constructor looks
 * up each required view by id and stores the typed view in the activity field. It also keeps a
 * private reference to every clickable view so that unbind can detach that view's listener later.
 * unbind clears the activity fields, removes the six listeners and drops the target, so it works
 * once per binding and throws on a second call.
 */
package com.selrevan.shop.ui.lottery;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;
import com.selrevan.shop.ui.lottery.marquee.SimpleMarqueeView;
import com.selrevan.shop.ui.lottery.view.LuckPanLayout;
import com.selrevan.shop.ui.lottery.view.RotatePan;

public class LuckySpinActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; it is set to null in unbind, which is how a repeated unbind
   * is detected.
   */
  private LuckySpinActivity target;

  /**
   * Clickable views are held here only so that unbind can remove their listeners; for iv_guize and
   * iv_share these are the only references, because the activity has no field for them.
   */
  private View llSignedView;
  private View ivSpinView;
  private View tvLookView;
  private View btnSpinNowView;
  private View ivGuizeView;
  private View ivShareView;

  public LuckySpinActivity_ViewBinding(LuckySpinActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public LuckySpinActivity_ViewBinding(final LuckySpinActivity target, View source) {
    this.target = target;

    View view;
    target.ivSigned = Utils.findRequiredViewAsType(source, R.id.iv_signed, "field 'ivSigned'", ImageView.class);
    target.tvSigned = Utils.findRequiredViewAsType(source, R.id.tv_signed, "field 'tvSigned'", TextView.class);
    // The view is fetched untyped first so that the same instance can be cast into the field and
    // also get the click listener.
    view = Utils.findRequiredView(source, R.id.ll_signed, "field 'llSigned' and method 'onViewClicked'");
    target.llSigned = Utils.castView(view, R.id.ll_signed, "field 'llSigned'", LinearLayout.class);
    llSignedView = view;
    // DebouncingOnClickListener ignores clicks until a runnable it posts to the view re-enables
    // it, and that gate is shared by every such listener, so two quick taps on different views
    // here run only the first. Every handler forwards to onViewClicked, which must tell the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.luckpanLayout = Utils.findRequiredViewAsType(source, R.id.luckpan_layout, "field 'luckpanLayout'", LuckPanLayout.class);
    target.rotatepan = Utils.findRequiredViewAsType(source, R.id.rotatepan, "field 'rotatepan'", RotatePan.class);
    target.btnSpints = Utils.findRequiredViewAsType(source, R.id.tv_spints, "field 'btnSpints'", TextView.class);
    target.btnPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'btnPoints'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_spin, "field 'iv_spin' and method 'onViewClicked'");
    target.iv_spin = Utils.castView(view, R.id.iv_spin, "field 'iv_spin'", ImageView.class);
    ivSpinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'onViewClicked'");
    target.tvLook = Utils.castView(view, R.id.tv_look, "field 'tvLook'", TextView.class);
    tvLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_spin_now, "field 'btn_spin_now' and method 'onViewClicked'");
    target.btn_spin_now = Utils.castView(view, R.id.btn_spin_now, "field 'btn_spin_now'", Button.class);
    btnSpinNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.simpleMarqueeView = Utils.findRequiredViewAsType(source, R.id.simpleMarqueeView, "field 'simpleMarqueeView'", SimpleMarqueeView.class);
    // iv_guize and iv_share are bound for clicks only; no activity field is assigned for them.
    view = Utils.findRequiredView(source, R.id.iv_guize, "method 'onViewClicked'");
    ivGuizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LuckySpinActivity target = this.target;
    // Stops a second unbind before it reaches the view references below, which are already null by
    // then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer holds the activity.
    this.target = null;

    target.ivSigned = null;
    target.tvSigned = null;
    target.llSigned = null;
    target.luckpanLayout = null;
    target.rotatepan = null;
    target.btnSpints = null;
    target.btnPoints = null;
    target.iv_spin = null;
    target.tvLook = null;
    target.tv_time = null;
    target.btn_spin_now = null;
    target.simpleMarqueeView = null;

    // The anonymous listeners capture target, so they are removed to stop the views from keeping
    // the activity reachable.
    llSignedView.setOnClickListener(null);
    llSignedView = null;
    ivSpinView.setOnClickListener(null);
    ivSpinView = null;
    tvLookView.setOnClickListener(null);
    tvLookView = null;
    btnSpinNowView.setOnClickListener(null);
    btnSpinNowView = null;
    ivGuizeView.setOnClickListener(null);
    ivGuizeView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
