/*
 * Binds SearchsActivity's fields to its search screen views with ButterKnife: the search box, two
 * RecyclerViews, and two SearchLayout keyword panels with their containers. Only the search,
 * product and store text views get click handling, and each sends its clicks to the activity's
 * onViewClicked. unbind nulls every field and detaches those three listeners, and it may run only
 * once.
 */
package com.selrevan.shop.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class SearchsActivity_ViewBinding implements Unbinder {
  private SearchsActivity target;

  /**
   * The views given click listeners, held so unbind can detach them.
   */
  private View tvSearchView;
  private View tvProductView;
  private View tvStoreView;

  public SearchsActivity_ViewBinding(SearchsActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type throws IllegalStateException at bind time, with the
   * description naming the field.
   */
  public SearchsActivity_ViewBinding(final SearchsActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
    // tv_search, tv_product and tv_store share onViewClicked, which has to tell them apart by the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field iv_back is bound to the view with id iv_backs; it, deleteIv and iv_clear get no
    // listener in this binding.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_backs, "field 'iv_back'", ImageView.class);
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
    // The layout must declare these ids as SearchLayout views, or the typed lookup throws.
    target.historyFlowView = Utils.findRequiredViewAsType(source, R.id.history_FlowView, "field 'historyFlowView'", SearchLayout.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.finds_FlowView = Utils.findRequiredViewAsType(source, R.id.finds_FlowView, "field 'finds_FlowView'", SearchLayout.class);
    target.ll_finds = Utils.findRequiredViewAsType(source, R.id.ll_finds, "field 'll_finds'", LinearLayout.class);
    target.iv_clear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_product, "field 'tv_product' and method 'onViewClicked'");
    target.tv_product = Utils.castView(view, R.id.tv_product, "field 'tv_product'", TextView.class);
    tvProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store, "field 'tv_store' and method 'onViewClicked'");
    target.tv_store = Utils.castView(view, R.id.tv_store, "field 'tv_store'", TextView.class);
    tvStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stroe_recyclerView = Utils.findRequiredViewAsType(source, R.id.stroe_recyclerView, "field 'stroe_recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchsActivity target = this.target;
    // A second unbind throws, because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.recyclerView = null;
    target.rl_main = null;
    target.tv_search = null;
    target.iv_back = null;
    target.deleteIv = null;
    target.historyFlowView = null;
    target.llHistory = null;
    target.finds_FlowView = null;
    target.ll_finds = null;
    target.iv_clear = null;
    target.tv_product = null;
    target.tv_store = null;
    target.stroe_recyclerView = null;

    // Detaching the listeners drops their captured references to the activity.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvProductView.setOnClickListener(null);
    tvProductView = null;
    tvStoreView.setOnClickListener(null);
    tvStoreView = null;
  }
}
