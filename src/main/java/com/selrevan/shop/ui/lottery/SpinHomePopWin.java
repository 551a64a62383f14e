/*
 * A centered popup that either opens LuckySpinActivity or just closes. Both listeners are attached
 * in initView to views from the inflated spin_home_pop layout; initEvent is empty, so all the
 * wiring lives there.
 */
package com.selrevan.shop.ui.lottery;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.selrevan.shop.R;
import com.selrevan.shop.pop.BasePopWinup;

public class SpinHomePopWin extends BasePopWinup {
    public SpinHomePopWin(Activity mContext) {
        super(mContext);
    }

    public void showPopMessage() {
        // 显示窗口
        showAtLocation(mPopView, Gravity.CENTER, 0, 0);
    }

    @Override
    public void initView() {
        mPopView.findViewById(R.id.btn_spin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the lottery screen from the popup's activity context, then dismisses the
                // popup.
                Intent intent=new Intent(getmContext(),LuckySpinActivity.class);
                getmContext().startActivity(intent);
                hidePopWin();
            }
        });
        mPopView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopWin();
            }
        });
    }

    @Override
    public void initData() {
        // Turning clipping off lets the popup window extend past the screen bounds.
        getPopupWindow().setClippingEnabled(false);
    }

    @Override
    public int getLayoutById() {
        return R.layout.spin_home_pop;
    }

    @Override
    public void initEvent() {

    }
}
