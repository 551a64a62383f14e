/*
 * Gives subclasses and their fragments one loading dialog by passing both calls to LoadingUtil,
 * with this activity as host.
 */
package com.selrevan.shop.takeaway.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.selrevan.shop.utils.LoadingUtil;

/**
 * 外卖主页和消息页的基类，给页面里的 fragment 提供加载框
 */
public class ToolBarActivity extends AppCompatActivity {

    public void showLoading(String message) {
        LoadingUtil.showLoading(this, message);
    }

    public void hideLoading() {
        LoadingUtil.hideLoading();
    }
}
