/*
 * Shows a paged list of logistics notices in a pull-to-refresh RecyclerView. loadData and a
 * pull-down both fetch page 1. A pull-up asks for the next page only when the last reply said one
 * exists. A page 1 reply replaces the list, and later pages are appended to it. A failed load-more
 * steps the page counter back, so the same page is asked for next time.
 */
package com.selrevan.shop.ui.message;

import android.os.Bundle;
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
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class LogisticsMsgActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener{

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.smartlayout)
    SwipyRefreshLayout smartlayout;
    @BindView(R.id.recycler_smart_view)
    RecyclerView recycler_smart_view;
    /**
     * Replaced by the reply's list on page 1 and extended on later pages.
     */
    private List<LogisticsMsgBean.DatasBean.OrderLogListBean> msgList;
    private LogisticsMsgAdapter msgAdapter;
    /**
     * Page number starting at 1, sent as the page parameter; it is raised before a load-more and
     * lowered again if that request fails.
     */
    private int curpage = 1;
    /**
     * Copied from each parsed reply; only 1 allows load-more, and the starting 0 blocks it until a
     * reply arrives.
     */
    private int is_nextpage = 0;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_logistics_msg;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tv_title.setText(R.string.tx_logistics_information_notifice);
        smartlayout.setOnRefreshListener(this);
        msgList = new ArrayList<>();
        msgAdapter = new LogisticsMsgAdapter(msgList);
        recycler_smart_view.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Change animations run in zero time, so rows updated in place do not cross-fade.
        recycler_smart_view.getItemAnimator().setChangeDuration(0);
        recycler_smart_view.setAdapter(msgAdapter);
    }

    @Override
    protected void loadData() {
        getLogisitcsMsg();
    }

    @Override
    public void onRefresh(int direction) {
        // A refresh always restarts at page 1, which makes the reply replace the list.
        curpage = 1;
        getLogisitcsMsg();
    }

    @Override
    public void onLoad(int direction) {
        // Example: after a reply with is_nextpage 1 for page 2, a pull-up raises curpage to 3 and
        // fetches it; with 0, the spinner stops and a no-more-data toast appears.
        if (is_nextpage == 1){
            curpage++;
            getLogisitcsMsg();
        }else {
            smartlayout.setRefreshing(false);
            toast(getString(R.string.tx_zwgdsj));
        }
    }


    //获取物流通知
    private void getLogisitcsMsg(){
        NetWorkRequest.getInstance()
                .get()
                .url(UrlConfig.getLogisticsNotifice)
                .addParams2("page",String.valueOf(curpage))
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object data) {
                        // smartlayout is null once the bindings are cleared, and the reply is then
                        // dropped.
                        if (smartlayout == null){
                            return;
                        }
                        smartlayout.setRefreshing(false);
                        LogisticsMsgBean logisticsMsgBean = JSON.parseObject(String.valueOf(data),LogisticsMsgBean.class);
                        if (logisticsMsgBean!=null){
                            is_nextpage = logisticsMsgBean.getDatas().getIs_nextpage();
                            if (curpage == 1){
                                // Page 1 takes the reply's list as the new backing list and sets
                                // the empty view for the adapter to show when it has no rows.
                                msgList = logisticsMsgBean.getDatas().getOrder_log_list();
                                msgList.size();
                                msgAdapter.setEmptyView(R.layout.logistics_empty_view);
                            }else {
                                // Later pages append, so page 3's rows follow those of pages 1 and
                                // 2.
                                msgList.addAll(logisticsMsgBean.getDatas().getOrder_log_list());
                            }
                            msgAdapter.setList(msgList);
                        }else {
                            // If the reply parses to null on page 1, the empty view is set only
                            // when nothing is listed yet.
                            if (curpage == 1){
                                if (msgList.size() == 0){
                                    msgAdapter.setEmptyView(R.layout.logistics_empty_view);
                                }
                            }
                        }
                    }
                    @Override
                    public void onErrors(Integer code, String msg) {
                        if (smartlayout == null){
                            return;
                        }
                        smartlayout.setRefreshing(false);
                        // Only load-more raises curpage, so only then is it rolled back; a failed
                        // page 3 leaves curpage at 2, and the next pull-up asks for 3 again.
                        if (curpage > 1){
                            curpage--;
                        }
                        toast(code,msg);
                    }
                });
    }
}
