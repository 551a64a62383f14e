/*
 * Links SpecialGoodActivity's annotated fields to views in its layout and later clears them. The
 * one-argument constructor searches the activity window's decor view. The two-argument constructor
 * looks up each id under the given root and fails if a view is missing or, for a typed field, is
 * of another class. unbind works once: it drops the target, sets every bound field to null, and
 * throws IllegalStateException on a second call.
 */
package com.selrevan.shop.ui.special;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrevan.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * SpecialGoodActivity_ViewBinding 类用于实现 SpecialGoodActivity 的视图绑定功能
 * 将布局中的控件绑定到 SpecialGoodActivity 的对应字段
 */
public class SpecialGoodActivity_ViewBinding implements Unbinder {
    private SpecialGoodActivity target;

    public SpecialGoodActivity_ViewBinding(SpecialGoodActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SpecialGoodActivity_ViewBinding(SpecialGoodActivity target, View source) {
        this.target = target;

        target.fatherAdvLl = Utils.findRequiredViewAsType(source, R.id.father_adv_ll, "field 'fatherAdvLl'", LinearLayout.class);
        target.swipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'swipyRefreshLayout'", SmartRefreshLayout.class);
        // Both panels are bound as plain View because the activity only changes their visibility
        // and looks up the tab row inside each one.
        target.topPanel = Utils.findRequiredView(source, R.id.topPanel, "field 'topPanel'");
        target.middlePanel = Utils.findRequiredView(source, R.id.middlePanel, "field 'middlePanel'");
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    }

    @Override
    public void unbind() {
        SpecialGoodActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first is what makes a second unbind call fail at the check above.
        this.target = null;

        target.fatherAdvLl = null;
        target.swipyRefreshLayout = null;
        target.topPanel = null;
        target.middlePanel = null;
        target.scrollView = null;
        target.recyclerView = null;
        target.tv_content = null;
    }
}
