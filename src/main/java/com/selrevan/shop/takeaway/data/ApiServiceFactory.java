/*
 * Builds the Retrofit service for the takeaway API and works out every server address from two
 * values in the "Messages" preferences. "apiurl3" wins whenever it is non-empty; otherwise
 * "huanjing" equal to "zhengshi" picks the production hosts, and any other value picks the test
 * hosts. All addresses are set once, when the class is first loaded, so a changed preference only
 * takes effect in a new process. getApi hands out one shared service on HOST_lang, while getApiNew
 * builds a fresh one on HOST.
 */
package com.selrevan.shop.takeaway.data;

import androidx.core.content.ContextCompat;

import com.selrevan.shop.MyApplication;
import com.selrevan.shop.takeaway.config.Contacts;
import com.selrevan.shop.takeaway.impl.NetInterface;
import com.selrevan.shop.utils.SharePreferencesHelper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class ApiServiceFactory {
    private final NetInterface mApiService;

    private ApiServiceFactory() {
        // Scalars is registered before Gson because Retrofit uses the first factory that accepts a
        // type, and Gson accepts any type. DataLayer.init must have run first, since only it sets
        // the client returned here.
        mApiService = new Retrofit.Builder()
                .baseUrl(HOST_lang)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(DataLayer.getClient())
                .callbackExecutor(ContextCompat.getMainExecutor(MyApplication.getApp()))
                .build()
                .create(NetInterface.class);
    }
    /**
     * 新接口
     */
    private ApiServiceFactory(String baseUrl) {
        mApiService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(DataLayer.getClient())
                .callbackExecutor(ContextCompat.getMainExecutor(MyApplication.getApp()))
                .build()
                .create(NetInterface.class);
    }

    /**
     * The holder class is loaded on the first getApi call, so the shared service is built lazily
     * and only once.
     */
    private static class ApiServiceFactoryHolder {
        private static final ApiServiceFactory INSTANCE = new ApiServiceFactory();
    }

    public static NetInterface getApi() {
        return ApiServiceFactoryHolder.INSTANCE.mApiService;
    }

    public static NetInterface getApiNew() {
        // Each call builds a new Retrofit instance on HOST, which is HOST_lang plus "api/".
        return new ApiServiceFactory(HOST).mApiService;
    }

    private static String hj = String.valueOf(new SharePreferencesHelper(MyApplication.getApp(), "Messages")
            .getSharePreference("huanjing", "zhengshi"));
    // 设置里的外卖服务器地址（apiurl3）优先于按环境写死的地址
    private static String api3 = String.valueOf(new SharePreferencesHelper(MyApplication.getApp(), "Messages")
            .getSharePreference("apiurl3", ""));
    /**
     * Retrofit rejects a base URL whose path does not end in "/", so a stored apiurl3 needs a
     * trailing slash.
     */
    public static final String ImageBaseUrl = !api3.isEmpty() ? api3 + "file-server/img/" : hj.equals("zhengshi")?
            "http://managementapi.mall.example/file-server/img/":"http://203.0.113.10:9005/file-server/img/";
    public static final String HOST_lang = !api3.isEmpty() ? api3 : hj.equals("zhengshi")?
            "http://orderingapi.mall.example/":"http://203.0.113.10:9003/";
    public static final String WEB_HOST = !api3.isEmpty() ? api3 : hj.equals("zhengshi")?
           "http://foodmanagement.mall.example:82/":"http://203.0.113.11:82/";
    /**
     * Unlike the other addresses, the avatar base ignores apiurl3.
     */
    public static final String touxiang = hj.equals("zhengshi")?
            "https://mall.example/data/upload/shop/avatar/":"http://staging-mall.example/data/upload/shop/avatar/";
    public static final String HOST = HOST_lang + "api/";
    public static final String HelpCenterURL = WEB_HOST + "mine/help?agentId=" + Contacts.AGENTID;
    public static final String REGISTER_BUNESSIS_URL = WEB_HOST + "joinBus/login?agentId=";
    public static final String REGISTER_RIDER_URL = WEB_HOST + "joinRider/login?agentId=";
}
