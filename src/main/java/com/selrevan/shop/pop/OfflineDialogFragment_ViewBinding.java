/*
 * Connects OfflineDialogFragment's layout to its three view fields and to its click method. The
 * constructor looks up each view by id and fails with a descriptive message if one is missing or
 * has the wrong type. Both buttons send their clicks to onViewClicked, and unbind undoes all of
 * this exactly once.
 */
package com.selrevan.shop.pop;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class OfflineDialogFragment_ViewBinding implements Unbinder {
    private OfflineDialogFragment target;

    private View btnCancelView;
    private View btnSureView;

    public OfflineDialogFragment_ViewBinding(final OfflineDialogFragment target, View source) {
        this.target = target;

        View view;
        target.tvInformation = Utils.findRequiredViewAsType(source, R.id.tv_information, "field 'tvInformation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        btnCancelView = view;
        // ButterKnife's debouncing listener drops another click until the main thread has handled
        // the current one, so a double tap does not start two logins.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
        target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
        btnSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        OfflineDialogFragment target = this.target;
        // A second unbind throws. Nulling the fields and listeners lets the fragment and its views
        // be released separately.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvInformation = null;
        target.btnCancel = null;
        target.btnSure = null;

        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btnSureView.setOnClickListener(null);
        btnSureView = null;

    }
}
