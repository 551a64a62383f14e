/*
 * Renders each delivery step as a timeline row: a date, a time and a status text beside a dot with
 * connecting lines. Position decides the look. The first row is green with no line above, the last
 * has no line below, and middle rows have both lines. Because rows are recycled, `resetTextColor`
 * restores each text view's original colors before any green is applied.
 */
package com.selrevan.shop.ui.logistics;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.DateUtil;

import java.util.List;

public class LogisticsAdapter extends BaseQuickAdapter<LogisticsBean.DatasBean.DeliverInfoBean, BaseViewHolder> {

    public LogisticsAdapter(List<LogisticsBean.DatasBean.DeliverInfoBean> datas) {
        super(R.layout.item_logitics, datas);
    }

    @Override
    protected void convert(final BaseViewHolder helper, LogisticsBean.DatasBean.DeliverInfoBean item) {
        ImageView point = helper.getView(R.id.point);
        View line1 = helper.getView(R.id.line1);
        View line2 = helper.getView(R.id.line2);
        TextView tv_date = helper.getView(R.id.tv_date);
        TextView tv_time = helper.getView(R.id.tv_time);

        TextView tv_express_state = helper.getView(R.id.tv_express_state);

        // The same timestamp is formatted twice, once as day.month.year for the date view and once
        // as hour:minute for the time view.
        String date = DateUtil.timeStamp2Date(item.getTime(), "dd.MM.yyyy");
        String time = DateUtil.timeStamp2Date(item.getTime(), "HH:mm");
        tv_express_state.setText(item.getContext());
        tv_date.setText(date);
        tv_time.setText(time);
        resetTextColor(tv_date);
        resetTextColor(tv_time);
        resetTextColor(tv_express_state);



        // The branches are checked in order, so a one-item list takes only the first branch. That
        // row gets `line1` and `line2` both gone. With 3 items, row 0 shows only `line2`, row 1
        // shows both lines and row 2 shows only `line1`.
        if (helper.getAdapterPosition() == 0) {//第一条
            point.setColorFilter(Color.parseColor("#008f24"));
            tv_date.setTextColor(Color.parseColor("#008f24"));
            tv_time.setTextColor(Color.parseColor("#008f24"));
            tv_express_state.setTextColor(Color.parseColor("#008f24"));
            line1.setVisibility(View.GONE);
            line2.setVisibility(getData().size() > 1 ? View.VISIBLE : View.GONE);
        } else if (helper.getAdapterPosition() == getData().size() - 1) {//最后一条
            point.setColorFilter(Color.parseColor("#e6e6e6"));
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.GONE);
        } else {
            point.setColorFilter(Color.parseColor("#e6e6e6"));
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The first call on a view stores its original `ColorStateList` under the `tv_date` tag key.
     * Later calls restore that saved list. A view first bound at row 0 therefore saves its default
     * colors before the green is set, and gets them back when reused at row 2.
     */
    private static void resetTextColor(TextView tv) {
        Object saved = tv.getTag(R.id.tv_date);
        if (saved instanceof ColorStateList) {
            tv.setTextColor((ColorStateList) saved);
        } else {
            tv.setTag(R.id.tv_date, tv.getTextColors());
        }
    }
}
