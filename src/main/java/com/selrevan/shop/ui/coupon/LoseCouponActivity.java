/*
 * Shows the user's expired coupons in a pull-to-refresh list that loads ten per page through the
 * presenter, and lets the user clear them all on the server. Loading starts at loadData, which
 * calls getLoseCoupon; the presenter answers through getUserLoseListSuccess or
 * getUserLoseListFail, which parse the JSON, update couponBeanList and hand it to the adapter.
 * mPage and hasnext are shared between these callbacks and the refresh and load-more handlers. A
 * pull down resets to page one, and a pull up fetches only when the last response said more exist.
 * The clear action asks for confirmation first, then posts the user's token and reloads the list.
 */
package com.selrevan.shop.ui.coupon;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.network.datas.Injection;
import com.selrevan.shop.pop.ShowPopWin;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券-失效券
 */
public class LoseCouponActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener,
        CouponUserContract.View {
    @BindView(R.id.rv_lose_coupon)
    RecyclerView rv_lose_coupon;
    @BindView(R.id.smartlayout)
    SwipyRefreshLayout swipyRefreshLayout;
    @BindView(R.id.rl_go_center)
    RelativeLayout rl_go_center;
    /**
     * Backing list for the adapter; on page one it is replaced by the list parsed from the
     * response, and on later pages the new items are appended to it.
     */
    private List<LoseCouponBean.DatasBean.ListBean> couponBeanList;
    private LoseCouponAdapter loseCouponAdapter;
    /**
     * 1-based page number sent as curpage; onLoad moves it forward, onRefresh sets it back to 1,
     * and a failed later page steps it back by one.
     */
    private int mPage = 1;
    /**
     * Copied from the page's hasmore flag after each successful load; onLoad reads it to decide
     * whether another page exists.
     */
    private boolean hasnext = false;
    private CouponUserContract.Presenter presenter;
    private ShowPopWin showPopWin;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_lose_coupon;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        swipyRefreshLayout.setOnRefreshListener(this);
        presenter = new CouponUserPresenter(Injection.provideTasksRepository(), LoseCouponActivity.this);
        showPopWin = new ShowPopWin(this);
        couponBeanList = new ArrayList<>();
        // The cast holds because couponBeanList was just created as an ArrayList.
        loseCouponAdapter = new LoseCouponAdapter((ArrayList<LoseCouponBean.DatasBean.ListBean>) couponBeanList);
        rv_lose_coupon.setHasFixedSize(true);
        // A span count of 1 gives a single-column list.
        rv_lose_coupon.setLayoutManager(new GridLayoutManager(this, 1));
        rv_lose_coupon.setAdapter(loseCouponAdapter);
    }

    @Override
    protected void loadData() {
        // Without a network the first page is never requested; the user sees a toast and the list
        // stays empty until a pull to refresh.
        if (!isNetWork()) {
            toast(getString(R.string.tx_qjcwl));
            return;
        }
        getLoseCoupon();
    }

    @OnClick({R.id.iv_back, R.id.tv_clean, R.id.rl_go_center})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_clean://清空失效券
                todo();
                break;
            case R.id.rl_go_center://跳转去领券
                startActivity(CouponHomeActivity.class);
                break;
            default:
                break;
        }
    }

    //清除
    private void todo() {
        String txt = getString(R.string.confirm_delete_order);
        // Deletion starts only from getSure; cancelling just closes the popup.
        showPopWin.showPopMessage(txt, new ShowPopWin.OnThingClickInterface() {
            @Override
            public void getSure() {
                showLoading();
                deltCoupon();
            }

            @Override
            public void getCancle() {

            }
        });
    }

    //获取失效优惠券列表
    private void getLoseCoupon() {
        showLoading();
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("curpage", String.valueOf(mPage));
        arrayMap.put("pagesize", "10");
        presenter.getUserLoseList(arrayMap);
    }

    //清空失效优惠券
    private void deltCoupon() {
        showLoading();
        ArrayMap<String, String> arr = new ArrayMap<>();
        // The server identifies whose expired coupons to remove from the token sent as key.
        arr.put("key", AccountManager.getInstance().getToken());
        NetWorkRequest.getInstance().post().url(UrlConfig.delLoseCoupon).
                addParams(arr).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object object) {
                hideLoading();
                // swipyRefreshLayout is nulled when the view binding's unbind runs, so a response
                // arriving after that leaves the views alone.
                if (swipyRefreshLayout == null) return;
                // The local list is emptied at once, then getLoseCoupon fetches the current mPage
                // again from the server.
                couponBeanList.clear();
                loseCouponAdapter.notifyDataSetChanged();
                toast(getString(R.string.act_del_success));
                getLoseCoupon();
            }

            @Override
            public void onErrors(Integer code, String msg) {
                hideLoading();
                if (swipyRefreshLayout == null) return;
                toast(msg);
            }
        });
    }

    @Override
    public void onRefresh(int direction) {
        mPage = 1;
        if (couponBeanList != null && couponBeanList.size() > 0) {
            couponBeanList.clear();
        }
        getLoseCoupon();
    }

    @Override
    public void onLoad(int direction) {
        if (hasnext) {
            mPage += 1;
            getLoseCoupon();
        } else {
            // No further page: the spinner stops and the user is told, with no request made.
            swipyRefreshLayout.setRefreshing(false);
            toast(getString(R.string.tx_zwgdsj));
        }
    }

    @Override
    public void setPresenter(CouponUserContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /*=========================================================*/
    @Override
    public void getUserCouponListSuccess(String msg) {

    }

    @Override
    public void getUserCouponListFail(Integer code, String str) {

    }

    @Override
    public void getUserLoseListSuccess(String msg) {
        hideLoading();
        if (swipyRefreshLayout == null) return;
        // The spinner stops before parsing, so it is cleared even when the page turns out empty.
        swipyRefreshLayout.setRefreshing(false);
        LoseCouponBean dateBean = JSON.parseObject(msg, LoseCouponBean.class);
        hasnext = dateBean.getDatas().getPage().isHasmore();
        // A page counts as empty when it has no items or its first item has no coupon_id; then the
        // existing couponBeanList is kept and the empty layout is attached.
        if (dateBean.getDatas().getList().size() <= 0 || TextUtils.isEmpty(dateBean.getDatas().getList().get(0).getCoupon_id())) {
            if (mPage == 1) {
                int browseHistorySize = dateBean.getDatas().getList().size();
            }
            loseCouponAdapter.setList(couponBeanList);
            loseCouponAdapter.setEmptyView(R.layout.lose_coupon_empty_view);
        } else {
            if (mPage == 1) {
                // Page one replaces the list reference with the parsed list, so later pages append
                // to it; for example, pages of 10 and 4 items leave 14 rows.
                couponBeanList = dateBean.getDatas().getList();
            } else {
                couponBeanList.addAll(dateBean.getDatas().getList());
            }
            loseCouponAdapter.setList(couponBeanList);
        }
    }

    @Override
    public void getUserLoseListFail(Integer code, String str) {
        hideLoading();
        // Undoing the increment from onLoad makes the next pull up ask for the same page again;
        // for example, page 3 fails, mPage falls to 2, and the next load asks for 3.
        if (mPage > 1) {
            mPage -= 1;
        }
        if (swipyRefreshLayout == null) return;
        swipyRefreshLayout.setRefreshing(false);
        toast(str);
    }
    /*=========================================================*/
}
