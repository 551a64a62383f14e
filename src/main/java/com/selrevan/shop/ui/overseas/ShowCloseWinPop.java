/*
 * Popup shown centered with a message, whose confirm action depends on that message. Tapping the
 * background or the confirm text calls the caller's getClose when the message equals the
 * tv_shelves string; any other message opens MainActivity and hides the popup. showPopMessage must
 * run before any click, since onClick compares the stored message. The countdown method, once
 * started, shows the seconds left in tv_miao and on finish opens MainActivity the same way.
 */
package com.selrevan.shop.ui.overseas;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrevan.shop.MainActivity;
import com.selrevan.shop.R;
import com.selrevan.shop.pop.BasePopWinup;

public class ShowCloseWinPop extends BasePopWinup implements View.OnClickListener {
    private TextView tv_hint;
    private RelativeLayout rl_bg;
    private TextView tv_confirm, tv_miao, tv_time;
    private OnThingClickInterface onThingClickInterface;
    private CountDownTimer mCountDownTimer;
    private String mess;
    /**
     * Countdown length in seconds: 30 gives a 30000 ms timer ticking every 1000 ms.
     */
    private int count_down_sec = 30;
    private boolean canskip = false;
    private OverseasProductActivity context = new OverseasProductActivity();

    public ShowCloseWinPop(Activity context) {
        super(context);
    }

    @Override
    public int getLayoutById() {
        return R.layout.close_win_pop;
    }

    @Override
    public void initView() {

        rl_bg = (RelativeLayout) mPopView.findViewById(R.id.rl_bg);
        tv_hint = (TextView) mPopView.findViewById(R.id.tv_hint);
        tv_confirm = (TextView) mPopView.findViewById(R.id.tv_confirm);
        tv_miao = (TextView) mPopView.findViewById(R.id.tv_miao);
        rl_bg.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        tv_miao.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // With clipping disabled the popup window may extend past the screen edges, for example
        // over the status bar.
        getPopupWindow().setClippingEnabled(false);
    }


    @Override
    public void initEvent() {
    }

    @Override
    public void onClick(View v) {
        // rl_bg and tv_confirm share one branch; tv_miao has a listener but no case, so its clicks
        // do nothing here.
        switch (v.getId()) {
            case R.id.rl_bg:
            case R.id.tv_confirm:
                // In the tv_shelves branch the popup is not hidden here; closing is left to the
                // callback, and nothing happens if no callback was given.
                if (mess.equals(getmContext().getString(R.string.tv_shelves))) {
                    if (onThingClickInterface != null) onThingClickInterface.getClose();
                } else {
                    Intent intent = new Intent(getmContext(), MainActivity.class);
                    getmContext().startActivity(intent);
                    hidePopWin();
                }
                break;
        }
    }

    public void showPopMessage(String mess, OnThingClickInterface onThingClickInterface) {
        this.onThingClickInterface = onThingClickInterface;
        this.mess = mess;
        tv_hint.setText(mess);
        showAtLocation(mPopView, Gravity.CENTER, 0, 0);
    }

    private void countDownTimer() {
        // The timer is created once and reused, so a later call restarts the same 30 second
        // countdown.
        if (mCountDownTimer == null) {
            mCountDownTimer = new CountDownTimer(count_down_sec * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Whole seconds by integer division: 29500 ms left gives 29, shown as 29S.
                    int sec = (int) millisUntilFinished / 1000;
                    canskip = true;
                    tv_miao.setText(String.format("%dS", sec));
                }

                @Override
                public void onFinish() {
                    Intent intent = new Intent(getmContext(), MainActivity.class);
                    getmContext().startActivity(intent);
                    hidePopWin();
                }
            };
        }
        mCountDownTimer.start();
    }

    /**
     * Callback through which the caller decides how to close when the shelves message is
     * confirmed.
     */
    public interface OnThingClickInterface {
        void getClose();
    }
}
