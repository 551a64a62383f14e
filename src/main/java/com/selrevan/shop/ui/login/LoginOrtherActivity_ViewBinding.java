/*
 * Connects a LoginOrtherActivity to its layout by looking up each view by id and storing it in the
 * activity's fields. Five of those views also get debounced click listeners, and each listener
 * forwards to the activity's onViewClicked. The clickable views are kept in private fields as
 * well, so unbind can detach their listeners later. Construction must come after the content view
 * is set, because a missing id or a wrong view type makes the lookup throw. unbind may run only
 * once, and after it all the activity's bound fields are null.
 */
package com.selrevan.shop.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class LoginOrtherActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where it is set to null; that null is how unbind detects a second call.
   */
  private LoginOrtherActivity target;

  /**
   * This and the four fields below refer to the same objects as the matching activity fields; they
   * are kept here only so unbind can remove the click listeners.
   */
  private View clickAreaView;

  private View clickEyeIvView;

  private View clickLoginAwayTvView;

  private View clickForgetTvView;

  private View btnLoginView;

  /**
   * Uses the window's decor view as the search root, so an id anywhere in the activity's window
   * can be found.
   */
  public LoginOrtherActivity_ViewBinding(LoginOrtherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it; they call the activity directly
   * rather than through this.target, so clicks keep reaching it until unbind removes the
   * listeners.
   */
  public LoginOrtherActivity_ViewBinding(final LoginOrtherActivity target, View source) {
    this.target = target;

    View view;
    target.ivArea = Utils.findRequiredViewAsType(source, R.id.iv_area, "field 'ivArea'", ImageView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    // The view is found as a plain View first and then cast, so one reference can be stored in the
    // activity and also kept here for unbinding; the quoted text is what the library puts in its
    // exception if the id is missing or the type does not match.
    view = Utils.findRequiredView(source, R.id.click_area, "field 'clickArea' and method 'onViewClicked'");
    target.clickArea = Utils.castView(view, R.id.click_area, "field 'clickArea'", LinearLayout.class);
    clickAreaView = view;
    // A debouncing listener ignores repeat clicks that arrive before the first one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so the one shared handler receives which of the five views
        // fired.
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.etEmailName = Utils.findRequiredViewAsType(source, R.id.et_email_name, "field 'etEmailName'", EditText.class);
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
    view = Utils.findRequiredView(source, R.id.click_login_away_tv, "field 'clickLoginAwayTv' and method 'onViewClicked'");
    target.clickLoginAwayTv = Utils.castView(view, R.id.click_login_away_tv, "field 'clickLoginAwayTv'", TextView.class);
    clickLoginAwayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_forget_tv, "field 'clickForgetTv' and method 'onViewClicked'");
    target.clickForgetTv = Utils.castView(view, R.id.click_forget_tv, "field 'clickForgetTv'", TextView.class);
    clickForgetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhoneError = Utils.findRequiredViewAsType(source, R.id.tv_phone_error, "field 'tvPhoneError'", TextView.class);
    target.tvPswError = Utils.findRequiredViewAsType(source, R.id.tv_psw_error, "field 'tvPswError'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginOrtherActivity target = this.target;
    // A second call fails here instead of running on already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above catches any later call.
    this.target = null;

    // Nulling the activity's references lets the view tree be released even while the activity
    // object itself is still alive.
    target.ivArea = null;
    target.tvArea = null;
    target.clickArea = null;
    target.etPhone = null;
    target.llPhone = null;
    target.etEmailName = null;
    target.etPsw = null;
    target.clickEyeIv = null;
    target.rlPsw = null;
    target.clickLoginAwayTv = null;
    target.clickForgetTv = null;
    target.btnLogin = null;
    target.tvPhoneError = null;
    target.tvPswError = null;

    // The listeners capture the activity, so each one is removed before its stored view reference
    // is dropped.
    clickAreaView.setOnClickListener(null);
    clickAreaView = null;
    clickEyeIvView.setOnClickListener(null);
    clickEyeIvView = null;
    clickLoginAwayTvView.setOnClickListener(null);
    clickLoginAwayTvView = null;
    clickForgetTvView.setOnClickListener(null);
    clickForgetTvView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
