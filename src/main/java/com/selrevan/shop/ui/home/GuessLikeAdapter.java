/*
 * Adapter for the "guess you like" product list. Each cell shows a price, a name, an image, an
 * overseas tag and a sales or views line, and opens a product page when tapped. Promotion type 2
 * shows the promotion price with a discount badge, type 3 shows the promotion price with an
 * only-left stock badge, and any other type shows the normal price. The values given to setInType
 * and setSpellgroup are read when a cell is tapped: they choose which trace ids are sent and
 * whether type 3 items open the group-buy page.
 */
package com.selrevan.shop.ui.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.ui.groupbuy.GroupBuyProductDetailsActivity;
import com.selrevan.shop.ui.product.ProductDetailsActivityNew2;
import com.selrevan.shop.utils.ImageLoad;
import com.selrevan.shop.utils.TraceUtils;

import java.util.List;
import java.util.Random;

public class GuessLikeAdapter extends BaseQuickAdapter<GuessLikeBeanAll.DataBean.ListBean, BaseViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    /**
     * A value of 1 or 2 selects the source id sent with click traces; any other value sends no
     * trace.
     */
    private int intype;
    /**
     * Only a value of 1 sends promotion type 3 items to the group-buy details page.
     */
    private int spellgroup;

    public GuessLikeAdapter(List<GuessLikeBeanAll.DataBean.ListBean> data) {
        super(R.layout.item_guesslike_new, data);
    }

    public void setInType(int s) {
        intype = s;
    }

    public void setSpellgroup(int s) {
        spellgroup = s;
    }

    @Override
    protected void convert(BaseViewHolder helper, GuessLikeBeanAll.DataBean.ListBean item) {
        if (item == null) return;
        View view = helper.getView(R.id.view_bg);
        String goodsPrice;
        TextView textView = helper.getView(R.id.tv_discount);
        // Every branch sets the visibility of both badge views, so a recycled cell never shows a
        // stale badge.
        if (item.getPromotion_type() == 2) {
            goodsPrice = item.getGoods_promotion_price();
            textView.setText(item.getDiscount_rate());
            textView.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            textView.setBackgroundResource(R.mipmap.discount);
        } else if (item.getPromotion_type() == 3) {
            goodsPrice = item.getGoods_promotion_price();
            // A type 3 item without stock text still shows the promotion price, but with no badge.
            if (!TextUtils.isEmpty(item.getGoods_storage())) {
                textView.setText(String.format(getContext().getString(R.string.tx_only_left), item.getGoods_storage()));
                textView.setPadding(10, 5, 10, 5);
                textView.setBackgroundResource(R.drawable.bg_tj2);
                textView.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
            }
        } else {
            textView.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            goodsPrice = item.getGoods_price();
        }
        helper.setText(R.id.goods_price_tv, "$" + goodsPrice);
        helper.setText(R.id.goods_name_tv, item.getGoods_name());
        ImageLoad.load(getContext(), item.getGoods_image_url(), (ImageView) helper.getView(R.id.good_list_iv));

        if (item.getGoods_type() == 2) {
            //有海外购
            helper.setVisible(R.id.tv_overseas, true);
        } else {
            helper.setVisible(R.id.tv_overseas, false);
        }

        String views;
        // When sales are "0", the cell shows views instead: the click count, or, if that is also
        // zero, a random number from 10 to 500. The random number is drawn again on each bind.
        if (item.getGoods_sales_volume().equals("0")) {
            //没卖出去去的商品 模拟销量
            if (item.getGoods_click() == 0) {
                views = getNum(10, 501) + "";
            } else {
                views = "" + item.getGoods_click();
            }
            helper.setText(R.id.tv_sale, String.format(getContext().getString(R.string.tx_view2), views));
        } else {
            views = item.getGoods_sales_volume();
            helper.setText(R.id.tv_sale, String.format(getContext().getString(R.string.tx_sold), views));
        }
        // Captured so the tap forwards the same number the cell shows; for random views, that is
        // the value drawn in this bind.
        String finalViews = views;
        helper.getView(R.id.rl_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // The listener is always called with 1 and the adapter position before
                    // navigation, whatever the item.
                    mOnItemClickListener.onClick(1, helper.getAdapterPosition());
                }
                Intent intent;
                if (item.getPromotion_type() == 3 && spellgroup == 1) {
                    if (intype == 1) {
                        TraceUtils.Submit_Trace2(103, 154, "click", 1, item.getGoods_id(), 102);
                    } else if (intype == 2) {
                        TraceUtils.Submit_Trace2(148, 154, "click", 1, item.getGoods_id(), 102);
                    }
                    intent = new Intent(getContext(), GroupBuyProductDetailsActivity.class);
                } else {
                    if (intype == 1) {
                        TraceUtils.Submit_Trace(103, 106, "click", 1, null, item.getGoods_id(), null, null);
                    } else if (intype == 2) {
                        TraceUtils.Submit_Trace(148, 106, "click", 1, null, item.getGoods_id(), null, null);
                    }
                    intent = new Intent(getContext(), ProductDetailsActivityNew2.class);
                }

                // Overseas items also carry their common id in the intent.
                if (item.getGoods_type() == 2) {
                    intent.putExtra("goods_commonid", item.getGoods_commonid());
                }
                intent.putExtra("goods_id", item.getGoods_id());
                // Views are forwarded only for unsold items, which is the same condition under
                // which the cell shows a views line.
                if (item.getGoods_sales_volume().equals("0")) {
                    intent.putExtra("overseas_click", finalViews);
                }
                getContext().startActivity(intent);
            }
        });

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int resId, int position);
    }

    /*
    随机取数
     */
    public static int getNum(int start, int end) {
        // Returns a value in the range from start up to but not including end. For 10 and 501,
        // nextInt(491) gives 0 to 490, so the result is 10 to 500. Equal or reversed bounds return
        // 0 instead of reaching nextInt, which would throw.
        if (end > start) {
            return new Random().nextInt(end - start) + start;
        }
        return 0;
    }

}
