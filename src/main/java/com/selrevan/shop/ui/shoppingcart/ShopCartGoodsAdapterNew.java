/*
 * Binds each goods line inside a store row of ShopCartAdapterNew. For each item it parses quantity
 * and stock, then enables or greys out the minus, plus and quantity controls, with an
 * out-of-stock, stock-cap or purchase-limit notice. It also shows the price (the limited-time
 * price when ifxianshi), image, favourite and pick icons, activity row, spec label and bundle
 * list. When limited-time info has a type, it adds a struck-through original price and a badge.
 * Quantity edits and spec taps go out through ShopCartInterface with the goods position, and
 * ShopCartAdapterNew adds the store position. Every bind resets view state first because holders
 * are recycled.
 */
package com.selrevan.shop.ui.shoppingcart;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.ImageLoad;

import java.util.List;

public class ShopCartGoodsAdapterNew extends BaseQuickAdapter<ShopCartBean.DatasBean.CartListBean.GoodsListBean, BaseViewHolder> {

    private ShopCartInterface shopCartInterface;

    /**
     * Loaded once from the merchandise_types resource array on the first bind; only indices 2 and
     * 5 are read here.
     */
    private String[] merchandise_types;

    public ShopCartGoodsAdapterNew(List<ShopCartBean.DatasBean.CartListBean.GoodsListBean> data) {
        super(R.layout.item_shoppingcartgoods_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartBean.DatasBean.CartListBean.GoodsListBean item) {
        if (merchandise_types == null || merchandise_types.length == 0) {
            merchandise_types = getContext().getResources().getStringArray(R.array.merchandise_types);
        }
        helper.getView(R.id.view_not_click);
        LinearLayout ll_isFavorites = helper.getView(R.id.ll_isFavorites);
        ImageView iv_isFavorites = helper.getView(R.id.iv_isFavorites);
        ImageView iv_img = helper.getView(R.id.iv_img);
        EditText et_number = helper.getView(R.id.et_number);
        LinearLayout ll_item = helper.getView(R.id.ll_item);
        TextView tv_off = helper.getView(R.id.tv_off);
        // The badge's layout-defined background and text colours are saved once per view, before
        // any bind restyles it, so the limit-style badge can restore them after a discount-style
        // bind changed them.
        if (tv_off.getTag(R.id.tv_off) == null) {
            tv_off.setTag(R.id.tv_off, new Object[]{tv_off.getBackground(), tv_off.getTextColors()});
        }
        TextView tv_price_off = helper.getView(R.id.tv_price_off);
        TextView tv_show_sm = helper.getView(R.id.tv_show_sm);
        TextView tv_less_c = helper.getView(R.id.tv_less_c);
        TextView tv_plus_c = helper.getView(R.id.tv_plus_c);

        View views = helper.getView(R.id.views);
        // Hides the divider on the last goods line: with 3 goods, position 2 gives 3 == 2 + 1.
        if (getData().size()==helper.getAdapterPosition()+1){
            views.setVisibility(View.INVISIBLE);
        }else{
            views.setVisibility(View.VISIBLE);
        }

        // Any parse failure leaves both values 0: the catch zeroes num, and goods_storage is still
        // 0 whether it failed or was never reached. Such an item is then treated as out of stock
        // and shown with quantity "0".
        int num=0;
        int goods_storage=0;
        try {
            num=Integer.parseInt(item.getGoods_num());
            goods_storage=Integer.parseInt(item.getGoods_storage());
        } catch (Exception e) {
            num=0;
        }

        // Controls are re-enabled and recoloured black first, so a holder greyed out for a
        // previous item starts clean.
        tv_show_sm.setVisibility(View.GONE);
        tv_less_c.setEnabled(true);
        tv_plus_c.setEnabled(true);
        et_number.setEnabled(true);
        tv_less_c.setTextColor(Color.parseColor("#000000"));
        tv_plus_c.setTextColor(Color.parseColor("#000000"));
        et_number.setTextColor(Color.parseColor("#000000"));
        //控制数量
        if(goods_storage == 0) {
            // With no stock, all three quantity controls are disabled and greyed, and the
            // out-of-stock notice is shown.
            tv_show_sm.setText(getContext().getString(R.string.tx_nostockss));
            tv_show_sm.setVisibility(View.VISIBLE);
            tv_less_c.setEnabled(false);
            tv_plus_c.setEnabled(false);
            et_number.setEnabled(false);
            tv_less_c.setTextColor(Color.parseColor("#DEE1E3"));
            tv_plus_c.setTextColor(Color.parseColor("#DEE1E3"));
            et_number.setTextColor(Color.parseColor("#DEE1E3"));
        }else if(num >= goods_storage){
            tv_plus_c.setEnabled(false);
            tv_plus_c.setTextColor(Color.parseColor("#DEE1E3"));
            tv_show_sm.setText(getContext().getString(R.string.tx_instock) + goods_storage);
            tv_show_sm.setVisibility(View.VISIBLE);
        }else if(item.isIfxianshi() && item.getXianshi_info().getXianshi_type().equals("2")){//限购
            int limited_quantity=0;
            try {
                limited_quantity=Integer.parseInt(item.getXianshi_info().getLimited_quantity());
            } catch (Exception e) {
            }
            if (limited_quantity > 0 && num >= limited_quantity) {
                tv_plus_c.setEnabled(false);
                tv_plus_c.setTextColor(Color.parseColor("#DEE1E3"));
                tv_show_sm.setText(getContext().getString(R.string.tx_purchase_limit) + ":" + limited_quantity);
                tv_show_sm.setVisibility(View.VISIBLE);
            }

        }
        helper.setText(R.id.tv_goodsname, item.getGoods_name());
        // The limited-time price replaces goods_price when ifxianshi is true, which again needs
        // non-null xianshi_info.
        if (item.isIfxianshi()) {
            helper.setText(R.id.tv_price, "$" + item.getXianshi_info().getXianshi_price());
        } else {
            helper.setText(R.id.tv_price, "$" + item.getGoods_price());
        }

        ImageLoad.loadRound(getContext(), item.getGoods_image_url(), iv_img);

        if (item.getIsFavorites()==0){
            iv_isFavorites.setImageResource(R.mipmap.icon_cart_favorite_w);
        }else{
            iv_isFavorites.setImageResource(R.mipmap.iv_cart_f);
        }

        // The previous bind's watcher is removed before setting text, so writing this item's
        // quantity is not reported as an edit to an earlier row.
        Object oldWatcher = et_number.getTag(R.id.et_number);
        if (oldWatcher instanceof TextWatcher) {
            et_number.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // Shows the parsed num, not the raw string, so an unparsable quantity appears as "0".
        et_number.setText(String.valueOf(num));
        et_number.setSelection(String.valueOf(num).length());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only non-empty text is reported, with the position read at change time;
                // ShopCartAdapterNew forwards it as changenum.
                if (shopCartInterface != null) {
                    if(!TextUtils.isEmpty(s)) {
                        shopCartInterface.itemclick(et_number.getText().toString(), helper.getAdapterPosition());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        };
        et_number.addTextChangedListener(watcher);
        et_number.setTag(R.id.et_number, watcher);

        helper.setImageResource(R.id.iv_pick, item.ispick ? R.mipmap.icon_cart_select_s : R.mipmap.icon_cart_select_n);
        RecyclerView pack_list = helper.getView(R.id.pack_list);

        // The activity row shows only for picked items with limited-time info; type "1" uses label
        // index 2, any other type index 5.
        if (item.ispick && item.getXianshi_info()!=null) {
            helper.setVisible(R.id.ll_activity, true);
            helper.setText(R.id.tv_activity_price, item.getXianshi_info().getXianshi_price());
            if (item.getXianshi_info().getXianshi_type().equals("1")) {
                helper.setText(R.id.tv_activity_type, merchandise_types[2] + " $");
            } else {
                helper.setText(R.id.tv_activity_type, merchandise_types[5] + " $");
            }
        } else {
            helper.setGone(R.id.ll_activity, true);
        }

        TextView tv_srec = helper.getView(R.id.tv_srec);
        //规格
        if (item.getGoods_spec() == null || item.getGoods_spec().length() == 0) {
            // An empty spec leaves the label INVISIBLE, keeping its space in the row.
            tv_srec.setVisibility(View.INVISIBLE);
        } else {
            tv_srec.setVisibility(View.VISIBLE);
            tv_srec.setText(item.getGoods_spec());
            tv_srec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shopCartInterface != null) {
                        shopCartInterface.specifications(item.getGoods_spec(), helper.getAdapterPosition());
                    }
                }
            });
        }
        //套餐
        if (item.getBl_goods_list() != null && item.getBl_goods_list().size() > 0) {
            // Bundle goods replace the image with the list of bundled items; other goods hide that
            // list.
            iv_img.setVisibility(View.GONE);
            pack_list.setAdapter(new CartPacketAdapter(item.getBl_goods_list()));
            pack_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            pack_list.setVisibility(View.VISIBLE);
        } else {
            iv_img.setVisibility(View.VISIBLE);
            pack_list.setVisibility(View.GONE);
        }

        //活动信息
        if (item.getXianshi_info() != null) {
            // The struck-through original price and the badge appear only when xianshi_type is
            // non-empty; the strike spans the whole text including "$".
            if(!TextUtils.isEmpty(item.getXianshi_info().getXianshi_type())) {
                String price = "$" + item.getXianshi_info().getGoods_price();
                SpannableString spannableString = new SpannableString(price);
                spannableString.setSpan(new StrikethroughSpan(), 0, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_price_off.setText(spannableString);
                tv_price_off.setVisibility(View.VISIBLE);
                tv_off.setVisibility(View.VISIBLE);
                // Type "2" restores the saved badge style, then shows the limited-offer text when
                // the limit is "0" or the limit text and quantity otherwise, and appends the
                // stock. Limit "3" with storage "10" gives limit text, "  3 - ", then the
                // only-left text with 10.
                if (item.getXianshi_info().getXianshi_type().equals("2")) {
                    Object[] offStyle = (Object[]) tv_off.getTag(R.id.tv_off);
                    tv_off.setBackground((Drawable) offStyle[0]);
                    tv_off.setTextColor((ColorStateList) offStyle[1]);
                    if(item.getXianshi_info().getLimited_quantity().equals("0")) {
                        tv_off.setText(R.string.tx_limited_offer);
                    }else{
                        tv_off.setText(getContext().getString(R.string.tx_purchase_limit) + "  " + item.getXianshi_info().getLimited_quantity());
                    }

                    tv_off.setText(tv_off.getText().toString() + " - " + String.format(getContext().getString(R.string.tx_only_left), item.getGoods_storage()));
                } else {
                    // Other types show a discount badge with its own background and red text, e.g.
                    // xianshi_discount "15" gives "-15%"; this restyling is why the type "2"
                    // branch restores the saved style.
                    String discount = "-" + item.getXianshi_info().getXianshi_discount() + "%";
                    tv_off.setText(discount);
                    tv_off.setBackgroundResource(R.drawable.bg_3_26e74c3c);
                    tv_off.setTextColor(Color.parseColor("#D53044"));
                    String tx = String.format(getContext().getString(R.string.tx_pdiscount), tv_off.getText().toString());

                }
            } else {
                // Both the struck-through price and the badge are hidden whenever limited-time
                // info is missing or has no type, clearing what a recycled holder showed.
                tv_price_off.setVisibility(View.GONE);
                tv_off.setVisibility(View.GONE);
            }
        } else {
            tv_price_off.setVisibility(View.GONE);
            tv_off.setVisibility(View.GONE);
        }

    }


    public void setShopCartInterface(ShopCartInterface shopCartInterface) {
        this.shopCartInterface = shopCartInterface;
    }

    /**
     * Same callback shape as ShopCartGoodsAdapter's: raw quantity text or spec string plus the
     * goods position within its store.
     */
    public interface ShopCartInterface {
        void itemclick(String number, int position);

        void specifications(String specification, int position);
    }
}
