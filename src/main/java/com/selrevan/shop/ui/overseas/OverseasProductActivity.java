/*
 * Runs a timed overseas product promotion screen. It loads the promotion's title, theme colours,
 * countdown, banners and category tabs, a paged two-column product grid, and a product status
 * check that leads to the details page. initViews binds the presenter and views, loadData sends
 * the first requests and builds the banner, and the presenter's success and fail callbacks fill
 * the UI. The shared fields mCurpage, gc_id, keyword and opt_id decide what getSearchProduct asks
 * for. The scroll listener both pages the grid and shows a pinned copy of the category tabs.
 */
package com.selrevan.shop.ui.overseas;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.network.datas.Injection;
import com.selrevan.shop.pop.ShowMorePopWin;
import com.selrevan.shop.ui.home.SpacesItemDecoration2;
import com.selrevan.shop.ui.product.ProductDetailsActivityNew2;
import com.selrevan.shop.ui.search.SearchsActivity;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.ImageLoad;
import com.selrevan.shop.utils.SystemUtil;
import com.selrevan.shop.utils.TraceUtils;
import com.selrevan.shop.view.PeterTimeCountRefresh3;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the contract's view for presenter callbacks and as the scroll listener of its own
 * NestedScrollView. The annotated fields are filled by ButterKnife from the layout.
 */
public class OverseasProductActivity extends BaseActivity implements OverseasProductContract.View, NestedScrollView.OnScrollChangeListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.middlePanel)
    View middlePanel;
    @BindView(R.id.topPanel)
    View topPanel;
    /**
     * Despite its name this is a SmartRefreshLayout. Every presenter callback returns early while
     * this field is null.
     */
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout swipyRefreshLayout;
    @BindView(R.id.et_search)
    TextView et_search;
    @BindView(R.id.iv_more_c)
    ImageView iv_more_c;
    @BindView(R.id.iv_top)
    ImageView iv_top;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.tv_sf)
    ImageView tv_sf;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_hour)
    TextView tv_hour;
    @BindView(R.id.tv_minute)
    TextView tv_minute;
    @BindView(R.id.tv_second)
    TextView tv_second;
    @BindView(R.id.tv_hour_1)
    TextView tv_hour_1;
    @BindView(R.id.tv_minute_1)
    TextView tv_minute_1;
    @BindView(R.id.tv_top)
    ImageView tv_top;
    @BindView(R.id.tv_overseas)
    TextView tv_overseas;
    /**
     * Starts empty. The banner and a 12dp spacer are added to it only when the promotion info has
     * at least one banner.
     */
    @BindView(R.id.father_adv_ll)
    LinearLayout fatherAdvLl;

    private int screenWidth;
    private Banner banner;
    private OverseasProductContract.Presenter presenter;
    /**
     * Replaced by the list from the promotion response. The banner click listener indexes this
     * field by the clicked position.
     */
    private List<OverseasProductBean.DatasBean.OptInfoBean.OptBannersBean> bannersList = new ArrayList<>();
    private List<OverseasProductBean.DatasBean.OptInfoBean.OptGcsBean> gcsList = new ArrayList<>();
    private OverseasProductBannerAdapter bannerAdapter;
    private ShowMorePopWin showMorePopWin;
    private ShowCloseWinPop showCloseWinPop;
    private OverseasLikeAdapter overseasLikeAdapter;
    /**
     * On page 1 the field is swapped for the list in the response, and later pages are appended to
     * it. The item click listener reads this field, so it always indexes the current list.
     */
    private List<OverseasGoodBean.DatasBean.GoodsListBean> goodsList;
    /**
     * One-based page number sent as "curpage". Refresh, a tab change and a search event reset it
     * to 1; reaching the bottom of the scroll view increments it.
     */
    private int mCurpage = 1;
    /**
     * Category sent with every product request. It stays "0" until a tab is selected or a search
     * event supplies one.
     */
    private String gc_id = "0";
    private String goods_commonid;
    private String goods_id;
    /**
     * Passed to the details screen. It is set only for items whose sales volume is "0" and is
     * empty otherwise.
     */
    private String overseas_click = "";
    private String keyword;
    private String opt_id;
    private String share_title_content;
    /**
     * Copied from the last successful product response; it decides whether reaching the bottom
     * loads another page or shows a toast.
     */
    private boolean hasMore = false;
    /**
     * Prevents a second page request while one is pending. It is cleared on both success and
     * failure of the product request.
     */
    private boolean loadingMore = false;
    /**
     * Two tab bars with the same id sit in different panels. One scrolls with the content and the
     * other is pinned at the top; the two are kept on the same position.
     */
    private TabLayout middleState_tab;
    private TabLayout topState_tab;
    /**
     * Screen Y below which the scrolling tab bar counts as hidden under the header. It is computed
     * in onWindowFocusChanged.
     */
    private int topHeight;
    private PeterTimeCountRefresh3 timer;
    /**
     * Null until the promotion info arrives. The banner click reads the promotion id from it.
     */
    private OverseasProductBean productBean;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTransparent();
        // The new presenter is not kept here. The presenter field is assigned only in
        // setPresenter, and every request goes through that field.
        new OverseasProductPresenter(Injection.provideTasksRepository(), this);

        //透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewGroup contentView = (ViewGroup) getWindow().getDecorView();
        View statusBarView = new View(getWindow().getContext());
        int statusBarHeight = getStatusBarHeight(getWindow().getContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        lp.gravity = Gravity.TOP;
        statusBarView.setLayoutParams(lp);
        statusBarView.setBackgroundColor(getResources().getColor(R.color.transparent));
        contentView.addView(statusBarView);

        // Subscribes to EventTabBean search events. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);

        opt_id = getIntent().getStringExtra("opt_id");

        showMorePopWin = new ShowMorePopWin(this);
        showCloseWinPop = new ShowCloseWinPop(this);
        scrollView.setOnScrollChangeListener(this);

        // Both panels contain a TabLayout with the id state_tab. Looking each one up from its own
        // panel keeps the two apart.
        topState_tab = (TabLayout) topPanel.findViewById(R.id.state_tab);
        middleState_tab = (TabLayout) middlePanel.findViewById(R.id.state_tab);

        goodsList = new ArrayList<OverseasGoodBean.DatasBean.GoodsListBean>();
        overseasLikeAdapter = new OverseasLikeAdapter(goodsList);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(overseasLikeAdapter);
        recyclerView.addItemDecoration(new SpacesItemDecoration2());
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    }

    /**
     * Pushes the header below the status bar and records topHeight on each focus change.
     * rl_top.getHeight() is the height from the last layout. For example, a height of 120px plus a
     * 60px margin gives topHeight 180.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        ViewGroup.MarginLayoutParams topPanelLayoutParams = (ViewGroup.MarginLayoutParams) rl_top.getLayoutParams();
        topPanelLayoutParams.topMargin = CommonUtil.getStatusBarHeight(this);
        rl_top.setLayoutParams(topPanelLayoutParams);

        topHeight = rl_top.getHeight() + topPanelLayoutParams.topMargin;
    }

    /**
     * screenWidth is set before initBanner because the banner's width, and the spacer added later,
     * both use it.
     */
    @Override
    protected void loadData() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;

        getOverseasProductAll();
        getSearchProduct();
        //展示轮播图
        initBanner();

        //刷新
        swipyRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Intentionally empty; paging is driven by onScrollChange reaching the bottom, not by
            // the refresh layout.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh always reloads the first page with the current keyword,
                // category and promotion id.
                mCurpage = 1;
                getSearchProduct();
            }
        });
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_overseas_product;
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        banner.destroy();
        if (timer != null) {
            timer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads the platform's status_bar_height dimension. It returns 0 when the resource id is not
     * found.
     */
    private int getStatusBarHeight(Context context) {
        int result = 0;
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Adds a full-width 12dp empty view under the banner as spacing before the rest of the
     * content.
     */
    private void addempty() {
        LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(screenWidth, SystemUtil.dp2px(this, 12));
        View view = new View(this);
        view.setLayoutParams(adParams);
        fatherAdvLl.addView(view);
    }

    /**
     * opt_id is sent only when present, while the "v" parameter is always sent.
     */
    private void getOverseasProductAll() {
        ArrayMap<String, String> params = new ArrayMap<>();
        if (!TextUtils.isEmpty(opt_id)) {
            params.put("opt_id", opt_id);
        }
        params.put("v", "1.0.1");
        presenter.getOverseasProductAll(params);
    }

    //获取商品列表
    private void getSearchProduct() {
        // keyword and opt_id are added only when non-empty, while gc_id and curpage are always
        // sent. For example, page 2 with no keyword or opt_id sends {gc_id:"0", curpage:"2"}.
        ArrayMap<String, String> params = new ArrayMap<>();
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        params.put("gc_id", gc_id);
        params.put("curpage", String.valueOf(mCurpage));
        if (!TextUtils.isEmpty(opt_id)) {
            params.put("opt_id", opt_id);
        }
        presenter.getSearchProduct(params);
    }

    //获取商品状态
    private void getProductStatus(String opt_id) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("opt_id", opt_id);
        presenter.getProductStatus(params);
    }

    /**
     * 加载字体
     */
    private void initTextType(TextView view) {
        // If the asset cannot be loaded, the failure is logged and the view keeps its current
        // typeface.
        Typeface typeface;
        try {
            typeface = Typeface.createFromAsset(getAssets(), "Quartz-Regular.ttf");
        } catch (Exception e) {
            CommonUtil.loge("===", "加载第三方字体失败。");
            typeface = null;
        }
        if (typeface != null) {
            view.setTypeface(typeface);
        }
    }

    @OnClick({R.id.ll_search, R.id.iv_more_c, R.id.iv_top})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_more_c:
                // Without a title from the server, the share text falls back to a string resource.
                if (TextUtils.isEmpty(share_title_content)){
                    share_title_content = getString(R.string.tx_overseas);
                }
                showMorePopWin.showPopMessageThree(iv_more_c, 11, "", "", opt_id, "", share_title_content);
                break;
            case R.id.ll_search:
                // Passes the current category and promotion id to the search screen. Its results
                // come back through onMessageEvent.
                bundle.putString("title", getString(R.string.tx_sbops));
                bundle.putInt("type", 1);
                bundle.putInt("overseas", 10);
                bundle.putString("gc_id", gc_id);
                bundle.putString("opt_id", opt_id);
                bundle.putInt("page", 105);
                startActivity(SearchsActivity.class, bundle);
                break;
            case R.id.iv_top:
                // Jumps to the top and hides the button. onScrollChange also hides it once the tab
                // bar moves back below the header.
                scrollView.scrollTo(0, 0);
                iv_top.setVisibility(View.GONE);
                break;
        }
    }

    protected void initBanner() {
        // 取Banner控件
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_banner, null);
        banner = (Banner) headerView.findViewById(R.id.item_banner);
        banner.setBackgroundResource(R.color.transparent);
        // 加载图片
        bannerAdapter = new OverseasProductBannerAdapter(bannersList);
        banner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(bannerAdapter);
        //指示器风格
        banner.setIndicator(new CircleIndicator(this));
        //指示器位置
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        // Sized to the full screen width and 150dp high, so screenWidth must already be set.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth, SystemUtil.dp2px(this, 150));
        banner.setLayoutParams(params);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                Bundle bundle = new Bundle();
                // Both goods_commonid and goods_id are filled from the same banner field.
                bundle.putString("goods_commonid", bannersList.get(position).getBanner_goods_url());
                bundle.putString("goods_id", bannersList.get(position).getBanner_goods_url());
                bundle.putString("opt_id", productBean.getDatas().getOpt_info().getOpt_id());
                TraceUtils.Submit_Trace(105, 106, "click", 1, productBean.getDatas().getOpt_info().getOpt_id(), bannersList.get(position).getBanner_goods_url(), null, null);
                startActivity(ProductDetailsActivityNew2.class, bundle);
            }
        });
    }

    public void share() {
        if (TextUtils.isEmpty(share_title_content)) {
            share_title_content = getString(R.string.tx_overseas);
        }
        // 创建Intent，分享文本
        Intent shareIntent = new Intent();
        // Shares plain text: the share title, a blank line, and a share URL that carries the
        // current account id as "u".
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // 添加要分享的文本
        shareIntent.putExtra(Intent.EXTRA_TEXT, share_title_content + "\n\n" + UrlConfig.CURRENT_URL + "store/index?act=share&op=index&o=overseas&u=" + AccountManager.getInstance().getId());
        // 使用Intent.createChooser让用户选择分享方式
        startActivity(Intent.createChooser(shareIntent, getString(R.string.tx_fxd)));
    }

    @Override
    public void getOverseasProductAllSuccess(String json) {
        CommonUtil.loge("====", json);
        if (swipyRefreshLayout == null) {
            return;
        }
        // A null opt_info returns before any theming, countdown, banner or tab setup.
        productBean = JSON.parseObject(json, OverseasProductBean.class);
        if (productBean.getDatas().getOpt_info() == null) {
            return;
        }
        tv_overseas.setText(productBean.getDatas().getOpt_info().getOpt_title());
        if (!TextUtils.isEmpty(productBean.getDatas().getOpt_info().getTheme_bg_img())) {
            ImageLoad.load2(this, productBean.getDatas().getOpt_info().getTheme_bg_img(), tv_top);
            ImageLoad.load2(this, productBean.getDatas().getOpt_info().getTheme_bg_img(), tv_sf);
        }
        if (!TextUtils.isEmpty(productBean.getDatas().getOpt_info().getOpt_share_title())) {
            share_title_content = productBean.getDatas().getOpt_info().getOpt_share_title();
        }
        if (!TextUtils.isEmpty(productBean.getDatas().getOpt_info().getTheme_time_color())) {
            // The single theme colour is used as the background of the day, hour, minute and
            // second boxes and as the text colour of two other time labels.
            tv_day.setBackgroundColor(Color.parseColor(productBean.getDatas().getOpt_info().getTheme_time_color()));
            tv_hour.setBackgroundColor(Color.parseColor(productBean.getDatas().getOpt_info().getTheme_time_color()));
            tv_hour_1.setTextColor(Color.parseColor(productBean.getDatas().getOpt_info().getTheme_time_color()));
            tv_minute.setBackgroundColor(Color.parseColor(productBean.getDatas().getOpt_info().getTheme_time_color()));
            tv_minute_1.setTextColor(Color.parseColor(productBean.getDatas().getOpt_info().getTheme_time_color()));
            tv_second.setBackgroundColor(Color.parseColor(productBean.getDatas().getOpt_info().getTheme_time_color()));
        }
        if (!TextUtils.isEmpty(productBean.getDatas().getOpt_info().getTheme_menu_color())) {
            topState_tab.setBackgroundColor(Color.parseColor(productBean.getDatas().getOpt_info().getTheme_menu_color()));
            middleState_tab.setBackgroundColor(Color.parseColor(productBean.getDatas().getOpt_info().getTheme_menu_color()));
        }

        // Any earlier countdown is cancelled before a new one is made, so only one timer updates
        // the time views.
        if (timer != null) {
            timer.cancel();
        }
        // The end time is in seconds and is converted to milliseconds before subtracting the
        // current time. For example, an end 100 s from now gives a duration of 100,000 ms. When it
        // finishes, a popup says the event has ended.
        timer = new PeterTimeCountRefresh3(Long.valueOf(productBean.getDatas().getOpt_info().getOpt_end_time())
                * 1000L - System.currentTimeMillis(), tv_day, tv_hour, tv_minute, tv_second, new PeterTimeCountRefresh3.OnTimerFinishListener() {
            @Override
            public void onTimerFinish() {
                showCloseWinPop.showPopMessage(getString(R.string.tx_hdyjs), null);
            }
        });
        timer.start();

        // The banner data is replaced and the banner is attached with a spacer only when the list
        // is non-empty; otherwise the ad container stays empty.
        if (productBean.getDatas().getOpt_info().getOpt_banners().size() > 0) {
            bannersList = productBean.getDatas().getOpt_info().getOpt_banners();
            bannerAdapter.updateData(bannersList);
            //添加顶部活动图片
            fatherAdvLl.addView(banner);
            addempty();
        }

        if (productBean.getDatas().getOpt_info().getOpt_gcs().size() > 0) {
            gcsList = productBean.getDatas().getOpt_info().getOpt_gcs();
            // Each category becomes a tab at the same index in both bars, so a tab position maps
            // straight to gcsList.
            for (int i = 0; i < gcsList.size(); i++) {
                topState_tab.addTab(topState_tab.newTab().setText(gcsList.get(i).getGc_name()));
                middleState_tab.addTab(middleState_tab.newTab().setText(gcsList.get(i).getGc_name()));
            }
            // The listeners are attached after the tabs are added, so the automatic selection of
            // the first tab does not send a request.
            middleState_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Mirrors the selection to the top bar, switches the category, returns to page
                    // 1 and the top of the scroll view, then reloads. Selecting an
                    // already-selected tab is reported as a reselect, which is ignored, so the two
                    // listeners do not call each other in a loop.
                    topState_tab.selectTab(topState_tab.getTabAt(tab.getPosition()));
                    gc_id = String.valueOf(gcsList.get(tab.getPosition()).getGc_id());
                    //请求商品列表
                    mCurpage = 1;
                    scrollView.scrollTo(0, 0);
                    getSearchProduct();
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
                    // A top-bar selection only mirrors to the middle bar. That bar's listener then
                    // resets the page, scrolls to the top and sends the request.
                    middleState_tab.selectTab(middleState_tab.getTabAt(tab.getPosition()));
                    gc_id = String.valueOf(gcsList.get(tab.getPosition()).getGc_id());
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
    public void getOverseasProductAllFail(Integer code, String message) {
        if (swipyRefreshLayout == null) {
            return;
        }
        // A failed promotion load is shown in a popup with the server's message.
        showCloseWinPop.showPopMessage(message, null);
    }

    @Override
    public void getSearchProductSuccess(String json) {
        if (swipyRefreshLayout == null) {
            return;
        }
        loadingMore = false;
        // Each success ends the refresh state with "no more data"; further pages are loaded only
        // through onScrollChange.
        swipyRefreshLayout.finishRefreshWithNoMoreData();
        CommonUtil.loge("====", "海外优品查询结果：" + json);
        tv_content.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        OverseasGoodBean overseasGoodBean = JSON.parseObject(json, OverseasGoodBean.class);
        // Status 0 means no products, so the empty text replaces the grid and the current list is
        // left unchanged.
        if (overseasGoodBean.getDatas().getStatus() == 0) {
            tv_content.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            hasMore = overseasGoodBean.isHasmore();
            if (mCurpage == 1) {
                goodsList = overseasGoodBean.getDatas().getGoods_list();
            } else {
                goodsList.addAll(overseasGoodBean.getDatas().getGoods_list());
            }
            overseasLikeAdapter.setList(goodsList);
            // The listener is set again on every successful load. It records the clicked item's
            // ids and starts a status check instead of opening details directly.
            overseasLikeAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    goods_commonid = goodsList.get(position).getOverseas_commonid();
                    goods_id = goodsList.get(position).getOverseas_goods_id();
                    // Overwrites the screen's opt_id. Later product requests and the share popup
                    // then use the clicked item's promotion id.
                    opt_id = goodsList.get(position).getOpt_id();
                    // overseas_click is set only when sales volume is "0". Otherwise it is
                    // cleared to empty.
                    overseas_click = "";
                    if (goodsList.get(position).getOverseas_sales_volume().equals("0")) {
                        overseas_click = String.valueOf(goodsList.get(position).getOverseas_click());
                    }
                    getProductStatus(opt_id);
                }
            });
        }
    }

    @Override
    public void getSearchProductAllFail(Integer code, String message) {
        if (swipyRefreshLayout == null) {
            return;
        }
        // Clearing the flag lets the next bottom-of-scroll event request a page again.
        loadingMore = false;
        toast(message);
    }

    @Override
    public void getProductStatusSuccess(String json) {
        if (swipyRefreshLayout == null) {
            return;
        }
        // The status response is only logged. Any success opens details with the ids stored by the
        // last item click and submits a click trace.
        CommonUtil.loge("===", json);
        Bundle bundle = new Bundle();
        bundle.putString("goods_commonid", goods_commonid);
        bundle.putString("goods_id", goods_id);
        bundle.putString("opt_id", opt_id);
        bundle.putString("overseas_click", overseas_click);
        TraceUtils.Submit_Trace(105, 106, "click", 1, opt_id, goods_id, null, null);
        startActivity(ProductDetailsActivityNew2.class, bundle);
    }

    @Override
    public void getProductStatusAllFail(Integer code, String message) {
        if (swipyRefreshLayout == null) {
            return;
        }
        toast(message);
    }

    @Override
    public void setPresenter(OverseasProductContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 消息事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventTabBean eventBean) {
        if (TextUtils.isEmpty(eventBean.getKeyword())) {
            return;
        }
        keyword = eventBean.getKeyword();
        gc_id = eventBean.getGc_id();
        opt_id = eventBean.getOpt_id();
        et_search.setText(keyword);
        CommonUtil.loge("===", "keyword=" + keyword + ",gc_id=" + gc_id);
        mCurpage = 1;
        getSearchProduct();
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int[] location = new int[2];
        middleState_tab.getLocationOnScreen(location);
        int top = location[1];
        //当滚动到底部时，执行操作。
        int scrollToHeight = scrollView.getChildAt(0).getHeight();
        // The bottom is reached when scrollY plus the viewport height equals the content height.
        // For example, 1200 + 1800 == 3000 loads the next page if hasMore; otherwise a "no more
        // data" toast shows on each arrival at the bottom.
        if (scrollY + scrollView.getHeight() == scrollToHeight) {
            if (hasMore) {
                if (!loadingMore) {
                    loadingMore = true;
                    mCurpage++;
                    getSearchProduct();
                }
            } else {
                toast(getString(R.string.tx_zwgdsj));
            }
        }

        // When the scrolling tab bar's screen Y reaches topHeight or above, the pinned bar and the
        // back-to-top button appear. With topHeight 180, a bar at y=170 shows them and one at
        // y=200 hides them.
        if (top <= topHeight && (topPanel.getVisibility() == View.GONE || topPanel.getVisibility() == View.INVISIBLE)){
            topPanel.setVisibility(View.VISIBLE);
            iv_top.setVisibility(View.VISIBLE);
        }

        if (top > topHeight && topPanel.getVisibility() == View.VISIBLE){
            topPanel.setVisibility(View.GONE);
            iv_top.setVisibility(View.GONE);
        }
    }
}
