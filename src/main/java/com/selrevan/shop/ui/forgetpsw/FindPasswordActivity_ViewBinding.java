/*
 * Wires FindPasswordActivity's views to its fields and click handling through ButterKnife. The
 * constructor looks up each required view under the given root, casts it, and assigns it to the
 * activity's package-visible field. The six clickable views get a debouncing listener that
 * forwards to the activity's single onViewClicked, which must tell them apart by view id.
 * References to those six views are kept here so unbind can detach their listeners; unbind then
 * clears every assigned field and can run only once.
 */
package com.selrevan.shop.ui.forgetpsw;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class FindPasswordActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private FindPasswordActivity target;

  /**
   * Kept only so unbind can remove the listener installed on this view; the matching field on the
   * activity is cleared separately.
   */
  private View phoneRegisterClickView;

  private View mailboxRegisterClickView;

  private View areaClickView;

  private View getProofCodeClickView;

  private View getEmailCodeClickView;

  private View confirmClickView;

  /**
   * Uses the window's decor view as root, so lookups cover the whole content view; the layout must
   * already be set, or the first required lookup fails.
   */
  public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description when the id is not
    // found under source, so a layout missing any of these ids fails at bind time rather than
    // later with a null.
    view = Utils.findRequiredView(source, R.id.tv_phone_register_click, "field 'tvPhoneRegisterClick' and method 'onViewClicked'");
    target.tvPhoneRegisterClick = Utils.castView(view, R.id.tv_phone_register_click, "field 'tvPhoneRegisterClick'", TextView.class);
    phoneRegisterClickView = view;
    // Every listener captures target, which is why unbind must detach them; the debouncing base
    // class drops rapid repeat clicks before doClick runs.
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
    // Display-only views get just a typed lookup and no listener; findRequiredViewAsType also
    // fails if the found view is not an ImageView.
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
    target.etProofCode = Utils.findRequiredViewAsType(source, R.id.et_proofCode, "field 'etProofCode'", EditText.class);
    target.tv_phone_error = Utils.findRequiredViewAsType(source, R.id.tv_phone_error, "field 'tv_phone_error'", TextView.class);
    target.tv_email_error = Utils.findRequiredViewAsType(source, R.id.tv_email_error, "field 'tv_email_error'", TextView.class);
    target.tv_code_error = Utils.findRequiredViewAsType(source, R.id.tv_code_error, "field 'tv_code_error'", TextView.class);
    // This row and the confirm button below are bound only for clicks, so no activity field
    // receives them; the private field is the only reference used later to detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_area_click, "method 'onViewClicked'");
    areaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_click, "method 'onViewClicked'");
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindPasswordActivity target = this.target;
    // Clearing target first makes any later unbind throw here, before it touches fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views; afterwards any activity
    // code that reads them sees null.
    target.tvPhoneRegisterClick = null;
    target.tvMailboxRegisterClick = null;
    target.ivAreaIcon = null;
    target.tvAreaCode = null;
    target.etPhone = null;
    target.tvGetProofCodeClick = null;
    target.llPhone = null;
    target.etEmail = null;
    target.tvGetEmailCodeClick = null;
    target.llEmail = null;
    target.etProofCode = null;
    target.tv_phone_error = null;
    target.tv_email_error = null;
    target.tv_code_error = null;

    // Removing each listener releases the anonymous listener and, with it, the reference it
    // captured to the activity.
    phoneRegisterClickView.setOnClickListener(null);
    phoneRegisterClickView = null;
    mailboxRegisterClickView.setOnClickListener(null);
    mailboxRegisterClickView = null;
    getProofCodeClickView.setOnClickListener(null);
    getProofCodeClickView = null;
    getEmailCodeClickView.setOnClickListener(null);
    getEmailCodeClickView = null;
    areaClickView.setOnClickListener(null);
    areaClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
