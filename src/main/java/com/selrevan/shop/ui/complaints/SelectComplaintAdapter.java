/*
 * Renders an order's goods rows, each with a pick icon whose state lives in the item's ispick
 * field. Tapping a row's icon calls pickGoods, which leaves at most one item picked, while pickAll
 * sets every item at once. The three getters join the rec_id, order_id or goods_id of the picked
 * items with no separator, use "0" for an empty id and return null when nothing is picked.
 */
package com.selrevan.shop.ui.complaints;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

public class SelectComplaintAdapter extends BaseQuickAdapter<SelectComplaintData.DatasBean.OrderGoodsListBean, BaseViewHolder> {

    public SelectComplaintAdapter(List<SelectComplaintData.DatasBean.OrderGoodsListBean> data) {
        super(R.layout.item_show_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectComplaintData.DatasBean.OrderGoodsListBean item) {
        ImageView imageView = helper.getView(R.id.iv_pick);
        helper.setText(R.id.tv_srec, item.getGoods_spec());
        // The icon is drawn from the item's state, so notifyDataSetChanged alone is enough to
        // refresh every icon.
        imageView.setImageResource(item.ispick ? R.drawable.check_red_2 : R.drawable.check_red_1);
        ImageLoad.loadRound(getContext(), item.getGoods_image_url(), (ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_goodsname, item.getGoods_name());
        helper.setText(R.id.tv_price, "$" + item.getGoods_pay_price());
        String goods_num = item.getGoods_num();
        // A null or empty count shows as "x0".
        helper.setText(R.id.tv_number, "x"+ (TextUtils.isEmpty(goods_num) ? "0" : goods_num));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it is right even if rows moved after
                // binding. If it is RecyclerView.NO_POSITION (-1), no index matches and pickGoods
                // clears every pick.
                pickGoods(helper.getAdapterPosition());
            }
        });
    }

    public void pickAll(boolean pick) {
        // A null or empty list returns without a redraw.
        if (getData() == null || getData().size() == 0) {
            return;
        }
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).ispick = pick;
        }
        notifyDataSetChanged();
    }

    /**
     * Example: picked items with rec_id "12" and "" give "120"; after pickAll, ids "12" and "34"
     * give "1234".
     */
    public String getPickGoodsId() {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).ispick) {
                String rec_id = getData().get(i).getRec_id();
                stringBuffer.append(TextUtils.isEmpty(rec_id) ? "0" : rec_id);
            }
        }
        if (stringBuffer.toString().length() == 0) {
            return null;
        }
        return stringBuffer.toString();
    }

    /**
     * Same joining as getPickGoodsId, but over each picked item's order_id.
     */
    public String getPickOrderId() {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).ispick) {
                String rec_id = getData().get(i).getOrder_id();
                stringBuffer.append(TextUtils.isEmpty(rec_id) ? "0" : rec_id);
            }
        }
        if (stringBuffer.toString().length() == 0) {
            return null;
        }
        return stringBuffer.toString();
    }

    /**
     * Same joining again, over goods_id.
     */
    public String getCancelGoodsId() {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).ispick) {
                String rec_id = getData().get(i).getGoods_id();
                stringBuffer.append(TextUtils.isEmpty(rec_id) ? "0" : rec_id);
            }
        }
        if (stringBuffer.toString().length() == 0) {
            return null;
        }
        return stringBuffer.toString();
    }

    /**
     * Toggles the tapped item and unpicks all others. With items 0 to 2 and item 1 picked,
     * pickGoods(1) leaves none picked, and pickGoods(2) picks only item 2.
     */
    public void pickGoods(int position) {
        for (int i = 0; i < getData().size(); i++) {
            if (i == position) {
                if (getData().get(i).ispick) {
                    getData().get(i).ispick = false;
                } else {
                    getData().get(i).ispick = true;
                }
            } else {
                getData().get(i).ispick = false;
            }
        }
        notifyDataSetChanged();
    }
}
