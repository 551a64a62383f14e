/*
 * Connects the four clickable rows of PhoneCertificationActivity's layout to its onViewClicked
 * handler and removes that link again. The constructor finds each row under the source view, keeps
 * a reference to it, and installs a DebouncingOnClickListener that forwards the clicked view.
 * unbind clears the listeners and references and can succeed only once.
 */
package com.selrevan.shop.ui.phonecertification;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class PhoneCertificationActivity_ViewBinding implements Unbinder {
  private PhoneCertificationActivity target;

  private View llLoginPswView;

  private View llMailboxView;

  private View llPhoneView;

  private View llPaymentView;

  public PhoneCertificationActivity_ViewBinding(PhoneCertificationActivity target) {
    // Uses the window's decor view as the source, so the activity's content view must already be
    // set or the rows will not be found.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneCertificationActivity_ViewBinding(final PhoneCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The string describes the bound method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.ll_login_psw, "method 'onViewClicked'");
    llLoginPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mailbox, "method 'onViewClicked'");
    llMailboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_payment, "method 'onViewClicked'");
    llPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call finds target already null and throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener stops the rows from keeping a path back to the activity through the
    // forwarding callbacks.
    llLoginPswView.setOnClickListener(null);
    llLoginPswView = null;
    llMailboxView.setOnClickListener(null);
    llMailboxView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    llPaymentView.setOnClickListener(null);
    llPaymentView = null;
  }
}
