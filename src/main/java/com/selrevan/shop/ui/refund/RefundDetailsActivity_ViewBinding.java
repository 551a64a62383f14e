/*
 * Connects RefundDetailsActivity to its layout. The constructor looks up each required view by id,
 * checks it against the declared widget class and stores it in the matching activity field, then
 * gives two views click listeners that call the activity's onViewClicked. The one-argument
 * constructor searches the activity window's decor view, so the content view must already be set
 * when it runs. unbind undoes this once: it clears every field, removes both listeners and drops
 * the activity reference, and a second call throws.
 */
package com.selrevan.shop.ui.refund;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class RefundDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private RefundDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener from the logistics select view.
   */
  private View logisticsSelectActionView;
  /**
   * Kept only so unbind can remove the click listener from the logistics action view, which has no
   * activity field of its own.
   */
  private View logisticsActionView;

  public RefundDetailsActivity_ViewBinding(RefundDetailsActivity target) {
    // Searches the whole window, so every id below must be in the activity's layout by this point.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The two-argument form lets a caller choose the root view that all lookups search under.
   */
  public RefundDetailsActivity_ViewBinding(final RefundDetailsActivity target, View source) {
    this.target = target;

    // Holds the two views that need both a lookup and a click listener.
    View view;
    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted text names the field in that error message.
    target.tvAuditstatee = Utils.findRequiredViewAsType(source, R.id.tv_auditstatee, "field 'tvAuditstatee'", TextView.class);
    target.tvPlatformState = Utils.findRequiredViewAsType(source, R.id.tv_platform_state, "field 'tvPlatformState'", TextView.class);
    target.tvPlatformNote = Utils.findRequiredViewAsType(source, R.id.tv_platform_note, "field 'tvPlatformNote'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvRtime = Utils.findRequiredViewAsType(source, R.id.tv_rtime, "field 'tvRtime'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStorename = Utils.findRequiredViewAsType(source, R.id.tv_storename, "field 'tvStorename'", TextView.class);
    target.tvRno = Utils.findRequiredViewAsType(source, R.id.tv_rno, "field 'tvRno'", TextView.class);
    target.tvRefundnumber = Utils.findRequiredViewAsType(source, R.id.tv_refundnumber, "field 'tvRefundnumber'", TextView.class);
    target.tvRefundprice = Utils.findRequiredViewAsType(source, R.id.tv_refundprice, "field 'tvRefundprice'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvRefundwhy = Utils.findRequiredViewAsType(source, R.id.tv_refundwhy, "field 'tvRefundwhy'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.tvRefundexplain = Utils.findRequiredViewAsType(source, R.id.tv_refundexplain, "field 'tvRefundexplain'", TextView.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.tvStorenote = Utils.findRequiredViewAsType(source, R.id.tv_storenote, "field 'tvStorenote'", TextView.class);
    target.tvCertificate = Utils.findRequiredViewAsType(source, R.id.tv_certificate, "field 'tvCertificate'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewImg = Utils.findRequiredViewAsType(source, R.id.recyclerView_img, "field 'recyclerViewImg'", RecyclerView.class);
    target.tvClzt = Utils.findRequiredViewAsType(source, R.id.tv_clzt, "field 'tvClzt'", TextView.class);
    target.tvStorenote2 = Utils.findRequiredViewAsType(source, R.id.tv_storenote2, "field 'tvStorenote2'", TextView.class);
    target.tvShr = Utils.findRequiredViewAsType(source, R.id.tv_shr, "field 'tvShr'", TextView.class);
    target.tvLxdh = Utils.findRequiredViewAsType(source, R.id.tv_lxdh, "field 'tvLxdh'", TextView.class);
    target.tvThdz = Utils.findRequiredViewAsType(source, R.id.tv_thdz, "field 'tvThdz'", TextView.class);
    target.logisticsLayout = Utils.findRequiredViewAsType(source, R.id.logistics_layout, "field 'logisticsLayout'", LinearLayout.class);
    // Looked up without a type first because this view gets both a field and a listener; the
    // description names both, so a failed lookup reports everything that depends on it.
    view = Utils.findRequiredView(source, R.id.logistics_select_action, "field 'logisticsSelectAction' and method 'onViewClicked'");
    // castView checks that the view is a TextView before it is assigned.
    target.logisticsSelectAction = Utils.castView(view, R.id.logistics_select_action, "field 'logisticsSelectAction'", TextView.class);
    logisticsSelectActionView = view;
    // ButterKnife's debouncing listener drops a rapid second tap; the activity gets the clicked
    // view and can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.ll_logistics_company, "field 'llLogisticsCompany'", LinearLayout.class);
    target.llLogisticsCode = Utils.findRequiredViewAsType(source, R.id.ll_logistics_code, "field 'llLogisticsCode'", LinearLayout.class);
    target.logisticsCodeInput = Utils.findRequiredViewAsType(source, R.id.logistics_code_input, "field 'logisticsCodeInput'", EditText.class);
    target.llRefundQuantity = Utils.findRequiredViewAsType(source, R.id.ll_refund_quantity, "field 'llRefundQuantity'", LinearLayout.class);
    target.tvRefundQuantity = Utils.findRequiredViewAsType(source, R.id.tv_refund_quantity, "field 'tvRefundQuantity'", TextView.class);
    target.returnGoodsIv = Utils.findRequiredViewAsType(source, R.id.return_goods_iv, "field 'returnGoodsIv'", ImageView.class);
    target.returnGoodsTv = Utils.findRequiredViewAsType(source, R.id.return_goods_tv, "field 'returnGoodsTv'", TextView.class);
    target.tvLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.tv_logistics_company, "field 'tvLogisticsCompany'", TextView.class);
    target.tvLogisticsCode = Utils.findRequiredViewAsType(source, R.id.tv_logistics_code, "field 'tvLogisticsCode'", TextView.class);
    target.orderRefundList = Utils.findRequiredViewAsType(source, R.id.order_refund_list, "field 'orderRefundList'", LinearLayout.class);
    target.tvRefundOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_refund_order_sn, "field 'tvRefundOrderSn'", TextView.class);
    target.certificate_tip = Utils.findRequiredViewAsType(source, R.id.certificate_tip, "field 'certificate_tip'", TextView.class);
    // Only clickable and never stored in the activity, so the local holder is the only reference
    // unbind can use.
    view = Utils.findRequiredView(source, R.id.logistics_action, "method 'onViewClicked'");
    logisticsActionView = view;
    // Shares the onViewClicked handler with the select action; the handler tells the two apart by
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the fields below can still be reached.
    RefundDetailsActivity target = this.target;
    // this.target is null after the first call, so a second unbind fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released with the layout even if the activity object
    // lives on.
    target.tvAuditstatee = null;
    target.tvPlatformState = null;
    target.tvPlatformNote = null;
    target.tvDetail = null;
    target.tvRtime = null;
    target.tvTime = null;
    target.tvStorename = null;
    target.tvRno = null;
    target.tvRefundnumber = null;
    target.tvRefundprice = null;
    target.tvReason = null;
    target.tvRefundwhy = null;
    target.tvExplain = null;
    target.tvRefundexplain = null;
    target.llOne = null;
    target.tvStorenote = null;
    target.tvCertificate = null;
    target.recyclerView = null;
    target.recyclerViewImg = null;
    target.tvClzt = null;
    target.tvStorenote2 = null;
    target.tvShr = null;
    target.tvLxdh = null;
    target.tvThdz = null;
    target.logisticsLayout = null;
    target.logisticsSelectAction = null;
    target.llLogisticsCompany = null;
    target.llLogisticsCode = null;
    target.logisticsCodeInput = null;
    target.llRefundQuantity = null;
    target.tvRefundQuantity = null;
    target.returnGoodsIv = null;
    target.returnGoodsTv = null;
    target.tvLogisticsCompany = null;
    target.tvLogisticsCode = null;
    target.orderRefundList = null;
    target.tvRefundOrderSn = null;
    target.certificate_tip = null;

    // The listeners are removed too, because each one holds the activity and would keep it
    // reachable from its view.
    logisticsSelectActionView.setOnClickListener(null);
    logisticsSelectActionView = null;
    logisticsActionView.setOnClickListener(null);
    logisticsActionView = null;
  }
}
