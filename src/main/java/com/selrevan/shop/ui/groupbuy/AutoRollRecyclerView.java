/*
 * While running, scrolls the list by one pixel every 16 ms through a task that reposts itself.
 * start restarts that chain and stop ends it.
 */
package com.selrevan.shop.ui.groupbuy;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 自动向上滚动的列表（正在拼团的团队），start 开始滚动，stop 停止
 */
public class AutoRollRecyclerView extends RecyclerView {
    private static final long TIME_AUTO_POLL = 16;
    private boolean running;
    private final Runnable autoPollTask = new Runnable() {
        @Override
        public void run() {
            if (running) {
                // At 1 px per 16 ms this comes to about 62 px per second on each axis the layout
                // can scroll.
                scrollBy(1, 1);
                postDelayed(this, TIME_AUTO_POLL);
            }
        }
    };

    public AutoRollRecyclerView(Context context) {
        super(context);
    }

    public AutoRollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Clearing first stops a second start from running two chains at double speed.
        stop();
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    public void stop() {
        running = false;
        removeCallbacks(autoPollTask);
    }
}
