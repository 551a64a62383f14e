/*
 * A CountDownTimer that ticks once per second and spreads the remaining time across three
 * TextViews for hours, minutes and seconds, each zero-padded to two digits. Whole days are folded
 * into hours. When it finishes, all three show "00" and the listener is called if it is not null.
 */
package com.selrevan.shop.view;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

public class PeterTimeCountRefresh2 extends CountDownTimer {
    private TextView tv_hour;
    private TextView tv_minute;
    private TextView tv_second;
    private OnTimerFinishListener finishListener;

    public PeterTimeCountRefresh2(long millisInFuture, TextView tv_hour,TextView tv_minute,TextView tv_second, OnTimerFinishListener finishListener) {
        super(millisInFuture, 1000);
        this.tv_hour = tv_hour;
        this.tv_minute = tv_minute;
        this.tv_second = tv_second;
        this.finishListener = finishListener;
    }

    @Override
    public void onTick(long millisUntilFinished) {

        // 1000 * 60 * 60 * 24 is 86,400,000 ms per day and fits in int before it is widened for
        // the long arithmetic.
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
        // Days become 24 extra hours: 90,061,000 ms is 1 day, 1 h, 1 min, 1 s, which shows as
        // "25", "01", "01".
        tv_hour.setText(String.format(Locale.CHINA, "%02d", day > 0 ? hour + day * 24 : hour));
        tv_minute.setText(String.format(Locale.CHINA, "%02d", minute));
        tv_second.setText(String.format(Locale.CHINA, "%02d", second));
    }

    @Override
    public void onFinish() {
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
