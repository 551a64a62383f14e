/*
 * Binds SelectComplaintActivity's annotated views and its click handler. The constructor looks up
 * each view by id, failing if it is absent, casts it to the field's type, and wires
 * tv_settlement_c and ll_pickall to onViewClicked through debouncing listeners. unbind reverses
 * this exactly once, nulling every field and listener, and a second call throws. The null fields
 * it leaves behind are what the activity's callbacks check for.
 */
package com.selrevan.shop.ui.complaints;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class SelectComplaintActivity_ViewBinding implements Unbinder {
  private SelectComplaintActivity target;

  private View tvSettlementCView;

  private View llPickallView;

  public SelectComplaintActivity_ViewBinding(SelectComplaintActivity target) {
    // The window's decor view is the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SelectComplaintActivity_ViewBinding(final SelectComplaintActivity target, View source) {
    this.target = target;

    View view;
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvStorename = Utils.findRequiredViewAsType(source, R.id.tv_storename, "field 'tvStorename'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", ImageView.class);
    // tv_settlement_c is both a bound field and a click target, so it is found once, cast for the
    // field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_settlement_c, "field 'tvSettlementC' and method 'onViewClicked'");
    target.tvSettlementC = Utils.castView(view, R.id.tv_settlement_c, "field 'tvSettlementC'", TextView.class);
    tvSettlementCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ll_pickall has no field; the reference is kept only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.ll_pickall, "method 'onViewClicked'");
    llPickallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SelectComplaintActivity target = this.target;
    // target is cleared right after this check, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrder = null;
    target.tvStorename = null;
    target.recyclerView = null;
    target.ivAll = null;
    target.tvSettlementC = null;

    // Clearing the listeners stops them from calling into an activity whose fields are already
    // null.
    tvSettlementCView.setOnClickListener(null);
    tvSettlementCView = null;
    llPickallView.setOnClickListener(null);
    llPickallView = null;
  }
}
