/*
 * Shows a web page whose title and URL come from the launching intent's "title" and "webViewUrl"
 * extras. It exposes a JsInterface to page scripts under the name AndroidWebView. Every navigation
 * the page starts is caught by the WebViewClient: links matching the abamobilebank scheme with the
 * ababank.com host go out to another app through an ACTION_VIEW intent, and all other links are
 * reloaded in this WebView.
 */
package com.selrevan.shop.web;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.utils.CommonUtil;

public class AbaWebViewActivity extends BaseActivity {

    protected WebView webView;

    private String title;

    /**
     * A URL counts as a payment deep link only when both this scheme and the host below match,
     * ignoring case.
     */
    public static final String ABA_SCHEME = "abamobilebank";
    public static final String ABA_HOST = "ababank.com";

    @Override
    protected int getActivityLayoutId() {
        return R.layout.base_web_activity;
    }

    private void initWebView() {
        webView = (WebView) findViewById(R.id.webview);
        //获取从上个界面传递过来的title
        title = getIntent().getStringExtra("title");
        setTitles(title);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initWebView();
        initToolBar();
        //获取保存在加载url的参数
        String webViewUrl = getIntent().getStringExtra("webViewUrl");
        log(webViewUrl);
        RerashWebView.initWebView(webView, null);
        JsInterface jsInterface = new JsInterface(webView, this);
        webView.addJavascriptInterface(jsInterface, "AndroidWebView");

        // The client is set before the first loadUrl, so every link or redirect started from the
        // loaded page passes through these callbacks.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                String host = request.getUrl().getHost();
                String scheme = request.getUrl().getScheme();
                if (isPaywayDeeplink(host, scheme)) {
                    openDeeplink(url);
                } else {
                    view.loadUrl(url);
                }
                // Returning true in both branches means WebView never follows a link by itself;
                // this handler always decides.
                return true;
            }


            // String-based form of the callback used on older platform versions; it applies the
            // same deep-link rule as the request-based form.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                String host = uri.getHost();
                String scheme = uri.getScheme();
                if (isPaywayDeeplink(host, scheme)) {
                    openDeeplink(url);
                } else {
                    webView.loadUrl(url);
                }
                return true;
            }


            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failure of the main page swaps in a blank HTML document; failed images or
                // scripts leave the page as it is.
                if (request.isForMainFrame()) {
                    view.loadData("<html><body><h1> </h1></body></html>", "text/html", "UTF-8");
                }
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                CommonUtil.onReceivedSslError(AbaWebViewActivity.this, handler);
            }

        });
        webView.loadUrl(webViewUrl);

    }

    private boolean isPaywayDeeplink(String host, String scheme) {
        return ABA_HOST.equalsIgnoreCase(host)
                && ABA_SCHEME.equalsIgnoreCase(scheme);
    }

    private void openDeeplink(String url) {
        log(url);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        // NEW_TASK lets the target app open in its own task rather than on top of this activity's
        // stack.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(i);
        } catch (Exception ex) {
            log(ex.toString());
        }
    }

    private void initToolBar() {
    }


    @Override
    protected void loadData() {
    }


}
