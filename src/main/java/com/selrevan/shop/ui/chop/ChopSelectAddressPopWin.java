/*
 * Shows a bottom popup where the user reviews a product image and title, picks or sees a delivery
 * address, and confirms. The caller opens it through one of the two showPopMessage overloads and
 * passes an OnThingClickInterface. That callback is stored and later invoked by onClick, either to
 * ask for an address or to confirm. The caller can push a chosen address back in with setaddress
 * while the popup stays open. Each show lifts the submit button above any navigation bar, may play
 * a one-time guide animation, and animates the progress bar.
 */
package com.selrevan.shop.ui.chop;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrevan.shop.R;
import com.selrevan.shop.pop.BasePopWinup;
import com.selrevan.shop.utils.ImageLoad;
import com.selrevan.shop.utils.PopWindowUtil;
import com.selrevan.shop.utils.SharePreferencesHelper;

/**
 * Views are bound in initView, which the base class is expected to call before any showPopMessage
 * or setaddress call. The popup cannot be closed by touching outside it, so it is dismissed only
 * through the close icon or a successful submit.
 */
public class ChopSelectAddressPopWin extends BasePopWinup implements View.OnClickListener {

    ImageView ivGoodsC;
    TextView tv_title;
    RelativeLayout rl_select_address;
    Button btn_submit;
    TextView tv_address;
    TextView tv_phone;
    TextView tv_username;
    LinearLayout ll_name_phone;
    TextView tv_mfps;
    ProgressBar progressbar;
    ImageView iv_emphasize;
    //获取高度
    private int height;
    /**
     * Replaced on every showPopMessage call and null until the first one, which is why each click
     * branch checks it before use.
     */
    private OnThingClickInterface onThingClickInterface;

    public ChopSelectAddressPopWin(Activity context) {
        super(context);
    }

    @Override
    public void initView() {
        ivGoodsC = mPopView.findViewById(R.id.iv_goods_c);
        tv_title=mPopView.findViewById(R.id.tv_title);
        rl_select_address=mPopView.findViewById(R.id.rl_select_address);
        ll_name_phone=mPopView.findViewById(R.id.ll_name_phone);
        tv_username=mPopView.findViewById(R.id.tv_username);
        tv_phone=mPopView.findViewById(R.id.tv_phone);
        tv_address=mPopView.findViewById(R.id.tv_address);
        btn_submit=mPopView.findViewById(R.id.btn_submit);
        tv_mfps=mPopView.findViewById(R.id.tv_mfps);
        progressbar=mPopView.findViewById(R.id.progressbar);
        iv_emphasize=mPopView.findViewById(R.id.iv_emphasize);

        ivGoodsC.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        mPopView.findViewById(R.id.iv_close_c).setOnClickListener(this);
        rl_select_address.setOnClickListener(this);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        getPopupWindow().setOutsideTouchable(false);//点击外部不关闭
        // Focusable lets the popup receive input while it is open, and disabling clipping lets it
        // be drawn past the screen edges so it can sit under a translucent navigation bar.
        getPopupWindow().setFocusable(true);
        getPopupWindow().setClippingEnabled(false);
    }

    @Override
    public int getLayoutById() {
        return R.layout.pop_chop_select_address;
    }

    /**
     * Address-less variant: only the image, title and free-shipping label are set, so the submit
     * button and address row keep whatever state they already had.
     */
    public void showPopMessage(String image,String title,String isfree,OnThingClickInterface onThingClickInterface) {
        this.onThingClickInterface = onThingClickInterface;

        ImageLoad.load(getmContext(),image,ivGoodsC);
        tv_title.setText(title);

        // Only the exact string "1" shows the free-shipping label; null, empty or any other value
        // such as "0" hides it.
        if (!TextUtils.isEmpty(isfree) && isfree.equals("1")){
            tv_mfps.setVisibility(View.VISIBLE);
        }else {
            tv_mfps.setVisibility(View.GONE);
        }

        // Reset on each show so a stale navigation-bar height from an earlier call cannot leak
        // into the margin, and computed before setanmition because the guide image's margin is
        // derived from it.
        height = 0;
        boolean hasNavigationBar = PopWindowUtil.checkDeviceHasNavigationBar(getmContext());
        if (hasNavigationBar) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btn_submit.getLayoutParams();
            height = PopWindowUtil.getNavigationBarHeight(getmContext());
            layoutParams.bottomMargin = height;
            btn_submit.setLayoutParams(layoutParams);
        }

        // Must run after height is set. Otherwise the guide arrow would be placed from the
        // previous value.
        setanmition();

        this.showAtLocation(mPopView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Full variant: a non-empty name enables submit and fills the address row. An empty or null
     * name disables submit, so the user must first choose an address through rl_select_address.
     */
    public void showPopMessage(String name, String phone, String address, String image, String title, String isfree, OnThingClickInterface onThingClickInterface) {
        this.onThingClickInterface = onThingClickInterface;

        ImageLoad.load(getmContext(),image,ivGoodsC);
        tv_title.setText(title);

        if (!TextUtils.isEmpty(isfree) && isfree.equals("1")){
            tv_mfps.setVisibility(View.VISIBLE);
        }else {
            tv_mfps.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(name)){
            btn_submit.setEnabled(true);
            btn_submit.setBackgroundResource(R.drawable.bg_chop_btn19);
            ll_name_phone.setVisibility(View.VISIBLE);
            tv_address.setText(address);
            tv_phone.setText(phone);
            tv_username.setText(name);
        }else {
            btn_submit.setEnabled(false);
        }

        height = 0;
        boolean hasNavigationBar = PopWindowUtil.checkDeviceHasNavigationBar(getmContext());
        if (hasNavigationBar) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btn_submit.getLayoutParams();
            height = PopWindowUtil.getNavigationBarHeight(getmContext());
            layoutParams.bottomMargin = height;
            btn_submit.setLayoutParams(layoutParams);
        }

        setanmition();

        this.showAtLocation(mPopView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Plays the guide animation only while the stored flag reads "isShow", then writes a different
     * value so later shows skip it. The progress animation at the end runs on every call.
     */
    private void setanmition() {
        final SharePreferencesHelper sharedPreferencesUtil = new SharePreferencesHelper(getmContext(), "chopyd");
        // Flags live in the "chopyd" preferences file, and this popup uses its own key, separate
        // from the spec popup's key.
        String shownState = sharedPreferencesUtil.getSharePreference("chopthree", "");

        //引导动画只展示一次
        if (shownState.equals("isShow")) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_emphasize.getLayoutParams();
            // Places the arrow relative to the navigation bar. For example, with no bar height is
            // 0 and the margin becomes -60, and with a 48-pixel bar it becomes -12.
            layoutParams.bottomMargin = height - 60;
            iv_emphasize.setLayoutParams(layoutParams);
            iv_emphasize.setVisibility(View.VISIBLE);
            // Moves 35 pixels up and left over 200 ms. With 7 repeats in REVERSE mode it runs 8
            // passes, back and forth, for about 1.6 s before onAnimationEnd fires.
            TranslateAnimation mAnimation = new TranslateAnimation(0, -35, 0, -35);
            mAnimation.setDuration(200);
            //动画重复次数
            mAnimation.setRepeatCount(7);
            mAnimation.setRepeatMode(Animation.REVERSE);
            iv_emphasize.setAnimation(mAnimation);
            mAnimation.start();

            mAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    // A 200 ms fade-out follows the bounce, and the arrow is hidden only after the
                    // fade, so it does not vanish abruptly.
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                    alphaAnimation.setDuration(200);
                    iv_emphasize.startAnimation(alphaAnimation);

                    alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            iv_emphasize.setVisibility(View.GONE);
                            // Once stored, shownState no longer equals "isShow", so the guide
                            // never plays again for this key.
                            sharedPreferencesUtil.put("chopthree", "isShowed");
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

        // Fills the progress bar from 0 to 50 over 500 ms each time the popup is shown.
        ValueAnimator va = ValueAnimator.ofInt(0, 50).setDuration(500);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener(){
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (progressbar != null)
                    progressbar.setProgress((Integer) valueAnimator.getAnimatedValue());
            }
        });
        va.start();

    }

    /**
     * Lets the caller push back the address chosen after getaddress. A non-empty name enables
     * submit and fills the row, while an empty name changes nothing.
     */
    public void setaddress(String name,String phone,String address) {
        // Guards against a call arriving before initView has bound the views.
        if (tv_address != null) {
            if (!TextUtils.isEmpty(name)){
                btn_submit.setEnabled(true);
                btn_submit.setBackgroundResource(R.drawable.bg_chop_btn19);
                ll_name_phone.setVisibility(View.VISIBLE);
                tv_address.setText(address);
                tv_phone.setText(phone);
                tv_username.setText(name);
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_close_c:
                this.hidePopWin();
                break;
            // Nothing happens without a callback. When one is set, the popup is hidden before
            // commit runs, so the caller can open new UI without this popup on top.
            case R.id.btn_submit:
                if (onThingClickInterface != null) {
                    this.hidePopWin();
                    onThingClickInterface.commit();
                }
                break;
            // Delegates address selection to the caller. The popup stays open so the result can
            // come back through setaddress.
            case R.id.rl_select_address:
                if (onThingClickInterface != null)
                    onThingClickInterface.getaddress();
                break;

        }
    }

    /**
     * Callbacks fired from onClick: getaddress when the address row is tapped, commit when submit
     * is pressed with a callback set.
     */
    public interface OnThingClickInterface {
        void getaddress();
        void commit();
    }
}
