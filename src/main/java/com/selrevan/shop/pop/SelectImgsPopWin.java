/*
 * Shows a bottom sheet with two image-source buttons and a cancel button. Each source button
 * closes the sheet and then calls photo() or album() on the listener from the latest
 * showPopMessage. Before showing, the cancel button's bottom margin is set to the navigation bar
 * height when the device has one, so the buttons sit above that bar.
 */
package com.selrevan.shop.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.selrevan.shop.R;
import com.selrevan.shop.utils.PopWindowUtil;

public class SelectImgsPopWin extends BasePopWinup implements View.OnClickListener{

    Button btn_pz;
    Button btn_cancle;
    Button btn_xc;
    /**
     * Set by each showPopMessage call and read in onClick. If it is null, the buttons still close
     * the sheet but notify nobody.
     */
    private OnThingClickInterface onThingClickInterface;

    public SelectImgsPopWin(Activity mContext) {
        super(mContext);
    }
    @Override
    public int getLayoutById() {
        return R.layout.pop_select_img;
    }

    @Override
    public void initView() {
        //枚举所有的控件
        btn_pz = (Button) mPopView.findViewById(R.id.btn_pz);
        btn_cancle = (Button) mPopView.findViewById(R.id.btn_cancle);
        btn_xc = (Button) mPopView.findViewById(R.id.btn_xc);

        btn_cancle.setOnClickListener(this);
        btn_pz.setOnClickListener(this);
        btn_xc.setOnClickListener(this);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        // This window is neither focusable nor outside-touchable, so the buttons handled in
        // onClick close it.
        getPopupWindow().setOutsideTouchable(false);
        getPopupWindow().setFocusable(false);
        getPopupWindow().setClippingEnabled(false);
    }


    public void showPopMessage(OnThingClickInterface onThingClickInterface){
        this.onThingClickInterface = onThingClickInterface;


        // The margin is written only when a navigation bar is detected. Otherwise the margin stays
        // at its current value, which may be the layout's value or one set by an earlier call.
        if(PopWindowUtil.checkDeviceHasNavigationBar(getmContext())) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btn_cancle.getLayoutParams();
            params.bottomMargin = PopWindowUtil.getNavigationBarHeight(getmContext());
            // The params object is changed in place and set again so the button is laid out with
            // the new margin.
            btn_cancle.setLayoutParams(params);
        }
        // The sheet is anchored at the bottom edge with zero x and y offsets.
        showAtLocation(mPopView, Gravity.BOTTOM, 0, 0);
    }

    public interface OnThingClickInterface{
        void photo();
        void album();
    }


    @Override
    public void onClick(View v) {
        // Every branch hides the sheet first, so the window is gone before photo() or album()
        // runs.
        switch (v.getId()) {
            case R.id.btn_pz:
                hidePopWin();
                if (onThingClickInterface!=null)
                    onThingClickInterface.photo();
                break;
            case R.id.btn_cancle:
                hidePopWin();
                break;
            case R.id.btn_xc:
                hidePopWin();
                if (onThingClickInterface!=null)
                    onThingClickInterface.album();
                break;
        }
    }
}
