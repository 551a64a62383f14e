/*
 * Nearby-stores screen: a store list whose header holds a banner and distance and category
 * filters. Every query goes through search(), which sends the filter fields and mCurrentPage to
 * the presenter. The reply reaches getNearbyStoreSuccess or getNearbyStoreFail, which replace the
 * list on page 1 and append on later pages. After ACCESS_FINE_LOCATION is granted,
 * FusedLocationUtil and Geocoder fill points and area_name and then start a fresh search. The
 * search box, filter popups, pull gestures and scroll listener each set mCurrentPage before
 * calling search, so the page must be chosen first.
 */
package com.selrevan.shop.ui.location;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseFragment;
import com.selrevan.shop.listener.RecOnScrollListener;
import com.selrevan.shop.network.datas.Injection;
import com.selrevan.shop.pop.ShowPopWin;
import com.selrevan.shop.ui.login.LogInActivityNew;
import com.selrevan.shop.ui.shophome.ShopHomeActivity;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.Constant;
import com.selrevan.shop.utils.FusedLocationUtil;
import com.selrevan.shop.utils.JumpTo;
import com.selrevan.shop.utils.PopupWindowUtil;
import com.selrevan.shop.utils.StatusBarUtils;
import com.selrevan.shop.utils.TraceUtils;
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 附近店铺页面
 */
public class LocationFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener ,LocationContract.View{

    @BindView(R.id.tv_location_name)
    TextView tvLocationName;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.swipyRefreshLayout)
    SwipyRefreshLayout swipyRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * These views live in the header inflated in initViews, so they are looked up from headview
     * instead of being bound with BindView.
     */
    TextView tvDistance;
    LinearLayout llDistanceClick;
    TextView tvCategory;
    LinearLayout llCategoryClick;
    Banner itemBanner;
    ImageView ivDistance;
    ImageView ivCategory;
    private LocationContract.Presenter presenter;
    /**
     * Mirrors onHiddenChanged; while it is true, loadData does nothing.
     */
    private boolean isHidden = false;
    /**
     * Copied from the page info of the last store response. It is false when that response could
     * not be parsed or lacks page data, and it gates every load-more path.
     */
    private boolean hasmore;
    /**
     * One-based page sent as curpage. A value of 1 makes the response replace the list, and any
     * higher value appends to it.
     */
    private int mCurrentPage = 1;
    private View headview;
    private View footview;
    private ImageBannerAdapter imageBannerAdapter;
    private NearStoresAdapter nearStoresAdapter;
    private List<NearAdvBean.DatasBean.SwiperBean> swiperBeans = new ArrayList<>();//banner数据
    /**
     * The filter fields are sent unchanged by search and stay empty until a filter choice or a
     * location result sets them. initReset clears area_id, class_id and sort_dis_type.
     */
    private String area_id = "";
    private String class_id = "";
    private String sort_dis_type = "";
    private String store_name = "";
    private String area_name = "";
    /**
     * Holds "latitude,longitude", for example "1.5,103.8", set from the first location result.
     */
    private String points = "";
    /**
     * Row of the last favourite tap; the collect and cancel callbacks update this row when the
     * reply arrives.
     */
    private int positions;
    /**
     * Handed to the adapter. A page-1 response replaces this reference with the parsed list, and
     * later pages append to it.
     */
    private List<NearStoresBean.DatasBean.ListBean> nearstorelist;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_location;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Builds the presenter with this view; the presenter field itself is filled through
        // setPresenter.
        new LocationPresenter(Injection.provideTasksRepository(), this);
        StatusBarUtils.setColor(context, context.getResources().getColor(R.color.white));
        headview = LayoutInflater.from(getActivity()).inflate(R.layout.item_include_location, null);
        footview = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view_2, null);
        footview.setBackgroundColor(Color.WHITE);
        footview.setMinimumHeight(1300);
        itemBanner = headview.findViewById(R.id.item_banner);
        tvDistance = headview.findViewById(R.id.tv_distance);//附近
        ivDistance = headview.findViewById(R.id.iv_distance);
        llDistanceClick = headview.findViewById(R.id.ll_distance_click);
        tvCategory = headview.findViewById(R.id.tv_category);
        ivCategory = headview.findViewById(R.id.iv_category);
        llCategoryClick = headview.findViewById(R.id.ll_category_click);
        swipyRefreshLayout.setOnRefreshListener(this);
        // The isInitialized guard stops Places from being initialised again when the view is
        // recreated.
        if (!Places.isInitialized()) {
            Places.initialize(getActivity(), getResources().getString(R.string.google_maps_key));
        }
        nearstorelist = new ArrayList<>();
        nearStoresAdapter = new NearStoresAdapter(nearstorelist);
        // The header holds the banner and filter bar, so it scrolls together with the store rows.
        nearStoresAdapter.addHeaderView(headview);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // With a zero change duration, rows redrawn after a favourite toggle are not cross-faded.
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(nearStoresAdapter);
        // Only these two child ids report clicks: ll_layout opens the store page and iv_sc toggles
        // the favourite.
        nearStoresAdapter.addChildClickViewIds(R.id.ll_layout, R.id.iv_sc);
        nearStoresAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.ll_layout) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("store_id", nearstorelist.get(position).getStore_id());
                    TraceUtils.Submit_Trace2(115, 151, "click", 1, null, 0);
                    startActivity(ShopHomeActivity.class, mBundle);
                } else if (view.getId() == R.id.iv_sc) {
                    // Without a login token, the favourite request is not sent and the login
                    // screen opens instead.
                    if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                        startActivity(LogInActivityNew.class);
                    } else {
                        ArrayMap map = new ArrayMap();
                        map.put("fav_id", nearstorelist.get(position).getStore_id());
                        map.put("fav_type", "store");
                        positions = position;
                        // A store flagged 1 is already a favourite, so the tap removes it; any
                        // other value adds it.
                        if (nearstorelist.get(position).getIsStoreFavorites() == 1) {
                            presenter.onCancelCollectShop(map);
                        } else {
                            presenter.onCollectShop(map);
                        }
                    }
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query. Returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CommonUtil.hideKeyboard(etSearch);
                    store_name = etSearch.getText().toString();
                    mCurrentPage = 1;
                    //搜索
                    search();
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box fully re-queries without a name filter; partial edits do not
                // trigger a search.
                if (s.toString().length() == 0) {
                    store_name = "";
                    mCurrentPage = 1;
                    search();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        llDistanceClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Highlights the distance tab and dims the category tab before opening the
                // distance popup.
                tvCategory.setTextColor(context.getResources().getColor(R.color.black));
                ivCategory.setColorFilter(context.getResources().getColor(R.color.black));
                tvDistance.setTextColor(context.getResources().getColor(R.color.mediumPink));
                ivDistance.setColorFilter(context.getResources().getColor(R.color.mediumPink));
                initAwayOption();
            }
        });
        llCategoryClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCategory.setTextColor(context.getResources().getColor(R.color.mediumPink));
                ivCategory.setColorFilter(context.getResources().getColor(R.color.mediumPink));
                tvDistance.setTextColor(context.getResources().getColor(R.color.black));
                ivDistance.setColorFilter(context.getResources().getColor(R.color.black));
                // Stays disabled until onNearTypeChoiceSuccess or onNearTypeChoiceFail re-enables
                // it, so repeated taps cannot stack category requests.
                llCategoryClick.setEnabled(false);
                presenter.onNearTypeChoice();
            }
        });
        recyclerView.addOnScrollListener(new RecOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Another page is requested only while the last response reported more data.
                if (hasmore) {
                    ++mCurrentPage;
                    search();
                }
            }

            @Override
            public void onNoDatas() {
                // Reaching the end shows a no-more-data toast unless the last response reported
                // more pages.
                if (!hasmore) {
                    toast(getString(R.string.tx_zwgdsj));
                } else {
                    ++mCurrentPage;
                    search();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Offline, the spinner stops and the network-error layout becomes the empty view without
        // querying.
        if (!isHidden) {
            if (!isNetWork()) {
                swipyRefreshLayout.setRefreshing(false);
                nearStoresAdapter.setEmptyView(R.layout.not_work_view2);
                return;
            }
            // refresh searches at once with whatever points holds. A granted location later
            // triggers a second page-1 search with coordinates.
            applypermission();
            refresh();
        }
    }

    /**
     * 搜素传参
     */
    public void setDatas(String s) {
        // The name is always stored. Before the presenter exists it is only kept, and it is picked
        // up by the next search.
        store_name = s;
        if (presenter != null) {
            mCurrentPage = 1;
            search();
        }
    }

    private void search() {
        // Values are strings; city_id and sort_type are always sent empty.
        ArrayMap map = new ArrayMap();
        map.put("curpage", String.valueOf(mCurrentPage));
        map.put("points", points);
        map.put("city_id", "");
        map.put("area_id", area_id);
        map.put("gc_id", class_id);
        map.put("sort_type", "");
        map.put("area_name", area_name);
        map.put("sort_dis_type", sort_dis_type);
        map.put("store_name", store_name);
        presenter.getNearbyStore(map);
    }

    private void refresh() {
        // Same offline handling as loadData. Otherwise the search restarts from page 1.
        if (!isNetWork()) {
            swipyRefreshLayout.setRefreshing(false);
            nearStoresAdapter.setEmptyView(R.layout.not_work_view2);
            return;
        }
        mCurrentPage = 1;
        search();
    }

    protected void initBanner() {
        // Binds the banner to this fragment's lifecycle and shares swiperBeans with the banner
        // adapter.
        itemBanner.addBannerLifecycleObserver(this);
        imageBannerAdapter = new ImageBannerAdapter(swiperBeans);
        itemBanner.setAdapter(imageBannerAdapter);
        itemBanner.setIndicator(new CircleIndicator(getActivity()));
        itemBanner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        itemBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // position indexes swiperBeans, which getNearStoreSwiperSuccess replaces with the
                // same list given to the adapter.
                JumpTo.jumpType(getActivity(), swiperBeans.get(position).getAdv_pic_url(), swiperBeans.get(position).getAdv_type());
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again recolours the status bar, rechecks the location permission and
        // reloads page 1.
        isHidden = hidden;
        if (!hidden) {
            StatusBarUtils.setColor(context, context.getResources().getColor(R.color.white));
            applypermission();
            refresh();
        }
    }

    public void applypermission() {
        // Below Android M, location permission is granted at install, so location starts directly.
        // Request code 1 is matched in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            } else {
                initGoogleLocation();
            }
        } else {
            initGoogleLocation();
        }
    }

    private void initGoogleLocation() {
        // Each call creates a new helper; the callback stops it after its first LatLng result.
        FusedLocationUtil fusedLocationUtil = new FusedLocationUtil(getActivity());
        FusedLocationUtil.CLocationCallBack mLocationCallBack = new FusedLocationUtil.CLocationCallBack() {
            @Override
            public void onLocationChange(@Nullable Location location, boolean isStart) {
            }

            @Override
            public void onLatLngResult(@Nullable LatLng latLng) {
                // A null LatLng skips the search but still stops location updates below.
                if (latLng != null) {
                    // geoAddress does a blocking lookup, so it runs on a worker thread and the
                    // search is posted back once the area name is known.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            final String address = geoAddress(latLng);
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A null binding means the view is gone by the time geocoding
                                    // ends, so the result is dropped.
                                    if (swipyRefreshLayout == null) return;
                                    area_name = address;//地址
                                    // Doubles are concatenated with a comma, for example 1.5 and
                                    // 103.8 give "1.5,103.8".
                                    points = latLng.latitude + "," + latLng.longitude;
                                    mCurrentPage = 1;
                                    search();
                                }
                            });
                        }
                    }).start();
                }
                fusedLocationUtil.stopLocation();
            }
        };
        fusedLocationUtil.requestLocationUpdate(getActivity(), mLocationCallBack);
    }

    /**
     * Asks Geocoder for up to three addresses and uses only the first one's locality. It returns
     * "" on IOException, when no address comes back, or when the first entry is null.
     */
    public String geoAddress(LatLng mLatLng) {
        Geocoder geocoder;
        List<Address> addresses;
        geocoder = new Geocoder(context);
        String adress = "";
        try {
            addresses = geocoder.getFromLocation(mLatLng.latitude, mLatLng.longitude, 3);
            if (null != addresses && !addresses.isEmpty()) {
                if (addresses.get(0) == null) {
                    return "";
                }
                adress = addresses.get(0).getLocality();
            }
        } catch (IOException e) {
            log(e.toString());
        }
        return adress;
    }

    /**
     * 请求回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is the request made in applypermission.
        if (requestCode == 1) {
            // An empty grantResults array counts as a denial. A denial shows a popup that can open
            // this app's system settings page.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initGoogleLocation();
            } else {
                ShowPopWin showPopWin = new ShowPopWin(getActivity());
                showPopWin.showPopMessage(getString(R.string.tx_xydwqx), new ShowPopWin.OnThingClickInterface() {
                    @Override
                    public void getSure() {
                        showPopWin.hidePopWin();
                        //用户点击确定后，跳转至应用设置页面
                        Intent intent = new Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                        startActivityForResult(intent, Constant.PERMISSION_REQ_CODE);
                    }

                    @Override
                    public void getCancle() {
                        showPopWin.hidePopWin();
                    }
                });
            }
        }
    }

    /**
     * SwipyRefreshLayout刷新加载回调 之刷新
     */
    @Override
    public void onRefresh(int direction) {
        // Pulling to refresh always restarts from page 1.
        refresh();
    }

    /**
     * SwipyRefreshLayout刷新加载回调 之加载
     */
    @Override
    public void onLoad(int direction) {
        // Pulling to load more advances the page only while the last response reported more data;
        // otherwise it stops the spinner and shows a toast.
        if (!isNetWork()) {
            swipyRefreshLayout.setRefreshing(false);
            nearStoresAdapter.setEmptyView(R.layout.not_work_view2);
            return;
        }
        if (hasmore) {
            ++mCurrentPage;
            search();
        } else {
            swipyRefreshLayout.setRefreshing(false);
            toast(getString(R.string.tx_zwgdsj));
        }
    }

    @Override
    public void getNearbyStoreSuccess(String data) {
        // A null binding means the view was destroyed before the reply arrived.
        if (swipyRefreshLayout == null) return;
        swipyRefreshLayout.setRefreshing(false);
        NearStoresBean nearStoresBean = null;
        try {
            nearStoresBean = JSON.parseObject(data, NearStoresBean.class);
        } catch (JSONException e) {
            log(e.toString());
        }
        // Any missing level of the response counts as no more pages.
        hasmore = nearStoresBean != null && nearStoresBean.getDatas() != null && nearStoresBean.getDatas().getPage() != null && nearStoresBean.getDatas().getPage().isHasmore();
        if (nearStoresBean != null && nearStoresBean.getDatas() != null && nearStoresBean.getDatas().getList() != null && nearStoresBean.getDatas().getList().size() > 0) {
            // Rows arrived, so the empty footer is removed before the list is shown.
            nearStoresAdapter.removeFooterView(footview);
            if (mCurrentPage == 1) {
                // Replaces the reference instead of copying, so later pages append to this parsed
                // list. For example, 10 rows on page 1 followed by 10 on page 2 show 20 rows.
                nearstorelist = nearStoresBean.getDatas().getList();
                if (nearstorelist.size() == 0) {
                    nearStoresAdapter.addFooterView(footview);
                }
            } else {
                nearstorelist.addAll(nearStoresBean.getDatas().getList());
            }
            nearStoresAdapter.setList(nearstorelist);
        } else {
            // An empty or unparsable reply on page 1 clears the list and shows the empty footer
            // once. On later pages it leaves the list untouched.
            if (mCurrentPage == 1) {
                if (nearstorelist != null && nearstorelist.size() > 0) {
                    nearstorelist.clear();
                }
                nearStoresAdapter.setList(nearstorelist);
                if (!nearStoresAdapter.hasFooterLayout()) {
                    nearStoresAdapter.addFooterView(footview);
                }
            }
        }
        // After an appended page, the list scrolls 100 pixels so the new rows start to show.
        if (mCurrentPage != 1) {
            recyclerView.smoothScrollBy(0, 100);
        }
    }

    @Override
    public void getNearbyStoreFail(Integer code, String msg) {
        if (swipyRefreshLayout == null) return;
        swipyRefreshLayout.setRefreshing(false);
        toast(code, msg);
        // On page 1 a failure empties the list and shows the empty footer; on later pages the rows
        // already loaded stay.
        if (mCurrentPage == 1) {
            if (nearstorelist != null && nearstorelist.size() > 0) {
                nearstorelist.clear();
            }
            nearStoresAdapter.setList(nearstorelist);
            if (!nearStoresAdapter.hasFooterLayout()) {
                nearStoresAdapter.addFooterView(footview);
            }
        }
    }

    @Override
    public void getNearStoreSwiperSuccess(String data) {
        if (swipyRefreshLayout == null) return;
        swipyRefreshLayout.setRefreshing(false);
        NearAdvBean advBean = JSON.parseObject(data, NearAdvBean.class);
        // With no swiper entries the banner is hidden instead of showing an empty pager.
        if (advBean != null && advBean.getDatas().getSwiper() != null && advBean.getDatas().getSwiper().size() > 0) {
            itemBanner.setVisibility(View.VISIBLE);
            // Kept in the field because the banner click handler reads entries from swiperBeans by
            // position.
            swiperBeans = advBean.getDatas().getSwiper();
            imageBannerAdapter.updateData(swiperBeans);
        } else {
            itemBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void getNearStoreSwiperFail(Integer code, String msg) {
        // A failed banner request only stops the spinner and leaves the banner as it is.
        if (swipyRefreshLayout == null) return;
        swipyRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onNearTypeChoiceSuccess(String data) {
        // Re-enables the category tab that its click handler disabled while the request was
        // running.
        llCategoryClick.setEnabled(true);
        NearChoiceTypeBean nearChoiceTypeBean = JSON.parseObject(data, NearChoiceTypeBean.class);
        if (nearChoiceTypeBean != null && nearChoiceTypeBean.getDatas() != null && nearChoiceTypeBean.getDatas().getClass_list() != null) {
            // Index 0 is the all-categories entry, so popup index i maps to class_list index i -
            // 1. For example, index 3 selects class_list.get(2).
            List<String> title = new ArrayList<>();
            title.add(getString(R.string.AllCategories));
            for (int j = 0; j < nearChoiceTypeBean.getDatas().getClass_list().size(); j++) {
                title.add(nearChoiceTypeBean.getDatas().getClass_list().get(j).getGc_name());
            }
            PopupWindowUtil.getmInstance().setNearbottomPop(context, llCategoryClick, title, new PopAdapter.OnclickInterface() {
                @Override
                public void getPostion(int postion) {
                    if (postion == 0) {
                        initReset();
                    } else {
                        class_id = nearChoiceTypeBean.getDatas().getClass_list().get(postion - 1).getGc_id();
                    }
                    // Every category choice clears area_id and starts a new search from page 1.
                    area_id = "";
                    mCurrentPage = 1;
                    search();
                    tvCategory.setText(postion == 0 ? getString(R.string.AllCategories) : title.get(postion));
                    PopupWindowUtil.getmInstance().dismissPopWindow();
                }
            });
        }
    }

    @Override
    public void onNearTypeChoiceFail(Integer code, String msg) {
        llCategoryClick.setEnabled(true);
        toast(code, msg);
    }

    @Override
    public void onCollectShopSuccess(String data) {
        // positions is the row that was tapped when the collect request was sent.
        nearstorelist.get(positions).setIsStoreFavorites(1);
        nearStoresAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCollectShopFail(Integer code, String msg) {
        toast(code, msg);
    }

    @Override
    public void onCancelCollectShopSuccess(String data) {
        nearstorelist.get(positions).setIsStoreFavorites(0);
        nearStoresAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCancelCollectShopFail(Integer code, String msg) {
        toast(code, msg);
    }

    @Override
    public void setPresenter(LocationContract.Presenter presenter) {
        this.presenter = presenter;
    }

    //点击相对距离
    private void initAwayOption() {
        // Index 0 resets the filters, and indexes 1 to 5 are sent as sort_dis_type "1" to "5". For
        // example, choosing "1km-2km" sends "3".
        List<String> title = new ArrayList<>();
        title.add(getString(R.string.nearby));
        title.add(getString(R.string.Within500m));
        title.add("500m-1km");
        title.add("1km-2km");
        title.add("2km-5km");
        title.add(getString(R.string.Over5km));
        PopupWindowUtil.getmInstance().setNearbottomPop(context, llDistanceClick, title, new PopAdapter.OnclickInterface() {
            @Override
            public void getPostion(int postion) {
                if (postion == 0) {
                    // initReset also clears class_id and the category label, so the nearby option
                    // drops the category filter as well.
                    initReset();
                } else {
                    sort_dis_type = String.valueOf(postion);
                }
                mCurrentPage = 1;
                search();
                tvDistance.setText(postion == 0 ? getString(R.string.distancee) : title.get(postion));
                PopupWindowUtil.getmInstance().dismissPopWindow();
            }
        });
    }

    //初始化重置
    private void initReset() {
        // Clears only the three filter fields and their labels; store_name, points and area_name
        // keep their values.
        area_id = "";
        class_id = "";
        sort_dis_type = "";
        tvDistance.setText(getString(R.string.distancee));
        tvCategory.setText(getString(R.string.tab_category));
    }
}
