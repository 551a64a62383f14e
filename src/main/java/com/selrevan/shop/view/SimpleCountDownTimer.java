/*
 * A CountDownTimer that writes the remaining time to a TextView once a second as hours, minutes
 * and seconds.
 */
package com.selrevan.shop.view;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/**
 * 倒计时：每秒把剩余时间以 HH:mm:ss 写到 TextView
 */
public class SimpleCountDownTimer extends CountDownTimer {
    private final TextView tv_time;

    public SimpleCountDownTimer(long millisInFuture, TextView tv_time) {
        super(millisInFuture, 1000);
        this.tv_time = tv_time;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Example: 3,725,000 ms gives 3725 s, shown as 01:02:05; 100 hours or more shows as more
        // than two hour digits.
        long second = millisUntilFinished / 1000;
        tv_time.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", second / 3600, second % 3600 / 60, second % 60));
    }

    @Override
    public void onFinish() {
        // Written explicitly because the last tick can arrive with some time still left.
        tv_time.setText("00:00:00");
    }
}
