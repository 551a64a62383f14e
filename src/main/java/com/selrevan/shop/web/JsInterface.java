/*
 * Methods that page JavaScript calls to drive the host activity: stepping back, opening native
 * home, product, order and goods-list screens, and showing an image viewer. These calls arrive on
 * a WebView background thread, so most bodies are posted to the UI thread with runOnUiThread.
 * searchToApp and goodsListToApp start their activities straight from the calling thread. Strings
 * from the page are passed into intent extras unchanged.
 */
package com.selrevan.shop.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selrevan.shop.MainActivity;
import com.selrevan.shop.pop.ShowImagePopWin;
import com.selrevan.shop.ui.choices.ChoiceActivity;
import com.selrevan.shop.ui.goods.GoodsListActivityNew;
import com.selrevan.shop.ui.myorders.OrderInformationActivity;
import com.selrevan.shop.ui.product.ProductDetailsActivityNew2;
import com.selrevan.shop.utils.CommonUtil;

public class JsInterface {

    /**
     * The WebView is used only for back navigation; the activity is the context for every screen
     * started from here.
     */
    private WebView webView;
    private Activity activity;

    public JsInterface(WebView webView, Activity activity) {
        this.webView = webView;
        this.activity = activity;
    }

    /**
     * Steps back through the WebView history while there is any, and closes the activity once
     * there is none.
     */
    @JavascriptInterface
    public void AppGoBack() {
        activity.runOnUiThread(() -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                activity.finish();
            }
        });
    }

    /**
     * Same behaviour as AppGoBack, offered to scripts under a second name.
     */
    @JavascriptInterface
    public void go() {
        activity.runOnUiThread(() -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                activity.finish();
            }
        });
    }

    @JavascriptInterface
    public void AppToHome(int index) {
        activity.runOnUiThread(() -> {
            Intent intent = new Intent();
            // Index 1 opens ChoiceActivity with no extra. Any other value opens MainActivity with
            // the index as curIndex, so AppToHome(2) sends curIndex 2.
            if (index == 1) {
                //精选
                intent.setClass(activity, ChoiceActivity.class);
            } else {
                //首页
                intent.setClass(activity, MainActivity.class);
                intent.putExtra("curIndex", index);
            }
            activity.startActivity(intent);
        });
    }

    @JavascriptInterface
    public void home() {
        activity.runOnUiThread(() -> {
            Intent intent = new Intent();
            intent.setClass(activity, MainActivity.class);
            activity.startActivity(intent);
        });
    }


    @JavascriptInterface
    public void goodsToApp(String goodsId) {
        activity.runOnUiThread(() -> {
            Intent intent = new Intent();
            intent.setClass(activity, ProductDetailsActivityNew2.class);
            intent.putExtra("goods_id", goodsId);
            activity.startActivity(intent);
        });
    }

    @JavascriptInterface
    public void pictureZoomToApp(String jsonStr) {
        activity.runOnUiThread(() -> {
            // The string must parse to a JSON object; its piclist array and index value are handed
            // as they are to the image popup.
            JSONObject jsonObject = JSON.parseObject(jsonStr);
            JSONArray jsonArray = jsonObject.getJSONArray("piclist");
            Integer index = jsonObject.getInteger("index");
            ShowImagePopWin showImagePopWin = new ShowImagePopWin(activity);
            showImagePopWin.showPopMessage(jsonArray, index);
        });
    }

    @JavascriptInterface
    public void orderDetail(String json) {
        activity.runOnUiThread(() -> {
            Intent intent = new Intent();
            intent.setClass(activity, OrderInformationActivity.class);
            // The whole string from the page is sent as order_id without being parsed.
            intent.putExtra("order_id", json);
            activity.startActivity(intent);
        });
    }


    @JavascriptInterface
    public void searchToApp(String keyWord) {
        // Runs on the bridge thread, since there is no runOnUiThread here.
        Intent intent = new Intent();
        intent.putExtra("keyword", keyWord);
        intent.setClass(activity, GoodsListActivityNew.class);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void goodsListToApp(String jsonStr) {
        try {
            JSONObject jsonObject = JSON.parseObject(jsonStr);
            // b_id takes priority when present. store_id is used only when neither keyword nor
            // gc_id is present, so {"store_id":"5"} opens the list for store 5, while
            // {"store_id":"5","gc_id":"2"} opens nothing.
            if (jsonObject.containsKey("b_id")) {
                String b_id = jsonObject.getString("b_id");
                Intent intent = new Intent();
                intent.putExtra("b_id", b_id);
                intent.setClass(activity, GoodsListActivityNew.class);
                activity.startActivity(intent);
            } else if (!jsonObject.containsKey("keyword") && !jsonObject.containsKey("gc_id")
                    && jsonObject.containsKey("store_id")) {
                String store_id = jsonObject.getString("store_id");
                Intent intent = new Intent();
                intent.putExtra("store_id", store_id);
                intent.setClass(activity, GoodsListActivityNew.class);
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            // Any exception, such as text that is not a JSON object, sends the whole raw string
            // out as b_id instead.
            CommonUtil.loge("===e", e.toString());
            Intent intent = new Intent();
            intent.putExtra("b_id", jsonStr);
            intent.setClass(activity, GoodsListActivityNew.class);
            activity.startActivity(intent);
        }


    }

    @JavascriptInterface
    public void details() {
        activity.runOnUiThread(() -> {
            Intent intent = new Intent();
            // ActivityNotFoundException is logged and not passed back to the script.
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                CommonUtil.loge("===e", e.toString());
            }
        });
    }

}
