/*
 * Binds each store goods category to the item_top_img_bottom_tv row, showing its stc_name as the
 * title and loading its stc_image into the icon view through ImageLoad.
 */
package com.selrevan.shop.ui.shophome;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

public class ShopTypeAdapter extends BaseQuickAdapter<ShopTypeBean.DatasBean, BaseViewHolder> {
    public ShopTypeAdapter(List<ShopTypeBean.DatasBean> data) {
        super(R.layout.item_top_img_bottom_tv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopTypeBean.DatasBean item) {
        helper.setText(R.id.title, item.getStc_name());
        ImageLoad.load(getContext(), item.getStc_image(), (ImageView) helper.getView(R.id.icon));
    }

}
