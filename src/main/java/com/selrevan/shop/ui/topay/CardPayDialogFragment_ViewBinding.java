/*
 * Connects a CardPayDialogFragment to its inflated views: it fills the payPasswordEd field and
 * routes taps on forget_tv and close_iv to the fragment's onClick through listeners that drop
 * rapid repeat taps. unbind undoes all of this and may run only once.
 */
package com.selrevan.shop.ui.topay;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;
import com.selrevan.shop.view.PayPwdEditText;

public class CardPayDialogFragment_ViewBinding implements Unbinder {
    private CardPayDialogFragment target;

    private View forgetTvView;
    private View closeIvView;

    public CardPayDialogFragment_ViewBinding(final CardPayDialogFragment target, View source) {
        this.target = target;

        View view;
        // The findRequired calls throw when the id is absent from source, using the quoted
        // description in the message.
        target.payPasswordEd = Utils.findRequiredViewAsType(source, R.id.pay_password_ed, "field 'payPasswordEd'", PayPwdEditText.class);
        view = Utils.findRequiredView(source, R.id.forget_tv, "method 'onClick'");
        forgetTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_iv, "method 'onClick'");
        closeIvView = view;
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
        // Clearing target first makes a second unbind fail here rather than touch views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.payPasswordEd = null;

        forgetTvView.setOnClickListener(null);
        forgetTvView = null;
        closeIvView.setOnClickListener(null);
        closeIvView = null;
    }
}
