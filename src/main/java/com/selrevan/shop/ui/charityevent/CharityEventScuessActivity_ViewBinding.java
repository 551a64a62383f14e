/*
 * Connects the share and shop buttons of CharityEventScuessActivity to its onViewClicked method
 * and removes those listeners in unbind. Both buttons use DebouncingOnClickListener, so rapid
 * repeated taps are dropped.
 */
package com.selrevan.shop.ui.charityevent;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class CharityEventScuessActivity_ViewBinding implements Unbinder {
    private CharityEventScuessActivity target;

    private View btnShareView;
    private View btnShopView;

    public CharityEventScuessActivity_ViewBinding(CharityEventScuessActivity target) {
        // With no explicit root, the window's decor view is searched, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CharityEventScuessActivity_ViewBinding(CharityEventScuessActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description string is used in that
        // error message.
        view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
        btnShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_shop, "method 'onViewClicked'");
        btnShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind call throws, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // The listeners capture the activity, so removing them releases the views' hold on it.
        btnShareView.setOnClickListener(null);
        btnShareView = null;
        btnShopView.setOnClickListener(null);
        btnShopView = null;
    }
}
