/*
 * Changes only drawing: measuring and layout come from AppCompatTextView, and onDraw wraps the
 * parent's drawing in a canvas rotation.
 */
package com.selrevan.shop.ui.chop;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 倾斜的角标文字（砍价成功）：文字绕控件中心旋转 45 度绘制
 */
public class mySlantedTextView extends AppCompatTextView {

    public mySlantedTextView(Context context) {
        super(context);
    }

    public mySlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The save and restore pair keeps the rotation from reaching anything drawn on this canvas
        // afterwards.
        canvas.save();
        // Float halves keep odd sizes exact: a 101 by 40 view turns about (50.5, 20).
        canvas.rotate(45, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
