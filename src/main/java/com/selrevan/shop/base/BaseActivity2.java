/*
 * Base for pages without the title frame. onCreate records the page as ActivityManage's separate
 * current page, sets the subclass layout directly, then runs initViews and loadData.
 */
package com.selrevan.shop.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 无标题栏的 Activity 基类（启动页用）
 */
public abstract class BaseActivity2 extends AppCompatActivity {
    protected Activity mContext;

    protected abstract int getActivityLayoutId();

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract void loadData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityManage.getInstance().setCurrentActivity2(this);
        setContentView(getActivityLayoutId());
        initViews(savedInstanceState);
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Clears the record only if no newer BaseActivity2 has replaced it, so closing an old page
        // does not drop a newer one.
        if (ActivityManage.getInstance().getCurrentActivity2() == this) {
            ActivityManage.getInstance().setCurrentActivity2(null);
        }
        super.onDestroy();
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        // No extras are added when bundle is null.
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
