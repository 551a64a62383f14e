/*
 * Builds each marquee item as a plain TextView whose text is the data parsed as HTML, so markup
 * such as <b> in the string is rendered as styling rather than shown as literal tags.
 */
package com.selrevan.shop.ui.lottery.marquee;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

/**
 * 极简MarqueeFactory实现类
 *
 */
public class SimpleMF<E extends CharSequence> extends MarqueeFactory<TextView, E> {

    public SimpleMF(Context mContext) {
        super(mContext);
    }

    @Override
    public TextView generateMarqueeItemView(E data) {
        TextView mView = new TextView(mContext);
        mView.setText(Html.fromHtml(String.valueOf(data)));
        return mView;
    }

}
