/*
 * Shows one product's detail screen and drives its purchase actions. initViews wires the banner
 * pager, video helper, list adapters, scroll and tab listeners and the description WebView.
 * loadData and loaddata then ask the presenter for either a local product (goods_id) or a
 * third-party one (goods_commonid), and the ProductDetailContract.View callbacks render the JSON
 * through setdatas and setdata. Most bottom buttons pass through togo, which needs a login token
 * before it opens the cart, chat, favourite toggle or the spec dialog; that dialog's commit then
 * adds to cart or opens checkout. Fields such as goods_id, goods_commonid, opt_id, rec_id, curpage
 * and isPlay are shared and rewritten by many of these callbacks, so the order of calls matters.
 */
package com.selrevan.shop.ui.product;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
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
import android.view.animation.BounceInterpolator;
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
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.selrevan.shop.MainActivity;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.OkhttpUtils;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.StringCallback;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.network.datas.Injection;
import com.selrevan.shop.pop.SaveImgsPopWin;
import com.selrevan.shop.pop.ShowMorePopWin;
import com.selrevan.shop.pop.ShowPopWin;
import com.selrevan.shop.ui.foot.FootBean;
import com.selrevan.shop.ui.groupbuy.GroupBuyGoodsInfoBean;
import com.selrevan.shop.ui.home.GuessLikeAdapter;
import com.selrevan.shop.ui.home.GuessLikeBean;
import com.selrevan.shop.ui.home.GuessLikeBeanAll;
import com.selrevan.shop.ui.home.SpacesItemDecoration2;
import com.selrevan.shop.ui.login.LogInActivityNew;
import com.selrevan.shop.ui.lottery.SpinCodeActivity;
import com.selrevan.shop.ui.message.ChatActivity;
import com.selrevan.shop.ui.myevaluation.GoodsEvaluateActivity;
import com.selrevan.shop.ui.ordersure.OrderSureActivityNew;
import com.selrevan.shop.ui.overseas.ShowCloseWinPop;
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
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Request;

/**
 * Implements the View side of ProductDetailContract: the presenter received in setPresenter sends
 * the requests and answers through the matching Success or Fail method here. Most of these methods
 * return at once when a bound view field is null, so a response that arrives after the views are
 * gone touches nothing.
 */
public class ProductDetailsActivityNew extends BaseActivity implements ProductDetailContract.View {
    @BindView(R.id.dl)
    DrawerLayout dl;
    @BindView(R.id.foot_refreshLayout)
    SmartRefreshLayout foot_refreshLayout;
    @BindView(R.id.foot_recycle_view)
    RecyclerView foot_recycle_view;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lv_header)
    RelativeLayout lvHeader;
    @BindView(R.id.rl_imgs)
    RelativeLayout rl_imgs;
    @BindView(R.id.nestedScrollView)
    ObservableScrollView nestedScrollView;
    @BindView(R.id.view_nonetwork)
    View view_nonetwork;
    @BindView(R.id.video_full_container)
    FrameLayout videoFullContainer;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_return_c)
    ImageView iv_return_c;
    @BindView(R.id.iv_shopCart_c)
    ImageView iv_shopCart_c;
    @BindView(R.id.iv_share_c)
    ImageView iv_share_c;
    @BindView(R.id.rl_search)
    RelativeLayout ll_searchs;
    @BindView(R.id.iv_collections)
    ImageView ivCollection;
    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.tv_allnum)
    TextView tv_allnum;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_name_two)
    TextView tvGoodsNameTwo;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_sales_txt)
    TextView tv_sales_txt;
    @BindView(R.id.mrb_store)
    MaterialRatingBar mrbStore;
    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;
    @BindView(R.id.iv_store_img)
    ImageView ivStoreImg;
    @BindView(R.id.tv_Product_Discription)
    TextView tvOneV;
    @BindView(R.id.tv_Store_Attitude)
    TextView tvTwoV;
    @BindView(R.id.tv_Delivery_Speed)
    TextView tvThreeV;
    @BindView(R.id.tv_Product_Discription_t)
    TextView tvOne;
    @BindView(R.id.tv_Store_Attitude_t)
    TextView tvTwo;
    @BindView(R.id.tv_tv_Delivery_Speed_t)
    TextView tvThree;
    @BindView(R.id.tab_type)
    TabLayout tabType;
    @BindView(R.id.tv_evaluation_title)
    TextView tvEvaluationTitle;
    @BindView(R.id.tv_no_datas)
    TextView tvNoDatas;
    @BindView(R.id.ll_review)
    LinearLayout ll_review;
    @BindView(R.id.recyclerView_review)
    RecyclerView recyclerViewReview;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @BindView(R.id.iv_retry)
    ImageView ivRetry;
    @BindView(R.id.recyclerView_guesslike)
    RecyclerView recyclerViewGuesslike;
    @BindView(R.id.webview_content)
    WebView webviewContent;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.rl_discount_c)
    RelativeLayout rlDiscountC;
    @BindView(R.id.tv_discount_rule)
    TextView tvDiscountRule;

    @BindView(R.id.tv_cart_num)
    TextView tvCartNum;
    @BindView(R.id.tv_buy_c)
    TextView tv_buy_c;
    @BindView(R.id.tv_addcart_c)
    TextView tv_addcart_c;
    @BindView(R.id.tv_talk_more_c)
    TextView tv_talk_more_c;
    @BindView(R.id.v_Oversea_Shipping)
    View vOverseaShipping;
    @BindView(R.id.tv_oversea_shipping)
    TextView tv_oversea_shipping;
    @BindView(R.id.rl_Oversea_Shipping)
    LinearLayout rlOverseaShipping;
    @BindView(R.id.v_discount)
    View v_discount;
    @BindView(R.id.tv_discount_sale)
    TextView tv_discount_sale;
    @BindView(R.id.rl_discount_sale)
    RelativeLayout rl_discount_sale;
    @BindView(R.id.tv_discount_sale_number)
    TextView tv_discount_sale_number;
    @BindView(R.id.iv_locality)
    ImageView iv_locality;
    @BindView(R.id.rl_coupon)
    RelativeLayout rl_coupon;
    @BindView(R.id.rv_coupon)
    RecyclerView rv_coupon;
    @BindView(R.id.ll_nums)
    LinearLayout ll_nums;
    @BindView(R.id.iv_notifice)
    ImageView iv_notifice;
    @BindView(R.id.tv_notifice)
    TextView tv_notifice;
    @BindView(R.id.ll_notifice)
    LinearLayout ll_notifice;
    @BindView(R.id.tv_vip)
    TextView tv_vip;
    @BindView(R.id.tv_pd)
    TextView tv_pd;
    /**
     * Has no binding. It gets a value only from the spec dialog's commit with types 1, and
     * addGoodsToCardSuccess and the fly-to-cart animation end read it afterwards, so both rely on
     * that commit having run first.
     */
    LinearLayout ll_top;
    @BindView(R.id.iv_record)
    ImageView iv_record;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.tv_off)
    TextView tv_off;
    @BindView(R.id.ll_dptj)
    LinearLayout ll_dptj;
    @BindView(R.id.recyclerView_tj)
    RecyclerView recyclerViewTj;
    @BindView(R.id.tv_offline)
    TextView tv_offline;
    @BindView(R.id.tv_online)
    TextView tv_online;
    /**
     * Like ll_top, it has no binding and is filled only by the spec dialog's add-to-cart commit.
     */
    RelativeLayout rl_main;
    @BindView(R.id.ll_tops)
    LinearLayout ll_tops;
    /**
     * True while the last bottom-list page held goods. When false, onScroll stops requesting pages
     * and onfinish marks the footer as having no more data.
     */
    private boolean hasmore = true;
    /**
     * Mirrors the server favourite flag from setdata and the collect and cancel callbacks; togo(3)
     * reads it to choose which of the two requests to send.
     */
    private boolean isCollect = false;
    /**
     * Pager items in display order: an optional video entry (viewType 2) first, then one image
     * entry (viewType 1) per URL. imgs holds only the image URLs, so the two lists' indexes differ
     * by one whenever a video is present.
     */
    private List<BannerImgBean> bannerImgBeans;
    /**
     * An empty goods_commonid means a local product keyed by goods_id. A non-empty one selects the
     * third-party detail request, the HTML description fetch, IsLocal 0 and the is_third cart
     * fields.
     */
    private String goods_id = "";
    private String goods_commonid = "";
    /**
     * Price string shown in tvGoodsPrice and sent as price by saveThirdGoods; setdata and the spec
     * refresh from the dialog both overwrite it.
     */
    private String goodsPrice = "0";
    /**
     * Count chosen in the spec dialog and sent by addGoodsToCard; it stays 0 until a commit with
     * types 1.
     */
    private String quantity = "0";
    /**
     * Cover for the video banner entry: the video cover path when present, else the first image
     * URL.
     */
    private String imageUrl = "";
    private GoodsInformationBean goodsInformationBean;
    /**
     * Only assigned in setPresenter; every request method here calls through it.
     */
    private ProductDetailContract.Presenter presenter;
    private List<GoodsInformationBean.DatasBean.GoodsEvaluateListBean> goodsEvaluateListBeans;
    private ReviewPdAdapter reviewPdAdapter;
    private PdTjAdapter pdTjAdapter;
    private boolean isScroll = true;
    private List<GuessLikeBeanAll.DataBean.ListBean> goodsListBeans;
    private GuessLikeAdapter guessLikeGoodsAdapter;
    private Timer timer;
    private ProdutCouponAdapter couponAdapter;
    private List<String> descList;
    ViewGroup.MarginLayoutParams params;
    /**
     * isfirstscroll lets onScroll record tv_pd's top and the grid height once. isClick is true
     * right after a tab tap so the scroll that follows skips the automatic tab sync. foot_hasmore
     * plays the part of hasmore for the footprint drawer list.
     */
    private boolean isfirstscroll = true//标记
            , isClick = true//标记
            , foot_hasmore = true;
    private String weburl = "";
    private String third_goods_url = "";
    private ImageVideoPagerAdapter imageVideoPagerAdapter = null;
    private AnimManager animManager;
    private ShopHomeChatBean shopHomeChatBean;
    /**
     * True between the video's prepared or resume callbacks and its stop or completion callbacks.
     * Page changes, onResume and onPause touch the player only while it is set.
     */
    private boolean isPlay = false;
    /**
     * 点击查看图片大图放大的位置
     **/
    private ArrayList<String> imgs;

    private ShowPopWin showPopWin;
    private String categoryId = "";
    private SaveImgsPopWin saveImgsPopWin;
    /**
     * Last offset seen by onScroll in the shifted frame where move_distance has been subtracted;
     * tab selection compares it with the section tops.
     */
    private int curY = 0;
    /**
     * Bottom edge of the review block, its top plus its height, used as the upper bound of the
     * review tab range.
     */
    private int top = 0;

    private IMUserSigBean imUserSigBean;
    private GoodsSelectDialogFragment selectDialogFragment;
    /**
     * Page number of the bottom recommendation list: raised before each request, reset to 1 on
     * reload and on a full refresh from the dialog, and lowered by one when a later page fails.
     */
    private int curpage = 1;
    private ShowMorePopWin showMorePopWin;
    private ShowCloseWinPop showCloseWinPop;
    /**
     * scrolls is the offset at which onScroll loads the next bottom page; tvnametop and recyheight
     * are first-scroll snapshots used to compute it.
     */
    private int scrolls = 0;
    private int tvnametop = 0;
    private int recyheight = 0;
    /**
     * Request code for the image viewer; onActivityResult reacts only to this code together with
     * RESULT_OK.
     */
    private int requestCodes = 112;
    private String rec_id = "";
    /**
     * Set by togo just before the spec dialog opens for a purchase and passed on to the order
     * screen.
     */
    private String order_type = "";
    private String opt_id = "";
    private String overseas_click = "";
    private String spellgroup_goods_ids = "";
    private SevenFootAdapter sevenFootAdapter;
    private List<GuessLikeBean> guessLikeBeans;
    /**
     * Page of the footprint list: reset to 1 each time the drawer is opened while logged in,
     * raised by the drawer's load-more listener.
     */
    private int foot_page = 1;
    private List<FootBean.DatasBean.ListBean> datas;
    /**
     * Index of the selected banner page. onResume and onPause control the player only at 0, where
     * the video entry sits when there is one.
     */
    private int imposition = 0;
    /**
     * xianshi_type comes from the launching intent, xianshi from the product's flash-sale info;
     * togo(5) picks order_type 1 when either is non-empty.
     */
    private String xianshi_type = "";
    private String xianshi = "";
    private String goods_video="";
    private String goods_spec = "";
    private String goodsName = "";
    /**
     * Chooses what the spec dialog's commit does: 1 adds to cart, 3 opens the code screen for a
     * reward, and any other value (2) opens checkout.
     */
    private int types = 1;
    private List<GoodsInformationBean.DatasBean.CouponListBean.ListBean> rowsBeanList;

    /**
     * View and image URL handed over by the dialog's commit; addGoodsToCardSuccess uses them as
     * start point and picture of the fly-to-cart animation.
     */
    private View ivGoodsC;
    private String imageone;
    /**
     * title_height and head_height come from dimension resources; move_distance, their difference,
     * is the scroll range over which the toolbar fades in and the header moves.
     */
    private int title_height;
    private int move_distance;
    private int head_height;
    private boolean isShow = false;
    /**
     * Horizontal distance that slides iv_record past the right screen edge, measured once after
     * the first layout.
     */
    private int moveDistance;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The new presenter is not stored here; this.presenter is filled only by setPresenter, and
        // every later request depends on it.
        new ProductDetailPresenter(Injection.provideTasksRepository(), this);
        // Extras that are absent come back null; the code tests them with TextUtils.isEmpty, which
        // treats null and empty alike.
        goods_id = getIntent().getStringExtra("goods_id");
        goods_commonid = getIntent().getStringExtra("goods_commonid");
        opt_id = getIntent().getStringExtra("opt_id");
        xianshi_type = getIntent().getStringExtra("xianshi_type");
        overseas_click = getIntent().getStringExtra("overseas_click");
        isShow= getIntent().getBooleanExtra("isShow",false);
        showMorePopWin = new ShowMorePopWin(this);
        showCloseWinPop = new ShowCloseWinPop(this);
        vy = CommonUtil.dip2px(this, 130);
        vx = CommonUtil.dip2px(this, 200);
        rec_id = getIntent().getStringExtra("rec_id");
        log(goods_id + "===" + goods_commonid + ",opt_id=" + opt_id + "xianshi_type=" + xianshi_type);
        // Sets the bottom buttons from rec_id before any product data arrives.
        showPrize();
        selectDialogFragment = new GoodsSelectDialogFragment();
        bannerImgBeans = new ArrayList<>();
        imgs = new ArrayList<>();
        saveImgsPopWin = new SaveImgsPopWin(this);
        tvEvaluationTitle.setText(String.format(getString(R.string.tx_bbpj), "0"));
        // initpage has to run before playvideo, because playvideo hands the video helper to the
        // pager adapter that initpage creates.
        initpage();
        playvideo();
        guesslike();
        tuijian();
        setFoot();
        tabType.addTab(tabType.newTab().setText(getString(R.string.product)));
        tabType.addTab(tabType.newTab().setText(getString(R.string.tx_review)));
        tabType.addTab(tabType.newTab().setText(getString(R.string.details)));
        // The scroll listener reads move_distance, title_height and head_height when it fires, so
        // the values assigned a few lines below are the ones it uses.
        netscroll();
        //导航条相关
        title_height =
                (int) getResources().getDimension(R.dimen.dp_90);
        head_height = (int) getResources().getDimension(R.dimen.dp_400);
        // Example: if the two dimensions resolve to 1200 and 270 px, move_distance is 930, so the
        // toolbar becomes fully opaque and the header stops moving once the page is scrolled past
        // 930 px.
        move_distance = head_height - title_height;
        params = (ViewGroup.MarginLayoutParams) ll_tops.getLayoutParams();
        // Pushes the floating top bar down by the status bar height so it is not drawn beneath it.
        params.topMargin = com.selrevan.shop.utils.CommonUtil.getStatusBarHeight(this);
        ll_tops.setLayoutParams(params);
        setTransparent();
        // The bridge is registered as AndroidWebView before any page loads. Then a non-empty
        // goods_commonid fetches third-party HTML asynchronously, while a local product loads the
        // server's goods_body page for goods_id in the current language.
        RerashWebView.initWebView(webviewContent, null);
        //webview交互
        webviewContent.addJavascriptInterface(new JsInterface(webviewContent, this), "AndroidWebView");
        // webview加载数据
        if (!TextUtils.isEmpty(goods_commonid)) {
            getThirdGoodDetailPic();
        } else {
            weburl = UrlConfig.CURRENT_URL + "mobile/index.php?act=goods&op=goods_body&goods_id=" + goods_id + "&lang_type=" + BaseConstant.CURRENTLANGUAGE;
            webviewContent.loadUrl(weburl);
        }

        webviewContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // A failed main-frame load replaces the page with an empty document, hiding the
                // WebView error page.
                if (request.isForMainFrame())
                    view.loadData("<html><body><h1> </h1></body></html>", "text/html", "UTF-8");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Passes the SslErrorHandler to the shared helper; no decision about the error is
                // made in this class.
                com.selrevan.shop.utils.CommonUtil.onReceivedSslError(ProductDetailsActivityNew.this, handler);
            }
        });
        //点击刷新键
        ivRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry runs the full reload, which also reloads the description page and scrolls
                // back to the top.
                loaddata();
            }
        });
        showPopWin = new ShowPopWin(this);
        //评论
        reviewPdAdapter = new ReviewPdAdapter(goodsEvaluateListBeans = new ArrayList<>());
        recyclerViewReview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewReview.setAdapter(reviewPdAdapter);
        reviewPdAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping any single review opens the full review screen for this product.
                toevaluate();
            }
        });
        //加载更多监听
        smartRefreshLayout.setEnableRefresh(false);
        // Pull-to-refresh is turned off just above; only load-more is used, and each load-more
        // raises curpage before fetching, which the failure callback undoes.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                curpage++;
                getGoodsListAtBottom();
            }
        });
        //获取右图标宽度
        iv_record.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override

            public void onGlobalLayout() {

                // Example: on a 1080 px wide screen with iv_record's right edge at 1040 and width
                // 120, its left edge is 920 and moveDistance is 160, which moves it exactly to the
                // edge.
                moveDistance = getScreenWidth() - iv_record.getRight() + iv_record.getWidth();
                // Removing the listener makes the measurement run once; later layouts keep the
                // first value.
                iv_record.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            }

        });
        // Locked closed, so swipes cannot open the footprint drawer; the iv_record click opens it
        // with openDrawer, which the lock does not block.
        dl.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        rowsBeanList = new ArrayList<>();
        descList = new ArrayList<>();
        // The coupon grid starts empty; getCoupon(List) later swaps in the server list.
        couponAdapter = new ProdutCouponAdapter(descList);
        rv_coupon.setLayoutManager(new GridLayoutManager(this, 2));
        rv_coupon.setAdapter(couponAdapter);
        // Nested scrolling is off so the two-column grid scrolls with the outer page rather than
        // on its own.
        rv_coupon.setNestedScrollingEnabled(false);

    }


    //屏幕宽度
    private int getScreenWidth() {
        // Reads the default display's metrics; widthPixels follows the current orientation.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    //监听
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Sees every touch before the views do and always passes it on through super, so the
        // floating iv_record icon reacts to gestures anywhere on screen without blocking them.
        switch (ev.getAction()) {
            // A press within one second of the last lift cancels the pending re-show, so the icon
            // stays hidden while the user keeps touching. upTime is set only right before a timer
            // is created, so this branch never reaches a null timer.
            case MotionEvent.ACTION_DOWN:

                //检查计时器是否存在，存在（1秒内）取消计时

                if (System.currentTimeMillis() - upTime < 1000)

                    timer.cancel();

                startY = ev.getY();
                break;
            // A move of more than 10 px between two events while the icon shows slides it out.
            // startY is updated on every move, so the distance is measured per event, not from the
            // first press.
            case MotionEvent.ACTION_MOVE:
                //当手指滑动大于一定距离的时候就显示动画
                if (Math.abs(startY - ev.getY()) > 10 && isShowFloatImage) {
                    hideFloatImage(moveDistance);
                }
                startY = ev.getY();
                break;
            // Lifting while the icon is hidden schedules FloatTask one second later.
            case MotionEvent.ACTION_UP:
                if (!isShowFloatImage) {

                    //如果隐藏了，重新显示

                    //开启定时器，当手指离开1秒后显示

                    upTime = System.currentTimeMillis();

                    // A fresh Timer is created on every lift while hidden. Any previous one is
                    // cancelled first.
                    if (timer != null) timer.cancel();
                    timer = new Timer();

                    timer.schedule(new FloatTask(), 1000);

                }
        }

        return super.dispatchTouchEvent(ev);

    }

    //开启定时任务，延时显示悬浮框动画

    private class FloatTask extends TimerTask {

        @Override
        public void run() {

            // TimerTask runs on the Timer's own thread, so the animation is posted to the UI
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showFloatImage(moveDistance);
                }
            });

        }

    }

    private boolean isShowFloatImage = true; // 是否已显示

    private float startY; // 记录手指按下时候的坐标

    private long upTime; // 记录当前手指离开屏幕的时间

    /**
     * Slides iv_record right by moveDistance while fading to half opacity over 300 ms. Fill-after
     * keeps the drawn result at the end position; a view animation does not move the view's layout
     * bounds.
     */
    private void hideFloatImage(int moveDistance) {

        if (null == iv_record) {

            return;

        }
        // The flag flips before the animation starts so the move and up branches in
        // dispatchTouchEvent see the new state at once.
        isShowFloatImage = false;

        //x轴变化的距离

        TranslateAnimation mHiddenAction = new TranslateAnimation(0, moveDistance, 0, 0);

        mHiddenAction.setDuration(300);

        //透明度变化

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.5f);

        alphaAnimation.setDuration(300);

        //动画集合

        AnimationSet set = new AnimationSet(true);

        set.setFillAfter(true); //动画结束后保持形状

        set.addAnimation(mHiddenAction);

        set.addAnimation(alphaAnimation);

        iv_record.startAnimation(set);

    }

    /**
     * Reverse of hideFloatImage: starts the icon moveDistance to the right at half opacity and
     * brings it back into place at full opacity over the same 300 ms.
     */
    private void showFloatImage(int moveDistance) {

        if (null == iv_record) {

            return;

        }
        isShowFloatImage = true;

        //x轴变化的距离

        TranslateAnimation mHiddenAction = new TranslateAnimation(moveDistance, 0, 0, 0);

        mHiddenAction.setDuration(300);

        //透明度变化

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1.0f);

        alphaAnimation.setDuration(300);

        //动画集合

        AnimationSet set = new AnimationSet(true);

        set.setFillAfter(true); //动画结束后保持形状

        set.addAnimation(mHiddenAction);
        set.addAnimation(alphaAnimation);

        iv_record.startAnimation(set);

    }

    /**
     * 有礼券时隐藏加入购物车和立即购买，显示线下/线上购买按钮
     */
    private void showPrize() {

        // With a rec_id the screen shows the offline and online buttons (togo 6 and 7) in place of
        // add-to-cart and buy-now (togo 4 and 5).
        if (!TextUtils.isEmpty(rec_id)) {
            tv_addcart_c.setVisibility(View.GONE);
            tv_buy_c.setVisibility(View.GONE);
            tv_offline.setVisibility(View.VISIBLE);
            tv_online.setVisibility(View.VISIBLE);
        } else {
            tv_addcart_c.setVisibility(View.VISIBLE);
            tv_buy_c.setVisibility(View.VISIBLE);
            tv_offline.setVisibility(View.GONE);
            tv_online.setVisibility(View.GONE);

        }


    }

    private void initpage() {

        //商品banner
        imageVideoPagerAdapter = new ImageVideoPagerAdapter(this, bannerImgBeans);
        viewpager.setAdapter(imageVideoPagerAdapter);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The shown position is one-based: page 0 displays 1, next to the /total set in
                // setdata.
                tv_position.setText(String.valueOf(position + 1));
                imposition = position;
                // Only while a video is playing: landing on an image page (viewType 1) pauses it
                // and returning to the video page (viewType 2) resumes it.
                if (isPlay) {
                    if (bannerImgBeans.get(position).viewType == 1) {
                        //暂停视频
                        smallVideoHelper.getGsyVideoPlayer().onVideoPause();
                    } else if (bannerImgBeans.get(position).viewType == 2) {
                        //继续播放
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
            public void onClicks(int type, int id) {
                // Only type 1 clicks open the viewer. Because imgs has no video entry, the index
                // is lowered by one when the first banner entry is the video: with a video,
                // tapping pager item 3 opens image 2. onActivityResult applies the reverse shift.
                if (type == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("imgs", imgs);
                    bundle.putInt("position", bannerImgBeans.get(0).viewType == 2 ? id - 1 : id);
                    startActivityForResult(ImageViewPagerActivity.class, requestCodes, bundle);
                }
            }
        });

    }

    /**
     * 200 dp and 130 dp in pixels, set in initViews; onScroll passes them as the Point to
     * showSmallVideo when the playing video moves to a floating window.
     */
    private int vy, vx;

    private void playvideo() {
        // One player instance is created here and reached afterwards only through the helper.
        NormalGSYVideoPlayer gsyVideoPlayer = new NormalGSYVideoPlayer(this);
        gsyVideoPlayer.getSurface_container().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                // Long-pressing the video surface shows the save popup; choice 1 drives the
                // download state kept in flag.
                saveImgsPopWin.showPopMessage(2, new SaveImgsPopWin.OnThingClickInterface() {
                    @Override
                    public void onClicks(int type) {
                        if (type == 1) {
                            // flag 0 starts a download unless the file already exists, in which
                            // case it becomes 3; 1 means a download is running, and 2 and 3 only
                            // show a message.
                            if (!TextUtils.isEmpty(goods_video)) {
                                //商品视频
                                if (flag == 0) {
                                    //开启下载
                                    File appDir = new File(getExternalFilesDir(Environment.DIRECTORY_MOVIES) + "DEMOSHOP");
                                    // The directory is formed by appending a fixed name to the
                                    // app's external movies path and created when missing; the
                                    // file name is derived from the video URL by getFileNameByUrl.
                                    if (!appDir.exists()) {
                                        appDir.mkdir();
                                    }
                                    if (com.selrevan.shop.utils.CommonUtil.isFileExists(new File(appDir, com.selrevan.shop.utils.CommonUtil.getFileNameByUrl(goods_video)))) {
                                        flag = 3;
                                        toast(getString(R.string.tx_cspybcg));
                                        return;
                                    }
                                    toast(getString(R.string.tx_spxzks));
                                    flag = 1;
                                    //开启下载
                                    downLoadVideo(goods_video);
                                } else if (flag == 1) {
                                    //下载中
                                    toast(getString(R.string.tx_spzzxz));
                                } else if (flag == 2) {
                                    toast(getString(R.string.tx_spybcdxc));
                                } else if (flag == 3) {
                                    toast(getString(R.string.tx_cspybcg));
                                    //如果文件存在
                                }
                            }

                        }
                    }
                });

                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        // The helper holds the player and can move it between the pager, a floating small window
        // and videoFullContainer for full screen.
        smallVideoHelper = new GSYVideoHelper(this, gsyVideoPlayer);
        //配置
        smallVideoHelper.setFullViewContainer(videoFullContainer);
        gsySmallVideoHelperBuilder = new GSYVideoHelper.GSYVideoHelperBuilder();
        gsySmallVideoHelperBuilder
                .setHideActionBar(true)        //隐藏actionbar
                .setHideStatusBar(true)        //隐藏statusbar
                .setNeedLockFull(true)
                .setCacheWithPlay(true)        //边播边缓存
                .setAutoFullWithSize(true)    //配置全屏时的方向
                .setShowFullAnimation(true)    //是否使用全屏动画效果
                .setLockLand(true)            //全屏时锁定横屏
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        isPlay = true;

                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        // On completion the player is released and the pager redrawn, isPlay is
                        // cleared, and the helper leaves the small window or full screen if it is
                        // in either.
                        smallVideoHelper.releaseVideoPlayer();
                        imageVideoPagerAdapter.notifyDataSetChanged();
                        //清空
                        isPlay = false;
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
                        // Clears the helper's play position and tag, then redraws the pager;
                        // onScroll's small-window logic acts only while the tag matches the value
                        // it checks.
                        smallVideoHelper.setPlayPositionAndTag(-1, "null");
                        imageVideoPagerAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        // The floating icon is hidden during full screen and shown again when full
                        // screen ends.
                        iv_record.setVisibility(View.GONE);

                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        iv_record.setVisibility(View.VISIBLE);

                    }

                });
        smallVideoHelper.setGsyVideoOptionBuilder(gsySmallVideoHelperBuilder);

        // The pager adapter receives the helper together with the builder configured above.
        imageVideoPagerAdapter.setVideoHelper(smallVideoHelper, gsySmallVideoHelperBuilder);


    }

    /**
     * Download state of the product video; see the long-press handler in playvideo.
     */
    int flag = 0;

    private void downLoadVideo(final String downUrl) {
        // The download manager is created and started on a new thread, with a listener that
        // receives this activity.
        new Thread(() -> {
            new AndroidDownloadManager(mContext,downUrl)
                    .setListener(new DownloadListener(ProductDetailsActivityNew.this))
                    .download();
        }).start();
    }


    /**
     * header头向上偏移量
     *
     * @param scrollY
     */
    private void HeaderTranslate(float scrollY) {
        // Parallax step: with scrollY 200 the header moves 200 px up while rl_imgs moves 100 px
        // down, half the offset.
        lvHeader.setTranslationY(-scrollY);
        rl_imgs.setTranslationY(scrollY / 2);
    }

    //============================================下面是TitleBar 背景色渐变的关键代码

    /**
     * 标题栏背景渐变，这里是与轮播图联动。
     *
     * @param scrollY
     * @param distance
     */
    private void TitleAlphaChange(int scrollY, float distance) {
        // Float division scaled to 0-255: scrollY 465 with distance 930 gives 127. Callers pass
        // values up to distance, or (1, 1) for full opacity. The toolbar gains the alpha while the
        // round button backgrounds lose it, so at 127 each is about half visible.
        int alpha = (int) (Math.abs(scrollY) / Math.abs(distance) * 255);
        //标题栏背景色
        toolbar.getBackground().setAlpha(alpha);
        iv_return_c.getBackground().setAlpha(255 - alpha);
        iv_shopCart_c.getBackground().setAlpha(255 - alpha);
        iv_share_c.getBackground().setAlpha(255 - alpha);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only goods_id, goods_commonid, isShow, rec_id and opt_id are replaced; xianshi_type and
        // overseas_click keep the values from the first intent.
        goods_id = intent.getStringExtra("goods_id");
        goods_commonid = intent.getStringExtra("goods_commonid");
        isShow= intent.getBooleanExtra("isShow",false);
        rec_id = intent.getStringExtra("rec_id");
        opt_id = intent.getStringExtra("opt_id");
        log("onNewIntent");
        loaddata();
    }

    /**
     * Full reload used by retry and onNewIntent: resets the prize buttons and loading state,
     * reloads the description, re-requests the product by the same local or third-party split,
     * resets the bottom page and scrolls to the top. The cart count is not refreshed here.
     */
    private void loaddata() {
        showPrize();
        loads();
        if (!TextUtils.isEmpty(goods_commonid)) {
            getThirdGoodDetailPic();
        } else {
            weburl = UrlConfig.CURRENT_URL + "mobile/index.php?act=goods&op=goods_body&goods_id=" + goods_id + "&lang_type=" + BaseConstant.CURRENTLANGUAGE;
            webviewContent.loadUrl(weburl);
        }

        if (TextUtils.isEmpty(goods_commonid)) {
            getGoodsInformation();

        } else {
            getGoodsThreeInformation();
        }
        // curpage is reset here; setdata requests the bottom list again when the product arrives.
        curpage = 1;
        nestedScrollView.scrollTo(0, 0);
    }

    /**
     * Base-class load hook: shows the loading state, requests the product and fetches the cart
     * count. The description page was already started in initViews, so it is not loaded again
     * here.
     */
    @Override
    protected void loadData() {
        //判断是否为第三方商品
        loads();
        if (TextUtils.isEmpty(goods_commonid)) {
            getGoodsInformation();

        } else {
            getGoodsThreeInformation();
        }
        onGetShopCartNumber();

    }

    /**
     * 获取公告
     *
     * @param store_id
     */
    private void getStoreNotice(String store_id) {
        // Notice type 1 puts notice_content in the text view; any other type loads notice_image.
        // The row is shown only when datas is present.
        NetWorkRequest.getInstance().get().url(UrlConfig.get_store_notice).addParams("store_id", store_id).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object o) {
                // Returns at once when the bound views are already null, so a late response does
                // not touch them.
                if (tvGoodsName == null) return;
                NoticeBean datasBean = JSON.parseObject(String.valueOf(o), NoticeBean.class);

                if (datasBean.getDatas() != null) {

                    if (datasBean.getDatas().getNotice_type().equals("1")) {
                        //文本
                        tv_notifice.setText(datasBean.getDatas().getNotice_content());

                    } else {
                        ImageLoad.load(datasBean.getDatas().getNotice_image(), iv_notifice);
                    }
                    ll_notifice.setVisibility(View.VISIBLE);

                } else
                    ll_notifice.setVisibility(View.GONE);
            }

            @Override
            public void onErrors(Integer code, String msg) {
                if (tvCartNum == null) return;
                toast(code, msg);
            }
        });
    }

    /**
     * Hides the pager behind the placeholder until setdata reveals it; the placeholder shows a
     * spinner when a network is available and the retry view otherwise.
     */
    private void loads() {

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

    private void guesslike() {
        // The adapter starts with the same list as goodsListBeans; the bottom-list callback swaps
        // the field and calls setList, so the click handler always reads the list last shown.
        guessLikeGoodsAdapter = new GuessLikeAdapter(goodsListBeans = new ArrayList<>());
        recyclerViewGuesslike.setHasFixedSize(true);
        //设置适配器
        recyclerViewGuesslike.setAdapter(guessLikeGoodsAdapter);
        //设置间隔
        recyclerViewGuesslike.addItemDecoration(new SpacesItemDecoration2());
        //设置管理器
        recyclerViewGuesslike.setLayoutManager(new GridLayoutManager(this, 2));
        guessLikeGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(mContext, ProductDetailsActivityNew.class);
                // Type 2 items are third-party and carry goods_commonid. Items with sales volume 0
                // pass their click count as overseas_click, which setdata then shows as views.
                if (goodsListBeans.get(position).getGoods_type() == 2) {
                    intent.putExtra("goods_commonid", goodsListBeans.get(position).getGoods_commonid());
                }
                intent.putExtra("goods_id", goodsListBeans.get(position).getGoods_id());
                if (goodsListBeans.get(position).getGoods_sales_volume().equals("0"))
                    intent.putExtra("overseas_click", goodsListBeans.get(position).getGoods_click());
                startActivity(intent);
            }
        });
    }

    private void setFoot() {
        sevenFootAdapter = new SevenFootAdapter(datas = new ArrayList<>());
        foot_recycle_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        foot_recycle_view.setAdapter(sevenFootAdapter);
        sevenFootAdapter.setOnItemClickListener(new SevenFootAdapter.OnItemClickListener() {
            @Override
            public void onClick(int group, int child) {
                // The tapped item's ids overwrite this screen's goods_id, goods_commonid and
                // opt_id, and rec_id is cleared. spellgroup_goods_ids is written only when the
                // item has an extend, so an item without one keeps the value from an earlier tap.
                goods_id = datas.get(group).getGoods_list().get(child).getGoods_id();
                goods_commonid = datas.get(group).getGoods_list().get(child).getGoods_commonid();
                if(datas.get(group).getGoods_list().get(child).getExtend()==null){
                    opt_id = "";
                }else{
                    opt_id = datas.get(group).getGoods_list().get(child).getExtend().getOpt_id();
                    spellgroup_goods_ids = datas.get(group).getGoods_list().get(child).getExtend().getSpellgroup_goods_ids();

                }
                rec_id = "";
                com.selrevan.shop.utils.CommonUtil.loge("===","goods_id="+goods_id+",goods_commonid="+goods_commonid+",opt_id="+opt_id+",name="+datas.get(group).getGoods_list().get(child).getGoods_name()+",sn="+spellgroup_goods_ids);
                dl.closeDrawers();
                // Items with spellgroup_goods_ids go through JumpTo and this screen closes; other
                // items open a new product screen with the ids above.
                if (!TextUtils.isEmpty(spellgroup_goods_ids)) {
                    JumpTo.jumpType(ProductDetailsActivityNew.this,goods_id);
                    finish();
                } else {
                    Intent intent = new Intent(mContext, ProductDetailsActivityNew.class);
                    if (!TextUtils.isEmpty(goods_commonid)) {
                        intent.putExtra("goods_commonid", goods_commonid);
                    }
                    intent.putExtra("goods_id", goods_id);
                    startActivity(intent);
                }
            }
        });
        //加载更多监听
        foot_refreshLayout.setEnableRefresh(false);
        foot_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                foot_page++;
                getFoot();
            }
        });
    }

    private void tuijian() {
        pdTjAdapter = new PdTjAdapter(guessLikeBeans = new ArrayList<>());
        recyclerViewTj.setAdapter(pdTjAdapter);
        // Five-column strip of store recommendations, filled from the product data or, for
        // third-party goods, from the category list.
        recyclerViewTj.setLayoutManager(new GridLayoutManager(this, 5));
        pdTjAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped item's goods_commonid is written into this screen's own field before
                // the new screen starts; an empty value means no extra is sent and the new screen
                // treats the item as local.
                goods_commonid = guessLikeBeans.get(position).getGoods_commonid();
                Intent intent = new Intent(mContext, ProductDetailsActivityNew.class);

                if (!TextUtils.isEmpty(goods_commonid))
                    intent.putExtra("goods_commonid", goods_commonid);
                intent.putExtra("goods_id", guessLikeBeans.get(position).getGoods_id());
                startActivity(intent);
            }
        });
    }

    /**
     * 获取商品详情
     */
    private void getGoodsInformation() {
        ArrayMap<String, String> mParams = new ArrayMap<>();
        mParams.put("goods_id", goods_id);
        if (!TextUtils.isEmpty(rec_id))
            mParams.put("rec_id", rec_id);
        this.presenter.getGoodsInformation(mParams);
    }

    /**
     * 获取第三方商品详情
     */
    private void getGoodsThreeInformation() {
        ArrayMap<String, String> mParams = new ArrayMap<>();
        mParams.put("goods_commonid", goods_commonid);
        if (!TextUtils.isEmpty(opt_id))
            mParams.put("opt_id", opt_id);
        this.presenter.getGoodsThreeInformation(mParams);
    }

    /**
     * 获取第三方商品详情图片
     */
    private void getThirdGoodDetailPic() {
        ArrayMap<String, String> mParams = new ArrayMap<>();
        mParams.put("goods_commonid", goods_commonid);
        // The response body is HTML and is loaded with a null base URL. An empty response leaves
        // the WebView as it was, and errors are only logged.
        OkhttpUtils.get().url(UrlConfig.getThirdGoodDetailPic).addParams(mParams).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                com.selrevan.shop.utils.CommonUtil.loge("Exception get", e.toString());
            }

            @Override
            public void onResponse(String response) {
                if (webviewContent == null) return;
                if (!TextUtils.isEmpty(response)) {
                    weburl = response;
                    webviewContent.loadDataWithBaseURL(null, weburl, "text/html", "UTF-8", null);
                }
            }
        });
    }

    private void getCateGoodsList() {
        ArrayMap<String, String> map = new ArrayMap<>();
        // Asks for goods of the third-party product's category; the answer replaces the
        // recommendation strip.
        map.put("categoryId", categoryId);
        presenter.getCateGoodsList(map);
    }

    /**
     * 获取底部商品列表
     */
    private void getGoodsListAtBottom() {
        // Sends curpage, IsLocal 1 for local and 0 for third-party products, goods_id and
        // goodsName. goodsName is set in setdata, so this request needs the product to be loaded
        // first.
        ArrayMap<String, String> mParams = new ArrayMap<>();
        mParams.put("CurrentPage", String.valueOf(curpage));
        mParams.put("IsLocal", TextUtils.isEmpty(goods_commonid) ? "1" : "0");
        mParams.put("GoodsId", goods_id);
        mParams.put("GoodsName", goodsName);
        this.presenter.getGoodsListAtBottom(mParams);
    }

    /**
     * 收藏
     */
    private void onCollectShop() {
        ArrayMap<String, String> mParams = new ArrayMap<>();
        mParams.put("fav_id", goods_id);
        mParams.put("fav_type", "goods");
        this.presenter.onCollectShop(mParams);
    }

    /**
     * 取消关注
     */
    private void onCancelCollectShop() {
        ArrayMap<String, String> mParams = new ArrayMap<>();
        mParams.put("fav_id", goods_id);
        mParams.put("fav_type", "goods");
        this.presenter.onCancelCollectShop(mParams);
    }

    /**
     * 添加到购物车
     */
    private void addGoodsToCard() {
        // Without a token a trace is logged and login opens; nothing is sent.
        if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            TraceUtils.Submit_Trace(106,101,"login",1,opt_id, 0);
            startActivity(LogInActivityNew.class);
            return;
        }
        ArrayMap<String, String> mParams = new ArrayMap<>();
        mParams.put("goods_id", goods_id);
        mParams.put("quantity", quantity);
        // Third-party products add is_third, goods_commonid and third_goods_url, plus goods_spec
        // and opt_id when present; goods_spec and third_goods_url come from the last dialog
        // commit.
        if (!TextUtils.isEmpty(goods_commonid)) {
            mParams.put("is_third", "1");
            mParams.put("goods_commonid", goods_commonid);
            if (!TextUtils.isEmpty(goods_spec))
                mParams.put("goods_spec", goods_spec);
            mParams.put("third_goods_url", third_goods_url);
            if (!TextUtils.isEmpty(opt_id))
                mParams.put("opt_id", opt_id);
        }
        log("addGoodsToCard:" + mParams);
        this.presenter.addGoodsToCard(mParams);
    }

    /**
     * 获取购物车商品数量
     */
    private void onGetShopCartNumber() {
        // The cart count is requested only when logged in; otherwise the badge keeps its state.
        if (!TextUtils.isEmpty(AccountManager.getInstance().getToken()))
            this.presenter.onGetShopCartNumber();
    }

    @OnClick({R.id.iv_return_c, R.id.iv_shopCart_c, R.id.iv_share_c, R.id.iv_collections, R.id.tv_buy_c, R.id.tv_addcart_c, R.id.ll_chat_c, R.id.tv_all_goods_c, R.id.ll_store_c, R.id.rl_search, R.id.tv_talk_more_c, R.id.tv_tj_more_c, R.id.rl_coupon, R.id.iv_close, R.id.iv_record, R.id.ll_love_c, R.id.tv_offline, R.id.tv_online})
    public void onViewClicked(View view) {
        // Collect is ignored for third-party products. Share needs the loaded product and, for
        // third-party goods, first saves the product on the server to get a cache key.
        switch (view.getId()) {
            case R.id.iv_return_c:
                finish();
                break;
            case R.id.iv_shopCart_c:
                togo(1);
                break;
            case R.id.ll_chat_c:
                togo(2);
                break;
            case R.id.iv_collections:
                if (TextUtils.isEmpty(goods_commonid))
                    togo(3);
                break;
            case R.id.tv_addcart_c:
                togo(4);
                break;
            case R.id.tv_buy_c:
                TraceUtils.Submit_Trace2(106,107,"create_order",1,opt_id, 107);
                togo(5);
                break;
            case R.id.iv_share_c:
                if (goodsInformationBean == null) return;
                //判断有没有为第三方商品
                if (TextUtils.isEmpty(goods_commonid)) {
                    showMorePopWin.showPopMessage(iv_share_c, 1, "", goods_id, goods_commonid, goodsInformationBean.getDatas().getGoods_info().getGoods_name());
                } else {
                    //保存第三方商品
                    saveThirdGoods();
                }
                break;
            case R.id.ll_love_c:
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("curIndex", 4);
                TraceUtils.Submit_Trace(106,116,"click",1,opt_id,0);
                startActivity(intent);
                break;
            case R.id.iv_close:
                dl.closeDrawers();
                break;
            // Opening the footprint drawer reloads its first page when logged in, or shows the
            // empty view otherwise.
            case R.id.iv_record:
                if (!TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                    foot_page = 1;
                    getFoot();
                } else sevenFootAdapter.setEmptyView(R.layout.empty_view_3);
                dl.openDrawer(Gravity.RIGHT);
                break;
            case R.id.tv_offline:
                togo(6);
                break;
            case R.id.tv_online:
                togo(7);
                break;
            case R.id.ll_store_c:
                Intent intent2 = new Intent(mContext, MainActivity.class);
                intent2.putExtra("curIndex", 1);
                TraceUtils.Submit_Trace(106,103,"click",1,opt_id,101);
                startActivity(intent2);
                break;
            case R.id.tv_all_goods_c:
                if (goodsInformationBean == null) return;
                Bundle bundle = new Bundle();
                bundle.putString("store_id", goodsInformationBean.getDatas().getStore_info().getStore_id());
                TraceUtils.Submit_Trace2(106,151,"click",1,null, 0);
                startActivity(ShopHomeActivity.class, bundle);
                break;
            case R.id.rl_search:
                Bundle bundles = new Bundle();
                bundles.putInt("page", 106);
                startActivity(SearchsActivity.class, bundles);
                break;
            case R.id.tv_talk_more_c:
                toevaluate();
                break;
            case R.id.tv_tj_more_c:
                if (goodsInformationBean == null) return;
                Bundle bundle2 = new Bundle();
                bundle2.putString("store_id", goodsInformationBean.getDatas().getStore_info().getStore_id());
                bundle2.putInt("type", 2);
                TraceUtils.Submit_Trace2(106,151,"click",1,null, 0);
                startActivity(ShopHomeActivity.class, bundle2);
                break;
            case R.id.rl_coupon:
                showCouponPop();
                break;
        }
    }

    private void getFoot() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("curpage", "" + foot_page);
        params.put("v", "1.0.1");
        presenter.getFoot(params);
    }

    /**
     * 保存第三方商品
     */
    private void saveThirdGoods() {
        // Needs at least one banner entry, since the first entry's imageUrl is sent as img; the
        // name comes from the loaded product.
        if (bannerImgBeans == null || bannerImgBeans.size() == 0) return;
        ArrayMap<String, String> mParams = new ArrayMap<>();
        mParams.put("p", goods_id);
        mParams.put("c", goods_commonid);
        mParams.put("n", goodsInformationBean.getDatas().getGoods_info().getGoods_name());
        mParams.put("img", bannerImgBeans.get(0).imageUrl);
        mParams.put("price", goodsPrice);
        NetWorkRequest.getInstance().get().url(UrlConfig.saveThirdGoods).addParams(mParams).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object o) {
                if (iv_share_c == null) return;
                String cacheKey = "";
                try {
                    // The response is parsed in two steps: the outer object's datas string, then
                    // its cacheKey. An empty key and any parse error both end in the same toast.
                    JSONObject datas = JSONObject.parseObject(JSONObject.parseObject(String.valueOf(o)).getString("datas"));
                    cacheKey = datas.getString("cacheKey");
                    if (!TextUtils.isEmpty(cacheKey)) {
                        // The share popup gets opt_id as an extra argument only when the screen
                        // has one.
                        if (!TextUtils.isEmpty(opt_id))
                            showMorePopWin.showPopMessageThree(iv_share_c, 1, goods_id, goods_commonid, opt_id, cacheKey, goodsInformationBean.getDatas().getGoods_info().getGoods_name());
                        else showMorePopWin.showPopMessageThree(iv_share_c, 1, goods_id, goods_commonid, cacheKey, goodsInformationBean.getDatas().getGoods_info().getGoods_name());
                    } else
                        toast(getString(R.string.tx_qshzss));
                } catch (Exception e) {
                    log("saveThirdGoods===" + e.toString());
                    toast(getString(R.string.tx_qshzss));
                }
            }

            @Override
            public void onErrors(Integer code, String msg) {
                log(code + "===" + msg);
                if (iv_share_c == null) return;
                toast(getString(R.string.tx_qshzss));
            }
        });
    }


    /**
     * 按类型执行操作，未登录时先跳转登录
     * @param type
     */

    private void togo(int type) {
        // Every type needs a login token; without one a trace is logged and login opens instead.
        if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            TraceUtils.Submit_Trace(106,101,"login",1,opt_id, 101);
            startActivity(LogInActivityNew.class);
            return;
        }
        switch (type) {
            case 1:
                TraceUtils.Submit_Trace(106,112,"click",1,opt_id, 0);
                startActivity(ShoppingCartActivityNew.class);
                break;
            case 2:
                if (goodsInformationBean != null) {
                    // The first chat tap loads the store's chat data and then the IM signature
                    // through the presenter, ending in tochat; later taps reuse the cached
                    // imUserSigBean and go straight to tochat.
                    if (imUserSigBean == null) {
                        showLoading();
                        presenter.getShopChatData(goodsInformationBean.getDatas().getStore_info().getStore_id());
                    }else  tochat();
                } else {
                    toast(getString(R.string.tx_qshcs));
                }
                break;
            case 3:
                if (!isCollect) {
                    onCollectShop();
                } else {
                    onCancelCollectShop();
                }
                break;
            case 4:
                types = 1;
                showPop();
                break;
            case 5:
                // Buy-now is order_type 0 unless the intent or the product carries a flash-sale
                // type, which makes it 1.
                if(TextUtils.isEmpty(xianshi_type)&&TextUtils.isEmpty(xianshi)){
                    order_type = "0";

                }else{
                    order_type = "1";
                }
                types = 2;
                showPop();
                break;
            case 6:
                types = 3;
                showPop();
                break;
            case 7:
                // Online redemption of a reward uses order_type 4 and the checkout path of the
                // dialog.
                order_type = "4";
                types = 2;
                showPop();
                break;
        }
    }

    /**
     * 跳线动画
     *
     * @param view
     * @param
     */
    public void showAddShopCarAnim(View view, String imgUrl) {

        // Needs a start view and an image URL; the animation flies the picture from that view to
        // the cart icon.
        if (view == null || TextUtils.isEmpty(imgUrl)) {
            return;
        }
        animManager = new AnimManager.Builder()
                .with(this)
                .animModule(AnimManager.AnimModule.SMALL)
                .startView(view)
                .endView(iv_shopCart_c)
                .listener(new AnimManager.AnimListener() {
                    @Override
                    public void setAnimEnd(AnimManager animManager) {

                        //购物车图标弹跳动画
                        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 20, 0);
                        translateAnimation.setInterpolator(new BounceInterpolator());
                        translateAnimation.setDuration(700);
                        iv_shopCart_c.startAnimation(translateAnimation);
                        rl_main.setBackgroundColor(Color.parseColor("#90000000"));
                        ll_top.setBackgroundResource(R.drawable.home_bg_white_top_10);
                        selectDialogFragment.dismiss();
                        //显示toast
                        final Toast toast = new Toast(mContext);
                        View view = LayoutInflater.from(mContext).inflate(R.layout.toast_custom, null);
                        toast.setView(view);
                        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                toast.cancel();
                            }
                        }, 1000);
                    }

                    @Override
                    public void setAnimBegin(AnimManager animManager) {

                    }
                })
                .imageUrl(imgUrl)
                .build();
        animManager.startAnim();

    }

    /**
     * 获取优惠券
     *
     * @param descList
     */
    private void getCoupon(List<String> descList) {
        // The coupon row is shown only for a non-empty list; the field and the adapter then share
        // that list.
        if (tv_addcart_c == null) return;
        if (descList != null && descList.size() > 0) {
            this.descList = descList;
            rl_coupon.setVisibility(View.VISIBLE);
            couponAdapter.setList(this.descList);
        } else rl_coupon.setVisibility(View.GONE);
    }

    /**
     * 弹出优惠券
     */
    private void showCouponPop() {
        if (rowsBeanList != null) {
            if (rowsBeanList.size() > 0) {
            }
        }
    }

    /**
     * 领取优惠券
     */
    private void getCoupon(String coupon_id, String store_id) {
        // Posts store_id and coupon_id to claim one coupon; success shows a custom toast, failure
        // shows the server message.
        showLoading();
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("store_id", store_id);
        params.put("coupon_id", coupon_id);
        NetWorkRequest.getInstance().post().url(UrlConfig.getCouponItem).addParams(params).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object o) {
                if (tv_addcart_c == null) return;
                hideLoading();
                com.selrevan.shop.utils.CommonUtil.showToastCust(ProductDetailsActivityNew.this, getString(R.string.tx_lqcggkxdsyb));
            }

            @Override
            public void onErrors(Integer code, String msg) {
                hideLoading();
                if (tv_addcart_c == null) return;
                toast(msg);
            }
        });
    }

    private void showPop() {
        // Needs a loaded product with datas. The dialog receives the product, image list and
        // rec_id, and its commit acts on the types value set by togo.
        if (goodsInformationBean == null) return;
        if (goodsInformationBean.getDatas() == null) return;
        selectDialogFragment.showPopMessage(goods_commonid, goodsInformationBean.getDatas(),imgs,rec_id, new GoodsSelectDialogFragment.OnThingClickInterface() {
            @Override
            public void commit(String goodsIds, String counts, String prompt, String goods_spec, String third_goods_url, View ivGoodsC, String imageone, RelativeLayout rl_main, LinearLayout ll_top) {
                // An empty goodsIds means no complete spec was chosen; the dialog stays open with
                // a hint.
                if (TextUtils.isEmpty(goodsIds)) {
                    toast(getString(R.string.choice_unsize_tips_aw));
                    return;
                }
                if (types == 1) {
                    // For add-to-cart the dialog's selection and views are copied into fields
                    // before the request, because addGoodsToCardSuccess reads them when the server
                    // answers.
                    quantity = counts;
                    goods_id = goodsIds;
                    ProductDetailsActivityNew.this.goods_spec = goods_spec;
                    ProductDetailsActivityNew.this.third_goods_url = third_goods_url;
                    ProductDetailsActivityNew.this.ivGoodsC = ivGoodsC;
                    ProductDetailsActivityNew.this.imageone=imageone;
                    ProductDetailsActivityNew.this.rl_main = rl_main;
                    ProductDetailsActivityNew.this.ll_top = ll_top;
                    addGoodsToCard();
                    if (!TextUtils.isEmpty(opt_id)) {
                        TraceUtils.Submit_Trace3(106,112,"add",1,opt_id, goods_id, goods_commonid, 101);

                    } else {
                        if (!TextUtils.isEmpty(xianshi_type) && xianshi_type.equals("1")) {
                            TraceUtils.Submit_Trace3(106,112,"add",1,null,goods_id,goods_commonid, 106);
                        } else if (!TextUtils.isEmpty(xianshi_type) && xianshi_type.equals("2")) {
                            TraceUtils.Submit_Trace3(106,112,"add",1,null,goods_id,goods_commonid, 107);

                        }else {
                            TraceUtils.Submit_Trace3(106,112,"add",1,null,goods_id,goods_commonid, 0);

                        }

                    }
                } else if (types == 3) {
                    selectDialogFragment.dismiss();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("rec_id", rec_id);
                    startActivity(SpinCodeActivity.class, bundle1);
                } else {
                    selectDialogFragment.dismiss();
                    Bundle bundle = new Bundle();
                    // cart_id joins the chosen id and count with a bar: id 123 and count 2 give
                    // 123|2.
                    bundle.putString("cart_id", goodsIds + "|" + counts);
                    bundle.putString("ifcart", "0");
                    bundle.putString("order_type", order_type);
                    bundle.putString("goods_commonid", goods_commonid);
                    bundle.putString("isfcode", goodsInformationBean.getDatas().getGoods_info().getIs_fcode());
                    bundle.putString("rec_id", rec_id);
                    bundle.putString("opt_id", opt_id);
                    bundle.putString("xianshi_type", xianshi_type);
                    bundle.putInt("pageType",1);
                    if (!TextUtils.isEmpty(opt_id)) {
                        TraceUtils.Submit_Trace3(106,107,"create_order",1,opt_id, goods_id, goods_commonid, 101);
                    } else {
                        if (!TextUtils.isEmpty(xianshi_type) && xianshi_type.equals("1")) {
                            TraceUtils.Submit_Trace3(106,107,"create_order",1,null,goods_id,goods_commonid, 106);
                        } else if (!TextUtils.isEmpty(xianshi_type) && xianshi_type.equals("2")) {
                            TraceUtils.Submit_Trace3(106,107,"create_order",1,null,goods_id,goods_commonid, 107);
                        }else {
                            TraceUtils.Submit_Trace3(106,107,"create_order",1,null,goods_id,goods_commonid, 0);
                        }
                    }
                    startActivity(OrderSureActivityNew.class, bundle);
                }
            }

            @Override
            public void refreshData(GoodsInformationBean goodsInformationBean) {
                // A full refresh from the dialog replaces the bean and re-renders, resetting the
                // bottom list page.
                ProductDetailsActivityNew.this.goodsInformationBean = goodsInformationBean;
                curpage = 1;
                setdata();
            }

            @Override
            public void refreshData(GoodsInformationBean.DatasBean.SpecGoodsList specGoodsBean) {
                // A spec change updates only name, stock and price; the struck-through
                // pre-discount price is rewritten only when opt_id is set.
                tvGoodsName.setText(specGoodsBean.getGoods_name());
                tvStock.setText(specGoodsBean.getGoods_storage());
                goodsPrice = specGoodsBean.getGoods_price();
                tvGoodsPrice.setText("$" + com.selrevan.shop.utils.CommonUtil.getNum(goodsPrice));
                if (!TextUtils.isEmpty(opt_id)) {


                    String quantity = "$"+ specGoodsBean.getGoods_price_before_discount();
                    // 设置中划线
                    SpannableString ss = new SpannableString(quantity);
                    ss.setSpan(new StrikethroughSpan(), 0, quantity.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    tvOriginalPrice.setText(ss);
                }
            }

            @Override
            public void refreshData(GroupBuyGoodsInfoBean groupBuyGoodsInfoBean) {

            }
        });
        // DialogFragment.show on a fragment that is already added throws IllegalStateException, so
        // an added instance is removed first.
        if (selectDialogFragment.isAdded())
            getSupportFragmentManager().beginTransaction().remove(selectDialogFragment).commit();
        selectDialogFragment.show(getSupportFragmentManager(), "selectDialogFragment");
    }

    private void toevaluate() {
        TraceUtils.Submit_Trace2(106,150,"click",1,goods_id,0);
        Bundle bundle1 = new Bundle();
        bundle1.putString("goods_id", goods_id);
        startActivity(GoodsEvaluateActivity.class, bundle1);
    }

    private void netscroll() {
        nestedScrollView.setOnScrollListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScroll(int l, int t, boolean scrollStop) {
                // Four cases by whether scrolling stopped and whether t is within move_distance.
                // Moving inside the range fades the toolbar and moves the header. Moving past it
                // makes the bar opaque, pins the header at head_height, switches to red icons and
                // shows search and tabs. Stopping past it changes nothing; stopping inside it
                // reapplies the fade, switches back to white icons and hides search and tabs.
                if (!scrollStop && t <= (move_distance)) {
                    toolbar.setBackgroundColor(ContextCompat.getColor(ProductDetailsActivityNew.this, R.color.white));
                    TitleAlphaChange(t, move_distance);
                    HeaderTranslate(t);
                } else if (!scrollStop && t > (move_distance)) {
                    TitleAlphaChange(1, 1);
                    HeaderTranslate(head_height);
                    iv_return_c.setImageResource(R.mipmap.iv_back_red);
                    iv_shopCart_c.setImageResource(R.mipmap.iv_cart_red);
                    iv_share_c.setImageResource(R.mipmap.iv_mores);
                    ll_searchs.setVisibility(View.VISIBLE);
                    tabType.setVisibility(View.VISIBLE);
                    StatusBarUtils.setTextDark(mContext, true);
                } else if (scrollStop && t > (move_distance)) {
                } else if (scrollStop && t <= (move_distance)) {
                    TitleAlphaChange(t, move_distance);
                    HeaderTranslate(t);
                    iv_return_c.setImageResource(R.mipmap.iv_back_white);
                    iv_shopCart_c.setImageResource(R.mipmap.iv_cart_white_m);
                    iv_share_c.setImageResource(R.mipmap.iv_mores_w);
                    setTransparent();
                    ll_searchs.setVisibility(View.INVISIBLE);
                    tabType.setVisibility(View.INVISIBLE);
                }


                // Unless a tab was just tapped, t is shifted by move_distance into the frame of
                // the section tops and the tab follows: before the reviews 0, inside the review
                // block 1, at or past tv_pd 2. The later checks in this method use the shifted t
                // as well.
                if (!isClick) {
                    t = t - move_distance;
                    curY = t;
                    top = ll_review.getHeight() + ll_review.getTop();
                    if (t < ll_review.getTop() && tabType.getSelectedTabPosition() != 0) {
                        tabType.selectTab(tabType.getTabAt(0));
                    } else if (t >= ll_review.getTop() && (t < (top)) && tabType.getSelectedTabPosition() != 1) {
                        tabType.selectTab(tabType.getTabAt(1));
                    } else if (t >= tv_pd.getTop() && tabType.getSelectedTabPosition() != 2) {
                        tabType.selectTab(tabType.getTabAt(2));
                    }
                }

                // Cleared after one pass, so only the scroll caused by a tab tap skips the sync.
                isClick = false;
                // Only while the helper's tag equals the value checked here: beyond title_height
                // the video moves into a floating window sized (vx, vy), otherwise it returns to
                // normal after 100 ms.
                if (smallVideoHelper.getPlayTAG().equals("===isPlays")) {
                    if (t > title_height) {//超过标题栏高度，出现浮窗
                        if (!smallVideoHelper.isSmall() && !smallVideoHelper.isFull()) {//非小窗且非全屏时
                            smallVideoHelper.showSmallVideo(new Point(vx, vy), true, true);
                        }
                    } else {//还原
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

                // The first scroll records tv_pd's top and the grid height, which the load trigger
                // below is measured against.
                if (isfirstscroll) {
                    isfirstscroll = false;
                    tvnametop = tv_pd.getTop();
                    recyheight = recyclerViewGuesslike.getHeight();
                }
                // Example: tvnametop 3000, first height 2000 and current height 2400 give 3000 +
                // 2400 - 1000 - 1000 = 3400, so a page loads when t is between 3400 and 3450. As
                // pages append, the grid grows and the trigger moves down with it.
                scrolls = tvnametop + recyclerViewGuesslike.getHeight() - recyheight / 2 - 1000;
                // The 50 px window and isScroll together allow one request per pass. isScroll is
                // set back to true when the bottom-list request succeeds or fails.
                if (t >= scrolls && t <= scrolls + 50 && hasmore && isScroll) {
                    //加载
                    isScroll = false;
                    curpage++;
                    getGoodsListAtBottom();

                }
            }
        });

        tabType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Sets isClick so the scroll this causes does not select a tab again.
                isClick = true;
                if (tab.getPosition() == 0) {
                    // Targets add move_distance back, since curY and the sync in onScroll use
                    // offsets with it subtracted. Each tab scrolls only when curY lies outside its
                    // own section.
                    if (curY >= ll_review.getTop()) {
                        nestedScrollView.scrollTo(0, 0);
                    }
                } else if (tab.getPosition() == 1) {
                    if (curY < ll_review.getTop() || curY >= tv_pd.getTop()) {
                        nestedScrollView.scrollTo(0, ll_review.getTop() + move_distance);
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
                // Reselecting the first tab always returns to the top.
                if (tab.getPosition() == 0) {
                    nestedScrollView.scrollTo(0, 0);
                }
            }
        });
    }


    @Override
    public void getGoodsInformationSuccess(String json) {
        setdatas(json);
    }

    //商品数据处理
    private void setdatas(String json) {
        // Parses the product, warns when it has no name or primary image, rebuilds spec_list from
        // the raw JSON keys, then renders and, with isShow, opens buy-now.
        try {
            goodsInformationBean = JSON.parseObject(json, GoodsInformationBean.class);
            //商品删除
            if (TextUtils.isEmpty(goodsInformationBean.getDatas().getGoods_info().getGoods_name())||TextUtils.isEmpty(goodsInformationBean.getDatas().getGoods_info().getGoods_image_primary())){
                // The popup finishes the screen only when it is closed; the rest of this method
                // still runs.
                showCloseWinPop.showPopMessage(getString(R.string.tv_shelves), new ShowCloseWinPop.OnThingClickInterface() {
                    @Override
                    public void getClose() {
                        finish();
                    }
                });
            }
            // Third-party products replace the recommendation strip with goods from their
            // category.
            if (!TextUtils.isEmpty(goods_commonid)) {
                categoryId = goodsInformationBean.getDatas().getCategoryId();
                getCateGoodsList();
            }
            org.json.JSONObject jsonObject = new org.json.JSONObject(json);
            org.json.JSONObject datas = jsonObject.getJSONObject("datas");
            // spec_list is read with org.json so each key and its value string become one
            // SpectListBean. If it is missing, getJSONObject throws and setdata is skipped; the
            // catch only logs.
            org.json.JSONObject spec_list = datas.getJSONObject("spec_list");
            Iterator<String> iterator = spec_list.keys();
            List<GoodsInformationBean.DatasBean.GoodsInfoBean.SpectListBean> listsBean = new ArrayList<>();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = spec_list.getString(key);
                listsBean.add(new GoodsInformationBean.DatasBean.GoodsInfoBean.SpectListBean(key, value));
            }
            goodsInformationBean.getDatas().getGoods_info().setSpec_list(listsBean);
            setdata();
            // isShow from the intent opens the buy-now flow as soon as the product is rendered.
            if(isShow){
                togo(5);
            }
        } catch (Exception e) {
            log("e:" + e.toString());
        }
    }

    private void setdata() {
        // Each step reads the bean chain directly; the first exception ends the method with a log
        // line and leaves the remaining views unchanged.
        try {
            // A null ll_nums means the views are no longer bound, so nothing is rendered.
            if (ll_nums == null) return;
            ll_nums.setVisibility(View.VISIBLE);
            viewpager.setVisibility(View.VISIBLE);
            view_nonetwork.setVisibility(View.GONE);
            // The product's own recommendation list; for third-party goods getCateGoodsListSuccess
            // may replace it later.
            guessLikeBeans = goodsInformationBean.getDatas().getGoods_commend_list();
            if (guessLikeBeans != null && guessLikeBeans.size() > 0) {
                ll_dptj.setVisibility(View.VISIBLE);
                pdTjAdapter.setList(guessLikeBeans);
            } else ll_dptj.setVisibility(View.GONE);
            //收藏
            isCollect = goodsInformationBean.getDatas().getIsFavorites() == 1 ? true : false;
            if (isCollect) ivCollection.setImageResource(R.mipmap.favorite_red);
            else ivCollection.setImageResource(R.mipmap.iv_shoucang_n2);


            // goodsName, sent with the bottom-list request, uses getGoods_name_zh_cn for
            // third-party goods, while the screen always shows getGoods_name.
            GoodsInformationBean.DatasBean.GoodsInfoBean goods_info = goodsInformationBean.getDatas().getGoods_info();
            GoodsInformationBean.DatasBean.OverseasDiscountInfoBean overseas_discount_info = goodsInformationBean.getDatas().getOverseas_discount_info();
            //基础信息
            goodsName = TextUtils.isEmpty(goods_commonid) ? goods_info.getGoods_name() : goods_info.getGoods_name_zh_cn();
            tvGoodsName.setText(goods_info.getGoods_name());
            tvStock.setText(goods_info.getGoods_storage());
            // The bottom list is requested on every render. Sales of 0 show overseas_click as
            // views when it was passed; otherwise the sold count is shown.
            getGoodsListAtBottom();
            //销量
            if (goods_info.getGoods_salenum().equals("0")) {
                if(!TextUtils.isEmpty(overseas_click)){
                    tv_sales_txt.setText(getString(R.string.tx_views));
                    tvSales.setText(overseas_click);
                }
            } else {
                tv_sales_txt.setText(getString(R.string.tv_sold));
                tvSales.setText(goods_info.getGoods_salenum());
            }
            //会员
            if (goods_info.getIs_member_price() == 1) {
                tv_vip.setVisibility(View.VISIBLE);

            } else tv_vip.setVisibility(View.GONE);
            //限时折扣
            if (goods_info.getXianshi_info() != null) {
                // The flash-sale block applies when the intent or the product gives a type; the
                // product's type, when present, is kept in xianshi for togo(5). The struck-through
                // price is the flash-sale goods_price.
                if (!TextUtils.isEmpty(xianshi_type)||!TextUtils.isEmpty(goods_info.getXianshi_info().getXianshi_type())) {
                    if(!TextUtils.isEmpty(goods_info.getXianshi_info().getXianshi_type()))xianshi = goods_info.getXianshi_info().getXianshi_type();
                    String quantity = "$"+ goods_info.getXianshi_info().getGoods_price();
                    // 设置中划线
                    SpannableString ss = new SpannableString(quantity);
                    ss.setSpan(new StrikethroughSpan(), 0, quantity.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvOriginalPrice.setText(ss);
                    tvOriginalPrice.setVisibility(View.VISIBLE);
                    //限时折扣
                    rl_discount_sale.setVisibility(View.VISIBLE);
                    // Type 2 uses the sale background; limited_quantity 0 shows the limited-offer
                    // text, any other value the purchase limit, and the number line shows the
                    // remaining stock. Other types show the discount text.
                    if((!TextUtils.isEmpty(xianshi_type)&&xianshi_type.equals("2"))||"2".equals(goods_info.getXianshi_info().getXianshi_type())){
                        rl_discount_sale.setBackgroundResource(R.mipmap.sale_p);
                        if (goods_info.getXianshi_info().getLimited_quantity().equals("0")) {
                            tv_discount_sale.setText(R.string.tx_limited_offer);
                        } else {
                            tv_discount_sale.setPadding(10,0,0,0);
                            tv_discount_sale.setText(getString(R.string.tx_purchase_limit)+goods_info.getXianshi_info().getLimited_quantity());
                        }
                        tv_discount_sale_number.setText(String.format(getString(R.string.tx_only_left),goods_info.getGoods_storage()));
                    }else{
                        tv_discount_sale_number.setText(goods_info.getXianshi_info().getXianshi_discount());
                    }
                }

            } else {
                // Without flash-sale info both the original price and the sale banner are hidden.
                tvOriginalPrice.setVisibility(View.GONE);
                rl_discount_sale.setVisibility(View.GONE);

            }
            goodsPrice = goods_info.getGoods_price();
            tvGoodsPrice.setText("$" + com.selrevan.shop.utils.CommonUtil.getNum(goodsPrice));//价格
                // For an opt_id launch with goods_off, the percentage is floored: 35.7 shows as
                // -35%. The struck-through price then becomes the pre-discount price, replacing
                // any flash-sale price set above.
                if (!TextUtils.isEmpty(opt_id)&& !TextUtils.isEmpty(overseas_discount_info.getGoods_off())) {
                    tvOriginalPrice.setVisibility(View.VISIBLE);
                    tv_off.setVisibility(View.VISIBLE);
                    //折扣百分比
                    Double quantity1 = Double.valueOf(overseas_discount_info.getGoods_off());
                    tv_off.setPadding(10,0,10,0);
                    tv_off.setText(" -"+(int) Math.floor(quantity1)+"%");
                    String quantity = "$"+ goods_info.getGoods_price_before_discount();
                    // 设置中划线
                    SpannableString ss = new SpannableString(quantity);
                    ss.setSpan(new StrikethroughSpan(), 0, quantity.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    tvOriginalPrice.setText(ss);
            }

            //评价
            int evaluate_count = Integer.parseInt(goodsInformationBean.getDatas().getGoods_evaluate_count());
            // The count is parsed as an int, so a non-numeric value ends setdata through the
            // catch.
            if (evaluate_count > 0) {
                tv_talk_more_c.setVisibility(View.VISIBLE);
                tvNoDatas.setVisibility(View.GONE);
                recyclerViewReview.setVisibility(View.VISIBLE);
                goodsEvaluateListBeans = goodsInformationBean.getDatas().getGoods_evaluate_list();
                tvEvaluationTitle.setText(String.format(getString(R.string.tx_bbpj), String.valueOf(evaluate_count)));
                reviewPdAdapter.setList(goodsEvaluateListBeans);
            } else {
                tvEvaluationTitle.setText(String.format(getString(R.string.tx_bbpj), "0"));

                tvNoDatas.setVisibility(View.VISIBLE);
                recyclerViewReview.setVisibility(View.GONE);
                tv_talk_more_c.setVisibility(View.GONE);
            }
            //图片设置
            String urls = goodsInformationBean.getDatas().getGoods_image();
            // Example: goods_image a.jpg,b.jpg with a video gives three pager items (video, a, b),
            // tv_allnum /3 and imgs [a.jpg, b.jpg]. imageUrl prefers the video cover over the
            // first image.
            String[] urlss = urls.split(",");
            String c_url = goods_info.getVideo_cover_path_full();
            imageUrl = TextUtils.isEmpty(c_url) ? urlss[0] : c_url;
            // Both lists are emptied before refilling so a second render does not duplicate
            // entries.
            if (bannerImgBeans != null && bannerImgBeans.size() > 0) {
                bannerImgBeans.clear();
                imgs.clear();
            }
            //视频显示
            if (!TextUtils.isEmpty(goods_info.getGoods_video())) {
                goods_video = goods_info.getGoods_video();
                bannerImgBeans.add(new BannerImgBean(goods_video,imageUrl, 2));
            }
            for (int i = 0; i < urlss.length; i++) {//图片信息写入banner模型
                bannerImgBeans.add(new BannerImgBean(urlss[i],null, 1));
                imgs.add(urlss[i]);
            }
            imageVideoPagerAdapter.setData(bannerImgBeans);
            // The limit equals the item count, so every page stays alive while swiping.
            viewpager.setOffscreenPageLimit(bannerImgBeans.size());
            viewpager.setCurrentItem(0);
            tv_position.setText("1");
            tv_allnum.setText("/" + bannerImgBeans.size());
            //店铺
            GoodsInformationBean.DatasBean.StoreInfoBean store_info = goodsInformationBean.getDatas().getStore_info();
            getStoreNotice(store_info.getStore_id());
            tvStoreName.setText(store_info.getStore_name());
            ImageLoad.loadRound(this, store_info.getAvatar(), ivStoreImg);

            tvOne.setText(store_info.getStore_credit_info().getStore_desccredit().getText());
            tvOneV.setText(store_info.getStore_credit_info().getStore_desccredit().getCredit() + " " + store_info.getStore_credit_info().getStore_desccredit().getPercent_text2());
            tvTwo.setText(store_info.getStore_credit_info().getStore_servicecredit().getText());
            tvTwoV.setText(store_info.getStore_credit_info().getStore_servicecredit().getCredit() + " " + store_info.getStore_credit_info().getStore_servicecredit().getPercent_text2());
            tvThree.setText(store_info.getStore_credit_info().getStore_deliverycredit().getText());
            tvThreeV.setText(store_info.getStore_credit_info().getStore_deliverycredit().getCredit() + " " + store_info.getStore_credit_info().getStore_deliverycredit().getPercent_text2());
            mrbStore.setRating(store_info.getStore_credit_percent_stars());
            mrbStore.setIsIndicator(true);
            String shipping_time = store_info.getShipping_time();
            // Without shipping_time the row is hidden and given the 1-5 default text; iv_locality
            // is hidden only when a shipping time exists.
            if (TextUtils.isEmpty(shipping_time)) {

                rlOverseaShipping.setVisibility(View.GONE);
                tv_oversea_shipping.setText(String.format(getString(R.string.tx_estimated_delivery_days), "1-5"));

            } else {
                rlOverseaShipping.setVisibility(View.VISIBLE);
                tv_oversea_shipping.setText(String.format(getString(R.string.tx_estimated_delivery_days), shipping_time));
                iv_locality.setVisibility(View.GONE);
            }
            //数量颜色
            String color1 = store_info.getStore_credit_info().getStore_desccredit().getPercent_color();
            // Each credit value gets its own server color through setcolor.
            setcolor(tvOneV, color1);
            String color2 = store_info.getStore_credit_info().getStore_servicecredit().getPercent_color();
            setcolor(tvTwoV, color2);
            String color3 = store_info.getStore_credit_info().getStore_deliverycredit().getPercent_color();
            setcolor(tvThreeV, color3);
        } catch (Exception e) {
            log(e.toString());
        }
    }

    private void setcolor(TextView textView, String colors) {
        try {
            // Server colors come without the hash sign, so ff6600 becomes #ff6600; a parse failure
            // falls back to paleGrey.
            textView.setTextColor(Color.parseColor("#" + colors));
        } catch (Exception e) {
            log(e.toString());
            textView.setTextColor(getResources().getColor(R.color.paleGrey));
        }
    }

    @Override
    public void getGoodsInformationFail(Integer code, String msg) {
        if (tv_addcart_c == null) return;
        toast(code, msg);

    }

    @Override
    public void getGoodsThreeInformationSuccess(String json) {
        // Third-party results go through the same setdatas as local ones.
        if (tv_addcart_c == null) return;
        setdatas(json);
    }

    @Override
    public void getGoodsThreeInformationFail(Integer code, String msg) {
        if (tv_addcart_c == null) return;
        toast(code, msg);
    }

    @Override
    public void onCollectShopSuccess(String json) {
        if (tv_addcart_c == null) return;
        // The favourite state and icon change only after the server confirms.
        isCollect = true;
        ivCollection.setImageResource(R.mipmap.iv_shoucang_s);
        toast(getString(R.string.tx_sccg));
    }

    @Override
    public void onCollectShopFail(Integer code, String msg) {
        if (tv_addcart_c == null) return;
        toast(code, msg);
    }

    @Override
    public void onCancelCollectShopSuccess(String json) {
        if (tv_addcart_c == null) return;
        isCollect = false;
        ivCollection.setImageResource(R.mipmap.iv_shoucang_n);
        toast(getString(R.string.tx_qxsccg));
    }

    @Override
    public void onCancelCollectShopFail(Integer code, String msg) {
        if (tv_addcart_c == null) return;
        toast(code, msg);
    }

    @Override
    public void addGoodsToCardSuccess(String json) {
        if (tv_addcart_c == null) return;
        // Before the animation rl_main turns transparent and ll_top takes its second background;
        // the animation end switches both again. The cart badge is then refreshed.
        rl_main.setBackgroundColor(Color.TRANSPARENT);
        ll_top.setBackgroundResource(R.drawable.home_bg_white_top_10_2);
        showAddShopCarAnim(ivGoodsC, imageone);
        onGetShopCartNumber();
    }

    @Override
    public void addGoodsToCardFail(Integer code, String msg) {
        if (tv_addcart_c == null) return;
        toast(code, msg);
        TraceUtils.Submit_Trace(106,112,"click",0,opt_id, 101);

    }

    @Override
    public void onGetShopCartNumberSuccess(String json) {
        if (tvCartNum == null) return;
        try {
            JSONObject jsonObject = JSON.parseObject(json);
            JSONObject datas = jsonObject.getJSONObject("datas");
            String cart_nums = datas.getString("cart_goods_num");
            int cart_num = Integer.parseInt(cart_nums);
            // Example: 0 hides the badge, 150 shows 99+, 42 shows 42. A missing or non-numeric
            // count is only logged.
            if (cart_num == 0) {
                tvCartNum.setVisibility(View.GONE);
            } else if (cart_num > 99) {
                tvCartNum.setVisibility(View.VISIBLE);
                tvCartNum.setText("99+");
            } else {
                tvCartNum.setVisibility(View.VISIBLE);
                tvCartNum.setText(String.valueOf(cart_num));
            }
        } catch (Exception e) {
            log(e.toString());
        }
    }

    @Override
    public void onGetShopCartNumberFail(Integer code, String msg) {

    }

    @Override
    public void getIMUserSigSuccess(String json) {
        if (tvCartNum == null) return;
        hideLoading();
        // The signature bean is cached for later chat taps; TUIKit.login itself uses the
        // identifier and signature held by AccountManager.
        imUserSigBean = JSON.parseObject(json, IMUserSigBean.class);
        logInToIm();
    }

    private void logInToIm() {

        //登录
        TUIKit.login(AccountManager.getInstance().getIdentifier(), AccountManager.getInstance().getUserSig(), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // tochat runs only after a successful login; a failure shows the retry toast.
                tochat();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                log(module + "===" + errMsg + "===" + errCode);
                toast(getString(R.string.tx_qshcs));
            }
        });
    }

    private void tochat() {
        // Opens a one-to-one chat with the store's IM identity and passes the current goods_info
        // along.
        if (imUserSigBean != null) {
            String userId = String.valueOf(imUserSigBean.getDatas().getIdentifier());
            String title = imUserSigBean.getDatas().getIdentifierNick();
            ChatInfo info = new ChatInfo();
            info.setChatName(title);
            info.setId(userId);
            info.setType(V2TIMConversation.V2TIM_C2C);
            Bundle bundle = new Bundle();
            bundle.putSerializable("chatInfo", info);
            bundle.putSerializable("goods_info", goodsInformationBean.getDatas().getGoods_info());
            startActivity(ChatActivity.class, bundle);
        }

    }

    @Override
    public void getIMUserSigFail(Integer code, String msg) {
        if (tvCartNum == null) return;
        hideLoading();
        toast(code, msg);
    }

    @Override
    public void getShopChatDataSuccess(String json) {
        if (tvCartNum == null) return;
        shopHomeChatBean = JSON.parseObject(json, ShopHomeChatBean.class);
        if (shopHomeChatBean != null) {
            // Only the first call-center entry of the first group is checked. If its type is im,
            // its num fetches the IM signature and loading stays up until that answer; every other
            // case hides loading and shows the no-service popup.
            List<ShopHomeChatBean.DatasBean.StoreCallcenterBean> storeCallcenterBeans = shopHomeChatBean.getDatas().getStore_callcenter();
            boolean isChat = false;
            if (storeCallcenterBeans != null && storeCallcenterBeans.size() > 0 && storeCallcenterBeans.get(0).getCallcenter_list() != null && storeCallcenterBeans.get(0).getCallcenter_list().size() > 0) {
                if (storeCallcenterBeans.get(0).getCallcenter_list().get(0).getType() != null && storeCallcenterBeans.get(0).getCallcenter_list().get(0).getType().equals("im")) {
                    presenter.getIMUserSig(storeCallcenterBeans.get(0).getCallcenter_list().get(0).getNum());
                    isChat = true;
                }
            }
            if (!isChat) {
                hideLoading();
                showPopWin.showPopMessage(getString(R.string.shop_no_sercer_tip), getString(R.string.tx_ok));
            }
        } else {
            hideLoading();

        }
    }

    @Override
    public void getShopChatDataFail(Integer code, String msg) {
        if (tvCartNum == null) return;
        hideLoading();
        toast(code, msg);
    }

    @Override
    public void getGoodsListAtBottomSuccess(String json) {
        if (nestedScrollView == null) return;
        tvRecommend.setVisibility(View.VISIBLE);
        recyclerViewGuesslike.setVisibility(View.VISIBLE);
        GuessLikeBeanAll guessLike = new Gson().fromJson(json, GuessLikeBeanAll.class);
        if (guessLike == null) return;
        // A non-empty page keeps hasmore; page 1 replaces the list and later pages append. An
        // empty page ends paging and, on page 1, hides the header and clears the list.
        if (guessLike.getData().getGoods_list() != null && guessLike.getData().getGoods_list().size() > 0) {
            hasmore = true;
            if (curpage == 1) {
                goodsListBeans = guessLike.getData().getGoods_list();
                if (goodsListBeans.size() == 0) {
                    tvRecommend.setVisibility(View.GONE);
                    recyclerViewGuesslike.setVisibility(View.GONE);
                    guessLikeGoodsAdapter.setEmptyView(R.layout.empty_view);
                }
            } else {
                goodsListBeans.addAll(guessLike.getData().getGoods_list());
            }
        } else {
            hasmore = false;
            if (curpage == 1) {
                tvRecommend.setVisibility(View.GONE);
                if(goodsListBeans!=null&&goodsListBeans.size()>0)goodsListBeans.clear();
            }
        }
        guessLikeGoodsAdapter.setList(goodsListBeans);
        // This success path and the failure path re-arm the scroll-triggered load in onScroll.
        isScroll = true;
        onfinish(true);
    }

    @Override
    public void getGoodsListAtBottomFail(Integer code, String msg) {
        if (tvRecommend == null) return;
        if (curpage == 1) {
            tvRecommend.setVisibility(View.GONE);
            recyclerViewGuesslike.setVisibility(View.GONE);
        }
        // Undoes the increment so the same page is asked again; a page 1 failure hides the whole
        // section.
        if (curpage > 1) curpage--;
        isScroll = true;
        toast(code, msg);
        onfinish(false);
    }

    @Override
    public void getCateGoodsListSuccess(String json) {
        if (ll_dptj == null) return;
        // datas is a plain array of goods; an empty or missing list hides the strip.
        guessLikeBeans = JSON.parseArray(JSON.parseObject(json).getString("datas"), GuessLikeBean.class);

        if (guessLikeBeans != null && guessLikeBeans.size() > 0) {
            ll_dptj.setVisibility(View.VISIBLE);
            pdTjAdapter.setList(guessLikeBeans);
        } else ll_dptj.setVisibility(View.GONE);

    }

    @Override
    public void getCateGoodsListFail(Integer code, String msg) {
        if (ll_dptj == null) return;
        ll_dptj.setVisibility(View.GONE);
    }

    @Override
    public void getFootSuccess(String json) {
        if (foot_refreshLayout == null) return;
        FootBean footBean = JSON.parseObject(json, FootBean.class);

        if (footBean == null) return;
        if (footBean.getDatas().getList() != null && footBean.getDatas().getList().size() > 0) {
            foot_hasmore = (footBean.getDatas().isHasmore());
            // foot_hasmore and the list change only for non-empty pages; an empty page leaves both
            // as they were.
            if (foot_page == 1)
                datas = footBean.getDatas().getList();
            else datas.addAll(footBean.getDatas().getList());
        }

        sevenFootAdapter.setList(datas);
        foot_onfinish(true);
    }

    @Override
    public void getFootFail(Integer code, String msg) {
        if (tvCartNum == null) return;
        toast(code, msg);
        foot_onfinish(false);
    }

    private void onfinish(boolean success) {
        if (smartRefreshLayout == null) return;
        // With more data the footer just stops loading; otherwise it switches to the no-more-data
        // state.
        if (hasmore)
            smartRefreshLayout.finishLoadMore(success);
        else
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    private void foot_onfinish(boolean success) {
        if (foot_refreshLayout == null) return;
        if (foot_hasmore)
            foot_refreshLayout.finishLoadMore(success);
        else
            foot_refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void setPresenter(ProductDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the banner video only if it was playing and the pager is on page 0.
        if (smallVideoHelper != null && isPlay && imposition == 0) {
            //浮窗恢复播放

            smallVideoHelper.getGsyVideoPlayer().onVideoResume(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (smallVideoHelper != null && isPlay && imposition == 0) {
            smallVideoHelper.getGsyVideoPlayer().onVideoPause();
        }
    }

    /**
     * Created in playvideo during initViews; onDestroy, onBackPressed and onScroll use it without
     * a null check, while onResume and onPause test for null.
     */
    GSYVideoHelper smallVideoHelper;
    GSYVideoHelper.GSYVideoHelperBuilder gsySmallVideoHelperBuilder;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops a pending FloatTask from firing after destroy; the player is
        // released afterwards.
        if (timer != null) timer.cancel();
        smallVideoHelper.releaseVideoPlayer();
    }

    @Override
    public void onBackPressed() {

        // When the helper reports it left full screen, the back press ends there; otherwise the
        // screen closes as usual.
        if (smallVideoHelper.backFromFull()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_product_details_new;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The viewer returns a position in imgs; adding one for a leading video entry maps it back
        // to the pager index.
        if (requestCode == requestCodes && resultCode == RESULT_OK) {
            if (bannerImgBeans != null && bannerImgBeans.size() > 0) {
                int pos = data.getIntExtra("position", 0);
                int position = bannerImgBeans.get(0).viewType == 2 ? pos + 1 : pos;
                viewpager.setCurrentItem(position);
            }

        }
    }
}
