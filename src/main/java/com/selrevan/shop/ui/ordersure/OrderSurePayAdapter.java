/*
 * Shows the available payment methods as rows and keeps one row highlighted as the selected
 * method. Each row's handling fee is a percentage of the order total, which is read from the
 * hosting activity on every bind. The fee is stored on the payment item and shown in the row. The
 * selected row reports its fee through updatePrice each time it is bound, and a tap on any row
 * reports that row's stored fee and position through onclick. The caller is expected to call
 * setPosition and refresh the list so the highlight moves. The listener must be set before the
 * first bind, because the selected row calls it directly.
 */
package com.selrevan.shop.ui.ordersure;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

public class OrderSurePayAdapter extends BaseQuickAdapter<PaymentHistoryBean.DatasBean.PaymentBean, BaseViewHolder> {


    /**
     * -1 means nothing is selected yet. In that case the first row bound claims the selection,
     * which is normally position 0.
     */
    private int currentPosition = -1;

    /**
     * Shared across all binds and overwritten by each one, so it holds only the fee of the row
     * bound most recently.
     */
    private double getFee = 0d;

    private OrderSureActivityNew context;


    public OrderSurePayAdapter(List<PaymentHistoryBean.DatasBean.PaymentBean> list, OrderSureActivityNew ctx) {
        super(R.layout.item_sure_pay, list);
        this.context = ctx;
    }

    /**
     * Only records the position and does not redraw anything. The caller must notify the adapter
     * so rows rebind with the new highlight.
     */
    public void setPosition(int position){
        this.currentPosition = position;
    }
    @Override
    protected void convert(BaseViewHolder helper, PaymentHistoryBean.DatasBean.PaymentBean item) {

        ImageLoad.load(getContext(), item.getPayment_image(), (ImageView) helper.getView(R.id.payment_icon));
        LinearLayout linearLayout = helper.getView(R.id.ll_context);
        helper.setText(R.id.tv_payment_name,item.getPayment_name());

        // For payment id "5" the row shows a dollar balance taken from the member info instead of
        // the payment code.
        if (item.getPayment_id().equals("5")) {
            helper.setText(R.id.tv_pay_type,"$"+item.getMember_info().getAvailable_predeposit());
        } else {
            helper.setText(R.id.tv_pay_type,item.getPayment_code());
        }

        double price =  context.showTotalPrice();
        String handing_fee = item.getHandling_fee();
        // An empty fee or the literal "0" means no fee. Any other value is parsed as a percentage,
        // so a total of 50 with a fee of "2" gives 50 × 0.02 = 1.0. A value that is not numeric
        // makes Double.valueOf throw.
        if (TextUtils.isEmpty(handing_fee) || handing_fee.equals("0")) {
            getFee = 0d;
        } else {
            getFee = price * (Double.valueOf(handing_fee)/100);
        }
        helper.setText(R.id.bank_price_free_rate, getContext().getString(R.string.tx_payment_fee) +  CommonUtil.haveTwoDouble2(getFee) + "$" );
        // The fee is saved on the item so that a later tap reports this row's fee rather than the
        // shared field, which holds whatever row was bound last.
        item.setFeePrice(getFee);


        helper.setText(R.id.discount_tv, item.getPayment_name());
        TextView discount_tv =  helper.getView(R.id.discount_tv);
        // Hidden by default because row views are recycled. It is shown again only when the item's
        // extra params carry non-empty text.
        discount_tv.setVisibility(View.GONE);
        if (item.getExtra_params() != null && !TextUtils.isEmpty(item.getExtra_params().getText())) {
            discount_tv.setText(item.getExtra_params().getText());
            discount_tv.setVisibility(View.VISIBLE);
        }


        if (currentPosition == -1) {
            currentPosition = helper.getAdapterPosition();
        }
        if (helper.getAdapterPosition() == currentPosition) {
            linearLayout.setBackgroundResource(R.drawable.bg_line_19_2);
            helper.setVisible(R.id.iv_select, true);
            // Runs on every bind of the selected row, so the total shown by the caller is
            // recomputed whenever that row is redrawn.
            mOnItemClickListener.updatePrice(getFee,helper.getAdapterPosition());
        } else {
            linearLayout.setBackgroundResource(R.drawable.bg_line_19);
            helper.setVisible(R.id.iv_select, false);
        }

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Uses the fee stored on the item and the holder's current position, both read
                    // when the tap happens.
                    mOnItemClickListener.onclick(item.getFeePrice(),helper.getAdapterPosition());
                }
            }
        });

    }


    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onclick(double fee, int adapterPosition);

        void updatePrice(double getFee, int adapterPosition);
    }

}
