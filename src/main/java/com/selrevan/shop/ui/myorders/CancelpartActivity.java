/*
 * Lets the user cancel some or all goods of one order. initViews reads the order id, order number,
 * type and list index from the launching Intent, sets up the goods list and calls getComplaint.
 * getComplaint posts the order id to the cancel-goods-list endpoint. setdata then parses the
 * reply, shows the store name, puts the goods into the adapter and picks which cancel button is
 * visible. Clicks arrive through onViewClicked, where both cancel buttons post the adapter's
 * cancel goods ids to the order-cancel endpoint. onDestroy posts a MessageEvent carrying the list
 * index back to the order list.
 */
package com.selrevan.shop.ui.myorders;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.bean.MessageEvent;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.ui.complaints.ComplaintsApplyForActivity;
import com.selrevan.shop.ui.complaints.SelectComplaintAdapter;
import com.selrevan.shop.ui.complaints.SelectComplaintData;
import com.selrevan.shop.ui.refund.OrderRefundActivity;
import com.selrevan.shop.utils.BaseConstant;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CancelpartActivity extends BaseActivity {


    @BindView(R.id._tv_name)
    TextView TvName;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_storename)
    TextView tvStorename;
    @BindView(R.id.lv_goods)
    RecyclerView lvGoods;
    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.tv_settlement)
    TextView tvSettlement;
    @BindView(R.id.tv_cancel_order)
    TextView tv_cancel_order;

    /**
     * order holds the order id sent in every request; order_sn is only displayed and passed on to
     * other screens.
     */
    private String order, order_sn;
    /**
     * Select-all state. It starts false, so the first tap selects every item.
     */
    private boolean ispickall = false;
    private SelectComplaintAdapter adapter;
    private List<SelectComplaintData.DatasBean.OrderGoodsListBean> datas;
    private int type, rtype;//1投诉2退款退货
    /**
     * Position of this order in the calling list, sent back in the MessageEvent from onDestroy.
     */
    private int mIndex;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_cancel_goods;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // type falls back to 1 and mIndex to 0 when the extra is absent; order and order_sn are
        // null if missing.
        order = getIntent().getStringExtra("order_id");
        order_sn = getIntent().getStringExtra("order_sn");
        type = getIntent().getIntExtra("type", 1);
        mIndex = getIntent().getIntExtra("mIndex",0);

        TvName.setText(getString(R.string.cancel2));
        tvOrder.setText(order_sn);

        datas = new ArrayList<>();
        // The adapter is built over this list. setdata later swaps in the parsed list through
        // setList.
        adapter = new SelectComplaintAdapter(datas);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        lvGoods.setLayoutManager(layoutManager);
        lvGoods.setAdapter(adapter);

        // Loads goods at once; the list stays empty until setdata runs.
        getComplaint();
    }

    @Override
    protected void loadData() {

    }

    /**
     * Fetches the goods of this order that can still be cancelled. It is also called again after a
     * partial cancel, so the list shows only what remains.
     */
    private void getComplaint() {

        NetWorkRequest.getInstance().post()
                .url(UrlConfig.cancel_goods_list)
                .addParams2("order_id", order)
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onErrors(Integer result, String msg) {
                        //预防请求缓慢的时候用户关闭activity导致空指针
                        if (tvOrder == null) return;
                        hideLoading();
                        toast(result, msg);
                    }

                    @Override
                    public void onDataScuess(Object data) {
                        if (tvOrder == null) return;
                        hideLoading();
                        // The raw reply is turned into a string and parsed by setdata.
                        setdata(String.valueOf(data));
                    }
                });
    }

    /**
     * Parses the JSON with fastjson; a null result leaves the screen unchanged. Exactly one
     * remaining item shows the whole-order button tv_cancel_order and hides tv_settlement. Any
     * other count, zero included, does the reverse: with 3 goods, tv_settlement is visible.
     */
    private void setdata(String data) {
        // Returns early when a reply arrives after the views were unbound.
        if (tvStorename == null) return;

        SelectComplaintData data_bean = JSON.parseObject(data, SelectComplaintData.class);
        if (data_bean != null) {
            tvStorename.setText(data_bean.getDatas().getStore_name());
            // datas now points at the parsed list, no longer the one created in initViews.
            datas = data_bean.getDatas().getOrder_goods_list();
            if (datas.size() == 1){
                tvSettlement.setVisibility(View.GONE);
                tv_cancel_order.setVisibility(View.VISIBLE);
            }else {
                tvSettlement.setVisibility(View.VISIBLE);
                tv_cancel_order.setVisibility(View.GONE);
            }
            adapter.setList(datas);
        }
    }

    @OnClick({R.id._iv_back, R.id.ll_pickall, R.id.tv_settlement, R.id.tv_cancel_order})
    public void onViewClicked(View view) {
        // Dispatches on the id of the clicked view, as wired by the generated binding class.
        switch (view.getId()) {

            case R.id._iv_back:
                finish();
                break;

            case R.id.ll_pickall:

                if (adapter != null) {
                    // The negated flag is passed first and then ispickall flips, so the adapter
                    // and the icon agree. From false, pickAll(true) runs and the checked image is
                    // shown.
                    adapter.pickAll(!ispickall);
                    ispickall = !ispickall;
                    //修改iv选择底图
                    ivAll.setImageResource(ispickall? R.drawable.check_red_2:R.drawable.check_red_1);
                }

                break;

            // Sends lang_type, order_id and the adapter's cancel goods ids. On success it shows a
            // toast and finishes, which also fires the refresh event in onDestroy.
            case R.id.tv_cancel_order:
                ArrayMap<String, String> parms = new ArrayMap<>();
                parms.put("lang_type", BaseConstant.CURRENTLANGUAGE);
                parms.put("order_id", order);
                parms.put("goods_id",adapter.getCancelGoodsId());
                NetWorkRequest.getInstance().post()
                        .url(UrlConfig.orderCancel)
                        .addParams(parms)
                        .execute(new RequestCallBack.DataCallback() {

                            @Override
                            public void onDataScuess(Object data) {
                                //预防请求缓慢的时候用户关闭activity导致空指针
                                if (tvOrder == null) return;
                                hideLoading();
                                Toast.makeText(getApplicationContext(),getString(R.string.tx_qxcg),Toast.LENGTH_SHORT).show();
                                finish();
                            }

                            @Override
                            public void onErrors(Integer result, String msg) {
                                //预防请求缓慢的时候用户关闭activity导致空指针
                                if (tvOrder == null) return;
                                hideLoading();
                                toast(result, msg);
                            }
                        });
                break;


            // Same request as tv_cancel_order, but on success the screen stays open. getComplaint
            // reloads the remaining goods, and setdata may switch to the single-item button once
            // one is left.
            case R.id.tv_settlement:

                ArrayMap<String, String> parm = new ArrayMap<>();
                parm.put("lang_type", BaseConstant.CURRENTLANGUAGE);
                parm.put("order_id", order);
                parm.put("goods_id",adapter.getCancelGoodsId());
                NetWorkRequest.getInstance().post()
                        .url(UrlConfig.orderCancel)
                        .addParams(parm)
                        .execute(new RequestCallBack.DataCallback() {

                            @Override
                            public void onDataScuess(Object data) {
                                //预防请求缓慢的时候用户关闭activity导致空指针
                                if (tvOrder == null) return;
                                Toast.makeText(getApplicationContext(),getString(R.string.tx_qxcg),Toast.LENGTH_SHORT).show();
                                getComplaint();
                            }

                            @Override
                            public void onErrors(Integer result, String msg) {
                                //预防请求缓慢的时候用户关闭activity导致空指针
                                if (tvOrder == null) return;
                                hideLoading();
                                toast(result, msg);
                            }
                        });
                break;

            // With no picked goods, a prompt matching type is shown. Otherwise type 1 opens the
            // complaint form and any other type opens the refund form, both with request code 1.
            case R.id.tv_settlement_c:
                String goods_id = adapter.getPickGoodsId();
                if (TextUtils.isEmpty(goods_id)) {
                    if (type == 1) {
                        toast(getString(R.string.tx_select_complaint));
                    } else {
                        toast(getString(R.string.tx_select_refund_return));
                    }
                } else {
                    if (type == 1) {
                        Intent intent = new Intent(this, ComplaintsApplyForActivity.class);
                        intent.putExtra("goods_id", goods_id);
                        intent.putExtra("order_sn", order_sn);
                        intent.putExtra("order_id", adapter.getPickOrderId());
                        startActivityForResult(intent,1);
                    } else {
                        Intent intent = new Intent(this, OrderRefundActivity.class);
                        intent.putExtra("order_id", adapter.getPickOrderId());
                        intent.putExtra("order_sn", order_sn);
                        intent.putExtra("goods_id", goods_id);
                        intent.putExtra("refund_return_state", rtype);
                        startActivityForResult(intent,1);
                    }
                }
                break;

        }
    }

    /**
     * Acts only on RESULT_OK, without checking the request code. When the returned "result" extra
     * equals "finish", this screen closes too.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String result = bundle.getString("result");
            if (result.equals("finish")) {
                finish();
            }
        }
    }





    /**
     * The event is posted whenever the activity is destroyed, whether through finish or otherwise.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        //更新我的订单界面的订单数据
        MessageEvent event = new MessageEvent();
        event.setPosition(mIndex);
        EventBus.getDefault().post(event);
    }
}
