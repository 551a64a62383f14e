/*
 * Connects a GoogleMapLocationActivity to its layout: the constructor looks up four required views
 * by id and stores them in the activity's fields. It also routes clicks on three more views to the
 * activity's single onViewClicked method through debouncing listeners. Those three views are kept
 * in private fields so that unbind can detach their listeners later. unbind works only once per
 * binding: it clears the activity's fields, drops the listeners and marks the binding as cleared.
 */
package com.selrevan.shop.ui.address;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class GoogleMapLocationActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind and doubles as the "already cleared" flag, so a second unbind throws.
     */
    private GoogleMapLocationActivity target;
    /**
     * Held only so unbind can remove the click listener; the activity itself gets no field for
     * this view.
     */
    private View ivBackCView;
    private View locationIvView;
    private View sumbitBtnView;

    public GoogleMapLocationActivity_ViewBinding(GoogleMapLocationActivity target) {
        // Searches the whole window's decor view, so the lookups only succeed once the activity's
        // content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    public GoogleMapLocationActivity_ViewBinding(final GoogleMapLocationActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from the tree or the view is not of the
        // given class; the quoted text names the field in that error.
        target.locationTvName = Utils.findRequiredViewAsType(source, R.id.location_tv_name, "field 'locationTvName'", TextView.class);
        target.marketContent = Utils.findRequiredViewAsType(source, R.id.market_content, "field 'marketContent'", TextView.class);
        target.marketGroup = Utils.findRequiredViewAsType(source, R.id.market_group, "field 'marketGroup'", CardView.class);
        target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'll_error'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back_c, "method 'onViewClicked'");
        ivBackCView = view;
        // The debouncing listener filters out rapid repeat clicks before they reach the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three views share one handler, so onViewClicked must tell them apart by
                // v.getId().
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.location_iv, "method 'onViewClicked'");
        locationIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sumbit_btn, "method 'onViewClicked'");
        sumbitBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        GoogleMapLocationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any later unbind hits the exception above.
        this.target = null;

        target.locationTvName = null;
        target.marketContent = null;
        target.marketGroup = null;
        target.ll_error = null;

        // Removing the listeners matters because each anonymous listener holds the final target;
        // otherwise the views would keep the activity reachable.
        ivBackCView.setOnClickListener(null);
        ivBackCView = null;
        locationIvView.setOnClickListener(null);
        locationIvView = null;
        sumbitBtnView.setOnClickListener(null);
        sumbitBtnView = null;
    }
}
