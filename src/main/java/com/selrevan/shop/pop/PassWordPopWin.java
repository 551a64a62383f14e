/*
 * Shows a notice text and three actions in a popup centred on its own view, and reports the tapped
 * action through OnThingClickInterface. initView looks up the views in mPopView and sends each
 * action's clicks to onClick. showPopMessage sets the text, decides whether the try action is
 * visible, stores the callback and then shows the popup.
 */
package com.selrevan.shop.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.selrevan.shop.R;

public class PassWordPopWin extends BasePopWinup implements View.OnClickListener {
    TextView tv_cancel;
    TextView tv_try;
    TextView tv_wrong;

    TextView tv_notifice;
    private OnThingClickInterface onThingClickInterface;

    public PassWordPopWin(Activity mContext) {
        super(mContext);
    }

    @Override
    public void initView() {
        tv_notifice = mPopView.findViewById(R.id.tv_notifice);
        tv_try = mPopView.findViewById(R.id.tv_try);
        tv_wrong = mPopView.findViewById(R.id.tv_wrong);
        tv_cancel = mPopView.findViewById(R.id.tv_cancel);
        tv_try.setOnClickListener(this);
        tv_wrong.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The popup neither takes focus nor reacts to outside touches, so only its three actions
        // close it.
        getPopupWindow().setOutsideTouchable(false);
        getPopupWindow().setFocusable(false);
        getPopupWindow().setClippingEnabled(false);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutById() {
        return R.layout.password_pop;
    }

    public void showPopMessage(String strNotice, int p, OnThingClickInterface onThingClickInterface) {
        tv_notifice.setText(strNotice);
        // The try action is hidden when p is 0, 20 or negative. For example, p = 3 shows it, while
        // p = 20 or p = -1 hides it.
        if (p == 0 || p == 20 || p < 0) {
            tv_try.setVisibility(View.GONE);
        } else {
            tv_try.setVisibility(View.VISIBLE);
        }
        // Each call replaces the earlier callback, so only the latest caller is notified.
        this.onThingClickInterface = onThingClickInterface;
        showAtLocation(mPopView, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Every action hides the popup first and then calls its own method: tv_cancel calls
        // getCancle, tv_try calls getTry and tv_wrong calls getSure.
        switch (v.getId()) {
            case R.id.tv_cancel:
                hidePopWin();
                if (onThingClickInterface != null) {
                    onThingClickInterface.getCancle();
                }
                break;
            case R.id.tv_try:
                hidePopWin();
                if (onThingClickInterface != null) {
                    onThingClickInterface.getTry();
                }
                break;
            case R.id.tv_wrong:
                hidePopWin();
                if (onThingClickInterface != null) {
                    onThingClickInterface.getSure();
                }
                break;
        }
    }

    public interface OnThingClickInterface {
        void getTry();

        void getSure();

        void getCancle();
    }


}
