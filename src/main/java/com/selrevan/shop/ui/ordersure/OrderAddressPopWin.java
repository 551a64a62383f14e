/*
 * Shows a centered confirmation popup over an Activity, in one of two button layouts, and reports
 * taps back through OnThingClickInterface. getLayoutById supplies the layout. initView looks up
 * each child in mPopView and registers this class as the click listener for the five buttons.
 * initData makes the window non-focusable, ignore outside touches and allow drawing past the
 * screen edges. Each showPopMessage overload fills in the texts, switches which buttons are
 * visible, stores the caller's listener and shows the popup; onClick then maps the tapped view to
 * getTry, getSure or getCancle.
 */
package com.selrevan.shop.ui.ordersure;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrevan.shop.R;
import com.selrevan.shop.pop.BasePopWinup;

public class OrderAddressPopWin extends BasePopWinup implements View.OnClickListener {

    TextView tv_notifice;
    TextView tv_try;
    TextView tv_wrong;
    TextView tv_cancel;
    TextView tv_cancel_c;
    TextView tv_title;
    TextView tv_setting;
    View view_line;
    LinearLayout ll_simpleness;

    /**
     * Listener passed to the latest showPopMessage call, and each call replaces it; when it is
     * null, taps on try or confirm do nothing, while cancel still hides the popup.
     */
    private OnThingClickInterface onThingClickInterface;

    public OrderAddressPopWin(Activity mActivity) {
        super(mActivity);
    }

    public interface OnThingClickInterface {
        void getSure();

        void getCancle();

        void getTry();
    }

    @Override
    public int getLayoutById() {
        return R.layout.order_address_pop;
    }

    /**
     * Reads from mPopView, so it must run after the layout is inflated; both showPopMessage
     * overloads depend on the fields it assigns here.
     */
    @Override
    public void initView() {
        tv_notifice = (TextView) mPopView.findViewById(R.id.tv_notifice);
        tv_try = (TextView) mPopView.findViewById(R.id.tv_try);
        tv_wrong = (TextView) mPopView.findViewById(R.id.tv_wrong);
        tv_cancel = (TextView) mPopView.findViewById(R.id.tv_cancel);
        tv_title = (TextView) mPopView.findViewById(R.id.tv_title);
        tv_setting = (TextView) mPopView.findViewById(R.id.tv_setting);
        tv_cancel_c = (TextView) mPopView.findViewById(R.id.tv_cancel_c);
        view_line = (View) mPopView.findViewById(R.id.view_line);
        ll_simpleness = (LinearLayout) mPopView.findViewById(R.id.ll_simpleness);
        tv_try.setOnClickListener(this);
        tv_wrong.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_setting.setOnClickListener(this);
        tv_cancel_c.setOnClickListener(this);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        getPopupWindow().setOutsideTouchable(false);
        getPopupWindow().setFocusable(false);
        getPopupWindow().setClippingEnabled(false);//是否可超出屏幕边界
    }


    /**
     * Only the two cancel views hide the popup here; try and both confirm views leave it showing,
     * so the listener has to dismiss it when needed. tv_setting and tv_wrong both map to getSure.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_try:
                if(onThingClickInterface!=null){
                    onThingClickInterface.getTry();
                }
                break;
            case R.id.tv_setting:
                if(onThingClickInterface!=null){
                    onThingClickInterface.getSure();
                }
                break;
            case R.id.tv_wrong:
                if(onThingClickInterface!=null){
                    onThingClickInterface.getSure();
                }
                break;
            case R.id.tv_cancel_c:
            case R.id.tv_cancel:
                hidePopWin();
                if(onThingClickInterface!=null){
                    onThingClickInterface.getCancle();
                }
                break;
        }
    }

    /**
     * Three-button variant: hides ll_simpleness and view_line and shows tv_try, tv_wrong and
     * tv_cancel, so the leftWord button fires getTry, the rightWord button fires getSure and the
     * cancel button hides the popup and fires getCancle.
     */
    public void showPopMessage(String title, String notice, String leftWord, String rightWord, String cancel, OnThingClickInterface onThingClickInterface) {
        tv_title.setText(title);
        tv_notifice.setText(notice);
        tv_try.setText(leftWord);
        tv_wrong.setText(rightWord);
        tv_cancel.setText(cancel);
        ll_simpleness.setVisibility(View.GONE);
        view_line.setVisibility(View.GONE);
        tv_try.setVisibility(View.VISIBLE);
        tv_wrong.setVisibility(View.VISIBLE);
        tv_cancel.setVisibility(View.VISIBLE);
        this.onThingClickInterface = onThingClickInterface;
        showAtLocation(mPopView, Gravity.CENTER, 0, 0);
    }
    /**
     * Two-button variant: shows ll_simpleness and view_line, hides the three-button views, and
     * labels tv_setting, which fires getSure, and tv_cancel_c, which hides the popup and fires
     * getCancle.
     */
    public void showPopMessage(String title, String notice, String rightWord, String cancel, OnThingClickInterface onThingClickInterface) {
        tv_title.setText(title);
        tv_notifice.setText(notice);
        tv_setting.setText(rightWord);
        tv_cancel_c.setText(cancel);
        ll_simpleness.setVisibility(View.VISIBLE);
        view_line.setVisibility(View.VISIBLE);
        tv_try.setVisibility(View.GONE);
        tv_wrong.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        this.onThingClickInterface = onThingClickInterface;
        showAtLocation(mPopView, Gravity.CENTER, 0, 0);
    }
}
