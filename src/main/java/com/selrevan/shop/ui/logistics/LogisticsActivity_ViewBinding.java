/*
 * Assigns the five view fields of `LogisticsActivity` from its layout by id, and `unbind` nulls
 * them again. This lets the activity's request callbacks detect that its views are gone.
 */
package com.selrevan.shop.ui.logistics;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class LogisticsActivity_ViewBinding implements Unbinder {
    private LogisticsActivity target;

    public LogisticsActivity_ViewBinding(LogisticsActivity target) {
        // With no explicit root, views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public LogisticsActivity_ViewBinding(LogisticsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or has another type, so the layout must contain
        // all five ids.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tv_receive_address = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tv_receive_address'", TextView.class);
        target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LogisticsActivity target = this.target;
        // Clearing twice is refused with an exception, because the first call sets `target` to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvPhone = null;
        target.tv_receive_address = null;
        target.tv_order_no = null;
        target.recyclerView = null;
    }
}
