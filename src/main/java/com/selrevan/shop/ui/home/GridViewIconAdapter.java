/*
 * Grid adapter for home navigation icons. Each cell shows a name and an icon, and uses the item's
 * colour string as the title colour when that string parses. The layout's own text colours are
 * captured from the first cell bound and reapplied on every bind, so a recycled cell never keeps a
 * previous item's colour.
 */
package com.selrevan.shop.ui.home;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

public class GridViewIconAdapter extends BaseQuickAdapter<HomeData.DatasBean.NavigationBean.ItemBeanX, BaseViewHolder> {

    /**
     * Captured once from the first view bound, which assumes every cell uses the same layout
     * colours.
     */
    private ColorStateList defaultTitleColors;

    public GridViewIconAdapter(List<HomeData.DatasBean.NavigationBean.ItemBeanX> data) {
        super(R.layout.item_top_img_bottom_tv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeData.DatasBean.NavigationBean.ItemBeanX item) {
        TextView textView = helper.getView(R.id.title);
        textView.setText(item.getNavigation_name());
        // An empty or malformed color falls back to the layout's text color.
        if (defaultTitleColors == null) {
            defaultTitleColors = textView.getTextColors();
        }
        textView.setTextColor(defaultTitleColors);
        if (!TextUtils.isEmpty(item.getNavigation_color())) {
            try {
                textView.setTextColor(Color.parseColor(item.getNavigation_color()));
            } catch (IllegalArgumentException e) {
                textView.setTextColor(defaultTitleColors);
            }
        }
        ImageLoad.load(getContext(), item.getImage(), (ImageView) helper.getView(R.id.icon));
    }

}
