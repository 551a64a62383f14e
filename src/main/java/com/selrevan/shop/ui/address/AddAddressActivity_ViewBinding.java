/*
 * Binds AddAddressActivity's view fields and five click targets by id, then undoes both in unbind.
 * Lookups use ButterKnife's Utils, which throws when an id is missing or its view has an
 * unexpected type. The click targets tv_content_c, btn_save, ll_dinwei_c, ll_area_c and iv_txl all
 * call the same target.onViewClicked, so that method has to tell them apart by the clicked view's
 * id.
 */
package com.selrevan.shop.ui.address;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; used as the already-cleared marker.
     */
    private AddAddressActivity target;
    /**
     * The clicked views are kept in these fields only so unbind can remove their listeners.
     */
    private View tvContentCView;
    private View btnSaveView;
    private View llDinweiCView;
    private View llAreaCView;
    private View ivTxlView;

    public AddAddressActivity_ViewBinding(AddAddressActivity target) {
        // Searches the activity's whole window from the decor view, so setContentView must already
        // have run.
        this(target, target.getWindow().getDecorView());
    }

    public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
        this.target = target;

        // Reused for each click target in turn; the matching field keeps its own reference.
        View view;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.vName = Utils.findRequiredView(source, R.id.v_name, "field 'vName'");
        target.etReceiverName = Utils.findRequiredViewAsType(source, R.id.et_receiver_name, "field 'etReceiverName'", EditText.class);
        target.tvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
        target.ivAreaIcon = Utils.findRequiredViewAsType(source, R.id.iv_area_icon, "field 'ivAreaIcon'", ImageView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.vPhone = Utils.findRequiredView(source, R.id.v_phone, "field 'vPhone'");
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.vArea = Utils.findRequiredView(source, R.id.v_area, "field 'vArea'");
        // The description names both the field and the method, so a missing id reports which
        // binding failed.
        view = Utils.findRequiredView(source, R.id.tv_content_c, "field 'tvContentC' and method 'onViewClicked'");
        target.tvContentC = Utils.castView(view, R.id.tv_content_c, "field 'tvContentC'", TextView.class);
        tvContentCView = view;
        // DebouncingOnClickListener suppresses repeat taps arriving in quick succession, so one
        // quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDarea = Utils.findRequiredViewAsType(source, R.id.tv_darea, "field 'tvDarea'", TextView.class);
        target.vDarea = Utils.findRequiredView(source, R.id.v_darea, "field 'vDarea'");
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
        target.tvAd = Utils.findRequiredViewAsType(source, R.id.tv_ad, "field 'tvAd'", TextView.class);
        // btn_save has no field in the activity; only its listener is bound.
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dinwei_c, "method 'onViewClicked'");
        llDinweiCView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_area_c, "method 'onViewClicked'");
        llAreaCView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_txl, "method 'onViewClicked'");
        ivTxlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddAddressActivity target = this.target;
        // Calling unbind a second time throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity must not use these fields after unbinding, for example from late callbacks.
        target.tvName = null;
        target.vName = null;
        target.etReceiverName = null;
        target.tvAreaCode = null;
        target.ivAreaIcon = null;
        target.tvPhone = null;
        target.vPhone = null;
        target.etPhone = null;
        target.tvArea = null;
        target.vArea = null;
        target.tvContentC = null;
        target.tvDarea = null;
        target.vDarea = null;
        target.tvAddress = null;
        target.etNumber = null;
        target.tvAd = null;

        // These listeners capture target, so they are cleared here to drop that reference to the
        // activity before the view fields are released.
        tvContentCView.setOnClickListener(null);
        tvContentCView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
        llDinweiCView.setOnClickListener(null);
        llDinweiCView = null;
        llAreaCView.setOnClickListener(null);
        llAreaCView = null;
        ivTxlView.setOnClickListener(null);
        ivTxlView = null;
    }
}
