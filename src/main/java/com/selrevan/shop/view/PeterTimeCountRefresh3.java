/*
 * A CountDownTimer that ticks once per second and splits the remaining time across four TextViews
 * for days, hours, minutes and seconds. Unlike the other countdowns, it keeps days separate, so
 * hours stay between 0 and 23. When it finishes, every view shows "00" and the listener is called
 * if it is not null.
 */
package com.selrevan.shop.view;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

public class PeterTimeCountRefresh3 extends CountDownTimer {
    private TextView tv_hour;
    private TextView tv_minute;
    private TextView tv_second;
    private TextView tv_day;
    private OnTimerFinishListener finishListener;

    public PeterTimeCountRefresh3(long millisInFuture, TextView tv_day, TextView tv_hour, TextView tv_minute, TextView tv_second, OnTimerFinishListener finishListener) {
        super(millisInFuture, 1000);
        this.tv_day = tv_day;
        this.tv_hour = tv_hour;
        this.tv_minute = tv_minute;
        this.tv_second = tv_second;
        this.finishListener = finishListener;
    }

    @Override
    public void onTick(long millisUntilFinished) {

        long day = millisUntilFinished / (1000 * 60 * 60 * 24);
        long millisAfterDays = millisUntilFinished - day * (1000 * 60 * 60 * 24);

        /** 小时*/
        long hour = millisAfterDays / (1000 * 60 * 60);
        long millisAfterHours = millisAfterDays - hour * (1000 * 60 * 60);

        /** 分 */
        long minute = millisAfterHours / (1000 * 60);
        long millisAfterMinutes = millisAfterHours - minute * (1000 * 60);

        /**秒*/
        long second = millisAfterMinutes / 1000;
        // Days use %2d, which pads with a space rather than a zero, and a "  days" suffix: 3 days
        // shows as " 3  days".
        tv_day.setText(String.format(Locale.CHINA, "%2d", day)+"  days");
        tv_hour.setText(String.format(Locale.CHINA, "%02d", hour));
        tv_minute.setText(String.format(Locale.CHINA, "%02d", minute));
        tv_second.setText(String.format(Locale.CHINA, "%02d", second));
    }

    @Override
    public void onFinish() {
        // The finish text for days is "00" with no suffix, unlike the tick text.
        tv_day.setText("00");
        tv_hour.setText("00");
        tv_minute.setText("00");
        tv_second.setText("00");
        if (finishListener != null) {
            finishListener.onTimerFinish();
        }
    }

    public interface OnTimerFinishListener {
        void onTimerFinish();
    }
}
