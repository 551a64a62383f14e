/*
 * Lists strings with one row marked as selected. setPos stores the selected index in xz and
 * rebinds every row, and convert shows tv_gou and pink text only on the row whose position equals
 * xz.
 */
package com.selrevan.shop.ui.goods;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;

import java.util.List;

public class ShowGLTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at 0, so the first row shows as selected until setPos is called. An index outside the
     * list marks no row.
     */
    private int xz;
    public ShowGLTypeAdapter(List<String> data) {
        super(R.layout.item_show_gttype, data);
    }

    public void setPos(int i){
        xz=i;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setText(item);
        TextView tvGou = helper.getView(R.id.tv_gou);
        if(helper.getAdapterPosition()==xz){
            tvGou.setVisibility(View.VISIBLE);
            tvContent.setTextColor(getContext().getResources().getColor(R.color.mediumPink));
        }else{
            tvGou.setVisibility(View.INVISIBLE);
            tvContent.setTextColor(getContext().getResources().getColor(R.color.black));
        }
    }
}
