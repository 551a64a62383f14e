/*
 * Assigns the four views of SpinCodeActivity from a root view and clears them again in unbind.
 * There are no click handlers, so unbinding only sets the fields to null. The one-argument
 * constructor searches the activity's window decor view, and a second unbind throws.
 */
package com.selrevan.shop.ui.lottery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class SpinCodeActivity_ViewBinding implements Unbinder {
  private SpinCodeActivity target;

  public SpinCodeActivity_ViewBinding(SpinCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpinCodeActivity_ViewBinding(SpinCodeActivity target, View source) {
    this.target = target;

    target.codeImg = Utils.findRequiredViewAsType(source, R.id.code_img, "field 'codeImg'", ImageView.class);
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.iv_success, "field 'ivSuccess'", ImageView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_award_no = Utils.findRequiredViewAsType(source, R.id.tv_award_no, "field 'tv_award_no'", TextView.class);
  }

  @Override
  public void unbind() {
    SpinCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first lets the guard above catch a repeated unbind.
    this.target = null;

    target.codeImg = null;
    target.ivSuccess = null;
    target.tv_goods_name = null;
    target.tv_award_no = null;
  }
}
