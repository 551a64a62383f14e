/*
 * Wires MyEvaluateActivity to its layout. It fills the list, header image, user name, count,
 * extra-comment and empty-state fields from the root view. Clicks on the back icon and on the
 * submit text go to the activity's single onViewClicked handler. The two clickable views are also
 * kept in this object so that unbind can remove their listeners after clearing the activity
 * fields. unbind may be called only once.
 */
package com.selrevan.shop.takeaway.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;
import com.selrevan.shop.takeaway.view.CircleImageView;

public class MyEvaluateActivity_ViewBinding implements Unbinder {
    private MyEvaluateActivity target;
    /**
     * Kept only so unbind can detach the back listener; the activity's ivBack field is nulled
     * separately.
     */
    private View ivBackView;
    private View tvSubmitView;

    public MyEvaluateActivity_ViewBinding(MyEvaluateActivity myEvaluateActivity) {
        this(myEvaluateActivity, myEvaluateActivity.getWindow().getDecorView());
    }

    public MyEvaluateActivity_ViewBinding(final MyEvaluateActivity myEvaluateActivity, View view) {
        this.target = myEvaluateActivity;
        myEvaluateActivity.evaluateRecycleview = Utils.findRequiredViewAsType(view, R.id.evaluate_recycleview, "field 'evaluateRecycleview'", RecyclerView.class);
        // findRequiredView plus castView is used here because the plain View is needed to register
        // the listener, while the typed cast feeds the field.
        View backView = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        myEvaluateActivity.ivBack = Utils.castView(backView, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.ivBackView = backView;
        // Both listeners call the same onViewClicked(v) and pass the clicked view, so that view is
        // the only thing telling back from submit. The debouncing base drops further clicks that
        // arrive before the current one has been processed.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                myEvaluateActivity.onViewClicked(v);
            }
        });
        myEvaluateActivity.ivHeadLogo = Utils.findRequiredViewAsType(view, R.id.iv_head_logo, "field 'ivHeadLogo'", CircleImageView.class);
        myEvaluateActivity.tvUserName = Utils.findRequiredViewAsType(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        myEvaluateActivity.tvEvaluateNum = Utils.findRequiredViewAsType(view, R.id.tv_evaluate_num, "field 'tvEvaluateNum'", TextView.class);
        myEvaluateActivity.rlEvaluteMore = Utils.findRequiredViewAsType(view, R.id.rl_evalute_more, "field 'rlEvaluteMore'", RelativeLayout.class);
        myEvaluateActivity.etEvaluateMore = Utils.findRequiredViewAsType(view, R.id.et_evaluate_more, "field 'etEvaluateMore'", EditText.class);
        View submitView = Utils.findRequiredView(view, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        myEvaluateActivity.tvSubmit = Utils.castView(submitView, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        this.tvSubmitView = submitView;
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                myEvaluateActivity.onViewClicked(v);
            }
        });
        myEvaluateActivity.ll_empty = Utils.findRequiredViewAsType(view, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyEvaluateActivity myEvaluateActivity = this.target;
        if (myEvaluateActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        myEvaluateActivity.evaluateRecycleview = null;
        myEvaluateActivity.ivBack = null;
        myEvaluateActivity.ivHeadLogo = null;
        myEvaluateActivity.tvUserName = null;
        myEvaluateActivity.tvEvaluateNum = null;
        myEvaluateActivity.rlEvaluteMore = null;
        myEvaluateActivity.etEvaluateMore = null;
        myEvaluateActivity.tvSubmit = null;
        myEvaluateActivity.ll_empty = null;
        // Listener removal uses the stored views, which stay non-null until these lines. Detaching
        // them drops the anonymous listeners that hold a reference to the activity.
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
        this.tvSubmitView.setOnClickListener(null);
        this.tvSubmitView = null;
    }
}
