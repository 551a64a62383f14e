/*
 * Binds the login screen's views to fields of a LogInActivityNew and routes clicks on five views
 * to its onViewClicked. The constructor looks up each view by id under the source view, which is
 * the window's decor view when only the activity is given. ButterKnife's required lookups throw if
 * an id is absent or has the wrong type. Click targets are kept in this object's own fields so
 * that unbind can detach their listeners. unbind clears the target first, so it works only once.
 */
package com.selrevan.shop.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class LogInActivityNew_ViewBinding implements Unbinder {
  private LogInActivityNew target;

  /**
   * Each click-bound view is held here, apart from the target's fields, because iv_back,
   * click_area, tv_psw_login and tv_account_login have no field on the target, and unbind still
   * needs them to remove their listeners.
   */
  private View btnLoginView;

  private View ivBackView;

  private View clickAreaView;

  private View tvPswLoginView;

  private View tvAccountLoginView;

  @UiThread
  public LogInActivityNew_ViewBinding(LogInActivityNew target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogInActivityNew_ViewBinding(final LogInActivityNew target, View source) {
    this.target = target;

    View view;
    target.tvProtocolRegister = Utils.findRequiredViewAsType(source, R.id.tv_protocol_register, "field 'tvProtocolRegister'", TextView.class);
    target.ivArea = Utils.findRequiredViewAsType(source, R.id.iv_area, "field 'ivArea'", ImageView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // btn_login is both a field and a click target, so it is found once as a plain View and then
    // cast. The same instance gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // The debouncing listener ignores a repeat click that arrives before it re-enables itself on
    // the main thread, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPhoneError = Utils.findRequiredViewAsType(source, R.id.tv_phone_error, "field 'tvPhoneError'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    // iv_back has a method binding only, so no cast or field assignment follows.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_area, "method 'onViewClicked'");
    clickAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_psw_login, "method 'onViewClicked'");
    tvPswLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_login, "method 'onViewClicked'");
    tvAccountLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogInActivityNew target = this.target;
    // A second unbind fails here because target is set to null on the next line during the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProtocolRegister = null;
    target.ivArea = null;
    target.tvArea = null;
    target.etPhone = null;
    target.btnLogin = null;
    target.tvPhoneError = null;
    target.llPhone = null;

    // Removing the listeners drops the anonymous classes, which capture the activity, so the views
    // no longer hold it.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    clickAreaView.setOnClickListener(null);
    clickAreaView = null;
    tvPswLoginView.setOnClickListener(null);
    tvPswLoginView = null;
    tvAccountLoginView.setOnClickListener(null);
    tvAccountLoginView = null;
  }
}
