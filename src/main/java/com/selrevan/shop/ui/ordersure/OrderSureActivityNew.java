/*
 * Drives the order confirmation screen. It loads an order preview, lets the buyer pick an address,
 * change quantities, specs and coupons, then submits the order and starts the chosen payment. Data
 * moves through the presenter in steps: butStepOne fetches the preview, buyStepOneSuccess fills
 * the goods, coupon and address views, and change_address fetches the freight hashes and sets
 * isConfirm so tobuy may send step two. The pay_sn from step two feeds toPaymen, which branches on
 * payCode; some payment flows set isAba so onResume checks the result on return. A location
 * branch, guarded by isLocation and the permission result, can create an address from the device
 * position when the server returns none.
 */
package com.selrevan.shop.ui.ordersure;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.bean.GetAreaInfosBean;
import com.selrevan.shop.bean.SkuAttribute;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.network.datas.Injection;
import com.selrevan.shop.pop.PassWordPopWin;
import com.selrevan.shop.pop.ShowPopWin;
import com.selrevan.shop.pop.ToUpPopWin;
import com.selrevan.shop.ui.address.AddAddressActivity;
import com.selrevan.shop.ui.address.AddressManageBean;
import com.selrevan.shop.ui.address.AddressSureMapAdapter;
import com.selrevan.shop.ui.charityevent.CharityEventScuessActivity;
import com.selrevan.shop.ui.coupon.CouponPopWin;
import com.selrevan.shop.ui.groupbuy.GroupBuySucceedActivity;
import com.selrevan.shop.ui.password.ChangePassWordActivityNew;
import com.selrevan.shop.ui.product.GoodsInformationBean;
import com.selrevan.shop.ui.product.GoodsSelectActivity;
import com.selrevan.shop.ui.recharge.OnlineRechargeActivity;
import com.selrevan.shop.ui.topay.CardPayDialogFragment;
import com.selrevan.shop.ui.topay.OfflinePayActivity;
import com.selrevan.shop.ui.topay.PaymentCashSuccessActivity;
import com.selrevan.shop.ui.topay.PwdPayErrBean;
import com.selrevan.shop.ui.topay.SurePayBean;
import com.selrevan.shop.ui.topay.SurePayListActivity;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.utils.BaseConstant;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.FusedLocationUtil;
import com.selrevan.shop.utils.JumpTo;
import com.selrevan.shop.utils.TraceUtils;
import com.selrevan.shop.web.AbaWebViewActivity;
import com.selrevan.shop.web.BaseWebViewActivity;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Implements the presenter's View contract; each success/fail pair below is a presenter callback,
 * and most return early when a bound view is null, dropping a response that arrives once the views
 * are unavailable.
 */
public class OrderSureActivityNew extends BaseActivity implements OrderSureContractNew.View {
    @BindView(R.id.ll_hint)
    LinearLayout ll_hint;
    @BindView(R.id.btn_order_submit)
    Button btnOrderSubmit;
    @BindView(R.id.recyclerView_order_sure)
    RecyclerView recyclerViewOrderSure;
    @BindView(R.id.group_buy_hint)
    LinearLayout group_buy_hint;
    @BindView(R.id.order_sure_tv_address_name)
    TextView orderSureTvAddressName;
    @BindView(R.id.order_sure_tv_address_phone)
    TextView orderSureTvAddressPhone;
    @BindView(R.id.address_content)
    TextView addressContent;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.ll_voucher_platform_c)
    LinearLayout llVoucherPlatformC;
    @BindView(R.id.tv_voucher_platform_show)
    TextView tvVoucherPlatformShow;
    @BindView(R.id.ll_platform_coupon)
    LinearLayout ll_platform_coupon;
    @BindView(R.id.tv_platform_count)
    TextView tv_platform_count;
    @BindView(R.id.tv_remove)
    TextView tv_remove;
    @BindView(R.id.rv_platform_list)
    RecyclerView rv_platform_list;
    @BindView(R.id.order_sure_rl_receiver_c)
    RelativeLayout orderSureRlReceiverC;
    @BindView(R.id.rv_address)
    RecyclerView RvAddress;
    @BindView(R.id.rv_pay_list)
    RecyclerView rv_pay_list;
    @BindView(R.id.ll_payView)
    RelativeLayout ll_payView;
    SurePlatfCouponAdapter platfCouponAdapter;
    /**
     * Intent extra forwarded to step one, step two, the spec lookup (wrapped in a JSON rule) and
     * the trace calls; when empty it is left out of those requests.
     */
    public String opt_id;
    /**
     * Set to false when every item is unpicked; it blocks the ll_payView submit and makes
     * showTotal display 0.00 while feeTotal keeps the computed sum.
     */
    private Boolean is_buy = true;
    private double deliveryPrice;
    /**
     * Sum of the positive per-store totals from the last showTotal run; stores with a zero or
     * negative total add nothing.
     */
    private double totalPrice;
    /**
     * Order kind from the intent. "2" selects the group-buy request shapes and hint, "5" the
     * charity success page, and "4" blocks spec changes. The extra overwrites this default, so it
     * can be null.
     */
    public String orderType = "0";
    private String spellGroupSn = "";
    private String type;
    private List<AddressManageBean.DatasBean.AddressListBean> addressListBeans;
    private AddressSureMapAdapter addressSureAdapter;
    /**
     * cart_id holds comma-joined "id|num" pairs (see getPickGoodsId and setChangNum); select_carts
     * holds bare ids and is null when nothing is picked; temp_cart is the first picked temporary
     * cart id, or empty.
     */
    private String cart_id, select_carts, temp_cart;
    public String xianshi_type;
    private String ifcart;
    private String goods_commonid;
    private String address_id;
    private String area_id;
    private String city_id;
    private String rec_id = "";
    private String offpay_hash;
    private String offpay_hash_batch;
    private String vat_hash;
    /**
     * Freight and VAT hashes come from step one and the offpay hashes from change_address; step
     * two sends them back, so it needs both earlier calls to have succeeded.
     */
    private String freight_hash = "";
    /**
     * JSON object mapping each store id to that store's goods total, built in buyStepOneSuccess
     * and sent with change_address.
     */
    private String store_goods_total_arr = "";
    private ToUpPopWin toUpPopWin;
    private List<GoodsInformationBean.DatasBean.GoodsInfoBean.Goods_spec_info> goods_spec_infos;
    private List<SkuAttribute> selectedAttributeList;
    private GoodsInformationBean bean;
    private String country_id;
    /**
     * Payment serial returned by step two; every payment request and the return check in onResume
     * use it.
     */
    private String pay_sn = "";
    private PassWordPopWin wordPopWin;
    /**
     * Selected payment method code; toPaymen branches on it, and getPaymentListHistorySuccess
     * preselects the first method's code.
     */
    private String payCode = "";
    private String title = "";
    private String flashTogetherSn = "";
    private String is_temp;
    private CardPayDialogFragment cardPayDialogFragment;
    private UseCouponPopWin useCouponPopWin;
    private CouponPopWin popWin;
    private LatLng mlatLng;
    private List<OrderSureBean.DatasBean.StoreCartList2Bean> storeCartList2Beans;
    public List<OrderSureBean.DatasBean.StoreCouponListBean.CouponsBean> storeCouponList;
    private OrderSureAdapterNew orderSureAdapter;
    private List<OrderSureBean.DatasBean.PlatformCouponListBean> platformCouponList;
    private boolean ifChange = false;
    private List<PaymentHistoryBean.DatasBean.PaymentBean> paymentList;
    private OrderSurePayAdapter payAdapter;
    /**
     * Coupon strings sent with step two, each entry shaped "id|store_id|price|coupon_id".
     * fcouponList keeps a trailing comma that tobuy cuts off, and pcouponList holds one entry.
     */
    private String pcouponList = "";
    private String scouponList = "";
    private String fcouponList = "";
    /**
     * Request code for AddAddressActivity; onActivityResult matches it to rerun step one and apply
     * a returned address.
     */
    private int Addres_Result = 126;
    private String province_name;
    private String country_name;
    private String voucher = "";
    private String pvoucher = "";
    /**
     * cardID, isThird and is_temp are captured when a spec change starts (type 4 in changenum) and
     * sent by UpdateCart after GoodsSelectActivity returns; Old_GoodID is the all-goods id string
     * from the last step one.
     */
    private String cardID = "", isThird = "0", Old_GoodID;
    private PaymentHistoryBean paymenBean;
    private OrderTraceBean traceBean;
    public List<OrderSureBean.DatasBean.StoreCouponListBean> beanList = new ArrayList<>();
    /**
     * Total value of the chosen platform coupons, subtracted from totalPrice when pricing; reset
     * to 0 when the coupon is removed or the goods subtotal falls to the coupon limit.
     */
    private double StrorCouponPrice = 0.00;
    /**
     * prices is the goods subtotal checked against limit, the threshold of the chosen platform
     * coupon; coupon_id 0 means no platform coupon chosen.
     */
    private double prices = 0;
    private double limit = 0;
    private int coupon_id = 0;
    private int pageType = 0;

    // 1 when a payment method list is shown and paying follows the order submit, 0 otherwise
    private int payType = 0;
    /**
     * Remaining payment password attempts, set by getPwdNum to the server count minus one. 20 is
     * the value before any response and, like a negative value, sends predeposit payment to the
     * warning popup instead of the password check.
     */
    private int left_times = 20;
    /**
     * Seconds until password entry is allowed again; showPop shows it in whole hours, e.g. 7200
     * gives 2.
     */
    private int how_soon = 0;

    private int isrecharge = 0;
    private String sharecontent;
    /**
     * Radius in kilometres; getDistance multiplies the arc by 1000 to reach metres.
     */
    private static final double EARTH_RADIUS = 6378.137;
    /**
     * Area ids of an address created from the device location, "0" until getAreaInfo fills them.
     * getAreaInfo sets the country, province and city ids but not mArea_id.
     */
    private String mCountry_id = "0";
    private String mProvince_id = "0";
    private String mCity_id = "0";
    private String mArea_id = "0";
    /**
     * Price shown before any payment surcharge; read back from tv_price after each recalculation,
     * so it carries the two-decimal rounding of haveTwoDouble.
     */
    private double feeTotal = 0.00;

    private ShowPopWin showPopWin;
    /**
     * Area text and street name for the auto-created address; geoAddress and getAreaInfo fill
     * Province, and the location callback fills Address.
     */
    private String Province = "";
    private String Address = "";
    private OrderAddressPopWin addressPopWin;
    private OrderSureContractNew.Presenter presenter;
    /**
     * True while the screen is creating an address from the device position (set in
     * buyStepOneSuccess when the server has no address); false means location only drives the
     * nearby hint.
     */
    private boolean isLocation = false;
    /**
     * Set only after change_address succeeds and cleared when it fails; the submit button refuses
     * to proceed while it is false.
     */
    private boolean isConfirm = false;
    /**
     * True once the location permission was denied on this screen.
     */
    private boolean isLocationDenied = false;
    // Releases the map of recycled address items
    private RecyclerView.RecyclerListener mRecycleListener = new RecyclerView.RecyclerListener() {
        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            // The cast expects RvAddress to hold AddressSureMapAdapter holders; MAP_TYPE_NONE
            // removes the base map tiles as well as the cleared markers.
            AddressSureMapAdapter.ViewHolder addressHolder = (AddressSureMapAdapter.ViewHolder) holder;
            if (addressHolder != null && addressHolder.map != null) {
                addressHolder.map.clear();
                addressHolder.map.setMapType(GoogleMap.MAP_TYPE_NONE);
            }
        }
    };

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_order_sure_new;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles(getString(R.string.confirm_order));
        // The presenter field is assigned only in setPresenter; this method does not keep the
        // instance it creates.
        new OrderSurePresenterNew(Injection.provideTasksRepository(), this);
        // Missing string extras read as null; callers are expected to pass ifcart, since later
        // code calls ifcart.equals directly.
        cart_id = getIntent().getStringExtra("cart_id");
        select_carts = getIntent().getStringExtra("select_carts");
        temp_cart = getIntent().getStringExtra("temp_cart");
        goods_commonid = getIntent().getStringExtra("goods_commonid");

        opt_id = getIntent().getStringExtra("opt_id");
        xianshi_type = getIntent().getStringExtra("xianshi_type");
        ifcart = getIntent().getStringExtra("ifcart");
        pageType = getIntent().getIntExtra("pageType", 0);
        orderType = getIntent().getStringExtra("order_type");
        spellGroupSn = getIntent().getStringExtra("SpellGroup_sn");
        flashTogetherSn = getIntent().getStringExtra("flash_together_sn");
        rec_id = getIntent().getStringExtra("rec_id");
        CommonUtil.loge("3777", "ifcart=" + ifcart + ",orderType=" + orderType + ",cart_id=" + cart_id + ",select_carts=" + select_carts + ",temp_cart=" + temp_cart);
        // Only group-buy orders (type "2") show the group hint banner.
        if (!TextUtils.isEmpty(orderType) && orderType.equals("2")) {
            group_buy_hint.setVisibility(View.VISIBLE);
        } else {
            group_buy_hint.setVisibility(View.GONE);
        }
        wordPopWin = new PassWordPopWin(this);
        toUpPopWin = new ToUpPopWin(this);
        cardPayDialogFragment = new CardPayDialogFragment();
        // Card (predeposit) payment: the dialog hands back the typed password, which is posted
        // with pay_sn and a fixed v value to getPayMoneyCard.
        cardPayDialogFragment.setOnDialogListener(new CardPayDialogFragment.OnDialogListener() {
            @Override
            public void onDialogClick(String pwd) {
                showLoading();
                ArrayMap<String, String> formbody = new ArrayMap<>();
                formbody.put("pay_sn", pay_sn);
                formbody.put("password", pwd);
                formbody.put("v", "1.0.1");
                presenter.getPayMoneyCard(formbody);
            }
        });


        goods_spec_infos = new ArrayList<>();
        selectedAttributeList = new ArrayList<>();

        storeCouponList = new ArrayList<>();
        storeCartList2Beans = new ArrayList<>();

        orderSureAdapter = new OrderSureAdapterNew(storeCartList2Beans, this, orderType);
        recyclerViewOrderSure.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // A zero change duration stops item change animations from flashing the list on each
        // notify.
        recyclerViewOrderSure.getItemAnimator().setChangeDuration(0L);
        recyclerViewOrderSure.setAdapter(orderSureAdapter);
        orderSureAdapter.addChildClickViewIds(R.id.discount_content);
        // Callbacks from the goods adapter. For changenum, types 1 and 2 step the quantity by one
        // (never below 1), 3 applies a typed value, 4 starts a spec change and 5 toggles whether
        // the item is picked. Sposition indexes the store and Cposition the goods inside it.
        orderSureAdapter.setShopCartInterface(new OrderSureAdapterNew.ShopCartInterface() {
            @Override
            public void changenum(int types, int Sposition, int Cposition, String str) {

                // count is the stock level used by setChangNum for direct purchases; e.g. stock 5
                // and a request for 6 shows the shortage toast instead of a request.
                int count = Integer.parseInt(storeCartList2Beans.get(Sposition).getGoods_list().get(Cposition).getGoods_storage());
                String nums = String.valueOf(storeCartList2Beans.get(Sposition).getGoods_list().get(Cposition).getGoods_num());
                int number = Integer.parseInt(nums);

                if (TextUtils.isEmpty(nums)) return;
                if (types == 1) {

                    setChangNum(count, storeCartList2Beans.get(Sposition).getGoods_list().get(Cposition).getCart_id(), String.valueOf(number + 1));

                } else if (types == 2) {
                    if (number > 1) {
                        setChangNum(count, storeCartList2Beans.get(Sposition).getGoods_list().get(Cposition).getCart_id(), String.valueOf(number - 1));
                    }


                } else if (types == 3) {

                    setChangNum(count, storeCartList2Beans.get(Sposition).getGoods_list().get(Cposition).getCart_id(), str);

                } else if (types == 4) {
                    // Spec changes are offered only on pageType 1 and never for order type "4";
                    // the cart id, third-party flag and temp flag are kept for UpdateCart once
                    // GoodsSelectActivity returns with request code 9920.
                    if (pageType == 1 && !orderType.equals("4")) {

                        showLoading();
                        getSelectGoodsSpec(storeCartList2Beans.get(Sposition).getGoods_list().get(Cposition).getGoods_id(), storeCartList2Beans.get(Sposition).getGoods_list().get(Cposition).getGoods_commonid(), storeCartList2Beans.get(Sposition).getGoods_list().get(Cposition).getIs_third());
                        cardID = storeCartList2Beans.get(Sposition).getGoods_list().get(Cposition).getCart_id();
                        isThird = String.valueOf(storeCartList2Beans.get(Sposition).getGoods_list().get(Cposition).getIs_third());
                        is_temp = storeCartList2Beans.get(Sposition).getGoods_list().get(Cposition).getIs_temp();
                    }
                } else if (types == 5) {
                    // Toggling rebuilds select_carts from all picked items. With nothing picked
                    // the submit button is greyed and disabled and no request is sent; otherwise
                    // step one runs again with the new selection.
                    showLoading();
                    if (storeCartList2Beans.get(Sposition).getGoods_list().get(Cposition).ispick) {
                        storeCartList2Beans.get(Sposition).getGoods_list().get(Cposition).ispick = false;
                    } else {
                        storeCartList2Beans.get(Sposition).getGoods_list().get(Cposition).ispick = true;
                    }
                    orderSureAdapter.notifyDataSetChanged();
                    select_carts = getPickGoodsId2();
                    if (TextUtils.isEmpty(select_carts)) {
                        storeCartList2Beans.get(Sposition).getGoods_list().get(Cposition).setIs_selected(0);
                        btnOrderSubmit.setBackgroundResource(R.drawable.btn_save_gray_50);
                        btnOrderSubmit.setEnabled(false);
                        is_buy = false;
                        orderSureAdapter.notifyDataSetChanged();
                        hideLoading();
                    } else {
                        is_buy = true;
                        btnOrderSubmit.setBackgroundResource(R.drawable.btn_save_item03);
                        btnOrderSubmit.setEnabled(true);
                        butStepOne();
                    }
                }
            }

            @Override
            public void changPrice(int types, int Sposition, int Cposition, String str) {

            }

            @Override
            public void showTotal(double price) {
                totalPrice = 0.00;
                deliveryPrice = 0.00;
                prices = 0;
                for (int i = 0; i < storeCartList2Beans.size(); i++) {
                    if (storeCartList2Beans.get(i).getTotalPrice() <= 0) {

                        totalPrice += 0.00;
                    } else {
                        totalPrice += storeCartList2Beans.get(i).getTotalPrice();
                    }
                    deliveryPrice += storeCartList2Beans.get(i).getDeliveryPrice();
                    prices += storeCartList2Beans.get(i).getPrices();
                }
                if (prices <= limit) {
                    tv_platform_count.setVisibility(View.VISIBLE);
                    tv_remove.setVisibility(View.GONE);
                    rv_platform_list.setVisibility(View.GONE);
                    StrorCouponPrice = 0.00;
                    pcouponList = "";
                } else {
                    rv_platform_list.setVisibility(View.VISIBLE);
                }
                if (Double.valueOf(CommonUtil.haveTwoDouble(totalPrice - StrorCouponPrice)) <= 0) {

                    tv_price.setText(CommonUtil.haveTwoDouble(deliveryPrice));

                } else {
                    tv_price.setText(CommonUtil.haveTwoDouble(totalPrice - StrorCouponPrice + deliveryPrice));
                }

                // feeTotal is parsed back from the label, so the payment list adds its surcharge
                // to the rounded value.
                feeTotal = Double.valueOf(tv_price.getText().toString());
                // With nothing picked the label reads 0.00 while feeTotal keeps the computed
                // value.
                if (!is_buy) {
                    tv_price.setText("0.00");
                } else {
                    payAdapter.notifyDataSetChanged();
                }
            }
        });


        addressListBeans = new ArrayList<>();
        addressSureAdapter = new AddressSureMapAdapter(addressListBeans, this);

        // Horizontal carousel of saved addresses; the recycler listener frees each item's map as
        // it is recycled.
        RvAddress.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        RvAddress.getItemAnimator().setChangeDuration(0L);
        RvAddress.setAdapter(addressSureAdapter);
        RvAddress.setRecyclerListener(mRecycleListener);


        paymentList = new ArrayList<>();
        payAdapter = new OrderSurePayAdapter(paymentList, this);

        rv_pay_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rv_pay_list.getItemAnimator().setChangeDuration(0L);
        rv_pay_list.setAdapter(payAdapter);

        platformCouponList = new ArrayList<>();
        platfCouponAdapter = new SurePlatfCouponAdapter(platformCouponList);
        rv_platform_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv_platform_list.getItemAnimator().setChangeDuration(0L);
        rv_platform_list.setAdapter(platfCouponAdapter);


        showPopWin = new ShowPopWin(this);
        useCouponPopWin = new UseCouponPopWin(this);
        popWin = new CouponPopWin(this);
        addressPopWin = new OrderAddressPopWin(this);


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is intercepted with a discard confirmation; only its confirm button finishes the
        // activity. The method returns false for every key and does not call super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            addressPopWin.showPopMessage(getString(R.string.tx_qxddm), getString(R.string.tx_dwtcom), getString(R.string.tx_discard), getString(R.string.tx_to_continue), new OrderAddressPopWin.OnThingClickInterface() {
                @Override
                public void getSure() {
                    finish();
                }

                @Override
                public void getCancle() {

                }

                @Override
                public void getTry() {

                }
            });
        }
        return false;
    }

    /**
     * Request code 121 must match onRequestPermissionsResult. Denial leads to getShowPop(1) when a
     * new address is needed.
     */
    protected void applyLocationpermission() {
        // Before API 23 runtime permissions do not exist, so location starts directly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            if (checkCallPhonePermission == PackageManager.PERMISSION_GRANTED) {
                initLocation();
            } else {
                // The answer arrives in onRequestPermissionsResult with the same request code;
                // nothing else happens here until then.
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 121);
                return;
            }
        } else {
            initLocation();
        }
    }

    /**
     * Comma-joined cart ids of the picked items, e.g. picks 12 and 15 give "12,15"; returns null
     * when nothing is picked, which changenum uses to disable submit.
     */
    public String getPickGoodsId2() {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < storeCartList2Beans.size(); i++) {
            for (int j = 0; j < storeCartList2Beans.get(i).getGoods_list().size(); j++) {
                if (storeCartList2Beans.get(i).getGoods_list().get(j).ispick) {
                    stringBuffer.append(storeCartList2Beans.get(i).getGoods_list().get(j).getCart_id() + ",");
                }
            }
        }
        if (stringBuffer.toString().length() == 0) return null;
        // Drops the trailing comma added after the last id.
        return stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
    }

    /**
     * Like getPickGoodsId2 but each entry carries its quantity as "cart_id|num", e.g. "12|2,15|1";
     * an empty quantity string is sent as 0. The submit handlers store the result in cart_id for
     * tobuy.
     */
    public String getPickGoodsId() {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < storeCartList2Beans.size(); i++) {
            for (int j = 0; j < storeCartList2Beans.get(i).getGoods_list().size(); j++) {
                if (storeCartList2Beans.get(i).getGoods_list().get(j).ispick) {
                    String num = String.valueOf(storeCartList2Beans.get(i).getGoods_list().get(j).getGoods_num());
                    if (TextUtils.isEmpty(num)) {
                        num = "0";
                    }
                    stringBuffer.append(storeCartList2Beans.get(i).getGoods_list().get(j).getCart_id() + "|" + num + ",");
                }
            }
        }
        if (stringBuffer.toString().length() == 0) return null;
        return stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
    }

    /**
     * Returns the cart id of the first picked item whose is_temp is "1" and stores it in
     * temp_cart. A picked item without the flag, or one whose flag read throws, resets temp_cart
     * to empty; if nothing is picked the previous temp_cart is returned unchanged.
     */
    public String getTempCartId() {
        for (int i = 0; i < storeCartList2Beans.size(); i++) {
            for (int j = 0; j < storeCartList2Beans.get(i).getGoods_list().size(); j++) {
                if (storeCartList2Beans.get(i).getGoods_list().get(j).ispick) {
                    try {
                        if (storeCartList2Beans.get(i).getGoods_list().get(j).getIs_temp().equals("1")) {
                            temp_cart = storeCartList2Beans.get(i).getGoods_list().get(j).getCart_id();
                            return temp_cart;
                        } else {
                            temp_cart = "";
                        }
                    } catch (Exception e) {
                        log("e;" + e.toString());
                        temp_cart = "";
                    }
                }
            }
        }
        return temp_cart;
    }

    /**
     * Shows loading, requests the order preview, then wires the address and payment clicks; those
     * handlers read addressListBeans and paymenBean, which are filled later by responses.
     */
    @Override
    protected void loadData() {
        showLoading();
        butStepOne();

        initEvent();
    }

    @Override
    protected void onResume() {
        // Reloads addresses on every resume so addresses added on other screens appear. isAba
        // marks a payment sent to another app or web view; the flag is cleared before the query so
        // the result check with pay_sn as trans_id runs once per return.
        GetAddressList();
        if (isAba) {
            showLoading();
            isAba = false;
            ArrayMap<String, String> formbody = new ArrayMap<>();
            formbody.put("trans_id", pay_sn);
            presenter.getABABack(formbody);

        }
        // Refreshes the remaining password attempts so showPop and toPaymen see current values.
        getPwdNum();

        super.onResume();
    }

    /**
     * Shows one of three location popups. 0 explains the permission and has no actions; 1 offers
     * manual address entry (AddAddressActivity with confirm_addAddress "1") or leaving the screen;
     * 2 reports an unknown location, offering numbers to dial and, on cancel, the manual address
     * screen.
     */
    private void getShowPop(int type) {
        if (type == 0) {
            addressPopWin.showPopMessage(getString(R.string.tx_apmtaylm), getString(R.string.tx_dsystem), getString(R.string.tx_always_allow), getString(R.string.tx_wusingapp), getString(R.string.tx_notallow), new OrderAddressPopWin.OnThingClickInterface() {

                @Override
                public void getCancle() {

                }

                @Override
                public void getSure() {
                }

                @Override
                public void getTry() {

                }

            });
        } else if (type == 1) {
            addressPopWin.showPopMessage(getString(R.string.tx_upmtaylm), getString(R.string.tx_yclwbdotmaufop), getString(R.string.tx_settings), getString(R.string.cancle), new OrderAddressPopWin.OnThingClickInterface() {

                @Override
                public void getCancle() {
                    finish();
                }

                @Override
                public void getSure() {
                    Bundle bundle = new Bundle();
                    bundle.putString("confirm_addAddress", "1");
                    startActivityForResult(AddAddressActivity.class, Addres_Result, bundle);
                }

                @Override
                public void getTry() {

                }
            });

        } else if (type == 2) {
            addressPopWin.showPopMessage(getString(R.string.tx_unknown_location), getString(R.string.tx_wcyclpcocs), String.format(getString(R.string.tx_calls), "+000 00 000 001"), String.format(getString(R.string.tx_calls), "+000 00 000 002"), getString(R.string.cancle), new OrderAddressPopWin.OnThingClickInterface() {

                @Override
                public void getCancle() {
                    Bundle bundle = new Bundle();
                    bundle.putString("confirm_addAddress", "1");
                    startActivityForResult(AddAddressActivity.class, Addres_Result, bundle);
                }

                @Override
                public void getSure() {
                    callPhone("+000 00 000 001");
                }

                @Override
                public void getTry() {
                    callPhone("+000 00 000 001");
                }
            });
        }
    }

    /**
     * ACTION_DIAL only fills the dialer with the number; the user still presses call, so no call
     * permission is needed.
     */
    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    private void initEvent() {
        addressSureAdapter.setOnItemClickListener(new AddressSureMapAdapter.OnItemClickListener() {
            @Override
            public void onClick(int type, int position) {
                // Type 1 selects the address: its ids become the order address, change_address
                // refreshes freight, and if the device position is known the nearby hint follows
                // the distance to this address. Type 2 opens the address for editing.
                if (type == 1) {

                    address_id = addressListBeans.get(position).getAddress_id();
                    city_id = addressListBeans.get(position).getCity_id();
                    area_id = addressListBeans.get(position).getArea_id();
                    country_id = addressListBeans.get(position).getCountry_id();
                    addressSureAdapter.setPosition(position);
                    change_address(address_id, city_id, area_id);
                    String lats = addressListBeans.get(position).getPoints();
                    if (mlatLng != null) {

                        // points is split on its comma; the first part is read as lat and the
                        // second as lng here.
                        double lat = Double.parseDouble(lats.split(",")[0]);
                        double lng = Double.parseDouble(lats.split(",")[1]);
                        // 100 is compared with getDistance's metre result, so the hint shows
                        // within 100 metres.
                        if (getDistance(lat, lng, mlatLng.longitude, mlatLng.latitude) <= 100) {
                            ll_hint.setVisibility(View.VISIBLE);
                        } else {
                            ll_hint.setVisibility(View.GONE);
                        }
                    }
                } else if (type == 2) {
                    Intent intent = new Intent(OrderSureActivityNew.this, AddAddressActivity.class);
                    intent.putExtra("addressInfo", (Serializable) addressListBeans.get(position));
                    intent.putExtra("edit", true);
                    startActivity(intent);

                }
            }
        });
        // onclick moves the selection and shows feeTotal plus that method's surcharge, e.g.
        // feeTotal 43.00 and surcharge 1.50 show 44.50; updatePrice does the same without moving
        // the selection.
        payAdapter.setOnItemClickListener(new OrderSurePayAdapter.OnItemClickListener() {
            @Override
            public void onclick(double price, int position) {
                payAdapter.setPosition(position);
                payCode = paymenBean.getDatas().getPayment().get(position).getPayment_code();
                title = paymenBean.getDatas().getPayment().get(position).getPayment_name();
                payAdapter.notifyDataSetChanged();

                tv_price.setText(CommonUtil.haveTwoDouble(feeTotal + price));
            }

            @Override
            public void updatePrice(double price, int position) {
                payCode = paymenBean.getDatas().getPayment().get(position).getPayment_code();
                title = paymenBean.getDatas().getPayment().get(position).getPayment_name();
                tv_price.setText(CommonUtil.haveTwoDouble(feeTotal + price));
            }
        });

    }


    /**
     * Cart orders (ifcart "1") update the server cart and rerun step one from
     * upCartGoodsNumSuccess. Direct purchases rebuild cart_id as "id|num" and rerun step one at
     * once, but only when stock covers the new quantity.
     */
    private void setChangNum(int count, String id, String num) {
        if (ifcart.equals("1")) {
            upCartGoodsNum(id, num);
        } else {
            if (count >= Integer.parseInt(num)) {
                cart_id = id + "|" + num;
                butStepOne();
            } else {
                CommonUtil.showToast(this, getString(R.string.inventory_shortage_aw));
            }
        }

    }

    private void upCartGoodsNum(String id, String num) {
        ArrayMap<String, String> form = new ArrayMap<>();
        form.put("cart_id", id);
        form.put("quantity", num);
        presenter.upCartGoodsNum(form);
    }

    /**
     * The option id is wrapped as a JSON rule, e.g. {"opt_id":"7"}, and sent only when opt_id is
     * non-empty; the answer lands in getSelectGoodsSpecSuccess.
     */
    private void getSelectGoodsSpec(String gid, String gcid, int isthird) {

        ArrayMap<String, String> params = new ArrayMap<>();
        ArrayMap<String, Object> form = new ArrayMap<>();
        params.put("goods_id", gid);
        params.put("goods_commonid", gcid);
        params.put("is_third", String.valueOf(isthird));
        if (!TextUtils.isEmpty(opt_id)) {
            form.put("opt_id", opt_id);
            params.put("rule", String.valueOf(new JSONObject(form)));
        }
        presenter.getSelectGoodsSpec(params);
    }

    /**
     * Asks which payment methods apply to these stores and this province; buyStepOneSuccess passes
     * the values from the preview's payment_param.
     */
    private void getPaymentList_history(int is_third, int order_type, String store_ids, String reciver_province_id) {
        showLoading();
        ArrayMap<String, String> formbody = new ArrayMap<>();
        formbody.put("order_type", String.valueOf(order_type));
        formbody.put("store_ids", store_ids);
        formbody.put("is_third", String.valueOf(is_third));
        formbody.put("reciver_province_id", reciver_province_id);
        presenter.getPaymentListHistory(formbody);

    }

    /**
     * Requests the order preview. Group orders (type "2") always send order_type and pass
     * spellGroupSn; other orders send order_type only when set and pass flashTogetherSn under the
     * same SpellGroup_sn key, plus goods_commonid, rec_id and opt_id when non-empty. Both add
     * temp_cart when present.
     */
    private void butStepOne() {
        showLoading();
        if (!TextUtils.isEmpty(orderType) && orderType.equals("2")) {

            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("cart_id", cart_id);
            params.put("order_type", orderType);
            params.put("select_carts", select_carts);
            if (!TextUtils.isEmpty(spellGroupSn)) {
                params.put("SpellGroup_sn", spellGroupSn);
            }
            if (ifcart.equals("1")) {
                params.put("ifcart", ifcart);
            }
            if (!TextUtils.isEmpty(temp_cart)) {
                params.put("temp_cart", temp_cart);
            }
            presenter.buyStepOne(params);
            CommonUtil.loge("buyStepOne1", params.toString());
        } else {
            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("cart_id", cart_id);
            params.put("select_carts", select_carts);
            if (!TextUtils.isEmpty(orderType)) {
                params.put("order_type", orderType);
            }
            if (!TextUtils.isEmpty(flashTogetherSn)) {
                params.put("SpellGroup_sn", flashTogetherSn);
            }
            if (ifcart.equals("1")) {
                params.put("ifcart", ifcart);
            }
            if (!TextUtils.isEmpty(goods_commonid)) {
                params.put("goods_commonid", goods_commonid);
            }
            if (!TextUtils.isEmpty(rec_id)) {
                params.put("rec_id", rec_id);
            }
            if (!TextUtils.isEmpty(opt_id)) {
                params.put("opt_id", opt_id);
            }
            if (!TextUtils.isEmpty(temp_cart)) {
                params.put("temp_cart", temp_cart);
            }
            presenter.buyStepOne(params);
            CommonUtil.loge("buyStepOne", params.toString());
        }
    }

    /**
     * Fetches saved addresses directly, outside the presenter. A non-empty list starts location
     * (unless it was denied earlier) for the nearby hint and replaces the adapter data; an empty
     * response clears any addresses still shown.
     */
    private void GetAddressList() {
        showLoading();
        NetWorkRequest.getInstance().post().url(UrlConfig.address_list).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object data) {


                if (tvVoucherPlatformShow == null) return;
                hideLoading();

                AddressManageBean bean = JSON.parseObject(String.valueOf(data), AddressManageBean.class);

                if (bean != null) {

                    if (bean.getDatas().getAddress_list() != null && bean.getDatas().getAddress_list().size() > 0) {
                        if (!isLocationDenied) {
                            applyLocationpermission();
                        }
                        addressListBeans = bean.getDatas().getAddress_list();
                        addressSureAdapter.setDatas(addressListBeans);
                        // Only the first address in the list is compared here; initEvent compares
                        // whichever address the user taps.
                        if (mlatLng != null) {
                            String lats = addressListBeans.get(0).getPoints();

                            double lat = Double.parseDouble(lats.split(",")[0]);
                            double lng = Double.parseDouble(lats.split(",")[1]);
                            if (getDistance(lat, lng, mlatLng.longitude, mlatLng.latitude) <= 100) {
                                ll_hint.setVisibility(View.VISIBLE);

                            } else {
                                ll_hint.setVisibility(View.GONE);
                            }
                        }

                    } else {
                        if (addressListBeans != null && addressListBeans.size() > 0) {
                            addressListBeans.clear();
                            addressSureAdapter.setDatas(addressListBeans);
                        }
                    }
                }
            }

            @Override
            public void onErrors(Integer code, String errorMsg) {
                if (tvVoucherPlatformShow == null) return;
                hideLoading();
                toast(code, errorMsg);
            }
        });


    }

    /**
     * Handles submit, close, address, payment and platform coupon clicks; both submit paths
     * rebuild cart_id from the picked items before tobuy.
     */
    @OnClick({R.id.btn_order_submit, R.id.order_sure_rl_receiver_c, R.id.ll_payView,
            R.id.iv_close_c, R.id.ll_address, R.id.tv_platform_count, R.id.tv_remove})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_order_submit:
                // Submission waits for a successful change_address. For cart orders the trace data
                // is fetched first; it arrives asynchronously, and trace skips reporting if
                // traceBean is still missing.
                if (isConfirm){
                    if (CommonUtil.checkForward(mContext)) {
                        if (ifcart.equals("1")) {
                            cartGoodsTraceInfo();
                        }
                        cart_id = getPickGoodsId();
                        tobuy();
                    }
                }else{
                    toast(getString(R.string.tx_qxzjpzdz));
                }


                break;
            case R.id.iv_close_c:
                addressPopWin.showPopMessage(getString(R.string.tx_qxddm), getString(R.string.tx_dwtcom), getString(R.string.tx_discard), getString(R.string.tx_to_continue), new OrderAddressPopWin.OnThingClickInterface() {
                    @Override
                    public void getSure() {
                        finish();
                    }

                    @Override
                    public void getCancle() {

                    }

                    @Override
                    public void getTry() {

                    }
                });
                break;
            case R.id.order_sure_rl_receiver_c:
            case R.id.ll_address:
                startActivity(AddAddressActivity.class);
                break;
            // This path also submits but sets payType 0, so buyStepTwoSuccess opens the payment
            // list screen instead of paying directly.
            case R.id.ll_payView:
                if (is_buy) {
                    if (CommonUtil.checkForward(mContext)) {
                        if (ifcart.equals("1")) {
                            cartGoodsTraceInfo();
                        }
                        payType = 0;
                        cart_id = getPickGoodsId();
                        tobuy();
                    }
                }

                break;
            case R.id.tv_platform_count:
                // The coupon popup returns the chosen platform coupons. An empty choice resets
                // coupon_id; otherwise the first coupon sets limit and coupon_id.
                popWin.showPopMessage(platformCouponList, coupon_id, new CouponPopWin.OnThingClickInterface() {
                    @Override
                    public void commit(List<OrderSureBean.DatasBean.StoreCartList2Bean.StoreCouponListBeanXX.CouponsBeanXX> storeCouponList, List<OrderSureBean.DatasBean.PlatformCouponListBean> platformCouponList, String goodLable) {
                        if (platformCouponList.size() == 0) {
                            coupon_id = 0;
                            tv_remove.setVisibility(View.GONE);
                            tv_platform_count.setVisibility(View.VISIBLE);
                        } else {
                            limit = Double.valueOf(platformCouponList.get(0).getCoupon_limit());
                            coupon_id = Integer.valueOf(platformCouponList.get(0).getCoupon_id());
                            tv_platform_count.setVisibility(View.GONE);
                            tv_remove.setVisibility(View.VISIBLE);
                            rv_platform_list.setVisibility(View.VISIBLE);
                        }
                        platfCouponAdapter.setList(platformCouponList);
                        platfCouponAdapter.notifyDataSetChanged();
                        pcouponList = "";
                        // The loop assigns rather than appends, so pcouponList ends holding the
                        // last coupon's fields.
                        for (int i = 0; i < platformCouponList.size(); i++) {

                            pcouponList = platformCouponList.get(i).getId() + "|" + platformCouponList.get(i).getCoupon_store_id() + "|" + platformCouponList.get(i).getCoupon_price() + "|" + platformCouponList.get(i).getCoupon_id();
                        }
                        StrorCouponPrice = 0.00;
                        // Example: coupons of 5.00 and 3.00 give StrorCouponPrice 8.00; with
                        // totalPrice 30 and delivery 2 the label shows 24.00, and if the coupons
                        // reach the goods total only delivery is shown.
                        for (int i = 0; i < platformCouponList.size(); i++) {
                            StrorCouponPrice += Double.valueOf(platformCouponList.get(i).getCoupon_price());
                        }
                        if ((totalPrice - StrorCouponPrice) <= 0) {
                            tv_price.setText(CommonUtil.haveTwoDouble(deliveryPrice));
                        } else {
                            tv_price.setText(CommonUtil.haveTwoDouble((totalPrice - StrorCouponPrice) + deliveryPrice));
                        }

                        feeTotal = Double.valueOf(tv_price.getText().toString());
                        payAdapter.notifyDataSetChanged();
                    }
                });
                break;
            // Removing the coupon restores goods plus delivery and clears the coupon string;
            // coupon_id and limit keep their values.
            case R.id.tv_remove:

                tv_remove.setVisibility(View.GONE);
                rv_platform_list.setVisibility(View.GONE);
                tv_platform_count.setVisibility(View.VISIBLE);
                StrorCouponPrice = 0.00;
                tv_price.setText(CommonUtil.haveTwoDouble(totalPrice + deliveryPrice));
                feeTotal = Double.valueOf(tv_price.getText().toString());
                payAdapter.notifyDataSetChanged();
                pcouponList = "";
                break;
        }
    }

    /**
     * Fetches per-item trace data for the current cart_id; errors are ignored, leaving traceBean
     * as it was.
     */
    private void cartGoodsTraceInfo() {
        NetWorkRequest.getInstance().post().url(UrlConfig.cardGoodsTraceInfo).addParams2("cart_id", cart_id).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object data) {
                traceBean = JSON.parseObject(String.valueOf(data), OrderTraceBean.class);
            }

            @Override
            public void onErrors(Integer code, String errorMsg) {

            }
        });
    }

    /**
     * Builds the step two form from the hashes gathered earlier, the coupon strings and the buyer
     * messages. The group branch always sends order_type and SpellGroup_sn; the other adds rec_id,
     * order_type, flashTogetherSn, opt_id and goods_commonid (with is_third "1") only when set.
     */
    private void tobuy() {
        showLoading();
        // temp_cart is recomputed from the picked items, so a temporary item that was unpicked is
        // not sent.
        temp_cart = getTempCartId();
        String pay_message = orderSureAdapter.getMessage();
        if ("2".equals(orderType)) {
            ArrayMap<String, String> formbody = new ArrayMap<>();
            if (ifcart.equals("1")) {
                formbody.put("ifcart", "1");
            }
            formbody.put("cart_id", cart_id);
            formbody.put("address_id", address_id);
            formbody.put("vat_hash", vat_hash);
            formbody.put("offpay_hash", offpay_hash);
            formbody.put("offpay_hash_batch", offpay_hash_batch);
            formbody.put("pay_name", "online");
            formbody.put("invoice_id", "");
            formbody.put("order_type", orderType);
            formbody.put("SpellGroup_sn", spellGroupSn);

            // Buyer messages come from the adapter as a JSON object and are flattened to form
            // keys, e.g. {"12":"ring bell"} becomes pay_message[12]=ring bell; anything else sends
            // an empty pay_message. Each value is read as a JSON primitive.
            JsonElement je = JsonParser.parseString(pay_message);
            if (je.isJsonObject()) {
                JsonObject object = je.getAsJsonObject();
                Set<String> keys = object.keySet();
                for (String key : keys) {
                    formbody.put("pay_message[" + key + "]", object.getAsJsonPrimitive(key).getAsString());
                }
            } else {
                formbody.put("pay_message", "");
            }

            formbody.put("voucher", voucher);
            formbody.put("pvoucher", pvoucher);
            formbody.put("pd_pay", "0");
            formbody.put("password", "");
            formbody.put("fcode", "");
            formbody.put("free_delivery_fee", "1");

            // fcouponList carries a trailing comma from getFirst; the last character is cut before
            // sending.
            if (TextUtils.isEmpty(fcouponList)) {
                formbody.put("fcoupon", fcouponList);
            } else {
                String fc = fcouponList.substring(0, fcouponList.length() - 1);
                formbody.put("fcoupon", fc);

            }

            formbody.put("scoupon", orderSureAdapter.scouponList.trim());

            formbody.put("pcoupon", pcouponList);
            if (!TextUtils.isEmpty(temp_cart)) {
                formbody.put("temp_cart", temp_cart);
            }

            presenter.buyStepTwo(formbody);
            CommonUtil.loge("===", formbody.toString());
        } else {
            ArrayMap<String, String> formbody = new ArrayMap<>();
            if (ifcart.equals("1")) {
                formbody.put("ifcart", "1");
            }
            formbody.put("cart_id", cart_id);
            formbody.put("address_id", address_id);
            formbody.put("vat_hash", vat_hash);
            formbody.put("offpay_hash", offpay_hash);
            formbody.put("offpay_hash_batch", offpay_hash_batch);
            formbody.put("pay_name", "online");
            formbody.put("invoice_id", "");
            if (!TextUtils.isEmpty(rec_id)) {
                formbody.put("rec_id", rec_id);
            }
            if (!TextUtils.isEmpty(orderType)) {
                formbody.put("order_type", orderType);
            }
            if (!TextUtils.isEmpty(flashTogetherSn)) {
                formbody.put("SpellGroup_sn", flashTogetherSn);
            }
            if (!TextUtils.isEmpty(opt_id)) {
                formbody.put("opt_id", opt_id);
            }
            JsonElement je = JsonParser.parseString(pay_message);
            if (je.isJsonObject()) {
                JsonObject object = je.getAsJsonObject();
                Set<String> keys = object.keySet();
                for (String key : keys) {
                    formbody.put("pay_message[" + key + "]", object.getAsJsonPrimitive(key).getAsString());
                }
            } else {
                formbody.put("pay_message", "");
            }
            formbody.put("voucher", voucher);
            formbody.put("pvoucher", pvoucher);
            formbody.put("pd_pay", "0");
            formbody.put("password", "");
            formbody.put("fcode", "");
            if (!TextUtils.isEmpty(goods_commonid)) {
                formbody.put("goods_commonid", goods_commonid);
                formbody.put("is_third", "1");
            }
            formbody.put("free_delivery_fee", "1");

            if (TextUtils.isEmpty(fcouponList)) {
                formbody.put("fcoupon", fcouponList);
            } else {
                String fc = fcouponList.substring(0, fcouponList.length() - 1);
                formbody.put("fcoupon", fc);

            }

            formbody.put("scoupon", orderSureAdapter.scouponList.trim());
            formbody.put("pcoupon", pcouponList);
            if (!TextUtils.isEmpty(temp_cart)) {
                formbody.put("temp_cart", temp_cart);
            }
            presenter.buyStepTwo(formbody);
            CommonUtil.loge("===", formbody.toString());

        }
    }

    /**
     * Reports order creation, status 1 on success and 0 on failure. Cart orders report once per
     * trace entry with its option id and module id (0 when empty) and nothing when traceBean or
     * its data is null; direct orders report once with opt_id.
     */
    private void trace(int status) {

        if (ifcart.equals("1")) {
            if (traceBean == null || traceBean.getDatas() == null) return;
            for (int i = 0; i < traceBean.getDatas().getTrace_data().size(); i++) {
                TraceUtils.Submit_Trace(107, 108, "create_order", status, !TextUtils.isEmpty(traceBean.getDatas().getTrace_data().get(i).getData().getOpt_id()) ? traceBean.getDatas().getTrace_data().get(i).getData().getOpt_id() : "", !TextUtils.isEmpty(traceBean.getDatas().getTrace_data().get(i).getModule_id()) ? Integer.parseInt(traceBean.getDatas().getTrace_data().get(i).getModule_id()) : 0);
            }
        } else {
            TraceUtils.Submit_Trace(107, 108, "create_order", status, opt_id, 0);
        }
    }

    /**
     * Fills the screen from the order preview: hashes, store totals, platform coupons, first-order
     * coupons and goods, then either the address and payment lookup or the location-based address
     * creation.
     */
    @Override
    public void buyStepOneSuccess(String data) {
        if (tvVoucherPlatformShow == null) return;
        hideLoading();
        OrderSureBean bean = JSON.parseObject(data, OrderSureBean.class);
        if (bean != null) {

            // The server's default address is adopted only while no address is chosen, so a user's
            // pick survives a rerun of step one.
            if (TextUtils.isEmpty(address_id)) {
                address_id = bean.getDatas().getAddress_info().getAddress_id();
            }
            freight_hash = bean.getDatas().getFreight_hash();
            vat_hash = bean.getDatas().getVat_hash();
            fcouponList = "";
            // Example: stores 12 and 30 with totals 20.00 and 15.50 give
            // {"12":"20.00","30":"15.50"} in store_goods_total_arr.
            ArrayMap<String, Object> map = new ArrayMap<>();
            for (int i = 0; i < bean.getDatas().getStore_cart_list2().size(); i++) {
                map.put(bean.getDatas().getStore_cart_list2().get(i).getStore_id(), bean.getDatas().getStore_cart_list2().get(i).getStore_goods_total());
            }

            store_goods_total_arr = String.valueOf(new JSONObject(map));
            // No address on the server: the address fields are blanked, goods are shown with
            // gone(true), and isLocation is set so the first location fix creates an address; no
            // payment list is fetched here.
            if (TextUtils.isEmpty(bean.getDatas().getAddress_info().getAddress_id())) {
                orderSureTvAddressName.setText("");
                orderSureTvAddressPhone.setText("");
                addressContent.setText("");

                storeCartList2Beans = bean.getDatas().getStore_cart_list2();

                platformCouponList = bean.getDatas().getPlatform_coupon_list();
                // Visibility depends on the first platform coupon's id, so get(0) expects the list
                // to hold at least one entry.
                if (TextUtils.isEmpty(platformCouponList.get(0).getCoupon_id())) {
                    ll_platform_coupon.setVisibility(View.GONE);
                } else {
                    ll_platform_coupon.setVisibility(View.VISIBLE);
                    // While a coupon is applied (tv_remove visible) the browse link stays hidden.
                    if (tv_remove.getVisibility() == View.VISIBLE) {
                        tv_platform_count.setVisibility(View.GONE);
                    } else {
                        tv_platform_count.setVisibility(View.VISIBLE);
                    }
                    tv_platform_count.setText(String.format(getString(R.string.tx_browse), platformCouponList.size() + ""));
                }
                // First-order coupons of each store are appended to fcouponList, which was reset
                // above so repeated step one calls do not duplicate them.
                for (int i = 0; i < bean.getDatas().getStore_coupon_list().size(); i++) {
                    if (bean.getDatas().getStore_coupon_list().get(i).getFirst_coupon() != null) {
                        getFirst(bean.getDatas().getStore_coupon_list().get(i).getFirst_coupon());
                    }
                }
                orderSureAdapter.setList(storeCartList2Beans);
                orderSureAdapter.gone(true);
                Old_GoodID = bean.getDatas().getAll_goods_ids();

                isLocation=true;
                applyLocationpermission();
            } else {
                platformCouponList = bean.getDatas().getPlatform_coupon_list();
                if (TextUtils.isEmpty(platformCouponList.get(0).getCoupon_id())) {
                    ll_platform_coupon.setVisibility(View.GONE);

                } else {
                    ll_platform_coupon.setVisibility(View.VISIBLE);
                    if (tv_remove.getVisibility() == View.VISIBLE) {
                        tv_platform_count.setVisibility(View.GONE);
                    } else {
                        tv_platform_count.setVisibility(View.VISIBLE);
                    }
                    tv_platform_count.setText(String.format(getString(R.string.tx_browse), platformCouponList.size() + ""));

                }
                storeCartList2Beans = bean.getDatas().getStore_cart_list2();
                orderSureAdapter.setList(storeCartList2Beans);
                orderSureAdapter.gone(false);
                // The address block is refreshed only when the server's address matches the chosen
                // one; otherwise the fields keep the values set when the user chose.
                if (TextUtils.equals(address_id, bean.getDatas().getAddress_info().getAddress_id())) {
                    orderSureTvAddressName.setText(bean.getDatas().getAddress_info().getTrue_name());
                    orderSureTvAddressPhone.setText(bean.getDatas().getAddress_info().getMob_phone());
                    addressContent.setText(bean.getDatas().getAddress_info().getArea_info() + "-" + bean.getDatas().getAddress_info().getAddress());

                    city_id = bean.getDatas().getAddress_info().getCity_id();
                    area_id = bean.getDatas().getAddress_info().getArea_id();
                }
                // Freight is recomputed for the current address; its success sets isConfirm.
                change_address(address_id, city_id, area_id);
                for (int i = 0; i < bean.getDatas().getStore_coupon_list().size(); i++) {
                    if (bean.getDatas().getStore_coupon_list().get(i).getFirst_coupon() != null) {
                        getFirst(bean.getDatas().getStore_coupon_list().get(i).getFirst_coupon());
                    }
                }

                // Payment methods are looked up only when the preview has an address, using the
                // stores and province from payment_param.
                getPaymentList_history(bean.getDatas().getPayment_param().getIs_third(), bean.getDatas().getPayment_param().getOrder_type(), bean.getDatas().getPayment_param().getStore_ids(), bean.getDatas().getPayment_param().getReciver_province_id());
                Old_GoodID = bean.getDatas().getAll_goods_ids();
            }


        }
    }

    /**
     * A failed preview leaves nothing to confirm, so the screen closes after the message.
     */
    @Override
    public void buyStepOneFail(Integer code, String errorMsg) {
        if (tvVoucherPlatformShow == null) return;
        hideLoading();
        toast(code, errorMsg);
        finish();
    }

    /**
     * Order created: pay_sn is saved and traces are sent, including a pay_money trace tagged by
     * opt_id or by xianshi_type "1" or "2". With a preselected method (payType 1) payment starts
     * here; otherwise the payment list screen opens and this one closes.
     */
    @Override
    public void buyStepTwoSuccess(String data) {
        if (tvVoucherPlatformShow == null) return;
        hideLoading();
        JSONObject object = JSON.parseObject(data);
        pay_sn = object.getJSONObject("datas").getString("pay_sn");

        Intent intent = new Intent(this, SurePayListActivity.class);
        intent.putExtra("PAY_SN", pay_sn);
        intent.putExtra("jump_type", "1");
        intent.putExtra("orderType", orderType);
        intent.putExtra("SpellGroup_sn", spellGroupSn);
        trace(1);
        if (!TextUtils.isEmpty(opt_id)) {
            TraceUtils.Submit_Trace3(107, 108, "pay_money", 1, opt_id, null, goods_commonid, 101);
        } else {
            if (!TextUtils.isEmpty(xianshi_type) && xianshi_type.equals("1")) {
                TraceUtils.Submit_Trace3(107, 108, "pay_money", 1, null, null, goods_commonid, 106);
            } else if (!TextUtils.isEmpty(xianshi_type) && xianshi_type.equals("2")) {
                TraceUtils.Submit_Trace3(107, 108, "pay_money", 1, null, null, goods_commonid, 107);
            }
        }


        if (payType == 1) {
            toPaymen();
        } else {
            startActivity(intent);
            finish();
        }
    }

    /**
     * A failed submission records a status 0 trace and closes the screen.
     */
    @Override
    public void buyStepTwoFail(Integer code, String errorMsg) {
        if (tvVoucherPlatformShow == null) return;
        hideLoading();
        toast(code, errorMsg);
        trace(0);
        finish();
    }

    /**
     * Stores the offpay hashes step two needs, passes the per-store freight to the adapter and
     * enables submission. ifChange, set when an address came back from AddAddressActivity, shows a
     * one-time success toast.
     */
    @Override
    public void change_addressSuccess(String data) {
        if (tvVoucherPlatformShow == null) return;
        if (ifChange) {
            toast(getString(R.string.tx_ghdzcg));
        }
        ifChange = false;
        ChangeAddressBean bean = JSON.parseObject(data, ChangeAddressBean.class);
        if (bean != null) {
            offpay_hash = bean.getDatas().getOffpay_hash();
            offpay_hash_batch = bean.getDatas().getOffpay_hash_batch();
            if (ifChange) {
                toast(getString(R.string.tx_ghdzcg));

            }
            ifChange = false;
            orderSureAdapter.appendStoresBeansData(bean.getDatas());
            orderSureAdapter.gone(false);
            isConfirm=true;
        }
    }

    @Override
    public void change_addressFail(Integer code, String errorMsg) {
        if (tvVoucherPlatformShow == null) return;
        toast(code, errorMsg);
        isConfirm=false;
    }

    /**
     * The cart quantity changed on the server, so the preview is fetched again to refresh prices
     * and coupons.
     */
    @Override
    public void upCartGoodsNumSuccess(String data) {
        if (tvVoucherPlatformShow == null) return;
        butStepOne();
    }

    @Override
    public void upCartGoodsNumFail(Integer code, String errorMsg) {
        if (tvVoucherPlatformShow == null) return;
        toast(code, errorMsg);
    }

    /**
     * Opens the spec picker only when the goods have spec variants; each spec gets an empty
     * SkuAttribute keyed by its spec id. The picker answers with request code 9920.
     */
    @Override
    public void getSelectGoodsSpecSuccess(String data) {
        if (tv_remove == null) return;
        hideLoading();
        bean = JSON.parseObject(data, GoodsInformationBean.class);
        if (bean.getDatas().getSpec_goods_list() != null && bean.getDatas().getSpec_goods_list().size() > 0) {
            goods_spec_infos = bean.getDatas().getGoods_info().getGoods_spec_info();
            if (goods_spec_infos != null && goods_spec_infos.size() > 0) {
                if (selectedAttributeList != null && selectedAttributeList.size() > 0) {
                    selectedAttributeList.clear();
                }
                for (int i = 0; i < goods_spec_infos.size(); i++) {
                    selectedAttributeList.add(new SkuAttribute(goods_spec_infos.get(i).getSpec_id(), "", "", ""));
                }
            }
            Bundle bundle = new Bundle();
            bundle.putString("goods_commonid", goods_commonid);
            bundle.putString("rec_id", rec_id);
            bundle.putString("goodinfo", new Gson().toJson(bean.getDatas()));
            // The cast works because selectedAttributeList is the ArrayList created in initViews
            // and SkuAttribute is put as a Parcelable.
            bundle.putParcelableArrayList("attribute", (ArrayList<? extends Parcelable>) selectedAttributeList);
            bundle.putInt("types", 3);
            bundle.putInt("buyType", 1);
            bundle.putString("xianshi_type", xianshi_type);
            bundle.putString("order_type", orderType);
            bundle.putString("opt_id", opt_id);
            startActivityForResult(GoodsSelectActivity.class, 9920, bundle);
            overridePendingTransition(R.anim.activity_anim_scenic_in, R.anim.anim_no);
        }
    }

    @Override
    public void getSelectGoodsSpecFail(Integer code, String errorMsg) {
        if (tv_remove == null) return;
        hideLoading();
        toast(errorMsg);
    }

    @Override
    public void upCartGoodsSpecSuccess(String data) {
        if (tvVoucherPlatformShow == null) return;
        hideLoading();
        butStepOne();
    }

    @Override
    public void upCartGoodsSpecFail(Integer code, String errorMsg) {
        if (tvVoucherPlatformShow == null) return;
        hideLoading();
        toast(code, errorMsg);
    }

    /**
     * hideLoading runs before the null check here. With at least one method the pay row is shown,
     * the first method is preselected and payType becomes 1 so paying follows submission; with
     * none the row stays hidden and payType keeps its value.
     */
    @Override
    public void getPaymentListHistorySuccess(String data) {
        hideLoading();
        if (tvVoucherPlatformShow == null) return;
        ll_payView.setVisibility(View.GONE);

        paymenBean = JSON.parseObject(String.valueOf(data), PaymentHistoryBean.class);
        if (paymenBean.getDatas() != null && paymenBean.getDatas().getPayment().size() > 0) {
            ll_payView.setVisibility(View.VISIBLE);
            payCode = paymenBean.getDatas().getPayment().get(0).getPayment_code();
            title = paymenBean.getDatas().getPayment().get(0).getPayment_name();
            payType = 1;
            paymentList = paymenBean.getDatas().getPayment();
            payAdapter.setList(paymentList);
        }


    }

    /**
     * Without a method list, payType 0 sends step two's success to the payment list screen.
     */
    @Override
    public void getPaymentListHistoryFail(Integer code, String errorMsg) {
        hideLoading();
        if (tvVoucherPlatformShow == null) return;
        payType = 0;
        ll_payView.setVisibility(View.GONE);

    }

    /**
     * is_set_pay_pwd 1 opens the password dialog; any other value sends the buyer to set a payment
     * password first. The cast reads the JSON value as an int.
     */
    @Override
    public void onSureHasPayCardPasSuccess(String data) {
        if (tv_price == null) return;
        hideLoading();
        JSONObject object = JSON.parseObject(data);
        int isSetPayPwd = (int) object.getJSONObject("datas").get("is_set_pay_pwd");
        if (isSetPayPwd == 1) {
            cardPayDialogFragment.show(getSupportFragmentManager(), "CardPayDialogFragment");
        } else {
            toast(getString(R.string.set_psd_first_hit));
            Bundle bundle = new Bundle();
            bundle.putInt("changeType", 1);
            startActivity(ChangePassWordActivityNew.class, bundle);
        }
    }

    @Override
    public void onSureHasPayCardPasFail(Integer code, String errorMsg) {
        if (tv_price == null) return;
        toast(code, errorMsg);
    }

    @Override
    public void getPayPipay2Success(String data) {
        if (tv_price == null) return;
        hideLoading();
        topipay(data);
    }

    @Override
    public void getPayPipay2Fail(Integer code, String errorMsg) {
        if (tv_price == null) return;
        hideLoading();
        toast(code, errorMsg);
    }

    @Override
    public void getPayPipaySuccess(String data) {
        if (tv_price == null) return;
        hideLoading();
        topipay(data);
    }

    /**
     * Opens the web view with the returned datas text under the loadDataWithBaseURL key, an empty
     * title and the toolbar hidden.
     */
    private void topipay(String data) {
        JSONObject object = JSON.parseObject(data);
        String url = object.getString("datas");
        Bundle bundle = new Bundle();
        bundle.putString("loadDataWithBaseURL", url);
        bundle.putString("title", "");
        bundle.putString("isHideToolBar", "true");
        startActivity(BaseWebViewActivity.class, bundle);
    }

    /**
     * Updates left_times and how_soon asynchronously; errors leave the earlier values. Example: 3
     * attempts left on the server gives left_times 2.
     */
    private void getPwdNum() {
        NetWorkRequest.getInstance().get().url(UrlConfig.pwdHint).addParams("v", "1.0.1").execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object data) {
                if (tv_price == null) return;
                PwdPayErrBean errBean = JSON.parseObject(String.valueOf(data), PwdPayErrBean.class);
                left_times = errBean.getDatas().getPayment_password_left_times() - 1;
                how_soon = errBean.getDatas().getPayment_how_soon();
                CommonUtil.loge("===", left_times + ",how_soon=" + how_soon);
            }

            @Override
            public void onErrors(Integer code, String errorMsg) {

            }
        });
    }

    @Override
    public void getPayPipayFail(Integer code, String errorMsg) {
        if (tv_price == null) return;
        hideLoading();
        toast(code, errorMsg);
    }

    /**
     * Charity orders (type "5") go to the charity page with sharecontent, others to the cash
     * success page; this screen then closes.
     */
    @Override
    public void payWithPaymentCashSuccess(String data) {
        if (tv_price == null) return;
        hideLoading();
        if (!TextUtils.isEmpty(orderType) && orderType.equals("5")) {
            Bundle bundle = new Bundle();
            bundle.putString("sharecontent", sharecontent);
            startActivity(CharityEventScuessActivity.class, bundle);
        } else {
            startActivity(PaymentCashSuccessActivity.class);
        }
        finish();
    }

    @Override
    public void payWithPaymentCashFail(Integer code, String errorMsg) {
        if (tv_price == null) return;
        hideLoading();
        toast(code, errorMsg);
    }

    /**
     * Routes the same way as cash payment: charity page for type "5", cash success page otherwise,
     * then closes.
     */
    @Override
    public void payWithaeon_paySuccess(String data) {
        if (tv_price == null) return;
        hideLoading();
        if (!TextUtils.isEmpty(orderType) && orderType.equals("5")) {
            Bundle bundle = new Bundle();
            bundle.putString("sharecontent", sharecontent);
            startActivity(CharityEventScuessActivity.class, bundle);
        } else {
            startActivity(PaymentCashSuccessActivity.class);
        }
        finish();
    }

    @Override
    public void payWithaeon_payFail(Integer code, String errorMsg) {
        if (tv_price == null) return;
        hideLoading();
        toast(code, errorMsg);
    }

    /**
     * A group-buy serial in the answer goes to the group pay success flow; otherwise the charity
     * or cash success page opens. The screen closes in each case.
     */
    @Override
    public void getPayMoneyCardSuccess(String data) {
        if (tv_price == null) return;
        hideLoading();
        SurePayBean bean = JSON.parseObject(data, SurePayBean.class);
        if (!TextUtils.isEmpty(bean.getDatas().getSpellgroup_sn())) {
            JumpTo.paySuccess(this, bean.getDatas().getSpellgroup_sn());
        } else {
            if (!TextUtils.isEmpty(orderType) && orderType.equals("5")) {
                Bundle bundle = new Bundle();
                bundle.putString("sharecontent", sharecontent);
                startActivity(CharityEventScuessActivity.class, bundle);
            } else {
                startActivity(PaymentCashSuccessActivity.class);
            }
        }
        finish();
    }

    /**
     * The error text picks the follow-up: a password error (the English word or the escaped text)
     * refreshes attempts and shows the retry popup, a balance error offers a top-up, and anything
     * else is toasted.
     */
    @Override
    public void getPayMoneyCardFail(Integer code, String errorMsg) {
        if (tv_price == null) return;
        hideLoading();
        if (errorMsg.contains("password") || errorMsg.contains("\u5bc6\u7801")) {
            getPwdNum();
            showPop();

        } else {
            if (errorMsg.contains("\u4f59\u989d\u4e0d\u8db3") || errorMsg.contains("balance")) {
                toUpPopWin.showPopMessage(new ToUpPopWin.OnThingClickInterface() {
                    @Override
                    public void getSure() {
                        startActivity(OnlineRechargeActivity.class);
                    }
                });

            } else {
                toast(code, errorMsg);
            }

        }
    }

    /**
     * Only clears the spinner; the data is not used on this screen.
     */
    @Override
    public void getPdPaymentListSuccess(String data) {
        if (tv_price == null) return;
        hideLoading();
    }

    @Override
    public void getPdPaymentListFail(Integer code, String errorMsg) {
        if (tv_price == null) return;
        hideLoading();
        toast(code, errorMsg);
    }

    @Override
    public void getPaymentList_newSuccess(String data) {
        if (tv_price == null) return;
        hideLoading();
    }

    @Override
    public void getPaymentList_newFail(Integer code, String errorMsg) {
        if (tv_price == null) return;
        hideLoading();
        toast(code, errorMsg);
    }

    /**
     * Opens the returned url restricted to the external app's package; if it cannot start, the
     * exception is only logged. onResume later queries the result because toPaymen set isAba.
     */
    @Override
    public void getABAUrlSuccess(String data) {
        if (tv_price == null) return;
        hideLoading();
        JSONObject object = JSON.parseObject(data);
        String url = object.getJSONObject("datas").getString("url");

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.paygo24.ibank");
        intent.setData(Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (Exception e) {
            log(e.toString());

        }
    }

    @Override
    public void getABAUrlFail(Integer code, String errorMsg) {
        if (tv_price == null) return;
        hideLoading();
        toast(code, errorMsg);
    }

    /**
     * Routes by order type: group buy to its success page, charity to the charity page, others to
     * the cash success page; this activity stays open.
     */
    @Override
    public void getABABackSuccess(String data) {
        if (tv_price == null) return;
        hideLoading();
        if (!TextUtils.isEmpty(orderType) && orderType.equals("2")) {
            startActivity(GroupBuySucceedActivity.class);
        } else if (!TextUtils.isEmpty(orderType) && orderType.equals("5")) {
            Bundle bundle = new Bundle();
            bundle.putString("sharecontent", sharecontent);
            startActivity(CharityEventScuessActivity.class, bundle);
        } else {
            startActivity(PaymentCashSuccessActivity.class);
        }
    }

    /**
     * A failed status check only clears the spinner, leaving the user on this screen.
     */
    @Override
    public void getABABackFail(Integer code, String errorMsg) {
        if (tv_price == null) return;
        hideLoading();
    }

    @Override
    public void setPresenter(OrderSureContractNew.Presenter presenter) {
        this.presenter = presenter;
    }


    /**
     * Address screen results rerun step one even when no data returns. A returned address whose
     * addres extra is "addres" replaces the shown one and triggers change_address with ifChange
     * set for the toast. Spec picker results (9920) update the cart line.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == Addres_Result) {

            butStepOne();
            if (data == null) return;
            String addres = data.getStringExtra("addres");
            // addres.equals expects the extra whenever data is returned.
            if (addres.equals("addres")) {

                Bundle bundle = data.getExtras();
                orderSureTvAddressName.setText(bundle.getString("address_name"));
                orderSureTvAddressPhone.setText(bundle.getString("address_phone"));
                addressContent.setText(bundle.getString("address"));
                city_id = bundle.getString("city_id");
                area_id = bundle.getString("area_id");
                address_id = bundle.getString("address_id");
                ifChange = true;
                change_address(address_id, city_id, area_id);
            }
        } else if (requestCode == 9920 && data != null) {
            showLoading();
            Bundle bundle = data.getExtras();
            UpdateCart(bundle.getString("goods_id"), bundle.getString("goods_name"), bundle.getString("goods_price"), bundle.getString("goods_image"), bundle.getString("goods_spec"));
        }
    }

    /**
     * Replaces the cart line with the picked variant using the cart id, flags and old goods ids
     * captured before the picker opened; success reruns step one.
     */
    private void UpdateCart(String gid, String gname, String gprice, String gimage, String goodsSpec) {
        showLoading();
        ArrayMap<String, String> form = new ArrayMap<>();
        form.put("cart_id", cardID);
        form.put("goods_id", gid);
        form.put("goods_name", gname);
        form.put("goods_price", gprice);
        form.put("goods_image", gimage);
        form.put("is_third", String.valueOf(isThird));
        form.put("goods_spec", goodsSpec);
        form.put("is_temp", is_temp);
        form.put("old_goods_id", Old_GoodID);
        CommonUtil.loge("===", form.toString());
        presenter.upCartGoodsSpec(form);
    }

    /**
     * Sends the freight hash and store totals from the last step one, so it needs step one to have
     * succeeded first.
     */
    private void change_address(String address_id, String city_id, String area_id) {
        ArrayMap<String, String> form = new ArrayMap<>();
        form.put("freight_hash", freight_hash);
        form.put("addr_id", address_id);
        form.put("city_id", city_id);
        form.put("area_id", area_id);
        form.put("store_goods_total_arr", store_goods_total_arr);
        presenter.change_address(form);
    }

    /**
     * Set by payment flows that leave this screen for another app or a web view; onResume consumes
     * it to query the payment result.
     */
    private boolean isAba = false;

    /**
     * Dispatches on payCode once step two has produced pay_sn. isAba is cleared first and set
     * again only by abapay, aeonCredit and cards.
     */
    private void toPaymen() {
        isAba = false;
        switch (payCode) {
            case "predeposit":

                // Predeposit checks the password state only when attempts are known and not
                // exhausted; otherwise the warning popup shows the wait time.
                if (left_times >= 0 && left_times != 20) {
                    showLoading();
                    presenter.onSureHasPayCardPas();

                } else {
                    showPop();
                }

                break;
            case "abapay":
                isAba = true;
                TraceUtils.Submit_Trace(108, 108, "pay_money", 1, null, 0);
                // If the external app is missing, its store listing opens instead; isAba stays
                // set, so onResume still queries the payment.
                if (CommonUtil.isAppInstall(OrderSureActivityNew.this, "com.paygo24.ibank")) {

                    geturl();
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.paygo24.ibank"));
                    startActivity(intent);
                }

                break;
            case "cash":
                showLoading();
                presenter.payWithPaymentCash(pay_sn);
                break;
            // Bank transfer opens the offline payment page with the shown price as money, e.g.
            // "$44.50"; type decides whether the type flag is "1" or "2".
            case "transfer":
                Bundle bundle = new Bundle();
                bundle.putString("pay_sn", pay_sn);
                bundle.putInt("isrecharge", isrecharge);
                bundle.putString("pay_sn", pay_sn);
                bundle.putString("money", "$" + tv_price.getText().toString());
                bundle.putString("orderType", orderType);
                bundle.putString("sharecontent", sharecontent);
                bundle.putString("type", TextUtils.isEmpty(type) ? "1" : "2");
                String jump_type = getIntent().getStringExtra("jump_type");
                if (!TextUtils.isEmpty(jump_type)) {
                    bundle.putString("jump_type", jump_type);
                }
                startActivity(OfflinePayActivity.class, bundle);
                break;
            case "aeon":
                showLoading();
                presenter.payWithaeon_pay(pay_sn);
                break;
            case "aeonCredit":
                isAba = true;
                bundle = new Bundle();
                // The web view URL carries the session token, pay_sn, the current language and the
                // method code.
                bundle.putString("webViewUrl", UrlConfig.APPUrl2 + "wap/index.php?act=payment&op=abaview&key=" + AccountManager.getInstance().getToken() + "&pay_sn=" + pay_sn + "&lang_type=" + BaseConstant.CURRENTLANGUAGE + "&payment_code=aeonCredit");
                bundle.putString("title", title);
                startActivity(AbaWebViewActivity.class, bundle);
                break;
            case "cards":
                isAba = true;
                bundle = new Bundle();

                bundle.putString("webViewUrl", UrlConfig.APPUrl2 + "wap/index.php?act=payment&op=abaview&key=" + AccountManager.getInstance().getToken() + "&pay_sn=" + pay_sn + "&lang_type=" + BaseConstant.CURRENTLANGUAGE + "&payment_code=cards");
                bundle.putString("title", title);
                startActivity(AbaWebViewActivity.class, bundle);
                break;
            // pipay and any unknown code both go through topay.
            case "pipay":
                topay();
                break;
            default:
                topay();
                break;
        }
    }

    private void geturl() {
        showLoading();
        ArrayMap<String, String> formbody = new ArrayMap<>();
        formbody.put("pay_sn", pay_sn);
        formbody.put("payment_code", payCode);
        presenter.getABAUrl(formbody);
    }

    /**
     * Calls getPayPipay2 when type is set, else getPayPipay; both answers end in topipay.
     */
    private void topay() {
        showLoading();
        ArrayMap<String, String> formbody = new ArrayMap<>();
        formbody.put("pay_sn", pay_sn);
        formbody.put("payment_code", payCode);
        if (!TextUtils.isEmpty(type)) {
            presenter.getPayPipay2(formbody);
        } else {
            presenter.getPayPipay(formbody);
        }

    }

    /**
     * With known remaining attempts and no wait, the text names the attempts left; otherwise it
     * names the wait in hours by integer division, e.g. how_soon 5400 shows 1. Try refreshes the
     * count and reopens the password dialog unless attempts are below zero; sure opens the
     * change-password screen.
     */
    private void showPop() {
        String str = "";
        if (left_times >= 0 && left_times != 20) {
            if (how_soon <= 0) {
                str = String.format(getString(R.string.tx_err_hint), String.valueOf(left_times));
            } else {
                int hour = how_soon / 3600;
                str = String.format(getString(R.string.tx_try_time), String.valueOf(hour));
            }
        } else {
            int hour = how_soon / 3600;
            str = String.format(getString(R.string.tx_try_time), String.valueOf(hour));
        }
        wordPopWin.showPopMessage(str, left_times, new PassWordPopWin.OnThingClickInterface() {
            @Override
            public void getSure() {
                Bundle bundle = new Bundle();
                bundle.putInt("changeType", 1);
                startActivity(ChangePassWordActivityNew.class, bundle);
            }

            @Override
            public void getTry() {
                getPwdNum();
                // left_times here is the value from before getPwdNum's asynchronous refresh
                // returns.
                if (left_times < 0) return;
                cardPayDialogFragment.show(getSupportFragmentManager(), "CardPayDialogFragment");
            }

            @Override
            public void getCancle() {

            }
        });
    }

    // Saves the located position as a new address
    private void saveLoatAddress(LatLng lngLat) {
        // Creates an address with an empty name from the located area ids and text; points is
        // written longitude first. On success the list and preview reload and change_address uses
        // the new address id; on failure the manual address popup appears.
        ArrayMap<String, String> formbody = new ArrayMap<>();

        formbody.put("member_id", AccountManager.getInstance().getId());
        formbody.put("true_name", "");
        formbody.put("country_id", mCountry_id);
        formbody.put("province_id", mProvince_id);
        formbody.put("city_id", mCity_id);
        formbody.put("area_id", mArea_id);
        formbody.put("area_info", Province);
        formbody.put("address", Address);
        formbody.put("points", lngLat.longitude + "," + lngLat.latitude);

        CommonUtil.loge("===", formbody.toString());
        showLoading();
        NetWorkRequest.getInstance().post().url(UrlConfig.add_address).addParams(formbody).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object data) {
                if (tv_remove == null) return;
                hideLoading();
                GetAddressList();
                butStepOne();
                com.alibaba.fastjson.JSONObject object = JSONObject.parseObject(String.valueOf(data));

                String id = object.getJSONObject("datas").getString("address_id");
                change_address(id, mCity_id, mArea_id);

            }

            @Override
            public void onErrors(Integer code, String errorMsg) {
                if (tv_remove == null) return;
                hideLoading();
                getShowPop(1);
            }
        });
    }

    /**
     * Appends each coupon of one store as "id|store_id|price|coupon_id," to fcouponList; the whole
     * list is skipped when its first coupon has an empty description.
     */
    private void getFirst(List<OrderSureBean.DatasBean.StoreCouponListBean.FirstCouponBean> first_coupon) {
        if (TextUtils.isEmpty(first_coupon.get(0).getCoupon_desc())) return;
        for (int i = 0; i < first_coupon.size(); i++) {
            fcouponList += first_coupon.get(i).getId() + "|" + first_coupon.get(i).getCoupon_store_id() + "|" + first_coupon.get(i).getCoupon_price() + "|" + first_coupon.get(i).getCoupon_id() + ",";
        }
    }


    // Great-circle distance in meters between two "lng,lat" points
    public Double getDistance(double lng1, double lat1, double lng2, double lat2) {
        // The factor is pi/180, turning degrees into radians.
        double radlat1 = lat1 * 0.017453292519943295;
        double radlat2 = lat2 * 0.017453292519943295;

        double radlong1 = lng1 * 0.017453292519943295;
        double radlong2 = lng2 * 0.017453292519943295;
        // Spherical law of cosines: the central angle between the points times the radius in
        // kilometres.
        double distance = Math.acos(Math.sin(radlat1) * Math.sin(radlat2) + Math.cos(radlat1) * Math.cos(radlat2) * Math.cos(radlong2 - radlong1)) * EARTH_RADIUS;
        double i = distance * 1000;
        // Under 1 km the metres are returned unrounded, e.g. 0.0523 km gives 52.3; from 1 km up
        // they are rounded to two decimals, e.g. 2.3456789 km gives 2345.68. Locale.US keeps a dot
        // decimal so Double.valueOf can parse it.
        if (distance < 1) {
            return distance * 1000;
        }
        return Double.valueOf(String.format(Locale.US, "%.2f", i));
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Denial is remembered so GetAddressList stops asking, and the manual address popup
        // appears only in the auto-create flow.
        if (requestCode == 121) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initLocation();
            } else {
                isLocationDenied = true;
                if (isLocation) {
                    getShowPop(1);
                }
            }

        }
    }

    /**
     * In auto-create mode (isLocation) the first fix is geocoded and turned into a saved address,
     * and a missing fix shows the unknown-location popup. Otherwise each non-null fix is stored in
     * mlatLng and compared with the first saved address for the within-100-metres hint.
     */
    private void initLocation() {
        if (isLocation) {

            showLoading(getString(R.string.location));
        }
        FusedLocationUtil fusedLocationUtil = new FusedLocationUtil(this);
        fusedLocationUtil.requestLocationUpdate(this,new FusedLocationUtil.CLocationCallBack() {
            @Override
            public void onLatLngResult(LatLng latLng) {

                // A null view means the screen can no longer show results, so updates are stopped
                // and the fix dropped.
                if (ll_hint == null) {
                    fusedLocationUtil.stopLocation();
                    return;
                }
                if (isLocation) {


                    if (latLng != null) {
                        // A non-empty geocoder name saves the address directly. null or "" falls
                        // back to the server area lookup. geoAddress does a blocking lookup, so it
                        // runs on a worker thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                final String address = geoAddress(latLng);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (ll_hint == null) return;
                                        Address = address;
                                        if (!TextUtils.isEmpty(Address)) {
                                            saveLoatAddress(latLng);
                                        } else {
                                            getAreaInfo(latLng);
                                        }
                                    }
                                });
                            }
                        }).start();

                        // Updates stop right after the geocode thread starts, and isLocation is
                        // cleared below, so any later fix takes the hint branch.
                        fusedLocationUtil.stopLocation();
                    } else {
                        getShowPop(2);
                    }
                    // The spinner and flag reset run at once, before the worker thread's geocode
                    // returns.
                    hideLoading();
                    isLocation = false;

                } else {
                    if (latLng != null) {
                        mlatLng = latLng;
                        if (addressListBeans!=null && addressListBeans.size()>0){
                            String lats = addressListBeans.get(0).getPoints();
                            double lat = Double.parseDouble(lats.split(",")[0]);
                            double lng = Double.parseDouble(lats.split(",")[1]);
                            if (getDistance(lat,lng,mlatLng.longitude,mlatLng.latitude) <=100){
                                ll_hint.setVisibility(View.VISIBLE);

                            }else{
                                ll_hint.setVisibility(View.GONE);
                            }
                        }

                        // Updates stop only after a non-null fix, so hint mode keeps waiting for a
                        // real position.
                        fusedLocationUtil.stopLocation();
                    }


                }
            }

            @Override
            public void onLocationChange(Location location,boolean isChangeLocation) {

                // In auto-create mode a null location ends the spinner and shows the
                // unknown-location popup.
                if (isLocation) {
                    if (ll_hint == null) return;
                    hideLoading();
                    if (location == null) {

                        getShowPop(2);
                    }
                }

            }
        });
    }

    public String geoAddress(LatLng latLng) {
        try {
            Geocoder geocoder = new Geocoder(this);
            country_name = "";
            province_name = "";
            List<Address> addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 5);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                String name = address.getThoroughfare();
                if (TextUtils.isEmpty(name)) {
                    name = address.getLocality();
                    if (TextUtils.isEmpty(name)) {
                        name = address.getSubLocality();
                        if (TextUtils.isEmpty(name)) {
                            name = address.getAddressLine(1);
                            if (TextUtils.isEmpty(name)) {
                                return null;
                            }
                        }
                    }
                }
                if (TextUtils.isEmpty(name.replaceAll(" ", ""))) {
                    return null;
                }

                country_name = address.getAddressLine(0);
                province_name = address.getAddressLine(1);
                Province = country_name + province_name;
                return name;
            }
        } catch (IOException e) {
            log(e.toString());
            return "";
        }
        return "";
    }

    /**
     * Server lookup used when the geocoder gives no name; latlng is sent latitude first. A
     * response with a province name sets Province to "country province city" and the country,
     * province and city ids, then saves the address; otherwise, or on error, the unknown-location
     * popup shows.
     */
    private void getAreaInfo(LatLng lngLat) {
        ArrayMap<String, String> formbody = new ArrayMap<>();

        formbody.put("latlng", lngLat.latitude + "," + lngLat.longitude);
        formbody.put("country_name", country_name);
        formbody.put("province_name", province_name);
        NetWorkRequest.getInstance().post().url(UrlConfig.getAreaInfo).addParams(formbody).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object data) {
                if (tv_remove == null) return;

                GetAreaInfosBean bean = JSON.parseObject(String.valueOf(data), GetAreaInfosBean.class);
                GetAreaInfosBean.DataBean infoBean = bean.getData();
                if (!TextUtils.isEmpty(infoBean.getProvince_info().getArea_name())) {

                    String country = TextUtils.isEmpty(infoBean.getCountry_info().getArea_name()) ? "" : infoBean.getCountry_info().getArea_name();

                    String province = TextUtils.isEmpty(infoBean.getProvince_info().getArea_name()) ? "" : infoBean.getProvince_info().getArea_name();

                    String city = TextUtils.isEmpty(infoBean.getCity_info().getArea_name()) ? "" : infoBean.getCity_info().getArea_name();
                    Province = country + " " + province + " " + city;
                    mProvince_id = infoBean.getProvince_info().getArea_id();
                    mCity_id = infoBean.getCity_info().getArea_id();
                    mCountry_id = infoBean.getCountry_info().getArea_id();

                    saveLoatAddress(lngLat);

                }else{

                    getShowPop(2);
                }

            }

            @Override
            public void onErrors(Integer code, String errorMsg) {
                if (tv_remove == null) return;

                getShowPop(2);
            }
        });
    }

    /**
     * The total before any method surcharge (feeTotal), the base of each method's fee.
     */
    public double showTotalPrice() {

        return feeTotal;
    }
}
