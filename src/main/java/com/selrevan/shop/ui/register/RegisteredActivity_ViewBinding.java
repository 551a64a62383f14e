/*
 * Connects RegisteredActivity's fields to the views of its registration layout with ButterKnife
 * and sends every bound click to the activity's single onViewClicked method. The constructor finds
 * each view by id under a root view and stores typed references in the activity's fields. It wraps
 * each click handler in DebouncingOnClickListener, and it also keeps the views that carry a
 * listener in its own fields. unbind may run only once; it nulls the activity's fields and
 * detaches every listener set here, so the activity must not read these views afterwards.
 */
package com.selrevan.shop.ui.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class RegisteredActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets this to null, and a second unbind call
   * detects that null.
   */
  private RegisteredActivity target;

  /**
   * Views that received a click listener, held only so unbind can remove those listeners; the area
   * and register-button views are held here although the activity has no field for them.
   */
  private View phoneRegisterClickView;
  private View mailboxRegisterClickView;
  private View getProofCodeClickView;
  private View getEmailCodeClickView;
  private View clickEyeView;
  private View clickEyeConfirmView;
  private View areaClickView;
  private View registeredClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups below fail.
   */
  public RegisteredActivity_ViewBinding(RegisteredActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredView throws IllegalStateException, quoting the description string, when an
   * id is absent from source, and castView throws when the view has the wrong type, so a layout
   * mismatch fails here at bind time rather than as a later null field.
   */
  public RegisteredActivity_ViewBinding(final RegisteredActivity target, View source) {
    this.target = target;

    View view;
    // The two registration-mode tabs, both code buttons, both eye icons, the area picker and the
    // register button all call the same onViewClicked, which has to tell them apart by the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.tv_phone_register_click, "field 'tvPhoneRegisterClick' and method 'onViewClicked'");
    target.tvPhoneRegisterClick = Utils.castView(view, R.id.tv_phone_register_click, "field 'tvPhoneRegisterClick'", TextView.class);
    phoneRegisterClickView = view;
    // DebouncingOnClickListener ignores a click that arrives before it re-enables itself on the
    // main thread after the previous click, so a quick double tap on a bound view reaches the
    // activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mailbox_register_click, "field 'tvMailboxRegisterClick' and method 'onViewClicked'");
    target.tvMailboxRegisterClick = Utils.castView(view, R.id.tv_mailbox_register_click, "field 'tvMailboxRegisterClick'", TextView.class);
    mailboxRegisterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings with no click handling: the cast to the requested type is done inside
    // findRequiredViewAsType.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.tvAccountError = Utils.findRequiredViewAsType(source, R.id.tv_account_error, "field 'tvAccountError'", TextView.class);
    target.ivAreaIcon = Utils.findRequiredViewAsType(source, R.id.iv_area_icon, "field 'ivAreaIcon'", ImageView.class);
    target.tvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_proofCode_click, "field 'tvGetProofCodeClick' and method 'onViewClicked'");
    target.tvGetProofCodeClick = Utils.castView(view, R.id.tv_get_proofCode_click, "field 'tvGetProofCodeClick'", TextView.class);
    getProofCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_email_code_click, "field 'tvGetEmailCodeClick' and method 'onViewClicked'");
    target.tvGetEmailCodeClick = Utils.castView(view, R.id.tv_get_email_code_click, "field 'tvGetEmailCodeClick'", TextView.class);
    getEmailCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    target.tvEmailPhoneError = Utils.findRequiredViewAsType(source, R.id.tv_email_phone_error, "field 'tvEmailPhoneError'", TextView.class);
    target.etProofCode = Utils.findRequiredViewAsType(source, R.id.et_proofCode, "field 'etProofCode'", EditText.class);
    target.tvVerifyError = Utils.findRequiredViewAsType(source, R.id.tv_verify_error, "field 'tvVerifyError'", TextView.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
    // The eye icons are ImageViews, unlike the other clickable views here, which are TextViews.
    view = Utils.findRequiredView(source, R.id.click_eye_iv, "field 'clickEyeIv' and method 'onViewClicked'");
    target.clickEyeIv = Utils.castView(view, R.id.click_eye_iv, "field 'clickEyeIv'", ImageView.class);
    clickEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPsw = Utils.findRequiredViewAsType(source, R.id.rl_psw, "field 'rlPsw'", RelativeLayout.class);
    target.tvPasswordError = Utils.findRequiredViewAsType(source, R.id.tv_password_error, "field 'tvPasswordError'", TextView.class);
    target.etPswConfirm = Utils.findRequiredViewAsType(source, R.id.et_psw_confirm, "field 'etPswConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.click_eye_iv_confirm, "field 'clickEyeIvConfirm' and method 'onViewClicked'");
    target.clickEyeIvConfirm = Utils.castView(view, R.id.click_eye_iv_confirm, "field 'clickEyeIvConfirm'", ImageView.class);
    clickEyeConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPswConfirm = Utils.findRequiredViewAsType(source, R.id.rl_psw_confirm, "field 'rlPswConfirm'", RelativeLayout.class);
    target.tvConfirmError = Utils.findRequiredViewAsType(source, R.id.tv_confirm_error, "field 'tvConfirmError'", TextView.class);
    target.tvProtocolRegister = Utils.findRequiredViewAsType(source, R.id.tv_protocol_register, "field 'tvProtocolRegister'", TextView.class);
    // This view has a click handler but no activity field, so it is only looked up and kept for
    // unbind, with no cast.
    view = Utils.findRequiredView(source, R.id.ll_area_click, "method 'onViewClicked'");
    areaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the area picker, the register button is bound only for its click, so the activity holds
    // no reference to it.
    view = Utils.findRequiredView(source, R.id.btn_registered_click, "method 'onViewClicked'");
    registeredClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisteredActivity target = this.target;
    // Throws on a second unbind, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields read as null, so any callback still using them would
    // fail with a NullPointerException.
    target.tvPhoneRegisterClick = null;
    target.tvMailboxRegisterClick = null;
    target.etUserName = null;
    target.tvAccountError = null;
    target.ivAreaIcon = null;
    target.tvAreaCode = null;
    target.etPhone = null;
    target.tvGetProofCodeClick = null;
    target.llPhone = null;
    target.etEmail = null;
    target.tvGetEmailCodeClick = null;
    target.llEmail = null;
    target.tvEmailPhoneError = null;
    target.etProofCode = null;
    target.tvVerifyError = null;
    target.etPsw = null;
    target.clickEyeIv = null;
    target.rlPsw = null;
    target.tvPasswordError = null;
    target.etPswConfirm = null;
    target.clickEyeIvConfirm = null;
    target.rlPswConfirm = null;
    target.tvConfirmError = null;
    target.tvProtocolRegister = null;

    // Each anonymous listener holds the activity through its captured target, so the listener is
    // detached before the view reference is dropped.
    phoneRegisterClickView.setOnClickListener(null);
    phoneRegisterClickView = null;
    mailboxRegisterClickView.setOnClickListener(null);
    mailboxRegisterClickView = null;
    getProofCodeClickView.setOnClickListener(null);
    getProofCodeClickView = null;
    getEmailCodeClickView.setOnClickListener(null);
    getEmailCodeClickView = null;
    clickEyeView.setOnClickListener(null);
    clickEyeView = null;
    clickEyeConfirmView.setOnClickListener(null);
    clickEyeConfirmView = null;
    areaClickView.setOnClickListener(null);
    areaClickView = null;
    registeredClickView.setOnClickListener(null);
    registeredClickView = null;
  }
}
