/*
 * Spins its RotatePan child so that the chosen sector ends at the top. rotate builds an
 * ObjectAnimator on the pan's rotation property and, when the animation finishes, passes the same
 * pos to AnimationEndListener. Set the listener before calling rotate if you need the end event.
 */
package com.selrevan.shop.ui.lottery.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

/**
 * 转盘容器：rotate 把其中的 RotatePan 转几圈后停在指定扇区（正上方），转完回调 AnimationEndListener
 */
public class LuckPanLayout extends RelativeLayout {
    private AnimationEndListener animationEndListener;

    public LuckPanLayout(Context context) {
        super(context);
    }

    public LuckPanLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimationEndListener(AnimationEndListener animationEndListener) {
        this.animationEndListener = animationEndListener;
    }

    /**
     * @param pos       停在第 pos 个扇区
     * @param delayTime 开始转动前的延迟（毫秒）
     */
    public void rotate(final int pos, int delayTime) {
        // Scans every child; if there are several RotatePan children, the last one found is used,
        // and the layout must hold at least one.
        RotatePan pan = null;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RotatePan) {
                pan = (RotatePan) getChildAt(i);
            }
        }
        // Normalises the current angle so each spin starts below 360 rather than from an
        // ever-growing value; after a spin that ended at 2070, the next one starts from 270.
        float from = pan.getRotation() % 360;
        // Six full turns minus the sector offset. With 8 sectors and pos 2: 1800 + 360 - 90 =
        // 2070, which is 270 mod 360 and carries sector 2 (centred 90 degrees clockwise) to the
        // top. panNum must be positive.
        float to = 360 * 5 + 360 - pos * 360f / pan.getPanNum();
        ObjectAnimator animator = ObjectAnimator.ofFloat(pan, "rotation", from, to);
        animator.setDuration(4000);
        animator.setStartDelay(delayTime);
        // Runs for four seconds after delayTime and slows toward the end, so the wheel eases into
        // its stop.
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animationEndListener != null) {
                    // Reports the requested pos, not a value read back from the pan's final angle.
                    animationEndListener.endAnimation(pos);
                }
            }
        });
        animator.start();
    }

    public interface AnimationEndListener {
        void endAnimation(int position);
    }
}
