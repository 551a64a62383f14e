/*
 * Binds one card per store on an order confirmation screen. Each card shows discounts, voucher
 * text, a gift promotion, a freight note, a per-store cost breakdown, a nested goods list, a
 * message field and store coupon selection. Costs are worked out only after appendStoresBeansData
 * supplies per-store delivery data, looked up by adapter position. They also read the coupon price
 * and threshold back from TextViews that the coupon popup fills in. Goods events go out through
 * ShopCartInterface, chosen coupons build up in storeList and are written into scouponList, and
 * getMessage returns typed messages as JSON keyed by store id.
 */
package com.selrevan.shop.ui.ordersure;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.ui.coupon.CouponPopWin;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.ImageLoad;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * One adapter instance holds coupon state that every store row shares: coupon_id, storeList and
 * scouponList. A choice made in one row's popup is therefore seen by every other row's listeners.
 */
public class OrderSureAdapter extends
        BaseQuickAdapter<OrderSureBean.DatasBean.StoreCartList2Bean, BaseViewHolder> {

    /**
     * Set through setShopCartInterface; the nested goods-list callbacks skip forwarding while it
     * is null.
     */
    private ShopCartInterface shopCartInterface;
    /**
     * Per-store delivery data indexed by the same position as the adapter data; it stays empty
     * until appendStoresBeansData runs, and while empty convert skips the whole cost section.
     */
    private List<ChangeAddressBean.DatasBean.StoresBean> storesBeans = new ArrayList<>();


    /**
     * When true, convert hides ll_gone; when false, it shows it. It is changed through gone().
     */
    Boolean lean = true;

    /**
     * Both constructors inflate item_sure_order and keep the activity as a BaseActivity for
     * toasts, strings and the coupon popup.
     */
    public OrderSureAdapter(List<OrderSureBean.DatasBean.StoreCartList2Bean> data, OrderSureActivity context) {
        super(R.layout.item_sure_order, data);
        mContext = context;
    }

    public OrderSureAdapter(List<OrderSureBean.DatasBean.StoreCartList2Bean> data, OrderSureActivityNew context) {
        super(R.layout.item_sure_order, data);
        mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderSureBean.DatasBean.StoreCartList2Bean item) {

        helper.setText(R.id.store_name, item.getStore_name());


        final LinearLayout llDiscount = helper.getView(R.id.ll_discount);

        View viewLine = helper.getView(R.id.view_line);

        // The discount row is made visible only when the total parses above zero, but the label
        // text is set whenever the string is non-empty.
        if (!TextUtils.isEmpty(item.getStore_goods_discount_total())) {
            if(Double.valueOf(item.getStore_goods_discount_total())>0){
                viewLine.setVisibility(View.VISIBLE);
                llDiscount.setVisibility(View.VISIBLE);
            }
            helper.setText(R.id.tv_discount, "-$ " + CommonUtil.getNum(item.getStore_goods_discount_total()));
        }
      LinearLayout ll = helper.getView(R.id.ll_gone);
     if(lean){

               ll.setVisibility(View.GONE);
           }else{
               ll.setVisibility(View.VISIBLE);
           }
        // Voucher amount taken from lessPrice and later subtracted from priceAll; it stays 0 when
        // lessPrice is null or empty. For example, lessPrice "5" shows "- 5" and subtracts 5.
        double strotPrice = 0 ;
        final TextView mPriceSelect = helper.getView(R.id.discount_content);
        if(item.lessPrice!=null&&!item.lessPrice.isEmpty()){
              strotPrice = Double.parseDouble(item.lessPrice);
             if(strotPrice==0){
                 mPriceSelect.setText(getContext().getString(R.string.selecet_voucher_hint));
             }else{
                 mPriceSelect.setText(String.format("- %s",item.lessPrice));
             }




        }else {

            // With no lessPrice, the label is enabled with the voucher hint when vouchers exist;
            // otherwise it shows tx_zw and is disabled.
            if(item.vouchersBeans!=null&&!item.vouchersBeans.isEmpty()){
                    mPriceSelect.setEnabled(true);
                    mPriceSelect.setText(getContext().getString(R.string.selecet_voucher_hint));
            }else {

                    mPriceSelect.setText(getContext().getString(R.string.tx_zw));

                mPriceSelect.setEnabled(false);
            }
        }

        RelativeLayout rlZp = helper.getView(R.id.rl_zp);
        if (item.getStore_mansong_rule_list() != null && !TextUtils.isEmpty(item.getStore_mansong_rule_list().getDesc())) {
            String stores_rx_descr = item.getStore_mansong_rule_list().getDesc();
            rlZp.setVisibility(View.VISIBLE);
            //有时会出现没有html标签的文本
            if (stores_rx_descr.contains("<a")) {
                // Only the text before the first "<a" is shown, so "Buy 2 get 1<a ...>" becomes
                // "Buy 2 get 1".
                String msg = stores_rx_descr.substring(0, stores_rx_descr.indexOf("<a"));
                helper.setText(R.id.goods_action, msg);
            } else {

                helper.setText(R.id.goods_action, stores_rx_descr);
            }

            if (item.getStore_mansong_rule_list() != null && !TextUtils.isEmpty(item.getStore_mansong_rule_list().getGoods_image_url())) {
                //赠品图片链接
                ImageLoad.load(getContext(), item.getStore_mansong_rule_list().getGoods_image_url(), (ImageView) helper.getView(R.id.iv_zp));

            }

        } else {
            rlZp.setVisibility(View.GONE);

        }
        TextView freightMessageView = helper.getView(R.id.freight_message);
        // Only a null message hides the view; an empty string still leaves it visible.
        if (item.freight_message != null) {
            freightMessageView.setVisibility(View.VISIBLE);
            freightMessageView.setText(item.freight_message);
        } else {
            freightMessageView.setVisibility(View.GONE);
        }
        // Any exception in this block is logged and skips the remaining cost views for this bind.
        // That includes an unparsable TextView number or a position beyond storesBeans.
        if (!storesBeans.isEmpty()) {


            try {
                TextView price = helper.getView(R.id.tv_price);
                TextView firstPrice = helper.getView(R.id.tv_first_price);
                TextView limitView = helper.getView(R.id.tv_limit);
                double third_freight = 0;
                // Sums each goods item's third-party freight for this store.
                for (int i = 0; i < item.getGoods_list().size(); i++) {
                    third_freight = third_freight + item.getGoods_list().get(i).getThird_freight();
                }
                // Delivery data is looked up by adapter position, so storesBeans must be in the
                // same order as the adapter data.
                double packageConten = storesBeans.get(helper.getAdapterPosition()).getContent();
                double deliver = storesBeans.get(helper.getAdapterPosition()).getDelivery();
                String mansongGet = "0";
                if (item.getStore_mansong_rule_list() != null && !TextUtils.isEmpty(item.getStore_mansong_rule_list().getDiscount())) {
                    mansongGet = item.getStore_mansong_rule_list().getDiscount();
                }

                // The promotion discount defaults to "0"; BigDecimal keeps the subtraction exact,
                // so a total of "100.00" minus "10" gives 90.00 before half-up rounding to two
                // places.
                BigDecimal mansongDiscount = new BigDecimal(mansongGet);
                BigDecimal goodsTotal = new BigDecimal(item.getStore_goods_total());
                BigDecimal discountedTotal = goodsTotal.subtract(mansongDiscount);


                double priceAll = discountedTotal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                // Threshold and coupon price come from tv_limit and tv_price, which the coupon
                // popup callback fills in. The coupon counts as 0 when priceAll is below the
                // threshold: priceAll 90 with limit 100 gives a coupon of 0.
                double limit = Double.valueOf(limitView.getText().toString());
                double coupon = priceAll < limit ? 0 : Double.valueOf(price.getText().toString());
                // tv_first_price holds the first-order coupon price that convert writes from
                // first_coupon.
                double firstCoupon = Double.valueOf(firstPrice.getText().toString());
                double discount = 0;
                if (!TextUtils.isEmpty(item.getStore_goods_discount_total())) {
                    discount = Double.valueOf(item.getStore_goods_discount_total());

                }
                double priceLess = priceAll - strotPrice;
                CommonUtil.loge("===", "a=" + packageConten + "b=" + deliver + "C=" + String.valueOf(priceLess) + "freight=" + third_freight + ",d=" + discount + ",e=" + coupon + ",f=" + firstCoupon);
                // Example: priceAll 90, voucher 5, discount 0, freight 3, coupon 0, first coupon 2
                // gives 90 - 5 - 0 + 3 - 0 - 2 = 86.
                double totalPrice = priceLess - discount + third_freight - coupon - firstCoupon; //商品开销

                // The item keeps the computed goods total, packaging plus delivery rounded to two
                // decimals, and the pre-voucher price.
                item.setTotalPrice(totalPrice);
                item.setDeliveryPrice(Double.valueOf(CommonUtil.haveTwoDouble(packageConten + deliver)));
                item.setPrices(priceAll);
                // The listener receives priceAll, the price after the promotion discount only, not
                // totalPrice.
                shopCartInterface.showTotal(priceAll);
                // A negative goods total is not charged: totalPrice -4 with packaging 1 and
                // delivery 2 gives 3.00. Otherwise packaging and delivery are added to totalPrice.
                double feeAll = totalPrice < 0 ? Double.valueOf(CommonUtil.haveTwoDouble(packageConten + deliver)) : totalPrice + packageConten + deliver; //开销

                // The coupon price was already left out above when the threshold is not met; this
                // also resets the shown price to "0.00".
                if (priceAll < limit) {
                    helper.setVisible(R.id.tv_shop_count, true);
                    helper.setGone(R.id.rl_select_coupon, true);
                    helper.setText(R.id.tv_price, "0.00");

                }
                helper.setText(R.id.order_sure_tv_days_required, storesBeans.get(helper.getAdapterPosition()).getNumber_days() + " " + getContext().getString(R.string.day));   //时长
                helper.setText(R.id.order_sure_tv_total_cost, "$" + CommonUtil.haveTwoDouble(feeAll)); //总价
                // The freight label adds packaging content to the third-party freight, while
                // delivery is shown on its own label.
                helper.setText(R.id.order_sure_tv_freight, "$" + CommonUtil.haveTwoDouble(packageConten + third_freight));
                helper.setText(R.id.order_sure_tv_delivery, "$" + CommonUtil.haveTwoDouble(deliver));

            } catch (Exception s) {
                CommonUtil.loge("===e s", s.toString());

            }


        }


        RecyclerView recyclerView = helper.getView(R.id.recyclerView_buy_goods);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        // A new goods adapter is built on every bind; setting the change duration to 0 turns off
        // the change animation when those rows update.
        SureOrderTwoAdapter adapter = new SureOrderTwoAdapter(item.getGoods_list(), mContext, "");

        recyclerView.setLayoutManager(linearLayoutManager);
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        itemAnimator.setChangeDuration(0);
        recyclerView.setAdapter(adapter);
        adapter.setShopCartInterface(new SureOrderTwoAdapter.ShopCartInterface() {
            @Override
            public void itemclick(int code, String message, int position) {

                // Codes 1 to 4 are forwarded unchanged with this store's adapter position and the
                // goods position. Code 5 instead toggles ispick on the goods item and rebinds
                // every row.
                if (code == 1) {
                    if (shopCartInterface != null) {
                        shopCartInterface.changenum(code, helper.getAdapterPosition(), position, message);
                    }
                } else if (code == 2) {
                    if (shopCartInterface != null) {
                        shopCartInterface.changenum(code, helper.getAdapterPosition(), position, message);
                    }
                } else if (code == 3) {
                    if (shopCartInterface != null) {
                        shopCartInterface.changenum(code,  helper.getAdapterPosition(), position, message);
                    }
                } else if (code == 4) {
                    if (shopCartInterface != null) {
                        shopCartInterface.changenum(code,  helper.getAdapterPosition(), position, message);
                    }
                } else if (code == 5) {

                    mContext.toast("选择商品");
                    if (item.getGoods_list().get(position).ispick) {
                        item.getGoods_list().get(position).ispick = false;
                    } else {
                        item.getGoods_list().get(position).ispick = true;
                    }
                    notifyDataSetChanged();
                }


            }
        });
        EditText leaveam = helper.getView(R.id.et_eaveamessage);
        // The current watcher is stored in the view's tag, so a recycled EditText drops the
        // watcher of the row it showed before. Without this, typing would write into several
        // items.
        Object oldWatcher = leaveam.getTag(R.id.et_eaveamessage);
        if (oldWatcher instanceof TextWatcher) {
            leaveam.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The typed text is kept on the item so getMessage can collect it for every store.
                item.leaveamessage = s.toString();

            }
        };
        leaveam.addTextChangedListener(watcher);
        leaveam.setTag(R.id.et_eaveamessage, watcher);


        // When the first coupon has a description, tv_shop_count shows the coupon count in the
        // tx_browse format and the coupon row is shown.
        if (item.getStore_coupon_list().getCoupons()!=null&&item.getStore_coupon_list().getCoupons().size()>0) {
            if (!TextUtils.isEmpty(item.getStore_coupon_list().getCoupons().get(0).getCoupon_desc())) {
                helper.setText(R.id.tv_shop_count, String.format(mContext.getString(R.string.tx_browse), item.getStore_coupon_list().getCoupons().size() + ""));
                helper.setGone(R.id.ll_shop_coupon, false);

            } else {
                helper.setGone(R.id.ll_shop_coupon, true);
            }

        }


        RecyclerView recyclerView_shop = helper.getView(R.id.rv_shop_list);
        // Both fields are replaced with an empty list and a new adapter on every bind, so they
        // hold only the most recently bound row's objects.
        storeCouponList  = new ArrayList<>();
        couponAdapter = new SureCouponAdapter(storeCouponList);
        recyclerView_shop.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        RecyclerView.ItemAnimator animator = recyclerView_shop.getItemAnimator();
        animator.setChangeDuration(0);
        recyclerView_shop.setAdapter(couponAdapter);
        helper.getView(R.id.tv_shop_count).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // The popup receives this store's coupons and the shared coupon_id as the current
                // choice.
                new CouponPopWin(mContext).showPopMessage(item.getStore_coupon_list().getCoupons(), coupon_id, new CouponPopWin.OnThingClickInterface() {
                    @Override
                    public void commit(List<OrderSureBean.DatasBean.StoreCartList2Bean.StoreCouponListBeanXX.CouponsBeanXX> stringList, List<OrderSureBean.DatasBean.PlatformCouponListBean> featureIds, String storeId) {

                        strore_id  = storeId;
                        boolean isExit = false;
                        // A non-empty choice shows its first coupon's description, price and
                        // threshold. The cost section parses tv_price and tv_limit on the next
                        // bind.
                        if (stringList.size() > 0) {
                            helper.setText(R.id.tv_desc, stringList.get(0).getCoupon_desc());
                            helper.setText(R.id.tv_price, stringList.get(0).getCoupon_price());
                            helper.setText(R.id.tv_limit, stringList.get(0).getCoupon_limit());
                            helper.setVisible(R.id.tv_shop_count, false);
                            helper.setVisible(R.id.tv_remove, true);
                            helper.setGone(R.id.rl_select_coupon, false);
                            coupon_id = stringList.get(0).getCoupon_id();

                            if (storeList.size() > 0) {
                                for (int i = 0; i < storeList.size(); i++) {
                                    if (storeList.get(i).getCoupon_store_id().equals(storeId)) {
                                        isExit = true;
                                        break;
                                    }
                                }
                            }

                            if (storeList.size() > 0) {

                                if (!isExit) {
                                    storeList.addAll(stringList);
                                }

                                // The loop walks backwards so that each removal leaves the indexes
                                // still to be visited unchanged. It drops entries for this storeId
                                // before stringList is appended, so a store's earlier choice is
                                // replaced.
                                for (int i = storeList.size() - 1; i >= 0; i--) {
                                    if (storeList.get(i).getCoupon_store_id().equals(storeId)) {
                                        storeList.remove(i);
                                    }
                                }
                                storeList.addAll(stringList);
                            } else {
                                storeList.addAll(stringList);
                            }

                        } else {

                            // An empty choice resets the row to its unselected state and clears
                            // the shared coupon_id.
                            helper.setVisible(R.id.tv_shop_count, true);
                            helper.setVisible(R.id.tv_remove, false);
                            helper.setGone(R.id.rl_select_coupon, true);
                            helper.setText(R.id.tv_price, "0.0");
                            helper.setText(R.id.tv_limit, "0.0");
                            coupon_id = "";
                            for (int i = 0; i <storeList.size() ; i++) {
                                if (storeList.get(i).getCoupon_store_id().equals(storeId))
                                    storeList.remove(i);
                            }


                        }


                        double totalPrice2 = 0;
                        for (int i = 0; i <stringList.size() ; i++) {
                            // Sums the prices of the chosen coupons into item.strotPrice. That is
                            // the item's own field, not the local strotPrice taken from lessPrice.
                            totalPrice2 = totalPrice2 + Double.valueOf(stringList.get(i).getCoupon_price());
                        }

                        // storeList is written into scouponList as comma-separated entries of the
                        // form id|storeId|price|couponId, replacing the previous value of the
                        // field.
                        scouponList = " ";
                        // The string starts with a single space and commas go only between
                        // entries, so one coupon gives " 7|12|5|33".
                        for (int i = 0; i < storeList.size(); i++) {
                            if(i!=0){
                                scouponList  = scouponList + ",";
                            }
                            scouponList = scouponList + storeList.get(i).getId() + "|" + storeList.get(i).getCoupon_store_id() + "|" + storeList.get(i).getCoupon_price() + "|" + storeList.get(i).getCoupon_id();


                        }
                        item.strotPrice = totalPrice2;
                       // Rebinding every row makes the cost section re-read the updated coupon
                       // price and threshold views.
                       notifyDataSetChanged();

                    }
                });
            }

        });


        // Removing a coupon resets this row's coupon views and item.strotPrice. It drops storeList
        // entries whose store id matches the item's, then rebuilds scouponList, which is " " when
        // no entries remain.
        helper.getView(R.id.tv_remove).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.setVisible(R.id.tv_shop_count, true);
                helper.setVisible(R.id.tv_remove, false);
                helper.setGone(R.id.rl_select_coupon, true);
                helper.setText(R.id.tv_price, "0.0");
                helper.setText(R.id.tv_limit, "0.0");
                item.strotPrice = 0;

                for (int i = 0; i <storeList.size() ; i++) {
                    if (storeList.get(i).getCoupon_store_id().equals(item.getStore_id()))
                        storeList.remove(i);
                }


                scouponList = " ";
                for (int i = 0; i < storeList.size(); i++) {
                    if(i!=0){
                        scouponList  = scouponList + ",";
                    }
                    scouponList = scouponList + storeList.get(i).getId() + "|" + storeList.get(i).getCoupon_store_id() + "|" + storeList.get(i).getCoupon_price() + "|" + storeList.get(i).getCoupon_id();


                }

               notifyDataSetChanged();
            }
        });

        // Shows the first-order coupon and writes its price into tv_first_price, which the cost
        // section parses as firstCoupon.
        if (!TextUtils.isEmpty(item.getStore_coupon_list().getFirst_coupon().getCoupon_desc())) {
            helper.setVisible(R.id.rl_first_coupon, true);
            helper.setText(R.id.tv_first_desc, item.getStore_coupon_list().getFirst_coupon().getCoupon_desc());
            helper.setText(R.id.tv_first_price, item.getStore_coupon_list().getFirst_coupon().getCoupon_price());
        }


    }

    /**
     * Stored from the constructor and used for strings, toasts, the goods adapter and the coupon
     * popup.
     */
    BaseActivity mContext;

    List<OrderSureBean.DatasBean.StoreCartList2Bean.StoreCouponListBeanXX.CouponsBeanXX> storeCouponList;
SureCouponAdapter couponAdapter;
    /**
     * Public field read from outside this class; it holds a single space while no coupon is
     * chosen.
     */
    public String scouponList = " ";


    /**
     * Shared across all rows; it holds the coupon id of the most recent non-empty popup choice.
     */
    private String coupon_id =  "";
    private String strore_id =  "";

   /**
    * Coupons chosen across all stores, each tagged with its coupon store id; it is the source for
    * scouponList.
    */
   List<OrderSureBean.DatasBean.StoreCartList2Bean.StoreCouponListBeanXX.CouponsBeanXX> storeList = new ArrayList<>();


    /**
     * 获取留言信息
     */

    public String getMessage() {

        try {
            JSONObject jsonObject = new JSONObject();

            // Adds one key per store, taken from the first goods item's store id, with "" when no
            // message was typed, for example {"12":"ring twice"}. Any exception, such as a store
            // with an empty goods list, makes the method log and return null.
            for (int i = 0; i < getData().size(); i++) {

                jsonObject.put(getData().get(i).getGoods_list().get(0).getStore_id(), getData().get(i).leaveamessage == null ? "" : getData().get(i).leaveamessage);

            }

            return jsonObject.toString();
        } catch (Exception e) {
            CommonUtil.loge("===", "获取留言错误  " + e.getMessage());
            return null;

        }

    }

    /**
     * Only stores the flag; it takes effect when rows are next bound.
     */
    public void gone(Boolean gone) {
        this.lean = gone;
    }


    /**
     * Replaces rather than appends the store list. A null argument or a null store list is ignored
     * and the earlier data is kept, otherwise every row is rebound so the cost section can run.
     */
    public void appendStoresBeansData(ChangeAddressBean.DatasBean storesBean) {

        if (storesBean == null) return;
        if (storesBean.getStores() == null) {
            return;
        }
        storesBeans = storesBean.getStores();
        notifyDataSetChanged();
    }


    public void setShopCartInterface(ShopCartInterface shopCartInterface) {
        this.shopCartInterface = shopCartInterface;
    }

    /**
     * changenum receives goods events with the store's adapter position and the goods position;
     * showTotal receives the store's priceAll on each bind of the cost section.
     */
    public interface ShopCartInterface {
        void changPrice(int code,int parentPosition, int position, String message);

        void changenum(int code,int parentPosition, int position, String message);

        void showTotal(double mycar);

    }
}
