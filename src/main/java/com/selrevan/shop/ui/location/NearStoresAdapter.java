/*
 * Fills one item_near_store row for each store entry: the name, the description text, the address,
 * a label image loaded from the item's value, a filled or outline favourite icon, and a distance
 * shown in km. BaseQuickAdapter calls convert with the holder and the item for each row it binds.
 */
package com.selrevan.shop.ui.location;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

public class NearStoresAdapter extends BaseQuickAdapter<NearStoresBean.DatasBean.ListBean, BaseViewHolder> {

    public NearStoresAdapter(List<NearStoresBean.DatasBean.ListBean> data) {
        super(R.layout.item_near_store, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NearStoresBean.DatasBean.ListBean item) {
        helper.setText(R.id.tv_shop_name, item.getStore_name());
        ImageView ivShop = helper.getView(R.id.iv_shop);
        ImageLoad.load(getContext(), item.getStore_label(), ivShop);
        helper.setText(R.id.tv_shop_msg, item.getStore_zy());
        helper.setText(R.id.tv_shop_address, item.getStore_address());
        ImageView iv_sc = helper.getView(R.id.iv_sc);
        // Only the value 1 shows the filled icon; any other value shows the outline.
        if (item.getIsStoreFavorites() == 1){
            iv_sc.setImageResource(R.mipmap.iv_favorite_s);
        }else {
            iv_sc.setImageResource(R.mipmap.iv_favorite);
        }
        if (item.getDistance()!=null && !item.getDistance().equals("")){
            // dis is computed for every non-empty distance but used only for three or fewer
            // digits, e.g. "850" gives 0.85km; Long.valueOf throws NumberFormatException on
            // non-numeric text.
            String dis = Long.valueOf(item.getDistance())/1000.0 + "km";
            // Longer values are split as text: "12345" gives "12" and "34", shown as 12.34km, so
            // the last digit is dropped rather than rounded.
            if (item.getDistance().length()>3){
                String dist = item.getDistance().substring(0,item.getDistance().length()-3);
                String dist2 = item.getDistance().substring(item.getDistance().length() -3,item.getDistance().length()-1);
                helper.setText(R.id.tv_shop_away, dist+"."+dist2+"km");
            }else {
                helper.setText(R.id.tv_shop_away, dis);
            }

        }else {
            helper.setText(R.id.tv_shop_away, "");
        }
    }
}
