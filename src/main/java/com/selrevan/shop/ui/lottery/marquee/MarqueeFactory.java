/*
 * Turns a data list into one item view per entry for SimpleMarqueeView to cycle through;
 * subclasses supply generateMarqueeItemView. Call setData before handing the factory to the view,
 * because the view copies the views only at that moment.
 */
package com.selrevan.shop.ui.lottery.marquee;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 跑马灯条目工厂：把每条数据生成一个条目 View，交给 SimpleMarqueeView 轮播
 *
 * @param <T> 条目 View
 * @param <E> 条目数据
 */
public abstract class MarqueeFactory<T extends View, E> {
    protected Context mContext;
    private List<T> mMarqueeViews = new ArrayList<>();

    public MarqueeFactory(Context mContext) {
        this.mContext = mContext;
    }

    public abstract T generateMarqueeItemView(E data);

    public void setData(List<E> datas) {
        // Builds a fresh list on each call, so earlier views are dropped rather than mixed in; an
        // empty input leaves no views.
        mMarqueeViews = new ArrayList<>();
        for (E data : datas) {
            mMarqueeViews.add(generateMarqueeItemView(data));
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<T> getMarqueeViews() {
        return mMarqueeViews;
    }
}
