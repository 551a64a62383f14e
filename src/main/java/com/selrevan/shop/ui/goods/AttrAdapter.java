/*
 * Shows each product attribute as a titled row holding a three-column grid of selectable values,
 * and reads the selection back out. Each row builds its own AttrValueAdapter over the attribute's
 * value list. Taps flip the ischoose flag on those value beans directly, so reset and geta_id,
 * which walk the same beans through getData(), see the choices made in every row.
 */
package com.selrevan.shop.ui.goods;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.ui.home.GuessLikeBeanAll;

import java.util.List;

public class AttrAdapter extends BaseQuickAdapter<GuessLikeBeanAll.DataBean.ExtendBean.attr_list, BaseViewHolder> {

    public AttrAdapter(List<GuessLikeBeanAll.DataBean.ExtendBean.attr_list> data) {
        super(R.layout.item_attr1, data);
    }

    /**
     * Clears the flag on every value of every attribute, then refreshes all rows so each inner
     * grid is rebuilt from the cleared beans.
     */
    public void reset(){
        for (int i = 0; i < getData().size(); i++) {
            for (int j = 0; j < getData().get(i).value.size(); j++) {
                getData().get(i).value.get(j).ischoose = false;
            }
        }
        notifyDataSetChanged();
    }
    /**
     * Returns the ids of the chosen values joined by underscores, in attribute order and then
     * value order, or null when nothing is chosen.
     */
    public String geta_id(){
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < getData().size(); i++) {
            for (int j = 0; j < getData().get(i).value.size(); j++) {
                if (getData().get(i).value.get(j).ischoose){
                    stringBuffer.append(getData().get(i).value.get(j).attr_value_id+"_");
                }
            }
        }

        String ids = stringBuffer.toString();
        // Drops the trailing separator: chosen ids 3 and 7 build "3_7_" and return "3_7".
        if (ids!=null&&ids.length()!=0){
            return ids.substring(0, ids.length() - 1);
        }
        return null;
    }

    @Override
    protected void convert(BaseViewHolder helper, GuessLikeBeanAll.DataBean.ExtendBean.attr_list item) { // 屬性
        helper.setText(R.id.tv_name, item.name);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);

        List<GuessLikeBeanAll.DataBean.ExtendBean.attr_list.value> values = item.value;
        AttrValueAdapter attrValueAdapter = new AttrValueAdapter(values); // 属性值
        recyclerView.setAdapter(attrValueAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        attrValueAdapter.setOnItemClickListener(new OnItemClickListener() { // setOnItemClickListener : 点击监听事件
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (values.get(position).ischoose){
                    values.get(position).ischoose =false;
                }else {
                    values.get(position).ischoose =true;
                }
                // Only this row's grid is redrawn, because the new flag is already on the bean
                // that geta_id reads.
                attrValueAdapter.notifyDataSetChanged();
            }
        });
    }
}
