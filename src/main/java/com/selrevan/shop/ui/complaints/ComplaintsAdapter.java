/*
 * Renders each complaint row from a complaint item plus a separately supplied goods list, matching
 * the row to its product to show the product's name and image.
 */
package com.selrevan.shop.ui.complaints;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.DateUtil;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

public class ComplaintsAdapter extends BaseQuickAdapter<ComplaintsBean.DatasBean.ListBean, BaseViewHolder> {

    public ComplaintsAdapter(List<ComplaintsBean.DatasBean.ListBean> datas) {
        super(R.layout.item_complaintslist, datas);
    }


    /**
     * Must be called before rows are bound for product details to appear; until then, or with an
     * empty list, rows show no product.
     */
    public void setDatas(List<ComplaintsBean.DatasBean.GoodsListBean> datas) {
        this.datas = datas;
    }

    private List<ComplaintsBean.DatasBean.GoodsListBean> datas;


    @Override
    protected void convert(BaseViewHolder helper, ComplaintsBean.DatasBean.ListBean item) {
        helper.setText(R.id.tv_storename, item.getAccused_name());
        helper.setText(R.id.tv_time, DateUtil.timeStamp2Date(item.getComplain_datetime(), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_order_sn, item.getOrder_sn());
        helper.setText(R.id.tv_state, item.getComplain_state_desc());
        // The cancel button is hidden only when the state is exactly "99" and is shown otherwise,
        // which also resets it on a reused row.
        if (item.getComplain_state().equals("99")) {
            helper.setVisible(R.id.tv_qx, false);
        } else {
            helper.setVisible(R.id.tv_qx, true);
        }
        // The first matching goods entry wins. With no match, the name and image views are
        // cleared.
        helper.setText(R.id.complaint_goodname_tv, "");
        // Row views are reused, so without this reset a row with no match would keep the previous
        // row's product.
        helper.setImageDrawable(R.id.iv_tx, null);
        // A linear scan compares order_goods_id with each rec_id. For example, an item whose
        // order_goods_id equals the third goods entry's rec_id loads that entry's image and name.
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                if (item.getOrder_goods_id().equals(datas.get(i).getRec_id())) {
                    ImageLoad.load(getContext(), datas.get(i).getGoods_image(), (ImageView) helper.getView(R.id.iv_tx));
                    //数据填充
                    helper.setText(R.id.complaint_goodname_tv, datas.get(i).getGoods_name());
                    break;
                }
            }
        }
    }

}
