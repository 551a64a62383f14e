/*
 * Shows the chop activity rules in a WebView inside a popup centred on the screen. initView takes
 * the close button and WebView from the inflated layout, and initEvent makes the close button call
 * hidePopWin. showPopMessage builds the rules URL with the current language, loads it, adds error
 * and SSL handling and shows the popup. Because it uses webview_rules, showPopMessage needs
 * initView to have run first.
 */
package com.selrevan.shop.ui.chop;

import android.app.Activity;
import android.net.http.SslError;
import android.view.Gravity;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.selrevan.shop.R;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.pop.BasePopWinup;
import com.selrevan.shop.utils.BaseConstant;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.web.RerashWebView;

/**
 *  活动规则
 */
public class ChopRulesPopWin extends BasePopWinup implements View.OnClickListener {
    private ImageView iv_close;
    /**
     * Null until initView assigns it. showPopMessage dereferences it directly.
     */
    private WebView webview_rules;

    public ChopRulesPopWin(Activity context) {
        super(context);
    }

    public void showPopMessage(){
        // The URL is APPUrl2 plus a fixed path and query, and only lang_type varies. Its value is
        // read from BaseConstant.CURRENTLANGUAGE on each call.
        String url = UrlConfig.APPUrl2+"wap/index.php?act=article&op=article_rule&article_id=93&lang_type="+BaseConstant.CURRENTLANGUAGE;
        RerashWebView.initWebView(webview_rules,null);
        webview_rules.loadUrl(url);
        webview_rules.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // On a main-frame load error, the content is replaced with a nearly blank page
                // instead of the WebView's own error page.
                if (request.isForMainFrame()) {
                    view.loadData("<html><body><h1> </h1></body></html>", "text/html", "UTF-8");
                }
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // How an SSL error is handled is left to CommonUtil, which gets the popup's
                // context and the handler.
                CommonUtil.onReceivedSslError(getmContext(), handler);
            }
        });

        // Shown centred with zero x and y offsets, anchored to the popup's own view.
        showAtLocation(mPopView, Gravity.CENTER,0,0);
    }

    @Override
    public void initView() {
        iv_close = mPopView.findViewById(R.id.iv_close);
        webview_rules = mPopView.findViewById(R.id.webview_rules);
    }

    @Override
    public void initEvent() {
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Closing goes through the base class's hidePopWin.
               hidePopWin();
            }
        });
    }

    @Override
    public void initData() {
        // With clipping disabled, the PopupWindow may extend past the screen edges.
        getPopupWindow().setClippingEnabled(false);
    }

    @Override
    public int getLayoutById() {
        return R.layout.chop_rules_pop;
    }

    @Override
    public void onClick(View view) {

    }
}
