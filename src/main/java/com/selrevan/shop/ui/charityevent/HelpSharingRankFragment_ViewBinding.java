/*
 * Finds the fragment's list and refresh layout by id in the inflated view and assigns them to its
 * fields. unbind nulls both fields, which lets the fragment's network callbacks detect a destroyed
 * view.
 */
package com.selrevan.shop.ui.charityevent;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrevan.shop.R;
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;

public class HelpSharingRankFragment_ViewBinding implements Unbinder {
    private HelpSharingRankFragment target;

    public HelpSharingRankFragment_ViewBinding(HelpSharingRankFragment target, View source) {
        this.target = target;

        target.recyclerSmartView = Utils.findRequiredViewAsType(source, R.id.recycler_smart_view, "field 'recyclerSmartView'", RecyclerView.class);
        target.swipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'swipyRefreshLayout'", SwipyRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HelpSharingRankFragment target = this.target;
        // A null target means the bindings were already released, so each binding can be unbound
        // only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerSmartView = null;
        target.swipyRefreshLayout = null;
    }
}
