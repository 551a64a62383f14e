/*
 * Shows the user's return records in a pull-to-refresh list, fetched 20 at a time from
 * UrlConfig.sales_return through getdata. Page 1 reloads whenever the fragment resumes while not
 * hidden, becomes shown again, is pulled down, or a cancel succeeds; pull-up asks for the next
 * page only while the last response's hasmore flag was true. mCurrentPage, hasmore, reTurnBean and
 * returnListBeans are shared by these paths and the network callbacks. Each callback first checks
 * that the bound views are non-null, because unbinding clears them while a request may still be in
 * flight.
 */
package com.selrevan.shop.ui.refund;

import android.os.Bundle;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseFragment;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.pop.ShowPopWin;
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 退款
 */
public class ReturnFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener{
    @BindView(R.id.recycler_swipy_view)
    RecyclerView recyclerSwipyView;
    @BindView(R.id.swipyRefreshLayouts)
    SwipyRefreshLayout swipyRefreshLayout;

    //当前页
    private int mCurrentPage = 1;
    /**
     * Replaced by the server's list on every page-1 response and appended to for later pages, so
     * it always mirrors what the adapter shows.
     */
    private List<ReTurnBean.DatasBean.ReturnListBean> returnListBeans;
    private ReTurnAdapter reTurnAdapter;
    /**
     * The most recently parsed response of any page; its express list is what the detail screen
     * receives.
     */
    private ReTurnBean reTurnBean;
    private boolean hasmore;
    private ShowPopWin showPopWin;

    @Override
    protected int getLayoutId() {
        return R.layout.recycler_swipy_layout;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        returnListBeans = new ArrayList<>();
        reTurnAdapter=new ReTurnAdapter(returnListBeans);
        recyclerSwipyView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL,false));
        recyclerSwipyView.setAdapter(reTurnAdapter);
        swipyRefreshLayout.setOnRefreshListener(this);

        //取消退货
        showPopWin=new ShowPopWin(getActivity());

        // Only these two child views send clicks to the listener below.
        reTurnAdapter.addChildClickViewIds(R.id.refund_cancle, R.id.refund_view);
        reTurnAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId()==R.id.refund_cancle){
                    showPopWin.showPopMessage("", getString(R.string.tx_sfqxth), "", getString(R.string.confirm), new ShowPopWin.OnThingClickInterface() {
                        @Override
                        public void getSure() {
                            // Loading stays visible until the cancel request reports success or
                            // error, because both callbacks hide it.
                            showLoading();
                            cancel_return(returnListBeans.get(position).getRefund_id());
                        }

                        @Override
                        public void getCancle() {

                        }
                    });
                }else if (view.getId()==R.id.refund_view){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("return_bean", returnListBeans.get(position));
                    // The cast needs the parsed express list to be Serializable at runtime, since
                    // Bundle only stores it that way.
                    bundle.putSerializable("express_list", (Serializable) reTurnBean.getDatas().getExpress_list());
                    startActivity(RefundDetailsActivity.class, bundle);
                }
            }
        });
    }



    //取消退货
    private void cancel_return(String cancel_order_id){
        NetWorkRequest.getInstance().post()
                .url(UrlConfig.return_cancel)
                .addParams2("refund_id", cancel_order_id)
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object s) {
                        if (recyclerSwipyView==null){
                            return;
                        }
                        hideLoading();
                        // Reloading from page 1 replaces the whole list, so the cancelled record
                        // shows its new state.
                        refresh();
                    }

                    @Override
                    public void onErrors(Integer errorCode, String msg) {
                        if (recyclerSwipyView==null){
                            return;
                        }
                        hideLoading();
                        toast(errorCode, msg);
                    }
                });
    }

    @Override
    protected void loadData() {
    }


    /**
     * Set from onHiddenChanged, so that onResume skips a reload while this fragment is hidden
     * behind another one.
     */
    private boolean isHidden=false;
    @Override
    public void onResume() {
        super.onResume();
        log("onResume collect goods");
        if(!isHidden){
            refresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden=hidden;
        if(!hidden){
            refresh();
        }
    }

    @Override
    public void onRefresh(int direction) {
        refresh();
    }

    @Override
    public void onLoad(int direction) {
        // Without network the spinner stops and mCurrentPage is left unchanged, so the next
        // pull-up asks for the same page.
        if (!isNetWork()) {
            swipyRefreshLayout.setRefreshing(false);
            return;
        }
        if (hasmore){
            mCurrentPage++;
            getdata();
        }else {
            swipyRefreshLayout.setRefreshing(false);
            toast(getString(R.string.tx_zwgdsj));
        }
    }

    private void getdata(){
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("curpage", String.valueOf(mCurrentPage));
        // Captured so that late responses can be matched against the page that is current when
        // they arrive.
        final int page = mCurrentPage;
        params.put("pagesize", "20");
        NetWorkRequest.getInstance().get()
                .url(UrlConfig.sales_return)
                .addParams(params)
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object data) {
                        if (swipyRefreshLayout==null){
                            return;
                        }
                        // Drops stale pages: if page 3 is in flight and a refresh resets
                        // mCurrentPage to 1, the page-3 result arrives with page 3 against current
                        // 1 and is ignored.
                        if (page != mCurrentPage){
                            return;
                        }
                        swipyRefreshLayout.setRefreshing(false);
                        reTurnBean=JSON.parseObject(String.valueOf(data), ReTurnBean.class);
                        if (reTurnBean!=null){
                            // Page 1 replaces the list, and the empty view is attached only when
                            // that first page has no records.
                            if (mCurrentPage == 1) {
                                returnListBeans=reTurnBean.getDatas().getReturn_list();
                                if (returnListBeans.size()==0){
                                    reTurnAdapter.setEmptyView(R.layout.empty_view);
                                }
                            }else {
                                returnListBeans.addAll(reTurnBean.getDatas().getReturn_list());
                            }
                            reTurnAdapter.setList(returnListBeans);
                            // Decides whether the next onLoad fetches another page or shows the
                            // no-more-data toast.
                            hasmore=reTurnBean.isHasmore();
                        }
                    }

                    @Override
                    public void onErrors(Integer errorCode, String msg) {
                        if (swipyRefreshLayout==null){
                            return;
                        }
                        swipyRefreshLayout.setRefreshing(false);
                        // Undoes the increment from onLoad, so a retry asks for the same page
                        // again. For example, if page 2 fails while current is 2, current goes
                        // back to 1. If a refresh already reset it to 1, nothing changes.
                        if (page > 1 && page == mCurrentPage){
                            mCurrentPage--;
                        }
                        toast(errorCode,msg);
                    }
                });
    }

    private void refresh() {
        if (!isNetWork()) {
            swipyRefreshLayout.setRefreshing(false);
            return;
        }
        // Resetting to 1 makes the next response replace the list rather than append to it.
        mCurrentPage = 1;
        getdata();
    }

}
