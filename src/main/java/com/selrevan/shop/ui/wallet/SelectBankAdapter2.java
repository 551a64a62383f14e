/*
 * Shows each bank entry's name in item_select_bank's name_tv, with the constructor's list handed
 * to BaseQuickAdapter as the backing data; this adapter adds no click handling.
 */
package com.selrevan.shop.ui.wallet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;

import java.util.List;

public class SelectBankAdapter2 extends BaseQuickAdapter<BanksBean.DatasBean.BankListBean, BaseViewHolder> {

    public SelectBankAdapter2(List<BanksBean.DatasBean.BankListBean> data) {
        super(R.layout.item_select_bank, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BanksBean.DatasBean.BankListBean item) {
        helper.setText(R.id.name_tv, item.getBank());
    }
}
