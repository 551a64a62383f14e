/*
 * Shows a bottom popup where the user picks a product spec from a label list before confirming.
 * showPopMessage fills the product image and name from the detail bean and resets the selection
 * state. It then builds one label per spec entry, and each label tap updates goodsId, image, name
 * and the stock flag. On submit, onClick checks these fields in order and only then hides the
 * popup and passes the chosen goods id, image and name to the caller's commit. It shares the
 * navigation-bar offset, one-time guide animation and progress bar handling with the address
 * popup.
 */
package com.selrevan.shop.ui.chop;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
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

import androidx.recyclerview.widget.RecyclerView;

import com.selrevan.shop.R;
import com.selrevan.shop.pop.BasePopWinup;
import com.selrevan.shop.ui.showimg.ImageViewPagerActivity;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.ImageLoad;
import com.selrevan.shop.utils.PopWindowUtil;
import com.selrevan.shop.utils.SharePreferencesHelper;
import com.selrevan.shop.view.LabelsView;

public class ChopSelectGGPopWin extends BasePopWinup implements View.OnClickListener {

    ImageView ivGoodsC;
    ImageView iv_emphasize;
    TextView tvName, tvHouseNum;
    RecyclerView recyclerViewLabels;
    Button btn_submit;
    LinearLayout ll_top;
    LabelsView labels;
    TextView tv_title;
    ProgressBar progressbar;
    //获取高度
    private int height;
    /**
     * Set on each showPopMessage call. Submit does nothing while it is null.
     */
    private OnThingClickInterface onThingClickInterface;

    /**
     * Start as the base product's values, are replaced by the tapped spec's values, and are what
     * commit and the image viewer receive.
     */
    private String goodsId = "", goods_name = "", goods_image_primary = "";
    /**
     * isSelect gates submit until a label is tapped, and iscan records whether the tapped spec has
     * stock. Both are reset on every show.
     */
    private boolean iscan = true, isSelect = false;

    public ChopSelectGGPopWin(Activity context) {
        super(context);
    }

    @Override
    public void initView() {
        ivGoodsC = mPopView.findViewById(R.id.iv_goods_c);
        iv_emphasize = mPopView.findViewById(R.id.iv_emphasize);
        tvName = mPopView.findViewById(R.id.tv_name);
        tvHouseNum = mPopView.findViewById(R.id.tv_house_num);
        recyclerViewLabels = mPopView.findViewById(R.id.recyclerView_labels);
        btn_submit = mPopView.findViewById(R.id.btn_submit);
        ll_top = mPopView.findViewById(R.id.ll_top);
        labels = mPopView.findViewById(R.id.labels);
        tv_title = mPopView.findViewById(R.id.tv_title);
        progressbar = mPopView.findViewById(R.id.progressbar);
        ivGoodsC.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        mPopView.findViewById(R.id.iv_close_c).setOnClickListener(this);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        getPopupWindow().setOutsideTouchable(false);//点击外部不关闭
        getPopupWindow().setFocusable(true);
        getPopupWindow().setClippingEnabled(false);

    }

    @Override
    public int getLayoutById() {
        return R.layout.pop_chop_selectgg;
    }


    /**
     * Bean data is read only when datas is non-null. A null datas leaves the previous selection
     * fields and views as they were, and the popup is still shown.
     */
    public void showPopMessage(ChopDetailBean.DatasBean datas, OnThingClickInterface onThingClickInterface) {
        this.onThingClickInterface = onThingClickInterface;
        if (datas != null) {
            // Defaults to the base product id, but submit still requires a label tap because
            // isSelect is set false here.
            goodsId = datas.getGoods_info().getGoods_id();
            iscan = true;
            isSelect = false;
            goods_image_primary = datas.getGoods_info().getGoods_image_primary();
            ImageLoad.load(getmContext(), goods_image_primary, ivGoodsC);
            goods_name = datas.getGoods_info().getGoods_name();
            tvName.setText(goods_name);
            tvHouseNum.setText("");
            // With no spec entries the title and labels are hidden and no label can set isSelect.
            if (datas.getSpec_goods_list()!= null && datas.getSpec_goods_list().size() > 0) {
                try {
                    tv_title.setVisibility(View.VISIBLE);
                    labels.setVisibility(View.VISIBLE);
                    // Each label shows its entry's goods_spec text, and the entry itself comes
                    // back as the data argument on a tap.
                    labels.setLabels(datas.getSpec_goods_list(), new LabelsView.LabelTextProvider<ChopDetailBean.DatasBean.SpecGoodsListBean>() {
                        @Override
                        public CharSequence getLabelText(TextView label, int position, ChopDetailBean.DatasBean.SpecGoodsListBean data) {
                            return data.getGoods_spec();
                        }
                    });
                    labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                        @Override
                        public void onLabelClick(TextView label, Object data, int position) {
                            // Safe to cast because the labels were built from the spec list of
                            // SpecGoodsListBean.
                            ChopDetailBean.DatasBean.SpecGoodsListBean ggDetail = (ChopDetailBean.DatasBean.SpecGoodsListBean) data;
                            isSelect = true;
                            tvHouseNum.setText(getmContext().getString(R.string.tx_dqgg) + " : " + ggDetail.getGoods_spec());
                            goodsId = ggDetail.getGoods_id();

                            // Stock is a string. For example, null or "" gives false, "0" gives
                            // false, and "12" gives true.
                            if (!TextUtils.isEmpty(ggDetail.getGoods_storage()) && !ggDetail.getGoods_storage().equals("0")){
                                iscan = true;
                            }else {
                                iscan = false;
                            }

                            goods_image_primary = ggDetail.getGoods_image_url();
                            ImageLoad.load(getmContext(), goods_image_primary, ivGoodsC);
                            goods_name = ggDetail.getGoods_name();
                            tvName.setText(goods_name);
                        }
                    });
                } catch (Exception e) {
                    // A failure while building labels is only logged, and the method goes on to
                    // show the popup.
                    CommonUtil.loge("===e", e.toString());
                }
            }else {
                tv_title.setVisibility(View.GONE);
                labels.setVisibility(View.GONE);
            }

        }

        // Computed before setanmiton, which derives the guide arrow's margin from it.
        height = 0;
        boolean hasNavigationBar = PopWindowUtil.checkDeviceHasNavigationBar(getmContext());
        if (hasNavigationBar) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btn_submit.getLayoutParams();
            height = PopWindowUtil.getNavigationBarHeight(getmContext());
            layoutParams.bottomMargin = height;
            btn_submit.setLayoutParams(layoutParams);
        }

        setanmiton();
        this.showAtLocation(mPopView, Gravity.BOTTOM, 0, 0);
    }
    /**
     * Same guide sequence as the address popup, keyed by "choptwo" in "chopyd". Eight 200 ms
     * bounce passes play, then a 200 ms fade, then the flag is stored so the guide is not shown
     * again.
     */
    private void setanmiton() {

        final SharePreferencesHelper sharedPreferencesUtil = new SharePreferencesHelper(getmContext(), "chopyd");
        String shownState = sharedPreferencesUtil.getSharePreference("choptwo", "");

        //引导动画只展示一次
        if (shownState.equals("isShow")) {

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_emphasize.getLayoutParams();
            // For example, with no navigation bar the margin is -60, and with a 48-pixel bar it is
            // -12.
            layoutParams.bottomMargin = height - 60;
            iv_emphasize.setLayoutParams(layoutParams);
            iv_emphasize.setVisibility(View.VISIBLE);
            TranslateAnimation mAnimation = new TranslateAnimation(0, -35, 0, -35);
            mAnimation.setDuration(200);
            //动画重复次数
            mAnimation.setRepeatCount(7);
            mAnimation.setRepeatMode(Animation.REVERSE);
            iv_emphasize.setAnimation(mAnimation);
            mAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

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
                            sharedPreferencesUtil.put("choptwo", "isShowed");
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
            // Started after both listeners are attached, so the fade and the flag write run when
            // the bounce ends.
            mAnimation.start();

        }

        // Fills the progress bar from 0 to 100 over 500 ms on every show, unlike the address popup
        // which stops at 50.
        ValueAnimator va = ValueAnimator.ofInt(0, 100).setDuration(500);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener(){
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (progressbar != null)
                    progressbar.setProgress((Integer) valueAnimator.getAnimatedValue());
            }
        });
        va.start();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Opens the full-screen image viewer with the currently shown image under the "img"
            // extra. After a label tap this is the spec's image.
            case R.id.iv_goods_c:
                Intent in = new Intent(getmContext(), ImageViewPagerActivity.class);
                in.putExtra("img", goods_image_primary);
                getmContext().startActivity(in);
                break;
            case R.id.iv_close_c:
                this.hidePopWin();
                break;
            case R.id.btn_submit:

                // Checks run in order: the user must tap a label first, and then the tapped spec
                // must have stock.
                if (!isSelect) {
                    CommonUtil.showToast(getmContext(), getmContext().getString(R.string.tx_qxxza));
                    return;
                }

                if (!iscan){
                    CommonUtil.showToast(getmContext(), getmContext().getString(R.string.inventory_shortage_aw));
                    return;
                }

                // The popup closes and commit fires only when a callback is set. It passes the
                // spec's id, image and name, or the base product's values if the bean lacked
                // specs.
                if (onThingClickInterface != null) {
                    this.hidePopWin();
                    onThingClickInterface.commit(goodsId, goods_image_primary, goods_name);
                }
                break;

        }
    }

    /**
     * Receives the confirmed goods id, image URL and name.
     */
    public interface OnThingClickInterface {
        void commit(String goods_id, String image, String name);
    }
}
