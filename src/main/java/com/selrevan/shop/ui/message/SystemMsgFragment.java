/*
 * Shows a paged list of system messages together with a badge for unread logistics messages.
 * Pull-to-refresh, load-more, resuming the fragment and any TabBean event all end in getmsg, which
 * requests the page held in mCurrentPage. The response replaces the list on page 1 and is appended
 * on later pages. hasMore from the last response decides whether load-more asks for another page.
 * Tapping a message marks it read locally and opens its detail screen. isHidden makes the next
 * onResume skip one refetch when returning from that screen.
 */
package com.selrevan.shop.ui.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.selrevan.shop.ui.groupbuy.TabBean;
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SystemMsgFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_smart_view)
    RecyclerView recyclerSmartView;
    @BindView(R.id.smartlayout)
    SwipyRefreshLayout swipyRefreshLayout;
    @BindView(R.id.logistics_layout)
    ConstraintLayout logistics_layout;
    @BindView(R.id.tv_logistics_msg_num)
    TextView tv_logistics_msg_num;

    @BindView(R.id.tv_msg_count)
    TextView tv_msg_count;

    private SystemMsgAdapter systemMsgAdapter;
    private List<SystemMsgBean.DatasBean.MessageArrayBean> messageArrayBeanList;
    /**
     * 1-based page sent as "curpage". It is reset to 1 on refresh, resume and TabBean events,
     * raised by load-more, and lowered again when a later page fails.
     */
    private int mCurrentPage = 1;
    /**
     * Copied from the last successful response's hasmore flag; onLoad only requests another page
     * when it is true.
     */
    private boolean hasMore = false;

    @Override
    protected int getLayoutId() {
        return R.layout.recycler_smart_layout;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        swipyRefreshLayout.setOnRefreshListener(this);
        // Registration lets onMessageEvent receive TabBean posts; it is paired with the unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
        messageArrayBeanList = new ArrayList<>();
        systemMsgAdapter = new SystemMsgAdapter(messageArrayBeanList);
        systemMsgAdapter.setmType(2);
        recyclerSmartView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerSmartView.setAdapter(systemMsgAdapter);
        systemMsgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("time", messageArrayBeanList.get(position).getMessage_update_time());
                bundle.putString("content", messageArrayBeanList.get(position).getMessage_body());
                if (!TextUtils.isEmpty(messageArrayBeanList.get(position).getMessage_title())) {
                    bundle.putString("title", String.valueOf(messageArrayBeanList.get(position).getMessage_title()));
                }

                // Only an unread message ("0") gets its id passed as "number" and is flipped to
                // "1" in place, so its row redraws as read without a network round trip.
                if (messageArrayBeanList.get(position).getMessage_open().equals("0")) {
                    bundle.putString("number", messageArrayBeanList.get(position).getMessage_id());
                    messageArrayBeanList.get(position).setMessage_open("1");
                    systemMsgAdapter.notifyItemChanged(position);
                }

                // Set before leaving so the onResume that follows the detail screen skips the
                // page-1 refetch; the local read flag set above already matches.
                isHidden = true;
                startActivity(SystemInformationActivity.class, bundle);
            }
        });
    }

    @Override
    protected void loadData() {
        logistics_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both badges are hidden locally before opening the logistics screen; the next
                // refetch recomputes them from the server count.
                tv_logistics_msg_num.setVisibility(View.GONE);
                tv_msg_count.setVisibility(View.GONE);
                startActivity(LogisticsMsgActivity.class);

            }
        });
    }

    /**
     * True for exactly one resume after opening a message; onResume clears it instead of
     * reloading.
     */
    private boolean isHidden=false;
    @Override
    public void onResume() {
        super.onResume();
        // Every other resume, including the first, reloads from page 1, which drops any pages
        // loaded further down.
        if (!isHidden){
            mCurrentPage = 1;
            getmsg();
        }else{
            isHidden=false;
        }

    }

    private void getmsg() {
        NetWorkRequest.getInstance().get()
                .url(UrlConfig.getSystemMsg)
                .addParams2("curpage", String.valueOf(mCurrentPage))
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object result) {
                        // The view fields are nulled by the binding's unbind, so a response that
                        // arrives after that returns here before touching any view.
                        if (swipyRefreshLayout == null) return;
                        swipyRefreshLayout.setRefreshing(false);
                        SystemMsgBean systemMsgBean = JSON.parseObject(String.valueOf(result), SystemMsgBean.class);
                        if (systemMsgBean != null) {
                            String new_order_log = systemMsgBean.getDatas().getNew_order_log();
                            // An empty count or one that parses to 0 hides both badges; for
                            // example "3" is shown as the text "3" with both badges visible.
                            if (TextUtils.isEmpty(new_order_log) || Integer.valueOf(new_order_log) == 0) {
                                tv_logistics_msg_num.setVisibility(View.GONE);
                                tv_msg_count.setVisibility(View.GONE);
                            } else {
                                tv_logistics_msg_num.setText(new_order_log);
                                tv_logistics_msg_num.setVisibility(View.VISIBLE);
                                tv_msg_count.setVisibility(View.VISIBLE);
                            }

                            hasMore = systemMsgBean.isHasmore();
                            if (mCurrentPage == 1) {
                                // Page 1 replaces the list reference with the server's list, and
                                // the item click listener reads positions from this field. An
                                // empty first page shows the empty layout.
                                messageArrayBeanList = systemMsgBean.getDatas().getMessage_array();
                                if (messageArrayBeanList.size() == 0) {
                                    systemMsgAdapter.setEmptyView(R.layout.empty_view2);
                                }
                            } else {
                                // Later pages are appended, e.g. 10 items on page 1 plus 10 on
                                // page 2 gives 20 rows.
                                messageArrayBeanList.addAll(systemMsgBean.getDatas().getMessage_array());
                            }
                            systemMsgAdapter.setList(messageArrayBeanList);
                        } else {
                            // A null parse result only shows the empty layout when it is page 1
                            // and nothing is on screen, so rows already shown are kept.
                            if (mCurrentPage == 1 && messageArrayBeanList.size() == 0) {
                                systemMsgAdapter.setEmptyView(R.layout.empty_view2);
                            }
                        }
                    }

                    @Override
                    public void onErrors(Integer errorCode, String errorMsg) {
                        if (swipyRefreshLayout == null) return;
                        swipyRefreshLayout.setRefreshing(false);
                        toast(errorCode, errorMsg);
                        if (mCurrentPage == 1 && messageArrayBeanList.size() == 0) {
                            systemMsgAdapter.setEmptyView(R.layout.empty_view2);
                        }
                        // Stepping back keeps the failed page requestable: if page 3 fails,
                        // mCurrentPage returns to 2 and the next load-more asks for 3 again.
                        if (mCurrentPage > 1) {
                            mCurrentPage--;
                        }
                    }
                });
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
            // With no more pages no request is made, so the spinner must be stopped here and a
            // message shown instead.
            swipyRefreshLayout.setRefreshing(false);
            toast(getString(R.string.tx_zwgdsj));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // EventBus keeps a reference to registered subscribers until they are unregistered, so
        // this ends event delivery to the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any TabBean event resets mCurrentPage to 1 and refetches from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TabBean tabBean) {
        mCurrentPage = 1;
        getmsg();
    }




}
