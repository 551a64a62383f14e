package com.selrevan.shop.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 滑动监听器
 * 通过布局管理器是否到达最后一个可见项,最后一行,最后一列
 */

public abstract class RecOnScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // There is no loading flag here. At the bottom edge every state change, such as the drag
        // start and the settle, calls onLoadMore again.
        if (!recyclerView.canScrollVertically(1)) {
            onLoadMore();
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int totalItemCount = linearLayoutManager.getItemCount();
        // Calls the null view's method when we reached the lastItem item.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Always calls the method on lastItem item reached,
            // even if there's no more new item added
            if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == totalItemCount - 1) {
                // On an empty list the position is -1, which equals totalItemCount - 1, so this
                // fires too.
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
