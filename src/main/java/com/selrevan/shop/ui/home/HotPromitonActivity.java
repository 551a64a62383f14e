/*
 * Shows a paged three-column grid of goods fetched from UrlConfig.get_more_goods, sending the page
 * number as p. Pull-to-refresh resets to page 1. Both the refresh layout's load-more and a scroll
 * listener near the end of the list advance the page. All three paths call getdata, which sets the
 * loading flag that keeps load-more requests from overlapping. isRefresh records which gesture
 * started the request so onfinish can close the matching indicator, and the hasmore value from
 * each response decides whether further pages are requested.
 */
package com.selrevan.shop.ui.home;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.listener.EndlessRecyclerOnScrollListener;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 热销商品
 */
public class HotPromitonActivity extends BaseActivity {
    private SmartRefreshLayout swipyRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * isRefresh stays 0 until a gesture sets it: 1 after pull-to-refresh, 2 after the layout's
     * load-more. The scroll listener leaves it unchanged.
     */
    private int mCurrentPage = 1, isRefresh = 0;
    /**
     * On page 1 this field is replaced by the response's list; on later pages that list is
     * appended to and handed to the adapter again.
     */
    private List<HotPromitionBean.DatasBean.GoodsListBean> datas;
    private HotPromitonAdapter adapter;
    /**
     * hasmore holds whether the last successful response reported hasmore equal to 1; it starts
     * false.
     */
    private boolean hasmore;
    /**
     * loading is true from the start of getdata until either callback runs.
     */
    private boolean loading;
    
    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_hot_promiton;
    }
    
    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The screen title comes from the starting Intent's "title" extra.
        String title = getIntent().getStringExtra("title");
        setTitles(title);
        swipyRefreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        //刷新
        swipyRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // While a request is in flight, the load-more indicator is closed as failed and no
                // page is requested, so the page counter does not run ahead.
                if (loading) {
                    refreshLayout.finishLoadMore(false);
                    return;
                }
                // Example: on page 2, a load-more gesture makes mCurrentPage 3 and requests p=3.
                isRefresh = 2;
                mCurrentPage++;
                getdata();
            }
            
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh does not check loading, so it can start while another request is still
                // running.
                isRefresh = 1;
                mCurrentPage = 1;
                getdata();
            }
        });
        datas = new ArrayList<>();
        // The adapter starts with the empty list; each response later reaches it through setList.
        adapter = new HotPromitonAdapter(datas);
        recyclerView.setLayoutManager(new GridLayoutManager(HotPromitonActivity.this, 3));
        recyclerView.setAdapter(adapter);
        // The first page is requested here with isRefresh still 0, so onfinish closes no indicator
        // for it.
        showLoading();
        getdata();
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(15) {
            @Override
            public void onNoDatas() {
            
            }
            
            @Override
            public void onLoadMore() {
                // Scrolling near the end does not start a second request while one is running.
                if (loading) {
                    return;
                }
                if (hasmore) {
                    mCurrentPage++;
                    getdata();
                }
                else {
                    // When the last response reported no more pages, the layout is put into its
                    // no-more-data state instead of sending a request.
                    swipyRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }
    
    @Override
    protected void loadData() {
    
    }

    private void getdata() {
        // loading is set before the request so the load-more paths wait; both callbacks clear it
        // first, even when they return early.
        loading = true;
        NetWorkRequest.getInstance().get().url(UrlConfig.get_more_goods)
                .addParams2("p", String.valueOf(mCurrentPage))
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object data) {
                        loading = false;
                        // If the layout field is null, the result is dropped after loading has
                        // already been cleared.
                        if (swipyRefreshLayout == null)
                        {
                            return;
                        }
                        hideLoading();
                        // fastjson parses the response's string form; a null bean is handled as a
                        // failed request.
                        HotPromitionBean bean = JSON.parseObject(String.valueOf(data), HotPromitionBean.class);
                        if (bean != null) {
                            //第一次加载数据
                            if (mCurrentPage == 1) {
                                // Page 1 replaces datas with the response's goods list. An empty
                                // first page shows empty_view.
                                datas = bean.getDatas().getGoods_list();
                                if (datas.size() == 0) {
                                    adapter.setEmptyView(R.layout.empty_view);
                                }
                            }
                            //加载更多
                            else {
                                // Later pages append their goods to the list that page 1 put in
                                // datas.
                                datas.addAll(bean.getDatas().getGoods_list());
                            }
                            adapter.setList(datas);
                            // Only a hasmore value of exactly 1 means more pages; 0 or any other
                            // value ends paging.
                            hasmore = (bean.getDatas().getHasmore() == 1);
                            onfinish(true);
                        }
                        else {
                            onfinish(false);
                        }
                    }
                    
                    @Override
                    public void onErrors(Integer code, String msg) {
                        loading = false;
                        if (swipyRefreshLayout == null)
                        {
                            return;
                        }
                        // A failed page after the first is stepped back, so the next load-more
                        // asks for it again. Example: a failed p=4 leaves mCurrentPage at 3, and
                        // the next load-more requests p=4 again.
                        if (mCurrentPage > 1) {
                            mCurrentPage--;
                        }
                        onfinish(false);
                        hideLoading();
                        toast(code, msg);
                    }
                });
    }
    
    /**
     * success tells whether the request succeeded. While more pages exist the indicator closes
     * with that result; otherwise it closes in the no-more-data state whatever success is. With
     * isRefresh 0 nothing is closed.
     */
    private void onfinish(boolean success) {
        if (hasmore) {
            if (isRefresh == 1) {
                swipyRefreshLayout.finishRefresh(success);
            }
            else if (isRefresh == 2) {
                
                swipyRefreshLayout.finishLoadMore(success);
            }
            
        }
        else {
            if (isRefresh == 1) {
                
                // A refresh whose response reports no further pages closes in the no-more-data
                // state, which keeps load-more from asking for page 2.
                swipyRefreshLayout.finishRefreshWithNoMoreData();
            }
            else if (isRefresh == 2) {
                
                swipyRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }
}
