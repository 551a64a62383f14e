/*
 * Forwards every scroll change of a standard ScrollView to at most one listener, adding a
 * direction flag worked out from the old and new vertical offsets. The listener sits in a single
 * field: a later call to setOnScrollListener replaces the earlier one, and passing null stops
 * forwarding.
 */
package com.selrevan.shop.ui.product;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView 滚动时回调位置，以及这一步是否在向上滚（往顶部回去）
 */
public class ObservableScrollView extends ScrollView {

    public interface ScrollViewListener {
        /**
         * Receives the new offsets only. The previous offsets are reduced to the isUp flag before
         * this is called.
         */
        void onScroll(int x, int y, boolean isUp);
    }

    private ScrollViewListener scrollViewListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            // isUp is true only when the vertical offset went down, for example from oldy 300 to y
            // 120. An unchanged y gives false, and so does a larger one.
            scrollViewListener.onScroll(x, y, y < oldy);
        }
    }
}
