/*
 * Lists sort options, coloring each item whose isCheck flag is set with the accent color and the
 * rest with normal text color. Keeping exactly one item checked is left to whoever fills the list.
 * setList swaps the list reference and redraws.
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
 * 排序列表（单选），选中项高亮
 */
public class FilterSortAdapter extends BaseAdapter {
    private final Context context;
    private ArrayList<FilterInfo> list;

    public FilterSortAdapter(Context context, ArrayList<FilterInfo> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Stores the given list without copying it, so later changes to that list show after the next
     * notify.
     */
    public void setList(ArrayList<FilterInfo> list) {
        this.list = list;
        notifyDataSetChanged();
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_filter_sort, parent, false);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_sort_name);
        FilterInfo info = list.get(position);
        tvName.setText(info.name);
        // Color is set on every bind because reused rows would otherwise keep the previous item's
        // color.
        tvName.setTextColor(context.getResources().getColor(info.isCheck ? R.color.colorAccent : R.color.text_333333));
        return convertView;
    }
}
