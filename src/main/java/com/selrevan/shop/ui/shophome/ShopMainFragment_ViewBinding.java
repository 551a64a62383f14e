/*
 * Looks up three required views in the inflated fragment layout and stores them in
 * ShopMainFragment's fields; unbind clears those fields again. Utils.findRequiredViewAsType throws
 * if an id is missing or the view has another type, and its message names the field.
 */
package com.selrevan.shop.ui.shophome;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrevan.shop.R;
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;

public class ShopMainFragment_ViewBinding implements Unbinder {

    private ShopMainFragment target;

    public ShopMainFragment_ViewBinding(ShopMainFragment target, View source) {
        this.target = target;

        target.recyclerView_item = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'recyclerViewItem'", RecyclerView.class);
        target.swipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipyRefreshLayout, "field 'swipyRefreshLayout'", SwipyRefreshLayout.class);
        target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    }

    @Override
    public void unbind() {
        ShopMainFragment target = this.target;
        // target is cleared on the first call, so a second unbind call fails here instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView_item = null;
        target.swipyRefreshLayout = null;
        target.iv_top = null;
    }
}
