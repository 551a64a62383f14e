/*
 * Binds the tab strip and ViewPager of RefundActivity to its fields, and clears them on unbind.
 * unbind may run only once; a second call throws.
 */
package com.selrevan.shop.ui.refund;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selrevan.shop.R;

public class RefundActivity_ViewBinding implements Unbinder {
    private RefundActivity target;

    @UiThread
    public RefundActivity_ViewBinding(RefundActivity target) {
        // Looks up views in the window's decor view, so both IDs must exist in the activity's
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RefundActivity_ViewBinding(RefundActivity target, View source) {
        this.target = target;

        target.tabLl = Utils.findRequiredViewAsType(source, R.id.tab_ll, "field 'tabLl'", TabLayout.class);
        target.fragmentViewpager = Utils.findRequiredViewAsType(source, R.id.fragment_viewpager, "field 'fragmentViewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundActivity target = this.target;
        // A null target means unbind already ran, so a repeat call is reported instead of being
        // silently ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tabLl = null;
        target.fragmentViewpager = null;
    }
}
