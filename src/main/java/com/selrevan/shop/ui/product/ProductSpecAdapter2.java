/*
 * Binds product spec groups like ProductSpecAdapter: rows at positions 0 and 1 show a header and
 * an inner list of values drawn by ProductSpecTwoAdapter, and later rows are hidden. Value taps
 * reach the listener as type 1 with the row position, and header taps as type 2. The map remembers
 * the last tapped value for each row, so the inner list scrolls back to it when the row is
 * rebound.
 */
package com.selrevan.shop.ui.product;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.bean.SkuAttribute;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//商品规格详情 选中规格
public class ProductSpecAdapter2 extends BaseQuickAdapter<GoodsInformationBean.DatasBean.GoodsInfoBean.Goods_spec_info, BaseViewHolder> {

    private OnItemClickListener mOnItemClickListener;

    /**
     * Maps a row position to its last tapped value index; filled on value taps and read on each
     * bind.
     */
    private Map<Integer, Integer> maps = new HashMap<>();
    public ProductSpecAdapter2(List<GoodsInformationBean.DatasBean.GoodsInfoBean.Goods_spec_info> data) {
        super(R.layout.item_product_spec, data);

    }

    @Override
    protected void convert(final BaseViewHolder helper, GoodsInformationBean.DatasBean.GoodsInfoBean.Goods_spec_info item) {
        RecyclerView spec2 = helper.getView(R.id.rv_spec2);
        RelativeLayout rl_spec = helper.getView(R.id.rl_spec);
        // Only the first two groups are displayed; any row at position 2 or above is collapsed.
        if (helper.getAdapterPosition() > 1) {
            rl_spec.setVisibility(View.GONE);
            spec2.setVisibility(View.GONE);
        } else {
            spec2.setVisibility(View.VISIBLE);
            rl_spec.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_title, item.getSpec_name());
            helper.setText(R.id.tv_nums, item.getSpec_value().size() + "");

            final ProductSpecTwoAdapter adapter0 = new ProductSpecTwoAdapter(item.getSpec_value(), item.getSpec_name());
            // Unlike ProductSpecAdapter, no layout manager is assigned here before the adapter is
            // set.
            spec2.setAdapter(adapter0);
            if (maps.size() > 0) {
                if (maps.containsKey(helper.getAdapterPosition())) {
                    spec2.scrollToPosition(maps.get(helper.getAdapterPosition()));
                }
            }
            adapter0.setOnItemClickListener(new ProductSpecTwoAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position, boolean selected, SkuAttribute specs) {
                    // The row position is read at tap time, not at bind time, so it follows the
                    // row if items shift.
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
                        // Type 2 means the header was tapped; the other arguments are always 0,
                        // false and null.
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
