/*
 * A centered popup that loads a rules page from a given URL into a WebView and closes when the
 * cancel icon is tapped. initView finds the views and initEvent wires the cancel icon, so both
 * must have run before showPopMessage, which sets up the WebView, starts the load and shows the
 * window. A main-frame load error replaces the page with a near-empty HTML document. SSL errors
 * are passed with their handler to a shared helper.
 */
package com.selrevan.shop.ui.lottery;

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
import com.selrevan.shop.pop.BasePopWinup;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.web.RerashWebView;

public class SpinRulesPopWin extends BasePopWinup implements View.OnClickListener {
    private ImageView iv_cancel;
    private WebView webview_rules;

    public SpinRulesPopWin(Activity mContext) {
        super(mContext);
    }

    public void showPopMessage(String urls) {

        RerashWebView.initWebView(webview_rules, null);
        webview_rules.loadUrl(urls);
        webview_rules.setWebViewClient(new WebViewClient() {


            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures blank the page; failed subresources such as images
                // leave the loaded content as it is.
                if (request.isForMainFrame()) {
                    view.loadData("<html><body><h1> </h1></body></html>", "text/html", "UTF-8");
                }
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // The choice to proceed or cancel is left to CommonUtil with the handler; super is
                // not called, so WebViewClient's default cancel does not run first.
                CommonUtil.onReceivedSslError(getmContext(), handler);
            }

        });

        // 显示窗口
        showAtLocation(mPopView, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {
        iv_cancel = (ImageView) mPopView.findViewById(R.id.iv_cancel);
        webview_rules = (WebView) mPopView.findViewById(R.id.webview_rules);

    }

    @Override
    public void initEvent() {
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopWin();
            }
        });

    }

    @Override
    public void initData() {
        getPopupWindow().setClippingEnabled(false);
    }

    @Override
    public int getLayoutById() {
        return R.layout.spin_rules_pop;
    }
}
