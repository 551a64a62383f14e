/*
 * ButterKnife binding for AddressManageActivity. The constructor looks up tv_title in the given
 * view, by default the window's decor view, and stores it in the activity; unbind() clears it
 * again.
 */
package com.selrevan.shop.ui.address;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class AddressManageActivity_ViewBinding implements Unbinder {
  private AddressManageActivity target;

  public AddressManageActivity_ViewBinding(AddressManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressManageActivity_ViewBinding(AddressManageActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target nulled, any later unbind() call throws instead of clearing twice.
    this.target = null;

    target.tv_title = null;
  }
}
