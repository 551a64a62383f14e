/*
 * Binds the chop details screen's views and click handlers onto a ChopDetailsActivity, and
 * releases them again. The constructor looks up each required view by id under a root view, stores
 * it in the activity's fields, and routes four clickable views to the activity's single
 * onViewClicked handler. The clickable views are also kept here so that unbind can detach their
 * listeners. The activity layout must be in place before construction, and unbind may be called
 * only once; the target field being null marks the bindings as cleared.
 */
package com.selrevan.shop.ui.chop;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class ChopDetailsActivity_ViewBinding implements Unbinder {
    private ChopDetailsActivity target;

    /**
     * Kept separately from the activity's fields because iv_retry and btn_more have no field on
     * the activity, yet unbind still has to reach them to remove their listeners.
     */
    private View tvTalkMoreCView;
    private View btnClickFreeView;
    private View ivRetryView;
    private View btnMoreView;

    public ChopDetailsActivity_ViewBinding(ChopDetailsActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // activity layout; the content view must already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public ChopDetailsActivity_ViewBinding(final ChopDetailsActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view has the wrong type; the
        // quoted description only feeds that error message.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.tvAllnum = Utils.findRequiredViewAsType(source, R.id.tv_allnum, "field 'tvAllnum'", TextView.class);
        target.llNums = Utils.findRequiredViewAsType(source, R.id.ll_nums, "field 'llNums'", LinearLayout.class);
        target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvEvaluationTitle = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_title, "field 'tvEvaluationTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvNoDatas = Utils.findRequiredViewAsType(source, R.id.tv_no_datas, "field 'tvNoDatas'", TextView.class);
        // Bound as a plain View with no cast, so any view type is accepted here.
        target.view_nonetwork = Utils.findRequiredView(source, R.id.view_nonetwork, "field 'view_nonetwork'");
        View view;
        // The view is found once and then cast, so the field and the click listener share the same
        // instance.
        view = Utils.findRequiredView(source, R.id.tv_talk_more_c, "field 'tv_talk_more_c' and method 'onViewClicked'");
        target.tv_talk_more_c = Utils.castView(view, R.id.tv_talk_more_c, "field 'tv_talk_more_c'", TextView.class);
        tvTalkMoreCView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same handler, so the activity must tell the clicks
                // apart by the view it receives.
                target.onViewClicked(p0);
            }
        });
        target.tvTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tvTo'", TextView.class);
        target.tv_sent_value = Utils.findRequiredViewAsType(source, R.id.tv_sent_value, "field 'tv_sent_value'", TextView.class);
        target.tv_sent_out = Utils.findRequiredViewAsType(source, R.id.tv_sent_out, "field 'tv_sent_out'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_click_free, "field 'btnClickFree' and method 'onViewClicked'");
        target.btnClickFree = Utils.castView(view, R.id.btn_click_free, "field 'btnClickFree'", Button.class);
        btnClickFreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only wired for clicks; the activity keeps no reference to this view or to btn_more.
        view = Utils.findRequiredView(source, R.id.iv_retry, "method 'onViewClicked'");
        ivRetryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_more, "method 'onViewClicked'");
        btnMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChopDetailsActivity target = this.target;
        // A second call to unbind fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpager = null;
        target.tvPosition = null;
        target.tvAllnum = null;
        target.llNums = null;
        target.llNoNetwork = null;
        target.llLoading = null;
        target.tvName = null;
        target.tvEvaluationTitle = null;
        target.recyclerView = null;
        target.tvNoDatas = null;
        target.view_nonetwork = null;
        target.tv_talk_more_c = null;
        target.tvTo = null;
        target.tv_sent_value = null;
        target.tv_sent_out = null;
        target.btnClickFree = null;

        // Removing the listeners drops the anonymous listeners that capture target, so views that
        // outlive this binding no longer hold the activity.
        tvTalkMoreCView.setOnClickListener(null);
        tvTalkMoreCView = null;
        btnClickFreeView.setOnClickListener(null);
        btnClickFreeView = null;
        ivRetryView.setOnClickListener(null);
        ivRetryView = null;
        btnMoreView.setOnClickListener(null);
        btnMoreView = null;
    }
}
