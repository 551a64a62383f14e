/*
 * Shows one web page in a WebView, with both the address and the screen title taken from intent
 * extras. Nothing else is fetched, so loadData is empty.
 */
package com.selrevan.shop.takeaway.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;

/**
 * 外卖网页：显示 intent 里的 "url"，标题为 "title"
 */
public class WebActivity extends BaseActivity {

    @Override
    protected int getActivityLayoutId() {
        return R.layout.base_web_activity;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles(getIntent().getStringExtra("title"));
        WebView webView = (WebView) findViewById(R.id.webview);
        // JavaScript is enabled before the load so that scripted pages run.
        webView.getSettings().setJavaScriptEnabled(true);
        // 页面内的链接留在本页打开
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void loadData() {
    }
}
