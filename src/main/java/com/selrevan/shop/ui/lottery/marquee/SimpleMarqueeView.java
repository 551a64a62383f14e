/*
 * A ViewFlipper that takes its children from a MarqueeFactory of TextViews and shows them one at a
 * time, using the flipper's own interval and animations.
 */
package com.selrevan.shop.ui.lottery.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.ViewFlipper;

/**
 * 文字跑马灯：按 ViewFlipper 的间隔轮流显示工厂生成的条目
 */
public class SimpleMarqueeView<E> extends ViewFlipper {

    public SimpleMarqueeView(Context context) {
        super(context);
    }

    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMarqueeFactory(MarqueeFactory<TextView, E> factory) {
        // Clears the old children first. A view can have only one parent, so adding the same
        // TextViews again without this would throw IllegalStateException.
        removeAllViews();
        for (TextView view : factory.getMarqueeViews()) {
            addView(view);
        }
    }
}
