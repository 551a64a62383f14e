/*
 * Connects LimitActivity's view fields to their layout views by id and later clears them. The
 * one-argument constructor searches the activity's decor view; each lookup throws an exception
 * naming the field when the id is missing or the view has another type. unbind nulls every field,
 * which the activity's null checks on swipyRefreshLayout rely on to ignore late replies, and a
 * second unbind throws.
 */
package com.selrevan.shop.ui.limit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrevan.shop.R;
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;

public class LimitActivity_ViewBinding implements Unbinder {
  private LimitActivity target;

  @UiThread
  public LimitActivity_ViewBinding(LimitActivity target) {
    // Searching from the decor view covers every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LimitActivity_ViewBinding(LimitActivity target, View source) {
    this.target = target;

    // Nine fields are bound, one for each @BindView in LimitActivity; a new binding must be added
    // both here and in unbind.
    target.fatherAdvLl = Utils.findRequiredViewAsType(source, R.id.father_adv_ll, "field 'fatherAdvLl'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.swipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'swipyRefreshLayout'", SwipyRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'scrollView'", NestedScrollView.class);
    target.recyclerView_item = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'recyclerView_item'", RecyclerView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.rl_context = Utils.findRequiredViewAsType(source, R.id.rl_context, "field 'rl_context'", RelativeLayout.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.fatherAdvLl = null;
    target.tv_title = null;
    target.swipyRefreshLayout = null;
    target.scrollView = null;
    target.recyclerView_item = null;
    target.rl_title = null;
    target.rl_context = null;
    target.iv_top = null;
    target.tv_date = null;
  }
}
