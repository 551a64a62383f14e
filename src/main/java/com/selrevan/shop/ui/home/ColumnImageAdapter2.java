/*
 * Adapter for home column entries that shows only each item's image, loaded with rounded corners
 * into the item_twoimage2 layout. The item's title and colour are not used.
 */
package com.selrevan.shop.ui.home;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

public class ColumnImageAdapter2 extends BaseQuickAdapter<HomeData.DatasBean.Home3Bean.ItemBean, BaseViewHolder> {


    public ColumnImageAdapter2(List<HomeData.DatasBean.Home3Bean.ItemBean> data) {
        super(R.layout.item_twoimage2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeData.DatasBean.Home3Bean.ItemBean item) {
        ImageLoad.loadRound(getContext(), item.getImage(), (ImageView) helper.getView(R.id.iv_img7));
    }
}
