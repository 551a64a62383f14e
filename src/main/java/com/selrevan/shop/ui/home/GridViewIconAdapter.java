package com.selrevan.shop.ui.home;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

/**
 * Navigation icon grid: one icon with a title under it per entry.
 */
public class GridViewIconAdapter extends BaseQuickAdapter<HomeData.DatasBean.NavigationBean.ItemBeanX, BaseViewHolder> {

    public GridViewIconAdapter(List<HomeData.DatasBean.NavigationBean.ItemBeanX> data) {
        super(R.layout.item_top_img_bottom_tv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeData.DatasBean.NavigationBean.ItemBeanX timesListBean) {
        TextView textView = helper.getView(R.id.title);
        textView.setText(timesListBean.getNavigation_name());
        // An empty color leaves the text color unchanged. A malformed value makes parseColor
        // throw.
        if (!TextUtils.isEmpty(timesListBean.getNavigation_color())) {
            textView.setTextColor(Color.parseColor(timesListBean.getNavigation_color()));
        }
        ImageLoad.load(getContext(), timesListBean.getImage(), (ImageView) helper.getView(R.id.icon));
    }

}
