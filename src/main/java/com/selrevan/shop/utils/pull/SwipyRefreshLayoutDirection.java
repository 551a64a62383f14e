/*
 * Pull directions; SwipyRefreshLayout passes their ordinals, TOP 0 and BOTTOM 1, to listeners.
 */
package com.selrevan.shop.utils.pull;

/**
 * 可拉动的方向：顶部下拉刷新、底部上拉加载、两者
 */
public enum SwipyRefreshLayoutDirection {
    TOP, BOTTOM, BOTH
}
