/*
 * Fills each item_collect_store row from a CollectStoreBean: the store name, the area and store_zy
 * text, each after a string-resource prefix, and the avatar image, which ImageLoad puts into
 * good_iv.
 */
package com.selrevan.shop.ui.collect;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

public class CollectStoresAdapter extends BaseQuickAdapter<CollectStoreBean, BaseViewHolder> {


    public CollectStoresAdapter(List<CollectStoreBean> data) {
        super(R.layout.item_collect_store, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CollectStoreBean item) {

        helper.setText(R.id.store_name_tv, item.getStore_name());
        // Plain string concatenation, so a null area appends the text "null" after the prefix.
        helper.setText(R.id.area_tv, getContext().getString(R.string.tx_szd) + item.getArea_info());
        helper.setText(R.id.information_tv, getContext().getString(R.string.tx_zycp) + item.getStore_zy());
        ImageLoad.load(getContext(),item.getStore_avatar(),(ImageView) helper.getView(R.id.good_iv));
    }
}
