/*
 * Binds the activity's view fields to the views in its layout and later clears them. Each required
 * lookup finds a view by id, casts it to the field's type, and fails with the quoted field name if
 * the view is missing. unbind then sets every field to null. The activity's null checks on
 * swipyRefreshLayout and tv_title detect that state.
 */
package com.selrevan.shop.ui.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrevan.shop.R;
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;

public class CouponHomeActivity_ViewBinding implements Unbinder {
  private CouponHomeActivity target;

  public CouponHomeActivity_ViewBinding(CouponHomeActivity target) {
    // Without an explicit root, lookups search the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CouponHomeActivity_ViewBinding(CouponHomeActivity target, View source) {
    this.target = target;

    target.rv_universal_list = Utils.findRequiredViewAsType(source, R.id.rv_universal_list, "field 'rv_universal_list'", RecyclerView.class);
    target.rv_shop_list = Utils.findRequiredViewAsType(source, R.id.rv_shop_list, "field 'rv_shop_list'", RecyclerView.class);
    target.ll_more = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    target.swipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'swipyRefreshLayout'", SwipyRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'scrollView'", NestedScrollView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_p_title, "field 'tv_title'", TextView.class);
    target.iv_top_bg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'iv_top_bg'", ImageView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
  }

  @Override
  public void unbind() {
    CouponHomeActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_universal_list = null;
    target.rv_shop_list = null;
    target.ll_more = null;
    target.swipyRefreshLayout = null;
    target.scrollView = null;
    target.tv_title = null;
    target.iv_top_bg = null;
    target.tv_more = null;
    target.iv_more = null;
  }
}
