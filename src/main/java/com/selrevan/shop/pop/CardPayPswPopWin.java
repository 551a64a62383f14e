/*
 * Bottom pop-up where the user types a payment password. When the password field reports it is
 * full, the keyboard and pop-up are hidden and the string goes to the callback given to
 * showPopMessage. The pop-up is built unfocusable in initData, and showPopMessage clears the
 * field, makes it focusable, shows it at the bottom of the activity and focuses the field shortly
 * after. The close icon just hides it; the forget link opens the password-change screen.
 */
package com.selrevan.shop.pop;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrevan.shop.R;
import com.selrevan.shop.ui.password.ChangePassWordActivityNew;
import com.selrevan.shop.view.PayPwdEditText;

/**
 * 支付弹框
 */
public class CardPayPswPopWin extends BasePopWinup implements View.OnClickListener {

    private OnThingClickInterface onThingClickInterface;

    ImageView close_iv;
    TextView forget_tv;
    PayPwdEditText pay_password_ed;

    /**
     * Assigned only after the super constructor returns, so it is null inside initView and
     * initData. Those use mPopView and getPopupWindow() instead.
     */
    private Activity mActivity;


    public CardPayPswPopWin(Activity context) {
        super(context);
        mActivity = context;

    }

    @Override
    public void initView() {
        forget_tv= mPopView.findViewById(R.id.forget_tv);
        pay_password_ed= mPopView.findViewById(R.id.pay_password_ed);
        close_iv= mPopView.findViewById(R.id.close_iv);
        close_iv.setOnClickListener(this);
        forget_tv.setOnClickListener(this);
        // Sets the password field's style; the meaning of each number is defined by
        // PayPwdEditText.
        pay_password_ed.initStyle(R.drawable.juxing_gray_background2, 6, 20, R.color.white, R.color.black, 30);
        pay_password_ed.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                // With no callback set, a full entry is ignored and the pop-up stays open.
                if(onThingClickInterface!=null){
                    hideSoft();
                    hidePopWin();
                    onThingClickInterface.getSure(str);
                }
            }
        });
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        // Runs from the base constructor right after the inner window is created. showPopMessage
        // later turns focus back on so the keyboard can type.
        getPopupWindow().setOutsideTouchable(false);
        getPopupWindow().setFocusable(false);
        getPopupWindow().setClippingEnabled(false);
    }


    public void showPopMessage(OnThingClickInterface onThingClickInterface) {
        this.onThingClickInterface = onThingClickInterface;
        //清空密码
        pay_password_ed.clearText();
        //设置可以获取集点
        getPopupWindow().setFocusable(true);
        // Resize mode lets the layout shrink above the keyboard instead of being covered by it.
        getPopupWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置popupwindow显示的位置，参数依次是参照View，对齐方式，x轴的偏移量，y轴的偏移量
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        showSoft();
    }


    private void showSoft() {
        // The 50 ms delay gives the window time to attach before focus is requested, presumably so
        // the keyboard can appear. The Handler uses the looper of the calling thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                pay_password_ed.setFocus();
            }
        }, 50);
    }


    private void hideSoft() {
        pay_password_ed.hideKeyBord();
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.close_iv:
                hideSoft();
                hidePopWin();
                break;

            // Leaves the keyboard state alone and starts the password-change activity with
            // changeType 1.
            case R.id.forget_tv:
                hidePopWin();
                Intent intent = new Intent(getmContext(), ChangePassWordActivityNew.class);
                intent.putExtra("changeType", 1);
                getmContext().startActivity(intent);
                break;

        }
    }



    public interface OnThingClickInterface {
        void getSure(String str);
    }

    @Override
    public int getLayoutById() {
        return R.layout.pop_card_pay_password;
    }
}
