/*
 * Narrows FilterView2 to four tabs by hiding ll_fast and ll_carriage, then shifts tab positions by
 * one in both directions: clicks from the parent come out one lower, and changeBold adds one
 * before passing the position down. The filter tab does not open the parent's panel; it is
 * reported as POSITION_FILTER instead. The confirm callback drops the first of the three lists the
 * parent delivers.
 */
package com.selrevan.shop.takeaway.view;

import android.content.Context;
import android.util.AttributeSet;

import com.selrevan.shop.R;
import com.selrevan.shop.takeaway.bean.FilterInfo;

import java.util.ArrayList;

/**
 * 外卖首页的筛选栏：FilterView2 只留分类、销量、距离、筛选四项，
 * 点击码换成首页用的 0 分类 / 1 销量 / 2 距离 / 3 筛选，筛选确认时只回传商家特色和优惠活动两组
 */
public class FilterView extends FilterView2 {
    private OnFilterClickListener onFilterClickListener;

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        findViewById(R.id.ll_fast).setVisibility(GONE);
        findViewById(R.id.ll_carriage).setVisibility(GONE);
    }

    @Override
    public void setOnFilterClickListener(final OnFilterClickListener onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
        super.setOnFilterClickListener(new OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                // Example: a parent position of 2 reaches the home page as 1.
                onFilterClickListener.onFilterClick(position - 1);
            }
        });
    }

    /** 筛选项：交给首页打开筛选面板 */
    @Override
    public void showOrDismiss() {
        if (onFilterClickListener != null) {
            onFilterClickListener.onFilterClick(POSITION_FILTER);
        }
    }

    @Override
    public void changeBold(int position) {
        // Inverse of the shift in setOnFilterClickListener, so a position coming from the home
        // page highlights the matching tab.
        super.changeBold(position + 1);
    }

    public interface OnFiltrateClickListener {
        void onFiltrateClick(ArrayList<FilterInfo> filterInfoFeatureList, ArrayList<FilterInfo> filterInfoActList);
    }

    public void setOnFiltrateClickListener(final OnFiltrateClickListener onFiltrateClickListener) {
        setOnFiltrateClickListener(new FilterView2.OnFiltrateClickListener() {
            @Override
            public void onFiltrateClick(ArrayList<FilterInfo> filterSortList, ArrayList<FilterInfo> filterInfoFeatureList, ArrayList<FilterInfo> filterInfoActList) {
                // filterSortList is discarded here.
                onFiltrateClickListener.onFiltrateClick(filterInfoFeatureList, filterInfoActList);
            }
        });
    }
}
