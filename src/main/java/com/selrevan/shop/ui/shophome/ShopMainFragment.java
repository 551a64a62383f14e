/*
 * Shows one store's home page: a header with a banner carousel, up to two ad images, a grid of
 * store goods classes, a coupon grid and a tab bar of bound categories, above a two-column goods
 * grid that loads page by page. loadData asks the presenter for store info, bound classes, goods
 * classes and coupons, and the presenter answers through the matching Success and Fail methods,
 * which parse JSON and fill the adapters. Goods are requested for the selected tab's gc_id, with
 * mCurrentPage and hasMore shared by refresh, swipe-up, endless scroll and scroll-to-end. Banner
 * and ad links go through jumpActivityWithUrl, which opens a store, a product or an in-app web
 * page.
 */
package com.selrevan.shop.ui.shophome;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.network.datas.Injection;
import com.selrevan.shop.ui.home.GuessLikeAdapter;
import com.selrevan.shop.ui.home.GuessLikeBeanAll;
import com.selrevan.shop.ui.home.SpacesItemDecoration2;
import com.selrevan.shop.ui.login.LogInActivityNew;
import com.selrevan.shop.ui.product.ProductDetailsActivityNew2;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.utils.BaseConstant;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.ImageLoad;
import com.selrevan.shop.utils.SystemUtil;
import com.selrevan.shop.utils.TraceUtils;
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;
import com.selrevan.shop.view.CustomScrollView;
import com.selrevan.shop.web.MainWebViewActivity;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺首页
 */
public class ShopMainFragment extends BaseFragment implements ShopMainContract.View,
        SwipyRefreshLayout.OnRefreshListener, CustomScrollView.OnScrollChangeListener {

    /**
     * Assigned when the ShopMainPresenter built in initViews calls setPresenter; every request
     * method below dereferences it.
     */
    private ShopMainContract.Presenter presenter;

    /**
     * Sent as store_id with every request; stays empty unless setStoreId is called.
     */
    private String mStore_id = "";

    /**
     * Must run before loadData, which reads mStore_id for its requests.
     */
    public void setStoreId(String storeId) {
        mStore_id = storeId;
    }

    @BindView(R.id.swipyRefreshLayout)SwipyRefreshLayout swipyRefreshLayout;

    @BindView(R.id.iv_top) ImageView  iv_top;

    @BindView(R.id.recyclerView_item)RecyclerView recyclerView_item;

    /**
     * Goods grid adapter; headview is its header and footview its empty-state footer.
     */
    private GuessLikeAdapter shopItemAdapter;

    /**
     * Replaced by the server list on page 1 and appended to on later pages; item clicks index into
     * it, so it has to be the list the adapter shows.
     */
    private List<GuessLikeBeanAll.DataBean.ListBean> goodsListBeanList;

    private View headview;

    private View footview;

    private ShopTypeAdapter shopTypeAdapter;

    /**
     * Replaced as a whole by getStoreGoodsClassSuccess; class-grid clicks read from it by
     * position.
     */
    private List<ShopTypeBean.DatasBean> shoptypelist;

    private ShopCouponAdapter couponAdapter;

    /**
     * Index-aligned with the tabs in type_tabLayout, so a tab's position picks its gc_id.
     */
    private List<ShopBindClassBean.DatasBean> shopBindClasslist;


    /**
     * Backing list of the coupon grid; an entry with is_received 1 ignores clicks.
     */
    private List<ShopCouponBean.DatasBean.ListBean> rowsBeanList;

    /**
     * One-based page number sent as curpage; raised before a load-more request and lowered again
     * if that request fails.
     */
    private int mCurrentPage = 1;

    /**
     * Set true on refresh or a non-empty page, false on an empty or missing page; load-more only
     * requests while it is true.
     */
    private boolean hasMore = false;

    /**
     * gc_id of the selected category, sent with every goods request; empty until the bound-class
     * response arrives.
     */
    private String type="";


    /**
     * These views live in headview, not in the fragment layout, so initViews looks them up with
     * findViewById instead of binding them.
     */
    RecyclerView recyclerView_type;

    RecyclerView rv_coupon;

    Banner banner;

    ImageView iv_top_1;

    ImageView iv_top_2;

    LinearLayout ll_imgs;

    TabLayout type_tabLayout;


    /**
     * Latest store info; the ad click handlers read ad_swiper from it and do nothing while it is
     * null.
     */
    private ShopHomeBean shopHomeBean;

    /**
     * Starts as an empty list for the adapter and is later replaced by the response's slides;
     * banner clicks index into it.
     */
    private List<ShopHomeBean.DatasBean.MbSwiperBean> mbSwiperBeanList;

    private ImageBannerAdapterShop imageBannerAdapterShop;


    @Override
    protected void initViews(Bundle savedInstanceState) {

        // Inflated without a parent: headview becomes the goods adapter's header, footview the
        // footer shown when page 1 has no goods.
        headview = LayoutInflater.from(getActivity()).inflate(R.layout.item_include_shop_main, null);
        footview = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view_2, null);

        recyclerView_type = headview.findViewById(R.id.recyclerView_type);
        rv_coupon = headview.findViewById(R.id.rv_coupon);

        banner = headview.findViewById(R.id.banner);
        iv_top_1 = headview.findViewById(R.id.iv_top_1);
        iv_top_2 = headview.findViewById(R.id.iv_top_2);
        ll_imgs = headview.findViewById(R.id.ll_imgs);
        type_tabLayout = headview.findViewById(R.id.type_tabLayout);




        swipyRefreshLayout.setOnRefreshListener(this);

        // 构造时通过setPresenter回传
        new ShopMainPresenter(Injection.provideTasksRepository(),this);

        // Needs banner, which was looked up from headview above.
        initBanner();

        /**
         * 广告点击
         */
        iv_top_1.setOnClickListener(v -> {
            if(null == shopHomeBean){
                return;
            }
            // getUrl returns an Object, so it is null-checked and turned into a String before
            // routing.
            Object ad_one_url = shopHomeBean.getDatas().getAd_swiper().get(0).getUrl();
            if (ad_one_url != null){
                jumpActivityWithUrl(ad_one_url.toString());
            }
        });
        /**
         * 广告点击
         */
        iv_top_2.setOnClickListener(v -> {
            if(null == shopHomeBean){
                return;
            }
            // Reads the second ad; iv_top_2 is only made visible when there are at least two ads.
            Object ad_two_url = shopHomeBean.getDatas().getAd_swiper().get(1).getUrl();
            if (ad_two_url != null){
                jumpActivityWithUrl(ad_two_url.toString());
            }
        });

        shopBindClasslist = new ArrayList<>();

        shoptypelist = new ArrayList<>();

        shopTypeAdapter = new ShopTypeAdapter(this.shoptypelist);

        // Four columns; nested scrolling is off because this grid sits inside the goods
        // RecyclerView's header.
        recyclerView_type.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView_type.setAdapter(shopTypeAdapter);
        recyclerView_type.setNestedScrollingEnabled(false);
        shopTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    Bundle bundle = new Bundle();
                    // Hands the clicked class's state, sort, id and store id to
                    // MerchandiseListActivity under orderKey, orderType, sId and storeId.
                    bundle.putString("orderKey",shoptypelist.get(position).getStc_state());
                    bundle.putString("orderType",shoptypelist.get(position).getStc_sort());
                    bundle.putString("sId",shoptypelist.get(position).getStc_id());
                    bundle.putString("storeId",shoptypelist.get(position).getStore_id());
                    startActivity(MerchandiseListActivity.class,bundle);
            }
        });

        goodsListBeanList = new ArrayList<>();
        shopItemAdapter = new GuessLikeAdapter(goodsListBeanList);
        shopItemAdapter.addHeaderView(headview);
        recyclerView_item.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView_item.setAdapter(shopItemAdapter);
        recyclerView_item.addItemDecoration(new SpacesItemDecoration2());
        recyclerView_item.setNestedScrollingEnabled(false);
        shopItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("goods_id",goodsListBeanList.get(position).getGoods_id());
                // Logs a click trace with the goods id before opening product details.
                TraceUtils.Submit_Trace2(152, 106, "click", 1, goodsListBeanList.get(position).getGoods_id(), 0);
                startActivity(ProductDetailsActivityNew2.class, bundle);
            }
        });

        type_tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                if (tab.isSelected()){

                    // Takes gc_id from the bound class at the tab's index and clears the old goods
                    // so the page 1 request below does not show the previous category's items.
                    type=shopBindClasslist.get(tab.getPosition()).getGc_id();
                    if (null != goodsListBeanList && goodsListBeanList.size() > 0) {
                        goodsListBeanList.clear();  //切换列表类型前 清空现有列表
                    }
                    setRefresh();
                }

            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) {

            }
        });



        // onLoadMore asks for the next page only while hasMore is true; onNoDatas shows the
        // no-more-data toast when hasMore is false and otherwise requests the next page.
        recyclerView_item.addOnScrollListener(new EndlessRecyclerOnScrollListener(){
            @Override
            public void onLoadMore() {
                if (hasMore){
                    mCurrentPage++;
                    getBindClassGoods();
                }
            }

            @Override
            public void onNoDatas() {
                if (!hasMore){
                    toast(getString(R.string.tx_zwgdsj));
                }else{
                    mCurrentPage++;
                    getBindClassGoods();
                }
            }
        });

        iv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {   //回到顶部
                // Position 0 is the header, so this returns to the very top of the page.
                recyclerView_item.scrollToPosition(0);
            }
        });


        rowsBeanList = new ArrayList<>();
        couponAdapter = new ShopCouponAdapter(this.rowsBeanList);
        rv_coupon.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rv_coupon.setAdapter(couponAdapter);
        rv_coupon.setNestedScrollingEnabled(false);
        couponAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A coupon already received is not claimed again.
                if (rowsBeanList.get(position).getIs_received() == 1)return;

                // Without a session token the user is sent to login; otherwise the coupon is
                // claimed through getCoupon.
                if (TextUtils.isEmpty(AccountManager.getInstance().getToken())){
                    startActivity(LogInActivityNew.class);
                }else{
                    getCoupon(rowsBeanList.get(position).getCoupon_id());
                }

            }
        });


    }

    /**
     * Starting again at page 1 makes the next success replace the list instead of appending to it.
     */
    private void setRefresh(){
        mCurrentPage = 1;
        hasMore = true;
        getBindClassGoods();
    }

    @Override
    protected void loadData() {
        // The four requests go out one after another without waiting; only the store info
        // callbacks hide the loading view. Goods are not requested here, but once the first tab is
        // added.
        showLoading();

        presenter.getShopInformationData(mStore_id);
        /**
         * 获取店铺分类列表
         */
        presenter.getStoreBindClass(mStore_id);
        /**
         * 获取店铺所经营分类
         */
        presenter.getStoreGoodsClass(mStore_id);
        getStoreCouponList();//优惠券列表

    }

    /**
     * 获取优惠券
     * @param coupon_id
     */
    private void getAutomationCoupon(String coupon_id){
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("key", coupon_id);
        params.put("store_id",mStore_id);
        presenter.getStoreCoupon(params);
    }

    /**
     * 优惠券列表
     */
    private void getStoreCouponList(){
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("store_id",mStore_id);
        presenter.getStoreCouponList(params);
    }

    /**
     * 领取优惠券
     * @param coupon_id
     */

    private void getCoupon(String coupon_id){
        // Posts straight to UrlConfig.getCouponItem instead of going through the presenter.
        showLoading();

        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("store_id",mStore_id);
        params.put("coupon_id",coupon_id);

        NetWorkRequest.getInstance().post().url(UrlConfig.getCouponItem)
                .addParams(params)
                .execute(new RequestCallBack.DataCallback() {

                    @Override
                    public void onDataScuess(Object o) {
                        // A null swipyRefreshLayout is taken to mean the view is gone, and the
                        // callback stops before touching any views.
                        if (null == swipyRefreshLayout)return;
                        swipyRefreshLayout.setRefreshing(false);
                        hideLoading();

                        CommonUtil.showToastCust(getActivity(),getString(R.string.tx_lqcggkxdsyb));
                        // Reloads the coupon list so the newly received coupon shows its new
                        // state.
                        getStoreCouponList();

                    }

                    @Override
                    public void onErrors(Integer errorCode, String msg) {
                        // Unlike the success path, the loading view is hidden before the null
                        // check.
                        hideLoading();

                        if (null == swipyRefreshLayout)return;
                        swipyRefreshLayout.setRefreshing(false);
                        toast(msg);
                    }
                });
    }

    /**
     * 获取店铺分类下商品
     */
    private void getBindClassGoods(){
        // Sends store id, the selected gc_id, the page number as curpage and a page size of 20 as
        // page.
        ArrayMap<String, String> params1 = new ArrayMap<>();
        params1.put("store_id",mStore_id);
        params1.put("gc_id", type);//选择不同的商品类型，传不同的type
        params1.put("curpage",String.valueOf(mCurrentPage));
        params1.put("page","20");
        presenter.getBindClassGoods(params1);
    }

    /**
     * 轮播图
     */

    protected void initBanner() {
        //防止无限宽，测量适配页面宽度
        banner.post(() -> {
            int width = banner.getWidth();
            if (width > 0) {
                int height = SystemUtil.dp2px(context, 150.0F);
                ViewGroup.MarginLayoutParams layoutParams =
                        (ViewGroup.MarginLayoutParams) banner.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = height;
                banner.setLayoutParams(layoutParams);
            }
        });

        mbSwiperBeanList = new ArrayList<>();

        imageBannerAdapterShop = new ImageBannerAdapterShop(this.mbSwiperBeanList);
        //下面设置Banner属性
        banner.addBannerLifecycleObserver(this);//添加生命周期观察者
        banner.setAdapter(imageBannerAdapterShop);
        banner.setIndicator(new CircleIndicator(getContext()));
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The position indexes mbSwiperBeanList, the same list last passed to the banner
                // adapter.
                jumpActivityWithUrl(mbSwiperBeanList.get(position).getStore_mb_slide_url());
            }
        });

    }

    @Override
    public void onRefresh(int direction) {
        // Pull-down starts again from page 1 for the current category.
        setRefresh();
    }

    @Override
    public void onLoad(int direction) {
        // Swipe-up loads the next page while hasMore is true; otherwise it stops the spinner and
        // shows the no-more-data toast.
        if (hasMore){
            mCurrentPage++;
            getBindClassGoods();
        }else{
            swipyRefreshLayout.setRefreshing(false);
            toast(getString(R.string.tx_zwgdsj));
        }
    }


    @Override
    public void setPresenter(ShopMainContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getShopInformationDataSuccess(String taskBeans) {

        // Store info arrives asynchronously, so nothing is done once the view is gone.
        if (null == swipyRefreshLayout)return;
        swipyRefreshLayout.setRefreshing(false);
        hideLoading();

        shopHomeBean = JSON.parseObject(taskBeans, ShopHomeBean.class);

        if (shopHomeBean!=null) {

            // The banner is only shown when there is at least one slide.
            if (shopHomeBean.getDatas().getMb_swiper() != null && shopHomeBean.getDatas().getMb_swiper().size() > 0) {
                mbSwiperBeanList = shopHomeBean.getDatas().getMb_swiper();
                imageBannerAdapterShop.updateData(mbSwiperBeanList);
                banner.setVisibility(View.VISIBLE);
            }else{
                banner.setVisibility(View.GONE);
            }
            // No ads hide the whole row; one ad shows only iv_top_1; two or more fill both images,
            // and any ad from the third on is not shown.
            if (shopHomeBean.getDatas().getAd_swiper() != null && shopHomeBean.getDatas().getAd_swiper().size() > 0) {
                ll_imgs.setVisibility(View.VISIBLE);
                ImageLoad.loadRound(getActivity(), shopHomeBean.getDatas().getAd_swiper().get(0).getImage_path(), iv_top_1);
                if (shopHomeBean.getDatas().getAd_swiper().size() > 1) {
                    iv_top_2.setVisibility(View.VISIBLE);
                    ImageLoad.loadRound(getActivity(), shopHomeBean.getDatas().getAd_swiper().get(1).getImage_path(), iv_top_2);
                }else{
                    iv_top_2.setVisibility(View.GONE);
                }
            }else{
                ll_imgs.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void getShopInformationDataFail(Integer errorCode, String msg) {

        if (null == swipyRefreshLayout)return;
        hideLoading();
        swipyRefreshLayout.setRefreshing(false);


    }

    @Override
    public void getStoreGoodsClassSuccess(String taskBeans) {



        // A null recyclerView_item means the view is gone, so the response is dropped.
        if(null == recyclerView_item)return;

        ShopTypeBean shopTypeBean = com.alibaba.fastjson.JSON.parseObject(taskBeans, ShopTypeBean.class);

        if (shopTypeBean != null){

            // The field and the adapter get the same list, so click lookups match the grid.
            shoptypelist = shopTypeBean.getDatas();
            shopTypeAdapter.setList(this.shoptypelist);

        }
    }

    @Override
    public void getStoreGoodsClassFail(Integer errorCode, String msg) {

    }

    @Override
    public void getStoreBindClassSuccess(String taskBeans) {
        /**
         * 返回获取店铺分类列表
         */

        if(null == recyclerView_item)return;

        ShopBindClassBean shopBindClassBean = JSON.parseObject(taskBeans, ShopBindClassBean.class);

        if (shopBindClassBean!=null) {

            // Tabs are rebuilt from scratch so a reload does not add duplicates.
            shopBindClasslist = shopBindClassBean.getDatas();

            if (type_tabLayout.getTabCount()>0){
                type_tabLayout.removeAllTabs();
            }
            // TabLayout selects the first tab added to an empty bar, which fires onTabSelected and
            // starts the page 1 goods request; category names are trimmed.
            for (int i = 0 ;i<shopBindClasslist.size();i++){
                type_tabLayout.addTab(type_tabLayout.newTab().setText(shopBindClasslist.get(i).getGc_name().trim()));//提示文字是使用trim()方法去除首尾空格
            }


            if (shopBindClasslist.size() > 0) {
                // Leaves type at the first category's gc_id.
                type = shopBindClasslist.get(0).getGc_id();
            }
        }

    }

    @Override
    public void getStoreBindClassFail(Integer errorCode, String msg) {

    }

    @Override
    public void getBindClassGoodsSuccess(String taskBeans) {
        if (null == swipyRefreshLayout)return;
        swipyRefreshLayout.setRefreshing(false);

        // Goods responses are parsed with Gson; the other responses use fastjson.
        Gson gson = new Gson();
        GuessLikeBeanAll guessLikeBeanAll = gson.fromJson(taskBeans, GuessLikeBeanAll.class);

        if (null != guessLikeBeanAll && null != guessLikeBeanAll.getData() && null != guessLikeBeanAll.getData().getGoods_list()
                && guessLikeBeanAll.getData().getGoods_list().size() > 0){
            // A non-empty page: page 1 replaces the list, later pages are appended. Example: 20
            // goods on page 1 and 5 on page 2 give 25 items; an empty page 3 then sets hasMore
            // false and keeps the 25.
            hasMore = true;
            shopItemAdapter.removeFooterView(footview);
            if (mCurrentPage == 1) {
                goodsListBeanList = guessLikeBeanAll.getData().getGoods_list();
                if(goodsListBeanList.size() == 0){
                    shopItemAdapter.addFooterView(footview);
                }
            }else{
                goodsListBeanList.addAll(guessLikeBeanAll.getData().getGoods_list());
            }
        }else{
            // An empty or missing page ends paging; the footer is added only for an empty first
            // page and only once.
            hasMore = false;
            if(mCurrentPage == 1 && goodsListBeanList.size() == 0 && !shopItemAdapter.hasFooterLayout()){
                shopItemAdapter.addFooterView(footview);
            }
        }
        // Pushes the current list, new or grown, to the adapter.
        shopItemAdapter.setList(goodsListBeanList);
    }

    @Override
    public void getBindClassGoodsFail(Integer errorCode, String msg) {
        if (null == swipyRefreshLayout)return;
        swipyRefreshLayout.setRefreshing(false);
        // Rolls the page back so the next load-more asks for the same page. Example: page 3 fails,
        // the counter drops to 2, and the next load-more requests page 3 again.
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }

        // Same empty-state rule as an empty response.
        if(mCurrentPage == 1 && goodsListBeanList.size() == 0 && !shopItemAdapter.hasFooterLayout()){
            shopItemAdapter.addFooterView(footview);
        }
        shopItemAdapter.setList(goodsListBeanList);
    }

    @Override
    public void getStoreCouponSuccess(String taskBeans) {
        // The getStoreCoupon callbacks only stop the refresh spinner.
        if (null == swipyRefreshLayout)return;
        swipyRefreshLayout.setRefreshing(false);

    }

    @Override
    public void getStoreCouponFail(Integer errorCode, String msg) {
        if (null == swipyRefreshLayout)return;
        swipyRefreshLayout.setRefreshing(false);

    }

    @Override
    public void getStoreCouponListSuccess(String taskBeans) {
        if (null == swipyRefreshLayout)return;
        swipyRefreshLayout.setRefreshing(false);

        ShopCouponBean shopCouponBean = JSON.parseObject(taskBeans, ShopCouponBean.class);
        // Only a non-empty list replaces the coupons; an empty one leaves the previous coupons
        // shown.
        if (null != shopCouponBean.getDatas().getList() && shopCouponBean.getDatas().getList().size() > 0){
            rowsBeanList= shopCouponBean.getDatas().getList();
            couponAdapter.setList(rowsBeanList);
        }

    }

    @Override
    public void getStoreCouponListFail(Integer errorCode, String msg) {
        if (null == swipyRefreshLayout)return;
        swipyRefreshLayout.setRefreshing(false);

    }


    /**
     * 根据URL跳转到指定Activity
     * @param url 跳转链接
     */
    private void jumpActivityWithUrl(String url) {
        // Null, empty and non-http strings are ignored; the prefix check also accepts https.
        if (url == null || url.isEmpty() || !url.startsWith("http")) return;
        // Turns the HTML entity &amp; back into & so the query parameters parse.
        if (url.contains("&amp;")) {
            url = url.replaceAll("&amp;", "&");
        }
        Uri uri = Uri.parse(url);
        if (uri.getHost() == null || uri.getHost().isEmpty()) {
            return;
        }
        int act_type = -1;
        // show_store and store open ShopHomeActivity with store_id; goods with a non-empty
        // goods_id opens product details. goods_list, unknown acts and goods without an id fall
        // through to the web view.
        String act = uri.getQueryParameter("act");
        //确定act类型
        if (act != null) {
            switch (act) {
                case "show_store":
                    act_type = 1;
                    break;
                case "store":
                    act_type = 0;
                    break;
                case "goods":
                    act_type = 2;
                    break;
                case "goods_list":
                    act_type = 3;
                    break;
                default:
                    act_type = -1;
            }
            // 店铺
            if (act_type == 1 || act_type == 0) {
                String store_id = uri.getQueryParameter("store_id");
                Bundle bundle = new Bundle();
                bundle.putString("store_id", store_id);
                // Logs a click trace before opening the store.
                TraceUtils.Submit_Trace2(151, 151, "click", 1, null, 0);
                startActivity(ShopHomeActivity.class, bundle);
                return;

                // 商品详情
            } else if (act_type == 2) {
                String goods_id = uri.getQueryParameter("goods_id");
                if (goods_id != null && !goods_id.isEmpty()) {
                    jumpProductActivity(goods_id);
                    return;
                }
            }
        }

        // 内置浏览器; the session key goes only to this app's own server
        Bundle bundle = new Bundle();
        String key = url.startsWith(UrlConfig.APPUrl) ? "&key=" + AccountManager.getInstance().getToken() : "";
        // A URL without a query gets ?comefrom=app and one with a query gets &comefrom=app,
        // followed by the optional key and the current language as lang_type.
        bundle.putString("webViewUrl", url + (uri.getQuery() == null ? "?" : "&") + "comefrom=app" + key + "&lang_type=" + BaseConstant.CURRENTLANGUAGE);
        bundle.putString("title", "");
        bundle.putString("isHideToolBar","false");
        startActivity(MainWebViewActivity.class,bundle);
    }

    /**
     * Used by jumpActivityWithUrl; it logs the same click trace as a goods grid click.
     */
    private void jumpProductActivity(String goods_id){
        Bundle bundle = new Bundle();
        bundle.putString("goods_id",goods_id);
        TraceUtils.Submit_Trace2(152, 106, "click", 1, goods_id, 0);
        startActivity(ProductDetailsActivityNew2.class,bundle);
    }

    @Override
    public void onScrollToEnd() {
        // Triggered by the CustomScrollView listener; it pages the same way as onLoad.
        if (hasMore){
            mCurrentPage++;
            getBindClassGoods();
        }else{
            swipyRefreshLayout.setRefreshing(false);
            toast(getString(R.string.tx_zwgdsj));
        }
    }




    @Override
    protected int getLayoutId() {
        // Layout that holds swipyRefreshLayout, iv_top and recyclerView_item; the header views
        // come from headview.
        return R.layout.fragment_shopmain;
    }
}
