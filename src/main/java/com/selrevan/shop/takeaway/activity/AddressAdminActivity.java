/*
 * Lets the user pick a delivery address from four sources: the position passed in as "Address",
 * the saved addresses from the server, nearby places found by reverse geocoding that position, and
 * places found by name as the user types. Every pick goes through selectAddress, which returns it
 * with RESULT_OK, while the refresh action returns HomeFragment's result code with no data. The
 * saved list reloads in onResume, and fillMyAddress redraws it from myAddressList and showAll, so
 * toggling or reloading rebuilds all rows.
 */
package com.selrevan.shop.takeaway.activity;

import android.content.Intent;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.gms.maps.model.LatLng;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.takeaway.bean.Address;
import com.selrevan.shop.takeaway.fragment.HomeFragment;
import com.selrevan.shop.ui.address.AddressManageActivity;
import com.selrevan.shop.ui.address.AddressManageBean;
import com.selrevan.shop.utils.AccountManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择外卖地址：当前定位、我的收货地址、附近地址和按名称搜索，选中的地址以 "Address" 返回首页
 */
public class AddressAdminActivity extends BaseActivity {
    /** 我的地址默认只显示前几条，其余点“更多”展开 */
    private static final int SHOW_COUNT = 3;

    @BindView(R.id.tv_refresh_location)
    TextView tvRefreshLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_contain_my_address)
    LinearLayout llContainMyAddress;
    @BindView(R.id.tv_show_hide_more_address)
    TextView tvShowHideMoreAddress;
    @BindView(R.id.ll_nearby_address)
    LinearLayout llNearbyAddress;
    @BindView(R.id.ll_show_hide_more_address)
    LinearLayout llShowHideMoreAddress;
    @BindView(R.id.ll_my_address)
    LinearLayout llMyAddress;
    @BindView(R.id.ll_contain_nearby_address)
    LinearLayout llContainNearbyAddress;
    @BindView(R.id.search_recycleview)
    RecyclerView searchRecycleview;

    /**
     * Holds only the saved addresses that have coordinates; it is cleared and refilled on every
     * reload.
     */
    private List<Address> myAddressList = new ArrayList<>();
    /**
     * false shows at most SHOW_COUNT rows; true shows all of them.
     */
    private boolean showAll = false;
    private SearchAdapter searchAdapter;

    /**
     * This overrides the imported shop BaseActivity, because a single-type import shadows the
     * same-package takeaway BaseActivity.
     */
    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_address_admin;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles(getString(R.string.select_address));
        tvRefreshLocation.setText(R.string.refresh_location);
        ((TextView) findViewById(R.id.tv_right_title)).setText(R.string.receiving_address_manager);
        Address address = getIntent().getParcelableExtra("Address");
        // Without a passed position there is nothing to geocode, so the nearby section is hidden.
        if (address != null) {
            tvLocation.setText(address.title);
            showNearby(address.latLng);
        } else {
            llNearbyAddress.setVisibility(View.GONE);
        }
        searchAdapter = new SearchAdapter();
        searchRecycleview.setLayoutManager(new LinearLayoutManager(this));
        searchRecycleview.setAdapter(searchAdapter);
        // The search list stays hidden until the search box has text.
        searchRecycleview.setVisibility(View.GONE);
        searchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                selectAddress(searchAdapter.getItem(position));
            }
        });
        EditText etSearch = (EditText) findViewById(R.id.et_search_address);
        etSearch.setHint(R.string.search_hint);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Searches on every edit; because of the trim, a box holding only spaces hides the
                // results.
                search(s.toString().trim());
            }
        });
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onResume() {
        // onResume also follows onCreate, so this is where the saved list first loads; loadData is
        // left empty.
        super.onResume();
        // 从地址管理回来时重新加载我的地址
        getMyAddress();
    }

    @OnClick({R.id.tv_refresh_location, R.id.ll_show_hide_more_address, R.id.tv_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_refresh_location:
                // 首页收到这个结果码后重新定位
                setResult(HomeFragment.RESULT_ACTIVITY_ADDRESS_ADMIN);
                finish();
                break;
            case R.id.ll_show_hide_more_address:
                // For example, with 5 saved addresses the first tap shows all 5 and switches the
                // label to hide; the next tap goes back to 3.
                showAll = !showAll;
                fillMyAddress();
                break;
            case R.id.tv_right_title:
                // Opened without a result; the list refreshes in onResume when the user comes
                // back.
                startActivity(AddressManageActivity.class);
                break;
        }
    }

    private void selectAddress(Address address) {
        Intent intent = new Intent();
        intent.putExtra("Address", address);
        // The result uses the same "Address" key as the incoming extra.
        setResult(RESULT_OK, intent);
        finish();
    }

    private void getMyAddress() {
        // Hidden first, so a logged-out user or a failed request leaves the section hidden.
        llMyAddress.setVisibility(View.GONE);
        // A null or empty token skips the request entirely.
        if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            return;
        }
        NetWorkRequest.getInstance()
                .post()
                .url(UrlConfig.address_list)
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object object) {
                        // The reply can arrive after the page is destroyed, when ButterKnife's
                        // unbind has set the view fields to null, so nothing is drawn.
                        if (llMyAddress == null) {
                            return;
                        }
                        AddressManageBean bean = JSON.parseObject(String.valueOf(object), AddressManageBean.class);
                        // Cleared before parsing so that a reload never duplicates rows; a null
                        // bean or a null list leaves the section empty.
                        myAddressList.clear();
                        if (bean != null && bean.getDatas() != null && bean.getDatas().getAddress_list() != null) {
                            for (AddressManageBean.DatasBean.AddressListBean item : bean.getDatas().getAddress_list()) {
                                // points 为 "经度,纬度"，没有坐标的地址不能用来定位
                                if (TextUtils.isEmpty(item.getPoints()) || !item.getPoints().contains(",")) {
                                    continue;
                                }
                                String[] points = item.getPoints().split(",");
                                Address address = new Address();
                                address.title = item.getAddress();
                                // For example, "116.40,39.90" splits into points[0] = 116.40 as
                                // the longitude and points[1] = 39.90 as the latitude, and LatLng
                                // takes the latitude first.
                                address.latLng = new LatLng(Double.parseDouble(points[1]), Double.parseDouble(points[0]));
                                myAddressList.add(address);
                            }
                        }
                        fillMyAddress();
                    }

                    @Override
                    public void onErrors(Integer code, String msg) {
                    }
                });
    }

    private void fillMyAddress() {
        // The section shows only when at least one address has coordinates.
        llMyAddress.setVisibility(myAddressList.isEmpty() ? View.GONE : View.VISIBLE);
        // The toggle appears only with more than SHOW_COUNT addresses; with exactly 3 there is
        // nothing to expand.
        llShowHideMoreAddress.setVisibility(myAddressList.size() > SHOW_COUNT ? View.VISIBLE : View.GONE);
        tvShowHideMoreAddress.setText(showAll ? R.string.hide_more_address : R.string.show_more_address);
        // Rows are rebuilt from scratch each time, so both the toggle and a reload redraw the
        // container.
        llContainMyAddress.removeAllViews();
        // For example, 5 addresses give 3 rows collapsed and 5 expanded; 2 addresses give 2 rows
        // either way.
        int count = showAll ? myAddressList.size() : Math.min(SHOW_COUNT, myAddressList.size());
        for (int i = 0; i < count; i++) {
            addAddressView(llContainMyAddress, myAddressList.get(i));
        }
    }

    private void showNearby(LatLng latLng) {
        List<Address> list = new ArrayList<>();
        // A failed lookup is only logged and leaves list empty, which hides the nearby section.
        try {
            List<android.location.Address> results = new Geocoder(this).getFromLocation(latLng.latitude, latLng.longitude, 10);
            // Geocoder can return null, which is treated as no results.
            if (results != null) {
                list = toAddressList(results);
            }
        } catch (IOException e) {
            log(e.toString());
        }
        llNearbyAddress.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        // Nearby rows are added only here, and showNearby is called only from initViews.
        for (Address address : list) {
            addAddressView(llContainNearbyAddress, address);
        }
    }

    private void search(String key) {
        if (TextUtils.isEmpty(key)) {
            // An empty key hides the results but keeps the previous list in the adapter.
            searchRecycleview.setVisibility(View.GONE);
            return;
        }
        List<Address> list = new ArrayList<>();
        try {
            // Up to 10 name matches; a failed lookup shows an empty list rather than hiding the
            // list.
            List<android.location.Address> results = new Geocoder(this).getFromLocationName(key, 10);
            if (results != null) {
                list = toAddressList(results);
            }
        } catch (IOException e) {
            log(e.toString());
        }
        searchAdapter.setList(list);
        searchRecycleview.setVisibility(View.VISIBLE);
    }

    private List<Address> toAddressList(List<android.location.Address> results) {
        List<Address> list = new ArrayList<>();
        for (android.location.Address result : results) {
            // Results without both coordinates are skipped, since a chosen address needs a LatLng.
            if (!result.hasLatitude() || !result.hasLongitude()) {
                continue;
            }
            Address address = new Address();
            // getMaxAddressLineIndex is -1 when the result has no address lines, so the feature
            // name is used instead.
            address.title = result.getMaxAddressLineIndex() >= 0 ? result.getAddressLine(0) : result.getFeatureName();
            address.latLng = new LatLng(result.getLatitude(), result.getLongitude());
            list.add(address);
        }
        return list;
    }

    private void addAddressView(LinearLayout container, final Address address) {
        // Inflated with attachToRoot false and then added at the end, so each row keeps the item
        // layout's parameters inside the container.
        View view = getLayoutInflater().inflate(R.layout.item_address_admin, container, false);
        ((TextView) view.findViewById(R.id.tv_address_title)).setText(address.title);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAddress(address);
            }
        });
        container.addView(view);
    }

    /**
     * Shows only the address title; clicks are wired up in initViews.
     */
    private static class SearchAdapter extends BaseQuickAdapter<Address, BaseViewHolder> {
        SearchAdapter() {
            super(R.layout.item_address_admin);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, Address address) {
            helper.setText(R.id.tv_address_title, address.title);
        }
    }
}
