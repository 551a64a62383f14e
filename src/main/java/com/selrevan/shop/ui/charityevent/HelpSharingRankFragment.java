/*
 * Shows a paged list of system messages in a swipe-refresh RecyclerView, and a tap opens a detail
 * screen. onResume, onRefresh and onLoad set mCurrentPage and then call getmsg. Its callback
 * replaces the list for page 1 or appends for later pages, and saves the server's hasmore flag for
 * the next onLoad. A failed or null-parsed later page steps mCurrentPage back, so the next load
 * asks for that page again. The isHidden flag, set by an item tap, makes the following onResume
 * skip one reload.
 */
package com.selrevan.shop.ui.charityevent;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseFragment;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.ui.message.SystemInformationActivity;
import com.selrevan.shop.ui.message.SystemMsgAdapter;
import com.selrevan.shop.ui.message.SystemMsgBean;
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HelpSharingRankFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener {

    @BindView(R.id.smartlayout)
    SwipyRefreshLayout swipyRefreshLayout;
    @BindView(R.id.recycler_smart_view)
    RecyclerView recyclerSmartView;

    private SystemMsgAdapter mAdapter;

    /**
     * Backing list that the click listener reads by position. Page 1 replaces this reference with
     * the parsed page, and later pages append to whatever list it holds then.
     */
    private List<SystemMsgBean.DatasBean.MessageArrayBean> messageArrayBeans;

    /**
     * 1-based page sent as "curpage". Only onLoad raises it, and only when hasMore is true.
     * Failure paths lower it again.
     */
    private int mCurrentPage = 1;

    /**
     * Stays false until a response sets it, so a load-more gesture before any success only shows
     * the no-more toast.
     */
    private boolean hasMore = false;

    // Set when opening a message detail so the list is not reloaded on return
    private boolean isHidden = false;


    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.recycler_help_sharing_rank;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        swipyRefreshLayout.setOnRefreshListener(this);

        messageArrayBeans = new ArrayList<>();

        mAdapter = new SystemMsgAdapter(messageArrayBeans);
        mAdapter.setmType(2);

        recyclerSmartView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerSmartView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                Bundle bundle = new Bundle();
                // All fields come from the tapped position. "title" is only put when it is
                // non-empty, so the detail screen gets no title key otherwise.
                bundle.putString("time", messageArrayBeans.get(position).getMessage_update_time());
                bundle.putString("content", messageArrayBeans.get(position).getMessage_body());
                if (!TextUtils.isEmpty(messageArrayBeans.get(position).getMessage_title())) {
                    bundle.putString("title", String.valueOf(messageArrayBeans.get(position).getMessage_title()));
                }
                // Only an item whose message_open is "0" sends "number" with its id. The item is
                // then marked "1" locally and redrawn, and this code makes no request for that
                // change.
                if (messageArrayBeans.get(position).getMessage_open().equals("0")) {
                    bundle.putString("number", messageArrayBeans.get(position).getMessage_id());
                    messageArrayBeans.get(position).setMessage_open("1");
                    mAdapter.notifyItemChanged(position);
                }
                // Must be set before startActivity, because the onResume that runs on return reads
                // it.
                isHidden = true;
                startActivity(SystemInformationActivity.class, bundle);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume, and any resume not caused by an item tap, reloads from page 1. After a
        // tap the flag is only cleared, so exactly one resume is skipped.
        if (!isHidden) {
            mCurrentPage = 1;
            getmsg();
        } else {
            isHidden = false;
        }
    }

    private void getmsg() {

        // GET for the current page. The callback can arrive after the view has been torn down.
        NetWorkRequest.getInstance().get().url(UrlConfig.getSystemMsg)
                .addParams2("curpage", String.valueOf(mCurrentPage))
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object data) {
                        // The binding's unbind sets this field to null, so a response that arrives
                        // after the view is gone is dropped here.
                        if (swipyRefreshLayout == null) {
                            return;
                        }
                        swipyRefreshLayout.setRefreshing(false);

                        SystemMsgBean msgBean = JSON.parseObject(String.valueOf(data), SystemMsgBean.class);
                        if (msgBean != null) {
                            hasMore = msgBean.isHasmore();
                            // A page-1 response swaps the list for the parsed page. For example, a
                            // refresh after three pages were appended leaves only the new first
                            // page.
                            if (mCurrentPage == 1) {
                                messageArrayBeans = msgBean.getDatas().getMessage_array();
                                if (messageArrayBeans.size() == 0) {
                                    mAdapter.setEmptyView(R.layout.empty_view2);
                                }
                            } else {
                                messageArrayBeans.addAll(msgBean.getDatas().getMessage_array());
                            }
                            // Both branches hand the current list to the adapter, whether it was
                            // replaced or extended.
                            mAdapter.setList(messageArrayBeans);
                        } else {
                            // A null parse on page 1 with no items shows the empty view. On a
                            // later page the counter rolls back: a failed page 3 returns
                            // mCurrentPage to 2, so the next onLoad asks for 3 again.
                            if (mCurrentPage == 1 && messageArrayBeans.size() == 0) {
                                mAdapter.setEmptyView(R.layout.empty_view2);
                            } else if (mCurrentPage > 1) {
                                mCurrentPage--;
                            }
                        }
                    }

                    @Override
                    public void onErrors(Integer code, String msg) {
                        if (swipyRefreshLayout == null) {
                            return;
                        }
                        swipyRefreshLayout.setRefreshing(false);
                        toast(code, msg);

                        // Same recovery rule as the null-parse branch, applied after the error
                        // toast.
                        if (mCurrentPage == 1 && messageArrayBeans.size() == 0) {
                            mAdapter.setEmptyView(R.layout.empty_view2);
                        } else if (mCurrentPage > 1) {
                            mCurrentPage--;
                        }
                    }
                });
    }

    @Override
    public void onRefresh(int direction) {
        // Ignores the direction and always restarts from page 1.
        mCurrentPage = 1;
        getmsg();
    }

    @Override
    public void onLoad(int direction) {
        // hasMore comes from the last parsed response. When it is false, the spinner stops and no
        // request is sent.
        if (hasMore) {
            mCurrentPage = mCurrentPage + 1;
            getmsg();
        } else {
            swipyRefreshLayout.setRefreshing(false);
            toast(getString(R.string.tx_zwgdsj));
        }
    }
}
