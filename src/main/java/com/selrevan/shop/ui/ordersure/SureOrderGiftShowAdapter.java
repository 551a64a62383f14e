/*
 * Lists the gift items attached to an order line. Each row shows the gift image with rounded
 * corners, the gift name, and the quantity prefixed with "x".
 */
package com.selrevan.shop.ui.ordersure;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

public class SureOrderGiftShowAdapter extends BaseQuickAdapter<OrderSureBean.DatasBean.StoreCartList2Bean.GoodsListBeanX.GiftListBeanX, BaseViewHolder> {

    public SureOrderGiftShowAdapter(List<OrderSureBean.DatasBean.StoreCartList2Bean.GoodsListBeanX.GiftListBeanX> goodsListXList) {
        super( R.layout.item_sure_order_show, goodsListXList);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderSureBean.DatasBean.StoreCartList2Bean.GoodsListBeanX.GiftListBeanX item) {
        // The image view is looked up from the holder on every bind and handed to ImageLoad, which
        // loads the gift URL into it.
        ImageLoad.loadRound(getContext(), item.getGift_goodsimage_url(),(ImageView)helper.getView(R.id.sure_order_iv_image));
        helper.setText(R.id.sure_order_tv_goodsdetails,  item.getGift_goodsname());
        // The amount is concatenated without formatting, so an amount of 2 shows as "x2".
        helper.setText(R.id.sure_order_tv_goods_num,  "x" + item.getGift_amount());
    }
}
