/*
 * Centered popup with a message and a confirm button. showPopMessage stores the callback, sets the
 * hint text and shows the popup. Tapping confirm hides the popup and then calls onClose.
 * showPopMessage relies on initView having already filled tv_hint from the popup's view.
 */
package com.selrevan.shop.ui.charityevent;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.selrevan.shop.R;
import com.selrevan.shop.pop.BasePopWinup;

public class CharityCloseWinPop extends BasePopWinup implements View.OnClickListener{

    private TextView tv_hint,tv_confirm;
    private OnThingClickInterface onThingClickInterface;

    public CharityCloseWinPop(Activity activity) {
        super(activity);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the confirm button is registered with this listener. The popup is hidden before the
        // callback runs.
        if (id == R.id.tv_confirm){
            hidePopWin();
         if (onThingClickInterface != null){
             onThingClickInterface.onClose();
         }
        }
    }
    public void showPopMessage(String title,
                               OnThingClickInterface onThingClickInterface) {
        // Each call replaces the previous callback; with null, confirm only closes the popup.
        this.onThingClickInterface = onThingClickInterface;
        tv_hint.setText(title);
        showAtLocation(mPopView, Gravity.CENTER, 0, 0);
    }

    public interface OnThingClickInterface {
        void onClose();
    }


    @Override
    public void initView() {
        tv_hint = mPopView.findViewById(R.id.tv_hint);
       tv_confirm = mPopView.findViewById(R.id.tv_confirm);
       tv_confirm.setOnClickListener(this);
    }

    @Override
    public int getLayoutById() {
        return R.layout.charity_close_pop;
    }

    @Override
    public void initData() {
        // Turning clipping off lets the popup window extend beyond the screen bounds.
        getPopupWindow().setClippingEnabled(false);
    }

    @Override
    public void initEvent() {

    }

}
