package com.selrevan.shop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.selrevan.shop.R;

/**
 * ViewPager 圆点指示器：每页一个点，当前页高亮
 */
public class UIndicator extends View {
    /**
     * Draws one dot per ViewPager page, highlighting the current page, and updates the highlight
     * when the pager selects a new page.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int current;

    public UIndicator(Context context) {
        super(context);
    }

    public UIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The page count is read once here, so the pager needs an adapter first; the current page then
     * follows onPageSelected.
     */
    public void attachToViewPager(ViewPager viewPager) {
        count = viewPager.getAdapter().getCount();
        current = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until there is at least one page.
        if (count <= 0) return;
        float radius = getHeight() / 2f;
        float step = radius * 4;
        // Dots are centered as a group; e.g. height 20 gives radius 10 and a 40px step, so three
        // dots in a 200px view sit at x = 60, 100 and 140.
        float startX = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(ContextCompat.getColor(getContext(), i == current ? R.color.mediumPink : R.color.text_999999));
            canvas.drawCircle(startX + step * i, radius, radius, paint);
        }
    }
}
