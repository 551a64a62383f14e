/*
 * Connects OnlineRechargeActivity to its layout. The constructor looks up the header link, amount
 * field, error label and submit button in the given view tree and assigns the first three to the
 * activity's fields. Clicks on the link and on the submit button go to onViewClicked through
 * debouncing listeners. unbind nulls those fields and listeners, and the activity's null checks on
 * tvRight detect that.
 */
package com.selrevan.shop.ui.recharge;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class OnlineRechargeActivity_ViewBinding implements Unbinder {
  private OnlineRechargeActivity target;

  private View tvRightView;

  private View tvZxsubmitView;

  @UiThread
  public OnlineRechargeActivity_ViewBinding(OnlineRechargeActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineRechargeActivity_ViewBinding(final OnlineRechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and its description names the field and method
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edJe = Utils.findRequiredViewAsType(source, R.id.ed_je, "field 'edJe'", EditText.class);
    target.tv_topup_error = Utils.findRequiredViewAsType(source, R.id.tv_topup_error, "field 'tv_topup_error'", TextView.class);
    // The submit button has no field; only its listener and a local reference for unbind are kept.
    view = Utils.findRequiredView(source, R.id.tv_zxsubmit, "method 'onViewClicked'");
    tvZxsubmitView = view;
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
    OnlineRechargeActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.edJe = null;
    target.tv_topup_error = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvZxsubmitView.setOnClickListener(null);
    tvZxsubmitView = null;
  }
}
