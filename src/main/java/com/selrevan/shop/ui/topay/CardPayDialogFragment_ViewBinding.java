package com.selrevan.shop.ui.topay;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;
import com.selrevan.shop.view.PayPwdEditText;

/**
 * Binds the pay password field and sends forget_tv and close_iv clicks to target.onClick.
 * DebouncingOnClickListener drops a repeat click that arrives in the same frame.
 */
public class CardPayDialogFragment_ViewBinding implements Unbinder {
    private CardPayDialogFragment target;

    private View view7f0a0255;
    private View view7f0a013c;

    public CardPayDialogFragment_ViewBinding(final CardPayDialogFragment target, View source) {
        this.target = target;

        View view;
        target.payPasswordEd = Utils.findRequiredViewAsType(source, R.id.pay_password_ed, "field 'payPasswordEd'", PayPwdEditText.class);
        view = Utils.findRequiredView(source, R.id.forget_tv, "method 'onClick'");
        view7f0a0255 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_iv, "method 'onClick'");
        view7f0a013c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CardPayDialogFragment target = this.target;
        // unbind may run only once. A second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.payPasswordEd = null;

        // Clearing the listeners drops the anonymous listeners, which hold target.
        view7f0a0255.setOnClickListener(null);
        view7f0a0255 = null;
        view7f0a013c.setOnClickListener(null);
        view7f0a013c = null;
    }
}
