/*
 * Shows the user's reviews as a paged list with pull-to-refresh at the top and load-more at the
 * bottom. initViews attaches an empty adapter and requests page 1. onRefresh resets to page 1.
 * onLoad advances mCurrentPage only when the last response reported more data. A page-1 response
 * replaces the list and any later page appends to it. On error the page counter is rolled back, so
 * the next load asks for the same page again.
 */
package com.selrevan.shop.ui.myevaluation;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyevaluationActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener{
    private SwipyRefreshLayout swipyRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * One-based page number sent as "curpage"; raised before a load-more request and lowered again
     * if that request fails.
     */
    private int mCurrentPage = 1;
    private MyEvaluationAdapter adapter;
    /**
     * After the first page-1 response, this refers to the list taken from the parsed response, no
     * longer the one given to the adapter's constructor.
     */
    private List<MyEvaluaiontBean.DatasBean.ListBean> datas;
    /**
     * Taken from the last successful response; it is false before any response, so a load-more
     * gesture then only stops the spinner.
     */
    private boolean hasmore;

    /**
     * Left empty; the first request is issued from initViews instead.
     */
    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        swipyRefreshLayout=findViewById(R.id.swipyRefreshLayout);
        recyclerView=findViewById(R.id.recyclerView);
        setTitles(getString(R.string.tx_my_review));
        swipyRefreshLayout.setOnRefreshListener(this);

        datas=new ArrayList<>();
        adapter=new MyEvaluationAdapter(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(adapter);
        // Requested only after the adapter is attached, so the first result has somewhere to go.
        get_Evaluation();
    }


    private void get_Evaluation() {
        NetWorkRequest.getInstance().post()
                .url(UrlConfig.get_Evaluation)
                .addParams2("curpage", String.valueOf(mCurrentPage))
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object object) {
                        // Skips all view work when the refresh layout reference is null.
                        if (swipyRefreshLayout==null)
                            return;
                        hideLoading();
                        swipyRefreshLayout.setRefreshing(false);
                        // The callback object is turned into its string form and parsed with
                        // fastjson into the response bean.
                        MyEvaluaiontBean myEvaluation= JSON.parseObject(String.valueOf(object), MyEvaluaiontBean.class);
                        if (myEvaluation!=null) {
                            if (mCurrentPage==1){
                                // Page 1 replaces the whole list with the server's list; if that
                                // list is empty, the adapter shows empty_view.
                                datas=myEvaluation.getDatas().getList();
                                if (datas.size()==0){
                                    adapter.setEmptyView(R.layout.empty_view);
                                }
                            }else {
                                // Later pages append, for example 10 rows from page 1 plus 10 from
                                // page 2 give 20 rows.
                                datas.addAll(myEvaluation.getDatas().getList());
                            }
                            // The full accumulated list is handed over each time, not just the new
                            // page.
                            adapter.setList(datas);
                            hasmore=myEvaluation.isHasmore();
                        }
                    }

                    @Override
                    public void onErrors(Integer errorCode, String message) {
                        // Undoes the increment from onLoad: a failed request for page 3 resets the
                        // counter to 2, so the next load asks for page 3 again; page 1 is never
                        // lowered.
                        if (mCurrentPage>1)
                            mCurrentPage--;
                        if (swipyRefreshLayout==null)
                            return;
                        swipyRefreshLayout.setRefreshing(false);
                        hideLoading();
                        toast(errorCode,message);
                    }
                });
    }


    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_myevaluation;
    }

    @Override
    public void onRefresh(int direction) {
        // Only the counter is reset here; the old rows stay until the page-1 response replaces
        // them.
        mCurrentPage=1;
        get_Evaluation();
    }

    @Override
    public void onLoad(int direction) {
        // With no more data no request is made, so the spinner must be stopped here and the user
        // is told there is nothing more.
        if (hasmore){
            mCurrentPage++;
            get_Evaluation();
        }else {
            swipyRefreshLayout.setRefreshing(false);
            toast(getString(R.string.tx_zwgdsj));
        }
    }
}
