/*
 * Scroll listener for a RecyclerView that asks a subclass for another page as the user nears the
 * end of the list. It also reports when scrolling stops with the last item fully visible. Every
 * check runs in onScrollStateChanged, so it is evaluated only when the scroll state changes, not
 * on every pixel scrolled. previousTotal and loading together keep onLoadMore from firing again
 * until the item count has grown.
 */
package com.selrevan.shop.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 滑动监听器
 * 通过布局管理器是否到达最后一个可见项,最后一行,最后一列
 */

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private int previousTotal = 0; //当前数据总量
    private boolean loading = true; //是否要加载更多状态
    private int visibleThreshold = 5; //最小值，可见项-最后一可见项尾索引<=visibleThreshold,允许自己设置相差多少开始请求

    public EndlessRecyclerOnScrollListener() {
    }

    public EndlessRecyclerOnScrollListener(int visibleThreshold) {
        this.visibleThreshold = visibleThreshold;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Only a LinearLayoutManager or a subclass such as GridLayoutManager works here; any other
        // manager makes this cast throw ClassCastException.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //获取可见Item个数
        int visibleItemCount = recyclerView.getChildCount();
        //当前数据总数
        int totalItemCount = linearLayoutManager.getItemCount();
        //第一个可见项索引
        int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
        if (loading) {
            // A count larger than the one recorded at the last request means the page arrived, so
            // loading is re-armed.
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            } else if (totalItemCount <= visibleThreshold + 2) {
                loading = true;
                previousTotal = 0;
            }
        }
        // Example: with 20 items, 6 on screen and the first visible at index 9, 20-6=14 <= 9+5=14,
        // so a page is requested.
        if (!loading && totalItemCount - visibleItemCount <= (firstVisibleItem) + visibleThreshold) {

            onLoadMore();

            loading = true;
        }
        // Calls the null view's method when we reached the lastItem item.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Always calls the method on lastItem item reached,
            // even if there's no more new item added
            if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == totalItemCount - 1) {
                // For an empty list, findLastCompletelyVisibleItemPosition returns -1, which
                // equals 0-1, so this also fires.
                onNoDatas();
            }
        }
    }

    public abstract void onLoadMore();

    /**
     * 停止滑动且最后一项完整可见时回调
     */
    public abstract void onNoDatas();
}
