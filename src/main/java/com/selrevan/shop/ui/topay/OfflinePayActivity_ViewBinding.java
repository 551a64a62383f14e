/*
 * Connects an OfflinePayActivity to its inflated views. Each required view is looked up by id,
 * typed references are stored in the activity's fields, and clicks on seven views are sent to the
 * activity's single onViewClicked handler through debouncing listeners. The raw View fields kept
 * here exist so that unbind can later detach those listeners. The constructor must run after the
 * views exist. unbind may run only once, because it clears the target before doing anything else.
 */
package com.selrevan.shop.ui.topay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class OfflinePayActivity_ViewBinding implements Unbinder {
  private OfflinePayActivity target;

  /**
   * These views are held only so unbind can remove their click listeners; btnSubmitView and
   * ivShiyituView have no matching field in the activity.
   */
  private View tvChoiceBankCView;

  private View ivBankDownCView;

  private View ivIconCView;

  private View ivFdView;

  private View ivDelView;

  private View btnSubmitView;

  private View ivShiyituView;

  public OfflinePayActivity_ViewBinding(OfflinePayActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // activity content; the layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public OfflinePayActivity_ViewBinding(final OfflinePayActivity target, View source) {
    this.target = target;

    View view;
    // One looked-up View serves both as the cast field value and as the click source; the
    // description string only appears in the error raised when the id is missing or the cast
    // fails.
    view = Utils.findRequiredView(source, R.id.tv_choice_bank_c, "field 'tvChoiceBankC' and method 'onViewClicked'");
    target.tvChoiceBankC = Utils.castView(view, R.id.tv_choice_bank_c, "field 'tvChoiceBankC'", TextView.class);
    tvChoiceBankCView = view;
    // Each of the seven listeners forwards to the same onViewClicked, so the activity must tell
    // clicks apart by view id; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings like this get no listener and so need no View field for unbind.
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_bank_down_c, "field 'ivBankDownC' and method 'onViewClicked'");
    target.ivBankDownC = Utils.castView(view, R.id.iv_bank_down_c, "field 'ivBankDownC'", ImageView.class);
    ivBankDownCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_icon_c, "field 'ivIconC' and method 'onViewClicked'");
    target.ivIconC = Utils.castView(view, R.id.iv_icon_c, "field 'ivIconC'", ImageView.class);
    ivIconCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fd, "field 'iv_fd' and method 'onViewClicked'");
    target.iv_fd = Utils.castView(view, R.id.iv_fd, "field 'iv_fd'", ImageView.class);
    ivFdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'iv_del' and method 'onViewClicked'");
    target.iv_del = Utils.castView(view, R.id.iv_del, "field 'iv_del'", ImageView.class);
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button is bound only for clicks and is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shiyitu, "method 'onViewClicked'");
    ivShiyituView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OfflinePayActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the listener fields after they
    // have already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later call hit the guard above.
    this.target = null;

    // Nulling the activity's view fields stops the activity from holding views after unbinding,
    // and lets its code detect that by null checks.
    target.tvChoiceBankC = null;
    target.tvBank = null;
    target.ivBankDownC = null;
    target.tvUser = null;
    target.tvUserName = null;
    target.ivIconC = null;
    target.tv_content = null;
    target.iv_fd = null;
    target.iv_del = null;

    // The anonymous listeners capture target, so detaching them keeps the views from keeping the
    // activity reachable.
    tvChoiceBankCView.setOnClickListener(null);
    tvChoiceBankCView = null;
    ivBankDownCView.setOnClickListener(null);
    ivBankDownCView = null;
    ivIconCView.setOnClickListener(null);
    ivIconCView = null;
    ivFdView.setOnClickListener(null);
    ivFdView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivShiyituView.setOnClickListener(null);
    ivShiyituView = null;
  }
}
