/*
 * Shows a centered popup whose text is set per call, with a single button that dismisses it.
 * Outside touches and focus are enabled, and clipping is turned off.
 */
package com.selrevan.shop.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.selrevan.shop.R;

public class ShareContentPopWin extends BasePopWinup implements View.OnClickListener{

    TextView tv_sure;
    TextView tv_content;

    public ShareContentPopWin(Activity mContext) {
        super(mContext);

    }
    @Override
    public int getLayoutById() {
        return R.layout.pop_share_goods_new;
    }

    @Override
    public void initView() {
        //枚举所有的控件
        tv_sure = (TextView) mPopView.findViewById(R.id.tv_sure);
        tv_content = (TextView) mPopView.findViewById(R.id.tv_content);

        tv_sure.setOnClickListener(this);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        getPopupWindow().setOutsideTouchable(true);
        getPopupWindow().setFocusable(true);
        getPopupWindow().setClippingEnabled(false);
    }


    /**
     * The text is replaced on every call before the popup is shown in the center of the screen
     * with no offset.
     */
    public void showPopMessage(String content){

        tv_content.setText(content);
        showAtLocation(mPopView, Gravity.CENTER, 0, 0);
    }



    @Override
    public void onClick(View v) {
        // tv_sure is the only view with a listener, and it just hides the popup.
        switch (v.getId()) {
            case R.id.tv_sure:
                hidePopWin();
                break;
        }
    }
}
