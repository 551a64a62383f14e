/*
 * Shows a coupon screen with two lists: platform coupons in a three-column grid and shop coupons
 * in a one-column list, where each row has its own strip of goods. load() sends requests through
 * CouponHomePresenter to the repository. The replies come back as JSON strings to the Success and
 * Fail callbacks, which parse them with fastjson and fill the adapters. Tapping a coupon either
 * opens another screen or claims it through getCoupon, and a successful claim reloads both lists.
 * Pull to refresh reloads the shop list from page 1, and pull to load asks for the next page only
 * when mShasnext is 1.
 */
package com.selrevan.shop.ui.coupon;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.selrevan.shop.MainActivity;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.datas.Injection;
import com.selrevan.shop.ui.login.LogInActivityNew;
import com.selrevan.shop.ui.shophome.ShopHomeActivity;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.ImageLoad;
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CouponHomeActivity extends BaseActivity implements CouponHomeContract.View, SwipyRefreshLayout.OnRefreshListener, NestedScrollView.OnScrollChangeListener {

    @BindView(R.id.rv_universal_list)
    RecyclerView rv_universal_list;
    @BindView(R.id.rv_shop_list)
    RecyclerView rv_shop_list;
    @BindView(R.id.ll_more)
    LinearLayout ll_more;
    @BindView(R.id.smartlayout)
    SwipyRefreshLayout swipyRefreshLayout;
    @BindView(R.id.nestedScrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_p_title)
    TextView tv_title;
    @BindView(R.id.iv_top_bg)
    ImageView iv_top_bg;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.iv_more)
    ImageView iv_more;

    private CouponHomeContract.Presenter presenter;

    private int mPpage = 1;// 平台优惠券
    /**
     * Shop page number: 1 makes getShopCouponAllListSuccess replace the shop rows, and any higher
     * value makes it append the new rows instead.
     */
    private int mSpage = 1;//商店优惠券

    private int index;

    private int mPhasnext = 0;
    /**
     * onLoad asks for another shop page only while this is 1; any other value stops the spinner
     * and shows a toast instead.
     */
    private int mShasnext = 0;

    private CouponHomeAdapter couponHomeAdapter;
    private CouponHomeShopAdapter homeShopAdapter;

    private List<CouponHomeBean.DatasBean.ListBean> homeBeansList;
    private CouponHomeBean homeBean;

    private List<CouPonHomeShopBean.DatasBean> shopBeansList;
    private CouPonHomeShopBean shopBean;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTransparent();
        // The presenter's constructor also calls setPresenter with itself, so this field ends up
        // holding the same object either way.
        presenter = new CouponHomePresenter(Injection.provideTasksRepository(), this);

        swipyRefreshLayout.setOnRefreshListener(this);
        scrollView.setOnScrollChangeListener(this);
        shopBeansList = new ArrayList<>();
        // The adapter starts on this empty list; the shop success callback later hands it a list
        // through setList.
        homeShopAdapter = new CouponHomeShopAdapter(shopBeansList);
        rv_shop_list.setHasFixedSize(true);
        rv_shop_list.setLayoutManager(new GridLayoutManager(this, 1));
        rv_shop_list.setAdapter(homeShopAdapter);
        // Shop row taps: code 1 opens the store page with the row's store_id, and code 2 claims
        // the coupon, passing the store id as the business.
        homeShopAdapter.setShopCouponInterface(new CouponHomeShopAdapter.ShopCouponInterface() {
            @Override
            public void toGet(int i, int index, String coupon_id, String id) {
                //1，代表跳转到bussness当中,2代表领取优惠券
                if (i == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("store_id", id);
                    startActivity(ShopHomeActivity.class, bundle);
                } else if (i == 2) {
                    getCoupon(coupon_id, id);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        load();
    }

    private void load() {
        // Without a network only a toast is shown, and neither list is requested.
        if (!isNetWork()) {
            toast(getString(R.string.tx_qjcwl));
            return;
        }
        //请求全平台优惠券
        getPlatformCouponAllList();
        //请求商店的优惠券
        getShopCouponAllList();
    }

    private void getPlatformCouponAllList() {
        showLoading();
        // The map stays empty, so the platform list is requested with no parameters.
        ArrayMap map = new ArrayMap();
        presenter.getCouponHomeAllList(map);
    }

    private void getShopCouponAllList() {
        showLoading();
        ArrayMap map = new ArrayMap();
        presenter.getShopCouponAllList(map);
    }

    private void getCoupon(String id, String business) {
        showLoading();
        ArrayMap map = new ArrayMap();
        // A missing login token cancels the claim: the loading indicator shown just above is
        // hidden again and the login screen opens instead.
        if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            hideLoading();
            startActivity(LogInActivityNew.class);
            return;
        }
        // The token goes under "key"; platform coupons pass "0" as store_id, and shop coupons pass
        // their own store id.
        map.put("key", AccountManager.getInstance().getToken());
        map.put("store_id", business);
        map.put("coupon_id", id);
        presenter.getCouponItem(map);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_coupon_home;
    }

    @Override
    public void getCouponHomeAllListSuccess(String data) {
        // unbind sets the bound views to null, so these checks drop replies that arrive after the
        // views were released.
        if (swipyRefreshLayout == null) return;
        try {
            swipyRefreshLayout.setRefreshing(false);
            hideLoading();
            // The list and the adapter are rebuilt on every reply, so a reload after a claim
            // replaces the old cells rather than adding to them.
            homeBeansList = new ArrayList();
            homeBean = JSON.parseObject(data, CouponHomeBean.class);
            if (tv_title == null) return;
            ImageLoad.load(homeBean.getDatas().getBg_image_url(), iv_top_bg);

            // An empty coupon_id on the first entry means there are no real coupons: the more/less
            // bar is hidden and the grid gets no new adapter. An empty list makes get(0) throw,
            // and the catch below hides the bar the same way.
            if (TextUtils.isEmpty(homeBean.getDatas().getList().get(0).getCoupon_id())) {
                ll_more.setVisibility(android.view.View.GONE);
                return;
            }
            homeBeansList.addAll(homeBean.getDatas().getList());
            // The adapter receives the activity itself so it can reach tv_more and ll_more for its
            // expand and collapse toggle.
            couponHomeAdapter = new CouponHomeAdapter(homeBeansList, this);
            rv_universal_list.setHasFixedSize(true);
            rv_universal_list.setLayoutManager(new GridLayoutManager(this, 3));
            rv_universal_list.setAdapter(couponHomeAdapter);
            // Platform taps: code 1 means the coupon is already held and opens MainActivity, and
            // code 2 stores the row index and claims with store id "0".
            couponHomeAdapter.setHomePlatformInterface(new CouponHomeAdapter.HomePlatformInterface() {
                @Override
                public void toGet(int i, int index, String coupon_id) {
                    //1，代表跳转到首页,2代表领取优惠券
                    if (i == 1) {
                        startActivity(MainActivity.class);
                    } else if (i == 2) {
                        CouponHomeActivity.this.index = index;
                        getCoupon(coupon_id, "0");
                    }
                }
            });
        } catch (Exception e) {
            // Any parse or data error ends here, for example a null datas object or an empty list.
            // The more bar is hidden and the error is logged.
            ll_more.setVisibility(android.view.View.GONE);
            log("e:" + e.toString());
        }
    }

    @Override
    public void getCouponHomeAllListFail(Integer code, String msg) {
        if (swipyRefreshLayout == null) return;
        hideLoading();
        toast(msg);

    }

    @Override
    public void getCouponItemSuccess(String data) {
        if (swipyRefreshLayout == null) return;
        hideLoading();
        CommonUtil.showToastCust(this, getString(R.string.tx_lqcggkxdsyb));
        // A successful claim reloads both lists, so each row's is_received state and button text
        // are fetched again.
        load();
    }

    @Override
    public void getCouponItemFail(Integer code, String msg) {
        if (swipyRefreshLayout == null) return;
        hideLoading();
        toast(msg);
    }

    @Override
    public void getShopCouponAllListSuccess(String data) {
        if (swipyRefreshLayout == null) return;
        swipyRefreshLayout.setRefreshing(false);
        hideLoading();


        shopBean = JSON.parseObject(data, CouPonHomeShopBean.class);

        if (tv_title == null) return;

        // Null data keeps the current rows. The empty layout appears only when the first page
        // brings nothing and no rows remain shown.
        if (shopBean.getDatas() != null) {
            // Example: page 1 with 5 rows replaces the list with those 5. A later page with 3 rows
            // appends them, so setList receives 8.
            if (mSpage == 1) {
                shopBeansList = shopBean.getDatas();
            } else {
                shopBeansList.addAll(shopBean.getDatas());
            }
            homeShopAdapter.setList(shopBeansList);
            if (mSpage == 1 && shopBeansList.size() == 0) {
                homeShopAdapter.setEmptyView(R.layout.coupon_empty_view);
            }
        } else {
            if (mSpage == 1 && shopBeansList.size() == 0) {
                homeShopAdapter.setEmptyView(R.layout.coupon_empty_view);
            }
        }
    }

    @Override
    public void getShopCouponAllListFail(Integer code, String msg) {
        if (swipyRefreshLayout == null) return;
        swipyRefreshLayout.setRefreshing(false);
        hideLoading();
        toast(msg);
    }

    @Override
    public void setPresenter(CouponHomeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRefresh(int direction) {
        // Pull to refresh resets to the first page so the reply replaces the shop rows; the
        // platform list is not requested here.
        mSpage = 1;
        getShopCouponAllList();
    }

    @Override
    public void onLoad(int direction) {
        if (mShasnext == 1) {
            mSpage++;
            getShopCouponAllList();
        } else {
            // With no next page no request is made, and no reply will come back to stop the
            // spinner, so it is stopped here.
            swipyRefreshLayout.setRefreshing(false);
            toast(getString(R.string.tx_zwgdsj));
        }
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    }
}
