/*
 * SmartRefreshLayout's ClassicsFooter exposed under this package, passing both constructors
 * straight to the library class.
 */
package com.selrevan.shop.view.refresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 上拉加载脚：沿用 SmartRefreshLayout 的经典样式
 */
public class ClassicsFooter extends com.scwang.smart.refresh.footer.ClassicsFooter {

    public ClassicsFooter(Context context) {
        super(context);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
