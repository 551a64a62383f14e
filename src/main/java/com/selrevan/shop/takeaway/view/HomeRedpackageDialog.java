/*
 * A BusinessCouponDialog that receives its coupon list at construction; updateData just calls
 * setData again with a new list.
 */
package com.selrevan.shop.takeaway.view;

import android.content.Context;

import com.selrevan.shop.takeaway.bean.BusinessCouponInfo;

import java.util.ArrayList;

/**
 * 首页红包弹框：与领券弹框相同，建好即带数据
 */
public class HomeRedpackageDialog extends BusinessCouponDialog {

    public HomeRedpackageDialog(Context context, ArrayList<BusinessCouponInfo> list, OnDialogClickListener onDialogClickListener) {
        super(context, onDialogClickListener);
        setData(list);
    }

    public void updateData(ArrayList<BusinessCouponInfo> list) {
        setData(list);
    }

    /**
     * Adds no methods, so callers still receive only the position.
     */
    public interface OnDialogClickListener extends BusinessCouponDialog.OnDialogClickListener {
    }
}
