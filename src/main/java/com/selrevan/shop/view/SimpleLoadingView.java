/*
 * A loading view for ViewLoader whose createView override builds a new white, full-size
 * LinearLayout holding a single indeterminate spinner. The spinner is the default-style
 * ProgressBar, given a white background to match its container.
 */
package com.selrevan.shop.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * 只有加载进度条的加载视图
 */
public class SimpleLoadingView extends ViewLoader {

    public SimpleLoadingView(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        LinearLayout ll = new LinearLayout(getContext());
        // Fills the parent; the CENTER gravity set below only has an effect if the parent layout
        // honours LinearLayout params.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        ll.setBackgroundColor(Color.WHITE);
        //加载框居中显示
        params.gravity = Gravity.CENTER;
        ll.setLayoutParams(params);

        // 加载进度条
        ProgressBar progress = new ProgressBar(getContext(), null, android.R.attr.progressBarStyle);
        // The spinner row takes the full width and wraps its height, with center gravity inside
        // the container.
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        progressParams.gravity = Gravity.CENTER;
        // A white background behind the spinner matches the container, so the area around it looks
        // uniform.
        progress.setBackgroundColor(Color.WHITE);
        progress.setLayoutParams(progressParams);
        ll.addView(progress, progressParams);

        return ll;
    }
}
