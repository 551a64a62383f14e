/*
 * Binds group-buy goods into rows with image, name, remaining stock, team count, price, a sales
 * progress bar and a countdown to the group's end time. Each bind cancels the countdown left on a
 * recycled row and starts a new one. The new timer is tagged onto the time view and recorded by
 * goods id so onDestroy can cancel it. Both the row area and the join button open the goods page
 * with the goods id and remaining stock.
 */
package com.selrevan.shop.ui.groupbuy;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.ImageLoad;
import com.selrevan.shop.utils.JumpTo;
import com.selrevan.shop.view.PeterTimeCountRefresh;

import java.util.ArrayList;
import java.util.List;

class GroupBuyItemAdapter extends BaseQuickAdapter<GroupBuyItemBean.DatasBean.ListBean, BaseViewHolder> {

    /**
     * Holds only the most recently created countdown.
     */
    private PeterTimeCountRefresh timer;
    /**
     * Keyed by goods id; a goods item bound again replaces its entry.
     */
    ArrayMap<String, CountDownTimer> timerMap = new ArrayMap<>();
    ArrayList<String> timerKeyList = new ArrayList<>();

    public GroupBuyItemAdapter(List<GroupBuyItemBean.DatasBean.ListBean> datas) {
        super(R.layout.fragment_groupbuy_item, datas);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final GroupBuyItemBean.DatasBean.ListBean item) {
        ImageLoad.loadRound(getContext(), item.getGroup_goods_image(), (ImageView) helper.getView(R.id.iv_goods_img));
        helper.setText(R.id.tv_goods_name, item.getGroup_goods_name());
        helper.setText(R.id.tv_buynum_hint, String.format(getContext().getString(R.string.tv_buy_num), item.getSurplus_stock()));
        helper.setText(R.id.tv_order_num, item.getTeam_num() + " "+getContext().getString(R.string.groups));
        helper.setText(R.id.tv_money, " $ " + item.getGroup_price());
        ProgressBar progressBar = (ProgressBar) helper.getView(R.id.progress_bar_healthy);
        // Max is group_stock and progress is goods_salenum, both parsed from text: stock "100"
        // with "37" sold fills 37 of 100. Non-numeric text makes Integer.valueOf throw
        // NumberFormatException.
        progressBar.setMax(Integer.valueOf(item.getGroup_stock()));
        progressBar.setProgress(Integer.valueOf(item.getGoods_salenum()));
        helper.setText(R.id.tv_bought, String.format(getContext().getString(R.string.bought_num), item.getGoods_salenum()));
        final TextView tvTime = (TextView) helper.getView(R.id.tv_time);
        String time_type = item.getGoods_id();

        if (!timerKeyList.contains(time_type)){
            timerKeyList.add(time_type);
        }
        // The running timer is kept as a tag on the time view itself, so a recycled row can find
        // and stop the countdown from its previous item.
        Object oldTimer = tvTime.getTag(R.id.tv_time);
        if (oldTimer instanceof CountDownTimer) {
            ((CountDownTimer) oldTimer).cancel();
        }
        // group_end_time is in seconds; the countdown length is its millisecond value minus now,
        // and the finish callback does nothing.
        timer = new PeterTimeCountRefresh(Long.valueOf(item.getGroup_end_time())*1000- System.currentTimeMillis(), tvTime, new PeterTimeCountRefresh.OnTimerFinishListener() {
            @Override
            public void onTimerFinish() {
            }
        });
        timer.start();
        timerMap.put(time_type,timer);
        tvTime.setTag(R.id.tv_time, timer);

        RelativeLayout rl_3 = (RelativeLayout) helper.getView(R.id.rl_3);
        rl_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               JumpTo.groupProduct(getContext(), item.getGoods_id(), item.getSurplus_stock());
            }
        });
        final Button bt_join = (Button) helper.getView(R.id.bt_join);
        final Button bt_full = (Button) helper.getView(R.id.bt_full);
        bt_join.setText(item.getBtn_desc());
        // Remaining stock of exactly "0" swaps the join button for the full button; any other text
        // keeps join visible.
        if (item.getSurplus_stock().equals("0")){
            bt_full.setVisibility(View.VISIBLE);
            bt_join.setVisibility(View.GONE);
        } else {
            bt_full.setVisibility(View.GONE);
            bt_join.setVisibility(View.VISIBLE);
        }
        bt_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpTo.groupProduct(getContext(), item.getGoods_id(), item.getSurplus_stock());
            }
        });
    }
    /**
     * Cancels the last timer recorded for each goods id.
     */
    public void onDestroy() {
        for (int i = 0; i < timerKeyList.size(); i++) {
            if (timerKeyList.get(i) != null&&timerMap.get(timerKeyList.get(i))!=null){
                CountDownTimer timer = timerMap.get(timerKeyList.get(i));
                if (timer!=null) {
                    timer.cancel();
                }
            }
        }
    }
}
