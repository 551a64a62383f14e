/*
 * Shows the full detail of one order. initViews reads order_id and goods_type from the Intent,
 * shows the group-buy hint for goods_type 7, submits a trace whose last argument depends on that
 * type, sets up the goods list and calls show_order. show_order fetches the order, fills the goods
 * adapter and copies recipient, store, fee and discount data into the text views, computing the
 * paid total. goods_type and state_desc are public because OrderInforAdapter reads them while
 * binding rows.
 */
package com.selrevan.shop.ui.myorders;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.DateUtil;
import com.selrevan.shop.utils.TraceUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderInformationActivity extends BaseActivity {


    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.no_tv)
    TextView noTv;
    @BindView(R.id.recipient_name_tv)
    TextView recipientNameTv;
    @BindView(R.id.recipient_phone_tv)
    TextView recipientPhoneTv;
    @BindView(R.id.recipient_address_tv)
    TextView recipientAddressTv;
    @BindView(R.id.recipient_talk_tv)
    TextView recipientTalkTv;
    @BindView(R.id.store_name_tv)
    TextView storeNameTv;
    @BindView(R.id.store_phone_tv)
    TextView storePhoneTv;
    @BindView(R.id.store_address_tv)
    TextView storeAddressTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.freight_tv)
    TextView freightTv;
    @BindView(R.id.delivery_tv)
    TextView deliveryTv;
    @BindView(R.id.km_tv)
    TextView kmTv;
    @BindView(R.id.ly_km)
    LinearLayout lyKm;
    @BindView(R.id.real_payment_tv)
    TextView realPaymentTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.discount_tv)
    TextView DiscountTv;
    @BindView(R.id.platform_coupon_tv)
    TextView PlatformCouponTv;
    @BindView(R.id.coupon_tv)
    TextView CouponTv;

    @BindView(R.id.handling_fee_tv)
    TextView handlingFeeTv;

    @BindView(R.id.group_buy_hint)
    LinearLayout group_buy_hint;

    private List<OrderInforBean.DatasBean.OrderInfoBean.ExtendOrderGoodsBean> datas;

    private OrderInforAdapter adapter;
    /**
     * Replaced by the Intent extra in initViews, which is null if the extra is missing.
     */
    private String order_id = "";

    /**
     * Value 7 turns on the group-buy hint here and the group state text in the adapter rows.
     */
    public int goods_type = 1;
    /**
     * Filled from the first group-order entry; stays "" when there is none.
     */
    public String state_desc = "";

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_order_information;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        setTitles(getString(R.string.orderdetails));

        order_id = getIntent().getStringExtra("order_id");
        // Keeps 1 when the extra is missing.
        goods_type = getIntent().getIntExtra("goods_type",goods_type);
        if (goods_type == 7){
            group_buy_hint.setVisibility(View.VISIBLE);
            TraceUtils.Submit_Trace2(109,159,"click",1,null,102);
        }else {
            group_buy_hint.setVisibility(View.GONE);
            TraceUtils.Submit_Trace2(109,159,"click", 1, null,0);
        }
        datas = new ArrayList<>();
        adapter = new OrderInforAdapter(datas,this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        show_order();
    }

    @Override
    protected void loadData() {

    }

    /**
     * Shows loading, then fetches the order by id. The reply is parsed with fastjson, and a null
     * bean leaves every view untouched.
     */
    private void show_order() {
        showLoading();
        NetWorkRequest.getInstance().get()
                .url(UrlConfig.show_order)
                .addParams2("order_id",order_id)
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onErrors(Integer result, String msg) {
                        //预防请求缓慢的时候用户关闭activity导致空指针
                        if (timeTv == null) return;
                        hideLoading();
                        toast(result,msg);
                    }

                    @Override
                    public void onDataScuess(Object data) {
                        //预防请求缓慢的时候用户关闭activity导致空指针
                        if (timeTv == null) return;
                        hideLoading();
                        OrderInforBean bean = JSON.parseObject(String.valueOf(data), OrderInforBean.class);
                        if (null != bean) {

                            // Goods rows come from extend_order_goods of order_info.
                            adapter.setList(bean.getDatas().getOrder_info().getExtend_order_goods());
                            OrderInforBean.DatasBean.OrderInfoBean order_info = bean.getDatas().getOrder_info();

                            // Only the first entry's state description is used, and only when the
                            // list is non-null and non-empty.
                            if (order_info.getSpellgroup_order_info() != null && !order_info.getSpellgroup_order_info().isEmpty()) {
                                state_desc = order_info.getSpellgroup_order_info().get(0).getState_desc();
                            }
                            // add_time is formatted by DateUtil as year-month-day hour:minute.
                            timeTv.setText(DateUtil.timeStamp2Date(order_info.getAdd_time(),"yyyy-MM-dd HH:mm"));
                            noTv.setText(order_info.getOrder_sn());
                            recipientNameTv.setText(order_info.getExtend_order_common().getReciver_name());
                            recipientPhoneTv.setText(order_info.getExtend_order_common().getReciver_info().getPhone());
                            recipientAddressTv.setText(order_info.getExtend_order_common().getReciver_info().getAddress());
                            // A null or empty buyer message is shown as "".
                            recipientTalkTv.setText(TextUtils.isEmpty(order_info.getExtend_order_common().getOrder_message())?"":order_info.getExtend_order_common().getOrder_message());
                            storeNameTv.setText(order_info.getExtend_store().getStore_name());
                            storePhoneTv.setText(order_info.getExtend_store().getStore_phone());
                            storeAddressTv.setText(order_info.getExtend_store().getArea_info());
                            priceTv.setText("$"+order_info.getGoods_amount());
                            freightTv.setText("$"+order_info.getShipping_fee());
                            deliveryTv.setText("$"+order_info.getDelivery_fee());
                            kmTv.setText(order_info.getDelivery_distance()+"km");
                            // The distance row is made visible only when the receiver province id
                            // equals this literal; it is never hidden here.
                            if (order_info.getExtend_order_common().getReciver_province_id().equals("85918")){
                                lyKm.setVisibility(View.VISIBLE);
                            }
                            // For "pipay", the shown fee comes from handling_fee_s while
                            // handling_fee is added to the total. For "cards", both use
                            // handling_fee. Any other method shows "0.00" and adds nothing.
                            // Example: order_amount "10.00", "cards", handling_fee "0.30" gives a
                            // total of 10.3, formatted by CommonUtil.haveTwoDouble, and a fee of
                            // "$0.30".
                            double amount = Double.parseDouble(order_info.getOrder_amount());
                            String handling_fee = "0.00";
                            if(order_info.getPayment_name().equals("pipay")){
                                handling_fee = order_info.getHandling_fee_s();
                                double fee = Double.parseDouble(order_info.getHandling_fee());
                                amount+= fee;
                            }else if(order_info.getPayment_name().equals("cards")){
                                handling_fee = order_info.getHandling_fee();
                                double fee = Double.parseDouble(order_info.getHandling_fee());
                                amount+= fee;
                            }
                            realPaymentTv.setText("$"+CommonUtil.haveTwoDouble(amount));
                            handlingFeeTv.setText("$"+handling_fee);
                            // Discount and coupon amounts are shown as given by the server,
                            // prefixed with "-$".
                            DiscountTv.setText("-$"+order_info.getOversea_discount_amount());
                            CouponTv.setText("-$"+order_info.getStore_coupon_price());
                            PlatformCouponTv.setText("-$"+order_info.getPlatform_coupon_price());
                        }
                    }
                });
    }

}
