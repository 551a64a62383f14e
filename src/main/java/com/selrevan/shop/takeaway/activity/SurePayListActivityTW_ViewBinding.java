/*
 * Connects SurePayListActivityTW to its layout. The constructor finds each required view by id in
 * the window's decor view, or in a given root, and stores it in the activity's field. It also
 * routes pay-button clicks to onViewClicked through a debouncing listener. unbind nulls those
 * fields and removes the click listener; a second call throws IllegalStateException. The
 * activity's callbacks rely on bankPriceTv becoming null here to ignore late responses.
 */
package com.selrevan.shop.takeaway.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class SurePayListActivityTW_ViewBinding implements Unbinder {
  private SurePayListActivityTW target;

  /**
   * Kept so that unbind can detach the click listener from the pay button.
   */
  private View surePayBtn;

  public SurePayListActivityTW_ViewBinding(SurePayListActivityTW target) {
    this(target, target.getWindow().getDecorView());
  }

  public SurePayListActivityTW_ViewBinding(final SurePayListActivityTW target, View source) {
    this.target = target;

    target.orderNumberTv = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'orderNumberTv'", TextView.class);
    target.totalPriceValue = Utils.findRequiredViewAsType(source, R.id.total_price_value, "field 'totalPriceValue'", TextView.class);
    target.realPriceValue = Utils.findRequiredViewAsType(source, R.id.real_price_value, "field 'realPriceValue'", TextView.class);
    target.bankPriceTv = Utils.findRequiredViewAsType(source, R.id.bank_price_tv, "field 'bankPriceTv'", TextView.class);
    target.bankPriceFreeRate = Utils.findRequiredViewAsType(source, R.id.bank_price_free_rate, "field 'bankPriceFreeRate'", TextView.class);
    target.bankPriceFreeValue = Utils.findRequiredViewAsType(source, R.id.bank_price_free_value, "field 'bankPriceFreeValue'", TextView.class);
    target.payListRecy = Utils.findRequiredViewAsType(source, R.id.pay_list_recy, "field 'payListRecy'", RecyclerView.class);
    target.ll_order = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'll_order'", LinearLayout.class);

    View view;
    view = Utils.findRequiredView(source, R.id.sure_pay_btn, "method 'onViewClicked'");
    surePayBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SurePayListActivityTW target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNumberTv = null;
    target.totalPriceValue = null;
    target.realPriceValue = null;
    target.bankPriceTv = null;
    target.bankPriceFreeRate = null;
    target.bankPriceFreeValue = null;
    target.payListRecy = null;
    target.ll_order = null;

    surePayBtn.setOnClickListener(null);
    surePayBtn = null;
  }
}
