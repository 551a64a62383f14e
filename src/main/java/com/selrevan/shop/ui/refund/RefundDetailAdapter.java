/*
 * Shows each goods entry of a refund item as a row with its name and image, taken from the entry's
 * image URL.
 */
package com.selrevan.shop.ui.refund;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

public class RefundDetailAdapter extends BaseQuickAdapter<RefundBean.DatasBean.RefundListBean.GoodsListBean, BaseViewHolder> {

    public RefundDetailAdapter(@Nullable List<RefundBean.DatasBean.RefundListBean.GoodsListBean> data) {
        super(R.layout.item_refund_l, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundBean.DatasBean.RefundListBean.GoodsListBean item) {
        // Every bind sets both the name and the image, so recycled rows never keep the previous
        // entry's values.
        helper.setText(R.id.goods_name_tv, item.getGoods_name());
        ImageLoad.load(getContext(), item.getGoods_image_url(), (ImageView) helper.getView(R.id.goods_iv));
    }
}
