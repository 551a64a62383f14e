/*
 * Lists store sections, each row showing its title above a four-column grid of that section's
 * stores, and finds a section's row by title for the side bar.
 */
package com.selrevan.shop.ui.special;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;

import java.util.List;

public class SpecialStoreAdapter extends BaseQuickAdapter<SpecialStoreBean.DataBean, BaseViewHolder> {

    private List<SpecialStoreBean.DataBean> datas;

    public SpecialStoreAdapter(List<SpecialStoreBean.DataBean> data) {
        super(R.layout.item_brand, data);
        this.datas = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialStoreBean.DataBean bean) {
        helper.setText(R.id.tv_index, bean.getTitle());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new child adapter and grid manager are made on every bind, so a reused row never keeps
        // the previous section's stores; nested scrolling is off so the grid moves with the outer
        // list.
        SpecialStoreChildAdapter adapter = new SpecialStoreChildAdapter(bean.getList());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
    }
    public int getLetterPosition(String letter) {
        // Searches getData(), the list shown after setList rather than the constructor's list; the
        // first equal title wins.
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getTitle().equals(letter)) {
                return i;
            }
        }
        return -1;
    }
}
