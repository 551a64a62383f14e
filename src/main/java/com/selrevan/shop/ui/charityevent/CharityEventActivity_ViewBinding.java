/*
 * Connects a CharityEventActivity to its layout: the constructor assigns about thirty required
 * views to the activity's fields. Six views get debouncing click listeners that all call the
 * activity's onViewClicked method. Three of those six are also exposed as fields, and the other
 * three are kept only privately. unbind reverses this once: it nulls each field, detaches each
 * listener and marks the binding as cleared, so a second call throws.
 */
package com.selrevan.shop.ui.charityevent;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;
import com.selrevan.shop.view.CircleImageView;

public class CharityEventActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; that null is the check that rejects a second unbind.
     */
    private CharityEventActivity target;
    /**
     * These six private references exist only so unbind can detach the listeners.
     */
    private View tvSelectOneView;
    private View tvSelectTwoView;
    private View tvShareView;
    private View ivBackView;
    private View tvRulesView;
    private View btnBuynowView;

    public CharityEventActivity_ViewBinding(CharityEventActivity target) {
        // Looks views up from the window's decor view, so it must run after the content view is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public CharityEventActivity_ViewBinding(final CharityEventActivity target, View source) {
        this.target = target;

        // Throws if the id is absent or the found view is not a FrameLayout; the quoted text
        // identifies the field in the message.
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
        target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
        target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
        target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.goodsPriceTv = Utils.findRequiredViewAsType(source, R.id.goods_price_tv, "field 'goodsPriceTv'", TextView.class);
        target.goodsPriceTv2 = Utils.findRequiredViewAsType(source, R.id.goods_price_tv2, "field 'goodsPriceTv2'", TextView.class);
        View view;
        // This view is both a field and a click source, so it is found once and then cast with
        // castView. The description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.tv_select_one, "field 'tvSelectOne' and method 'onViewClicked'");
        target.tvSelectOne = Utils.castView(view, R.id.tv_select_one, "field 'tvSelectOne'", TextView.class);
        tvSelectOneView = view;
        // The debouncing listener filters out rapid repeat clicks before the call reaches the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six listeners call the same method, so onViewClicked must branch on
                // v.getId().
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_two, "field 'tvSelectTwo' and method 'onViewClicked'");
        target.tvSelectTwo = Utils.castView(view, R.id.tv_select_two, "field 'tvSelectTwo'", TextView.class);
        tvSelectTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only field with no listener, so unbind only nulls it.
        target.tvTotalnum = Utils.findRequiredViewAsType(source, R.id.tv_totalnum, "field 'tvTotalnum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        tvShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvUsernum = Utils.findRequiredViewAsType(source, R.id.tv_usernum, "field 'tvUsernum'", TextView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.smartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'smartlayout'", SwipyRefreshLayout.class);
        target.recyclerViewCharity = Utils.findRequiredViewAsType(source, R.id.recyclerView_charity, "field 'recyclerViewCharity'", RecyclerView.class);
        target.recyclerViewShare = Utils.findRequiredViewAsType(source, R.id.recyclerView_share, "field 'recyclerViewShare'", RecyclerView.class);
        target.tvCharity = Utils.findRequiredViewAsType(source, R.id.tv_charity, "field 'tvCharity'", TextView.class);
        target.llCharity = Utils.findRequiredViewAsType(source, R.id.ll_charity, "field 'llCharity'", LinearLayout.class);
        target.tvPm = Utils.findRequiredViewAsType(source, R.id.tv_pm, "field 'tvPm'", TextView.class);
        // The lookup checks against CircleImageView, so the layout must use that class or a
        // subclass at this id.
        target.ivAdv = Utils.findRequiredViewAsType(source, R.id.iv_adv, "field 'ivAdv'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCs = Utils.findRequiredViewAsType(source, R.id.tv_cs, "field 'tvCs'", TextView.class);
        target.llSharing = Utils.findRequiredViewAsType(source, R.id.ll_sharing, "field 'llSharing'", LinearLayout.class);
        target.videoFullContainer = Utils.findRequiredViewAsType(source, R.id.video_full_container, "field 'videoFullContainer'", FrameLayout.class);
        target.ll_userpm = Utils.findRequiredViewAsType(source, R.id.ll_userpm, "field 'll_userpm'", LinearLayout.class);
        // Back, rules and buy-now get listeners but no activity field, so the activity can react
        // to them but cannot reach them through this binding.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rules, "method 'onViewClicked'");
        tvRulesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The buy-now button goes through the same debounced handler as every other clickable view
        // here.
        view = Utils.findRequiredView(source, R.id.btn_buynow, "method 'onViewClicked'");
        btnBuynowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CharityEventActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the other fields, so any later unbind fails at the check above.
        this.target = null;

        // The fields are nulled in the order they were bound; using any of them after unbind gives
        // a NullPointerException.
        target.flContainer = null;
        target.ivPlay = null;
        target.tvDays = null;
        target.tvHour = null;
        target.tvMinute = null;
        target.tvSecond = null;
        target.ivImg = null;
        target.tvTitle = null;
        target.goodsPriceTv = null;
        target.goodsPriceTv2 = null;
        target.tvSelectOne = null;
        target.tvSelectTwo = null;
        target.tvTotalnum = null;
        target.tvShare = null;
        target.tvUsernum = null;
        target.nestedScrollView = null;
        target.smartlayout = null;
        target.recyclerViewCharity = null;
        target.recyclerViewShare = null;
        target.tvCharity = null;
        target.llCharity = null;
        target.tvPm = null;
        target.ivAdv = null;
        target.tvName = null;
        target.tvCs = null;
        target.llSharing = null;
        target.videoFullContainer = null;
        target.ll_userpm = null;

        // Each listener is removed before its reference is dropped; the anonymous listeners hold
        // the activity, so this stops the views from keeping it reachable.
        tvSelectOneView.setOnClickListener(null);
        tvSelectOneView = null;
        tvSelectTwoView.setOnClickListener(null);
        tvSelectTwoView = null;
        tvShareView.setOnClickListener(null);
        tvShareView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvRulesView.setOnClickListener(null);
        tvRulesView = null;
        btnBuynowView.setOnClickListener(null);
        // After this line the binding keeps no reference to any view or to the activity.
        btnBuynowView = null;
    }
}
