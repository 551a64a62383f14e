/*
 * Connects a GoodsListFragment to the views of its layout and later releases them. The constructor
 * looks up each view by resource id in source and stores it in the matching field of the target.
 * For the clickable views it also keeps the view locally and attaches a debounced listener that
 * passes the clicked view to target.onViewClicked, so one handler serves every button. unbind may
 * run only once; afterwards the fragment's view fields are null and none of the saved views still
 * holds a listener.
 */
package com.selrevan.shop.ui.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GoodsListFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private GoodsListFragment target;

  /**
   * Views kept only so unbind can remove the click listeners set on them. Each one is also stored
   * in a target field, except rlFilterCView.
   */
  private View ivPaixuCView;

  private View ivCloseView;

  private View tvZpCView;

  private View tvQgCView;

  private View tvXsCView;

  private View tvXnCView;

  private View tvStoretypeCView;

  private View tvResetCView;

  private View tvDetermineCView;

  private View rlComprehensiveCView;

  private View rlOverseasCView;

  private View rlFilterCView;

  /**
   * Each lookup throws if source has no view with that id. The typed lookups also throw if the
   * view is not of the requested class, and the quoted description names the field or method in
   * that error message. Every listed id must therefore exist in the layout passed as source.
   */
  public GoodsListFragment_ViewBinding(final GoodsListFragment target, View source) {
    this.target = target;

    target.tvComprehensive = Utils.findRequiredViewAsType(source, R.id.tv_comprehensive, "field 'tvComprehensive'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    // Reused for every clickable view. It holds the raw view long enough to cast it into the
    // target field, save it for unbind and attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_paixu_c, "field 'ivPaixuC' and method 'onViewClicked'");
    target.ivPaixuC = Utils.castView(view, R.id.iv_paixu_c, "field 'ivPaixuC'", ImageView.class);
    ivPaixuCView = view;
    // The listener closes over the final target parameter, not this.target, so it keeps calling
    // the fragment until unbind removes it. The debouncing base class drops a rapid repeat click
    // instead of delivering it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipyRefreshLayout, "field 'swipyRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    // The view with id iv_close must be a LinearLayout or a subclass of it, or castView throws.
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", LinearLayout.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etMinimum = Utils.findRequiredViewAsType(source, R.id.et_minimum, "field 'etMinimum'", EditText.class);
    target.etHighest = Utils.findRequiredViewAsType(source, R.id.et_highest, "field 'etHighest'", EditText.class);
    // tvZpC, tvQgC, tvXsC, tvXnC and tvStoretypeC all reach the same handler, so the clicked view
    // passed in is the handler's only way to tell them apart.
    view = Utils.findRequiredView(source, R.id.tv_zp_c, "field 'tvZpC' and method 'onViewClicked'");
    target.tvZpC = Utils.castView(view, R.id.tv_zp_c, "field 'tvZpC'", TextView.class);
    tvZpCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qg_c, "field 'tvQgC' and method 'onViewClicked'");
    target.tvQgC = Utils.castView(view, R.id.tv_qg_c, "field 'tvQgC'", TextView.class);
    tvQgCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xs_c, "field 'tvXsC' and method 'onViewClicked'");
    target.tvXsC = Utils.castView(view, R.id.tv_xs_c, "field 'tvXsC'", TextView.class);
    tvXsCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xn_c, "field 'tvXnC' and method 'onViewClicked'");
    target.tvXnC = Utils.castView(view, R.id.tv_xn_c, "field 'tvXnC'", TextView.class);
    tvXnCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_storetype_c, "field 'tvStoretypeC' and method 'onViewClicked'");
    target.tvStoretypeC = Utils.castView(view, R.id.tv_storetype_c, "field 'tvStoretypeC'", TextView.class);
    tvStoretypeCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewType = Utils.findRequiredViewAsType(source, R.id.recyclerView_type, "field 'recyclerViewType'", RecyclerView.class);
    target.llPp = Utils.findRequiredViewAsType(source, R.id.ll_pp, "field 'llPp'", LinearLayout.class);
    target.recyclerViewAttr = Utils.findRequiredViewAsType(source, R.id.recyclerView_attr, "field 'recyclerViewAttr'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset_c, "field 'tvResetC' and method 'onViewClicked'");
    target.tvResetC = Utils.castView(view, R.id.tv_reset_c, "field 'tvResetC'", TextView.class);
    tvResetCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_determine_c, "field 'tvDetermineC' and method 'onViewClicked'");
    target.tvDetermineC = Utils.castView(view, R.id.tv_determine_c, "field 'tvDetermineC'", TextView.class);
    tvDetermineCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clBot = Utils.findRequiredViewAsType(source, R.id.cl_bot, "field 'clBot'", LinearLayout.class);
    target.dl = Utils.findRequiredViewAsType(source, R.id.dl, "field 'dl'", DrawerLayout.class);
    target.iv_sanjiao = Utils.findRequiredViewAsType(source, R.id.iv_sanjiao, "field 'iv_sanjiao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_comprehensive_c, "field 'rl_comprehensive_c' and method 'onViewClicked'");
    target.rl_comprehensive_c = Utils.castView(view, R.id.rl_comprehensive_c, "field 'rl_comprehensive_c'", RelativeLayout.class);
    rlComprehensiveCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_sanjiao2 = Utils.findRequiredViewAsType(source, R.id.iv_sanjiao2, "field 'iv_sanjiao2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_overseas_c, "field 'rl_overseas_c' and method 'onViewClicked'");
    target.rl_overseas_c = Utils.castView(view, R.id.rl_overseas_c, "field 'rl_overseas_c'", RelativeLayout.class);
    rlOverseasCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_overseas = Utils.findRequiredViewAsType(source, R.id.tv_overseas, "field 'tv_overseas'", TextView.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    // rl_filter_c gets no field on the target; only the listener is wired. The view is kept solely
    // so unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.rl_filter_c, "method 'onViewClicked'");
    rlFilterCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local and cleared before any other work, so a repeated call fails
    // the null check and throws instead of clearing twice.
    GoodsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null the fragment no longer keeps the views reachable, and any later
    // use of a field fails with a NullPointerException instead of touching a detached view.
    target.tvComprehensive = null;
    target.tvSales = null;
    target.ivPaixuC = null;
    target.recyclerView = null;
    target.swipyRefreshLayout = null;
    target.ivClose = null;
    target.rlTitle = null;
    target.etMinimum = null;
    target.etHighest = null;
    target.tvZpC = null;
    target.tvQgC = null;
    target.tvXsC = null;
    target.tvXnC = null;
    target.tvStoretypeC = null;
    target.recyclerViewType = null;
    target.llPp = null;
    target.recyclerViewAttr = null;
    target.tvResetC = null;
    target.tvDetermineC = null;
    target.clBot = null;
    target.dl = null;
    target.iv_sanjiao = null;
    target.rl_comprehensive_c = null;
    target.iv_sanjiao2 = null;
    target.rl_overseas_c = null;
    target.tv_overseas = null;
    target.iv_top = null;

    // Removing each listener drops that listener's captured reference to the fragment. A view that
    // outlives the binding then can neither keep the fragment reachable nor call into it.
    ivPaixuCView.setOnClickListener(null);
    ivPaixuCView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvZpCView.setOnClickListener(null);
    tvZpCView = null;
    tvQgCView.setOnClickListener(null);
    tvQgCView = null;
    tvXsCView.setOnClickListener(null);
    tvXsCView = null;
    tvXnCView.setOnClickListener(null);
    tvXnCView = null;
    tvStoretypeCView.setOnClickListener(null);
    tvStoretypeCView = null;
    tvResetCView.setOnClickListener(null);
    tvResetCView = null;
    tvDetermineCView.setOnClickListener(null);
    tvDetermineCView = null;
    rlComprehensiveCView.setOnClickListener(null);
    rlComprehensiveCView = null;
    rlOverseasCView.setOnClickListener(null);
    rlOverseasCView = null;
    rlFilterCView.setOnClickListener(null);
    rlFilterCView = null;
  }
}
