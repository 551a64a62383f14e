/*
 * Draws a horizontal timeline of five circles joined by line segments, filling the node and its
 * incoming segment with the highlight color while its index is below progress. setProgress stores
 * the value and asks for a redraw.
 */
package com.selrevan.shop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.selrevan.shop.R;

/**
 * 横向时光轴：5 个节点，已到达的节点和连线用高亮色
 */
public class MyShiGuangZhou2 extends View {
    private static final int COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public MyShiGuangZhou2(Context context) {
        super(context);
    }

    public MyShiGuangZhou2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * No range check: 0 or below leaves every node gray, and 5 or more highlights all of them.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int on = ContextCompat.getColor(getContext(), R.color.greenyBlue);
        int off = ContextCompat.getColor(getContext(), R.color.blueyGrey);
        // Sizes come from the view itself; e.g. 400x40 gives radius 10 and step (400 - 20) / 4 =
        // 95, so centers fall at 10, 105, 200, 295 and 390, with the end circles touching the
        // edges.
        float radius = getHeight() / 4f;
        float cy = getHeight() / 2f;
        float step = (getWidth() - 2 * radius) / (COUNT - 1);
        paint.setStrokeWidth(radius / 2);
        for (int i = 0; i < COUNT; i++) {
            float cx = radius + step * i;
            if (i > 0) {
                // The segment into node i uses node i's color; with progress 3, nodes 0 to 2 and
                // the segments into nodes 1 and 2 are highlighted.
                paint.setColor(i < progress ? on : off);
                canvas.drawLine(cx - step, cy, cx, cy, paint);
            }
            paint.setColor(i < progress ? on : off);
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }
}
