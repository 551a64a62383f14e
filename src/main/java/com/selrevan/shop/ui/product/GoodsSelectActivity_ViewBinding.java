/*
 * Binds the views of a GoodsSelectActivity layout to its fields and sends clicks on six views to
 * the activity's single onClick, then undoes all of it in unbind. The constructor looks each id up
 * under a root view and assigns the typed view to the target field. For clickable ids it also
 * keeps the view in a field here so unbind can detach its listener. Each lookup is a required one,
 * so a layout lacking any of these ids makes construction fail.
 */
package com.selrevan.shop.ui.product;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;
import com.selrevan.shop.view.sku.SkuSelectScrollView;

public class GoodsSelectActivity_ViewBinding implements Unbinder {
  private GoodsSelectActivity target;

  /**
   * These six fields hold only the views that got click listeners; they let unbind clear those
   * listeners after the target's fields are nulled.
   */
  private View tvLessCView;

  private View tvPlusCView;

  private View btnSubmitView;

  private View tvAddcartCView;

  private View tvBuyCView;

  private View ivCloseCView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set when
   * this runs.
   */
  public GoodsSelectActivity_ViewBinding(GoodsSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsSelectActivity_ViewBinding(final GoodsSelectActivity target, View source) {
    this.target = target;

    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvSmP = Utils.findRequiredViewAsType(source, R.id.tv_sm_p, "field 'tvSmP'", TextView.class);
    target.scrollSkuList = Utils.findRequiredViewAsType(source, R.id.scroll_sku_list, "field 'scrollSkuList'", SkuSelectScrollView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tv_price_type = Utils.findRequiredViewAsType(source, R.id.tv_price_type, "field 'tv_price_type'", TextView.class);
    View view;
    // The description string names the field and method so a failed lookup reports which binding
    // broke; the found view is then cast, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_less_c, "field 'tvLessC' and method 'onClick'");
    target.tvLessC = Utils.castView(view, R.id.tv_less_c, "field 'tvLessC'", TextView.class);
    tvLessCView = view;
    // Every listener forwards to target.onClick, which must tell the views apart itself, e.g. by
    // id; the debouncing base class ignores a click that arrives right after one it has just
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_plus_c, "field 'tvPlusC' and method 'onClick'");
    target.tvPlusC = Utils.castView(view, R.id.tv_plus_c, "field 'tvPlusC'", TextView.class);
    tvPlusCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addcart_c, "field 'tvAddcartC' and method 'onClick'");
    target.tvAddcartC = Utils.castView(view, R.id.tv_addcart_c, "field 'tvAddcartC'", TextView.class);
    tvAddcartCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_c, "field 'tvBuyC' and method 'onClick'");
    target.tvBuyC = Utils.castView(view, R.id.tv_buy_c, "field 'tvBuyC'", TextView.class);
    tvBuyCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llToBuyAdd = Utils.findRequiredViewAsType(source, R.id.ll_to_buy_add, "field 'llToBuyAdd'", LinearLayout.class);
    // The close icon binds only a method, so no target field is set and unbind clears just its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_close_c, "method 'onClick'");
    ivCloseCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsSelectActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoods = null;
    target.tvSmP = null;
    target.scrollSkuList = null;
    target.tvPrice = null;
    target.tv_price_type = null;
    target.tvLessC = null;
    target.etNumber = null;
    target.tvPlusC = null;
    target.btnSubmit = null;
    target.tvAddcartC = null;
    target.tvBuyC = null;
    target.llToBuyAdd = null;

    // Listeners are removed through the views stored here, because the target's fields were
    // already nulled above.
    tvLessCView.setOnClickListener(null);
    tvLessCView = null;
    tvPlusCView.setOnClickListener(null);
    tvPlusCView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvAddcartCView.setOnClickListener(null);
    tvAddcartCView = null;
    tvBuyCView.setOnClickListener(null);
    tvBuyCView = null;
    ivCloseCView.setOnClickListener(null);
    ivCloseCView = null;
  }
}
