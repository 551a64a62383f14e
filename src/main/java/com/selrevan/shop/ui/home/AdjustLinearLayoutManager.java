/*
 * Grid layout manager that runs its programmatic smooth scrolls through an
 * AdjustLinearSmoothScroller, so callers can tune the scroll speed and where the target item
 * lands. Set the speed with setMillisecondsPerInch and the snap side with setScrollType before
 * calling smoothScrollToPosition; both values are read only when a scroll starts.
 */
package com.selrevan.shop.ui.home;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AdjustLinearLayoutManager extends GridLayoutManager {

    /**
     * Defaults to the scroller's 25. scrollType starts at 0, which equals
     * LinearSmoothScroller.SNAP_TO_ANY.
     */
    private float time = AdjustLinearSmoothScroller.DEFAULT_MILLISECONDS_PER_INCH;
    private int scrollType;

    public AdjustLinearLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public AdjustLinearLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public AdjustLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setMillisecondsPerInch(float time) {
        this.time = time;
    }

    public void setScrollType(int scrollType) {
        this.scrollType = scrollType;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // The speed goes into a static field before the scroller is built, so it applies to every
        // AdjustLinearSmoothScroller created afterwards, not only to this one.
        AdjustLinearSmoothScroller.setTime(time);
        AdjustLinearSmoothScroller linearSmoothScroller =
                new AdjustLinearSmoothScroller(recyclerView.getContext(), scrollType);
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

}
