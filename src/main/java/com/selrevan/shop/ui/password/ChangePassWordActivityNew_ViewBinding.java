/*
 * Finds each view by id in a source view, casts it into the matching field of
 * ChangePassWordActivityNew, and sends clicks on six views to its onViewClicked. The clickable
 * views are also kept in fields here, so unbind can remove their listeners after it clears the
 * activity's fields. Each instance can be unbound only once, because a second unbind throws.
 */
package com.selrevan.shop.ui.password;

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

public class ChangePassWordActivityNew_ViewBinding implements Unbinder {
  private ChangePassWordActivityNew target;

  private View tvPhoneCView;

  private View tvMailboxCView;

  private View tvSendCodeCView;

  private View ivClickEyeCView;

  private View ivClickEyeConfirmCView;

  private View btnSubmitView;

  /**
   * Uses the window's decor view as the root for every id lookup.
   */
  public ChangePassWordActivityNew_ViewBinding(ChangePassWordActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePassWordActivityNew_ViewBinding(final ChangePassWordActivityNew target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once with the given description if the id is missing from the
    // layout, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.tv_phone_c, "field 'tvPhoneC' and method 'onViewClicked'");
    target.tvPhoneC = Utils.castView(view, R.id.tv_phone_c, "field 'tvPhoneC'", TextView.class);
    tvPhoneCView = view;
    // DebouncingOnClickListener ignores extra clicks that come right after one it has already
    // handled. Every bound view passes itself to the same onViewClicked, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mailbox_c, "field 'tvMailboxC' and method 'onViewClicked'");
    target.tvMailboxC = Utils.castView(view, R.id.tv_mailbox_c, "field 'tvMailboxC'", TextView.class);
    tvMailboxCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.ivAreaIcon = Utils.findRequiredViewAsType(source, R.id.iv_area_icon, "field 'ivAreaIcon'", ImageView.class);
    target.tvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
    target.llQuhao = Utils.findRequiredViewAsType(source, R.id.ll_quhao, "field 'llQuhao'", LinearLayout.class);
    target.tvAcount = Utils.findRequiredViewAsType(source, R.id.tv_acount, "field 'tvAcount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code_c, "field 'tvSendCodeC' and method 'onViewClicked'");
    target.tvSendCodeC = Utils.castView(view, R.id.tv_send_code_c, "field 'tvSendCodeC'", TextView.class);
    tvSendCodeCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_click_eye_c, "field 'ivClickEyeC' and method 'onViewClicked'");
    target.ivClickEyeC = Utils.castView(view, R.id.iv_click_eye_c, "field 'ivClickEyeC'", ImageView.class);
    ivClickEyeCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPsw = Utils.findRequiredViewAsType(source, R.id.rl_psw, "field 'rlPsw'", RelativeLayout.class);
    target.tvPasTip = Utils.findRequiredViewAsType(source, R.id.tv_pas_tip, "field 'tvPasTip'", TextView.class);
    target.etPswConfirm = Utils.findRequiredViewAsType(source, R.id.et_psw_confirm, "field 'etPswConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_click_eye_confirm_c, "field 'ivClickEyeConfirmC' and method 'onViewClicked'");
    target.ivClickEyeConfirmC = Utils.castView(view, R.id.iv_click_eye_confirm_c, "field 'ivClickEyeConfirmC'", ImageView.class);
    ivClickEyeConfirmCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPswConfirm = Utils.findRequiredViewAsType(source, R.id.rl_psw_confirm, "field 'rlPswConfirm'", RelativeLayout.class);
    target.tvPasTip2 = Utils.findRequiredViewAsType(source, R.id.tv_pas_tip_2, "field 'tvPasTip2'", TextView.class);
    target.tv_code_tip = Utils.findRequiredViewAsType(source, R.id.tv_code_tip, "field 'tv_code_tip'", TextView.class);
    // The submit button has no field in the activity, so only its view is kept here to detach the
    // listener later.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePassWordActivityNew target = this.target;
    // target serves as the bound marker: it is nulled right after this check, so calling unbind
    // again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneC = null;
    target.tvMailboxC = null;
    target.rlTop = null;
    target.llTip = null;
    target.ivAreaIcon = null;
    target.tvAreaCode = null;
    target.llQuhao = null;
    target.tvAcount = null;
    target.tvSendCodeC = null;
    target.etCode = null;
    target.etPsw = null;
    target.ivClickEyeC = null;
    target.rlPsw = null;
    target.tvPasTip = null;
    target.etPswConfirm = null;
    target.ivClickEyeConfirmC = null;
    target.rlPswConfirm = null;
    target.tvPasTip2 = null;
    target.tv_code_tip = null;

    // Listeners are removed as well, so the views no longer hold references back to the activity.
    tvPhoneCView.setOnClickListener(null);
    tvPhoneCView = null;
    tvMailboxCView.setOnClickListener(null);
    tvMailboxCView = null;
    tvSendCodeCView.setOnClickListener(null);
    tvSendCodeCView = null;
    ivClickEyeCView.setOnClickListener(null);
    ivClickEyeCView = null;
    ivClickEyeConfirmCView.setOnClickListener(null);
    ivClickEyeConfirmCView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
