/*
 * Two helpers for the business page: a red dot that flies from a tapped view to the cart icon
 * inside a `CoordinatorLayout`, and a confirmation dialog for clearing the cart.
 */
package com.selrevan.shop.takeaway.util;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.selrevan.shop.R;

/**
 * 商家页的视图工具：加购飞入购物车动画、清空购物车确认框
 */
public class ViewUtils {

    /**
     * 从加号位置飞一个红色圆点到购物车图标 carLoc（窗口坐标），结束后移除
     */
    public static void addTvAnim(View view, int[] carLoc, Context context, final CoordinatorLayout rootview) {
        // The start view, the root and `carLoc` are all in window coordinates. Subtracting the
        // root's own window position turns them into the root-relative x and y the dot needs. For
        // example, a view at window (300, 900) in a root at (0, 200) starts the dot at (300, 700).
        int[] startLoc = new int[2];
        int[] rootLoc = new int[2];
        view.getLocationInWindow(startLoc);
        rootview.getLocationInWindow(rootLoc);
        final TextView tvDot = new TextView(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        tvDot.setBackground(dot);
        tvDot.setGravity(Gravity.CENTER);
        tvDot.setTextColor(Color.WHITE);
        tvDot.setText("1");
        // The dot is a square as tall as the tapped view. The 1-pixel floor keeps it visible when
        // that height is still 0.
        int size = Math.max(view.getHeight(), 1);
        rootview.addView(tvDot, new CoordinatorLayout.LayoutParams(size, size));
        tvDot.setX(startLoc[0] - rootLoc[0]);
        tvDot.setY(startLoc[1] - rootLoc[1]);
        // Moves the dot's top-left corner to the cart location in 500 ms, then removes it. Each
        // call adds one view to the root and later removes that same view.
        tvDot.animate()
                .x(carLoc[0] - rootLoc[0])
                .y(carLoc[1] - rootLoc[1])
                .setDuration(500)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        rootview.removeView(tvDot);
                    }
                })
                .start();
    }

    /**
     * 清空购物车确认框，确定时回调 listener
     */
    public static void showClearCar(Context context, DialogInterface.OnClickListener listener) {
        // The cancel button has a null listener, so it only closes the dialog; only confirm calls
        // `listener`.
        new AlertDialog.Builder(context)
                .setMessage(R.string.clear_shop_car_tips)
                .setPositiveButton(R.string.confirm, listener)
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
