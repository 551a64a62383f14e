/*
 * Renders each balance log entry into an item_mymoney row: the signed available-amount change, the
 * frozen amount, the order number, the state text and the add time. Both amounts are rounded
 * half-up to two decimals and prefixed with a dollar sign.
 */
package com.selrevan.shop.ui.wallet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.DateUtil;

import java.math.BigDecimal;
import java.util.List;

public class MyMoneyAdapter extends BaseQuickAdapter<MyMoneyBean.DatasBean.ListLogBean, BaseViewHolder> {

    public MyMoneyAdapter(List<MyMoneyBean.DatasBean.ListLogBean> data) {
        super(R.layout.item_mymoney, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMoneyBean.DatasBean.ListLogBean item) {
        // Only text of an optional minus, digits, an optional point and digits is shown, e.g.
        // "12.5" gives "+$12.50", "-3" gives "-$3.00" (substring drops the minus from "-3.00"),
        // and "0" gives "$0.00". Other text such as ".5" leaves the recycled row's previous value
        // in place.
        if (item.getLg_av_amount().matches("-?\\d+\\.?\\d*")) {
            double doubleAmount = Double.parseDouble(item.getLg_av_amount());
            // BigDecimal is built from the exact binary double before rounding, so 2.675 (held as
            // slightly below 2.675) becomes 2.67.
            BigDecimal bigDecimalAmount = new BigDecimal(doubleAmount).setScale(2, BigDecimal.ROUND_HALF_UP);
            if (doubleAmount > 0) {
                helper.setText(R.id.tv_keyong, "+$" + bigDecimalAmount);
            } else if (doubleAmount < 0) {
                helper.setText(R.id.tv_keyong, "-$" + (bigDecimalAmount + "").substring(1));
            } else {
                helper.setText(R.id.tv_keyong, "$" + bigDecimalAmount);
            }
        }
        // No format check here: Double.parseDouble throws NumberFormatException for non-numeric
        // text and NullPointerException for null.
        double doubleAmount1 = Double.parseDouble(item.getLg_freeze_amount());
        BigDecimal bigDecimalAmount1 = new BigDecimal(doubleAmount1).setScale(2, BigDecimal.ROUND_HALF_UP);
        helper.setText(R.id.tv_dongjie, "$" + bigDecimalAmount1);
        helper.setText(R.id.tv_order_no, item.getOrder_sn());
        helper.setText(R.id.tv_order_type, item.getState());
        helper.setText(R.id.tv_time, DateUtil.timeStamp2Date(item.getLg_add_time(), "yyyy-MM-dd HH:mm"));
    }
}
