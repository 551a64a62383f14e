/*
 * Shows a centred confirmation popup with an image and two buttons. showPopMessage stores the
 * callback, loads the given string into iv_img through ImageLoad and displays the popup. Cancel
 * only hides it, while confirm hides it and then calls onSure. initView wires both buttons to this
 * class's onClick.
 */
package com.selrevan.shop.ui.myorders;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.selrevan.shop.R;
import com.selrevan.shop.pop.BasePopWinup;
import com.selrevan.shop.utils.ImageLoad;

public class OrderSureWinPop extends BasePopWinup implements View.OnClickListener {

    private Button btn_cancel;
    private Button btn_sure;
    private OnThingClickInterface onThingClickInterface;
    private ImageView iv_img;

    public OrderSureWinPop(Activity context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                hidePopWin();
                break;
            case R.id.btn_sure:
                hidePopWin();
                if (onThingClickInterface != null)
                    onThingClickInterface.onSure();
                break;
        }
    }

    /**
     * msg is used as the image source for iv_img, not as text; the callback replaces any stored by
     * an earlier call.
     */
    public void showPopMessage(String msg, OnThingClickInterface onThingClickInterface) {
        this.onThingClickInterface = onThingClickInterface;
        ImageLoad.load(getmContext(),msg,iv_img);
        showAtLocation(mPopView, Gravity.CENTER,
                0, 0);
    }



    @Override
    public void initView() {
        iv_img = (ImageView) mPopView. findViewById(R.id.iv_img);
        btn_cancel = (Button) mPopView. findViewById(R.id.btn_cancel);
        btn_sure = (Button) mPopView. findViewById(R.id.btn_sure);
        btn_sure.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Turning clipping off lets the popup window extend past the screen edges.
        getPopupWindow().setClippingEnabled(false);
    }

    @Override
    public int getLayoutById() {
        return R.layout.pop_order_sure;
    }

    @Override
    public void initEvent() {

    }

    // 回调
    public interface OnThingClickInterface {
        /**
         * Called after the popup has been hidden, when confirm is tapped.
         */
        void onSure();
    }
}
