/*
 * Shows one store's menu: its header, promotions and coupons, the goods list split into
 * categories, a product detail panel, a dialog for choosing a spec and extras, and a cart kept in
 * a bottom sheet. Each onResume runs one chain of requests: store detail, then goods, then the
 * server cart. That chain fills businessInfo, then foodBeens and types, then carFoods. foodBeens
 * feeds the FirstFragment adapters, and carFoods is the same list object the cart adapter shows.
 * Every add, subtract or clear goes to the server first, and the returned cart is re-parsed by
 * dealShopCartInfo, so the server stays the source of truth for counts. Broadcasts and local
 * recounts (dealCar, clearCar) only update the views between server refreshes.
 */
package com.selrevan.shop.takeaway.activity;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArrayMap;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.supportv1.utils.JsonUtil;
import com.example.supportv1.utils.LogUtil;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.selrevan.shop.MyApplication;
import com.selrevan.shop.R;
import com.selrevan.shop.takeaway.adapter.shopcaradater.SpecCarAdapter;
import com.selrevan.shop.takeaway.bean.BusinessCouponInfo;
import com.selrevan.shop.takeaway.bean.BusinessNewDetail;
import com.selrevan.shop.takeaway.bean.FoodBean;
import com.selrevan.shop.takeaway.bean.GoodsSellFeedingList;
import com.selrevan.shop.takeaway.bean.GoodsSellOptionInfo;
import com.selrevan.shop.takeaway.bean.GoodsSellStandardInfo;
import com.selrevan.shop.takeaway.bean.ShopCartBean;
import com.selrevan.shop.takeaway.bean.SpecSelectInfo;
import com.selrevan.shop.takeaway.bean.SpecSelectInfoAll;
import com.selrevan.shop.takeaway.bean.SubOptionInfo;
import com.selrevan.shop.takeaway.bean.TypeBean;
import com.selrevan.shop.takeaway.bean.home.BusinessEvent;
import com.selrevan.shop.takeaway.bean.home.NearByBusinessInfo;
import com.selrevan.shop.takeaway.bean.user.UserInfo;
import com.selrevan.shop.takeaway.config.Contacts;
import com.selrevan.shop.takeaway.config.NetConfig;
import com.selrevan.shop.takeaway.config.UserService;
import com.selrevan.shop.takeaway.data.ApiServiceFactory;
import com.selrevan.shop.takeaway.fragment.BusinessInfoFragment;
import com.selrevan.shop.takeaway.fragment.EvaluateFragment;
import com.selrevan.shop.takeaway.fragment.FirstFragment;
import com.selrevan.shop.takeaway.impl.MyCallback;
import com.selrevan.shop.takeaway.util.CustomProgressDialog;
import com.selrevan.shop.takeaway.util.SharePreferenceUtil;
import com.selrevan.shop.takeaway.util.ToastUtil;
import com.selrevan.shop.takeaway.util.ViewUtils;
import com.selrevan.shop.takeaway.view.AddWidget;
import com.selrevan.shop.takeaway.view.BusinessCouponDialog;
import com.selrevan.shop.takeaway.view.FlowRadioGroup;
import com.selrevan.shop.takeaway.view.SameBusinessDialog;
import com.selrevan.shop.takeaway.view.ShopCarView;
import com.selrevan.shop.ui.collect.FragmentViewPagerAdapter;
import com.selrevan.shop.ui.login.LogInActivityNew;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.StatusBarUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 商家-menu
 */
public class BusinessActivityNew extends BaseActivity implements AddWidget.OnAddClick,
        View.OnClickListener, SpecCarAdapter.UpdateSpecCountImp, BusinessCouponDialog.OnDialogClickListener {


    /**
     * Broadcast action for one changed item. The intent carries a serialized FoodBean under
     * "foodbean" and, optionally, its list index under "position". broadcastReceiver handles it by
     * updating that item's count and calling dealCar.
     */
    public static final String CAR_ACTION = "handleCar";
    /**
     * Broadcast action that empties the cart views through clearCar() without calling the server.
     */
    public static final String CLEARCAR_ACTION = "clearCar";

    @BindView(R.id.iv_shop) ImageView ivShop;
    @BindView(R.id.iv_mainbg) ImageView iv_mainbg;
    @BindView(R.id.tv_shop_name) TextView tvShopName;
    @BindView(R.id.tv_shop_describe) TextView tvShopDescribe;
    @BindView(R.id.iv_favorite) ImageView ivFavorite;
    @BindView(R.id.ll_contain_act) LinearLayout llContainAct;
    @BindView(R.id.tv_shop_notice) TextView tvShopNotice;
    @BindView(R.id.tv_send_type) TextView tvSendType;
    @BindView(R.id.ll_get_coupon) LinearLayout llGetCoupon;
    @BindView(R.id.tv_max_coupon) TextView tvMaxCoupon;
    @BindView(R.id.tv_home_business_close)
    TextView tv_home_business_close;
    @BindView(R.id.tv_home_business_close2)
    TextView tv_home_business_close2;


    /**
     * Coupons offered by the store, parsed by fillBusinessCouponDialog. The index that
     * BusinessCouponDialog reports to onDialogClick is a position in this list.
     */
    private ArrayList<BusinessCouponInfo> businessCouponInfoList;
    private AddWidget addWidgetDetail;
    private ImageView ivAddNum;
    private ImageView ivSubNum;
    private LinearLayout llAddSub;
    private LinearLayout llContainSpec;
    private RoundedImageView ivGoodsHead;
    private RelativeLayout layoutSpec;
    private RelativeLayout layoutProductDetail;
    private RelativeLayout rlPacking;
    private TextView tvAct;
    private TextView tvChoose;
    private TextView tvOldProductPrice;
    private TextView tvPackingPrice;
    private TextView tvProductContent;
    private TextView tvProductGiftName;
    private TextView tvProductName;
    private TextView tvProductPrice;
    private TextView tvProductSale;
    private TextView tvSpecCount;
    private TextView tvSpecGroup;
    private TextView tvSpecNum;
    private TextView tvSpecOldPrice;
    private TextView tvSpecPrice;
    private TextView tvSpecTitle;
    private TextView shopCartNotice;
    private UserInfo userInfo;
    /**
     * Flat list of every orderable goods item across all categories, in server order.
     * dealBusinessGoods rebuilds it in place. goodClickPosition and the position passed to
     * showSpecDialog are indexes into it.
     */
    private List<FoodBean> foodBeens = new ArrayList<>();
    /**
     * Cart lines shown by carAdapter, which is built over this same list object. Code must
     * therefore clear and refill it in place rather than assign a new list, then call
     * notifyDataSetChanged. A spec item can have one line per distinct standard, option and extras
     * combination; a simple item has one line.
     */
    private List<FoodBean> carFoods = new ArrayList<>();
    /**
     * One TypeBean per category returned by the server, in the same order. It is handed to the
     * category adapter of FirstFragment.
     */
    private List<TypeBean> types = new ArrayList<>();
    /**
     * Set by showSpecDialog to the foodBeens entry being configured. The standard and option
     * listeners, refreshSpec and getSelectFoodBean all read it, so none of them may run before a
     * dialog has been opened.
     */
    private FoodBean foodBeanOperation;//规格操作的实例
    private ShopCartBean shopCartBean;
    /**
     * Public and static, so code outside this instance can reach the cart adapter. onDestroy
     * clears it only while it still points at this activity's adapter, so a newer instance's
     * adapter is not dropped.
     */
    public static SpecCarAdapter carAdapter;
    private ShopCarView shopCarView;
    /**
     * Bottom sheet that holds the cart list. Its STATE_EXPANDED state decides whether the floating
     * cart notice is hidden and whether dealCar refreshes the goods list.
     */
    public BottomSheetBehavior behavior;
    private CoordinatorLayout rootview;
    private FragmentViewPagerAdapter fragmentViewPagerAdapter;
    private FirstFragment firstFragment;
    private List<Fragment> fragments;
    /**
     * Null until the first successful detail response, or an empty object after a failed one.
     * fillBusinessDetailView, showGoodDetail, clearCar, dealShopCart and the checkout listener all
     * dereference it.
     */
    private BusinessNewDetail businessInfo;
    private int businessId;
    /**
     * Saved location coordinates kept as strings. They are parsed with Double.valueOf for requests
     * and sent as-is in the checkout map.
     */
    private String lat;
    private String lon;
    /**
     * Text of the last full-less promotion (ptype 1) built by fillBusinessDetailView. It is the
     * fallback cart notice whenever the server cart has no cartTips or the cart is empty.
     */
    private String actFullLessStr;
    /**
     * Standard picked in the spec dialog. It is written by onSellStandardClickListener and read
     * when matching cart lines and when building the FoodBean for the cart request.
     */
    private int standardId;
    private String standardName;
    private SpecSelectInfo specSelectInfo;//当前规格选中的实例
    /**
     * Index in foodBeens of the goods shown in the detail panel. It starts at 0, so
     * dealShopCartInfo and clearCar refresh item 0 even if no detail has been opened.
     */
    private int goodClickPosition;
    private ArrayMap<Integer, ArrayMap<Integer, SpecSelectInfoAll>> specSelectAllMap = new ArrayMap<>();
    /**
     * Built once in initSpecDialog over a view whose children are cached in fields. showSpecDialog
     * only refills llContainSpec and shows it again.
     */
    private AlertDialog specDialog;
    private BusinessCouponDialog businessCouponDialog;


    /**
     * Layout resource the base activity inflates. ButterKnife.bind in onCreate needs these views
     * to exist already.
     */
    @Override protected int getLayoutId() {
        return R.layout.activity_business_new2;
    }

    /**
     * Views are bound and initialised before initData, because initViews creates the cart adapter
     * and the dialogs. The cart receiver is registered with RECEIVER_NOT_EXPORTED, so it does not
     * receive broadcasts sent by other apps; onDestroy unregisters it.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initViews();
        initData();

        IntentFilter filter = new IntentFilter(CAR_ACTION);
        filter.addAction(CLEARCAR_ACTION);
        ContextCompat.registerReceiver(this, broadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Runs on first show and on every return to this screen. It reloads the user, because login
     * may have happened in LogInActivityNew, and then restarts the detail → goods → cart chain and
     * the coupon request. All counts are therefore refreshed from the server each time.
     */
    @Override protected void onResume() {
        super.onResume();
        userInfo = UserService.getUserInfo(BusinessActivityNew.this);
        requestBusinessDetail();
        requestBusinessCoupon();
    }

    /**
     * The cast finds this activity's own RecyclerView. The static carAdapter is nulled only if it
     * is still the adapter attached there.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
        if (carAdapter == ((RecyclerView) findViewById(R.id.car_recyclerview)).getAdapter()) {
            carAdapter = null;
        }
    }

    /**
     * initShopCar must run first: it sets shopCarView, behavior and carAdapter, which the detail
     * and cart code reads later. The spec and coupon dialogs are built once here and reused.
     */
    private void initViews() {
        StatusBarUtils.setTransparent(this);
        rootview = (CoordinatorLayout) findViewById(R.id.rootview);
        initShopCar();
        initGoodDetail();
        initSpecDialog();
        initBusinessCouponDialog();
    }

    /**
     * businessId falls back to 0 when the launching intent has no "businessId" extra. The shared
     * specSelectInfo gets its two maps here; showSpecDialog clears them but never replaces them.
     */
    private void initData() {
        lat = SharePreferenceUtil.getInstance().getStringValue("pointLat");
        lon = SharePreferenceUtil.getInstance().getStringValue("pointLon");

        businessId = getIntent().getIntExtra("businessId", 0);

        specSelectInfo = new SpecSelectInfo();
        specSelectInfo.optionIdMap = new ArrayMap<>();
        specSelectInfo.feedingMap = new ArrayMap<>();
    }

    /**
     * Caches the product detail panel views. Both the panel's back icon and its spec row route
     * through onClick; iv_back_c closes the whole screen.
     */
    private void initGoodDetail() {
        layoutProductDetail = (RelativeLayout) findViewById(R.id.layout_product_detail);
        tvProductName = (TextView) findViewById(R.id.tv_food_name);
        tvProductSale = (TextView) findViewById(R.id.tv_food_sale);
        tvProductPrice = (TextView) findViewById(R.id.tv_food_price);
        tvOldProductPrice = (TextView) findViewById(R.id.tv_old_product_price);
        tvAct = (TextView) findViewById(R.id.tv_act);
        tvProductGiftName = (TextView) findViewById(R.id.tv_product_gift_name);
        tvProductContent = (TextView) findViewById(R.id.tv_food_content);
        addWidgetDetail = (AddWidget) findViewById(R.id.add_widget);
        layoutSpec = (RelativeLayout) findViewById(R.id.layout_detail_spec);
        tvSpecNum = (TextView) findViewById(R.id.tv_detail_spec_num);
        ivGoodsHead = (RoundedImageView) findViewById(R.id.iv_product_head);

        findViewById(R.id.iv_product_back).setOnClickListener(this);
        layoutSpec.setOnClickListener(this);
        findViewById(R.id.iv_back_c).setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        finish();
                    }
                });
    }

    /**
     * The dialog content is inflated once and its views kept in fields. The add, subtract, close
     * and confirm controls all route through this activity's onClick.
     */
    private void initSpecDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_choose_spec, null);
        tvSpecTitle = (TextView) view.findViewById(R.id.tv_spec_title);
        ImageView ivCloseSpec = (ImageView) view.findViewById(R.id.iv_close_spec);
        llContainSpec = (LinearLayout) view.findViewById(R.id.ll_contain_spec);
        tvChoose = (TextView) view.findViewById(R.id.tv_choose);
        llAddSub = (LinearLayout) view.findViewById(R.id.ll_add_sub);
        tvSpecPrice = (TextView) view.findViewById(R.id.tv_spec_price);
        tvSpecOldPrice = (TextView) view.findViewById(R.id.tv_spec_old_price);
        tvSpecGroup = (TextView) view.findViewById(R.id.tv_spec_group);
        tvSpecCount = (TextView) view.findViewById(R.id.tv_spec_count);
        ivAddNum = (ImageView) view.findViewById(R.id.iv_add_num);
        ivSubNum = (ImageView) view.findViewById(R.id.iv_sub_num);
        ivAddNum.setOnClickListener(this);
        ivSubNum.setOnClickListener(this);
        ivCloseSpec.setOnClickListener(this);
        tvChoose.setOnClickListener(this);

        specDialog = new AlertDialog.Builder(this).setView(view).create();
    }

    private void initBusinessCouponDialog() {
        // Passes this activity as the click listener, so a tap on a coupon in the dialog arrives
        // at onDialogClick.
        businessCouponDialog = new BusinessCouponDialog(BusinessActivityNew.this, this);
    }

    /**
     * type is used as the index of the tapped coupon in businessCouponInfoList. The coupon's id is
     * what the server is asked to claim.
     */
    @Override public void onDialogClick(int type) {
        requestReceiveBusinessCoupon(type, businessCouponInfoList.get(type).id);
    }

    /**
     * Shows a progress dialog, asks the server to claim the coupon and stops the dialog on success
     * or failure. type is kept final so the callback can mark the same list entry.
     */
    private void requestReceiveBusinessCoupon(final int type, int couponId) {
        CustomProgressDialog.startProgressDialog(BusinessActivityNew.this);
        Call<String> call =
                MyApplication.getRetrofitNew().receiverBusinessCoupon(couponId);

        call.enqueue(new MyCallback<String>(){
            @Override public void onSuccessResponse(Call<String> call, Response<String> response) {
                String body = response.body();
                CustomProgressDialog.stopProgressDialog();
                try {
                    JSONObject response1 =new JSONObject(body);
                    if (response1.optBoolean("success")) {
                        ToastUtil.showToast(getString(R.string.successfully_received));
                        // The coupon is marked picked locally and the same list is pushed back
                        // into the dialog, so its state updates without re-requesting all coupons.
                        businessCouponInfoList.get(type).picked = true;
                        businessCouponDialog.setData(businessCouponInfoList);
                    } else {
                        ToastUtil.showToast(response1.optString("errorMsg") );
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override public void onFailureResponse(Call<String> call, Throwable t) {
                CustomProgressDialog.stopProgressDialog();
            }
        });
    }



    //商家详情
    private void requestBusinessDetail() {
        // Sends the saved longitude and latitude with the store id. On success it parses
        // BusinessNewDetail and then drives the rest of the screen setup in a fixed order.
        CustomProgressDialog.startProgressDialog(BusinessActivityNew.this);
        Call<String> businessDetail =
                MyApplication.getRetrofitNew().getBusinessDetail(businessId, Double.valueOf(lon), Double.valueOf(lat));

        businessDetail.enqueue(new MyCallback<String>(){
            @Override public void onSuccessResponse(Call<String> call, Response<String> response) {
                String body = response.body();
                CustomProgressDialog.stopProgressDialog();
                try {
                    JSONObject response1 =new JSONObject(body);
                    if (response1.optBoolean("success")) {
                        String data = response1.optString("data");
                        // The "data" field is read as a JSON string and mapped onto
                        // BusinessNewDetail with Gson through JsonUtil.
                        businessInfo = JsonUtil.fromJson(data, BusinessNewDetail.class);

                        // initViewpager creates firstFragment on the first call. It must run
                        // before firstFragment is touched on the next line or in any later
                        // callback.
                        initViewpager();
                        //店铺详情页面给adpater设置businessInfo的值
                        if (firstFragment.getFoodAdapter() != null) {
                            firstFragment.getFoodAdapter().setBusinessDetail(businessInfo);
                        }

                        fillBusinessDetailView();
                        // Goods are requested only after businessInfo is set, because the cart
                        // code they lead to reads deliveryFee, startPay and suportSelf from it.
                        requestBufisnessGoods();
                    } else {
                        // On a server-side failure an empty detail object is stored, so code that
                        // reads businessInfo later still finds an object.
                        businessInfo = new BusinessNewDetail();
                        ToastUtil.showToast(response1.optString("errorMsg") );
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override public void onFailureResponse(Call<String> call, Throwable t) {
                CustomProgressDialog.stopProgressDialog();
            }
        });



    }

    private void fillBusinessDetailView() {
        // A store can take orders if it is open (isopen == 1), or if statu is not 1 and it is
        // bookable. Example: isopen 0, statu 2, bookable true can take orders; isopen 0, statu 1
        // leads to requestSameBusiness, which offers similar stores.
        if (businessInfo.isopen == 1 ||
                (businessInfo.statu != 1 && businessInfo.bookable)){

        } else {
            requestSameBusiness();
        }
        if (carAdapter != null) {
            // Passes the negation of the test above. The flag is therefore true exactly when the
            // store cannot take orders, the same case in which requestSameBusiness was called.
            carAdapter.setIsOpen(businessInfo.isopen != 1 &&
                    (businessInfo.statu == 1 || !businessInfo.bookable));
        }
        tvShopName.setText(businessInfo.name);
        // Both images are loaded with xUtils from ImageBaseUrl plus the relative paths in the
        // detail.
        x.image().bind(iv_mainbg, ApiServiceFactory.ImageBaseUrl + businessInfo.bigImg, NetConfig.optionsImageBg);
        x.image().bind(ivShop, ApiServiceFactory.ImageBaseUrl + businessInfo.mini_imgPath, NetConfig.optionsImageBg);

        // Builds "money mark + minimum order + to_send | delivery_price + money mark + fee |
        // month_sale + sales". Trailing zeros are stripped: startPay 20.00 and deliveryFee 3.50
        // show as 20 and 3.5. A null startPay or salesnum shows 0.
        String describeStr = getString(R.string.money_mark) + (businessInfo.startPay == null ? 0 : businessInfo.startPay.stripTrailingZeros().toPlainString())
                + getString(R.string.to_send) + " | " + getString(R.string.delivery_price)
                + getString(R.string.money_mark) + businessInfo.deliveryFee.stripTrailingZeros().toPlainString()
                + " | " + getString(R.string.month_sale) + (businessInfo.salesnum == null ? 0:businessInfo.salesnum);
        // The first and last "|" in the string are the two separators; the delivery label itself
        // holds none. Each separator is coloured with text_999999 over a one-character span.
        int first = describeStr.indexOf("|");
        int second = describeStr.lastIndexOf("|");
        SpannableStringBuilder builder = new SpannableStringBuilder(describeStr);
        ForegroundColorSpan greenSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_999999));
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_999999))
                , first, first + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置textView的颜色
        builder.setSpan(greenSpan, second, second + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置textView的颜色
        tvShopDescribe.setText(builder);
        // An empty store notice is replaced with the welcome string.
        tvShopNotice.setText(TextUtils.isEmpty(businessInfo.content) ? getString(R.string.welcom_come_thank): businessInfo.content);

        // isDeliver 0 uses the special_delivery label and any other value uses business_to_send.
        // Both are followed by deliveryDuration and the minute label.
        if(businessInfo.isDeliver == 0) {
            tvSendType.setText(getString(R.string.special_delivery) + businessInfo.deliveryDuration + getString(R.string.minute));
        } else {
            tvSendType.setText(getString(R.string.business_to_send) + businessInfo.deliveryDuration + getString(R.string.minute));
        }

        ivFavorite.setImageResource(businessInfo.enshrined ?
                R.drawable.icon_favorite : R.drawable.icon_not_favorite);

        // Rows are removed first because this runs on every onResume. The tag holds the expanded
        // flag and is reset to false (collapsed) on each refresh.
        llContainAct.removeAllViews();
        llContainAct.setTag(false);
        if (businessInfo.activityList != null && businessInfo.activityList.size() > 0) {
            for (int i = 0; i < businessInfo.activityList.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_business_act, null);
                TextView tvType = (TextView) view.findViewById(R.id.tv_act_type);
                TextView tvActName = (TextView) view.findViewById(R.id.tv_act);
                // A ptype 1 promotion is shown as its tier list rather than its name.
                // actFullLessStr is reset here, so with several ptype 1 promotions it keeps the
                // text of the last one.
                if (businessInfo.activityList.get(i).ptype == 1) {
                    actFullLessStr = "";
                    // Each tier adds "tx_mans + full + reduce + less, ". Example: tiers 30/5 and
                    // 50/10 give "<mans>30<reduce>5, <mans>50<reduce>10, " before trimming.
                    for (int j = 0; j < businessInfo.activityList.get(i).fullLessList.size(); j++) {
                        actFullLessStr += getString(R.string.tx_mans) + businessInfo.activityList.get(i).fullLessList.get(j).full.stripTrailingZeros().toPlainString()
                                + getString(R.string.reduce) + businessInfo.activityList.get(i).fullLessList.get(j).less.stripTrailingZeros().toPlainString() + ", ";
                    }
                    // Drops the trailing ", " left by the loop. A promotion with no tiers keeps an
                    // empty string.
                    if (actFullLessStr.length() > 2) {
                        actFullLessStr = actFullLessStr.substring(0, actFullLessStr.length() - 2);
                    }
                    tvActName.setText(actFullLessStr);
                } else {
                    tvActName.setText(businessInfo.activityList.get(i).name);
                }

                // Sets the coloured type badge for this promotion from its ptype.
                showActImage(tvType, businessInfo.activityList.get(i));

                // Only the first row shows the total count label, for example "4" plus the
                // activities string.
                if (i == 0) {
                    TextView tvActAll = (TextView) view.findViewById(R.id.tv_act_all);
                    tvActAll.setText(businessInfo.activityList.size() + getString(R.string.activities));
                    tvActAll.setVisibility(View.VISIBLE);
                }

                // Only the first two rows start visible, and later rows are added hidden. The
                // click handler below toggles them.
                if (i > 1) {
                    view.setVisibility(View.GONE);
                }
                llContainAct.addView(view);
            }

            if (businessInfo.activityList.size() > 2) {
                llContainAct.getChildAt(0).findViewById(R.id.tv_act_all).setVisibility(View.VISIBLE);
            }
        }
        // Tapping the block toggles rows from index 2 onward, using the tag as the current state.
        // Example with 4 promotions: tag false means rows 2 and 3 are shown and the tag becomes
        // true; the next tap hides them and sets it back to false. With 2 or fewer promotions a
        // tap does nothing.
        llContainAct.setOnClickListener(new View.OnClickListener() {

            @Override public void onClick(View v) {
                if (businessInfo.activityList != null && businessInfo.activityList.size() > 2) {
                    boolean isExpend = false;
                    for (int i = 0; i < businessInfo.activityList.size(); i++) {
                        llContainAct.getChildAt(i).setVisibility(View.VISIBLE);
                        if (i > 1) {
                            if ((boolean) llContainAct.getTag()) {
                                llContainAct.getChildAt(i).setVisibility(View.GONE);
                                isExpend = false;
                            } else {
                                llContainAct.getChildAt(i).setVisibility(View.VISIBLE);
                                isExpend = true;
                            }
                        }
                    }

                    llContainAct.setTag(isExpend);
                }
            }
        });

        // The favourite icon and the coupon row are both handled in onClick. They are attached
        // here so they only respond once businessInfo exists.
        ivFavorite.setOnClickListener(this);
        llGetCoupon.setOnClickListener(this);
    }

    /**
     * 发送请求，看看有没有可以替代的相同店铺
     */
    private void requestSameBusiness() {
        // Reads the coordinates again from preferences as doubles, shadowing the string fields of
        // the same names.
        double lat = Double.valueOf(SharePreferenceUtil.getInstance().getStringValue("pointLat"));
        double lon = Double.valueOf(SharePreferenceUtil.getInstance().getStringValue("pointLon"));
        // Filters are passed as IdentityHashMap instances. One holds catalogId, set to this
        // store's mainTypeId; another holds businessFeature 6; a third is passed empty.
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap<>();
        identityHashMap.put("catalogId", businessInfo.mainTypeId);
        IdentityHashMap<String, Integer> identityHashMap1 = new IdentityHashMap<>();
        identityHashMap1.put("businessFeature", 6);
        CustomProgressDialog.startProgressDialog(BusinessActivityNew.this);
        // The nearby-store query combines the agent id, the location, the three filter maps and
        // the literal arguments 1, 0 and 10, as written.
        Call<String> call = MyApplication.getRetrofitNew().getNearByBusiness(Contacts.AGENTID,
                lon,
                lat,
                1,
                new IdentityHashMap<>(),
                identityHashMap1,
                identityHashMap,
                0,
                10
        );
        call.enqueue(new MyCallback<String>(){
            @Override public void onSuccessResponse(Call<String> call, Response<String> response) {
                String body = response.body();
                CustomProgressDialog.stopProgressDialog();
                try {
                    JSONObject response1 =new JSONObject(body);
                    if (response1.optBoolean("success")) {
                        JSONArray array = response1.optJSONArray("data");
                        // No alternative stores: a SameBusinessDialog is shown with no listener,
                        // and both closed labels are made visible. Otherwise dealSameBusiness
                        // shows the list.
                        if (array == null || array.length()<= 0) {
                            new SameBusinessDialog(BusinessActivityNew.this, null).show();
                            tv_home_business_close.setVisibility(View.VISIBLE);
                            tv_home_business_close2.setVisibility(View.VISIBLE);
                        } else {
                            dealSameBusiness(array.toString());
                        }
                    } else {
                        ToastUtil.showToast(response1.optString("errorMsg") );
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override public void onFailureResponse(Call<String> call, Throwable t) {
                CustomProgressDialog.stopProgressDialog();
            }
        });
    }

    /**
     * Parses the alternatives into NearByBusinessInfo objects with Gson and shows them in a
     * dialog. Both closed labels become visible either way.
     */
    private void dealSameBusiness(String string) {
        ArrayList<NearByBusinessInfo> data = JsonUtil.fromJson(string, new TypeToken<ArrayList<NearByBusinessInfo>>() {
        }.getType());
        SameBusinessDialog sameBusinessDialog = new SameBusinessDialog(BusinessActivityNew.this, new SameBusinessDialog.OnDialogClickListener() {
            // Choosing an alternative opens a new instance of this activity for that store id and
            // finishes this one, so back does not return to the closed store.
            @Override public void onDialogClick(int type, NearByBusinessInfo bean) {
                Intent intent = new Intent(BusinessActivityNew.this, BusinessActivityNew.class);
                intent.putExtra("businessId", bean.id);
                startActivity(intent);

                finish();
            }
        });
        // The dialog is shown before its data is set.
        sameBusinessDialog.show();
        sameBusinessDialog.setData(data);
        tv_home_business_close.setVisibility(View.VISIBLE);
        tv_home_business_close2.setVisibility(View.VISIBLE);
    }

    /**
     * Maps a promotion type to a background, label and text colour. Types 6/10, 8/9 and 5/7 share
     * a style. Any ptype not listed leaves the badge as inflated.
     */
    private void showActImage(TextView tvType, BusinessEvent businessEvent) {
        switch (businessEvent.ptype) {
            case 1:
                tvType.setBackgroundResource(R.drawable.bg_manjina);
                tvType.setText(getString(R.string.tx_mj));
                tvType.setTextColor(Color.parseColor("#ff8e64"));
                break;
            case 11:
                tvType.setBackgroundResource(R.drawable.bg_fuan);
                tvType.setText(getString(R.string.tx_fanquan));
                tvType.setTextColor(Color.parseColor("#f713e5"));
                break;
            case 6:
            case 10:
                tvType.setBackgroundResource(R.drawable.bg_quan);
                tvType.setText(getString(R.string.tx_lingquan));
                tvType.setTextColor(Color.parseColor("#f4ff0000"));
                break;
            case 8:
            case 9:
                tvType.setBackgroundResource(R.drawable.bg_shoudan);
                tvType.setText(getString(R.string.tx_shoudan));
                tvType.setTextColor(Color.parseColor("#13f79f"));
                break;
            case 5:
            case 7:
                tvType.setBackgroundResource(R.drawable.bg_mianpei);
                tvType.setText(getString(R.string.tx_mianpei));
                tvType.setTextColor(Color.parseColor("#0062ff"));
                break;
            case 3:
                tvType.setBackgroundResource(R.drawable.bg_zeng);
                tvType.setText(getString(R.string.tx_zeng));
                tvType.setTextColor(Color.parseColor("#64fff3"));
                break;
            case 2:
                tvType.setBackgroundResource(R.drawable.bg_zhekou);
                tvType.setText(getString(R.string.tx_discount));
                tvType.setTextColor(Color.parseColor("#bf71f9"));
                break;
            case 4:
                tvType.setBackgroundResource(R.drawable.bg_tejia);
                tvType.setText(getString(R.string.special_offer));
                tvType.setTextColor(Color.parseColor("#ff8a00"));
                break;
        }
    }

    /**
     * Loads the goods for this store. No progress dialog is shown, and a transport failure leaves
     * the current list unchanged.
     */
    private void requestBufisnessGoods() {
        Call<String> call =
                MyApplication.getRetrofitNew().getBusinessGoods(businessId);
        call.enqueue(new MyCallback<String>(){
            @Override public void onSuccessResponse(Call<String> call, Response<String> response) {
                String body = response.body();
                try {
                    JSONObject response1 =new JSONObject(body);
                    if (response1.optBoolean("success")) {
                        JSONArray data = response1.optJSONArray("data");
                        // The cart is requested only after dealBusinessGoods has rebuilt
                        // foodBeens, because dealShopCart matches cart items against that list by
                        // goods id.
                        dealBusinessGoods(data);
                        requestShopCart();
                    } else {
                        ToastUtil.showToast(response1.optString("errorMsg") );
                    }
                } catch (JSONException e) {
                    CommonUtil.loge("===e", e.toString());
                    e.printStackTrace();
                }
            }

            @Override public void onFailureResponse(Call<String> call, Throwable t) {

            }
        });

    }

    /**
     * Flattens the category array into types and foodBeens. Both lists are cleared first, so
     * repeated onResume reloads do not duplicate entries.
     */
    private void dealBusinessGoods(JSONArray data) {
        try {
            foodBeens.clear();
            types.clear();

            // With null or empty data both lists stay empty, and the adapters are not given the
            // emptied lists.
            if (data != null && data.length() > 0) {
                int length = data.length();
                for (int i = 0; i < length; i++) {
                    JSONObject j = data.getJSONObject(i);
                    // A category becomes a TypeBean even when it has no goods or all its goods are
                    // skipped. types can therefore list categories with no goods in foodBeens.
                    TypeBean typeBean = new TypeBean();
                    typeBean.setName(j.optString("name"));
                    types.add(typeBean);
                    JSONArray goodsSellArr = j.optJSONArray("goodsSellList");
                    if (goodsSellArr == null) {
                        continue;
                    }
                    int size = goodsSellArr.length();
                    for (int x = 0; x < size; x++) {
                        JSONObject object = goodsSellArr.getJSONObject(x);
                        // Goods whose standard list is the literal "[]" are skipped, so every kept
                        // item has at least one standard, which get(0) below needs.
                        if (object.optString("goodsSellStandardList") == null
                                || "[]".equals(object.optString("goodsSellStandardList"))) {
                            //规格不能为空,所以如果拿到的规格为[](空),则跳过,不添加
                            continue;
                        }
                        FoodBean foodBean = new FoodBean();
                        foodBean.setSelectCount(0);
                        foodBean.setRequired(object.optBoolean("required", false));
                        foodBean.setId(object.optInt("id"));
                        foodBean.setName(object.optString("name"));
                        foodBean.setSubTitle(object.optString("subTitle"));
                        foodBean.setIcon(object.optString("mini_imgPath"));
                        foodBean.setImgPath(object.optString("imgPath"));
                        foodBean.setTags(object.optString("tags"));
                        // The category name is stored as the goods type. updateTyprSelect and
                        // dealCar use it as the key for per-category badges.
                        foodBean.setType(j.optString("name"));
                        foodBean.setPtype(object.optInt("ptype"));
                        foodBean.setShowprice(object.optString("showprice"));
                        foodBean.setIsonly(object.optInt("isonly"));
                        foodBean.setSalesnum(object.optInt("salesnum"));
                        foodBean.setBusinessId(object.optInt("businessId"));
                        foodBean.setBusinessName(object.optString("businessName"));
                        foodBean.setAgentId(object.optInt("agentId"));
                        foodBean.setContent(object.optString("content"));
                        foodBean.setLimittype(object.optInt("limittype"));
                        foodBean.setIslimited(object.optInt("isLimited"));
                        foodBean.setLimitNum(object.optInt("limitNum"));
                        foodBean.setNum(object.optInt("num"));
                        foodBean.setShowzs(object.optString("showzs"));


                        String goodsMessageJson = object.optString("goodsSellStandardList");
                        ArrayList<GoodsSellStandardInfo> standardInfos = JsonUtil.fromJson(
                                goodsMessageJson,
                                new TypeToken<ArrayList<GoodsSellStandardInfo>>() {
                                }.getType());
                        String goodsFeedingListJson = object.optString("goodsSellFeedingList");
                        ArrayList<GoodsSellFeedingList> feedingLists = JsonUtil.fromJson(
                                goodsFeedingListJson,
                                new TypeToken<ArrayList<GoodsSellFeedingList>>() {
                                }.getType());
                        foodBean.setGoodsSellStandardList(standardInfos);
                        foodBean.setGoodsSellFeedingList(feedingLists);
                        // The list price comes from the first standard, with null or zero turned
                        // into ZERO. The discounted price falls back to that price. Example: price
                        // 12, disprice 0 gives price 12 and disprice 12.
                        foodBean.setPrice(standardInfos.get(0).price != null &&  (standardInfos.get(0).price.compareTo(BigDecimal.ZERO) != 0) ?
                                standardInfos.get(0).price : BigDecimal.ZERO);
                        foodBean.setDisprice(standardInfos.get(0).disprice != null && (standardInfos.get(0).disprice.compareTo(BigDecimal.ZERO) != 0) ?
                                standardInfos.get(0).disprice : foodBean.getPrice());

                        String json = object.optString("goodsSellOptionList");
                        ArrayList<GoodsSellOptionInfo> optionInfos = JsonUtil.fromJson(
                                json, new TypeToken<ArrayList<GoodsSellOptionInfo>>() {
                                }.getType());
                        foodBean.setGoodsSellOptionList(optionInfos);


                        // Defaults to the first standard. requestAddSubShopCart uses this id
                        // whenever the goods has exactly one standard.
                        foodBean.setStandardId((standardInfos.get(0).id));
                        SpecSelectInfo goodInfo = new SpecSelectInfo();
                        // An empty SpecSelectInfo that dealShopCart later fills with num and
                        // totalPrice for simple goods.
                        foodBean.setSpecInfo(goodInfo);

                        foodBeens.add(foodBean);
                    }
                }

                LogUtil.d("===devon", specSelectAllMap.toString());
                // Either adapter may not exist yet if the fragment's views are not created; in
                // that case the update is skipped.
                if (firstFragment.getFoodAdapter() != null) {
                    firstFragment.getFoodAdapter().setList(foodBeens);
                }

                if (firstFragment.getTypeAdapter() != null) {
                    firstFragment.getTypeAdapter().setList(types);
                }
            }
        } catch (JSONException e) {
            Log.e("===Exception", "dealBusinessGoods: " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Reads the server cart for this store and this device, keyed by MyApplication.IMEI. Only a
     * successful response is parsed; a transport failure changes nothing.
     */
    private void requestShopCart() {
        Call<String> call =
                MyApplication.getRetrofitNew().getBusinessShopCart(businessId, MyApplication.IMEI);
        call.enqueue(new MyCallback<String>(){
            @Override public void onSuccessResponse(Call<String> call, Response<String> response) {
                String body = response.body();
                try {
                    JSONObject response1 =new JSONObject(body);
                    if (response1.optBoolean("success")) {
                        dealShopCartInfo(response1);
                    } else {
                        ToastUtil.showToast(response1.optString("errorMsg") );
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override public void onFailureResponse(Call<String> call, Throwable t) {

            }
        });

    }

    /**
     * A "data" value of the string "null" means there is no cart, so every count is reset through
     * clearCar. Otherwise the cart is parsed, any limit tip is toasted and the lines are rebuilt.
     */
    private void dealShopCartInfo(JSONObject data) {
        if (!TextUtils.equals("null", data.optString("data"))) {
            shopCartBean = JsonUtil.fromJson(data.optString("data"), ShopCartBean.class);
            if (!TextUtils.isEmpty(shopCartBean.limitTips)) {
                ToastUtil.showToast(shopCartBean.limitTips);
            }
            if (shopCartBean.cartItems != null) {
                dealShopCart();
            }
            showFullLessNotice();
        } else {
            clearCar();
        }

        // Refreshes the open detail panel for goodClickPosition. A simple item (at most one
        // standard, no options) gets its AddWidget rebound; a spec item gets its count badge,
        // hidden at 0.
        if (foodBeens.size() > 0) {
            if (foodBeens.get(goodClickPosition).getGoodsSellStandardList().size() <= 1
                    && foodBeens.get(goodClickPosition).getGoodsSellOptionList().size() <= 0) {
                addWidgetDetail.setData(BusinessActivityNew.this, foodBeens.get(goodClickPosition));
            } else {
                tvSpecNum.setVisibility(foodBeens.get(goodClickPosition).getSelectCount() == 0 ?
                        View.GONE : View.VISIBLE);
                tvSpecNum.setText("" + foodBeens.get(goodClickPosition).getSelectCount());
            }
        }

    }

    /**
     * 显示满减通知
     */
    private void showFullLessNotice() {
        // While the cart sheet is expanded the floating notice is hidden. Otherwise it shows when
        // the cart has lines and cartTips is non-empty, or when the cart is empty and a full-less
        // text exists.
        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            shopCarView.cart_notice.setVisibility(View.GONE);
        } else {
            if (carFoods.size() > 0) {
                shopCarView.cart_notice.setVisibility(TextUtils.isEmpty(shopCartBean.cartTips) ? View.GONE : View.VISIBLE);
            } else {
                shopCarView.cart_notice.setVisibility(TextUtils.isEmpty(actFullLessStr) ? View.GONE : View.VISIBLE);
            }
        }

        if (carFoods.size() > 0) {
            shopCartNotice.setVisibility(TextUtils.isEmpty(shopCartBean.cartTips) ? View.GONE : View.VISIBLE);
        } else {
            shopCartNotice.setVisibility(TextUtils.isEmpty(actFullLessStr) ? View.GONE : View.VISIBLE);
        }
        // Both notices show cartTips when present and fall back to actFullLessStr.
        shopCartNotice.setText(TextUtils.isEmpty(shopCartBean.cartTips) ? actFullLessStr : shopCartBean.cartTips);
        shopCarView.cart_notice.setText(TextUtils.isEmpty(shopCartBean.cartTips) ? actFullLessStr : shopCartBean.cartTips);
    }

    /**
     * Rebuilds carFoods from shopCartBean.cartItems and resets every goods count from the server
     * values. Spec items (several standards, any options or any extras) get one cart line per
     * distinct combination; simple items put the foodBeens object itself into the cart. Example:
     * goods 5 with two standards has items of num 2 and 3, which gives two lines and a list count
     * of 5.
     */
    private void dealShopCart() {
        carFoods.clear();
        int num;
        for (int i = 0; i < foodBeens.size(); i++) {
            // Counts are zeroed before matching, so goods no longer in the server cart show 0.
            foodBeens.get(i).setSelectCount(0);
            foodBeens.get(i).getSpecInfo().num = 0;
            num = 0;
            for (int j = 0; j < shopCartBean.cartItems.size(); j++) {
                if (foodBeens.get(i).getId() == shopCartBean.cartItems.get(j).key.goodsId) {
                    // Same spec test as at the end of the loop. Only goods with choices get a
                    // separate FoodBean per cart item.
                    if (foodBeens.get(i).getGoodsSellStandardList().size() > 1
                            || foodBeens.get(i).getGoodsSellOptionList().size() > 0
                            || (foodBeens.get(i).getGoodsSellFeedingList() != null
                            && foodBeens.get(i).getGoodsSellFeedingList().size() > 0)) {
                        // num sums all cart items for this spec goods; it is applied after the
                        // inner loop.
                        num += shopCartBean.cartItems.get(j).num;
                        FoodBean carFood = new FoodBean();
                        carFood.setId(shopCartBean.cartItems.get(j).key.goodsId);
                        carFood.setName(foodBeens.get(i).getName());
                        carFood.setIcon(foodBeens.get(i).getIcon());
                        carFood.setImgPath(foodBeens.get(i).getImgPath());
                        carFood.setType(foodBeens.get(i).getType());
                        carFood.setPtype(foodBeens.get(i).getPtype());
                        carFood.setShowprice(foodBeens.get(i).getShowprice());
                        carFood.setPrice(shopCartBean.cartItems.get(j).price);
                        carFood.setDisprice(shopCartBean.cartItems.get(j).disprice != null && (shopCartBean.cartItems.get(j).disprice.compareTo(BigDecimal.ZERO) != 0) ?
                                shopCartBean.cartItems.get(j).disprice : carFood.getPrice());
                        carFood.setSalesnum(foodBeens.get(i).getSalesnum());
                        carFood.setBusinessId(foodBeens.get(i).getBusinessId());
                        carFood.setBusinessName(foodBeens.get(i).getBusinessName());
                        carFood.setAgentId(foodBeens.get(i).getAgentId());
                        carFood.setContent(foodBeens.get(i).getContent());
                        carFood.setLimittype(foodBeens.get(i).getLimittype());
                        carFood.setIslimited(foodBeens.get(i).getIslimited());
                        carFood.setLimitNum(foodBeens.get(i).getLimitNum());
                        carFood.setNum(foodBeens.get(i).getNum());
                        carFood.setShowzs(foodBeens.get(i).getShowzs());
                        carFood.setGoodsSellStandardList(foodBeens.get(i).getGoodsSellStandardList());
                        carFood.setGoodsSellOptionList(foodBeens.get(i).getGoodsSellOptionList());
                        carFood.setGoodsSellFeedingList(foodBeens.get(i).getGoodsSellFeedingList());
                        carFood.setStandardId(shopCartBean.cartItems.get(j).key.standarId);
                        // Temporarily sets the list count to this one item's num. For spec goods
                        // the summed num overwrites it after the loop.
                        foodBeens.get(i).setSelectCount(shopCartBean.cartItems.get(j).num);
                        carFood.setSelectCount(shopCartBean.cartItems.get(j).num);

                        SpecSelectInfo specSelectInfo = new SpecSelectInfo();
                        carFood.setSpecInfo(specSelectInfo);
                        carFood.getSpecInfo().num = shopCartBean.cartItems.get(j).num;
                        carFood.getSpecInfo().standardId = shopCartBean.cartItems.get(j).key.standarId;
                        carFood.getSpecInfo().standarOptionName = shopCartBean.cartItems.get(j).standarOptionName;
                        // The line total prefers the discounted total and falls back to totalPrice
                        // when totalDisprice is null.
                        carFood.getSpecInfo().totalPrice = shopCartBean.cartItems.get(j).totalDisprice == null ?
                                shopCartBean.cartItems.get(j).totalPrice :
                                shopCartBean.cartItems.get(j).totalDisprice;
                        carFood.getSpecInfo().optionIdMap = new ArrayMap<>();

                        //按购物车中的optionId/subOptionId找到对应的子规格
                        if (shopCartBean.cartItems.get(j).key.optionIdPairList != null) {
                            // Turns each (optionId, subOptionId) pair in the cart key into the
                            // matching SubOptionInfo from the goods' option list. Pairs whose ids
                            // are not found are left out of optionIdMap.
                            for (int k = 0; k < shopCartBean.cartItems.get(j).key.optionIdPairList.size(); k++) {
                                for (int x = 0; x < foodBeens.get(i).getGoodsSellOptionList().size(); x++) {
                                    if (shopCartBean.cartItems.get(j).key.optionIdPairList.get(k).optionId == foodBeens.get(i)
                                            .getGoodsSellOptionList().get(x).id) {
                                        for (int y = 0; y < foodBeens.get(i).getGoodsSellOptionList().get(x).subOptionList.size();
                                             y++) {
                                            if (shopCartBean.cartItems.get(j).key.optionIdPairList.get(k).subOptionId == foodBeens
                                                    .get(i)
                                                    .getGoodsSellOptionList()
                                                    .get(x).subOptionList.get(y).id) {
                                                carFood.getSpecInfo().optionIdMap.put(
                                                        shopCartBean.cartItems.get(j).key.optionIdPairList.get(k).optionId,
                                                        foodBeens.get(i)
                                                                .getGoodsSellOptionList().get(x).subOptionList.get(y));
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Fills the extras map with feedingId → count. Only feeding ids that exist
                        // in the goods' feeding list are kept.
                        carFood.getSpecInfo().feedingMap = new ArrayMap<>();
                        if (shopCartBean.cartItems.get(j).key.feedingIdPairList != null) {
                            for (int k = 0; k < shopCartBean.cartItems.get(j).key.feedingIdPairList.size(); k++) {
                                for (int k1 = 0; k1 < foodBeens.get(i).getGoodsSellFeedingList().size(); k1++) {
                                    if (shopCartBean.cartItems.get(j).key.feedingIdPairList.get(k).feedingId
                                            == foodBeens.get(i)
                                            .getGoodsSellFeedingList().get(k1).getId()) {
                                        carFood.getSpecInfo().feedingMap.put(
                                                shopCartBean.cartItems.get(j).key.feedingIdPairList.get(
                                                k).feedingId,
                                                shopCartBean.cartItems.get(j).key.feedingIdPairList.get(
                                                k).num);
                                    }
                                }
                            }
                        }

                        // A new line is dropped if carFoods already has a line with the same goods
                        // id, standardId, every option choice and the same extras with equal
                        // counts. Any difference keeps it as its own line.
                        boolean has_add_food = false;
                        for (int k = 0; k < carFoods.size(); k++) {
                            if (carFoods.get(k).getId() == carFood.getId()) {//对需要添加的实例,与已经添加的进行比较,有相同则不添加
                                //不止ID,还有standardId,optionMap,feedingMap也都要相同才算
                                if (carFoods.get(k).getSpecInfo().standardId ==
                                        carFood.getSpecInfo().standardId) {
                                    //仅当规格与需要加入的规格相同,才算
                                    has_add_food = true;
                                    //子规格的比对
                                    for (Map.Entry<Integer, SubOptionInfo> entry :
                                            carFoods.get(k).getSpecInfo().optionIdMap.entrySet()) {
                                        if (carFoods.get(k)
                                                .getSpecInfo().optionIdMap.get(entry.getKey()).id !=
                                                carFood.getSpecInfo().optionIdMap.get(entry.getKey()).id) {
                                            has_add_food = false;
                                            break;
                                        }
                                    }
                                    if (has_add_food) {
                                        if (carFoods.get(k).getSpecInfo().feedingMap.size() ==
                                                carFood.getSpecInfo().feedingMap.size()) {
                                            has_add_food = true;
                                            for (Map.Entry<Integer, Integer> entry :
                                                    carFoods.get(k).getSpecInfo().feedingMap.entrySet()) {
                                                if (carFoods.get(k)
                                                        .getSpecInfo().feedingMap.get(entry.getKey())
                                                        == carFood.getSpecInfo().feedingMap.get(entry.getKey())) {
                                                    has_add_food = true;
                                                } else {
                                                    has_add_food = false;
                                                    break;
                                                }
                                            }
                                        } else {
                                            has_add_food = false;
                                        }
                                    }
                                    if (has_add_food) {
                                        break;
                                    }
                                }
                            }
                        }
                        if (!has_add_food) {//添加的carFoods不能相同,规格、feeding不同都要算不同的一个
                            carFoods.add(carFood);
                        }
                    } else {
                        // For a simple item the server count and line total go straight onto the
                        // list object, which becomes its own cart line.
                        foodBeens.get(i).setSelectCount(shopCartBean.cartItems.get(j).num);
                        foodBeens.get(i).getSpecInfo().num = shopCartBean.cartItems.get(j).num;
                        foodBeens.get(i).getSpecInfo().totalPrice = shopCartBean.cartItems.get(j).totalDisprice == null ?
                                shopCartBean.cartItems.get(j).totalPrice :
                                shopCartBean.cartItems.get(j).totalDisprice;
                        // Simple goods are de-duplicated by id only, so one goods appears at most
                        // once.
                        boolean has_add_food = false;
                        for (int k = 0; k < carFoods.size(); k++) {
                            if (carFoods.get(k).getId() == foodBeens.get(i).getId()) {
                                has_add_food = true;
                            }
                        }
                        if (!has_add_food) {
                            carFoods.add(foodBeens.get(i));
                        }
                    }
                }
            }
            // For spec goods the list count is the sum over all their cart lines. Example: lines
            // of 2 and 3 give 5.
            if (foodBeens.get(i).getGoodsSellOptionList().size() > 0
                    || foodBeens.get(i).getGoodsSellStandardList().size() > 1
                    || (foodBeens.get(i).getGoodsSellFeedingList() != null
                    && foodBeens.get(i).getGoodsSellFeedingList().size() > 0)) {
                foodBeens.get(i).setSelectCount(num);
            }
        }

        // carAdapter wraps carFoods, so one notify is enough after the rebuild.
        if (carAdapter != null) {
            carAdapter.notifyDataSetChanged();
        }

        // Category badges come from carFoods, and the goods list is handed the rebuilt counts.
        updateTyprSelect();
        firstFragment.getFoodAdapter().setList(foodBeens);

        updatePackingPrice();
        shopCarView.showBadge(shopCartBean.totalNum);
        // Badge and totals come from the server cart; delivery fee, minimum order and self-pickup
        // come from businessInfo. A null startPay is passed as 0.
        shopCarView.updateAmount(shopCartBean.totalPay, shopCartBean.totalPrice,
                shopCartBean.startPayMode,
                businessInfo.deliveryFee,
                businessInfo.startPay == null ? new BigDecimal(0) : businessInfo.startPay,
                businessInfo.suportSelf,
                businessInfo);
    }

    /**
     * Sums cart-line counts per category name for the category badges. Example: two "Drinks" lines
     * with counts 2 and 1 and one "Rice" line with 1 give {Drinks: 3, Rice: 1}.
     */
    private void updateTyprSelect() {
        ArrayMap<String, Integer> selectMap = new ArrayMap<>();
        for (int i = 0; i < carFoods.size(); i++) {
            FoodBean foodBean = carFoods.get(i);
            if (selectMap.containsKey(foodBean.getType())) {
                selectMap.put(foodBean.getType(), selectMap.get(foodBean.getType()) +
                        foodBean.getSelectCount());
            } else {
                selectMap.put(foodBean.getType(), foodBean.getSelectCount());
            }
        }
        firstFragment.getTypeAdapter().updateBadge(selectMap);
    }

    /**
     * 弹出规格选择框
     */
    public void showSpecDialog(int position) {
        // Resets the shared selection maps and the dialog content for the goods at position in
        // foodBeens. The dialog then starts from the first standard and the first choice of each
        // option.
        foodBeanOperation = foodBeens.get(position);
        specSelectInfo.optionIdMap.clear();
        specSelectInfo.feedingMap.clear();
        tvSpecTitle.setText(foodBeanOperation.getName());
        llContainSpec.removeAllViews();
        tvChoose.setVisibility(View.VISIBLE);
        llAddSub.setVisibility(View.VISIBLE);

        View standardView = getLayoutInflater().inflate(R.layout.item_spec, null);
        TextView tvStandardName = (TextView) standardView.findViewById(R.id.tv_spce_name);
        FlowRadioGroup frgStandard = (FlowRadioGroup) standardView.findViewById(R.id.frg_spec);
        tvStandardName.setText(R.string.specifications);
        for (int i = 0; i < foodBeanOperation.getGoodsSellStandardList().size(); i++) {
            RadioButton radioButton = (RadioButton) getLayoutInflater().inflate(R.layout.item_spec_radio_button, null);
            // A standard with num 0 is shown disabled with the unselected background, so it cannot
            // be picked.
            if (foodBeanOperation.getGoodsSellStandardList().get(i).num == 0) {
                //数量为0的规格不可选
                radioButton.setEnabled(false);
                radioButton.setBackgroundResource(R.drawable.shape_button_no_selected);
            }
            radioButton.setText(foodBeanOperation.getGoodsSellStandardList().get(i).name);
            radioButton.setTag(foodBeanOperation.getGoodsSellStandardList().get(i));
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 20, 20);
            radioButton.setLayoutParams(params);
            frgStandard.addView(radioButton);
            // check() only marks the button. The listener is called directly so the first standard
            // fills standardId, the price and specSelectInfo. The click listener is attached only
            // after this call.
            if (i == 0) {
                //默认选中第一个规格
                frgStandard.check(radioButton.getId());
                onSellStandardClickListener.onClick(radioButton);
            }
            radioButton.setOnClickListener(onSellStandardClickListener);
        }
        llContainSpec.addView(standardView);

        // The standard listener above ran with no options chosen yet. Each option's first choice
        // is selected here, and its listener runs the cart match again with the fuller selection.
        if (foodBeanOperation.getGoodsSellOptionList() != null && foodBeanOperation.getGoodsSellOptionList().size() > 0) {
            for (int i = 0; i < foodBeanOperation.getGoodsSellOptionList().size(); i++) {
                View optionView = getLayoutInflater().inflate(R.layout.item_spec, null);
                TextView tvOptionName = (TextView) optionView.findViewById(R.id.tv_spce_name);
                FlowRadioGroup frgOption = (FlowRadioGroup) optionView.findViewById(R.id.frg_spec);
                tvOptionName.setText(foodBeanOperation.getGoodsSellOptionList().get(i).name);
                for (int j = 0; j < foodBeanOperation.getGoodsSellOptionList().get(i).subOptionList.size(); j++) {
                    RadioButton radioButton = (RadioButton) getLayoutInflater()
                            .inflate(R.layout.item_spec_radio_button, null);
                    radioButton.setText(foodBeanOperation.getGoodsSellOptionList().get(i).subOptionList.get(j).name);
                    radioButton.setTag(foodBeanOperation.getGoodsSellOptionList().get(i).subOptionList.get(j));
                    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
                            RadioGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, 20, 20);
                    radioButton.setLayoutParams(params);
                    frgOption.addView(radioButton);
                    if (j == 0) {
                        //默认选中第一个子规格
                        frgOption.check(radioButton.getId());
                        onSubOptionClickListener.onClick(radioButton);
                    }
                    radioButton.setOnClickListener(onSubOptionClickListener);
                }
                llContainSpec.addView(optionView);
            }
        }
        // Extras are added below the options, and the dialog switches between the confirm button
        // and the add/subtract row.
        refreshSpec();
        specDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        // Skips show() while the activity is finishing, because a dialog cannot be attached to a
        // finishing window.
        if (!isFinishing()) {
            specDialog.show();
        }
    }

    /**
     * 有加料时显示加料列表
     */
    public void refreshSpec() {
        // When the goods has extras, the dialog shows the confirm button and hides the quick
        // add/subtract row, so the whole combination is added in one step. Without extras the
        // add/subtract row is used instead.
        if (foodBeanOperation.getGoodsSellFeedingList() != null && foodBeanOperation.getGoodsSellFeedingList().size() > 0) {
            tvChoose.setVisibility(View.VISIBLE);
            llAddSub.setVisibility(View.GONE);
            View feedingView = getLayoutInflater().inflate(R.layout.item_spec1, null);
            TextView tvFeedingName = (TextView) feedingView.findViewById(R.id.tv_spce_name);
            LinearLayout llContainer = (LinearLayout) feedingView.findViewById(R.id.ll_container);
            tvFeedingName.setText(R.string.feeding);
            for (int i = 0; i < foodBeanOperation.getGoodsSellFeedingList().size(); i++) {
                final GoodsSellFeedingList feeding = foodBeanOperation.getGoodsSellFeedingList().get(i);
                View itemView = getLayoutInflater().inflate(R.layout.jialiao_layout, null);
                TextView tvItemName = (TextView) itemView.findViewById(R.id.item_name);
                TextView tvItemPrice = (TextView) itemView.findViewById(R.id.item_price);
                ImageView ivFeedingSub = (ImageView) itemView.findViewById(R.id.iv_sub_num);
                final TextView tvFeedingCount = (TextView) itemView.findViewById(R.id.tv_spec_count);
                // Each count view starts from any count in the goods' own SpecSelectInfo; the
                // count is also kept in the view's tag.
                if (foodBeanOperation.getSpecInfo().feedingMap != null
                        && foodBeanOperation.getSpecInfo().feedingMap.get(feeding.getId()) != null) {
                    tvFeedingCount.setText("" + String.valueOf(foodBeanOperation.getSpecInfo().feedingMap.get(feeding.getId())));
                    tvFeedingCount.setTag(foodBeanOperation.getSpecInfo().feedingMap.get(feeding.getId()));
                }
                ImageView ivFeedingAdd = (ImageView) itemView.findViewById(R.id.iv_add_num);
                tvItemName.setText(feeding.getName());
                tvItemPrice.setText("$" + feeding.getPrice());
                // The tag is the working count: null counts as 0, so the first tap gives 1. The
                // new count goes into specSelectInfo.feedingMap, which getSelectFoodBean copies
                // into the request.
                ivFeedingAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Integer count = (Integer) tvFeedingCount.getTag();
                        if (count != null) {
                            count = count + 1;
                        } else {
                            count = 1;
                        }
                        specSelectInfo.feedingMap.put(feeding.getId(), count);
                        tvFeedingCount.setTag(count);
                        tvFeedingCount.setText("" + count);
                    }
                });
                // Decrements but never goes below 0, and removes the entry at 0 so an empty extra
                // is not sent. Example: 1 → 0 removes the key; tapping at 0 or with no tag does
                // nothing.
                ivFeedingSub.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Integer count = (Integer) tvFeedingCount.getTag();
                        if (count != null && count > 0) {
                            count = count - 1;
                        }
                        if (count != null) {
                            specSelectInfo.feedingMap.put(feeding.getId(), count);
                            if (count == 0) {
                                specSelectInfo.feedingMap.remove(Integer.valueOf(feeding.getId()));
                            }
                            tvFeedingCount.setTag(count);
                            tvFeedingCount.setText("" + count);
                        }
                    }
                });
                llContainer.addView(itemView);
            }
            llContainSpec.addView(feedingView);
        } else {
            tvChoose.setVisibility(View.GONE);
            llAddSub.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 改变选项的监听
     */
    View.OnClickListener onSellStandardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each standard button carries its GoodsSellStandardInfo as its tag. Its id, name,
            // price and limit fields are copied into the fields and into the shared selection.
            GoodsSellStandardInfo standardInfo = (GoodsSellStandardInfo) v.getTag();
            standardId = standardInfo.id;
            standardName = standardInfo.name;

            specSelectInfo.standardId = standardId;
            specSelectInfo.standardName = standardName;
            specSelectInfo.price = standardInfo.price;
            specSelectInfo.isLimited = standardInfo.isLimited;
            specSelectInfo.limitNum = standardInfo.limitNum;


            // A non-zero discounted price is shown as the main price, with the original price
            // struck through. Otherwise only the list price is shown.
            if (standardInfo.disprice != null && (standardInfo.disprice.compareTo(BigDecimal.ZERO) != 0)) {
                tvSpecOldPrice.setVisibility(View.VISIBLE);
                tvSpecPrice.setText(standardInfo.disprice + "");
                tvSpecOldPrice.setText(BusinessActivityNew.this.getString(R.string.money_mark) + standardInfo.price);
                tvSpecOldPrice.getPaint().setFlags(tvSpecOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                tvSpecPrice.setText(standardInfo.price + "");
                tvSpecOldPrice.setVisibility(View.GONE);
            }
            // Looks for an existing cart line that matches the current selection in goods id,
            // standard, options and extras. When found, the dialog shows that line's count;
            // otherwise it shows 0.
            boolean has_add_food = false;
            int find_i = -1;
            for (int i = 0; i < carFoods.size(); i++) {
                has_add_food = false;
                // Lines for other goods or other standards are skipped. When the goods has no
                // options or no extras, the matching map is cleared so stale values do not remain.
                if (foodBeanOperation.getId() != carFoods.get(i).getId()
                        || standardId != carFoods.get(i).getSpecInfo().standardId) {
                    if (foodBeanOperation.getGoodsSellOptionList() == null
                            || foodBeanOperation.getGoodsSellOptionList().size() == 0) {
                        specSelectInfo.optionIdMap.clear();
                    }
                    if (foodBeanOperation.getGoodsSellFeedingList() == null
                            || foodBeanOperation.getGoodsSellFeedingList().size() == 0) {
                        specSelectInfo.feedingMap.clear();
                    }
                    continue;
                }

                // Without options the line matches on goods and standard alone.
                if (foodBeanOperation.getGoodsSellOptionList() == null
                        || foodBeanOperation.getGoodsSellOptionList().size() == 0) {
                    specSelectInfo.optionIdMap.clear();
                    has_add_food = true;
                    find_i = i;
                } else {
                    // With options, every option of the goods must map to the same sub-option id
                    // in both maps, and both maps must have the same size.
                    if (carFoods.get(i).getSpecInfo().optionIdMap != null && carFoods.get(i).getSpecInfo().optionIdMap.size() != 0) {
                        if (carFoods.get(i).getSpecInfo().optionIdMap.size() == specSelectInfo.optionIdMap.size()) {
                            has_add_food = true;
                            for (int j = 0; j < carFoods.get(i).getGoodsSellOptionList().size(); j++) {
                                if (carFoods.get(i).getSpecInfo().optionIdMap.get(carFoods.get(i).getGoodsSellOptionList().get(j).id).id
                                        != specSelectInfo.optionIdMap.get(carFoods.get(i).getGoodsSellOptionList().get(j).id).id) {
                                    has_add_food = false;
                                } else {
                                    find_i = i;
                                }
                            }
                        } else {
                            has_add_food = false;
                        }
                    } else {
                        if (specSelectInfo.optionIdMap == null || specSelectInfo.optionIdMap.size() == 0) {
                            has_add_food = true;
                            find_i = i;
                        } else {
                            has_add_food = false;
                        }
                    }
                }

                // When the goods has extras, every selected extra must be present in the line with
                // an equal count; an empty selection matches a line with no extras.
                if (foodBeanOperation.getGoodsSellFeedingList() != null
                        && foodBeanOperation.getGoodsSellFeedingList().size() != 0) {
                    if (carFoods.get(i).getSpecInfo().feedingMap != null && carFoods.get(i).getSpecInfo().feedingMap.size() != 0) {
                        if (carFoods.get(i).getSpecInfo().feedingMap.size() == specSelectInfo.feedingMap.size()) {
                            //每个加料都要相同,任一不同即不算
                            for (Iterator<Integer> feeding_id = specSelectInfo.feedingMap.keySet().iterator(); feeding_id.hasNext(); ) {
                                Integer foodId = feeding_id.next();
                                if (carFoods.get(i).getSpecInfo().feedingMap.containsKey(foodId)
                                        && carFoods.get(i).getSpecInfo().feedingMap.get(foodId)
                                        == specSelectInfo.feedingMap.get(foodId)) {
                                    find_i = i;
                                } else {
                                    has_add_food = false;
                                    break;
                                }
                            }
                        } else {
                            has_add_food = false;
                        }
                    } else {
                        if (specSelectInfo.feedingMap == null || specSelectInfo.feedingMap.size() == 0) {
                            find_i = i;
                        } else {
                            has_add_food = false;
                        }
                    }
                }
                if (has_add_food) {
                    break;
                }
            }
                // find_i is only read when has_add_food is true. Its count becomes
                // specSelectInfo.num, which the subtract button and the limit checks depend on.
                tvSpecCount.setText(has_add_food ? (carFoods.get(find_i).getSpecInfo().num + "") : "0");
                specSelectInfo.num = has_add_food ? carFoods.get(find_i).getSpecInfo().num : 0;
                tvSpecCount.setVisibility(has_add_food ? View.VISIBLE : View.INVISIBLE);
                ivSubNum.setVisibility(has_add_food ? View.VISIBLE : View.INVISIBLE);
                showSpceStr();
        }


    };
    View.OnClickListener onSubOptionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Records the tapped sub-option under its optionId, replacing any earlier choice for
            // that option, then re-runs the cart match.
            SubOptionInfo subOptionInfo = (SubOptionInfo) v.getTag();
            int optionId = subOptionInfo.optionId;
            specSelectInfo.optionIdMap.put(optionId, subOptionInfo);
            boolean has_add_food = false;
            int find_i = -1;
            for (int i = 0; i < carFoods.size(); i++) {
                has_add_food = false;
                // Goods id, standard and the sizes of both option and extras maps must all match
                // before the options are compared one by one.
                if (foodBeanOperation.getId() == carFoods.get(i).getId()
                        && standardId == carFoods.get(i).getSpecInfo().standardId
                        && specSelectInfo.optionIdMap.size() == carFoods.get(i).getSpecInfo().optionIdMap.size()
                        && specSelectInfo.feedingMap.size() == carFoods.get(i).getSpecInfo().feedingMap.size()) {
                    if (carFoods.get(i).getSpecInfo().optionIdMap != null && carFoods.get(i).getSpecInfo().optionIdMap.size() != 0) {
                        has_add_food = true;
                        for (int j = 0; j < carFoods.get(i).getGoodsSellOptionList().size(); j++) {
                            if (carFoods.get(i).getSpecInfo().optionIdMap.get(carFoods.get(i).getGoodsSellOptionList().get(j).id).id
                                    != specSelectInfo.optionIdMap.get(carFoods.get(i).getGoodsSellOptionList().get(j).id).id) {
                                has_add_food = false;
                            } else {
                                find_i = i;
                            }
                        }
                    } else {
                        continue;
                    }
                } else {
                    continue;
                }

                if (has_add_food) {
                    if (carFoods.get(i).getSpecInfo().feedingMap != null && carFoods.get(i).getSpecInfo().feedingMap.size() != 0) {
                        //每个加料都要相同,任一不同即不算
                        for (Iterator<Integer> feeding_id = carFoods.get(i).getSpecInfo().feedingMap.keySet().iterator(); feeding_id.hasNext(); ) {
                            Integer foodId = feeding_id.next();
                            if (carFoods.get(i).getSpecInfo().feedingMap.containsKey(foodId)
                                    && carFoods.get(i).getSpecInfo().feedingMap.get(foodId)
                                    == specSelectInfo.feedingMap.get(foodId)) {
                                find_i = i;
                            } else {
                                has_add_food = false;
                                break;
                            }
                        }

                    } else {
                        // A line with no extras matches only if nothing is selected either.
                        has_add_food = specSelectInfo.feedingMap.isEmpty();
                    }
                }

                if (has_add_food) {
                    break;
                }

            }
                // Same display rule as the standard listener: the matched line's count, or 0 with
                // the count and subtract button hidden.
                tvSpecCount.setText(has_add_food ? (carFoods.get(find_i).getSpecInfo().num + "") : "0");
                specSelectInfo.num = has_add_food ? carFoods.get(find_i).getSpecInfo().num : 0;
                tvSpecCount.setVisibility(has_add_food ? View.VISIBLE : View.INVISIBLE);
                ivSubNum.setVisibility(has_add_food ? View.VISIBLE : View.INVISIBLE);
                showSpceStr();
        }
    };

    /**
     * 购物车变化及清空的广播
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Updates the counts from a broadcast without asking the server. CAR_ACTION copies the
            // sent count onto the adapter item and recounts through dealCar; CLEARCAR_ACTION zeros
            // everything.
            switch (intent.getAction()) {
                case CAR_ACTION:
                    FoodBean foodBean = (FoodBean) intent.getSerializableExtra("foodbean");
                    int position = intent.getIntExtra("position", -1);
                    FoodBean food;
                    // A missing or out-of-range position falls back to a linear search of the
                    // adapter by goods id.
                    if (position < 0 || position >= firstFragment.getFoodAdapter().getItemCount()) {
                        food = foodBean;
                        for (int i = 0; i < firstFragment.getFoodAdapter().getItemCount(); i++) {
                            food = firstFragment.getFoodAdapter().getItem(i);
                            if (food.getId() == foodBean.getId()) {
                                food.setSelectCount(foodBean.getSelectCount());
                                firstFragment.getFoodAdapter().setData(i, food);
                                break;
                            }
                        }
                    } else {
                        food = firstFragment.getFoodAdapter().getItem(position);
                        food.setSelectCount(foodBean.getSelectCount());
                        firstFragment.getFoodAdapter().setData(position, food);
                    }
                    // dealCar recounts the cart from the updated item.
                    dealCar(food);
                    break;
                case CLEARCAR_ACTION:
                    clearCar();
                    break;
            }
        }
    };

    /**
     * 显示所选的规格
     */
    private void showSpceStr() {
        // Builds the selection summary as the standard name followed by each chosen sub-option,
        // comma-separated. Example: "Large,Hot".
        String selectStr = "" + specSelectInfo.standardName;
        for (Map.Entry<Integer, SubOptionInfo> entry : specSelectInfo.optionIdMap.entrySet()) {
            selectStr = selectStr + "," + entry.getValue().name;
        }
        tvSpecGroup.setText(selectStr);
    }

    /**
     * Creates the cart list over carFoods and ties the bottom sheet to ShopCarView. Checkout also
     * starts here.
     */
    private void initShopCar() {
        shopCarView = (ShopCarView) findViewById(R.id.car_mainfl);
        View blackView = findViewById(R.id.blackview);
        RecyclerView recyclerCar = (RecyclerView) findViewById(R.id.car_recyclerview);
        rlPacking = (RelativeLayout) findViewById(R.id.rl_packing);
        shopCartNotice = (TextView) findViewById(R.id.shop_cart_notice);
        tvPackingPrice = (TextView) findViewById(R.id.tv_packing_price);
        recyclerCar.setLayoutManager(new LinearLayoutManager(mContext));
        ((DefaultItemAnimator) recyclerCar.getItemAnimator()).setSupportsChangeAnimations(false);
        // carAdapter and carFoods share one list, so later in-place edits to carFoods plus a
        // notify are what keep the cart view current.
        carAdapter = new SpecCarAdapter(carFoods, this, this);
        recyclerCar.setAdapter(carAdapter);
        behavior = BottomSheetBehavior.from((View) findViewById(R.id.car_container));
        shopCarView.setBehavior(behavior, blackView);
        shopCarView.setOnSaveShopCartListener(new ShopCarView.OnSaveShopCartListener() {
            @Override
            public void onSaveShopCartListener() {
                // A logged-out user is sent to login. Otherwise the cart is submitted with
                // location, store id and self-pickup flag, and only a success response opens
                // SubmitOrderActivity.
                if (userInfo == null) {
                    Intent intent = new Intent(BusinessActivityNew.this, LogInActivityNew.class);
                    BusinessActivityNew.this.startActivity(intent);
                } else {
                    Map<String, String> maps = new ArrayMap<>();
                    maps.put("userLng", lon);
                    maps.put("userLat", lat);
                    maps.put("businessId", businessId + "");
                    maps.put("suportSelf", businessInfo.suportSelf + "");
                    requestGetOrderInfo(new OrderSubmit() {
                       @Override
                       public void orderSubmitYes() {
                           Intent intent = new Intent(BusinessActivityNew.this, SubmitOrderActivity.class);
                           intent.putExtra("businessId", businessId);
                           intent.putExtra("suportSelf", businessInfo.suportSelf);
                           BusinessActivityNew.this.startActivity(intent);
                       }

                       @Override
                       public void orderSubmitNo() {
                       }
                   },
                    maps
                    );
                }
            }
        });
    }
    /**
     * Result callback for requestGetOrderInfo. Only orderSubmitYes is invoked by the code in this
     * class.
     */
    interface OrderSubmit {
        void orderSubmitYes();

        void orderSubmitNo();
    }
    /**
     * Builds the three tabs and pages only once, when fragments is empty, because this runs after
     * every detail response. Tab order matches fragment order: goods, reviews, store info.
     */
    private void initViewpager() {
        if (fragments == null || fragments.size() == 0) {
            final ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
            TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_ll);

            // tabList is appended only inside this one-time block, so it holds exactly three
            // titles.
            tabList.add(getString(R.string.text_commodity));
            tabList.add(getString(R.string.text_evaluate));
            tabList.add(getString(R.string.text_business));
            tabLayout.addTab(tabLayout.newTab().setText(tabList.get(0)));
            tabLayout.addTab(tabLayout.newTab().setText(tabList.get(1)));
            tabLayout.addTab(tabLayout.newTab().setText(tabList.get(2)));

            // firstFragment is created here and nowhere else. Every later firstFragment access
            // assumes a detail response has already arrived.
            firstFragment = new FirstFragment();
            fragments = new ArrayList<Fragment>();

            fragments.add(firstFragment);
            fragments.add(new EvaluateFragment());
            fragments.add(new BusinessInfoFragment());
            fragmentViewPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(fragmentViewPagerAdapter);
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

            /*自定义tab*/
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                // Each tab gets an inflated custom view. updateTabTextView reads its mTextView, so
                // the custom views must be set before any styling call.
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    tab.setCustomView(getTabView(i));
                }
            }
            /*默认选中第一个tab*/
            updateTabTextView(tabLayout.getTabAt(tabLayout.getSelectedTabPosition()), true);
            // Tabs 1 and 2 start in the unselected style; the selected one was styled just before.
            updateTabTextView(tabLayout.getTabAt(1), false);
            updateTabTextView(tabLayout.getTabAt(2), false);

            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);//设置模式
            // Tab taps restyle the tab and move the pager. Pager swipes feed back into the tabs
            // through TabLayoutOnPageChangeListener.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // 选中了tab的逻辑
                    /*点中对应选项卡变色*/
                    updateTabTextView(tab, true);
                    viewPager.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    // 取消了tab的逻辑

                    /*点中对应选项卡变色*/
                    updateTabTextView(tab, false);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // 再次选中了tab的逻辑
                }
            });
        }
    }

    /** 复用本地布局 */
    private View getTabView(int position) {
        // Inflates the custom tab layout and sets the title from tabList at the same position.
        View view = LayoutInflater.from(this).inflate(R.layout.business_tab_cust, null);
        TextView textView = (TextView) view.findViewById(R.id.mTextView);
        textView.setText(tabList.get(position));
        return view;
    }



    /**
     * Tab titles in tab order, indexed by getTabView.
     */
    ArrayList<String> tabList = new ArrayList<>();

    /**
     * 得到CustomView,修改选项卡字体颜色大小
     *
     * @param tab
     * @param isSelect
     */
    private void updateTabTextView(TabLayout.Tab tab, boolean isSelect) {
        // Selected tabs use 16sp and text_333333; unselected tabs use 14sp and text_999999. Both
        // re-copy the tab's text into the custom view.
        if (isSelect) {
            TextView textView = tab.getCustomView().findViewById(R.id.mTextView);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setTextColor(mContext.getResources().getColor(R.color.text_333333));
            textView.setText(tab.getText());
        } else {
            TextView textView = tab.getCustomView().findViewById(R.id.mTextView);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(mContext.getResources().getColor(R.color.text_999999));
            textView.setText(tab.getText());
        }
    }




    @Override
    public void onClick(View view) {
        // Shared click handler for the detail panel, the spec dialog and the header controls.
        switch (view.getId()) {
            case R.id.iv_product_back:
                layoutProductDetail.setVisibility(View.GONE);
                break;
            case R.id.layout_detail_spec:
            case R.id.tv_choose:
                if (view.getId() == R.id.tv_choose) {
                    specDialog.dismiss();
                    // Confirm closes the dialog and adds one unit of the full selection (standard,
                    // options, extras). getSelectFoodBean may return null when over the limit, and
                    // requestAddSubShopCart then stops.
                    requestAddSubShopCart(getSelectFoodBean(), true, true);
                } else if (view.getId() == R.id.layout_detail_spec) {
                    showSpecDialog(goodClickPosition);
                }
                break;
            case R.id.iv_sub_num:
                // Subtract does nothing when the selection has no count. Otherwise it falls
                // through to the add case with isAdd false.
                if (specSelectInfo.num == 0) {
                    return;
                }
            case R.id.iv_add_num:
                requestAddSubShopCart(getSelectFoodBean(), view.getId() == R.id.iv_add_num, true);
                break;
            case R.id.iv_close_spec:
                specDialog.dismiss();
                break;
            case R.id.iv_favorite:
                requestFavorite();
                break;
            case R.id.ll_get_coupon:
                // Opens the coupon dialog only when coupons were loaded; otherwise it toasts that
                // coupons are unavailable.
                if(businessCouponInfoList != null && businessCouponInfoList.size() > 0) {
                    businessCouponDialog.show();
                    businessCouponDialog.setData(businessCouponInfoList);
                } else {
                    ToastUtil.showToast(getString(R.string.stop_reveive_coupon));
                }
                break;
        }
    }
    private void requestBusinessCoupon() {
        // Coupons are requested only for a logged-in user, so the coupon row keeps its layout
        // state for guests.
        if (userInfo == null) {
            return;
        }

        Call<String> call = MyApplication.getRetrofitNew().getBusinessCoupon(businessId);

        call.enqueue(new MyCallback<String>(){
            @Override public void onSuccessResponse(Call<String> call, Response<String> response) {
                CustomProgressDialog.stopProgressDialog();
                String body = response.body();
                try {
                    JSONObject response1 =new JSONObject(body);
                    if (response1.optBoolean("success")) {
                        String data = response1.optString("data");
                        if(TextUtils.isEmpty(data) && TextUtils.equals("null", response1.optString("data"))){
                            ToastUtil.showToast(R.string.stop_reveive_coupon);
                            llGetCoupon.setVisibility(View.GONE);
                        } else {
                            fillBusinessCouponDialog(data);
                        }
                    } else {
                        ToastUtil.showToast(response1.optString("errorMsg") );
                        llGetCoupon.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override public void onFailureResponse(Call<String> call, Throwable t) {
            }
        });
    }

    private void fillBusinessCouponDialog(String data) {
        // The row is hidden when the list is null or empty. Otherwise it shows the largest
        // redAmount across all coupons.
        businessCouponInfoList = JsonUtil.fromJson(data, new TypeToken<ArrayList<BusinessCouponInfo>>() {
        }.getType());
        if (businessCouponInfoList == null || businessCouponInfoList.size() <= 0) {
            llGetCoupon.setVisibility(View.GONE);
        } else {
            llGetCoupon.setVisibility(View.VISIBLE);
            BigDecimal maxRedAmount = BigDecimal.ZERO;
            for (int i = 0; i < businessCouponInfoList.size(); i++) {
                if (TextUtils.isEmpty(businessCouponInfoList.get(i).redAmount)) {
                    continue;
                } else {
                    // A value with "," or "/" is compared by the part after the separator; a plain
                    // value is compared as is. Example: "20,5", "3" and "30/8" give 8. Empty
                    // amounts are skipped.
                    if (businessCouponInfoList.get(i).redAmount.contains(",")) {
                        String[] split = businessCouponInfoList.get(i).redAmount.split(",");
                        if (new BigDecimal(split[1]).compareTo(maxRedAmount) > 0) {
                            maxRedAmount = new BigDecimal(split[1]);
                        }
                    } else if (businessCouponInfoList.get(i).redAmount.contains("/")) {
                        String[] split = businessCouponInfoList.get(i).redAmount.split("/");
                        if (new BigDecimal(split[1]).compareTo(maxRedAmount) > 0) {
                            maxRedAmount = new BigDecimal(split[1]);
                        }
                    } else if (new BigDecimal(businessCouponInfoList.get(i).redAmount).compareTo(maxRedAmount) > 0) {
                        maxRedAmount = new BigDecimal(businessCouponInfoList.get(i).redAmount);
                    }
                }
            }

            // The maximum is shown without trailing zeros, for example 8.00 shows as 8.
            tvMaxCoupon.setText(maxRedAmount.stripTrailingZeros().toPlainString() + "");
        }
    }

    //收藏/取消收藏商家
    private void requestFavorite() {
        // Removes or adds the favourite depending on the current flag. The icon and enshrined flag
        // change only after a success response, so a failed call leaves them unchanged.
        if (businessInfo.enshrined) {
            Call<String> call = MyApplication.getRetrofitNew().deleteFavorite(businessId);
            call.enqueue(new MyCallback<String>(){
                @Override public void onSuccessResponse(Call<String> call, Response<String> response) {
                    String body = response.body();
                    try {
                        JSONObject response1 =new JSONObject(body);
                        if (response1.optBoolean("success")) {
                            ToastUtil.showToast(R.string.cancle_collect_success);
                            ivFavorite.setImageResource(R.drawable.icon_not_favorite);
                            businessInfo.enshrined = !businessInfo.enshrined;
                        } else {
                            ToastUtil.showToast(response1.optString("errorMsg") );
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                @Override public void onFailureResponse(Call<String> call, Throwable t) {

                }
            });

        } else {
            Call<String> call = MyApplication.getRetrofitNew().addFavorite(businessId);
            call.enqueue(new MyCallback<String>(){
                @Override public void onSuccessResponse(Call<String> call, Response<String> response) {
                    String body = response.body();
                    try {
                        JSONObject response1 =new JSONObject(body);
                        if (response1.optBoolean("success")) {
                            ToastUtil.showToast(R.string.collect_success);
                            ivFavorite.setImageResource(R.drawable.icon_favorite);
                            businessInfo.enshrined = !businessInfo.enshrined;
                        } else {
                            ToastUtil.showToast(response1.optString("errorMsg") );
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                @Override public void onFailureResponse(Call<String> call, Throwable t) {

                }
            });
        }

    }

    private FoodBean getSelectFoodBean() {
        // Builds the FoodBean sent to the cart for the dialog selection, and applies the purchase
        // limit when that selection is already in the cart. The loop does not stop early, so
        // has_add_food reflects the last line whose goods id and standard match.
        boolean has_add_food = false;
        for (int y = 0; y < carFoods.size(); y++) {
            if (foodBeanOperation.getId() != carFoods.get(y).getId()) {
                continue;
            }
            if (standardId != carFoods.get(y).getSpecInfo().standardId) {
                continue;
            }
            // A line without an option map counts as a match on goods and standard alone.
            if (carFoods.get(y).getSpecInfo().optionIdMap == null) {
                //optionMap为null,相当于没有对比对象
                has_add_food = true;
                continue;
            }
            has_add_food = true;
            for (int i = 0; i < carFoods.get(y).getGoodsSellOptionList().size(); i++) {
                if (carFoods.get(y).getSpecInfo().optionIdMap.get(carFoods.get(y).getGoodsSellOptionList().get(i).id).id
                        != specSelectInfo.optionIdMap.get(carFoods.get(y).getGoodsSellOptionList().get(i).id).id) {
                    has_add_food = false;
                }
            }
        }
        FoodBean food = new FoodBean();
        SpecSelectInfo specSelectInfo = new SpecSelectInfo();
        food.setSpecInfo(specSelectInfo);
        // A selection not yet in the cart passes its count through without a limit check.
        if (!has_add_food) {
            food.setSelectCount(this.specSelectInfo.num);
            food.getSpecInfo().num = this.specSelectInfo.num;
        } else {
            // For islimited 1 and limittype 0, a count over limitNum toasts and returns null,
            // which cancels the request. Other limit types only warn at or above limitNum and
            // still continue.
            if (foodBeanOperation.getIslimited() == 1) {
                if (foodBeanOperation.getLimittype() == 0) {   //限购
                    if (this.specSelectInfo.num > foodBeanOperation.getLimitNum()) {
                        ToastUtil.showToast(R.string.shopping_online);
                        return null;
                    } else {
                        food.setSelectCount(this.specSelectInfo.num);
                        food.getSpecInfo().num = this.specSelectInfo.num;
                    }
                } else {
                    if (this.specSelectInfo.num >= foodBeanOperation.getLimitNum()) {
                        ToastUtil.showToast(R.string.over_quantity);
                    }
                    food.setSelectCount(this.specSelectInfo.num);
                    food.getSpecInfo().num = this.specSelectInfo.num;
                }
            } else {
                food.setSelectCount(this.specSelectInfo.num);
                food.getSpecInfo().num = this.specSelectInfo.num;
            }
        }
        // The standard id is set both on the bean and in its spec info. requestAddSubShopCart
        // reads one or the other depending on the number of standards.
        food.setStandardId(standardId);

        food.getSpecInfo().standardId = standardId;
        food.getSpecInfo().standardName = standardName;
        // Option and extras maps are copied into new maps, so later edits to the shared
        // specSelectInfo do not change this bean.
        food.getSpecInfo().optionIdMap = new ArrayMap<>();
        food.getSpecInfo().optionIdMap.putAll(this.specSelectInfo.optionIdMap);

        food.getSpecInfo().feedingMap = new ArrayMap<>();
        food.getSpecInfo().feedingMap.putAll(this.specSelectInfo.feedingMap);
        food.setId(foodBeanOperation.getId());
        food.setName(foodBeanOperation.getName());
        food.setSalesnum(foodBeanOperation.getSalesnum());
        food.setIsCommand(foodBeanOperation.getIsCommand());
        food.setPrice(this.specSelectInfo.price);
        food.setDisprice(this.specSelectInfo.disprice);
        food.setIcon(foodBeanOperation.getIcon());
        food.setImgPath(foodBeanOperation.getImgPath());
        food.setCut(foodBeanOperation.getCut());
        food.setType(foodBeanOperation.getType());
        food.setPtype(foodBeanOperation.getPtype());
        food.setIsonly(foodBeanOperation.getIsonly());
        food.setNum(foodBeanOperation.getNum());
        food.setLimittype(foodBeanOperation.getLimittype());
        food.setIslimited(foodBeanOperation.getIslimited());
        food.setLimitNum(foodBeanOperation.getLimitNum());
        food.setShowprice(foodBeanOperation.getShowprice());
        food.setGoodsSellStandardList(foodBeanOperation.getGoodsSellStandardList());
        food.setGoodsSellOptionList(foodBeanOperation.getGoodsSellOptionList());
        food.setGoodsSellFeedingList(foodBeanOperation.getGoodsSellFeedingList());

        return food;
    }

    @Override
    public void add(View view, FoodBean goods, int selectCount) {
        // selectCount is not read. Each tap changes the server cart by one unit and the cart is
        // re-read on success.
        requestAddSubShopCart(goods, true, false);
    }

    @Override
    public void sub(FoodBean goods, int selectCount) {
        requestAddSubShopCart(goods, false, false);
    }

    private void requestAddSubShopCart(FoodBean selectFoodBean,
                                       boolean isAdd,
                                       boolean isSpec) {
        // null: over the purchase limit, already told by getSelectFoodBean
        if (selectFoodBean == null) {
            return;
        }
        // In the dialog, an add is refused once the selection already holds the per-order limit.
        if (isAdd && isSpec && selectFoodBean.getIslimited() == 1 && selectFoodBean.getLimittype() == 0
                && specSelectInfo.num >= selectFoodBean.getLimitNum()) {
            ToastUtil.showToast(R.string.shopping_online);
            return;
        }

        // Builds a one-item payload: {key: {goodsId, standarId, optionIdPairList,
        // feedingIdPairList}, num: 1}. Add and subtract therefore always change the cart by
        // exactly one unit.
        JSONArray jsonArray = new JSONArray();
        try {
            JSONObject object = new JSONObject();

            JSONObject key = new JSONObject();
            key.put("goodsId", selectFoodBean.getId());
            // A goods with a single standard uses the bean's standardId. Otherwise the id chosen
            // in the dialog (spec info) is used.
            key.put("standarId", selectFoodBean.getGoodsSellStandardList().size() == 1 ?
                    selectFoodBean.getStandardId() : selectFoodBean.getSpecInfo().standardId);
            JSONArray optionPairList = new JSONArray();

            // One pair is written for every option of the goods. The spec info must hold a chosen
            // sub-option for each, or the map lookup returns null.
            if (selectFoodBean.getGoodsSellOptionList() != null
                    && selectFoodBean.getGoodsSellOptionList().size() > 0) {
                for (int j = 0; j < selectFoodBean.getGoodsSellOptionList().size(); j++) {
                    JSONObject optionObject = new JSONObject();
                    optionObject.put("optionId", selectFoodBean.getGoodsSellOptionList().get(j).id);
                    optionObject.put("subOptionId", selectFoodBean.getSpecInfo().optionIdMap.get(
                            selectFoodBean.getGoodsSellOptionList().get(j).id).id);
                    optionPairList.put(optionObject);
                }
            }
            JSONArray feedingPairList = new JSONArray();

            // Extras are sent as feedingId/num pairs. A bean whose spec info has no extras map
            // sends an empty list.
            if (selectFoodBean.getSpecInfo().feedingMap != null) {
                for (Iterator<Integer> num = selectFoodBean.getSpecInfo().feedingMap.keySet().iterator(); num.hasNext(); ) {
                    Integer feedingId = num.next();
                    JSONObject feedingObject = new JSONObject();
                    feedingObject.put("feedingId", feedingId);
                    feedingObject.put("num", selectFoodBean.getSpecInfo().feedingMap.get(feedingId));
                    feedingPairList.put(feedingObject);
                }
            }
            key.put("feedingIdPairList", feedingPairList);

            key.put("optionIdPairList", optionPairList);
            object.put("key", key);
            object.put("num", 1);
            jsonArray.put(object);
            // The payload and store id are saved in shared preferences before the call. The add
            // and sub calls themselves take only businessId.
            SharePreferenceUtil.getInstance().putStringValue("shopCart", jsonArray.toString());
            SharePreferenceUtil.getInstance().putIntValue("businessId", businessId);

            if (isAdd) {
                CustomProgressDialog.startProgressDialog(BusinessActivityNew.this);
                Call<String> call = MyApplication.getRetrofitNew().addShopCart(businessId);
                call.enqueue(new MyCallback<String>(){
                    @Override public void onSuccessResponse(Call<String> call, Response<String> response) {
                        String body = response.body();
                        CustomProgressDialog.stopProgressDialog();
                        try {
                            JSONObject response1 =new JSONObject(body);
                            if (response1.optBoolean("success")) {
                                // The returned cart replaces all local counts through
                                // dealShopCartInfo. Only then is the dialog's own count moved by
                                // one when the change came from the spec dialog.
                                BusinessActivityNew.this.dealShopCartInfo(response1);
                                if (isSpec) {
                                    // isSpec marks dialog-driven changes. Taps in the list or cart
                                    // leave specSelectInfo.num alone.
                                    specSelectInfo.num++;
                                    tvSpecCount.setText("" + specSelectInfo.num);
                                    tvSpecCount.setVisibility(specSelectInfo.num == 0 ? View.INVISIBLE : View.VISIBLE);
                                    ivSubNum.setVisibility(specSelectInfo.num == 0 ? View.INVISIBLE : View.VISIBLE);
                                }
                            } else {
                                ToastUtil.showToast(response1.optString("errorMsg") );
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    @Override public void onFailureResponse(Call<String> call, Throwable t) {
                        CustomProgressDialog.stopProgressDialog();
                    }
                });
            } else {
                CustomProgressDialog.startProgressDialog(BusinessActivityNew.this);
                Call<String> call = MyApplication.getRetrofitNew().subShopCart(businessId);
                call.enqueue(new MyCallback<String>(){
                    @Override public void onSuccessResponse(Call<String> call, Response<String> response) {
                        String body = response.body();
                        CustomProgressDialog.stopProgressDialog();
                        try {
                            JSONObject response1 =new JSONObject(body);
                            if (response1.optBoolean("success")) {
                                BusinessActivityNew.this.dealShopCartInfo(response1);
                                if (isSpec) {
                                    specSelectInfo.num--;
                                    tvSpecCount.setText("" + specSelectInfo.num);
                                    tvSpecCount.setVisibility(specSelectInfo.num == 0 ? View.INVISIBLE : View.VISIBLE);
                                    ivSubNum.setVisibility(specSelectInfo.num == 0 ? View.INVISIBLE : View.VISIBLE);
                                }
                            } else {
                                ToastUtil.showToast(response1.optString("errorMsg") );
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    @Override public void onFailureResponse(Call<String> call, Throwable t) {
                        CustomProgressDialog.stopProgressDialog();
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAddClick(View view, FoodBean food) {
        // Besides the cart request, starts the fly-to-cart animation from the tapped view toward
        // the cart icon inside rootview.
        requestAddSubShopCart(food, true, false);
        ViewUtils.addTvAnim(view, shopCarView.carLoc, mContext, rootview);
    }

    @Override
    public void onSubClick(FoodBean food) {
        requestAddSubShopCart(food, false, false);
    }

    /**
     * Recounts the cart locally after a broadcast. It gives the badge total and per-category
     * counts, replaces the matching line with the sent item, removes it at count 0 and appends it
     * when new.
     */
    private void dealCar(FoodBean food) {
        ArrayMap<String, Integer> selectMap = new ArrayMap<>();
        int totalNum = 0;
        int find_i = -1;
        boolean has_add_food = false;
        BigDecimal origin_price = new BigDecimal(0);

        // With the cart sheet open, the goods list is refreshed so its counts follow the change.
        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            //刷新typeFoodList的selectCount
            firstFragment.getFoodAdapter().notifyDataSetChanged();
        }

        for (int i = 0; i < carFoods.size(); i++) {
            FoodBean carGoods = carFoods.get(i);
            // The line with the same goods id is replaced by the sent item. At count 0 its index
            // is remembered and it is removed after the loop, but its 0 still goes into the
            // totals.
            if (carFoods.get(i).getId() == food.getId()) {
                if (food.getSelectCount() == 0) {
                    carGoods = food;
                    find_i = i;
                } else {
                    food.setSelectCount(food.getSelectCount());
                    food.getSpecInfo().num = food.getSelectCount();
                    carGoods = food;
                }
                has_add_food = true;
            }
            totalNum += carGoods.getSelectCount();
            if (selectMap.containsKey(carGoods.getType())) {
                selectMap.put(carGoods.getType(), selectMap.get(carGoods.getType()) +
                        carGoods.getSelectCount());
            } else {
                selectMap.put(carGoods.getType(), carGoods.getSelectCount());
            }

            origin_price = origin_price.add(carGoods.getPrice().
                    multiply(BigDecimal.valueOf(carGoods.getSelectCount())));
        }
        // Removal happens after the loop so indexes stay valid while iterating. A new item with
        // count 0 is not added.
        if (find_i >= 0) {
            carFoods.remove(find_i);
        } else if (!has_add_food) {//不是已经存在的，且不是删除的项
            if (food.getSelectCount() > 0) {
                carFoods.add(food);
                if (selectMap.containsKey(food.getType())) {
                    selectMap.put(food.getType(), selectMap.get(food.getType()) +
                            food.getSelectCount());
                } else {
                    selectMap.put(food.getType(), food.getSelectCount());
                }
                totalNum += food.getSelectCount();
            }
        }

        // Updates the cart list, badge total, category badges and packing fee from the recount.
        if (carAdapter != null) {
            carAdapter.notifyDataSetChanged();
        }
        shopCarView.showBadge(totalNum);
        firstFragment.getTypeAdapter().updateBadge(selectMap);
        updatePackingPrice();
    }

    /**
     * Asks for confirmation through ViewUtils.showClearCar. Only a positive answer sends the clear
     * request.
     */
    public void clearCar(View view) {
        ViewUtils.showClearCar(mContext, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestClearShopCart();
            }
        });
    }

    /**
     * Clears the server cart for this store and device. Local state is reset only after a success
     * response.
     */
    private void requestClearShopCart() {
        CustomProgressDialog.startProgressDialog(BusinessActivityNew.this);
        Call<String> call = MyApplication.getRetrofitNew().clearShopCart(businessId, MyApplication.IMEI);
        call.enqueue(new MyCallback<String>(){
            @Override public void onSuccessResponse(Call<String> call, Response<String> response) {
                String body = response.body();
                CustomProgressDialog.stopProgressDialog();
                try {
                    JSONObject response1 =new JSONObject(body);
                    if (response1.optBoolean("success")) {
                        clearCar();
                    } else {
                        ToastUtil.showToast(response1.optString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override public void onFailureResponse(Call<String> call, Throwable t) {
                CustomProgressDialog.stopProgressDialog();
            }
        });

    }

    /**
     * 清空购物车
     */
    private void clearCar() {
        // Zeros every cart line and the matching goods in foodBeens, then empties carFoods.
        // Badges, totals and notices return to the no-cart state, using actFullLessStr as the
        // notice.
        int find_i;
        for (int a = 0; a < carFoods.size(); a++) {
            FoodBean food = carFoods.get(a);
            food.setSelectCount(0);
            food.getSpecInfo().num = 0;

            find_i = -1;
            for (int i = 0; i < foodBeens.size(); i++) {
                if (food.getId() == foodBeens.get(i).getId()) {
                    foodBeens.get(i).setSelectCount(0);
                    foodBeens.get(i).getSpecInfo().num = 0;
                    find_i = i;
                    // Each matching goods row is notified as soon as it is zeroed, and the whole
                    // list is notified again afterwards.
                    firstFragment.getFoodAdapter().notifyItemChanged(find_i, 0);
                }
            }
        }
        carFoods.clear();
        if (carAdapter != null) {
            carAdapter.notifyDataSetChanged();
        }
        firstFragment.getFoodAdapter().notifyDataSetChanged();
        shopCarView.showBadge(0);
        firstFragment.getTypeAdapter().updateBadge(new ArrayMap<String, Integer>());
        updatePackingPrice();
        // Totals are reset to zero, while delivery fee and minimum order still come from
        // businessInfo.
        shopCarView.updateAmount(new BigDecimal(0), new BigDecimal(0), false, businessInfo.deliveryFee, businessInfo.startPay,
                businessInfo.suportSelf, businessInfo);
        // The detail panel for goodClickPosition is rebound so its widget and badge show 0.
        if (foodBeens.size() != 0) {
            addWidgetDetail.setData(BusinessActivityNew.this, firstFragment.getFoodAdapter().getItem(goodClickPosition));
            tvSpecNum.setText("" + foodBeens.get(goodClickPosition).getSelectCount());
            tvSpecNum.setVisibility(foodBeens.get(goodClickPosition).getSelectCount() > 0
                    ? View.VISIBLE : View.GONE);
        }
        // Same notice rule as showFullLessNotice for an empty cart: hidden while the sheet is
        // expanded, otherwise shown only if a full-less text exists.
        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            shopCarView.cart_notice.setVisibility(View.GONE);
        } else {
            shopCarView.cart_notice.setVisibility(TextUtils.isEmpty(actFullLessStr) ? View.GONE : View.VISIBLE);
        }
        shopCartNotice.setVisibility(TextUtils.isEmpty(actFullLessStr) ? View.GONE : View.VISIBLE);
        shopCartNotice.setText(actFullLessStr);
        shopCarView.cart_notice.setText(actFullLessStr);
    }

    private void updatePackingPrice() {
        // The packing row is shown only when a cart has been loaded and its totalPackageFee is
        // non-zero.
        if(shopCartBean != null && shopCartBean.totalPackageFee.compareTo(BigDecimal.ZERO) != 0) {
            rlPacking.setVisibility(View.VISIBLE);
            tvPackingPrice.setText(getString(R.string.money_mark) +shopCartBean.totalPackageFee);
        } else {
            rlPacking.setVisibility(View.GONE);
        }
    }

    public void showGoodDetail(int position) {
        // Opens the detail panel for foodBeens[position] and remembers the index for later cart
        // refreshes. The ordering controls are chosen by goods type and store state.
        if (businessInfo.isopen == 1 ||
                (businessInfo.statu != 1 && businessInfo.bookable)){

        } else {
            layoutSpec.setVisibility(View.GONE);
            addWidgetDetail.setVisibility(View.GONE);
        }
        goodClickPosition = position;
        FoodBean food = foodBeens.get(position);
        // A simple goods (at most one standard, no options) is added with AddWidget. Otherwise the
        // spec row opens the dialog and shows the current count.
        if (food.getGoodsSellStandardList().size() <= 1
                && food.getGoodsSellOptionList().size() <= 0) {
            layoutSpec.setVisibility(View.GONE);
            addWidgetDetail.setVisibility(View.VISIBLE);
        } else {
            layoutSpec.setVisibility(View.VISIBLE);
            addWidgetDetail.setVisibility(View.GONE);
            tvSpecNum.setText("" + food.getSelectCount());
            tvSpecNum.setVisibility(food.getSelectCount() > 0 ? View.VISIBLE : View.GONE);
        }
        addWidgetDetail.setData(BusinessActivityNew.this, firstFragment.getFoodAdapter().getItem(goodClickPosition));
        layoutProductDetail.setVisibility(View.VISIBLE);
        rotateyAnimShow(layoutProductDetail);

        // This last check hides both controls whenever the store is not open (isopen != 1) or
        // stock num is null or 0, whatever was chosen above.
        if (businessInfo.isopen != 1 || food.getNum() == null || food.getNum() == 0) {
            layoutSpec.setVisibility(View.GONE);
            addWidgetDetail.setVisibility(View.GONE);
        }

        fillProductDetail(food);
    }

    /**
     * Fills the panel from the goods and its first standard: the activity label, the per-order
     * limit and prices.
     */
    private void fillProductDetail(FoodBean food) {
        tvProductName.setText(food.getName());
        tvProductSale.setText(getString(R.string.month_sale) + food.getSalesnum());
        tvProductContent.setText(food.getContent());
        x.image().bind(ivGoodsHead, ApiServiceFactory.ImageBaseUrl + food.getImgPath(), NetConfig.optionsImageBg);
        String actStr = "";
        String limitStr = "";
        if (food.getGoodsSellStandardList().get(0).activityType != null) {
            if (food.getGoodsSellStandardList().get(0).activityType == 2) {
                // For activityType 2 the discount is multiplied by 10 and shown with the tx_zhe
                // suffix. Example: 0.85 shows as 8.5.
                actStr = food.getGoodsSellStandardList().get(0).discount.multiply(new BigDecimal(10)).stripTrailingZeros().toPlainString() + getString(R.string.tx_zhe);
            } else if (food.getGoodsSellStandardList().get(0).activityType == 4) {
                actStr = getString(R.string.special_offer);
            }
        }

        // isLimited 1 shows "every_order_purchase + limitNum + piece".
        if (food.getGoodsSellStandardList().get(0).isLimited != null
                && food.getGoodsSellStandardList().get(0).isLimited == 1) {
            limitStr = getString(R.string.every_order_purchase) + food.getGoodsSellStandardList().get(0).limitNum + getString(R.string.piece);
        }
        tvAct.setVisibility(TextUtils.isEmpty(actStr) ? View.GONE : View.VISIBLE);
        tvAct.setText(actStr);
        tvProductGiftName.setVisibility(TextUtils.isEmpty(limitStr) ? View.GONE : View.VISIBLE);
        tvProductGiftName.setText(limitStr);

        // The old price row appears only when a discounted price exists and differs from the list
        // price.
        if (food.getDisprice() != null && (food.getDisprice().compareTo(food.getPrice()) != 0)) {
            tvProductPrice.setText(food.getDisprice() + "");
            tvOldProductPrice.setText(getString(R.string.money_mark) + food.getPrice() + "");
            tvOldProductPrice.setVisibility(View.VISIBLE);
        } else {
            tvProductPrice.setText(food.getPrice() + "");
            tvOldProductPrice.setVisibility(View.GONE);
        }
        // The strike-through flag is set on every call, including when the old price is hidden.
        tvOldProductPrice.getPaint().setFlags(tvOldProductPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public void rotateyAnimShow(View view) {
        // Fades and scales the view from 0 to full size over 500 ms.
        ObjectAnimator
                .ofPropertyValuesHolder(view,
                        PropertyValuesHolder.ofFloat("alpha", 0f, 1f),
                        PropertyValuesHolder.ofFloat("scaleX", 0.0f, 1f),
                        PropertyValuesHolder.ofFloat("scaleY", 0.0f, 1f)
                )
                .setDuration(500)
                .start();
    }

    /**
     * Return the live lists and detail object held by this activity, not copies, so callers see
     * later reloads.
     */
    public List<FoodBean> getFoodBeens() {
        return foodBeens;
    }

    public List<TypeBean> getTypes() {
        return types;
    }

    public BusinessNewDetail getBusiness() {
        return businessInfo;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open detail panel. Otherwise it finishes the screen, and both cases
        // consume the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (layoutProductDetail.getVisibility() == View.VISIBLE) {
                layoutProductDetail.setVisibility(View.GONE);
                return true;
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取订单信息
     */
    private void requestGetOrderInfo(final OrderSubmit orderSubmit, Map<String, String> maps) {
        // Submits the cart with the given map. On success it calls orderSubmitYes; a server error
        // is toasted, and a transport failure only stops the progress dialog.
        CustomProgressDialog.startProgressDialog(BusinessActivityNew.this);
        Call<String> call =
                MyApplication.getRetrofitNew().submitBusinessShopCart(maps);
        call.enqueue(new MyCallback<String>(){
            @Override public void onSuccessResponse(Call<String> call, Response<String> response) {
                CustomProgressDialog.stopProgressDialog();
                String body = response.body();
                try {
                    JSONObject response1 =new JSONObject(body);
                    if (response1.optBoolean("success")) {
                        orderSubmit.orderSubmitYes();
                    } else {
                        ToastUtil.showToast( response1.optString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override public void onFailureResponse(Call<String> call, Throwable t) {
                CustomProgressDialog.stopProgressDialog();
            }
        });
    }
}
