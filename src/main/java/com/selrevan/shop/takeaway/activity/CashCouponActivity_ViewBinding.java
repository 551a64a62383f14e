/*
 * Connects CashCouponActivity to its layout. The constructor looks up the coupon list RecyclerView
 * and stores it in the activity's recyclerView field, and unbind clears that field again. The
 * one-argument constructor searches the window's decor view, so it must run after the activity's
 * content view is set.
 */
package com.selrevan.shop.takeaway.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class CashCouponActivity_ViewBinding implements Unbinder {
    private CashCouponActivity target;

    public CashCouponActivity_ViewBinding(CashCouponActivity cashCouponActivity) {
        this(cashCouponActivity, cashCouponActivity.getWindow().getDecorView());
    }

    public CashCouponActivity_ViewBinding(CashCouponActivity cashCouponActivity, View view) {
        this.target = cashCouponActivity;
        cashCouponActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.view_coupon_list, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CashCouponActivity cashCouponActivity = this.target;
        if (cashCouponActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        cashCouponActivity.recyclerView = null;
    }
}
