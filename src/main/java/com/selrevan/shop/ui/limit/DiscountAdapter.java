/*
 * Binds each limited-time offer to a grid cell: image, name, a price split into a whole part and a
 * fraction of at most two digits, the struck-through original price, and a badge chosen by offer
 * type. Tapping a cell sends a click trace and opens the product detail screen with the goods id
 * and offer type.
 */
package com.selrevan.shop.ui.limit;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.ui.product.ProductDetailsActivityNew2;
import com.selrevan.shop.utils.ImageLoad;
import com.selrevan.shop.utils.TraceUtils;

import java.util.List;

public class DiscountAdapter extends BaseQuickAdapter<LimitBean.DatasBean, BaseViewHolder> {

    public DiscountAdapter(@Nullable List<LimitBean.DatasBean> data) {
        super(R.layout.item_limit, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, LimitBean.DatasBean item) {
        ImageLoad.load(getContext(),item.getGoods_image(), (ImageView) helper.getView(R.id.good_list_iv));
        helper.setText(R.id.goods_name_tv, item.getGoods_name());
        if(item == null){
            return;
        }
        // Traced examples: "12.345" shows 12 and 34, "12.5" shows 12 and 5 with no padding, "12"
        // shows 12 and 00, and an empty price shows nothing and 00.
        if (TextUtils.isEmpty(item.getXianshi_price())) {
            helper.setText(R.id.goods_price_tv, "");
            helper.setText(R.id.goods_price_tv2, "00");
        }else{
            if (item.getXianshi_price().contains(".")) {
                // split drops trailing empty strings, so "12." yields one element and falls to the
                // 00 branch below.
                String[] strings = item.getXianshi_price().split("\\.");
                helper.setText(R.id.goods_price_tv, strings[0]);
                if (strings.length > 1) {
                    String decimals = strings[1];
                    if (decimals.length() > 2) {
                        helper.setText(R.id.goods_price_tv2, decimals.substring(0, 2));
                    } else {
                        helper.setText(R.id.goods_price_tv2, decimals);
                    }
                } else {
                    helper.setText(R.id.goods_price_tv2, "00");
                }
            } else {
                helper.setText(R.id.goods_price_tv, item.getXianshi_price());
                helper.setText(R.id.goods_price_tv2, "00");
            }
        }
        TextView tv_original_price = helper.getView(R.id.tv_original_price);
        // The currency sign is fixed to $ and the original price is shown as received, without
        // rounding.
        tv_original_price.setText("$"+item.getGoods_price());
        // setFlags replaces every paint flag, which also clears anti-aliasing, so the next line
        // turns it back on.
        tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_original_price.getPaint().setAntiAlias(true);

        TextView tv_number = helper.getView(R.id.tv_number);

        // Type "2" shows the stock-left message built from goods_storage on a padded background;
        // any other value shows the discount text on the discount image.
        if(item.getXianshi_type().equals("2")){
            tv_number.setText(String.format(getContext().getString(R.string.tx_only_left),item.getGoods_storage()));
            // These padding values are raw pixels, not dp.
            tv_number.setPadding(10, 5, 10, 5);
            tv_number.setBackgroundResource(R.drawable.bg_tj2);
            helper.setBackgroundResource(R.id.iv_type,R.mipmap.sale_t);
        }else{
            tv_number.setText(item.getXianshi_discount());
            tv_number.setBackgroundResource(R.mipmap.discount);
            helper.setBackgroundResource(R.id.iv_type,R.mipmap.discount_t);
        }

        // Only goods type 2 shows the overseas label.
        helper.setVisible(R.id.tv_overseas, item.getGoods_type() == 2);

        // setOnClickListener replaces any listener left on a recycled cell, so each tap uses the
        // item bound last.
        helper.getView(R.id.rl_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ProductDetailsActivityNew2.class);
                intent.putExtra("goods_id",item.getGoods_id());
                intent.putExtra("xianshi_type",item.getXianshi_type());
                // Type "1" and every other type send different trace codes; both send the goods
                // id.
                if (item.getXianshi_type().equals("1")) {
                    TraceUtils.Submit_Trace2(157, 106, "click", 1, item.getGoods_id(), 106);
                } else {
                    TraceUtils.Submit_Trace2(158, 106, "click", 1, item.getGoods_id(), 107);
                }
                getContext().startActivity(intent);
            }
        });
    }
}
