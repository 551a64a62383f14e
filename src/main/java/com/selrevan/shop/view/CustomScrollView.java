/*
 * Extends ScrollView to call a listener whenever a scroll change leaves the bottom of its first
 * child in view.
 */
package com.selrevan.shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 滚动到底部时回调的 ScrollView
 */
public class CustomScrollView extends ScrollView {
    private OnScrollChangeListener onScrollChangeListener;

    public interface OnScrollChangeListener {
        void onScrollToEnd();
    }

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        this.onScrollChangeListener = onScrollChangeListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Fires on each scroll change that meets the condition, not only the first; e.g. height
        // 800 and child 2000 fire once t reaches 1200 and again on any later change while still at
        // the bottom.
        if (onScrollChangeListener != null && getChildCount() > 0
                && t + getHeight() >= getChildAt(0).getMeasuredHeight()) {
            onScrollChangeListener.onScrollToEnd();
        }
    }
}
