/*
 * Shows the reviews for one product, whose id arrives as the "goods_id" intent extra, as a paged
 * list under a rating summary with five score bars. initViews looks up the refresh layout and list
 * itself, shows a loading indicator and requests page 1. Refresh, load-more and the error path
 * share mCurrentPage and hasmore in the same way as other paged screens: page 1 replaces the list,
 * later pages append, and a failed later page steps the counter back. Each successful response
 * also rewrites the summary views.
 */
package com.selrevan.shop.ui.myevaluation;

import android.os.Bundle;
import android.widget.ProgressBar;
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

public class GoodsEvaluateActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener{

    private GoodsEvaluatesAdapter adapter;
    private List<GoodEvaluatesBean.DatasBean.GoodsevallistBean> datas;
    @BindView(R.id.tv_raings)
    TextView tvRaings;
    @BindView(R.id.tv_total_raings)
    TextView tvTotalRaings;
    @BindView(R.id.progress_bar_healthy1)
    ProgressBar progressBarHealthy1;
    @BindView(R.id.tv_num1)
    TextView tvNum1;
    @BindView(R.id.progress_bar_healthy_2)
    ProgressBar progressBarHealthy2;
    @BindView(R.id.tv_num2)
    TextView tvNum2;
    @BindView(R.id.progress_bar_healthy_3)
    ProgressBar progressBarHealthy3;
    @BindView(R.id.tv_num3)
    TextView tvNum3;
    @BindView(R.id.progress_bar_healthy_4)
    ProgressBar progressBarHealthy4;
    @BindView(R.id.tv_num4)
    TextView tvNum4;
    @BindView(R.id.progress_bar_healthy_5)
    ProgressBar progressBarHealthy5;
    @BindView(R.id.tv_num5)
    TextView tvNum5;
    private String goods_id;

    /**
     * Sent as the "type" request parameter; nothing in this class changes it from "0".
     */
    private String type = "0";
    private int mCurrentPage = 1;
    /**
     * Taken from the last successful response and checked by onLoad before it requests another
     * page.
     */
    private boolean hasmore;
    /**
     * Looked up with findViewById in initViews instead of being bound, so the null check in the
     * callbacks only guards this lookup.
     */
    private SwipyRefreshLayout swipyRefreshLayout;
    private RecyclerView recyclerView;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_goods_evaluate;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles(getString(R.string.goodsdatails_reminder3));
        swipyRefreshLayout = (SwipyRefreshLayout) findViewById(R.id.swipyRefreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        goods_id = getIntent().getStringExtra("goods_id");
        datas = new ArrayList<>();
        adapter = new GoodsEvaluatesAdapter(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(adapter);
        swipyRefreshLayout.setOnRefreshListener(this);
        // The loading indicator is hidden again by whichever callback answers the request.
        showLoading();
        getdata();
    }

    private void getdata() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("goods_id",goods_id);
        map.put("type",type);
        map.put("curpage",String.valueOf(mCurrentPage));
        NetWorkRequest.getInstance().get()
                .url(UrlConfig.goodsevaluate_list_new)
                .addParams(map)
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object result) {
                        // Returns before hideLoading if the layout reference is missing, so the
                        // loading indicator would stay up.
                        if (swipyRefreshLayout == null) return;
                        swipyRefreshLayout.setRefreshing(false);
                        hideLoading();
                        GoodEvaluatesBean goodEvaluatesBean = JSON.parseObject(String.valueOf(result), GoodEvaluatesBean.class);
                        if (goodEvaluatesBean!=null){
                            if(mCurrentPage == 1){
                                // Page 1 replaces the list reference with the server's list, and
                                // an empty first page shows the empty layout; later pages are
                                // appended to it below.
                                datas = goodEvaluatesBean.getDatas().getGoodsevallist();
                                if (datas.size()==0){
                                    adapter.setEmptyView(R.layout.empty_view);
                                }
                            }else{
                                datas.addAll(goodEvaluatesBean.getDatas().getGoodsevallist());
                            }
                            adapter.setList(datas);
                            hasmore = goodEvaluatesBean.getHasmore();
                            // The summary is rewritten on every successful page, including
                            // load-more pages, from that response's statistics.
                            GoodEvaluatesBean.DatasBean.EvaluateStatisticsBean evaluate_statistics = goodEvaluatesBean.getDatas().getEvaluate_statistics();
                            tvRaings.setText(evaluate_statistics.getAvg_score());
                            // The total count is put into the tx_num_ratings format string.
                            tvTotalRaings.setText(String.format(getString(R.string.tx_num_ratings),evaluate_statistics.getTotal()));

                            try {
                                List<GoodEvaluatesBean.DatasBean.EvaluateStatisticsBean.EvaluateScoreListBean> evaluate_score_list = evaluate_statistics.getEvaluate_score_list();
                                // The percent string is read as a fraction and scaled to whole
                                // percent for the bar, e.g. "0.35" becomes 35 and "1" becomes 100.
                                // List positions 0 to 4 go to bars 1 to 5 in order.
                                progressBarHealthy1.setProgress((int)(Double.parseDouble(evaluate_score_list.get(0).getPercent())*100));
                                tvNum1.setText(evaluate_score_list.get(0).getNums());
                                progressBarHealthy2.setProgress((int)(Double.parseDouble(evaluate_score_list.get(1).getPercent())*100));
                                tvNum2.setText(evaluate_score_list.get(1).getNums());
                                progressBarHealthy3.setProgress((int)(Double.parseDouble(evaluate_score_list.get(2).getPercent())*100));
                                tvNum3.setText(evaluate_score_list.get(2).getNums());
                                progressBarHealthy4.setProgress((int)(Double.parseDouble(evaluate_score_list.get(3).getPercent())*100));
                                tvNum4.setText(evaluate_score_list.get(3).getNums());
                                progressBarHealthy5.setProgress((int)(Double.parseDouble(evaluate_score_list.get(4).getPercent())*100));
                                tvNum5.setText(evaluate_score_list.get(4).getNums());

                            }catch (Exception e){
                                log("e gev:"+e.toString());
                            }
                        }
                    }

                    @Override
                    public void onErrors(Integer errorCode, String errorMsg) {
                        if (swipyRefreshLayout == null) return;
                        swipyRefreshLayout.setRefreshing(false);
                        hideLoading();
                        // Stepping back lets the next load-more ask for the same failed page
                        // again, e.g. a failed page 2 leaves the counter at 1.
                        if (mCurrentPage > 1) mCurrentPage--;
                        toast(errorCode,errorMsg);
                    }
                });
    }

    @Override
    public void onRefresh(int direction) {
        mCurrentPage = 1;
        getdata();
    }

    @Override
    public void onLoad(int direction) {
        if (hasmore) {
            mCurrentPage++;
            getdata();
        } else {
            // When there are no more pages no request is sent, so the spinner is stopped here and
            // a message is shown.
            swipyRefreshLayout.setRefreshing(false);
            toast(getString(R.string.tx_zwgdsj));
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after every finish call, applying the exit animation pair to this activity's
        // closing.
        overridePendingTransition(R.anim.anim_no, R.anim.activity_anim_scenic_out);
    }
}
