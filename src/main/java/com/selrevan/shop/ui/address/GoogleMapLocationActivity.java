/*
 * Lets the user pick a point on a Google map and returns it to the launching screen with a label
 * and server-side area ids. initViews reads optional lat/lon/title extras, checks location
 * permission and loads the map asynchronously. onMapReady then either centers on the passed point
 * or asks for a device fix. Every chosen point, whether from search, a map tap, the my-location
 * dot or the camera settling, goes through geoAddress. geoAddress reverse-geocodes a label with
 * Geocoder and fires getAreaInfo, which fills caddress and the three ids. The submit button copies
 * mlatLng, the label, caddress and the ids into the result intent.
 */
package com.selrevan.shop.ui.address;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.bean.GetAreaInfosBean;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.utils.FusedLocationUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoogleMapLocationActivity extends BaseActivity implements OnMapReadyCallback, GoogleMap.OnMyLocationButtonClickListener,
        GoogleMap.OnMyLocationClickListener, GoogleMap.OnCameraMoveListener, GoogleMap.OnMapLoadedCallback, GoogleMap.OnMapClickListener
        , GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraMoveCanceledListener, GoogleMap.OnCameraIdleListener {

    private GoogleMap googleLocationMap;
    private LatLng mlatLng;
    /**
     * Cleared on the first search result that has coordinates, so later search selections no
     * longer move the map.
     */
    private boolean isShow=true;
    private double lat;
    private String title;
    /**
     * Set to 1 when a point is passed in, so the first camera-idle keeps the passed title instead
     * of geocoding it; it is reset after that first idle.
     */
    private int isfirst = 0;
    /**
     * The ids stay "0" until a successful area response sets them, and that is what submit returns
     * if none arrives.
     */
    private String mCountry_id="0";
    private String mProvince_id="0";
    private String mCity_id="0";
    private String caddress;
    // Counts area requests so that only the answer for the newest point is applied.
    private int areaRequestSeq = 0;
    /**
     * Written by geoAddress just before it calls getAreaInfo, which sends them to the server with
     * the coordinates.
     */
    private String country_name;
    private String province_name;
    @BindView(R.id.location_tv_name)
    TextView locationTvName;
    @BindView(R.id.market_group)
    CardView marketGroup;
    @BindView(R.id.market_content)
    TextView marketContent;
    @BindView(R.id.ll_error)
    LinearLayout ll_error;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_google_map_location;
    }

    @Override
    protected void loadData() {



    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        if (!Places.isInitialized()) {
            Places.initialize(this,getResources().getString(R.string.google_maps_key));
        }

        // A latitude of exactly 0 is taken to mean no point was passed, so that case falls back to
        // locating the device.
        lat = getIntent().getDoubleExtra("lat",0);
        if (lat!=0){
            //有经纬度
            title = getIntent().getStringExtra("title");
            double lng = getIntent().getDoubleExtra("lon",0);
            mlatLng = new LatLng(lat,lng);
        }
        // The search fragment is set up whether or not permission is granted; only the map load
        // waits for permission.
        applyLocationpermission();
        setupAutocompleteSupportFragment();
    }
    /**
     * 搜索初始化
     */
    private void setupAutocompleteSupportFragment() {
        AutocompleteSupportFragment autocompleteFragment = (AutocompleteSupportFragment)
                getSupportFragmentManager().findFragmentById(R.id.autocomplete_support_fragment);
        List<Place.Field> list = new ArrayList<>();
        list.add(Place.Field.ADDRESS);
        list.add(Place.Field.NAME);
        list.add(Place.Field.LAT_LNG);
        list.add(Place.Field.WEBSITE_URI);
        autocompleteFragment.setPlaceFields(list);
        // Autocomplete suggestions are limited to the single country code KH.
        autocompleteFragment.setCountry("KH");
        autocompleteFragment.setOnPlaceSelectedListener(getPlaceSelectionListener());
    }
    /**
     * 搜索监听
     * @return
     */
    private PlaceSelectionListener getPlaceSelectionListener() {
        PlaceSelectionListener   listener = new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(@NonNull Place place) {
                // The place's coordinates go through geoAddress first, so the label and an area
                // request are produced before the camera moves.
                if (place.getLatLng()!=null&&isShow){
                    isShow=false;
                    initMove(place.getLatLng(),geoAddress(place.getLatLng()));
                }
            }

            @Override
            public void onError(@NonNull Status status) {
                log(status.getStatusMessage());
            }
        };
        return listener;
    }
    /**
     * 定位
     */
    private void initLocation() {
        obtainNeatBy();
    }

    private void obtainNeatBy() {
        FusedLocationUtil fusedLocation = new FusedLocationUtil(this);
        // A fresh fix is requested each time this runs, both from onMapReady and from the
        // my-location button.
        fusedLocation.requestLocationUpdate(this, new FusedLocationUtil.CLocationCallBack() {
            @Override
            public void onLatLngResult(LatLng latLng) {
                log(latLng + "===latLng");
                // A null fix leaves the camera where it is and only shows a toast; loading is
                // hidden in both cases.
                if (latLng != null) {
                    mlatLng = latLng;
                    //移回我的定位
                    initMove(mlatLng,geoAddress(mlatLng));
                    CircleOptions circleOptions = new CircleOptions();
                    circleOptions.center(latLng)
                            .radius(30).strokeWidth(5)
                            .strokeColor(Color.parseColor("#ffffff"))
                            .fillColor(Color.parseColor("#007AFF"))
                            .zIndex(0.5f);
                    //画圈
                    googleLocationMap.addCircle(circleOptions);
                    // Updates stop after the first usable fix, so one fix yields one camera move
                    // and one circle.
                    fusedLocation.stopLocation();
                } else {
                    toast(getString(R.string.tx_dwsbqkqdwqx));
                }
                hideLoading();
            }
            @Override
            public void onLocationChange(Location location, boolean isError) {
                hideLoading();
                if (location==null){
                    toast(getString(R.string.tx_dwsbqkqdwqx));
                }
            }
        });
    }

    /**
     * 动态申请
     */
    // request permission
    final int RC_LOCATION = 1;
    protected void applyLocationpermission() {
        // Below API 23 location permission is granted at install time, so the map loads straight
        // away.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            initViews();
            return;
        }
        //if has permission, do operation directly
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            initViews();
        } else {
            //if no permission,request for permission
            /**
             * @param permissions 申请的权限
             * @param requestCode 请求码
             */
            requestPermissions(
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    RC_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If the user denies permission, initViews is never called and the map stays unloaded.
        if (requestCode == RC_LOCATION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initViews();
        }
    }

    /**
     * 地图初始化
     */
    private void initViews() {
        final SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.google_location_map);
        if (mapFragment != null) {
            // Loading stays visible until onMapReady hides it for a passed point, or a location
            // callback hides it.
            showLoading();
            mapFragment.getMapAsync(this);
        } else {
            Toast.makeText(this, getString(R.string.tx_dwcw), Toast.LENGTH_SHORT).show();
        }

    }

    private void initMove(LatLng latLng, String geoAddress) {
        // Calls that arrive before onMapReady are dropped, because the camera cannot be moved yet.
        if (latLng==null||googleLocationMap==null){
            return;
        }
        mlatLng = latLng;
        // A null or empty label leaves the previous text on screen while the camera still moves.
        if (!TextUtils.isEmpty(geoAddress)){
            if (locationTvName!=null){
                locationTvName.setText(geoAddress);
                marketContent.setText(geoAddress);
            }
        }
        // Zoom level 15 is used for every move. Moving the camera later triggers onCameraIdle,
        // which geocodes the new target again.
        googleLocationMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mlatLng, 15));
    }
    @OnClick({R.id.iv_back_c, R.id.location_iv,R.id.sumbit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_c:
                finish();
                break;
            case R.id.location_iv:
                // The location icon toggles the marker info card between shown and hidden.
                if (marketGroup.getVisibility()==View.GONE){
                    marketGroup.setVisibility(View.VISIBLE);
                }else {
                    marketGroup.setVisibility(View.GONE);
                }
                break;
            case R.id.sumbit_btn:
                //选择地址
                Intent intent = getIntent();
                // Submitting needs both a chosen point and a non-empty label; an empty label
                // happens when geocoding returned nothing.
                if (mlatLng==null||TextUtils.isEmpty(locationTvName.getText().toString())){
                    toast(getString(R.string.tx_dwsbqshcs));
                    return;
                }
                // The extras are added to the intent that started this activity and sent back with
                // RESULT_OK, which the caller reads in its result handler.
                intent.putExtra("LocationName", locationTvName.getText().toString());
                intent.putExtra("Latitude", String.valueOf(mlatLng.latitude));
                intent.putExtra("Longitude", String.valueOf(mlatLng.longitude));
                intent.putExtra("caddress", caddress);
                intent.putExtra("mCity_id", mCity_id);
                intent.putExtra("mCountry_id", mCountry_id);
                intent.putExtra("mProvince_id", mProvince_id);
                setResult(RESULT_OK, intent);
                onBackPressed();
                break;
        }
    }

    @Override
    public void onMapLoaded() {

    }
    @Override
    public void onCameraMove() {
    }

    @Override
    public void onCameraIdle() {
        startJumpAnimation();
    }

    @Override
    public void onCameraMoveCanceled() {

    }

    @Override
    public void onCameraMoveStarted(int i) {

    }
    /**
     * 地图点击
     * @param latLng
     */
    @Override
    public void onMapClick(LatLng latLng) {
        // Tapping the map recenters on the tapped point and looks up its address.
        initMove(latLng,geoAddress(latLng));
    }
    /**
     * 定位按钮
     * @return
     */
    @Override
    public boolean onMyLocationButtonClick() {
        log("onMyLocationButtonClick");
        obtainNeatBy();
        // Returning true consumes the click, so the map's default jump to the my-location dot is
        // skipped in favor of the fused-location fix.
        return true;
    }

    /**
     * 点击我的地址
     * @param location
     */
    @Override
    public void onMyLocationClick(@NonNull Location location) {
        LatLng latLng = new LatLng(location.getLatitude(),location.getLongitude());
        log("onMyLocationClick:" + latLng);
        initMove(latLng,geoAddress(latLng));
    }

    /**
     * 地图准备完成
     *
     * @param googleMap
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // setMyLocationEnabled below needs location permission, which holds here because
        // getMapAsync is only reached after the grant.
        googleLocationMap = googleMap;
        //设置我的定位可用
        googleMap.setMyLocationEnabled(true);
        //用来设置地图是否显示缩放按钮。这是一个操作按钮，可以让屏幕上缩小或放大的地图。
        //放大:+ 缩小:-


        googleLocationMap.getUiSettings().setZoomControlsEnabled(true);
        //设置是否允许用户通过手势来控制地图的缩放。如果被禁用，这将影响所有缩放手势，包括双击缩放、两指轻触和捏合缩放。
        googleLocationMap.getUiSettings().setZoomGesturesEnabled(true);
        // true 为打开定位按钮,false 为隐藏定位按钮
        googleLocationMap.getUiSettings().setMyLocationButtonEnabled(true);
        //用于设置地图是否显示指南针。位于屏幕右上角，点击可以将地图恢复到北与顶部对齐的默认方向。
        googleLocationMap.getUiSettings().setCompassEnabled(true);

        //定位点击监听
        googleLocationMap.setOnMyLocationButtonClickListener(this);
        //定位回调监听
        googleLocationMap.setOnMyLocationClickListener(this);
        //地图位置移动监听
        googleLocationMap.setOnCameraMoveListener(this);
        googleLocationMap.setOnCameraMoveCanceledListener(this);
        //地图加载成功监听
        googleLocationMap.setOnMapLoadedCallback(this);
        //地图点击监听
        googleLocationMap.setOnMapClickListener(this);

        googleLocationMap.setOnCameraMoveStartedListener(this);
        googleLocationMap.setOnCameraIdleListener(this);

        // No passed point means the camera starts wherever the first device fix lands.
        if (lat==0){
            initLocation();
        }else {
            try {
                //初始化地图数据
                hideLoading();
                // Marks the first camera-idle so it keeps the passed title rather than replacing
                // it with a geocoded one.
                isfirst = 1;
                initMove(mlatLng,title);
                CircleOptions circleOptions = new CircleOptions();
                circleOptions.center(mlatLng)
                        .radius(30).strokeWidth(5)
                        .strokeColor(Color.parseColor("#ffffff"))
                        .fillColor(Color.parseColor("#007AFF"))
                        .zIndex(0.5f);
                //画圈
                googleLocationMap.addCircle(circleOptions);
            } catch (Exception e) {
                // If drawing the passed point throws, the code falls back to locating the device.
                initLocation();
            }

        }
    }
    /**
     * 移动地图，更新当前位置
     *
     */
    private void startJumpAnimation() {
        //移动位置
        LatLng target = googleLocationMap.getCameraPosition().target;
        if (isfirst==1){
            isfirst=0;
        }else {
            // Later camera moves re-geocode the center, which also starts a new area request.
            title = geoAddress(target);
        }
        mlatLng = target;
        if (!TextUtils.isEmpty(title)){
            if (locationTvName!=null){
                locationTvName.setText(title);
                marketContent.setText(title);
            }
        }
    }

    /**
     *   通过Geocoder进行地址解析
     * @param latLng
     * @return
     */
    public String geoAddress(LatLng latLng) {

        try {
            // The names are cleared first, so a failed or empty geocode sends empty names to
            // getAreaInfo instead of stale ones.
            country_name="";
            province_name="";
            Geocoder geoCoder = new Geocoder(this);
            // Geocoder may throw IOException when the lookup cannot be done; that path logs the
            // error and returns "" below.
            List<Address> addresses = geoCoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
            log("geoAddress:" + addresses);
            if (addresses!=null&&!addresses.isEmpty()){
                Address address = addresses.get(0);
                String thoroughfare = address.getThoroughfare();
                if (TextUtils.isEmpty(thoroughfare)){
                    thoroughfare=address.getLocality();
                    if (TextUtils.isEmpty(thoroughfare)){
                        thoroughfare = address.getSubLocality();
                        if (TextUtils.isEmpty(thoroughfare)){
                            thoroughfare=address.getAddressLine(1);
                            if (TextUtils.isEmpty(thoroughfare)){
                                getAreaInfo(latLng);
                                return null;
                            }
                        }
                    }
                }
                // The spaces are stripped only for this emptiness test; the returned label keeps
                // them, so a label of only spaces yields null.
                String newa = thoroughfare.replaceAll(" ", "");
                if (TextUtils.isEmpty(newa)){
                    getAreaInfo(latLng);
                    return null;
                }
                country_name = address.getAddressLine(0);
                province_name = address.getAddressLine(1);
                // Every return path calls getAreaInfo, so each lookup starts exactly one area
                // request.
                getAreaInfo(latLng);
                return thoroughfare;
            }
        } catch (IOException e) {
            log(e.toString());
        }
        // Reached when the geocoder returns no results or throws; "" makes initMove keep the old
        // label.
        getAreaInfo(latLng);
        return "";
    }

    /**
     * 地址解析
     */
    private void getAreaInfo(LatLng latLng) {
        // The number is taken before the request is sent. If points A and B are requested as 1 and
        // 2, a late answer for A sees areaRequestSeq at 2 and is ignored.
        final int seq = ++areaRequestSeq;
        ArrayMap map = new ArrayMap();
        map.put("latlng",latLng.latitude+","+latLng.longitude);
        map.put("country_name",country_name);
        map.put("province_name",province_name);
        NetWorkRequest.getInstance().post().url(UrlConfig.getAreaInfo).addParams(map).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object object) {
                // Dropped when the views are already unbound or a newer request exists.
                if (locationTvName==null||seq!=areaRequestSeq){
                    return;
                }
                ll_error.setVisibility(View.GONE);
                GetAreaInfosBean getAreaInfosBean = JSON.parseObject(String.valueOf(object), GetAreaInfosBean.class);
                GetAreaInfosBean.DataBean data = getAreaInfosBean.getData();

                String  area_name = data.getProvince_info().getArea_name();
                // An empty province name shows the error bar and clears caddress, but the ids from
                // the last successful response are kept.
                if (TextUtils.isEmpty(area_name)){
                    ll_error.setVisibility(View.VISIBLE);
                    caddress="";
                    return;
                }
                String countryName="";
                String cityName="";
                String provinceName="";
                if (!TextUtils.isEmpty(data.getCountry_info().getArea_name())){
                    countryName=data.getCountry_info().getArea_name();
                }
                if (!TextUtils.isEmpty(data.getProvince_info().getArea_name())){
                    provinceName=data.getProvince_info().getArea_name();
                }
                if (!TextUtils.isEmpty(data.getCity_info().getArea_name())){
                    cityName=data.getCity_info().getArea_name();
                }
                // Missing parts stay empty but keep their separators, so a country and province
                // with no city gives "country province " with a trailing space.
                caddress = countryName+" "+provinceName+" "+cityName;
                // The ids are copied as returned, with no empty check, unlike the names above.
                mProvince_id=data.getProvince_info().getArea_id();
                mCity_id=data.getCity_info().getArea_id();
                mCountry_id=data.getCountry_info().getArea_id();
            }

            @Override
            public void onErrors(Integer errorCode, String mss) {
                // Unlike success, errors are not checked against the sequence number, so any
                // failed request shows the error bar.
                if (locationTvName==null){
                    return;
                }
                ll_error.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 谷歌地理编码接口地址
     * @param latLng
     * @return
     */
    private String getDirectionsUrl(LatLng latLng) {
        // Builds a reverse-geocoding query for the point, with results requested in zh-CN.
        String url = "https://maps.googleapis.com/maps/api/geocode/json"
                +"?key="+"YOUR_GOOGLE_MAPS_API_KEY"+"&latlng="
                + latLng.latitude + "," + latLng.longitude + "&language=zh-CN";

        return url;
    }
    /**
     * 通过谷歌地理编码接口获取地址
     * @param latLng
     */
    private void getaddress(LatLng latLng){
        // Fetches that query and takes results[0].formatted_address from the JSON, which is then
        // only logged.
        NetWorkRequest.getInstance().get().url(getDirectionsUrl(latLng)).addParams(null).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object object) {
                log("onDataScuess==="+object);
                Gson gson = new Gson();
                Map response = gson.fromJson(String.valueOf(object), new TypeToken
                        <Map<String, Object>>() {
                }.getType());
                // Each level is checked for null and emptiness before indexing, so an empty
                // results array just ends without logging an address.
                if (response!=null &&response.size()>=1){
                    ArrayList results = (ArrayList) response.get("results");
                    if (results!=null &&results.size()>=1){
                        Map map = ((List<Map>) results).get(0);
                        if (map!=null &&map.size()>=1){
                            String address = (String) map.get("formatted_address");
                            log("address==="+address);
                        }
                    }
                }
            }

            @Override
            public void onErrors(Integer errorCode, String mss) {
                log(errorCode+"==="+mss);

            }
        });
    }
}
