/*
 * Fills one grid cell per store with its name and a rounded avatar, and opens that store's home
 * page when the cell is tapped.
 */
package com.selrevan.shop.ui.special;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.ui.shophome.ShopHomeActivity;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

public class SpecialStoreChildAdapter extends BaseQuickAdapter<SpecialStoreBean.DataBean.ListBean, BaseViewHolder> {

    public SpecialStoreChildAdapter(List<SpecialStoreBean.DataBean.ListBean> datas) {
        super(R.layout.item_brand_child, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialStoreBean.DataBean.ListBean item) {
        helper.setText(R.id.textView, item.getStore_name());
        ImageLoad.loadRound(getContext(),item.getStore_avatar(), (ImageView) helper.getView(R.id.iv_brand_img));

        helper.getView(R.id.ll_brand).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same store_id key the activity's banner uses for shops; the listener
                // captures this bind's item, and each rebind sets a new listener, so a reused cell
                // opens the store it now shows.
                Intent intent = new Intent(getContext(), ShopHomeActivity.class);
                intent.putExtra("store_id", item.getStore_id());
                getContext().startActivity(intent);
            }
        });
    }

}
