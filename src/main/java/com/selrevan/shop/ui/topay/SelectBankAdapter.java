/*
 * Binds a list of banks into item_select_bank rows, writing each entry's bank name into the
 * name_tv text view. It attaches no click handling of its own.
 */
package com.selrevan.shop.ui.topay;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;

import java.util.List;

public class SelectBankAdapter extends BaseQuickAdapter<BankNameBean.DatasBean, BaseViewHolder> {
    public SelectBankAdapter(List<BankNameBean.DatasBean> data) {
        super(R.layout.item_select_bank, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankNameBean.DatasBean item) {
        helper.setText(R.id.name_tv, item.getBank());
    }
}
