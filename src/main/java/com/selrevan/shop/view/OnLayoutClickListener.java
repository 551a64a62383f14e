/*
 * Click callbacks for the two status overlays that StatusManager manages.
 */
package com.selrevan.shop.view;

/**
 * StatusManager 的状态布局点击回调
 */
public interface OnLayoutClickListener {
    void onEmptyViewClick();

    void onNotWorkViewClick();
}
