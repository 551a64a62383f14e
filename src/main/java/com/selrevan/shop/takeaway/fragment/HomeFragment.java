/*
 * Runs the takeaway home screen: it locates the device, resolves an agent for that position, then
 * loads the home header data and a paged list of nearby businesses into one RecyclerView. Control
 * flows initMap → initGoogleLocation → getAgent → refreshData → requestGetHomeAct → dealData →
 * requestNearbyBusiness, and each step starts the next only after its network reply succeeds.
 * Position lives in pointLat and pointLon, the agent id in the shared Contacts.AGENTID, and the
 * list in homeDataInfoList, whose first entry is the header block and whose later entries are
 * single businesses. Two filter bars, one inside the list and one pinned above it, drive sorting
 * and filter maps that every business request sends. A red package dialog can also appear,
 * throttled to once per three hours.
 */
package com.selrevan.shop.takeaway.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.supportv1.utils.DeviceUtil;
import com.example.supportv1.utils.JsonUtil;
import com.example.supportv1.utils.LogUtil;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.gson.reflect.TypeToken;
import com.selrevan.shop.MyApplication;
import com.selrevan.shop.R;
import com.selrevan.shop.takeaway.activity.AddressAdminActivity;
import com.selrevan.shop.takeaway.activity.BusinessActivityNew;
import com.selrevan.shop.takeaway.activity.MainTakeawayActivity;
import com.selrevan.shop.takeaway.activity.SearchProductActivity;
import com.selrevan.shop.takeaway.activity.usercenter.JoinFirstActivity;
import com.selrevan.shop.takeaway.adapter.HomeAdapter;
import com.selrevan.shop.takeaway.bean.BusinessCouponInfo;
import com.selrevan.shop.takeaway.bean.FilterInfo;
import com.selrevan.shop.takeaway.bean.home.AdvertInfo;
import com.selrevan.shop.takeaway.bean.home.AgentZoneBusinessInfo;
import com.selrevan.shop.takeaway.bean.home.CenterCarouselAdvertListBean;
import com.selrevan.shop.takeaway.bean.home.HomeCategory;
import com.selrevan.shop.takeaway.bean.home.HomeDataInfo;
import com.selrevan.shop.takeaway.bean.home.MidAdverListBean;
import com.selrevan.shop.takeaway.bean.home.NearByBusinessInfo;
import com.selrevan.shop.takeaway.bean.home.OffZoneGoodsInfo;
import com.selrevan.shop.takeaway.bean.user.UserInfo;
import com.selrevan.shop.takeaway.config.Contacts;
import com.selrevan.shop.takeaway.config.UserService;
import com.selrevan.shop.takeaway.impl.MyCallback;
import com.selrevan.shop.takeaway.util.SharePreferenceUtil;
import com.selrevan.shop.takeaway.util.ToastUtil;
import com.selrevan.shop.takeaway.view.FilterView;
import com.selrevan.shop.takeaway.view.HomeRedpackageDialog;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.FusedLocationUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import crossoverone.statuslib.StatusUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 主页
 */

public class HomeFragment extends Fragment {
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_no_business)
    LinearLayout llNoBusiness;
    @BindView(R.id.ll_no_net)
    LinearLayout llNoNet;
    /**
     * Holds the ButterKnife binding created in onCreateView and released in onDestroyView, after
     * which the bound views read as null; callbacks check those nulls to detect a destroyed view.
     */
    Unbinder unbinder;
    @BindView(R.id.home_recycleview)
    RecyclerView homeRecycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_home_top)
    LinearLayout llHomeTop;
    @BindView(R.id.tv_top_address)
    TextView tvTopAddress;
    @BindView(R.id.ll_search2)
    LinearLayout ll_search2;
    @BindView(R.id.ll_top_address)
    LinearLayout llTopAddress;
    @BindView(R.id.tv_join_us)
    TextView tvJoinUs;
    @BindView(R.id.tv_refresh)
    TextView tvrefresh;
    @BindView(R.id.real_filterView)
    FilterView realFilterView;
    @BindView(R.id.ll_no_bussiness)
    LinearLayout ll_no_bussiness;
    @BindView(R.id.loadingImageView)
    ImageView imageView;
    @BindView(R.id.linearLayout_loading)
    LinearLayout linearLayout_loading;
    /**
     * Kept so the scroll listener and scrollToBusinessTop can ask which adapter position is first
     * visible.
     */
    private LinearLayoutManager mLayoutManager;
    private HomeAdapter homeAdapter;
    /**
     * Current latitude, set from a location fix or a chosen address and sent with every agent,
     * home, business and red package request.
     */
    private double pointLat;
    private double pointLon;
    /**
     * Zero-based page index for requestNearbyBusiness; it grows by one per non-empty page and goes
     * back to FIRST_PAGE on any refresh.
     */
    private int currentPage = 0;
    private final int FIRST_PAGE = 0;
    /**
     * Set once a page comes back empty, so further load-more calls only show a toast until a
     * refresh clears it.
     */
    private boolean isLastPage = false;
    /**
     * Shared with HomeAdapter; index 0 is the header HomeDataInfo from dealData and each later
     * entry wraps one NearByBusinessInfo.
     */
    private ArrayList<HomeDataInfo> homeDataInfoList = new ArrayList<>();

    /**
     * Compared with the result code, not the request code, in onActivityResult; any returning
     * activity that sets it makes the fragment locate the device again.
     */
    public static final int RESULT_ACTIVITY_ADDRESS_ADMIN = 15;
    /**
     * Request code for the address picker started from the top address bar.
     */
    private int HOME_SELECT = 1000;
    /**
     * True while the list is being dragged or flung, false once it settles.
     */
    private boolean isHide = false;
    private int homeTopViewTop;
    private int homeTopViewHeight;
    private int homeMarginHeight;
    private boolean needShow;
    /**
     * Set by scrollToBusinessTop when it forces the pinned filter visible; while true the scroll
     * listener keeps that filter shown, and onHide clears it.
     */
    private boolean isTooShort;
    private boolean isFirtIn = true;
    /**
     * Header block built by dealData; requestNearbyBusiness puts it back at index 0 whenever it
     * loads page 0.
     */
    private HomeDataInfo homeDataInfo;
    private ArrayList<AdvertInfo> advertInfoList;
    private ArrayList<HomeCategory> homeCategoryList;
    private ArrayList<AgentZoneBusinessInfo> agentZoneBusinessList;
    private ArrayList<OffZoneGoodsInfo> offZoneGoodsList;
    private ArrayList<MidAdverListBean> midAdverListBeans;
    private ArrayList<CenterCarouselAdvertListBean> centerCarouselAdvertListBeans;
    private ArrayList<NearByBusinessInfo> nearByBusinessInfoList;
    private ArrayList<BusinessCouponInfo> businessCouponInfoList;
    private HomeRedpackageDialog homeRedpackageDialog;
    /**
     * Read by requestRedPackage; null means no red package request is made.
     */
    private UserInfo userInfo;
    /**
     * Running sum of vertical scroll in pixels, reset to 0 by refreshSortData, used to swap the
     * two search bars.
     */
    private int scrollY = 0;
    /**
     * Used in pixels when compared with scrollY, and as a dp offset against the top bar height in
     * handleTitleBarColorEvaluate.
     */
    private int titleViewHeight = 30;//标题栏的高度

    /**
     * Sort mode sent to the nearby business request; starts at 1, the two quick tabs set 2 or 3,
     * and a category pick sets its own type.
     */
    private int sorting = 1;
    /**
     * The filter bar that lives inside the list, captured on its first click so the pinned bar can
     * mirror bold state and category title onto it.
     */
    private FilterView fakeFilterView;


    /**
     * Binds views, starts the loading spinner, sets up Places, and either starts locating or asks
     * for permissions, then wires the list and listeners. The list exists before any location
     * reply arrives.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        // 显示进度条
        linearLayout_loading.setVisibility(View.VISIBLE);
        // 加载动画
        Animation animation;
        // The spinner keeps running until a reply or failure hides linearLayout_loading.
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.progress_round);
        // 使用ImageView显示动画
        animation.setInterpolator(new LinearInterpolator());
        imageView.startAnimation(animation);

        //适配android 10 权限申请
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Android 10 and later the same four permissions are assigned again before
            // requestPermissions reads the array.
            PERMISSION = new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };
        }


        // Places is initialised once per process; the check avoids initialising it again when the
        // fragment is recreated.
        if (!Places.isInitialized()) {
            Places.initialize(getActivity(), getResources().getString(R.string.google_maps_key));
        }
        // get best location
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            // Locating starts at once only when both coarse location and phone state are already
            // granted; otherwise it waits for onRequestPermissionsResult.
            initMap();
        } else {
            // Requests all four entries of PERMISSION, whose order matters because the result
            // handler checks index 0.
            requestPermissions(PERMISSION, PERMISSION_REQUEST_CODE);
        }

        // initView must run before setListener, because setListener registers callbacks on the
        // homeAdapter that initView creates.
        initView();
        initData();
        setListener();

        return view;
    }

    /**
     * Matched in onRequestPermissionsResult to recognise this fragment's own permission request.
     */
    private static final int PERMISSION_REQUEST_CODE = 10000;
    /**
     * Index 0 must stay coarse location, since onRequestPermissionsResult starts locating on that
     * index alone.
     */
    private String[] PERMISSION = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Unbinding nulls the bound views, which the async callbacks below rely on to stop touching a
     * destroyed layout.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Skipped while hidden because onHiddenChanged reloads the user when the fragment is shown
     * again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            // userInfo is refreshed every time the fragment is resumed while visible.
            userInfo = UserService.getUserInfo(getActivity());
        }
    }

    /**
     * Only the first grant result decides whether locating starts; denials of the other
     * permissions are ignored here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0) {
            // Because of the i == 0 test, initMap runs at most once per result, even when every
            // permission is granted.
            for (int i = 0; i < grantResults.length; i++) {
                // 仅当第一个权限（粗略定位）获准时开始定位
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED && i == 0) {
                    initMap();
                }
            }
        }
    }

    /**
     * Checks that a location provider is on before locating; if none is, it shows a dialog that
     * can open system settings, and the settings return path calls initMap again.
     */
    private void initMap() {

        // isLocServiceEnable returns true when either the GPS or the network provider is enabled.
        if (!isLocServiceEnable(getContext())) {
            // The negative button only closes the dialog, so no location is taken and the address
            // bar keeps its current text.
            Dialog alertDialog = new AlertDialog.Builder(getContext()).
                    setTitle(R.string.home_top_tag2).
                    setMessage(R.string.home_top_tag3).
                    setPositiveButton(R.string.home_top_tag4, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //访问系统定位页面
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // Request code 887 is matched in onActivityResult, which reruns
                            // initMap whatever the result code.
                            startActivityForResult(intent, 887);
                            dialog.dismiss();
                        }

                    }).
                    setNegativeButton(R.string.home_top_tag5, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }

                    }).
                    create();
            // The dialog must be shown before getButton returns its buttons, which is why the
            // restyling follows show().
            alertDialog.show();
            // Both buttons get the accent colour in bold.
            Button b2 = ((AlertDialog) alertDialog).getButton(AlertDialog.BUTTON_NEGATIVE);
            b2.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
            b2.setTypeface(Typeface.DEFAULT_BOLD);
            Button b = ((AlertDialog) alertDialog).getButton(AlertDialog.BUTTON_POSITIVE);
            b.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
            b.setTypeface(Typeface.DEFAULT_BOLD);
            return;
        }
        // Reached only when at least one location provider is enabled.
        initGoogleLocation();


    }

    /**
     * Starts one fused location request and handles the first coordinate reply. It stores the
     * position, starts the agent lookup, resolves a readable address on a worker thread and then
     * stops updates.
     */
    private void initGoogleLocation() {
        // Final so the callback can stop this same instance after the first result.
        final FusedLocationUtil fusedLocationUtil = new FusedLocationUtil(getActivity());
        FusedLocationUtil.CLocationCallBack callBack = new FusedLocationUtil.CLocationCallBack() {
            // Raw location changes are not used; only onLatLngResult acts.
            @Override
            public void onLocationChange(Location location, boolean location_first) {
            }

            // Runs once per fix. A null tvTopAddress means the view was destroyed, so updates stop
            // without touching the UI.
            @Override
            public void onLatLngResult(LatLng latLng) {
                CommonUtil.loge("===", "onLatLngResult1:" + latLng);
                if (tvTopAddress == null) {
                    fusedLocationUtil.stopLocation();
                    return;
                }
                // A null latLng keeps the previous pointLat and pointLon and only shows the
                // fallback text.
                if (latLng != null) {
                    pointLat = latLng.latitude;
                    pointLon = latLng.longitude;

                    // The agent request is queued before the geocoder call. geoAddress does a
                    // blocking lookup, so it runs on a worker thread.
                    getAgent();
                    // The coordinate and the activity are captured before the thread starts, so
                    // the worker never calls getActivity itself.
                    final LatLng fixLatLng = latLng;
                    final Activity activity = getActivity();
                    // Posts the result back with runOnUiThread because the TextView may only be
                    // changed on the main thread; the inner null check covers a view destroyed
                    // during the lookup.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            final String address = geoAddress(fixLatLng);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    thisAddress = address;
                                    CommonUtil.loge("===", "onLatLngResult2: " + thisAddress);
                                    if (tvTopAddress != null) {
                                        tvTopAddress.setText(thisAddress);
                                    }
                                }
                            });
                        }
                    }).start();

                    // Stored as decimal strings, for example 31.2304 becomes "31.2304", under the
                    // keys pointLat and pointLon.
                    SharePreferenceUtil.getInstance().putStringValue("pointLat", pointLat + "");
                    SharePreferenceUtil.getInstance().putStringValue("pointLon", pointLon + "");
                } else {
                    // Shows a fallback label when no coordinate came back.
                    tvTopAddress.setText(R.string.home_top_tag);
                }
                // Stopping here limits the callback to handling one fix per initMap call; the
                // pull-to-refresh path calls initMap again for a new fix.
                fusedLocationUtil.stopLocation();
                ((MainTakeawayActivity) getActivity()).hideLoading();
            }
        };
        // The callback fires asynchronously, so onCreateView returns before any coordinates are
        // known.
        fusedLocationUtil.requestLocationUpdate(getActivity(), callBack);
    }

    /**
     * Last geocoded label; it may be null after geoAddress fails to find a name, which
     * TextUtils.isEmpty in onViewClicked treats as empty.
     */
    private String thisAddress = "";

    //通过经纬度获取地址
    public String geoAddress(LatLng location) {
        // Returns the empty string when there is no context, no result or an IOException, and null
        // when a result exists but has no usable name.
        String add = "";
        try {
            Context context = getContext();
            // Context is null once the fragment is detached, which can happen while this runs on
            // the worker thread.
            if (context == null) {
                return add;
            }
            Geocoder geocoder = new Geocoder(context);
            // Asks for up to three matches but only the first is used; getFromLocation blocks on
            // network I/O.
            List<Address> addressList = geocoder.getFromLocation(location.latitude, location.longitude, 3);
            CommonUtil.loge("===", "geoAddress: " + addressList);
            // Names are tried in the order feature name, thoroughfare, locality, sub-locality; for
            // example, an empty feature name with thoroughfare "Main St" returns "Main St".
            if (addressList != null && addressList.size() > 0) {
                Address address = addressList.get(0);
                String name = address.getFeatureName();
                if (TextUtils.isEmpty(name)) {

                    name = address.getThoroughfare();
                    if (TextUtils.isEmpty(name)) {
                        name = address.getLocality();
                        if (TextUtils.isEmpty(name)) {
                            name = address.getSubLocality();
                            if (TextUtils.isEmpty(name)) {
                                // All four candidate names are empty, so the caller gets null
                                // rather than the empty string.
                                return null;
                            }
                        }
                    }
                }
                // A name made only of spaces, such as "  ", also yields null.
                if (TextUtils.isEmpty(name.replaceAll(" ", ""))) {
                    return null;
                }
                return name;

            }
        } catch (IOException e) {
            CommonUtil.loge("e", e.toString());
        }
        // Reached for a null list, an empty list or a caught IOException.
        return add;
    }


    /**
     * Adds nothing beyond the superclass call.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Creates the layout manager and adapter over the shared homeDataInfoList and wires
     * pull-to-refresh and load-more.
     */
    private void initView() {
        mLayoutManager = new LinearLayoutManager(getContext());
        homeRecycleview.setLayoutManager(mLayoutManager);
        homeAdapter = new HomeAdapter(getContext(), homeDataInfoList);
        homeRecycleview.setAdapter(homeAdapter);
        // Both handlers act after a 1000 ms delay, and the null check covers a view destroyed
        // during that wait.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (smartRefreshLayout != null) {
                            // Refresh starts the whole chain again from a location fix, ending in
                            // getAgent and refreshData, rather than reloading only the list.
                            initMap();
                            smartRefreshLayout.finishRefresh();
                            // Load-more is enabled again after each refresh.
                            smartRefreshLayout.setEnableLoadMore(true);
                        }

                    }
                }, 1000);
            }

            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshlayout) {
                smartRefreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (smartRefreshLayout != null) {
                            // Load-more fetches the next business page with the current sorting
                            // and filter maps; if isLastPage is set, only a toast appears.
                            requestNearbyBusiness();
                            // The spinner is closed as soon as the request is queued, before its
                            // reply arrives.
                            smartRefreshLayout.finishLoadMore();
                        }
                    }
                }, 1000);
            }
        });


    }

    /**
     * Sets up the scroll listener that swaps the two search bars, shows or hides the pinned filter
     * bar and fades the top bar.
     */
    private void initData() {
        // Fixed size tells RecyclerView that adapter changes do not resize the list itself.
        homeRecycleview.setHasFixedSize(true);
        homeRecycleview.setNestedScrollingEnabled(false);
        // The listener reads bound views directly, so it assumes the view is still attached while
        // scrolling.
        homeRecycleview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only tracks whether a scroll is in progress.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) { // 正在滚动
                    if (!isHide) {
                        isHide = true;
                    }
                } else { // 滚动停止
                    if (isHide) {
                        isHide = false;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Scroll is counted only while pull-to-refresh is enabled.
                if (smartRefreshLayout.isEnabled()) {
                    scrollY += dy;
                }

                // With titleViewHeight at 30 the compact search bar appears once scrollY reaches
                // 40 pixels, and the full bar returns below that.
                if (scrollY >= titleViewHeight + 10) {
                    ll_search2.setVisibility(View.VISIBLE);
                    llSearch.setVisibility(View.GONE);
                } else {
                    ll_search2.setVisibility(View.GONE);
                    llSearch.setVisibility(View.VISIBLE);
                }
                // 获取到rc中的第一个item的View
                if (itemHeaderView == null) {
                    // Captured from the first visible child once and reused on every later scroll
                    // event.
                    itemHeaderView = homeRecycleview.getChildAt(0);
                }
                // Top and height are converted from pixels to dp so they can be compared with dp
                // constants here and in handleTitleBarColorEvaluate.
                if (itemHeaderView != null) {
                    // 获取到第一个item距离顶部的距离
                    homeTopViewTop = DeviceUtil.px2dip(getContext(), itemHeaderView.getTop());
                    homeTopViewHeight = DeviceUtil.px2dip(getContext(), itemHeaderView.getHeight());
                }
                // Top bar height in dp, used as the scale for the title bar fade.
                homeMarginHeight = DeviceUtil.px2dip(getContext(), llHomeTop.getHeight());
                // Hides the pinned filter while more than 30 dp of the header is still on screen
                // at position 0; for example, height 300 and top −280 leaves 20 dp, so the pinned
                // bar shows. isTooShort keeps it visible after a forced jump.
                if (homeTopViewHeight + homeTopViewTop > 30 && mLayoutManager.findFirstVisibleItemPosition() <= 0 && !isTooShort) {
                    realFilterView.setVisibility(View.GONE);
                } else {
                    realFilterView.setVisibility(View.VISIBLE);

                }
                // Runs on every scroll event, after the header values above are refreshed.
                handleTitleBarColorEvaluate();


            }
        });


    }

    /**
     * May stay null until the list has at least one laid-out child.
     */
    View itemHeaderView;//第一个item的View


    /**
     * Connects the in-list filter bar, the pinned filter bar and business row clicks to sorting
     * changes, reloads and navigation.
     */
    private void setListener() {
        // Clicks on the filter bar inside the list; that bar instance is kept as fakeFilterView
        // for later mirroring.
        homeAdapter.setOnFilteristener(new HomeAdapter.OnFilterListener() {
            @Override
            public void onFilterClick(int index, FilterView filterView) {
                fakeFilterView = filterView;

                // Tabs 1 and 2 apply a sort at once; any other tab opens a dropdown and needs the
                // pinned bar visible, which needShow passes to scrollToBusinessTop.
                if (index == 1 || index == 2) {
                    needShow = false;
                } else {
                    needShow = true;
                }

                // needShow must be set before this call, because scrollToBusinessTop reads it to
                // decide whether to force the pinned bar visible.
                scrollToBusinessTop();

                // Tab 1 sets sorting 2 and tab 2 sets sorting 3, then page 0 is reloaded.
                if (index == 1) {
                    sorting = 2;
                    realFilterView.hide();
                    refreshSortData();
                } else if (index == 2) {
                    realFilterView.hide();
                    sorting = 3;
                    refreshSortData();
                } else {
                    // Other indexes open that tab's dropdown on the pinned bar, since the in-list
                    // bar may scroll away.
                    realFilterView.show(index);
                }
                realFilterView.changeBold(index);

            }
        });
        // Same tab rules as the in-list bar, but the scroll follows the reload, and bold state is
        // mirrored onto the in-list bar if one was clicked before.
        realFilterView.setOnFilterClickListener(new FilterView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int index) {
                if (index == 1) {
                    sorting = 2;
                    realFilterView.hide();
                    refreshSortData();
                    scrollToBusinessTop();

                } else if (index == 2) {
                    sorting = 3;
                    realFilterView.hide();
                    refreshSortData();
                    scrollToBusinessTop();

                } else {
                    realFilterView.show(index);
                }

                if (null != fakeFilterView) {
                    fakeFilterView.changeBold(index);
                }

                realFilterView.changeBold(index);
            }
        });
        // A category pick uses its type directly as the sorting value and copies its title onto
        // both bars.
        realFilterView.setOnItemCategoryClickListener(new FilterView.OnItemCategoryClickListener() {
            @Override
            public void onItemCategoryClick(FilterInfo filterInfo) {
                sorting = filterInfo.type;
                if (null != fakeFilterView) {
                    fakeFilterView.setTvCategoryTitle(filterInfo);
                }

                realFilterView.setTvCategoryTitle(filterInfo);
                scrollToBusinessTop();
                refreshSortData();


            }
        });
        // Rebuilds the feature and activity filter maps from the checked boxes and reloads page 0.
        realFilterView.setOnFiltrateClickListener(new FilterView.OnFiltrateClickListener() {
            @Override
            public void onFiltrateClick(ArrayList<FilterInfo> businessFilters, ArrayList<FilterInfo> activityFilters) {
                // 商家特色：businessFeature
                // 优惠活动：activityType
                featureMap.clear();
                // Both maps are cleared first, so unchecked items from an earlier pick are
                // dropped.
                actMap.clear();
                // Each checked feature adds its own entry under the key businessFeature.
                for (int i = 0; i < businessFilters.size(); i++) {
                    if (businessFilters.get(i).isCheck) {
                        // A new String object is made for each entry because IdentityHashMap
                        // compares keys by reference, so equal key text can hold several values,
                        // one per selected item.
                        String businessFeature = new String("businessFeature");
                        featureMap.put(businessFeature, businessFilters.get(i).type);
                    }
                }

                // 当优惠活动中的“不限”值为true 时其他条目都是选中状态
                if (activityFilters.get(5).isCheck) {
                    // Adds every activity type except the last entry; the get(5) check means the
                    // list needs at least six entries.
                    for (int i = 0; i < activityFilters.size() - 1; i++) {
                        String activityType = new String("activityType");
                        actMap.put(activityType, activityFilters.get(i).type);
                    }
                } else {
                    // Otherwise only checked activity types are added, one identity key each.
                    for (int i = 0; i < activityFilters.size(); i++) {
                        if (activityFilters.get(i).isCheck) {
                            String activityType = new String("activityType");
                            actMap.put(activityType, activityFilters.get(i).type);
                        }
                    }
                }
                // Reloads without scrolling, unlike the tab and category handlers.
                refreshSortData();

            }
        });
        // When the dropdown closes after a forced show, the pinned bar hides again and the scroll
        // listener takes back control of it.
        realFilterView.setOnHideListener(new FilterView.OnHideListener() {
            @Override
            public void onHide() {
                if (isTooShort) {
                    isTooShort = false;
                    realFilterView.setVisibility(View.GONE);
                }

            }
        });
        // Opens the business screen with the tapped business id.
        homeAdapter.setOnNearByBusinessClickListener(new HomeAdapter.OnNearByBusinessClickListener() {
            @Override
            public void onNearByBusinessClickListener(int mposition, NearByBusinessInfo nearByBusinessInfo) {
                Intent intent = new Intent(getContext(), BusinessActivityNew.class);
                intent.putExtra("businessId", nearByBusinessInfo.id);
                getActivity().startActivity(intent);

            }
        });
    }


    /**
     * Identity maps let the same parameter name carry several values; they are filled in
     * setListener and sent on every business request.
     */
    private IdentityHashMap<String, Integer> featureMap = new IdentityHashMap<>();
    private IdentityHashMap<String, Integer> actMap = new IdentityHashMap<>();


    /**
     * Scrolls so that adapter position 1, the entry after the header, sits near the top, and may
     * force the pinned filter visible when needShow is set.
     */
    private void scrollToBusinessTop() {
        int firstPosition = mLayoutManager.findFirstVisibleItemPosition();
        isTooShort = false;
        // Beyond position 1 it jumps to position 1, then smooth scrolls 120 pixels back up.
        if (firstPosition > 1) {
            homeRecycleview.scrollToPosition(1);
            homeRecycleview.smoothScrollBy(0, -120);
        } else {
            // Child index 1 − firstPosition is the view for adapter position 1: child 1 when
            // position 0 is first visible, child 0 when position 1 is first.
            if (homeRecycleview.getChildAt(1 - firstPosition) != null && homeAdapter.getItemCount() > 4) {
                // Scrolls by that view's top minus 105 pixels, so it ends 105 pixels below the
                // list top; a top of 400 scrolls 295 pixels.
                int top = homeRecycleview.getChildAt(1 - firstPosition).getTop() - 105;
                homeRecycleview.smoothScrollBy(0, top);

                // Forcing the pinned bar visible and setting isTooShort keeps the scroll listener
                // from hiding it while a dropdown is open.
                if (needShow) {
                    isTooShort = true;
                    realFilterView.setVisibility(View.VISIBLE);
                }

            } else {
                // Fewer than five items takes the same scroll and show path.
                if (homeRecycleview.getChildAt(1 - firstPosition) != null) {
                    int top = homeRecycleview.getChildAt(1 - firstPosition).getTop() - 105;
                    homeRecycleview.smoothScrollBy(0, top);

                }
                if (needShow) {
                    isTooShort = true;
                    realFilterView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Reloads only the business pages from page 0 with the current sorting and filters, keeping
     * the header block.
     */
    private void refreshSortData() {
        scrollY = 0;
        currentPage = FIRST_PAGE;
        isLastPage = false;
        requestNearbyBusiness();

    }

    /**
     * Reloads the whole home screen: clears the list, fetches the header data, which then fetches
     * page 0 of businesses, and checks for a red package.
     */
    private void refreshData() {
        currentPage = FIRST_PAGE;
        isLastPage = false;

        // The list is emptied at once, so it stays blank until requestGetHomeAct replies.
        clearRecyclerViewData();
        requestGetHomeAct();
        // Runs in parallel with the home request; it returns early without a user or inside the
        // throttle window.
        requestRedPackage();
    }

    /**
     * Passes the same emptied list object to the adapter so it redraws with no rows.
     */
    private void clearRecyclerViewData() {
        homeDataInfoList.clear();
        homeAdapter.setHomeDataInfoList(homeDataInfoList);
    }

    /**
     * Showing the fragment again resets the status bar style and reloads the user from
     * UserService.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.d("===wdevon", "HomeFragment is hidden" + hidden);
        if (!hidden) {
            StatusUtil.setSystemStatus(getActivity(), true, true);
            userInfo = UserService.getUserInfo(getActivity());
        }

    }

    /**
     * Looks up the agent for pointLat and pointLon. On success it stores the agent id and starts
     * refreshData, which sends that id with every later request.
     */
    private void getAgent() {
        MyApplication.getRetrofitNew().getAgent(pointLon, pointLat).enqueue(new MyCallback<String>() {
            @Override
            public void onSuccessResponse(Call<String> call, Response<String> response) {
                // Stops when the view was destroyed before the reply.
                if (llNoBusiness == null) {
                    return;
                }
                String result = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    boolean success = jsonObject.optBoolean("success");
                    if (success) {
                        // Without an id in data, Contacts.AGENTID keeps its previous value and
                        // refreshData still runs.
                        JSONObject jsonArray = jsonObject.optJSONObject("data");
                        if (jsonArray != null && jsonArray.has("id")) {
                            String agentId = jsonArray.getString("id");
                            Contacts.AGENTID = agentId;
                        }
                        // Agent id must be set before refreshData, because requestGetHomeAct reads
                        // Contacts.AGENTID when it builds its call.
                        llNoBusiness.setVisibility(View.GONE);
                        refreshData();
                    } else {
                        // On a false success flag the spinner stops, the server message is shown
                        // and the no-business view appears.
                        if (linearLayout_loading != null) {
                            linearLayout_loading.setVisibility(View.GONE);
                        }
                        ToastUtil.showToast(jsonObject.optString("errorMsg"));
                        llNoBusiness.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Network failure shows the no-network view, whose refresh button calls refreshData
            // directly.
            @Override
            public void onFailureResponse(Call<String> call, Throwable e) {
                CommonUtil.loge("====", "onFailureResponse: " + e);
                if (null != llNoNet) {
                    llNoNet.setVisibility(View.VISIBLE);
                }
                if (linearLayout_loading != null) {
                    linearLayout_loading.setVisibility(View.GONE);
                }
            }

            // Defers to MyCallback, which routes the reply to onSuccessResponse or
            // onFailureResponse.
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                super.onResponse(call, response);

            }
        });

    }

    /**
     * Fetches the header data for the agent and position, then loads page 0 of businesses.
     */
    private void requestGetHomeAct() {
        // Unlike getAgent, the reply does not check for a destroyed view before calling dealData
        // and the list methods.
        MyApplication.getRetrofitNew().getHomeAct(Contacts.AGENTID, pointLon, pointLat).enqueue(new MyCallback<String>() {
            @Override
            public void onSuccessResponse(Call<String> call, Response<String> response) {
                if (null != llNoNet) {
                    llNoNet.setVisibility(View.GONE);
                }
                if (linearLayout_loading != null) {
                    linearLayout_loading.setVisibility(View.GONE);
                }
                String result = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    boolean success = jsonObject.optBoolean("success");
                    if (success) {
                        JSONObject jsonArray = jsonObject.optJSONObject("data");
                        // dealData must run first, because requestNearbyBusiness puts the
                        // resulting homeDataInfo back at index 0 on page 0.
                        dealData(jsonArray);
                        // currentPage was reset by refreshData, so this loads page 0.
                        requestNearbyBusiness();
                    } else {
                        ToastUtil.showToast(jsonObject.optString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailureResponse(Call<String> call, Throwable e) {
                if (null != llNoNet) {
                    llNoNet.setVisibility(View.VISIBLE);
                }
                if (linearLayout_loading != null) {
                    linearLayout_loading.setVisibility(View.GONE);
                }

            }

            // Hides the spinner for every response, including ones that do not succeed.
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                super.onResponse(call, response);
                if (linearLayout_loading != null) {
                    linearLayout_loading.setVisibility(View.GONE);
                }
            }
        });

    }


    /**
     * Turns the six home arrays into one header HomeDataInfo and makes it the only list entry.
     * Each key, from advertList through centerCarouselAdvertList, is expected to hold an array.
     */
    private void dealData(JSONObject jsonObject) {

        // Each array is re-serialised and parsed by Gson through a TypeToken, so element types
        // come from the bean classes.
        JSONArray jsonArray = jsonObject.optJSONArray("advertList");
        advertInfoList = JsonUtil.fromJson
                (jsonArray.toString(), new TypeToken<ArrayList<AdvertInfo>>() {
                }.getType());
        homeDataInfo = new HomeDataInfo();
        homeDataInfo.advertInfoList = advertInfoList;
        jsonArray = jsonObject.optJSONArray("homepageList");
        homeCategoryList = JsonUtil.fromJson
                (jsonArray.toString(), new TypeToken<ArrayList<HomeCategory>>() {
                }.getType());
        homeDataInfo.homeCategoryList = homeCategoryList;
        jsonArray = jsonObject.optJSONArray("agentZoneBusiness");
        agentZoneBusinessList = JsonUtil.fromJson
                (jsonArray.toString(), new TypeToken<ArrayList<AgentZoneBusinessInfo>>() {
                }.getType());
        homeDataInfo.agentZoneBusinessList = agentZoneBusinessList;
        jsonArray = jsonObject.optJSONArray("offZoneGoods");
        offZoneGoodsList = JsonUtil.fromJson
                (jsonArray.toString(), new TypeToken<ArrayList<OffZoneGoodsInfo>>() {
                }.getType());
        homeDataInfo.offZoneGoodsList = offZoneGoodsList;
        jsonArray = jsonObject.optJSONArray("midAdverList");
        midAdverListBeans = JsonUtil.fromJson
                (jsonArray.toString(), new TypeToken<ArrayList<MidAdverListBean>>() {
                }.getType());
        homeDataInfo.midAdverListBeans = midAdverListBeans;
        jsonArray = jsonObject.optJSONArray("centerCarouselAdvertList");
        centerCarouselAdvertListBeans = JsonUtil.fromJson
                (jsonArray.toString(), new TypeToken<ArrayList<CenterCarouselAdvertListBean>>() {
                }.getType());
        homeDataInfo.centerCarouselAdvertListBeans = centerCarouselAdvertListBeans;
        // Clearing first drops any earlier business rows; they come back with the page 0 request
        // that follows.
        homeDataInfoList.clear();
        homeDataInfoList.add(homeDataInfo);
        homeAdapter.setHomeDataInfoList(homeDataInfoList);

    }

    /**
     * Loads one page of ten nearby businesses for the current page, sorting and filter maps and
     * appends them to the list.
     */
    private void requestNearbyBusiness() {
        // Guard for load-more after an empty page; refreshSortData and refreshData clear
        // isLastPage.
        if (isLastPage) {
            ToastUtil.showToast(R.string.load_all_date);
            return;
        }

        // The third filter map is always empty, and the page size is fixed at 10.
        MyApplication.getRetrofitNew().getNearByBusiness(Contacts.AGENTID, pointLon, pointLat, sorting, actMap, featureMap, new IdentityHashMap<>(), currentPage, 10).enqueue(new MyCallback<String>() {
            @Override
            public void onSuccessResponse(Call<String> call, Response<String> response) {
                if (ll_no_bussiness == null){
                    return;
                }
                String result = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    boolean success = jsonObject.optBoolean("success");
                    if (success) {
                        // A page 0 reply resets the list to the header alone, so reloading with
                        // new sorting replaces the old rows.
                        if (currentPage == FIRST_PAGE) {
                            homeDataInfoList.clear();
                            homeDataInfoList.add(homeDataInfo);
                            homeAdapter.setHomeDataInfoList(homeDataInfoList);
                        }
                        JSONArray jsonArray = jsonObject.optJSONArray("data");
                        // A non-empty page advances currentPage before appending; for example,
                        // page 0 with ten rows sets currentPage to 1.
                        if (jsonArray != null && jsonArray.length() > 0) {
                            ll_no_bussiness.setVisibility(View.GONE);
                            currentPage++;
                            dealNearByBusinessData(jsonArray.toString());
                        } else {
                            // An empty page ends paging; the no-business view appears only when
                            // page 0 itself came back empty.
                            isLastPage = true;
                            if (currentPage == FIRST_PAGE) {
                                ll_no_bussiness.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        ToastUtil.showToast(jsonObject.optString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                super.onResponse(call, response);

            }

            // Failures are ignored, so currentPage stays put and the same page is requested again
            // on the next load-more.
            @Override
            public void onFailureResponse(Call<String> call, Throwable e) {

            }
        });

    }

    /**
     * Wraps each business in its own HomeDataInfo and appends it after the rows already present.
     */
    private void dealNearByBusinessData(String resultData) {
        nearByBusinessInfoList = JsonUtil.fromJson(resultData, new TypeToken<ArrayList<NearByBusinessInfo>>() {
        }.getType());
        for (int i = 0; i < nearByBusinessInfoList.size(); i++) {
            HomeDataInfo homeDataInfo = new HomeDataInfo();
            homeDataInfo.nearByBusinessInfo = nearByBusinessInfoList.get(i);
            homeDataInfoList.add(homeDataInfo);
        }
        homeAdapter.setHomeDataInfoList(homeDataInfoList);
    }

    /**
     * Requests coupons for the current agent and position at most once every three hours per
     * device, then shows them in a dialog.
     */
    private void requestRedPackage() {
        // Only a non-null userInfo gets a red package. userInfo is set by onResume and by
        // onHiddenChanged.
        if (userInfo == null) {
            return;
        } else {
            // The last request time is kept in shared preferences under redPackageTime.
            long currentTime = System.currentTimeMillis();
            long lastTime = SharePreferenceUtil.getInstance().getLongValue("redPackageTime");
            // 3 × 3,600,000 ms is three hours; a last time two hours ago gives 7,200,000, which is
            // below 10,800,000, so no request is sent.
            if (currentTime - lastTime < 3 * 3600000) {
                return;
            }
            // The time is saved before the request, so a failed or empty reply also starts a new
            // three-hour wait.
            SharePreferenceUtil.getInstance().putLongValue("redPackageTime", currentTime);
        }
        // Data is handled only when the array is non-empty; errors are shown as a toast.
        MyApplication.getRetrofitNew().getHomeRedpackge(Contacts.AGENTID, pointLon, pointLat).enqueue(new MyCallback<String>() {
            @Override
            public void onSuccessResponse(Call<String> call, Response<String> response) {
                String result = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    boolean success = jsonObject.optBoolean("success");
                    if (success) {
                        JSONArray jsonArray = jsonObject.optJSONArray("data");
                        if (jsonArray != null && jsonArray.length() > 0) {
                            dealCoupon(jsonArray.toString());
                        }
                    } else {
                        ToastUtil.showToast(jsonObject.optString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailureResponse(Call<String> call, Throwable e) {

            }
        });

    }

    /**
     * Parses the coupons and opens a dialog whose item clicks claim the coupon at that position.
     */
    private void dealCoupon(String resultData) {
        businessCouponInfoList = JsonUtil.fromJson(resultData, new TypeToken<ArrayList<BusinessCouponInfo>>() {
        }.getType());
        // No dialog appears when parsing gives null or an empty list.
        if (businessCouponInfoList != null && businessCouponInfoList.size() > 0) {
            homeRedpackageDialog = new HomeRedpackageDialog(getContext(), businessCouponInfoList, new HomeRedpackageDialog.OnDialogClickListener() {
                @Override
                public void onDialogClick(final int position) {
                    final BusinessCouponInfo businessCouponInfo = businessCouponInfoList.get(position);
                    receiverCoupon(position, businessCouponInfo);


                }
            });
            homeRedpackageDialog.show();
        }

    }


    /**
     * Claims one coupon on the server and updates the dialog; for coupons whose ptype is 10 it
     * also closes the dialog and opens that coupon's business.
     */
    private void receiverCoupon(final int position, final BusinessCouponInfo businessCouponInfo) {
        MyApplication.getRetrofitNew().receiverBusinessCoupon(businessCouponInfo.id).enqueue(new MyCallback<String>() {
            @Override
            public void onSuccessResponse(Call<String> call, Response<String> response) {
                String result = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    boolean success = jsonObject.optBoolean("success");
                    if (success) {
                        ToastUtil.showToast(R.string.successfully_received);
                        // The same object is inside businessCouponInfoList, so updateData redraws
                        // it as picked.
                        businessCouponInfo.picked = true;
                        homeRedpackageDialog.updateData(businessCouponInfoList);
                        // Other ptype values leave the dialog open after the claim.
                        if (businessCouponInfo.ptype == 10) {
                            if (homeRedpackageDialog.isShowing()) {
                                homeRedpackageDialog.dismiss();
                            }
                            // 跳转到优惠券商家
                            Intent intent = new Intent(getContext(), BusinessActivityNew.class);
                            intent.putExtra("businessId", businessCouponInfo.busId);
                            getActivity().startActivity(intent);
                        }
                    } else {
                        ToastUtil.showToast(jsonObject.optString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailureResponse(Call<String> call, Throwable e) {

            }
        });

    }

    /**
     * Handles the back button, both search bars, the address bar, the join link and the no-network
     * refresh button.
     */
    @OnClick({R.id.iv_back, R.id.ll_search, R.id.ll_search2, R.id.ll_top_address, R.id.tv_join_us, R.id.tv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.ll_search:
            case R.id.ll_search2:
                Intent intent = new Intent(getActivity(), SearchProductActivity.class);
                // Search receives the current coordinates as double extras.
                intent.putExtra("pointLat", pointLat);
                intent.putExtra("pointLon", pointLon);
                startActivity(intent);
                break;
            case R.id.ll_top_address:
                Intent intent1 = new Intent(getContext(), AddressAdminActivity.class);
                // The current address is passed in only when a geocoded label exists, together
                // with the current coordinates.
                if (!TextUtils.isEmpty(thisAddress)) {
                    com.selrevan.shop.takeaway.bean.Address address = new com.selrevan.shop.takeaway.bean.Address();
                    address.title = thisAddress;
                    address.latLng = new LatLng(pointLat, pointLon);

                    intent1.putExtra("Address", address);
                }

                // The result comes back in onActivityResult under HOME_SELECT.
                startActivityForResult(intent1, HOME_SELECT);
                break;
            case R.id.tv_join_us:
                startActivity(new Intent(getContext(), JoinFirstActivity.class));
                break;
            case R.id.tv_refresh:
                // Reloads the home data without a new location fix or agent lookup.
                refreshData();
                break;
        }
    }

    /**
     * Handles three returns: a result code that asks for a new location, a picked address, and the
     * location settings screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This test uses only the result code, so it wins over the request code and skips the
        // branches below.
        if (resultCode == RESULT_ACTIVITY_ADDRESS_ADMIN) {
            ((MainTakeawayActivity) getActivity()).showLoading(getString(R.string.tx_sjzzjz));
            initMap();
            return;
        }
        // A picked address updates the label and the stored coordinates, then looks up the agent
        // for that position, which reloads the screen.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == HOME_SELECT) {
                com.selrevan.shop.takeaway.bean.Address address = data.getParcelableExtra("Address");
                if (address != null && address.latLng != null) {
                    fillView(address);
                    pointLat = address.latLng.latitude;
                    pointLon = address.latLng.longitude;
                    SharePreferenceUtil.getInstance().putStringValue("pointLat", pointLat + "");
                    SharePreferenceUtil.getInstance().putStringValue("pointLon", pointLon + "");
                    getAgent();
                }
            }
        }
        // Settings return with any result code, so initMap checks the providers again and shows
        // the dialog again if they are still off.
        if (requestCode == 887) {
            initMap();
        }
    }

    /**
     * Static so it needs only a context; it reads the provider flags without asking for a fix.
     */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Either provider is enough, so network location alone passes.
        return gps || network;
    }

    /**
     * Shows the picked address title in the top bar.
     */
    private void fillView(com.selrevan.shop.takeaway.bean.Address myaddress) {
        tvTopAddress.setText(myaddress.title);
    }


    /**
     * Fade fraction from the last scroll, held in a field between calls.
     */
    float fraction;

    /**
     * Sets the top bar's opacity from how far the header has moved, using dp values gathered by
     * the scroll listener.
     */
    private void handleTitleBarColorEvaluate() {
        // While the header's top is still below the list top, the bar fades out as the header
        // moves down.
        if (homeTopViewTop > 0) {
            // Opacity falls by 1/60 per dp: top 30 gives 0.5, and top 60 or more clamps to 0.
            fraction = 1f - homeTopViewTop * 1f / 60f;
            if (fraction < 0) {
                fraction = 0f;
            }
            llHomeTop.setAlpha(fraction);
        } else {
            // Scrolled past the top, the fraction is the scrolled distance over the bar height
            // minus titleViewHeight, clamped to 0–1; top −45 with height 120 gives 45 / 90 = 0.5.
            fraction = Math.abs(homeTopViewTop) * 1f / (homeMarginHeight - titleViewHeight);
            if (fraction < 0) {
                fraction = 0f;
            }
            if (fraction > 1) {
                fraction = 1f;
            }
            // Both the top bar and the search bar become fully opaque here.
            llHomeTop.setAlpha(1f);
            llSearch.setAlpha(1f);
            // Either value of fraction gives the same white background.
            if (fraction >= 1f) {
                llHomeTop.setBackgroundResource(R.color.white);
            } else {
                llHomeTop.setBackgroundResource(R.color.white);
            }
        }
    }


}
