/*
 * Tells the sticky decoration which group an adapter position belongs to and which view to use as
 * that group's header.
 */
package com.selrevan.shop.view.xuanfu;

import android.view.View;

/**
 * 分组悬浮头：位置所属的分组名和分组头视图
 */
public interface PowerGroupListener {
    String getGroupName(int position);

    View getGroupView(int position);
}
