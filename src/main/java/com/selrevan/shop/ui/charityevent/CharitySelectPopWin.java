/*
 * A bottom popup for confirming a charity order. showPopMessage fills in the goods image, the
 * title, a price split into an integer part and a decimal part, and the tv_mfps label, stores the
 * caller's OnThingClickInterface, and shows the popup. Tapping the address row calls getaddress.
 * The caller then passes the chosen address to setaddress, which fills the name, phone and address
 * fields, enables btn_submit and gives it the bg_cishang2 background. Submit hides the popup and
 * calls commit.
 */
package com.selrevan.shop.ui.charityevent;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrevan.shop.R;
import com.selrevan.shop.pop.BasePopWinup;
import com.selrevan.shop.utils.ImageLoad;
import com.selrevan.shop.utils.PopWindowUtil;

public class CharitySelectPopWin extends BasePopWinup implements View.OnClickListener {

    ImageView ivGoodsC;
    TextView tv_title;//标题
    TextView goods_price_tv;//价格
    TextView goods_price_tv2;//价格
    RelativeLayout rl_select_address;
    LinearLayout ll_name_phone;//姓名电话
    TextView tv_username;//姓名
    TextView tv_phone;//电话
    TextView tv_address;//收货地址
    Button btn_submit;//提交订单
    TextView tv_mfps;
    /**
     * Replaced on each showPopMessage call. Until the first call it is null, and taps on submit or
     * the address row do nothing.
     */
    private OnThingClickInterface onThingClickInterface;

    public CharitySelectPopWin(Activity context) {
        super(context);
    }

    @Override
    public void initView() {
        ivGoodsC = (ImageView) mPopView.findViewById(R.id.iv_goods_c);
        tv_title = (TextView) mPopView.findViewById(R.id.tv_title);
        goods_price_tv = (TextView) mPopView.findViewById(R.id.goods_price_tv);
        goods_price_tv2 = (TextView) mPopView.findViewById(R.id.goods_price_tv2);
        rl_select_address = (RelativeLayout) mPopView.findViewById(R.id.rl_select_address);
        ll_name_phone = (LinearLayout) mPopView.findViewById(R.id.ll_name_phone);
        tv_username = (TextView) mPopView.findViewById(R.id.tv_username);
        tv_phone = (TextView) mPopView.findViewById(R.id.tv_phone);
        tv_address = (TextView) mPopView.findViewById(R.id.tv_address);
        btn_submit = (Button) mPopView.findViewById(R.id.btn_submit);
        tv_mfps = (TextView) mPopView.findViewById(R.id.tv_mfps);
        ivGoodsC.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        mPopView.findViewById(R.id.iv_close_c).setOnClickListener(this);
        rl_select_address.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getPopupWindow().setOutsideTouchable(false);
        getPopupWindow().setFocusable(true);
        getPopupWindow().setClippingEnabled(false);
    }

    public void showPopMessage(String img, String title, String price, String activity_mfps, OnThingClickInterface onThingClickInterface) {
        this.onThingClickInterface = onThingClickInterface;
        ImageLoad.load(getmContext(), img, ivGoodsC);
        tv_title.setText(title);
        // A null or empty price shows an empty integer part and "00" as the decimal part.
        if(TextUtils.isEmpty(price)){
            goods_price_tv.setText("");
            goods_price_tv2.setText("00");
        }else if (price.contains(".")) {
            // For example, "12.50" shows "12" and "50", while "12.5" shows "5" with no padding.
            // For "1.2.3" only "1" and "2" appear.
            String[] split = price.split("\\.");
            goods_price_tv.setText(split[0]);
            // For a price like "12.", split drops the trailing empty string. Only one part exists
            // then, and goods_price_tv2 shows "00".
            if (split.length > 1) {
                goods_price_tv2.setText(split[1]);
            } else {
                goods_price_tv2.setText("00");
            }
        } else {
            goods_price_tv.setText(price);
            goods_price_tv2.setText("00");
        }
        // Only the exact string "1" shows tv_mfps; null, empty or any other value hides it.
        if (TextUtils.isEmpty(activity_mfps) || !activity_mfps.equals("1")) {
            tv_mfps.setVisibility(View.GONE);
        } else {
            tv_mfps.setVisibility(View.VISIBLE);
        }
        //判断底部是否有导航栏
        if (PopWindowUtil.checkDeviceHasNavigationBar(getmContext())) {
            // The cast requires btn_submit's parent to be a LinearLayout. The margin is assigned,
            // not added, so showing the popup again does not stack margins.
            LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) btn_submit.getLayoutParams();
            // Lifts the submit button by the navigation bar height so the bar does not cover it in
            // this bottom-aligned popup.
            mParams.bottomMargin = PopWindowUtil.getNavigationBarHeight(getmContext());
            btn_submit.setLayoutParams(mParams);
        }

        showAtLocation(mPopView, Gravity.BOTTOM, 0, 0);
    }

    public void setaddress(String xingming, String phone, String dizhi) {
        // Returns before the views exist, or when the name is empty, and then leaves the button
        // and fields as they were. Phone and address are not checked.
        if (tv_address == null || TextUtils.isEmpty(xingming)) {
            return;
        }
        btn_submit.setEnabled(true);
        btn_submit.setBackgroundResource(R.drawable.bg_cishang2);
        ll_name_phone.setVisibility(View.VISIBLE);
        tv_address.setText(dizhi);
        tv_phone.setText(phone);
        tv_username.setText(xingming);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // The popup is hidden before commit runs. Without a listener, the submit button
                // neither hides the popup nor commits.
                if (onThingClickInterface != null) {
                    hidePopWin();
                    onThingClickInterface.commit();
                }
                break;
            case R.id.iv_close_c:
                hidePopWin();
                break;
            case R.id.rl_select_address:
                if (onThingClickInterface != null) {
                    // The popup stays open while the caller picks an address.
                    onThingClickInterface.getaddress();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutById() {
        return R.layout.pop_charity_select;
    }

    @Override
    public void initEvent() {

    }

    public interface OnThingClickInterface {
        void getaddress();

        void commit();
    }
}
