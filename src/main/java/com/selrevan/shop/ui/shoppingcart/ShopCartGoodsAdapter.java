/*
 * Binds each goods line of a store's cart group. A line shows name, price, image, favourite icon,
 * an editable quantity, the pick state, a limited-time activity row and promotion labels. Bundle
 * goods get a nested list of their bundled items and a computed bundle discount instead of the
 * image. Quantity edits and spec taps go out through ShopCartInterface with the row's adapter
 * position. Holders are recycled, so each bind first resets shared view state: it removes the
 * previous quantity watcher kept in a view tag and clears the background and activity row.
 */
package com.selrevan.shop.ui.shoppingcart;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.ImageLoad;

import java.util.ArrayList;
import java.util.List;

public class ShopCartGoodsAdapter extends BaseQuickAdapter<ShopCartBean.DatasBean.CartListBean.GoodsListBean, BaseViewHolder> {

    private ShopCartInterface shopCartInterface;

    /**
     * Promotion label strings loaded from the merchandise_types array on the first bind and reused
     * after; indices 0, 1, 2, 3 and 5 are read, so the array needs at least six entries.
     */
    private String[] merchandise_types;

    public ShopCartGoodsAdapter(List<ShopCartBean.DatasBean.CartListBean.GoodsListBean> data) {
        super(R.layout.item_shoppingcartgoods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartBean.DatasBean.CartListBean.GoodsListBean item) {
        if (merchandise_types == null || merchandise_types.length == 0) {
            merchandise_types = getContext().getResources().getStringArray(R.array.merchandise_types);
        }
        helper.setText(R.id.tv_goodsname, item.getGoods_name());
        if (item.isIfxianshi()) {
            helper.setText(R.id.tv_price, "$" + item.getGoods_price());
        } else {
            helper.setText(R.id.tv_price, "$" + item.getGoods_price());
        }

        ImageView iv_img = helper.getView(R.id.iv_img);
        ImageLoad.loadRound(getContext(), item.getGoods_image_url(), iv_img);

        ImageView iv_isFavorites = helper.getView(R.id.iv_isFavorites);
        // An isFavorites of 0 shows the empty icon; any other value shows the favourite icon.
        if (item.getIsFavorites()==0){
            iv_isFavorites.setImageResource(R.mipmap.iv_cart_n);
        }else{
            iv_isFavorites.setImageResource(R.mipmap.iv_cart_f);
        }

        // A null or empty quantity is shown as "0", so the field is never blank after binding.
        String goods_num = item.getGoods_num();
        if (TextUtils.isEmpty(goods_num)) {
            goods_num = "0";
        }
        EditText tv_number = helper.getView(R.id.tv_number);
        // The watcher from this view's previous bind is removed before setText; otherwise setting
        // the new item's quantity would fire the old watcher and report that quantity against the
        // earlier row.
        if (tv_number.getTag(R.id.tv_number) instanceof TextWatcher) {
            tv_number.removeTextChangedListener((TextWatcher) tv_number.getTag(R.id.tv_number));
        }
        tv_number.setText(goods_num);
        // Puts the cursor after the last digit, e.g. "12" gives selection 2.
        tv_number.setSelection(goods_num.length());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only non-empty text is reported, so clearing the field sends nothing until a
                // digit is typed; the position is read at change time.
                if (shopCartInterface != null) {
                    if(!TextUtils.isEmpty(s)) {
                        shopCartInterface.itemclick(tv_number.getText().toString(), helper.getAdapterPosition());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        };
        // Added after setText so binding does not itself report a change, and tagged so the next
        // bind of this holder can remove it.
        tv_number.addTextChangedListener(watcher);
        tv_number.setTag(R.id.tv_number, watcher);

        helper.setImageResource(R.id.iv_pick, item.ispick ? R.drawable.check_red_2 : R.drawable.check_red_1);
        RecyclerView pack_list = helper.getView(R.id.pack_list);

        // Background and activity row are reset first so a recycled holder does not keep a
        // previous picked item's styling; only picked items restore them below.
        helper.setBackgroundResource(R.id.ll_goods_info, 0);
        helper.setGone(R.id.ll_activity, true);
        if (item.ispick) {
            helper.setBackgroundResource(R.id.ll_goods_info,R.color.fafafa);
            // xianshi_type "1" takes label index 2; any other type takes index 5, followed by " $"
            // before the activity price.
            if (item.getXianshi_info()!=null) {
                helper.setVisible(R.id.ll_activity, true);
                helper.setText(R.id.tv_activity_price, item.getXianshi_info().getXianshi_price());
                if (item.getXianshi_info().getXianshi_type().equals("1")) {
                    helper.setText(R.id.tv_activity_type, merchandise_types[2] + " $");
                } else {
                    helper.setText(R.id.tv_activity_type, merchandise_types[5] + " $");
                }
            }
        }
        TextView pack_show_tc = helper.getView(R.id.pack_show_tc);
        TextView tv_srec = helper.getView(R.id.tv_srec);
        TextView pack_show = helper.getView(R.id.pack_show);
        //套餐
        if (item.getBl_goods_list() != null && item.getBl_goods_list().size() > 0) {
            // Bundle goods hide the main image and list their bundled items instead.
            iv_img.setVisibility(View.GONE);
            pack_list.setAdapter(new CartPacketAdapter(item.getBl_goods_list()));
            pack_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            String discount = "";
            // Discount is down_price as a share of down_price plus goods_price: price 80 and
            // down_price 20 give alls 100 and (100 − 80) / 100 × 100 = 20, shown as "20%" after
            // two-decimal formatting.
            try {
                //商品的总价，用于计算折扣
                double all = Double.parseDouble(item.getGoods_price());
                //商品优惠套餐里所有商品的总价
                double alls = Double.parseDouble(item.getDown_price()) + all;
                //优惠套餐折扣
                double bundling_discount = (alls - all) / alls * 100;
                discount = String.format(getContext().getString(R.string.tx_yhtczk), CommonUtil.haveTwoDouble(bundling_discount) + "%");
            } catch (Exception e) {
                // Any failure, such as a null or non-numeric price, shows a 0% bundle discount
                // instead.
                discount = String.format(getContext().getString(R.string.tx_yhtczk), "0%");
            }
            // For bundles only the bundle discount label shows; the promotion and spec labels are
            // hidden.
            pack_show_tc.setText(discount);
            pack_show_tc.setVisibility(View.VISIBLE);
            pack_show.setVisibility(View.GONE);
            tv_srec.setVisibility(View.GONE);
        } else {
            pack_show_tc.setVisibility(View.GONE);
            // Promotion types map to label indices: groupbuy 1, xianshi 2 (view hidden), miaosha
            // 3, and bundling or any unknown type 0.
            if (item.getPromotions_type() != null && !"".equals(item.getPromotions_type())) {
                pack_show.setVisibility(View.VISIBLE);
                switch (item.getPromotions_type()) {
                    case "groupbuy":
                        //团购
                        pack_show.setText(merchandise_types[1]);
                        break;
                    case "xianshi":
                        //限时折扣
                        pack_show.setVisibility(View.GONE);
                        pack_show.setText(merchandise_types[2]);
                        break;
                    case "miaosha":
                        //秒杀
                        pack_show.setText(merchandise_types[3]);
                        break;
                    // bundling has no body of its own and falls through to the default label.
                    case "bundling":
                        //优惠套餐
                    default:
                        pack_show.setText(merchandise_types[0]);
                        break;
                }
            } else {
                pack_show.setVisibility(View.GONE);
            }
            // An empty spec leaves the label INVISIBLE rather than GONE, so it keeps its space in
            // the layout.
            if (item.getGoods_spec() == null || item.getGoods_spec().length() == 0) {
                tv_srec.setVisibility(View.INVISIBLE);
            } else {
                tv_srec.setVisibility(View.VISIBLE);
                tv_srec.setText(item.getGoods_spec());
                // The tap reports the spec string and the row's current adapter position.
                tv_srec.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (shopCartInterface != null) {
                            shopCartInterface.specifications(item.getGoods_spec(), helper.getAdapterPosition());
                        }
                    }
                });
            }

            iv_img.setVisibility(View.VISIBLE);
            // A recycled holder that last showed a bundle gets an empty packet list, so bundled
            // items do not linger.
            pack_list.setAdapter(new CartPacketAdapter(new ArrayList<>()));
        }

    }


    public void setShopCartInterface(ShopCartInterface shopCartInterface) {
        this.shopCartInterface = shopCartInterface;
    }

    /**
     * itemclick receives the quantity text as typed, unparsed; specifications receives the spec
     * string.
     */
    public interface ShopCartInterface {
        void itemclick(String number, int position);

        void specifications(String specification, int position);
    }
}
