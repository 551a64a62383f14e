package com.selrevan.shop.ui.phonecertification;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

/**
 * Binds the four rows to onViewClicked and keeps each view so unbind can detach its listener.
 */
public class PhoneCertificationActivity_ViewBinding implements Unbinder {
  private PhoneCertificationActivity target;

  private View view7f0b04db;

  private View view7f0b04e0;

  private View view7f0b04ff;

  private View view7f0b04fd;

  public PhoneCertificationActivity_ViewBinding(PhoneCertificationActivity target) {
    // The activity form uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneCertificationActivity_ViewBinding(final PhoneCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, so every id in the @OnClick
    // list must exist in the layout.
    view = Utils.findRequiredView(source, R.id.ll_login_psw, "method 'onViewClicked'");
    view7f0b04db = view;
    // The debouncing listener ignores a second click that arrives before the first is handled,
    // which prevents double-opening a screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mailbox, "method 'onViewClicked'");
    view7f0b04e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
    view7f0b04ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_payment, "method 'onViewClicked'");
    view7f0b04fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0b04db.setOnClickListener(null);
    view7f0b04db = null;
    view7f0b04e0.setOnClickListener(null);
    view7f0b04e0 = null;
    view7f0b04ff.setOnClickListener(null);
    view7f0b04ff = null;
    view7f0b04fd.setOnClickListener(null);
    view7f0b04fd = null;
  }
}
