/*
 * Binds each brand group row: the group title, plus a nested four-column grid of that group's
 * brands.
 */
package com.selrevan.shop.ui.choices;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;

import java.util.List;

public class BrandAdapter extends BaseQuickAdapter<BrandBean.DatasBean, BaseViewHolder> {
    public BrandAdapter(List<BrandBean.DatasBean> data) {
        super(R.layout.item_brand, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandBean.DatasBean item) {
        helper.setText(R.id.tv_index, item.getTitle());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new child adapter and layout manager are made on every bind, so a recycled row shows
        // only its new group's brands. Turning off nested scrolling makes the inner grid move with
        // the outer list.
        BrandChildAdapter brandChildAdapter = new BrandChildAdapter(item.getList());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(brandChildAdapter);
        recyclerView.setNestedScrollingEnabled(false);

    }

}
