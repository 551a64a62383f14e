/*
 * Binds the consultation screen's call button, image and service-phone text into the activity's
 * fields. Only the call button gets a click listener, which calls the activity's no-argument
 * onViewClicked(). unbind clears all three fields and detaches that listener, and throws if called
 * twice.
 */
package com.selrevan.shop.takeaway.activity.usercenter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class ConsultationActivity_ViewBinding implements Unbinder {
  private ConsultationActivity target;

  private View btnCallView;

  public ConsultationActivity_ViewBinding(ConsultationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConsultationActivity_ViewBinding(final ConsultationActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description in the message if the id is missing, and castView throws if the
    // view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'onViewClicked'");
    target.btnCall = Utils.castView(view, R.id.btn_call, "field 'btnCall'", Button.class);
    btnCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // No view is passed because this binding sets only one click listener.
        target.onViewClicked();
      }
    });
    // The image and phone text are bound without listeners, so unbind only nulls their fields.
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tvServicePhone = Utils.findRequiredViewAsType(source, R.id.tv_service_phone, "field 'tvServicePhone'", TextView.class);
  }

  @Override
  public void unbind() {
    ConsultationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCall = null;
    target.ivCode = null;
    target.tvServicePhone = null;

    // The saved reference is what lets the listener be removed after btnCall has already been
    // nulled.
    btnCallView.setOnClickListener(null);
    btnCallView = null;
  }
}
