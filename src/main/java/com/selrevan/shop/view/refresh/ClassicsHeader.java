/*
 * SmartRefreshLayout's ClassicsHeader exposed under this package, passing both constructors
 * straight to the library class.
 */
package com.selrevan.shop.view.refresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 下拉刷新头：沿用 SmartRefreshLayout 的经典样式
 */
public class ClassicsHeader extends com.scwang.smart.refresh.header.ClassicsHeader {

    public ClassicsHeader(Context context) {
        super(context);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
