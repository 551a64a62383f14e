/*
 * A CountDownTimer that ticks once per second and writes the remaining time into one TextView as
 * an optional prefix followed by HH:MM:SS, with whole days folded into the hour field. When it
 * finishes, it shows zeros and calls the listener if one was given.
 */
package com.selrevan.shop.view;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

public class PeterTimeCountRefresh extends CountDownTimer {
    private TextView tv_time;
    /**
     * Empty by default, so the three-argument constructor shows only the time.
     */
    private String text = "";
    private OnTimerFinishListener finishListener;

    public PeterTimeCountRefresh(long millisInFuture, TextView tv_time, OnTimerFinishListener finishListener) {
        super(millisInFuture, 1000);
        this.tv_time = tv_time;
        this.finishListener = finishListener;
    }

    public PeterTimeCountRefresh(String text, long millisInFuture, TextView tv_time, OnTimerFinishListener finishListener) {
        super(millisInFuture, 1000);
        this.text = text;
        this.tv_time = tv_time;
        this.finishListener = finishListener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        String strTime = "";


        // Splits the remaining milliseconds into days, hours, minutes and seconds by repeated
        // division and subtraction of the remainder.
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
        // Days are added back as 24 hours each, so the hour field can go past 23: 93,784,000 ms is
        // 1 day, 2 h, 3 min, 4 s and shows as "26:03:04".
        String hoursMinutesSeconds = String.format(Locale.CHINA, "%02d:%02d:%02d", day > 0 ? hour + day * 24 : hour, minute, second);
        strTime = text + hoursMinutesSeconds;


        tv_time.setText(strTime);
    }

    @Override
    public void onFinish() {
        // The final text has no prefix, unlike the tick text.
        tv_time.setText("00:00:00");
        if (finishListener != null) {
            finishListener.onTimerFinish();
        }
    }

    public interface OnTimerFinishListener {
        void onTimerFinish();
    }
}
