/*
 * Scroll listener that asks a subclass for another page with the same threshold logic as the
 * endless listener. Here the threshold is fixed at 5 because there is no constructor to change it.
 * Instead of checking the last item, it calls isStop every time scrolling goes idle. It also
 * forwards each vertical scroll delta to the one-argument onScrolled hook.
 */
package com.selrevan.shop.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 滑动监听器
 * 通过布局管理器是否到达最后一个可见项,最后一行,最后一列
 */

public abstract class HomeRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private int previousTotal = 0; //当前数据总量
    private boolean loading = true; //是否要加载更多状态
    private int visibleThreshold = 5; //最小值，可见项-最后一可见项尾索引<=visibleThreshold,允许自己设置相差多少开始请求

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The same cast rule applies: the RecyclerView must use a LinearLayoutManager or one of
        // its subclasses.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //获取可见Item个数
        int visibleItemCount = recyclerView.getChildCount();
        //当前数据总数
        int totalItemCount = linearLayoutManager.getItemCount();
        //第一个可见项索引
        int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
        if (loading) {
            // A grown item count marks the requested page as arrived and re-arms loading.
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            } else if (totalItemCount <= visibleThreshold + 2) {
                loading = true;
                previousTotal = 0;
            }
        }
        // Fires once the items beyond the first visible position plus the threshold are all
        // already on screen. Loading then stays true until the count grows.
        if (!loading && totalItemCount - visibleItemCount <= (firstVisibleItem) + visibleThreshold) {

            onLoadMore();

            loading = true;
        }
        // 停止滑动时回调
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // This is called on every idle transition, not only at the end of the list.
            isStop();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The two-argument override passes only dy to the subclass hook, and dx is dropped.
        onScrolled(dy);
    }


    public abstract void onLoadMore();

    public abstract void isStop();

    public abstract void onScrolled(int dy);
}
