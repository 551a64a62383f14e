/*
 * Adapts SmartRefreshLayout to a simpler refresh and load-more API. One listener gets both events
 * with the direction passed as an enum ordinal. A boolean switch starts or ends refreshing, and a
 * direction setting enables pull-down, pull-up or both. Callers end a refresh or a load with
 * setRefreshing(false).
 */
package com.selrevan.shop.utils.pull;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 下拉刷新、上拉加载布局，基于 SmartRefreshLayout；回调参数为方向（SwipyRefreshLayoutDirection 的序号）
 */
public class SwipyRefreshLayout extends SmartRefreshLayout {

    public interface OnRefreshListener {
        void onRefresh(int index);

        void onLoad(int index);
    }

    public SwipyRefreshLayout(Context context) {
        super(context);
    }

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(final OnRefreshListener listener) {
        setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // TOP.ordinal() is 0 and BOTTOM.ordinal() is 1, so reordering the enum changes
                // what listeners receive.
                listener.onRefresh(SwipyRefreshLayoutDirection.TOP.ordinal());
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                listener.onLoad(SwipyRefreshLayoutDirection.BOTTOM.ordinal());
            }
        });
    }

    /**
     * true 时自动下拉刷新；false 时结束刷新和加载
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            // autoRefresh plays the header animation and triggers the refresh callback, so the
            // listener's onRefresh runs as if the user had pulled.
            autoRefresh();
        } else {
            // Both are finished because the caller does not say which one is running.
            finishRefresh();
            finishLoadMore();
        }
    }

    public void setDirection(SwipyRefreshLayoutDirection direction) {
        // BOTH enables the two; e.g. TOP enables refresh and turns load-more off.
        setEnableRefresh(direction != SwipyRefreshLayoutDirection.BOTTOM);
        setEnableLoadMore(direction != SwipyRefreshLayoutDirection.TOP);
    }
}
