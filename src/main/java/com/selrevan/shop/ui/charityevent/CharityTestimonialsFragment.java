/*
 * Pages through the system message list from UrlConfig.getSystemMsg into a pull-to-refresh list
 * shown by SystemMsgAdapter in type 2. mCurrentPage drives each request. Refresh and onResume
 * reset it to 1 and replace the list. Load-more increments it only while hasMore is true and
 * appends the results, and a failed later page steps it back. Tapping a message opens
 * SystemInformationActivity, and isHidden marks that trip so the next onResume skips one reload.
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

public class CharityTestimonialsFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_smart_view)
    RecyclerView recyclerSmartView;
    @BindView(R.id.smartlayout)
    SwipyRefreshLayout swipyRefreshLayout;


    /**
     * Sent as curpage. It starts at 1 and rises only in onLoad, when hasMore is true.
     */
    private int mCurrentPage = 1;
    /**
     * Copied from the hasmore flag of the last parsed response. While it is false, onLoad sends no
     * request.
     */
    private boolean hasMore = false;//是否有更多数据
    private SystemMsgAdapter systemMsgAdapter;

    private List<SystemMsgBean.DatasBean.MessageArrayBean> messageArrayBeanList;

    /**
     * Set just before the detail screen opens and cleared by the next onResume, which skips the
     * reload once.
     */
    private boolean isHidden = false;//判断是否调过详情页面还是跳其他页面


    @Override
    protected void initViews(Bundle savedInstanceState) {
        swipyRefreshLayout.setOnRefreshListener(CharityTestimonialsFragment.this);
        messageArrayBeanList = new ArrayList<>();
        systemMsgAdapter = new SystemMsgAdapter(messageArrayBeanList);
        systemMsgAdapter.setmType(2);
        recyclerSmartView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerSmartView.setAdapter(systemMsgAdapter);

        systemMsgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle args = new Bundle();
                args.putString("time", messageArrayBeanList.get(position).getMessage_update_time());
                args.putString("content", messageArrayBeanList.get(position).getMessage_body());
                // "title" goes into args only when the title is non-empty; otherwise the detail
                // screen receives no such key.
                if (!TextUtils.isEmpty(messageArrayBeanList.get(position).getMessage_title())) {
                    args.putString("title", String.valueOf(messageArrayBeanList.get(position).getMessage_title()));
                }
                // For an unread message ("0"), its id is passed as "number", and it is marked "1"
                // locally and redrawn without waiting for the server. A null open flag throws
                // NullPointerException here.
                if (messageArrayBeanList.get(position).getMessage_open().equals("0")) {
                    args.putString("number", messageArrayBeanList.get(position).getMessage_id());
                    messageArrayBeanList.get(position).setMessage_open("1");
                    systemMsgAdapter.notifyItemChanged(position);
                }
                isHidden = true;//是否调过详情页面还是跳其他页面
                startActivity(SystemInformationActivity.class, args);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // For example, returning from a detail screen resumes with no fetch and resets the flag.
        // Any other resume, including the first one, reloads page 1.
        if (!isHidden) {
            mCurrentPage = 1;
            getmsg();
        } else {
            isHidden = false;
        }
    }

    /**
     * 获取消息列表
     */
    private void getmsg() {
        NetWorkRequest.getInstance().get().url(UrlConfig.getSystemMsg)
                .addParams("curpage", String.valueOf(mCurrentPage))
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object data) {
                        // The callback can arrive after unbind has set swipyRefreshLayout to null,
                        // so it returns early in that case.
                        if (swipyRefreshLayout == null) {
                            return;
                        }
                        swipyRefreshLayout.setRefreshing(false);
                        SystemMsgBean systemMsgBean = JSON.parseObject(String.valueOf(data), SystemMsgBean.class);
                        if (systemMsgBean != null) {
                            hasMore = systemMsgBean.isHasmore();
                            if (mCurrentPage == 1) {
                                // On page 1 the field is replaced by the response's list. Later
                                // pages append to that list, and the click listener reads it
                                // through the field.
                                messageArrayBeanList = systemMsgBean.getDatas().getMessage_array();
                                if (messageArrayBeanList.size() == 0) {
                                    systemMsgAdapter.setEmptyView(R.layout.empty_view2);
                                }
                            } else {
                                messageArrayBeanList.addAll(systemMsgBean.getDatas().getMessage_array());
                            }
                            systemMsgAdapter.setList(messageArrayBeanList);
                        } else {
                            // A null parse result keeps the current list. The empty view appears
                            // only on page 1 while the list is still empty.
                            if (mCurrentPage == 1 && messageArrayBeanList.size() == 0) {
                                systemMsgAdapter.setEmptyView(R.layout.empty_view2);
                            }
                        }
                    }

                    @Override
                    public void onErrors(Integer code, String des) {
                        if (swipyRefreshLayout == null) {
                            return;
                        }
                        swipyRefreshLayout.setRefreshing(false);
                        toast(code, des);
                        if (mCurrentPage == 1 && messageArrayBeanList.size() == 0) {
                            systemMsgAdapter.setEmptyView(R.layout.empty_view2);
                        }
                        // Undoes the increment from onLoad so the next load-more retries the same
                        // page. For example, if page 3 fails, the counter goes back to 2, and the
                        // next onLoad requests page 3 again.
                        if (mCurrentPage > 1) {
                            mCurrentPage--;
                        }

                    }
                });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onRefresh(int direction) {
        mCurrentPage = 1;
        getmsg();
    }

    @Override
    public void onLoad(int direction) {
        if (hasMore) {
            mCurrentPage++;
            getmsg();
        } else {
            // With no more data, the loading indicator is stopped and a toast is shown instead of
            // sending a request.
            swipyRefreshLayout.setRefreshing(false);
            toast(getString(R.string.tx_zwgdsj));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recycler_charity_testimonials;
    }
}
