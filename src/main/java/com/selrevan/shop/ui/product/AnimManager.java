/*
 * Plays a one-off flight of a product image. A Builder collects the activity, start and end views,
 * image URL and listener, and build hands that Builder to a new AnimManager. startAnim adds a
 * small ImageView to the decor view, moves it along a curve between the two views' centres over
 * 600 ms, then removes it, calling the listener as the run starts and ends. The manager keeps the
 * Builder itself, so Builder changes made after build reach later startAnim calls.
 */
package com.selrevan.shop.ui.product;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 加入购物车的飞入动画：商品图从 startView 沿抛物线飞到 endView（如购物车图标），
 * 开始和结束时回调 AnimListener
 */
public class AnimManager {

    public enum AnimModule {
        SMALL
    }

    public interface AnimListener {
        void setAnimBegin(AnimManager animManager);

        void setAnimEnd(AnimManager animManager);
    }

    private Builder builder;

    /**
     * Private, so an instance comes only from Builder.build.
     */
    private AnimManager(Builder builder) {
        this.builder = builder;
    }

    /**
     * Needs activity, startView and endView set and both views laid out, since their sizes and
     * window positions fix the path. Each call adds its own ImageView, so calls can overlap.
     */
    public void startAnim() {
        final ViewGroup root = (ViewGroup) builder.activity.getWindow().getDecorView();
        // 40 dp in pixels, e.g. 120 px at density 3; the image is that size on both sides.
        int size = (int) (40 * builder.activity.getResources().getDisplayMetrics().density);
        final ImageView imageView = new ImageView(builder.activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(builder.activity).load(builder.imageUrl).into(imageView);
        root.addView(imageView, new FrameLayout.LayoutParams(size, size));

        int[] start = new int[2];
        int[] end = new int[2];
        builder.startView.getLocationInWindow(start);
        builder.endView.getLocationInWindow(end);
        // The offsets centre the image on each view: a startView at x 100 that is 200 wide, with
        // size 120, gives x0 = 100 + 40 = 140.
        final float x0 = start[0] + (builder.startView.getWidth() - size) / 2f;
        final float y0 = start[1] + (builder.startView.getHeight() - size) / 2f;
        final float x2 = end[0] + (builder.endView.getWidth() - size) / 2f;
        final float y2 = end[1] + (builder.endView.getHeight() - size) / 2f;
        // 控制点在两点上方，走一条向上拱起的二次贝塞尔曲线
        final float x1 = (x0 + x2) / 2f;
        // Math.min takes the higher endpoint, since a smaller y is higher on screen; the control
        // point sits three image sizes above it, e.g. 360 px at size 120.
        final float y1 = Math.min(y0, y2) - size * 3;

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(600);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                float u = 1 - t;
                // Quadratic Bezier: at t = 0 this gives (x0, y0), at t = 1 it gives (x2, y2), and
                // at t = 0.5 it gives 0.25*x0 + 0.5*x1 + 0.25*x2.
                imageView.setX(u * u * x0 + 2 * u * t * x1 + t * t * x2);
                imageView.setY(u * u * y0 + 2 * u * t * y1 + t * t * y2);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (builder.listener != null) builder.listener.setAnimBegin(AnimManager.this);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Removal comes before the end callback, so the temporary image is gone by the
                // time the listener runs.
                root.removeView(imageView);
                if (builder.listener != null) builder.listener.setAnimEnd(AnimManager.this);
            }
        });
        animator.start();
    }

    public static class Builder {
        private Activity activity;
        private AnimModule animModule;
        private View startView;
        private View endView;
        private AnimListener listener;
        private String imageUrl;

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder animModule(AnimModule animModule) {
            this.animModule = animModule;
            return this;
        }

        public Builder startView(View startView) {
            this.startView = startView;
            return this;
        }

        public Builder endView(View endView) {
            this.endView = endView;
            return this;
        }

        public Builder listener(AnimListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder imageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public AnimManager build() {
            return new AnimManager(this);
        }
    }
}
