/*
 * Drives the order confirmation screen. It loads an order preview through the presenter
 * (buyStepOne), shows per-store goods, the saved addresses and the platform coupons, and lets the
 * user change quantities, pick an address or coupon and submit the order (buyStepTwo), which opens
 * the payment list. The screen depends on its calls running in order. A step-one reply stores
 * freight_hash, vat_hash and the per-store totals, which change_address sends. The change_address
 * reply stores the offpay hashes, which the submit request sends. Quantity edits and address
 * results rerun step one, so these values are refreshed before the next submit.
 */
package com.selrevan.shop.ui.ordersure;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.network.datas.Injection;
import com.selrevan.shop.pop.ShowPopWin;
import com.selrevan.shop.ui.address.AddAddressActivity;
import com.selrevan.shop.ui.address.AddressManageBean;
import com.selrevan.shop.ui.address.AddressSureAdapter;
import com.selrevan.shop.ui.coupon.CouponPopWin;
import com.selrevan.shop.ui.topay.SurePayListActivity;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.TraceUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Receives the presenter's success and failure callbacks as the contract view; the presenter is
 * stored only through setPresenter.
 */
public class OrderSureActivity extends BaseActivity implements OrderSureContract.View {
    @BindView(R.id.order_sure_rl_receiver_c)
    RelativeLayout orderSureRlReceiverC;
    @BindView(R.id.rv_address)
    RecyclerView RvAddress;
    @BindView(R.id.order_sure_tv_address_name)
    TextView orderSureTvAddressName;
    @BindView(R.id.order_sure_tv_address_phone)
    TextView orderSureTvAddressPhone;
    @BindView(R.id.address_content)
    TextView addressContent;
    @BindView(R.id.recyclerView_order_sure)
    RecyclerView recyclerViewOrderSure;

    /**
     * Its binding is used as a liveness check: the presenter and address-list callbacks return
     * early when it is null, so a reply that arrives after the views are gone does not touch the
     * UI.
     */
    @BindView(R.id.tv_voucher_platform_show)
    TextView tvVoucherPlatformShow;
    @BindView(R.id.ll_voucher_platform_c)
    LinearLayout llVoucherPlatformC;
    @BindView(R.id.btn_order_submit)
    Button btnOrderSubmit;
    @BindView(R.id.rv_platform_list)
    RecyclerView rv_platform_list;
    @BindView(R.id.ll_platform_coupon)
    LinearLayout ll_platform_coupon;
    @BindView(R.id.tv_platform_count)
    TextView tv_platform_count;
    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.group_buy_hint)
    LinearLayout group_buy_hint;
    /**
     * Replaced as a whole by GetAddressList; the positions passed by the address adapter's click
     * listener index into this list.
     */
    private List<AddressManageBean.DatasBean.AddressListBean> addressListBeans;
    private AddressSureAdapter addressSureAdapter;
    /**
     * Replaced on each step-one success; the adapter callbacks index into it as store position,
     * then goods position within that store.
     */
    private List<OrderSureBean.DatasBean.StoreCartList2Bean> storeCartList2Beans;
    private OrderSureAdapter orderSureAdapter;
    private ShowPopWin showPopWin;
    private UseCouponPopWin useCouponPopWin;
    private CouponPopWin popWin;

    /**
     * Taken from the last step-one reply and sent only by change_address, so an address change
     * made before the first reply sends it as null.
     */
    private String freight_hash;
    private String vat_hash;
    /**
     * Both offpay hashes are set by change_addressSuccess and sent by tobuy; they stay null until
     * the first address change reply.
     */
    private String offpay_hash;
    private String offpay_hash_batch;
    private String address_id, city_id, area_id;
    private double totalPrice;
    private double deliveryPrice;/*运费*/

    /**
     * JSON object mapping each store id to its goods total, built in buyStepOneSuccess and sent
     * with every change_address.
     */
    private String store_goods_total_arr = "";
    private String ifcart;
    /**
     * Set to true only when an address comes back from AddAddressActivity, so the "address
     * changed" toast appears for that change and not for the automatic one after step one.
     */
    private boolean ifChange = false;

    /**
     * Overwritten in initViews by the "order_type" extra, so it can be null afterwards; the value
     * "2" selects the group-buy request and layout branches.
     */
    public String orderType = "0";
    private String spellGroupSn = "";
    private String flashTogetherSn = "";
    private String rec_id = "";

    /**
     * In the direct-buy path setChangNum rewrites this as "cartId|quantity", which step one and
     * submit then send as is.
     */
    private String cart_id;

    private String voucher = "";
    private String pvoucher = "";
    private OrderTraceBean traceBean;
    private OrderSureContract.Presenter presenter;
    private String goods_commonid;
    public String opt_id;
    public String xianshi_type;

    private List<OrderSureBean.DatasBean.PlatformCouponListBean> platformCouponList;
    SurePlatfCouponAdapter platfCouponAdapter;
    public List<OrderSureBean.DatasBean.StoreCouponListBean.CouponsBean> storeCouponList;
    /**
     * Coupon strings sent with the order: pcouponList holds the chosen platform coupon, and
     * fcouponList holds comma-terminated first-order coupons, each as id|store id|price|coupon id.
     */
    private String pcouponList = "";
    private String scouponList = "";
    private String fcouponList = "";//首单优惠券的数据，用于提交订单

    /**
     * Request code shared by the startActivityForResult call in the no-address prompt and the
     * check in onActivityResult.
     */
    private int Addres_Result = 0x7e;

    /**
     * Reads the launch extras and wires the three lists. No request is sent here; loadData and
     * onResume start the network work.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles(getString(R.string.confirm_order));
        new OrderSurePresenter(Injection.provideTasksRepository(), this);

        cart_id = getIntent().getStringExtra("cart_id");
        goods_commonid = getIntent().getStringExtra("goods_commonid");
        opt_id = getIntent().getStringExtra("opt_id");
        xianshi_type = getIntent().getStringExtra("xianshi_type");
        ifcart = getIntent().getStringExtra("ifcart");
        orderType = getIntent().getStringExtra("order_type");
        spellGroupSn = getIntent().getStringExtra("SpellGroup_sn");
        flashTogetherSn = getIntent().getStringExtra("flash_together_sn");
        rec_id = getIntent().getStringExtra("rec_id");
        CommonUtil.loge("===", "ifcart=" + ifcart + ",orderType=" + orderType + ",cart_id=" + cart_id);

        // The group-buy hint shows only when order_type is exactly "2"; a missing extra hides it.
        if (!TextUtils.isEmpty(orderType)) {
            if (orderType.equals("2")) {
                group_buy_hint.setVisibility(View.VISIBLE);
            } else {
                group_buy_hint.setVisibility(View.GONE);
            }
        } else {
            group_buy_hint.setVisibility(View.GONE);
        }
        storeCouponList = new ArrayList<>();
        storeCartList2Beans = new ArrayList<>();
        orderSureAdapter = new OrderSureAdapter(storeCartList2Beans, this);
        recyclerViewOrderSure.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // A zero change duration keeps item refreshes from running the default cross-fade each
        // time totals or quantities are rebound.
        recyclerViewOrderSure.getItemAnimator().setChangeDuration(0);
        recyclerViewOrderSure.setAdapter(orderSureAdapter);
        orderSureAdapter.addChildClickViewIds(R.id.discount_content);
        orderSureAdapter.setShopCartInterface(new OrderSureAdapter.ShopCartInterface() {
            @Override
            public void changenum(int type, int position, int position1, String value) {
                // Stock and current quantity are read from the bean, not from the view, so the
                // comparison uses the last server-confirmed quantity.
                int Inventory = Integer.parseInt(storeCartList2Beans.get(position).getGoods_list().get(position1).getGoods_storage());
                String num = String.valueOf(storeCartList2Beans.get(position).getGoods_list().get(position1).getGoods_num());
                int quantity = Integer.parseInt(num);
                if (TextUtils.isEmpty(num)) {
                    return;
                }

                // 1: add, 2: reduce, 3: edited value
                if (type == 1) {
                    setChangNum(Inventory, storeCartList2Beans.get(position).getGoods_list().get(position1).getCart_id(), String.valueOf(quantity + 1));
                } else if (type == 2) {
                    // Decrease does nothing at quantity 1, so the minimum sent is 1.
                    if (quantity > 1) {
                        quantity = quantity - 1;
                        setChangNum(Inventory, storeCartList2Beans.get(position).getGoods_list().get(position1).getCart_id(), String.valueOf(quantity));
                    }
                } else if (type == 3) {
                    setChangNum(Inventory, storeCartList2Beans.get(position).getGoods_list().get(position1).getCart_id(), value);
                }
            }

            @Override
            public void showTotal(double total) {
                // Recomputes all totals from scratch on each call and ignores the total argument.
                // Non-positive store totals count as 0, while delivery fees and prices are always
                // added.
                totalPrice = 0;
                deliveryPrice = 0;
                prices = 0;
                for (int i = 0; i < storeCartList2Beans.size(); i++) {
                    if (storeCartList2Beans.get(i).getTotalPrice() > 0) {
                        totalPrice += storeCartList2Beans.get(i).getTotalPrice();
                    } else {
                        totalPrice += 0;
                    }
                    deliveryPrice += storeCartList2Beans.get(i).getDeliveryPrice();
                    prices += storeCartList2Beans.get(i).getPrices();
                    CommonUtil.loge("===", deliveryPrice + ",totalPrice=" + totalPrice + ",价格=" + storeCartList2Beans.get(i).getTotalPrice() + ",配送费" + storeCartList2Beans.get(i).getDeliveryPrice() + ",总价" + prices);

                }
                // prices is compared with the limit of the chosen platform coupon. When the goods
                // price drops to or below it, the selected-coupon list is hidden and the count
                // shows instead.
                if (prices <= limit) {
                    rv_platform_list.setVisibility(View.GONE);
                    tv_platform_count.setVisibility(View.VISIBLE);
                } else {
                    rv_platform_list.setVisibility(View.VISIBLE);
                }
                // Example: store totals 50 and 30, delivery 5 and 0, coupon 20 gives 60 > 0, so 65
                // is shown. With a coupon of 100 the result is −20, so only the delivery fee 5 is
                // shown.
                Double value = Double.valueOf(CommonUtil.haveTwoDouble(totalPrice - StrorCouponPrice));
                if (value <= 0) {
                    tv_price.setText(CommonUtil.haveTwoDouble(deliveryPrice));
                } else {
                    tv_price.setText(CommonUtil.haveTwoDouble(totalPrice - StrorCouponPrice + deliveryPrice));
                }


            }


            @Override
            public void changPrice(int type, int position, int position1, String value) {

            }
        });

        // Addresses scroll horizontally. The list starts empty and is filled by GetAddressList,
        // which onResume calls.
        addressListBeans = new ArrayList<>();
        addressSureAdapter = new AddressSureAdapter(addressListBeans);
        RvAddress.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        RvAddress.getItemAnimator().setChangeDuration(0);
        RvAddress.setAdapter(addressSureAdapter);


        // Starts empty; the adapter is filled only from the coupon popup's commit callback.
        platformCouponList = new ArrayList<>();
        platfCouponAdapter = new SurePlatfCouponAdapter(platformCouponList);
        rv_platform_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv_platform_list.getItemAnimator().setChangeDuration(0);
        rv_platform_list.setAdapter(platfCouponAdapter);

        showPopWin = new ShowPopWin(this);
        useCouponPopWin = new UseCouponPopWin(this);
        popWin = new CouponPopWin(this);

    }

    @Override
    protected void loadData() {
        // Starts the step-one request and attaches the address click listener. The address list
        // itself is requested from onResume, which also runs on first display.
        showLoading();
        butStepOne();
        initEvent();

    }

    @Override
    protected void onResume() {
        // The address list is reloaded every time the screen returns. This way edits made in
        // AddAddressActivity appear without a result callback.
        GetAddressList();
        super.onResume();
    }

    /**
     * Type 0 selects an address and reprices freight for it; type 1 opens it for editing, and the
     * edit is picked up by the onResume reload.
     */
    private void initEvent() {
        addressSureAdapter.setOnItemClickListener(new AddressSureAdapter.OnItemClickListener() {
            @Override
            public void onClick(int type, int position) {
                if (type == 0) {
                    // The chosen ids are stored before the request so that a later submit uses
                    // this address even if the freight reply fails.
                    address_id = addressListBeans.get(position).getAddress_id();
                    city_id = addressListBeans.get(position).getCity_id();
                    area_id = addressListBeans.get(position).getArea_id();
                    addressSureAdapter.setPosition(position);
                    change_address(address_id, city_id, area_id);
                } else if (type == 1) {
                    Intent intent = new Intent(OrderSureActivity.this, AddAddressActivity.class);
                    intent.putExtra("addressInfo", (Serializable) addressListBeans.get(position));
                    intent.putExtra("edit", true);
                    startActivity(intent);
                }
            }
        });
    }

    /*修改数量*/
    private void setChangNum(int Inventory, String cart_id, String quantity) {

        // Cart orders update the server cart and rerun step one from upCartGoodsNumSuccess. Direct
        // buys check stock locally, encode the quantity into cart_id and rerun step one at once.
        if (ifcart.equals("1")) {
            upCartGoodsNum(cart_id, quantity);
        } else {
            if (Inventory < Integer.parseInt(quantity)) {
                CommonUtil.showToast(OrderSureActivity.this, getString(R.string.inventory_shortage_aw));
                return;
            }
            // Example: cart id "123" with quantity "3" becomes "123|3".
            this.cart_id = cart_id + "|" + quantity;
            butStepOne();
        }
    }

    /**
     * 更新购物车商品数量
     *
     * @param cart_id
     * @param quantity
     */
    private void upCartGoodsNum(String cart_id, String quantity) {
        // The reply goes to upCartGoodsNumSuccess or upCartGoodsNumFail.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("cart_id", cart_id);
        params.put("quantity", quantity);
        presenter.upCartGoodsNum(params);
    }

    /*第一次请求*/

    private void butStepOne() {
        // Builds the step-one parameters. Group-buy orders send spellGroupSn, and other orders
        // send flashTogetherSn, under the same "SpellGroup_sn" key. Only the non-group-buy
        // branches add goods_commonid, rec_id and opt_id.
        if (!TextUtils.isEmpty(orderType)) {
            if (orderType.equals("2")) {
                ArrayMap<String, String> params = new ArrayMap<>();
                params.put("cart_id", cart_id);
                params.put("order_type", orderType);
                if (!TextUtils.isEmpty(spellGroupSn)) {
                    params.put("SpellGroup_sn", spellGroupSn);
                }
                if (ifcart.equals("1")) {
                    params.put("ifcart", ifcart);
                }

                presenter.buyStepOne(params);
            } else {
                ArrayMap<String, String> params = new ArrayMap<>();
                params.put("cart_id", cart_id);
                if (!TextUtils.isEmpty(orderType)) {
                    params.put("order_type", orderType);
                }
                if (!TextUtils.isEmpty(flashTogetherSn)) {
                    params.put("SpellGroup_sn", flashTogetherSn);
                }
                if (ifcart.equals("1")) {
                    params.put("ifcart", ifcart);
                }
                // A goods_commonid always travels with is_third set to "1"; tobuy follows the same
                // rule.
                if (!TextUtils.isEmpty(goods_commonid)) {
                    params.put("goods_commonid", goods_commonid);
                    params.put("is_third", "1");
                }
                if (!TextUtils.isEmpty(rec_id)) {
                    params.put("rec_id", rec_id);
                }
                if (!TextUtils.isEmpty(opt_id)) {
                    params.put("opt_id", opt_id);
                }
                presenter.buyStepOne(params);
                CommonUtil.loge("buyStepOne", params.toString());
            }
        } else {
            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("cart_id", cart_id);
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
                params.put("is_third", "1");
            }
            if (!TextUtils.isEmpty(rec_id)) {
                params.put("rec_id", rec_id);
            }
            if (!TextUtils.isEmpty(opt_id)) {
                params.put("opt_id", opt_id);
            }
            presenter.buyStepOne(params);
            CommonUtil.loge("buyStepOne", params.toString());
        }


    }

    /*获取地址列表*/
    private void GetAddressList() {
        showLoading();
        // Fetches the saved addresses. It only refreshes the list and never changes address_id,
        // city_id or area_id.
        NetWorkRequest.getInstance().post().url(UrlConfig.address_list).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object data) {
                if (tvVoucherPlatformShow == null) {
                    return;
                }
                hideLoading();
                AddressManageBean addressManageBean = JSON.parseObject(String.valueOf(data), AddressManageBean.class);
                if (addressManageBean != null) {
                    // A non-empty reply replaces the list. An empty one clears any old entries
                    // before the empty view is set, so deleted addresses do not linger.
                    if (addressManageBean.getDatas().getAddress_list() != null && addressManageBean.getDatas().getAddress_list().size() > 0) {
                        addressListBeans = addressManageBean.getDatas().getAddress_list();
                        addressSureAdapter.setList(addressListBeans);
                    } else {
                        if (addressListBeans != null && addressListBeans.size() > 0) {
                            addressListBeans.clear();
                            addressSureAdapter.setList(addressListBeans);
                        }
                        addressSureAdapter.setEmptyView(R.layout.empty_view);
                    }
                }


            }

            @Override
            public void onErrors(Integer code, String errorMsg) {
                if (tvVoucherPlatformShow == null) {
                    return;
                }
                hideLoading();
                toast(code, errorMsg);
            }
        });


    }


    @OnClick({R.id.ll_address, R.id.order_sure_rl_receiver_c, R.id.btn_order_submit, R.id.rl_platform_coupon, R.id.tv_voucher_uses})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_order_submit:
                // Submits only when CommonUtil.checkForward allows it for this context.
                if (CommonUtil.checkForward(mContext)) {

                    // The trace request and the order request run at the same time; traceBean is
                    // read later in trace(), and if the trace reply is not back by then, the
                    // per-item trace is skipped.
                    if (ifcart.equals("1")) {
                        cartGoodsTraceInfo();
                    }
                    tobuy();

                }
                break;
            case R.id.ll_address:
            case R.id.order_sure_rl_receiver_c:
                startActivity(AddAddressActivity.class);
                break;
            case R.id.rl_platform_coupon:
                // The popup gets the current coupon_id to mark the present selection, and commit
                // applies the new one.
                popWin.showPopMessage(platformCouponList, coupon_id, new CouponPopWin.OnThingClickInterface() {
                    @Override
                    public void commit(List<OrderSureBean.DatasBean.StoreCartList2Bean.StoreCouponListBeanXX.CouponsBeanXX> list, List<OrderSureBean.DatasBean.PlatformCouponListBean> list1, String totalPrice1) {
                        // An empty selection resets coupon_id to 0, but limit keeps its previous
                        // value.
                        if (list1.size() == 0) {
                            coupon_id = 0;
                            tv_platform_count.setVisibility(View.VISIBLE);
                        } else {
                            // Only the first selected coupon sets limit and coupon_id.
                            limit = Double.valueOf(list1.get(0).getCoupon_limit());
                            coupon_id = Integer.valueOf(list1.get(0).getCoupon_id());
                            tv_platform_count.setVisibility(View.GONE);
                            rv_platform_list.setVisibility(View.VISIBLE);
                        }
                        platfCouponAdapter.setList(list1);
                        platfCouponAdapter.notifyDataSetChanged();
                        // pcouponList is reset and then assigned from list1 entries in the form
                        // id|store id|price|coupon id; with one coupon (id 5, store 0, price 10,
                        // coupon 3) it becomes "5|0|10|3".
                        pcouponList = "";
                        for (int i = 0; i < list1.size(); i++) {
                            pcouponList = list1.get(i).getId() + "|" + list1.get(i).getCoupon_store_id() + "|" + list1.get(i).getCoupon_price() + "|" + list1.get(i).getCoupon_id();
                        }
                        // The coupon sum is rebuilt from the new selection and the displayed price
                        // follows the same rule as showTotal: goods minus coupons, floored at
                        // zero, plus delivery.
                        StrorCouponPrice = 0;
                        for (int i = 0; i < list1.size(); i++) {
                            StrorCouponPrice += Double.valueOf(list1.get(i).getCoupon_price());
                        }
                        double result = totalPrice - StrorCouponPrice;
                        if (result <= 0) {
                            tv_price.setText(CommonUtil.haveTwoDouble(deliveryPrice));
                        } else {
                            tv_price.setText(CommonUtil.haveTwoDouble(result + deliveryPrice));
                        }
                    }
                });
                break;
            case R.id.tv_voucher_uses:
                break;
        }
    }

    private void cartGoodsTraceInfo() {
        // Failures are ignored, which leaves traceBean null, so trace() returns without reporting
        // cart items.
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
     * Builds the buyStepTwo parameters from the hashes and coupon strings stored by earlier
     * replies. Group-buy orders always send order_type and SpellGroup_sn; other orders add each
     * optional field only when it is non-empty.
     */
    private void tobuy() {
        showLoading();
        // The adapter's message string is expected to be a JSON object keyed by store. Each entry
        // becomes its own form field.
        String message = orderSureAdapter.getMessage();
        if ("2".equals(orderType)) {
            ArrayMap<String, String> params = new ArrayMap<>();

            if (ifcart.equals("1")) {
                params.put("ifcart", "1");
            }
            params.put("cart_id", cart_id);
            params.put("address_id", address_id);
            params.put("vat_hash", vat_hash);
            params.put("offpay_hash", offpay_hash);
            params.put("offpay_hash_batch", offpay_hash_batch);
            params.put("pay_name", "online");
            params.put("invoice_id", "");
            params.put("order_type", orderType);
            params.put("SpellGroup_sn", spellGroupSn);
            // Example: {"12":"leave at door"} becomes pay_message[12]=leave at door; a non-object
            // value sends an empty pay_message.
            JsonElement messageJson = JsonParser.parseString(message);
            if (messageJson.isJsonObject()) {
                JsonObject jsonObject = messageJson.getAsJsonObject();
                Set<String> set = jsonObject.keySet();
                for (String key : set) {
                    String value = jsonObject.getAsJsonPrimitive(key).getAsString();
                    params.put("pay_message[" + key + "]", value);
                }
            } else {
                params.put("pay_message", "");
            }
            params.put("voucher", voucher);
            params.put("pvoucher", pvoucher);
            params.put("pd_pay", "0");
            params.put("password", "");
            params.put("fcode", "");
            params.put("free_delivery_fee", "1");
            // Removes the trailing comma added by getFirst, so "5|2|10|7," is sent as "5|2|10|7".
            if (TextUtils.isEmpty(fcouponList)) {
                params.put("fcoupon", fcouponList);
            } else {
                params.put("fcoupon", fcouponList.substring(0, fcouponList.length() - 1));
            }

            // Store coupons are taken from the adapter rather than from this class, trimmed of
            // surrounding whitespace.
            params.put("scoupon", orderSureAdapter.scouponList.trim());
            params.put("pcoupon", pcouponList);


            presenter.buyStepTwo(params);
            CommonUtil.loge("===", params.toString());
        } else {
            // This branch mirrors the group-buy one but adds rec_id, order_type, SpellGroup_sn
            // (from flashTogetherSn), opt_id and goods_commonid only when present.
            ArrayMap<String, String> params = new ArrayMap<>();
            if (ifcart.equals("1")) {
                params.put("ifcart", "1");
            }
            params.put("cart_id", cart_id);
            params.put("address_id", address_id);
            params.put("vat_hash", vat_hash);
            params.put("offpay_hash", offpay_hash);
            params.put("offpay_hash_batch", offpay_hash_batch);
            params.put("pay_name", "online");
            params.put("invoice_id", "");
            if (!TextUtils.isEmpty(rec_id)) {
                params.put("rec_id", rec_id);
            }
            if (!TextUtils.isEmpty(orderType)) {
                params.put("order_type", orderType);
            }
            if (!TextUtils.isEmpty(flashTogetherSn)) {
                params.put("SpellGroup_sn", flashTogetherSn);
            }
            if (!TextUtils.isEmpty(opt_id)) {
                params.put("opt_id", opt_id);
            }
            JsonElement messageJson = JsonParser.parseString(message);
            if (messageJson.isJsonObject()) {
                JsonObject jsonObject = messageJson.getAsJsonObject();
                Set<String> set = jsonObject.keySet();
                for (String key : set) {
                    String value = jsonObject.getAsJsonPrimitive(key).getAsString();
                    params.put("pay_message[" + key + "]", value);
                }
            } else {
                params.put("pay_message", "");
            }


            params.put("voucher", voucher);
            params.put("pvoucher", pvoucher);
            params.put("pd_pay", "0");
            params.put("password", "");
            params.put("fcode", "");

            if (!TextUtils.isEmpty(goods_commonid)) {
                params.put("goods_commonid", goods_commonid);
                params.put("is_third", "1");
            }

            params.put("free_delivery_fee", "1");
            if (TextUtils.isEmpty(fcouponList)) {
                params.put("fcoupon", fcouponList);
            } else {
                params.put("fcoupon", fcouponList.substring(0, fcouponList.length() - 1));

            }

            params.put("scoupon", orderSureAdapter.scouponList.trim());
            params.put("pcoupon", pcouponList);


            presenter.buyStepTwo(params);
            CommonUtil.loge("===", params.toString());
        }


    }

    /**
     * num is 1 after a successful submit and 0 after a failure. Cart orders report one trace per
     * entry returned by cartGoodsTraceInfo, and direct buys report once with opt_id.
     */
    private void trace(int num) {
        if (ifcart.equals("1")) {
            if (traceBean == null || traceBean.getDatas() == null) {
                return;
            }
            for (int i = 0; i < traceBean.getDatas().getTrace_data().size(); i++) {
                // A missing opt_id is sent as "" and a missing module id as 0.
                TraceUtils.Submit_Trace(107, 108, "create_order", num, !TextUtils.isEmpty(traceBean.getDatas().getTrace_data().get(i).getData().getOpt_id()) ? traceBean.getDatas().getTrace_data().get(i).getData().getOpt_id() : "", !TextUtils.isEmpty(traceBean.getDatas().getTrace_data().get(i).getModule_id()) ? Integer.parseInt(traceBean.getDatas().getTrace_data().get(i).getModule_id()) : 0);
            }
        } else {
            TraceUtils.Submit_Trace(107, 108, "create_order", num, opt_id, 0);
        }
    }


    /**
     * Applies a step-one reply. It stores hashes and store totals, rebuilds first-order coupons,
     * fills the goods list and either prompts for an address or reprices freight for the current
     * one.
     */
    @Override
    public void buyStepOneSuccess(String data) {
        if (tvVoucherPlatformShow == null) {
            return;
        }
        hideLoading();
        OrderSureBean OrderSureBean = JSON.parseObject(data, OrderSureBean.class);
        if (OrderSureBean != null) {
            // An address already chosen by the user is kept across reloads; only a first load
            // takes the server's default.
            if (TextUtils.isEmpty(address_id)) {
                address_id = OrderSureBean.getDatas().getAddress_info().getAddress_id();
            }
            freight_hash = OrderSureBean.getDatas().getFreight_hash();
            vat_hash = OrderSureBean.getDatas().getVat_hash();
            // Example: stores 3 and 8 with totals 120.00 and 45.50 give
            // {"3":"120.00","8":"45.50"}; the map's order of keys is not fixed.
            Map<String, Object> jsonObject = new ArrayMap<>();
            for (int i = 0; i < OrderSureBean.getDatas().getStore_cart_list2().size(); i++) {
                jsonObject.put(OrderSureBean.getDatas().getStore_cart_list2().get(i).getStore_id(), OrderSureBean.getDatas().getStore_cart_list2().get(i).getStore_goods_total());
            }
            store_goods_total_arr = String.valueOf(new JSONObject(jsonObject));
            // Cleared before getFirst appends, so repeated reloads do not duplicate coupons.
            fcouponList = "";


            // An empty address id in the reply means the user has no address. The address fields
            // are blanked, no freight request is made and the user is asked to add one.
            if (TextUtils.isEmpty(OrderSureBean.getDatas().getAddress_info().getAddress_id())) {
                orderSureTvAddressName.setText("");
                orderSureTvAddressPhone.setText("");
                addressContent.setText("");
                storeCartList2Beans = OrderSureBean.getDatas().getStore_cart_list2();


                //平台优惠券
                platformCouponList = OrderSureBean.getDatas().getPlatform_coupon_list();
                // Visibility depends only on the first entry's coupon id; the count shown is the
                // size of the whole list.
                if (TextUtils.isEmpty(platformCouponList.get(0).getCoupon_id())) {
                    ll_platform_coupon.setVisibility(View.GONE);
                } else {
                    ll_platform_coupon.setVisibility(View.VISIBLE);
                    tv_platform_count.setVisibility(View.VISIBLE);
                    tv_platform_count.setText(String.valueOf(platformCouponList.size()));
                }
                for (int i = 0; i < OrderSureBean.getDatas().getStore_coupon_list().size(); i++) {
                    if (OrderSureBean.getDatas().getStore_coupon_list().get(i).getFirst_coupon() != null) {
                        getFirst(OrderSureBean.getDatas().getStore_coupon_list().get(i).getFirst_coupon());
                    }
                }
                orderSureAdapter.setList(storeCartList2Beans);
                // Passes true in the no-address branch; every path with an address passes false.
                orderSureAdapter.gone(true);
                // Confirming opens AddAddressActivity for a result; onActivityResult then reruns
                // step one.
                showPopWin.showPopMessage(getString(R.string.not_set_address), new ShowPopWin.OnThingClickInterface() {
                    @Override
                    public void getSure() {
                        Bundle extras = new Bundle();
                        extras.putString("confirm_addAddress", "1");
                        startActivityForResult(AddAddressActivity.class, Addres_Result, extras);
                    }

                    @Override
                    public void getCancle() {

                    }
                });

            } else {
                //平台优惠券
                platformCouponList = OrderSureBean.getDatas().getPlatform_coupon_list();
                if (TextUtils.isEmpty(platformCouponList.get(0).getCoupon_id())) {
                    ll_platform_coupon.setVisibility(View.GONE);
                } else {
                    ll_platform_coupon.setVisibility(View.VISIBLE);
                    tv_platform_count.setVisibility(View.VISIBLE);
                    tv_platform_count.setText(String.valueOf(platformCouponList.size()));
                }
                storeCartList2Beans = OrderSureBean.getDatas().getStore_cart_list2();
                orderSureAdapter.setList(storeCartList2Beans);
                orderSureAdapter.gone(false);

                // The address block is filled only when the server's address matches the selected
                // one, so a user-picked address is not overwritten by the server default.
                if (TextUtils.equals(address_id, OrderSureBean.getDatas().getAddress_info().getAddress_id())) {
                    orderSureTvAddressName.setText(OrderSureBean.getDatas().getAddress_info().getTrue_name());
                    orderSureTvAddressPhone.setText(OrderSureBean.getDatas().getAddress_info().getMob_phone());
                    addressContent.setText(OrderSureBean.getDatas().getAddress_info().getArea_info() + "-" + OrderSureBean.getDatas().getAddress_info().getAddress());
                    city_id = OrderSureBean.getDatas().getAddress_info().getCity_id();
                    area_id = OrderSureBean.getDatas().getAddress_info().getArea_id();
                }


                // Always reprices freight for the current address, and the reply stores the offpay
                // hashes that submit needs.
                change_address(address_id, city_id, area_id);
                for (int i = 0; i < OrderSureBean.getDatas().getStore_coupon_list().size(); i++) {
                    if (OrderSureBean.getDatas().getStore_coupon_list().get(i).getFirst_coupon() != null) {
                        getFirst(OrderSureBean.getDatas().getStore_coupon_list().get(i).getFirst_coupon());
                    }

                }
            }

        }

    }

    @Override
    public void buyStepOneFail(Integer code, String msg) {
        if (tvVoucherPlatformShow == null) {
            return;
        }
        hideLoading();
        toast(code, msg);
        finish();

    }

    @Override
    public void buyStepTwoSuccess(String data) {
        if (tvVoucherPlatformShow == null) {
            return;
        }
        hideLoading();
        JSONObject jsonObject = JSON.parseObject(data);
        String paySn = jsonObject.getJSONObject("datas").getString("pay_sn");
        Intent intent = new Intent(this, SurePayListActivity.class);
        intent.putExtra("PAY_SN", paySn);
        intent.putExtra("jump_type", "1");
        intent.putExtra("orderType", orderType);
        intent.putExtra("SpellGroup_sn", spellGroupSn);
        trace(1);
        // The last trace argument depends on whether opt_id is set, then on xianshi_type "1" or
        // "2"; other cases send no pay_money trace.
        if (!TextUtils.isEmpty(opt_id)) {
            TraceUtils.Submit_Trace3(107, 108, "pay_money", 1, opt_id, null, goods_commonid, 101);
        } else {
            if (!TextUtils.isEmpty(xianshi_type) && xianshi_type.equals("1")) {
                TraceUtils.Submit_Trace3(107, 108, "pay_money", 1, null, null, goods_commonid, 106);
            } else if (!TextUtils.isEmpty(xianshi_type) && xianshi_type.equals("2")) {
                TraceUtils.Submit_Trace3(107, 108, "pay_money", 1, null, null, goods_commonid, 107);
            }
        }


        startActivity(intent);
        // Finishing removes this screen, so back from payment does not return to an already
        // submitted order.
        finish();

    }

    @Override
    public void buyStepTwoFail(Integer code, String msg) {
        if (tvVoucherPlatformShow == null) {
            return;
        }
        hideLoading();
        toast(code, msg);
        trace(0);
        finish();
    }

    /**
     * Set from the first selected platform coupon in the popup commit; showTotal compares prices
     * against limit.
     */
    private double limit = 0.0;
    private int coupon_id = 0;

    @Override
    public void change_addressSuccess(String data) {
        if (tvVoucherPlatformShow == null) {
            return;
        }
        // The toast appears only when ifChange was set by onActivityResult. Resetting it here
        // keeps later automatic repricing quiet.
        if (ifChange) {
            toast(getString(R.string.tx_ghdzcg));
        }
        ifChange = false;
        ChangeAddressBean ChangeAddressBean = JSON.parseObject(data, ChangeAddressBean.class);
        if (ChangeAddressBean != null) {
            offpay_hash = ChangeAddressBean.getDatas().getOffpay_hash();
            offpay_hash_batch = ChangeAddressBean.getDatas().getOffpay_hash_batch();
            if (ifChange) {
                toast(getString(R.string.tx_ghdzcg));
            }
            ifChange = false;
            orderSureAdapter.appendStoresBeansData(ChangeAddressBean.getDatas());


            orderSureAdapter.gone(false);
        }

    }

    @Override
    public void change_addressFail(Integer code, String msg) {
        if (tvVoucherPlatformShow == null) {
            return;
        }
        toast(code, msg);
    }

    @Override
    public void upCartGoodsNumSuccess(String data) {
        if (tvVoucherPlatformShow == null) {
            return;
        }
        butStepOne();
    }

    @Override
    public void upCartGoodsNumFail(Integer code, String msg) {
        if (tvVoucherPlatformShow == null) {
            return;
        }
        toast(code, msg);
    }

    @Override
    public void getSelectGoodsSpecSuccess(String data) {

    }

    @Override
    public void getSelectGoodsSpecFail(Integer code, String msg) {

    }

    @Override
    public void upCartGoodsSpecSuccess(String data) {

    }

    @Override
    public void upCartGoodsSpecFail(Integer code, String msg) {

    }

    @Override
    public void getPaymentListHistorySuccess(String data) {

    }

    @Override
    public void getPaymentListHistoryFail(Integer code, String msg) {

    }

    /**
     * Stores the presenter used by every request in this screen.
     */
    @Override
    public void setPresenter(OrderSureContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * StrorCouponPrice is the sum of the selected platform coupon prices; prices is the sum of
     * store prices that showTotal compares with limit.
     */
    private double StrorCouponPrice = 0.0;
    private double prices = 0;

    /**
     * Only the address request code is handled. Step one reruns whatever the result, and the
     * returned address is applied only when the "addres" extra equals "addres".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Addres_Result) {
            butStepOne();
            if (data != null) {
                if (data.getStringExtra("addres").equals("addres")) {
                    Bundle extras = data.getExtras();
                    orderSureTvAddressName.setText(extras.getString("address_name"));
                    orderSureTvAddressPhone.setText(extras.getString("address_phone"));
                    addressContent.setText(extras.getString("address"));
                    city_id = extras.getString("city_id");
                    area_id = extras.getString("area_id");
                    address_id = extras.getString("address_id");
                    ifChange = true;
                    // ifChange was set just before, so the reply shows the "address changed" toast
                    // once.
                    change_address(address_id, city_id, area_id);
                }
            }
        }

    }


    /**
     * Depends on freight_hash and store_goods_total_arr from the last step-one reply, so it gives
     * correct prices only after buyStepOneSuccess has run.
     */
    private void change_address(String address_id, String city_id, String area_id) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("freight_hash", freight_hash);
        params.put("addr_id", address_id);
        params.put("city_id", city_id);
        params.put("area_id", area_id);
        params.put("store_goods_total_arr", store_goods_total_arr);
        presenter.change_address(params);

    }

    /**
     * Skips the whole list when the first coupon has no description. Otherwise it appends each
     * coupon as id|store id|price|coupon id followed by a comma.
     */
    private void getFirst(List<OrderSureBean.DatasBean.StoreCouponListBean.FirstCouponBean> list) {
        if (TextUtils.isEmpty(list.get(0).getCoupon_desc())) {
            return;
        }
        for (int t = 0; t < list.size(); t++) {
            // Example: coupons (5, 2, 10, 7) and (6, 2, 5, 9) append "5|2|10|7,6|2|5|9,".
            fcouponList = fcouponList + list.get(t).getId() + "|" + list.get(t).getCoupon_store_id() + "|" + list.get(t).getCoupon_price() + "|" + list.get(t).getCoupon_id() + ",";
        }
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_order_sure;
    }
}
