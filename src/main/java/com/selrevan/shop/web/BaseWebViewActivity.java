/*
 * An activity that shows a WebView, configured by RerashWebView, with a Java object exposed to
 * page scripts as "AndroidWebView". Intent extras choose HTML content or a URL and an optional
 * fixed title. When no title is given, the page's own title is shown, unless the toolbar is
 * hidden. Back steps through the page history before leaving the activity, and the WebView is
 * destroyed when the activity is.
 */
package com.selrevan.shop.web;

import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.utils.CommonUtil;

/**
 * 内置浏览器。Intent 参数：webViewUrl 要打开的网址，或 loadDataWithBaseURL 要显示的 HTML；
 * title 标题（为空时用网页标题）；isHideToolBar 为 "true" 时不显示标题栏
 */
public class BaseWebViewActivity extends BaseActivity {
    protected WebView webView;
    private boolean hideToolBar;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.base_web_activity;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        webView = (WebView) findViewById(R.id.webview);
        // No progress bar is passed, so RerashWebView sets no chrome client and the one set below
        // is the only one.
        RerashWebView.initWebView(webView, null);
        webView.addJavascriptInterface(new JsInterface(webView, this), "AndroidWebView");
        // Only the exact string "true" hides the toolbar; a boolean extra of true would not.
        hideToolBar = "true".equals(getIntent().getStringExtra("isHideToolBar"));
        String title = getIntent().getStringExtra("title");
        if (!hideToolBar && !TextUtils.isEmpty(title)) {
            setTitles(title);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                CommonUtil.onReceivedSslError(BaseWebViewActivity.this, handler);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // title is the intent extra read above; the page title is used only when no extra
                // title was given.
                if (!hideToolBar && TextUtils.isEmpty(title)) {
                    setTitles(pageTitle);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        String html = getIntent().getStringExtra("loadDataWithBaseURL");
        // HTML content wins over a URL when both are present; it loads with no base URL, so
        // relative links have nothing to resolve against.
        if (!TextUtils.isEmpty(html)) {
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        } else {
            webView.loadUrl(getIntent().getStringExtra("webViewUrl"));
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown.
        webView.destroy();
        super.onDestroy();
    }
}
