/*
 * Binds each store entry to home_store_item, loading only the store avatar into iv_image through
 * ImageLoad.loadRound; no other field of the entry is shown.
 */
package com.selrevan.shop.ui.home;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

public class HomeStoreAdapter extends BaseQuickAdapter<HomeStoreBean.DataBean.ListBean, BaseViewHolder> {
    public HomeStoreAdapter(List<HomeStoreBean.DataBean.ListBean> data) {
        super(R.layout.home_store_item, data);
    }
    
    @Override
    protected void convert(BaseViewHolder helper, HomeStoreBean.DataBean.ListBean item) {
        ImageView iv =helper.getView(R.id.iv_image);
        ImageLoad.loadRound(getContext(),item.getStore_avatar(),iv);
        
    }
}
