/*
 * Binds the five view fields of SystemMsgFragment to views found by id under a given root, and
 * nulls them again on unbind. The fragment's network callbacks check swipyRefreshLayout for null
 * to tell whether this unbind has happened.
 */
package com.selrevan.shop.ui.message;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrevan.shop.R;
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;

public class SystemMsgFragment_ViewBinding implements Unbinder {
  private SystemMsgFragment target;

  public SystemMsgFragment_ViewBinding(SystemMsgFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType looks up the id and casts it to the given class. The
    // quoted field name is used in the exception thrown when the view is missing or has another
    // type.
    target.recyclerSmartView = Utils.findRequiredViewAsType(source, R.id.recycler_smart_view, "field 'recyclerSmartView'", RecyclerView.class);
    target.swipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'swipyRefreshLayout'", SwipyRefreshLayout.class);
    target.logistics_layout = Utils.findRequiredViewAsType(source, R.id.logistics_layout, "field 'logistics_layout'", ConstraintLayout.class);
    target.tv_logistics_msg_num = Utils.findRequiredViewAsType(source, R.id.tv_logistics_msg_num, "field 'tv_logistics_msg_num'", TextView.class);
    target.tv_msg_count = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tv_msg_count'", TextView.class);
  }

  @Override
  public void unbind() {
    SystemMsgFragment target = this.target;
    // The target is cleared before the fields, so a second unbind call fails here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerSmartView = null;
    target.swipyRefreshLayout = null;
    target.logistics_layout = null;
    target.tv_logistics_msg_num = null;
    target.tv_msg_count = null;
  }
}
