/*
 * Shows a popup at the bottom of the screen with save, look and cancel buttons, and reports the
 * choice as a number. showPopMessage can switch to a save-only layout, moves cancel above the
 * navigation bar when there is one, and then shows the popup. Save reports 1, look reports 2, and
 * cancel or a tap on the backdrop only hides it.
 */
package com.selrevan.shop.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.selrevan.shop.R;
import com.selrevan.shop.utils.PopWindowUtil;

public class SaveImgsPopWin extends BasePopWinup implements View.OnClickListener {
    private OnThingClickInterface onThingClickInterface;
    private Button btn_save, btn_cancle, btn_look;
    private View view;

    public SaveImgsPopWin(Activity mContext) {
        super(mContext);
    }

    @Override
    public void initView() {
        btn_save = (Button) mPopView.findViewById(R.id.btn_save);
        btn_cancle = (Button) mPopView.findViewById(R.id.btn_cancle);
        btn_look = (Button) mPopView.findViewById(R.id.btn_look);
        view = mPopView.findViewById(R.id.view);
        btn_cancle.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        btn_look.setOnClickListener(this);
        // Tapping the root container rl_main hides the popup without any callback.
        mPopView.findViewById(R.id.rl_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopWin();
            }
        });
    }

    @Override
    public void initData() {
        // Unlike the other popups here, this one takes focus and accepts outside touches.
        getPopupWindow().setOutsideTouchable(true);
        getPopupWindow().setFocusable(true);
        getPopupWindow().setClippingEnabled(false);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutById() {
        return R.layout.pop_save_img;
    }


    public void showPopMessage(int type, OnThingClickInterface onThingClickInterface) {
        this.onThingClickInterface = onThingClickInterface;
        // Type 2 relabels save, gives it a rounded white background, and hides the look button and
        // its divider. Nothing changes these back, so a later call on the same instance with
        // another type keeps the save-only layout.
        if (type == 2) {
            btn_save.setText(getmContext().getString(R.string.tx_bcsp));
            btn_save.setBackgroundResource(R.drawable.bg_white_10);
            btn_look.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
        // Sets the cancel button's bottom margin to the navigation bar height so the bar does not
        // cover it. The value replaces any earlier margin, so calling again does not add to it.
        if (PopWindowUtil.checkDeviceHasNavigationBar(getmContext())) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btn_cancle.getLayoutParams();
            params.bottomMargin = PopWindowUtil.getNavigationBarHeight(getmContext());
            btn_cancle.setLayoutParams(params);
        }
        showAtLocation(mPopView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                hidePopWin();
                if (onThingClickInterface != null) {
                    onThingClickInterface.onClicks(1);
                }
                break;
            case R.id.btn_look:
                hidePopWin();
                if (onThingClickInterface != null) {
                    onThingClickInterface.onClicks(2);
                }
                break;
            // Cancel only hides the popup; no number is reported.
            case R.id.btn_cancle:
                hidePopWin();
                break;
        }
    }


    public interface OnThingClickInterface {
        void onClicks(int p);
    }
}
