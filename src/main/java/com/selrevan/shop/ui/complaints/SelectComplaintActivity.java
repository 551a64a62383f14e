/*
 * Lets the user pick goods from one order, either to file a complaint (type 1) or to ask for a
 * refund or return (types 4, 5 and 6). The launching intent supplies the order id, order sn, type
 * and mIndex. The type picks the title, the button text and which goods list is fetched on every
 * onResume. It also decides where the confirm button leads. The fetched JSON is parsed into
 * SelectComplaintData and handed to SelectComplaintAdapter, which owns the pick state. When a
 * child screen returns RESULT_OK with result "finish", a MessageEvent carrying mIndex is posted
 * and this screen closes.
 */
package com.selrevan.shop.ui.complaints;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.selrevan.shop.pop.ShowPopWin;
import com.selrevan.shop.ui.refund.OrderRefundActivity;
import com.selrevan.shop.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectComplaintActivity extends BaseActivity {

    /**
     * 1 means complaint, 6 refund and return, 4 refund only, 5 return only; it defaults to 1 when
     * the intent has no "type" extra.
     */
    private int type;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_storename)
    TextView tvStorename;
    private List<SelectComplaintData.DatasBean.OrderGoodsListBean> datas;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.tv_settlement_c)
    TextView tvSettlementC;
    /**
     * Changes only when the select-all row is tapped; picking a single row through the adapter
     * does not update it.
     */
    private boolean ispickall = false;
    private SelectComplaintAdapter adapter;
    /**
     * order holds the intent's "order_id" and is sent as order_id in each request.
     */
    private String order_sn, order;
    /**
     * rtype is sent to OrderRefundActivity as refund_return_state: 2 for type 6, 1 for type 4, 3
     * for type 5, and it stays 0 for type 1, where it is never sent. mIndex is only echoed back in
     * the MessageEvent.
     */
    private int rtype,mIndex;


    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_select_complaint;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        order = getIntent().getStringExtra("order_id");
        order_sn = getIntent().getStringExtra("order_sn");
        type = getIntent().getIntExtra("type", 1);
        mIndex = getIntent().getIntExtra("mIndex", 0);
        // Any type other than 1, 4, 5 or 6 keeps the layout's title and button text, leaves rtype
        // at 0 and is still treated as a refund flow below.
        if (type == 1) {
            setTitles(getString(R.string.tx_select_complaint));
        } else if (type == 6) {
            setTitles(getString(R.string.tx_select_refund_return));
            tvSettlementC.setText(getString(R.string.goodsdatails_reminder21));
            rtype = 2;
        } else if (type == 4) {
            rtype = 1;
            setTitles(getString(R.string.tx_select_refund));
            tvSettlementC.setText(getString(R.string.refund_onlay_action));

        } else if (type == 5) {
            rtype = 3;
            setTitles(getString(R.string.tx_select_return));
            tvSettlementC.setText(getString(R.string.return_onlay_action));

        }

        tvOrder.setText(order_sn);
        datas = new ArrayList<>();
        // The adapter starts on this empty list; setdata later swaps in the parsed list through
        // setList.
        adapter = new SelectComplaintAdapter(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onResume() {
        // Fetching here rather than in loadData reloads the list each time the screen returns to
        // the front, for example after a child screen closes without "finish". The reload also
        // drops any earlier picks.
        super.onResume();
        showLoading();
        if (type == 1) {
            getComplaint();
        } else {
            getRefund();
        }
    }

    private void getComplaint() {
        // Used only for type 1. Every callback here first checks a bound view, because after
        // ButterKnife's unbind the fields are null; a late response then does nothing, including
        // not hiding the loader.
        NetWorkRequest.getInstance().post().url(UrlConfig.complain_goods_list).addParams2("order_id", order).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object data) {
                if (ivAll == null) {
                    return;
                }
                hideLoading();
                setdata(String.valueOf(data));
            }

            @Override
            public void onErrors(Integer errorCode, String errorMsg) {
                if (ivAll == null) {
                    return;
                }
                hideLoading();
                toast(errorCode, errorMsg);
            }
        });
    }

    /**
     * Same flow as getComplaint against the refund goods endpoint; it is used for every type other
     * than 1.
     */
    private void getRefund() {
        NetWorkRequest.getInstance().post().url(UrlConfig.refund_all_goods).addParams2("order_id", order).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object data) {
                if (ivAll == null) {
                    return;
                }
                hideLoading();
                setdata(String.valueOf(data));
            }

            @Override
            public void onErrors(Integer errorCode, String errorMsg) {
                if (ivAll == null) {
                    return;
                }
                hideLoading();
                toast(errorCode, errorMsg);
            }
        });
    }

    /**
     * Reached only from the confirm button outside the complaint flow. A result of 1 opens
     * OrderRefundActivity, and any other result only shows a toast.
     */
    private void getScore(String goods_id) {
        NetWorkRequest.getInstance().post().url(UrlConfig.get_score)
                .addParams("order_id", order)
                .addParams("goods_id", goods_id)
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object data) {
                        // The raw response is logged before the view check, so it is logged even
                        // when the screen is gone.
                        CommonUtil.loge("===", data.toString());
                        if (ivAll == null) {
                            return;
                        }
                        SelectComplaintBean bean = JSON.parseObject(String.valueOf(data), SelectComplaintBean.class);
                        if (bean.getData().getResult() == 1) {
                            Intent intent = new Intent(SelectComplaintActivity.this, OrderRefundActivity.class);
                            // getPickOrderId is read again here at response time, so it reflects
                            // the picks at that moment rather than at the tap.
                            intent.putExtra("order_id", adapter.getPickOrderId());
                            intent.putExtra("order_sn", order_sn);
                            intent.putExtra("goods_id", goods_id);
                            intent.putExtra("refund_return_state", rtype);
                            // The complaint path uses the same request code 1, and
                            // onActivityResult does not look at requestCode, so both children are
                            // handled alike.
                            startActivityForResult(intent, 1);
                        } else {
                            toast(getString(R.string.tx_refund));
                        }
                    }

                    @Override
                    public void onErrors(Integer errorCode, String errorMsg) {
                        if (ivAll == null) {
                            return;
                        }
                        hideLoading();
                        toast(errorCode, errorMsg);
                    }
                });


    }

    /**
     * Guarded like the callbacks, since it touches bound views.
     */
    private void setdata(String data) {
        if(tvStorename==null){
            return;
        }
        SelectComplaintData selectComplaintData = JSON.parseObject(data, SelectComplaintData.class);
        if (selectComplaintData != null) {
            tvStorename.setText(selectComplaintData.getDatas().getStore_name());
            // A null or empty goods list is treated like a failed parse, so both end in
            // notproduct.
            if (selectComplaintData.getDatas().getOrder_goods_list() == null || selectComplaintData.getDatas().getOrder_goods_list().size() == 0) {
                notproduct();
            } else {
                // The field is reassigned so it and the adapter refer to the same parsed list.
                datas = selectComplaintData.getDatas().getOrder_goods_list();
                adapter.setList(datas);
            }

        } else {
            notproduct();
        }
    }

    /**
     * Only refund and return types react to an empty list: a popup whose two buttons both close
     * the screen. A complaint with no goods just shows an empty list.
     */
    private void notproduct() {

        if (type != 1) {
            ShowPopWin popWin = new ShowPopWin(mContext);
            String message = getString(R.string.tx_myktkthsp);
            popWin.showPopMessageS(message, new ShowPopWin.OnThingClickInterface() {
                @Override
                public void getSure() {

                    finish();
                }

                @Override
                public void getCancle() {
                    finish();
                }
            });
        }

    }

    @OnClick({R.id.ll_pickall, R.id.tv_settlement_c})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;

            case R.id.ll_pickall:
                if (adapter != null) {
                    // The adapter gets the new state before the flag flips. For example, with
                    // ispickall false every item is picked, then ispickall becomes true and the
                    // icon shows check_red_2.
                    adapter.pickAll(!ispickall);
                    // The conditional toggles the flag inside the assignment, and the new value
                    // picks the icon.
                    ivAll.setImageResource((ispickall = ispickall ? false : true) ? R.drawable.check_red_2 : R.drawable.check_red_1);
                }

                break;
            case R.id.tv_settlement_c:
                // Null when nothing is picked, and TextUtils.isEmpty treats null as empty, so no
                // pick leads to the prompt toast.
                String goodsId = adapter.getPickGoodsId();
                if (TextUtils.isEmpty(goodsId)) {
                    if (type == 1) {
                        toast(getString(R.string.tx_select_complaint));
                    } else {
                        toast(getString(R.string.tx_select_refund_return));
                    }
                } else {
                    if (type == 1) {
                        Intent intent = new Intent(SelectComplaintActivity.this, ComplaintsApplyForActivity.class);
                        intent.putExtra("goods_id", goodsId);
                        intent.putExtra("order_sn", order_sn);
                        intent.putExtra("order_id", adapter.getPickOrderId());
                        startActivityForResult(intent, 1);
                    } else {
                        // Refund and return picks must pass the score check before the refund
                        // screen opens.
                        getScore(goodsId);
                    }
                }
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result extra equal to "finish" closes this screen; otherwise it stays open and
        // onResume reloads the list.
        if (resultCode == RESULT_OK) {
            if (data.getExtras().getString("result").equals("finish")) {
                MessageEvent messageEvent = new MessageEvent();
                // mIndex from the launching intent is passed back through the default EventBus
                // before finishing.
                messageEvent.setPosition(mIndex);
                EventBus.getDefault().post(messageEvent);

                finish();
            }

        }

    }

}
