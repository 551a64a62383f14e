/*
 * Renders each logistics notice as a row showing the goods image, goods name, formatted log time
 * and unread badge; tapping a row opens the order's logistics screen. BaseQuickAdapter supplies
 * the item layout and calls convert for each bound row.
 */
package com.selrevan.shop.ui.message;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.ui.logistics.LogisticsActivity;
import com.selrevan.shop.utils.DateUtil;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

public class LogisticsMsgAdapter extends BaseQuickAdapter<LogisticsMsgBean.DatasBean.OrderLogListBean, BaseViewHolder> {
    public LogisticsMsgAdapter(List<LogisticsMsgBean.DatasBean.OrderLogListBean> data) {
        super(R.layout.item_logistics_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsMsgBean.DatasBean.OrderLogListBean item) {
        ImageView iv_photo = helper.getView(R.id.iv_photo);
        ImageLoad.load(item.getGoods_image(),iv_photo);
        helper.setText(R.id.tv_msg_content,item.getGoods_name());
        // The log timestamp is shown day first, then month and year, with 24-hour time.
        helper.setText(R.id.tv_time, DateUtil.timeStamp2Date(item.getLog_time(),"dd.MM.yyyy HH:mm"));
        // An is_read value of "2" hides the badge and any other value shows it; a null is_read
        // would throw here.
        if (item.getIs_read().equals("2")){
            helper.setVisible(R.id.tv_news,false);
        }else {
            // recycled holders may still have the badge hidden
            helper.setVisible(R.id.tv_news,true);
        }
        // The listener is set on every bind, so it captures the current item's order_id.
        helper.getView(R.id.logistics_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), LogisticsActivity.class);
                intent.putExtra("order_id",item.getOrder_id());
                getContext().startActivity(intent);
            }
        });
    }
}
