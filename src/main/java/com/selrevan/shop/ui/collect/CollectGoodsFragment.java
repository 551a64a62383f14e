/*
 * Shows the user's collected goods in a pull-to-refresh list that loads page by page through the
 * presenter. initViews builds the presenter, adapter and row-click handling. refresh() resets to
 * page 1 and onLoad() moves forward only while the server reports more; both request through
 * getdata(). Answers arrive in onGetCollectDataSuccess or onGetCollectDataFail, which share
 * mCurrentPage, hasmore and collectGoodsBeans and step the page back when a later page fails.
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
import com.selrevan.shop.ui.groupbuy.GroupBuyProductDetailsActivity;
import com.selrevan.shop.ui.product.ProductDetailsActivityNew2;
import com.selrevan.shop.ui.shophome.ShopHomeActivity;
import com.selrevan.shop.utils.TraceUtils;
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectGoodsFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener, CollectContract.View {


    @BindView(R.id.recycler_swipy_view)
    RecyclerView recyclerSwipyView;

    @BindView(R.id.swipyRefreshLayouts)
    SwipyRefreshLayout swipyRefreshLayout;

    /**
     * Page to request next: 1 means a full reload that replaces the list, and higher values append
     * to it.
     */
    private int mCurrentPage = 1;
    /**
     * Empty-state view built in initViews, attached when the first page comes back empty or a
     * fetch fails with no rows loaded.
     */
    private View empty;

    /**
     * Copied from the last successful response; onLoad asks for another page only while this is
     * true.
     */
    private boolean hasmore;
    private CollectGoodsAdapter collectGoodsAdapter;
    /**
     * The list the click handler indexes by adapter position; it is replaced on page 1 and
     * appended to after that.
     */
    private List<CollectGoodsBean> collectGoodsBeans;
    private ShowPopWin showPopWin;
    private CollectContract.Presenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.recycler_swipy_layout;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The result is not kept because the CollectPresenter constructor calls setPresenter(this)
        // on this fragment, which fills presenter; this must run before any refresh so getdata has
        // a presenter.
        new CollectPresenter(Injection.provideTasksRepository(),this);

        collectGoodsBeans = new ArrayList<>();

        collectGoodsAdapter = new CollectGoodsAdapter(collectGoodsBeans);

        recyclerSwipyView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        recyclerSwipyView.setAdapter(collectGoodsAdapter);

        swipyRefreshLayout.setOnRefreshListener(this);

        showPopWin = new ShowPopWin(getActivity());

        // Only these three child ids reach the listener below; any id other than store_iv and
        // delete_iv falls to the details branch.
        collectGoodsAdapter.addChildClickViewIds(R.id.store_iv,R.id.delete_iv, R.id.ll_item);

        collectGoodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if(view.getId()==R.id.store_iv){
                    //店铺头像
                    Bundle bundle = new Bundle();
                    bundle.putString("store_id",collectGoodsBeans.get(position).getStore_id());
                    TraceUtils.Submit_Trace2(115,151, "click", 1, null, 0);
                    startActivity(ShopHomeActivity.class,bundle);
                }else if(view.getId()==R.id.delete_iv){
                    //取消收藏
                    showPopWin.showPopMessage(getString(R.string.cancel_collect_goods_tips_aw), new ShowPopWin.OnThingClickInterface() {
                        @Override
                        public void getSure() {
                            showLoading();
                            TraceUtils.Submit_Trace(103,115,"del",1,null,0);
                            // On success the whole list reloads from page 1 instead of dropping
                            // this row locally.
                            presenter.cancelCollect(collectGoodsBeans.get(position).getGoods_id());
                        }

                        @Override
                        public void getCancle() {

                        }
                    });

                }else {
                    //进入详情
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id",collectGoodsBeans.get(position).getGoods_id());

                    // Promotion type "3" opens the group-buy details screen; any other value, null
                    // included, opens the regular product details screen.
                    if ("3".equals(collectGoodsBeans.get(position).getGoods_promotion_type())) {
                        TraceUtils.Submit_Trace2(115, 154, "click", 1, collectGoodsBeans.get(position).getGoods_id(),102);
                        startActivity(GroupBuyProductDetailsActivity.class, bundle);

                    } else {
                        TraceUtils.Submit_Trace(115,106,"click",1,null, collectGoodsBeans.get(position).getGoods_id(),null,null);
                        startActivity(ProductDetailsActivityNew2.class, bundle);
                    }

                }

            }
        });


         // Inflated with no parent so the adapter can attach it later as its empty view.
         empty = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view,null);
        TextView textView = empty.findViewById(R.id.tv_content);
        textView.setText(getString(R.string.tx_nolikegoods));

    }


    @Override
    protected void loadData() {

    }



    @Override
    public void onResume() {

        super.onResume();

        // Runs on every resume, so coming back from a details or store screen reloads from page 1.
        refresh();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs both when the fragment is hidden and when it is shown, so each visibility change
        // sends a page-1 request.
        refresh();
    }

    @Override
    public void onRefresh(int direction) {
      refresh();
    }

    @Override
    public void onLoad(int direction) {


        // With no network the spinner stops and the offline layout becomes the empty view; the
        // page counter is left as it is.
        if (!isNetWork()) {
            swipyRefreshLayout.setRefreshing(false);
            collectGoodsAdapter.setEmptyView(R.layout.not_work_view);
            return;
        }

        if (hasmore) {
            // The page advances before the request and the failure paths step it back: a failed
            // page 3 leaves mCurrentPage at 2, so the next pull asks for page 3 again.
            mCurrentPage++;
            getdata();
        } else {
            //没有数据了
            swipyRefreshLayout.setRefreshing(false);
            toast(getString(R.string.tx_zwgdsj));
        }

    }


    private void getdata() {

        // Page number, favorite type and version are all sent as strings.
        ArrayMap arrayMap = new ArrayMap();
        arrayMap.put("curpage", String.valueOf(mCurrentPage));
        arrayMap.put("fav_type", "goods");
        arrayMap.put("v","1.0.1");
        presenter.onGetCollectData(arrayMap);


    }

    @Override
    public void onGetCollectDataSuccess(String data) {

        // The binding's unbind() sets this field to null, so a response that arrives after the
        // views are released is dropped.
        if (swipyRefreshLayout == null) {
            return;
        }

        swipyRefreshLayout.setRefreshing(false);
        try {
            JSONObject json = JSON.parseObject(data);

            JSONObject datas = json.getJSONObject("datas");

            List<CollectGoodsBean> result ;

            // mCurrentPage is read when the response arrives, so it reflects whatever the most
            // recent request set.
            if (mCurrentPage == 1) {
                result = JSON.parseArray(datas.getString("favorites_list"), CollectGoodsBean.class);

                // The field now points at the new list rather than a cleared one, so the click
                // handler indexes this list from here on.
                collectGoodsBeans = result;

                if (collectGoodsBeans.size() == 0) {
                    collectGoodsAdapter.setEmptyView(empty);
                }

            } else {

                // Any page after the first is appended, so rows keep the order in which their
                // pages arrived.
                collectGoodsBeans.addAll(JSON.parseArray(datas.getString("favorites_list"), CollectGoodsBean.class));

            }

            collectGoodsAdapter.setList(collectGoodsBeans);


            // Read from the top-level object, not from datas. If parsing throws before this line,
            // hasmore keeps its previous value and a page above 1 is stepped back.
            hasmore = json.getBoolean("hasmore");

        }catch (Exception e){
            log(e.toString());
            if (mCurrentPage > 1) {
                mCurrentPage--;
            }
        }

    }

    @Override
    public void onGetCollectDataFail(Integer code, String msg) {

        if (swipyRefreshLayout == null) {
            return;
        }
        swipyRefreshLayout.setRefreshing(false);
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }

        // A failed first load leaves the list empty and shows the empty view; a failed later page
        // keeps the rows already shown.
        if (collectGoodsBeans.size() == 0) {
            collectGoodsAdapter.setEmptyView(empty);
        }

    }

    @Override
    public void cancelCollectSuccess(String data) {
        if (swipyRefreshLayout == null) {
            return;
        }
        // Closes the loading indicator opened in the confirm dialog's getSure.
        hideLoading();
        refresh();


    }

    private void refresh() {
        if (!isNetWork()) {
            swipyRefreshLayout.setRefreshing(false);
            collectGoodsAdapter.setEmptyView(R.layout.not_work_view);
            return;
        }
        // A pull-down, resume, visibility change or successful removal always restarts at page 1,
        // dropping any pages loaded before.
        mCurrentPage = 1;
        getdata();
    }

    @Override
    public void cancelCollectFail(Integer code, String msg) {
        if (swipyRefreshLayout == null) {
            return;
        }
        hideLoading();
        toast(code, msg);
    }

    @Override
    public void setPresenter(CollectContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
