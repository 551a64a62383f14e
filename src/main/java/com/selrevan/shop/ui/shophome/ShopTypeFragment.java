/*
 * Shows one store's goods grouped by the categories bound to that store. loadData asks the
 * presenter for the category list, getStoreBindClassSuccess turns it into tabs, and selecting a
 * tab sets type and reloads page 1 of that category into a two-column grid. Paging state lives in
 * mCurrentPage and hasMore, which pull-to-refresh, pull-up loading and the endless scroll listener
 * all share; each of them requests goods through getBindClassGoods. Results come back through the
 * contract callbacks, which replace or extend goodsListBeanList. setStoreId has to be called
 * before loadData, since both requests send mStore_id.
 */
package com.selrevan.shop.ui.shophome;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseFragment;
import com.selrevan.shop.listener.EndlessRecyclerOnScrollListener;
import com.selrevan.shop.network.datas.Injection;
import com.selrevan.shop.ui.home.GuessLikeAdapter;
import com.selrevan.shop.ui.home.GuessLikeBeanAll;
import com.selrevan.shop.ui.home.SpacesItemDecoration2;
import com.selrevan.shop.ui.product.ProductDetailsActivityNew2;
import com.selrevan.shop.utils.TraceUtils;
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ShopTypeFragment extends BaseFragment implements ShopTypeContract.View, SwipyRefreshLayout.OnRefreshListener {
    @BindView(R.id.type_tabLayout)
    TabLayout typeTabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipyRefreshLayout)
    SwipyRefreshLayout swipyRefreshLayout;
    @BindView(R.id.iv_top)
    ImageView iv_top;
    private List<GuessLikeBeanAll.DataBean.ListBean> goodsListBeanList;

    private GuessLikeAdapter shopItemAdapter;
    /**
     * The page number sent as curpage starts at 1. It is raised before each next-page request and
     * lowered again if that request fails.
     */
    private int mCurrentPage = 1;//默认第一页数据
    private ShopTypeContract.Presenter presenter;
    private List<ShopBindClassBean.DatasBean> shopBindClasslist;
    /**
     * Set true after any non-empty page and by setRefresh. It becomes false only when a page comes
     * back empty, and that stops further page requests.
     */
    private boolean hasMore = false;
    private String mStore_id = "";//店铺id
    /**
     * Holds the gc_id of the selected category tab and stays empty until the category list
     * arrives.
     */
    private String type = "";//类型id

    public void setStoreId(String store_id) {
        mStore_id = store_id;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shoptype;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The presenter's constructor calls setPresenter on this fragment, so the presenter field
        // gets filled here without an assignment. This has to run before loadData uses presenter.
        new ShopTypePresenter(Injection.provideTasksRepository(), this);
        swipyRefreshLayout.setOnRefreshListener(this);

        shopBindClasslist = new ArrayList<>();
        goodsListBeanList = new ArrayList<>();
        shopItemAdapter = new GuessLikeAdapter(goodsListBeanList);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(shopItemAdapter);
        recyclerView.addItemDecoration(new SpacesItemDecoration2());
        shopItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes goodsListBeanList, which getBindClassGoodsSuccess keeps in step
                // with the adapter through setList.
                bundle.putString("goods_id", goodsListBeanList.get(position).getGoods_id());
                TraceUtils.Submit_Trace2(152, 106, "click", 1, goodsListBeanList.get(position).getGoods_id(), 0);
                startActivity(ProductDetailsActivityNew2.class, bundle);
            }
        });

        typeTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.isSelected()) {
                    // Tab positions match indexes in shopBindClasslist because the tabs are added
                    // in list order.
                    type = shopBindClasslist.get(tab.getPosition()).getGc_id();
                    setRefresh();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Example: with page 2 shown, reaching the end requests curpage 3. Nothing is
                // requested once an empty page has set hasMore to false.
                if (hasMore) {
                    mCurrentPage++;
                    getBindClassGoods();
                }
            }

            @Override
            public void onNoDatas() {
                if (!hasMore) {
                    toast(getString(R.string.tx_zwgdsj));
                } else {
                    mCurrentPage++;
                    getBindClassGoods();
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

    /**
     * Restarts paging for the current type at page 1 with hasMore true, so the next result
     * replaces the list instead of appending to it.
     */
    private void setRefresh() {
        mCurrentPage = 1;
        hasMore = true;
        getBindClassGoods();
    }

    private void getBindClassGoods() {
        // Builds the query from the shared fields, so callers only change mCurrentPage or type
        // before calling it.
        ArrayMap arrayMap = new ArrayMap();
        arrayMap.put("store_id", mStore_id);
        arrayMap.put("gc_id", type);
        arrayMap.put("curpage", String.valueOf(mCurrentPage));
        arrayMap.put("page", "20");
        presenter.getBindClassGoods(arrayMap);
    }

    @Override
    protected void loadData() {
        presenter.getStoreBindClass(mStore_id);
    }

    @Override
    public void onRefresh(int direction) {
        setRefresh();
    }

    @Override
    public void onLoad(int direction) {
        // Pull-up follows the same paging rule as the scroll listener. When there are no more
        // pages it stops the spinner itself, because no request will clear it.
        if (hasMore) {
            mCurrentPage++;
            getBindClassGoods();
        } else {
            swipyRefreshLayout.setRefreshing(false);
            toast(getString(R.string.tx_zwgdsj));
        }
    }

    @Override
    public void getStoreBindClassSuccess(String json) {
        // The binding nulls the view fields on unbind, so a response that arrives after the view
        // is gone is dropped.
        if (typeTabLayout == null) {
            return;
        }

        ShopBindClassBean shopBindClassBean = JSON.parseObject(json, ShopBindClassBean.class);
        if (shopBindClassBean != null) {
            // The list is assigned before any tab is added. Adding the first tab to an empty
            // TabLayout selects it and fires onTabSelected, which reads this list to set type and
            // load page 1.
            shopBindClasslist = shopBindClassBean.getDatas();
            if (typeTabLayout.getTabCount() > 0) {
                typeTabLayout.removeAllTabs();
            }
            for (int i = 0; i < shopBindClasslist.size(); i++) {
                typeTabLayout.addTab(typeTabLayout.newTab().setText(shopBindClasslist.get(i).getGc_name().trim()));
            }
            if (shopBindClasslist.size() > 0) {
                // Keeps type pointing at the first category even though the tab selection also
                // sets it.
                type = shopBindClasslist.get(0).getGc_id();
            }
        }
    }

    @Override
    public void getStoreBindClassFail(Integer code, String msg) {

    }

    @Override
    public void getBindClassGoodsSuccess(String json) {
        // Uses the same unbound-view guard as getStoreBindClassSuccess.
        if (swipyRefreshLayout == null) {
            return;
        }

        swipyRefreshLayout.setRefreshing(false);
        GuessLikeBeanAll bindClassGoodsBean = new Gson().fromJson(json, GuessLikeBeanAll.class);
        if (bindClassGoodsBean != null && bindClassGoodsBean.getData() != null && bindClassGoodsBean.getData().getGoods_list() != null &&
                bindClassGoodsBean.getData().getGoods_list().size() > 0) {
            // Any non-empty page counts as having more, so paging ends only when a later request
            // returns no goods.
            hasMore = true;
            if (mCurrentPage == 1) {//第一次加载数据
                // Page 1 replaces the list object with the parsed one, and later pages append to
                // it, so setList always shows the accumulated goods.
                goodsListBeanList = bindClassGoodsBean.getData().getGoods_list();
                if (goodsListBeanList.size() == 0) {
                    shopItemAdapter.setEmptyView(R.layout.empty_view);
                }
            } else {
                goodsListBeanList.addAll(bindClassGoodsBean.getData().getGoods_list());
            }
            shopItemAdapter.setList(goodsListBeanList);
        } else {
            hasMore = false;
            // An empty first page clears the list and shows the empty view, so a failed later page
            // keeps the goods already loaded.
            if (mCurrentPage == 1) {
                goodsListBeanList = new ArrayList<>();
                shopItemAdapter.setList(goodsListBeanList);
                shopItemAdapter.setEmptyView(R.layout.empty_view);
            }
        }
    }

    @Override
    public void getBindClassGoodsFail(Integer code, String msg) {
        if (swipyRefreshLayout == null) {
            return;
        }

        swipyRefreshLayout.setRefreshing(false);
        // Undoes the increment made before the request, so the next load retries the same page.
        // For example, a failed page 3 leaves mCurrentPage at 2, and the next load asks for 3
        // again.
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }
        // The empty view appears only when a first-page load failed with nothing already listed.
        if (mCurrentPage == 1 && goodsListBeanList.size() == 0) {
            shopItemAdapter.setEmptyView(R.layout.empty_view);
        }
    }

    @Override
    public void setPresenter(ShopTypeContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
