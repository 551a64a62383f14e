/*
 * Shows the messages of a complaint's conversation, one text per row, colored by the sender role
 * given in css.
 */
package com.selrevan.shop.ui.complaints;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;

import java.util.List;

/**
 * 申诉详情 对话
 */
public class ComplaintsDetailAdapter extends BaseQuickAdapter<ComplaintTalkBean.DatasBean, BaseViewHolder> {
    public ComplaintsDetailAdapter(List<ComplaintTalkBean.DatasBean> mdatasBeans) {
        super(R.layout.item_complaintdialogue, mdatasBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplaintTalkBean.DatasBean item) {
        TextView tvCen = helper.getView(R.id.tv_cen);
        tvCen.setText(item.getTalk());
        // Rows whose css is exactly "accused" get the first color, and any other value gets the
        // second.
        if (item.getCss().equals("accused")) {
            tvCen.setTextColor(0xff5ab75a);

        } else {
            tvCen.setTextColor(0xffe55050);

        }


    }
}
