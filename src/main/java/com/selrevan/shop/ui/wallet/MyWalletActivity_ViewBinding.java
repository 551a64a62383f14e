/*
 * Assigns four text views to MyWalletActivity's fields and gives four row views debounced click
 * listeners. All four listeners call the one onViewClicked, whose switch on the view id decides
 * the action. The rows have no fields on the activity, so their views are kept here for unbind,
 * which clears the text fields, then the listeners, and throws on a second call.
 */
package com.selrevan.shop.ui.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  /**
   * Each row view is held only so unbind can detach its listener.
   */
  private View rlVoucherView;

  private View rlDetailsView;

  private View rlWithdrawView;

  private View rlTopUpView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Searching from the decor view requires the content view to be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.tvTotalBalance = Utils.findRequiredViewAsType(source, R.id.tv_total_balance, "field 'tvTotalBalance'", TextView.class);
    target.tvFreeze = Utils.findRequiredViewAsType(source, R.id.tv_freeze, "field 'tvFreeze'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.tvVoucher = Utils.findRequiredViewAsType(source, R.id.tv_voucher, "field 'tvVoucher'", TextView.class);
    // "method 'onViewClicked'" only names the binding in the library's error message when the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.rl_voucher, "method 'onViewClicked'");
    rlVoucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_details, "method 'onViewClicked'");
    rlDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Withdraw, "method 'onViewClicked'");
    rlWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_top_up, "method 'onViewClicked'");
    rlTopUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // Clearing target first turns a second unbind into an immediate exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalBalance = null;
    target.tvFreeze = null;
    target.tvPoints = null;
    target.tvVoucher = null;

    // Detaching listeners stops the rows from keeping the activity reachable.
    rlVoucherView.setOnClickListener(null);
    rlVoucherView = null;
    rlDetailsView.setOnClickListener(null);
    rlDetailsView = null;
    rlWithdrawView.setOnClickListener(null);
    rlWithdrawView = null;
    rlTopUpView.setOnClickListener(null);
    rlTopUpView = null;
  }
}
