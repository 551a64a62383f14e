/*
 * Shows the member's available and frozen balance above a paged list of recharge records, twenty
 * per page, with pull-to-refresh and load-more through SwipyRefreshLayout. initViews wires up the
 * adapter, whose row click opens SurePayListActivity for a record's serial number, and loadData
 * fetches the current page. onRefresh, onLoad and the request callbacks share mCurrentPage,
 * datalist and hasmore. A refresh resets the page to 1, while a load-more advances it only while
 * the last response reported more data. The callbacks replace the list or append to it, depending
 * on the page that was requested.
 */
package com.selrevan.shop.ui.recharge;

import android.os.Bundle;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.ui.topay.SurePayListActivity;
import com.selrevan.shop.utils.TraceUtils;
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class RechargeDetailsActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_available)
    TextView tvAvailable;
    @BindView(R.id.tv_forzen)
    TextView tvForzen;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipyRefreshLayout)
    SwipyRefreshLayout swipyRefreshLayout;
    /**
     * One-based page number sent as curpage; it also decides whether a response replaces the list
     * or extends it.
     */
    private int mCurrentPage = 1;
    private List<RechargeDetailBean.DatasBean.ListBean> datalist;
    /**
     * Starts false and is set only by a successful response, so load-more is refused until a page
     * with hasmore has arrived.
     */
    private boolean hasmore;
    private RechargeDetailsAdapter rechargeDetailsAdapter;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_recharge_details;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles(getString(R.string.recharge_details));
        datalist = new ArrayList<>();
        rechargeDetailsAdapter = new RechargeDetailsAdapter(datalist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        recyclerView.setAdapter(rechargeDetailsAdapter);
        // Unlike the online recharge screen, the type extra here is the fixed string "1", and the
        // pay number is the record's pdr_sn.
        rechargeDetailsAdapter.setOnItemClickListener(new RechargeDetailsAdapter.OnItemClickListener() {
            @Override
            public void onClick(String pdr_sn) {
                Bundle bundle=new Bundle();
                bundle.putString("PAY_SN",pdr_sn);
                bundle.putString("type","1");
                bundle.putInt("isrecharge", 1);
                TraceUtils.Submit_Trace(123, 108, "pay_money", 1, null, 0);
                startActivity(SurePayListActivity.class,bundle);
            }
        });
        swipyRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void loadData() {
        getdata();
    }

    @Override
    public void onRefresh(int direction) {
        // Going back to page 1 makes the success callback replace the list instead of appending to
        // it.
        mCurrentPage = 1;
        getdata();
    }

    @Override
    public void onLoad(int direction) {
        if (hasmore) {
            // The page number moves forward before the request is sent. It moves back if the
            // request fails.
            ++mCurrentPage;
            getdata();
        } else {
            // The spinner is stopped here because no request will run to stop it.
            swipyRefreshLayout.setRefreshing(false);
            toast(getString(R.string.tx_zwgdsj));
        }
    }

    private void getdata() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("curpage", String.valueOf(mCurrentPage));
        // Page size is fixed at 20, but the server's hasmore flag, not the number of items
        // returned, decides whether another page is requested.
        map.put("pagesize", "20");
        NetWorkRequest.getInstance().get()
                .url(UrlConfig.getRechargeDetailsList)
                .addParams(map)
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object data) {
                        // swipyRefreshLayout is null after the views are unbound, so a late
                        // response is ignored.
                        if (swipyRefreshLayout == null)
                            return;
                        swipyRefreshLayout.setRefreshing(false);
                        RechargeDetailBean bean = JSON.parseObject(String.valueOf(data), RechargeDetailBean.class);
                        if (bean != null) {
                            tvAvailable.setText(bean.getDatas().getMember_info().getAvailable_predeposit());
                            tvForzen.setText(bean.getDatas().getMember_info().getFreeze_predeposit());
                            // Example: the list returned for page 1 becomes datalist, while the
                            // items for page 3 are appended after pages 1 and 2; an empty first
                            // page also installs the empty view.
                            if (mCurrentPage == 1) {
                                datalist = bean.getDatas().getList();
                                if (datalist.size() == 0) {
                                    rechargeDetailsAdapter.setEmptyView(R.layout.empty_view);
                                }
                            }else {
                                datalist.addAll(bean.getDatas().getList());
                            }
                            // The adapter receives datalist in both branches, so it shows every
                            // page loaded since the last refresh.
                            rechargeDetailsAdapter.setList(datalist);
                            hasmore = bean.isHasmore();
                        }

                    }

                    @Override
                    public void onErrors(Integer code, String msg) {
                        if (swipyRefreshLayout == null)
                            return;
                        swipyRefreshLayout.setRefreshing(false);
                        toast(code, msg);
                        // A failed first page keeps the rows already on screen and adds the empty
                        // view only when there are none.
                        if (mCurrentPage == 1) {
                            if (datalist.size() == 0) {
                                rechargeDetailsAdapter.setEmptyView(R.layout.empty_view);
                            }
                        } else {
                            --mCurrentPage;
                        }
                    }
                });
    }
}
