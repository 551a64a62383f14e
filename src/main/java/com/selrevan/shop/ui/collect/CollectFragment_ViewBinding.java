/*
 * Binds and releases the three views CollectFragment needs, finding each by id under the
 * fragment's root view and writing it straight into its fields. A missing view or a view of the
 * wrong type fails at bind time.
 */
package com.selrevan.shop.ui.collect;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selrevan.shop.R;

public class CollectFragment_ViewBinding implements Unbinder {
    private CollectFragment target;

    public CollectFragment_ViewBinding(CollectFragment target, View source) {
        this.target = target;

        target.tabLl = Utils.findRequiredViewAsType(source, R.id.tab_ll, "field 'tabLl'", TabLayout.class);
        target.fragmentViewpager = Utils.findRequiredViewAsType(source, R.id.fragment_viewpager, "field 'fragmentViewpager'", ViewPager.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    public void unbind() {
        CollectFragment target = this.target;
        // Unbinding is one-shot: the target is cleared first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLl = null;
        target.fragmentViewpager = null;
        // Setting the fields to null drops the fragment's references to views that belong to the
        // destroyed layout.
        target.tv_title = null;
    }
}
