/*
 * Lists the goods inside a cart entry's BlGoodsListBean list as item_cart_packet rows showing
 * name, spec, image and price. Tapping a row opens ProductDetailsActivityNew2 for that goods, but
 * only when CommonUtil.checkForward allows it for the current context.
 */
package com.selrevan.shop.ui.shoppingcart;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.ui.product.ProductDetailsActivityNew2;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

public class CartPacketAdapter extends BaseQuickAdapter<ShopCartBean.DatasBean.CartListBean.GoodsListBean.BlGoodsListBean, BaseViewHolder> {

    public CartPacketAdapter(List<ShopCartBean.DatasBean.CartListBean.GoodsListBean.BlGoodsListBean> data) {
        super(R.layout.item_cart_packet, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopCartBean.DatasBean.CartListBean.GoodsListBean.BlGoodsListBean item) {
        holder.setText(R.id.goods_name, item.getGoods_name());
        // The "$" prefix is added here rather than taken from the data.
        holder.setText(R.id.goods_price, "$" + item.getBl_goods_price());
        holder.setText(R.id.tv_srec, item.getGoods_spec());
        ImageLoad.load(getContext(), item.getGoods_image(), (ImageView) holder.getView(R.id.goods_image));

        // The listener is set again on every bind and replaces the previous one, so a recycled row
        // always opens the goods it currently shows.
        holder.<ConstraintLayout>getView(R.id.item_shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.checkForward(getContext())) {
                    Intent intent = new Intent(v.getContext(), ProductDetailsActivityNew2.class);
                    intent.putExtra("goods_id", item.getGoods_id());
                    // goods_commonid is sent only when is_third equals 1. Other goods reach the
                    // details screen with goods_id alone.
                    if (item.getIs_third() == 1) {
                        intent.putExtra("goods_commonid", item.getGoods_commonid());
                    }
                    getContext().startActivity(intent);
                }
            }
        });
    }

}
