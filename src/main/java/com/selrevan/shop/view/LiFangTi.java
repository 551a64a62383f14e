/*
 * Page transformer for ViewPager that rotates each page about the shared edge, like the faces of a
 * cube.
 */
package com.selrevan.shop.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 立方体翻页效果：页面绕相邻的边转动
 */
public class LiFangTi implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Pages more than one page away are reset to no rotation, so a recycled page does not keep
        // an old tilt.
        if (position < -1 || position > 1) {
            page.setRotationY(0);
            return;
        }
        // A page to the left pivots on its right edge and a page to the right on its left edge;
        // e.g. position -0.5 turns -45 degrees about the right edge.
        page.setPivotX(position < 0 ? page.getWidth() : 0);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setRotationY(90f * position);
    }
}
