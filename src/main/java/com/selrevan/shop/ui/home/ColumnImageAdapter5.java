/*
 * Adapter for Home5 entries that loads each item's image with rounded corners into the same
 * item_twoimage2 layout used by ColumnImageAdapter2 and shows nothing else.
 */
package com.selrevan.shop.ui.home;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

public class ColumnImageAdapter5 extends BaseQuickAdapter<HomeData.DatasBean.Home5Bean.ItemBeanXX, BaseViewHolder> {


    public ColumnImageAdapter5(List<HomeData.DatasBean.Home5Bean.ItemBeanXX> data) {
        super(R.layout.item_twoimage2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeData.DatasBean.Home5Bean.ItemBeanXX item) {
        ImageLoad.loadRound(getContext(), item.getImage(), (ImageView) helper.getView(R.id.iv_img7));
    }
}
