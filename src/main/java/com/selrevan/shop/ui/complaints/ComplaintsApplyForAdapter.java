/*
 * Lists complaint subjects with their content and description and marks one row as chosen. setXz
 * stores the chosen position and redraws every row; convert shows the mark only on the row at that
 * position, and -1 marks none.
 */
package com.selrevan.shop.ui.complaints;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;

import java.util.List;

public class ComplaintsApplyForAdapter extends BaseQuickAdapter<ComplaintApplyForBean.DatasBean.SubjectListBean, BaseViewHolder> {
    private int xz = -1;
    public ComplaintsApplyForAdapter(List<ComplaintApplyForBean.DatasBean.SubjectListBean> data) {
        super(R.layout.complaints_item, data);
    }

    public void setXz(int xz) {
        this.xz = xz;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplaintApplyForBean.DatasBean.SubjectListBean item) {

        helper.setText(R.id.tv_content,item.getComplain_subject_content());
        helper.setText(R.id.tv_miaoshu,item.getComplain_subject_desc());

        TextView tvGou = helper.getView(R.id.tv_gou);
        // Unmarked rows use INVISIBLE rather than GONE, so the mark keeps its space and rows don't
        // shift when the choice changes.
        if(helper.getAdapterPosition() == xz){
            tvGou.setVisibility(View.VISIBLE);
        }else{
            tvGou.setVisibility(View.INVISIBLE);
        }

    }
}
