/*
 * Adapts a list of area entries for a BaseQuickAdapter list: each row inflates item_text and shows
 * the entry's area name.
 */
package com.selrevan.shop.ui.address;

import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;

import java.util.List;

public class ChoiceAddressAdapter extends BaseQuickAdapter<ChoiceAddressBean.DatasBean.AreaListBean,BaseViewHolder> {
    public ChoiceAddressAdapter(List<ChoiceAddressBean.DatasBean.AreaListBean> data) {
        super(R.layout.item_text,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoiceAddressBean.DatasBean.AreaListBean bean) {
        TextView textView =helper.getView(R.id.textView);
        // Gravity is set on every bind, so a recycled row always ends up left-aligned and
        // vertically centered.
        textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        textView.setText(bean.getArea_name());
    }
}
