/*
 * Binds FindPswTwoActivity's views with ButterKnife: each required view is looked up under the
 * root, cast, and stored in the activity's field. The two eye icons and the confirm and cancel
 * buttons get debouncing listeners that all call onViewClicked, which switches on the view id.
 * These four clickable views are also held here so unbind can detach their listeners after
 * clearing the activity's fields. unbind throws if called a second time.
 */
package com.selrevan.shop.ui.forgetpsw;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class FindPswTwoActivity_ViewBinding implements Unbinder {
  private FindPswTwoActivity target;

  private View clickEyeIvView;

  private View clickEyeIvConfirmView;

  private View confirmView;

  private View cancelView;

  public FindPswTwoActivity_ViewBinding(FindPswTwoActivity target) {
    // Binds against the window's decor view, so the content view must already be set or a required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public FindPswTwoActivity_ViewBinding(final FindPswTwoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, throws IllegalStateException with the given
    // description.
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.click_eye_iv, "field 'clickEyeIv' and method 'onViewClicked'");
    target.clickEyeIv = Utils.castView(view, R.id.click_eye_iv, "field 'clickEyeIv'", ImageView.class);
    clickEyeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPsw = Utils.findRequiredViewAsType(source, R.id.rl_psw, "field 'rlPsw'", RelativeLayout.class);
    target.etPswConfirm = Utils.findRequiredViewAsType(source, R.id.et_psw_confirm, "field 'etPswConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.click_eye_iv_confirm, "field 'clickEyeIvConfirm' and method 'onViewClicked'");
    target.clickEyeIvConfirm = Utils.castView(view, R.id.click_eye_iv_confirm, "field 'clickEyeIvConfirm'", ImageView.class);
    clickEyeIvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPswConfirm = Utils.findRequiredViewAsType(source, R.id.rl_psw_confirm, "field 'rlPswConfirm'", RelativeLayout.class);
    target.tv_error_new_pass = Utils.findRequiredViewAsType(source, R.id.tv_error_new_pass, "field 'tv_error_new_pass'", TextView.class);
    target.tv_error_new_cofpass = Utils.findRequiredViewAsType(source, R.id.tv_error_new_cofpass, "field 'tv_error_new_cofpass'", TextView.class);
    // Confirm and cancel have no activity field; confirmView and cancelView are the only
    // references kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancle, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindPswTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.etPsw = null;
    target.clickEyeIv = null;
    target.rlPsw = null;
    target.etPswConfirm = null;
    target.clickEyeIvConfirm = null;
    target.rlPswConfirm = null;
    target.tv_error_new_pass = null;
    target.tv_error_new_cofpass = null;

    // Each listener captures the activity, so detaching them drops the views' references back to
    // the activity.
    clickEyeIvView.setOnClickListener(null);
    clickEyeIvView = null;
    clickEyeIvConfirmView.setOnClickListener(null);
    clickEyeIvConfirmView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
