/*
 * Collects app-wide result codes, string keys, request codes and permission arrays. The error
 * codes count down from -9999 to -9995 so each failure kind has its own value, kept apart from
 * TOKEN_DISABLE at 4000. Each permission array holds exactly one Manifest permission, in the
 * String[] shape that Android's permission request methods accept.
 */
package com.selrevan.shop.utils;

import android.Manifest;

@SuppressWarnings("ALL")
public class Constant {

    /*TOKEN失效*/
    public static final int TOKEN_DISABLE = 4000;

    /**
     * JSON解析错误
     */
    public static final int JSON_ERROR = -9999;
    /**
     * Volley请求错误码
     */
    public static final int VOLLEY_ERROR = -9998;
    /**
     * Toast提示错误码
     */
    public static final int TOAST_MESSAGE = -9997;
    /**
     * Continues the negative series after TOAST_MESSAGE.
     */
    public static final int OKHTTP_ERROR = -9996;

    public static final int NO_DATA = -9995;

    public static final String chop_name = "chopyd";
    public static final String chop_time = "choptime";
    public static final String chop_one = "chopone";
    public static final String chop_two = "choptwo";
    public static final String chop_three = "chopthree";
    public static final String chop_four = "chopfour";
    public static final String chop_five = "chopfive";


    /**
     * 腾讯Bugly应用ID
     */
    public static final String BUGLYAPP_ID = "YOUR_BUGLY_APP_ID";
    /**
     * 进入认证页面请求码
     */
    public static int RESULT_CODE = 12520;
    /**
     * Like RESULT_CODE and PERMISSION_REQ_CODE, this is not final, so any code can reassign it at
     * run time.
     */
    public static int Addres_Result = 1261;
    /**
     * 权限请求码
     */
    public static int PERMISSION_REQ_CODE = 1;

    /**
     * One-element array, so a camera request asks for that single permission.
     */
    public static final String[] pCAMERA = {
            Manifest.permission.CAMERA};

    public static final String[] pSTORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE};

    public static final String[] pAUDIO = {
            Manifest.permission.RECORD_AUDIO};

    public static final String[] pPHONE = {
            Manifest.permission.CALL_PHONE};

    public static final String[] pSMS = {
            Manifest.permission.READ_SMS};

    public static final String[] pCONTACTS = {
            Manifest.permission.READ_CONTACTS};

    public static final String[] pLOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * 隐藏fragment加载状态
     */
    public static String HIDE_LOADING_STATUS_MSG = "hide_loading_status_msg";
}
