/*
 * Assigns the fragment's RecyclerView and SwipyRefreshLayout from the given root view and sets
 * those fields to null in unbind. A second unbind throws IllegalStateException.
 */
package com.selrevan.shop.ui.charityevent;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrevan.shop.R;
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;

public class CharityTestimonialsFragment_ViewBinding implements Unbinder {
    private CharityTestimonialsFragment target;

    public CharityTestimonialsFragment_ViewBinding(CharityTestimonialsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and
        // names the field from the description string in that error.
        target.recyclerSmartView = Utils.findRequiredViewAsType(source, R.id.recycler_smart_view, "field 'recyclerSmartView'", RecyclerView.class);
        target.swipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'swipyRefreshLayout'", SwipyRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CharityTestimonialsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, swipyRefreshLayout is null, and the fragment's network callbacks check for
        // that before touching views.
        target.recyclerSmartView = null;
        target.swipyRefreshLayout = null;
    }
}
