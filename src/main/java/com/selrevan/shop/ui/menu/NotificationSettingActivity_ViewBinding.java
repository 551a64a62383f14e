/*
 * Binding helper that fills the activity's three view fields from its layout and clears them again
 * on unbind.
 */
package com.selrevan.shop.ui.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrevan.shop.R;
import com.suke.widget.SwitchButton;

public class NotificationSettingActivity_ViewBinding implements Unbinder {
  private NotificationSettingActivity target;

  public NotificationSettingActivity_ViewBinding(NotificationSettingActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NotificationSettingActivity_ViewBinding(NotificationSettingActivity target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing or the view has another type; the quoted field name
    // labels that error.
    target.ivNo = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'ivNo'", ImageView.class);
    target.tvIsOff = Utils.findRequiredViewAsType(source, R.id.tv_is_off, "field 'tvIsOff'", TextView.class);
    target.sbOpenMsg = Utils.findRequiredViewAsType(source, R.id.sb_open_msg, "field 'sbOpenMsg'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    NotificationSettingActivity target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNo = null;
    target.tvIsOff = null;
    target.sbOpenMsg = null;
  }
}
