/*
 * A ViewPager that takes its height from one page instead of always filling the height it is
 * offered. onMeasure first measures normally, then measures again the child whose index equals the
 * current item, using the pager's own specs. measureHeight then chooses the final height from the
 * height spec's mode and that child's measured height, while the width from the normal pass is
 * kept.
 */
package com.selrevan.shop.ui.product;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class AutoHeightViewPager extends ViewPager {
    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View child = getChildAt(getCurrentItem());
        // 重新测量某个子view
        if (null != child) {
            child.measure(widthMeasureSpec, heightMeasureSpec);
        }
        setMeasuredDimension(getMeasuredWidth(), measureHeight(heightMeasureSpec, child));
    }

    private int measureHeight(int heightMeasureSpec, View view) {
        int result = 0;
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int measureSize = MeasureSpec.getSize(heightMeasureSpec);
        // With AT_MOST 500, a child of 320 gives 320 and a child of 800 gives 500. UNSPECIFIED
        // uses the child's height. Without a child, both non-exact modes give 0.
        if (mode != MeasureSpec.EXACTLY) {
            //AT_MOST模式 、UNSPECIFIED模式设为内容自适应高度
            result = null != view ? view.getMeasuredHeight() : 0;
            if (mode == MeasureSpec.AT_MOST) {
                //如果有自己的设置 则去自己的设置 否则就是AT_MOST值
                result = Math.min(result, measureSize);
            }
        } else {
            //如果是精确值，就用父容器剩余的空间
            result = measureSize;
        }
        return result;
    }
}
