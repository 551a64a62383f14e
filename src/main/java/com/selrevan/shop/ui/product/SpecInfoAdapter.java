/*
 * Shows each spec group as a row of labels and keeps one picked value per group in the data's
 * ispick flags. A label tap clears that group's flags, marks the tapped value, rebinds all rows
 * and, when a callback is set, reports getId(). getId returns the sorted picked value ids joined
 * by "|" together with their names, or null until every group has a pick.
 */
package com.selrevan.shop.ui.product;

import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.view.LabelsView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//商品详情 规格
public class SpecInfoAdapter extends BaseQuickAdapter<GoodsInformationBean.DatasBean.GoodsInfoBean.Goods_spec_info, BaseViewHolder> {

    /**
     * Label enable states applied only to the last row; while null, the labels are left as they
     * are.
     */
    private int[] enables = null;
    private IdInterface idInterface;

    public SpecInfoAdapter(List<GoodsInformationBean.DatasBean.GoodsInfoBean.Goods_spec_info> data) {
        super(R.layout.item_goodsspec, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsInformationBean.DatasBean.GoodsInfoBean.Goods_spec_info item) {
        helper.setText(R.id.tv_name, item.getSpec_name());
        LabelsView labels = helper.getView(R.id.labels);
        labels.setLabels(item.getSpec_value(), new LabelsView.LabelTextProvider<GoodsInformationBean.DatasBean.GoodsInfoBean.Goods_spec_info.Spec_value>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, GoodsInformationBean.DatasBean.GoodsInfoBean.Goods_spec_info.Spec_value data) {
                return data.getValue();
            }
        });
        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // The label index inside this group matches the index into this group's value
                // list, so it selects the right value.
                setPick(position, item.getSpec_value());
            }
        });
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            if (enables != null) {
                labels.setEnables(enables);
            }
        }
        // Rebinding after setPick reaches this line, so the picked value shows as the selected
        // label; -1 means nothing is picked, and no label is selected.
        int pickposition = getPickPosition(item.getSpec_value());
        if (pickposition != -1)
            labels.setSelects(new int[]{pickposition});

    }


    //选中样式
    private void setPick(int labelposition, List<GoodsInformationBean.DatasBean.GoodsInfoBean.Goods_spec_info.Spec_value> data) {
        for (int i = 0; i < data.size(); i++) {
            data.get(i).ispick = false;
        }
        // Single choice per group: only the tapped value stays picked.
        data.get(labelposition).ispick = true;
        // Rebinds every row rather than only this one, so all labels reflect the new picks before
        // the callback runs.
        notifyDataSetChanged();
        if (idInterface != null) {
            idInterface.getId(getId());
        }
    }

    //返回选中id与规格
    public ArrayMap<String, String> getId() {
        List<Long> id = new ArrayList<>();
        StringBuffer name = new StringBuffer();
        int count = 0;
        for (int i = 0; i < getData().size(); i++) {
            for (int j = 0; j < getData().get(i).getSpec_value().size(); j++) {
                if (getData().get(i).getSpec_value().get(j).ispick) {
                    id.add(Long.valueOf(getData().get(i).getSpec_value().get(j).getId()));
                    name.append(getData().get(i).getSpec_value().get(j).getValue() + "\t");
                    count++;
                }
            }
        }
        // With one pick per group, count equals the group count only when every group has a pick;
        // for three groups with two picks it returns null.
        if (getData().size() != count) {  //多规格必须选中
            return null;
        }
        // Sorting makes the id string independent of group order; for example, picks 12 and 5 give
        // "5|12".
        Collections.sort(id);  //进行排序
        StringBuffer ids = new StringBuffer();
        for (int i = 0; i < id.size(); i++) {
            ids.append(id.get(i) + "|");
        }
        // Drops the trailing "|" left by the loop.
        String idx = ids.toString().substring(0, ids.toString().length() - 1);
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("id", idx);
        arrayMap.put("name", name.toString());
        return arrayMap;
    }

    //返回选中位置
    private int getPickPosition(List<GoodsInformationBean.DatasBean.GoodsInfoBean.Goods_spec_info.Spec_value> data) {
        if (data == null) {
            // A null list reports position 0, while a list with no picked value reports -1.
            return 0;
        }
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).ispick) {
                return i;
            }
        }
        return -1;
    }


    //获取id要使用接口回调
    public interface IdInterface {
        void getId(ArrayMap<String, String> id);
    }

    public void setIdInterface(IdInterface idInterface) {
        this.idInterface = idInterface;
    }
}
