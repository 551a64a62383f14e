/*
 * Binds PickupCodeDialogFragment's title, QR image, close button and code number views from a
 * source view and routes close taps to onViewClicked; unbind undoes this. Lookups go through
 * ButterKnife's Utils, which throw if a required view is missing or of the wrong type.
 */
package com.selrevan.shop.ui.myorders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class PickupCodeDialogFragment_ViewBinding implements Unbinder {
  private PickupCodeDialogFragment target;

  private View closeIvView;

  public PickupCodeDialogFragment_ViewBinding(final PickupCodeDialogFragment target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.qrIv = Utils.findRequiredViewAsType(source, R.id.qr_iv, "field 'qrIv'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    // Kept here so unbind can still remove the click listener after the target's closeIv field has
    // been nulled.
    closeIvView = view;
    // ButterKnife's DebouncingOnClickListener filters out rapid repeat taps before onViewClicked
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.qrNumberTv = Utils.findRequiredViewAsType(source, R.id.qr_number_tv, "field 'qrNumberTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PickupCodeDialogFragment target = this.target;
    // A second unbind call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.qrIv = null;
    target.closeIv = null;
    target.qrNumberTv = null;

    closeIvView.setOnClickListener(null);
    closeIvView = null;
  }
}
