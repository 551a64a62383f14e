/*
 * Adapter for Goods3 items. Each cell shows the discount followed by a percent sign, the product
 * name, and the product image; the image is loaded without the rounding used for the Goods2 cells.
 * The discount is printed exactly as given with "%" added, so a value of 15 shows "15%".
 */
package com.selrevan.shop.ui.home;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

public class ColumnImageAdapter4 extends BaseQuickAdapter<HomeData.DatasBean.Goods3Bean.ItemBeanXXXX, BaseViewHolder> {


    public ColumnImageAdapter4(List<HomeData.DatasBean.Goods3Bean.ItemBeanXXXX> data) {
        super(R.layout.item_twoimage4, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeData.DatasBean.Goods3Bean.ItemBeanXXXX item) {
        helper.setText(R.id.tv_off, item.getGoods_off() + "%");
        helper.setText(R.id.tv_name, item.getGoods_name());
        ImageLoad.load(getContext(), item.getGoods_image(), (ImageView) helper.getView(R.id.iv_img));
    }
}
