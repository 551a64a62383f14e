/*
 * Binds each goods line of an order: its name, optional spec, image, quantity, price and
 * refund-state message. Each row shows at most one status label, chosen from the goods type or
 * from whether the buyer cancelled the goods. Tapping a row opens the product details screen for
 * that goods, adding the extra ids that third-party goods need.
 */
package com.selrevan.shop.ui.myorders;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.ui.product.ProductDetailsActivityNew2;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

public class OrderItemThreeAdapter extends BaseQuickAdapter<OrderItemBean.DatasBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean, BaseViewHolder> {
    public OrderItemThreeAdapter(List<OrderItemBean.DatasBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean> extend_order_goodsBean) {
        super(R.layout.item_order_goods_list, extend_order_goodsBean);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderItemBean.DatasBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean item) {
        helper.setText(R.id.order_item_tv_details, item.getGoods_name());
        TextView tv = helper.getView(R.id.order_type);
        if (TextUtils.isEmpty(item.getGoods_spec_bak())) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(item.getGoods_spec_bak());
        }


        ImageLoad.load(getContext(), item.getGoods_image_url(), (ImageView) helper.getView(R.id.order_item_iv_image));
        helper.setText(R.id.order_item_tv_num, "x" + item.getGoods_num());
        helper.setText(R.id.order_item_tv_price, "$" + item.getGoods_price());

        TextView tv_order_type = helper.getView(R.id.tv_order_type);
        TextView tv_Charity = helper.getView(R.id.tv_Charity);
        TextView tv_cancel = helper.getView(R.id.tv_cancel);
        RelativeLayout rl = helper.getView(R.id.order_list_rl);
        // These labels are hidden and the row background restored first because row views are
        // reused, and each branch below shows at most one of them.
        if (rl.getTag(R.id.order_list_rl) == null) {
            // The row's first background is kept in a tag keyed by the row id, so every later bind
            // can restore it after a cancelled row turned it gray.
            rl.setTag(R.id.order_list_rl, new Drawable[]{rl.getBackground()});
        }
        rl.setBackground(((Drawable[]) rl.getTag(R.id.order_list_rl))[0]);
        tv_cancel.setVisibility(View.GONE);
        tv_order_type.setVisibility(View.GONE);
        tv_Charity.setVisibility(View.GONE);
        helper.setVisible(R.id.tv_giveaway, false);// false隐藏

        String type = item.getGoods_type();
        CommonUtil.loge("===", "type=" + type + "name=" + item.getGoods_name());
        // Branch order decides the label. Types 5, 7 and 11 are checked before the cancel time, so
        // a cancelled gift still shows the gift label. A cancelled type "3" or "13" row instead
        // turns gray with the cancel label, and the discount or sale label is not shown.
        if (type.equals("5")) {//赠送
            helper.setVisible(R.id.tv_giveaway, true);
        } else if (type.equals("7")) {//活动
            tv_order_type.setVisibility(View.VISIBLE);

        } else if (type.equals("11")) {
            tv_Charity.setVisibility(View.VISIBLE);//慈善
        } else if (!item.getBuyer_cancle_time().equals("0")) {//取消
            tv_cancel.setVisibility(View.VISIBLE);
            rl.setBackground(new ColorDrawable(Color.GRAY));
        } else if (type.equals("3")) {//折扣
            helper.setVisible(R.id.tv_giveaway, true);
            helper.setText(R.id.tv_giveaway, R.string.tx_discount);
        } else if (type.equals("13")) {//特卖
            helper.setVisible(R.id.tv_giveaway, true);
            helper.setText(R.id.tv_giveaway, R.string.tx_special_sale);
        }


        // The refund-state text is set on every bind, whatever label was chosen above.
        helper.setText(R.id.tv_types, item.getRefund_state_msg());
        helper.getView(R.id.order_list_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(getContext(), ProductDetailsActivityNew2.class);
                mIntent.putExtra("goods_id", item.getGoods_id());
                // 判断是否是第三方的商品
                if (item.getIs_third() == 1) {
                    mIntent.putExtra("goods_commonid", item.getGoods_commonid());
                    if (item.getOpt_id() > 0 || item.getOpt_id() != 0) {
                        mIntent.putExtra("opt_id", String.valueOf(item.getOpt_id()));
                    }
                }
                getContext().startActivity(mIntent);
            }
        });
    }

}
