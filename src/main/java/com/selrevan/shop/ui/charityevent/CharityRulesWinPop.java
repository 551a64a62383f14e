/*
 * Shows the rule text passed in by the caller in a popup centered on the screen, and hides the
 * popup when the close icon is tapped.
 */
package com.selrevan.shop.ui.charityevent;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrevan.shop.R;
import com.selrevan.shop.pop.BasePopWinup;

public class CharityRulesWinPop extends BasePopWinup implements View.OnClickListener {

    private TextView tv_rules;
    private ImageView iv_close;

    public CharityRulesWinPop(Activity context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                hidePopWin();
                break;
            default:
                break;
        }

    }

    /**
     * tv_rules is assigned only in initView, so it is null until initView has run, and setText
     * would throw before that.
     */
    public void showPopMessage(String rules) {
        tv_rules.setText(rules);
        showAtLocation(mPopView, Gravity.CENTER, 0, 0);
    }

    @Override
    public void initView() {
        tv_rules = (TextView) mPopView.findViewById(R.id.tv_rules);
        iv_close = (ImageView) mPopView.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Clipping is disabled so the popup window may extend beyond the screen bounds.
        getPopupWindow().setClippingEnabled(false);
    }

    @Override
    public int getLayoutById() {
        return R.layout.charity_rules_pop;
    }

    @Override
    public void initEvent() {

    }
}
