/*
 * A centered popup that shows one image in a zoomable PhotoView, either a bundled sample image
 * with a tip line or an image loaded from a Uri. Its views are looked up from mPopView in
 * initView, so initView must have run before showPopMessage is called. The close icon hides the
 * popup.
 */
package com.selrevan.shop.ui.topay;

import android.app.Activity;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.selrevan.shop.R;
import com.selrevan.shop.pop.BasePopWinup;
import com.selrevan.shop.utils.ImageLoad;

/**
 * 线下支付图片预览弹窗
 */
public class OfflinePayPopWin extends BasePopWinup {
    private PhotoView iv_img;
    private TextView tv_tip;

    public OfflinePayPopWin(Activity mContext) {
        super(mContext);
    }

    /**
     * Type 1 shows the bundled sample image and reveals the tip; any other value hides the tip and
     * loads url. Because url + "" is string concatenation, a null Uri becomes the string "null"
     * rather than throwing here.
     */
    public void showPopMessage(int type, Uri url) {
        if (type == 1) {
            iv_img.setImageResource(R.mipmap.iv_shiyitu);
            tv_tip.setVisibility(View.VISIBLE);
        } else {
            tv_tip.setVisibility(View.GONE);
            ImageLoad.loadRound(getmContext(), url + "", iv_img);
        }
        // Shown at the screen center with zero offsets, whatever the parent view's position.
        showAtLocation(mPopView, Gravity.CENTER, 0, 0);
    }

    @Override
    public void initView() {
        iv_img = (PhotoView) mPopView.findViewById(R.id.iv_img);
        tv_tip = (TextView) mPopView.findViewById(R.id.tv_tip);
        mPopView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopWin();
            }
        });
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        // Turning clipping off lets the popup window extend beyond the screen bounds.
        getPopupWindow().setClippingEnabled(false);

    }

    @Override
    public int getLayoutById() {
        return R.layout.pop_offline_pay;
    }

}
