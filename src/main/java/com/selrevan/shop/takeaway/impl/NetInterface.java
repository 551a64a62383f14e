/*
 * Declares the takeaway HTTP endpoints as Retrofit calls that each return the raw response body as
 * a String, so callers such as `OrderFragment` parse the JSON themselves. Logins, language,
 * coupons, favorites and cart changes are sent as form-encoded POST fields; lookups are GET query
 * parameters. `chooseCartItem` and `fillInDiy` have no parameters here, so everything they send is
 * added outside this interface. Page numbers for the list endpoints are chosen by the caller;
 * `OrderFragment` starts at 0.
 */
package com.selrevan.shop.takeaway.impl;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 外卖接口（Retrofit，基址见 ApiServiceFactory；请求头 lange/token/agentId 由 DataLayer 添加）
 * 返回 {"success":…,"data":…,"errorMsg":…}
 */
public interface NetInterface {

    /** 账号密码登录 */
    @FormUrlEncoded
    @POST("wm/user/login")
    Call<String> login(@Field("loginName") String loginName, @Field("sign") String sign,
                       @Field("password") String password, @Field("alias") String alias,
                       @Field("loginType") String loginType, @Field("deviceId") String deviceId,
                       @Field("agentId") String agentId);

    /** 手机验证码登录 */
    @FormUrlEncoded
    @POST("wm/user/loginQuick")
    Call<String> postLogiQuick(@Field("mobile") String mobile, @Field("password") String password,
                               @Field("code") String code, @Field("alias") String alias,
                               @Field("loginType") String loginType, @Field("deviceId") String deviceId,
                               @Field("agentId") String agentId, @Field("userLat") String userLat,
                               @Field("userLng") String userLng);

    /** 保存语言 */
    @FormUrlEncoded
    @POST("wm/user/saveLanguage")
    Call<String> saveLanguageChangedWM(@Field("locale") String locale, @Field("alias") String alias);

    /** 按坐标取代理 */
    @GET("wm/agent/get")
    Call<String> getAgent(@Query("userLng") double userLng, @Query("userLat") double userLat);

    /** 首页广告、分类、专区 */
    @GET("wm/home/act")
    Call<String> getHomeAct(@Query("agentId") String agentId, @Query("userLng") double userLng,
                            @Query("userLat") double userLat);

    /** 附近商家（分页，排序 sorting，筛选 activityType/businessFeature/catalogId） */
    @GET("wm/business/nearby")
    Call<String> getNearByBusiness(@Query("agentId") String agentId, @Query("userLng") double userLng,
                                   @Query("userLat") double userLat, @Query("sorting") int sorting,
                                   @QueryMap Map<String, Integer> actMap,
                                   @QueryMap Map<String, Integer> featureMap,
                                   @QueryMap Map<String, String> map,
                                   @Query("page") int page, @Query("size") int size);

    /** 首页红包 */
    @GET("wm/home/redpackage")
    Call<String> getHomeRedpackge(@Query("agentId") String agentId, @Query("userLng") double userLng,
                                  @Query("userLat") double userLat);

    /** 领取优惠券 */
    @FormUrlEncoded
    @POST("wm/coupon/receive")
    Call<String> receiverBusinessCoupon(@Field("id") int id);

    /** 商家可领优惠券 */
    @GET("wm/coupon/business")
    Call<String> getBusinessCoupon(@Query("businessId") int businessId);

    @GET("wm/business/detail")
    Call<String> getBusinessDetail(@Query("businessId") int businessId, @Query("userLng") Double userLng,
                                   @Query("userLat") Double userLat);

    /** 商家菜单 */
    @GET("wm/business/goods")
    Call<String> getBusinessGoods(@Query("businessId") int businessId);

    /**
     * Adds the business to the current user's favorites; `deleteFavorite` below removes it using
     * the same single field.
     */
    @FormUrlEncoded
    @POST("wm/favorite/add")
    Call<String> addFavorite(@Field("businessId") int businessId);

    /**
     * Removes the business from the user's favorites.
     */
    @FormUrlEncoded
    @POST("wm/favorite/delete")
    Call<String> deleteFavorite(@Field("businessId") int businessId);

    /**
     * Reads the cart for one business, looked up by the given device id as well as the business
     * id.
     */
    @GET("wm/cart/get")
    Call<String> getBusinessShopCart(@Query("businessId") int businessId, @Query("deviceId") String deviceId);

    /** 加入购物车：DataLayer 把 URL 补上 businessId/deviceId，请求体换成偏好 shopCart 中的 JSON */
    @FormUrlEncoded
    @POST("wm/cart/add")
    Call<String> addShopCart(@Field("businessId") int businessId);

    /** 减少购物车，同上 */
    @FormUrlEncoded
    @POST("wm/cart/delete")
    Call<String> subShopCart(@Field("businessId") int businessId);

    /**
     * Unlike add and delete, clearing the cart sends the device id as its own form field.
     */
    @FormUrlEncoded
    @POST("wm/cart/clear")
    Call<String> clearShopCart(@Field("businessId") int businessId, @Field("deviceId") String deviceId);

    /** 结算预览：DataLayer 补上 businessId/坐标，请求体为偏好 BusinessShopCart 中的购物车行 */
    @POST("wm/cart/chooseCartItem")
    Call<String> chooseCartItem();

    /** 下单：同上，另按偏好 paramJson 补上地址、自取等参数 */
    @POST("wm/cart/fillInDiy")
    Call<String> fillInDiy();

    /** 商家评价（分页） */
    @GET("wm/business/evaluate")
    Call<String> getBusinessEvaluate(@Query("businessId") int businessId, @Query("page") int page,
                                     @Query("size") int size);

    /** 我的外卖订单（分页） */
    @GET("wm/order/list")
    Call<String> getOrderList(@Query("page") int page, @Query("size") int size);

    /** 提交购物车去结算：userLng, userLat, businessId, suportSelf */
    @FormUrlEncoded
    @POST("wm/cart/submit")
    Call<String> submitBusinessShopCart(@FieldMap Map<String, String> map);
}
