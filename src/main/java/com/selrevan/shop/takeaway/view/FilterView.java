package com.selrevan.shop.takeaway.view;

import android.content.Context;
import android.util.AttributeSet;

import com.selrevan.shop.takeaway.bean.FilterInfo;

import java.util.ArrayList;

/**
 * 外卖首页的筛选栏：FilterView2 的面板，筛选确认时只回传商家特色和优惠活动两组
 */
public class FilterView extends FilterView2 {

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnFiltrateClickListener {
        void onFiltrateClick(ArrayList<FilterInfo> filterInfoFeatureList, ArrayList<FilterInfo> filterInfoActList);
    }

    public void setOnFiltrateClickListener(final OnFiltrateClickListener onFiltrateClickListener) {
        setOnFiltrateClickListener(new FilterView2.OnFiltrateClickListener() {
            @Override
            public void onFiltrateClick(ArrayList<FilterInfo> filterSortList, ArrayList<FilterInfo> filterInfoFeatureList, ArrayList<FilterInfo> filterInfoActList) {
                onFiltrateClickListener.onFiltrateClick(filterInfoFeatureList, filterInfoActList);
            }
        });
    }
}
