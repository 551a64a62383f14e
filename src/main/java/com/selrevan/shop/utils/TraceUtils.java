/*
 * Builds event reports and posts them as form parameters to the trace URL through NetWorkRequest,
 * and finds the device's IPv4 address. Every Submit_Trace variant fills an ArrayMap with referer,
 * target, action, data[op], module, client, a time in seconds, the account token and a device id,
 * then posts it; the server's reply is only logged. The variants differ in how opt_id and the
 * other optional values are keyed and in where module comes from. The IP helpers turn the int
 * address Wi-Fi reports into dotted text with int2ip and store the result in AccountManager as a
 * side effect of reading it.
 */
package com.selrevan.shop.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.selrevan.shop.MyApplication;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * Has only static members and keeps no state of its own; the IP helpers write to the shared
 * AccountManager singleton.
 */
public class TraceUtils {
    /**
     * Sent as the "action" value of a report.
     */
    public static final String PAYMENT_ACTION = "pay_money";
    public static final String LOGIN_ACTION = "login";
    public static final String REGISTER_ACTION = "register";
    public static final String LOGOUT_ACTION = "logout";
    public static final String BROWSE_ACTION = "browse";
    public static final String CREATE_ORDER_ACTION = "create_order";
    public static final String CLICK_ACTION = "click";
    public static final String EDIT = "edit";
    public static final String ADD = "add";
    public static final String DELETE = "del";

    /**
     * These values are sent verbatim as "module". Submit_Trace2 and Submit_Trace3 choose the
     * opt_id key by them.
     */
    public static final int Oversea_Module = 101;
    public static final int GroupBuy_Module = 102;
    public static final int LuckySpin_Module = 103;
    public static final int CharityEvent_Module = 104;
    public static final int Chop_Module = 105;
    public static final int Discount_Module = 106;
    public static final int Special_Module = 107;
    /**
     * Submit_Trace with goods_id, keyword and spent_time sends this value when opt_id is empty.
     */
    public static final int Unknown_Module = 0;



    /**
     * Page ids, sent as "referer" and "target". They use the same numeric range as the module ids
     * (LOGIN_PAGE and Oversea_Module are both 101), so only the parameter name tells the server
     * which one it is. The values are not in ascending order (SEARCH_PAGE is 104 and comes before
     * APP_HOME_PAGE at 103), so check the whole list before giving a new page a number.
     */
    public static final int LOGIN_PAGE = 101;
    public static final int REGISTER_PAGE = 102;
    public static final int SEARCH_PAGE = 104;
    public static final int APP_HOME_PAGE = 103;
    public static final int OVERSEAS_PRODUCT_PAGE = 105;
    public static final int OVERSEAS_PRODUCT_SHARE = 110;
    public static final int PRODUCT_DETAILS_PAGE = 106;
    public static final int SUBMIT_ORDER_PAGE = 107;
    public static final int PAYMENT_PAGE = 108;
    public static final int ORDER_LIST_PAGE = 109;
    public static final int PAYMENT_SUCCESS_PAGE = 111;
    public static final int CARD_PAGE = 112;
    public static final int CLASS_PAGE = 113;
    public static final int BRAND_PAGE = 114;
    public static final int LIKE_PAGE = 115;
    public static final int MY_PAGE = 116;
    public static final int RETURNS_REFUNDS_RECORD_PAGE = 117;
    public static final int MY_REVIEW_PAGE = 118;
    public static final int MY_INFO_PAGE = 119;
    public static final int MY_MONEY_PAGE = 120;
    public static final int MY_MONEY_DETAILS_PAGE = 121;
    public static final int MY_MONEY_WITHDRAW_PAGE = 122;
    public static final int MY_MONEY_TOP_UP_PAGE = 123;
    public static final int ADDRESS_MANAGE_PAGE = 124;
    public static final int ADD_ADDRESS_PAGE = 125;
    public static final int ACCOUNT_SECURITY_PAGE = 126;
    public static final int ACCOUNT_SECURITY_LOGIN_PASSCODE_PAGE = 127;
    public static final int ACCOUNT_SECURITY_EMAIL_BINDING_PAGE = 128;
    public static final int ACCOUNT_SECURITY_PHONE_BINDING_PAGE = 129;
    public static final int ACCOUNT_SECURITY_PAY_PASSWORD_PAGE = 130;
    public static final int MY_FOOT_PAGE = 131;
    public static final int TRANSACTION_COMPLAINT_PAGE = 132;
    public static final int NOTIFICATION_SET_PAGE = 133;
    public static final int LANGUAGE_CHANGE_PAGE = 134;
    public static final int CLEAR_CACHE_PAGE = 135;
    public static final int ABOUT_US_PAGE = 136;
    public static final int CONTACT_US_PAGE = 137;
    public static final int APP_SUGGESTION_PAGE = 138;
    public static final int REFUND_RETURN_TERM_PAGE = 139;
    public static final int CHARITY_EVENT_PAGE = 140;
    public static final int LuckySpin_PAGE = 141;
    public static final int GroupBuy_PAGE = 142;

    public static final int Chop_list_PAGE = 143;
    public static final int Chop_detail_PAGE = 144;
    public static final int Chop_help_PAGE = 145;
    public static final int Chop_share_PAGE = 146;
    public static final int Chop_my_PAGE = 147;

    public static final int SEARCH_RESULT_PAGE = 148;//搜索结果
    public static final int Message_list_PAGE = 149;//消息中心
    public static final int Commodity_evaluate_list_PAGE = 150;//商品评价
    public static final int Store_home_PAGE = 151;//店铺主页
    public static final int Store_commdoity_PAGE = 152;//店铺商品 全部商品
    public static final int Chat_home_PAGE = 153;//聊天界面

    public static final int GroupBuy_commdoity_details_PAGE = 154;//团购商品详情
    public static final int GroupBuy_buy_plan_share_PAGE = 155;//团购分享好友购买 分享购买页面
    public static final int Open_GroupBuy_share_PAGE = 156;//开团分享页面

    public static final int Discount_home_PAGE = 157;//优惠券主界面

    public static final int Special_home_PAGE = 158;//专题首页
    public static final int Order_details_PAGE = 159;//订单详情



    /**
     * Always keys a non-empty opt_id as data[opt_id], whatever module is. The result comes back
     * only through the callback, where success and failure are both just logged, so the caller
     * never learns whether the report arrived.
     */
    public static void Submit_Trace(int referer, int target, String action, int op, String opt_id,int module) {
        ArrayMap<String, String> data = new ArrayMap<>();
        data.put("referer", String.valueOf(referer));//来源
        data.put("target", String.valueOf(target));//目标
        // action is a String, so String.valueOf(Object) is used; a null action is sent as the text
        // "null" and does not throw.
        data.put("action", String.valueOf(action));//行为
        data.put("data[op]", String.valueOf(op));//扩展数据的操作
        // TextUtils.isEmpty is true for both null and "", so in either case the key is left out of
        // the request.
        if (!TextUtils.isEmpty(opt_id))
            data.put("data[opt_id]", opt_id);

        data.put("module", String.valueOf(module));

        data.put("client", "2");//客户端
        // Whole seconds, because integer division drops the milliseconds: 1234567 ms is sent as
        // "1234".
        data.put("time", String.valueOf(System.currentTimeMillis() / 1000));//时间戳

        // The token and the device id are read again on every call, so a report made after login
        // or logout carries the token current at that moment.
        data.put("key", AccountManager.getInstance().getToken());
        String imei = CommonUtil.getIMEI(MyApplication.getContext());
        data.put("deviceId", imei);
        NetWorkRequest.getInstance().post()
                .url(UrlConfig.trace)
                .addParams(data)
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object var) {
                        CommonUtil.loge("埋点成功",var.toString());

                    }

                    @Override
                    public void onErrors(Integer code, String message) {
                        CommonUtil.loge("埋点失败", message);

                    }
                });

    }

    /**
     * The same request as the first Submit_Trace, except that the key for opt_id is chosen by
     * module.
     */
    public static void Submit_Trace2(int referer, int target, String action, int op, String opt_id,int module) {
        ArrayMap<String, String> data = new ArrayMap<>();
        data.put("referer", String.valueOf(referer));//来源
        data.put("target", String.valueOf(target));//目标
        data.put("action", String.valueOf(action));//行为
        data.put("data[op]", String.valueOf(op));//扩展数据的操作
        if (!TextUtils.isEmpty(opt_id)){
            // The key depends on module: 101 gives opt_id, 102 gives goods_id, 104 gives charity_id,
            // 103 gives wheel_id and 105 gives chop_id. For any other module (106, 107, 0), opt_id is
            // dropped while module is still sent.
            if(module==Oversea_Module)
                data.put("data[opt_id]", opt_id);
            else if(module==CharityEvent_Module)
                data.put("data[charity_id]", opt_id);
            else if(module==LuckySpin_Module)
                data.put("data[wheel_id]", opt_id);
            else if(module==GroupBuy_Module)
                data.put("data[goods_id]", opt_id);
            else if(module==Chop_Module)
                data.put("data[chop_id]", opt_id);
        }


        data.put("module", String.valueOf(module));

        data.put("client", "2");//客户端
        data.put("time", String.valueOf(System.currentTimeMillis() / 1000));//时间戳

        data.put("key", AccountManager.getInstance().getToken());
        String imei = CommonUtil.getIMEI(MyApplication.getContext());
        data.put("deviceId", imei);
        NetWorkRequest.getInstance().post()
                .url(UrlConfig.trace)
                .addParams(data)
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object var) {
                        CommonUtil.loge("埋点成功",var.toString());

                    }

                    @Override
                    public void onErrors(Integer code, String message) {
                        CommonUtil.loge("埋点失败", message);

                    }
                });

    }

    /**
     * Takes no module argument. Module is worked out from opt_id: opt_id "5" sends data[opt_id]=5
     * with module "101", and a null or empty opt_id sends module "0".
     */
    public static void Submit_Trace(int referer, int target, String action, int op, String opt_id, String goods_id, String keyword, String spent_time) {
        ArrayMap<String, String> data = new ArrayMap<>();
        data.put("referer", String.valueOf(referer));//来源
        data.put("target", String.valueOf(target));//目标
        data.put("action", String.valueOf(action));//行为
        data.put("data[op]", String.valueOf(op));//扩展数据的操作
        if (!TextUtils.isEmpty(opt_id)){
            data.put("data[opt_id]", opt_id);
            data.put("module", String.valueOf(Oversea_Module));
        } else {
            data.put("module", String.valueOf(Unknown_Module));
        }
        // goods_id, keyword and spent_time are each optional and are left out when null or empty.
        // They do not depend on the opt_id branch, so any mix of them can be sent.
        if (!TextUtils.isEmpty(goods_id))
            data.put("data[goods_id]", goods_id);//商品
        if (!TextUtils.isEmpty(keyword))
            data.put("data[keyword]", keyword);//关键词
        if (!TextUtils.isEmpty(spent_time))
            data.put("data[spent_time]", spent_time);//浏览时间

        data.put("client", "2");//客户端
        data.put("time", String.valueOf(System.currentTimeMillis() / 1000));//时间戳

        data.put("key", AccountManager.getInstance().getToken());
        String imei = CommonUtil.getIMEI(MyApplication.getContext());
        data.put("deviceId", imei);
        NetWorkRequest.getInstance().post()
                .url(UrlConfig.trace)
                .addParams(data)
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object var) {
                        CommonUtil.loge("埋点成功",var.toString());

                    }

                    @Override
                    public void onErrors(Integer code, String message) {
                        CommonUtil.loge("埋点失败", message);

                    }
                });

    }


    /**
     * Keys opt_id by module in the same way as Submit_Trace2, and always adds goods_id and
     * goods_commonid as well.
     */
    public static void Submit_Trace3(int referer, int target, String action, int op, String opt_id,String goods_id,String goods_commonid,int module) {
        ArrayMap<String, String> data = new ArrayMap<>();
        data.put("referer", String.valueOf(referer));//来源
        data.put("target", String.valueOf(target));//目标
        data.put("action", String.valueOf(action));//行为
        data.put("data[op]", String.valueOf(op));//扩展数据的操作
        if (!TextUtils.isEmpty(opt_id)){
            if(module==Oversea_Module)
                data.put("data[opt_id]", opt_id);
            else if(module==CharityEvent_Module)
                data.put("data[charity_id]", opt_id);
            else if(module==LuckySpin_Module)
                data.put("data[wheel_id]", opt_id);
            else if(module==GroupBuy_Module)
                data.put("data[goods_id]", opt_id);
            else if(module==Chop_Module)
                data.put("data[chop_id]", opt_id);
        }
        // This runs after the module branch, and ArrayMap.put replaces an existing key. So for
        // GroupBuy_Module the opt_id stored under data[goods_id] is overwritten: module 102,
        // opt_id "7" and goods_id "9" send data[goods_id]=9. Neither value here is checked for
        // emptiness, so both are put into the map as given.
        data.put("data[goods_id]",goods_id);
        data.put("data[goods_commonid]",goods_commonid);
        data.put("module", String.valueOf(module));

        data.put("client", "2");//客户端
        data.put("time", String.valueOf(System.currentTimeMillis() / 1000));//时间戳

        data.put("key", AccountManager.getInstance().getToken());
        String imei = CommonUtil.getIMEI(MyApplication.getContext());
        data.put("deviceId", imei);
        NetWorkRequest.getInstance().post()
                .url(UrlConfig.trace)
                .addParams(data)
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object var) {
                        CommonUtil.loge("埋点成功",var.toString());

                    }

                    @Override
                    public void onErrors(Integer code, String message) {
                        CommonUtil.loge("埋点失败", message);

                    }
                });

    }


    /**
     * 将得到的int类型的IP转换为String类型
     */
    public static String int2ip(int ip) {
        StringBuilder sb = new StringBuilder();
        sb.append((ip & 0xff)).append(".");
        sb.append((ip >> 8) & 0xff).append(".");
        sb.append((ip >> 16) & 0xff).append(".");
        sb.append((ip >> 24) & 0xff);

        return sb.toString();
    }

    /**
     * 获取WIFI网络IP地址
     */
    public static String getLocalIpAddress(Context context) {
        // The address is written to AccountManager before it is returned. Any exception, such as a
        // missing Wi-Fi service, returns the exception's message in place of an address and leaves
        // the stored IP unchanged, so callers cannot assume the result is an IP.
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int i = wifiInfo.getIpAddress();
            String ip = int2ip(i);
            AccountManager.getInstance().setIp(ip);
            CommonUtil.loge("网络IP", "ip=" + AccountManager.getInstance().getIp());
            return ip;
        } catch (Exception ex) {
            return ex.getMessage();
        }

    }

    /**
     * 获取手机连接网络类型IP地址，包括：wifi,3G/GPRS
     */
    public static String getIPAddress(Context context) {
        // getActiveNetworkInfo gives null when there is no active network; the null check sends
        // that case straight to the final return null.
        NetworkInfo info = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            // Only mobile and Wi-Fi connections are handled. Any other connection type falls
            // through to return null without storing anything.
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                try {
                    // The first interface found with a non-loopback IPv4 address wins. The choice
                    // follows the order in which the interfaces and their addresses are
                    // enumerated, and IPv6 addresses are passed over.
                    for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                        NetworkInterface intf = en.nextElement();
                        Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                        while (enumIpAddr.hasMoreElements()) {
                            InetAddress inetAddress = enumIpAddr.nextElement();
                            if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                                String ip = inetAddress.getHostAddress();
                                CommonUtil.loge("网络IP phone", "ip=" + ip);
                                // Text with dots is stored as it is. Text without a dot is parsed
                                // as a decimal int and passed through int2ip before it is stored.
                                if (ip.contains(".")) {
                                    AccountManager.getInstance().setIp(ip);
                                } else {
                                    int ipi = Integer.valueOf(inetAddress.getHostAddress());
                                    AccountManager.getInstance().setIp(int2ip(ipi));
                                }
                                // Returns the address text as it came from the interface, which is
                                // not the converted form stored in the else branch above.
                                return inetAddress.getHostAddress();
                            }
                        }
                    }
                } catch (SocketException e) {
                    CommonUtil.loge("===SocketException", e.toString());
                }
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                // Reads the Wi-Fi address the same way as getLocalIpAddress, but it also logs the
                // raw int, and on failure it returns null instead of an error message.
                try {
                    WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    int ipInt = wifiInfo.getIpAddress();
                    String ipString = int2ip(ipInt);
                    CommonUtil.loge("网络IP wifi", "ip=" + ipString + "===" + ipInt);
                    AccountManager.getInstance().setIp(ipString);
                    return ipString;
                } catch (Exception e) {
                    CommonUtil.loge("===e", e.toString());
                }
            }
        }
        // Reached when there is no connected network, the connection type is not handled, no
        // usable IPv4 address was found, or an exception was caught. The stored IP is left as it
        // was in each of these cases.
        return null;
    }

}
