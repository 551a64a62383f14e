// Stand-in for TUIKit, Tencent's IM UI kit (not served; it runs on the Tencent IM SDK and its servers):
// the notice strip above the messages, with a text and an extra text. It stays hidden until it
// is set to always show; the app adds its own views to it.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NoticeLayout extends LinearLayout {
    private final TextView content;
    private final TextView contentExtra;

    public NoticeLayout(Context context) {
        this(context, null);
    }

    public NoticeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setVisibility(GONE);
        content = new TextView(context);
        addView(content);
        contentExtra = new TextView(context);
        addView(contentExtra);
    }

    /** true shows the strip; false only ends that, leaving it to the caller to hide it. */
    public void alwaysShow(boolean show) {
        if (show) {
            setVisibility(VISIBLE);
        }
    }

    public TextView getContent() {
        return content;
    }

    public TextView getContentExtra() {
        return contentExtra;
    }
}
