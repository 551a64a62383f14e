/*
 * Connects ComplaintsApplyForActivity to its layout. The constructor looks up each annotated view
 * by id, casts it into the activity's field and attaches click listeners on rl_select_c and
 * tv_submit_c that call onViewClicked. unbind reverses this by nulling the fields and detaching
 * both listeners; the activity's network callbacks test ivSelect for null to detect that it has
 * run.
 */
package com.selrevan.shop.ui.complaints;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class ComplaintsApplyForActivity_ViewBinding implements Unbinder {
  private ComplaintsApplyForActivity target;

  private View rlSelectCView;

  private View tvSubmitCView;

  public ComplaintsApplyForActivity_ViewBinding(ComplaintsApplyForActivity target) {
    // Without an explicit root, views are searched from the activity window's decor view, so the
    // layout must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintsApplyForActivity_ViewBinding(final ComplaintsApplyForActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when an id is missing or has the wrong type, and the quoted
    // text names the field in that error.
    target.tvGouSelect = Utils.findRequiredViewAsType(source, R.id.tv_gou_select, "field 'tvGouSelect'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_c, "field 'rlSelectC' and method 'onViewClicked'");
    target.rlSelectC = Utils.castView(view, R.id.rl_select_c, "field 'rlSelectC'", RelativeLayout.class);
    // The view is kept so unbind can remove its listener later.
    rlSelectCView = view;
    // The debouncing listener drops clicks that arrive before the first one is handled, so a quick
    // double tap doesn't run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mlvTousu = Utils.findRequiredViewAsType(source, R.id.mlv_tousu, "field 'mlvTousu'", RecyclerView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvTsrr = Utils.findRequiredViewAsType(source, R.id.tv_tsrr, "field 'tvTsrr'", TextView.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.mrcImg = Utils.findRequiredViewAsType(source, R.id.mrc_img, "field 'mrcImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_c, "field 'tvSubmitC' and method 'onViewClicked'");
    target.tvSubmitC = Utils.castView(view, R.id.tv_submit_c, "field 'tvSubmitC'", TextView.class);
    tvSubmitCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ComplaintsApplyForActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGouSelect = null;
    target.tvSelect = null;
    target.ivSelect = null;
    target.rlSelectC = null;
    target.mlvTousu = null;
    target.tvOrder = null;
    target.tvTsrr = null;
    target.edContent = null;
    target.mrcImg = null;
    target.tvSubmitC = null;

    rlSelectCView.setOnClickListener(null);
    rlSelectCView = null;
    tvSubmitCView.setOnClickListener(null);
    tvSubmitCView = null;
  }
}
