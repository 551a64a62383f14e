/*
 * An AppCompatRatingBar exposed under this name, with only the two standard constructors, so it
 * behaves like AppCompatRatingBar.
 */
package com.selrevan.shop.view.materialratingbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * 评分星级（5 星，半星步进）
 */
public class MaterialRatingBar extends AppCompatRatingBar {

    public MaterialRatingBar(Context context) {
        super(context);
    }

    public MaterialRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
