/*
 * Shows the payment methods as a list in which exactly one row is checked, tracking that row by
 * its index in mCheckedPosition. setdata picks the starting index and convert draws each row,
 * checking its box when the row's position matches. Tapping the row or its checkbox moves the
 * index, refreshes the previously checked row so it unchecks, and reports the choice to the
 * OnItemClickListener. getPayTag lets the caller read the chosen index.
 */
package com.selrevan.shop.ui.topay;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

public class PaymentMethodAdapter extends BaseQuickAdapter<SurePayBean.DatasBean.PaymentBean, BaseViewHolder> {
    /**
     * Index of the checked row, starting at 0; it is a position in the list, not a payment id or
     * code.
     */
    private int mCheckedPosition = 0;


    public interface OnItemClickListener {

        void onClick(int pos, SurePayBean.DatasBean.PaymentBean bean);
    }

    private OnItemClickListener mOnItemClickListener;

    public PaymentMethodAdapter(List<SurePayBean.DatasBean.PaymentBean> data) {
        super(R.layout.item_payment_method, data);
    }

    /**
     * 支付渠道
     *
     */
    public int getPayTag() {
        return mCheckedPosition;
    }


    /**
     * Only recomputes the default index and neither stores the list nor refreshes rows, so the
     * caller must set or refresh the data itself. It picks the first item whose code is "cash" or
     * whose recommend flag is "1", testing both per item in order. For example, [card (flag "0"),
     * wallet (flag "1"), cash] gives 1. An empty list or no match leaves 0. Both fields are
     * compared with equals, so they must be non-null.
     */
    public void setdata(List<SurePayBean.DatasBean.PaymentBean> data) {
        mCheckedPosition = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getPayment_code().equals("cash")) {
                mCheckedPosition = i;
                break;
            }
            if (data.get(i).getPayment_recommend().equals("1")) {
                mCheckedPosition = i;
                break;
            }
        }

    }




    @Override
    protected void convert(BaseViewHolder helper, SurePayBean.DatasBean.PaymentBean item) {
        CheckBox payment_choice = helper.getView(R.id.payment_choice);
        // Rows are recycled, so the check state is set on every bind, not just when it turns true.
        payment_choice.setChecked(helper.getAdapterPosition() == mCheckedPosition);
        ImageLoad.load(getContext(), item.getPayment_image(), (ImageView) helper.getView(R.id.payment_icon));
        helper.setText(R.id.payment_show, item.getPayment_name());
        ImageView iv_aba = helper.getView(R.id.iv_aba);
        TextView tv_aba = helper.getView(R.id.tv_aba);
        // Reset the optional views before the id-specific branches, so a recycled row keeps
        // nothing from its earlier item.
        iv_aba.setVisibility(View.GONE);
        tv_aba.setVisibility(View.GONE);
        helper.getView(R.id.iv_card).setVisibility(View.GONE);
        // Id "5" with member info shows the available balance as "$" plus the value. Ids "18" and
        // "12" only recolor text that stays hidden unless extra params supply some, and "16" shows
        // the card icon.
        if (item.getPayment_id().equals("5") && item.getMember_info() != null) {
            tv_aba.setText("$" + item.getMember_info().getAvailable_predeposit());
            tv_aba.setVisibility(View.VISIBLE);
        } else if (item.getPayment_id().equals("18")) {
            tv_aba.setTextColor(getContext().getResources().getColor(R.color.color_primary_theme_end));
        } else if (item.getPayment_id().equals("12")) {
            tv_aba.setTextColor(getContext().getResources().getColor(R.color.black));
        } else if (item.getPayment_id().equals("16")) {
            helper.setVisible(R.id.iv_card, true);
        }
        // Runs after the id branches, so non-empty extra text replaces the balance text set above.
        if (item.getExtra_params() != null) {
            if (!TextUtils.isEmpty(item.getExtra_params().getImages())) {
                ImageLoad.loadRound(getContext(), item.getExtra_params().getImages(), iv_aba);
                iv_aba.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(item.getExtra_params().getText())) {
                tv_aba.setText(item.getExtra_params().getText());
                tv_aba.setVisibility(View.VISIBLE);
            }
        }

        helper.getView(R.id.ll_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already checked does nothing and does not fire the
                // listener.
                if (payment_choice.isChecked()) {
                    return;
                }
                payment_choice.setChecked(true);
                int checkedPosition = mCheckedPosition;
                mCheckedPosition = helper.getAdapterPosition();

                // dismiss the previous
                notifyItemChanged(checkedPosition);

                // item click listen
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(helper.getAdapterPosition(), item);
                }
            }
        });


        payment_choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already toggled itself when this runs. False means the user
                // just unchecked the selected row, so it is re-checked and nothing can be
                // deselected. True means a new row was picked, so the selection moves.
                if (!payment_choice.isChecked()) {
                    payment_choice.setChecked(true);
                } else {

                    int checkedPosition = mCheckedPosition;
                    mCheckedPosition = helper.getAdapterPosition();

                    // dismiss the previous
                    notifyItemChanged(checkedPosition);

                    // item click listen
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onClick(helper.getAdapterPosition(), item);
                    }
                }
            }
        });

    }


    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


}
