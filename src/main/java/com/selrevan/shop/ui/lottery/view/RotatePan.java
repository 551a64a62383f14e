/*
 * Draws a wheel of panNum equal sectors with alternating fill colours; each sector can hold a
 * label and a bitmap near the rim. Setting the count, the labels or the images invalidates the
 * view so it redraws. LuckPanLayout reads getPanNum to work out where the wheel should stop.
 */
package com.selrevan.shop.ui.lottery.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 转盘：panNum 个扇区，第 i 个扇区以顺时针 i * 360 / panNum 度为中心（0 号在正上方），
 * 扇区内画奖品文字和图片
 */
public class RotatePan extends View {
    private int panNum;
    /**
     * Empty rather than null by default, so the length checks in onDraw work before any setter
     * runs.
     */
    private String[] strs = new String[0];
    private Bitmap[] images = new Bitmap[0];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RotatePan(Context context) {
        this(context, null);
    }

    public RotatePan(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.rgb(0xe9, 0x62, 0x72));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 12 scaled pixels, so the label follows the user's font-size setting.
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public int getPanNum() {
        return panNum;
    }

    public void setPanNum(int panNum) {
        this.panNum = panNum;
        invalidate();
    }

    public void setStr(String[] strs) {
        this.strs = strs;
        invalidate();
    }

    public void setImages(Bitmap[] images) {
        this.images = images;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until a positive count is set; this also avoids dividing by zero below.
        if (panNum <= 0) return;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Uses the smaller half-dimension so the wheel fits a non-square view; a 400x300 view
        // gives radius 150, centred at (200,150).
        float radius = Math.min(cx, cy);
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = 360f / panNum;
        float size = radius / 4;
        for (int i = 0; i < panNum; i++) {
            canvas.save();
            // Canvas rotation is clockwise, so sector i is centred i*angle degrees clockwise from
            // the top; save and restore stop each rotation from adding onto the next.
            canvas.rotate(i * angle, cx, cy);
            paint.setColor(i % 2 == 0 ? Color.rgb(0xff, 0xf4, 0xd6) : Color.rgb(0xff, 0xd0, 0x5d));
            // Arc angle 0 points right, so starting at -90 - angle/2 centres a wedge of width
            // angle on the top; with 8 sectors it spans -112.5 to -67.5.
            canvas.drawArc(oval, -90 - angle / 2, angle, true, paint);
            // Arrays of any length are accepted: entries beyond panNum are ignored, and missing or
            // null entries leave that sector without a label or image.
            if (i < strs.length && strs[i] != null) {
                // The text is centred on cx with its baseline 0.75 radius above the centre; for
                // radius 200 that is cy-150.
                canvas.drawText(strs[i], cx, cy - radius * 0.75f, textPaint);
            }
            if (i < images.length && images[i] != null) {
                // A square of side radius/4 whose top sits 0.65 radius above the centre; for
                // radius 200 it is 50 pixels wide and spans y from cy-130 to cy-80.
                RectF dst = new RectF(cx - size / 2, cy - radius * 0.65f, cx + size / 2, cy - radius * 0.65f + size);
                canvas.drawBitmap(images[i], null, dst, null);
            }
            canvas.restore();
        }
    }
}
