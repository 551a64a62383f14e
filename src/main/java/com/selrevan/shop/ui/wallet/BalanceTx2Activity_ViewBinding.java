/*
 * Fills the result screen's two text fields from the layout and sends taps on the confirm view to
 * onViewClicked. unbind nulls the fields and removes the listener, and it may be called only once.
 */
package com.selrevan.shop.ui.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class BalanceTx2Activity_ViewBinding implements Unbinder {
  private BalanceTx2Activity target;

  /**
   * Keeps the confirm view so that unbind can detach its listener.
   */
  private View view2131363971;

  public BalanceTx2Activity_ViewBinding(BalanceTx2Activity target) {
    // The decor view is the search root, so tv_money, tv_bank and tv_confirm must all exist in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public BalanceTx2Activity_ViewBinding(final BalanceTx2Activity target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    // The confirm view only needs a click target, so it is fetched as a plain View without a cast.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view2131363971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BalanceTx2Activity target = this.target;
    // A repeated unbind throws instead of touching an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvBank = null;

    view2131363971.setOnClickListener(null);
    view2131363971 = null;
  }
}
