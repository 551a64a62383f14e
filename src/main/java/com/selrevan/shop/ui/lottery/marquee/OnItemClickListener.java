package com.selrevan.shop.ui.lottery.marquee;

import android.view.View;

/**
 * 系统条目点击监听器
 * @param <V>   被点击的view
 * @param <E>   发出去的item
 */
public interface OnItemClickListener<V extends View, E> {
    /**
     * Gets the clicked view, its item and that item's position.
     */
    void onItemClickListener(V view, E item, int position);
}
