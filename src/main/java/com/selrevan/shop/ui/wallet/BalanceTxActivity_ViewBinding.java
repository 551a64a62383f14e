/*
 * Wires a withdrawal-style screen's views into BalanceTxActivity: it finds each required view
 * under the given root, casts it and stores it in the activity's field. Three views (rl_get_bank,
 * bt_txstart, bt_all) get debounced click listeners that all forward to the single
 * target.onViewClicked, which must tell them apart by view id. Those three views are also kept
 * here so unbind can detach their listeners. unbind works once; the activity's fields are null
 * afterwards.
 */
package com.selrevan.shop.ui.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class BalanceTxActivity_ViewBinding implements Unbinder {
  private BalanceTxActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same view is also stored in
   * target.rlGetBank.
   */
  private View rlGetBankView;

  private View btTxstartView;

  private View btAllView;

  @UiThread
  public BalanceTxActivity_ViewBinding(BalanceTxActivity target) {
    // Uses the window's decor view as the search root, so every id below is looked up across the
    // whole window, and the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceTxActivity_ViewBinding(final BalanceTxActivity target, View source) {
    this.target = target;

    View view;
    target.tvYe = Utils.findRequiredViewAsType(source, R.id.tv_ye, "field 'tvYe'", TextView.class);
    target.etTxmoney = Utils.findRequiredViewAsType(source, R.id.et_txmoney, "field 'etTxmoney'", EditText.class);
    target.tvYhnameC = Utils.findRequiredViewAsType(source, R.id.tv_yhname_c, "field 'tvYhnameC'", TextView.class);
    target.ivBankDownC = Utils.findRequiredViewAsType(source, R.id.iv_bank_down_c, "field 'ivBankDownC'", ImageView.class);
    // The description string only feeds the library's error message when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.rl_get_bank, "field 'rlGetBank' and method 'onViewClicked'");
    target.rlGetBank = Utils.castView(view, R.id.rl_get_bank, "field 'rlGetBank'", RelativeLayout.class);
    rlGetBankView = view;
    // Butter Knife's debouncing listener drops a second click that arrives before the first has
    // been handled, so onViewClicked is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etYhcode = Utils.findRequiredViewAsType(source, R.id.et_yhcode, "field 'etYhcode'", EditText.class);
    target.etYhtruename = Utils.findRequiredViewAsType(source, R.id.et_yhtruename, "field 'etYhtruename'", EditText.class);
    target.txSxfbl = Utils.findRequiredViewAsType(source, R.id.tx_sxfbl, "field 'txSxfbl'", TextView.class);
    target.txSxf = Utils.findRequiredViewAsType(source, R.id.tx_sxf, "field 'txSxf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_txstart, "field 'bt_txstart' and method 'onViewClicked'");
    target.bt_txstart = Utils.castView(view, R.id.bt_txstart, "field 'bt_txstart'", Button.class);
    btTxstartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bt_all has no field on the activity, so only its listener is bound and the view is kept
    // solely for unbind.
    view = Utils.findRequiredView(source, R.id.bt_all, "method 'onViewClicked'");
    btAllView = view;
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
    BalanceTxActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYe = null;
    target.etTxmoney = null;
    target.tvYhnameC = null;
    target.ivBankDownC = null;
    target.rlGetBank = null;
    target.etYhcode = null;
    target.etYhtruename = null;
    target.txSxfbl = null;
    target.txSxf = null;
    target.bt_txstart = null;

    // Listeners are removed so the views no longer hold a path back to the activity after unbind.
    rlGetBankView.setOnClickListener(null);
    rlGetBankView = null;
    btTxstartView.setOnClickListener(null);
    btTxstartView = null;
    btAllView.setOnClickListener(null);
    btAllView = null;
  }
}
