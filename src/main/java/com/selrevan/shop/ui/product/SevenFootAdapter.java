/*
 * Lists browsing footprints grouped by day: each outer row shows the date and a vertical nested
 * list of that day's goods, drawn by SevenFootAdapterTwo. A tap on a good's ll_main view is
 * reported to the listener as the outer row position plus the position inside that day's list.
 */
package com.selrevan.shop.ui.product;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.ui.foot.FootBean;

import java.util.List;

//足迹
public class SevenFootAdapter extends BaseQuickAdapter<FootBean.DatasBean.ListBean, BaseViewHolder> {

    private OnItemClickListener mOnItemClickListener;

    public SevenFootAdapter(List<FootBean.DatasBean.ListBean> data) {
        super(R.layout.seven_item_foot, data);

    }

    @Override
    protected void convert(final BaseViewHolder helper, FootBean.DatasBean.ListBean item) {
        helper.setText(R.id.tv_day, item.getDate().getDate());
        RecyclerView rv_cart = helper.getView(R.id.foot_recycle_view);
        // A new nested adapter is built on each bind, so a reused holder always shows this day's
        // goods.
        SevenFootAdapterTwo sevenFootAdapterTwo = new SevenFootAdapterTwo(item.getGoods_list());
        rv_cart.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rv_cart.setAdapter(sevenFootAdapterTwo);

        // Child click listeners fire only for registered view ids, so this registration is needed
        // before the listener below gets any calls.
        sevenFootAdapterTwo.addChildClickViewIds(R.id.ll_main);
        sevenFootAdapterTwo.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mOnItemClickListener != null) {
                    // The outer position is read at tap time; the inner position comes from the
                    // nested adapter.
                    mOnItemClickListener.onClick(helper.getAdapterPosition(), position);
                }
            }
        });

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void onClick(int position, int childposition);
    }
}
