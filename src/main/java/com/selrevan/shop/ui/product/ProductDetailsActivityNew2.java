/*
 * Renders a product detail page and routes the shopper's actions on it. The launching Intent
 * supplies goods_id or goods_commonid. An empty goods_commonid selects the local-goods requests
 * and a non-empty one selects the third-party requests. Each request goes through the presenter,
 * and its result returns through the ProductDetailContract2.View callbacks below, which fill the
 * banner, price, specs, coupons, reviews, store block and recommendations. goodsInformationBean,
 * bannerImgBeans, imgs, selectedAttributeList and types are shared between those callbacks and the
 * click handlers: togo and showPop set types, and toNext then adds to cart, buys or opens the
 * lottery screen according to it.
 */
package com.selrevan.shop.ui.product;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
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
import com.google.gson.Gson;
import com.selrevan.shop.MainActivity;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.bean.SkuAttribute;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.network.datas.Injection;
import com.selrevan.shop.pop.SaveImgsPopWin;
import com.selrevan.shop.pop.ShowPopWin;
import com.selrevan.shop.takeaway.adapter.CagegoryViewPagerAdapter;
import com.selrevan.shop.ui.coupon.CouponPopAdapter2;
import com.selrevan.shop.ui.coupon.ProductGetCouponPopWin;
import com.selrevan.shop.ui.home.GuessLikeAdapter;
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
import com.selrevan.shop.utils.CopyUtil;
import com.selrevan.shop.utils.ImageLoad;
import com.selrevan.shop.utils.StatusBarUtils;
import com.selrevan.shop.utils.TraceUtils;
import com.selrevan.shop.utils.download.AndroidDownloadManager;
import com.selrevan.shop.view.ShowMoreTextView2;
import com.selrevan.shop.view.UIndicator;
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
import java.util.List;

public class ProductDetailsActivityNew2 extends BaseActivity implements ProductDetailContract2.View {
    @BindView(R.id.iv_return_c)
    ImageView ivReturnC;
    @BindView(R.id.iv_Collection_c)
    ImageView ivCollectionC;
    @BindView(R.id.iv_share_c)
    ImageView ivShareC;
    @BindView(R.id.tv_search_txt)
    TextView tvSearchTxt;
    @BindView(R.id.rl_search_c)
    RelativeLayout rlSearchC;
    @BindView(R.id.iv_store_img)
    ImageView ivStoreImg;
    @BindView(R.id.iv_bg_store)
    ImageView ivBgStore;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_pf_one)
    TextView tvPfOne;
    @BindView(R.id.tv_pf_two)
    TextView tvPfTwo;
    @BindView(R.id.tv_pf_three)
    TextView tvPfThree;
    @BindView(R.id.tv_store_pf)
    TextView tvStorePf;
    @BindView(R.id.tv_store_pf2)
    TextView tvStorePf2;
    @BindView(R.id.tv_store_pf3)
    TextView tvStorePf3;
    @BindView(R.id.tv_store_cc)
    TextView tvStoreCc;
    @BindView(R.id.tv_store_cc2)
    TextView tvStoreCc2;
    @BindView(R.id.tv_store_cc3)
    TextView tvStoreCc3;
    @BindView(R.id.tv_visit_store_c)
    TextView tvVisitStoreC;
    @BindView(R.id.tv_p_sn)
    TextView tvPSn;
    @BindView(R.id.tv_p_rn)
    TextView tvPRn;
    @BindView(R.id.tv_p_pn)
    TextView tvPPn;
    @BindView(R.id.tv_p_sf)
    TextView tvPSf;
    @BindView(R.id.tv_p_rf)
    TextView tvPRf;
    @BindView(R.id.tv_p_pf)
    TextView tvPPf;
    @BindView(R.id.mrb_store)
    MaterialRatingBar mrbStore;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.mrb_Reviews)
    MaterialRatingBar mrbReviews;
    @BindView(R.id.mrb_product)
    MaterialRatingBar mrbProduct;
    @BindView(R.id.tv_cart_num)
    TextView tvCartNum;
    @BindView(R.id.tv_addcart_c)
    TextView tvAddcartC;
    @BindView(R.id.tv_buy_c)
    TextView tvBuyC;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.rb_product)
    RadioButton rbProduct;
    @BindView(R.id.rb_details)
    RadioButton rbDetails;
    @BindView(R.id.rb_review)
    RadioButton rbReview;
    @BindView(R.id.rb_store)
    RadioButton rbStore;
    @BindView(R.id.rb_Recomended)
    RadioButton rbRecomended;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_off)
    TextView tvOff;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.ll_store_c)
    LinearLayout llStoreC;
    @BindView(R.id.ll_store_tj_c)
    LinearLayout llStoreTjC;
    @BindView(R.id.ll_reviews_c)
    LinearLayout llReviewsC;
    @BindView(R.id.ll_Specifications_c)
    LinearLayout llSpecificationsC;
    @BindView(R.id.rl_love_c)
    RelativeLayout rlLoveC;
    @BindView(R.id.iv_to_top_c)
    ImageView ivToTopC;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_nums)
    LinearLayout llNums;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.rl_imgs)
    RelativeLayout rlImgs;
    @BindView(R.id.webview_content)
    WebView webviewContent;
    @BindView(R.id.recyclerView_review)
    RecyclerView recyclerViewReview;
    @BindView(R.id.recyclerView_guesslike)
    RecyclerView recyclerViewGuesslike;
    @BindView(R.id.tv_offline_c)
    TextView tv_offline_c;
    @BindView(R.id.tv_online_c)
    TextView tv_online_c;
    @BindView(R.id.iv_to_store_c)
    ImageView ivtoStore;
    @BindView(R.id.lv_header)
    RelativeLayout lvHeader;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.video_full_container)
    FrameLayout videoFullContainer;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.ll_coupon_c)
    LinearLayout llCouponC;
    @BindView(R.id.ll_home_entrance)
    LinearLayout llHomeEntrance;
    @BindView(R.id.vp_home_entrance)
    ViewPager vpHomeEntrance;
    @BindView(R.id.indicator)
    UIndicator idvHomeEntrance;
    @BindView(R.id.rv_guige)
    RecyclerView rvGuige;
    @BindView(R.id.ll_Variations_c)
    LinearLayout llVariationsC;
    @BindView(R.id.ll_local)
    LinearLayout llLocal;
    @BindView(R.id.rl_Oversea_Shipping)
    LinearLayout rlOverseaShipping;
    @BindView(R.id.tv_oversea_shipping)
    TextView tvOverseaShipping;
    @BindView(R.id.tv_oversea_time)
    TextView tvOverseaTime;
    @BindView(R.id.rl_show_bg)
    RelativeLayout rlShowBg;
    @BindView(R.id.tv_got_it)
    TextView tvGotIt;
    @BindView(R.id.tv_sales_txt)
    TextView tvSalesTxt;
    @BindView(R.id.ll_sold)
    LinearLayout ll_sold;
    @BindView(R.id.tv_Announcement)
    TextView tv_Announcement;
    @BindView(R.id.ll_Announcement)
    LinearLayout llAnnouncement;
    @BindView(R.id.ll_stores)
    LinearLayout ll_stores;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.ll_chat_c)
    LinearLayout llChatC;
    @BindView(R.id.iv_r_w)
    ImageView ivRW;
    @BindView(R.id.showmoretxt)
    ShowMoreTextView2 showmoretxt;
    @BindView(R.id.horizontalScrollView)
    HorizontalScrollView horizontalScrollView;
    @BindView(R.id.nestedScrollView)
    ObservableScrollView nestedScrollView;
    @BindView(R.id.lv_bottom)
    LinearLayout lvBottom;
    @BindView(R.id.tv_pd)
    TextView tvPd;
    @BindView(R.id.tv_pn_num)
    TextView tvPnNum;
    @BindView(R.id.view_nonetwork)
    View view_nonetwork;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @BindView(R.id.iv_retry)
    ImageView ivRetry;
    @BindView(R.id.ll_tops)
    LinearLayout llTops;
    @BindView(R.id.tv_allnum)
    TextView tvAllnum;

    /**
     * Assigned only in setPresenter. initViews constructs ProductDetailPresenter2 and setwebview
     * then calls presenter at once, so the presenter must already have been handed over through
     * setPresenter by the time that construction returns.
     */
    private ProductDetailContract2.Presenter presenter;

    /**
     * Index of the banner page last selected. onResume and onPause only resume or pause the player
     * when this is 0, which is the slot the video takes when the product has one.
     */
    private int imposition = 0;
    private boolean isCollect = false;
    /**
     * Set true by the player's prepared and resume callbacks, and false on stop or completion.
     * Page changes and the lifecycle methods only pause or resume the video while it is true.
     */
    private boolean isPlay = false;
    /**
     * Read from the Intent. When true, setdatas starts the buy-now flow through togo(5) as soon as
     * valid product data arrives.
     */
    private boolean isShow = false;
    /**
     * Becomes false once a recommendation page comes back empty. This stops both the
     * scroll-position trigger in netscroll and the refresh layout's load-more, through onfinish.
     */
    private boolean hasmore = true;
    /**
     * Ensures the scroll-position trigger in netscroll requests one page at a time. It is cleared
     * when the trigger fires and set again in getGoodsListAtBottomSuccess.
     */
    private boolean isScroll = true;
    private boolean isfirstscroll = true;
    /**
     * When true, the next scroll event skips the automatic tab selection, so a tab tap or the jump
     * after adding to cart is not immediately overridden. Every scroll event sets it back to
     * false.
     */
    private boolean isClick = true;
    /**
     * Stays true until the first load's product data and banner images have both been captured in
     * goodsInformationBeanFist, bannerImgBeansFirst and imgsFirst. Those copies are restored when
     * the shopper clears every spec choice.
     */
    private boolean isFist = true;
    private int head_height;
    private int title_height;
    /**
     * Scroll distance over which the header fades and slides, computed as head_height minus
     * title_height. Past this distance the header is drawn fully white.
     */
    private int move_distance;
    ViewGroup.MarginLayoutParams params;
    private String goods_id = "", goodsPrice = "0", quantity = "0", imageUrl = "", goods_commonid = "", goods_spec = "", weburl = "", third_goods_url = "", categoryId = "", rec_id = "", order_type = "", opt_id = "", overseas_click = "", xianshi_type = "", xianshi = "", goods_video = "", goodsName = "";
    private String store_id = "", offcontent = "";
    /**
     * goodsInformationBean holds the data currently shown, and may be swapped for
     * goodsInformationBeanFist when the spec selection is emptied.
     */
    GoodsInformationBean goodsInformationBean, goodsInformationBeanFist;
    private GuessLikeAdapter guessLikeGoodsAdapter;
    private CouponPopAdapter2 couponAdapter;
    private ProductSpecAdapter productSpecAdapter;
    private IMUserSigBean imUserSigBean;
    private ShopHomeChatBean shopHomeChatBean;
    private ImageVideoPagerAdapter imageVideoPagerAdapter;
    /**
     * curpage is the recommendation page to request next. tvnametop and recyheight are captured on
     * the first scroll, and scrolls is the load-more threshold derived from them on every scroll
     * event.
     */
    private int curpage = 1, scrolls = 0, tvnametop = 0, recyheight = 0;
    /**
     * Request code for the full-screen image preview. onActivityResult uses it to move the banner
     * to the page the preview ended on.
     */
    private int requestCodes = 112;
    /**
     * Section the tab bar last showed: 0 product, 1 details, 2 store, 3 recommended, 4 reviews.
     * The scroll listener only calls radiogroup.check when the computed section differs from this
     * value.
     */
    private int radiogrouppos = 0;
    /**
     * 1 while the header is transparent and 0 once it has turned white. It decides which of the
     * two collection icon sets is drawn after collecting or uncollecting.
     */
    private int issc = 1;
    private int evaluation_count = 0;
    private int types = 0;//1为加本车,2为加本立即购买,3加入抽奖
    /**
     * Position in rowsBeanList of the coupon being claimed from the inline strip, so the success
     * callback can mark that row as received. It is -1 when the claim came from the popup or no
     * claim is pending.
     */
    private int couponPos = -1;

    private List<GuessLikeBeanAll.DataBean.ListBean> goodsListBeans;
    private List<StoreInfoAndRecommondBean.DatasBean.GoodsCommendListBean> guessLikeBeans;
    private List<GoodsInformationBean.DatasBean.CouponListBean.ListBean> rowsBeanList;
    private List<GoodsInformationBean.DatasBean.GoodsEvaluateListBean> goodsEvaluateListBeans;
    private List<GoodsInformationBean.DatasBean.GoodsInfoBean.Goods_spec_info> goods_spec_infos;
    private List<BannerImgBean> bannerImgBeans, bannerImgBeansFirst;
    private GoodsInformationBean.DatasBean.CouponListBean couponListBean;
    private ShowCloseWinPop showCloseWinPop;
    private ShowPopWin showPopWin;
    private SaveImgsPopWin saveImgsPopWin;
    /**
     * One SkuAttribute per spec group, in the same order as goods_spec_infos. An empty value means
     * that group has no choice yet, and the slot is kept so that indexes keep matching.
     */
    private List<SkuAttribute> selectedAttributeList;
    private ReviewPdAdapter reviewPdAdapter;
    /**
     * Plain image URLs for the full-screen preview. Unlike bannerImgBeans it never holds the video
     * entry, which is why preview positions shift by one when a video leads the banner.
     */
    private ArrayList<String> imgs, imgsFirst;
    //视频相关
    GSYVideoHelper.GSYVideoHelperBuilder gsySmallVideoHelperBuilder;
    GSYVideoHelper smallVideoHelper;
    /**
     * Pixel values converted from 200 dp and 130 dp, passed as the Point when the small floating
     * video window is shown.
     */
    private int vy, vx;
    /**
     * State of the video download started from the long-press menu: 0 idle, 1 downloading, 2 saved
     * by this download, 3 file already present.
     */
    int flag = 0;
    /**
     * True while scrollY is under 1000. The first scroll event at or beyond 1000 forces the opaque
     * white header once and clears this flag, so the header is not repainted on every later event.
     */
    private boolean isDy = true;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_product_details_new2;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTransparent();
        // The presenter reaches this activity through setPresenter, and it is used further down in
        // this same method.
        new ProductDetailPresenter2(Injection.provideTasksRepository(), this);
        goods_id = getIntent().getStringExtra("goods_id");
        goods_commonid = getIntent().getStringExtra("goods_commonid");
        opt_id = getIntent().getStringExtra("opt_id");
        xianshi_type = getIntent().getStringExtra("xianshi_type");
        overseas_click = getIntent().getStringExtra("overseas_click");
        isShow = getIntent().getBooleanExtra("isShow", false);
        rec_id = getIntent().getStringExtra("rec_id");
        log(goods_id + "===" + goods_commonid + ",opt_id=" + opt_id + "xianshi_type=" + xianshi_type);
        // Only pull-up loading of recommendations is used, so pull-to-refresh is switched off.
        smartRefreshLayout.setEnableRefresh(false);
        vy = CommonUtil.dip2px(this, 130);
        vx = CommonUtil.dip2px(this, 200);
        showCloseWinPop = new ShowCloseWinPop(this);
        saveImgsPopWin = new SaveImgsPopWin(this);
        showPopWin = new ShowPopWin(this);
        bannerImgBeans = new ArrayList<>();
        bannerImgBeansFirst = new ArrayList<>();
        imgs = new ArrayList<>();
        imgsFirst = new ArrayList<>();
        // Must run after rec_id is read, because rec_id decides whether the cart and buy buttons
        // or the offline and online buttons are shown.
        showPrize();
        title_height = (int) getResources().getDimension(R.dimen.dp_90);
        head_height = (int) getResources().getDimension(R.dimen.dp_400);
        move_distance = head_height - title_height;

        params = (ViewGroup.MarginLayoutParams) llTops.getLayoutParams();
        params.topMargin = com.selrevan.shop.utils.CommonUtil.getStatusBarHeight(this);// 顶部边距设为状态栏高度
        llTops.setLayoutParams(params);//将设置好的布局参数应用到控件中
        // The order matters. initpage builds imageVideoPagerAdapter, which playvideo needs for
        // setVideoHelper, and the netscroll listener uses smallVideoHelper from playvideo.
        // setwebview needs the presenter and the goods ids read above.
        initpage();
        playvideo();
        netscroll();
        setwebview();
        guesslike();
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // curpage advances before the request, so getGoodsListAtBottomSuccess treats the
                // response as a later page and appends it rather than replacing the list.
                curpage++;
                getGoodsListAtBottom();
            }
        });
        //重试
        ivRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loaddata();
            }
        });
        rowsBeanList = new ArrayList<>();
        couponAdapter = new CouponPopAdapter2(rowsBeanList);
        rvCoupon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvCoupon.setAdapter(couponAdapter);
        rvCoupon.setNestedScrollingEnabled(false);
        // A tap on an already received coupon does nothing, and a logged-out shopper goes to
        // login. Otherwise the position is stored in couponPos so getCouponItemSuccess can mark
        // this row as received.
        couponAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (rowsBeanList.get(position).getIs_received() == 1)
                    return;
                if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                    startActivity(LogInActivityNew.class);
                    return;
                }
                couponPos = position;
                getCoupon(rowsBeanList.get(position).getCoupon_id(), rowsBeanList.get(position).getCoupon_store_id());
            }
        });
        goodsEvaluateListBeans = new ArrayList<>();
        reviewPdAdapter = new ReviewPdAdapter(goodsEvaluateListBeans);
        recyclerViewReview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewReview.setAdapter(reviewPdAdapter);
        reviewPdAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                toevaluate();
            }
        });
        selectedAttributeList = new ArrayList<>();
        goods_spec_infos = new ArrayList<>();
        productSpecAdapter = new ProductSpecAdapter(goods_spec_infos);
        rvGuige.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvGuige.setAdapter(productSpecAdapter);
        // uid 1 means a spec value was toggled, and pid is the index of its group. Any other uid
        // opens GoodsSelectActivity, and only after a login check and when the product has spec
        // groups.
        productSpecAdapter.setOnItemClickListener(new ProductSpecAdapter.OnItemClickListener() {
            @Override
            public void onClick(int uid, int pid, boolean isSelect, SkuAttribute skuAttribute) {
                if (uid == 1) {
                    String offtxt = "";
                    if (isSelect) {
                        // Store the chosen value in slot pid. A non-empty getTxt on the attribute
                        // is used as an image URL, and the banner and the preview list are
                        // replaced by that single image.
                        selectedAttributeList.set(pid, skuAttribute);
                        if (!TextUtils.isEmpty(skuAttribute.getTxt())) {
                            if (bannerImgBeans != null && bannerImgBeans.size() > 0) {
                                bannerImgBeans.clear();
                                imgs.clear();
                            }
                            bannerImgBeans.add(new BannerImgBean(skuAttribute.getTxt(), null, 1));
                            imgs.add(skuAttribute.getTxt());
                            setimg();
                        }
                    } else {
                        // Deselecting empties the value but keeps the slot, so indexes still line
                        // up with goods_spec_infos.
                        selectedAttributeList.get(pid).setValue("");
                    }

                    // Value states are rebuilt in this order: clear every flag, enable the values
                    // that are still reachable with stock, then mark the chosen ones. The later
                    // steps only set flags to true, so skipping the clear would leave stale
                    // enabled or selected values.
                    clearAllLayoutStatus();
                    optionLayoutEnableStatus();
                    optionLayoutSelectStatus();
                    productSpecAdapter.setList(goods_spec_infos);
                    //还原商品
                    if (isSkuNull()) {
                        try {
                            goodsInformationBean = goodsInformationBeanFist;
                            if (bannerImgBeans != null && bannerImgBeans.size() > 0) {
                                bannerImgBeans.clear();
                                imgs.clear();
                            }
                            bannerImgBeans.addAll(bannerImgBeansFirst);
                            imgs.addAll(imgsFirst);
                            if (goodsInformationBean.getDatas().getOverseas_discount_info() != null && !TextUtils.isEmpty(goodsInformationBean.getDatas().getOverseas_discount_info().getGoods_off())) {
                                offtxt = goodsInformationBean.getDatas().getOverseas_discount_info().getGoods_off();
                            }
                            redata(goodsInformationBean.getDatas().getGoods_info(), offtxt);
                            setimg();
                        } catch (Exception e) {
                            log(e.toString());
                        }
                    } else {
                        toSet(0);
                    }
                } else {
                    if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                        startActivity(LogInActivityNew.class);
                        return;
                    }
                    if (goods_spec_infos == null || goods_spec_infos.size() <= 0) {
                        return;
                    }
                    toSelect();
                }
            }
        });
    }

    private void setimg() {
        // Every page is kept alive by setting the offscreen limit to the entry count, so a video
        // page is not destroyed when swiped away. The pager and counter are reset to the first
        // page; with 4 entries the labels read "1" and "/4".
        imageVideoPagerAdapter.setData(bannerImgBeans);
        viewpager.setOffscreenPageLimit(bannerImgBeans.size());
        viewpager.setCurrentItem(0);
        tvPosition.setText("1");
        tvAllnum.setText("/" + bannerImgBeans.size());
    }

    private void guesslike() {
        // Two-column grid filled by getGoodsListAtBottomSuccess. A tap opens
        // ProductDetailsActivityNew, passing goods_commonid only for goods_type 2, and passing the
        // click count as overseas_click when the sales volume string is "0". redata then shows
        // that count as views.
        goodsListBeans = new ArrayList<>();
        guessLikeGoodsAdapter = new GuessLikeAdapter(goodsListBeans);
        recyclerViewGuesslike.setHasFixedSize(true);
        recyclerViewGuesslike.setAdapter(guessLikeGoodsAdapter);
        recyclerViewGuesslike.addItemDecoration(new SpacesItemDecoration2());
        recyclerViewGuesslike.setLayoutManager(new GridLayoutManager(this, 2));
        guessLikeGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(mContext, ProductDetailsActivityNew.class);
                if (goodsListBeans.get(position).getGoods_type() == 2) {
                    intent.putExtra("goods_commonid", goodsListBeans.get(position).getGoods_commonid());
                }
                intent.putExtra("goods_id", goodsListBeans.get(position).getGoods_id());
                if (goodsListBeans.get(position).getGoods_sales_volume().equals("0")) {
                    intent.putExtra("overseas_click", goodsListBeans.get(position).getGoods_click());
                }
                startActivity(intent);
            }
        });

    }

    @SuppressLint("JavascriptInterface")
    private void setwebview() {
        // Description area. Third-party goods fetch HTML through the presenter, and
        // getThirdGoodDetailPicSuccess shows it. Local goods load the goods_body page built from
        // goods_id and the current language. Main-frame load errors replace the page with an empty
        // document, and SSL errors are handed to CommonUtil.onReceivedSslError.
        RerashWebView.initWebView(webviewContent, null);
        // Scripts in the description page reach JsInterface under the name AndroidWebView.
        webviewContent.addJavascriptInterface(new JsInterface(webviewContent, this), "AndroidWebView");
        if (!TextUtils.isEmpty(goods_commonid)) {
            presenter.getThirdGoodDetailPic(goods_commonid);
        } else {
            weburl = UrlConfig.CURRENT_URL + "mobile/index.php?act=goods&op=goods_body&goods_id=" + goods_id + "&lang_type=" + BaseConstant.CURRENTLANGUAGE;
            webviewContent.loadUrl(weburl);
        }
        webviewContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView webview, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webview, request, error);
                //用空白页面替换系统的错误页面
                String data = "<html><body><h1> </h1></body></html>";
                if (request.isForMainFrame())
                    webview.loadData(data, "text/html", "UTF-8");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                com.selrevan.shop.utils.CommonUtil.onReceivedSslError(ProductDetailsActivityNew2.this, handler);
            }
        });
    }

    private void showPrize() {
        // A non-empty rec_id swaps the cart and buy buttons for the offline and online buttons,
        // which are handled by togo(6) and togo(7).
        if (!TextUtils.isEmpty(rec_id)) {
            tvAddcartC.setVisibility(View.GONE);
            tvBuyC.setVisibility(View.GONE);
            tv_offline_c.setVisibility(View.VISIBLE);
            tv_online_c.setVisibility(View.VISIBLE);
        } else {
            tvAddcartC.setVisibility(View.VISIBLE);
            tvBuyC.setVisibility(View.VISIBLE);
            tv_offline_c.setVisibility(View.GONE);
            tv_online_c.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reuses this instance for another product. overseas_click and xianshi_type are not read
        // again, so the values from the earlier Intent stay. The first-load snapshot is emptied,
        // so the new product's first responses become the restore point for clearing specs.
        super.onNewIntent(intent);
        goods_id = intent.getStringExtra("goods_id");
        goods_commonid = intent.getStringExtra("goods_commonid");
        isShow = intent.getBooleanExtra("isShow", false);
        rec_id = intent.getStringExtra("rec_id");
        opt_id = intent.getStringExtra("opt_id");
        isFist = true;
        goodsInformationBeanFist = null;
        bannerImgBeansFirst.clear();
        imgsFirst.clear();
        log("onNewIntent");
        loaddata();
    }

    @Override
    protected void loadData() {
        // Initial load hook. Local goods request images, details and store info separately.
        // Third-party goods request only details here, and setdatas requests their store info once
        // categoryId is known. The collection button is offered only for local goods.
        loads();
        if (TextUtils.isEmpty(goods_commonid)) {
            presenter.getGoods_detail_image(goods_id);
            getGoodsInformation();
            storeInfoAndRecommondLocal();
            ivCollectionC.setVisibility(View.VISIBLE);
        } else {
            getGoodsThreeInformation();
            ivCollectionC.setVisibility(View.GONE);
        }
    }

    private void loaddata() {
        // Full reload used by the retry button and onNewIntent. Beyond what loadData does, it
        // re-applies showPrize for the current rec_id, reloads the description, refreshes the
        // buy-button count, and restarts recommendations at page 1. It also scrolls back to the
        // top.
        showPrize();
        loads();
        if (TextUtils.isEmpty(goods_commonid)) {
            presenter.getGoods_detail_image(goods_id);
            getGoodsInformation();
            storeInfoAndRecommondLocal();
            ivCollectionC.setVisibility(View.VISIBLE);
            weburl = UrlConfig.CURRENT_URL + "mobile/index.php?act=goods&op=goods_body&goods_id=" + goods_id + "&lang_type=" + BaseConstant.CURRENTLANGUAGE;
            webviewContent.loadUrl(weburl);
        } else {
            presenter.getThirdGoodDetailPic(goods_commonid);
            getGoodsThreeInformation();
            ivCollectionC.setVisibility(View.GONE);
        }
        getgsnum();
        curpage = 1;
        nestedScrollView.scrollTo(0, 0);
    }

    private void loads() {
        // Covers the banner area with the placeholder. It shows the loading state when isNetWork
        // reports a connection, and otherwise the no-network state with the retry image. setdata
        // and getGoods_detail_imageSuccess hide the placeholder again.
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

    //商品信息
    private void getGoodsInformation() {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        // rec_id is only sent when present, and its presence also hides the spec list in setdata.
        arrayMap.put("goods_id", goods_id);
        if (!TextUtils.isEmpty(rec_id))
            arrayMap.put("rec_id", rec_id);
        presenter.getGoodsInformation2(arrayMap);
    }

    //三方商品
    private void getGoodsThreeInformation() {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("goods_commonid", goods_commonid);
        if (!TextUtils.isEmpty(opt_id))
            arrayMap.put("opt_id", opt_id);
        presenter.getGoodsThreeInformation2(arrayMap);
    }

    //获取相关商品列表
    private void getCateGoodsList() {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("categoryId", categoryId);
        presenter.getCateGoodsList(arrayMap);
    }

    //底部为你推荐
    private void getGoodsListAtBottom() {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        // IsLocal is "1" for local goods and "0" for third-party goods. GoodsName is filled by
        // redata, which uses the zh_cn name for third-party goods, so it is empty if this runs
        // before the first product response.
        arrayMap.put("CurrentPage", String.valueOf(curpage));
        arrayMap.put("IsLocal", TextUtils.isEmpty(goods_commonid) ? "1" : "0");
        arrayMap.put("GoodsId", goods_id);
        arrayMap.put("GoodsName", goodsName);
        presenter.getGoodsListAtBottom(arrayMap);
    }

    //收藏商品
    private void onCollectShop() {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("fav_id", goods_id);
        arrayMap.put("fav_type", "goods");
        presenter.onCollectShop(arrayMap);
    }

    //取消收藏商品
    private void onCancelCollectShop() {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("fav_id", goods_id);
        arrayMap.put("fav_type", "goods");
        presenter.onCancelCollectShop(arrayMap);
    }

    //加入购物车
    public void addGoodsToCard() {
        // Without a token the shopper is sent to login and no request is made.
        if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            TraceUtils.Submit_Trace(106, 101, "login", 1, opt_id, 0);
            startActivity(LogInActivityNew.class);
            return;
        }
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("goods_id", goods_id);
        arrayMap.put("quantity", quantity);
        // Third-party items also carry the spec text. It is the value returned by
        // GoodsSelectActivity when there is one, and otherwise it is built from the inline
        // selection by getSelectedSpec. It stays in goods_spec until addGoodsToCardSuccess clears
        // it.
        if (!TextUtils.isEmpty(goods_commonid)) {
            arrayMap.put("is_third", "1");
            arrayMap.put("goods_commonid", goods_commonid);
            if (!TextUtils.isEmpty(goods_spec)) {
                arrayMap.put("goods_spec", goods_spec);
            } else {
                goods_spec = getSelectedSpec();
                if (!TextUtils.isEmpty(goods_spec))
                    arrayMap.put("goods_spec", goods_spec);
            }
            arrayMap.put("third_goods_url", third_goods_url);
            if (!TextUtils.isEmpty(opt_id)) {
                arrayMap.put("opt_id", opt_id);
            }
        }
        // For buy-now (types 2) the item is added as temporary. addGoodsToCardSuccess then builds
        // the order bundle instead of showing the cart toast.
        if (types == 2) {
            arrayMap.put("is_temp", "1");
        }
        presenter.addGoodsToCard(arrayMap);
    }

    //直接购买
    private void toOrder(Bundle bundle) {
        // Fills the order bundle and opens OrderSureActivityNew. goodsInformationBean must already
        // be loaded, because is_fcode is read from it. The trace's last argument follows opt_id
        // first, then xianshi_type "1" or "2", and is 0 otherwise.
        bundle.putString("order_type", order_type);
        bundle.putString("goods_commonid", goods_commonid);
        bundle.putString("isfcode", goodsInformationBean.getDatas().getGoods_info().getIs_fcode());
        bundle.putString("rec_id", rec_id);
        bundle.putString("opt_id", opt_id);
        bundle.putString("xianshi_type", xianshi_type);
        bundle.putInt("pageType", 1);
        if (!TextUtils.isEmpty(opt_id))
            TraceUtils.Submit_Trace3(106, 107, "create_order", 1, opt_id, goods_id, goods_commonid, 101);
        else if (!TextUtils.isEmpty(xianshi_type) && xianshi_type.equals("1"))
            TraceUtils.Submit_Trace3(106, 107, "create_order", 1, null, goods_id, goods_commonid, 106);
        else if (!TextUtils.isEmpty(xianshi_type) && xianshi_type.equals("2"))
            TraceUtils.Submit_Trace3(106, 107, "create_order", 1, null, goods_id, goods_commonid, 107);
        else
            TraceUtils.Submit_Trace3(106, 107, "create_order", 1, null, goods_id, goods_commonid, 0);
        startActivity(OrderSureActivityNew.class, bundle);
    }

    //获取购物车数量
    private void onGetShopCartNumber() {
        // The cart count needs a login. For a logged-out shopper no request is made and the badge
        // keeps whatever state it had.
        if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            return;
        }
        presenter.onGetShopCartNumber();
    }

    @OnClick({R.id.iv_to_top_c, R.id.iv_return_c, R.id.iv_Collection_c, R.id.iv_share_c, R.id.rl_search_c,
            R.id.tv_addcart_c, R.id.tv_buy_c, R.id.ll_Variations_c, R.id.tv_visit_store_c, R.id.iv_to_store_c, R.id.ll_coupon_c,
            R.id.rl_love_c, R.id.ll_reviews_c, R.id.ll_chat_c, R.id.tv_got_it, R.id.iv_r_w, R.id.ll_store_tj_c, R.id.ll_store_c,
            R.id.tv_offline_c, R.id.tv_online_c, R.id.ll_Specifications_c})
    public void onClick(View view) {
        // Actions that need a login go through togo, which checks the token first. The store
        // entries do nothing until store_id has been set by storeInfoAndRecommondSuccess.
        switch (view.getId()) {
            case R.id.iv_return_c:
                finish();
                break;
            case R.id.iv_Collection_c:
                // Collecting is only offered for local goods, which matches the icon being hidden
                // for third-party goods in loadData.
                if (TextUtils.isEmpty(goods_commonid))
                    togo(3);
                break;
            case R.id.iv_share_c:
                // Sharing waits for product data. Third-party goods are first saved through
                // saveThirdGoods, and the returned cacheKey is added to the share link.
                if (goodsInformationBean == null)
                    return;
                if (TextUtils.isEmpty(goods_commonid)) {
                    toshare("");
                } else {
                    saveThirdGoods();
                }
                break;
            case R.id.rl_search_c:
                Bundle bundle = new Bundle();
                bundle.putInt("page", 106);
                startActivity(SearchsActivity.class, bundle);
                break;
            case R.id.ll_coupon_c:
                showCouponPop();
                break;
            case R.id.tv_addcart_c:
                togo(4);
                break;
            case R.id.tv_buy_c:
                TraceUtils.Submit_Trace2(106, 107, "create_order", 1, opt_id, 107);
                togo(5);
                break;
            case R.id.ll_Variations_c:
                if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                    startActivity(LogInActivityNew.class);
                    return;
                }
                toSelect();
                break;
            case R.id.iv_to_top_c:
                nestedScrollView.smoothScrollTo(0, 0);
                break;
            case R.id.tv_offline_c:
                togo(6);
                break;
            case R.id.tv_online_c:
                togo(7);
                break;
            case R.id.rl_love_c:
                togo(1);
                break;
            case R.id.ll_reviews_c:
                toevaluate();
                break;
            case R.id.ll_store_c:
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("curIndex", 1);
                TraceUtils.Submit_Trace(106, 103, "click", 1, opt_id, 101);
                startActivity(intent);
                break;
            case R.id.ll_store_tj_c:
                if (TextUtils.isEmpty(store_id)) return;
                Bundle bundle1 = new Bundle();
                bundle1.putString("store_id", store_id);
                bundle1.putInt("type", 2);
                TraceUtils.Submit_Trace2(106, 151, "click", 1, null, 0);
                startActivity(ShopHomeActivity.class, bundle1);
                break;
            case R.id.ll_chat_c:
                togo(2);
                break;
            case R.id.tv_got_it:
                rlShowBg.setVisibility(View.GONE);
                break;
            case R.id.iv_r_w:
                rlShowBg.setVisibility(View.GONE);
                break;
            case R.id.tv_visit_store_c:
            case R.id.iv_to_store_c:
                if (TextUtils.isEmpty(store_id)) return;
                Bundle bundle2 = new Bundle();
                bundle2.putString("store_id", store_id);
                TraceUtils.Submit_Trace2(106, 151, "click", 1, null, 0);
                startActivity(ShopHomeActivity.class, bundle2);
                break;
            default:
                break;
        }
    }


    private void saveThirdGoods() {
        // Needs at least one banner entry. It sends the ids, the name, the first banner entry's
        // imageUrl and the current price, and saveThirdGoodsSuccess then shares using the returned
        // cacheKey.
        if (bannerImgBeans == null || bannerImgBeans.size() == 0) return;
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("p", goods_id);
        arrayMap.put("c", goods_commonid);
        arrayMap.put("n", goodsInformationBean.getDatas().getGoods_info().getGoods_name());
        arrayMap.put("img", bannerImgBeans.get(0).imageUrl);
        arrayMap.put("price", goodsPrice);
        presenter.saveThirdGoods(arrayMap);
    }

    private void showCouponPop() {
        // The popup lists couponListBean. A claim made from it sets couponPos to -1, so a success
        // does not mark any row of the inline strip.
        if (rowsBeanList == null || rowsBeanList.size() <= 0)
            return;
        ProductGetCouponPopWin productGetCouponPopWin = new ProductGetCouponPopWin(ProductDetailsActivityNew2.this);
        productGetCouponPopWin.showPopMessage(couponListBean, new ProductGetCouponPopWin.OnThingClickInterface() {
            @Override
            public void commit(String couponId, String storeId) {
                if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                    startActivity(LogInActivityNew.class);
                    return;
                }
                couponPos = -1;
                getCoupon(couponId, storeId);
            }
        });

    }

    private void getCoupon(String couponId, String storeId) {
        // The loading indicator stays until getCouponItemSuccess or getCouponItemFail hides it.
        showLoading();
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("store_id", storeId);
        arrayMap.put("coupon_id", couponId);
        presenter.getCouponItem(arrayMap);
    }

    private void storeInfoAndRecommondLocal() {
        // Local-goods variant keyed by goods_id. Its response sets store_id, which the store and
        // chat actions require.
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("goods_id", goods_id);
        //非三方产品
        arrayMap.put("is_third", "2");
        presenter.storeInfoAndRecommond(arrayMap);
    }

    private void storeInfoAndRecommondThird() {
        // Third-party variant keyed by goods_commonid. It also sends categoryId, so it is called
        // only from setdatas after categoryId has been read from the product data.
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("goods_commonid", goods_commonid);
        //三方产品
        arrayMap.put("is_third", "1");
        arrayMap.put("categoryId", categoryId);
        presenter.storeInfoAndRecommond(arrayMap);
    }

    private void toevaluate() {
        // Opens the review list for the current goods_id with a slide-in animation, both from the
        // review block and from any review row.
        TraceUtils.Submit_Trace2(106, 150, "click", 1, goods_id, 0);
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goods_id);
        startActivity(GoodsEvaluateActivity.class, bundle);
        overridePendingTransition(R.anim.activity_anim_scenic_in, R.anim.anim_no);
    }

    //获取当前用户该商品的数量，显示在购买按钮上
    private void getgsnum() {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        // Third-party goods are looked up by goods_commonid with is_third "1", and local goods by
        // goods_id with is_third "2".
        if (TextUtils.isEmpty(goods_commonid)) {
            arrayMap.put("goods_id", goods_id);
            arrayMap.put("is_third", "2");
        } else {
            arrayMap.put("goods_id", goods_commonid);
            arrayMap.put("is_third", "1");
        }
        // With cast_total 3, both buy labels read the confirm_payment text followed by "(3)". A
        // zero count, a parse failure or a request error reset both labels to the buynow text.
        // When is_exist is true while types is 1, the rlShowBg overlay is shown.
        NetWorkRequest.getInstance().get().url(UrlConfig.get_current_user_store_goods_nums).addParams(arrayMap).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object data) {
                // tvGoodsName is null once the views are no longer bound, so a late response is
                // dropped here. The same check guards most callbacks below.
                if (tvGoodsName == null) return;
                try {
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(String.valueOf(data));
                    JSONObject datas = jsonObject.getJSONObject("datas");
                    int cast_total = Integer.parseInt(datas.getString("cast_total"));
                    boolean is_exist = datas.getBoolean("is_exist");
                    if (cast_total > 0) {
                        tvBuyC.setText(getString(R.string.confirm_payment) + "(" + cast_total + ")");
                        tvPnNum.setText(getString(R.string.confirm_payment) + "(" + cast_total + ")");
                    } else {
                        tvBuyC.setText(getString(R.string.buynow));
                        tvPnNum.setText(getString(R.string.buynow));
                    }
                    if (is_exist && types == 1)
                        rlShowBg.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    tvBuyC.setText(getString(R.string.buynow));
                    tvPnNum.setText(getString(R.string.buynow));
                }
            }

            @Override
            public void onErrors(Integer code, String msg) {
                if (tvGoodsName == null) return;
                tvBuyC.setText(getString(R.string.buynow));
                tvPnNum.setText(getString(R.string.buynow));
            }
        });
    }

    @Override
    public void getStoreNoticeSuccess(String res) {
        // The announcement block is shown only for notice_type "1". Missing datas, another type, a
        // parse error or a failed request hide it.
        if (tvGoodsName == null) return;
        try {
            NoticeBean noticeBean = JSON.parseObject(res, NoticeBean.class);
            if (noticeBean.getDatas() != null) {
                if (noticeBean.getDatas().getNotice_type().equals("1")) {
                    showmoretxt.setContent(noticeBean.getDatas().getNotice_content());
                    tv_Announcement.setText(noticeBean.getDatas().getNotice_title());
                    llAnnouncement.setVisibility(View.VISIBLE);
                } else {
                    llAnnouncement.setVisibility(View.GONE);
                }
            } else {
                llAnnouncement.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            llAnnouncement.setVisibility(View.GONE);
        }
    }

    @Override
    public void getStoreNoticeFail(Integer errorCode, String msg) {
        if (tvGoodsName == null) return;
        llAnnouncement.setVisibility(View.GONE);
    }

    @Override
    public void getGoodsInformationSuccess(String res) {
        setdatas(res);
    }

    private void setdatas(String res) {
        try {
            // An empty goods name is treated as off-shelf: a popup is shown, and closing it
            // finishes the activity. Parse errors are only logged, so the loading placeholder
            // stays visible.
            goodsInformationBean = JSON.parseObject(res, GoodsInformationBean.class);
            if (TextUtils.isEmpty(goodsInformationBean.getDatas().getGoods_info().getGoods_name())) {
                showCloseWinPop.showPopMessage(getString(R.string.tv_shelves), new ShowCloseWinPop.OnThingClickInterface() {
                    @Override
                    public void getClose() {
                        finish();
                    }
                });
            } else {
                // The first response is kept as goodsInformationBeanFist. isFist is cleared here
                // only when the banner snapshot already exists; otherwise the image path that
                // fills it clears isFist. This lets either response arrive first.
                if (isFist) {
                    goodsInformationBeanFist = goodsInformationBean;
                    if (bannerImgBeansFirst != null && bannerImgBeansFirst.size() > 0)
                        isFist = false;
                }
                // Third-party goods get categoryId from this response, and only then can their
                // store info and recommendations be requested.
                if (!TextUtils.isEmpty(goods_commonid)) {
                    categoryId = goodsInformationBean.getDatas().getCategoryId();
                    storeInfoAndRecommondThird();
                }
                setdata();
                if (isShow) {
                    togo(5);
                }
            }
        } catch (Exception e) {
            log("e:" + e.toString());
        }
    }

    private void setdata() {
        try {
            // Returns early once the views are unbound. Any exception in the steps below is
            // logged, and the remaining sections are then left unset.
            if (tvGoodsName == null) return;
            llNums.setVisibility(View.VISIBLE);
            viewpager.setVisibility(View.VISIBLE);
            view_nonetwork.setVisibility(View.GONE);
            GoodsInformationBean.DatasBean.GoodsInfoBean goods_info = goodsInformationBean.getDatas().getGoods_info();
            String offtxt = "";
            if (goodsInformationBean.getDatas().getOverseas_discount_info() != null && !TextUtils.isEmpty(goodsInformationBean.getDatas().getOverseas_discount_info().getGoods_off()))
                offtxt = goodsInformationBean.getDatas().getOverseas_discount_info().getGoods_off();
            redata(goods_info, offtxt);
            // The spec list is used only when rec_id is empty. Every selection slot is rebuilt
            // with an empty value, one per spec group, before the value states are recomputed.
            if (TextUtils.isEmpty(rec_id)) {
                rvGuige.setVisibility(View.VISIBLE);
                goods_spec_infos = goods_info.getGoods_spec_info();
                if (goods_spec_infos != null && goods_spec_infos.size() > 0) {
                    if (selectedAttributeList != null && selectedAttributeList.size() > 0)
                        selectedAttributeList.clear();
                    for (int s = 0; s < goods_spec_infos.size(); s++) {
                        selectedAttributeList.add(new SkuAttribute(goods_spec_infos.get(s).getSpec_id(), "", "", ""));
                    }
                    clearAllLayoutStatus();
                    optionLayoutEnableStatus();
                    optionLayoutSelectStatus();
                    // With more than two groups, the llVariationsC entry to the selector is shown.
                    // In both cases the inline list is filled.
                    if (goods_spec_infos.size() > 2) {
                        productSpecAdapter.setList(goods_spec_infos);
                        llVariationsC.setVisibility(View.VISIBLE);
                    } else {
                        productSpecAdapter.setList(goods_spec_infos);
                        llVariationsC.setVisibility(View.GONE);
                    }
                } else {
                    llVariationsC.setVisibility(View.GONE);
                }
            } else {
                rvGuige.setVisibility(View.GONE);
                llVariationsC.setVisibility(View.GONE);
            }

            // Recommendations are requested with the current curpage, which loaddata has reset to
            // 1 for a fresh product.
            getGoodsListAtBottom();

            // A count of 0 hides the review tab and block. Any positive count fills the review
            // list from the response and shows the count in brackets.
            evaluation_count = Integer.parseInt(goodsInformationBean.getDatas().getGoods_evaluate_count());
            if (evaluation_count > 0) {
                findViewById(R.id.rb_review).setVisibility(View.VISIBLE);
                llReviewsC.setVisibility(View.VISIBLE);
                goodsEvaluateListBeans = goodsInformationBean.getDatas().getGoods_evaluate_list();
                reviewPdAdapter.setList(goodsEvaluateListBeans);
                tvPRn.setText("(" + evaluation_count + ")");
            } else {
                llReviewsC.setVisibility(View.GONE);
                findViewById(R.id.rb_review).setVisibility(View.GONE);
            }
            // Third-party images come as one comma-separated string. With "a.jpg,b.jpg" and a
            // video, the banner becomes [video with cover, a.jpg, b.jpg] and imgs becomes [a.jpg,
            // b.jpg]. The cover is video_cover_path_full, or the first image when that is empty.
            if (!TextUtils.isEmpty(goods_commonid)) {
                String goods_image = goodsInformationBean.getDatas().getGoods_image();
                String[] split = goods_image.split(",");
                String image = goods_info.getVideo_cover_path_full();
                if (TextUtils.isEmpty(image)) {
                    imageUrl = split[0];
                } else {
                    imageUrl = image;
                }
                if (bannerImgBeans != null && bannerImgBeans.size() > 0) {
                    bannerImgBeans.clear();
                    imgs.clear();
                }
                if (!TextUtils.isEmpty(goods_info.getGoods_video())) {
                    goods_video = goods_info.getGoods_video();
                    bannerImgBeans.add(new BannerImgBean(goods_video, imageUrl, 2));
                }
                for (int i = 0; i < split.length; i++)
                    bannerImgBeans.add(new BannerImgBean(split[i], null, 1));
                for (int i = 0; i < split.length; i++)
                    imgs.add(split[i]);
                // First load for third-party goods: the banner snapshot is taken here, so setdatas
                // has already stored goodsInformationBeanFist.
                if (isFist) {
                    bannerImgBeansFirst.addAll(bannerImgBeans);
                    imgsFirst.addAll(imgs);
                    isFist = false;
                }
                setimg();
            }
            // The coupon strip lists store coupons first, then platform coupons. When coupon_list
            // is missing, the strip is hidden.
            if (rowsBeanList != null && rowsBeanList.size() > 0) {
                rowsBeanList.clear();
            }
            if (goodsInformationBean.getDatas().getCoupon_list() != null) {
                if (goodsInformationBean.getDatas().getCoupon_list().getStore_coupon() != null) {
                    if (goodsInformationBean.getDatas().getCoupon_list().getStore_coupon().size() > 0)
                        rowsBeanList.addAll(goodsInformationBean.getDatas().getCoupon_list().getStore_coupon());
                    if (goodsInformationBean.getDatas().getCoupon_list().getPlatform_coupon() != null && goodsInformationBean.getDatas().getCoupon_list().getPlatform_coupon().size() > 0)
                        rowsBeanList.addAll(goodsInformationBean.getDatas().getCoupon_list().getPlatform_coupon());
                } else if (goodsInformationBean.getDatas().getCoupon_list().getPlatform_coupon() != null && goodsInformationBean.getDatas().getCoupon_list().getPlatform_coupon().size() > 0)
                    rowsBeanList.addAll(goodsInformationBean.getDatas().getCoupon_list().getPlatform_coupon());
                couponListBean = goodsInformationBean.getDatas().getCoupon_list();
                getCoupon();
            } else {
                llCouponC.setVisibility(View.GONE);
            }
            //底部评分
            String labelTxt = "0";
            // Without an average star, the score defaults to 5 and the count label to "0". A "0"
            // count hides both bracketed counts, while the score text and rating bars still show
            // the score.
            float score = 5;
            if (!TextUtils.isEmpty(goodsInformationBean.getDatas().getGoods_evaluate_avg_star())) {
                labelTxt = goodsInformationBean.getDatas().getGoods_evaluate_count();
                score = Float.parseFloat(goodsInformationBean.getDatas().getGoods_evaluate_avg_star());
            }
            if (labelTxt.equals("0")) {
                tvPPn.setVisibility(View.GONE);
                tvPRn.setVisibility(View.GONE);
            } else {
                tvPPn.setVisibility(View.VISIBLE);
                tvPRn.setVisibility(View.VISIBLE);
                tvPPn.setText("(" + labelTxt + ")");
                tvPRn.setText("(" + labelTxt + ")");
            }
            tvPPf.setText(score + "");
            tvPRf.setText(score + "");
            mrbReviews.setRating(score);
            mrbProduct.setRating(score);
        } catch (Exception e) {
            log(e.toString());
        }
    }

    private void setcolor(TextView textview, String color) {
        try {
            // The server colour lacks the leading '#', so "FF0000" becomes "#FF0000". Anything
            // that Color.parseColor rejects falls back to paleGrey.
            textview.setTextColor(Color.parseColor("#" + color));
        } catch (Exception e) {
            log(e.toString());
            textview.setTextColor(getResources().getColor(R.color.paleGrey));
        }
    }

    @Override
    public void getGoodsInformationFail(Integer errorCode, String msg) {
        showerr(errorCode, msg);
    }

    @Override
    public void getGoodsThreeInformationSuccess(String res) {
        if (tvGoodsName == null) return;
        setdatas(res);
    }

    @Override
    public void getGoodsThreeInformationFail(Integer errorCode, String msg) {
        showerr(errorCode, msg);
    }

    @Override
    public void getThirdGoodDetailPicSuccess(String res) {
        // res is the description HTML. It is loaded without a base URL, and an empty result leaves
        // the WebView as it was.
        if (webviewContent == null) return;
        if (!TextUtils.isEmpty(res)) {
            weburl = res;
            webviewContent.loadDataWithBaseURL(null, res, "text/html", "UTF-8", null);
        }
    }

    @Override
    public void getThirdGoodDetailPicFail(Integer errorCode, String msg) {

    }

    private void setcategoods() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Pages of six items, as 2 rows of 3 columns. Seven items give ceil(7 / 6) = 2 pages, and
        // each page's GoodEntranceAdapter gets its page index and the page size 6.
        int pageCount = (int) Math.ceil(guessLikeBeans.size() * 1.0 / (2 * 3));
        List<View> pagerViews = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.item_home_entrance_vp, vpHomeEntrance, false);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.setAdapter(new GoodEntranceAdapter(this, guessLikeBeans, i, 6));
            pagerViews.add(recyclerView);
        }
        CagegoryViewPagerAdapter categoryViewPagerAdapter = new CagegoryViewPagerAdapter(pagerViews);
        vpHomeEntrance.setAdapter(categoryViewPagerAdapter);
        vpHomeEntrance.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Layout is requested again on each page change so the pager is re-measured for
                // the newly shown page.
                vpHomeEntrance.requestLayout();
            }
        });
        // The page indicator is shown only when there is more than one page.
        if (pageCount > 1) {
            idvHomeEntrance.setVisibility(View.VISIBLE);
            if (vpHomeEntrance.getAdapter() != null) {
                idvHomeEntrance.attachToViewPager(vpHomeEntrance);
            }
        } else {
            idvHomeEntrance.setVisibility(View.GONE);
        }
    }

    @Override
    public void getCateGoodsListSuccess(String res) {

    }

    @Override
    public void getCateGoodsListFail(Integer errorCode, String msg) {
        if (tvGoodsName == null) return;
        llStoreTjC.setVisibility(View.GONE);
    }

    @Override
    public void getGoods_detail_imageSuccess(String res) {
        // Local goods only. The response's image list replaces imgs, and the banner gets the video
        // entry first when there is one, with the cover chosen as in setdata.
        if (tvCartNum == null) return;
        llNums.setVisibility(View.VISIBLE);
        viewpager.setVisibility(View.VISIBLE);
        view_nonetwork.setVisibility(View.GONE);
        ProductLocalImagesBean productLocalImagesBean = JSON.parseObject(res, ProductLocalImagesBean.class);
        String image = productLocalImagesBean.getDatas().getVideo_cover_path_full();
        if (TextUtils.isEmpty(image)) {
            imageUrl = productLocalImagesBean.getDatas().getImages().get(0);
        } else {
            imageUrl = image;
        }
        if (bannerImgBeans != null && bannerImgBeans.size() > 0) {
            bannerImgBeans.clear();
            imgs.clear();
        }
        if (!TextUtils.isEmpty(productLocalImagesBean.getDatas().getGoods_video())) {
            goods_video = productLocalImagesBean.getDatas().getGoods_video();
            bannerImgBeans.add(new BannerImgBean(goods_video, imageUrl, 2));
        }
        imgs = productLocalImagesBean.getDatas().getImages();
        for (int i = 0; i < productLocalImagesBean.getDatas().getImages().size(); i++)
            bannerImgBeans.add(new BannerImgBean(productLocalImagesBean.getDatas().getImages().get(i), null, 1));
        // Takes the banner snapshot on first load. isFist is cleared, and the product snapshot
        // taken, only when the product data has already arrived; otherwise setdatas finishes the
        // snapshot later.
        if (isFist) {
            bannerImgBeansFirst.addAll(bannerImgBeans);
            imgsFirst.addAll(imgs);
            if (goodsInformationBean != null) {
                isFist = false;
                goodsInformationBeanFist = goodsInformationBean;
            }
        }
        setimg();
    }

    @Override
    public void getGoods_detail_imageFail(Integer errorCode, String msg) {

    }

    @Override
    public void getGoodsListAtBottomSuccess(String res) {
        // Page 1 replaces the list and later pages append to it. An empty page sets hasmore to
        // false and, on page 1, hides the header and empties the list. isScroll is set again so
        // the scroll trigger can request the next page.
        if (nestedScrollView == null) return;
        tvRecommend.setVisibility(View.VISIBLE);
        recyclerViewGuesslike.setVisibility(View.VISIBLE);
        GuessLikeBeanAll guessLikeBean = new Gson().fromJson(res, GuessLikeBeanAll.class);
        if (guessLikeBean == null) return;
        if (guessLikeBean.getData().getGoods_list() != null && guessLikeBean.getData().getGoods_list().size() > 0) {
            this.hasmore = true;
            if (curpage == 1) {
                goodsListBeans = guessLikeBean.getData().getGoods_list();
                if (goodsListBeans.size() == 0) {
                    tvRecommend.setVisibility(View.GONE);
                    recyclerViewGuesslike.setVisibility(View.GONE);
                    guessLikeGoodsAdapter.setEmptyView(R.layout.empty_view);
                }
            } else {
                goodsListBeans.addAll(guessLikeBean.getData().getGoods_list());
            }
        } else {
            this.hasmore = false;
            if (curpage == 1) {
                tvRecommend.setVisibility(View.GONE);
                if (goodsListBeans != null && goodsListBeans.size() > 0)
                    goodsListBeans.clear();
            }
        }
        guessLikeGoodsAdapter.setList(goodsListBeans);
        isScroll = true;
        onfinish(true);
    }

    @Override
    public void getGoodsListAtBottomFail(Integer errorCode, String msg) {
        if (tvRecommend == null) return;
        if (curpage == 1) {
            tvRecommend.setVisibility(View.GONE);
            recyclerViewGuesslike.setVisibility(View.GONE);
        }
        toast(errorCode, msg);
        onfinish(false);
    }

    private void onfinish(boolean b) {
        // While more pages may exist, the load-more state ends with success or failure. Otherwise
        // the layout is switched to its no-more-data state.
        if (smartRefreshLayout == null) return;
        if (hasmore)
            smartRefreshLayout.finishLoadMore(b);
        else
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onCollectShopSuccess(String res) {
        if (tvGoodsName == null) return;
        // The filled icon is chosen by issc, so it matches the current header style.
        isCollect = true;
        if (issc == 0) {
            ivCollectionC.setImageResource(R.mipmap.icon_p_sc_r);
        } else {
            ivCollectionC.setImageResource(R.mipmap.icon_p_sc_rw);
        }
        toast(getString(R.string.tx_sccg));
    }

    @Override
    public void onCollectShopFail(Integer errorCode, String msg) {
        showerr(errorCode, msg);
    }

    @Override
    public void onCancelCollectShopSuccess(String res) {
        if (tvGoodsName == null) return;
        isCollect = false;
        toast(getString(R.string.tx_qxsccg));
        if (issc == 0) {
            ivCollectionC.setImageResource(R.mipmap.icon_p_sc_b);
        } else {
            ivCollectionC.setImageResource(R.mipmap.icon_sc_n);
        }
    }

    @Override
    public void onCancelCollectShopFail(Integer errorCode, String msg) {
        showerr(errorCode, msg);
    }

    @Override
    public void addGoodsToCardSuccess(String res) {
        if (tvGoodsName == null) return;
        // goods_spec is cleared, so the next third-party add either uses a new selector result or
        // rebuilds the text from the inline selection.
        goods_spec = "";
        if (types == 2) {
            StringBuffer goods_ids = new StringBuffer();
            StringBuffer cart_ids = new StringBuffer();
            AddCoodsCardBean addCoodsCardBean = JSON.parseObject(res, AddCoodsCardBean.class);
            String select_carts = "";
            String cart_id = "";
            if (addCoodsCardBean.getDatas().getStoreCartList() != null && addCoodsCardBean.getDatas().getStoreCartList().size() > 0) {
                // Non-temporary entries form cart_id as "cartId|num" and every entry goes into
                // select_carts. Entries (11, 2, temp "0") and (12, 1, temp "1") give cart_id
                // "11|2" and select_carts "11,12".
                for (int i = 0; i < addCoodsCardBean.getDatas().getStoreCartList().size(); i++) {
                    if (addCoodsCardBean.getDatas().getStoreCartList().get(i).getIs_temp().equals("0"))
                        goods_ids.append(addCoodsCardBean.getDatas().getStoreCartList().get(i).getCart_id() + "|" + addCoodsCardBean.getDatas().getStoreCartList().get(i).getGoods_num() + ",");
                    cart_ids.append(addCoodsCardBean.getDatas().getStoreCartList().get(i).getCart_id() + ",");
                }
                // Drops the trailing comma. An empty buffer makes substring throw, and that is
                // caught and logged, which leaves the string empty.
                try {
                    cart_id = goods_ids.toString().substring(0, goods_ids.toString().length() - 1);
                } catch (Exception e) {
                    log("e:" + e.toString());
                }
                try {
                    select_carts = cart_ids.toString().substring(0, cart_ids.toString().length() - 1);
                } catch (Exception e) {
                    log("e;;" + e.toString());
                }
            }
            Bundle bundle = new Bundle();
            if (goods_ids.toString().length() == 0)
                bundle.putString("cart_id", "");
            else
                bundle.putString("cart_id", cart_id);
            bundle.putString("ifcart", "1");
            bundle.putString("select_carts", select_carts);
            bundle.putString("temp_cart", addCoodsCardBean.getDatas().getTemp_cart());
            toOrder(bundle);
        } else {
            // Plain add to cart: toast, refresh the badge and buy label, then jump to the
            // recommended or store section with the white header. isClick is set so the scroll
            // this causes does not pick another tab.
            com.selrevan.shop.utils.CommonUtil.showToastCustTF(this, getString(R.string.tx_addtocartsuc), true);
            onGetShopCartNumber();
            TraceUtils.Submit_Trace(106, 112, "click", 0, opt_id, 101);
            isClick = true;
            radiogrouppos = 4;
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            TitleAlphaChange(1, 1.0f);
            HeaderTranslate(head_height);
            if (guessLikeBeans != null && guessLikeBeans.size() > 0) {
                // 350 px above the section top leaves room for the header and tab bar.
                nestedScrollView.scrollTo(0, llStoreTjC.getTop() - 350);
                radiogroup.check(R.id.rb_Recomended);
            } else {
                nestedScrollView.scrollTo(0, ll_stores.getTop() - 350);
                radiogroup.check(R.id.rb_store);
            }
            horizontalScrollView.scrollTo(rbRecomended.getRight(), 0);
            getgsnum();
        }
    }

    @Override
    public void addGoodsToCardFail(Integer errorCode, String msg) {
        if (tvGoodsName == null) return;
        com.selrevan.shop.utils.CommonUtil.showToastCustTF(this, msg, false);
    }

    @Override
    public void onGetShopCartNumberSuccess(String res) {
        if (tvCartNum == null) return;
        try {
            JSONObject jsonObject = JSON.parseObject(res);
            JSONObject datas = jsonObject.getJSONObject("datas");
            String number = datas.getString("cart_goods_num");
            // Badge rules: 0 hides it, anything over 99 shows "99+" (150 gives "99+"), and other
            // values show as is (5 gives "5").
            int num = Integer.parseInt(number);
            if (num == 0) {
                tvCartNum.setVisibility(View.GONE);
            } else if (num > 99) {
                tvCartNum.setVisibility(View.VISIBLE);
                tvCartNum.setText("99+");
            } else {
                tvCartNum.setVisibility(View.VISIBLE);
                tvCartNum.setText(String.valueOf(num));
            }
        } catch (Exception e) {
            log(e.toString());
        }
    }

    @Override
    public void onGetShopCartNumberFail(Integer errorCode, String msg) {
        if (tvCartNum == null) return;
        tvCartNum.setVisibility(View.GONE);
    }

    @Override
    public void saveThirdGoodsSuccess(String res) {
        if (tvGoodsName == null) return;
        try {
            // datas is itself a JSON string and is parsed a second time. A missing cacheKey, a
            // parse error or a failed request all show the same retry toast.
            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(String.valueOf(res));
            String datas = jsonObject.getString("datas");
            com.alibaba.fastjson.JSONObject jsonObject2 = JSONObject.parseObject(datas);
            String cacheKey = jsonObject2.getString("cacheKey");

            if (!TextUtils.isEmpty(cacheKey))
                toshare(cacheKey);
            else
                toast(getString(R.string.tx_qshzss));
        } catch (Exception e) {
            log("saveThirdGoods===" + e.toString());
            toast(getString(R.string.tx_qshzss));
        }
    }

    @Override
    public void saveThirdGoodsFail(Integer errorCode, String msg) {
        if (tvGoodsName == null) return;
        toast(getString(R.string.tx_qshzss));
    }

    private void toshare(String cacheKey) {
        // Builds the share text as the goods name, a blank line and a share link carrying
        // goods_id, goods_commonid, os and the user id. Third-party links use opt_id as os and add
        // ck from saveThirdGoods. The text is copied to the clipboard with isMeCopy set, then
        // offered through the system chooser.
        if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            startActivity(new Intent(ProductDetailsActivityNew2.this, LogInActivityNew.class));
            return;
        }
        String url;
        String user_id = AccountManager.getInstance().getId();
        if (TextUtils.isEmpty(goods_commonid)) {
            goods_commonid = "";
            String os = "";
            url = goodsInformationBean.getDatas().getGoods_info().getGoods_name() + "\n\n" + UrlConfig.CURRENT_URL + "store/index?act=share&op=index&p=" + goods_id + "&c=" + goods_commonid + "&os=" + os + "&u=" + user_id;
        } else {
            url = goodsInformationBean.getDatas().getGoods_info().getGoods_name() + "\n\n" + UrlConfig.CURRENT_URL + "store/index?act=share&op=index&p=" + goods_id + "&c=" + goods_commonid + "&os=" + opt_id + "&u=" + user_id + "&ck=" + cacheKey;
        }
        BaseConstant.isMeCopy = true;
        CopyUtil.copyText(this, url);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        startActivity(Intent.createChooser(intent, getString(R.string.tx_fxd)));
    }

    @Override
    public void getCouponItemSuccess(String res) {
        if (tvGoodsName == null) return;
        hideLoading();
        // Only an index still inside rowsBeanList is marked received. couponPos is reset either
        // way, so the next claim starts clean.
        if (couponPos >= 0 && couponPos < rowsBeanList.size()) {
            rowsBeanList.get(couponPos).setIs_received(1);
            couponAdapter.notifyDataSetChanged();
        }
        couponPos = -1;
        com.selrevan.shop.utils.CommonUtil.showToastCust(this, getString(R.string.tx_lqcggkxdsyb));
    }


    @Override
    public void getCouponItemFail(Integer errorCode, String msg) {
        if (tvGoodsName == null) return;
        hideLoading();
        couponPos = -1;
        toast(errorCode, msg);
    }

    @Override
    public void getIMUserSigSuccess(String res) {
        if (tvCartNum == null) return;
        hideLoading();
        // The parsed signature bean is kept, so later chat taps skip the lookup and go straight to
        // tochat.
        imUserSigBean = JSON.parseObject(res, IMUserSigBean.class);
        logInToIm();
    }

    private void logInToIm() {
        // Logs in with the identifier and signature held by AccountManager. On success the chat
        // opens, and on failure only a retry toast is shown.
        TUIKit.login(AccountManager.getInstance().getIdentifier(), AccountManager.getInstance().getUserSig(), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                tochat();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                log(module + "===" + errMsg + "===" + errCode);
                toast(getString(R.string.tx_qshcs));
            }
        });
    }

    @Override
    public void getIMUserSigFail(Integer errorCode, String msg) {
        if (tvCartNum == null) return;
        hideLoading();
        toast(errorCode, msg);
    }

    @Override
    public void getShopChatDataSuccess(String res) {
        if (tvCartNum == null) return;
        boolean isnull = false;
        // Only the first call-centre entry is used, and only when its type is "im". Its num is
        // sent to getIMUserSig and the loading indicator stays until that returns. In every other
        // case the indicator is hidden, and a no-service popup is shown when the bean parsed.
        shopHomeChatBean = JSON.parseObject(res, ShopHomeChatBean.class);
        if (shopHomeChatBean != null) {
            List<ShopHomeChatBean.DatasBean.StoreCallcenterBean> store_callcenter = shopHomeChatBean.getDatas().getStore_callcenter();
            if (store_callcenter != null && store_callcenter.size() > 0
                    && store_callcenter.get(0).getCallcenter_list() != null
                    && store_callcenter.get(0).getCallcenter_list().size() > 0
                    && store_callcenter.get(0).getCallcenter_list().get(0).getType() != null
                    && store_callcenter.get(0).getCallcenter_list().get(0).getType().equals("im")) {
                isnull = true;
                presenter.getIMUserSig(store_callcenter.get(0).getCallcenter_list().get(0).getNum());
            }
            if (!isnull) {
                hideLoading();
                showPopWin.showPopMessage(getString(R.string.shop_no_sercer_tip), getString(R.string.tx_ok));
            }
        } else {
            hideLoading();
        }
    }

    @Override
    public void getShopChatDataFail(Integer errorCode, String msg) {
        if (tvCartNum == null) return;
        hideLoading();
        toast(errorCode, msg);
    }

    @Override
    public void storeInfoAndRecommondSuccess(String res) {
        if (tvCartNum == null) return;
        StoreInfoAndRecommondBean storeInfoAndRecommondBean = JSON.parseObject(res, StoreInfoAndRecommondBean.class);
        StoreInfoAndRecommondBean.DatasBean.StoreInfoBean store_info = storeInfoAndRecommondBean.getDatas().getStore_info();
        // store_id becomes available here and immediately drives the notice request. The store
        // actions and chat use it too.
        store_id = store_info.getStore_id();
        presenter.getStoreNotice(store_id);
        tvStoreName.setText(store_info.getStore_name());
        ImageLoad.loadRound(this, store_info.getAvatar(), ivStoreImg);
        ImageLoad.load3(this, store_info.getBackground_img(), ivBgStore);
        tvPfOne.setText(store_info.getStore_credit_info().getStore_desccredit().getText());
        tvStorePf.setText(store_info.getStore_credit_info().getStore_desccredit().getCredit() + " ");
        tvStoreCc.setText(store_info.getStore_credit_info().getStore_desccredit().getPercent_text2());
        tvPfTwo.setText(store_info.getStore_credit_info().getStore_servicecredit().getText());
        tvStorePf2.setText(store_info.getStore_credit_info().getStore_servicecredit().getCredit() + " ");
        tvStoreCc2.setText(store_info.getStore_credit_info().getStore_servicecredit().getPercent_text2());
        tvPfThree.setText(store_info.getStore_credit_info().getStore_deliverycredit().getText());
        tvStorePf3.setText(store_info.getStore_credit_info().getStore_deliverycredit().getCredit() + " ");
        tvStoreCc3.setText(store_info.getStore_credit_info().getStore_deliverycredit().getPercent_text2());
        tvPSf.setText(store_info.getStore_credit_percent_stars());
        tvPSn.setText("(" + store_info.getStore_credit_percent() + ")");
        mrbStore.setRating(Float.parseFloat(store_info.getStore_credit_percent_stars()));
        mrbStore.setIsIndicator(true);
        String shipping_time = store_info.getShipping_time();
        // An empty shipping_time shows the local block with a "1-5" day estimate. Otherwise the
        // overseas line shows the estimate from shipping_time.
        if (TextUtils.isEmpty(shipping_time)) {
            llLocal.setVisibility(View.VISIBLE);
            rlOverseaShipping.setVisibility(View.GONE);
            tvOverseaTime.setVisibility(View.GONE);
            tvOverseaShipping.setText(String.format(getString(R.string.tx_estimated_delivery_days), "1-5"));
        } else {
            rlOverseaShipping.setVisibility(View.VISIBLE);
            tvOverseaTime.setVisibility(View.VISIBLE);
            tvOverseaTime.setText(String.format(getString(R.string.tx_estimated_delivery_within_days), shipping_time));
            llLocal.setVisibility(View.GONE);
        }
        String color = store_info.getStore_credit_info().getStore_desccredit().getPercent_color();
        setcolor(tvStoreCc, color);

        String color2 = store_info.getStore_credit_info().getStore_servicecredit().getPercent_color();
        setcolor(tvStoreCc2, color2);

        String color3 = store_info.getStore_credit_info().getStore_deliverycredit().getPercent_color();
        setcolor(tvStoreCc3, color3);
        // The recommended list also feeds the scroll tab logic and the jump after adding to cart.
        // An empty list hides the block and its tab.
        guessLikeBeans = storeInfoAndRecommondBean.getDatas().getGoods_commend_list();
        if (guessLikeBeans != null && guessLikeBeans.size() > 0) {
            llStoreTjC.setVisibility(View.VISIBLE);
            rbRecomended.setVisibility(View.VISIBLE);
            setcategoods();
        } else {
            llStoreTjC.setVisibility(View.GONE);
            rbRecomended.setVisibility(View.GONE);
        }
    }

    @Override
    public void storeInfoAndRecommondFail(Integer errorCode, String msg) {
        if (tvGoodsName == null) return;
        llStoreTjC.setVisibility(View.GONE);
        rbRecomended.setVisibility(View.GONE);
    }

    @Override
    public void setPresenter(ProductDetailContract2.Presenter presenter) {
        this.presenter = presenter;
    }

    private void getCoupon() {
        // Shows the coupon strip only when setdata collected at least one coupon.
        if (tvGoodsName == null) return;
        if (rowsBeanList != null && rowsBeanList.size() > 0) {
            llCouponC.setVisibility(View.VISIBLE);
            couponAdapter.setList(rowsBeanList);
        } else {
            llCouponC.setVisibility(View.GONE);
        }
    }

    private void showerr(Integer errorCode, String msg) {
        if (tvGoodsName == null) return;
        toast(errorCode, msg);
    }

    private void togo(int type) {
        // Every action here needs a login. Without a token, a login trace is sent and the login
        // screen opens.
        if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            TraceUtils.Submit_Trace(106, 101, "login", 1, opt_id, 101);
            startActivity(LogInActivityNew.class);
            return;
        }
        if (type == 1) {
            types = 0;
            TraceUtils.Submit_Trace(106, 112, "click", 1, opt_id, 0);
            startActivity(ShoppingCartActivityNew.class);
        } else if (type == 2) {
            // Chat needs product data. The first time, it fetches the store's chat data, which
            // leads to the signature and login. Once imUserSigBean is cached, the chat opens
            // directly.
            if (goodsInformationBean != null)
                if (imUserSigBean == null) {
                    if (!TextUtils.isEmpty(store_id)) {
                        showLoading();
                        presenter.getShopChatData(store_id);
                    }
                } else {
                    tochat();
                }
            else
                toast(getString(R.string.tx_qshcs));
        } else if (type == 3) {
            if (!isCollect) {
                onCollectShop();
            } else {
                onCancelCollectShop();
            }
        } else if (type == 4) {
            types = 1;
            showPop();
        } else if (type == 5) {
            // order_type is "0" only when neither xianshi_type nor the xianshi value from the
            // product is set, and "1" otherwise.
            if (TextUtils.isEmpty(xianshi_type) && TextUtils.isEmpty(xianshi))
                order_type = "0";
            else
                order_type = "1";
            types = 2;
            showPop();
        } else if (type == 6) {
            order_type = "5";
            types = 3;
            showPop();
        } else if (type == 7) {
            // The online prize action skips the cart and orders directly with cart_id goods_id
            // plus "|1", for example "123|1", meaning one unit.
            order_type = "4";
            types = 2;
            Bundle bundle = new Bundle();
            bundle.putString("cart_id", goods_id + "|1");
            bundle.putString("ifcart", "0");
            bundle.putString("select_carts", "");
            bundle.putString("temp_cart", "");
            toOrder(bundle);
        }
    }

    private void showPop() {
        // Chooses the path by the number of spec groups. No groups means quantity 1 and acting at
        // once. One or two groups act at once through toSet(1) when all are chosen inline, and
        // otherwise open the selector. More than two groups always open the selector.
        if (goodsInformationBean == null) {
            toast(getString(R.string.tx_qshcs));
            return;
        }
        if (goods_spec_infos == null || goods_spec_infos.size() == 0) {
            quantity = "1";
            toNext();
        } else if (goods_spec_infos.size() == 1) {
            if (!TextUtils.isEmpty(selectedAttributeList.get(0).getValue()))
                toSet(1);
            else
                toSelect();
        } else if (goods_spec_infos.size() == 2) {
            if (!TextUtils.isEmpty(selectedAttributeList.get(0).getValue()) && !TextUtils.isEmpty(selectedAttributeList.get(1).getValue()))
                toSet(1);
            else
                toSelect();
        } else if (goods_spec_infos.size() > 2) {
            toSelect();
        }
    }

    private void toSelect() {
        // Hands the full product data as JSON, the current selection, types and the offer text to
        // GoodsSelectActivity. Its result under request code 9910 is handled in onActivityResult.
        Bundle bundle = new Bundle();
        bundle.putString("goods_commonid", goods_commonid);
        bundle.putString("rec_id", rec_id);
        bundle.putString("goodinfo", new Gson().toJson(goodsInformationBean.getDatas()));
        bundle.putParcelableArrayList("attribute", (ArrayList<? extends Parcelable>) selectedAttributeList);
        bundle.putInt("types", types);
        bundle.putInt("buyType", 1);
        bundle.putString("tvOff", offcontent);
        bundle.putString("xianshi_type", xianshi_type);
        bundle.putString("order_type", order_type);
        bundle.putString("opt_id", opt_id);
        startActivityForResult(GoodsSelectActivity.class, 9910, bundle);
        overridePendingTransition(R.anim.activity_anim_scenic_in, R.anim.anim_no);
    }

    private void toSet(int isToCart) {
        // Resolves the inline selection to a SKU; an incomplete selection does nothing. goods_id
        // switches to the SKU before toNext, so the cart or order uses it. The SKU's name and
        // price are then shown, and local goods reload images for the new goods_id.
        quantity = "1";
        GoodsInformationBean.DatasBean.SpecGoodsList selectGoods = getSelectedSku();
        if (selectGoods != null) {
            goods_id = selectGoods.getGoods_id();
            if (isToCart != 0) {
                toNext();
            }
            for (int i = 0; i < goodsInformationBean.getDatas().getSpec_goods_list().size(); i++) {
                GoodsInformationBean.DatasBean.SpecGoodsList specGoodsList = goodsInformationBean.getDatas().getSpec_goods_list().get(i);
                if (goods_id.equals(specGoodsList.getGoods_id())) {
                    setSpecGoods(specGoodsList);
                    if (!TextUtils.isEmpty(goods_commonid)) {
                        return;
                    }
                    presenter.getGoods_detail_image(goods_id);
                    return;
                }
            }
        }
    }

    private void redata(GoodsInformationBean.DatasBean.GoodsInfoBean goods_info, String offtxt) {
        // Collection state comes from the product data, and the icon set follows issc.
        isCollect = goodsInformationBean.getDatas().getIsFavorites() == 1;
        if (isCollect) {
            if (issc == 0) {
                ivCollectionC.setImageResource(R.mipmap.icon_p_sc_r);
            } else {
                ivCollectionC.setImageResource(R.mipmap.icon_p_sc_rw);
            }
        } else {
            if (issc == 0) {
                ivCollectionC.setImageResource(R.mipmap.icon_p_sc_b);
            } else {
                ivCollectionC.setImageResource(R.mipmap.icon_sc_n);
            }
        }
        // goodsName feeds the recommendation request. Third-party goods use the zh_cn name there,
        // while the title always shows goods_name.
        goodsName = TextUtils.isEmpty(goods_commonid) ? goods_info.getGoods_name() : goods_info.getGoods_name_zh_cn();
        tvGoodsName.setText(goods_info.getGoods_name());
        // A sales count of "0" shows the views count only when overseas_click was passed in. Any
        // other count is shown as sold.
        if (goods_info.getGoods_salenum().equals("0")) {
            if (!TextUtils.isEmpty(overseas_click)) {
                ll_sold.setVisibility(View.VISIBLE);
                tvSalesTxt.setText(getString(R.string.tx_views3));
                tvSales.setText(overseas_click);
            }
        } else {
            ll_sold.setVisibility(View.VISIBLE);
            tvSalesTxt.setText(getString(R.string.tv_sold_2));
            tvSales.setText(goods_info.getGoods_salenum());
        }
        if (goods_info.getXianshi_info() != null) {
            if (!TextUtils.isEmpty(xianshi_type) || !TextUtils.isEmpty(goods_info.getXianshi_info().getXianshi_type())) {
                if (!TextUtils.isEmpty(goods_info.getXianshi_info().getXianshi_type()))
                    xianshi = goods_info.getXianshi_info().getXianshi_type();
                // When xianshi applies, the xianshi price is shown struck through, and the offer
                // label depends on type "2".
                String s = "$" + goods_info.getXianshi_info().getGoods_price();
                SpannableString spannableString = new SpannableString(s);
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                spannableString.setSpan(strikethroughSpan, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvOriginalPrice.setText(spannableString);
                tvOriginalPrice.setVisibility(View.VISIBLE);
                tvOff.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(xianshi_type) && xianshi_type.equals("2") || goods_info.getXianshi_info().getXianshi_type().equals("2")) {
                    if (goods_info.getXianshi_info().getLimited_quantity().equals("0")) {
                        tvOff.setText(R.string.tx_limited_offer);
                    } else {
                        tvOff.setText(getString(R.string.tx_purchase_limit) + "  " + goods_info.getXianshi_info().getLimited_quantity());
                    }
                    // offcontent holds the label text that is passed on to the selector as tvOff,
                    // here with the remaining stock appended.
                    offcontent = tvOff.getText().toString() + " - " + String.format(getString(R.string.tx_only_left), goods_info.getGoods_storage());
                    tvOff.setText(offcontent);
                } else {
                    tvOff.setText(goods_info.getXianshi_info().getXianshi_discount());
                    tvOff.setBackgroundResource(R.drawable.bg_3_26e74c3c);
                    tvOff.setTextColor(Color.parseColor("#D53044"));
                    // The first character of the discount string is dropped before it is formatted
                    // into offcontent.
                    offcontent = String.format(getString(R.string.tx_pdiscount), goods_info.getXianshi_info().getXianshi_discount().substring(1));

                }
            }
        } else {
            tvOriginalPrice.setVisibility(View.GONE);
            tvOff.setVisibility(View.GONE);
        }
        goodsPrice = goods_info.getGoods_price();
        tvGoodsPrice.setText("$" + com.selrevan.shop.utils.CommonUtil.getNum(goodsPrice));
        // With opt_id and a discount, the value is floored: "15.7" gives the label " -15%". The
        // struck-through price becomes the before-discount price.
        if (!TextUtils.isEmpty(opt_id) && !TextUtils.isEmpty(offtxt)) {
            tvOriginalPrice.setVisibility(View.VISIBLE);
            tvOff.setVisibility(View.VISIBLE);
            Double discount = Double.valueOf(offtxt);
            String offs = " -" + (int) Math.floor(discount) + "%";
            tvOff.setText(offs);
            offcontent = String.format(getString(R.string.tx_pdiscount), (int) Math.floor(discount) + "%");
            String s = "$" + goods_info.getGoods_price_before_discount();
            SpannableString spannableString = new SpannableString(s);
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            spannableString.setSpan(strikethroughSpan, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvOriginalPrice.setText(spannableString);
        }
    }

    private void tochat() {
        // Does nothing until the signature bean is present. The chat target id is the bean's
        // identifier and its title is the nick, and the product info is passed along to
        // ChatActivity.
        if (imUserSigBean != null) {
            String icon_url = imUserSigBean.getDatas().getIdentifier() + "";
            String userID = imUserSigBean.getDatas().getIdentifierNick();
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setChatName(userID);
            chatInfo.setId(icon_url);
            chatInfo.setType(V2TIMConversation.V2TIM_C2C);//单聊
            Bundle bundle = new Bundle();
            bundle.putSerializable("chatInfo", chatInfo);
            bundle.putSerializable("goods_info", goodsInformationBean.getDatas().getGoods_info());
            startActivity(ChatActivity.class, bundle);
        }
    }

    private void initpage() {
        // The adapter shares the bannerImgBeans list, so setimg only needs to re-push it.
        imageVideoPagerAdapter = new ImageVideoPagerAdapter(this, bannerImgBeans);
        viewpager.setAdapter(imageVideoPagerAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tvPosition.setText(String.valueOf(position + 1));
                imposition = position;
                // Landing on an image page pauses a playing video, and returning to the video page
                // resumes it.
                if (isPlay) {
                    if (bannerImgBeans.get(position).viewType == 1) {
                        smallVideoHelper.getGsyVideoPlayer().onVideoPause();
                    } else if (bannerImgBeans.get(position).viewType == 2) {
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
            public void onClicks(int type, int pos) {
                if (type == 1) {
                    //跳转到大图预览
                    Intent intent = new Intent(mContext, ImageViewPagerActivity.class);
                    intent.putExtra("imgs", imgs);
                    // imgs has no video entry, so when the video leads the banner a tap on banner
                    // position 2 opens preview index 1.
                    intent.putExtra("position", bannerImgBeans.get(0).viewType == 2 ? pos - 1 : pos);
                    intent.putExtra("istype", 1);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        startActivityForResult(intent, requestCodes, ActivityOptions.makeSceneTransitionAnimation(mContext, viewpager, "activityTransform").toBundle());
                    } else {
                        startActivityForResult(intent, requestCodes);
                    }
                }
            }
        });
    }

    private void playvideo() {
        // Long-pressing the player offers a save option. With type 1 and a video URL, flag decides
        // the action: 0 starts a download unless the file already exists, and 1, 2 and 3 only show
        // the matching toast.
        NormalGSYVideoPlayer player = new NormalGSYVideoPlayer(this);
        player.getSurface_container().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                saveImgsPopWin.showPopMessage(2, new SaveImgsPopWin.OnThingClickInterface() {
                    @Override
                    public void onClicks(int type) {
                        if (type == 1) {
                            if (!TextUtils.isEmpty(goods_video)) {
                                if (flag == 0) {
                                    // Builds the file for goods_video's file name under the app's
                                    // movies folder. An existing file sets flag to 3 instead of
                                    // downloading again.
                                    File file = new File(getExternalFilesDir(Environment.DIRECTORY_MOVIES) + "SELREVAN");
                                    if (!file.exists())
                                        file.mkdir();
                                    File file2 = new File(file, com.selrevan.shop.utils.CommonUtil.getFileNameByUrl(goods_video));
                                    if (com.selrevan.shop.utils.CommonUtil.isFileExists(file2)) {
                                        flag = 3;
                                        toast(getString(R.string.tx_cspybcg));
                                        return;
                                    }
                                    toast(getString(R.string.tx_spxzks));
                                    flag = 1;
                                    downLoadVideo(goods_video);
                                } else if (flag == 1) {
                                    toast(getString(R.string.tx_spzzxz));
                                } else if (flag == 2) {
                                    toast(getString(R.string.tx_spybcdxc));
                                } else if (flag == 3) {
                                    toast(getString(R.string.tx_cspybcg));
                                }
                            }
                        }

                    }
                });

                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        smallVideoHelper = new GSYVideoHelper(this, player);

        //需要fullscreen标识
        smallVideoHelper.setFullViewContainer(videoFullContainer);
        gsySmallVideoHelperBuilder = new GSYVideoHelper.GSYVideoHelperBuilder();
        // Player options: hide the system bars in fullscreen, lock landscape, cache while playing
        // and pick fullscreen orientation from the video size. The callbacks keep isPlay in step
        // with the player.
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
                        isPlay = true;
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        // After playback ends, the player is released and the pages are redrawn. A
                        // small or fullscreen window is returned to normal.
                        smallVideoHelper.releaseVideoPlayer();
                        imageVideoPagerAdapter.notifyDataSetChanged();
                        isPlay = false;

                        //Judge whether it is full
                        if (smallVideoHelper.isSmall()) {
                            smallVideoHelper.smallVideoToNormal();
                        } else if (smallVideoHelper.isFull()) {
                            //退出全屏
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
                        // Closing resets the play position and tag, so the adapter redraws the
                        // page without an active player.
                        smallVideoHelper.setPlayPositionAndTag(-1, "null");
                        imageVideoPagerAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                    }
                });
        smallVideoHelper.setGsyVideoOptionBuilder(gsySmallVideoHelperBuilder);
        imageVideoPagerAdapter.setVideoHelper(smallVideoHelper, gsySmallVideoHelperBuilder);
    }

    private void downLoadVideo(String downloadUrl) {
        // The download runs on a separate thread. flag ends at whichever of success, error or
        // complete the manager calls last, and complete sets it to 0, so a later long press checks
        // the file again.
        new Thread(() -> {
            AndroidDownloadManager mgr = new AndroidDownloadManager(mContext, downloadUrl);
            mgr.setListener(new AndroidDownloadManager.DownloadListener() {
                @Override
                public void success(String path) {
                    flag = 2;
                    toast(getString(R.string.tx_spzcdxcbcg));
                }

                @Override
                public void connection() {

                }

                @Override
                public void error(int code, String err) {
                    flag = 0;
                    toast(getString(R.string.txlb_bcsb));
                }

                @Override
                public void complete(String filepath) {
                    flag = 0;

                }

                @Override
                public void progress(int progress) {

                }
            }).download();

        }).start();
    }

    //头部随滚动平移
    private void HeaderTranslate(float scrolly) {
        //平移
        lvHeader.setTranslationY(-scrolly);
        // The image area moves down by half of what the header moves up, giving a parallax. A
        // scroll of 200 px shifts the header by -200 and the images by 100.
        rlImgs.setTranslationY(scrolly / 2);
    }

    //title显示渐变效果
    private void TitleAlphaChange(int change, float move_distance) {
        // alpha = change / move_distance * 255. With change 300 and distance 600, the toolbar
        // background gets 127 and the round button backgrounds get 128. Passing 1 and 1 makes the
        // toolbar opaque and the buttons fully clear.
        int count = (int) ((Math.abs(change)) / (Math.abs(move_distance)) * 255);
        toolbar.getBackground().setAlpha(count);
        int count2 = (int) ((Math.abs(change)) / (Math.abs(move_distance)) * 255);
        ivCollectionC.getBackground().setAlpha(255 - count2);
        int count3 = (int) ((Math.abs(change)) / (Math.abs(move_distance)) * 255);
        ivReturnC.getBackground().setAlpha(255 - count3);
        int count4 = (int) ((Math.abs(change)) / (Math.abs(move_distance)) * 255);
        ivShareC.getBackground().setAlpha(255 - count4);
        int count5 = (int) ((Math.abs(change)) / (Math.abs(move_distance)) * 255);
        tvSearchTxt.getBackground().setAlpha(255 - count5);
    }

    private void netscroll() {
        // One listener drives the header fade, the tab sync, the small video window and
        // recommendation paging.
        nestedScrollView.setOnScrollListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScroll(int scrollX, int scrollY, boolean scrollState) {
                // Within the fade range with a false scrollState, the header follows the scroll,
                // and past 600 px the search bar shows and fades over move_distance plus 330.
                if (!scrollState && scrollY <= move_distance) {
                    //距离小于头部距离，执行移动效果
                    if (scrollY > 600) {
                        rlSearchC.setVisibility(View.VISIBLE);
                        toolbar.setBackgroundColor(ContextCompat.getColor(ProductDetailsActivityNew2.this, R.color.white));
                        TitleAlphaChange(scrollY, move_distance + 330);
                    }
                    HeaderTranslate(scrollY);
                } else if (!scrollState && scrollY > move_distance) {
                    //头部为白色背景
                    TitleAlphaChange(1, 1);
                    HeaderTranslate(head_height);
                    issc = 0;
                    ivReturnC.setImageResource(R.mipmap.back);
                    if (isCollect) {
                        ivCollectionC.setImageResource(R.mipmap.icon_p_sc_r);
                    } else {
                        ivCollectionC.setImageResource(R.mipmap.icon_p_sc_b);
                    }
                    ivShareC.setImageResource(R.mipmap.icon_share_b);
                    rlSearchC.setVisibility(View.VISIBLE);
                    tvSearchTxt.getBackground().setAlpha(255);
                    horizontalScrollView.setVisibility(View.VISIBLE);
                    StatusBarUtils.setTextDark(mContext, true);
                } else if (scrollState && scrollY <= move_distance) {
                    // Within the fade range with a true scrollState, the transparent style comes
                    // back: light icons, issc 1, and the search bar and tabs hidden.
                    TitleAlphaChange(scrollY, move_distance);
                    HeaderTranslate(scrollY);
                    issc = 1;
                    ivReturnC.setImageResource(R.mipmap.white_back);
                    if (isCollect) {
                        ivCollectionC.setImageResource(R.mipmap.icon_p_sc_rw);
                    } else {
                        ivCollectionC.setImageResource(R.mipmap.icon_sc_n);
                    }
                    ivShareC.setImageResource(R.mipmap.icon_shares);
                    setTransparent();
                    rlSearchC.setVisibility(View.INVISIBLE);
                    horizontalScrollView.setVisibility(HorizontalScrollView.INVISIBLE);
                }
                if (scrollY >= 1000) {
                    if (isDy) {
                        isDy = false;
                        toolbar.setBackgroundColor(ContextCompat.getColor(ProductDetailsActivityNew2.this, R.color.white));
                        TitleAlphaChange(1, 1.0f);
                    }
                } else {
                    isDy = true;
                }
                // Tab sync runs only when the scroll did not come from a tab tap. 400 px is added,
                // matching the 400 px offset tab taps scroll to, so a section counts as reached
                // once its top is 400 px below the viewport top.
                if (!isClick) {
                    scrollY = scrollY + 400;
                    // The bands depend on which sections exist. Reviews are included only when
                    // evaluation_count is positive, and recommended only when guessLikeBeans has
                    // items; each band checks its tab only if radiogrouppos differs.
                    if (evaluation_count > 0 && guessLikeBeans != null && guessLikeBeans.size() > 0) {
                        if (scrollY < tvPd.getTop() && radiogrouppos != 0) {
                            radiogroup.check(R.id.rb_product);
                            horizontalScrollView.scrollTo(0, 0);
                            radiogrouppos = 0;
                        } else if (scrollY >= tvPd.getTop() && scrollY < llReviewsC.getTop() && radiogrouppos != 1) {
                            radiogroup.check(R.id.rb_details);
                            radiogrouppos = 1;
                            horizontalScrollView.scrollTo(0, 0);
                        } else if (scrollY >= llReviewsC.getTop() && scrollY < ll_stores.getTop() && radiogrouppos != 4) {
                            radiogroup.check(R.id.rb_review);
                            radiogrouppos = 4;
                        } else if (scrollY >= ll_stores.getTop() && scrollY < llStoreTjC.getTop() && radiogrouppos != 2) {
                            radiogroup.check(R.id.rb_store);
                            horizontalScrollView.scrollTo(rbStore.getRight(), 0);
                            radiogrouppos = 2;
                        } else if (scrollY >= llStoreTjC.getTop() && radiogrouppos != 3) {
                            radiogroup.check(R.id.rb_Recomended);
                            horizontalScrollView.scrollTo(rbRecomended.getRight(), 0);
                            radiogrouppos = 3;
                        }

                    } else if (guessLikeBeans != null && guessLikeBeans.size() > 0) {
                        if (scrollY < tvPd.getTop() && radiogrouppos != 0) {
                            radiogroup.check(R.id.rb_product);
                            horizontalScrollView.scrollTo(0, 0);
                            radiogrouppos = 0;
                        } else if (scrollY >= tvPd.getTop() && scrollY < ll_stores.getTop() && radiogrouppos != 1) {
                            radiogroup.check(R.id.rb_details);
                            radiogrouppos = 1;
                        } else if (scrollY >= ll_stores.getTop() && scrollY < llStoreTjC.getTop() && radiogrouppos != 2) {
                            radiogroup.check(R.id.rb_store);
                            horizontalScrollView.scrollTo(rbStore.getRight(), 0);
                            radiogrouppos = 2;
                        } else if (scrollY >= llStoreTjC.getTop() && radiogrouppos != 3) {
                            radiogroup.check(R.id.rb_Recomended);
                            horizontalScrollView.scrollTo(rbRecomended.getRight(), 0);
                            radiogrouppos = 3;
                        }

                    } else {
                        if (scrollY < tvPd.getTop() && radiogrouppos != 0) {
                            radiogroup.check(R.id.rb_product);
                            horizontalScrollView.scrollTo(0, 0);
                            radiogrouppos = 0;
                        } else if (scrollY >= tvPd.getTop() && scrollY < ll_stores.getTop() && radiogrouppos != 1) {
                            radiogroup.check(R.id.rb_details);
                            radiogrouppos = 1;
                        } else if (scrollY >= ll_stores.getTop() && radiogrouppos != 2) {
                            radiogroup.check(R.id.rb_store);
                            radiogrouppos = 2;
                        }
                    }
                }
                // Reset after every event, so only the scroll right after a tap or jump skips the
                // tab sync.
                isClick = false;
                //视频相关
                if (smallVideoHelper.getPlayTAG().equals("===isPlays")) {
                    if (scrollY - 400 > title_height) {
                        if (!smallVideoHelper.isSmall() && !smallVideoHelper.isFull()) {
                            smallVideoHelper.showSmallVideo(new Point(vx, vy), true, true);
                        }
                    } else {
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
                // The details title's top and the grid height are captured once, on the first
                // scroll.
                if (isfirstscroll) {
                    isfirstscroll = false;
                    tvnametop = tvPd.getTop();
                    recyheight = recyclerViewGuesslike.getHeight();
                }
                // With tvnametop 2000, a grid now 3000 px high and recyheight 3000, scrolls = 2000
                // + 3000 - 1500 - 1000 = 2500. A page is requested for scrollY from 2500 to 2550,
                // once per load.
                scrolls = tvnametop + recyclerViewGuesslike.getHeight() - recyheight / 2 - 1000;
                if (scrollY >= scrolls && scrollY <= scrolls + 50 && hasmore && isScroll) {
                    isScroll = false;
                    curpage++;
                    getGoodsListAtBottom();
                }
            }
        });
        rbProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tab tap sets isClick and the expected radiogrouppos, then scrolls the
                // section top to 400 px below the viewport top. The tab bar also scrolls so the
                // tapped tab stays in view.
                isClick = true;
                radiogrouppos = 0;
                nestedScrollView.scrollTo(0, 0);
                horizontalScrollView.scrollTo(0, 0);
            }
        });
        rbDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isClick = true;
                radiogrouppos = 1;
                nestedScrollView.scrollTo(0, tvPd.getTop() - 400);
                horizontalScrollView.scrollTo(0, 0);
            }
        });
        rbReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isClick = true;
                radiogrouppos = 4;
                nestedScrollView.scrollTo(0, llReviewsC.getTop() - 400);
            }
        });
        rbStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isClick = true;
                radiogrouppos = 2;
                nestedScrollView.scrollTo(0, ll_stores.getTop() - 400);
                horizontalScrollView.scrollTo(rbStore.getRight(), 0);
            }
        });
        rbRecomended.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isClick = true;
                radiogrouppos = 3;
                nestedScrollView.scrollTo(0, llStoreTjC.getTop() - 400);
                horizontalScrollView.scrollTo(rbRecomended.getRight(), 0);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The video only resumes when it was playing and the banner is on page 0. The cart badge
        // and buy label are refreshed on every return, because the cart may have changed
        // elsewhere.
        if (smallVideoHelper != null && isPlay && imposition == 0) {
            smallVideoHelper.getGsyVideoPlayer().onVideoResume(false);
        }
        onGetShopCartNumber();
        getgsnum();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (smallVideoHelper != null && isPlay && imposition == 0) {
            smallVideoHelper.getGsyVideoPlayer().onVideoPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared player when the page is destroyed.
        smallVideoHelper.releaseVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves fullscreen video when backFromFull reports it handled the press.
        if (smallVideoHelper.backFromFull()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        log(requestCode + "===" + resultCode);
        if (requestCode == requestCodes) {
            if (bannerImgBeans != null && bannerImgBeans.size() > 0) {
                int position = data.getIntExtra("position", 0);
                // The preview index is shifted by one when the video leads the banner, the reverse
                // of the shift made when the preview was opened.
                viewpager.setCurrentItem(bannerImgBeans.get(0).viewType == 2 ? position + 1 : position);
            }
        } else if (requestCode == 9910) {
            // The selector returns the chosen quantity, SKU goods_id, spec text and third-party
            // URL. toNext then performs the action set by types at once. A returned datass updates
            // name and price locally; otherwise images and details are fetched again for the new
            // goods_id.
            quantity = data.getStringExtra("quantity");
            goods_id = data.getStringExtra("goods_id");
            goods_spec = data.getStringExtra("goods_spec");
            third_goods_url = data.getStringExtra("third_goods_url");
            log(quantity + "===" + goods_id + "===" + third_goods_url);
            toNext();
            String datass = data.getStringExtra("datass");
            if (!TextUtils.isEmpty(datass)) {
                GoodsInformationBean.DatasBean.SpecGoodsList specGoodsList = new Gson().fromJson(datass, GoodsInformationBean.DatasBean.SpecGoodsList.class);
                if (specGoodsList != null) {
                    setSpecGoods(specGoodsList);
                }
            } else {
                presenter.getGoods_detail_image(goods_id);
                getGoodsInformation();
            }
        }
    }

    private void setSpecGoods(GoodsInformationBean.DatasBean.SpecGoodsList specGoodsList) {
        // Shows the chosen SKU's name and price. Promotion type "2" or "3" shows the original
        // price struck through. Type "3" shows the limit label with remaining stock; type "2"
        // shows the discount rate, so 20 gives "-20%".
        tvGoodsName.setText(specGoodsList.getGoods_name());
        goodsPrice = specGoodsList.getGoods_price();
        tvGoodsPrice.setText("$" + com.selrevan.shop.utils.CommonUtil.getNum(goodsPrice));
        log(specGoodsList.getGoods_name() + "===" + goodsPrice);
        String promotion_type = specGoodsList.getGoods_promotion_type();
        if (promotion_type != null && (promotion_type.equals("2") || promotion_type.equals("3"))) {
            String s = "$" + specGoodsList.getGoods_origin_price();
            SpannableString spannableString = new SpannableString(s);
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            spannableString.setSpan(strikethroughSpan, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvOriginalPrice.setText(spannableString);
            tvOriginalPrice.setVisibility(View.VISIBLE);
            tvOff.setVisibility(View.VISIBLE);
            if (promotion_type.equals("3")) {
                if (specGoodsList.getLimited_quantity().equals("0")) {
                    tvOff.setText(R.string.tx_limited_offer);
                } else {
                    tvOff.setText(getString(R.string.tx_purchase_limit) + "  " + specGoodsList.getLimited_quantity());
                }
                offcontent = tvOff.getText().toString() + " - " + String.format(getString(R.string.tx_only_left), specGoodsList.getGoods_storage());
                tvOff.setText(offcontent);
            } else {
                tvOff.setText("-" + specGoodsList.getDiscount_rate() + "%");
                tvOff.setBackgroundResource(R.drawable.bg_3_26e74c3c);
                tvOff.setTextColor(Color.parseColor("#D53044"));
                offcontent = String.format(getString(R.string.tx_pdiscount), specGoodsList.getDiscount_rate() + "%");
            }
        } else {
            tvOriginalPrice.setVisibility(View.GONE);
            tvOff.setVisibility(View.GONE);
        }
        // With opt_id, the struck-through price is replaced by the before-discount price even
        // without a promotion.
        if (!TextUtils.isEmpty(opt_id)) {
            String s = "$" + specGoodsList.getGoods_price_before_discount();
            SpannableString spannableString = new SpannableString(s);
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            spannableString.setSpan(strikethroughSpan, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvOriginalPrice.setText(spannableString);
            tvOriginalPrice.setVisibility(View.VISIBLE);
        }
    }

    private void toNext() {
        // types 1 adds to cart and sends an add trace chosen like the one in toOrder. types 2 adds
        // as temporary for buy-now. types 3 opens the lottery screen with rec_id. types 0 does
        // nothing.
        if (types == 1) {
            addGoodsToCard();
            if (!TextUtils.isEmpty(opt_id))
                TraceUtils.Submit_Trace3(106, 112, "add", 1, opt_id, goods_id, goods_commonid, 101);
            else if (!TextUtils.isEmpty(xianshi_type) && xianshi_type.equals("1"))
                TraceUtils.Submit_Trace3(106, 112, "add", 1, null, goods_id, goods_commonid, 106);
            else if (!TextUtils.isEmpty(xianshi_type) && xianshi_type.equals("2"))
                TraceUtils.Submit_Trace3(106, 112, "add", 1, null, goods_id, goods_commonid, 107);
            else
                TraceUtils.Submit_Trace3(106, 112, "add", 1, null, goods_id, goods_commonid, 0);
        } else if (types == 2) {
            addGoodsToCard();
        } else if (types == 3) {
            Bundle bundle = new Bundle();
            bundle.putString("rec_id", rec_id);
            startActivity(SpinCodeActivity.class, bundle);
        }
    }

    private void clearAllLayoutStatus() {
        // Resets both the enabled and selected flags of every value in every group.
        for (int i = 0; i < goods_spec_infos.size(); i++) {
            for (int j = 0; j < goods_spec_infos.get(i).getSpec_value().size(); j++) {
                goods_spec_infos.get(i).getSpec_value().get(j).ispick = false;
                goods_spec_infos.get(i).getSpec_value().get(j).isSelect = false;
            }
        }
    }

    private void optionLayoutEnableStatus() {
        // Zero or one group uses the single-group rule, and two or more groups use the cross-group
        // rule.
        if (goods_spec_infos.size() <= 1)
            optionLayoutEnableStatusSingleProperty();
        else
            optionLayoutEnableStatusMultipleProperties();
    }

    private void optionLayoutEnableStatusSingleProperty() {
        // A value is enabled when some SKU with storage above 0 has a properties_value equal to
        // that value's id.
        for (int i = 0; i < goodsInformationBean.getDatas().getSpec_goods_list().size(); i++) {
            GoodsInformationBean.DatasBean.SpecGoodsList skuContainerBean = goodsInformationBean.getDatas().getSpec_goods_list().get(i);
            if (Long.valueOf(skuContainerBean.getGoods_storage()) > 0) {
                for (int s = 0; s < goods_spec_infos.get(0).getSpec_value().size(); s++) {
                    String spvId = goods_spec_infos.get(0).getSpec_value().get(s).getId();
                    if (skuContainerBean.getProperties_value().equals(spvId)) {
                        goods_spec_infos.get(0).getSpec_value().get(s).ispick = true;
                    }
                }
            }
        }
    }

    private void optionLayoutEnableStatusMultipleProperties() {
        // properties_value holds one id per group joined by ';', in group order. For each group, a
        // SKU enables its value for that group only if it agrees with every choice made in other
        // groups and has stock. With color c1 chosen, SKU "c1;s2" with stock 5 enables size s2,
        // while "c2;s3" is skipped for the size group.
        for (int i = 0; i < goods_spec_infos.size(); i++) {
            List<GoodsInformationBean.DatasBean.SpecGoodsList> specGoodsList = goodsInformationBean.getDatas().getSpec_goods_list();
            for (int j = 0; j < specGoodsList.size(); j++) {
                GoodsInformationBean.DatasBean.SpecGoodsList skuContainerBean = specGoodsList.get(j);
                boolean isContinue = false;
                for (int k = 0; k < selectedAttributeList.size(); k++) {
                    // A SKU is not filtered when no other group has a choice, so with nothing
                    // chosen elsewhere its value for group i is enabled regardless of stock.
                    if (i != k && !"".equals(selectedAttributeList.get(k).getValue()) && !(selectedAttributeList.get(k).getValue().equals(skuContainerBean.getProperties_value().split(";")[k]) && Long.valueOf(skuContainerBean.getGoods_storage()) != 0)) {
                        isContinue = true;
                        break;
                    }
                }
                if (isContinue)
                    continue;
                String optionId = skuContainerBean.getProperties_value().split(";")[i];
                for (int s = 0; s < goods_spec_infos.get(i).getSpec_value().size(); s++) {
                    String spvId = goods_spec_infos.get(i).getSpec_value().get(s).getId();
                    if (optionId.equals(spvId)) {
                        goods_spec_infos.get(i).getSpec_value().get(s).ispick = true;
                    }
                }
            }
        }
    }

    private void optionLayoutSelectStatus() {
        // Marks each chosen value as both enabled and selected, so a choice stays shown even if
        // the stock rule left it disabled.
        for (int i = 0; i < goods_spec_infos.size(); i++) {
            for (int s = 0; s < goods_spec_infos.get(i).getSpec_value().size(); s++) {
                if (selectedAttributeList.get(i).getValue().equals(goods_spec_infos.get(i).getSpec_value().get(s).getId())) {
                    goods_spec_infos.get(i).getSpec_value().get(s).ispick = true;
                    goods_spec_infos.get(i).getSpec_value().get(s).isSelect = true;
                }
            }
        }
    }

    public GoodsInformationBean.DatasBean.SpecGoodsList getSelectedSku() {
        // Returns null until every group has a choice, then returns the first SKU whose ids match
        // the choices. Multi-group ids are compared by position, so "10;21" matches choices [10,
        // 21]. A single-id SKU must equal every choice.
        if (!isSkuSelected()) {
            return null;
        }
        for (GoodsInformationBean.DatasBean.SpecGoodsList skuContainerBean : goodsInformationBean.getDatas().getSpec_goods_list()) {
            boolean isSelectedSku = true;
            if (skuContainerBean.getProperties_value().contains(";")) {
                String[] values = skuContainerBean.getProperties_value().split(";");
                for (int i = 0; i < values.length; i++) {
                    if (!values[i].equals(selectedAttributeList.get(i).getValue())) {
                        isSelectedSku = false;
                    }
                }
            } else {
                for (int s = 0; s < selectedAttributeList.size(); s++) {
                    if (!skuContainerBean.getProperties_value().equals(selectedAttributeList.get(s).getValue())) {
                        isSelectedSku = false;
                    }
                }
            }
            if (isSelectedSku) {
                return skuContainerBean;
            }
        }
        return null;
    }

    private boolean isSkuSelected() {
        // True when every slot has a value, and also for an empty list.
        for (SkuAttribute selectedAttribute : selectedAttributeList) {
            if (TextUtils.isEmpty(selectedAttribute.getValue())) {
                return false;
            }
        }
        return true;
    }

    private boolean isSkuNull() {
        // True when no slot has a value, and also for an empty list. The spec listener uses it to
        // decide whether to restore the first-load product.
        for (SkuAttribute selectedAttribute : selectedAttributeList) {
            if (!TextUtils.isEmpty(selectedAttribute.getValue())) {
                return false;
            }
        }
        return true;
    }

    private String getSelectedSpec() {
        // Joins each chosen group's key and spename as "key:spename" with single spaces between
        // groups. An unchosen group adds nothing but keeps its separator, so [Color:Red, unchosen]
        // gives "Color:Red " with a trailing space.
        StringBuilder stringBuilder = new StringBuilder();
        for (int s = 0; s < selectedAttributeList.size(); s++) {
            SkuAttribute selectedAttribute = selectedAttributeList.get(s);
            if (s != 0) {
                stringBuilder.append(" ");
            }
            if (TextUtils.isEmpty(selectedAttribute.getValue())) {
                stringBuilder.append("");
            } else {
                stringBuilder.append(selectedAttribute.getKey() + ":")
                        .append(selectedAttribute.getSpename());
            }
        }
        return stringBuilder.toString();
    }
}
