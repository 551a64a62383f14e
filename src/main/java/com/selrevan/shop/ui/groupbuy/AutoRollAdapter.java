/*
 * Binds a list of open group-buy teams into rows that roll without end. Each row shows the first
 * participant's avatar and name, how many members are still needed, a live countdown to the team's
 * close time, and a join or invite button. onBindViewHolder starts one CountDownTimer per bound
 * row, files it in timerMap under the row position, and keeps the latest remaining time per team
 * in secondsMap. The join path opens a CommonDialog whose buttons call back into
 * GroupBuyProductDetailsActivity. onDestroy cancels whichever timers are still held in timerMap.
 */
package com.selrevan.shop.ui.groupbuy;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevan.shop.R;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.utils.CommonDialog;
import com.selrevan.shop.utils.ImageLoad;
import com.selrevan.shop.utils.JumpTo;
import com.selrevan.shop.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AutoRollAdapter extends RecyclerView.Adapter<AutoRollAdapter.BaseViewHolder>  {
    /**
     * Teams to show. getItemCount and the modulo in onBindViewHolder both read its size, so it
     * must not be null.
     */
    private List<GroupBuyGoodsInfoBean.DatasBean.GoodsInfoBean.SpellgroupListBean> mData;
    /**
     * Activity used for strings, image loading, navigation and the dialog; the dialog buttons call
     * its togobuy method and clear its SpellGroup_sn field.
     */
    private GroupBuyProductDetailsActivity context;
    /**
     * timerMap is keyed by adapter position as text. secondsMap is keyed by spellgroup_sn and
     * holds the last remaining milliseconds seen for each team.
     */
    ArrayMap<String, CountDownTimer> timerMap = new ArrayMap<>();
    /**
     * Positions in the order they were first bound; onDestroy walks this list to look up timers in
     * timerMap.
     */
    ArrayList<String> timerKeyList = new ArrayList<>();
    ArrayMap<String,Long> secondsMap = new ArrayMap<>();
    /**
     * Milliseconds per second, minute and hour (1000, 60000, 3600000), used by getTimeStr to split
     * a duration.
     */
    private int sec = 1000;
    private int min = sec * 60;
    private int hr = min * 60;
    /**
     * Dialog text, rebuilt on each join click.
     */
    private String left_num = "";
    private String member_id = "";
    public AutoRollAdapter(GroupBuyProductDetailsActivity context, List<GroupBuyGoodsInfoBean.DatasBean.GoodsInfoBean.SpellgroupListBean> list) {
        this.mData = list;
        this.context = context;
    }

    /**
     * Replaces the list and rebinds all rows, which cancels and restarts each bound row's
     * countdown.
     */
    public void setList(List<GroupBuyGoodsInfoBean.DatasBean.GoodsInfoBean.SpellgroupListBean> list){
        this.mData = list;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public AutoRollAdapter.BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated against the parent for layout params but not attached, since
        // RecyclerView adds it itself.
        View itemview = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.groupbuy_joinlist_item,
                viewGroup, false);
        //实例化viewholder
        BaseViewHolder viewHolder = new BaseViewHolder(itemview);
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(@NonNull AutoRollAdapter.BaseViewHolder holder, int i) {
        final int position = i;
        // The modulo maps the very large positions from getItemCount back into the list: with 3
        // teams, position 7 shows team 7 % 3 = 1.
        final GroupBuyGoodsInfoBean.DatasBean.GoodsInfoBean.SpellgroupListBean item = mData.get(position%mData.size());

        // Only the first participant is shown on the row; the dialog lists all of them.
        if (item.getParticipant_info()!=null&&item.getParticipant_info().size()>0) {
            ImageLoad.load(context, item.getParticipant_info().get(0).getAvatar(),holder.mIvAvator);
            holder.mTvName.setText(item.getParticipant_info().get(0).getMember_name());
        }
        // A team with max_num 1 uses the need_num_success text and any other size uses need_num,
        // both filled with left_num.
        if (item.getMax_num()==1){
            holder.tv_num.setText(String.format(context.getString(R.string.need_num_success), String.valueOf(item.getLeft_num())));
        } else {
            holder.tv_num.setText(String.format(context.getString(R.string.need_num), String.valueOf(item.getLeft_num())));
        }
        // Timer keys come from the holder's adapter position as text, so a row bound again at the
        // same position reuses the same key.
        final String time_type = String.valueOf(holder.getAdapterPosition());

        if (!timerKeyList.contains(time_type)){
            timerKeyList.add(time_type);
        }
        final String id = item.getSpellgroup_sn();
        // A recycled holder may still run the timer from its previous row; cancelling it first
        // keeps two timers from writing the same tv_time.
        if(holder.countDownTimer!=null){
            holder.countDownTimer.cancel();
        }
        // On a team's first bind, close_time is taken as seconds, turned into milliseconds and
        // reduced by the current time. Later binds compute it from close_time the same way.
        if (secondsMap.get(id)==null){
            // The length is close_time in seconds times 1000 minus now. A close time already past
            // gives zero or less, and CountDownTimer then finishes at once, showing 00:00:00.
            // Ticks every 100 ms keep the hundredths field in getTimeStr moving.
            holder.countDownTimer = new CountDownTimer(Long.valueOf(item.getClose_time())*1000-System.currentTimeMillis(), 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    holder.tv_time.setText(getTimeStr(millisUntilFinished));
                    // Stores the latest remaining milliseconds for this team; the null check above
                    // is the only reader.
                    secondsMap.put(id,millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    holder.tv_time.setText("00:00:00");
                }
            }.start();
        }else {
            holder.countDownTimer = new CountDownTimer(Long.valueOf(item.getClose_time())*1000-System.currentTimeMillis(), 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    holder.tv_time.setText(getTimeStr(millisUntilFinished));
                    secondsMap.put(id,millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    holder.tv_time.setText("00:00:00");
                }
            }.start();
        }
        // A later bind at the same position overwrites this entry, so onDestroy reaches only the
        // most recent timer stored for each position.
        timerMap.put(time_type,holder.countDownTimer);

        // Defaults to join, then switches to invite_friend if the signed-in account's id matches
        // any participant's member_id; the loop stops at the first match.
        holder.bt_join.setText(R.string.join);
        for (int j = 0;item.getParticipant_info()!=null&&j<item.getParticipant_info().size();j++){
            if (item.getParticipant_info().get(j).getMember_id().equals(AccountManager.getInstance().getId())){
                holder.bt_join.setText(R.string.invite_friend);
                member_id = item.getParticipant_info().get(j).getMember_id();
                break;
            } else {
                holder.bt_join.setText(R.string.join);
            }
        }



        holder.bt_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch is chosen by the button's current text, so the text set during bind
                // decides whether a tap invites or joins.
                if (holder.bt_join.getText().toString().equals(context.getString(R.string.invite_friend))){
                    JumpTo.payGroupSuccess(context,item.getSpellgroup_sn());
                } else {
                    if (item.getMax_num()==1){
                        // The ", " is appended to the pattern before formatting, so the dialog
                        // shows the need text followed by a comma and a space.
                        left_num = String.format(context.getString(R.string.need_num_success)+", ", String.valueOf(item.getLeft_num()));
                    } else {
                        left_num = String.format(context.getString(R.string.need_num)+", ", String.valueOf(item.getLeft_num()));
                    }

                    final CommonDialog dialog =new CommonDialog(context);
                    dialog.setNum(left_num)
                            .setParticipantList(item.getParticipant_info())
                            .setTime(Long.valueOf(item.getClose_time())*1000 - System.currentTimeMillis())
                            .setSingle(true).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            dialog.dismiss();
                            context.togobuy(item.getSpellgroup_sn());
                        }
                        @Override
                        public void onNegtiveClick() {
                            dialog.dismiss();
                            context.SpellGroup_sn = "";
                        }
                    })
                            .show();
                }
            }
        });
    }
    /**
     * Splits milliseconds into hours, minutes, seconds and hundredths: 3723456 gives h=1, m=2,
     * s=3, ms=456, shown as 01:02:03:45.
     */
    private String getTimeStr(long millisUntilFinished) {
        long h = (millisUntilFinished / hr);
        long m = ((millisUntilFinished - h * hr) / min);
        long s = ((millisUntilFinished - h * hr - m * min) / sec);
        long ms = (millisUntilFinished - h * hr - m * min - s * sec);
        return getTime(h) + ":" + getTime(m) + ":" + getTime(s)+":"+getMs(ms);
    }

    /**
     * Pads 0 to 9 with a leading zero; larger values are shown in full, so 120 hours stays 120.
     */
    private String getTime(long time) {
        String timeStr;
        if (time > 9) {
            timeStr = String.valueOf(time);
        } else {
            timeStr = "0" + time;
        }
        return timeStr;
    }
    /**
     * Turns 0 to 999 milliseconds into two-digit hundredths, so 456 becomes "45" and 50 becomes
     * "05".
     */
    private String getMs(long time){
        return getTime(time / 10);
    }
    @Override
    public int getItemCount() {
        // More than two teams give Integer.MAX_VALUE rows so the list can scroll without end, with
        // onBindViewHolder wrapping positions. Two or fewer are shown once each, and an empty list
        // shows no rows.
        if (mData.size() > 2) {
            return Integer.MAX_VALUE;
        } else {
            return mData.size();
        }
    }

    /**
     * Holds the row views and the timer currently driving this row's tv_time.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView mIvAvator ;
        private TextView mTvName;
        private TextView tv_num;
        private TextView tv_time;
        private Button bt_join;
        private CountDownTimer countDownTimer;

        public BaseViewHolder(View itemView) {
            super(itemView);
            mIvAvator = (CircleImageView) itemView.findViewById(R.id.iv_img);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            bt_join = itemView.findViewById(R.id.bt_join);
        }
    }
    /**
     * Cancels each timer still stored for a recorded position; the null checks skip positions that
     * have no timer.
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
