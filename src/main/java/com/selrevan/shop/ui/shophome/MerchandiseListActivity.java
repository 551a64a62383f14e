/*
 * Lists a store's goods in a two-column grid, filtered by the category, sort order and optional
 * keyword passed in the starting intent. loadData and onNewIntent fetch page 1, and pull-down
 * refresh also restarts at page 1. Scrolling to the end or pulling up fetches the next page when
 * hasmore allows. getMerchandiseListInStore sends a request built from the fields, and its
 * callback replaces or extends datas, hands it to the adapter and updates hasmore. The search box
 * opens the search screen with the same filters.
 */
package com.selrevan.shop.ui.shophome;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.listener.EndlessRecyclerOnScrollListener;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.pop.ShowMorePopWin;
import com.selrevan.shop.ui.home.GuessLikeAdapter;
import com.selrevan.shop.ui.home.GuessLikeBeanAll;
import com.selrevan.shop.ui.home.SpacesItemDecoration2;
import com.selrevan.shop.ui.product.ProductDetailsActivityNew2;
import com.selrevan.shop.ui.search.SearchsActivity;
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

//店内商品列表
public class MerchandiseListActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipyRefreshLayout)
    SwipyRefreshLayout swipyRefreshLayout;
    @BindView(R.id.iv_share_c)
    ImageView iv_share_c;
    @BindView(R.id.iv_top)
    ImageView iv_top;


    private GuessLikeAdapter adapter;
    /**
     * The list last handed to the adapter. Item clicks read the goods id from it by position, so
     * it must stay in step with what the grid shows.
     */
    private List<GuessLikeBeanAll.DataBean.ListBean> datas;
    private String orderKey = "";
    private String orderType = "";
    private String sId = "";
    private String storeId = "";
    private String inkeyword;
    /**
     * Page number sent as curpage. It is advanced before each next-page request and moved back on
     * failure.
     */
    private int mCurrentPage = 1;
    /**
     * True when the last response held at least one item, so the end is only known after one empty
     * page comes back.
     */
    private boolean hasmore;
    private ShowMorePopWin showMorePopWin;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_merchandise_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        swipyRefreshLayout.setOnRefreshListener(this);
        // Extras are read under camelCase keys, while the search screen is sent snake_case keys.
        // Any missing extra leaves its field null.
        orderKey = getIntent().getStringExtra("orderKey");
        orderType = getIntent().getStringExtra("orderType");
        sId = getIntent().getStringExtra("sId");
        storeId = getIntent().getStringExtra("storeId");
        inkeyword = getIntent().getStringExtra("keyword");
        datas = new ArrayList<>();
        adapter = new GuessLikeAdapter(datas);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpacesItemDecoration2());
        adapter.setEmptyView(R.layout.empty_view);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", datas.get(position).getGoods_id());
                startActivity(ProductDetailsActivityNew2.class, bundle);
            }
        });
        showMorePopWin = new ShowMorePopWin(this);
        iv_share_c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMorePopWin.showPopMessage(iv_share_c);
            }
        });

        findViewById(R.id.ll_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Passes the current store, category and sort values on under the request's
                // parameter names.
                bundle.putString("store_id", storeId);
                bundle.putString("stc_id", sId);
                bundle.putString("order_key", orderKey);
                bundle.putString("order_type", orderType);
                bundle.putString("title", getString(R.string.search_aw));
                startActivity(SearchsActivity.class, bundle);
            }
        });
        //监听是否滑动到底部
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                //加载更多
                if (hasmore) {
                    // This only advances when hasmore is set, so after an empty page, scrolling to
                    // the end sends no more requests.
                    mCurrentPage++;
                    getMerchandiseListInStore();
                }
            }

            @Override
            public void onNoDatas() {
                // When there is nothing more, a toast says so instead of requesting. Otherwise
                // this loads the next page the same way as onLoadMore.
                if (!hasmore) {
                    toast(MerchandiseListActivity.this.getString(R.string.tx_zwgdsj));
                } else {
                    mCurrentPage++;
                    getMerchandiseListInStore();
                }
            }
        });
        iv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.scrollToPosition(0);
            }
        });

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-reads all filters from the new intent and restarts from page 1, so the first response
        // replaces the old list rather than appending to it.
        orderKey = intent.getStringExtra("orderKey");
        orderType = intent.getStringExtra("orderType");
        sId = intent.getStringExtra("sId");
        storeId = intent.getStringExtra("storeId");
        inkeyword = intent.getStringExtra("keyword");
        mCurrentPage = 1;
        showLoading();
        getMerchandiseListInStore();
    }

    @Override
    protected void loadData() {
        showLoading();
        getMerchandiseListInStore();
    }

    private void getMerchandiseListInStore() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("order_key", orderKey);
        params.put("order_type", orderType);
        params.put("stc_id", sId);
        params.put("store_id", storeId);
        // The keyword is sent only when non-empty, so a plain store listing carries no inkeyword
        // parameter.
        if (!TextUtils.isEmpty(inkeyword))
            params.put("inkeyword", inkeyword);
        params.put("curpage", String.valueOf(mCurrentPage));
        NetWorkRequest.getInstance()
                .get()
                .url(UrlConfig.getMerchandiseListInStore)
                .addParams(params)
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object data) {
                        // The bound views are nulled once bindings are cleared, so a response
                        // arriving after the screen is gone is dropped here.
                        if (null == swipyRefreshLayout) {
                            return;
                        }
                        hideLoading();
                        swipyRefreshLayout.setRefreshing(false);
                        // The response arrives as an Object and is parsed from its string form
                        // into GuessLikeBeanAll.
                        GuessLikeBeanAll resultBean = new Gson().fromJson(String.valueOf(data), GuessLikeBeanAll.class);
                        if (null != resultBean) {
                            // Page 1 replaces the list, falling back to an empty list when data or
                            // goods_list is missing. Later pages append to it, so 10 items on page
                            // 1 and 10 on page 2 give 20 rows.
                            if (mCurrentPage == 1) {
                                datas = resultBean.getData() != null && resultBean.getData().getGoods_list() != null
                                        ? resultBean.getData().getGoods_list()
                                        : new ArrayList<GuessLikeBeanAll.DataBean.ListBean>();
                                if (datas.size() == 0) {
                                    adapter.setEmptyView(R.layout.empty_view);
                                }
                            } else {
                                datas.addAll(resultBean.getData().getGoods_list());
                            }
                            adapter.setList(datas);
                            // hasmore follows whether this page had items. For example, page 3
                            // with 10 items sets it true and the next load asks for page 4, and an
                            // empty page 4 sets it false.
                            if (resultBean.getData() != null && resultBean.getData().getGoods_list() != null && resultBean.getData().getGoods_list().size() > 0) {
                                hasmore = true;
                            } else {
                                hasmore = false;
                            }
                        }
                    }

                    @Override
                    public void onErrors(Integer code, String msg) {
                        // Undoes the page increment of a failed next-page request, so the next
                        // attempt asks for the same page again. Page 1 is never lowered.
                        if (mCurrentPage > 1) {
                            mCurrentPage--;
                        }
                        if (null == swipyRefreshLayout) {
                            return;
                        }
                        swipyRefreshLayout.setRefreshing(false);
                        hideLoading();
                        toast(code, msg);
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh(int direction) {
        // Pull-down refresh restarts at page 1 without the loading dialog, and the response then
        // replaces the list.
        mCurrentPage = 1;
        getMerchandiseListInStore();
    }

    @Override
    public void onLoad(int direction) {
        // Pull-up loads the next page only while hasmore is set. Otherwise the spinner is stopped
        // here, since no request will stop it.
        if (hasmore) {
            mCurrentPage++;
            getMerchandiseListInStore();
        } else {
            swipyRefreshLayout.setRefreshing(false);
            toast(MerchandiseListActivity.this.getString(R.string.tx_zwgdsj));
        }
    }
}
