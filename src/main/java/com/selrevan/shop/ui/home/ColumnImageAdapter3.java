/*
 * Adapter for Goods2 items. Each cell shows the discount with a percent sign appended, the rounded
 * product image, and the price with a dollar sign in front. Values are joined as given, so a
 * discount of 20 shows "20%" and a price of 9.90 shows "$9.90".
 */
package com.selrevan.shop.ui.home;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

public class ColumnImageAdapter3 extends BaseQuickAdapter<HomeData.DatasBean.Goods2Bean.ItemBeanXXX, BaseViewHolder> {


    public ColumnImageAdapter3(List<HomeData.DatasBean.Goods2Bean.ItemBeanXXX> data) {
        super(R.layout.item_twoimage3, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeData.DatasBean.Goods2Bean.ItemBeanXXX item) {
        helper.setText(R.id.tv_off, item.getGoods_off() + "%");
        ImageLoad.loadRound(getContext(), item.getGoods_image(), (ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_price, "$" + item.getGoods_price());
    }
}
