/*
 * Initialises process-wide services when the app starts, holds static app state, and watches
 * activity lifecycles to notice when the user comes back from the background. onCreate fills the
 * static fields (app, context, the preference helper) that the static getters and setters read, so
 * those are only usable after it has run. The lifecycle callbacks count started activities:
 * reaching zero outside a configuration change marks the app as backgrounded, and the next
 * activity start calls back2App. That method, after a short delay, reads the clipboard and, if it
 * holds a link with a recognised query parameter, clears the clipboard and opens the matching
 * screen.
 */
package com.selrevan.shop;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.example.supportv1.app.BaseApplication;
import com.facebook.applinks.AppLinkData;
import com.google.android.libraries.places.api.Places;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrevan.shop.base.ActivityManage;
import com.selrevan.shop.takeaway.data.ApiServiceFactory;
import com.selrevan.shop.takeaway.data.DataLayer;
import com.selrevan.shop.takeaway.impl.NetInterface;
import com.selrevan.shop.ui.SplashActivity;
import com.selrevan.shop.ui.charityevent.CharityEventActivity;
import com.selrevan.shop.ui.chop.ChopHelpActivity;
import com.selrevan.shop.ui.goods.GoodsListActivityNew;
import com.selrevan.shop.ui.groupbuy.GroupBuyProductDetailsActivity;
import com.selrevan.shop.ui.groupbuy.GroupBuySucceedActivity;
import com.selrevan.shop.ui.lottery.LuckySpinActivity;
import com.selrevan.shop.ui.overseas.OverseasProductActivity;
import com.selrevan.shop.ui.product.ProductDetailsActivityNew2;
import com.selrevan.shop.ui.shophome.ShopHomeActivity;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.utils.BaseConstant;
import com.selrevan.shop.utils.ChangeEN;
import com.selrevan.shop.utils.ChangeLauguageUtils;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.CopyUtil;
import com.selrevan.shop.utils.SharePreferencesHelper;
import com.selrevan.shop.utils.TraceUtils;
import com.selrevan.shop.view.refresh.ClassicsFooter;
import com.selrevan.shop.view.refresh.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.qcloud.tim.uikit.utils.CommonModule;

import org.xutils.x;

public class MyApplication extends BaseApplication {

    /**
     * Backs the "Messages" preference file; it is null until onCreate runs, and both static
     * setters write through it.
     */
    private static SharePreferencesHelper sharePreferencesHelper;
    /**
     * Set when the last started activity stops; cleared by back2App once a non-splash activity
     * starts.
     */
    private boolean isRunInBackground = false;
    /**
     * Activities started but not yet stopped. Switching from A to B goes 1, 2 (B started), 1 (A
     * stopped), so it only reaches zero when no activity is visible.
     */
    private int appCount = 0;
    private static Context context;
    public static FirebaseAnalytics mFirebaseAnalytics;

    public static String alias;

    public static String sharetitle;


    public static String IMEI;

    public static MyApplication app;

    /**
     * Mirrors the "isFirsts" preference, true when the key has never been written;
     * setAcceptMessageFirst updates both.
     */
    public static boolean isFirsts;

    /**
     * Mirrors the "Message" preference, default true; onCreate reads it to decide whether to
     * install the push notification builder.
     */
    public static boolean acceptMessage;

    public static boolean isRelogining;

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned first so getApp returns this instance for the rest of start-up.
        app = this;

        context = getApplicationContext();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        context = getApplicationContext();

        CommonModule.init(this);

        AccountManager.init();

        DataLayer.init(this);

        x.Ext.init(this);

        // Created before the environment check and the preference reads below, which all depend on
        // it.
        sharePreferencesHelper = new SharePreferencesHelper(this, "Messages");

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false); // Bugly initialize

        // Places needs the API key from the string resources before any Places client is created.
        Places.initialize(this, getResources().getString(R.string.google_maps_key));


        // Both creators apply to every SmartRefreshLayout created afterwards that sets no header
        // or footer of its own; the header is built with its last-refresh time hidden.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context)
                        .setEnableLastTime(false);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context);
            }
        });

        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Counted before the check so the count already includes this activity.
                appCount++;
                // True only if a zero count was reached earlier, so this start is a return from
                // the background.
                if (isRunInBackground) {
                    back2App(activity);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Pause of the outgoing activity comes before resume of the incoming one, so
                // during a switch this flag ends true again.
                ActivityManage.getInstance().setResumed(true);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                ActivityManage.getInstance().setResumed(false);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                appCount--;
                // A rotation stops and recreates the activity, briefly dropping a one-activity
                // count to zero; isChangingConfigurations excludes that so a rotation is not
                // treated as leaving the app.
                if (appCount == 0 && !activity.isChangingConfigurations()) {
                    leaveApp();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });

        JPushInterface.init(this);

        // With ENVIRONMENT true the two API base URLs are written into the preferences on every
        // launch and JPush logging is off; otherwise the stored URLs are left as they are and
        // logging is on.
        if (BuildConfig.ENVIRONMENT) {
            sharePreferencesHelper.put("apiurl", "https://shop.example/");
            sharePreferencesHelper.put("apiurl2", "https://api.shop.example:5566/");
            JPushInterface.setDebugMode(false);// close jpush print log
        } else {
            JPushInterface.setDebugMode(true);// open jpush print log
        }
        isFirsts = sharePreferencesHelper.getSharePreference("isFirsts", true);

        acceptMessage = sharePreferencesHelper.getSharePreference("Message", true);
        // The builder with all default notification effects is installed only at start-up;
        // changing the setting later through setAcceptMessage takes effect here on the next
        // launch.
        if (acceptMessage) {
            BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
            builder.notificationDefaults = Notification.DEFAULT_ALL;
            JPushInterface.setDefaultPushNotificationBuilder(builder);
        }

        // Below Android 7.0 the stored locale is applied to the application context here; from 7.0
        // on this code does not do it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            ChangeLauguageUtils.changeAppLanguage(this, AccountManager.getInstance().getLocale());
        }

        AppLinkData.fetchDeferredAppLinkData(this,
                new AppLinkData.CompletionHandler() {
                    @Override
                    public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                    }
                }
        );

    }

    /**
     * Null until onCreate has run.
     */
    public static MyApplication getApp() {
        return app;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Persists the choice before updating the field; it does not install or remove the push
     * notification builder.
     */
    public static void setAcceptMessage(boolean acceptMessage) {
        sharePreferencesHelper.put("Message", acceptMessage);
        MyApplication.acceptMessage = acceptMessage;
    }

    public static void setAcceptMessageFirst(boolean isFirsts) {
        sharePreferencesHelper.put("isFirsts", isFirsts);
        MyApplication.isFirsts = isFirsts;
    }

    /**
     * Only sets the flag; the follow-up work waits for the next onActivityStarted.
     */
    private void leaveApp() {
        isRunInBackground = true;
    }

    private void back2App(Activity activity) {
        // Returning early leaves isRunInBackground true, so the first non-splash activity started
        // afterwards still runs the clipboard check.
        if (activity instanceof SplashActivity) {
            return;
        }
        isRunInBackground = false;

        // When this flag is set the clipboard check is skipped for this one return and the flag is
        // reset, so the next return checks again.
        if (BaseConstant.isMeCopy) {
            BaseConstant.isMeCopy = false;
        } else {
            // The Handler is created on the main thread where lifecycle callbacks run, so the
            // check runs there 500 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    String s = CopyUtil.getCopy(getApplicationContext());
                    if (!TextUtils.isEmpty(s)) {
                        try {
                            // Text without a scheme parses as a relative URI whose query
                            // parameters read as null, so no branch matches; an opaque URI such as
                            // one with a mailto scheme makes getQueryParameter throw, which the
                            // catch below handles.
                            Uri uri = Uri.parse(s);
                            if (uri != null) {

                                String prodId = uri.getQueryParameter("p");//get good id

                                String shopId = uri.getQueryParameter("s");//get store id

                                String keyword = uri.getQueryParameter("search");//Real-time search

                                String group = uri.getQueryParameter("g");//group_id

                                String goodId = uri.getQueryParameter("gp");//goods_id

                                String randomId = uri.getQueryParameter("w");//randomId

                                String aboardId = uri.getQueryParameter("o");//aboardId

                                String myEventId = uri.getQueryParameter("cs");//charity_id

                                String cutPriceId = uri.getQueryParameter("ch");//chop_id

                                // Only the first non-empty parameter in this order is used: p, s,
                                // search, g, gp, w, o, cs, ch. For example ?s=7&p=3 opens product
                                // details for goods 3, not shop 7.
                                if (!TextUtils.isEmpty(prodId)) {
                                    String comId = uri.getQueryParameter("c");
                                    String optId = uri.getQueryParameter("os");
                                    // Each matching branch clears the clipboard so the same link
                                    // is not acted on again on the next return; when nothing
                                    // matches, the clipboard is left as it is.
                                    CopyUtil.clearClipboard(getApplicationContext());
                                    Intent intent = new Intent(getApplicationContext(), ProductDetailsActivityNew2.class);
                                    intent.putExtra("goods_id", prodId);
                                    // Optional extras are added only when present, so the
                                    // receiving screen sees them as absent rather than empty.
                                    if (!TextUtils.isEmpty(comId)) {
                                        intent.putExtra("goods_commonid", comId);
                                    }
                                    if (!TextUtils.isEmpty(optId)) {
                                        intent.putExtra("opt_id", optId);
                                    }
                                    // Starting an activity from the application context, not from
                                    // an activity, requires FLAG_ACTIVITY_NEW_TASK.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                } else if (!TextUtils.isEmpty(shopId)) {
                                    CopyUtil.clearClipboard(getApplicationContext());
                                    Intent intent = new Intent(getApplicationContext(), ShopHomeActivity.class);
                                    intent.putExtra("store_id", shopId);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                } else if (!TextUtils.isEmpty(keyword)) {
                                    CopyUtil.clearClipboard(getApplicationContext());
                                    Intent intent = new Intent(getApplicationContext(), GoodsListActivityNew.class);
                                    // The search term is converted by ChangeEN.unicodeToString
                                    // before it is passed on.
                                    intent.putExtra("keyword", ChangeEN.unicodeToString(keyword));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                } else if (!TextUtils.isEmpty(group)) {
                                    CopyUtil.clearClipboard(getApplicationContext());
                                    Intent intent = new Intent(getApplicationContext(), GroupBuySucceedActivity.class);
                                    intent.putExtra("spellgroup_sn", group);
                                    intent.putExtra("type", 2);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                } else if (!TextUtils.isEmpty(goodId)) {
                                    String groupId = uri.getQueryParameter("gpid");
                                    CopyUtil.clearClipboard(getApplicationContext());
                                    Intent intent = new Intent(getApplicationContext(), GroupBuyProductDetailsActivity.class);
                                    intent.putExtra("goods_id", goodId);
                                    intent.putExtra("groud_id", groupId);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    TraceUtils.Submit_Trace2(156, 154, "click", 1, goodId, 102);
                                    startActivity(intent);
                                } else if (!TextUtils.isEmpty(randomId)) {
                                    CopyUtil.clearClipboard(getApplicationContext());
                                    // Only the presence of w matters; its value is not passed to
                                    // the screen.
                                    Intent intent = new Intent(getApplicationContext(), LuckySpinActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                } else if (!TextUtils.isEmpty(aboardId)) {
                                    // The o value only selects this branch; the screen receives
                                    // the opt parameter instead.
                                    String optId = uri.getQueryParameter("opt");
                                    CopyUtil.clearClipboard(getApplicationContext());
                                    Intent intent = new Intent(getApplicationContext(), OverseasProductActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("opt_id", optId);
                                    TraceUtils.Submit_Trace(110, 105, "browse", 1, optId, 101);
                                    startActivity(intent);
                                } else if (!TextUtils.isEmpty(myEventId)) {
                                    String userId = uri.getQueryParameter("u");
                                    CopyUtil.clearClipboard(getApplicationContext());
                                    Intent intent = new Intent(getApplicationContext(), CharityEventActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("charity_id", myEventId);
                                    intent.putExtra("userid", userId);
                                    startActivity(intent);
                                } else if (!TextUtils.isEmpty(cutPriceId)) {
                                    TraceUtils.Submit_Trace2(146, 145, "browse", 1, cutPriceId, 105);
                                    String order_sn = uri.getQueryParameter("sn");
                                    CopyUtil.clearClipboard(getApplicationContext());
                                    Intent intent = new Intent(getApplicationContext(), ChopHelpActivity.class);
                                    intent.putExtra("chop_id", cutPriceId);
                                    intent.putExtra("order_sn", order_sn);
                                    // The user id is read straight from the u parameter and may be
                                    // null.
                                    intent.putExtra("userid", uri.getQueryParameter("u"));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            }
                        } catch (Exception e) {
                            // Any exception while parsing or launching is logged and swallowed; if
                            // it came after clearClipboard, the link is gone from the clipboard
                            // without its screen opening.
                            CommonUtil.loge("===e a", "run: " + e.toString());
                        }

                    }
                }
            }, 500);
        }
    }

    /**
     * MultiDex.install runs here, before onCreate, so classes in secondary dex files can be loaded
     * during start-up on devices without native multidex.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Static shortcuts to the API interfaces built by ApiServiceFactory; getRetrofitNew returns
     * the getApiNew one.
     */
    public static NetInterface getRetrofit() {
        return ApiServiceFactory.getApi();
    }

    public static NetInterface getRetrofitNew() {
        return ApiServiceFactory.getApiNew();
    }
}
