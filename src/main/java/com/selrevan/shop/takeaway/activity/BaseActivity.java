/*
 * Minimal page base: onCreate keeps the page as mContext and sets the layout from getLayoutId,
 * with no title bar, no binding and no registration.
 */
package com.selrevan.shop.takeaway.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 外卖页面基类：onCreate 里设置 getLayoutId 给出的布局
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
    }
}
