/*
 * Finds the views of the JoinSecondActivity layout by id, stores them in the activity's fields,
 * and sends clicks on the submit view to the activity's onViewClicked(). The constructor does all
 * of the binding. unbind() then clears the fields and the listener, and it works only once per
 * instance.
 */
package com.selrevan.shop.takeaway.activity.usercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class JoinSecondActivity_ViewBinding implements Unbinder {
  private JoinSecondActivity target;

  /**
   * Kept so unbind() can still reach the submit view and remove its listener after the activity's
   * tvSubmit field is nulled.
   */
  private View tvSubmitView;

  public JoinSecondActivity_ViewBinding(JoinSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JoinSecondActivity_ViewBinding(final JoinSecondActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws, and the quoted text names the field in the
    // message, so every view listed here must be in the layout.
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etIntroduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'etIntroduce'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap reaches onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.ivArea = Utils.findRequiredViewAsType(source, R.id.iv_area, "field 'ivArea'", ImageView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.clickArea = Utils.findRequiredViewAsType(source, R.id.click_area, "field 'clickArea'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JoinSecondActivity target = this.target;
    // A second call lands here because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCity = null;
    target.etName = null;
    target.etPhone = null;
    target.etIntroduce = null;
    target.tvSubmit = null;
    target.ivArea = null;
    target.tvArea = null;
    target.clickArea = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
