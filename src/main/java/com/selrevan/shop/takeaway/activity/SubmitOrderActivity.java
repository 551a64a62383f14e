/*
 * Builds the takeaway checkout screen from three requests that run one after another. loadData
 * fetches this merchant's cart and stores its items in preferences. requestPreview then asks for
 * the priced preview and fills the goods rows and fee labels. submit writes the order parameters
 * to preferences before the create-order call, then passes the returned pay number to the payment
 * screen. The requests share data only through preferences, so each write must happen before its
 * enqueue. The chosen address arrives through onActivityResult into addressId, and the pickup
 * checkbox changes both the shown total and the submitted parameters.
 */
package com.selrevan.shop.takeaway.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrevan.shop.MyApplication;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.takeaway.bean.user.UserInfo;
import com.selrevan.shop.takeaway.config.UserService;
import com.selrevan.shop.takeaway.impl.MyCallback;
import com.selrevan.shop.takeaway.util.SharePreferenceUtil;
import com.selrevan.shop.ui.address.AddressManageActivity;
import com.selrevan.shop.utils.Constant;

import java.math.BigDecimal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 外卖确认订单：取出该商家的购物车生成订单预览，选收货地址（或到店自取）后下单，再去支付
 * 购物车和下单参数放在偏好 BusinessShopCart / paramJson 里，由 DataLayer 的拦截器放进请求
 */
public class SubmitOrderActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read from the "businessId" intent extra and defaults to 0 when that extra is missing.
     */
    private int businessId;
    /**
     * Stays empty until an address comes back in onActivityResult, and submit refuses a delivery
     * order while it is empty.
     */
    private String addressId = "";
    /**
     * Set from the preview response and forwarded to the payment screen as "taname". It stays
     * empty if the preview never succeeded.
     */
    private String businessName = "";
    private TextView tvAddress;
    private TextView tvPackageFee;
    private TextView tvDeliveryFee;
    private TextView tvTotal;
    private LinearLayout llGoods;
    private CheckBox cbSelfTake;
    /** 预览的应付（含配送费）和配送费，自取时总价减去配送费 */
    private BigDecimal totalPay;
    /**
     * Both stay null until the preview succeeds, so showTotal does nothing before then.
     */
    private BigDecimal deliveryFee;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_submit_order;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles(getString(R.string.submit_order));
        businessId = getIntent().getIntExtra("businessId", 0);
        tvAddress = (TextView) findViewById(R.id.tv_order_address);
        tvPackageFee = (TextView) findViewById(R.id.tv_order_package_fee);
        tvDeliveryFee = (TextView) findViewById(R.id.tv_order_delivery_fee);
        tvTotal = (TextView) findViewById(R.id.tv_order_total);
        llGoods = (LinearLayout) findViewById(R.id.ll_order_goods);
        cbSelfTake = (CheckBox) findViewById(R.id.cb_self_take);
        cbSelfTake.setText(R.string.self_take);
        tvAddress.setText(R.string.please_select_address);
        // 商家支持自取时才能选到店自取
        cbSelfTake.setVisibility(getIntent().getBooleanExtra("suportSelf", false) ? View.VISIBLE : View.GONE);
        // Toggling pickup only recomputes the displayed total. The request parameters are built
        // later, in submit.
        cbSelfTake.setOnCheckedChangeListener((button, checked) -> showTotal());
        ((LinearLayout) findViewById(R.id.ll_order_address)).setOnClickListener(this);
        TextView tvSubmit = (TextView) findViewById(R.id.tv_submit_order);
        tvSubmit.setText(R.string.submit_order);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        // 拦截器按偏好里的 businessId 拼 URL，这里写入本商家
        SharePreferenceUtil.getInstance().putIntValue("businessId", businessId);
        // The dialog stays up across both chained requests. requestPreview or one of the failure
        // paths hides it.
        showLoading();
        MyApplication.getRetrofitNew().getBusinessShopCart(businessId, MyApplication.IMEI).enqueue(new MyCallback<String>() {
            @Override
            public void onSuccessResponse(Call<String> call, Response<String> response) {
                JSONObject data = readData(response);
                JSONArray cartItems = data == null ? null : data.optJSONArray("cartItems");
                // With an empty or unreadable cart there is nothing to check out, so the screen
                // closes. readData has already shown any server error message.
                if (cartItems == null || cartItems.length() == 0) {
                    hideLoading();
                    finish();
                    return;
                }
                // 结算全部购物车商品
                SharePreferenceUtil.getInstance().putStringValue("BusinessShopCart", cartItems.toString());
                // Called only after the cart is stored, because the preview call takes no
                // arguments and the cart must already be in preferences.
                requestPreview();
            }

            @Override
            public void onFailureResponse(Call<String> call, Throwable t) {
                hideLoading();
            }
        });
    }

    private void requestPreview() {
        MyApplication.getRetrofitNew().chooseCartItem().enqueue(new MyCallback<String>() {
            @Override
            public void onSuccessResponse(Call<String> call, Response<String> response) {
                hideLoading();
                JSONObject data = readData(response);
                if (data == null) {
                    return;
                }
                businessName = data.optString("businessName");
                // Cleared first so that running the preview again does not append duplicate goods
                // rows.
                llGoods.removeAllViews();
                JSONArray goodsList = data.optJSONArray("goodsList");
                for (int i = 0; goodsList != null && i < goodsList.length(); i++) {
                    JSONObject goods = goodsList.optJSONObject(i);
                    View view = getLayoutInflater().inflate(R.layout.item_order_goods, llGoods, false);
                    String name = goods.optString("name");
                    // Example: name "Rice" with option "Large" shows as "Rice (Large)". An empty
                    // option name leaves the name unchanged.
                    if (!TextUtils.isEmpty(goods.optString("standarOptionName"))) {
                        name = name + " (" + goods.optString("standarOptionName") + ")";
                    }
                    ((TextView) view.findViewById(R.id.tv_goods_name)).setText(name);
                    ((TextView) view.findViewById(R.id.tv_goods_num)).setText("x" + goods.optInt("num"));
                    ((TextView) view.findViewById(R.id.tv_goods_price)).setText(getString(R.string.money_mark) + goods.optString("totalDisprice"));
                    llGoods.addView(view);
                }
                tvPackageFee.setText(getString(R.string.money_mark) + data.optString("totalPackageFee"));
                tvDeliveryFee.setText(getString(R.string.money_mark) + data.optString("deliveryFee"));
                // totalPay already includes the delivery fee, and both are BigDecimal so
                // subtraction is exact. Example: totalPay 12.50 and deliveryFee 2.00 show 12.50,
                // or 10.50 with pickup checked.
                totalPay = new BigDecimal(data.optString("totalPay"));
                deliveryFee = new BigDecimal(data.optString("deliveryFee"));
                showTotal();
            }

            @Override
            public void onFailureResponse(Call<String> call, Throwable t) {
                hideLoading();
            }
        });
    }

    private void showTotal() {
        if (totalPay != null) {
            tvTotal.setText(getString(R.string.money_mark) + (cbSelfTake.isChecked() ? totalPay.subtract(deliveryFee) : totalPay));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_order_address) {
            Intent intent = new Intent(this, AddressManageActivity.class);
            // 地址管理页在 cb_out 为 out 时把选中的地址带回来
            intent.putExtra("cb_out", "out");
            startActivityForResult(intent, Constant.Addres_Result);
        } else if (v.getId() == R.id.tv_submit_order) {
            submit();
        }
    }

    private void submit() {
        // Pickup applies only when the checkbox is visible, meaning the merchant allows it, and is
        // also checked. Otherwise an address is required.
        boolean selfTake = cbSelfTake.getVisibility() == View.VISIBLE && cbSelfTake.isChecked();
        if (!selfTake && TextUtils.isEmpty(addressId)) {
            toast(getString(R.string.please_select_address));
            return;
        }
        UserInfo userInfo = UserService.getUserInfo(this);
        JSONObject param = new JSONObject();
        try {
            // Pickup sends an empty address id and the user's mobile, which is empty if no user
            // info is stored. Delivery sends the chosen address id and an empty mobile. The
            // remaining keys are always sent empty.
            param.put("toAddressId", selfTake ? "" : addressId);
            param.put("bookTime", "");
            param.put("userRedId", "");
            param.put("suportSelf", selfTake);
            param.put("eatInBusiness", "");
            param.put("selfTime", "");
            param.put("selfMobile", selfTake && userInfo != null ? userInfo.mobile : "");
            param.put("userCouponId", "");
        } catch (JSONException e) {
            log(e.toString());
        }
        // fillInDiy takes no arguments, so this preference is the only way the parameters reach it
        // and must be written first.
        SharePreferenceUtil.getInstance().putStringValue("paramJson", param.toString());
        showLoading();
        MyApplication.getRetrofitNew().fillInDiy().enqueue(new MyCallback<String>() {
            @Override
            public void onSuccessResponse(Call<String> call, Response<String> response) {
                hideLoading();
                JSONObject data = readData(response);
                if (data == null) {
                    return;
                }
                // 订单已生成，去支付
                Intent intent = new Intent(SubmitOrderActivity.this, SurePayListActivityTW.class);
                intent.putExtra("PAY_SN", data.optString("paySn"));
                intent.putExtra("taname", businessName);
                startActivity(intent);
                // Finishing removes checkout from the back stack, so leaving the payment screen
                // does not return here.
                finish();
            }

            @Override
            public void onFailureResponse(Call<String> call, Throwable t) {
                hideLoading();
            }
        });
    }

    /**
     * success 时返回 data，否则提示 errorMsg 并返回 null
     */
    private JSONObject readData(Response<String> response) {
        try {
            // A body that is not valid JSON is logged and yields null, with no toast.
            JSONObject jsonObject = new JSONObject(response.body());
            if (jsonObject.optBoolean("success")) {
                return jsonObject.optJSONObject("data");
            }
            // Reached only when "success" is false or missing. The server's errorMsg is shown
            // as-is.
            toast(jsonObject.optString("errorMsg"));
        } catch (JSONException e) {
            log(e.toString());
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results whose "addres" extra equals "addres" are accepted. A result without data
        // leaves the current address unchanged.
        if (requestCode == Constant.Addres_Result && data != null && "addres".equals(data.getStringExtra("addres"))) {
            addressId = data.getStringExtra("address_id");
            // Shows the name and phone on the first line and the address text on the second.
            tvAddress.setText(data.getStringExtra("address_name") + " " + data.getStringExtra("address_phonen")
                    + "\n" + data.getStringExtra("address"));
        }
    }
}
