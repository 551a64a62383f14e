/*
 * Reports to the calendar layout whether its scrolling list sits at the very top. It finds that
 * list by walking a fixed chain of first children and caches it for later calls.
 */
package com.selrevan.shop.ui.foot;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarLayout;
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;

public class CalendarLinearLayout extends LinearLayout implements CalendarLayout.CalendarScrollView {
    private RecyclerView mRecyclerView;

    public CalendarLinearLayout(Context context) {
        super(context);
    }

    public CalendarLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isScrollToTop() {
        // The lookup runs only while nothing is cached. It expects a SwipyRefreshLayout, then a
        // FrameLayout, then a RecyclerView, each as a first child.
        if (mRecyclerView == null && getChildCount() > 0 && getChildAt(0) instanceof SwipyRefreshLayout) {
            SwipyRefreshLayout swipyRefreshLayout = (SwipyRefreshLayout) getChildAt(0);
            if (swipyRefreshLayout.getChildAt(0) instanceof FrameLayout) {
                FrameLayout frameLayout = (FrameLayout) swipyRefreshLayout.getChildAt(0);
                if (frameLayout.getChildAt(0) instanceof RecyclerView) {
                    mRecyclerView = (RecyclerView) frameLayout.getChildAt(0);
                }
            }
        }
        // If no list was found, this returns false.
        return mRecyclerView != null && mRecyclerView.computeVerticalScrollOffset() == 0;
    }
}
