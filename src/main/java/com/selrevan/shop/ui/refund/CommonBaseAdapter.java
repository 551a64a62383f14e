/*
 * Answers the count, item and id queries of a ListView adapter from one backing list, leaving
 * getView to subclasses. setItemList swaps the whole list and then signals that the data changed.
 */
package com.selrevan.shop.ui.refund;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView 适配器基类：持有数据列表和 inflater，子类只写 getView
 */
public abstract class CommonBaseAdapter<T> extends BaseAdapter {

    protected LayoutInflater inflater;
    /**
     * Starts as an empty list, so getCount returns 0 before any data arrives.
     */
    protected List<T> itemList = new ArrayList<>();

    public CommonBaseAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setItemList(List<T> itemList) {
        // Keeps the caller's list itself, not a copy. Passing null makes the next getCount call
        // throw a NullPointerException.
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public T getItem(int position) {
        // Relies on the adapter only asking for positions below getCount. Any other index throws.
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position, so an item's id changes whenever items before it are
        // added or removed.
        return position;
    }
}
