/*
 * Shows a centred dialog-style popup with a title, a message and up to two buttons. The
 * showPopMessage overloads fill in the text, show or hide the buttons and open the popup. A button
 * click hides the popup and calls the listener stored by the last overload that accepted one.
 * Because labels, visibility and listener carry over between calls, an overload that leaves a
 * value unset shows whatever an earlier call set.
 */
package com.selrevan.shop.pop;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selrevan.shop.R;

public class ShowPopWin extends BasePopWinup implements View.OnClickListener{

    TextView tv_title;
    TextView tv_information;
    Button btn_sure;
    Button btn_cancel;

    public ShowPopWin(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutById() {
        return R.layout.pop_show;

    }

    @Override
    public void initView() {
        tv_title=mPopView.findViewById(R.id.tv_title);
        tv_information=mPopView.findViewById(R.id.tv_information);
        btn_sure=mPopView.findViewById(R.id.btn_sure);
        btn_cancel=mPopView.findViewById(R.id.btn_cancel);

        btn_cancel.setOnClickListener(this);
        btn_sure.setOnClickListener(this);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        // Touches outside neither dismiss the popup nor take focus, so it closes only through its
        // buttons or through code.
        getPopupWindow().setOutsideTouchable(false);
        getPopupWindow().setFocusable(false);
        getPopupWindow().setClippingEnabled(false);

    }

    private OnThingClickInterface onThingClickInterface;

    /**
     * husband is the label for the cancel button and wife for the sure button. A null or empty
     * title or label keeps the text already there, whether from the layout or from an earlier
     * call.
     */
    public void showPopMessage(String title,String information,String husband,String wife,OnThingClickInterface onThingClickInterface){
        this.onThingClickInterface=onThingClickInterface;
        if (!TextUtils.isEmpty(title))
            tv_title.setText(title);
        tv_information.setText(information);
        if (!TextUtils.isEmpty(husband))
            btn_cancel.setText(husband);
        if (!TextUtils.isEmpty(wife))
            btn_sure.setText(wife);
        btn_cancel.setVisibility(View.VISIBLE);
        btn_sure.setVisibility(View.VISIBLE);
        this.showAtLocation(this.mPopView, Gravity.CENTER, 0, 0);

    }

    /**
     * Title and button labels are not touched, so earlier custom labels reappear here.
     */
    public void showPopMessage(String information,OnThingClickInterface onThingClickInterface){
        this.onThingClickInterface=onThingClickInterface;
        tv_information.setText(information);
        btn_cancel.setVisibility(View.VISIBLE);
        btn_sure.setVisibility(View.VISIBLE);
        this.showAtLocation(this.mPopView, Gravity.CENTER, 0, 0);

    }

    /**
     * The listener is not replaced, so a cancel click still reaches a listener stored by an
     * earlier show. The cancel button carries the wife label here.
     */
    public void showPopMessage(String information,String wife){
        tv_information.setText(information);
        btn_sure.setVisibility(View.GONE);
        btn_cancel.setText(wife);
        this.showAtLocation(this.mPopView, Gravity.CENTER, 0, 0);
    }

    /**
     * Like the two-argument form, but this one also sets a title when one is given.
     */
    public void showPopMessage(String title,String information,String wife){
        if (!TextUtils.isEmpty(title))
        tv_title.setText(title);
        tv_information.setText(information);
        btn_sure.setVisibility(View.GONE);
        btn_cancel.setText(wife);
        this.showAtLocation(this.mPopView, Gravity.CENTER, 0, 0);
    }

    /**
     * Nothing here restores hidden buttons, so a button hidden by one overload stays hidden until
     * a two-button overload shows this instance again.
     */
    public void showPopMessageS(String information,OnThingClickInterface onThingClickInterface){
        this.onThingClickInterface=onThingClickInterface;
        tv_information.setText(information);
        btn_cancel.setVisibility(View.GONE);
        this.showAtLocation(this.mPopView, Gravity.CENTER, 0, 0);

    }

    @Override
    public void onClick(View v){
        // The popup is hidden before the callback runs, so a callback that shows this popup again
        // does so after it has closed.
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

    /**
     * getSure fires for the sure button and getCancle for the cancel button. Both are skipped when
     * no listener was stored.
     */
    public interface OnThingClickInterface{
        void getSure();
        void getCancle();

    }
}
