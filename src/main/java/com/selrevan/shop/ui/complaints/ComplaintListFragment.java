/*
 * Shows a paged list of complaints, filtered by a state derived from the "index" argument, inside
 * a pull-to-refresh layout. initViews resolves the filter and wires up the adapter, and loadData
 * fetches the first page. Pulling down resets to page 1; pulling up requests the next page while
 * the server reports more. Each response either replaces or extends both the complaint list and a
 * parallel goods list, which the adapter uses to show each row's product. Row buttons open the
 * complaint details or, after a confirmation, cancel the complaint and reload from page 1.
 */
package com.selrevan.shop.ui.complaints;

import android.os.Bundle;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseFragment;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.pop.ShowPopWin;
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ComplaintListFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener {


    /**
     * Page number sent as curpage. A value of 1 makes the next response replace the lists rather
     * than extend them.
     */
    private int                        mcurpage       = 1;
    /**
     * Query value sent as complain_state; it stays empty for the unfiltered tab.
     */
    private String                     complain_state = "";
    private List<ComplaintsBean.DatasBean.ListBean> datas;
    private List<ComplaintsBean.DatasBean.GoodsListBean> goodsList;

    /**
     * Copied from each successful response; onLoad only requests another page while this is true.
     */
    private boolean       isHasMore = true;
    private SwipyRefreshLayout swipyRefreshLayout;
    private RecyclerView       recyclerView;
    private ComplaintsAdapter  adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.recycler_swipy_layout;
    }

    private int mIndex;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        recyclerView = (RecyclerView) getView().findViewById(R.id.recycler_swipy_view);
        swipyRefreshLayout = (SwipyRefreshLayout) getView().findViewById(R.id.swipyRefreshLayouts);
        swipyRefreshLayout.setOnRefreshListener(this);
        // Index 0, or any value other than 1 and 2, keeps the empty filter; for example, index 2
        // sends complain_state 2.
        mIndex = getArguments().getInt("index");
        if (mIndex == 0) {
            complain_state = "";
        } else if (mIndex == 1) {
            complain_state = "1";
        } else if (mIndex == 2) {
            complain_state = "2";
        }
        showPopWin = new ShowPopWin(getActivity());
        datas = new ArrayList<>();
        goodsList = new ArrayList<>();

        // datas is handed to the adapter here, but a first-page response later assigns new list
        // objects, so the adapter is fed again with setList after every load.
        adapter = new ComplaintsAdapter(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.tv_ck, R.id.tv_qx);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the fragment's datas field, which mirrors the adapter's rows
                // after each setList.
                if (view.getId() == R.id.tv_ck) {
                    Bundle bundle = new Bundle();
                    bundle.putString("complain_id", datas.get(position).getComplain_id());
                    startActivity(ComplaintDetailsActivity.class, bundle);
                } else if (view.getId() == R.id.tv_qx) {
                    // Cancelling needs a confirmation: only getSure sends the request, and
                    // getCancle changes nothing.
                    showPopWin.showPopMessage("", getString(R.string.cancel_tips_aw), "",
                            getString(R.string.confirm), new ShowPopWin.OnThingClickInterface() {
                                @Override
                                public void getSure() {
                                    showLoading();
                                    ArrayMap<String, String> map = new ArrayMap<>();
                                    map.put("complain_id", datas.get(position).getComplain_id());
                                    NetWorkRequest.getInstance().post().url(UrlConfig.cancel_complaint).addParams(map).execute(new RequestCallBack.DataCallback() {
                                        @Override
                                        public void onDataScuess(Object o) {
                                            // Returns early while the list view field is null, so
                                            // a late response touches no UI.
                                            if (recyclerView == null) {
                                                return;
                                            }
                                            hideLoading();
                                            // On success, the response's datas string is shown as
                                            // the message, then refresh reloads page 1 so the
                                            // cancelled complaint's new state appears.
                                            JSONObject jsonObject = JSONObject.parseObject(String.valueOf(o));
                                            toast(jsonObject.getString("datas"));
                                            refresh();
                                        }

                                        @Override
                                        public void onErrors(Integer code, String msg) {
                                            if (recyclerView == null) {
                                                return;
                                            }
                                            hideLoading();
                                            toast(code, msg);
                                        }
                                    });
                                }

                                @Override
                                public void getCancle() {

                                }
                            });
                }
            }
        });
    }

    /**
     * Creates a fresh fragment that carries the index in its arguments. The instance it is called
     * on is not changed, so callers must use the returned fragment.
     */
    public ComplaintListFragment bulider(int index) {
        ComplaintListFragment fragment = new ComplaintListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void loadData() {
        getdata();
    }

    private ShowPopWin showPopWin;

    /**
     * Both refreshing and paging go through here. The page and filter are read at call time, so
     * mcurpage must be set before the call.
     */
    private void getdata() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("curpage", String.valueOf(mcurpage));
        map.put("complain_state", complain_state);
        NetWorkRequest.getInstance().get().url(UrlConfig.complaints_list).addParams(map).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object o) {
                if (swipyRefreshLayout == null) return;
                swipyRefreshLayout.setRefreshing(false);
                hideLoading();
                ComplaintsBean bean = JSON.parseObject(String.valueOf(o), ComplaintsBean.class);
                if (bean != null) {
                    // Page 1 replaces both lists with the response's own lists, and later pages
                    // append to them. For example, if page 1 returns 10 rows and page 2 returns 10
                    // more, the adapter then shows 20.
                    if (mcurpage == 1) {
                        datas = bean.getDatas().getList();
                        goodsList = bean.getDatas().getGoods_list();
                        // The empty placeholder is set only when the first page is empty.
                        if (datas.size() == 0)
                            adapter.setEmptyView(R.layout.empty_view);
                    } else  {
                        goodsList.addAll(bean.getDatas().getGoods_list());
                        datas.addAll(bean.getDatas().getList());

                    }
                    // Goods are handed over before the rows, so convert can find each row's
                    // product when setList redraws the list.
                    adapter.setDatas(goodsList);
                    adapter.setList(datas);
                    isHasMore = bean.isHasmore();
                }
            }

            @Override
            public void onErrors(Integer code, String msg) {
                if (swipyRefreshLayout == null) return;
                swipyRefreshLayout.setRefreshing(false);
                hideLoading();
                toast(code, msg);
                // A failed later page undoes its increment, so the next pull-up asks for the same
                // page again; for example, a failing page 4 leaves mcurpage at 3.
                if (mcurpage == 1) {
                    if (datas.size() == 0)
                        adapter.setEmptyView(R.layout.empty_view);
                } else {
                    mcurpage--;
                }
            }
        });
    }

    @Override
    public void onRefresh(int direction) {
        refresh();
    }

    private void refresh() {
        mcurpage = 1;
        getdata();
    }

    @Override
    public void onLoad(int direction) {
        // With no more data the spinner started by the pull is stopped here, because no request
        // will run to stop it.
        if(isHasMore) {
            mcurpage++;
            getdata();
        }else {
            swipyRefreshLayout.setRefreshing(false);
            toast(getString(R.string.tx_zwgdsj));
        }
    }

}
