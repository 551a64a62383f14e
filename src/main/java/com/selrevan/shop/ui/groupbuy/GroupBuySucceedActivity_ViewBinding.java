/*
 * Attaches GroupBuySucceedActivity to its layout: each annotated field is looked up by id and cast
 * to its widget type, and the four clickable views (three buttons and the back icon) send clicks
 * to onViewClicked. unbind reverses this by clearing the fields and listeners; the activity's null
 * checks on tv_goods_name depend on that clearing.
 */
package com.selrevan.shop.ui.groupbuy;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

/**
 * Holds the target and the clicked views only so that unbind can detach the listeners.
 */
public class GroupBuySucceedActivity_ViewBinding implements Unbinder {
  private GroupBuySucceedActivity target;

  private View btInviteView;

  private View btContinueView;

  private View btJoinGroupView;

  private View ivBackView;

  public GroupBuySucceedActivity_ViewBinding(GroupBuySucceedActivity target) {
    // Binds against the window's decor view, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public GroupBuySucceedActivity_ViewBinding(final GroupBuySucceedActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or of the wrong type, so a layout change
    // that drops a view fails at bind time, not later with a null field.
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    target.iv_goods_c = Utils.findRequiredViewAsType(source, R.id.iv_goods_c, "field 'iv_goods_c'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_invite, "field 'bt_invite' and method 'onViewClicked'");
    target.bt_invite = Utils.castView(view, R.id.bt_invite, "field 'bt_invite'", Button.class);
    btInviteView = view;
    // The debouncing listener drops a second click that comes in right after the first, so one tap
    // cannot start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_continue, "field 'bt_continue' and method 'onViewClicked'");
    target.bt_continue = Utils.castView(view, R.id.bt_continue, "field 'bt_continue'", Button.class);
    btContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_join_group, "field 'bt_join_group' and method 'onViewClicked'");
    target.bt_join_group = Utils.castView(view, R.id.bt_join_group, "field 'bt_join_group'", Button.class);
    btJoinGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_show_good = Utils.findRequiredViewAsType(source, R.id.ll_show_good, "field 'll_show_good'", LinearLayout.class);
    target.recycler_img = Utils.findRequiredViewAsType(source, R.id.recycler_img, "field 'recycler_img'", RecyclerView.class);
    target.ll_who = Utils.findRequiredViewAsType(source, R.id.ll_who, "field 'll_who'", LinearLayout.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    // The back icon has no field; only its listener is kept so that unbind can remove it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupBuySucceedActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_num = null;
    target.tv_time = null;
    target.recycler_view = null;
    target.tv_goods_name = null;
    target.tv_price = null;
    target.tv_store_name = null;
    target.iv_goods_c = null;
    target.bt_invite = null;
    target.bt_continue = null;
    target.bt_join_group = null;
    target.ll_show_good = null;
    target.recycler_img = null;
    target.ll_who = null;
    target.ll_time = null;

    // The listeners are removed as well, because they still hold the old activity.
    btInviteView.setOnClickListener(null);
    btInviteView = null;
    btContinueView.setOnClickListener(null);
    btContinueView = null;
    btJoinGroupView.setOnClickListener(null);
    btJoinGroupView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
