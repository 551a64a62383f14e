/*
 * Lists first-level category names and highlights one row, chosen by position, in pink text on a
 * tinted background. The highlighted row starts at 0, so the first row is selected before
 * setchoose is called.
 */
package com.selrevan.shop.ui.choices;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;

import java.util.List;

public class LevelOneAdapter extends BaseQuickAdapter<LevelOneBean.DatasBean.ClassListBean, BaseViewHolder> {
    private int choose = 0;

    public LevelOneAdapter(List<LevelOneBean.DatasBean.ClassListBean> data) {
        super(R.layout.item_level_one, data);
    }
    /**
     * Redraws every row so the previously highlighted row loses its highlight and the new one
     * gains it.
     */
    public void setchoose(int position) {
        choose = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelOneBean.DatasBean.ClassListBean item) {
        TextView tv_title = (TextView) helper.getView(R.id.tv_title);
        tv_title.setText(item.getGc_name());
        // The colours are reset on every bind because row views are recycled, so a reused row that
        // was highlighted would otherwise stay pink.
        tv_title.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        tv_title.setTextColor(getContext().getResources().getColor(R.color.black2));
        if (choose == helper.getAdapterPosition()) {
            tv_title.setTextColor(getContext().getResources().getColor(R.color.mediumPink));
            tv_title.setBackgroundColor(getContext().getResources().getColor(R.color.mediumPink33));
        }
    }
}
