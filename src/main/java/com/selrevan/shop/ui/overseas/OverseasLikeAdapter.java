/*
 * Binds each product item from the goods bean's list to an item_guesslike_new row, filling in the
 * name, discount badge, image, dollar price, and either a sold count or a view count. The quick
 * adapter calls convert once for each row it shows, passing that row's item.
 */
package com.selrevan.shop.ui.overseas;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;
import java.util.Random;

/**
 * 描述：猜你喜欢适配器
 */
public class OverseasLikeAdapter extends BaseQuickAdapter<OverseasGoodBean.DatasBean.GoodsListBean, BaseViewHolder> {

    public OverseasLikeAdapter(List<OverseasGoodBean.DatasBean.GoodsListBean> list) {
        super(R.layout.item_guesslike_new, list);
    }

    /**
     * Returns a random int from pMin up to but not including pMax, so (3, 8) gives 3 to 7; when
     * pMax is not greater than pMin it returns 0 instead, which keeps nextInt from receiving a
     * bound of zero or less.
     */
    public static int getNum(int pMin, int pMax) {
        if (pMax > pMin) {
            return new Random().nextInt(pMax - pMin) + pMin;
        } else {
            return 0;
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, OverseasGoodBean.DatasBean.GoodsListBean goodsDetailBean) {
        holder.setText(R.id.goods_name_tv, goodsDetailBean.getOverseas_lang_name());
        TextView textView = holder.getView(R.id.tv_off);
        // Visibility, size, background and padding are set on every bind because row views are
        // reused and must not keep state from an earlier item.
        textView.setVisibility(View.VISIBLE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        textView.setBackgroundResource(R.mipmap.hot_off);
        textView.setPadding(40, 5, 5, 5);
        // The discount is floored before the int cast, so "12.7" is shown as " -12%".
        textView.setText(" -" + (int) Math.floor(Double.valueOf(goodsDetailBean.getGoods_off())) + "%");
        // 海外标签
        holder.setVisible(R.id.tv_overseas, true);
        ImageView goodsImageIv = holder.getView(R.id.good_list_iv);
        ImageLoad.load(getContext(), goodsDetailBean.getOverseas_image(), goodsImageIv);
        holder.setText(R.id.goods_price_tv,"$" + goodsDetailBean.getOverseas_goods_price());
        // Zero sales fall back to the click count formatted into tx_view2; any other value goes
        // into tx_sold.
        if (goodsDetailBean.getOverseas_sales_volume().equals("0")) {
            holder.setText(R.id.tv_sale, String.format(getContext().getString(R.string.tx_view2), goodsDetailBean.getOverseas_click() + ""));
        } else {
            holder.setText(R.id.tv_sale, String.format(getContext().getString(R.string.tx_sold), goodsDetailBean.getOverseas_sales_volume()));
        }
    }
}
