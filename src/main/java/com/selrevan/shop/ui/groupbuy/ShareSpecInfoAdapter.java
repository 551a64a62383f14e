/*
 * Shows one row per spec group (for example colour or size), with that group's values as clickable
 * labels in a LabelsView. A click marks the chosen value through its ispick flag and redraws the
 * list. It then sends the combined selection to the registered IdInterface. getId walks every
 * group and builds the result from the picked values, and it gives a result only once each group
 * has a pick.
 */
package com.selrevan.shop.ui.groupbuy;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.view.LabelsView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShareSpecInfoAdapter extends BaseQuickAdapter<GroupBuySuccessBean.DatasBean.GoodsDetailBean.GoodsInfoBean.Goods_spec_info, BaseViewHolder> {

    /**
     * Enabled-state array for the labels; convert applies it only to the last row, and only when
     * it is not null.
     */
    private int[] enables = null;

    private String goods_commonid;
    private IdInterface idInterface;

    public ShareSpecInfoAdapter(List<GroupBuySuccessBean.DatasBean.GoodsDetailBean.GoodsInfoBean.Goods_spec_info> datas, String goods_commonid) {
        super(R.layout.item_goodsspec,datas);
        // An empty goods_commonid later makes getId sort the picked ids numerically.
        this.goods_commonid = goods_commonid;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GroupBuySuccessBean.DatasBean.GoodsDetailBean.GoodsInfoBean.Goods_spec_info item) {
        helper.setText(R.id.tv_name,item.getSpec_name());
        LabelsView labelsView=helper.getView(R.id.labels);
        labelsView.setLabels(item.getSpec_value(),new LabelsView.LabelTextProvider<GroupBuySuccessBean.DatasBean.GoodsDetailBean.GoodsInfoBean.Goods_spec_info.Spec_value>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, GroupBuySuccessBean.DatasBean.GoodsDetailBean.GoodsInfoBean.Goods_spec_info.Spec_value data) {
                return data.getValue();
            }
        });

        labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                setPick(position,item.getSpec_value());
            }
        });
        // Only the last spec group gets the enables array; earlier groups keep their default label
        // state.
        if(helper.getAdapterPosition() == getItemCount() - 1){
            if (enables != null) {
                labelsView.setEnables(enables);
            }
        }
        // A stored pick is re-selected on every bind, so the selection survives
        // notifyDataSetChanged and recycling.
        int pickPosition = getPickPosition(item.getSpec_value());
        if(pickPosition!=-1){
            labelsView.setSelects(new int[]{pickPosition});
        }
    }

    /**
     * Clears every value in the group first, so at most one value per group is picked. Then it
     * refreshes all rows and reports the new selection, which may be null.
     */
    private void setPick(int position,List<GroupBuySuccessBean.DatasBean.GoodsDetailBean.GoodsInfoBean.Goods_spec_info.Spec_value> data) {
        for (int i=0; i<data.size();i++) {
            data.get(i).ispick=false;
        }
        data.get(position).ispick=true;
        notifyDataSetChanged();
        if (idInterface!=null){
            idInterface.getId(getId());
        }
    }

    /**
     * Gathers the picked value of each group in row order: ids as Longs, names joined by tabs.
     */
    public ArrayMap<String,String> getId(){

        List<Long> ids=new ArrayList<>();
        StringBuffer id=new StringBuffer();
        int count=0;
        for (int i=0;i<getData().size();i++){
            for (int j=0;j<getData().get(i).getSpec_value().size();j++){
                if (getData().get(i).getSpec_value().get(j).ispick){
                    ids.add(Long.valueOf(getData().get(i).getSpec_value().get(j).getId()));
                    id.append(getData().get(i).getSpec_value().get(j).getValue()+"\t");
                    count++;
                }
            }
        }

        // The count of picked values must equal the group count; otherwise the selection is
        // incomplete and null is returned.
        if (getData().size()!=count){
            return null;
        }
        // With ids 12 and 5 and an empty goods_commonid, sorting gives "5|12"; with a
        // goods_commonid set, row order "12|5" is kept.
        if (TextUtils.isEmpty(goods_commonid)){
            Collections.sort(ids);
        }
        StringBuffer ids_id=new StringBuffer();
        for (int i=0;i<ids.size();i++){
            ids_id.append(ids.get(i)+"|");
        }
        // Drops the trailing "|" left by the loop above; the name string keeps its trailing tab.
        String goodsString=ids_id.toString().substring(0,ids_id.toString().length()-1);
        ArrayMap<String,String> map=new ArrayMap<>();
        map.put("id",goodsString);
        map.put("name",id.toString());

        return map;
    }

    /**
     * 获取默认选中项，如果没有则返回-1
     */
    private int getPickPosition(List<GroupBuySuccessBean.DatasBean.GoodsDetailBean.GoodsInfoBean.Goods_spec_info.Spec_value> spec_value) {
        // A null list returns 0, not -1, so convert then selects the first label.
        if (spec_value==null){
            return  0;
        }
        for (int i=0;i<spec_value.size();i++){
            if (spec_value.get(i).ispick){
                return i;
            }
        }
        return -1;
    }

    public void setIdInterface(IdInterface idInterface) {
        this.idInterface = idInterface;
    }

    public interface IdInterface {
        void getId(ArrayMap<String,String> ids);
    }
}
