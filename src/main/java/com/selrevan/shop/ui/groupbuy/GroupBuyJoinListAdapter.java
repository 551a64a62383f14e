/*
 * Binds each open spell-group row: first participant's avatar and name, a count text, a live
 * countdown to close_time, and a button. The button opens the invite screen for the member's own
 * group, or a join dialog for anyone else's. Each bind starts a CountDownTimer kept in timerMap
 * under the adapter position and in the time view's tag, so rebinding cancels the old one first.
 * onDestroy cancels the timers in timerMap, and the join dialog calls back into the hosting
 * activity.
 */
package com.selrevan.shop.ui.groupbuy;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.utils.CommonDialog;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.ImageLoad;
import com.selrevan.shop.utils.JumpTo;

import java.util.ArrayList;
import java.util.List;

public class GroupBuyJoinListAdapter extends BaseQuickAdapter<GroupBuyGoodsInfoBean.DatasBean.GoodsInfoBean.SpellgroupListBean, BaseViewHolder> {
    /**
     * Last timer created; each position's timer is kept in timerMap.
     */
    CountDownTimer countDownTimer;
    ArrayMap<String,CountDownTimer> timerMap=new ArrayMap();
    /**
     * Positions that have been bound, without duplicates because of the contains check; onDestroy
     * walks this list.
     */
    ArrayList<String> timerKeyList=new ArrayList<>();
    ArrayMap<String,Long> secondsMap=new ArrayMap();;
    /**
     * Milliseconds per second, minute and hour: 1000, 60000 and 3600000.
     */
    private int sec = 1000;
    private int min = 1000 * 60;
    private int hr = min * 60;
    GroupBuyProductDetailsActivity context;
    public GroupBuyJoinListAdapter(   List<GroupBuyGoodsInfoBean.DatasBean.GoodsInfoBean.SpellgroupListBean> data, GroupBuyProductDetailsActivity context) {
        super(R.layout.groupbuy_joinlist_item, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBuyGoodsInfoBean.DatasBean.GoodsInfoBean.SpellgroupListBean item) {
        if (item.getParticipant_info()!=null&&item.getParticipant_info().size()>0){
            ImageLoad.load(getContext(), item.getParticipant_info().get(0).getAvatar(), (ImageView) helper.getView(R.id.iv_img));
            helper.setText(R.id.tv_name,item.getParticipant_info().get(0).getMember_name());
        }
        helper.setText(R.id.tv_num,"还差"+item.getTotal_num()+"人成团");
        TextView tv_time=helper.getView(R.id.tv_time);
        CommonUtil.loge("===time", item.getClose_time() + "===" + helper.getAdapterPosition());
        // Key is the adapter position as a string, so rows bound at the same position share one
        // timerMap entry.
        String s=String.valueOf(helper.getAdapterPosition());
        if (!timerKeyList.contains(s)){
            timerKeyList.add(s);
        }
        String id=item.getSpellgroup_sn();
        // secondsMap keeps the last remaining milliseconds per spellgroup_sn. The timer this view
        // or position ran before is cancelled, so a rebound row computes it from close_time again.
        CountDownTimer oldTimer=timerMap.get(s);
        if (oldTimer!=null){
            oldTimer.cancel();
        }
        // The tag covers a recycled TextView moved to another position, whose earlier timer would
        // otherwise keep writing into it.
        if (tv_time.getTag() instanceof CountDownTimer){
            ((CountDownTimer) tv_time.getTag()).cancel();
        }
        if (secondsMap.get(id)==null){
            // close_time is epoch seconds; the remaining milliseconds are taken from it and the
            // current time. The timer ticks every 100 ms.
            countDownTimer = new CountDownTimer(Long.valueOf(item.getClose_time())*1000-System.currentTimeMillis(), 100) {
                @Override
                public void onTick(long l) {
                     tv_time.setText(getTimeStr(l));
                    secondsMap.put(id,l);
                }
                @Override
                public void onFinish() {
                    tv_time.setText("00:00:00");
                }
            };
            // A close time already past gives a non-positive duration; CountDownTimer then calls
            // onFinish at once, showing 00:00:00.
            countDownTimer.start();
        }else {
            countDownTimer = new CountDownTimer(Long.valueOf(item.getClose_time())*1000-System.currentTimeMillis(), 100) {
                @Override
                public void onTick(long l) {
                    tv_time.setText(getTimeStr(l));
                    secondsMap.put(id,l);
                }
                @Override
                public void onFinish() {
                    tv_time.setText("00:00:00");
                }
            };
            countDownTimer.start();
        }
        // Stored under both the position and the view, so the next bind of either can cancel it.
        timerMap.put(s,countDownTimer);
        tv_time.setTag(countDownTimer);

        Button bt_join=helper.getView(R.id.bt_join);

        // null when there are no participants; the button then shows the join label and opens the
        // dialog.
        String member_id=(item.getParticipant_info()!=null&&item.getParticipant_info().size()>0)?item.getParticipant_info().get(0).getMember_id():null;

        if (member_id!=null&&member_id.equals(AccountManager.getInstance().getId())){
            bt_join.setText(R.string.invite_friend);
        }else {
            bt_join.setText(R.string.join);
        }
        bt_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (member_id!=null&&member_id.equals(AccountManager.getInstance().getId())){
                    // The member's own group goes to the invite screen with its spellgroup_sn
                    // instead of the join dialog.
                    JumpTo.payGroupSuccess(getContext(),item.getSpellgroup_sn());
                }else {
                     item.getMax_num();
                     CommonDialog dialog = new CommonDialog(getContext());
                    // The dialog's remaining time uses the same close_time*1000 minus now as the
                    // row's timer, worked out at click time.
                    dialog.setNum(String.valueOf(item.getNeed_num()))
                            .setTime(Long.valueOf(item.getClose_time())*1000-System.currentTimeMillis())
                            .setParticipantList(item.getParticipant_info())
                            .setSingle(true)
                            .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                             dialog.dismiss();
                                // Confirming hands the spellgroup_sn to the activity's togobuy;
                                // cancelling resets the activity's SpellGroup_sn to an empty
                                // string.
                                context.togobuy( item.getSpellgroup_sn());
                        }
                        @Override
                        public void onNegtiveClick() {
                            dialog.dismiss();
                            context.SpellGroup_sn="";
                        }
                    }).show();
                }
            }
        });

    }
    /**
     * Peels off hours, minutes and seconds in turn; e.g. 3725430 ms gives 1 h, leaving 125430,
     * then 2 min, leaving 5430, then 5 s, leaving 430, giving "01:02:05:43".
     */
    private String getTimeStr(long timeStamp) {
        long hrStr = timeStamp / hr;
        timeStamp = timeStamp - hrStr * hr;

        long minStr = timeStamp / min;
        timeStamp = timeStamp - minStr * min;

        long secStr = timeStamp / sec;
        timeStamp = timeStamp - secStr * sec;

        return getTime(hrStr) + ":" + getTime(minStr) + ":" + getTime(secStr) + ":" + getMs(timeStamp);
    }


    private String getTime(long time) {
        // Pads values 0 to 9 with a leading zero; larger values, such as hours above 99, print in
        // full.
        return time > 9 ? String.valueOf(time) : "0" + time;
    }

    private String getMs(long time) {
        // Drops the last digit of the millisecond remainder to get hundredths, so 430 becomes
        // "43" and 50 becomes "05".
        return getTime(time / 10);
    }
    /**
     * Cancels every timer still held in timerMap. secondsMap is kept; rows bound later compute
     * their remaining time from close_time.
     */
    public void onDestroy() {
          // Goes through every bound position; timers already finished are cancelled again.
          for (int i=0;i<timerKeyList.size();i++){
              if (timerKeyList.get(i)!=null&&timerMap.get(timerKeyList.get(i))!=null){
                   CountDownTimer mCountDownTimer = timerMap.get(timerKeyList.get(i));
                      //停止倒计时
                      if (mCountDownTimer != null) {
                          mCountDownTimer.cancel();
                      }
              }
         }

    }
}
