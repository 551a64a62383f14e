/*
 * Connects MainActivity's layout to its fields and click handler, and later disconnects them. The
 * constructor finds each view by id under a root view, casts it to the field's type and stores it
 * on the activity. Five container views also get a debounced click listener that forwards to the
 * activity's single onViewClicked, and their View references are kept here. unbind clears the
 * activity's fields, then removes the five listeners through those kept references, and may be
 * called only once.
 */
package com.selrevan.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null exactly between construction and unbind; unbind uses null as the marker that the
     * bindings are already cleared.
     */
    private MainActivity target;

    /**
     * Own references to the five clickable views, needed because unbind nulls the activity's
     * fields before it detaches the listeners.
     */
    private View llOneView;
    private View llTwoView;
    private View llThreeView;
    private View rlFourView;
    private View rlFiveView;

    /**
     * Uses the window's decor view as the lookup root, so it must run after the activity has set
     * its content view; otherwise the required lookups below fail.
     */
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }


    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.llOne, "field 'llOne' and method 'onViewClicked'");
        target.llOne = Utils.castView(view, R.id.llOne, "field 'llOne'", LinearLayout.class);
        llOneView = view;
        // All five listeners call the same onViewClicked, so the activity must tell them apart by
        // the clicked view's id. The debouncing base class ignores any further click on a
        // debounced view until a runnable it posts after each handled click has run on the main
        // thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llTwo, "field 'llTwo' and method 'onViewClicked'");
        target.llTwo = Utils.castView(view, R.id.llTwo, "field 'llTwo'", LinearLayout.class);
        llTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llThree, "field 'llThree' and method 'onViewClicked'");
        target.llThree = Utils.castView(view, R.id.llThree, "field 'llThree'", LinearLayout.class);
        llThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlFour, "field 'llFour' and method 'onViewClicked'");
        // The view with id rlFour is cast as a RelativeLayout and stored in the activity's llFour
        // field, so that field's declared type must accept a RelativeLayout; the same holds for
        // rlFive and llFive.
        target.llFour = Utils.castView(view, R.id.rlFour, "field 'llFour'", RelativeLayout.class);
        rlFourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlFive, "field 'llFive' and method 'onViewClicked'");
        target.llFive = Utils.castView(view, R.id.rlFive, "field 'llFive'", RelativeLayout.class);
        rlFiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These six views get no listener, so no reference is kept for them and unbind only nulls
        // their fields.
        target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'tvCartNum'", TextView.class);
        target.tv_isnew = Utils.findRequiredViewAsType(source, R.id.tv_isnew, "field 'tv_isnew'", TextView.class);
        target.ivCategory = Utils.findRequiredViewAsType(source, R.id.iv_Category, "field 'ivCategory'", ImageView.class);
        target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
        target.ivFavorite = Utils.findRequiredViewAsType(source, R.id.iv_favorite, "field 'ivFavorite'", ImageView.class);
        target.ivAccount = Utils.findRequiredViewAsType(source, R.id.iv_account, "field 'ivAccount'", ImageView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work so a second unbind fails at the check above instead of
        // touching null view references.
        this.target = null;

        target.llOne = null;
        target.llTwo = null;
        target.llThree = null;
        target.llFour = null;
        target.llFive = null;
        target.tvCartNum = null;
        target.tv_isnew = null;
        target.ivCategory = null;
        target.ivMessage = null;
        target.ivFavorite = null;
        target.ivAccount = null;

        llOneView.setOnClickListener(null);
        llOneView = null;
        llTwoView.setOnClickListener(null);
        llTwoView = null;
        llThreeView.setOnClickListener(null);
        llThreeView = null;
        rlFourView.setOnClickListener(null);
        rlFourView = null;
        rlFiveView.setOnClickListener(null);
        rlFiveView = null;
    }
}
