/*
 * Keeps the signed-in user's account fields in one lazily created singleton and mirrors them to
 * the shared preference file named by BaseConstant.MY_SHARED_PREFERENCE. init reads every stored
 * value into memory once, and the getters then return only the in-memory fields. Every setter
 * except setLogin writes both the preference and the field, and opens the helper itself if init
 * has not run. The language value also drives initLocal, which turns it into a Locale and copies
 * it into BaseConstant.CURRENTLANGUAGE. clear wipes the whole preference file, while clearAccount
 * removes only the login keys and the WebView cookies.
 */
package com.selrevan.shop.utils;

import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.selrevan.shop.MyApplication;
import com.selrevan.shop.R;

import java.util.Locale;

/**
 * Desc: 用户账号管理
 */
public class AccountManager {

    /**
     * Shared by all methods and null until init or the first setter creates it, which is why every
     * writer checks it before use.
     */
    private static SharePreferencesHelper sharePreferencesHelper;

    /**
     * These stay null until init loads them from preferences.
     */
    private String account, password, id, token, ip, Identifier, UserSig, loginType, MemberName, code;
    /**
     * Reads as 0 when no merchant state has been stored.
     */
    private int state;
    /**
     * Defaults to true when the key is absent, so a fresh install reports its first entry until
     * setFirstEntry runs.
     */
    private boolean isFirstEntry;
    /**
     * 用户是否登录
     */
    private boolean isLogin;

    /**
     * 国际化语言
     */
    private Locale locale;
    /**
     * Language code such as "en" or "zh_cn", matched literally against the entries of
     * R.array.remote_language_type.
     */
    private String remoteLanguage;

    /**
     * Only the holder class creates the instance.
     */
    private AccountManager() {
    }

    /**
     * The holder idiom creates the instance when AccountManagerHolder is first loaded, and JVM
     * class initialisation makes that thread-safe.
     */
    public static AccountManager getInstance() {
        return AccountManagerHolder.instance;
    }

    public static void init() {
        // The helper also serves as the loaded flag. Once it exists, whether init or a setter
        // created it, init returns without reading any preferences.
        if (sharePreferencesHelper != null) {
            return;
        }
        sharePreferencesHelper = new SharePreferencesHelper(MyApplication.getApp(), BaseConstant.MY_SHARED_PREFERENCE);
        // Each read passes through String.valueOf, which turns a null result into the text "null"
        // rather than null.
        AccountManagerHolder.instance.id = String.valueOf(sharePreferencesHelper.getSharePreference(BaseConstant.MEMBER_ID_, ""));
        AccountManagerHolder.instance.isFirstEntry = sharePreferencesHelper.getSharePreference("isFirstEntry", true);
        AccountManagerHolder.instance.account = String.valueOf(sharePreferencesHelper.getSharePreference(BaseConstant.ACCOUNT, ""));
        AccountManagerHolder.instance.password = String.valueOf(sharePreferencesHelper.getSharePreference(BaseConstant.PASSWORD, ""));
        AccountManagerHolder.instance.token = String.valueOf(sharePreferencesHelper.getSharePreference(BaseConstant.TOKEN, ""));
        AccountManagerHolder.instance.MemberName = String.valueOf(sharePreferencesHelper.getSharePreference(BaseConstant.MemberName, ""));
        AccountManagerHolder.instance.Identifier = String.valueOf(sharePreferencesHelper.getSharePreference(BaseConstant.Identifier, ""));
        AccountManagerHolder.instance.UserSig = String.valueOf(sharePreferencesHelper.getSharePreference(BaseConstant.UserSig, ""));
        AccountManagerHolder.instance.state = sharePreferencesHelper.getSharePreference(BaseConstant.MERCHANT_STATE, 0);
        // Falls back to "00855" for the code and "isMobile" for the login type when nothing is
        // stored.
        AccountManagerHolder.instance.code = String.valueOf(sharePreferencesHelper.getSharePreference(BaseConstant.ACCOUNT_LAST_CODE, "00855"));
        AccountManagerHolder.instance.loginType = String.valueOf(sharePreferencesHelper.getSharePreference(BaseConstant.LOGIN_TYPE, "isMobile"));
        AccountManagerHolder.instance.ip = String.valueOf(sharePreferencesHelper.getSharePreference(BaseConstant.IP, ""));
        // Falls back to the device's default language, for example "en" or "zh".
        AccountManagerHolder.instance.remoteLanguage = String.valueOf(sharePreferencesHelper.getSharePreference(BaseConstant.ACCOUNT_LANGUAGE, Locale.getDefault().getLanguage()));
        // A bare "zh" becomes "zh_cn" so it can match the array entry. For example, device "zh"
        // becomes "zh_cn" and then Locale("zh", "CN").
        if (AccountManagerHolder.instance.remoteLanguage.equals("zh")) {
            AccountManagerHolder.instance.remoteLanguage = "zh_cn";
        }
        /*取得用户语言版本*/
        AccountManagerHolder.instance.initLocal();
    }

    /**
     * Scans the language array for an exact match with remoteLanguage and builds the Locale from
     * it, falling back to English when nothing matches.
     */
    private void initLocal() {
        /*记录当前语言，找不到对应的locale时使用英语*/
        BaseConstant.CURRENTLANGUAGE = remoteLanguage;
        // Reset first so a locale from an earlier call cannot survive when the new code has no
        // match.
        locale = null;
        String[] locals = MyApplication.getApp().getResources().getStringArray(R.array.remote_language_type);
        for (String str : locals) {
            if (str.equals(remoteLanguage)) {
                String country = "";
                // "zh_cn" splits into language "zh" and country "CN". "en" has no underscore and
                // gives Locale("en", "").
                if (str.contains("_")) {
                    String[] temp = str.split("_");
                    str = temp[0];
                    country = temp[1].toUpperCase();
                }
                locale = new Locale(str, country);
            }
        }
        // If nothing matched, the field and CURRENTLANGUAGE both become "en". The stored
        // preference keeps whatever value it had.
        if (locale == null) {
            locale = Locale.ENGLISH;
            AccountManagerHolder.instance.remoteLanguage = "en";
            BaseConstant.CURRENTLANGUAGE = "en";
        }
    }

    public Locale getLocale() {
        return locale;
    }

    public boolean isFirstEntry() {
        return isFirstEntry;
    }

    /**
     * Only the first call writes the preference. Later calls do nothing because the field is
     * already false.
     */
    public void setFirstEntry() {
        if (isFirstEntry) {
            this.isFirstEntry = false;
            if (sharePreferencesHelper == null) {
                sharePreferencesHelper = new SharePreferencesHelper(MyApplication.getApp(), BaseConstant.MY_SHARED_PREFERENCE);
            }
            sharePreferencesHelper.put("isFirstEntry", false);
        }
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        if (sharePreferencesHelper == null) {
            sharePreferencesHelper = new SharePreferencesHelper(MyApplication.getApp(), BaseConstant.MY_SHARED_PREFERENCE);
        }
        sharePreferencesHelper.put(BaseConstant.MEMBER_ID_, id);
        this.id = id;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        if (sharePreferencesHelper == null) {
            sharePreferencesHelper = new SharePreferencesHelper(MyApplication.getApp(), BaseConstant.MY_SHARED_PREFERENCE);
        }
        sharePreferencesHelper.put(BaseConstant.IP, ip);
        this.ip = ip;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        if (sharePreferencesHelper == null) {
            sharePreferencesHelper = new SharePreferencesHelper(MyApplication.getApp(), BaseConstant.MY_SHARED_PREFERENCE);
        }
        sharePreferencesHelper.put(BaseConstant.ACCOUNT, account);
        this.account = account;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        if (sharePreferencesHelper == null) {
            sharePreferencesHelper = new SharePreferencesHelper(MyApplication.getApp(), BaseConstant.MY_SHARED_PREFERENCE);
        }
        sharePreferencesHelper.put(BaseConstant.TOKEN, token);
        this.token = token;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String memberName) {
        if (sharePreferencesHelper == null) {
            sharePreferencesHelper = new SharePreferencesHelper(MyApplication.getApp(), BaseConstant.MY_SHARED_PREFERENCE);
        }
        sharePreferencesHelper.put(BaseConstant.MemberName, memberName);
        this.MemberName = memberName;
    }

    public String getIdentifier() {
        return Identifier;
    }

    public void setIdentifier(String identifier) {
        if (sharePreferencesHelper == null) {
            sharePreferencesHelper = new SharePreferencesHelper(MyApplication.getApp(), BaseConstant.MY_SHARED_PREFERENCE);
        }
        sharePreferencesHelper.put(BaseConstant.Identifier, identifier);
        this.Identifier = identifier;
    }

    public String getUserSig() {
        return UserSig;
    }

    public void setUserSig(String userSig) {
        if (sharePreferencesHelper == null) {
            sharePreferencesHelper = new SharePreferencesHelper(MyApplication.getApp(), BaseConstant.MY_SHARED_PREFERENCE);
        }
        sharePreferencesHelper.put(BaseConstant.UserSig, userSig);
        this.UserSig = userSig;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        if (sharePreferencesHelper == null) {
            sharePreferencesHelper = new SharePreferencesHelper(MyApplication.getApp(), BaseConstant.MY_SHARED_PREFERENCE);
        }
        sharePreferencesHelper.put(BaseConstant.LOGIN_TYPE, loginType);
        this.loginType = loginType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        if (sharePreferencesHelper == null) {
            sharePreferencesHelper = new SharePreferencesHelper(MyApplication.getApp(), BaseConstant.MY_SHARED_PREFERENCE);
        }
        sharePreferencesHelper.put(BaseConstant.MERCHANT_STATE, state);
        this.state = state;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        if (sharePreferencesHelper == null) {
            sharePreferencesHelper = new SharePreferencesHelper(MyApplication.getApp(), BaseConstant.MY_SHARED_PREFERENCE);
        }
        sharePreferencesHelper.put(BaseConstant.ACCOUNT_LAST_CODE, code);
        this.code = code;
    }

    public boolean isLogin() {
        return isLogin;
    }

    /**
     * Kept in memory only and never loaded by init, so it starts false on every process start.
     */
    public void setLogin(boolean login) {
        isLogin = login;
    }

    public String getRemoteLanguage() {
        return remoteLanguage;
    }

    /**
     * 切换语言，并重新配置locale
     *
     * @param remoteLanguage
     */
    public void setRemoteLanguage(String remoteLanguage) {
        // Unlike init, this does not map "zh" to "zh_cn", so callers must pass the exact array
        // entry or initLocal falls back to English.
        if (sharePreferencesHelper == null) {
            sharePreferencesHelper = new SharePreferencesHelper(MyApplication.getApp(), BaseConstant.MY_SHARED_PREFERENCE);
        }
        sharePreferencesHelper.put(BaseConstant.ACCOUNT_LANGUAGE, remoteLanguage);
        this.remoteLanguage = remoteLanguage;
        // Rebuilds the locale right away so getLocale and CURRENTLANGUAGE reflect the new
        // language.
        initLocal();
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        // The field is set before the preference write, the reverse of the other setters. The end
        // state is the same.
        this.password = password;
        if (sharePreferencesHelper == null) {
            sharePreferencesHelper = new SharePreferencesHelper(MyApplication.getApp(), BaseConstant.MY_SHARED_PREFERENCE);
        }
        sharePreferencesHelper.put(BaseConstant.PASSWORD, password);
    }

    /**
     * Removes every key in the file, including language, country code and the first-entry flag. In
     * memory, only token, id, isLogin and password are reset, and the other fields keep their
     * values.
     */
    public void clear() {
        if (sharePreferencesHelper == null) {
            sharePreferencesHelper = new SharePreferencesHelper(MyApplication.getApp(), BaseConstant.MY_SHARED_PREFERENCE);
        }
        sharePreferencesHelper.clear();
        this.token = "";
        this.id = "";
        this.isLogin = false;
        this.password = "";
    }

    /**
     * Logs out without wiping the file: account name, language, code and IM fields stay stored.
     */
    public void clearAccount() {
        this.token = "";
        this.id = "";
        this.isLogin = false;
        this.password = "";
        if (sharePreferencesHelper == null) {
            sharePreferencesHelper = new SharePreferencesHelper(MyApplication.getApp(), BaseConstant.MY_SHARED_PREFERENCE);
        }
        sharePreferencesHelper.remove(BaseConstant.TOKEN);
        sharePreferencesHelper.remove(BaseConstant.MEMBER_ID_);
        // Removes LOGIN_STATUS, which no method in this class writes.
        sharePreferencesHelper.remove(BaseConstant.LOGIN_STATUS);
        sharePreferencesHelper.remove(BaseConstant.LOGIN_TYPE);
        sharePreferencesHelper.remove(BaseConstant.PASSWORD);
        // CookieSyncManager.getInstance throws unless createInstance has run first. sync then
        // flushes the cookie removal.
        CookieSyncManager.createInstance(MyApplication.getApp());
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Holds the single instance, which is built on first access to this nested class.
     */
    private static final class AccountManagerHolder {
        private static final AccountManager instance = new AccountManager();
    }
}
