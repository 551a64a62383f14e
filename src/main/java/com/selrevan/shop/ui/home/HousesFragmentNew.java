/*
 * Builds the shop's home tab. It is a RecyclerView with a single header that holds sections
 * configured on the server, followed by a two-column product feed. The layout JSON comes from the
 * cached "homedata" preference or from presenter.onGetHouseData, and setdata turns each JSON
 * object into banners, icon grids, image tiles, and goods, store and takeaway rows inside
 * fatherAdvLl. The feed merges two paged sources, presenter.getGoodData and the IndexGoodsList
 * request, into the shared gooddatas list; curpage, Counter, gooddata, tuijian and isRefresh
 * decide the paging and how onfinish closes the refresh layout. A scroll listener adds up the
 * scroll distance in ScrollUnm, fades the toolbar over the header image and swaps the host
 * MainActivity's top icons. loadData relies on the presenter, adapters and preference that
 * initViews sets up, and it creates the top banner that setdata and the lifecycle callbacks reuse.
 */
package com.selrevan.shop.ui.home;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.gson.Gson;
import com.selrevan.shop.MainActivity;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseFragment;
import com.selrevan.shop.listener.HomeRecyclerOnScrollListener;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.network.datas.Injection;
import com.selrevan.shop.takeaway.activity.MainTakeawayActivity;
import com.selrevan.shop.ui.chop.ChopHomePopWin;
import com.selrevan.shop.ui.login.LogInActivityNew;
import com.selrevan.shop.ui.lottery.SpinHomePopWin;
import com.selrevan.shop.ui.product.ProductDetailsActivityNew2;
import com.selrevan.shop.ui.search.BackEvent;
import com.selrevan.shop.ui.search.SearchsActivity;
import com.selrevan.shop.ui.shophome.ShopHomeActivity;
import com.selrevan.shop.ui.shoppingcart.ShoppingCartActivityNew;
import com.selrevan.shop.ui.special.SpecialGoodActivity;
import com.selrevan.shop.ui.special.SpecialStoreActivity;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.utils.BaseConstant;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.FusedLocationUtil;
import com.selrevan.shop.utils.ImageLoad;
import com.selrevan.shop.utils.JumpTo;
import com.selrevan.shop.utils.StatusBarUtils;
import com.selrevan.shop.utils.SystemUtil;
import com.selrevan.shop.utils.TraceUtils;
import com.selrevan.shop.view.OnLayoutClickListener;
import com.selrevan.shop.view.StatusManager;
import com.selrevan.shop.view.refresh.ClassicsHeader;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements HomeContract.View, so the presenter hands back raw JSON strings that this class
 * parses itself. A null swipyRefreshLayout in a callback is taken to mean the view is no longer
 * available, and the response is dropped.
 */
public class HousesFragmentNew extends BaseFragment implements HomeContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout swipyRefreshLayout;
    /**
     * Assigned only in setPresenter. Every presenter call in initViews and loadData depends on
     * that callback having already run.
     */
    private HomeContract.Presenter presenter;
    @BindView(R.id.tv_cart)
    TextView tv_cart;
    /**
     * The one header of guessLikeAdapter. The span lookup gives adapter position 0 both grid
     * columns, so the header is full width while products fill the two columns below it.
     */
    private View headview;
    /**
     * Container inside headview for all server-configured sections. setdata empties it and refills
     * it in a fixed order, and most sections add a 12dp spacer after themselves through addempty.
     */
    LinearLayout fatherAdvLl;
    TextView tv_name;
    @BindView(R.id.tv_search_txt)
    TextView tv_search_txt;
    ImageBannerAdapterHome imageBannerAdapter;
    ImageBannerAdapterHome2 imageBannerAdapter2;
    /**
     * Items behind the top carousel. initBanner(advListBean) replaces this list, and the banner
     * click handler indexes it by the clicked position, so it must match what imageBannerAdapter
     * shows.
     */
    List<HomeData.DatasBean.AdvListBean.ItemBean> list = new ArrayList<>();
    List<HomeDatasBean.ActivityOne.ItemBean> list2 = new ArrayList<>();
    /**
     * Carousels built by initHome7. onResume starts them, onStop stops them, and onDestroy
     * destroys them; setdata also destroys and forgets them before rebuilding, so old carousels do
     * not keep running after their views are removed.
     */
    private final List<Banner> activityBanners = new ArrayList<>();
    /**
     * Top carousel, created once in initBanner() during loadData and re-added to fatherAdvLl on
     * each rebuild that has an adv_list section. onStop and onDestroy call it without a null
     * check, so it must exist by then.
     */
    Banner banner;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.classicsHeader)
    ClassicsHeader classicsHeader;
    /**
     * params holds rl_top's margins, set in initViews and read lazily again in onScrolled. params2
     * and params3 hold the margins that setdata rewrites on the refresh layout and its
     * ClassicsHeader.
     */
    ViewGroup.MarginLayoutParams params, params3, params2;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    private SharedPreferences preference;
    @BindView(R.id.toolbars)
    Toolbar toolbar;
    @BindView(R.id.iv_carts)
    ImageView iv_carts;
    /**
     * A single list shared by both feed sources and handed to guessLikeAdapter. Each response
     * appends to it, and every reset path clears it in place rather than replacing it.
     */
    private List<GuessLikeBeanAll.DataBean.ListBean> gooddatas;
    /**
     * True when the last getGoodData page returned at least one product. Together with tuijian it
     * decides whether load-more requests another page and whether onfinish reports that no more
     * data is left.
     */
    private boolean gooddata;
    private boolean hasmore;
    /**
     * Host activity, cast to MainActivity in initViews. Its lltop, iv_top and iv_main views are
     * driven directly from the click and scroll handlers here.
     */
    private MainActivity activity;
    private boolean isHidden = false;

    /**
     * curpage is the page number sent to both feed sources, and Counter is the extra cursor sent
     * to IndexGoodsList. Both reset to 1 on any refresh and go up by one on each load-more.
     */
    private int curpage = 1;
    private int Counter = 1;
    /**
     * True when the last IndexGoodsList response had products. It is the second source's
     * counterpart of gooddata.
     */
    private boolean tuijian;

    private GuessLikeAdapter guessLikeAdapter;
    private int isRefresh = 0; //刷新状态：1下拉刷新，2加载更多

    /**
     * Height of the navigation section minus its icon grid, measured after layout in
     * initNavigation. It is the scroll distance over which the toolbar fades from transparent to
     * opaque; it stays 0 until that measurement runs.
     */
    private int viewheight;
    private StatusManager helper;

    /**
     * Two-column grid manager created in initViews. The lltop handler uses it to jump near the top
     * before a smooth scroll.
     */
    private AdjustLinearLayoutManager mLayoutManager;
    private int mScrollType = 0;
    private ChopHomePopWin chopHomePopWin;
    private SpinHomePopWin spinHomePopWin;
    /**
     * Latest fused-location fix, stored by initGoogleLocation. Both stay 0.0 until the first
     * callback, and initHome10 sends whatever values they hold when it builds the takeaway
     * request.
     */
    private double pointLat;
    private double pointLon;
    private boolean isTitleShow = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_houses_new;
    }

    /**
     * statusBarHeight is measured once in initViews. setdata adds margintop (50dp) to it to push
     * the refresh layout below the status bar and toolbar when no header image is shown.
     */
    int statusBarHeight = 0;
    int margintop = 0;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Initializes the Places SDK only once per process, because later fragment instances see
        // isInitialized already true.
        if (!Places.isInitialized()) {
            Places.initialize(getContext(), getResources().getString(R.string.google_maps_key));
        }
        // getLocation may show the permission prompt. initGoogleLocation starts right after it
        // without waiting for the answer, so the first fix can depend on a permission granted
        // earlier.
        getLocation();
        initGoogleLocation();
        // The presenter is assigned only through setPresenter, which the presenter.lotteryPop call
        // at the end of this method needs to have run by the time this constructor returns.
        new HomePresenter(Injection.provideTasksRepository(), this);
        // Registration is paired with unregister in onDestroy. Without it, onMessageEvent would
        // never receive the BackEvent posts that reload the feed.
        EventBus.getDefault().register(this);
        chopHomePopWin = new ChopHomePopWin(getActivity());
        spinHomePopWin = new SpinHomePopWin(getActivity());
        // The cast requires the fragment to be hosted by MainActivity, whose lltop, iv_top and
        // iv_main fields the handlers below use.
        activity = (MainActivity) getActivity();
        params = (ViewGroup.MarginLayoutParams) rl_top.getLayoutParams();

        statusBarHeight = CommonUtil.getStatusBarHeight(context);
        // Moves the top bar down by the status bar height so that it sits under the status bar,
        // even though the content can draw behind it.
        params.topMargin = statusBarHeight;
        rl_top.setLayoutParams(params);

        // The header is inflated with no parent, so the inflater drops the root's XML layout
        // params. Explicit MATCH_PARENT/WRAP_CONTENT params are set on the next lines for that
        // reason.
        headview = LayoutInflater.from(getActivity()).inflate(R.layout.headview_home, null);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        headview.setLayoutParams(params1);

        fatherAdvLl = (LinearLayout) headview.findViewById(R.id.father_adv_ll);

        tv_name = (TextView) headview.findViewById(R.id.tv_name);

        // The "config" preferences supply the cached "homedata" array that loadData renders before
        // any network call.
        preference = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE);


        // Jumps straight to the first row without animation and hides the button right away. The
        // scroll listener does not show ivTop again.
        ivTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.scrollToPosition(0);
                ivTop.setVisibility(View.GONE);
            }
        });
        // Tapping the host's top tab does one of two things. Once the user has scrolled past the
        // 500px mark (isTop false), it scrolls back to the top; when already near the top, it
        // starts a pull-to-refresh instead.
        activity.lltop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isTop) {
                    // istopclick marks this programmatic scroll, so that isStop zeroes ScrollUnm
                    // once the motion ends and the offset built up from the scroll's own dy values
                    // is discarded.
                    istopclick = true;
                    // Passes 10 to the custom manager's setMillisecondsPerInch before the smooth
                    // scroll that follows.
                    mLayoutManager.setMillisecondsPerInch(10);
                    if (recyclerView.getChildCount() > 1) {
                        //先跳到第1项附近，再平滑滚动到顶部
                        mLayoutManager.scrollToPositionWithOffset(1, 1000);
                        recyclerView.smoothScrollToPosition(0);
                    } else {
                        recyclerView.smoothScrollToPosition(0);
                    }
                    activity.iv_top.setVisibility(View.GONE);
                    activity.iv_main.setVisibility(View.VISIBLE);
                    // mutate() gives this toolbar its own copy of the background drawable, so
                    // setting its alpha to 0 does not change other views that share the same
                    // drawable state.
                    toolbar.getBackground().mutate().setAlpha(0);
                    // Zeroed right away so the toolbar colour logic treats the list as being at
                    // the top even before the scroll finishes.
                    ScrollUnm = 0;
                } else {
                    istopclick = false;
                    // Starts the refresh layout's header animation and onRefresh callback, just as
                    // a manual pull would.
                    swipyRefreshLayout.autoRefresh();
                }
            }
        });
        // The adapter keeps this list instance, so every later update clears or appends to
        // gooddatas in place and then notifies the adapter.
        gooddatas = new ArrayList<>();
        guessLikeAdapter = new GuessLikeAdapter(gooddatas);
        guessLikeAdapter.addHeaderView(headview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(guessLikeAdapter);
        recyclerView.addItemDecoration(new SpacesItemDecoration());
        // A change duration of 0 stops the item animator from cross-fading rows when the adapter
        // is notified of changes.
        recyclerView.getItemAnimator().setChangeDuration(0);
        // Two columns for product cards. The span lookup below makes the header use both.
        mLayoutManager = new AdjustLinearLayoutManager(getContext(), 2);
        mLayoutManager.setScrollType(mScrollType);
        recyclerView.setLayoutManager(mLayoutManager);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 is the header added above. For example, with five products, position
                // 0 spans 2 columns and positions 1 to 5 take one column each, giving rows of two
                // cards.
                if (position == 0) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        // The device's ANDROID_ID is the only argument to lotteryPop. The answer comes back in
        // lotteryPopSuccess, which may show a popup.
        String androidID = Settings.System.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        presenter.lotteryPop(androidID);
    }


    @Override
    protected void loadData() {

        // Must be set before initBanner and addempty run further down, because both size their
        // views with screenWidth; at 0 the banner and spacers would have no width.
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        // The footer and the header of the refresh layout feed into the same paging state.
        // isRefresh records which gesture is in progress so onfinish closes the right one.
        swipyRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                TraceUtils.Submit_Trace(103, 103, "browse", 1, null, 0);
                // Asks for another page only while at least one source returned products last
                // time. Otherwise the footer is closed at once and no request is sent.
                if (gooddata || tuijian) {
                    isRefresh = 2;
                    // Both cursors move together. For example, after the first page (curpage 1)
                    // both sources receive page 2, and IndexGoodsList sends the Counter value from
                    // its last response plus one.
                    curpage++;
                    Counter++;
                    ArrayMap<String, String> params = new ArrayMap<>();
                    params.put("curpage", "" + curpage);
                    params.put("version", "2");
                    // Both sources are queried with the same curpage, and their responses each
                    // append to gooddatas, so the list order follows the order in which the
                    // replies arrive.
                    presenter.getGoodData(params);
                    IndexGoodsList();
                } else {
                    swipyRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = 1;
                curpage = 1;
                Counter = 1;
                // Clears the feed at once so that old products vanish while the reload runs.
                // getdata clears it again before making its requests.
                if (gooddatas != null && gooddatas.size() > 0) {
                    gooddatas.clear();
                    guessLikeAdapter.notifyDataSetChanged();
                }
                getdata();
            }
        });
        // A second load-more trigger that comes from the RecyclerView scroll itself. It uses the
        // same conditions and requests as the footer callback above.
        recyclerView.addOnScrollListener(new HomeRecyclerOnScrollListener() {

            @Override
            public void onLoadMore() {
                if (gooddata || tuijian) {
                    isRefresh = 2;
                    curpage++;
                    Counter++;
                    ArrayMap<String, String> params = new ArrayMap<>();
                    params.put("curpage", "" + curpage);
                    params.put("version", "2");
                    presenter.getGoodData(params);
                    IndexGoodsList();
                } else {
                    swipyRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onScrolled(int dy) {

                // ScrollUnm is a running total of dy, not a value read from the layout manager, so
                // any programmatic jump (scrollToPosition, the lltop handler) has to reset it by
                // hand.
                ScrollUnm += dy;
                // The flags make each icon swap happen once per crossing. For example, scrolling
                // from 480 to 520 sets isTop false and shows iv_top a single time, and dropping
                // back to 490 shows iv_main again; both start true, so the first callback below
                // 500 also runs the restore branch once.
                if (ScrollUnm > 500) {
                    if (isHeight) {
                        isHeight = false;
                        isLow = true;
                        isTop = false;
                        activity.iv_main.setVisibility(View.GONE);
                        activity.iv_top.setVisibility(View.VISIBLE);
                    }

                } else {

                    if (isLow) {
                        isHeight = true;
                        isLow = false;
                        isTop = true;
                        activity.iv_top.setVisibility(View.GONE);
                        activity.iv_main.setVisibility(View.VISIBLE);
                    }

                }
                // Toolbar recolouring only applies when initNavigation found a header image.
                // Without one, setdata has already set a white toolbar and the handler stops here.
                if (!isImageShow) {
                    return;
                }
                // params is re-read if it was ever cleared, because setTransparent and the
                // branches below work on rl_top's margins.
                if (params == null) {
                    params = (ViewGroup.MarginLayoutParams) rl_top.getLayoutParams();
                }
                if (ScrollUnm <= 0) {   //设置标题的背景颜色
                    isImageScor = true;
                    setTransparent();
                    toolbar.getBackground().mutate().setAlpha(0);
                    iv_carts.setColorFilter(getContext().getResources().getColor(R.color.white));
                    tv_cart.setTextColor(getResources().getColor(R.color.mediumPink));
                    tv_cart.setBackgroundResource(R.drawable.bg_message_w);
                } else if (ScrollUnm > 100 && ScrollUnm <= viewheight) {   //当滑动开始后
                    isImageScor = true;
                    // The alpha grows linearly across the image height. For example, with
                    // viewheight 400 and ScrollUnm 200, y is 0.5 and the toolbar alpha is
                    // (int)(0.5 * 255) = 127; it reaches 255 at 400.
                    double y = (double) ScrollUnm / viewheight;
                    toolbar.getBackground().setAlpha((int) (y * 255));
                    setTransparent();
                } else if (ScrollUnm > viewheight) {   //滑动到banner下面设置普通颜色
                    isImageScor = false;
                    StatusBarUtils.setTextDark(context, true);
                    toolbar.setBackgroundColor(Color.WHITE);
                    iv_carts.setColorFilter(Color.argb(255, 255, 41, 76));
                    tv_cart.setTextColor(getResources().getColor(R.color.white));
                    tv_cart.setBackgroundResource(R.drawable.bg_message);
                } else if (ScrollUnm < viewheight && dy < 0 && ScrollUnm > 0) {

                    isImageScor = true;
                    setTransparent();
                    iv_carts.setColorFilter(getContext().getResources().getColor(R.color.white));
                    tv_cart.setTextColor(getResources().getColor(R.color.mediumPink));
                    tv_cart.setBackgroundResource(R.drawable.bg_message_w);
                }

                // Set by getgoods after the feed is reloaded. It scrolls forward once by the
                // stored offset so the list returns to where ScrollUnm says it was, then clears
                // itself.
                if (isRefreshBack) {
                    isRefreshBack = false;
                    recyclerView.scrollBy(0, ScrollUnm);
                }
            }

            @Override
            public void isStop() {
                // Runs when the listener reports that scrolling stopped. After an lltop
                // scroll-to-top, the dy values received during the motion are discarded by
                // resetting ScrollUnm to 0.
                if (istopclick) {
                    ScrollUnm = 0;
                    istopclick = false;
                }
            }
        });

        // The top carousel has to exist before setdata below, because initBanner(advListBean)
        // fills imageBannerAdapter and adds banner to fatherAdvLl.
        initBanner();

        // A hidden fragment skips the first load. onHiddenChanged calls getdata when it becomes
        // visible.
        if (!isHidden) {
            // A cached layout is drawn straight away and no layout request is made here. A JSON
            // error is only logged, leaving the sections empty until the next getdata.
            String s = preference.getString("homedata", "");
            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONArray datas = new JSONArray(s);
                    setdata(datas);
                } catch (JSONException e) {
                    log(e.toString());
                }
            } else {
                presenter.onGetHouseData("json");
            }

            // The first feed page is always requested, whether or not the cached layout was used.
            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("curpage", "" + curpage);
            params.put("version", "2");
            presenter.getGoodData(params);
            IndexGoodsList();
        }
    }

    /**
     * Creates the reusable top carousel once. Its data starts as the empty list and is filled
     * later by initBanner(advListBean) through updateData.
     */
    protected void initBanner() {

        View topView = LayoutInflater.from(getActivity()).inflate(R.layout.item_banner, null);
        banner = topView.findViewById(R.id.item_banner);

        imageBannerAdapter = new ImageBannerAdapterHome(list);
        // Binds the carousel to the fragment lifecycle so the library can react to lifecycle
        // events. onStop and onDestroy also stop and destroy it directly.
        banner.addBannerLifecycleObserver(this);
        banner.setAdapter(imageBannerAdapter);
        banner.setIndicator(new CircleIndicator(getActivity()));

        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        // Full screen width by 150dp, matching the width used by the 12dp spacers from addempty.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth, SystemUtil.dp2px(context, 150));
        banner.setLayoutParams(layoutParams);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Clicks are routed the same way in every section: type "keyword" calls jumpType2
                // with the data and image key, and any other type calls jumpType with the data and
                // the type itself.
                String type = list.get(position).getType();
                if (type.equals("keyword")) {
                    JumpTo.jumpType2(HousesFragmentNew.this.getActivity(), list.get(position).getData(), list.get(position).getImage_key());
                } else {
                    JumpTo.jumpType(HousesFragmentNew.this.getActivity(), list.get(position).getData(), type);
                }
            }
        });

    }

    boolean isImageShow = false;
    boolean isImageScor = true;

    /**
     * Called when the tab host shows or hides this fragment. The isHidden flag it stores makes
     * layout, feed and popup responses that arrive while hidden return without changing the views.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.isHidden = hidden;
        if (!isHidden) {
            if (isImageShow) {  //首页滑动到底部，切换到其它页，在回到这个首页，判断状态，避免颜色丢失
                setTransparent();

                // isImageScor is false once the toolbar has gone solid white, so the dark
                // status-bar text is put back after setTransparent.
                if (!isImageScor) {
                    StatusBarUtils.setTextDark(context, true);
                }
            }
            // Coming back to the tab reloads the layout, restarts the feed from page 1, refreshes
            // the cart badge and asks about the popup again.
            getdata();
            String androidID = Settings.System.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
            presenter.lotteryPop(androidID);
        }
    }

    /**
     * Full reload of the home tab. When offline, it builds the status overlay on first use and
     * shows its no-network view, and no request is sent; when online, it restores the content
     * view.
     */
    private void getdata() {
        if (!isNetWork()) {
            initAllView();
            helper.showNotWork();
            return;
        }
        if (helper != null) {
            helper.showContent();
        }
        // Requests the layout JSON. onGetHouseDataSuccess passes it to setdata, which rebuilds
        // every header section.
        presenter.onGetHouseData("json");
        // Resets paging and empties the feed before both sources are asked for page 1, so their
        // responses are the only items in the list.
        curpage = 1;
        Counter = 1;
        gooddatas.clear();
        guessLikeAdapter.notifyDataSetChanged();
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("curpage", "" + curpage);
        params.put("version", "2");
        presenter.getGoodData(params);
        IndexGoodsList();
        // The cart badge is fetched only when a login token exists. Logged-out users never see it.
        if (!TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            getcartnum();
        } else {
            tv_cart.setVisibility(View.GONE);
        }
    }

    private int screenWidth;

    /**
     * Fills the shared top carousel with the adv_list items and adds it to the rebuilt header. An
     * empty or missing item list returns early, so no carousel and no spacer are added.
     */
    private void initBanner(HomeData.DatasBean.AdvListBean advListBean) {

        if (advListBean == null || advListBean.getItem() == null || advListBean.getItem().size() <= 0) {
            return;
        }
        // Replaces the field so the carousel click handler indexes the same items the adapter now
        // shows.
        list = advListBean.getItem();
        imageBannerAdapter.updateData(list);
        fatherAdvLl.addView(banner);
        addempty();

    }

    /**
     * Handles the search bar and the cart icon. The cart checks for a login token and opens the
     * login screen instead when there is none.
     */
    @OnClick({R.id.ll_cart, R.id.rl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_search:
                // The search screen receives a title, type 1 and page 103, and opens with a custom
                // slide-in animation.
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.tx_sbops));
                bundle.putInt("type", 1);
                bundle.putInt("page", 103);
                startActivity(SearchsActivity.class, bundle);
                getActivity().overridePendingTransition(R.anim.activity_anim_scenic_in, R.anim.anim_no);
                break;
            case R.id.ll_cart:
                if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                    TraceUtils.Submit_Trace(103, 101, "login", 1, null, 0);
                    startActivity(LogInActivityNew.class);
                } else {
                    startActivity(ShoppingCartActivityNew.class);
                }

                break;
        }
    }

    /**
     * Adds a full-width strip, 12dp tall, to fatherAdvLl to separate the section just added from
     * the next one.
     */
    private void addempty() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                screenWidth, SystemUtil.dp2px(context, 12));

        View spacer = new View(getActivity());
        spacer.setLayoutParams(params);
        fatherAdvLl.addView(spacer);


    }

    /**
     * Layout response from the presenter. The "datas" array goes to setdata, and a parsing error
     * is only logged, leaving the previous sections in place.
     */
    @Override
    public void onGetHouseDataSuccess(String data) {
        try {
            // Drops the response if the view is no longer available or the tab is hidden.
            // onHiddenChanged reloads when the tab is shown again.
            if (swipyRefreshLayout == null) return;
            if (isHidden) return;
            JSONArray datas = new JSONObject(data).optJSONArray("datas");
            setdata(datas);
        } catch (Exception e) {
            log(e.toString());
        }
    }

    /**
     * 首页显示
     *
     * @param datas
     */
    private void setdata(JSONArray datas) {
        // Rebuilds the header from a JSON array, where each element may carry any mix of section
        // keys. Any exception is logged and ends the rebuild, so sections added before it stay on
        // screen.
        try {
            // Clears previous sections so that a reload replaces the header instead of appending
            // to it, which also detaches the reused top banner before it is added again.
            if (fatherAdvLl.getChildCount() > 0) {
                fatherAdvLl.removeAllViews();
            }
            // Carousels from the old activity1 sections are destroyed here; otherwise they would
            // keep running after their views are removed.
            for (Banner b : activityBanners) {
                b.destroy();
            }
            activityBanners.clear();
            // Elements are handled in array order, so the server controls the order between
            // elements.
            for (int i = 0; i < datas.length(); i++) {

                JSONObject object = datas.getJSONObject(i);
                JSONObject activity1 = object.optJSONObject("activity1");
                JSONObject activity2 = object.optJSONObject("activity2");
                JSONObject adv_list = object.optJSONObject("adv_list");
                JSONObject navigation = object.optJSONObject("navigation");
                JSONObject home1 = object.optJSONObject("home1");
                JSONObject home2 = object.optJSONObject("home2");
                JSONObject home3 = object.optJSONObject("home3");
                JSONObject home4 = object.optJSONObject("home4");
                JSONObject home5 = object.optJSONObject("home5");
                JSONObject home6 = object.optJSONObject("home6");
                JSONObject goods2 = object.optJSONObject("goods2");
                JSONObject goods3 = object.optJSONObject("goods3");
                JSONObject adv_one = object.optJSONObject("adv_one");
                JSONObject takeaway1 = object.optJSONObject("takeaway1");
                JSONObject them_store = object.optJSONObject("them_store");
                JSONObject them_goods = object.optJSONObject("them_goods");


                // Within one element, sections are always added in this code order, whatever the
                // JSON key order: adv_one, activity1, activity2, adv_list, navigation, home1 to
                // home6, goods2, goods3, takeaway1, them_goods, them_store.
                if (adv_one != null) {
                    initHome9(new Gson().fromJson(adv_one.toString(), HomeDatasBean.AdvOne.class));
                }
                if (activity1 != null) {
                    initHome7(new Gson().fromJson(activity1.toString(), HomeDatasBean.ActivityOne.class));
                }
                if (activity2 != null) {
                    initHome8(new Gson().fromJson(activity2.toString(), HomeDatasBean.ActivityTwo.class));
                }
                if (adv_list != null) {
                    initBanner(new Gson().fromJson(adv_list.toString(), HomeData.DatasBean.AdvListBean.class));
                }
                if (navigation != null) {
                    initNavigation(new Gson().fromJson(navigation.toString(), HomeData.DatasBean.NavigationBean.class));
                }
                if (home1 != null) {
                    initHome1(new Gson().fromJson(home1.toString(), HomeData.DatasBean.Home1Bean.class));
                }
                if (home2 != null) {
                    initHome2(new Gson().fromJson(home2.toString(), HomeData.DatasBean.Home2Bean.class));
                }
                if (home3 != null) {
                    initHome3(new Gson().fromJson(home3.toString(), HomeData.DatasBean.Home3Bean.class));
                }

                if (home4 != null) {
                    initHome4(new Gson().fromJson(home4.toString(), HomeData.DatasBean.Home4Bean.class));
                }
                if (home5 != null) {
                    initHome5(new Gson().fromJson(home5.toString(), HomeData.DatasBean.Home5Bean.class));
                }
                if (home6 != null) {
                    initHome6(new Gson().fromJson(home6.toString(), HomeData.DatasBean.Home6Bean.class));
                }
                if (goods2 != null) {
                    goods_2(new Gson().fromJson(goods2.toString(), HomeData.DatasBean.Goods2Bean.class));
                }
                if (goods3 != null) {
                    goods_3(new Gson().fromJson(goods3.toString(), HomeData.DatasBean.Goods3Bean.class));
                }

                //take-out
                if (takeaway1 != null) {
                    initHome10(new Gson().fromJson(takeaway1.toString(), HomeData.DatasBean.Takeaway1Bean.class));
                }
                //special goods
                if (them_goods != null) {
                    // For them_goods and them_store only the presence of the key matters;
                    // initHome11 and initHome12 load their own content from separate endpoints.
                    initHome11();
                }
                //recommend store
                if (them_store != null) {
                    initHome12();
                }

            }
            // isImageShow was set by initNavigation during the loop above, so this decision
            // follows the latest layout.
            if (isImageShow) {   //图片展示状态颜色还原
                if (isImageScor) {
                    toolbar.getBackground().mutate().setAlpha(0);
                    iv_carts.setColorFilter(getResources().getColor(R.color.white));
                }
                //banner头透到状态栏，顶部边距置0
                params2 = (ViewGroup.MarginLayoutParams) swipyRefreshLayout.getLayoutParams();
                params2.topMargin = 0;
                swipyRefreshLayout.setLayoutParams(params2);
                setTransparent();

                // With the refresh layout moved up under the status bar, the pull-down header is
                // pushed down 55dp so that it appears below the transparent toolbar.
                params3 = (ViewGroup.MarginLayoutParams) classicsHeader.getLayoutParams();
                params3.topMargin = CommonUtil.dp2px(getActivity(), 55);
                classicsHeader.setLayoutParams(params3);

            } else {
                StatusBarUtils.setTextDark(context, true);
                //下拉刷新动画状态栏的适配
                params3 = (ViewGroup.MarginLayoutParams) classicsHeader.getLayoutParams();
                params3.topMargin = 0;
                classicsHeader.setLayoutParams(params3);
                params2 = (ViewGroup.MarginLayoutParams) swipyRefreshLayout.getLayoutParams();
                // The refresh layout starts below the status bar plus a 50dp toolbar. For example,
                // with a 72px status bar at a density of 3, 50dp is 150px and the top margin
                // becomes 222px.
                margintop = CommonUtil.dp2px(getActivity(), 50);
                params2.topMargin = statusBarHeight + margintop;
                swipyRefreshLayout.setLayoutParams(params2);
                toolbar.setBackgroundColor(Color.WHITE);
                iv_carts.setColorFilter(getResources().getColor(R.color.mediumPink));
            }

        } catch (Exception e) {
            log("house:" + e.toString());
        }

    }

    /**
     * index icons
     *
     * @param navigationBean
     */
    private void initNavigation(HomeData.DatasBean.NavigationBean navigationBean) {

        View oneView = LayoutInflater.from(getActivity()).inflate(R.layout.item_recyclerview, null);

        RecyclerView mRecyclerView = (RecyclerView) oneView.findViewById(R.id.item_recyclerView);

        ImageView iv_bg = (ImageView) oneView.findViewById(R.id.iv_bg);
        LinearLayout ll_title = (LinearLayout) oneView.findViewById(R.id.ll_title);

        // The icon grid uses five columns, so ten navigation items make two rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        GridViewIconAdapter gridViewAdapter = new GridViewIconAdapter(navigationBean.getItem());
        gridViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                String type = navigationBean.getItem().get(position).getNavigation_type();
                if (type.equals("keyword")) {
                    JumpTo.jumpType2(HousesFragmentNew.this.getActivity(), navigationBean.getItem().get(position).getNavigation_data(),
                            navigationBean.getItem().get(position).getImage_key());
                } else {
                    JumpTo.jumpType(HousesFragmentNew.this.getActivity(),
                            navigationBean.getItem().get(position).getNavigation_data(), type);
                }
            }
        });

        // Having a header image turns on the transparent-toolbar mode for the whole tab through
        // isImageShow. The image itself is also clickable and routed like the other sections.
        if (navigationBean.getHead_log() != null && !TextUtils.isEmpty(navigationBean.getHead_log().getImage())) {
            isImageShow = true;
            iv_bg.setVisibility(View.VISIBLE);
            ImageLoad.load(context, navigationBean.getHead_log().getImage(), iv_bg);
            // The badge colours follow the current toolbar state: pink text on a white badge while
            // the toolbar is transparent, and white on the normal badge once it is solid.
            if (isImageScor) {
                tv_cart.setTextColor(getResources().getColor(R.color.mediumPink));
                tv_cart.setBackgroundResource(R.drawable.bg_message_w);
            } else {
                tv_cart.setTextColor(getResources().getColor(R.color.white));
                tv_cart.setBackgroundResource(R.drawable.bg_message);
            }
            iv_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String type = navigationBean.getHead_log().getType();
                    if (type.equals("keyword")) {
                        JumpTo.jumpType2(HousesFragmentNew.this.getActivity(), navigationBean.getHead_log().getData(),
                                navigationBean.getHead_log().getImage_key());
                    } else {
                        JumpTo.jumpType(HousesFragmentNew.this.getActivity(),
                                navigationBean.getHead_log().getData(), type);
                    }
                }
            });
        } else {
            tv_cart.setTextColor(getResources().getColor(R.color.white));
            tv_cart.setBackgroundResource(R.drawable.bg_message);

            // Without a header image, the background view is cleared and hidden, and setdata later
            // switches to the solid toolbar layout.
            isImageShow = false;
            Glide.with(context).load("").into(iv_bg);
            iv_bg.setVisibility(View.GONE);
        }

        mRecyclerView.setAdapter(gridViewAdapter);

        fatherAdvLl.addView(oneView);

        // Height is measured only after layout, so the post defers it. For example, a section
        // 700px tall with a 250px icon grid gives viewheight 450, which is the fade distance used
        // in onScrolled.
        if (isImageShow) {
            oneView.post(new Runnable() {
                @Override
                public void run() {
                    viewheight = oneView.getHeight() - mRecyclerView.getHeight();
                }
            });
        }
        addempty();
    }

    /**
     * Running vertical scroll offset in pixels, built from onScrolled dy values. It is reset to 0
     * by the lltop handler and by isStop after a scroll to the top.
     */
    private int ScrollUnm = 0;
    /**
     * isTop is false after scrolling past 500px; it decides whether an lltop tap scrolls up or
     * refreshes. isHeight and isLow keep each icon swap to one call per crossing.
     */
    private boolean isTop = true;
    private boolean isHeight = true;
    private boolean isLow = true;
    /**
     * Set when lltop starts a scroll to the top, so that the next isStop callback clears ScrollUnm
     * once and then clears this flag.
     */
    private boolean istopclick;

    /**
     * 1-1
     */
    private void initHome1(HomeData.DatasBean.Home1Bean home1Bean) {
        View view2 = LayoutInflater.from(getActivity()).inflate(R.layout.item_custom_home1, null);
        ImageView iv_img = (ImageView) view2.findViewById(R.id.iv_img);
        TextView tv_title_home1 = (TextView) view2.findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(home1Bean.getTitle())) {
            tv_title_home1.setVisibility(View.VISIBLE);
            tv_title_home1.setText(home1Bean.getTitle());
        }
        ImageLoad.load(getContext(), home1Bean.getImage(), iv_img);

        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String type = home1Bean.getType();
                // Uses the keyword versus other-type routing shared by all sections, reading type,
                // data and image key from this section's bean.
                if (type.equals("keyword")) {
                    JumpTo.jumpType2(HousesFragmentNew.this.getActivity(), home1Bean.getData(), home1Bean.getImage_key());
                } else {
                    JumpTo.jumpType(HousesFragmentNew.this.getActivity(), home1Bean.getData(), type);
                }
            }
        });

        fatherAdvLl.addView(view2);
        addempty();
    }

    /**
     * 图集_
     */
    private void initHome9(HomeDatasBean.AdvOne advOne) {
        View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_custom_home7, null);

        ImageView iv_img = (ImageView) itemView.findViewById(R.id.iv_img);

        ImageLoad.loadRound(getContext(), advOne.getImage(), iv_img);

        TextView tv_title_home1 = (TextView) itemView.findViewById(R.id.tv_name_one);
        if (!TextUtils.isEmpty(advOne.getTitle())) {
            tv_title_home1.setText(advOne.getTitle());
            tv_title_home1.setVisibility(View.VISIBLE);
        }
        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String type = advOne.getType();
                if (type.equals("keyword")) {
                    JumpTo.jumpType2(HousesFragmentNew.this.getActivity(), advOne.getData(), advOne.getImage_key());
                } else {
                    JumpTo.jumpType(HousesFragmentNew.this.getActivity(), advOne.getData(), type);
                }
            }
        });

        fatherAdvLl.addView(itemView);
        addempty();

        // Posted so the title has been laid out before its height is read. The bitmap is then
        // loaded a second time as a Bitmap to learn its pixel height.
        itemView.post(new Runnable() {
            @Override
            public void run() {
                Glide.with(context).asBitmap().load(advOne.getImage()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                        // Container height is bitmap height plus title height plus 10dp. For
                        // example, a 360px image, a 48px title and 30px for 10dp at a density of 3
                        // give 438px.
                        layoutParams.height = resource.getHeight() + tv_title_home1.getHeight() + CommonUtil.dp2px(getActivity(), 10);
                        itemView.setLayoutParams(layoutParams);
                    }
                });
            }
        });


    }

    /**
     * One square tile and two rectangle tiles, each with its own type, data and image key. The
     * square uses getImage_key and the rectangles getImage_key1 and getImage_key2.
     */
    private void initHome2(HomeData.DatasBean.Home2Bean home2Bean) {
        View view2 = LayoutInflater.from(getActivity()).inflate(R.layout.item_custom_home2, null);
        ImageView iv_img1 = (ImageView) view2.findViewById(R.id.iv_img1);
        ImageView iv_img2 = (ImageView) view2.findViewById(R.id.iv_img2);
        ImageView iv_img3 = (ImageView) view2.findViewById(R.id.iv_img3);
        TextView tv_title_home2 = (TextView) view2.findViewById(R.id.tv_name_one);
        if (!TextUtils.isEmpty(home2Bean.getTitle())) {
            tv_title_home2.setText(home2Bean.getTitle());
            tv_title_home2.setVisibility(View.VISIBLE);
        }

        ImageLoad.loadRound(getContext(), home2Bean.getSquare_image(), iv_img1);
        ImageLoad.loadRound(getContext(), home2Bean.getRectangle1_image(), iv_img2);
        ImageLoad.loadRound(getContext(), home2Bean.getRectangle2_image(), iv_img3);

        iv_img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String square_type = home2Bean.getSquare_type();
                if (square_type.equals("keyword")) {
                    JumpTo.jumpType2(HousesFragmentNew.this.getActivity(), home2Bean.getSquare_data(), home2Bean.getImage_key());
                } else {
                    JumpTo.jumpType(HousesFragmentNew.this.getActivity(), home2Bean.getSquare_data(), square_type);
                }
            }
        });
        iv_img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String rectangle1_type = home2Bean.getRectangle1_type();
                if (rectangle1_type.equals("keyword")) {
                    JumpTo.jumpType2(HousesFragmentNew.this.getActivity(), home2Bean.getRectangle1_data(), home2Bean.getImage_key1());
                } else {
                    JumpTo.jumpType(HousesFragmentNew.this.getActivity(), home2Bean.getRectangle1_data(), rectangle1_type);
                }
            }
        });
        iv_img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String rectangle2_type = home2Bean.getRectangle2_type();
                if (rectangle2_type.equals("keyword")) {
                    JumpTo.jumpType2(HousesFragmentNew.this.getActivity(), home2Bean.getRectangle2_data(), home2Bean.getImage_key2());
                } else {
                    JumpTo.jumpType(HousesFragmentNew.this.getActivity(), home2Bean.getRectangle2_data(), rectangle2_type);
                }
            }
        });

        fatherAdvLl.addView(view2);
        addempty();

    }

    /**
     * Two-column image grid. Clicks look up the item from home3Bean by position, so the adapter
     * and the bean share one item list.
     */
    private void initHome3(HomeData.DatasBean.Home3Bean home3Bean) {
        View mhome3 = LayoutInflater.from(getActivity()).inflate(R.layout.item_custom_home_list, null);
        RecyclerView mrecyclerView = mhome3.findViewById(R.id.recyclerView);

        ColumnImageAdapter columnImageAdapter = new ColumnImageAdapter(home3Bean.getItem());
        columnImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                String type = home3Bean.getItem().get(position).getType();
                if (type.equals("keyword")) {
                    JumpTo.jumpType2(HousesFragmentNew.this.getActivity(), home3Bean.getItem().get(position).getData(),
                            home3Bean.getItem().get(position).getImage_key());
                } else {
                    JumpTo.jumpType(HousesFragmentNew.this.getActivity(), home3Bean.getItem().get(position).getData(), type);
                }

            }
        });
        mrecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mrecyclerView.setAdapter(columnImageAdapter);
        fatherAdvLl.addView(mhome3);
        addempty();
    }


    /**
     * Same three-tile layout as home2, but each click is ignored while that tile's data string is
     * null or empty.
     */
    private void initHome4(HomeData.DatasBean.Home4Bean home4Bean) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_custom_home4, null);
        ImageView iv_img4 = (ImageView) view.findViewById(R.id.iv_img4);
        ImageView iv_img5 = (ImageView) view.findViewById(R.id.iv_img5);
        ImageView iv_img6 = (ImageView) view.findViewById(R.id.iv_img6);
        TextView tv_title4 = (TextView) view.findViewById(R.id.tv_name_one);
        if (!TextUtils.isEmpty(home4Bean.getTitle())) {
            tv_title4.setText(home4Bean.getTitle());
            tv_title4.setVisibility(View.VISIBLE);
        }

        ImageLoad.loadRound(getContext(), home4Bean.getRectangle1_image(), iv_img4);
        ImageLoad.loadRound(getContext(), home4Bean.getRectangle2_image(), iv_img5);
        ImageLoad.loadRound(getContext(), home4Bean.getSquare_image(), iv_img6);

        iv_img4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty data string means the tile is not linked, so the tap does nothing and
                // no type lookup happens.
                if (home4Bean.getRectangle1_data() != null && home4Bean.getRectangle1_data().length() != 0) {
                    String rectangle1_type = home4Bean.getRectangle1_type();
                    if (rectangle1_type.equals("keyword")) {
                        JumpTo.jumpType2(HousesFragmentNew.this.getActivity(), home4Bean.getRectangle1_data(), home4Bean.getImage_key1());
                    } else {
                        JumpTo.jumpType(HousesFragmentNew.this.getActivity(), home4Bean.getRectangle1_data(), rectangle1_type);
                    }
                }

            }
        });
        iv_img5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (home4Bean.getRectangle2_data() != null && home4Bean.getRectangle2_data().length() != 0) {
                    String rectangle2_type = home4Bean.getRectangle2_type();
                    if (rectangle2_type.equals("keyword")) {
                        JumpTo.jumpType2(HousesFragmentNew.this.getActivity(), home4Bean.getRectangle2_data(), home4Bean.getImage_key2());
                    } else {
                        JumpTo.jumpType(HousesFragmentNew.this.getActivity(), home4Bean.getRectangle2_data(), rectangle2_type);
                    }
                }

            }
        });

        iv_img6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (home4Bean.getSquare_data() != null && home4Bean.getSquare_data().length() != 0) {
                    String square_type = home4Bean.getSquare_type();
                    if (square_type.equals("keyword")) {
                        JumpTo.jumpType2(HousesFragmentNew.this.getActivity(), home4Bean.getSquare_data(), home4Bean.getImage_key());
                    } else {
                        JumpTo.jumpType(HousesFragmentNew.this.getActivity(), home4Bean.getSquare_data(), square_type);
                    }
                }
            }
        });

        fatherAdvLl.addView(view);
        addempty();

    }


    /**
     * Three-column image grid with an optional title, using the shared per-item click routing.
     */
    private void initHome5(HomeData.DatasBean.Home5Bean home5Bean) {
        View mhome5 = LayoutInflater.from(getActivity()).inflate(R.layout.item_custom_home_list, null);
        RecyclerView mrecyclerView = mhome5.findViewById(R.id.recyclerView);
        TextView tv_title5 = (TextView) mhome5.findViewById(R.id.tv_name);
        if (!TextUtils.isEmpty(home5Bean.getTitle())) {
            tv_title5.setText(home5Bean.getTitle());
            tv_title5.setVisibility(View.VISIBLE);
        }
        ColumnImageAdapter5 columnImageAdapter = new ColumnImageAdapter5(home5Bean.getItem());

        columnImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                String type = home5Bean.getItem().get(position).getType();
                if (type.equals("keyword")) {
                    JumpTo.jumpType2(HousesFragmentNew.this.getActivity(), home5Bean.getItem().get(position).getData(),
                            home5Bean.getItem().get(position).getImage_key());
                } else {
                    JumpTo.jumpType(HousesFragmentNew.this.getActivity(), home5Bean.getItem().get(position).getData(), type);
                }
            }
        });

        mrecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mrecyclerView.setAdapter(columnImageAdapter);

        fatherAdvLl.addView(mhome5);
        addempty();
    }

    /**
     * Four-column image grid with an optional title, using the shared per-item click routing.
     */
    private void initHome6(HomeData.DatasBean.Home6Bean home6Bean) {
        View mhome6 = LayoutInflater.from(getActivity()).inflate(R.layout.item_custom_home_list, null);
        RecyclerView mrecyclerView = mhome6.findViewById(R.id.recyclerView);
        TextView tv_title6 = (TextView) mhome6.findViewById(R.id.tv_name);
        if (!TextUtils.isEmpty(home6Bean.getTitle())) {
            tv_title6.setText(home6Bean.getTitle());
            tv_title6.setVisibility(View.VISIBLE);
        }
        ColumnImageAdapter2 columnImageAdapter = new ColumnImageAdapter2(home6Bean.getItem());
        columnImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                String type = home6Bean.getItem().get(position).getType();
                if (type.equals("keyword")) {
                    JumpTo.jumpType2(HousesFragmentNew.this.getActivity(), home6Bean.getItem().get(position).getData(),
                            home6Bean.getItem().get(position).getImage_key());
                } else {
                    JumpTo.jumpType(HousesFragmentNew.this.getActivity(), home6Bean.getItem().get(position).getData(), type);
                }
            }
        });

        mrecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mrecyclerView.setAdapter(columnImageAdapter);
        fatherAdvLl.addView(mhome6);
        addempty();

    }


    /**
     * Activity section: a carousel built only when there are items, plus two rectangle tiles that
     * ignore taps when their data is empty. The title and tiles are set up even when the carousel
     * is skipped.
     */
    private void initHome7(HomeDatasBean.ActivityOne activityOne) {
        View leftView = LayoutInflater.from(getActivity()).inflate(R.layout.item_custom_home5, null);


        if (activityOne != null && activityOne.getItem() != null && activityOne.getItem().size() > 0) {

            // list2 and imageBannerAdapter2 are fields, so with several activity1 sections they
            // hold only the last one built.
            list2 = activityOne.getItem();
            Banner homeTaoBao = leftView.findViewById(R.id.item_banner);

            imageBannerAdapter2 = new ImageBannerAdapterHome2(list2);
            // Registered before start so that setdata, onResume, onStop and onDestroy can manage
            // this carousel along with the others.
            activityBanners.add(homeTaoBao);
            homeTaoBao.setAdapter(imageBannerAdapter2);
            homeTaoBao.setIndicator(new CircleIndicator(getActivity()));
            homeTaoBao.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
            homeTaoBao.start();
            homeTaoBao.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // Clicks read this section's own items, so each carousel reacts to its own
                    // data.
                    String type = activityOne.getItem().get(position).getType();
                    if (type.equals("keyword")) {
                        JumpTo.jumpType2(HousesFragmentNew.this.getActivity(), activityOne.getItem().get(position).getData(), activityOne.getItem().get(position).getImage_key());
                    } else {
                        JumpTo.jumpType(HousesFragmentNew.this.getActivity(), activityOne.getItem().get(position).getData(), type);
                    }
                }
            });
        }
        ImageView iv_img2 = (ImageView) leftView.findViewById(R.id.iv_img2);
        ImageView iv_img3 = (ImageView) leftView.findViewById(R.id.iv_img3);
        TextView tv_name_one = (TextView) leftView.findViewById(R.id.tv_name_one);
        if (!TextUtils.isEmpty(activityOne.getTitle())) {
            tv_name_one.setText(activityOne.getTitle());
            tv_name_one.setVisibility(View.VISIBLE);
        }

        ImageLoad.loadRound(getContext(), activityOne.getRectangle1_image(), iv_img2);
        ImageLoad.loadRound(getContext(), activityOne.getRectangle2_image(), iv_img3);

        iv_img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activityOne.getRectangle1_data() != null && activityOne.getRectangle1_data().length() != 0) {
                    String rectangle1_type = activityOne.getRectangle1_type();
                    if (rectangle1_type.equals("keyword")) {
                        JumpTo.jumpType2(HousesFragmentNew.this.getActivity(), activityOne.getRectangle1_data(), activityOne.getImage_key1());
                    } else {
                        JumpTo.jumpType(HousesFragmentNew.this.getActivity(), activityOne.getRectangle1_data(), rectangle1_type);
                    }
                }
            }
        });
        iv_img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activityOne.getRectangle2_data() != null && activityOne.getRectangle2_data().length() != 0) {
                    String rectangle2_type = activityOne.getRectangle2_type();
                    if (rectangle2_type.equals("keyword")) {
                        JumpTo.jumpType2(HousesFragmentNew.this.getActivity(), activityOne.getRectangle2_data(), activityOne.getImage_key2());
                    } else {
                        JumpTo.jumpType(HousesFragmentNew.this.getActivity(), activityOne.getRectangle2_data(), rectangle2_type);
                    }
                }
            }
        });
        fatherAdvLl.addView(leftView);
    }

    /**
     * Two rectangle tiles with an optional title. Each tile is linked only when its data string is
     * not empty.
     */
    private void initHome8(HomeDatasBean.ActivityTwo activityTwo) {
        View leftView2 = LayoutInflater.from(getActivity()).inflate(R.layout.item_custom_home6, null);

        ImageView iv_img4 = (ImageView) leftView2.findViewById(R.id.iv_img4);
        ImageView iv_img5 = (ImageView) leftView2.findViewById(R.id.iv_img5);

        ImageLoad.loadRound(getContext(), activityTwo.getRectangle1_image(), iv_img4);
        ImageLoad.loadRound(getContext(), activityTwo.getRectangle2_image(), iv_img5);

        TextView tv_name_one = (TextView) leftView2.findViewById(R.id.tv_name_one);
        if (!TextUtils.isEmpty(activityTwo.getTitle())) {
            tv_name_one.setText(activityTwo.getTitle());
            tv_name_one.setVisibility(View.VISIBLE);
        }

        iv_img4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activityTwo.getRectangle1_data() != null && activityTwo.getRectangle1_data().length() != 0) {
                    String rectangle1_type = activityTwo.getRectangle1_type();
                    if (rectangle1_type.equals("keyword")) {
                        JumpTo.jumpType2(HousesFragmentNew.this.getActivity(), activityTwo.getRectangle1_data(), activityTwo.getImage_key1());
                    } else {
                        JumpTo.jumpType(HousesFragmentNew.this.getActivity(), activityTwo.getRectangle1_data(), rectangle1_type);
                    }
                }
            }
        });

        iv_img5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activityTwo.getRectangle2_data() != null && activityTwo.getRectangle2_data().length() != 0) {
                    String rectangle2_type = activityTwo.getRectangle2_type();
                    if (rectangle2_type.equals("keyword")) {
                        JumpTo.jumpType2(HousesFragmentNew.this.getActivity(), activityTwo.getRectangle2_data(), activityTwo.getImage_key2());
                    } else {
                        JumpTo.jumpType(HousesFragmentNew.this.getActivity(), activityTwo.getRectangle2_data(), rectangle2_type);
                    }
                }
            }
        });

        fatherAdvLl.addView(leftView2);

        addempty();
    }

    /**
     * Takeaway row whose header shows the first item's image and title, followed by nearby entries
     * fetched from IndexTakeaway using the stored coordinates.
     */
    private void initHome10(HomeData.DatasBean.Takeaway1Bean takeaway1Bean) {
        View mHome = LayoutInflater.from(getActivity()).inflate(R.layout.item_custom_home9, null);
        ImageView iv_title = (ImageView) mHome.findViewById(R.id.iv_title);
        TextView tv_title_out = (TextView) mHome.findViewById(R.id.tv_take_title);
        RecyclerView rv_take_out = (RecyclerView) mHome.findViewById(R.id.rv_take_out);
        TextView tv_more = (TextView) mHome.findViewById(R.id.tv_more);

        // Reads item 0 directly, so the section expects takeaway1 to carry at least one item.
        Glide.with(this).load(takeaway1Bean.getItem().get(0).getImage()).into(iv_title);
        tv_title_out.setText(takeaway1Bean.getItem().get(0).getTitle());
        List<TackOutBean.DataBean> list = new ArrayList<>();

        // The row cannot be scrolled sideways by the user, and with nested scrolling off, vertical
        // gestures go to the outer feed.
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };

        TackOutAdapter tackOutAdapter = new TackOutAdapter(list);
        rv_take_out.setLayoutManager(manager);
        rv_take_out.getItemAnimator().setChangeDuration(0);
        rv_take_out.setNestedScrollingEnabled(false);
        rv_take_out.setAdapter(tackOutAdapter);

        // Sends pointLon and pointLat as they are now. Until initGoogleLocation gets a fix both
        // are 0.0, and a later fix does not re-send the request.
        NetWorkRequest.getInstance().get().url(UrlConfig.IndexTakeaway)
                .addParams("longitude", String.valueOf(pointLon))
                .addParams("latitude", String.valueOf(pointLat))
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object o) {
                        // A late reply after the view is gone is dropped. Otherwise the results
                        // append to this section's own list, which is new on each rebuild.
                        if (swipyRefreshLayout == null) return;
                        TackOutBean tackOutBean = JSON.parseObject(String.valueOf(o), TackOutBean.class);
                        if (tackOutBean.getData() != null){
                            list.addAll(tackOutBean.getData());
                            tackOutAdapter.setList(list);
                        }
                    }

                    @Override
                    public void onErrors(Integer errorCode, String msg) {

                    }
                });
        // Every entry and the "more" link open the same takeaway screen; the position is not used.
        tackOutAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                startActivity(MainTakeawayActivity.class);
            }
        });
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MainTakeawayActivity.class);

            }
        });
        fatherAdvLl.addView(mHome);
        addempty();
    }

    /**
     * Recommended-goods row that fetches its own data from getGooodsRecommend and takes its title
     * from the response's them_info.
     */
    private void initHome11() {
        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.item_custom_home11, null);
        TextView tv_title = mView.findViewById(R.id.tv_title);
        TextView tv_more = mView.findViewById(R.id.tv_more);
        RecyclerView goods_recyclerView = mView.findViewById(R.id.goods_recyclerView);

        List<HomeGoodsBean.DataBean.ListBean.ListDateBean> dataList = new ArrayList<>();
        HomeGoodsAdapter goodsAdapter = new HomeGoodsAdapter(dataList);
        goods_recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        goods_recyclerView.getItemAnimator().setChangeDuration(0);
        goods_recyclerView.setAdapter(goodsAdapter);

        NetWorkRequest.getInstance().get().url(UrlConfig.getGooodsRecommend).addParams(null).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object o) {
                if (swipyRefreshLayout == null) return;
                HomeGoodsBean homeGoodsBean = JSON.parseObject(String.valueOf(o), HomeGoodsBean.class);
                // An empty or missing list returns before the title is set, leaving the row with
                // the layout's default title and no items.
                if (homeGoodsBean.getData() == null || homeGoodsBean.getData().getList().getList() == null
                || homeGoodsBean.getData().getList().getList().size() == 0) return;
                tv_title.setText(homeGoodsBean.getData().getThem_info().getAc_name());
                dataList.addAll(homeGoodsBean.getData().getList().getList());
                goodsAdapter.setList(dataList);
            }

            @Override
            public void onErrors(Integer errorCode, String msg) {

            }
        });
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SpecialGoodActivity.class);
            }
        });

        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens product details with the goods_id of the tapped entry and records a click
                // trace for it.
                if (dataList != null && dataList.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", dataList.get(position).getGoods_id());
                    TraceUtils.Submit_Trace(103, 106, "click", 1, null,
                            dataList.get(position).getGoods_id(), null, null);
                    startActivity(ProductDetailsActivityNew2.class, bundle);
                }
            }
        });
        fatherAdvLl.addView(mView);
        addempty();

    }

    /**
     * Recommended-stores row, built like initHome11 but filled from getStoreRecommend, with store
     * entries opening the shop's home page.
     */
    private void initHome12() {
        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.item_custom_home11, null);
        TextView tv_title = mView.findViewById(R.id.tv_title);
        TextView tv_more = mView.findViewById(R.id.tv_more);
        RecyclerView goods_recyclerView = mView.findViewById(R.id.goods_recyclerView);

        List<HomeStoreBean.DataBean.ListBean> dataList = new ArrayList<>();
        HomeStoreAdapter storeAdapter = new HomeStoreAdapter(dataList);
        goods_recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        goods_recyclerView.getItemAnimator().setChangeDuration(0);
        goods_recyclerView.setAdapter(storeAdapter);

        NetWorkRequest.getInstance().get().url(UrlConfig.getStoreRecommend).addParams(null).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object o) {
                if (swipyRefreshLayout == null) return;
                HomeStoreBean homeStoreBean = JSON.parseObject(String.valueOf(o), HomeStoreBean.class);
                if (homeStoreBean.getData() == null || homeStoreBean.getData().getList() == null
                        || homeStoreBean.getData().getList().size() == 0) return;
                tv_title.setText(homeStoreBean.getData().getThem_info().getAc_name());
                dataList.addAll(homeStoreBean.getData().getList());
                storeAdapter.setList(dataList);
            }

            @Override
            public void onErrors(Integer errorCode, String msg) {

            }
        });
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SpecialStoreActivity.class);
            }
        });

        storeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped entry's store_id is the only value passed to the shop screen.
                bundle.putString("store_id", dataList.get(position).getStore_id());
                TraceUtils.Submit_Trace2(103, 151, "click", 1, null, 0);
                startActivity(ShopHomeActivity.class, bundle);
            }
        });
        fatherAdvLl.addView(mView);
        addempty();

    }


    /**
     * Starts fused location updates and stops them after the first onLatLngResult, so the
     * coordinates are captured at most once per initViews.
     */
    private void initGoogleLocation() {
        FusedLocationUtil location = new FusedLocationUtil(getActivity());
        FusedLocationUtil.CLocationCallBack callBack = new FusedLocationUtil.CLocationCallBack() {
            @Override
            public void onLatLngResult(LatLng latLng) {
                CommonUtil.loge("===", "onLatLngResult1:" + latLng);
                // A null result leaves the earlier coordinates (0.0 at first), but updates are
                // still stopped.
                if (latLng != null) {
                    pointLat = latLng.latitude;
                    pointLon = latLng.longitude;
                    CommonUtil.loge("===", "onLatLngResult2: " + pointLat + ",,pointLon");
                }
                location.stopLocation();
            }

            @Override
            public void onLocationChange(Location location, boolean isMock) {

            }
        };
        location.requestLocationUpdate(getActivity(), callBack);
    }

    private void getLocation() {

        // The runtime request is needed only from Android 6.0 (API 23) on; older versions grant
        // the permission at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {//申请定位权限
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 11);//自定义的code
        }
    }

    /**
     * 推荐商品_一行3个
     *
     * @param goods2
     */
    private void goods_2(HomeData.DatasBean.Goods2Bean goods2) {
        View leftView2 = LayoutInflater.from(getActivity()).inflate(R.layout.item_custom_home_list, null);
        RecyclerView leftCustomRecyclerView = leftView2.findViewById(R.id.recyclerView);
        TextView tv_title_nike = (TextView) leftView2.findViewById(R.id.tv_name);
        TextView tv_sold = (TextView) leftView2.findViewById(R.id.tv_sold);
        LinearLayout ll_to_more = (LinearLayout) leftView2.findViewById(R.id.ll_to_more);
        ll_to_more.setVisibility(View.VISIBLE);
        ll_to_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle options = new Bundle();
                options.putString("title", getString(R.string.more));
                startActivity(HotPromitonActivity.class, options);
            }
        });

        if (!TextUtils.isEmpty(goods2.getTitle())) {
            tv_title_nike.setText(goods2.getTitle());
            tv_title_nike.setVisibility(View.VISIBLE);
        }
        tv_sold.setVisibility(View.GONE);

        ColumnImageAdapter3 columnImageAdapter = new ColumnImageAdapter3(goods2.getItem());

        columnImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", goods2.getItem().get(position).getGoods_id());
                // goods_commonid is added to the details bundle only when is_third equals "1";
                // otherwise only goods_id is passed.
                if (!TextUtils.isEmpty(goods2.getItem().get(position).getIs_third())) {
                    if (goods2.getItem().get(position).getIs_third().equals("1")) {
                        bundle.putString("goods_commonid", goods2.getItem().get(position).getGoods_commonid());
                    }
                }
                TraceUtils.Submit_Trace(103, 106, "click", 1, null,
                        goods2.getItem().get(position).getGoods_id(), null, null);
                startActivity(ProductDetailsActivityNew2.class, bundle);
            }
        });

        leftCustomRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        leftCustomRecyclerView.setAdapter(columnImageAdapter);

        fatherAdvLl.addView(leftView2);
        addempty();

    }

    /**
     * 推荐商品_一行4个
     *
     * @param goods3
     */
    private void goods_3(HomeData.DatasBean.Goods3Bean goods3) {

        View leftView3 = LayoutInflater.from(getActivity()).inflate(R.layout.item_custom_home_list, null);
        RecyclerView leftCustomRecyclerView4 = leftView3.findViewById(R.id.recyclerView);
        TextView tv_title_biao3 = (TextView) leftView3.findViewById(R.id.tv_name);
        if (!TextUtils.isEmpty(goods3.getTitle())) {
            tv_title_biao3.setText(goods3.getTitle());
            tv_title_biao3.setVisibility(View.VISIBLE);
        }

        ColumnImageAdapter4 columnImageAdapter3 = new ColumnImageAdapter4(goods3.getItem());
        columnImageAdapter3.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                Bundle bundle = new Bundle();
                bundle.putString("goods_id", goods3.getItem().get(position).getGoods_id());
                if (!TextUtils.isEmpty(goods3.getItem().get(position).getIs_third())) {
                    if (goods3.getItem().get(position).getIs_third().equals("1")) {
                        bundle.putString("goods_commonid", goods3.getItem().get(position).getGoods_commonid());
                    }
                }
                TraceUtils.Submit_Trace(103, 106, "click", 1, null,
                        goods3.getItem().get(position).getGoods_id(), null, null);
                startActivity(ProductDetailsActivityNew2.class, bundle);

            }
        });
        leftCustomRecyclerView4.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        leftCustomRecyclerView4.setAdapter(columnImageAdapter3);
        fatherAdvLl.addView(leftView3);
        addempty();


    }

    @Override
    public void getGoodDataSuccess(String data) {
        try {
            if (swipyRefreshLayout == null) return;
            if (isHidden) return;
            GuessLikeBeanAll pb = new Gson().fromJson(data, GuessLikeBeanAll.class);
            if (pb == null) return;
            if (pb.getData().getGoods_list() != null && pb.getData().getGoods_list().size() > 0) {
                gooddata = true;
                // Both sources append; getdata empties the list before it asks for page 1 again.
                gooddatas.addAll(pb.getData().getGoods_list());
            } else {
                // An empty page turns gooddata off. If tuijian is also false, onfinish reports
                // that no more data is left and load-more stops asking.
                gooddata = false;
            }
            // Sets the adapter's inType to 1 before it receives the merged list.
            guessLikeAdapter.setInType(1);
            guessLikeAdapter.setList(gooddatas);
            if (pb.getData().getExtend() != null && !TextUtils.isEmpty(pb.getData().getExtend().getTitle())) {
                tv_name.setText(pb.getData().getExtend().getTitle());
            }
            // Closes whichever gesture isRefresh records. Any exception skips this call and is
            // only logged.
            onfinish(true);
        } catch (Exception e) {
            log(e.toString());
        }

    }

    @Override
    public void onGetHouseDataFail(Integer code, String msg) {

    }

    @Override
    public void getGoodDataFail(Integer code, String meg) {
        if (swipyRefreshLayout == null) return;
        // A failed page still closes the refresh or load-more indicator, using the flags left by
        // the previous responses.
        onfinish(true);
    }

    @Override
    public void onGetMsgNumSuccess(String data) {
    }

    @Override
    public void onGetMsgNumFail(Integer code, String meg) {

    }

    @Override
    public void lotteryPopSuccess(String data) {
        if (swipyRefreshLayout == null) return;
        if (isHidden) return;
        try {
            ActivityPopBean activityPopBean = JSON.parseObject("" + data, ActivityPopBean.class);
            if (activityPopBean.getCode() != 200) return;
            if (activityPopBean.getDatas().getState() == 1) {
                // The popup opens 500ms after the response on the calling thread's Looper. The
                // type chooses between the chop popup, which receives the id, and the lottery
                // popup; any other type shows nothing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (activityPopBean.getDatas().getType().equals("member_chop")) {
                            chopHomePopWin.showPopMessage(activityPopBean.getDatas().getId());
                        } else if (activityPopBean.getDatas().getType().equals("member_lottery")) {
                            spinHomePopWin.showPopMessage();
                        }
                    }
                }, 500);
            }
        } catch (Exception e) {
            log(e.toString());
        }
    }

    @Override
    public void lotteryPopFail(Integer code, String meg) {

    }

    @Override
    public void getStoreRecommendSuccess(String data) {
        if (swipyRefreshLayout == null) return;
    }

    @Override
    public void getStoreRecommendFail(Integer code, String meg) {

    }


    @Override
    public void getGoodsRecommendSuccess(String data) {

    }

    @Override
    public void getGoodsRecommendFail(Integer code, String meg) {

    }

    /**
     * Closes the refresh layout according to isRefresh: 1 closes the header and 2 closes the
     * footer. When neither source has more products, the no-more-data variants are used; at 0, as
     * on the first load, nothing is closed.
     */
    private void onfinish(boolean success) {
        if (gooddata || tuijian) {
            if (isRefresh == 1) {
                swipyRefreshLayout.finishRefresh(success);
            } else if (isRefresh == 2) {
                swipyRefreshLayout.finishLoadMore(success);
            }
        } else {
            if (isRefresh == 1) {
                swipyRefreshLayout.finishRefreshWithNoMoreData();
            } else if (isRefresh == 2) {
                swipyRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }


    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        // Callback used by the presenter to attach itself.
        this.presenter = presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts activity carousels that onStop halted.
        for (Banner b : activityBanners) {
            b.start();
        }
        if (!isHidden) {
            // While visible and offline, the no-network overlay replaces the content and the rest
            // of the resume work is skipped.
            if (!isNetWork()) {
                initAllView();
                helper.showNotWork();
                return;
            }
            if (helper != null) {
                helper.showContent();
            }
            if (!TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                getcartnum();
            } else {
                tv_cart.setVisibility(View.GONE);
            }
            // After a language change, the layout and both feed sources are reloaded from page 1,
            // and getgoods also sets isRefreshBack so the saved scroll offset is restored.
            if (BaseConstant.isLangTypeChange) { //语言切换后重新请求数据
                BaseConstant.isLangTypeChange = false;
                curpage = 1;
                Counter = 1;
                gooddatas.clear();
                guessLikeAdapter.notifyDataSetChanged();
                presenter.onGetHouseData("json");
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("curpage", "" + curpage);
                map.put("version", "2");
                presenter.getGoodData(map);
                getgoods();
            }
        }

    }

    /**
     * EventBus delivers this on the main thread, so it can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BackEvent messageEvent) {
        String type = messageEvent.getType();
        if (TextUtils.isEmpty(type)) return;
        // Only a "back" event reloads the goods list, page 1 of both sources, as a refresh does.
        if (type.equals("back")) {
            //返回刷新
            getgoods();
            ArrayMap<String, String> map = new ArrayMap<>();
            map.put("curpage", "" + curpage);
            map.put("version", "2");
            presenter.getGoodData(map);
        }
    }

    private boolean isRefreshBack = false;

    /**
     * Resets paging and empties the feed, then asks IndexGoodsList for page 1. isRefreshBack makes
     * the next scroll callback move the list back by the stored offset.
     */
    private void getgoods() {
        Counter = 1;
        curpage = 1;
        gooddatas.clear();
        isRefreshBack = true;
        IndexGoodsList();
    }

    /**
     * Fetches the cart count and shows it on the badge. Request errors leave the badge unchanged.
     */
    private void getcartnum() {

        NetWorkRequest.getInstance().post().url(UrlConfig.onGetShopCartNumber).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object data) {
                try {
                    if (tv_cart == null) return;
                    JSONObject mJsonobject = new JSONObject(String.valueOf(data));
                    JSONObject datas = mJsonobject.getJSONObject("datas");
                    int num = datas.optInt("cart_goods_num");
                    //购物车数量显示
                    if (num == 0) {
                        tv_cart.setVisibility(View.GONE);
                    } else if (num > 99) {
                        tv_cart.setVisibility(View.VISIBLE);
                        tv_cart.setText("99+");

                    } else {
                        tv_cart.setVisibility(View.VISIBLE);
                        tv_cart.setText(String.valueOf(num));
                    }

                } catch (JSONException e) {
                    log(e.toString());
                }
            }

            @Override
            public void onErrors(Integer errorCode, String msg) {

            }
        });

    }

    /**
     * Second feed source, posting the page number, the Counter cursor, a page size of 20,
     * DeviceType 2 and, when logged in, the user id.
     */
    private void IndexGoodsList() {

        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("CurrentPage", "" + curpage);
        params.put("DeviceType", "2");
        params.put("Counter", "" + Counter);
        params.put("Page", "" + 20);
        if (!TextUtils.isEmpty(AccountManager.getInstance().getId())) {
            params.put("UserID", AccountManager.getInstance().getId());
        }
        NetWorkRequest.getInstance().post().url(UrlConfig.IndexGoodsList)
                .addParams(params)
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object data) {
                        try {
                            if (swipyRefreshLayout == null) return;
                            if (isHidden) return;
                            GuessLikeBeanAll pb = JSON.parseObject("" + data, GuessLikeBeanAll.class);
                            if (pb == null) return;
                            // The server's Counter replaces the local one. For example, a reply
                            // with Counter 7 makes the next load-more send 8 after its increment.
                            Counter = pb.getData().getCounter();
                            if (pb.getData().getGoods_list() != null && pb.getData().getGoods_list().size() > 0) {
                                tuijian = true;
                                gooddatas.addAll(pb.getData().getGoods_list());
                            } else {
                                tuijian = false;
                            }
                            guessLikeAdapter.setList(gooddatas);
                            if (pb.getData().getExtend() != null && !TextUtils.isEmpty(pb.getData().getExtend().getTitle())) {
                                tv_name.setText(pb.getData().getExtend().getTitle());
                            }
                            onfinish(true);
                        } catch (Exception e) {
                            log(e.toString());
                            // Parsing errors and request errors still call onfinish, so the
                            // indicator never stays stuck waiting for this source.
                            onfinish(true);
                        }
                    }

                    @Override
                    public void onErrors(Integer errorCode, String msg) {
                        onfinish(true);
                    }
                });
    }


    /**
     * Creates the status overlay around the refresh layout once; later calls return at once.
     * Tapping its empty or no-network view runs getdata again.
     */
    private void initAllView() {
        if (helper != null) {
            return;
        }
        helper = new StatusManager.Builder(getActivity())
                .setContentView(swipyRefreshLayout)
                .build();
        helper.init(new OnLayoutClickListener() {
            @Override
            public void onEmptyViewClick() {
                log("空数据click");
                getdata();
            }

            @Override
            public void onNotWorkViewClick() {
                log("无网布局click");
                getdata();

            }
        });

    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the top banner and the activity carousels.
        banner.stop();
        for (Banner b : activityBanners) {
            b.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // banner was created in initBanner, so this needs loadData to have run; the activity
        // carousels are destroyed and forgotten as well.
        banner.destroy();
        for (Banner b : activityBanners) {
            b.destroy();
        }
        activityBanners.clear();
        // Matches the registration in initViews, so BackEvent posts stop reaching this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }


}
