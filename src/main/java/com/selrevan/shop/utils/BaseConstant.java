/*
 * Holds the preference file name and the key strings that AccountManager uses to store each
 * account field, plus a few values other code changes at run time. Most fields are compile-time
 * string or int constants. CURRENTLANGUAGE, isLangTypeChange, isMeCopy, MEMBER_ID and
 * withdraw_handling_fee are non-final statics, and AccountManager's initLocal overwrites
 * CURRENTLANGUAGE.
 */
package com.selrevan.shop.utils;

public class BaseConstant {

    /**
     * 本地缓存
     */
    public static final String MY_SHARED_PREFERENCE = "my_shared_preference";
    /**
     * id
     */
    public static final String MEMBER_ID_ = "member_id";
    /**
     * 登录类型
     */
    public static final String LOGIN_TYPE = "login_type";
    /**
     * 用户登录状态
     */
    public static final String LOGIN_STATUS = "login_status";
    /**
     * 用户国家码
     */
    public static final String ACCOUNT_LAST_CODE = "last_country_code";
    /**
     * 用户账号
     */
    public static final String ACCOUNT = "account";
    /**
     * 用户登录token
     */
    public static final String TOKEN = "token";
    /**
     * 用户密码
     */
    public static final String PASSWORD = "password";
    /**
     * 商家状态
     */
    public static final String MERCHANT_STATE = "merchant_state";
    /**
     * 用户语言
     */
    public static final String ACCOUNT_LANGUAGE = "account_language";
    /**
     * ip
     */
    public static final String IP = "ip";

    /*用户昵称*/
    public static final String MemberName = "MemberName";
    /*用户唯一标识*/
    public static final String Identifier = "Identifier";
    /*用户签名*/
    public static final String UserSig = "UserSig";

    /**
     * 当前语言环境
     */
    public static String CURRENTLANGUAGE = "en";

    /**
     * These are boxed Booleans. Assigning null to one would make any auto-unboxing read throw
     * NullPointerException.
     */
    public static Boolean isLangTypeChange = false;
    public static Boolean isMeCopy = false;

    /**
     * Holds a value, unlike MEMBER_ID_, which is a preference key. AccountManager never writes
     * this field.
     */
    public static String MEMBER_ID = "";

    public static final String USERTYPE = "1";

    /**
     * An inner class may hold these static members because they are compile-time constants. Each
     * request code is a distinct number so onActivityResult can tell the results apart.
     */
    public class RESULT_CODE {
        /**
         * 相册
         */
        public static final int REQUEST_ETRAS = 11070;

        /**
         * 权限
         */
        public static final int REQUEST_QX = 11071;

        /**
         * 添加新联系人页  返回码
         */
        public static final int REQUEST_TXL = 11072;

        /*点击相机传递的请求码*/
        public static final int REQUEST_CAMERA = 18510;

        /**
         * 照片选择
         */
        public static final int REQUEST_CODE_CHOOSE_IMAGE = 22148;
    }


    /**
     * 提币手续费
     */
    public static String withdraw_handling_fee = "";
}
