/*
 * Shows a paged list of wallet balance log entries, 20 per request, together with the frozen and
 * available balances, all taken from the deposit_info endpoint. getdata is the only request path:
 * loadData issues the first one, pull-to-refresh resets the page to 1, and load-more advances it
 * only while the server reported more data. The fields page, datas and isCanFresh are shared
 * between the listener methods and the asynchronous callbacks. The adapter is created in
 * initViews, so that must have run before any response is handled.
 */
package com.selrevan.shop.ui.wallet;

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
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyMoneyActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_commission2)
    TextView tvCommission2;
    @BindView(R.id.tv_freeze)
    TextView tvFreeze;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipyRefreshLayout refreshLayout;
    /**
     * Backing list for the adapter; the server's list replaces it on page 1 and later pages are
     * appended to it.
     */
    private List<MyMoneyBean.DatasBean.ListLogBean> datas;
    private int page = 1;
    /**
     * Updated only after a successful response; it starts true so the first load-more is allowed.
     */
    private boolean isCanFresh = true;//是否可以加载更多
    private MyMoneyAdapter myMoneyAdapter;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_my_money;
    }

    @Override
    protected void loadData() {
        getdata();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles(getString(R.string.tx_wallet_details));
        refreshLayout.setOnRefreshListener(this);
        datas = new ArrayList<>();
        myMoneyAdapter = new MyMoneyAdapter(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(myMoneyAdapter);
    }

    private void getdata() {
        ArrayMap<String, String> parmas = new ArrayMap<>();
        parmas.put("curpage", String.valueOf(page));
        parmas.put("pagesize", "20");
        NetWorkRequest.getInstance().get().url(UrlConfig.deposit_info).addParams(parmas).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object data) {
                // A null view means the bindings were cleared before the response arrived, so the
                // result is dropped.
                if (refreshLayout == null) return;
                refreshLayout.setRefreshing(false);
                MyMoneyBean myMoneyBean = JSON.parseObject(String.valueOf(data), MyMoneyBean.class);
                if (myMoneyBean != null) {
                    tvFreeze.setText("$" + myMoneyBean.getDatas().getMember_info().getFreeze_predeposit());
                    tvCommission2.setText("$" + myMoneyBean.getDatas().getMember_info().getAvailable_predeposit());
                    // Page 1 replaces the list instead of appending, so a refresh never keeps
                    // stale entries; an empty first page switches on the empty view.
                    if (page == 1) {
                        datas = myMoneyBean.getDatas().getList_log();
                        if (datas.size() == 0) {
                            myMoneyAdapter.setEmptyView(R.layout.empty_view);
                        }
                    } else {
                        datas.addAll(myMoneyBean.getDatas().getList_log());
                    }
                    myMoneyAdapter.setList(datas);
                    // hasmore from this response decides whether the next onLoad sends a request
                    // at all.
                    isCanFresh = myMoneyBean.isHasmore();
                }
            }

            @Override
            public void onErrors(Integer code, String error) {
                if (refreshLayout == null) return;
                refreshLayout.setRefreshing(false);
                // Undoes the increment from onLoad so the next load-more asks for the same page
                // again, e.g. page 3 fails, page falls back to 2, and the retry requests 3.
                if (page > 1) page--;
                toast(code, error);
            }
        });
    }

    @Override
    public void onRefresh(int direction) {
        // isCanFresh is not reset here; it changes only when this response arrives.
        page = 1;
        getdata();
    }

    @Override
    public void onLoad(int direction) {
        if (isCanFresh) {
            page++;
            getdata();
        } else {
            // No request is made, so the spinner has to be stopped here or it would keep spinning.
            refreshLayout.setRefreshing(false);
            toast(getString(R.string.tx_zwgdsj));
        }
    }
}
