/*
 * Binds each lottery win record to one row of the spin_win_record_list layout, showing the prize
 * name and a state label whose color follows the record's state. Only rows in state 1 get a click
 * handler. That handler forwards the record's rec_id and goods id to the listener set through
 * setOnItemClickListener. The listener is read at click time, so it may be set after the adapter
 * is shown.
 */
package com.selrevan.shop.ui.lottery;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;

import java.util.List;

/**
 * @describe 中奖记录适配器
 */

public class SpinWinRecordAdapter extends BaseQuickAdapter<LotteryLogBean.DatasBean.ListBean, BaseViewHolder> {
    /**
     * Null until setOnItemClickListener runs; taps on claimable rows do nothing while it is null.
     */
    private OnThingClickInterface onThingClickInterface;


    public SpinWinRecordAdapter(List<LotteryLogBean.DatasBean.ListBean> data) {
        super(R.layout.spin_win_record_list, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, LotteryLogBean.DatasBean.ListBean item) {
        TextView tv_win_name = helper.getView(R.id.tv_win_name);
        TextView tv_win_state = helper.getView(R.id.tv_win_state);
        // Builds the localized prefix, a space, then the goods name in double quotes, e.g. prefix
        // + " \"Mug\"".
        tv_win_name.setText(getContext().getString(R.string.tx_gxnhd) + " " + "\"" + item.getGoods_name() + "\"");
        tv_win_state.setText(item.getBtn_txt());
        // 复用的条目可能带有上一次绑定的点击事件
        tv_win_state.setOnClickListener(null);
        int state = item.getState();
        // State 0 is shown red, 1 green and tappable, 2 grey; other values set no color here.
        if (state == 0) {
            tv_win_name.setTextColor(Color.RED);
            tv_win_state.setTextColor(Color.RED);
        } else if (state == 1) {
            tv_win_name.setTextColor(Color.GREEN);
            tv_win_state.setTextColor(Color.GREEN);

            tv_win_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onThingClickInterface != null) {
                        onThingClickInterface.toGet(item.getRec_id(), item.getGoods_id());
                    }
                }
            });
        } else if (state == 2) {
            tv_win_name.setTextColor(Color.parseColor("#757575"));
            tv_win_state.setTextColor(Color.parseColor("#757575"));
        }

    }

    /**
     * 到去完成事件
     */
    public interface OnThingClickInterface {
        void toGet(String rec_id, String prizeId);
    }


    public void setOnItemClickListener(OnThingClickInterface onThingClickInterface) {
        this.onThingClickInterface = onThingClickInterface;
    }

}
