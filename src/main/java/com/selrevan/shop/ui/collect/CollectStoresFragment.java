/*
 * Shows the user's followed stores in a paged, pull-to-refresh list, and lets the user open a
 * store or unfollow it. Loads start in refresh or onLoad and go to getdata, which asks the
 * presenter for page mCurrentPage of favourites of type store. The answer comes back through
 * onGetCollectDataSuccess or onGetCollectDataFail, which replace or extend collectStoreBeans and
 * update hasmore; these three fields are the paging state they share. Unfollowing goes through a
 * confirmation popup to cancelCollect, and its success reloads page one. The presenter field is
 * set only in setPresenter, so that must run before any load.
 */
package com.selrevan.shop.ui.collect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseFragment;
import com.selrevan.shop.network.datas.Injection;
import com.selrevan.shop.pop.ShowPopWin;
import com.selrevan.shop.ui.shophome.ShopHomeActivity;
import com.selrevan.shop.utils.TraceUtils;
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectStoresFragment extends BaseFragment implements  SwipyRefreshLayout.OnRefreshListener,CollectContract.View{
    @BindView(R.id.recycler_swipy_view)
    RecyclerView recyclerSwipyView;
    @BindView(R.id.swipyRefreshLayouts)
    SwipyRefreshLayout swipyRefreshLayout;
    /**
     * Page to request next; it is 1-based, and refresh resets it to 1.
     */
    private int mCurrentPage = 1;
    private CollectContract.Presenter presenter;
    private CollectStoresAdapter collectStoresAdapter;
    private List<CollectStoreBean> collectStoreBeans;
    /**
     * Taken from the last successful response; onLoad asks for another page only while it is true.
     */
    private boolean hasmore;

    @Override
    protected int getLayoutId() {
        return R.layout.recycler_swipy_layout;
    }

    /**
     * Builds the list, the refresh listener, the popup and the empty view; the callbacks below use
     * all of them, so they must exist before any load can finish.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Create the presenter
        new CollectPresenter(Injection.provideTasksRepository(), this);
        collectStoreBeans = new ArrayList<>();
        collectStoresAdapter = new CollectStoresAdapter(collectStoreBeans);
        recyclerSwipyView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerSwipyView.setAdapter(collectStoresAdapter);
        swipyRefreshLayout.setOnRefreshListener(this);

        showPopWin = new ShowPopWin(getActivity());

        // Only these two child ids reach the listener below; a tap on the row opens the store and
        // a tap on the delete icon asks before unfollowing.
        collectStoresAdapter.addChildClickViewIds(R.id.delete_iv,R.id.item_view);
        collectStoresAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.item_view){
                    Bundle bundle = new Bundle();
                    // The position indexes collectStoreBeans directly, which holds because every
                    // load hands that same list to the adapter through setList.
                    bundle.putString("store_id", collectStoreBeans.get(position).getStore_id());
                    TraceUtils.Submit_Trace2(115,151,"click",1,null,0);
                    startActivity(ShopHomeActivity.class,bundle);
                }else if(view.getId() == R.id.delete_iv){
                    showPopWin.showPopMessage(getString(R.string.tx_qxsccdp), new ShowPopWin.OnThingClickInterface() {
                        @Override
                        public void getSure() {
                            showLoading();
                            // The loading indicator shown here is hidden again in
                            // cancelCollectSuccess or cancelCollectFail.
                            presenter.cancelCollect(collectStoreBeans.get(position).getStore_id());
                        }

                        @Override
                        public void getCancle() {

                        }
                    });
                }
            }
        });



        // Inflated once with no parent and reused as the adapter's empty view whenever the first
        // page comes back empty or a load fails with nothing shown.
        empty = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view,null);
        ((TextView)empty.findViewById(R.id.tv_content)).setText(getString(R.string.tx_nolikestore));
    }

    private ShowPopWin showPopWin;
    private View empty;

    @Override
    protected void loadData() {

    }

    /**
     * Reloads page one each time the fragment resumes, so stores unfollowed elsewhere drop out of
     * the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * Runs on both hiding and showing, because the hidden flag is not checked.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        refresh();

    }

    @Override
    public void onRefresh(int direction) {
        refresh();
    }

    @Override
    public void onLoad(int direction) {
        // With no network the spinner is stopped and the offline layout replaces the list's empty
        // view; the page number is left unchanged.
        if (!isNetWork()) {// 网络不可用
            swipyRefreshLayout.setRefreshing(false);
            collectStoresAdapter.setEmptyView(R.layout.not_work_view);
            return;
        }
        // With more pages, the page number is raised before the request, and a failure rolls it
        // back; for example page 2 becomes 3, and if that fails it returns to 2.
        if (hasmore) {
            mCurrentPage++;
            getdata();
        } else {
            swipyRefreshLayout.setRefreshing(false);
            toast(getString(R.string.tx_zwgdsj));
        }
    }

    private void getdata() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("curpage", String.valueOf(mCurrentPage));//第几页。
        params.put("fav_type", "store");//关注类型
        this.presenter.onGetCollectData(params);

    }

    @Override
    public void onGetCollectDataSuccess(String data) {
        // Returns early when the bound views are already cleared, since a response can arrive
        // after the view is gone.
        if(swipyRefreshLayout==null){
            return;
        }
        swipyRefreshLayout.setRefreshing(false);
        try {
            JSONObject jsonObject = JSON.parseObject(data);
            JSONObject datas = jsonObject.getJSONObject("datas");
            // Page one replaces the whole list with a new parsed one; later pages append to it.
            if (mCurrentPage == 1) {
                collectStoreBeans = JSON.parseArray(datas.getString("favorites_list"), CollectStoreBean.class);
                if (collectStoreBeans.size() == 0) {
                    collectStoresAdapter.setEmptyView(empty);
                }
            } else {
                collectStoreBeans.addAll(JSON.parseArray(datas.getString("favorites_list"), CollectStoreBean.class));
            }
            collectStoresAdapter.setList(collectStoreBeans);
            // hasmore is read from the top-level object, not from datas.
            hasmore = jsonObject.getBoolean("hasmore");
        } catch (Exception e) {
            log(e.toString());
            // A parse failure undoes the page increase from onLoad, so the next pull asks for the
            // same page again.
            if (mCurrentPage > 1) {
                mCurrentPage--;
            }
        }
    }

    @Override
    public void onGetCollectDataFail(Integer code, String error) {
        if(swipyRefreshLayout==null){
            return;
        }
        swipyRefreshLayout.setRefreshing(false);
        // Same rollback as a parse failure; page one is never lowered below 1.
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }
        if (collectStoreBeans.size() == 0) {
            collectStoresAdapter.setEmptyView(empty);
        }
    }

    @Override
    public void cancelCollectSuccess(String s) {
        if(recyclerSwipyView==null){
            return;
        }
        hideLoading();
        // After a successful unfollow the list is reloaded from page one instead of removing the
        // row locally.
        refresh();
    }

    private void refresh() {
        if (!isNetWork()) {// 网络不可用
            swipyRefreshLayout.setRefreshing(false);
            collectStoresAdapter.setEmptyView(R.layout.not_work_view);
            return;
        }
        // Resetting to page one makes onGetCollectDataSuccess replace the list rather than append
        // to it.
        mCurrentPage = 1;
        getdata();
    }

    @Override
    public void cancelCollectFail(Integer code, String error) {
        if(recyclerSwipyView==null){
            return;
        }
        hideLoading();
        toast(code,error);
    }

    @Override
    public void setPresenter(CollectContract.Presenter presenter) {
        this.presenter = presenter;
    }

}
