/*
 * Base for classes that build a view through createView, with the Context given at construction.
 */
package com.selrevan.shop.view;

import android.content.Context;
import android.view.View;

/**
 * 状态视图的构造器：子类用 createView 生成视图
 */
public abstract class ViewLoader {
    private final Context context;

    public ViewLoader(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    protected abstract View createView();
}
