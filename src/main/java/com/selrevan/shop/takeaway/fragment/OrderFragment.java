/*
 * Shows the takeaway order tab. When a user is stored, it loads their orders page by page into a
 * pull-to-refresh list; otherwise it shows a login prompt. `refresh` runs on every resume and
 * every unhide, checks login and restarts at page 0; pull-to-refresh also resets to page 0, while
 * load-more asks for `currentPage`. Each response is checked against `requestSeq`, so only the
 * newest request can change the list. Page 0 replaces the list and later pages are appended.
 * Tapping an order opens its business; the pay button on an unpaid order opens payment with its
 * `paySn`.
 */
package com.selrevan.shop.takeaway.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.supportv1.utils.JsonUtil;
import com.google.gson.reflect.TypeToken;
import com.selrevan.shop.MyApplication;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseFragment;
import com.selrevan.shop.takeaway.activity.BusinessActivityNew;
import com.selrevan.shop.takeaway.activity.SurePayListActivityTW;
import com.selrevan.shop.takeaway.config.UserService;
import com.selrevan.shop.takeaway.impl.MyCallback;
import com.selrevan.shop.takeaway.util.DateFormatUtils;
import com.selrevan.shop.takeaway.view.recyclerview.EmptyRecyclerView;
import com.selrevan.shop.ui.login.LogInActivityNew;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 订单：未登录时提示登录，登录后分页显示外卖订单，未支付的订单可以去支付
 */
public class OrderFragment extends BaseFragment {
    /** 未支付 */
    private static final int STATU_UNPAID = 0;
    /**
     * Orders asked for per page. A reply shorter than this is taken as the last page and turns
     * load-more off.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_order)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.ll_not_order)
    LinearLayout llNotOrder;
    @BindView(R.id.ll_not_login)
    LinearLayout llNotLogin;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    private OrderAdapter orderAdapter;
    /**
     * Page that the next load-more asks for. It advances only after a non-empty page arrives, and
     * resets to 0 on refresh.
     */
    private int currentPage = 0;
    /** 最近一次请求的序号，旧请求的结果直接丢弃 */
    private int requestSeq = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvLogin.setText(R.string.login);
        orderAdapter = new OrderAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(context, BusinessActivityNew.class);
                intent.putExtra("businessId", orderAdapter.getItem(position).businessId);
                startActivity(intent);
            }
        });
        // Registers the pay button so taps on it reach the child listener below, not the item
        // listener.
        orderAdapter.addChildClickViewIds(R.id.tv_order_pay);
        orderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                OrderInfo order = orderAdapter.getItem(position);
                Intent intent = new Intent(context, SurePayListActivityTW.class);
                intent.putExtra("PAY_SN", order.paySn);
                intent.putExtra("taname", order.businessName);
                startActivity(intent);
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 0, so the reply replaces the list instead of
                // appending.
                currentPage = 0;
                requestOrders();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps `currentPage`, which the last non-empty reply left pointing at
                // the next page.
                requestOrders();
            }
        });
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // 登录页或支付页回来时刷新
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && smartRefreshLayout != null) {
            refresh();
        }
    }

    private void refresh() {
        // Login state is read fresh each time, so logging in or out elsewhere shows up on return.
        boolean login = UserService.getUserInfo(context) != null;
        llNotLogin.setVisibility(login ? View.GONE : View.VISIBLE);
        smartRefreshLayout.setVisibility(login ? View.VISIBLE : View.GONE);
        if (login) {
            currentPage = 0;
            requestOrders();
        } else {
            // Hiding the empty-orders view keeps it from showing next to the login prompt.
            llNotOrder.setVisibility(View.GONE);
        }
    }

    private void requestOrders() {
        // `page` and `seq` are captured now because both fields can change before the reply
        // arrives. For example, a refresh fired while a page-2 load-more is pending raises
        // `requestSeq` from 5 to 6, so the page-2 reply sees 5 != 6 and is dropped.
        final int page = currentPage;
        final int seq = ++requestSeq;
        MyApplication.getRetrofitNew().getOrderList(page, PAGE_SIZE).enqueue(new MyCallback<String>() {
            @Override
            public void onSuccessResponse(Call<String> call, Response<String> response) {
                // Returns without touching views when the layout field is null or a newer request
                // has started. A stale reply leaves the indicators for the newer request to stop.
                if (smartRefreshLayout == null || seq != requestSeq) {
                    return;
                }
                // Both indicators are stopped because the same callback serves refresh and
                // load-more.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // A server-side failure shows `errorMsg` and leaves the list, `currentPage`
                    // and the load-more setting unchanged.
                    if (!jsonObject.optBoolean("success")) {
                        toast(jsonObject.optString("errorMsg"));
                        return;
                    }
                    JSONArray data = jsonObject.optJSONArray("data");
                    // A missing `data` array counts as an empty page.
                    ArrayList<OrderInfo> list = data == null ? new ArrayList<OrderInfo>()
                            : JsonUtil.<ArrayList<OrderInfo>>fromJson(data.toString(), new TypeToken<ArrayList<OrderInfo>>() {
                            }.getType());
                    // The captured `page`, not `currentPage`, decides replace or append, so the
                    // choice matches the request that produced this data.
                    if (page == 0) {
                        orderAdapter.setList(list);
                    } else {
                        orderAdapter.addData(list);
                    }
                    // 只有拿到数据才翻页，最后一页之后不能再加载
                    if (list.size() > 0) {
                        // For example, a reply for page 1 with 10 orders sets `currentPage` to 2.
                        // An empty reply keeps it, so a later load-more asks for the same page
                        // again.
                        currentPage = page + 1;
                    }
                    // With `PAGE_SIZE` 10, a reply of 10 orders keeps load-more on, while 7 or 0
                    // turn it off.
                    smartRefreshLayout.setEnableLoadMore(list.size() == PAGE_SIZE);
                    // The empty view depends on all orders held by the adapter, not just this
                    // page, so an empty later page does not show it.
                    llNotOrder.setVisibility(orderAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                } catch (JSONException e) {
                    // A malformed body is only logged; the indicators were already stopped above.
                    log(e.toString());
                }
            }

            @Override
            public void onFailureResponse(Call<String> call, Throwable t) {
                // On failure the same guards apply and the list is kept as it was.
                if (smartRefreshLayout == null || seq != requestSeq) {
                    return;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Opens login from the not-logged-in prompt; the `onResume` refresh then reloads on return.
     */
    @OnClick(R.id.tv_login)
    public void onViewClicked() {
        startActivity(LogInActivityNew.class);
    }

    /**
     * 外卖订单
     */
    public static class OrderInfo {
        /**
         * Element type of the response's `data` array, parsed through `JsonUtil` with a Gson
         * `TypeToken`.
         */
        public int id;
        public String paySn;
        public int businessId;
        public String businessName;
        public BigDecimal totalPay;
        /** 0 未支付，其他为已支付 */
        public int statu;
        /** 下单时间（毫秒） */
        public long createTime;
    }

    /**
     * Renders one order per row from `item_takeaway_order`.
     */
    private static class OrderAdapter extends BaseQuickAdapter<OrderInfo, BaseViewHolder> {
        OrderAdapter() {
            super(R.layout.item_takeaway_order);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, OrderInfo order) {
            helper.setText(R.id.tv_order_business_name, order.businessName);
            helper.setText(R.id.tv_order_time, DateFormatUtils.long2Str(order.createTime, true));
            // Prints the money mark followed by `BigDecimal`'s own text, which keeps the scale, so
            // 12.50 shows as mark + "12.50".
            helper.setText(R.id.tv_order_total_pay, getContext().getString(R.string.money_mark) + order.totalPay);
            // Only `statu` 0 counts as unpaid; every other value shows as paid.
            helper.setText(R.id.tv_order_state, order.statu == STATU_UNPAID ? R.string.order_unpaid : R.string.order_paid);
            TextView tvPay = (TextView) helper.getView(R.id.tv_order_pay);
            tvPay.setText(R.string.tx_to_pay);
            // Visibility is set in both cases because rows are reused and may still hold the
            // previous order's state.
            tvPay.setVisibility(order.statu == STATU_UNPAID ? View.VISIBLE : View.GONE);
        }
    }
}
