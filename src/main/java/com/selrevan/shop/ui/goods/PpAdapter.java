/*
 * Shows brand names as single-choice chips in a RecyclerView. Tapping a row marks it chosen and
 * clears the others, getb_id reads back the chosen brand's id, and reset clears the choice. Each
 * change rebinds all rows so convert restyles them from the ischoose flags.
 */
package com.selrevan.shop.ui.goods;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.ui.home.GuessLikeBeanAll;

import java.util.List;

public class PpAdapter extends BaseQuickAdapter<GuessLikeBeanAll.DataBean.ExtendBean.brand_list, BaseViewHolder> {
    public PpAdapter(List<GuessLikeBeanAll.DataBean.ExtendBean.brand_list> data) {
        super(R.layout.item_attr, data);
    }

    /**
     * Clears every flag, so getb_id returns an empty string afterwards.
     */
    public void reset(){
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).ischoose = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the first chosen item's brand_id, or "" when nothing is chosen or the list is empty.
     * choose keeps at most one flag set.
     */
    public String getb_id(){
        for (int i = 0; i < getData().size(); i++) {
            if(getData().get(i).ischoose){
                return getData().get(i).brand_id;
            }
        }
        return "";
    }

    //选择品牌（单选）
    private void choose(int position) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).ischoose = false;
        }
        getData().get(position).ischoose = true;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GuessLikeBeanAll.DataBean.ExtendBean.brand_list item) {
        TextView tvZp = helper.getView(R.id.tv_zp);
        if (item.ischoose) {//选中的品牌
            tvZp.setBackgroundResource(R.drawable.goods_screen3);
            tvZp.setTextColor(Color.WHITE);
        } else {//未选中的品牌
            tvZp.setBackgroundResource(R.drawable.goods_screen2);
            tvZp.setTextColor(0xff808080);
        }
        tvZp.setText(item.brand_name);

        tvZp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read at click time, not at bind time, so it stays correct after rows
                // move. It is negative when the holder is no longer bound to a row, and such taps
                // are ignored.
                int position = helper.getAdapterPosition();
                if (position < 0) {
                    return;
                }
                choose(position);
            }
        });
    }
}
