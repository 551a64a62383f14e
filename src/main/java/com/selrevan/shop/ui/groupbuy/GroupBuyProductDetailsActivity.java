/*
 * Shows a group-buy product page. It reads the goods id and group extras from the launching
 * intent, asks the product-detail presenter for the goods JSON, and fills these from the reply:
 * the banner pager, prices, countdown, joined-group list, reviews, store ratings and an HTML
 * detail WebView. Replies arrive through the view-contract callbacks; getGoodsInformationSuccess
 * passes the JSON to setdatas, which parses it into three beans, sends ordinary goods on to the
 * normal product page and hands group-buy goods to setdata. Purchase buttons go through togo,
 * which checks the login token and opens GoodsSelectDialogFragment, whose commit callback builds
 * the order bundle. A scroll listener fades the toolbar, moves the header, keeps three tabs in
 * step with the scroll position, docks a playing video into a small window and pages in more
 * bottom goods, while a locked side drawer lists browsing history.
 */
package com.selrevan.shop.ui.groupbuy;

import android.animation.LayoutTransition;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.selrevan.shop.MainActivity;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.network.datas.Injection;
import com.selrevan.shop.pop.SaveImgsPopWin;
import com.selrevan.shop.pop.ShowMorePopWin;
import com.selrevan.shop.pop.ShowPopWin;
import com.selrevan.shop.ui.foot.FootBean;
import com.selrevan.shop.ui.home.GuessLikeAdapter;
import com.selrevan.shop.ui.home.GuessLikeBean;
import com.selrevan.shop.ui.home.GuessLikeBeanAll;
import com.selrevan.shop.ui.home.SpacesItemDecoration2;
import com.selrevan.shop.ui.login.LogInActivityNew;
import com.selrevan.shop.ui.message.ChatActivity;
import com.selrevan.shop.ui.myevaluation.GoodsEvaluateActivity;
import com.selrevan.shop.ui.ordersure.OrderSureActivityNew;
import com.selrevan.shop.ui.product.BannerImgBean;
import com.selrevan.shop.ui.product.GoodsInformationBean;
import com.selrevan.shop.ui.product.GoodsSelectDialogFragment;
import com.selrevan.shop.ui.product.ImageVideoPagerAdapter;
import com.selrevan.shop.ui.product.ObservableScrollView;
import com.selrevan.shop.ui.product.PdTjAdapter;
import com.selrevan.shop.ui.product.ProductDetailContract;
import com.selrevan.shop.ui.product.ProductDetailPresenter;
import com.selrevan.shop.ui.product.ProductDetailsActivityNew;
import com.selrevan.shop.ui.product.ReviewPdAdapter;
import com.selrevan.shop.ui.product.SevenFootAdapter;
import com.selrevan.shop.ui.search.SearchsActivity;
import com.selrevan.shop.ui.shophome.IMUserSigBean;
import com.selrevan.shop.ui.shophome.ShopHomeActivity;
import com.selrevan.shop.ui.shophome.ShopHomeChatBean;
import com.selrevan.shop.ui.shoppingcart.ShoppingCartActivityNew;
import com.selrevan.shop.ui.showimg.ImageViewPagerActivity;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.utils.BaseConstant;
import com.selrevan.shop.utils.ImageLoad;
import com.selrevan.shop.utils.JumpTo;
import com.selrevan.shop.utils.StatusBarUtils;
import com.selrevan.shop.utils.TraceUtils;
import com.selrevan.shop.utils.download.AndroidDownloadManager;
import com.selrevan.shop.view.PeterTimeCountRefresh2;
import com.selrevan.shop.view.materialratingbar.MaterialRatingBar;
import com.selrevan.shop.web.JsInterface;
import com.selrevan.shop.web.RerashWebView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Implements ProductDetailContract.View so the presenter can report each request through a paired
 * Success/Fail method. Most of these handlers first test a bound view such as tv_all for null and
 * return if it is null, so no UI work runs after the views are gone.
 */
public class GroupBuyProductDetailsActivity extends BaseActivity implements ProductDetailContract.View {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.rl_search)
    RelativeLayout ll_searchs;
    @BindView(R.id.iv_store_img)
    ImageView ivStoreImg;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.mrb_store)
    MaterialRatingBar mrbStore;
    @BindView(R.id.tv_Product_Discription_t)
    TextView tvOne;
    @BindView(R.id.tv_Product_Discription)
    TextView tvOneV;
    @BindView(R.id.tv_Store_Attitude_t)
    TextView tvTwo;
    @BindView(R.id.tv_Store_Attitude)
    TextView tvTwoV;
    @BindView(R.id.tv_tv_Delivery_Speed_t)
    TextView tvThree;
    @BindView(R.id.tv_Delivery_Speed)
    TextView tvThreeV;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.ll_nums)
    LinearLayout ll_nums;
    @BindView(R.id.iv_record)
    ImageView iv_record;
    @BindView(R.id.nestedScrollView)
    ObservableScrollView nestedScrollView;
    @BindView(R.id.lv_header)
    RelativeLayout lvHeader;
    @BindView(R.id.rl_imgs)
    RelativeLayout rl_imgs;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_Oversea_Shipping)
    RelativeLayout rlOverseaShipping;
    @BindView(R.id.view_nonetwork)
    View view_nonetwork;
    @BindView(R.id.iv_return_c)
    ImageView iv_return_c;
    @BindView(R.id.iv_collections)
    ImageView ivCollection;
    @BindView(R.id.iv_share_c)
    ImageView iv_share_c;
    @BindView(R.id.tv_talk_more_c)
    TextView tv_talk_more_c;
    @BindView(R.id.iv_shopCart_c)
    ImageView iv_shopCart_c;
    @BindView(R.id.tv_cart_num)
    TextView tvCartNum;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.tab_type)
    TabLayout tabType;
    @BindView(R.id.recyclerView_review)
    RecyclerView recyclerViewReview;
    @BindView(R.id.recyclerView_tj)
    RecyclerView recyclerViewTj;
    @BindView(R.id.tv_pd)
    TextView tv_pd;
    @BindView(R.id.tv_evaluation_title)
    TextView tvEvaluationTitle;
    @BindView(R.id.tv_no_datas)
    TextView tvNoDatas;
    @BindView(R.id.recyclerView_guesslike)
    RecyclerView recyclerViewGuesslike;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Shows the list of open groups; setdata starts its automatic scrolling only when more than
     * two groups exist, and onDestroy stops it.
     */
    @BindView(R.id.rv_recycleView)
    AutoRollRecyclerView mRecyclerView;
    @BindView(R.id.tv_group_buy)
    TextView tv_group_buy;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.ll_group_buy)
    LinearLayout ll_group_buy;
    @BindView(R.id.ll_buy)
    LinearLayout ll_buy;
    @BindView(R.id.tx_discount)
    TextView tx_discount;
    @BindView(R.id.tx_buy_count)
    TextView tx_buy_count;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_hour)
    TextView tv_hour;
    @BindView(R.id.tv_minute)
    TextView tv_minute;
    @BindView(R.id.tv_second)
    TextView tv_second;
    @BindView(R.id.tx_sold_out)
    TextView tx_sold_out;
    @BindView(R.id.ll_review)
    LinearLayout ll_review;
    @BindView(R.id.v_discount)
    View v_discount;
    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.tv_allnum)
    TextView tv_allnum;
    @BindView(R.id.ll_tops)
    LinearLayout ll_tops;
    @BindView(R.id.tv_sales_txt)
    TextView tv_sales_txt;
    @BindView(R.id.foot_refreshLayout)
    SmartRefreshLayout foot_refreshLayout;
    @BindView(R.id.foot_recycle_view)
    RecyclerView foot_recycle_view;
    @BindView(R.id.ll_find_similar)
    LinearLayout ll_find_similar;
    @BindView(R.id.tv_sold_out2)
    TextView tv_sold_out2;
    @BindView(R.id.tv_oversea_shipping)
    TextView tv_oversea_shipping;
    @BindView(R.id.ll_buy_review)
    LinearLayout ll_buy_review;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.iv_retry)
    ImageView ivRetry;
    @BindView(R.id.dl)
    DrawerLayout dl;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_name_two)
    TextView tvGoodsNameTwo;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.video_full_container)
    FrameLayout videoFullContainer;
    @BindView(R.id.webview_content)
    WebView webviewContent;

    /**
     * Mirrors the server's isFavorites flag after each load and is flipped by the collect and
     * cancel-collect success callbacks, so togo(3) knows which request to send.
     */
    private boolean isCollect = false;

    private String goods_id = "";
    /**
     * Quantity sent by addGoodsToCard; nothing in this class changes it from "0".
     */
    private String quantity = "0";
    /**
     * When non-empty, the detail URL gains the common id, and getGoodsListAtBottom sends IsLocal
     * "0" instead of "1".
     */
    private String goods_commonid = "";
    private String group_id = "";
    private String goods_name = "";
    private String goods_video = "";
    /**
     * One-based page of the bottom goods list: loaddata resets it to 1, while the load-more
     * listener and the scroll trigger increment it before each request.
     */
    private int curpage = 1;
    /**
     * Product name taken from the loaded goods info and sent as GoodsName with every bottom-list
     * request.
     */
    private String goodsName = "";

    private ImageVideoPagerAdapter imageVideoPagerAdapter;

    private List<GuessLikeBeanAll.DataBean.ListBean> goodsListBeans;
    private List<GuessLikeBean> guessLikeBeans;
    private List<BannerImgBean>  bannerImgBeans;
    private List<GroupBuyGoodsInfoBean.DatasBean.GoodsInfoBean.SpellgroupListBean> spellgroupListBean;
    /**
     * Browsing-history groups for the drawer; page 1 of getFootSuccess replaces the list and later
     * pages append to it.
     */
    private List<FootBean.DatasBean.ListBean> datas;
    private List<GoodsInformationBean.DatasBean.GoodsEvaluateListBean> goodsEvaluateListBeans;
    /**
     * Countdown to the group end time; setdata cancels any earlier instance before creating a new
     * one, so only one timer updates the hour, minute and second views.
     */
    private PeterTimeCountRefresh2 timer;

    private GuessLikeAdapter guessLikeGoodsAdapter;
    private AutoRollAdapter groupBuyJoinListAdapter;
    private PdTjAdapter pdTjAdapter;
    private ReviewPdAdapter reviewPdAdapter;

    private ShopHomeChatBean shopHomeChatBean;
    private IMUserSigBean imUserSigBean;
    private ShowMorePopWin showMorePopWin;
    private ShowPopWin showPopWin;

    /**
     * Shared with the pager adapter through setVideoHelper, so the helper and its options must
     * exist before any video page is bound.
     */
    GSYVideoHelper.GSYVideoHelperBuilder gsySmallVideoHelperBuilder;
    GSYVideoHelper smallVideoHelper;
    /**
     * Pixel sizes converted from 130 dp and 200 dp in initViews and passed as Point(vx, vy) when
     * the video is moved into its small window.
     */
    private int vy;
    private int vx;
    /**
     * One dialog instance serves the cart, buy-now and group dialogs; showPop and showGroupPop
     * remove it first if it is still added.
     */
    private GoodsSelectDialogFragment selectDialogFragment;
    private ShowAllJoinPopWin showAllJoinPopWin;
    private SevenFootAdapter sevenFootAdapter;
    private ProductDetailContract.Presenter presenter;
    LayoutTransition transition;
    private SaveImgsPopWin saveImgsPopWin;
    /**
     * Image URLs only, without the video entry, in the same order as the image pages of the
     * banner; passed to the full-screen viewer and to the select dialogs.
     */
    private ArrayList<String> imgs;
    /**
     * Scroll distance over which the header collapses: head_height minus title_height.
     */
    private int move_distance;
    private int head_height;
    private int title_height;
    ViewGroup.MarginLayoutParams params;
    /**
     * Y of the previous touch event, so each ACTION_MOVE compares against the last move and not
     * against the first press.
     */
    private float startY;
    /**
     * Horizontal shift that slides the floating history icon off the right edge; set once after
     * the first layout.
     */
    private int moveDistance;
    /**
     * Time of the last release that scheduled a re-show, used to cancel that pending re-show if a
     * new touch starts within a second.
     */
    private long upTime;
    private Timer foot_timer;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_groupbuy_product_details;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The new presenter is not kept here; the presenter field is only assigned in
        // setPresenter, which must run before any request method calls it.
        new ProductDetailPresenter(Injection.provideTasksRepository(), this);
        goods_id = getIntent().getStringExtra("goods_id");
        SpellGroup_sn = getIntent().getStringExtra("spellgroup_sn");
        // Reads the extra under the key "groud_id" as written; a sender using any other key leaves
        // group_id null until setdatas fills it.
        group_id = getIntent().getStringExtra("groud_id");
        surplus_stock = getIntent().getStringExtra("surplus_stock");
        // When true, setdatas opens the group-buy dialog automatically once the goods data has
        // loaded.
        isShow = getIntent().getBooleanExtra("isShow",false);
        showMorePopWin = new ShowMorePopWin(this);
        vy = CommonUtil.dip2px(this, 130);
        vx = CommonUtil.dip2px(this, 200);
        saveImgsPopWin = new SaveImgsPopWin(this);
        selectDialogFragment = new GoodsSelectDialogFragment();
        bannerImgBeans = new ArrayList<>();
        imgs = new ArrayList<>();
        // Raises both sold-out labels above their siblings so the pager and other views do not
        // cover them.
        tx_sold_out.bringToFront();
        tv_sold_out2.bringToFront();
        // Decides the sold-out layout from the intent's stock value before any server data
        // arrives; setdatas later replaces surplus_stock with the group stock.
        show_stock();
        // initpage must run before playvideo, because playvideo hands the helper to
        // imageVideoPagerAdapter and its callbacks call notifyDataSetChanged on that adapter.
        initpage();
        playvideo();//播放视频
        guesslike();//猜你喜欢
        tuijian();//推荐
        RerashWebView.initWebView(webviewContent,null);
        webviewContent.addJavascriptInterface(new JsInterface(webviewContent,this), "AndroidWebView");
        // The common-id form of the URL adds the common id and is_third=1; otherwise only the
        // goods id and language go into the query.
        if (!TextUtils.isEmpty(goods_commonid)){
            weburl = UrlConfig.CURRENT_URL + "mobile/index.php?act=goods&op=goods_body&goods_id=" + goods_id + "&goods_commonid=" + goods_commonid + "&is_third=1&lang_type=" + BaseConstant.CURRENTLANGUAGE;
        }else {
            weburl = UrlConfig.CURRENT_URL + "mobile/index.php?act=goods&op=goods_body&goods_id=" + goods_id+"&lang_type="+BaseConstant.CURRENTLANGUAGE;
        }
        webviewContent.loadUrl(weburl);
        log(weburl);
        webviewContent.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // A failed main-frame load replaces the page with a blank document.
                if (request.isForMainFrame()) {
                    view.loadData("<html><body><h1> </h1></body></html>", "text/html", "UTF-8");//加载空白页面
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The choice to proceed or cancel on a certificate error is left to the shared
                // utility, which receives the handler.
                com.selrevan.shop.utils.CommonUtil.onReceivedSslError(GroupBuyProductDetailsActivity.this,handler);
            }
        });

        // Sets the strike-through paint flag on the market price; setdata also wraps the text in a
        // StrikethroughSpan, so the line shows either way.
        tvMarketPrice.getPaint().setFlags(tvMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        ivRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry uses loaddata, which also resets paging and scrolls back to the top.
                loaddata();
            }
        });
        // Tab order 0 product, 1 review, 2 details must match the indexes that netscroll selects
        // and reacts to.
        tabType.addTab(tabType.newTab().setText(getString(R.string.product)));
        tabType.addTab(tabType.newTab().setText(getString(R.string.tx_review)));
        tabType.addTab(tabType.newTab().setText(getString(R.string.details)));
        netscroll();//nestedscrollview 的滑动监听
        showPopWin = new ShowPopWin(GroupBuyProductDetailsActivity.this);

        goodsEvaluateListBeans = new ArrayList<>();
        reviewPdAdapter = new ReviewPdAdapter(goodsEvaluateListBeans);
        recyclerViewReview.setLayoutManager(new LinearLayoutManager(GroupBuyProductDetailsActivity.this, RecyclerView.VERTICAL, false));
        recyclerViewReview.setAdapter(reviewPdAdapter);

        reviewPdAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                toevaluate();
            }
        });

        spellgroupListBean = new ArrayList<>();
        // Pull-to-refresh is off; this layout only loads further pages at the bottom.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so getGoodsListAtBottomSuccess sees a page above
                // 1 and appends instead of replacing.
                curpage++;
                getGoodsListAtBottom();
            }
        });

        title_height = (int)getResources().getDimension(R.dimen.dp_90);
        head_height = (int)getResources().getDimension(R.dimen.dp_400);
        // For example, if head_height is 1200 px and title_height 270 px, the header collapses
        // over 930 px of scrolling.
        move_distance = head_height - title_height;
        params = (ViewGroup.MarginLayoutParams) ll_tops.getLayoutParams();
        int statusBarHeight = com.selrevan.shop.utils.CommonUtil.getStatusBarHeight(this);
        // Pushes the top bar down by the status bar height so its content is not drawn under the
        // status bar.
        params.topMargin = statusBarHeight;
        ll_tops.setLayoutParams(params);
        setTransparent();

        // Gives the three countdown digit views the asset font; if it fails to load they keep the
        // default typeface.
        initTextType(tv_hour);
        initTextType(tv_minute);
        initTextType(tv_second);
        setFoot();

        iv_record.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Computed after layout, when the view's geometry is known. For example, on a 1080
                // px screen with the icon's right edge at 1040 and width 120, the shift is 160,
                // which moves its left edge from 920 to 1080, just past the screen.
                moveDistance = getScreenWidth() - iv_record.getRight() + iv_record.getWidth();//获取移动距离
                // Removing the listener makes the measurement run once instead of on every layout
                // pass.
                iv_record.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Locking the drawer closed stops edge swipes from opening it; only the iv_record click
        // opens it through openDrawer.
        dl.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }
    /**
     * Returns the default display's width in pixels, used with iv_record's position to size the
     * slide-out.
     */
    private int getScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int widthPixels= dm.widthPixels;
        return widthPixels;
    }

    /**
     * Watches every touch at activity level to hide and re-show the floating history icon, and
     * always passes the event on to super, so no touch is consumed here.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch(event.getAction()){
            case MotionEvent.ACTION_MOVE:
                float moveY = event.getY();
                float moveLength = Math.abs(startY - moveY);
                // More than 10 px between two consecutive move events counts as scrolling; the
                // flag stops the hide animation from restarting on every later move.
                if(moveLength > 10 && isShowFloatImage){//上下滑动超过10时隐藏
                    hideFloatImage(moveDistance);
                }
                startY = moveY;
                break;
            case MotionEvent.ACTION_DOWN:
                // A new press within one second of the release that scheduled a re-show cancels
                // that pending re-show, so the icon stays hidden during repeated flicks.
                long time = System.currentTimeMillis() - upTime;
                if(time < 1000){
                    foot_timer.cancel();
                }
                startY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // A re-show is only scheduled while the icon is hidden, one second after the
                // finger lifts.
                if(!isShowFloatImage){//当隐藏时延迟启动显示动画
                    upTime = System.currentTimeMillis();
                    foot_timer = new Timer();
                    foot_timer.schedule(new FloatTask(), 1000);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }
    private boolean isShowFloatImage = true;
    /**
     * Slides the icon right by the given distance while fading it to half opacity over 300 ms;
     * fillAfter keeps it in that end state until showFloatImage runs the reverse animation.
     */
    private void hideFloatImage(int right){
        if(iv_record == null){
            return;
        }
        isShowFloatImage = false;
        TranslateAnimation transAnim = new TranslateAnimation(0, right, 0, 0);
        transAnim.setDuration(300);
        AlphaAnimation alphaAnim = new AlphaAnimation(1.0f, 0.5f);
        alphaAnim.setDuration(300);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(transAnim);
        animationSet.addAnimation(alphaAnim);
        iv_record.startAnimation(animationSet);
    }
    /**
     * Runs on the Timer's background thread, so the animation is posted to the UI thread.
     */
    private class FloatTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showFloatImage(moveDistance);
                }
            });
        }
    }
    /**
     * Reverses hideFloatImage: slides back from the given offset to its place and fades from 0.5
     * to full opacity, then marks the icon as shown.
     */
    private void showFloatImage(int left){
        if(iv_record == null){
            return;
        }
        isShowFloatImage = true;
        TranslateAnimation transAnim = new TranslateAnimation(left, 0,0, 0);
        transAnim.setDuration(300);
        AlphaAnimation alphaAnim = new AlphaAnimation(0.5f, 1.0f);
        alphaAnim.setDuration(300);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(transAnim);
        animationSet.addAnimation(alphaAnim);
        iv_record.startAnimation(animationSet);
    }
    private void show_stock(){
        // Only the exact stock value "0" switches to the sold-out layout; null, empty or any other
        // value shows the purchase buttons and group list.
        if (!TextUtils.isEmpty(surplus_stock) && surplus_stock.equals("0")){
            ll_buy.setVisibility(View.GONE);
            ll_group_buy.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            ll_buy_review.setVisibility(View.GONE);
            ll_find_similar.setVisibility(View.VISIBLE);
            tx_sold_out.setVisibility(View.VISIBLE);
            tv_sold_out2.setVisibility(View.VISIBLE);
        }else {
            ll_buy.setVisibility(View.VISIBLE);
            ll_group_buy.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            ll_buy_review.setVisibility(View.VISIBLE);
            ll_find_similar.setVisibility(View.GONE);
            tx_sold_out.setVisibility(View.GONE);
            tv_sold_out2.setVisibility(View.GONE);
        }
    }
    /**
     * Builds the history list in the drawer and its paging; the list starts empty and is only
     * filled by getFootSuccess after the iv_record click or a load-more.
     */
    private void setFoot(){
        datas = new ArrayList<>();
        sevenFootAdapter = new SevenFootAdapter(datas);
        foot_recycle_view.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        foot_recycle_view.setAdapter(sevenFootAdapter);
        sevenFootAdapter.setOnItemClickListener(new SevenFootAdapter.OnItemClickListener() {
            @Override
            public void onClick(int groupPosition, int position) {
                // The adapter reports a group index and an item index inside that group, and both
                // are used to reach the clicked goods entry.
                goods_id = datas.get(groupPosition).getGoods_list().get(position).getGoods_id();
                goods_commonid = datas.get(groupPosition).getGoods_list().get(position).getGoods_commonid();
                if (datas.get(groupPosition).getGoods_list().get(position).getExtend() != null){
                    opt_id = datas.get(groupPosition).getGoods_list().get(position).getExtend().getOpt_id();
                    spellgroup_goods_ids = datas.get(groupPosition).getGoods_list().get(position).getExtend().getSpellgroup_goods_ids();
                }
                com.selrevan.shop.utils.CommonUtil.loge("====", "goods_id=" + goods_id + ",goods_commonid=" + goods_commonid+",opt_id="+opt_id+",name="+datas.get(groupPosition).getGoods_list().get(position).getGoods_name()+",sn="+spellgroup_goods_ids);
                dl.closeDrawers();
                // A non-empty spellgroup_goods_ids marks a group-buy item, which opens another
                // instance of this page with only goods_id; other items open the normal product
                // page and this page finishes.
                if (!TextUtils.isEmpty(spellgroup_goods_ids)){
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", goods_id);
                    TraceUtils.Submit_Trace2(154, 154, "click", 1, goods_id, 102);
                    startActivity(GroupBuyProductDetailsActivity.class, bundle);
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", goods_id);
                    bundle.putString("goods_commonid", goods_commonid);
                    bundle.putString("opt_id", opt_id);
                    startActivity(ProductDetailsActivityNew.class, bundle);
                    finish();
                }
            }
        });

        // Only load-more is enabled; foot_page grows by one before each further request.
        foot_refreshLayout.setEnableRefresh(false);
        foot_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                foot_page++;
                getFoot();
            }
        });

    }
    /**
     * Binds the banner adapter to the shared bannerImgBeans list, which setdata later fills with
     * an optional video page followed by one page per image.
     */
    private void initpage() {
        imageVideoPagerAdapter = new ImageVideoPagerAdapter(this,bannerImgBeans);
        viewpager.setAdapter(imageVideoPagerAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Shown as one-based, so the first page reads "1" next to the "/N" total.
                tv_position.setText(String.valueOf(position+1));
                // Kept for onResume and onPause, which only touch the player while the first page
                // is current.
                imposition = position;
                if (isPlay) {
                    // While a video is playing, moving to an image page pauses it and moving back
                    // to a video page resumes it.
                    if (bannerImgBeans.get(position).viewType == 1){
                        smallVideoHelper.getGsyVideoPlayer().onVideoPause();
                    }else {
                        smallVideoHelper.getGsyVideoPlayer().onVideoResume(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        imageVideoPagerAdapter.setIdInterface(new ImageVideoPagerAdapter.IdInterface() {
            @Override
            public void onClicks(int type, int position) {
                if (type == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("imgs", imgs);
                    // imgs holds no video entry, so when the first banner item is the video the
                    // pager index is shifted down by one. For example, with video, A, B, pager
                    // page 2 (image B) opens the viewer at index 1.
                    bundle.putInt("position", bannerImgBeans.get(0).viewType == 2 ? position - 1 : position);
                    // The viewer's returned position is mapped back to a pager index in
                    // onActivityResult using the same request code.
                    startActivityForResult(ImageViewPagerActivity.class, requestCodes, bundle);
                }
            }
        });
    }

    /**
     * Applies the asset font to the view; a load failure is only logged and the view keeps its
     * existing typeface.
     */
    private void initTextType(TextView view) {
        Typeface typeface = null;
        try {
            typeface = Typeface.createFromAsset(getAssets(), "Quartz-Regular.ttf");
        } catch (Exception ex) {
            com.selrevan.shop.utils.CommonUtil.loge("===", "加载第三方字体失败。");
        }
        if (typeface != null) {
            view.setTypeface(typeface);
        }
    }
    /**
     * Cover for the video page: the video cover path when given, otherwise the first product
     * image.
     */
    private String imageUrl = "";
    /**
     * Creates the single player used by the pager's video page, adds a long-press save action and
     * connects playback callbacks to isPlay.
     */
    private void playvideo() {

        NormalGSYVideoPlayer videoPlayer = new NormalGSYVideoPlayer(this);
        videoPlayer.getSurface_container().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                saveImgsPopWin.showPopMessage(2, new SaveImgsPopWin.OnThingClickInterface() {
                    @Override
                    public void onClicks(int type) {
                        // Only option 1 of the popup does anything, and only when the product has
                        // a video URL.
                        if (type == 1 && !TextUtils.isEmpty(goods_video)){
                            // flag tracks the save: 0 idle, 1 downloading, 2 finished in this
                            // session, 3 file found already; each state other than 0 only shows a
                            // toast.
                            if (flag == 0){
                                // The target folder path is built from the app's external movies
                                // directory; mkdir creates only that last level.
                                File saveParentFile = new File(getExternalFilesDir(Environment.DIRECTORY_MOVIES) + "SELREVAN");
                                if (!saveParentFile.exists()) {
                                    saveParentFile.mkdir();
                                }
                                // The file name comes from the video URL, so an earlier save of
                                // the same URL is found and no second download starts.
                                File file = new File(saveParentFile, com.selrevan.shop.utils.CommonUtil.getFileNameByUrl(goods_video));
                                boolean fileExists = com.selrevan.shop.utils.CommonUtil.isFileExists(file);
                                if (fileExists){
                                    flag = 3;
                                    toast(getString(R.string.tx_cspybcg));
                                }else {
                                    toast(getString(R.string.tx_spxzks));
                                    flag = 1;
                                    //开始下载视频
                                    downLoadVideo(goods_video);
                                }
                            }else if(flag == 1){
                                toast(getString(R.string.tx_spzzxz));
                            }else if (flag == 2){
                                toast(getString(R.string.tx_spybcdxc));
                            }else if (flag == 3){
                                toast(getString(R.string.tx_cspybcg));
                            }
                        }
                    }
                });
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        // Full-screen playback is shown inside videoFullContainer instead of a new window.
        smallVideoHelper = new GSYVideoHelper(this, videoPlayer);
        smallVideoHelper.setFullViewContainer(videoFullContainer);
        gsySmallVideoHelperBuilder = new GSYVideoHelper.GSYVideoHelperBuilder();
        gsySmallVideoHelperBuilder
                .setHideActionBar(true)
                .setHideStatusBar(true)
                .setNeedLockFull(true)
                .setCacheWithPlay(true)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(true)
                .setLockLand(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // isPlay is set here and by the click callbacks below, so page changes and
                        // lifecycle methods only pause or resume a player that is actually
                        // running.
                        isPlay = true;
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        // Releases the player and redraws the pager so the finished video page
                        // goes back to its cover.
                        smallVideoHelper.releaseVideoPlayer();
                        imageVideoPagerAdapter.notifyDataSetChanged();
                        isPlay = false;
                        //小窗口或全屏时恢复正常
                        if (smallVideoHelper.isSmall()) {
                            smallVideoHelper.smallVideoToNormal();
                        } else if (smallVideoHelper.isFull()) {
                            smallVideoHelper.backFromFull();
                        }
                    }

                    @Override
                    public void onClickStop(String url, Object... objects) {
                        super.onClickStop(url, objects);
                        isPlay = false;
                    }

                    @Override
                    public void onClickResume(String url, Object... objects) {
                        super.onClickResume(url, objects);
                        isPlay = true;
                    }

                    @Override
                    public void onClickResumeFullscreen(String url, Object... objects) {
                        super.onClickResumeFullscreen(url, objects);
                        isPlay = true;
                    }

                    @Override
                    public void onClickStopFullscreen(String url, Object... objects) {
                        super.onClickStopFullscreen(url, objects);
                        isPlay = false;
                    }

                    @Override
                    public void onClickClose() {
                        super.onClickClose();
                        // Resets the play position and tag, then redraws the pager after the
                        // player is closed.
                        smallVideoHelper.setPlayPositionAndTag(-1, "null");//参数重置
                        imageVideoPagerAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        // The floating history icon is hidden in full screen and shown again on
                        // leaving it.
                        iv_record.setVisibility(View.GONE);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        iv_record.setVisibility(View.VISIBLE);
                    }
                });
        smallVideoHelper.setGsyVideoOptionBuilder(gsySmallVideoHelperBuilder);
        imageVideoPagerAdapter.setVideoHelper(smallVideoHelper, gsySmallVideoHelperBuilder);

    }

    /**
     * Shared between the long-press handler on the UI thread and the download listener, which sets
     * it to 2 on success or back to 0 on failure.
     */
    int flag = 0;
    private void downLoadVideo(String video){
        // The download manager is created and started on a new thread; only the success toast is
        // posted back to the UI thread.
        Thread thread = new Thread(() -> {
            AndroidDownloadManager downloadManager = new AndroidDownloadManager(mContext,video);
            downloadManager.setListener(new AndroidDownloadManager.Listener() {
                        @Override
                        public void onSuccess(String path) {
                            flag = 2;
                            runOnUiThread(() -> {
                                toast(getString(R.string.tx_spybcdxc));
                            });
                        }

                        @Override
                        public void onFail() {
                            // Resetting to 0 lets the next long press start a new download.
                            flag = 0;
                        }
                    }
            ).download();
        });
        thread.start();
    }

    //移动Header
    private void HeaderTranslate(float dy) {
        // Moves the header up by the full scroll while the image area moves down by half of it, so
        // the images seem to scroll at half speed: at dy 200 the header shifts −200 and the images
        // +100.
        lvHeader.setTranslationY(-dy);
        rl_imgs.setTranslationY(dy / 2);
    }

    //改变Title透明度和颜色
    private void TitleAlphaChange(int dy, float headerViewHeight) {
        // Maps the scroll to a 0–255 alpha: with dy 465 over a height of 930 the toolbar gets 127
        // while the three button backgrounds get the inverse, 128; calling it with (1, 1) gives a
        // fully opaque toolbar.
        int alpha = (int) (Math.abs(dy) / Math.abs(headerViewHeight) * 255);
        toolbar.getBackground().setAlpha(alpha);
        iv_return_c.getBackground().setAlpha(255 - alpha);
        iv_shopCart_c.getBackground().setAlpha(255 - alpha);
        iv_share_c.getBackground().setAlpha(255 - alpha);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        goods_id = intent.getStringExtra("goods_id");
        SpellGroup_sn = intent.getStringExtra("spellgroup_sn");
        group_id = intent.getStringExtra("groud_id");
        surplus_stock = intent.getStringExtra("surplus_stock");
        isShow = intent.getBooleanExtra("isShow",false);
        show_stock();
        loaddata();
    }

    private void loaddata() {
        // Resets the bottom list to page 1 so the next reply replaces the list.
        curpage = 1;
        loads();
        // This reload URL always uses the goods-id-only form, without the common id.
        String url = UrlConfig.CURRENT_URL + "mobile/index.php?act=goods&op=goods_body&goods_id=" + goods_id+"&lang_type="+BaseConstant.CURRENTLANGUAGE;
        webviewContent.loadUrl(url);
        getGoodsInformation();//获取商品详情信息
        // Jumps back to the top so the header and tab state match a fresh page.
        nestedScrollView.scrollTo(0, 0);
    }

    @Override
    protected void loadData() {
        loads();
        getGoodsInformation();//获取商品详情信息
        onGetShopCartNumber();//获取购物车数量
    }

    private void loads() {
        // Hides the pager behind the placeholder until setdata shows it again; the placeholder
        // shows the loading panel when a network is present, otherwise the no-network panel with
        // its retry button.
        viewpager.setVisibility(View.GONE);
        view_nonetwork.setVisibility(View.VISIBLE);
        if (isNetWork()) {
            llNoNetwork.setVisibility(View.GONE);
            llLoading.setVisibility(View.VISIBLE);
        } else {
            llNoNetwork.setVisibility(View.VISIBLE);
            llLoading.setVisibility(View.GONE);
        }
    }

    /**
     * hasmore turns false when a bottom-list page arrives empty; isScroll blocks the scroll
     * trigger from sending another request until the current one succeeds.
     */
    private boolean hasmore = true;
    private boolean isScroll = true;

    private void guesslike() {
        // Two-column grid of bottom goods; a click opens this page again for the tapped goods id.
        goodsListBeans = new ArrayList<>();
        guessLikeGoodsAdapter = new GuessLikeAdapter(goodsListBeans);
        recyclerViewGuesslike.setAdapter(guessLikeGoodsAdapter);
        recyclerViewGuesslike.addItemDecoration(new SpacesItemDecoration2());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerViewGuesslike.setLayoutManager(gridLayoutManager);

        guessLikeGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                goods_id = goodsListBeans.get(position).getGoods_id();
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", goods_id);
                TraceUtils.Submit_Trace2(154, 154, "click", 1, goods_id, 102);
                startActivity(GroupBuyProductDetailsActivity.class, bundle);
            }
        });
    }

    //====推荐商品

    private void tuijian() {
        // Five-column grid filled from goods_commend_list in setdata; a click opens this page for
        // the tapped goods.
        guessLikeBeans = new ArrayList<>();
        pdTjAdapter = new PdTjAdapter(guessLikeBeans);
        recyclerViewTj.setAdapter(pdTjAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        recyclerViewTj.setLayoutManager(gridLayoutManager);

        pdTjAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                goods_id = guessLikeBeans.get(position).getGoods_id();
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", goods_id);
                TraceUtils.Submit_Trace2(154, 154, "click", 1, goods_id, 102);
                startActivity(GroupBuyProductDetailsActivity.class, bundle);
            }
        });
    }

    private void getGoodsInformation() {
        // The reply goes to getGoodsInformationSuccess or getGoodsInformationFail.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("goods_id", goods_id);
        presenter.getGoodsInformation(params);
    }

    private void getGoodsThreeInformation() {
        // Asks by common id; its success callback runs the same setdatas path as the goods-id
        // request.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("goods_commonid", goods_commonid);
        presenter.getGoodsThreeInformation(params);
    }

    private void getGoodsListAtBottom() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("CurrentPage", String.valueOf(curpage));
        // IsLocal is "1" when no common id is known and "0" otherwise.
        params.put("IsLocal", TextUtils.isEmpty(goods_commonid) ? "1" : "0");
        params.put("GoodsId", goods_id);
        params.put("GoodsName", goodsName);
        presenter.getGoodsListAtBottom(params);
    }

    private void onCollectShop() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Collect and cancel send the same fav_id and fav_type; only the presenter method differs,
        // and the success callbacks flip isCollect and the icon.
        params.put("fav_id", goods_id);
        params.put("fav_type", "goods");
        presenter.onCollectShop(params);
    }

    private void onCancelCollectShop() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("fav_id", goods_id);
        params.put("fav_type", "goods");
        presenter.onCancelCollectShop(params);
    }

    private void addGoodsToCard() {
        // Without a login token the user is sent to login and nothing is added.
        if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            startActivity(LogInActivityNew.class);
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("goods_id", goods_id);
        params.put("quantity", quantity);
        presenter.addGoodsToCard(params);
    }

    private void onGetShopCartNumber() {
        // Without a login token no count is requested, so the badge keeps whatever state it had.
        if (!TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            presenter.onGetShopCartNumber();
        }
    }

    /**
     * Routes every bound click; cart, chat, collect, buy and group-buy go through togo, which
     * checks login first.
     */
    @OnClick({R.id.iv_collections, R.id.iv_share_c, R.id.ll_chat_c, R.id.ll_store_c, R.id.iv_shopCart_c, R.id.tv_all_goods_c, R.id.tv_talk_more_c, R.id.ll_love_c, R.id.tv_tj_more_c, R.id.rl_search, R.id.tv_all, R.id.ll_buy, R.id.ll_group_buy, R.id.ll_find_similar, R.id.iv_record, R.id.iv_close, R.id.iv_return_c})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_store_c:
                // Opens the main screen with curIndex 1; the ll_love_c case below uses 4.
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("curIndex", 1);
                startActivity(intent);
                break;
            case R.id.ll_love_c:
                Intent intentD = new Intent(mContext, MainActivity.class);
                intentD.putExtra("curIndex", 4);
                startActivity(intentD);
                break;
            case R.id.iv_collections:
                togo(3);
                break;
            case R.id.ll_group_buy:
                // Clears SpellGroup_sn so showGroupPop receives an empty value, unlike togobuy,
                // which passes a chosen one in.
                SpellGroup_sn = "";
                togo(6);
                break;
            case R.id.ll_chat_c:
                togo(2);
                break;
            case R.id.ll_find_similar:
                // Smooth-scrolls to the top of the bottom goods grid, which is the only purchase
                // path left on a sold-out page.
                nestedScrollView.smoothScrollTo(0, recyclerViewGuesslike.getTop());
                break;
            case R.id.iv_shopCart_c:
                togo(1);
                break;
            case R.id.tv_talk_more_c:
                toevaluate();
                break;
            case R.id.tv_all:
                setShowAllJoin();
                break;
            case R.id.rl_search:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putInt("spellgroup", 1);
                startActivity(SearchsActivity.class, bundle);
                break;
            case R.id.iv_record:
                // Logged-in users get page 1 of their history reloaded each time the drawer opens;
                // others see an empty view.
                if (!TextUtils.isEmpty(AccountManager.getInstance().getToken())){
                    foot_page = 1;
                    getFoot();
                }else {
                    sevenFootAdapter.setEmptyView(R.layout.empty_view_3);
                }
                dl.openDrawer(Gravity.RIGHT);
                break;
            case R.id.iv_close:
                dl.closeDrawers();
                break;
            case R.id.iv_share_c:
                showMorePopWin.showPopMessage(iv_share_c, 10, "", goods_id,group_id,goods_name);
                break;
            case R.id.tv_tj_more_c:
                Bundle bundleCC = new Bundle();
                // Needs goodsInformationBean with store info already loaded; the same holds for
                // tv_all_goods_c below, which sends type 1 instead of 2.
                bundleCC.putString("store_id", goodsInformationBean.getDatas().getStore_info().getStore_id());
                bundleCC.putInt("type", 2);
                TraceUtils.Submit_Trace2(154, 151, "click", 1, null, 102);
                startActivity(ShopHomeActivity.class, bundleCC);
                break;
            case R.id.tv_all_goods_c:
                Bundle bundleC = new Bundle();
                bundleC.putString("store_id", goodsInformationBean.getDatas().getStore_info().getStore_id());
                bundleC.putInt("type", 1);
                TraceUtils.Submit_Trace2(154, 151, "click", 1, null, 102);
                startActivity(ShopHomeActivity.class, bundleC);
                break;
            case R.id.ll_buy:
                togo(5);
                break;
            case R.id.iv_return_c:
                finish();
                break;
        }
    }
    private void getFoot(){
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Sends the history page number together with a fixed v value; the reply is handled by
        // getFootSuccess or getFootFail.
        params.put("curpage", String.valueOf(foot_page));
        params.put("v", "1.0.1");
        presenter.getFoot(params);
    }
    private void setShowAllJoin() {
        // A new popup is made on each tap and shows the loaded group data; its commit and refresh
        // callbacks do nothing.
        showAllJoinPopWin = new ShowAllJoinPopWin(this);
        if (groupBuyGoodsInfoBean.getDatas() != null) {
            showAllJoinPopWin.showPopMessage(groupBuyGoodsInfoBean.getDatas(), new ShowAllJoinPopWin.OnThingClickInterface() {
                @Override
                public void commit(String activity_id, String bl_id, String goods_id) {

                }

                @Override
                public void refreshData(GroupBuyGoodsInfoBean goodsListAllBean) {

                }
            });
        }
    }

    /**
     * Set by togo before a dialog opens: 1 add to cart, 2 buy now, 3 group buy.
     */
    private int types = 1;

    /**
     * Joins a chosen group: stores its SpellGroup_sn, checks the login token and opens the group
     * dialog with that value.
     */
    public void togobuy(String sn) {
        this.SpellGroup_sn = sn;
        if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            startActivity(LogInActivityNew.class);
            return;
        }
        showGroupPop();
    }

    //==通用点击跳转
    public void togo(int type) {
        // Dispatches the shared actions by code; every code first needs a login token, otherwise
        // the login screen opens and nothing else happens.
        if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            startActivity(LogInActivityNew.class);
            return;
        }
        if (type == 1) {//跳转购物车页
            startActivity(ShoppingCartActivityNew.class);
        } else if (type == 2) {//跳转聊天页面

            if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                startActivity(LogInActivityNew.class);
                return;
            }
            // The first chat tap shows a loading state and fetches the store's support data, and
            // getShopChatDataSuccess carries on from there; once shopHomeChatBean is set, later
            // taps go straight to tochat.
            if (shopHomeChatBean == null) {
                showLoading();
                presenter.getShopChatData(goodsInformationBean.getDatas().getStore_info().getStore_id());//开始获取店铺客服信息
            } else {
                tochat();
            }
        } else if (type == 3) {//收藏
            if (!isCollect) {
                onCollectShop();
            } else {
                onCancelCollectShop();
            }
        } else if (type == 4) {//加入购物车
            TraceUtils.Submit_Trace(154, 112, "add", 1, opt_id, 102);
            types = 1;
            showPop();
        } else if (type == 5) {//立即购买
            TraceUtils.Submit_Trace(154, 107, "create_order", 1, opt_id, 102);
            types = 2;
            showPop();
        } else if (type == 6){//拼团购买
            types = 3;
            showGroupPop();
        }
    }

    //===现价格 底部弹出框
    private void showPop() {
        // Opens the regular purchase dialog, and does nothing until goodsInformationBean and its
        // data have loaded.
        if (goodsInformationBean != null && goodsInformationBean.getDatas() != null) {
            selectDialogFragment.showPopMessage(goods_commonid, goodsInformationBean.getDatas(),imgs ,null, new GoodsSelectDialogFragment.OnThingClickInterface() {
                @Override
                public void commit(String goods_id, String goods_num, String type, String group_id, String group_name, View view, String extra, RelativeLayout rl_back, LinearLayout ll_show) {
                    selectDialogFragment.dismiss();
                    // The stored goods stock is checked first, then that a spec was chosen; either
                    // failure shows a toast and no order page opens.
                    if (goodsInformationBean.getDatas().getGoods_info().getGoods_storage().equals("0")){
                        toast(getString(R.string.inventory_shortage_aw));
                        return;
                    }
                    if (TextUtils.isEmpty(goods_id)){
                        toast(getString(R.string.choice_unsize_tips_aw));
                        return;
                    }
                    // Group type sends order_type "2" with pageType 0; other types send order_type
                    // "0" with pageType 1.
                    if (types == 3){
                        Bundle bundle = new Bundle();
                        // cart_id joins the chosen goods id and count with "|": goods 101 with 2
                        // pieces gives "101|2".
                        bundle.putString("cart_id", goods_id + "|" + goods_num);
                        bundle.putString("ifcart", "0");
                        bundle.putString("order_type", "2");
                        bundle.putString("isfcode",goodsInformationBean.getDatas().getGoods_info().getIs_fcode());
                        bundle.putInt("pageType",0);
                        startActivity(OrderSureActivityNew.class, bundle);
                    }else {
                        Bundle bundle = new Bundle();
                        bundle.putString("cart_id", goods_id + "|" + goods_num);
                        bundle.putString("ifcart", "0");
                        bundle.putString("order_type", "0");
                        bundle.putString("isfcode",goodsInformationBean.getDatas().getGoods_info().getIs_fcode());
                        bundle.putInt("pageType",1);
                        startActivity(OrderSureActivityNew.class, bundle);
                    }
                }

                @Override
                public void refreshData(GoodsInformationBean goodsInformationBean2) {
                    // The dialog can swap in a refreshed bean for a new spec, so later checks and
                    // the order bundle use it.
                    goodsInformationBean = goodsInformationBean2;
                }

                @Override
                public void refreshData(GroupBuyGoodsInfoBean goodsInformationBean1) {
                    groupBuyGoodsInfoBean = goodsInformationBean1;
                    // A refreshed group bean is drawn again at once through setdata.
                    setdata(groupBuyGoodsInfoBean);
                }

                @Override
                public void refreshData(GoodsInformationBean.DatasBean.SpecGoodsList specGoodsListDTO) {

                }
            });
            // Removing the fragment first stops show from failing because the fragment is still
            // added from an earlier opening.
            if(selectDialogFragment.isAdded())
                getSupportFragmentManager().beginTransaction().remove(selectDialogFragment).commit();
            selectDialogFragment.show(getSupportFragmentManager(), "selectDialogFragment");
        }
    }

    /**
     * Opens the group-buy dialog; it needs both the group bean and goodsInformationBean2 to be
     * loaded and does nothing otherwise.
     */
    public void showGroupPop() {
        if (groupBuyGoodsInfoBean != null && groupBuyGoodsInfoBean.getDatas() != null) {
            if (goodsInformationBean2 != null && goodsInformationBean2.getDatas() != null){
                selectDialogFragment.showGroupPopMessage(groupBuyGoodsInfoBean.getDatas(), goodsInformationBean2.getDatas() ,imgs , SpellGroup_sn,new GoodsSelectDialogFragment.OnThingClickInterface() {
                    @Override
                    public void commit(String goods_id, String goods_num, String type, String group_id, String group_name, View view, String extra, RelativeLayout rl_back, LinearLayout ll_show) {
                        Bundle bundle = new Bundle();
                        bundle.putString("cart_id", goods_id + "|" + goods_num);
                        bundle.putString("ifcart", "0");
                        bundle.putString("order_type", "2");
                        bundle.putString("isfcode",groupBuyGoodsInfoBean.getDatas().getGoods_info().getIs_fcode());
                        // Passes the group chosen through togobuy, or an empty value when a new
                        // group is started from ll_group_buy.
                        bundle.putString("SpellGroup_sn", SpellGroup_sn);
                        bundle.putInt("pageType",0);
                        startActivity(OrderSureActivityNew.class, bundle);
                    }

                    @Override
                    public void refreshData(GoodsInformationBean goodsInformationBean2) {
                        // Only goodsInformationBean2 is replaced here, so the regular dialog keeps
                        // its own bean.
                        GroupBuyProductDetailsActivity.this.goodsInformationBean2 = goodsInformationBean2;
                    }

                    @Override
                    public void refreshData(GroupBuyGoodsInfoBean goodsInformationBean1) {
                        GroupBuyProductDetailsActivity.this.groupBuyGoodsInfoBean = goodsInformationBean1;
                        setdata(groupBuyGoodsInfoBean);
                    }

                    @Override
                    public void refreshData(GoodsInformationBean.DatasBean.SpecGoodsList specGoodsListDTO) {

                    }
                });
                if (selectDialogFragment.isAdded())
                    getSupportFragmentManager().beginTransaction().remove(selectDialogFragment).commit();
                selectDialogFragment.show(getSupportFragmentManager(), "selectDialogFragment");
            }
        }
    }

    //=====跳转聊天页面
    private void tochat() {
        // Does nothing until getIMUserSigSuccess has stored the user-sig data; it then opens a
        // one-to-one chat named by the identifier nick, with the goods info attached.
        if (imUserSigBean != null) {
            String shopId = String.valueOf(imUserSigBean.getDatas().getIdentifier());
            String stotrId = imUserSigBean.getDatas().getIdentifierNick();
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setChatName(stotrId);
            chatInfo.setId(shopId);
            chatInfo.setType(V2TIMConversation.V2TIM_C2C);
            Bundle bundle = new Bundle();
            bundle.putSerializable("chatInfo", chatInfo);
            bundle.putSerializable("goods_info", goodsInformationBean.getDatas().getGoods_info());
            startActivity(ChatActivity.class, bundle);
        }
    }


    //====直接跳转评价页面
    private void toevaluate() {
        // Logs a click trace, then opens the review list for the current goods id.
        TraceUtils.Submit_Trace2(106, 150, "click", 1, goods_id, 102);
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goods_id);
        startActivity(GoodsEvaluateActivity.class, bundle);
    }

    //======================================================================================获取商品详情信息
    private GoodsInformationBean goodsInformationBean;
    /**
     * Parsed separately from goodsInformationBean so the group dialog's refreshData can replace it
     * without touching the bean used by showPop.
     */
    private GoodsInformationBean goodsInformationBean2;//给拼团选择弹窗用
    private GroupBuyGoodsInfoBean groupBuyGoodsInfoBean;//保存数据
    private ArrayList<GroupBuyGoodsInfoBean> groupBuyGoodsInfoBeanList;
    /**
     * Starts as the intent extra and, for group-buy goods, is replaced by the group stock in
     * setdatas.
     */
    public String surplus_stock = "";
    public String spellgroup_goods_ids = "";
    public String opt_id = "";
    /**
     * Chosen group for the group dialog and order bundle; set by togobuy, cleared by ll_group_buy
     * and read again from each intent.
     */
    public String SpellGroup_sn = "";
    public String weburl = "";
    @Override
    public void getGoodsInformationSuccess(String result) {
        // Every successful goods reply goes through setdatas.
        setdatas(result);
    }
    private void setdatas(String bean) {
        // The same JSON is parsed three times, giving three separate objects that can be replaced
        // or edited on their own.
        goodsInformationBean = JSON.parseObject(bean, GoodsInformationBean.class);
        goodsInformationBean2 = JSON.parseObject(bean, GoodsInformationBean.class);
        groupBuyGoodsInfoBean = JSON.parseObject(bean, GroupBuyGoodsInfoBean.class);
        // Goods without spellgroup_info are not group-buy goods; they are sent to the normal
        // product page and this page finishes before anything is drawn.
        if (groupBuyGoodsInfoBean.getDatas().getGoods_info().getSpellgroup_info() != null){
            log("是拼团商品");
            group_id = groupBuyGoodsInfoBean.getDatas().getGoods_info().getSpellgroup_info().getGroup_id();//获取group_id
            goods_name = groupBuyGoodsInfoBean.getDatas().getGoods_info().getGoods_name();
            // The group stock replaces the intent's value, though show_stock is not run again
            // here.
            surplus_stock = groupBuyGoodsInfoBean.getDatas().getGoods_info().getSpellgroup_info().getGroup_stock();
        }else {
            log("普通商品");
            JumpTo.product(GroupBuyProductDetailsActivity.this, goods_id, 0);
            finish();
            return;
        }
        List<GoodsInformationBean.DatasBean.GoodsInfoBean.SpectListBean> speclist = new ArrayList<>();
        groupBuyGoodsInfoBeanList = new ArrayList<>();
        // datas.spec_list is read as an object of spec id → goods id pairs: an entry with key "a"
        // and value "101" becomes SectListBean("a", "101"), and the list is set on both goods
        // beans.
        try {
            JSONObject object = new JSONObject(bean);
            JSONObject datas = object.getJSONObject("datas");
            JSONObject spec_list = datas.getJSONObject("spec_list");
            Iterator<String> keys = spec_list.keys();
            while (keys.hasNext()) {
                String specId = keys.next();
                String goodsId = spec_list.getString(specId);
                GoodsInformationBean.DatasBean.GoodsInfoBean.SpectListBean sp = new GoodsInformationBean.DatasBean.GoodsInfoBean.SpectListBean(specId, goodsId);
                speclist.add(sp);
            }
            goodsInformationBean.getDatas().getGoods_info().setSpec_list(speclist);
            goodsInformationBean2.getDatas().getGoods_info().setSpec_list(speclist);
            groupBuyGoodsInfoBeanList.add(groupBuyGoodsInfoBean);
        } catch (Exception e) {
            log(e.toString());
        }

        // The group dialog opens on its own only after the screen is filled and only when the
        // intent asked for it.
        setdata(groupBuyGoodsInfoBean);
        if (isShow){
            togo(6);
        }
    }

    /**
     * Fills every section from the given group bean and from goodsInformationBean; the body is
     * wrapped in one try, so the first missing field or bad number logs the error and leaves the
     * later sections as they were.
     */
    private void setdata(GroupBuyGoodsInfoBean spellgroup_info) {
        try {
            // Returns when the bound views are null, since every step below writes to them.
            if (ll_nums == null){
                return;
            }
            // Shows the pager and hides the loading placeholder that loads put up.
            ll_nums.setVisibility(View.VISIBLE);
            viewpager.setVisibility(View.VISIBLE);
            view_nonetwork.setVisibility(View.GONE);
            guessLikeBeans = goodsInformationBean.getDatas().getGoods_commend_list();
            pdTjAdapter.setList(guessLikeBeans);
            isCollect = goodsInformationBean.getDatas().getIsFavorites() == 1;
            if (isCollect) {
                ivCollection.setImageResource(R.mipmap.iv_shoucang_s);
            } else {
                ivCollection.setImageResource(R.mipmap.iv_shoucang_n);
            }

            GoodsInformationBean.DatasBean.GoodsInfoBean goodsInfoBean = goodsInformationBean.getDatas().getGoods_info();
            GroupBuyGoodsInfoBean.DatasBean.GoodsInfoBean goodsInfoBeanGroup = spellgroup_info.getDatas().getGoods_info();
            goodsName = goodsInfoBean.getGoods_name();
            tvGoodsName.setText(goodsName);
            // Requested only after goodsName is set, because the bottom-list query carries the
            // name.
            getGoodsListAtBottom();
            tvStock.setText(String.valueOf(goodsInfoBeanGroup.getSpellgroup_info().getSurplus_stock()));//剩余库存
            tvSales.setText(goodsInfoBeanGroup.getSpellgroup_info().getGoods_salenum());
            // With zero groups the review-and-join area is hidden.
            if (spellgroup_info.getDatas().getGoods_info().getSpellgroupCount() == 0){
                ll_buy_review.setVisibility(View.GONE);
            }
            // The group price is the headline price; the struck-through market price uses the
            // regular goods price.
            tvGoodsPrice.setText("$" + goodsInfoBeanGroup.getSpellgroup_info().getGroup_price());
            String goodsPrice = "$" + goodsInfoBean.getGoods_price();
            SpannableString spannableString = new SpannableString(goodsPrice);
            spannableString.setSpan(new StrikethroughSpan(), 0, goodsPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//中划线
            tvMarketPrice.setText(spannableString);
            tv_group_buy.setText("$" + goodsInfoBeanGroup.getSpellgroup_info().getGroup_price());
            tv_buy.setText("$" + goodsInfoBeanGroup.getSpellgroup_info().getGroup_price_old());

            // The shown discount is 1 minus the rate, in percent, rounded with no decimals: a rate
            // of 0.85 gives 0.15, formatted "15", shown "-15%".
            double discount_rate = 1 - goodsInfoBeanGroup.getDiscount_rate();
            DecimalFormat formater = new DecimalFormat("0");
            String rate = formater.format(discount_rate * 100);
            tx_discount.setText("-" + Integer.parseInt(rate) + "%");
            // The review count arrives as text; a non-numeric value throws and ends setdata here
            // through the outer catch.
            int int_evaluate_count = Integer.parseInt(goodsInformationBean.getDatas().getGoods_evaluate_count());
            if (int_evaluate_count > 0) {
                tv_talk_more_c.setVisibility(View.VISIBLE);
                tvNoDatas.setVisibility(View.GONE);
                recyclerViewReview.setVisibility(View.VISIBLE);
                goodsEvaluateListBeans = goodsInformationBean.getDatas().getGoods_evaluate_list();
                tvEvaluationTitle.setText(String.format(getString(R.string.tx_bbpj),String.valueOf(int_evaluate_count)));
                reviewPdAdapter.setList(goodsEvaluateListBeans);
            } else {
                tvEvaluationTitle.setText(String.format(getString(R.string.tx_bbpj),"0"));
                tvNoDatas.setVisibility(View.VISIBLE);
                recyclerViewReview.setVisibility(View.GONE);
                tv_talk_more_c.setVisibility(View.GONE);
            }
            if (spellgroup_info.getDatas().getGoods_info().getSpellgroupCount() > 0){
                // A new adapter is created on every redraw for the current group list.
                tx_buy_count.setText(String.format(getString(R.string.group_tatol),String.valueOf(spellgroup_info.getDatas().getGoods_info().getSpellgroupCount())));
                spellgroupListBean = spellgroup_info.getDatas().getGoods_info().getSpellgroupList();
                groupBuyJoinListAdapter = new AutoRollAdapter(this, spellgroupListBean);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                mRecyclerView.setAdapter(groupBuyJoinListAdapter);
                // Auto scrolling starts only with three or more groups.
                if (spellgroupListBean != null && spellgroupListBean.size() > 2) {
                    mRecyclerView.start();
                }
            }else {
                tx_buy_count.setText(String.format(getString(R.string.group_tatol), "0"));
            }

            if (null != timer) {
                timer.cancel();
            }
            // The end time is in seconds and the countdown takes milliseconds left: an end time
            // 600 s after now gives 600000 ms.
            timer = new PeterTimeCountRefresh2(Long.valueOf(goodsInfoBeanGroup.getSpellgroup_info().getGroup_end_time()) * 1000 - System.currentTimeMillis(), tv_hour, tv_minute, tv_second, new PeterTimeCountRefresh2.OnTimerFinishListener() {
                @Override
                public void onTimerFinish() {

                }
            });
            timer.start();

            String all_image = goodsInformationBean.getDatas().getGoods_image();
            // goods_image is a comma-separated list; each part becomes one image page, and the
            // first part can serve as the video cover.
            String temp[] = all_image.split(",");

            String video_cover_path_full = goodsInfoBean.getVideo_cover_path_full();
            if (TextUtils.isEmpty(video_cover_path_full)) {
                imageUrl = temp[0];
            } else {
                imageUrl = video_cover_path_full;
            }

            // The shared lists are emptied before a redraw so pages from the previous goods do not
            // remain.
            if (bannerImgBeans != null && bannerImgBeans.size() > 0) {
                bannerImgBeans.clear();
                imgs.clear();
            }
            // The video page, when present, is always first with viewType 2, which is why pager
            // and viewer indexes differ by one.
            if (!TextUtils.isEmpty(goodsInfoBean.getGoods_video())) {
                goods_video = goodsInfoBean.getGoods_video();
                bannerImgBeans.add(new BannerImgBean(goods_video, imageUrl, 2));
            }
            for (int i = 0; i < temp.length; i++) {
                bannerImgBeans.add(new BannerImgBean(temp[i], null, 1));
                imgs.add(temp[i]);
            }
            imageVideoPagerAdapter.setData(bannerImgBeans);
            // Keeping every page alive lets the video page keep its player state while the user
            // swipes through images.
            viewpager.setOffscreenPageLimit(bannerImgBeans.size());
            viewpager.setCurrentItem(0);
            tv_position.setText("1");
            // With a video and three images this shows "1" and "/4".
            tv_allnum.setText("/" + bannerImgBeans.size());
            GoodsInformationBean.DatasBean.StoreInfoBean storeInfoBean = goodsInformationBean.getDatas().getStore_info();
            tvStoreName.setText(storeInfoBean.getStore_name());
            ImageLoad.loadRound(this, storeInfoBean.getAvatar(), ivStoreImg);
            tvOne.setText(storeInfoBean.getStore_credit_info().getStore_desccredit().getText());
            tvOneV.setText(storeInfoBean.getStore_credit_info().getStore_desccredit().getCredit() + " " + storeInfoBean.getStore_credit_info().getStore_desccredit().getPercent_text2());

            tvTwo.setText(storeInfoBean.getStore_credit_info().getStore_servicecredit().getText());
            tvTwoV.setText(storeInfoBean.getStore_credit_info().getStore_servicecredit().getCredit() + " " + storeInfoBean.getStore_credit_info().getStore_servicecredit().getPercent_text2());

            tvThree.setText(storeInfoBean.getStore_credit_info().getStore_deliverycredit().getText());
            tvThreeV.setText(storeInfoBean.getStore_credit_info().getStore_deliverycredit().getCredit() + " " + storeInfoBean.getStore_credit_info().getStore_deliverycredit().getPercent_text2());

            String shipping_time = storeInfoBean.getShipping_time();

            // The oversea-shipping row and its divider only show when the store sends a shipping
            // time, filled into the delivery-days string.
            if (TextUtils.isEmpty(shipping_time)) {
                rlOverseaShipping.setVisibility(View.GONE);
                v_discount.setVisibility(View.GONE);
            } else {
                rlOverseaShipping.setVisibility(View.VISIBLE);
                v_discount.setVisibility(View.VISIBLE);
                tv_oversea_shipping.setText(String.format(getString(R.string.tx_estimated_delivery_days),shipping_time));
            }

            mrbStore.setRating(storeInfoBean.getStore_credit_percent_stars());
            // Makes the rating bar display-only.
            mrbStore.setIsIndicator(true);
            String percent_color_one = storeInfoBean.getStore_credit_info().getStore_desccredit().getPercent_color();
            setcolor(tvOneV, percent_color_one);
            String percent_color_two = storeInfoBean.getStore_credit_info().getStore_servicecredit().getPercent_color();
            setcolor(tvTwoV, percent_color_two);
            String percent_color_three = storeInfoBean.getStore_credit_info().getStore_deliverycredit().getPercent_color();
            setcolor(tvThreeV, percent_color_three);

        } catch (Exception e) {
            log(e.toString());
        }
    }

    /**
     * Prefixes "#" to the server value, so "FF5500" becomes #FF5500; an empty or malformed value
     * throws in parseColor and falls back to paleGrey.
     */
    private void setcolor(TextView tvOneV, String percent_color) {
        try {
            tvOneV.setTextColor(Color.parseColor("#" + percent_color));
        } catch (Exception e) {
            log(e.toString());
            tvOneV.setTextColor(getResources().getColor(R.color.paleGrey));
        }
    }

    @Override
    public void getGoodsInformationFail(Integer message, String reponsedata) {
        if (tv_all == null){
            return;
        }
        // Shows the server's message; the page keeps its placeholder.
        toast(message, reponsedata);

    }

    @Override
    public void getGoodsThreeInformationSuccess(String result) {
        // Runs the same parse-and-draw path as the goods-id request.
        if (tv_all == null){
            return;
        }
        setdatas(result);
    }

    @Override
    public void getGoodsThreeInformationFail(Integer message, String reponsedata) {
        if (tv_all == null){
            return;
        }
        toast(message, reponsedata);
    }

    @Override
    public void onCollectShopSuccess(String data) {
        if (tv_all == null){
            return;
        }
        // Updates the flag and icon only after the server confirms, so a failed request leaves
        // both as they were.
        isCollect = true;
        ivCollection.setImageResource(R.mipmap.iv_shoucang_s);
        toast(getString(R.string.tx_sccg));
    }

    @Override
    public void onCollectShopFail(Integer message, String reponsedata) {
        if (tv_all == null){
            return;
        }
        toast(message, reponsedata);
    }

    @Override
    public void onCancelCollectShopSuccess(String data) {
        if (tv_all == null){
            return;
        }
        isCollect = false;
        ivCollection.setImageResource(R.mipmap.iv_shoucang_n);
        toast(getString(R.string.tx_qxsccg));
    }

    @Override
    public void onCancelCollectShopFail(Integer message, String reponsedata) {
        if (tv_all == null){
            return;
        }
        toast(message, reponsedata);
    }


    @Override
    public void addGoodsToCardSuccess(String data) {
        if (tv_all == null){
            return;
        }
        // Shows a centered custom toast, then refreshes the cart count so the badge includes the
        // new item.
        Toast toast = new Toast(this);
        View toastView = LayoutInflater.from(this).inflate(R.layout.toast_custom, null);
        toast.setView(toastView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
        onGetShopCartNumber();
    }

    @Override
    public void addGoodsToCardFail(Integer message, String reponsedata) {
        if (tv_all == null){
            return;
        }
        toast(message, reponsedata);
    }

    @Override
    public void onGetShopCartNumberSuccess(String data) {
        if (tvCartNum == null){
            return;
        }
        // The count is read from datas.cart_goods_num and cast to int.
        com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(data);
        com.alibaba.fastjson.JSONObject datas = jsonObject.getJSONObject("datas");
        int cart_goods_num = (int) datas.get("cart_goods_num");
        // 0 hides the badge, 1–99 show the number, and anything above shows "99+", so 150 displays
        // "99+".
        if (cart_goods_num == 0) {
            tvCartNum.setVisibility(View.GONE);
        } else if (cart_goods_num > 99) {
            tvCartNum.setVisibility(View.VISIBLE);
            tvCartNum.setText("99+");
        } else {
            tvCartNum.setVisibility(View.VISIBLE);
            tvCartNum.setText(String.valueOf(cart_goods_num));
        }
    }

    @Override
    public void onGetShopCartNumberFail(Integer message, String reponsedata) {

    }

    @Override
    public void getIMUserSigSuccess(String data) {
        if (tv_all == null){
            return;
        }
        hideLoading();
        // The chat screen opens as soon as the user-sig arrives; hideLoading first clears the
        // state set in togo.
        imUserSigBean = JSON.parseObject(data, IMUserSigBean.class);
        tochat();
    }

    @Override
    public void getIMUserSigFail(Integer message, String reponsedata) {
        if (tv_all == null){
            return;
        }
        hideLoading();
        toast(message, reponsedata);
    }

    @Override
    public void getShopChatDataSuccess(String data) {
        if (tv_all == null){
            return;
        }
        shopHomeChatBean = JSON.parseObject(data, ShopHomeChatBean.class);
        // The loading shown in togo is cleared when the user-sig request finishes, or here with the
        // no-service popup.
        if (shopHomeChatBean != null) {
            // Only the first support entry and its first contact are checked.
            List<ShopHomeChatBean.DatasBean.StoreCallcenterBean> store_callcenter = shopHomeChatBean.getDatas().getStore_callcenter();
            boolean isIm = false;
            if (store_callcenter != null && store_callcenter.size() > 0 && store_callcenter.get(0).getCallcenter_list() != null && store_callcenter.get(0).getCallcenter_list().size() > 0 && store_callcenter.get(0).getCallcenter_list().get(0).getType() != null) {
                // An "im" contact requests a user-sig with its number; the chat opens in
                // getIMUserSigSuccess.
                if (store_callcenter.get(0).getCallcenter_list().get(0).getType().equals("im")) {
                    isIm = true;
                    presenter.getIMUserSig(store_callcenter.get(0).getCallcenter_list().get(0).getNum());//请求usersig
                }
                if (!isIm) {
                    hideLoading();
                    showPopWin.showPopMessage(getString(R.string.shop_no_sercer_tip),getString(R.string.tx_ok));//没有找到客服信息提示
                }
            } else {
                hideLoading();
                showPopWin.showPopMessage(getString(R.string.shop_no_sercer_tip),getString(R.string.tx_ok));
            }
        }
    }

    @Override
    public void getShopChatDataFail(Integer message, String reponsedata) {
        if (tv_all == null){
            return;
        }
        hideLoading();
        toast(message, reponsedata);
    }

    @Override
    public void getCateGoodsListSuccess(String data) {

    }

    @Override
    public void getCateGoodsListFail(Integer message, String reponsedata) {

    }

    @Override
    public void getGoodsListAtBottomSuccess(String data) {
        // The scroll view stands in as the check that the views still exist.
        if (nestedScrollView == null){
            return;
        }
        Gson gson = new Gson();
        GuessLikeBeanAll guessLikeBeanAll = gson.fromJson(data, GuessLikeBeanAll.class);
        if (guessLikeBeanAll.getData() == null){
            return;
        }
        // An empty or missing page marks the end, which onfinish turns into the no-more-data
        // footer.
        if (guessLikeBeanAll.getData().getGoods_list() != null && guessLikeBeanAll.getData().getGoods_list().size() > 0) {
            hasmore = true;
        } else {
            hasmore = false;
        }
        List<GuessLikeBeanAll.DataBean.ListBean> goodsList = guessLikeBeanAll.getData().getGoods_list();
        if (goodsList == null) {
            goodsList = new ArrayList<>();
        }
        // Page 1 replaces the list and shows an empty view when nothing came back; later pages
        // append.
        if (curpage == 1) {
            goodsListBeans = goodsList;
            if (goodsListBeans.size() == 0){
                guessLikeGoodsAdapter.setEmptyView(R.layout.empty_view);
            }
        } else {
            goodsListBeans.addAll(goodsList);
        }
        guessLikeGoodsAdapter.setList(goodsListBeans);
        // Re-opens the scroll trigger in netscroll for the next page.
        isScroll = true;
        onfinish(true);
    }

    /**
     * Ends the load-more animation, with success or failure, while more pages may follow; once
     * hasmore is false it shows the no-more-data footer.
     */
    private void onfinish(boolean is) {
        if (smartRefreshLayout == null){
            return;
        }
        if (hasmore) {
            smartRefreshLayout.finishLoadMore(is);
        } else {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void getGoodsListAtBottomFail(Integer message, String reponsedata) {
        if (tv_all == null){
            return;
        }
        toast(message, reponsedata);
        // A failed page still ends the footer animation; curpage stays incremented.
        onfinish(false);
    }

    /**
     * History paging state; foot_hasmore follows the server's hasmore flag.
     */
    private boolean foot_hasmore = true;
    private int foot_page = 1;
    @Override
    public void getFootSuccess(String data) {

        if (foot_refreshLayout == null){
            return;
        }

        FootBean footBean = JSON.parseObject(data, FootBean.class);
        if (footBean == null){
            return;
        }
        // An empty page leaves foot_hasmore and the list unchanged but still ends the load
        // animation.
        if (footBean.getDatas().getList() != null && footBean.getDatas().getList().size() > 0) {
            foot_hasmore = footBean.getDatas().isHasmore();
            if (foot_page == 1) {
                datas = footBean.getDatas().getList();
            } else {
                datas.addAll(footBean.getDatas().getList());
            }
        }
        sevenFootAdapter.setList(datas);
        foot_onfinish(true);
    }

    @Override
    public void getFootFail(Integer message, String reponsedata) {
        if (tv_all == null){
            return;
        }
        toast(message, reponsedata);
        foot_onfinish(false);
    }

    /**
     * Same end-of-load handling as onfinish, for the history drawer.
     */
    private void foot_onfinish(boolean is) {
        if (foot_refreshLayout == null){
            return;
        }
        if (foot_hasmore) {
            foot_refreshLayout.finishLoadMore(is);
        } else {
            foot_refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void setPresenter(ProductDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * True while the video is playing, set by the player callbacks; isShow comes from the intent.
     */
    private boolean isPlay = false;
    private boolean isShow = false;

    //=======================================================================================视频播放页逻辑
    @Override
    protected void onResume() {
        // Resumes only while the first banner page is current, which is the video page when one
        // exists.
        super.onResume();
        if (smallVideoHelper != null && isPlay && imposition == 0) {
            smallVideoHelper.getGsyVideoPlayer().onVideoResume(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the running video when the page leaves the foreground, under the same first-page
        // rule.
        if (smallVideoHelper != null && isPlay && imposition == 0) {
            smallVideoHelper.getGsyVideoPlayer().onVideoPause();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player, cancels the countdown and stops the group list's auto scroll so
        // none of them keep running after the page closes.
        smallVideoHelper.releaseVideoPlayer();
        if (timer != null) {
            timer.cancel();
        }
        if (mRecyclerView != null) {
            mRecyclerView.stop();
        }
        if (groupBuyJoinListAdapter != null){
            groupBuyJoinListAdapter.onDestroy();
        }
    }

    @Override
    public void onBackPressed() {
        // A press while in full screen only leaves full screen; the page closes on the next press.
        if (smallVideoHelper.backFromFull()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * curY is the scroll position shifted by move_distance; top is the bottom edge of the review
     * section. The tab listener reads both.
     */
    private int curY = 0;
    private int top = 0;

    /**
     * Attaches the scroll listener that drives the header, tabs, small video and paging, plus the
     * tab listener that scrolls to a section.
     */
    private void netscroll() {
        nestedScrollView.setOnScrollListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScroll(int x, int y, boolean isUp) {
                // While the header is still collapsing, the toolbar turns white with alpha growing
                // from 0 and the header moves in step.
                if (!isUp && y <= move_distance) {
                    toolbar.setBackgroundColor(ContextCompat.getColor(GroupBuyProductDetailsActivity.this, R.color.white));
                    TitleAlphaChange(y, move_distance);
                    HeaderTranslate(y);
                } else if (!isUp && y > move_distance) {
                    TitleAlphaChange(1, 1);
                    HeaderTranslate(head_height);
                    iv_return_c.setImageResource(R.mipmap.iv_back_red);
                    iv_shopCart_c.setImageResource(R.mipmap.iv_cart_red);
                    iv_share_c.setImageResource(R.mipmap.iv_mores);
                    ll_searchs.setVisibility(View.VISIBLE);
                    tabType.setVisibility(View.VISIBLE);
                    StatusBarUtils.setTextDark(mContext, true);
                } else if (isUp && y <= move_distance) {
                    TitleAlphaChange(y, move_distance);
                    HeaderTranslate(y);
                    iv_return_c.setImageResource(R.mipmap.iv_back_white);
                    iv_shopCart_c.setImageResource(R.mipmap.iv_cart_white_m);
                    iv_share_c.setImageResource(R.mipmap.iv_mores_w);
                    setTransparent();
                    ll_searchs.setVisibility(View.INVISIBLE);
                    tabType.setVisibility(View.INVISIBLE);
                }

                if (!isClick) {
                    y -= move_distance;//以获取的y是最顶上的值为标准-这里toolbar导致坐标原点改变
                    curY = y;
                    top = ll_review.getHeight() + ll_review.getTop();
                    // Tab 0 while above the review section, tab 1 within it, tab 2 from tv_pd
                    // down; each select only happens when that tab is not already selected.
                    if (curY < ll_review.getTop() && tabType.getSelectedTabPosition() != 0) {
                        tabType.selectTab(tabType.getTabAt(0));
                    } else if (curY >= ll_review.getTop() && curY < top && tabType.getSelectedTabPosition() != 1) {
                        tabType.selectTab(tabType.getTabAt(1));
                    } else if (curY >= tv_pd.getTop() && tabType.getSelectedTabPosition() != 2) {
                        tabType.selectTab(tabType.getTabAt(2));
                    }
                }
                // A tab tap sets isClick, so the scroll it causes skips one tab sync and does not
                // select another tab mid-jump.
                isClick = false;

                //滑动时切换小窗播放
                if (smallVideoHelper.getPlayTAG().equals("===isPlays")) {
                    // While the helper's play tag equals this marker, scrolling past title_height
                    // docks the video into a small window of vx by vy; y here is already shifted
                    // by move_distance when the tab block ran.
                    if (y > title_height) {
                        if (!smallVideoHelper.isSmall() && !smallVideoHelper.isFull()) {
                            smallVideoHelper.showSmallVideo(new Point(vx, vy), true, true);
                        }
                    } else {
                        // The return to normal size waits 100 ms and checks again that the player
                        // is still small.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (smallVideoHelper.isSmall()) {
                                    smallVideoHelper.smallVideoToNormal();
                                }
                            }
                        }, 100);
                    }
                }

                //滑动加载下一页数据
                if (isfirstscroll) {
                    // Records tv_pd's top and the grid's height once, at the first scroll.
                    isfirstscroll = false;
                    tvnametop = tv_pd.getTop();
                    recyheight = recyclerViewGuesslike.getHeight();
                }
                int recyscroll = recyclerViewGuesslike.getHeight();
                // The trigger band follows the grid's current height: with tvnametop 3000, a first
                // height of 2000 and a current height of 4000, scrolls is 3000 + 4000 − 1000 −
                // 1000 = 5000, so a page is requested for y from 5000 to 5050.
                scrolls = tvnametop + recyscroll - (recyheight / 2) - 1000;
                if (y >= scrolls && y <= scrolls + 50 && hasmore && isScroll) {
                    // isScroll stays false until the reply arrives, so the band fires only once
                    // per page.
                    isScroll = false;
                    curpage++;
                    getGoodsListAtBottom();
                }
            }
        });
        tabType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                isClick = true;
                if (tab.getPosition() == 0) {
                    if (curY >= ll_review.getTop()) {
                        // move_distance minus itself is 0, so this scrolls to the top.
                        nestedScrollView.scrollTo(0, move_distance - move_distance);
                    }
                } else if (tab.getPosition() == 1) {
                    if (curY < ll_review.getTop() || curY >= tv_pd.getTop()) {
                        // Adds move_distance back because onScroll subtracts it from y before
                        // comparing with section tops.
                        nestedScrollView.scrollTo(0, ll_review.getTop() + move_distance);//以获取的y是最顶上的值为标准
                    }
                } else if (tab.getPosition() == 2) {
                    if (curY < tv_pd.getTop()) {
                        nestedScrollView.scrollTo(0, tv_pd.getTop() + move_distance);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the product tab again also returns to the top.
                if (tab.getPosition() == 0) {
                    nestedScrollView.scrollTo(0, move_distance - move_distance);
                }
            }
        });
    }

    /**
     * isfirstscroll, tvnametop and recyheight hold the one-time measurements for the load-more
     * band; scrolls holds its latest start.
     */
    private boolean isfirstscroll = true;
    private boolean isClick = false;
    private int tvnametop = 0;
    private int recyheight = 0;
    private int scrolls = 0;
    //当前轮播图位置
    private int imposition = 0;
    /**
     * Request code for the image viewer, matched in onActivityResult.
     */
    private int requestCodes = 112;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the viewer moves the pager.
        if (requestCode == requestCodes && resultCode == RESULT_OK) {
            int position = data.getIntExtra("position", 0);
            // Adds one back when the first page is the video, the reverse of the shift made on
            // opening: viewer index 1 becomes pager page 2.
            position = bannerImgBeans.get(0).viewType == 2 ? position + 1 : position;
            viewpager.setCurrentItem(position);
        }
    }
}
