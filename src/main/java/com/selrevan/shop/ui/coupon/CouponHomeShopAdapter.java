/*
 * Binds each shop coupon row built by BaseQuickAdapter: the store name, a coupon type label, the
 * spend threshold, the price without its decimals, a claim or use button, and a horizontal strip
 * of the store's goods in its own nested adapter. Button taps are reported through
 * ShopCouponInterface with code 1 for an already received coupon and 2 otherwise. Each report also
 * carries the coupon id and the store id, and the activity decides what each code does.
 */
package com.selrevan.shop.ui.coupon;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;

import java.util.ArrayList;
import java.util.List;

public class CouponHomeShopAdapter extends BaseQuickAdapter<CouPonHomeShopBean.DatasBean, BaseViewHolder> {

    /**
     * Both fields are reassigned on every bind, so they only hold the goods list and adapter of
     * the most recently bound row.
     */
    List<CouPonHomeShopBean.DatasBean.GoodslistBean> goodslistBeanList;
    HomeShopCommodityAdapter commodityAdapter;

    private ShopCouponInterface shopCouponInterface;

    public CouponHomeShopAdapter(List<CouPonHomeShopBean.DatasBean> data) {
        super(R.layout.item_coupon_home_shop_list, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CouPonHomeShopBean.DatasBean item) {
        helper.setText(R.id.tv_shop_name, item.getStoreInfo().getStore_name());
        String coupon_type = item.getCoupon().getCoupon_type();

        // Types "1" to "4" each pick a label; any other value leaves tv_type as it was.
        if (coupon_type.equals("1")) {
            helper.setText(R.id.tv_type, R.string.tx_coupon_mjyh);
        } else if (coupon_type.equals("2")) {
            helper.setText(R.id.tv_type, R.string.tx_coupon_jdlj);
        } else if (coupon_type.equals("3")) {
            helper.setText(R.id.tv_type, R.string.tx_coupon_sdlj);
        } else if (coupon_type.equals("4")) {
            helper.setText(R.id.tv_type, R.string.tx_coupon_plfj);
        }

        // Both "0" and "0.00" count as no threshold; any other limit is formatted into tx_full.
        if (item.getCoupon().getCoupon_limit().equals("0") || item.getCoupon().getCoupon_limit().equals("0.00")) {
            helper.setText(R.id.tv_moneyfull, R.string.tx_no_threshold);
        } else {
            helper.setText(R.id.tv_moneyfull, String.format(getContext().getString(R.string.tx_full), item.getCoupon().getCoupon_limit()));
        }

        String coupon_price = item.getCoupon().getCoupon_price();

        // Example: "20.00" becomes "20" before it is placed into tx_subtract, and a price without
        // a dot is used as given.
        if (coupon_price.contains(".")) {
            String[] split = coupon_price.split("\\.");
            helper.setText(R.id.tv_money, String.format(getContext().getString(R.string.tx_subtract), split[0]));
        } else {
            helper.setText(R.id.tv_money, String.format(getContext().getString(R.string.tx_subtract), item.getCoupon().getCoupon_price()));
        }

        if (item.getCoupon().getIs_received() == 1) {
            helper.setText(R.id.tv_ishas, R.string.tx_use_coupon);
        } else {
            helper.setText(R.id.tv_ishas, R.string.tx_get_coupon);
        }

        RecyclerView view = (RecyclerView) helper.getView(R.id.rv_Commodity);

        // The new ArrayList is replaced at once by the item's own goods list, so the nested
        // adapter works on that list.
        goodslistBeanList = new ArrayList<>();
        goodslistBeanList = item.getGoodslist();
        commodityAdapter = new HomeShopCommodityAdapter(goodslistBeanList);
        view.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // A zero change duration stops the nested strip from animating items when they change.
        view.getItemAnimator().setChangeDuration(0);
        view.setAdapter(commodityAdapter);

        // The listener reads the item captured at bind time, while the index it passes is the
        // holder's current adapter position.
        helper.getView(R.id.tv_ishas).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getCoupon().getIs_received() == 1) {
                    if (shopCouponInterface != null)
                        shopCouponInterface.toGet(1, helper.getAdapterPosition(), item.getCoupon().getCoupon_id(), item.getStoreInfo().getStore_id());
                } else {
                    if (shopCouponInterface != null)
                        shopCouponInterface.toGet(2, helper.getAdapterPosition(), item.getCoupon().getCoupon_id(), item.getStoreInfo().getStore_id());
                }
            }
        });
    }

    public void setShopCouponInterface(ShopCouponInterface shopCouponInterface) {
        this.shopCouponInterface = shopCouponInterface;
    }

    public interface ShopCouponInterface {
        //1，代表跳转到bussness当中,2代表领取优惠券
        void toGet(int i, int index, String coupon_id, String business);
    }
}
