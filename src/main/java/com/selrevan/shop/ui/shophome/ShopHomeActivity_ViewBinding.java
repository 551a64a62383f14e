/*
 * Binds the shop home screen's views and click handlers to a ShopHomeActivity for ButterKnife,
 * then releases them again. The constructor looks up each required view under a root view, stores
 * it in a field of the activity, and attaches a debouncing click listener that forwards to the
 * activity's single onViewClicked(View) handler. The clickable views are also kept in this class's
 * own fields so that unbind() can detach their listeners. unbind() must be called once, after
 * binding, and clears both the activity fields and the listeners.
 */
package com.selrevan.shop.ui.shophome;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

/**
 * Implements Unbinder so the activity can hold this object and call unbind() when its views go
 * away.
 */
public class ShopHomeActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind(), which is how a second unbind() call is detected.
   */
  private ShopHomeActivity target;

  /**
   * Kept only so unbind() can remove the listener set on this view.
   */
  private View collectClickView;

  private View collectNumClickView;

  private View houseClickView;

  private View goodsClickView;

  private View typeClickView;

  private View shareClickView;

  private View backClickView;

  private View chatClickView;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's whole view tree.
   */
  public ShopHomeActivity_ViewBinding(ShopHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are looked up in the order listed; findRequiredView fails immediately with the quoted
   * description if an id is absent, so the first missing view stops binding.
   */
  public ShopHomeActivity_ViewBinding(final ShopHomeActivity target, View source) {
    this.target = target;

    View view;
    target.rlIv = Utils.findRequiredViewAsType(source, R.id.rl_iv, "field 'rlIv'", ImageView.class);
    target.llIv = Utils.findRequiredViewAsType(source, R.id.ll_iv, "field 'llIv'", LinearLayout.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.llToolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'llToolbar'", LinearLayout.class);
    target.ivStoreImage = Utils.findRequiredViewAsType(source, R.id.iv_store_image, "field 'ivStoreImage'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    // For views that are both fields and click targets, the view is found once, cast into the
    // field, remembered for unbind(), and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_collect_c, "field 'ivCollectC' and method 'onViewClicked'");
    target.ivCollectC = Utils.castView(view, R.id.iv_collect_c, "field 'ivCollectC'", ImageView.class);
    collectClickView = view;
    // The debouncing listener drops rapid repeated taps; all eight listeners call the same target
    // method, so onViewClicked must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect_num_c, "field 'tvCollectNumC' and method 'onViewClicked'");
    target.tvCollectNumC = Utils.castView(view, R.id.tv_collect_num_c, "field 'tvCollectNumC'", TextView.class);
    collectNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlShopHead = Utils.findRequiredViewAsType(source, R.id.rl_shop_head, "field 'rlShopHead'", RelativeLayout.class);
    target.ivHomeshop = Utils.findRequiredViewAsType(source, R.id.iv_homeshop, "field 'ivHomeshop'", ImageView.class);
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", TextView.class);
    target.ivGoodsshop = Utils.findRequiredViewAsType(source, R.id.iv_goodsshop, "field 'ivGoodsshop'", ImageView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    target.ivGoodtype = Utils.findRequiredViewAsType(source, R.id.iv_goodtype, "field 'ivGoodtype'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_house_c, "field 'llHouseC' and method 'onViewClicked'");
    target.llHouseC = Utils.castView(view, R.id.ll_house_c, "field 'llHouseC'", LinearLayout.class);
    houseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_c, "field 'llGoodsC' and method 'onViewClicked'");
    target.llGoodsC = Utils.castView(view, R.id.ll_goods_c, "field 'llGoodsC'", LinearLayout.class);
    goodsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type_c, "field 'llTypeC' and method 'onViewClicked'");
    target.llTypeC = Utils.castView(view, R.id.ll_type_c, "field 'llTypeC'", LinearLayout.class);
    typeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_c, "field 'iv_share_c' and method 'onViewClicked'");
    target.iv_share_c = Utils.castView(view, R.id.iv_share_c, "field 'iv_share_c'", ImageView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back and chat views are click targets with no activity field, so the local field here is
    // their only stored reference.
    view = Utils.findRequiredView(source, R.id.iv_back_c, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chat_c, "method 'onViewClicked'");
    chatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Throws on a second call because target is cleared at the start of the first call.
   */
  @Override
  public void unbind() {
    ShopHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so code running after unbind sees null rather than detached
    // views.
    target.rlIv = null;
    target.llIv = null;
    target.ll_search = null;
    target.llToolbar = null;
    target.ivStoreImage = null;
    target.tvStoreName = null;
    target.ivCollectC = null;
    target.tvCollectNumC = null;
    target.rlShopHead = null;
    target.ivHomeshop = null;
    target.tvHouse = null;
    target.ivGoodsshop = null;
    target.tvGoods = null;
    target.ivGoodtype = null;
    target.tvType = null;
    target.llHouseC = null;
    target.llGoodsC = null;
    target.llTypeC = null;
    target.iv_share_c = null;

    // Removing each listener drops the anonymous class that holds the activity; each field is then
    // nulled so this object keeps no views either.
    collectClickView.setOnClickListener(null);
    collectClickView = null;
    collectNumClickView.setOnClickListener(null);
    collectNumClickView = null;
    houseClickView.setOnClickListener(null);
    houseClickView = null;
    goodsClickView.setOnClickListener(null);
    goodsClickView = null;
    typeClickView.setOnClickListener(null);
    typeClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    chatClickView.setOnClickListener(null);
    chatClickView = null;
  }
}
