/*
 * Supplies spinner rows from a list of strings, inflating the platform simple_spinner_item for
 * both the closed view and the dropdown and reusing convertView when one is given. The closed view
 * is left-aligned with a trailing tab. Dropdown rows are centered with 10dp of vertical padding.
 * Both use size 12, which TextView.setTextSize(float) reads as sp.
 */
package com.selrevan.shop.ui.refund;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SpinnerAdapter extends ArrayAdapter<String> {
    List<String> items = new ArrayList<>();
    Context context;

    public SpinnerAdapter(Context context, int resource, List<String> objects) {
        super(context, resource, objects);
        // Holds the same list object passed to super, so positions here match the ArrayAdapter's
        // count.
        items = objects;
        this.context = context;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_item, parent, false);
        }
        TextView textView = convertView.findViewById(android.R.id.text1);
        textView.setText(items.get(position));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(12);
        int pad = dp2px(context, 10);
        textView.setPadding(0, pad, 0, pad);
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_item, parent, false);
        }
        TextView textView = convertView.findViewById(android.R.id.text1);
        textView.setText(items.get(position) + "\t");
        textView.setGravity(Gravity.LEFT);
        textView.setTextSize(12);
        return convertView;
    }

    /**
     * Rounds to the nearest pixel. At density 2.0, 10dp gives 20.5, which truncates to 20; at
     * density 1.5 it gives 15.5, which truncates to 15.
     */
    public static int dp2px(Context context, float dipValue) {
        float m = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * m + 0.5f);
    }
}
