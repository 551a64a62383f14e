/*
 * Shows a store's goods in a two-column grid, fetched page by page from UrlConfig.getGoodsList in
 * the chosen sort order. Every load goes through getdata, which builds the request from shared
 * fields (page counter, order_key, order_type, isSort, mStore_id). It then calls getGoodsList,
 * which sends the request, parses the JSON with Gson into GuessLikeBeanAll and updates
 * goodsListBeans and the adapter. Loads start from loadData, a top pull (onRefresh), a bottom pull
 * (onLoad), the scroll listener or a sort tab. isLoading, hasMore and a request counter keep these
 * from overlapping or applying stale answers.
 */
package com.selrevan.shop.ui.shophome;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseFragment;
import com.selrevan.shop.listener.EndlessRecyclerOnScrollListener;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.ui.home.GuessLikeAdapter;
import com.selrevan.shop.ui.home.GuessLikeBeanAll;
import com.selrevan.shop.ui.home.SpacesItemDecoration2;
import com.selrevan.shop.ui.product.ProductDetailsActivityNew2;
import com.selrevan.shop.utils.TraceUtils;
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ShopMoreFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_composite)
    TextView tvComposite;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_price_top)
    ImageView ivPriceTop;
    @BindView(R.id.iv_price_down)
    ImageView ivPriceDown;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_news)
    TextView tvNews;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipyRefreshLayout)
    SwipyRefreshLayout swipyRefreshLayout;
    @BindView(R.id.iv_top)
    ImageView iv_top;

    private int mCurrentPage = 1; // 分页页码
    private boolean hasMore = false; // 是否还有更多数据
    /**
     * isLoading is true from the moment a request starts until the newest request answers; the
     * load-more paths check it, so a scroll or pull cannot start a second page while one is
     * pending.
     */
    private boolean isLoading = false;
    /**
     * Counter stamped onto each request, and a response whose stamp no longer matches is ignored.
     * Example: tapping Sales and then Price quickly sends requests 1 and 2; if 1 answers after 2
     * has started, it is dropped, so the list never shows the older sort.
     */
    private int mRequestId = 0;

    private List<GuessLikeBeanAll.DataBean.ListBean> goodsListBeans;
    private GuessLikeAdapter shopMoreAdapter;

    private String order_key = "0";//0=综合排序，1=销量，3=价格，4=新品
    private String order_type = "0";//价格排序的时候有，0=从低到高，1=从高到低
    /**
     * isSort is true only for price sorting, and only then is order_type added to the request.
     */
    private boolean isSort = false;
    private boolean isChecked = false;//价格升序和降序变换标志

    /**
     * Must be called before loadData runs; otherwise the request sends the empty default as
     * store_id.
     */
    public void setStoreId(String store_id) {
        this.mStore_id = store_id;
    }

    private String mStore_id = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopmore;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        swipyRefreshLayout.setOnRefreshListener(this);
        goodsListBeans = new ArrayList<>();
        shopMoreAdapter = new GuessLikeAdapter(goodsListBeans);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(shopMoreAdapter);
        recyclerView.addItemDecoration(new SpacesItemDecoration2());
        recyclerView.setNestedScrollingEnabled(false);
        shopMoreAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes goodsListBeans directly. This works because setList is always
                // given that same list, so adapter positions and list indices match.
                bundle.putString("goods_id", goodsListBeans.get(position).getGoods_id());
                TraceUtils.Submit_Trace2(152, 106, "click", 1, goodsListBeans.get(position).getGoods_id(), 0);
                ShopMoreFragment.this.startActivity(ProductDetailsActivityNew2.class, bundle);
            }
        });

        // Two triggers can ask for the next page: this scroll listener and the bottom pull of
        // SwipyRefreshLayout through onLoad. Both check isLoading and hasMore, so a second trigger
        // while a page is pending does nothing.
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {

            @Override
            public void onLoadMore() {
                if (hasMore && !isLoading) {
                    mCurrentPage = mCurrentPage + 1;
                    getdata();
                }
            }

            @Override
            public void onNoDatas() {
                // Unlike onLoadMore, this path tells the user when nothing more exists.
                if (isLoading) {
                    return;
                }
                if (hasMore) {
                    mCurrentPage = mCurrentPage + 1;
                    getdata();
                } else {
                    toast(getString(R.string.tx_zwgdsj));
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
    protected void loadData() {
        getdata();
    }

    private void getdata() {

        // Builds the request from the current fields, so callers set mCurrentPage, order_key and
        // isSort before calling. curpage carries the page counter, while page is always sent as
        // the fixed string 20.
        ArrayMap<String, String> params = new ArrayMap();
        params.put("store_id", mStore_id);
        params.put("order_key", order_key);
        params.put("page", "20");
        params.put("curpage", String.valueOf(mCurrentPage));
        if (isSort) {
            params.put("order_type", order_type);
        }
        getGoodsList(params);
    }

    private void getGoodsList(ArrayMap params) {
        isLoading = true;
        // Incremented before the call, so this request becomes the newest one and any older
        // request still pending will be ignored.
        final int requestId = ++mRequestId;
        NetWorkRequest.getInstance().get()
                .url(UrlConfig.getGoodsList)
                .addParams(params)
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object data) {
                        // A stale response returns without touching isLoading; the newer request
                        // that is still pending will clear it.
                        if (requestId != mRequestId) {
                            return;
                        }
                        isLoading = false;
                        // The binding sets this field to null on unbind, so a response that
                        // arrives after the view is gone stops here instead of touching released
                        // views.
                        if (swipyRefreshLayout == null) {
                            return;
                        }
                        swipyRefreshLayout.setRefreshing(false);
                        GuessLikeBeanAll guessLikeBeanAll = new Gson().fromJson(data.toString(), GuessLikeBeanAll.class);
                        if (guessLikeBeanAll != null && guessLikeBeanAll.getData() != null
                                && guessLikeBeanAll.getData().getGoods_list() != null && guessLikeBeanAll.getData().getGoods_list().size() > 0) {
                            // Any non-empty page sets hasMore, so paging only stops once a page
                            // comes back with no goods.
                            hasMore = true;
                            if (mCurrentPage == 1) {
                                // Page 1 replaces the list reference with the parsed list and
                                // scrolls to the top, so a new sort or refresh starts at the first
                                // item. Later pages append to that same list.
                                goodsListBeans = guessLikeBeanAll.getData().getGoods_list();
                                if (goodsListBeans.size() == 0) {
                                    shopMoreAdapter.setEmptyView(R.layout.empty_view);
                                }
                                recyclerView.scrollToPosition(0);
                            } else {
                                goodsListBeans.addAll(guessLikeBeanAll.getData().getGoods_list());
                            }
                            shopMoreAdapter.setList(goodsListBeans);
                        } else {
                            hasMore = false;
                            // An empty first page clears the list and shows the empty view. An
                            // empty later page leaves the existing items in place.
                            if (mCurrentPage == 1) {
                                goodsListBeans = new ArrayList<>();
                                shopMoreAdapter.setList(goodsListBeans);
                            }
                            if (mCurrentPage == 1 && goodsListBeans.size() == 0) {
                                shopMoreAdapter.setEmptyView(R.layout.empty_view);
                            }
                        }
                    }

                    @Override
                    public void onErrors(Integer code, String msg) {
                        if (requestId != mRequestId) {
                            return;
                        }
                        isLoading = false;
                        if (swipyRefreshLayout == null) {
                            return;
                        }
                        swipyRefreshLayout.setRefreshing(false);
                        // A failed later page keeps the items already shown. The page counter is
                        // stepped back so the same page is asked for again.
                        if (mCurrentPage > 1) {
                            // Example: page 3 fails, the counter drops to 2, and the next
                            // load-more asks for page 3 again. A failed first page stays at 1.
                            mCurrentPage = mCurrentPage - 1;
                        }
                        if (mCurrentPage == 1 && goodsListBeans.size() == 0) {
                            shopMoreAdapter.setEmptyView(R.layout.empty_view);
                        }
                    }
                });
    }


    @Override
    public void onRefresh(int direction) {
        // A pull from the top restarts at page 1 with the current sort, and on success that page
        // replaces the list.
        mCurrentPage = 1;
        getdata();
    }

    @Override
    public void onLoad(int direction) {
        if (isLoading) {
            return;
        }
        if (hasMore) {
            mCurrentPage = mCurrentPage + 1;
            getdata();
        } else {
            // With nothing more to load, no request will stop the bottom pull indicator, so it is
            // stopped here.
            swipyRefreshLayout.setRefreshing(false);
            toast(getString(R.string.tx_zwgdsj));
        }
    }


    @OnClick({R.id.tv_composite, R.id.tv_sales, R.id.ll_price, R.id.tv_news})
    public void onViewClicked(View view) {
        // Each tab marks itself red after clearTvColor resets all four, stores its order_key and
        // restarts from page 1. Only the price tab sets isSort, so order_type is sent only for
        // price order.
        switch (view.getId()) {
            case R.id.tv_composite:
                clearTvColor();
                tvComposite.setTextColor(getActivity().getResources().getColor(R.color.red));
                order_key = "0";
                isSort = false;
                mCurrentPage = 1;
                getdata();
                break;
            case R.id.tv_sales:

                clearTvColor();
                tvSales.setTextColor(getActivity().getResources().getColor(R.color.red));
                order_key = "1";
                isSort = false;
                mCurrentPage = 1;
                getdata();

                break;
            case R.id.ll_price:
                clearTvColor();
                tvPrice.setTextColor(getActivity().getResources().getColor(R.color.red));
                order_key = "3";
                isSort = true;
                mCurrentPage = 1;
                // Each price tap flips the direction. The first tap makes isChecked true and
                // order_type 1, with the down arrow red; the next tap makes it 0, with the up
                // arrow red. Switching to another tab and back keeps flipping from the last state.
                isChecked = !isChecked;
                order_type = isChecked == true ? "1" : "0";
                if (order_type.equals("0")) {
                    ivPriceTop.setColorFilter(Color.RED);
                    ivPriceDown.setColorFilter(Color.BLACK);
                } else {
                    ivPriceTop.setColorFilter(Color.BLACK);
                    ivPriceDown.setColorFilter(Color.RED);
                }
                getdata();
                break;
            case R.id.tv_news:
                clearTvColor();
                tvNews.setTextColor(getActivity().getResources().getColor(R.color.red));
                order_key = "4";
                isSort = false;
                mCurrentPage = 1;
                getdata();
                break;
        }
    }

    private void clearTvColor() {
        // Only the text colors are reset here, so the price arrows keep their last tint when
        // another tab is chosen.
        tvComposite.setTextColor(getActivity().getResources().getColor(R.color.black));
        tvSales.setTextColor(getActivity().getResources().getColor(R.color.black));
        tvPrice.setTextColor(getActivity().getResources().getColor(R.color.black));
        tvNews.setTextColor(getActivity().getResources().getColor(R.color.black));
    }
}
