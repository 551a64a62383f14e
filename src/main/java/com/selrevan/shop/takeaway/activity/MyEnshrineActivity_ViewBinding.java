/*
 * Binds MyEnshrineActivity's list RecyclerView, its SmartRefreshLayout and the ll_empty
 * LinearLayout from the given root view, and unbind nulls the same three fields. Each lookup is
 * required, so a layout missing one of these ids, or using another view type, fails at bind time
 * rather than later.
 */
package com.selrevan.shop.takeaway.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrevan.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyEnshrineActivity_ViewBinding implements Unbinder {
    private MyEnshrineActivity target;

    public MyEnshrineActivity_ViewBinding(MyEnshrineActivity myEnshrineActivity) {
        this(myEnshrineActivity, myEnshrineActivity.getWindow().getDecorView());
    }

    public MyEnshrineActivity_ViewBinding(MyEnshrineActivity myEnshrineActivity, View view) {
        this.target = myEnshrineActivity;
        myEnshrineActivity.recyclerViewList = Utils.findRequiredViewAsType(view, R.id.recycler_my_enshrine, "field 'recyclerViewList'", RecyclerView.class);
        myEnshrineActivity.smartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        myEnshrineActivity.ll_empty = Utils.findRequiredViewAsType(view, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyEnshrineActivity myEnshrineActivity = this.target;
        // target doubles as the bound flag: it is non-null only between construction and the first
        // unbind, so a second call throws here.
        if (myEnshrineActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        myEnshrineActivity.recyclerViewList = null;
        myEnshrineActivity.smartRefreshLayout = null;
        myEnshrineActivity.ll_empty = null;
    }
}
