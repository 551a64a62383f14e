/*
 * Adapter that shows each language's title and displays the marker view only on rows whose show
 * flag is set.
 */
package com.selrevan.shop.ui.menu;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;

import java.util.List;

public class SelectLanguageAdapter extends BaseQuickAdapter<SelectLanguageBean, BaseViewHolder> {
    public SelectLanguageAdapter(List<SelectLanguageBean> data) {
        super(R.layout.item_selectlanguage, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectLanguageBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // Rows are rebound from the flag each time, so the marker follows any list change after
        // notifyDataSetChanged.
        helper.setVisible(R.id.tv_langue, item.isShow());
    }
}
