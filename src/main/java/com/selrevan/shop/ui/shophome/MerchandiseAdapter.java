/*
 * Binds each goods item of a store to a row showing its image, name, price and sales count, plus a
 * tag that appears only for the store's own goods.
 */
package com.selrevan.shop.ui.shophome;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

//店内商品展示
public class MerchandiseAdapter extends BaseQuickAdapter<MerchandiseBean.DatasBean.GoodsListBean, BaseViewHolder> {

    public MerchandiseAdapter(List<MerchandiseBean.DatasBean.GoodsListBean> data) {
        super(R.layout.item_merchandise, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchandiseBean.DatasBean.GoodsListBean item) {
        ImageLoad.load(getContext(),item.getGoods_image(), (ImageView) helper.getView(R.id.iv_goodsimg));
        helper.setText(R.id.tv_name,item.getGoods_name());
        helper.setText(R.id.tv_price,item.getGoods_price());
        // The sales label is joined directly to the raw count, so a count of 35 shows as the label
        // followed by 35.
        helper.setText(R.id.tv_volume,getContext().getString(R.string.sales)+item.getGoods_salenum());
        // Both branches set visibility because rows are reused. The tag shows only when
        // is_own_shop is exactly "1", and a null or empty value hides it.
        if (!TextUtils.isEmpty(item.getIs_own_shop()) && item.getIs_own_shop().equals("1")){
            helper.setVisible(R.id.tv_type,true);
        }else {
            helper.setVisible(R.id.tv_type,false);
        }
    }
}
