/*
 * Binds one brand tile with its name and a rounded image. Tapping the tile opens
 * GoodsListActivityNew filtered to that brand.
 */
package com.selrevan.shop.ui.choices;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.ui.goods.GoodsListActivityNew;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

public class BrandChildAdapter extends BaseQuickAdapter<BrandBean.DatasBean.ListBean, BaseViewHolder> {
    public BrandChildAdapter(List<BrandBean.DatasBean.ListBean> data) {
        super(R.layout.item_brand_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandBean.DatasBean.ListBean item) {
        helper.setText(R.id.textView, item.getBrand_name());
        ImageLoad.loadRound(getContext(), item.getBrand_pic(), (ImageView) helper.getView(R.id.iv_brand_img));
        // The listener is set on every bind and captures the current item, replacing the one left
        // from the row's previous item.
        helper.getView(R.id.ll_brand).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), GoodsListActivityNew.class);
                // The extra keys must match what GoodsListActivityNew reads. "gc_name" carries the
                // brand name, and "notThree" is always 1 here.
                intent.putExtra("b_id", item.getBrand_id());
                intent.putExtra("gc_name", item.getBrand_name());
                intent.putExtra("notThree", 1);
                getContext().startActivity(intent);
            }
        });
    }
}
