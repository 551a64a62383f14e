/*
 * Binds the refund-application screen's views to fields of OrderRefundActivity and sends clicks on
 * five of those views to its single onViewClicked handler. The constructor looks up each view by
 * ID, casts it to the declared field type and stores it on the activity. For clickable views it
 * also keeps its own reference, so unbind can later detach the listener. unbind must run at most
 * once, after binding; it nulls every activity field and removes every listener it attached.
 */
package com.selrevan.shop.ui.refund;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class OrderRefundActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind nulls it, and a later unbind call uses this to
     * detect a repeat.
     */
    private OrderRefundActivity target;

    /**
     * Views that received click listeners, kept so unbind can remove those listeners without
     * asking the activity.
     */
    private View tvType1View;
    private View tvType2View;
    private View tvWhyView;
    private View tvConfirmView;
    private View rlWhyView;

    @UiThread
    public OrderRefundActivity_ViewBinding(OrderRefundActivity target) {
        // Binds against the whole window's decor view, so every ID below must exist somewhere in
        // the activity's inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderRefundActivity_ViewBinding(final OrderRefundActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the ID is missing, and castView throws if the view is not a
        // TextView, so a layout change that renames or retypes a view fails here at bind time
        // rather than later.
        view = Utils.findRequiredView(source, R.id.tv_type1, "field 'tvType1' and method 'onViewClicked'");
        target.tvType1 = Utils.castView(view, R.id.tv_type1, "field 'tvType1'", TextView.class);
        tvType1View = view;
        // The debouncing listener drops repeat clicks that arrive before its reset runs, so a
        // quick double tap reaches onViewClicked once; the handler receives the clicked view and
        // must tell the five sources apart by ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type2, "field 'tvType2' and method 'onViewClicked'");
        target.tvType2 = Utils.castView(view, R.id.tv_type2, "field 'tvType2'", TextView.class);
        tvType2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These views are bound as fields only; they get no click handling, and each declared
        // class must match the layout's widget type.
        target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.rlMoney = Utils.findRequiredViewAsType(source, R.id.rl_money, "field 'rlMoney'", EditText.class);
        target.tvMax = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tvMax'", TextView.class);
        target.rlInputmoney = Utils.findRequiredViewAsType(source, R.id.rl_inputmoney, "field 'rlInputmoney'", RelativeLayout.class);
        target.moneyInputLayout = Utils.findRequiredViewAsType(source, R.id.money_input_layout, "field 'moneyInputLayout'", LinearLayout.class);
        target.rlNumber = Utils.findRequiredViewAsType(source, R.id.rl_number, "field 'rlNumber'", EditText.class);
        target.numberMax = Utils.findRequiredViewAsType(source, R.id.number_max, "field 'numberMax'", TextView.class);
        target.llNumber = Utils.findRequiredViewAsType(source, R.id.ll_number, "field 'llNumber'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_why, "field 'tvWhy' and method 'onViewClicked'");
        target.tvWhy = Utils.castView(view, R.id.tv_why, "field 'tvWhy'", TextView.class);
        tvWhyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.spType = Utils.findRequiredViewAsType(source, R.id.sp_type, "field 'spType'", Spinner.class);
        target.tvNoimg = Utils.findRequiredViewAsType(source, R.id.tv_noimg, "field 'tvNoimg'", TextView.class);
        target.recyclerViewImg = Utils.findRequiredViewAsType(source, R.id.recyclerView_img, "field 'recyclerViewImg'", RecyclerView.class);
        target.tvTsrr = Utils.findRequiredViewAsType(source, R.id.tv_tsrr, "field 'tvTsrr'", TextView.class);
        target.etSm = Utils.findRequiredViewAsType(source, R.id.et_sm, "field 'etSm'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
        // rl_why is clickable but has no activity field, so only this binding holds its reference.
        view = Utils.findRequiredView(source, R.id.rl_why, "method 'onViewClicked'");
        rlWhyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading the field into a local first lets the method clear this.target before touching
        // the views; a second unbind finds null and throws.
        OrderRefundActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's view fields ensures the activity keeps no reference to views from
        // a destroyed layout.
        target.tvType1 = null;
        target.tvType2 = null;
        target.llType = null;
        target.tvOrderId = null;
        target.tvMoney = null;
        target.rlMoney = null;
        target.tvMax = null;
        target.rlInputmoney = null;
        target.moneyInputLayout = null;
        target.rlNumber = null;
        target.numberMax = null;
        target.llNumber = null;
        target.tvWhy = null;
        target.spType = null;
        target.tvNoimg = null;
        target.recyclerViewImg = null;
        target.tvTsrr = null;
        target.etSm = null;
        target.tvConfirm = null;
        target.tv_hint = null;

        // Each anonymous listener captures the activity, so removing the listeners cuts the views'
        // path back to it; if this runs before binding finished, these fields are null and the
        // calls fail.
        tvType1View.setOnClickListener(null);
        tvType1View = null;
        tvType2View.setOnClickListener(null);
        tvType2View = null;
        tvWhyView.setOnClickListener(null);
        tvWhyView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        rlWhyView.setOnClickListener(null);
        rlWhyView = null;
    }
}
