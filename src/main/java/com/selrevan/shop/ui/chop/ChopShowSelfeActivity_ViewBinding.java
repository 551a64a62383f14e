/*
 * Connects the views of a ChopShowSelfeActivity layout to the activity's fields, and sends clicks
 * on five of them to the activity's single onViewClicked handler. The constructor looks up each id
 * under a source view and stores the result on the target. It also keeps its own reference to each
 * clickable view so that unbind can later reverse the wiring. A binding is meant to be created
 * once per inflated layout and unbound once, because a second unbind throws.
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

public class ChopShowSelfeActivity_ViewBinding implements Unbinder {
  private ChopShowSelfeActivity target;

  /**
   * These view fields exist only so that unbind can detach the listeners, each of which holds a
   * reference to the target.
   */
  private View btnInviteView;

  private View tvHelpView;

  private View tvInviteView;

  private View ivBackView;

  private View tvRulesView;

  /**
   * Uses the window's decor view as the lookup root, so it has to run after the activity has set
   * its content view; otherwise the required lookups fail.
   */
  public ChopShowSelfeActivity_ViewBinding(ChopShowSelfeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is a required one. Butterknife's findRequiredView and findRequiredViewAsType
   * throw an IllegalStateException when the id is absent under source, and the cast helpers throw
   * when the view has another type. A layout that drops or retypes any of these ids therefore
   * fails here, not later.
   */
  public ChopShowSelfeActivity_ViewBinding(final ChopShowSelfeActivity target, View source) {
    this.target = target;

    View view;
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.tvJg1 = Utils.findRequiredViewAsType(source, R.id.tv_jg1, "field 'tvJg1'", TextView.class);
    // Each clickable view is first found as a plain View and then cast, so the same reference
    // serves both the target field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_invite, "field 'btnInvite' and method 'onViewClicked'");
    target.btnInvite = Utils.castView(view, R.id.btn_invite, "field 'btnInvite'", Button.class);
    btnInviteView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a rapid
    // double tap reaches onViewClicked only once. All five listeners call the same method, which
    // can only tell them apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewFriends = Utils.findRequiredViewAsType(source, R.id.recyclerView_friends, "field 'recyclerViewFriends'", RecyclerView.class);
    target.recyclerViewTj = Utils.findRequiredViewAsType(source, R.id.recyclerView_tj, "field 'recyclerViewTj'", RecyclerView.class);
    target.swipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipyRefreshLayout, "field 'swipyRefreshLayout'", SwipyRefreshLayout.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'tvHelp' and method 'onViewClicked'");
    target.tvHelp = Utils.castView(view, R.id.tv_help, "field 'tvHelp'", TextView.class);
    tvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onViewClicked'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    tvInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRule = Utils.findRequiredViewAsType(source, R.id.iv_rule, "field 'ivRule'", ImageView.class);
    target.iv_emphasize = Utils.findRequiredViewAsType(source, R.id.iv_emphasize, "field 'iv_emphasize'", ImageView.class);
    target.ll_tj = Utils.findRequiredViewAsType(source, R.id.ll_tj, "field 'll_tj'", LinearLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.ivImg2 = Utils.findRequiredViewAsType(source, R.id.iv_img2, "field 'ivImg2'", ImageView.class);
    target.tvChopSucceed = Utils.findRequiredViewAsType(source, R.id.tv_chop_succeed, "field 'tvChopSucceed'", mySlantedTextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.goodsPriceTv = Utils.findRequiredViewAsType(source, R.id.goods_price_tv, "field 'goodsPriceTv'", TextView.class);
    target.goodsPriceTv2 = Utils.findRequiredViewAsType(source, R.id.goods_price_tv2, "field 'goodsPriceTv2'", TextView.class);
    target.tvBfb = Utils.findRequiredViewAsType(source, R.id.tv_bfb, "field 'tvBfb'", TextView.class);
    target.rlMores = Utils.findRequiredViewAsType(source, R.id.rl_mores, "field 'rlMores'", RelativeLayout.class);
    // The back and rules views are wired for clicks without being stored on the target.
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
   * Clears target first, so a second call hits the guard and throws. Nulling the fields and
   * removing the listeners drops every reference between the views and the activity, since each
   * anonymous listener captures target.
   */
  @Override
  public void unbind() {
    ChopShowSelfeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.tvJg1 = null;
    target.btnInvite = null;
    target.recyclerViewFriends = null;
    target.recyclerViewTj = null;
    target.swipyRefreshLayout = null;
    target.rl_top = null;
    target.tvHelp = null;
    target.tvInvite = null;
    target.ivRule = null;
    target.iv_emphasize = null;
    target.ll_tj = null;
    target.progressbar = null;
    target.ivImg2 = null;
    target.tvChopSucceed = null;
    target.tvName2 = null;
    target.goodsPriceTv = null;
    target.goodsPriceTv2 = null;
    target.tvBfb = null;
    target.rlMores = null;

    btnInviteView.setOnClickListener(null);
    btnInviteView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
    tvInviteView.setOnClickListener(null);
    tvInviteView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRulesView.setOnClickListener(null);
    tvRulesView = null;
  }
}
