/*
 * Binds an order remark screen's text field and commit button to an activity and sends debounced
 * commit clicks to its onViewClicked handler with the clicked view. Unbind clears both fields and
 * the button's listener, and may be called only once.
 */
package com.selrevan.shop.takeaway.activity.ordercenter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class OrderRemarkActivity_ViewBinding implements Unbinder {
  private OrderRemarkActivity target;

  /**
   * The commit button is kept here so unbind can still remove its listener after the target's
   * field has been nulled.
   */
  private View commitView;

  public OrderRemarkActivity_ViewBinding(OrderRemarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderRemarkActivity_ViewBinding(final OrderRemarkActivity target, View source) {
    this.target = target;

    View view;
    target.mEtOrderRemark = Utils.findRequiredViewAsType(source, R.id.et_order_remark, "field 'mEtOrderRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_order_remark_commit, "field 'mBtnOrderRemarkCommit' and method 'onViewClicked'");
    target.mBtnOrderRemarkCommit = Utils.castView(view, R.id.btn_order_remark_commit, "field 'mBtnOrderRemarkCommit'", Button.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderRemarkActivity target = this.target;
    // Because target is nulled right after this check, a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtOrderRemark = null;
    target.mBtnOrderRemarkCommit = null;

    commitView.setOnClickListener(null);
    commitView = null;
  }
}
