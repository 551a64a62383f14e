/*
 * Shows one tab of the user's orders as a paged, pull-to-refresh list and runs the per-order
 * actions. The tab number from the arguments becomes mIndex, which is sent as the list "type".
 * loadData, refresh and onLoad all request a page through the presenter. The reply comes back in
 * getOrderListSuccess or getOrderListFail, which fill or roll back the shared orderGroupListBeans
 * list and the page counter. Each action callback first checks swipyRefreshLayout, so calls that
 * arrive before initViews has run do nothing, and the action then either hides the loading state
 * and refreshes the list or opens another screen.
 */
package com.selrevan.shop.ui.myorders;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseFragment;
import com.selrevan.shop.bean.MessageEvent;
import com.selrevan.shop.network.datas.Injection;
import com.selrevan.shop.pop.ShowPopWin;
import com.selrevan.shop.ui.complaints.SelectComplaintActivity;
import com.selrevan.shop.ui.myevaluation.GoodsSevaluationActivity;
import com.selrevan.shop.ui.topay.SurePayListActivity;
import com.selrevan.shop.utils.TraceUtils;
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderItemFragment extends BaseFragment
        implements OrderItemContract.View, SwipyRefreshLayout.OnRefreshListener {


    /**
     * The list type after remapping the tab number. It is sent as "type" with each request, handed
     * to the adapter and to the screens opened from here, and compared with the position of an
     * incoming event.
     */
    private int mIndex = 0;

    /**
     * The page counter starts at 1 and moves one step at a time. A failed page steps it back so
     * the next load asks for the same page again.
     */
    private int mCurrentPage = 1;
    /**
     * Taken from the last reply. It decides whether a pull-up loads another page or only shows the
     * no-more-data toast.
     */
    private boolean hasMore = false;
    private RecyclerView recyclerView;
    private SwipyRefreshLayout swipyRefreshLayout;
    private OrderItemAdapter orderItemAdapter;
    /**
     * The same list object is read by showMore and given to the adapter. On page 1 it is replaced
     * by the parsed list, so later pages are appended to that list.
     */
    private List<OrderItemBean.DatasBean.OrderGroupListBean> orderGroupListBeans;
    private OrderItemContract.Presenter presenter;
    private ShowPopWin showPopWin;
    private OrderSureWinPop orderSureWinPop;
    /**
     * Kept from pay_now until checkPaySnSuccess, because the pay-sn check reply does not carry the
     * goods type.
     */
    private String goods_type;
    private ShowGoodsPopu showGoodsPopu;
    /**
     * Holds the order sn of the last confirmed receipt, so orderReceiveSuccess can pass it to the
     * evaluation screen.
     */
    private String order_sns;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        recyclerView = getView().findViewById(R.id.recyclerView);
        swipyRefreshLayout = getView().findViewById(R.id.swipyRefreshLayout);

        // The presenter field is assigned only in setPresenter, so it must be set before loadData
        // or any action uses it.
        new OrederItemPresenter(Injection.provideTasksRepository(), this);
        swipyRefreshLayout.setOnRefreshListener(this);
        EventBus.getDefault().register(this);
        // Tabs 4 and 5 swap their values. For example, index 4 sends type=5, and any other index
        // is used unchanged. getArguments() must not be null here, which bulider ensures.
        int index = getArguments().getInt("index");
        mIndex = index;
        if (index == 4) {
            mIndex = 5;
        } else if (index == 5) {
            mIndex = 4;
        }

        showPopWin = new ShowPopWin(getActivity());
        orderSureWinPop = new OrderSureWinPop(getActivity());
        orderGroupListBeans = new ArrayList<>();
        orderItemAdapter = new OrderItemAdapter(orderGroupListBeans, mIndex);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // A zero change duration makes item-change animations instant when rows are rebound after
        // a refresh.
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(orderItemAdapter);
        orderItemAdapter.setOnItemClickListener(new OrderItemAdapter.OnItemClickListener() {
            @Override
            public void showMore(View view, int pos, int post) {
                if (orderGroupListBeans == null || orderGroupListBeans.size() == 0) {
                    return;
                }
                //取消订单
                boolean cancleFlag;
                //删除订单
                boolean deleteFlag;
                //申请投诉
                boolean complainFlag;
                //申请退款
                int applyRefunFlag = 0;
                // This starts from the order's own flag and is then forced on for cash orders that
                // have no cash-pay confirm time ("0") or whose state is "10".
                boolean if_cancel_cash = orderGroupListBeans.get(pos).getOrder_list().get(post).isIf_cancel2();
                if (orderGroupListBeans.get(pos).getOrder_list().get(post).isIf_cancel() || false) {
                    cancleFlag = true;
                } else {
                    cancleFlag = false;
                }

                if (orderGroupListBeans.get(pos).getOrder_list().get(post).isIf_delete() || false) {
                    deleteFlag = true;
                } else {
                    deleteFlag = false;
                }

                if (orderGroupListBeans.get(pos).getOrder_list().get(post).isIf_complain() || false) {
                    complainFlag = true;
                } else {
                    complainFlag = false;
                }


                if (orderGroupListBeans.get(pos).getOrder_list().get(post).getConfirm_cash_pay_time().equals("0") && orderGroupListBeans.get(pos).getOrder_list().get(post).getPayment_code().equals("cash")) {
                    if_cancel_cash = true;
                }



                if (orderGroupListBeans.get(pos).getOrder_list().get(post).getOrder_state().equals("10") && orderGroupListBeans.get(pos).getOrder_list().get(post).getPayment_code().equals("cash")) {
                    if_cancel_cash = true;
                }

                // State "0" overrides every earlier rule and turns off both cancel options.
                if (orderGroupListBeans.get(pos).getOrder_list().get(post).getOrder_state().equals("0")) {
                    cancleFlag = false;
                    if_cancel_cash = false;
                }
                //订单类型=5 赠送订单没有申请退款
                if (!orderGroupListBeans.get(pos).getOrder_list().get(0).getOrder_type().equals("5")) {


                    //全部退款
                    if (orderGroupListBeans.get(pos).getOrder_list().get(0).getOrder_state().equals("20") &&
                            //（后台设置）可退款  未申请过退款，或已拒绝之前申请
                            orderGroupListBeans.get(pos).getOrder_list().get(0).getRefund().equals("1") && orderGroupListBeans.get(pos).getOrder_list().get(0).getIn_refund().equals("0")) {
                        applyRefunFlag=4;

                    }
                    // Goods are checked in order, so the last refundable goods decides between 4
                    // and 5. For example, goods A with only_refund "1" gives 4, then goods B with
                    // only_return "1" makes it 5.
                    if (orderGroupListBeans.get(pos).getOrder_list().get(post).getExtend_order_goods() != null) {

                        //部分退款 退货
                        for (int i = 0; i < orderGroupListBeans.get(pos).getOrder_list().get(post).getExtend_order_goods().size(); i++) {
                            OrderItemBean.DatasBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean item = orderGroupListBeans.get(pos).getOrder_list().get(post).getExtend_order_goods().get(i);
                            //（后台设置）可退款  未申请过退款，或已拒绝之前申请
                            if (item.getRefund().equals("1") && !item.getIn_refund().equals("1")) {
                                //是否只退款  4 退款 5 退货
                                if (item.getGoods_only_refund().equals("1")) {
                                    applyRefunFlag = 4;
                                } else if (item.getGoods_only_return().equals("1")) {
                                    applyRefunFlag = 5;
                                }
                            }
                        }
                    }

                    // return_can == 1 overrides any refund or return flag found above and sets 6.
                    if (orderGroupListBeans.get(pos).getOrder_list().get(post).getReturn_can() == 1) {
                        applyRefunFlag = 6;
                    }
                }
                int applyRefunFlag_into;
                // On list type 3 the menu offers refund (4) even when no rule above set a flag.
                if (mIndex == 3 && applyRefunFlag == 0) {
                    applyRefunFlag_into = 4;
                } else {
                    applyRefunFlag_into = applyRefunFlag;
                }

                showGoodsPopu = new ShowGoodsPopu(getContext(),
                        // 是否可以取消订单
                        cancleFlag,
                        // 是否可以删除订单
                        deleteFlag,
                        // 是否可以申请投诉
                        complainFlag,
                        applyRefunFlag_into, if_cancel_cash);
                // The menu drops 84 px below the tapped view, aligned to its right edge.
                showGoodsPopu.showAsDropDown(view, 0, 84, Gravity.RIGHT);
                final OrderItemBean.DatasBean.OrderGroupListBean.OrderListBean clickedOrder = orderGroupListBeans.get(pos).getOrder_list().get(post);
                showGoodsPopu.sethuidiao(new ShowGoodsPopu.huidiao() {
                    @Override
                    public void onItemClick(int type) {


                        // The order is captured when the menu opens, so a refresh in between does
                        // not change which order the action applies to.
                        String order_id = clickedOrder.getOrder_id();

                        if (type == 45) {
                            Bundle bundle = new Bundle();
                            bundle.putString("order_sn", clickedOrder.getOrder_sn());
                            bundle.putString("order_id", order_id);
                            bundle.putInt("type", type);
                            bundle.putInt("mIndex", mIndex);
                            startActivity(CancelpartActivity.class, bundle);
                        } else if (type == 3) {
                            todo(1, order_id);
                        } else if (type == 2) {
                            todo(2, order_id);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("order_sn", clickedOrder.getOrder_sn());
                            bundle.putString("order_id", order_id);
                            bundle.putInt("type", type);
                            bundle.putInt("mIndex", mIndex);
                            startActivity(SelectComplaintActivity.class, bundle);
                        }
                    }
                });
            }

            @Override
            public void orderReceive(String order_id, String message, String order_sn) {
                orderSureWinPop.showPopMessage(message, new OrderSureWinPop.OnThingClickInterface() {
                    @Override
                    public void onSure() {
                        // Stored before the request so the success callback can open the
                        // evaluation screen for this order.
                        order_sns = order_sn;
                        showLoading();
                        presenter.orderReceive(order_id);
                    }

                });
            }

            @Override
            public void write_off_code(String write_off_code) {
                PickupCodeDialogFragment.newInstance(write_off_code).show(getChildFragmentManager(), "PickupCode");
            }

            @Override
            public void pay_now(String paySn, String orderSn, String goodsType) {
                // The goods type is stored, then the pay sn is checked. Payment continues only in
                // checkPaySnSuccess.
                goods_type = goodsType;
                showLoading();
                checkPaySn(paySn, orderSn);
            }

        });

    }

    /**
     * type 1 cancels the order and any other value deletes it. The request is sent only after the
     * user confirms in the dialog.
     */
    private void todo(int type, String order_id) {
        String message = type == 1 ? getString(R.string.confirm_cancel_order) : getString(R.string.confirm_delete_order);
        showPopWin.showPopMessage(message, new ShowPopWin.OnThingClickInterface() {
            @Override
            public void getSure() {
                showLoading();
                if (type == 1) {
                    presenter.orderCancel(order_id);
                } else {
                    presenter.orderDelete(order_id);
                }
            }

            @Override
            public void getCancle() {

            }
        });
    }

    /**
     * The instance it is called on is not used. It returns a new fragment whose "index" argument
     * is what initViews reads.
     */
    public OrderItemFragment bulider(int index) {
        OrderItemFragment fragment = new OrderItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadData() {
        getorderdata();

    }

    /**
     * Sends the current mIndex and mCurrentPage. The reply arrives in getOrderListSuccess or
     * getOrderListFail.
     */
    private void getorderdata() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("type", String.valueOf(mIndex));
        map.put("curpage", String.valueOf(mCurrentPage));
        presenter.getOrderList(map);
    }

    private void checkPaySn(String paySn, String orderSn) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("pay_sn", paySn);
        map.put("order_sn", orderSn);
        presenter.checkPaySn(map);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_item;
    }

    @Override
    public void onRefresh(int direction) {
        refresh();
    }

    private void refresh() {
        // Clearing the list lets the empty-view branch run when page 1 comes back with no groups.
        mCurrentPage = 1;
        if (orderGroupListBeans != null && orderGroupListBeans.size() > 0) {
            orderGroupListBeans.clear();
        }
        getorderdata();
    }

    @Override
    public void onLoad(int direction) {

        // hasMore comes from the previous reply, so a pull-up made before any reply has arrived
        // only shows the toast.
        if (hasMore) {
            mCurrentPage++;
            getorderdata();
        } else {
            swipyRefreshLayout.setRefreshing(false);
            toast(getString(R.string.tx_zwgdsj));
        }
    }

    @Override
    public void getOrderListSuccess(String o) {

        if (swipyRefreshLayout == null) {
            return;
        }
        // Any parse or data error is only logged. The list stays as it was, and a failed later
        // page is requested again on the next load.
        try {
            OrderItemBean orderItemBean = JSON.parseObject(o, OrderItemBean.class);
            swipyRefreshLayout.setRefreshing(false);
            hasMore = orderItemBean.isHasmore();
            if (orderItemBean != null && orderItemBean.getDatas() != null && orderItemBean.getDatas().getOrder_group_list() != null && orderItemBean.getDatas().getOrder_group_list().size() > 0) {

                // Page 1 replaces the list and later pages append to it. For example, after page 2
                // the list holds page 1's groups followed by page 2's.
                if (mCurrentPage == 1) {
                    orderGroupListBeans = orderItemBean.getDatas().getOrder_group_list();
                } else {
                    orderGroupListBeans.addAll(orderItemBean.getDatas().getOrder_group_list());
                }
                orderItemAdapter.setList(orderGroupListBeans);
            } else if (mCurrentPage == 1 && orderGroupListBeans.size() == 0) {
                orderItemAdapter.setList(orderGroupListBeans);
                orderItemAdapter.setEmptyView(R.layout.empty_view);
            }
        } catch (Exception e) {
           log("e:"+e.toString());
           if (mCurrentPage > 1) {
               mCurrentPage--;
           }
        }
    }

    @Override
    public void getOrderListFail(Integer code, String e) {
        if (swipyRefreshLayout == null) {
            return;
        }
        swipyRefreshLayout.setRefreshing(false);
        toast(code, e);
        if (mCurrentPage == 1 && orderGroupListBeans.size() == 0) {
            orderItemAdapter.setList(orderGroupListBeans);
            orderItemAdapter.setEmptyView(R.layout.empty_view);
        }
        // For example, if page 3 fails the counter drops to 2, so the next onLoad asks for page 3
        // again.
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }
    }

    @Override
    public void orderReceiveSuccess(String o) {
        if (swipyRefreshLayout == null) {
            return;
        }
        hideLoading();
        // The list is reloaded first, and then the evaluation screen opens for the order stored in
        // order_sns.
        refresh();
        //跳转页面
        Intent intent = new Intent(getContext(), GoodsSevaluationActivity.class);
        intent.putExtra("order_sn",order_sns);
        intent.putExtra("mIndex",mIndex);
        getContext().startActivity(intent);
    }

    @Override
    public void orderReceiveFail(Integer code, String e) {
        if (swipyRefreshLayout == null) {
            return;
        }
        hideLoading();
        toast(code, e);
    }

    @Override
    public void orderCancelSuccess(String o) {
        if (swipyRefreshLayout == null) {
            return;
        }
        hideLoading();

        refresh();
    }

    @Override
    public void orderCancelFail(Integer code, String e) {
        if (swipyRefreshLayout == null) {
            return;
        }
        hideLoading();
        toast(code, e);
    }

    @Override
    public void orderDeleteSuccess(String o) {
        if (swipyRefreshLayout == null) {
            return;
        }
        hideLoading();
        refresh();

    }

    @Override
    public void orderDeleteFail(Integer code, String e) {
        if (swipyRefreshLayout == null) {
            return;
        }
        hideLoading();
        toast(code, e);
    }

    //开始付款
    @Override
    public void checkPaySnSuccess(String o) {
        if (swipyRefreshLayout == null) {
            return;
        }
        hideLoading();
        JSONObject objectJson = JSON.parseObject(o);
        // The pay sn passed on comes from the reply's "datas" object, not from the value sent in
        // the request.
        JSONObject dataJson = objectJson.getJSONObject("datas");

        Intent intent = new Intent(getContext(), SurePayListActivity.class);
        intent.putExtra("PAY_SN", dataJson.getString("pay_sn"));
        // Goods type "7" marks the payment with orderType "2". Other types, and an empty type, add
        // no extra.
        if (!TextUtils.isEmpty(goods_type)) {
            if (goods_type.equals("7")) {
                intent.putExtra("orderType","2");
            }
        }
        TraceUtils.Submit_Trace(107, 108, "pay_money", 1, null, 0);
        getContext().startActivity(intent);
    }

    @Override
    public void checkPaySnFail(Integer code, String e) {

        if (swipyRefreshLayout == null) {
            return;
        }
        hideLoading();
        toast(code, e);
    }

    @Override
    public void setPresenter(OrderItemContract.Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the register call in initViews, so events stop reaching this fragment once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The page is shown again (its tab chosen, or the orders tab brought back): an action taken on
     * another page may have changed these orders, so the first page is loaded anew.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && swipyRefreshLayout != null) {
            refresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Becoming visible in a pager is handled the same way as being shown again.
            onHiddenChanged(false);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only events without a type are handled here.
        if (!TextUtils.isEmpty(event.getType())) {
            return;
        }
        int position = event.getPosition();
        log(mIndex+"==="+"ev:"+position);
        // The position is compared with the remapped mIndex. For example, an event with position 5
        // refreshes the tab built with index 4.
        if (mIndex == position) {
            refresh();
        }
    }
}
