/*
 * Binds one order-confirmation row per store: the store name, discount and coupon labels, the
 * mansong rule, a freight note, a nested list of the store's goods, a buyer message box and the
 * store-coupon picker. Prices are computed only after appendStoresBeansData supplies per-store
 * fees. That list is read by adapter position, so it must follow the order of the row data. The
 * computation reads coupon price, first-coupon price and minimum spend back from the row's own
 * TextViews, which the coupon popup and earlier binds write, so those views also act as state.
 * Chosen store coupons from all rows collect in storeList and are flattened into scouponList,
 * goods actions go out through ShopCartInterface, and getMessage gathers the messages as JSON.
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
import com.selrevan.shop.ui.coupon.CouponPopWin;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.ImageLoad;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Each notifyDataSetChanged reruns convert for every row, and that rebind is how a coupon change
 * reaches the totals.
 */
public class OrderSureAdapterNew extends BaseQuickAdapter<OrderSureBean.DatasBean.StoreCartList2Bean, BaseViewHolder> {
    OrderSureActivityNew context;
    /**
     * Per-store fee data, indexed by the same position as the row data; it is empty until
     * appendStoresBeansData runs, and while it is empty convert skips all price computation.
     */
    private List<ChangeAddressBean.DatasBean.StoresBean> storesBeans = new ArrayList<>();
    private ShopCartInterface shopCartInterface;
    /**
     * Read on each bind: true, the default, hides ll_gone and false shows it.
     */
    Boolean lean = true;
    /**
     * Comma-joined entries of id|coupon_store_id|coupon_price|coupon_id, one per chosen store
     * coupon; it holds a single space until it is first rebuilt.
     */
    public String scouponList = " ";
    /**
     * Coupon id last chosen in any row, passed to the popup as the current selection; one value is
     * shared by all rows.
     */
    private String coupon_id = "";
    /**
     * When this is "4", goods totals and goods freight are not summed, so both stay 0.
     */
    private String orderType = "";
    /**
     * Chosen store coupons across all rows, the source from which scouponList is rebuilt.
     */
    List<OrderSureBean.DatasBean.StoreCartList2Bean.StoreCouponListBeanXX.CouponsBeanXX> storeList = new ArrayList<>();

    public OrderSureAdapterNew(List<OrderSureBean.DatasBean.StoreCartList2Bean> data, OrderSureActivityNew context, String orderType) {
        super(R.layout.item_sure_order, data);
        this.context = context;
        this.orderType = orderType;
    }

    /**
     * Listeners, the text watcher and the nested adapters are recreated on each bind, so per-row
     * state lives in the bean, the row's views or the adapter fields.
     */
    @Override
    protected void convert(BaseViewHolder helper, OrderSureBean.DatasBean.StoreCartList2Bean bean) {
        //名称
        helper.setText(R.id.store_name, bean.getStore_name());

        LinearLayout ll_discount = helper.getView(R.id.ll_discount);
        View view = helper.getView(R.id.view_line);
        // The texts are set for any non-empty value, and the divider and discount row are made
        // visible only when the value is above zero; a non-numeric string throws here, outside any
        // catch.
        if (!TextUtils.isEmpty(bean.getStore_goods_discount_total())) {
            if (Double.valueOf(bean.getStore_goods_discount_total()) > 0) {
                view.setVisibility(View.VISIBLE);
                ll_discount.setVisibility(View.VISIBLE);
            }
            helper.setText(R.id.tv_discount, "-$" + CommonUtil.getNum(bean.getStore_goods_discount_total()));
            helper.setText(R.id.order_discount, "-$" + CommonUtil.getNum(bean.getStore_goods_discount_total()));
        }
        LinearLayout ll_gone = helper.getView(R.id.ll_gone);
        if (lean) {
            ll_gone.setVisibility(View.GONE);
        } else {
            ll_gone.setVisibility(View.VISIBLE);
        }
        TextView discount_content = helper.getView(R.id.discount_content);
        // 优惠券
        double coupon = 0;
        if (bean.lessPrice != null && !bean.lessPrice.isEmpty()) {
            coupon = Double.parseDouble(bean.lessPrice);
            if (coupon == 0) {
                discount_content.setText(getContext().getString(R.string.selecet_voucher_hint));
            } else {

                discount_content.setText(String.format("- %s", bean.lessPrice));
            }
        } else {
            // Without lessPrice, the label is enabled with the hint when vouchers exist, and
            // disabled with the tx_zw text when there are none.
            if (bean.vouchersBeans != null && !bean.vouchersBeans.isEmpty()) {
                discount_content.setEnabled(true);
                discount_content.setText(getContext().getString(R.string.selecet_voucher_hint));
            } else {
                discount_content.setText(getContext().getString(R.string.tx_zw));

                discount_content.setEnabled(false);
            }
        }

        RelativeLayout rl_zp = helper.getView(R.id.rl_zp);
        if (bean.getStore_mansong_rule_list() != null && !TextUtils.isEmpty(bean.getStore_mansong_rule_list().getDesc())) {
            String desc = bean.getStore_mansong_rule_list().getDesc();
            rl_zp.setVisibility(View.VISIBLE);
            // Only the text before the first "<a" is shown, so a desc that starts with it shows as
            // empty.
            if (desc.contains("<a")) {
                helper.setText(R.id.goods_action, desc.substring(0, desc.indexOf("<a")));
            } else {
                helper.setText(R.id.goods_action, desc);
            }
            if (bean.getStore_mansong_rule_list() != null && !TextUtils.isEmpty(bean.getStore_mansong_rule_list().getGoods_image_url())) {
                ImageLoad.load(getContext(), bean.getStore_mansong_rule_list().getGoods_image_url(), (ImageView) helper.getView(R.id.iv_zp));
            }
        } else {
            rl_zp.setVisibility(View.GONE);
        }
        TextView freight_message = helper.getView(R.id.freight_message);
        // A null message hides the label; an empty string still shows it.
        if (bean.freight_message != null) {
            freight_message.setVisibility(View.VISIBLE);
            freight_message.setText(bean.freight_message);
        } else {
            freight_message.setVisibility(View.GONE);
        }

        //计算价格
        if (!storesBeans.isEmpty()) {
            // Any failure in this block, such as a non-numeric label text or a position past the
            // end of storesBeans, is only logged, and the labels set later in the block keep their
            // old text.
            try {
                TextView tv_price = helper.getView(R.id.tv_price);
                TextView tv_first_price = helper.getView(R.id.tv_first_price);
                TextView tv_limit = helper.getView(R.id.tv_limit);
                double freight = 0.0;//总运费
                double store_total = 0.0;//商品总价
                // Freight sums third_freight over all goods, while store_total counts only goods
                // with ispick set, as price × quantity.
                if (!orderType.equals("4")) {
                    //总运费
                    for (int j = 0; j < bean.getGoods_list().size(); j++) {
                        //运费
                        freight += bean.getGoods_list().get(j).getThird_freight();
                        //计算总额
                        if (bean.getGoods_list().get(j).ispick) {
                            double price = Double.parseDouble(bean.getGoods_list().get(j).getGoods_price());
                            int buynum = bean.getGoods_list().get(j).getGoods_num();
                            store_total += (price * buynum);
                        }
                    }
                }
                // a and b come from storesBeans at this row's adapter position, so that list must
                // line up with the row data.
                double a = storesBeans.get(helper.getAdapterPosition()).getContent();//其它运费
                double b = storesBeans.get(helper.getAdapterPosition()).getDelivery();//配送费
                String discount = "0";
                if (bean.getStore_mansong_rule_list() != null && !TextUtils.isEmpty(bean.getStore_mansong_rule_list().getDiscount())) {
                    discount = bean.getStore_mansong_rule_list().getDiscount();
                }
                // The mansong discount, or 0 when absent, is subtracted from the picked-goods
                // total, and the result is rounded half-up to two places to give C.
                BigDecimal mansongDiscount = new BigDecimal(discount); // 定义需要减去的数字

                BigDecimal item_price = new BigDecimal(store_total);

                BigDecimal discountedTotal = item_price.subtract(mansongDiscount);

                double C = discountedTotal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();//折后
                // These three values are parsed from the row's labels, filled by the coupon popup
                // or an earlier bind; tv_first_price is written only at the end of convert, so
                // this read sees the value from before.
                double e = Double.valueOf(tv_price.getText().toString());//优惠券
                double f = Double.valueOf(tv_first_price.getText().toString());//首单优惠
                double less_limit = Double.valueOf(tv_limit.getText().toString());//最低消费
                double d = 0;
                if (!TextUtils.isEmpty(bean.getStore_goods_discount_total())) {
                    d = Double.valueOf(bean.getStore_goods_discount_total());
                }
                double afterCoupon = C - coupon; //减去优惠券额度

                CommonUtil.loge("===", "a=" + a + "b=" + b + "C=" + afterCoupon + "freight=" + freight + ",d=" + d + ",e=" + e + ",f=" + f + ",store_total=" + store_total);
                // Example: store_total 50 and discount 5 give C 45; with coupon 0, d 2, freight 3,
                // e 10, less_limit 40 and f 0, total is 45 − 2 + 3 − 10 − 0 = 36. If C were under
                // 40, e would not be subtracted.
                double total = afterCoupon - d + freight - (C < less_limit ? 0 : e) - f; //运费加折扣加各种优惠

                bean.setTotalPrice(total);//总价赋值
                bean.setDeliveryPrice(Double.valueOf(CommonUtil.haveTwoDouble(a + b)));
                bean.setPrices(C);//商品总价折后赋值
                // Each row's bind sends its own C, so the listener receives the value of whichever
                // row was bound last.
                shopCartInterface.showTotal(C);
                // A negative total falls back to the fees a + b alone; otherwise, with a 1 and b
                // 4, the example above gives 36 + 1 + 4 = 41.
                double finalInt = total < 0 ? (Double.valueOf(CommonUtil.haveTwoDouble(a + b))) : total + a + b;//预估总额大于0就正常计算否则就是只有运费+其它费
                //>>>>>>>>>>》》》》不满足起送金额 start
                if (C < less_limit) {
                    // C is below the coupon's minimum spend, so the picker returns, the chosen row
                    // is hidden, the coupon price label is zeroed, and this store's entries are
                    // removed from storeList before scouponList is rebuilt.
                    helper.setVisible(R.id.tv_shop_count, true);
                    helper.setVisible(R.id.tv_remove, false);
                    helper.setVisible(R.id.rl_select_coupon, false);
                    helper.setText(R.id.tv_price, "0.00");
                    // Walking from the end keeps the indices of entries not yet checked valid
                    // while removing.
                    for (int i = storeList.size() - 1; i >= 0; i--) {
                        if (storeList.get(i).getCoupon_store_id().equals(bean.getStore_id())) {
                            storeList.remove(i);
                        }
                    }
                    scouponList = "";
                    for (int i = 0; i < storeList.size(); i++) {
                        if (i != 0) {
                            scouponList = scouponList + ",";
                        }
                        scouponList = scouponList + storeList.get(i).getId() + "|" + storeList.get(i).getCoupon_store_id() + "|" + storeList.get(i).getCoupon_price() + "|" + storeList.get(i).getCoupon_id();
                    }
                }
                //>>>>>>>>>>》》》》不满足起送金额 end
                //天数
                helper.setText(R.id.order_sure_tv_days_required, storesBeans.get(helper.getAdapterPosition()).getNumber_days() + " " + getContext().getString(R.string.day));
                //总额
                helper.setText(R.id.order_sure_tv_total_cost, "$" + CommonUtil.haveTwoDouble(finalInt));
                //运费+包装费
                helper.setText(R.id.order_sure_tv_freight, "$" + CommonUtil.haveTwoDouble(a + freight));
                //配送费
                helper.setText(R.id.order_sure_tv_delivery, "$" + CommonUtil.haveTwoDouble(b));
            } catch (Exception e) {
                CommonUtil.loge("===", "错误=" + e.toString());
            }
        }

        RecyclerView recyclerView_buy_goods = helper.getView(R.id.recyclerView_buy_goods);
        // A new goods adapter over the bean's goods list is created on each bind.
        SureOrderTwoAdapter orderTwoAdapter = new SureOrderTwoAdapter(bean.getGoods_list(), context, orderType);
        recyclerView_buy_goods.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        //防止数据刷新动画
        recyclerView_buy_goods.getItemAnimator().setChangeDuration(0);

        recyclerView_buy_goods.setAdapter(orderTwoAdapter);
        // Action types 1 to 5 reach changenum with this row's position, the goods position and
        // goodsId; other types are dropped, and nothing is sent when no listener is set.
        orderTwoAdapter.setShopCartInterface(new SureOrderTwoAdapter.ShopCartInterface() {
            @Override
            public void itemclick(int type, String goodsId, int position) {
                if (type == 1) {
                    if (shopCartInterface != null) {
                        shopCartInterface.changenum(type, helper.getAdapterPosition(), position, goodsId);
                    }
                } else if (type == 2) {
                    if (shopCartInterface != null) {
                        shopCartInterface.changenum(type, helper.getAdapterPosition(), position, goodsId);
                    }
                } else if (type == 3) {

                    if (shopCartInterface != null) {
                        shopCartInterface.changenum(type, helper.getAdapterPosition(), position, goodsId);
                    }
                } else if (type == 4) {

                    if (shopCartInterface != null) {
                        shopCartInterface.changenum(type, helper.getAdapterPosition(), position, goodsId);
                    }
                } else if (type == 5) {
                    if (shopCartInterface != null) {
                        shopCartInterface.changenum(type, helper.getAdapterPosition(), position, goodsId);
                    }
                }
            }
        });
        EditText editText = helper.getView(R.id.et_eaveamessage);
        // The previous watcher is stored as a tag and removed first, otherwise a recycled EditText
        // would keep writing into the bean it was bound to before and watchers would pile up.
        if (editText.getTag(R.id.et_eaveamessage) instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag(R.id.et_eaveamessage));
        }
        TextWatcher messageWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the bean is updated; getMessage reads it later.
                bean.leaveamessage = editable.toString();
            }
        };
        editText.addTextChangedListener(messageWatcher);
        editText.setTag(R.id.et_eaveamessage, messageWatcher);

        // When the first coupon has a description, the picker label shows the coupon count through
        // tx_browse, and setGone with false makes the coupon section visible; getStore_coupon_list
        // must not return null here.
        if ((bean.getStore_coupon_list().getCoupons() != null) && (bean.getStore_coupon_list().getCoupons().size() > 0)) {
            if (!TextUtils.isEmpty(bean.getStore_coupon_list().getCoupons().get(0).getCoupon_desc())) {
                helper.setText(R.id.tv_shop_count, String.format(context.getString(R.string.tx_browse), "" + bean.getStore_coupon_list().getCoupons().size()));
                helper.setGone(R.id.ll_shop_coupon, false);
            } else {
                helper.setGone(R.id.ll_shop_coupon, true);
            }
        }

        RecyclerView rv_shop_list = helper.getView(R.id.rv_shop_list);
        // A new empty list and adapter are stored in fields on each bind, so those fields refer to
        // the row bound last.
        storeCouponList = new ArrayList<>();
        couponAdapter = new SureCouponAdapter(storeCouponList);
        rv_shop_list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        //防止数据刷新动画
        rv_shop_list.getItemAnimator().setChangeDuration(0);
        rv_shop_list.setAdapter(couponAdapter);
        helper.getView(R.id.tv_shop_count).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CouponPopWin couponPopWin = new CouponPopWin(context);

                // The popup gets all of this store's coupons and the shared coupon_id; commit
                // returns the chosen coupons s and their store id.
                couponPopWin.showPopMessage(bean.getStore_coupon_list().getCoupons(), coupon_id, new CouponPopWin.OnThingClickInterface() {
                    @Override
                    public void commit(List<OrderSureBean.DatasBean.StoreCartList2Bean.StoreCouponListBeanXX.CouponsBeanXX> s, List<OrderSureBean.DatasBean.PlatformCouponListBean> platformCouponListBeans, String couponStoreId) {
                        double prices = 0.00;
                        // For a non-empty choice, the first coupon's description, price and
                        // minimum go into the row labels that the price computation reads on the
                        // next bind.
                        if (s.size() > 0) {
                            helper.setText(R.id.tv_desc, s.get(0).getCoupon_desc());
                            helper.setText(R.id.tv_price, s.get(0).getCoupon_price());
                            helper.setText(R.id.tv_limit, s.get(0).getCoupon_limit());
                            helper.setVisible(R.id.tv_shop_count, false);
                            helper.setVisible(R.id.tv_remove, true);
                            helper.setGone(R.id.rl_select_coupon, false);
                            coupon_id = s.get(0).getCoupon_id();
                            // Whatever repeat turns out to be, entries matching couponStoreId are
                            // removed before s is appended, so for coupons carrying that store id
                            // the store's earlier choice is replaced, not added to.
                            boolean repeat = false;
                            if (storeList.size() > 0) {
                                for (int i = 0; i < storeList.size(); i++) {
                                    if (storeList.get(i).getCoupon_store_id().equals(couponStoreId)) {
                                        repeat = true;
                                        break;
                                    }
                                }
                            }

                            if (storeList.size() > 0) {

                                if (!repeat) {
                                    storeList.addAll(s);
                                }
                                for (int i = storeList.size() - 1; i >= 0; i--) {
                                    if (storeList.get(i).getCoupon_store_id().equals(couponStoreId)) {
                                        storeList.remove(i);
                                    }
                                }
                                storeList.addAll(s);


                            } else {
                                storeList.addAll(s);
                            }

                        } else {

                            // An empty choice resets the labels to zero, clears coupon_id and
                            // drops this store's entries.
                            helper.setVisible(R.id.tv_shop_count, true);
                            helper.setVisible(R.id.tv_remove, false);
                            helper.setGone(R.id.rl_select_coupon, true);
                            helper.setText(R.id.tv_price, "0.0");
                            helper.setText(R.id.tv_limit, "0.0");
                            coupon_id = "";
                            for (int i = storeList.size() - 1; i >= 0; i--) {
                                if (storeList.get(i).getCoupon_store_id().equals(couponStoreId)) {
                                    storeList.remove(i);
                                }
                            }
                        }
                        // strotPrice becomes the sum of the chosen prices, e.g. 5 and 2.5 give
                        // 7.5; an empty choice gives 0.
                        for (int k = 0; k < s.size(); k++) {

                            prices += Double.valueOf(s.get(k).getCoupon_price());


                        }
                        // Rebuilt from every store's entries; two coupons give
                        // "id|store|price|coupon_id,id|store|price|coupon_id".
                        scouponList = "";
                        for (int i = 0; i < storeList.size(); i++) {

                            if (i != 0) {
                                scouponList = scouponList + ",";
                            }

                            scouponList = scouponList + storeList.get(i).getId() + "|" + storeList.get(i).getCoupon_store_id() + "|" + storeList.get(i).getCoupon_price() + "|" + storeList.get(i).getCoupon_id();
                        }

                        bean.strotPrice = prices;

                        // Rebinding every row reruns the price computation with the new label
                        // values.
                        notifyDataSetChanged();
                    }
                });
            }
        });
        // Resets the labels and strotPrice, drops entries keyed by this bean's store id, and
        // rebuilds scouponList in the same format as after a choice.
        helper.getView(R.id.tv_remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.setVisible(R.id.tv_shop_count, true);
                helper.setVisible(R.id.tv_remove, false);
                helper.setGone(R.id.rl_select_coupon, true);
                helper.setText(R.id.tv_price, "0.0");
                helper.setText(R.id.tv_limit, "0.0");
                bean.strotPrice = 0;
                for (int i = 0; i < storeList.size(); i++) {
                    if (storeList.get(i).getCoupon_store_id().equals(bean.getStore_id())) {
                        storeList.remove(i);
                    }
                }
                scouponList = "";
                for (int i = 0; i < storeList.size(); i++) {

                    if (i != 0) {
                        scouponList = scouponList + ",";
                    }

                    scouponList = scouponList + storeList.get(i).getId() + "|" + storeList.get(i).getCoupon_store_id() + "|" + storeList.get(i).getCoupon_price() + "|" + storeList.get(i).getCoupon_id();
                }

                notifyDataSetChanged();
            }
        });
        // When the first coupon has a description, its row is shown with text and price; that
        // price label feeds the total on the next bind.
        if (!TextUtils.isEmpty(bean.getStore_coupon_list().getFirst_coupon().getCoupon_desc())) {
            helper.setVisible(R.id.rl_first_coupon, true);
            helper.setText(R.id.tv_first_desc, bean.getStore_coupon_list().getFirst_coupon().getCoupon_desc());
            helper.setText(R.id.tv_first_price, bean.getStore_coupon_list().getFirst_coupon().getCoupon_price());
        }
    }

    //买家留言
    public String getMessage() {
        // Keys are the store id of each row's first goods item, and a missing message becomes an
        // empty string; if a store id repeats, the later row's message replaces the earlier one.
        JSONObject jsonObject = new JSONObject();
        try {
            for (int i = 0; i < this.getData().size(); i++) {
                jsonObject.put(this.getData().get(i).getGoods_list().get(0).getStore_id(), this.getData().get(i).leaveamessage == null ? "" : this.getData().get(i).leaveamessage);
            }
        } catch (Exception e) {
            CommonUtil.loge("===", "获取留言错误  " + e.getMessage());
            // Any failure, such as a row with no goods, gives null rather than a partial object.
            return null;
        }
        return jsonObject.toString();
    }

    SureCouponAdapter couponAdapter;
    List<OrderSureBean.DatasBean.StoreCartList2Bean.StoreCouponListBeanXX.CouponsBeanXX> storeCouponList;

    /**
     * Takes effect at the next bind; no refresh is triggered here.
     */
    public void gone(Boolean gone_lean) {
        lean = gone_lean;
    }

    /**
     * Stores the list as returned and refreshes so prices get computed; a null bean or null stores
     * list leaves the current list in place.
     */
    public void appendStoresBeansData(ChangeAddressBean.DatasBean datasBean) {

        if (datasBean != null && datasBean.getStores() != null) {
            this.storesBeans = datasBean.getStores();
            notifyDataSetChanged();
        }
    }

    /**
     * changenum receives the goods action type, the store row position, the goods position in that
     * row and the goods id, in that order; showTotal receives a row's discounted goods total C.
     */
    public interface ShopCartInterface {
        void changenum(int provice_id, int position, int amout, String common_id);

        void changPrice(int provice_id, int position, int raiseAmount, String goods_id);

        void showTotal(double price);
    }

    /**
     * Set this before storesBeans is filled: showTotal is called without a null check, and if it
     * fails, the bean totals are already stored but the labels after it are not updated.
     */
    public void setShopCartInterface(ShopCartInterface shopCartInterface) {
        this.shopCartInterface = shopCartInterface;
    }
}
