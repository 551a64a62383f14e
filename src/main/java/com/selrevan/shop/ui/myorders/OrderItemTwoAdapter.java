/*
 * Binds one order row of the order list: it fills the order number, store, payment name, discount,
 * amount and status, sets the action buttons from the order's flags and state codes, and nests an
 * OrderItemThreeAdapter for the order's goods. Some clicks open a screen directly with an Intent:
 * logistics, refund, evaluation, details, the store page and the group-buy invite. Pay, QR code,
 * confirm receipt and the more menu instead go through the OnItemClickListener that the host sets.
 * Rows are recycled, so convert sets most visibilities on every branch, for example resetting the
 * more icon to visible before hiding it.
 */
package com.selrevan.shop.ui.myorders;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.ui.groupbuy.GroupBuySucceedActivity;
import com.selrevan.shop.ui.logistics.LogisticsActivity;
import com.selrevan.shop.ui.myevaluation.GoodsSevaluationActivity;
import com.selrevan.shop.ui.refund.OrderRefundActivity;
import com.selrevan.shop.ui.shophome.ShopHomeActivity;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.TraceUtils;

import java.util.List;

public class OrderItemTwoAdapter extends BaseQuickAdapter<OrderItemBean.DatasBean.OrderGroupListBean.OrderListBean, BaseViewHolder> {
    /**
     * Screen index handed unchanged to the evaluation screen under the key "mIndex".
     */
    private int mIndex;
    public OrderItemTwoAdapter(List<OrderItemBean.DatasBean.OrderGroupListBean.OrderListBean> data ,int index) {
        super(R.layout.item_order_two, data);
        this.mIndex=index;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OrderItemBean.DatasBean.OrderGroupListBean.OrderListBean item) {
        helper.setText(R.id.tv_order_no, item.getOrder_sn());
        TextView order_store=helper.getView(R.id.order_store);
        order_store.setText(item.getStore_name());

        // The payment name "aeonCredit" is shown as a fixed label; any other name is shown as
        // received.
        if (item.getPayment_name().equals("aeonCredit")) {
            helper.setText(R.id.payment_name,"Aeon Card.");
        }else {
            helper.setText(R.id.payment_name,item.getPayment_name());
        }

        LinearLayout ll_discount=helper.getView(R.id.ll_discount);
        // && binds tighter than ||, so the row shows when either the overseas discount or the
        // coupon total is non-empty and not "0.00". Empty values count as "0" in the sum, so
        // overseas "1.50" with coupon "" gives "-$" followed by CommonUtil.haveTwoDouble(1.5).
        if (!TextUtils.isEmpty(item.getOversea_discount_amount())  && !item.getOversea_discount_amount().equals("0.00") || !TextUtils.isEmpty(item.getCoupon_total_price()) && !item.getCoupon_total_price().equals("0.00")) {
            helper.setText(R.id.discount,"-$"+ CommonUtil.haveTwoDouble(Double.valueOf(TextUtils.isEmpty(item.getOversea_discount_amount()) ? "0" : item.getOversea_discount_amount())+Double.valueOf(TextUtils.isEmpty(item.getCoupon_total_price()) ? "0" : item.getCoupon_total_price())));
            ll_discount.setVisibility(View.VISIBLE);
        } else {
            ll_discount.setVisibility(View.GONE);
        }
        helper.setText(R.id.amount, "$" + item.getOrder_amount());
        String state_desc = item.getState_desc();
        TextView state_desc_tv=helper.getView(R.id.state_desc);
        state_desc_tv.setText(state_desc);
        // Only the exact completed-status string from resources gets the green colour; every other
        // status is pink.
        if (state_desc.equals(getContext().getString(R.string.tx_completeds))){
            state_desc_tv.setTextColor(ContextCompat.getColor(getContext(),R.color.greenyBlue));
        }else {
            state_desc_tv.setTextColor(ContextCompat.getColor(getContext(),R.color.mediumPink));
        }
        TextView qr_iv=helper.getView(R.id.qr_iv);
        // Without a write-off code the QR button is hidden and writeOffCode_tv is cleared; with
        // one, the button shows and the text view is left as it is.
        if (TextUtils.isEmpty(item.getWrite_off_code())){
            qr_iv.setVisibility(View.GONE);
            helper.setText(R.id.writeOffCode_tv, "");
        } else {
            qr_iv.setVisibility(View.VISIBLE);
        }
        if (item.getOrder_state().equals("10")){//待付款
            helper.setGone(R.id.tv_hint, item.getPayment_code().equals("cash"));
        }
        // The pay button shows only when the state is "10" and isIf_payment() is true; if either
        // fails, it is hidden.
        helper.setGone(R.id.order_pay, !item.getOrder_state().equals("10") || !item.isIf_payment());

        final TextView order_receive=helper.getView(R.id.order_receive);
        // Confirm-receipt is visible only for state "35"; its click listener is set further down
        // in any case.
        order_receive.setVisibility(item.getOrder_state().equals("35") ? View.VISIBLE : View.GONE);

        TextView invite=helper.getView(R.id.invite);
        //拼团
        if (item.getSpellgroup_order_info()!=null){
            // Invite starts out visible when the group-buy flag is 1 and the first group record's
            // team state is 0 or 1. The check below hides it again when that record's order state
            // is 1 or the order state is "10" or "0".
            invite.setVisibility(
                    item.getSpellgroup_order_info().get(0).getTeam_state() ==1&& item.getSpellgroup_order_flag() ==1
                            ||item.getSpellgroup_order_info().get(0).getTeam_state()==0&&item.getSpellgroup_order_flag()==1 ? View.VISIBLE : View.GONE);
            if (item.getSpellgroup_order_info().get(0).getOrder_state()==1||item.getOrder_state().equals("10")
                    ||item.getOrder_state().equals("0")){
                invite.setVisibility(View.GONE);
            }
        }else {
            invite.setVisibility(View.GONE);
        }
        // The logistics and evaluation buttons follow the order's own if_deliver and if_evaluation
        // flags.
        helper.setGone(R.id.order_logistics, !item.isIf_deliver());
        helper.setGone(R.id.order_evaluation, !item.isIf_evaluation());

        RecyclerView order_item_lv= helper.getView(R.id.order_item_lv);
        // A fresh child adapter and layout manager are built on every bind, so the nested list
        // shows this order's goods rather than those of the row the view last held.
        OrderItemThreeAdapter orderAdapter = new OrderItemThreeAdapter(item.getExtend_order_goods());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        order_item_lv.setLayoutManager(layoutManager);
        // Change animations on the nested list run with zero duration.
        order_item_lv.getItemAnimator().setChangeDuration(0);
        order_item_lv.setAdapter(orderAdapter);

        //点击查看二维码
        qr_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.write_off_code(item.getWrite_off_code());
                }
            }
        });
        //付款
        helper.getView(R.id.order_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The goods type of the first goods entry is passed as a string, together with
                    // the pay number and order number.
                    mOnItemClickListener.pay_now(item.getPay_sn(),item.getOrder_sn(),item.getExtend_order_goods().get(0).getGoods_type());
                }
            }
        });
        //物流
        helper.getView(R.id.order_logistics).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), LogisticsActivity.class);
                intent.putExtra("order_id", item.getOrder_id());
                getContext().startActivity(intent);
            }
        });
        //退款
        helper.getView(R.id.order_refund_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), OrderRefundActivity.class);
                intent.putExtra("order_id", item.getOrder_id());
                intent.putExtra("order_sn", item.getOrder_sn());
                // The refund screen is always opened with refund_return_state set to 1.
                intent.putExtra("refund_return_state", 1);
                getContext().startActivity(intent);
            }
        });
        //评价
        helper.getView(R.id.order_evaluation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), GoodsSevaluationActivity.class);
                intent.putExtra("order_sn", item.getOrder_sn());
                intent.putExtra("mIndex",mIndex);
                getContext().startActivity(intent);
            }
        });
        //查看详情
        helper.getView(R.id.order_datails).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here goods_type is parsed to an int before it is put in the Intent, unlike
                // pay_now, which receives it as a string.
                int goodType = Integer.parseInt(item.getExtend_order_goods().get(0).getGoods_type());
                Intent intent = new Intent(getContext(), OrderInformationActivity.class);
                intent.putExtra("order_id", item.getOrder_id());
                intent.putExtra("goods_type", goodType);
                getContext().startActivity(intent);
            }
        });
        //确认收货
        order_receive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.orderReceive(item.getOrder_id(),item.getExtend_order_goods().get(0).getGoods_image_url(),item.getOrder_sn());
                }
            }
        });

        //进入店铺
        order_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ShopHomeActivity.class);
                intent.putExtra("store_id", item.getStore_id());

                // A trace event is submitted before the store page opens.
                TraceUtils.Submit_Trace2(109, 151, "click", 1, null, 0);
                getContext().startActivity(intent);
            }
        });
        //邀请好友
        invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(),GroupBuySucceedActivity.class);
                // Reads the group-buy serial from the first group record; this listener is
                // attached even when the button is hidden.
                intent.putExtra("spellgroup_sn",item.getSpellgroup_order_info().get(0).getSpellgroup_sn());
                intent.putExtra("type",1);
                intent.putExtra("pageType",1);
                getContext().startActivity(intent);
            }
        });



        final View view_line = helper.getView(R.id.view_line);
        ImageView iv_more = helper.getView(R.id.iv_more);
        // Reset to visible first so a recycled row does not keep an old hidden state. It is then
        // hidden for order type "4", or for "transfer" payment in state "10".
        iv_more.setVisibility(View.VISIBLE);
        //更多
        if (item.getOrder_type().equals("4")) {
            iv_more.setVisibility(View.GONE);
        } else if (item.getPayment_code().equals("transfer")&&(item.getOrder_state().equals("10"))) {
            iv_more.setVisibility(View.GONE);
        }
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition() is read at click time rather than at bind time, and
                    // view_line is passed along with it.
                    mOnItemClickListener.showMore(view_line, helper.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Callbacks for the row actions the adapter does not handle itself; each is invoked only when
     * a listener has been set.
     */
    public interface OnItemClickListener {
        /**
         * @param pay_sn      支付单号
         * @param goods_type: 商品类型
         */
        void pay_now(String pay_sn,String orderSn,String goods_type);
        /**
         * @param write_off_code: 点击查看二维码
         */
        void write_off_code(String write_off_code);

        /**
         * @param order_id: 确认收货
         */
        void orderReceive(String order_id,String image,String order_sn);

        /**
         * @param mView
         * @param position 点击更多
         */
        void showMore(View mView, int position);
    }

    /**
     * Null until setOnItemClickListener is called; until then pay, QR, receipt and more clicks do
     * nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
