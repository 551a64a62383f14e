/*
 * Linear smooth scroller whose speed comes from a static milliseconds-per-inch value. Its vertical
 * snap side is fixed at construction to one of the LinearSmoothScroller snap constants.
 */
package com.selrevan.shop.ui.home;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.LinearSmoothScroller;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AdjustLinearSmoothScroller extends LinearSmoothScroller {

    /**
     * This value is shared by all instances and is zero until setTime is called.
     */
    private static float time;

    public static final float DEFAULT_MILLISECONDS_PER_INCH = 25f;

    private int scrollType;

    /**
     * @param scrollType 可选择的参数：SNAP_TO_START，SNAP_TO_END，SNAP_TO_ANY
     */
    public AdjustLinearSmoothScroller(Context context,@ScrollType int scrollType) {
        super(context);
        this.scrollType = scrollType;
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // The result is milliseconds per pixel: with the default 25 on a 420 dpi screen, 25 / 420
        // gives about 0.06 ms per pixel.
        return time / displayMetrics.densityDpi;
    }

    public static void setTime(float time) {
        AdjustLinearSmoothScroller.time = time;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return scrollType;
    }

    @IntDef({SNAP_TO_START, SNAP_TO_END, SNAP_TO_ANY })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScrollType {
    }
}
