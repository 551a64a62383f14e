/*
 * Backs a multi-select grid in the filter panel, with each cell showing a FilterInfo name. A cell
 * uses the accent color when its isCheck flag is set and normal text color otherwise. The adapter
 * only reads the flags, so toggling them and calling notifyDataSetChanged is up to the caller.
 */
package com.selrevan.shop.takeaway.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selrevan.shop.R;
import com.selrevan.shop.takeaway.bean.FilterInfo;

import java.util.ArrayList;

/**
 * 筛选面板的多选格子（商家特色 type "1"、优惠活动 type "2"），选中项高亮
 */
public class FilterAdaper extends BaseAdapter {
    private final Context context;
    private final ArrayList<FilterInfo> list;

    public FilterAdaper(Context context, String type, ArrayList<FilterInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public FilterInfo getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Cells are recycled, so the color is set on every bind to clear any checked color left
        // from a previous item.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_filter, parent, false);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_filter_name);
        FilterInfo info = list.get(position);
        tvName.setText(info.name);
        tvName.setTextColor(context.getResources().getColor(info.isCheck ? R.color.colorAccent : R.color.text_333333));
        return convertView;
    }
}
