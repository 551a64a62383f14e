/*
 * Displays one spec value as a selectable chip, using an image layout when the value carries an
 * image and a text-only layout otherwise. setAttributeValue must run before setSelecteds or
 * setEnableds, because both dereference attributeValue. Those two write the flag into the shared
 * value object, mirror it onto this view's own state, then redraw through setdata.
 */
package com.selrevan.shop.view.sku;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrevan.shop.R;
import com.selrevan.shop.ui.product.GoodsInformationBean;
import com.selrevan.shop.utils.ImageLoad;
import com.selrevan.shop.view.CircleImageView;

public class SkuItemView2 extends LinearLayout {

    private CircleImageView cv_img;
    private TextView tv_name;
    private LinearLayout ll_name;
    private View viewz;
    private TextView tv_name_img;
    private LinearLayout ll_imgs;

    public SkuItemView2(Context context) {
        super(context);
        init(context);
    }

    public SkuItemView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SkuItemView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private GoodsInformationBean.DatasBean.GoodsInfoBean.Goods_spec_info.Spec_value attributeValue;
    private void init(Context context) {
        setOrientation(HORIZONTAL);
        // Inflated without a parent, so the layout root's layout_ attributes are dropped and
        // addView gives it default LinearLayout params.
        View v=LayoutInflater.from(getContext()).inflate(R.layout.item_product_spec_three, null);
        ll_imgs=v.findViewById(R.id.ll_imgs);
        tv_name=v.findViewById(R.id.tv_name);
        ll_name=v.findViewById(R.id.ll_name);
        tv_name_img=v.findViewById(R.id.tv_name_img);
        viewz=v.findViewById(R.id.viewz);
        cv_img=v.findViewById(R.id.cv_img);
        addView(v);
    }

    public GoodsInformationBean.DatasBean.GoodsInfoBean.Goods_spec_info.Spec_value getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeValue(GoodsInformationBean.DatasBean.GoodsInfoBean.Goods_spec_info.Spec_value attributeValue) {
        this.attributeValue = attributeValue;
        setdata();
    }

    public void setSelecteds(boolean isSelect){
        // The flag is stored on the value object itself, so any other holder of the same object
        // sees the new selection too.
        attributeValue.isSelect=isSelect;
        setSelected(isSelect);
        setdata();
    }

    public void setEnableds(boolean ispick){
        attributeValue.ispick=ispick;
        // Enabled state is applied to this whole view as well as recorded for setdata to push onto
        // the child views.
        setEnabled(ispick);
        setdata();
    }

    /**
     * Rebuilds the display entirely from attributeValue on each call; TextUtils.isEmpty treats
     * both null and "" as no image, so either one picks the text branch.
     */
    private void setdata(){
        if (!TextUtils.isEmpty(attributeValue.image)){
            ll_imgs.setVisibility(VISIBLE);
            ll_imgs.setEnabled(attributeValue.ispick);
            ll_imgs.setSelected(attributeValue.isSelect);

            ll_name.setVisibility(GONE);

            tv_name_img.setText(attributeValue.getValue());
            tv_name_img.setEnabled(attributeValue.ispick);
            tv_name_img.setSelected(attributeValue.isSelect);

            // overlay shown only for values that are neither selected nor selectable
            viewz.setVisibility(GONE);
            if (!attributeValue.isSelect && !attributeValue.ispick)viewz.setVisibility(VISIBLE);
            ImageLoad.load(getContext(),attributeValue.image,cv_img);
        }else {
            // In this branch only tv_name receives the enabled and selected states; ll_name's look
            // comes solely from the background chosen below.
            tv_name.setEnabled(attributeValue.ispick);
            tv_name.setSelected(attributeValue.isSelect);

            ll_imgs.setVisibility(GONE);
            ll_name.setVisibility(VISIBLE);
            tv_name.setText(attributeValue.getValue());


            // Selected text values get the bg_1_line_red border, all others the bg_1_line_dee1e3
            // one, whatever their enabled state.
            if (attributeValue.isSelect){
                ll_name.setBackgroundResource(R.drawable.bg_1_line_red);
            }else {
                ll_name.setBackgroundResource(R.drawable.bg_1_line_dee1e3);
            }
        }
    }
}
