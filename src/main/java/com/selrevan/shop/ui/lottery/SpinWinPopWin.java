/*
 * A centered result popup for the spin that reuses one layout for several outcomes by changing the
 * image, status text, colour, description and which buttons are shown. initView finds the views
 * and makes this class their click listener. onClick either just closes the popup, goes to the
 * shop home, or records a trace and opens the won product using goods_id and rec_id saved by the
 * three-argument showPopMessage. Each showPopMessage overload sets the views and then shows the
 * window, so initView must have run first.
 */
package com.selrevan.shop.ui.lottery;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrevan.shop.R;
import com.selrevan.shop.pop.BasePopWinup;
import com.selrevan.shop.utils.JumpTo;
import com.selrevan.shop.utils.TraceUtils;

public class SpinWinPopWin extends BasePopWinup implements View.OnClickListener {
    Button btnShop, btnSpin, btnContinue, btnWin;
    RelativeLayout rlBg;
    ImageView ivWin, ivCancel;
    TextView tvStatus, tvDescribe;
    /**
     * Set only by the three-argument showPopMessage and read when btn_win is clicked; that variant
     * is the only one that makes the win button visible.
     */
    private String goods_id;
    private String rec_id;

    public SpinWinPopWin(Activity mContext) {
        super(mContext);
    }

    @Override
    public void onClick(View v) {
        // Tapping rl_bg, the cancel icon, continue or spin only dismisses the popup.
        switch (v.getId()) {
            case R.id.rl_bg:
            case R.id.iv_cancel:
            case R.id.btn_continue:
            case R.id.btn_spin:
                hidePopWin();
                break;
            case R.id.btn_shop:
                JumpTo.goMainHome(getmContext());
                hidePopWin();
                break;
            case R.id.btn_win:
                //转盘自增点
                TraceUtils.Submit_Trace2(141, 106, "click", 1, null, 103);

                // Uses the goods_id and rec_id kept from the most recent win display.
                JumpTo.product(getmContext(), goods_id, 2, rec_id);
                hidePopWin();
                break;
        }
    }

    public void showPopMessage(int status) {
        // Status 991 shows only the shop button, 2 only the spin button, and 0 only the continue
        // button; each of these also hides the cancel icon. Any other value changes nothing, so
        // the popup shows with whatever the previous call left.
        if (status == 991) {
            ivWin.setImageResource(R.mipmap.spin_pop_sad);
            tvStatus.setText(R.string.spin_status);
            tvStatus.setTextColor(getmContext().getResources().getColor(R.color.mediumPink));
            tvDescribe.setText(R.string.spin_describe);
            btnShop.setVisibility(View.VISIBLE);
            btnContinue.setVisibility(View.GONE);
            btnSpin.setVisibility(View.GONE);
            btnWin.setVisibility(View.GONE);
            ivCancel.setVisibility(View.GONE);
        } else if (status == 2) {
            ivWin.setImageResource(R.mipmap.spin_pop_happy);
            tvStatus.setText(R.string.spin_status2);
            tvStatus.setTextColor(getmContext().getResources().getColor(R.color.mediumYellow));
            tvDescribe.setText(R.string.spin_describe2);
            btnSpin.setVisibility(View.VISIBLE);
            btnContinue.setVisibility(View.GONE);
            btnShop.setVisibility(View.GONE);
            btnWin.setVisibility(View.GONE);
            ivCancel.setVisibility(View.GONE);
        } else if (status == 0) {
            ivWin.setImageResource(R.mipmap.spin_pop_sad);
            tvStatus.setText(R.string.spin_status);
            tvStatus.setTextColor(getmContext().getResources().getColor(R.color.mediumPink));
            tvDescribe.setText(R.string.tx_thanks);
            btnContinue.setVisibility(View.VISIBLE);
            btnShop.setVisibility(View.GONE);
            btnSpin.setVisibility(View.GONE);
            btnWin.setVisibility(View.GONE);
            ivCancel.setVisibility(View.GONE);
        }
        // 显示窗口
        showAtLocation(mPopView, Gravity.CENTER, 0, 0);
    }

    /**
     * Win variant: the prize name becomes the description, and only the win button and cancel icon
     * stay visible; the ids are kept for onClick.
     */
    public void showPopMessage(String name, String goods_id, String rec_id) {
        this.goods_id = goods_id;
        this.rec_id = rec_id;

        ivWin.setImageResource(R.mipmap.spin_pop_happy);
        tvStatus.setText(R.string.spin_status2);
        tvStatus.setTextColor(getmContext().getResources().getColor(R.color.mediumYellow));
        tvDescribe.setText(name);
        btnShop.setVisibility(View.GONE);
        btnSpin.setVisibility(View.GONE);
        btnContinue.setVisibility(View.GONE);
        btnWin.setVisibility(View.VISIBLE);
        ivCancel.setVisibility(View.VISIBLE);
        // 显示窗口
        showAtLocation(mPopView, Gravity.CENTER, 0, 0);
    }

    /**
     * Updates only the status and description; the image and button visibility stay as the
     * previous call or the layout left them.
     */
    public void showPopMessage(String name) {
        tvStatus.setText(R.string.spin_status);
        tvStatus.setTextColor(getmContext().getResources().getColor(R.color.mediumPink));
        tvDescribe.setText(name);
        // 显示窗口
        showAtLocation(mPopView, Gravity.CENTER, 0, 0);
    }


    @Override
    public void initView() {
        rlBg = (RelativeLayout) mPopView.findViewById(R.id.rl_bg);
        tvStatus = (TextView) mPopView.findViewById(R.id.tv_status);
        tvDescribe = (TextView) mPopView.findViewById(R.id.tv_describe);
        btnShop = (Button) mPopView.findViewById(R.id.btn_shop);
        btnSpin = (Button) mPopView.findViewById(R.id.btn_spin);
        btnWin = (Button) mPopView.findViewById(R.id.btn_win);
        ivWin = (ImageView) mPopView.findViewById(R.id.iv_win);
        ivCancel = (ImageView) mPopView.findViewById(R.id.iv_cancel);
        btnContinue = (Button) mPopView.findViewById(R.id.btn_continue);

        // All six clickable views share this listener, which chooses an action by view id.
        rlBg.setOnClickListener(this);
        btnShop.setOnClickListener(this);
        btnSpin.setOnClickListener(this);
        btnWin.setOnClickListener(this);
        ivCancel.setOnClickListener(this);
        btnContinue.setOnClickListener(this);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        // Turning clipping off lets the popup extend past the screen bounds.
        getPopupWindow().setClippingEnabled(false);
    }

    @Override
    public int getLayoutById() {
        return R.layout.spin_win_pop;
    }
}
