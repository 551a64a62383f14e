/*
 * Shows the signed-in user's coupons, grouped by store, for one tab. initViews creates the
 * presenter, which registers itself back through setPresenter, and an outer adapter that shares
 * userBeanList and urlList with the fragment. loadData checks the network, then the token checked
 * in getUserCouponList, and then requests with a type chosen from the tab index. The success
 * callback parses the JSON with fastjson, stores the template URLs on the first page and hands the
 * store groups to the adapter. Refresh resets to page one, and load-more proceeds only while
 * hasnext is 1.
 */
package com.selrevan.shop.ui.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selrevan.shop.MainActivity;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseFragment;
import com.selrevan.shop.network.datas.Injection;
import com.selrevan.shop.ui.login.LogInActivityNew;
import com.selrevan.shop.ui.shophome.ShopHomeActivity;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CouponUserFragment extends BaseFragment implements CouponUserContract.View, SwipyRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_coupon)
    RecyclerView rv_coupon;
    @BindView(R.id.smartlayout)
    SwipyRefreshLayout swipyRefreshLayout;

    /**
     * Tab index from the "index" argument: 0 requests all, 1 platform and 2 store coupons; any
     * other value sends no type.
     */
    private int mIndex = 0;
    /**
     * Store groups shown by the outer adapter: replaced on page 1 and appended to on later pages.
     */
    private List<CouponUserBean.DatasBean.ListBean> userBeanList;
    /**
     * Passed by reference to both adapters, so template URLs added after construction are visible
     * when rows bind.
     */
    private List<CouponUserBean.DatasBean.TemplateImgUrlsBean> urlList;
    private CouponUserShopAdapter couponUserShopAdapter;
    /**
     * Load-more flag; only a value of 1 lets onLoad request another page.
     */
    private int hasnext = 0;
    private int mPage = 1;
    private CouponUserContract.Presenter presenter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        presenter = new CouponUserPresenter(Injection.provideTasksRepository(), this);
        swipyRefreshLayout.setOnRefreshListener(this);
        // The arguments are set by bulider; a fragment created without them throws here.
        mIndex = getArguments().getInt("index");
        userBeanList = new ArrayList<>();
        urlList = new ArrayList<>();
        couponUserShopAdapter = new CouponUserShopAdapter(userBeanList, mIndex, urlList);
        rv_coupon.setHasFixedSize(true);
        rv_coupon.setLayoutManager(new GridLayoutManager(getContext(), 1));
        rv_coupon.setAdapter(couponUserShopAdapter);

        couponUserShopAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent;
                // The platform's group (store_id "0", as CouponUserShopAdapter reads it) or an empty
                // store_id opens the main screen instead of a store home.
                String storeId = userBeanList.get(position).getStore_info().getStore_id();
                if (!TextUtils.isEmpty(storeId) && !storeId.equals("0")) {
                    intent = new Intent(getContext(), ShopHomeActivity.class);
                    intent.putExtra("store_id", storeId);
                } else {
                    intent = new Intent(getContext(), MainActivity.class);
                }
                getContext().startActivity(intent);
            }
        });

    }

    @Override
    protected void loadData() {
        load();
    }

    private void load() {
        if (!isNetWork()) {
            toast(getString(R.string.tx_qjcwl));
            return;
        }
        getUserCouponList();
    }

    /**
     * Returns a new fragment rather than this one, carrying the tab index under "index".
     */
    public CouponUserFragment bulider(int index) {
        CouponUserFragment fragment = new CouponUserFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void getUserCouponList() {
        // Without a token, the login screen opens and the host finishes instead of a request being
        // made.
        if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            startActivity(LogInActivityNew.class);
            finish();
            return;
        }
        showLoading();
        ArrayMap map = new ArrayMap();
        // Example: mIndex 1 sends {type=platform}.
        if (mIndex == 0) {
            map.put("type", "all");
        } else if (mIndex == 1) {
            map.put("type", "platform");
        } else if (mIndex == 2) {
            map.put("type", "store");
        }
        presenter.getUserCouponList(map);
    }

    @Override
    public void getUserCouponListSuccess(String json) {
        hideLoading();
        // The response can arrive after the views are unbound, so the method stops before touching
        // them.
        if (swipyRefreshLayout == null) return;
        swipyRefreshLayout.setRefreshing(false);
        CouponUserBean couponUserBean = JSON.parseObject(json, CouponUserBean.class);
        // empty list or no store info: show the empty view
        if (couponUserBean.getDatas().getList().size() <= 0 || couponUserBean.getDatas().getList().get(0).getStore_info() == null) {
            if (mPage == 1 && couponUserBean.getDatas().getList().size() > 0) couponUserBean.getDatas().getList().get(0).getStore_info();
            // The current list is set again, so the empty view appears once that list is empty.
            couponUserShopAdapter.setList(userBeanList);
            couponUserShopAdapter.setEmptyView(R.layout.coupon_empty_view);
            return;
        }

        // On the first page the template URLs are appended to the list that the adapters read, and
        // the groups are replaced; later pages append their groups.
        if (mPage == 1) {
            urlList.add(couponUserBean.getDatas().getTemplate_img_urls());
            userBeanList = couponUserBean.getDatas().getList();
        } else {
            userBeanList.addAll(couponUserBean.getDatas().getList());
        }
        couponUserShopAdapter.setList(userBeanList);
    }

    @Override
    public void getUserCouponListFail(Integer code, String msg) {
        hideLoading();
        if (swipyRefreshLayout == null) return;
        swipyRefreshLayout.setRefreshing(false);
        // The repository's error message is shown as a toast.
        toast(msg);
    }

    @Override
    public void getUserLoseListSuccess(String json) {

    }

    @Override
    public void getUserLoseListFail(Integer code, String msg) {

    }

    @Override
    public void setPresenter(CouponUserContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_item;
    }

    @Override
    public void onRefresh(int index) {
        // The page is reset and old groups are cleared before reloading, so a refresh starts from
        // an empty list.
        mPage = 1;
        if (userBeanList != null && userBeanList.size() > 0) userBeanList.clear();
        getUserCouponList();
    }

    @Override
    public void onLoad(int index) {
        // Without a next page, the spinner stops and a "no more data" toast is shown instead.
        if (hasnext == 1) {
            mPage += 1;
            getUserCouponList();
        } else {
            swipyRefreshLayout.setRefreshing(false);
            toast(getString(R.string.tx_zwgdsj));
        }
    }
}
