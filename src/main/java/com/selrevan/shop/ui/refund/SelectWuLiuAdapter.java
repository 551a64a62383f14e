/*
 * Binds each express-list entry from the return response into an item_select_bank row and shows
 * only its e_name in name_tv.
 */
package com.selrevan.shop.ui.refund;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;

import java.util.List;

public class SelectWuLiuAdapter extends BaseQuickAdapter<ReTurnBean.DatasBean.ExpressListBean, BaseViewHolder> {
    public SelectWuLiuAdapter(List<ReTurnBean.DatasBean.ExpressListBean> data) {
        super(R.layout.item_select_bank, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReTurnBean.DatasBean.ExpressListBean item) {
        helper.setText(R.id.name_tv,item.getE_name());
    }
}
