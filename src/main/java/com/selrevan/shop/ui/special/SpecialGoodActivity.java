/*
 * Shows a promotional goods page made of an optional banner, a row of category tabs and a paged
 * two-column grid of goods. The tab row appears twice: a copy inside the scrolled content and a
 * pinned copy at the top that is shown once the inner one scrolls under the status bar. The
 * presenter registers itself through setPresenter in initViews, and loadData needs it set before
 * it issues the banner, category and first-page requests. Each response returns through one of the
 * View callbacks, which parse the JSON text with fastjson and update the views. The refresh
 * listener, the scroll listener and the tab listeners all share the paging state in cg_id,
 * mCurpage, hasmore and isLoadingMore, and getSpecialGoodList builds each request from the current
 * values.
 */
package com.selrevan.shop.ui.special;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.datas.Injection;
import com.selrevan.shop.ui.home.SpacesItemDecoration2;
import com.selrevan.shop.ui.product.ProductDetailsActivityNew2;
import com.selrevan.shop.ui.shophome.ShopHomeActivity;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.SystemUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class SpecialGoodActivity extends BaseActivity implements SpecialGoodContract.View, NestedScrollView.OnScrollChangeListener {

    @BindView(R.id.father_adv_ll)
    LinearLayout fatherAdvLl;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout swipyRefreshLayout;
    @BindView(R.id.topPanel)
    View topPanel;
    @BindView(R.id.middlePanel)
    View middlePanel;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    private SpecialGoodContract.Presenter presenter;
    private Banner banner;
    /**
     * Both rows hold the same tabs in the same order, and each row's listener mirrors its
     * selection onto the other. This keeps the pinned top row and the in-content middle row in
     * step.
     */
    private TabLayout topState_tab, middleState_tab;
    private List<SpecialBannerBean.DataBean> bannersList = new ArrayList<>();
    private SpecialBannerAdapter bannerAdapter;
    private List<SpeciclGoodsTypeBean.DataBean> gcsList = new ArrayList<>();
    private SpecialGoodAdapter goodAdapter;
    private List<SpecialGoodBean.DataBean.ListBean> goodList;
    /**
     * Status-bar height in pixels. onScrollChange compares the middle tab row's on-screen top
     * against it to decide when the pinned row is shown.
     */
    private int topHeight;
    /**
     * Category id sent with every list request. "0" belongs to the fixed first tab, and only that
     * value adds sales-descending ordering to the request.
     */
    private String cg_id = "0";
    /**
     * Page number starting at 1. It is reset to 1 on refresh and on a tab change, raised before a
     * load-more request, and lowered again if that request fails.
     */
    private int mCurpage = 1;
    private boolean hasmore = false;//是否有下一页
    /**
     * Set while a load-more request is pending, so the refresh footer and the scroll listener
     * cannot both raise mCurpage for the same page. Both list callbacks clear it.
     */
    private boolean isLoadingMore = false;
    private int screenWidth;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_content)
    TextView tv_content;

    /**
     * 重写父类方法，进行各个视图的初始化
     *
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTransparent();
        // The constructor calls setPresenter on this activity, which is how the presenter field
        // gets filled; the new object is not kept anywhere else.
        new SpecialGoodPresenter(Injection.provideTasksRepository(), this);
        // Both panels hold a tab row under the same id, so each lookup is scoped to its own panel.
        topState_tab = topPanel.findViewById(R.id.state_tab);
        middleState_tab = middlePanel.findViewById(R.id.state_tab);
        scrollView.setOnScrollChangeListener(this);
        // The fixed first tab sits at position 0 and maps to cg_id "0". Category tabs fetched
        // later are appended after it, so tab position p maps to gcsList index p - 1.
        topState_tab.addTab(topState_tab.newTab().setText(R.string.highest_sales));
        middleState_tab.addTab(middleState_tab.newTab().setText(R.string.highest_sales));
        topHeight = CommonUtil.getStatusBarHeight(this);
        goodList = new ArrayList<>();
        goodAdapter = new SpecialGoodAdapter(goodList);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(goodAdapter);
        recyclerView.addItemDecoration(new SpacesItemDecoration2());
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        goodAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //1.创建bundle对象，封装数据
                Bundle bundle = new Bundle();
                // The clicked grid position is used as an index into goodList to get the goods id
                // passed to the details screen.
                bundle.putString("goods_id", goodList.get(position).getGoods_id());
                //2.跳转到商品详情页面
                startActivity(ProductDetailsActivityNew2.class, bundle);
            }
        });

    }


    /**
     * 加载数据的方法。获取屏幕宽度，初始化横幅图片，根据presenter获取轮播图、商品标题类型和商品列表，设置下拉刷新和上拉加载的监听器。
     */
    @Override
    protected void loadData() {
        // Read before initBanner, which sizes the banner to the full screen width. addempty also
        // uses it for the spacer width.
        screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        initBanner();
        presenter.getGoodsBanner("1");
        presenter.getTitilType();
        getSpecialGoodList();
        swipyRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A request goes out only when the last non-empty page reported more data.
                // Otherwise the footer is closed with no-more-data and a toast is shown.
                if (hasmore) {
                    if (!isLoadingMore) {
                        isLoadingMore = true;
                        mCurpage++;
                        getSpecialGoodList();
                    }
                } else {
                    toast(getString(R.string.tx_zwgdsj));
                    swipyRefreshLayout.finishRefreshWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads page 1 of the current category. The success callback then replaces the
                // whole list instead of appending.
                mCurpage = 1;
                getSpecialGoodList();
            }
        });
    }


    /**
     * 初始化方法，用于初始化banner广告轮播控件，并设置相关参数和监听器
     */
    protected void initBanner() {
        // The banner is inflated from its own layout and is not attached here.
        // getGoodsBannerSuccess adds it to fatherAdvLl only when at least one banner arrives.
        banner = LayoutInflater.from(this).inflate(R.layout.item_banner, null).findViewById(R.id.item_banner);
        banner.setBackgroundResource(R.color.transparent);
        // The adapter starts on the empty list; updateData gives it the real banners later.
        bannerAdapter = new SpecialBannerAdapter(bannersList);
        banner.addBannerLifecycleObserver(this);//添加生命周期观察者
        banner.setAdapter(bannerAdapter);
        banner.setIndicator(new CircleIndicator(this));
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        // Full screen width and 150dp of height converted to pixels.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(screenWidth, SystemUtil.dp2px(this, 150));
        banner.setLayoutParams(lp);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // A banner with no type_content ignores clicks. Type "1" opens product details
                // with the content as goods_id, and any other type opens the shop home with it as
                // store_id.
                if (TextUtils.isEmpty(bannersList.get(position).getType_content())) {
                    return;
                }
                Bundle bundle = new Bundle();
                if (bannersList.get(position).getType().equals("1")) {
                    bundle.putString("goods_id", bannersList.get(position).getType_content());
                    startActivity(ProductDetailsActivityNew2.class, bundle);
                } else {
                    bundle.putString("store_id", bannersList.get(position).getType_content());
                    startActivity(ShopHomeActivity.class, bundle);
                }
            }
        });
    }


    /**
     * 添加空白视图的方法
     */
    private void addempty() {
        // Adds a 12dp-tall blank view under the banner as a gap.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth, SystemUtil.dp2px(this, 12));
        View shadow = new View(this);
        shadow.setLayoutParams(lp);
        fatherAdvLl.addView(shadow);
    }


    /**
     * 获取特殊商品列表
     */
    private void getSpecialGoodList() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("cg_id", cg_id);
        params.put("curpage", String.valueOf(mCurpage));
        // Only the first tab asks for sales-descending order. For example, cg_id "0" on page 2
        // sends cg_id=0, curpage=2, order_by=sales, sort=desc; any other category sends just cg_id
        // and curpage.
        if (cg_id.equals("0")) {
            params.put("order_by", "sales");
            params.put("sort", "desc");
        }
        presenter.getSpecialGoodsList(params);

    }


    @Override
    public void onStop() {
        super.onStop();
        // Stops the loop that banner.start() began in initBanner.
        banner.stop();
    }

    //关闭banner的所有资源释放，防止内存泄漏。
    @Override
    public void onDestroy() {
        super.onDestroy();
        banner.destroy();
    }


    /**
     * 当成功获取商品Banner时调用该方法
     *
     * @param data 商品Banner数据
     */
    @Override
    public void getGoodsBannerSuccess(String data) {
        // Unbinding sets the bound fields to null. A null here means the views are gone, so the
        // response is dropped.
        if (swipyRefreshLayout == null) return;
        SpecialBannerBean goodsBanners = JSON.parseObject(data, SpecialBannerBean.class);
        if (goodsBanners.getData() != null && goodsBanners.getData().size() > 0) {
            // Replaces the field so that the click handler indexes the same list the banner now
            // shows.
            bannersList = goodsBanners.getData();
            bannerAdapter.updateData(bannersList);
            fatherAdvLl.addView(banner);
            addempty();

        }
    }

    @Override
    public void getGoodsBannerFail(Integer code, String msg) {

    }


    /**
     * 获取商品标题类型
     *
     * @param data 商品标题类型数据
     */
    @Override
    public void getTitilTypeSuccess(String data) {
        if (swipyRefreshLayout == null) return;
        SpeciclGoodsTypeBean msgTypeBean = JSON.parseObject(data, SpeciclGoodsTypeBean.class);
        // Adds one tab per category to each row. If no categories arrive, only the fixed first tab
        // remains and no listeners are attached.
        if (msgTypeBean.getData() != null && msgTypeBean.getData().size() > 0) {
            gcsList = msgTypeBean.getData();
            for (int i = 0; i < gcsList.size(); i++) {
                topState_tab.addTab(topState_tab.newTab().setText(gcsList.get(i).getGc_name()));
                middleState_tab.addTab(middleState_tab.newTab().setText(gcsList.get(i).getGc_name()));
            }
            middleState_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Mirrors the choice onto the top row. Selecting a tab that is already
                    // selected goes to onTabReselected, which does nothing, so the mirroring stops
                    // after one round.
                    topState_tab.selectTab(topState_tab.getTabAt(tab.getPosition()));
                    if (tab.getPosition() == 0) cg_id = "0";
                    else cg_id = gcsList.get(tab.getPosition() - 1).getGc_id();
                    mCurpage = 1;
                    // Scrolls back to the top so the new page-1 results are seen from their start.
                    scrollView.scrollTo(0, 0);
                    getSpecialGoodList();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            topState_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // This listener only mirrors the selection and sets cg_id. The list request
                    // comes from the middle row's listener once the mirrored selection reaches it.
                    middleState_tab.selectTab(middleState_tab.getTabAt(tab.getPosition()));
                    if (tab.getPosition() == 0) cg_id = "0";
                    else cg_id = gcsList.get(tab.getPosition() - 1).getGc_id();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }

    @Override
    public void getTitilTypeFail(Integer code, String msg) {

    }


    /**
     * 获取特殊商品列表成功回调
     *
     * @param data 特殊商品列表数据
     */
    @Override
    public void getSpecialGoodsListSuccess(String data) {
        // Cleared before the null check, so even a dropped response does not leave load-more
        // blocked.
        isLoadingMore = false;
        if (swipyRefreshLayout == null) return;
        // Both are finished because this one callback serves both refresh and load-more requests.
        swipyRefreshLayout.finishRefresh();
        swipyRefreshLayout.finishLoadMore();
        SpecialGoodBean specialGoodBean = JSON.parseObject(data, SpecialGoodBean.class);
        if (specialGoodBean.getData() != null && specialGoodBean.getData().getList().size() > 0) {
            // hasmore is taken from a non-empty page. An empty page means there is no next page.
            hasmore = specialGoodBean.getData().getPage_info().isHasmore();
            // Page 1 replaces the list and later pages append to it. For example, 10 goods on page
            // 2 after 20 on page 1 gives 30.
            if (mCurpage == 1) goodList = specialGoodBean.getData().getList();
            else goodList.addAll(specialGoodBean.getData().getList());
            tv_content.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            goodAdapter.setList(goodList);
        } else {
            // An empty page ends paging. Only an empty first page swaps the grid for the
            // empty-text view; on later pages the goods already shown stay.
            hasmore = false;
            if (mCurpage == 1) {
                tv_content.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getSpecialGoodsListFail(Integer code, String msg) {
        isLoadingMore = false;
        if (swipyRefreshLayout == null) return;
        swipyRefreshLayout.finishRefresh(false);
        swipyRefreshLayout.finishLoadMore(false);
        // Takes back the increment made for a failed load-more, so the next attempt asks for the
        // same page again. A failed refresh leaves mCurpage at 1.
        if (mCurpage > 1) mCurpage--;
    }


    @Override
    public void setPresenter(SpecialGoodContract.Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int[] location = new int[2];
        middleState_tab.getLocationOnScreen(location);
        // Screen y of the middle tab row's top edge.
        int y = location[1];
        //内容总高度
        int height = scrollView.getChildAt(0).getHeight();
        //如果滑动到底部
        if (scrollY + scrollView.getHeight() == height) {
            if (hasmore) {
                if (!isLoadingMore) {
                    isLoadingMore = true;
                    mCurpage++;
                    getSpecialGoodList();
                }
            } else {
                toast(getString(R.string.tx_zwgdsj));
                swipyRefreshLayout.finishRefreshWithNoMoreData();
            }

        }
        // Once the middle row reaches or passes the bottom of the status bar, the pinned copy is
        // shown and the status bar turns white. It is hidden again once the middle row is back
        // below. The visibility checks make each change happen once per crossing.
        if (y <= topHeight && (topPanel.getVisibility() == View.GONE || topPanel.getVisibility() == View.INVISIBLE)) {
            topPanel.setVisibility(View.VISIBLE);
            setStatusBarColor(Color.WHITE);
        }
        if (y > topHeight && topPanel.getVisibility() == View.VISIBLE) {
            topPanel.setVisibility(View.GONE);
        }

    }

    /**
     * 返回当前活动布局的ID。
     *
     * @return 当前活动布局的ID。
     */
    @Override
    protected int getActivityLayoutId() {

        // This layout must contain every id that the binding class looks up, or binding fails.
        return R.layout.activity_special_good;
    }

}
