/*
 * Shows a vertical list of groups, each holding its own nested FootAdapterSon list of goods.
 * Selection flags set through fixData are copied into a fresh nested adapter every time a group
 * row is bound. Taps on a nested row's body, checkbox or delete icon become a type code of 1, 2 or
 * 3. That code is passed to one listener together with the group position and the position inside
 * the group.
 */
package com.selrevan.shop.ui.foot;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;

import java.util.List;
import java.util.Map;

public class FootAdapter extends BaseQuickAdapter<FootBean.DatasBean.ListBean, BaseViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    /**
     * Both flags start false and only reach the nested rows when a group row is bound.
     */
    private boolean isSelect, isAllSelect;

    public FootAdapter(@Nullable List<FootBean.DatasBean.ListBean> data) {
        super(R.layout.item_foot_list, data);
    }

    /**
     * Only keys that are present change a flag, and any value other than exactly "true" clears it.
     * For example {"isSeleted":"true"} turns selection mode on and leaves isAllSelect as it was.
     */
    public void fixData(Map<String, String> maps) {

        if (maps.containsKey("isSeleted")) {
            isSelect = maps.get("isSeleted").equals("true");
        }
        if (maps.containsKey("isAllSeleted")) {
            isAllSelect = maps.get("isAllSeleted").equals("true");
        }

        // A full refresh is needed so every visible group is bound again and gets a nested adapter
        // carrying the new flags.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, FootBean.DatasBean.ListBean item) {

        RecyclerView recyclerview = helper.getView(R.id.recyclerView);
        // A new nested adapter is built on each bind, so its flags are a snapshot of this
        // adapter's flags at bind time.
        final FootAdapterSon mAdapter = new FootAdapterSon(item.getGoods_list());
        mAdapter.isAllSelect(isAllSelect);
        mAdapter.isSelect(isSelect);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerview.setAdapter(mAdapter);

        // Only these three ids produce child-click callbacks, so type always ends up as one of 1,
        // 2 or 3.
        mAdapter.addChildClickViewIds(R.id.ll_main, R.id.selected_rb, R.id.iv_delete);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int type = 1;
                if (view.getId() == R.id.ll_main) {
                    type = 1;
                } else if (view.getId() == R.id.selected_rb) {
                    type = 2;
                } else if (view.getId() == R.id.iv_delete) {
                    type = 3;
                }
                if (mOnItemClickListener != null) {
                    // The group position is read when the tap happens, not when the row was bound.
                    // It can be RecyclerView.NO_POSITION (-1) while the row is being removed.
                    mOnItemClickListener.onClick(type, helper.getAdapterPosition(), position);

                }

            }
        });

    }


    /**
     * type is 1 for the row body, 2 for the checkbox and 3 for the delete icon; childPosition
     * indexes the group's goods list.
     */
    public interface OnItemClickListener {
        void onClick(int type, int position, int childPosition);

    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
