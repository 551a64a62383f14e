/*
 * Connects ShopMoreFragment to its inflated layout: each required view is looked up, checked for
 * type and stored in the fragment's fields. The four sort tabs get click listeners that forward to
 * onViewClicked. The clickable views are also kept in this object's own fields, because unbind
 * needs them to remove the listeners after it has nulled the fragment's fields. The constructor
 * must run before any fragment code reads these fields, and unbind may run only once.
 */
package com.selrevan.shop.ui.shophome;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;

public class ShopMoreFragment_ViewBinding implements Unbinder {

    private ShopMoreFragment target;

    /**
     * These four hold the views that carry click listeners, so unbind can detach them; they stay
     * set until unbind.
     */
    private View compositeClickView;
    private View salesClickView;
    private View priceClickView;
    private View newsClickView;

    public ShopMoreFragment_ViewBinding(final ShopMoreFragment target, View source) {
        this.target = target;

        View compositeView;
        View salesView;
        View llPriceView;
        View newsView;

        // findRequiredView throws if the id is missing, and its message names both the field and
        // the click method that needed it.
        compositeView = Utils.findRequiredView(source, R.id.tv_composite, "field 'tvComposite' and method 'onViewClicked'");
        target.tvComposite = Utils.castView(compositeView, R.id.tv_composite, "field 'tvComposite'", TextView.class);
        compositeClickView = compositeView;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid
        // double tap on a tab does not send two onViewClicked calls.
        compositeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        salesView = Utils.findRequiredView(source, R.id.tv_sales, "field 'tvSales' and method 'onViewClicked'");
        target.tvSales = Utils.castView(salesView, R.id.tv_sales, "field 'tvSales'", TextView.class);
        salesClickView = salesView;
        salesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // The price text and arrow icons are only looked up here; clicks for price order come from
        // the surrounding ll_price container bound below.
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.ivPriceTop = Utils.findRequiredViewAsType(source, R.id.iv_price_top, "field 'ivPriceTop'", ImageView.class);
        target.ivPriceDown = Utils.findRequiredViewAsType(source, R.id.iv_price_down, "field 'ivPriceDown'", ImageView.class);

        llPriceView = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
        target.llPrice = Utils.castView(llPriceView, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        priceClickView = llPriceView;
        llPriceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        newsView = Utils.findRequiredView(source, R.id.tv_news, "field 'tvNews' and method 'onViewClicked'");
        target.tvNews = Utils.castView(newsView, R.id.tv_news, "field 'tvNews'", TextView.class);
        newsClickView = newsView;
        newsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // Once unbind has run, the fragment's response handling finds swipyRefreshLayout null and
        // returns early.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipyRefreshLayout, "field 'swipyRefreshLayout'", SwipyRefreshLayout.class);
        target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    }

    @Override
    public void unbind() {
        ShopMoreFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvComposite = null;
        target.tvSales = null;
        target.tvPrice = null;
        target.ivPriceTop = null;
        target.ivPriceDown = null;
        target.llPrice = null;
        target.tvNews = null;
        target.recyclerView = null;
        target.swipyRefreshLayout = null;
        target.iv_top = null;

        // Listeners are removed after the fragment's fields are nulled, because these views still
        // exist and would otherwise keep a reference to the fragment through the listener.
        compositeClickView.setOnClickListener(null);
        compositeClickView = null;

        salesClickView.setOnClickListener(null);
        salesClickView = null;

        priceClickView.setOnClickListener(null);
        priceClickView = null;

        newsClickView.setOnClickListener(null);
        newsClickView = null;
    }
}
