/*
 * Renders each recharge record as a row with its serial number, its amount prefixed by "+$", its
 * add time formatted as yyyy-MM-dd HH:mm, and a status label. The label depends on
 * pdr_payment_state and pdr_transfer_time. Only the unpaid, not-transferred case becomes
 * clickable, and it reports the record's pdr_sn to the listener set through
 * setOnItemClickListener.
 */
package com.selrevan.shop.ui.recharge;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.DateUtil;

import java.util.List;

public class RechargeDetailsAdapter extends BaseQuickAdapter<RechargeDetailBean.DatasBean.ListBean, BaseViewHolder> {
    public RechargeDetailsAdapter(@Nullable List<RechargeDetailBean.DatasBean.ListBean> data) {
        super(R.layout.item_recharge_details, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RechargeDetailBean.DatasBean.ListBean item) {
        holder.setText(R.id.order_number_tv,item.getPdr_sn());
        holder.setText(R.id.price_information_tv,"+$"+item.getPdr_amount());
        holder.setText(R.id.order_date_tv,DateUtil.timeStamp2Date(item.getPdr_add_time(),"yyyy-MM-dd HH:mm"));
        // Rows are recycled, so the listener left by a previous item is cleared first; without
        // this a paid row could still open payment.
        holder.getView(R.id.pay_order_tv).setOnClickListener(null);
        // Example: payment state "0" with transfer time "0" shows tx_dzf and is clickable, state
        // "0" with any other transfer time shows unpaied_aw, and any state other than "0" shows
        // paid_aw.
        if (item.getPdr_payment_state().equals("0")) {
            if (item.getPdr_transfer_time().equals("0")){
                holder.setText(R.id.pay_order_tv, getContext().getString(R.string.tx_dzf));
                holder.getView(R.id.pay_order_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at click time, so one set after the row was bound
                        // still takes effect.
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onClick(item.getPdr_sn());
                        }
                    }
                });
            }else {
                holder.setText(R.id.pay_order_tv, getContext().getString(R.string.unpaied_aw));
            }
        } else {
            holder.setText(R.id.pay_order_tv, getContext().getString(R.string.paid_aw));
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener {
        void onClick(String pdr_sn);
    }
}
