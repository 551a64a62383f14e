/*
 * Binds in-progress bargain items to list rows, showing the price split into whole and fraction
 * parts, a live countdown, a progress bar and a help button. Each bind starts a fresh countdown
 * and stores it in two places: as a tag on the row's hour view and in a map keyed by goods id. The
 * tag lets a recycled row stop its old timer, and the map plus the ordered key list let onDestroy
 * cancel timers when the screen closes. Taps on the help button report the row position, and any
 * countdown reaching zero calls onFinish, both through the optional listener.
 */
package com.selrevan.shop.ui.chop;

import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.ImageLoad;
import com.selrevan.shop.view.PeterTimeCountRefresh2;

import java.util.ArrayList;
import java.util.List;

public class ChopListAdapter extends BaseQuickAdapter<ChopMainBean.DatasBean.ChopInProgressListBean, BaseViewHolder> {

    /**
     * May stay null; both callbacks check for that before calling it.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * Holds only the most recently started countdown; earlier ones are reached through the view
     * tags or the map.
     */
    private PeterTimeCountRefresh2 timer;
    /**
     * One countdown per goods id, since put replaces the earlier entry for the same id.
     */
    ArrayMap<String,CountDownTimer> timerMap=new ArrayMap<>();
    /**
     * Goods ids in first-bound order with no repeats, walked by onDestroy to find timers in the
     * map.
     */
    ArrayList<String> timerKeyList=new ArrayList<>();

    public ChopListAdapter(List<ChopMainBean.DatasBean.ChopInProgressListBean> data) {
        super(R.layout.item_chop_list, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ChopMainBean.DatasBean.ChopInProgressListBean item) {
        ImageLoad.loadRound(getContext(), item.getGoods_image(), helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_name, item.getGoods_name());
        TextView tv_hour = helper.getView(R.id.tv_hour);
        TextView tv_minute = helper.getView(R.id.tv_minute);
        TextView tv_second = helper.getView(R.id.tv_second);
        TextView tv_jg1 = helper.getView(R.id.tv_jg1);
        TextView tv_bfb = helper.getView(R.id.tv_bfb);
        TextView goods_price_tv = helper.getView(R.id.goods_price_tv);
        TextView goods_price_tv2 = helper.getView(R.id.goods_price_tv2);

        // For example, "12.50" shows "12" and "50", "12" shows "12" and "00", and an empty or null
        // price shows "" and "00".
        String chop_original_price = item.getChop_original_price();
        if (TextUtils.isEmpty(chop_original_price)) {
            goods_price_tv.setText("");
            goods_price_tv2.setText("00");
        } else {
            if (chop_original_price.contains(".")) {
                String[] prices = chop_original_price.split("\\.");
                goods_price_tv.setText(prices[0]);
                // For "12." split drops the trailing empty piece, so the length is 1 and the
                // fraction view is left unchanged.
                if (prices.length > 1)
                    goods_price_tv2.setText(prices[1]);
            } else {
                goods_price_tv.setText(chop_original_price);
                goods_price_tv2.setText("00");
            }
        }

        //ok我们添加进了Map 集合了，这样我们就可以定时器关闭了
        String goods_id = item.getGoods_id();
        // The contains check keeps each goods id in the list only once, however often its row is
        // rebound.
        if (!timerKeyList.contains(goods_id)){
            timerKeyList.add(goods_id);
        }

        // The end time is in seconds and the timer takes milliseconds, so 90 becomes 90000. A new
        // timer is started on every bind, after the row's and the goods id's earlier timers stop.
        CountDownTimer oldViewTimer = (CountDownTimer) tv_hour.getTag(R.id.tv_hour);
        // Stops a timer that belonged to whatever item this recycled row showed before, so it
        // cannot write into these text views.
        if (oldViewTimer != null) {
            oldViewTimer.cancel();
        }
        CountDownTimer oldIdTimer = timerMap.get(goods_id);
        // Stops the timer from an earlier bind of the same goods id, which may sit on a different
        // row.
        if (oldIdTimer != null) {
            oldIdTimer.cancel();
        }
        timer = new PeterTimeCountRefresh2(item.getChop_end_sec() * 1000L, tv_hour,
                tv_minute, tv_second, new PeterTimeCountRefresh2.OnTimerFinishListener() {
            @Override
            public void onTimerFinish() {
                // Fires for every countdown that finishes and does not say which item it was.
                if (ChopListAdapter.this.mOnItemClickListener != null) {
                    ChopListAdapter.this.mOnItemClickListener.onFinish();
                }

            }
        });
        timer.start();
        // Tagging the view with the countdown lets the next bind of this same view find and cancel
        // it.
        tv_hour.setTag(R.id.tv_hour, timer);

        timerMap.put(goods_id,timer);

        tv_jg1.setText(item.getChop_price_total());
        tv_bfb.setText(Html.fromHtml(getContext().getResources().getString(R.string.tx_onlyleftb, item.getChop_price_percent_left() + "%")));
        Button btn_help = helper.getView(R.id.btn_help);
        mySlantedTextView tv_chop_succeed = helper.getView(R.id.tv_chop_succeed);
        ProgressBar progressbar = helper.getView(R.id.progressbar);
        RelativeLayout rl_mores = helper.getView(R.id.rl_mores);
        // Progress is 100 minus the percent left, so 35 gives 65, and the int cast truncates, so
        // 35.5 gives 64.
        progressbar.setProgress((int) (100 - Double.valueOf(item.getChop_price_percent_left())));
        // Visibility is reset on every bind because rows are reused; status 2 overrides it just
        // below.
        tv_chop_succeed.setVisibility(View.GONE);
        progressbar.setVisibility(View.VISIBLE);
        rl_mores.setVisibility(View.VISIBLE);

        btn_help.setText(item.getChop_btn_txt());
        // Chop type "1" gets one button background and every other value the other.
        if (item.getChop_type().equals("1")) {

            btn_help.setBackgroundResource(R.drawable.bg_chop_btn21);
        } else {
            btn_help.setBackgroundResource(R.drawable.bg_chop_btn19);
        }
        if (item.getChop_status() == 2) {
            tv_chop_succeed.setVisibility(View.VISIBLE);
            progressbar.setVisibility(View.GONE);
            rl_mores.setVisibility(View.GONE);
        }

        // The position is read when the tap happens, so it follows later moves of the row in the
        // list.
        btn_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ChopListAdapter.this.mOnItemClickListener != null)
                    ChopListAdapter.this.mOnItemClickListener.onClick(helper.getAdapterPosition());
            }
        });
        // The scale animation is restarted each time the row is bound.
        btn_help.startAnimation(CommonUtil.scaleAnimation());
    }


    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);

        void onFinish();
    }

    /**
     * 在activity 销毁时调用，取消所有倒计时
     */

    public void onDestroy(){
        // Cancels each timer in the map but leaves both collections filled.
        for (int i=0;i<timerKeyList.size();i++) {
            if (timerKeyList.get(i)!=null &&timerMap.get(timerKeyList.get(i))!=null){
                CountDownTimer timer = timerMap.get(timerKeyList.get(i));
                if (timer!=null) {
                    timer.cancel();
                }
            }
        }
    }


}
