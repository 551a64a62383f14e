/*
 * A centered popup: the close icon dismisses it, and tv_click dismisses it and opens a
 * ChopLuckyPopWin for the chop id given to showPopMessage. The id is stored on each show, so the
 * inner popup gets the most recent one.
 */
package com.selrevan.shop.ui.chop;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.selrevan.shop.R;
import com.selrevan.shop.pop.BasePopWinup;

public class ChopHomePopWin extends BasePopWinup {
    private ChopLuckyPopWin chopLuckyPopWin;
    private String chop_id;

    public ChopHomePopWin(Activity mContext) {
        super(mContext);
    }

    public void showPopMessage(String chop_id) {
        this.chop_id = chop_id;
        showAtLocation(mPopView, Gravity.CENTER, 0, 0);
    }

    @Override
    public void initView() {
        // The lucky popup is created once here and reused for every tap.
        chopLuckyPopWin = new ChopLuckyPopWin(getmContext());
        mPopView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopWin();
            }
        });
        mPopView.findViewById(R.id.tv_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopWin();
                chopLuckyPopWin.showPopMessage(chop_id);
            }
        });
    }

    @Override
    public void initData() {
        // With clipping off, the popup window may extend past the screen edges.
        getPopupWindow().setClippingEnabled(false);
    }

    @Override
    public int getLayoutById() {
        return R.layout.chop_home_pop;
    }

    @Override
    public void initEvent() {

    }
}
