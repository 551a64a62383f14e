/*
 * Looks up the main_tab_bar RadioGroup in the activity's view tree, assigns it to mainGroup, and
 * clears it again on unbind.
 */
package com.selrevan.shop.takeaway.activity;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class MainTakeawayActivity_ViewBinding implements Unbinder {
    private MainTakeawayActivity target;

    public MainTakeawayActivity_ViewBinding(MainTakeawayActivity mainTakeawayActivity) {
        this(mainTakeawayActivity, mainTakeawayActivity.getWindow().getDecorView());
    }

    public MainTakeawayActivity_ViewBinding(MainTakeawayActivity mainTakeawayActivity, View view) {
        this.target = mainTakeawayActivity;
        // This is a required lookup: a missing view, or one of another type, makes ButterKnife
        // throw instead of leaving the field null.
        mainTakeawayActivity.mainGroup = Utils.findRequiredViewAsType(view, R.id.main_tab_bar, "field 'mainGroup'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        MainTakeawayActivity mainTakeawayActivity = this.target;
        // target is nulled on the first unbind, so any later call reaches this throw.
        if (mainTakeawayActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        mainTakeawayActivity.mainGroup = null;
    }
}
