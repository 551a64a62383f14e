/*
 * Turns navigation targets into screen launches. jumpType(context, type, keyword) switches on
 * keyword as the kind of target and treats type as its id or value. Each route fills Bundle
 * extras, may submit a trace through TraceUtils, and opens the screen through startActivity, which
 * proceeds only when CommonUtil.checkForward allows. The other methods open fixed screens for a
 * goods id or an order serial number.
 */
package com.selrevan.shop.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.selrevan.shop.MainActivity;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.ui.charityevent.CharityEventActivity;
import com.selrevan.shop.ui.chop.ChopListActivity;
import com.selrevan.shop.ui.goods.GoodsListActivityNew;
import com.selrevan.shop.ui.groupbuy.GroupBuyAllActivity;
import com.selrevan.shop.ui.groupbuy.GroupBuyProductDetailsActivity;
import com.selrevan.shop.ui.groupbuy.GroupBuySucceedActivity;
import com.selrevan.shop.ui.limit.LimitActivity;
import com.selrevan.shop.ui.login.LogInActivityNew;
import com.selrevan.shop.ui.lottery.LuckySpinActivity;
import com.selrevan.shop.ui.overseas.OverseasProductActivity;
import com.selrevan.shop.ui.product.ProductDetailsActivityNew2;
import com.selrevan.shop.ui.shophome.ShopHomeActivity;
import com.selrevan.shop.ui.topay.PaymentCashSuccessActivity;
import com.selrevan.shop.web.MainWebViewActivity;

public class JumpTo {

    /**
     * Despite the names, keyword chooses the route and type carries the payload. keyword must not
     * be null, because a switch on a null String throws NullPointerException. An unknown keyword
     * does nothing.
     */
    public static void jumpType(Context context, String type, String keyword) {
        CommonUtil.loge("===jumpType", keyword + "===" + type);
        switch (keyword) {
            //商品页
            case "goods":
                // type is the goods id for the product details screen.
                Bundle bundle2 = new Bundle();
                bundle2.putString("goods_id", type);
                TraceUtils.Submit_Trace(103, 106, "click", 1, null, type, null, null);
                startActivity(context, ProductDetailsActivityNew2.class, bundle2);
                break;
            //店铺页
            case "store":
                Bundle bundle3 = new Bundle();
                bundle3.putString("store_id", type);
                TraceUtils.Submit_Trace2(103, 151, "click", 1, null, 0);
                startActivity(context, ShopHomeActivity.class, bundle3);
                break;
            //商品列表
            case "gc":
                Bundle bundle6 = new Bundle();
                bundle6.putString("gc_id", type);
                startActivity(context, GoodsListActivityNew.class, bundle6);
                break;
            //商品活动
            case "activity":
                //拼团：spellgroup;抽奖：prize;  限时折扣：xianshi_discount 限时折扣秒杀：xianshi_special
//                        拼团
                if (type == null) {
                    // A null type is checked first because the branches below call type.equals.
                    break;
                }
                if (type.equals("spellgroup")) {
                    TraceUtils.Submit_Trace2(103, 142, "click", 1, null, 102);
                    startActivity(context, GroupBuyAllActivity.class, null);
                }
//                        抽奖
                else if (type.equals("prize")) {
                    // The lucky spin needs a logged-in user; an empty or missing token sends the
                    // user to the login screen instead.
                    if (!TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                        TraceUtils.Submit_Trace2(103, 141, "click", 1, null, 103);
                        startActivity(context, LuckySpinActivity.class, null);
                    } else {
                        TraceUtils.Submit_Trace(103, 101, "login", 1, null, 0);
                        startActivity(context, LogInActivityNew.class, null);
                    }
                }
//                        限时折扣 xianshi_type 1限时折扣 2限时秒杀
                else if (type.equals("xianshi_discount")) {
                    Bundle bundle4 = new Bundle();
                    bundle4.putString("xianshi_type", "1");
                    TraceUtils.Submit_Trace2(103, 157, "click", 1, null, 106);
                    startActivity(context, LimitActivity.class, bundle4);
                } else if (type.equals("xianshi_special")) {
                    Bundle bundle5 = new Bundle();
                    bundle5.putString("xianshi_type", "2");
                    TraceUtils.Submit_Trace2(103, 158, "click", 1, null, 107);
                    startActivity(context, LimitActivity.class, bundle5);
                }
                // Any other activity subtype falls through here without opening a screen.
                break;
            //专题
            case "special":
                Bundle bundle = new Bundle();
                // Builds a special page URL from the server base, the special id and the current
                // language. For example, type "12" gives
                // "...&special_id=12&comefrom=app&lang_type=" followed by
                // BaseConstant.CURRENTLANGUAGE. type is inserted without encoding.
                bundle.putString("webViewUrl", UrlConfig.CURRENT_URL + "wap/index.php?act=index&op=special&special_id=" + type + "&comefrom=app&lang_type=" + BaseConstant.CURRENTLANGUAGE);
                bundle.putString("title", "");
                bundle.putString("isHideToolBar", "false");
                startActivity(context, MainWebViewActivity.class, bundle);
                break;
            //公益
            case "charity":
                TraceUtils.Submit_Trace2(103, 140, "click", 1, type, 104);
                Bundle bundle7 = new Bundle();
                bundle7.putString("charity_id", type);
                startActivity(context, CharityEventActivity.class, bundle7);
                break;
            //海淘
            case "oversea_opt":
                Bundle bundle8 = new Bundle();
                bundle8.putString("opt_id", type);
                TraceUtils.Submit_Trace(103, 105, "click", 1, type, 101);
                startActivity(context, OverseasProductActivity.class, bundle8);
                break;
            //砍价
            case "chop":
                TraceUtils.Submit_Trace2(103, 143, "click", 1, type, 105);
                Bundle bundle9 = new Bundle();
                bundle9.putString("chop_id", type);
                startActivity(context, ChopListActivity.class, bundle9);
                break;
            //关键字
            case "keyword":
                Bundle bundle10 = new Bundle();
                bundle10.putString("keyword", type);
                startActivity(context, GoodsListActivityNew.class, bundle10);
                break;
            //链接
            case "url":
                // Only values starting with "http" are accepted, which also covers "https"; null,
                // empty or other schemes return without opening anything.
                if (type == null || type.isEmpty() || !type.startsWith("http")) {
                    return;
                }
                // HTML-escaped ampersands must be undone before parsing, or the query keys are
                // misread. For example, "...?act=goods&amp;goods_id=5" becomes
                // "...?act=goods&goods_id=5", which gives goods_id "5".
                if (type.contains("&amp;")) {
                    type = type.replaceAll("&amp;", "&");
                }
                // 转换 URL 为 Uri
                Uri uri = Uri.parse(type);

                // 获取参数
                String act2 = uri.getQueryParameter("act");
                // Some links are opened natively instead of in the web view. For example,
                // "?act=show_store&store_id=8" opens ShopHomeActivity with store_id "8". Both
                // store acts return even when store_id is missing, passing null. act=goods opens
                // the product page only when goods_id is present and not empty; otherwise it,
                // goods_list, any other act and a missing act fall through to the web view.
                if (act2 != null) {
                    switch (act2) {
                        case "store":
                        case "show_store":
                            // 获取参数
                            String android_store_id = uri.getQueryParameter("store_id");
                            Bundle bundle11 = new Bundle();
                            bundle11.putString("store_id", android_store_id);
                            TraceUtils.Submit_Trace2(103, 151, "click", 1, null, 0);
                            startActivity(context, ShopHomeActivity.class, bundle11);
                            return;
                        case "goods":
                            // 获取参数
                            String android_goods_id = uri.getQueryParameter("goods_id");
                            if (android_goods_id != null && !android_goods_id.isEmpty()) {
                                Bundle bundle2222 = new Bundle();
                                bundle2222.putString("goods_id", android_goods_id);
                                TraceUtils.Submit_Trace(103, 106, "click", 1, null, android_goods_id, null, null);
                                startActivity(context, ProductDetailsActivityNew2.class, bundle2222);
                                return;
                            }
                            break;
                        case "goods_list":
                            break;
                    }
                }

                // The fallback opens the whole link, with its ampersands already unescaped, in the
                // in-app web view.
                Bundle bundle11 = new Bundle();
                bundle11.putString("webViewUrl", type);
                bundle11.putString("title", "");
                bundle11.putString("isHideToolBar", "false");
                startActivity(context, MainWebViewActivity.class, bundle11);
                break;
        }
    }

    /**
     * Opens the goods list searched by keyword, with image passed under the "imagekey" extra.
     */
    public static void jumpType2(Context context, String keyword, String image) {
        CommonUtil.loge("===jumpType2", keyword + "===" + image);
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        bundle.putString("imagekey", image);
        startActivity(context, GoodsListActivityNew.class, bundle);

    }

    /**
     * checkForward gates every launch in this class; when it returns false no screen opens. A null
     * bundle starts the screen with no extras.
     */
    private static void startActivity(Context context, Class<?> cls, Bundle bundle) {
        if (CommonUtil.checkForward(context)) {
            Intent intent = new Intent(context, cls);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Unlike the "goods" route of jumpType, this overload opens the group-buy details screen. A
     * null or empty id does nothing.
     */
    public static void jumpType(Context context, String goods_id) {
        if (goods_id != null && !goods_id.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putString("goods_id", goods_id);
            TraceUtils.Submit_Trace2(155, 154, "click", 1, goods_id, 102);
            startActivity(context, GroupBuyProductDetailsActivity.class, bundle);
        }
    }

    /**
     * limit_num is passed under the "surplus_stock" extra.
     */
    public static void groupProduct(Context context, String goods_id, String limit_num) {
        if (goods_id != null && !goods_id.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putString("goods_id", goods_id);
            bundle.putString("surplus_stock", limit_num);
            TraceUtils.Submit_Trace2(155, 154, "click", 1, goods_id, 102);
            startActivity(context, GroupBuyProductDetailsActivity.class, bundle);
        }
    }

    /**
     * isSpin is passed as an int extra; a null or empty goods_id does nothing.
     */
    public static void product(Context context, String goods_id, int isSpin) {
        if (goods_id != null && !goods_id.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putString("goods_id", goods_id);
            bundle.putInt("isSpin", isSpin);
            startActivity(context, ProductDetailsActivityNew2.class, bundle);
        }
    }

    /**
     * Same as product, plus rec_id under the "rec_id" extra.
     */
    public static void product(Context context, String goods_id, int isSpin, String rec_id) {
        if (goods_id != null && !goods_id.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putString("goods_id", goods_id);
            bundle.putString("rec_id", rec_id);
            bundle.putInt("isSpin", isSpin);
            startActivity(context, ProductDetailsActivityNew2.class, bundle);
        }
    }

    public static void goMainHome(Context context) {
        startActivity(context, MainActivity.class, null);
    }

    /**
     * Opens the payment success screen only for a non-empty serial number.
     */
    public static void paySuccess(Context context, String spellgroup_sn) {
        if (spellgroup_sn != null && !spellgroup_sn.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putString("spellgroup_sn", spellgroup_sn);
            startActivity(context, PaymentCashSuccessActivity.class, bundle);
        }
    }

    /**
     * The order serial number goes under the same "spellgroup_sn" key that paySuccess uses.
     */
    public static void payGroupSuccess(Context context, String spellgroup_order_sn) {
        if (spellgroup_order_sn != null && !spellgroup_order_sn.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putString("spellgroup_sn", spellgroup_order_sn);
            TraceUtils.Submit_Trace2(111, 155, "click", 1, null, 102);
            startActivity(context, GroupBuySucceedActivity.class, bundle);
        }
    }
}
