/*
 * Binds the three views of PhoneVerifyActivity by id into its fields, searching the window's decor
 * view unless another root is passed in. unbind sets those fields to null and may run only once; a
 * second call throws. The activity's network callbacks use these fields becoming null as the sign
 * to ignore late responses.
 */
package com.selrevan.shop.ui.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrevan.shop.R;
import com.selrevan.shop.view.PayPwdEditText;

public class PhoneVerifyActivity_ViewBinding implements Unbinder {
  private PhoneVerifyActivity target;

  public PhoneVerifyActivity_ViewBinding(PhoneVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhoneVerifyActivity_ViewBinding(PhoneVerifyActivity target, View source) {
    this.target = target;

    target.tvPhonenum = Utils.findRequiredViewAsType(source, R.id.tv_phonenum, "field 'tvPhonenum'", TextView.class);
    target.payPasswordEd = Utils.findRequiredViewAsType(source, R.id.pay_password_ed, "field 'payPasswordEd'", PayPwdEditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    PhoneVerifyActivity target = this.target;
    // Throws on a repeated call instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhonenum = null;
    target.payPasswordEd = null;
    target.tvTime = null;
  }
}
