/*
 * Looks up twelve widgets in BusinessActivityNew's layout by id and stores them on the activity;
 * unbind sets the same twelve fields back to null. No click listeners are installed here, so the
 * only state is the target reference. unbind clears that reference before anything else, so a
 * repeated call is rejected.
 */
package com.selrevan.shop.takeaway.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class BusinessActivityNew_ViewBinding implements Unbinder {
  private BusinessActivityNew target;

  /**
   * The search root is the window's decor view, so the activity's content must be in place before
   * this runs or the first missing id throws.
   */
  public BusinessActivityNew_ViewBinding(BusinessActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusinessActivityNew_ViewBinding(BusinessActivityNew target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the widget's class differs, and the quoted text
    // names the field in the message.
    target.iv_mainbg = Utils.findRequiredViewAsType(source, R.id.iv_mainbg, "field 'iv_mainbg'", ImageView.class);
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    target.ivFavorite = Utils.findRequiredViewAsType(source, R.id.iv_favorite, "field 'ivFavorite'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopDescribe = Utils.findRequiredViewAsType(source, R.id.tv_shop_describe, "field 'tvShopDescribe'", TextView.class);
    target.tvShopNotice = Utils.findRequiredViewAsType(source, R.id.tv_shop_notice, "field 'tvShopNotice'", TextView.class);
    target.tvSendType = Utils.findRequiredViewAsType(source, R.id.tv_send_type, "field 'tvSendType'", TextView.class);
    target.llGetCoupon = Utils.findRequiredViewAsType(source, R.id.ll_get_coupon, "field 'llGetCoupon'", LinearLayout.class);
    target.tvMaxCoupon = Utils.findRequiredViewAsType(source, R.id.tv_max_coupon, "field 'tvMaxCoupon'", TextView.class);
    target.tv_home_business_close = Utils.findRequiredViewAsType(source, R.id.tv_home_business_close, "field 'tv_home_business_close'", TextView.class);
    target.tv_home_business_close2 = Utils.findRequiredViewAsType(source, R.id.tv_home_business_close2, "field 'tv_home_business_close2'", TextView.class);
    target.llContainAct = Utils.findRequiredViewAsType(source, R.id.ll_contain_act, "field 'llContainAct'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BusinessActivityNew target = this.target;
    // Guards against a second unbind, since target is null once the first has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_mainbg = null;
    target.ivShop = null;
    target.ivFavorite = null;
    target.tvShopName = null;
    target.tvShopDescribe = null;
    target.tvShopNotice = null;
    target.tvSendType = null;
    target.llGetCoupon = null;
    target.tvMaxCoupon = null;
    target.tv_home_business_close = null;
    target.tv_home_business_close2 = null;
    target.llContainAct = null;
  }
}
