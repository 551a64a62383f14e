/*
 * Grid adapter for home column entries. Each cell shows a title and an image above a
 * round-cornered badge whose colour comes from the item's colour string. If that colour fails to
 * parse, the badge falls back to the mediumPink resource colour, and both possible errors are
 * logged.
 */
package com.selrevan.shop.ui.home;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

public class ColumnImageAdapter extends BaseQuickAdapter<HomeData.DatasBean.Home3Bean.ItemBean, BaseViewHolder> {


    public ColumnImageAdapter(List<HomeData.DatasBean.Home3Bean.ItemBean> data) {
        super(R.layout.item_twoimage, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeData.DatasBean.Home3Bean.ItemBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        ImageLoad.load(getContext(), item.getImage(), (ImageView) helper.getView(R.id.iv_img7));
        try {
            String colorbg = item.getColor();
            // An empty or null colour goes straight to mediumPink. A string that Color.parseColor
            // rejects throws here and is handled in the catch below.
            if (!TextUtils.isEmpty(colorbg)) {
                helper.getView(R.id.civ_yd).setBackground(getRoundRectDrawable(80, Color.parseColor(colorbg)));
            } else {
                helper.getView(R.id.civ_yd).setBackground(getRoundRectDrawable(80, getContext().getResources().getColor(R.color.mediumPink)));
            }
        } catch (Exception e) {
            // The fallback is wrapped again, so a failure there is only logged and does not break
            // the bind.
            try {
                helper.getView(R.id.civ_yd).setBackground(getRoundRectDrawable(80, getContext().getResources().getColor(R.color.mediumPink)));
            } catch (Exception ex) {
                CommonUtil.loge("Exception1", ex.toString());
            }
            CommonUtil.loge("Exception2", e.toString());
        }
    }


    /*
    矩形背景
     */
    private GradientDrawable getRoundRectDrawable(int radius, int color) {
        // 圆角半径
        float[] radiusArr = {radius, radius, radius, radius, radius, radius, radius, radius};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radiusArr);
        //填充色
        drawable.setColor(color);
        //边框
        drawable.setStroke(10, color);
        return drawable;
    }
}
