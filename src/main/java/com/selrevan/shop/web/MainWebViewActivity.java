package com.selrevan.shop.web;

/**
 * 应用内网页（协议、文章、专题、店铺页等），与 BaseWebViewActivity 相同，网页可通过 AndroidWebView 调用原生页面
 */
public class MainWebViewActivity extends BaseWebViewActivity {
}
