/*
 * Fills one grid cell of item_guesslike_new3 for each goods item. It picks the price and badge
 * from the promotion type, splits the price into an integer part and a fraction of up to two
 * digits, loads the image, and shows either a sold count or a view count.
 */
package com.selrevan.shop.ui.special;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

public class SpecialGoodAdapter extends BaseQuickAdapter<SpecialGoodBean.DataBean.ListBean, BaseViewHolder> {
    public SpecialGoodAdapter(List<SpecialGoodBean.DataBean.ListBean> recListBeans) {
        super(R.layout.item_guesslike_new3, recListBeans);
    }

    /**
     * 实现父类BaseQuickAdapter中的方法，将商品数据绑定到 Item 视图
     *
     * @param viewHolder BaseViewHolder holder
     * @param item       ListBean item
     */
    @Override
    protected void convert(BaseViewHolder viewHolder, SpecialGoodBean.DataBean.ListBean item) {
        String price;
        View view_bg = viewHolder.getView(R.id.view_bg);
        TextView tv_discount = viewHolder.getView(R.id.tv_discount);
        // Type "2" shows the discount-rate badge with the promotion price. Type "3" uses the
        // promotion price and shows a stock-left badge only when the stock text is non-empty. Any
        // other type hides the badge and uses the regular price. Each branch sets the badge
        // visibility itself because cells are reused for other items.
        if (item.getPromotion_type().equals("2")) {//限时折扣
            price = item.getGoods_promotion_price();//折扣价格
            tv_discount.setText(item.getDiscount_rate());
            tv_discount.setVisibility(View.VISIBLE);
            view_bg.setVisibility(View.VISIBLE);
            tv_discount.setBackgroundResource(R.mipmap.discount);
        } else if (item.getPromotion_type().equals("3")) {//抢购
            price = item.getGoods_promotion_price();//折扣价格
            if (!TextUtils.isEmpty(item.getGoods_storage())) {

                tv_discount.setText(String.format(getContext().getString(R.string.tx_only_left), item.getGoods_storage()));
                // Padding given in raw pixels, not dp.
                tv_discount.setPadding(10, 5, 10, 5);
                tv_discount.setBackgroundResource(R.drawable.bg_tj2);
                tv_discount.setVisibility(View.VISIBLE);
                view_bg.setVisibility(View.VISIBLE);
            } else {
                tv_discount.setVisibility(View.GONE);
                view_bg.setVisibility(View.GONE);
            }
        } else {//商品价格
            tv_discount.setVisibility(View.GONE);
            view_bg.setVisibility(View.GONE);
            price = item.getGoods_price();
        }
        // Splits on the dot and cuts the fraction to two digits. For example, "12.5" gives "12"
        // and "5", "12.345" gives "12" and "34", and "12" with no dot gives "12" and "00".
        if (price.contains(".")) {
            String[] priceArray = price.split("\\.");
            viewHolder.setText(R.id.goods_price_tv, priceArray[0]);
            if (priceArray.length > 1) {
                String dot2 = priceArray[1];
                if (dot2.length() > 2) viewHolder.setText(R.id.goods_price_tv2, dot2.substring(0, 2));
                else viewHolder.setText(R.id.goods_price_tv2, dot2);
            }
        } else {
            viewHolder.setText(R.id.goods_price_tv, price);
            viewHolder.setText(R.id.goods_price_tv2, "00");
        }
        viewHolder.setText(R.id.goods_name_tv, item.getGoods_name());
        ImageLoad.load(getContext(), item.getGoods_image_url(), (ImageView) viewHolder.getView(R.id.good_list_iv));
        // A sales-volume text of exactly "0" shows the view count instead of the sold count.
        if (item.getGoods_sales_volume().equals("0")) {
            viewHolder.setText(R.id.tv_sale, String.format(getContext().getString(R.string.tx_view2), item.getViews()));
        } else {
            viewHolder.setText(R.id.tv_sale, String.format(getContext().getString(R.string.tx_sold), item.getGoods_sales_volume()));
        }
    }


}
