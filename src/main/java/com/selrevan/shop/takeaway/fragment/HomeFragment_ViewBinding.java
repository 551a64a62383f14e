/*
 * Binds the home fragment's layout to the target fragment. The constructor looks up each required
 * view inside `source` and stores it in the matching fragment field. It also sends clicks on six
 * views to the fragment's one `onViewClicked`: the two search bars, the top address row, the
 * join-us text, the refresh text and the back icon. `unbind` reverses this: it clears the fields,
 * removes the six listeners and drops the views held here, and it can run only once.
 */
package com.selrevan.shop.takeaway.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;
import com.selrevan.shop.takeaway.view.FilterView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. `unbind` sets it to null, so it also records whether
   * unbinding has already happened.
   */
  private HomeFragment target;

  /**
   * These views are kept only so `unbind` can remove their click listeners. The back icon has no
   * fragment field, so this is its only reference.
   */
  private View ivBackView;

  private View llSearchView;

  private View llSearch2View;

  private View llTopAddressView;

  private View tvJoinUsView;

  private View tvRefreshView;

  /**
   * All lookups happen in this one call. A bound id that is missing from the layout makes
   * construction fail at once, before the fragment ever sees a null field.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` fails with the quoted description when the id is absent. `castView` on
    // the next line then checks that the view has the expected type.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    // Every listener passes along the clicked view, so `onViewClicked` must tell the six sources
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only as fields get no click listener here.
    target.llNoBusiness = Utils.findRequiredViewAsType(source, R.id.ll_no_business, "field 'llNoBusiness'", LinearLayout.class);
    target.llNoNet = Utils.findRequiredViewAsType(source, R.id.ll_no_net, "field 'llNoNet'", LinearLayout.class);
    target.homeRecycleview = Utils.findRequiredViewAsType(source, R.id.home_recycleview, "field 'homeRecycleview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llHomeTop = Utils.findRequiredViewAsType(source, R.id.ll_home_top, "field 'llHomeTop'", LinearLayout.class);
    target.tvTopAddress = Utils.findRequiredViewAsType(source, R.id.tv_top_address, "field 'tvTopAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search2, "field 'll_search2' and method 'onViewClicked'");
    target.ll_search2 = Utils.castView(view, R.id.ll_search2, "field 'll_search2'", LinearLayout.class);
    llSearch2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_top_address, "field 'llTopAddress' and method 'onViewClicked'");
    target.llTopAddress = Utils.castView(view, R.id.ll_top_address, "field 'llTopAddress'", LinearLayout.class);
    llTopAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join_us, "field 'tvJoinUs' and method 'onViewClicked'");
    target.tvJoinUs = Utils.castView(view, R.id.tv_join_us, "field 'tvJoinUs'", TextView.class);
    tvJoinUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvrefresh' and method 'onViewClicked'");
    target.tvrefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvrefresh'", TextView.class);
    tvRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.realFilterView = Utils.findRequiredViewAsType(source, R.id.real_filterView, "field 'realFilterView'", FilterView.class);
    // `ll_no_bussiness` is a separate id and field from `llNoBusiness` bound above; both are
    // looked up.
    target.ll_no_bussiness = Utils.findRequiredViewAsType(source, R.id.ll_no_bussiness, "field 'll_no_bussiness'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.loadingImageView, "field 'imageView'", ImageView.class);
    target.linearLayout_loading = Utils.findRequiredViewAsType(source, R.id.linearLayout_loading, "field 'linearLayout_loading'", LinearLayout.class);
    // The back icon is bound for its click only, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second `unbind` call throws, because the first call already cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // `target` is cleared before the fields are nulled, so an error in the steps below still
    // leaves this binding marked as unbound.
    this.target = null;

    target.llSearch = null;
    target.llNoBusiness = null;
    target.llNoNet = null;
    target.homeRecycleview = null;
    target.smartRefreshLayout = null;
    target.llHomeTop = null;
    target.tvTopAddress = null;
    target.ll_search2 = null;
    target.llTopAddress = null;
    target.tvJoinUs = null;
    target.tvrefresh = null;
    target.realFilterView = null;
    target.ll_no_bussiness = null;
    target.imageView = null;
    target.linearLayout_loading = null;

    // The anonymous listeners capture the fragment. Removing them means the views no longer keep
    // the fragment reachable through them.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    llSearch2View.setOnClickListener(null);
    llSearch2View = null;
    llTopAddressView.setOnClickListener(null);
    llTopAddressView = null;
    tvJoinUsView.setOnClickListener(null);
    tvJoinUsView = null;
    tvRefreshView.setOnClickListener(null);
    tvRefreshView = null;
  }
}
