/*
 * Draws the values of one spec group as tappable chips: an image chip when the value has an image,
 * otherwise a text chip. Each value's ispick flag sets the chip enabled and isSelect sets it
 * selected, so the drawables can style available, unavailable and chosen states. A tap builds a
 * SkuAttribute from the group name and the value and passes it to the listener with the flipped
 * selection. The adapter never changes isSelect itself, so the caller must update the data and
 * rebind before the chip changes.
 */
package com.selrevan.shop.ui.product;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.bean.SkuAttribute;
import com.selrevan.shop.utils.ImageLoad;
import com.selrevan.shop.view.CircleImageView;

import java.util.List;

//商品详情规格具体
public class ProductSpecTwoAdapter extends BaseQuickAdapter<GoodsInformationBean.DatasBean.GoodsInfoBean.Goods_spec_info.Spec_value, BaseViewHolder> {

    private OnItemClickListener mOnItemClickListener;

    /**
     * Spec group name, copied into every SkuAttribute as its key.
     */
    private String name = "";

    public ProductSpecTwoAdapter(List<GoodsInformationBean.DatasBean.GoodsInfoBean.Goods_spec_info.Spec_value> data, String name) {
        super(R.layout.item_product_spec_two, data);
        this.name = name;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GoodsInformationBean.DatasBean.GoodsInfoBean.Goods_spec_info.Spec_value item) {
        LinearLayout ll_imgs = helper.getView(R.id.ll_imgs);
        TextView tv_name = helper.getView(R.id.tv_name);
        LinearLayout ll_name = helper.getView(R.id.ll_name);
        // An empty or null image string chooses the text chip; the other layout is hidden, so only
        // one chip is visible and tappable.
        if (!TextUtils.isEmpty(item.image)) {
            TextView tv_imgname = helper.getView(R.id.tv_name_img);
            View viewz = helper.getView(R.id.viewz);
            ll_imgs.setVisibility(View.VISIBLE);
            ll_imgs.setEnabled(item.ispick);
            ll_imgs.setSelected(item.isSelect);
            ll_name.setVisibility(View.GONE);
            tv_imgname.setText(item.getValue());
            CircleImageView cv_img = helper.getView(R.id.cv_img);
            // Border and overlay are reset first because holders are reused; otherwise a previous
            // value's border or overlay would remain.
            viewz.setVisibility(View.GONE);
            cv_img.setBorderWidth(0);
            // Selection wins: a selected value gets a width 3 mediumPink border even when not
            // pickable, and only an unselected, unpickable value shows the overlay view.
            if (item.isSelect) {
                cv_img.setBorderWidth(3);
                cv_img.setBorderColor(getContext().getResources().getColor(R.color.mediumPink));
            } else if (!item.ispick) {
                viewz.setVisibility(View.VISIBLE);
            }
            ImageLoad.load(getContext(), item.image, cv_img);
        } else {
            tv_name.setEnabled(item.ispick);
            tv_name.setSelected(item.isSelect);
            ll_imgs.setVisibility(View.GONE);
            ll_name.setVisibility(View.VISIBLE);
            tv_name.setText(item.getValue());
            // The outline is set on every bind because holders are reused: bg_1_line_red when
            // selected, bg_1_line_dee1e3 otherwise.
            if (item.isSelect) {
                ll_name.setBackgroundResource(R.drawable.bg_1_line_red);
            } else {
                ll_name.setBackgroundResource(R.drawable.bg_1_line_dee1e3);
            }
        }
        // Both chips get the same handler whether or not they are shown; a GONE view receives no
        // taps, and a chip disabled by ispick false does not fire onClick.
        ll_imgs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    SkuAttribute specs = new SkuAttribute();
                    specs.setKey(name);
                    specs.setValue(item.id);
                    specs.setTxt(item.image);
                    specs.setSpename(item.value);
                    // Passes the position read at tap time and !isSelect, so tapping an already
                    // selected chip reports a deselect.
                    mOnItemClickListener.onClick(helper.getAdapterPosition(), !item.isSelect, specs);

                }
            }
        });
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    SkuAttribute specs = new SkuAttribute();
                    specs.setKey(name);
                    specs.setValue(item.id);
                    specs.setTxt(item.image);
                    specs.setSpename(item.value);
                    mOnItemClickListener.onClick(helper.getAdapterPosition(), !item.isSelect, specs);

                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void onClick(int position, boolean selected, SkuAttribute specs);
    }
}
