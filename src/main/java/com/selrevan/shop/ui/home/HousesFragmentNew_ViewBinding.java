/*
 * Binds HousesFragmentNew's view fields to views found by id in the source view, and sends clicks
 * on rl_search and ll_cart to the fragment's onViewClicked. The constructor fills every field at
 * once. unbind reverses this, setting each field to null and removing both click listeners. unbind
 * may run only once, because a second call finds target already null and throws
 * IllegalStateException.
 */
package com.selrevan.shop.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;
import com.selrevan.shop.view.refresh.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HousesFragmentNew_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already released.
     */
    private HousesFragmentNew target;

    /**
     * Kept so that unbind can remove the click listeners set on these views.
     */
    private View viewRlSearch;
    private View viewLlCart;

    public HousesFragmentNew_ViewBinding(final HousesFragmentNew target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name when the id is missing or the
        // view has another type, so a layout change shows up here.
        target.tv_cart = Utils.findRequiredViewAsType(source, R.id.tv_cart, "field 'tv_cart'", TextView.class);
        target.swipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipyRefreshLayout'", SmartRefreshLayout.class);
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
        target.tv_search_txt = Utils.findRequiredViewAsType(source, R.id.tv_search_txt, "field 'tv_search_txt'", TextView.class);
        // The toolbar field is looked up under the id toolbars.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbars, "field 'toolbar'", Toolbar.class);
        target.iv_carts = Utils.findRequiredViewAsType(source, R.id.iv_carts, "field 'iv_carts'", ImageView.class);
        target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.classicsHeader, "field 'classicsHeader'", ClassicsHeader.class);
        viewRlSearch = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores clicks that come too close together, so a quick double
        // tap calls onViewClicked once.
        viewRlSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both views share onViewClicked; the fragment tells them apart by the view passed
                // in.
                target.onViewClicked(p0);
            }
        });
        viewLlCart = Utils.findRequiredView(source, R.id.ll_cart, "method 'onViewClicked'");
        viewLlCart.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before anything else, so a
        // repeated call fails at the check below.
        HousesFragmentNew target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_cart = null;
        target.swipyRefreshLayout = null;
        target.ivTop = null;
        target.recyclerView = null;
        target.rl_top = null;
        target.tv_search_txt = null;
        target.toolbar = null;
        target.iv_carts = null;
        target.classicsHeader = null;

        // Removing the listeners drops their references to the fragment before the view references
        // are released.
        viewRlSearch.setOnClickListener(null);
        viewRlSearch = null;
        viewLlCart.setOnClickListener(null);
        viewLlCart = null;
    }
}
