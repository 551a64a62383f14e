/*
 * Shows a centred popup with a top-up button and a cancel button, which closes only through its
 * buttons or through code. The listener passed to showPopMessage is stored and called only by the
 * top-up button. Cancel just hides the popup with no callback.
 */
package com.selrevan.shop.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.selrevan.shop.R;

public class ToUpPopWin extends BasePopWinup implements View.OnClickListener{
    Button btn_top_up;
    Button btn_cancle;

    public ToUpPopWin(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutById() {
        return R.layout.pop_to_up;

    }

    @Override
    public void initView() {
        btn_top_up=mPopView.findViewById(R.id.btn_top_up);
        btn_cancle=mPopView.findViewById(R.id.btn_cancle);

        btn_cancle.setOnClickListener(this);
        btn_top_up.setOnClickListener(this);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        getPopupWindow().setOutsideTouchable(false);
        getPopupWindow().setFocusable(false);
        getPopupWindow().setClippingEnabled(false);

    }

    private OnThingClickInterface onThingClickInterface;

    /**
     * Each call replaces the stored listener. A null listener still shows the popup, but top-up
     * then only hides it.
     */
    public void showPopMessage(OnThingClickInterface onThingClickInterface){
        this.onThingClickInterface=onThingClickInterface;
        this.showAtLocation(this.mPopView, Gravity.CENTER, 0, 0);

    }


    @Override
    public void onClick(View v){
        int id = v.getId();
        // No callback runs on cancel, so a caller cannot tell cancel apart from the popup simply
        // going away.
        if (id == R.id.btn_cancle) {
               hidePopWin();
        } else if (id == R.id.btn_top_up) {
               hidePopWin();
                if (onThingClickInterface != null)
                    onThingClickInterface.getSure();

        }
    }

    public interface OnThingClickInterface{
        void getSure();
    }
}
