/*
 * Shows a centred two-button popup that sets its title and message from a single showPopMessage
 * call. A button click hides it and forwards the click to the listener stored by that call.
 * Touches outside are ignored, so the popup closes only through its buttons or through code.
 */
package com.selrevan.shop.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selrevan.shop.R;

public class ShowStylePopWin extends BasePopWinup implements View.OnClickListener{

    TextView tv_title;
    TextView tv_information;
    Button btn_sure;
    Button btn_cancel;

    public ShowStylePopWin(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutById() {
        return R.layout.pop_show_style;

    }

    @Override
    public void initView() {
        tv_title=mPopView.findViewById(R.id.tv_title);
        tv_information=mPopView.findViewById(R.id.tv_information);
        btn_sure=mPopView.findViewById(R.id.btn_sure);
        btn_cancel=mPopView.findViewById(R.id.btn_cancel);
    }

    @Override
    public void initEvent() {
        // Click listeners are set here instead of in initView. The buttons must already be found
        // by initView before this runs, or these calls fail on null fields.
        btn_cancel.setOnClickListener(this);
        btn_sure.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getPopupWindow().setOutsideTouchable(false);
        getPopupWindow().setFocusable(false);
        getPopupWindow().setClippingEnabled(false);

    }

    private OnThingClickInterface onThingClickInterface;

    /**
     * Unlike ShowPopWin, the title is set even when it is null or empty, which replaces any title
     * from the layout.
     */
    public void showPopMessage(String title,String information,OnThingClickInterface onThingClickInterface){
        this.onThingClickInterface=onThingClickInterface;
        tv_information.setText(information);
        tv_title.setText(title);
        this.showAtLocation(this.mPopView, Gravity.CENTER, 0, 0);

    }


    @Override
    public void onClick(View v){
        // Both buttons hide the popup first, then call the stored listener if there is one.
        int id = v.getId();
        if (id == R.id.btn_cancel) {
               hidePopWin();
                if (onThingClickInterface != null)
                    onThingClickInterface.getCancle();

        } else if (id == R.id.btn_sure) {
               hidePopWin();
                if (onThingClickInterface != null)
                    onThingClickInterface.getSure();

        }
    }

    public interface OnThingClickInterface{
        void getSure();
        void getCancle();

    }
}
