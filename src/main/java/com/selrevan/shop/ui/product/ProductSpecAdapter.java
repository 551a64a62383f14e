/*
 * Binds product spec groups to rows, each row holding a header and a horizontal list of that
 * group's values drawn by ProductSpecTwoAdapter. Only rows at adapter positions 0 and 1 are shown,
 * and later rows are hidden. A value tap reaches the listener as type 1 with the outer row
 * position, and a header tap as type 2. The map keeps the last tapped value position for each row,
 * so the inner list scrolls back to it when the row is bound again.
 */
package com.selrevan.shop.ui.product;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.bean.SkuAttribute;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//商品规格详情 选中规格
public class ProductSpecAdapter extends BaseQuickAdapter<GoodsInformationBean.DatasBean.GoodsInfoBean.Goods_spec_info, BaseViewHolder> {

    private OnItemClickListener mOnItemClickListener;

    /**
     * Maps an outer row position to the last tapped inner value index; in this class entries are
     * only added, never removed.
     */
    private Map<Integer, Integer> maps = new HashMap<>();

    public ProductSpecAdapter(List<GoodsInformationBean.DatasBean.GoodsInfoBean.Goods_spec_info> data) {
        super(R.layout.item_product_spec, data);

    }

    @Override
    protected void convert(final BaseViewHolder helper, GoodsInformationBean.DatasBean.GoodsInfoBean.Goods_spec_info item) {
        RecyclerView spec2 = helper.getView(R.id.rv_spec2);
        RelativeLayout rl_spec = helper.getView(R.id.rl_spec);
        // Rows from position 2 on have both views set GONE, so at most two spec groups are visible
        // however many are bound.
        if (helper.getAdapterPosition() > 1) {
            rl_spec.setVisibility(View.GONE);
            spec2.setVisibility(View.GONE);
        } else {
            spec2.setVisibility(View.VISIBLE);
            rl_spec.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_title, item.getSpec_name());
            helper.setText(R.id.tv_nums, item.getSpec_value().size() + "");

            // A new inner adapter is made on every bind, which resets its scroll; the saved
            // position below restores it.
            final ProductSpecTwoAdapter adapter0 = new ProductSpecTwoAdapter(item.getSpec_value(), item.getSpec_name());
            spec2.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            spec2.setAdapter(adapter0);
            if (maps.size() > 0) {
                if (maps.containsKey(helper.getAdapterPosition())) {
                    spec2.scrollToPosition(maps.get(helper.getAdapterPosition()));
                }
            }
            adapter0.setOnItemClickListener(new ProductSpecTwoAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position, boolean selected, SkuAttribute specs) {
                    // Stores the tapped index before notifying, so if the listener refreshes the
                    // data and this row is rebound, the inner list scrolls back to the tapped
                    // value.
                    maps.put(helper.getAdapterPosition(), position);
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onClick(1, helper.getAdapterPosition(), selected, specs);
                    }
                }
            });
            rl_spec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        // A header tap carries no row or value: position 0, selected false and a
                        // null attribute.
                        mOnItemClickListener.onClick(2, 0, false, null);
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void onClick(int type, int position, boolean selected, SkuAttribute specs);
    }
}
