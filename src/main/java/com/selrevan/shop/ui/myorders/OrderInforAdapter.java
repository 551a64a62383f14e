/*
 * Renders each goods line of an order detail. convert fills the image, name, quantity, spec, unit
 * and paid prices and the refund state, then picks the discount text and which status labels show.
 * It reads goods_type and state_desc directly from the OrderInformationActivity it was built with,
 * at bind time.
 */
package com.selrevan.shop.ui.myorders;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

public class OrderInforAdapter extends BaseQuickAdapter<OrderInforBean.DatasBean.OrderInfoBean.ExtendOrderGoodsBean, BaseViewHolder> {

    /**
     * Owning activity, used for string resources and for its public goods_type and state_desc.
     */
    OrderInformationActivity context;

    public OrderInforAdapter(List<OrderInforBean.DatasBean.OrderInfoBean.ExtendOrderGoodsBean> data, OrderInformationActivity context) {
        super(R.layout.item_order_item_new, data);
        this.context=context;

    }

    @Override
    protected void convert(BaseViewHolder holder, OrderInforBean.DatasBean.OrderInfoBean.ExtendOrderGoodsBean bean) {

        TextView tv_cancel = holder.getView(R.id.tv_cancel);
        TextView tv_type = holder.getView(R.id.tv_type);

        ImageLoad.load(getContext(),bean.getGoods_image(),(ImageView) holder.getView(R.id.goods_iv));
        holder.setText(R.id.goods_name_tv, bean.getGoods_name());
        holder.setText(R.id.goods_number_tv, "x" + bean.getGoods_num());
        holder.setText(R.id.goods_spec_tv, bean.getGoods_spec_bak());
        holder.setText(R.id.goods_price_tv, "$"+ bean.getGoods_price());
        holder.setText(R.id.tv_allmoney, "$"+ bean.getGoods_pay_price());
        holder.setText(R.id.tv_refund, bean.getRefund_state_msg());

        // A per-item oversea discount other than "0.00" is multiplied by quantity: 2 × "1.50"
        // shows "3.00". Otherwise a non-empty discount_price is shown as given.
        if (!bean.getOversea_discount_price().equals("0.00")){

            // per-item discount multiplied by quantity
            String discount = String.format("%.2f",(Double.valueOf(bean.getGoods_num())*Double.valueOf(bean.getOversea_discount_price()))) ;
            holder.setText(R.id.tv_discount, context.getString(R.string.tv_discount)+ " $"+ discount);

        }else if (!TextUtils.isEmpty(bean.getDiscount_price())) {
            holder.setText(R.id.tv_discount,bean.getDiscount_price() );
        }


        // Both labels are reset first because rows are reused. A buyer cancel time other than "0"
        // shows the cancel label. Otherwise, for goods_type 7, the type label is hidden and the
        // group state text is shown.
        tv_cancel.setVisibility(View.GONE);
        tv_type.setVisibility(View.VISIBLE);
        if (!bean.getBuyer_cancle_time().equals("0")){
            tv_cancel.setVisibility(View.VISIBLE);
        }else if (context.goods_type == 7){
            tv_type.setVisibility(View.GONE);
            holder.setText(R.id.tv_show_group, context.state_desc);
        }
    }
}
