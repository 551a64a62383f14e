/*
 * Shows a goods-spec picker in which each row holds a LabelsView listing every spec in the
 * adapter's data. The current selection is kept as the ispick flag on the beans. A label click
 * marks only the clicked spec, rebinds all rows through notifyDataSetChanged, and then passes the
 * chosen bean to the registered IdInterface.
 */
package com.selrevan.shop.ui.chop;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.view.LabelsView;

import java.util.List;

public class ChopSpecInfoAdapter extends BaseQuickAdapter<ChopDetailBean.DatasBean.SpecGoodsListBean, BaseViewHolder> {


    private int[] enables = null;
    private IdInterface idInterface;

    public ChopSpecInfoAdapter(List<ChopDetailBean.DatasBean.SpecGoodsListBean> data) {
        super(R.layout.item_goodsspec, data);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, ChopDetailBean.DatasBean.SpecGoodsListBean item) {
        LabelsView labels = baseViewHolder.getView(R.id.labels);

        // The labels come from getData() rather than from item, so every row shows the full spec
        // list and the item argument is not read.
        labels.setLabels(getData(), new LabelsView.LabelTextProvider<ChopDetailBean.DatasBean.SpecGoodsListBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, ChopDetailBean.DatasBean.SpecGoodsListBean model) {
                return model.getGoods_spec();
            }
        });
        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                setPick(position, getData());

            }
        });
        // Enabled states are applied only to the last row.
        if (baseViewHolder.getAdapterPosition() == getItemCount() - 1) {
            if (enables != null) {
                labels.setEnables(enables);
            }
        }
        // Restores the highlight after each rebind. When no bean is flagged, getPickPosition
        // returns -1 and no label is selected.
        int pickPosition = getPickPosition(getData());
        if (pickPosition != -1) {
            labels.setSelects(new int[]{pickPosition});
        }

    }

    /**
     * Clears every flag before setting the chosen one, so at most one spec is picked. The listener
     * runs after the rebind, so it sees the new flags.
     */
    private void setPick(int position, List<ChopDetailBean.DatasBean.SpecGoodsListBean> list) {

        for (int i = 0; i < list.size(); i++) {
            list.get(i).ispick = false;
        }
        list.get(position).ispick = true;
        notifyDataSetChanged();
        if (idInterface != null) {
            idInterface.getId(list.get(position));
        }

    }

    /**
     * 获取选中的位置
     */
    private int getPickPosition(List<ChopDetailBean.DatasBean.SpecGoodsListBean> list) {
        // A null list yields 0, not -1.
        if (list == null) return 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).ispick) return i;
        }
        return -1;
    }


    public void setIdInterface(IdInterface idInterface) {
        this.idInterface = idInterface;
    }

    public interface IdInterface {
        void getId(ChopDetailBean.DatasBean.SpecGoodsListBean specGoods);
    }
}
