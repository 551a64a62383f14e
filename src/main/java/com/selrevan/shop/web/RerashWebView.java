/*
 * Applies common WebView settings: JavaScript, DOM storage, wide viewport fitted to the screen,
 * script-opened windows, and compatibility mode for mixed content. If a progress bar is given, a
 * WebChromeClient shows load progress on it.
 */
package com.selrevan.shop.web;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * WebView 的统一设置：开启 JS、DOM 存储、自适应屏幕；给了进度条时显示加载进度
 */
public class RerashWebView {

    public static void initWebView(WebView webView, final ProgressBar progressBar) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        if (progressBar != null) {
            // This installs the view's WebChromeClient, so any client set later replaces it and
            // its progress updates.
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    progressBar.setProgress(newProgress);
                    // The bar stays visible below 100 and is hidden once loading reaches 100.
                    progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
            });
        }
    }
}
