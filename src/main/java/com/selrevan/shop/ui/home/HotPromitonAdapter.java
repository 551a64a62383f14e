/*
 * Binds a goods entry to item_hot_promotions, showing the discount with a percent sign, the price
 * with a dollar sign and the goods image. A tap on the row's ll_main area opens
 * ProductDetailsActivityNew2 for that goods entry.
 */
package com.selrevan.shop.ui.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.ui.product.ProductDetailsActivityNew2;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

public class HotPromitonAdapter extends BaseQuickAdapter<HotPromitionBean.DatasBean.GoodsListBean,
        BaseViewHolder> {
    public HotPromitonAdapter(List<HotPromitionBean.DatasBean.GoodsListBean> data) {
        super(R.layout.item_hot_promotions, data);
    }
    
    @Override
    protected void convert(BaseViewHolder helper, HotPromitionBean.DatasBean.GoodsListBean item) {
        // Values are joined as returned, with no formatting: goods_off 30 and goods_price 12.5
        // display as "30%" and "$12.5".
        helper.setText(R.id.tv_off, item.getGoods_off() + "%");
        helper.setText(R.id.tv_price, "$" + item.getGoods_price());
        ImageView iv = helper.getView(R.id.iv_img);
        ImageLoad.load(getContext(), item.getGoods_image(), iv);
        View ll = helper.getView(R.id.ll_main);
        // Each bind sets a new listener on ll_main, so a recycled row opens the item it shows now,
        // which the listener captures here.
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), ProductDetailsActivityNew2.class);
                intent.putExtra("goods_id",item.getGoods_id());
    
                // goods_commonid is added only when is_third is exactly "1"; otherwise goods_id is
                // the only extra sent.
                if (!TextUtils.isEmpty(item.getIs_third()) && item.getIs_third().equals("1")) {
                    intent.putExtra("goods_commonid",item.getGoods_commonid());
                }
                getContext().startActivity(intent);
            }
        });
    }
}
