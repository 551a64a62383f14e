/*
 * Shows BusinessCouponInfo coupons in a dialog; each row shows the money mark plus redAmount and a
 * receive button that is disabled once picked. Tapping an enabled button reports only the row
 * position to OnDialogClickListener. The dialog never marks a coupon as picked itself, so the
 * caller changes its data and calls setData again. The close button only dismisses.
 */
package com.selrevan.shop.takeaway.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.takeaway.bean.BusinessCouponInfo;

import java.util.ArrayList;

/**
 * 领券弹框：列出优惠券，点“领取”回调该券在列表中的位置
 */
public class BusinessCouponDialog extends Dialog {
    private final BaseQuickAdapter<BusinessCouponInfo, BaseViewHolder> adapter;

    public BusinessCouponDialog(Context context, final OnDialogClickListener onDialogClickListener) {
        super(context);
        setContentView(R.layout.dialog_business_coupon);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_coupon);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Created once in the constructor and kept, so setData can replace the rows at any later
        // time.
        adapter = new BaseQuickAdapter<BusinessCouponInfo, BaseViewHolder>(R.layout.item_business_coupon) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, BusinessCouponInfo item) {
                helper.setText(R.id.tv_coupon_amount, getContext().getString(R.string.money_mark) + item.redAmount);
                TextView tvReceive = (TextView) helper.getView(R.id.tv_coupon_receive);
                tvReceive.setText(item.picked ? R.string.tx_already_receive : R.string.tx_get_coupon);
                // A disabled button receives no clicks, so picked coupons never reach the child
                // click listener below.
                tvReceive.setEnabled(!item.picked);
            }
        };
        // Child clicks fire only for ids registered here; without this the listener below would
        // never be called.
        adapter.addChildClickViewIds(R.id.tv_coupon_receive);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (onDialogClickListener != null) {
                    onDialogClickListener.onDialogClick(position);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        TextView tvClose = (TextView) findViewById(R.id.tv_close_coupon);
        tvClose.setText(R.string.cancel);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setData(ArrayList<BusinessCouponInfo> list) {
        // setList replaces the whole list rather than appending to it.
        adapter.setList(list);
    }

    public interface OnDialogClickListener {
        void onDialogClick(int type);
    }
}
