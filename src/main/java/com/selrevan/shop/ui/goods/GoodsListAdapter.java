/*
 * Binds product cards for a goods result list and routes card taps to a detail screen. Each bind
 * picks a promotion price or a regular price and splits it into whole and fractional parts. It
 * also shows a struck-through market price and either a sold count or a view count. A tap first
 * notifies the optional OnItemClickListener, records a trace, and then opens either the group-buy
 * page or the regular product page, chosen by the item's promotion type and the spellgroup value.
 */
package com.selrevan.shop.ui.goods;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.ui.groupbuy.GroupBuyProductDetailsActivity;
import com.selrevan.shop.ui.home.GuessLikeBeanAll;
import com.selrevan.shop.ui.product.ProductDetailsActivityNew2;
import com.selrevan.shop.utils.ImageLoad;
import com.selrevan.shop.utils.TraceUtils;

import java.util.List;
import java.util.Random;

public class GoodsListAdapter extends BaseQuickAdapter<GuessLikeBeanAll.DataBean.ListBean, BaseViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private String temp[];
    private String[] merchandise_types;
    /**
     * Read when a card is tapped, not when it is bound, so a later setSpellgroup call affects rows
     * already on screen.
     */
    private int spellgroup;


    public GoodsListAdapter(List<GuessLikeBeanAll.DataBean.ListBean> data) {
        super(R.layout.item_guesslike_new2,data);

    }

    public void setSpellgroup(int spellgroup) {
        this.spellgroup = spellgroup;
    }

    @Override
    protected void convert(BaseViewHolder helper, GuessLikeBeanAll.DataBean.ListBean item) {
        if (merchandise_types == null || merchandise_types.length == 0) {
            merchandise_types = getContext().getResources().getStringArray(R.array.merchandise_types);
        }
        ImageLoad.load(getContext(), item.getGoods_image_url(), (ImageView) helper.getView(R.id.iv_goodsimg));
        helper.setText(R.id.tv_name, item.getGoods_name());

        String goods_price = "";
        // && binds before ||, so the promotion price is used when goods_promotion_type is "2", or
        // when promotion_type is 2 whatever the string says.
        if(!TextUtils.isEmpty(item.getGoods_promotion_type()) && item.getGoods_promotion_type().equals("2") || item.getPromotion_type() == 2){
            goods_price = item.getGoods_promotion_price();
            helper.setText(R.id.tv_discount, item.getDiscount_rate());
            helper.setVisible(R.id.tv_discount,true);
        }else  {
            helper.setVisible(R.id.tv_discount,false);
            goods_price = item.getGoods_price();
        }
        // Splits the price at the decimal point: "12.50" shows "12" and "50". With no point,
        // tv_price2 is cleared.
        temp = goods_price.split("\\.");
        helper.setText(R.id.tv_price, temp[0]);
        if (temp.length>1){
            helper.setText(R.id.tv_price2, temp[1]);
        } else {
            helper.setText(R.id.tv_price2, "");
        }
        TextView goods_elder_price_tv = (TextView) helper.getView(R.id.goods_elder_price_tv);
        goods_elder_price_tv.setText("$"+item.getGoods_market_price());
        // setFlags replaces all paint flags, including anti-aliasing, which the next line turns
        // back on.
        goods_elder_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        goods_elder_price_tv.getPaint().setAntiAlias(true);//抗锯齿

        String views;
        // With no sales, the click count is shown instead; a zero click count is replaced by a
        // random figure from 10 to 500, drawn again on every bind.
        if (item.getGoods_sales_volume().equals("0")){
            if (item.getGoods_click()==0){
                views = String.valueOf(getNum(10,501));
            }else {
                views = item.getGoods_click()+"";
            }

            helper.setText(R.id.tv_volume, String.format(getContext().getString(R.string.tx_view2), views));
        } else {
            views = item.getGoods_sales_volume();
            helper.setText(R.id.tv_volume, String.format(getContext().getString(R.string.tx_sold), views));
        }

        helper.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The card-tap call always sends 1 as pos, and the listener runs before the
                    // detail screen opens.
                    mOnItemClickListener.onClick(1,helper.getAdapterPosition());
                }
                //拼团商品详情
                Intent intent ;
                // Group-buy details open only for promotion type 3 while spellgroup is 1; every
                // other case goes to the regular product page.
                if (item.getPromotion_type() == 3 && spellgroup == 1){
                    TraceUtils.Submit_Trace2(148, 154, "click",1 ,item.getGoods_id(),102);
                    intent = new Intent(getContext(), GroupBuyProductDetailsActivity.class);
                } else  {
                    TraceUtils.Submit_Trace(148, 106, "click",1,null,item.getGoods_id(),null,null);
                    intent = new Intent(getContext(), ProductDetailsActivityNew2.class);
                }
                if (item.getGoods_type() == 2){
                    intent.putExtra("goods_commonid",item.getGoods_commonid());
                }
                intent.putExtra("goods_id", item.getGoods_id());
                if (item.getGoods_sales_volume().equals("0")){
                    // Sends the view figure from this bind, random or not, and only for items
                    // without sales.
                    intent.putExtra("overseas_click", views);
                }
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * pos is 1 for the card-tap call in convert; position is the adapter position at the time of
     * the tap.
     */
    public  interface OnItemClickListener {
        void onClick(int pos, int position);
    }
    public void setOnItemClickListener(OnItemClickListener onClick) {
        this.mOnItemClickListener = onClick;
    }

    /**
     * 获得指定范围内的随机数
     *
     * @param start 起始数
     * @param end   上限（不含）
     */
    public static int getNum(int start, int end) {
        // Returns a value in [start, end): getNum(10, 501) is nextInt(491) + 10, which gives 10 to
        // 500. When end is not greater than start it returns 0, so nextInt never gets a
        // non-positive bound.
        if (end > start) {
            return new Random().nextInt(end - start) + start;
        } else {
            return 0;
        }

    }
}
