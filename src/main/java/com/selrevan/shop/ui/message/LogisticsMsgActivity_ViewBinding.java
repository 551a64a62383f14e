/*
 * Binds the three view fields of LogisticsMsgActivity by id and clears them again. The
 * one-argument constructor searches the window's decor view, and each lookup throws if the view is
 * missing or of the wrong type. unbind nulls the fields and works once; a second call throws
 * IllegalStateException.
 */
package com.selrevan.shop.ui.message;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrevan.shop.R;
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;

public class LogisticsMsgActivity_ViewBinding implements Unbinder {
  private LogisticsMsgActivity target;

  public LogisticsMsgActivity_ViewBinding(LogisticsMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsMsgActivity_ViewBinding(LogisticsMsgActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.smartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'smartlayout'", SwipyRefreshLayout.class);
    target.recycler_smart_view = Utils.findRequiredViewAsType(source, R.id.recycler_smart_view, "field 'recycler_smart_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LogisticsMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, so any later call fails the check above.
    this.target = null;

    target.tv_title = null;
    target.smartlayout = null;
    target.recycler_smart_view = null;
  }
}
