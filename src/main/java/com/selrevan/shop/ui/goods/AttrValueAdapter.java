/*
 * Draws one attribute value as a chip whose background and text colour show whether its ischoose
 * flag is set.
 */
package com.selrevan.shop.ui.goods;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.ui.home.GuessLikeBeanAll;

import java.util.List;

public class AttrValueAdapter extends BaseQuickAdapter<GuessLikeBeanAll.DataBean.ExtendBean.attr_list.value, BaseViewHolder> {

    public AttrValueAdapter(List<GuessLikeBeanAll.DataBean.ExtendBean.attr_list.value> data) {
        super(R.layout.item_attr, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, GuessLikeBeanAll.DataBean.ExtendBean.attr_list.value item) {
        TextView textView = helper.getView(R.id.tv_zp);
        textView.setText(item.attr_value_name);
        // Both branches set the background and the colour because rows are recycled; without the
        // else, a chip reused from a chosen value would keep the selected look.
        if (item.ischoose){
            textView.setBackgroundResource(R.drawable.filters_select);
            textView.setTextColor(getContext().getResources().getColor(R.color.white));
        }else {
            textView.setBackgroundResource(R.drawable.filters_normal);
            textView.setTextColor(getContext().getResources().getColor(R.color.black2));
        }
    }
}
