/*
 * Binds each goods row of the order confirmation list: image, price, name, pick mark, promotion or
 * spec label, bundle contents, gifts and a quantity editor. The label strings are loaded once from
 * resources into merchandise_types, and every row reads them by index. When orderType is "4", the
 * price shows as $0.00 and the quantity controls are disabled. The adapter never changes
 * quantities or selection itself. Each user action goes to the ShopCartInterface listener as
 * itemclick(type, current quantity text, adapter position): 1 plus, 2 minus, 3 typed quantity, 4
 * label or spec tap, 5 pick tap.
 */
package com.selrevan.shop.ui.ordersure;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.ui.shoppingcart.CartPacketAdapter;
import com.selrevan.shop.utils.ImageLoad;

import java.util.ArrayList;
import java.util.List;

public class SureOrderTwoAdapter extends BaseQuickAdapter<OrderSureBean.DatasBean.StoreCartList2Bean.GoodsListBeanX, BaseViewHolder> {


    /**
     * Label strings indexed by promotion: 0 bundling or unknown type, 1 groupbuy, 2 xianshi of
     * type "1", 3 miaosha, 5 any other xianshi type. The array therefore needs at least six
     * entries.
     */
    private  String [] merchandise_types;
    private ShopCartInterface shopCartInterface;
    /**
     * Compared with "4" in every bind, so the constructor must not be given null.
     */
    private  String orderType="";
    BaseActivity context;


    public SureOrderTwoAdapter(List<OrderSureBean.DatasBean.StoreCartList2Bean.GoodsListBeanX> data, BaseActivity context, String orderType) {
        super(R.layout.item_sure_order_two, data);
        this.context = context;
        this.orderType = orderType;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderSureBean.DatasBean.StoreCartList2Bean.GoodsListBeanX item) {

        // Loaded on the first bind only, then shared by all rows.
        if(merchandise_types==null||merchandise_types.length==0){
            merchandise_types = getContext().getResources().getStringArray(R.array.merchandise_types);
        }

        TextView iv_add = helper.getView(R.id.tv_plus_c);
        TextView iv_red = helper.getView(R.id.tv_less_c);
        EditText et_number = helper.getView(R.id.et_number);
        ImageView sure_order_iv_image = helper.getView(R.id.sure_order_iv_image);
        // An is_third value of 1 selects goods_image; any other value selects goods_image_url.
        if(item.getIs_third()==1) {
            ImageLoad.loadRound(getContext(),item.getGoods_image(), sure_order_iv_image);
        }else{
            ImageLoad.loadRound(getContext(),item.getGoods_image_url(), sure_order_iv_image);
        }

        // Both branches set enabled state and colour, because a recycled row would otherwise keep
        // the look of the last item bound into it.
        if(orderType.equals("4")){
            helper.setText(R.id.sure_order_tv_price,"$0.00");

            iv_red.setEnabled(false);
            iv_add.setEnabled(false);
            et_number.setEnabled(false);
            iv_red.setTextColor(getContext().getResources().getColor(R.color.warmGrey));
            iv_add.setTextColor(getContext().getResources().getColor(R.color.warmGrey));
        }else{

            // The raw goods_price is appended unformatted, so "12.5" shows as "$12.5".
            helper.setText(R.id.sure_order_tv_price,"$"+item.getGoods_price());

            iv_red.setEnabled(true);
            iv_add.setEnabled(true);
            et_number.setEnabled(true);
            iv_red.setTextColor(getContext().getResources().getColor(R.color.black));
            iv_add.setTextColor(getContext().getResources().getColor(R.color.black));
        }

        helper.setText(R.id.sure_order_tv_goodsdetails, item.getGoods_name());
        // This only ever sets ispick to true, so an item whose data says it is selected keeps the
        // mark on every rebind.
        if (item.getIs_selected() == 1) {
            item.ispick = true;
        }
        helper.setImageResource(R.id.iv_pick, item.ispick ? R.drawable.check_red_2 : R.drawable.check_red_1);

        RecyclerView pack_list = helper.getView(R.id.pack_list);
        RecyclerView gift_list = helper.getView(R.id.gift_list);
        TextView goods_type = helper.getView(R.id.goods_type);
        TextView tv_gg = helper.getView(R.id.tv_gg);
        TextView tv_activity = helper.getView(R.id.tv_activity);
        // Hidden first and shown again below only when a spec text exists, so a recycled row does
        // not keep an old spec. The label's look is reset for the same reason.
        tv_gg.setVisibility(View.GONE);
        helper.getView(R.id.tv_type).setVisibility(View.GONE);
        tv_activity.setVisibility(View.GONE);
        goods_type.setBackgroundResource(R.color.paleGrey);
        goods_type.setPadding(0, 0, 0, 0);
        goods_type.setTextColor(ContextCompat.getColor(goods_type.getContext(), R.color.black));
        // With xianshi info, the activity tag replaces goods_type. A xianshi_type of "1" shows
        // label 2 and any other value shows label 5.
        if(item.getXianshi_info()!=null){
            goods_type.setVisibility(View.GONE);
            helper.setVisible(R.id.tv_type, true);
            tv_activity.setVisibility(View.VISIBLE);
            if(item.getXianshi_info().getXianshi_type().equals("1")){
                tv_activity.setText(merchandise_types[2]);
            }else {
                tv_activity.setText(merchandise_types[5]);
            }

            if (!TextUtils.isEmpty(item.getGoods_spec_bak())) {
                tv_gg.setText(item.getGoods_spec_bak());
                tv_gg.setVisibility(View.VISIBLE);
            }
        }

        // A non-empty bundle list takes precedence over every other label. The single image is
        // made INVISIBLE, which keeps its space. The nested list shows the bundled goods, and
        // goods_type reads the cart_packet_show text plus the price, e.g. down_price "3.5" gives "
        // $3.5" and null gives " $0".
        if (item.bl_goods_list != null && !item.bl_goods_list.isEmpty()){
            sure_order_iv_image.setVisibility(View.INVISIBLE);
            String str = getContext().getString(R.string.cart_packet_show);
            pack_list.setAdapter(new CartPacketAdapter(item.bl_goods_list));
            String pricestr = " $" + (item.down_price == null ? "0" : item.down_price);
            goods_type.setVisibility(View.VISIBLE);
            goods_type.setText(str + pricestr);
        }else {
            // Without a bundle, the label is chosen in this order: a non-empty promotions_type,
            // then premiums, then the spec text; otherwise it is hidden.
            if (item.promotions_type != null && !"".equals(item.promotions_type)) {
                goods_type.setVisibility(View.VISIBLE);
                int pos = 0;

                // A type matching no case keeps pos 0, so it shows merchandise_types[0] like
                // bundling.
                switch (item.promotions_type) {
                    case "bundling":
                        pos = 0;
                        break;
                    // 团购 1
                    case "groupbuy":
                        pos = 1;
                        break;
                    case "xianshi":
                        //限时 2 拼团 5
                        pos = 2;
                        goods_type.setVisibility(View.GONE);
                        helper.setVisible(R.id.tv_type, true);
                        if(item.getXianshi_info()!=null){
                            if(item.getXianshi_info().getXianshi_type().equals("1")){
                                pos = 2;
                            }else {
                                pos = 5;

                            }
                        }

                        if (!TextUtils.isEmpty(item.getGoods_spec_bak())) {
                            tv_gg.setText(item.getGoods_spec_bak());
                            tv_gg.setVisibility(View.VISIBLE);
                        }
                        helper.setText(R.id.tv_type, merchandise_types[pos]);

                        tv_activity.setVisibility(View.VISIBLE);
                        tv_activity.setText(merchandise_types[pos]);
                        break;
                    // 秒杀 3
                    case "miaosha":
                        pos = 3;
                        break;
                }
                // Runs for every promotions_type, including unknown ones.
                goods_type.setText(merchandise_types[pos]);
            }else if (item.premiums) {//赠品
                goods_type.setVisibility(View.VISIBLE);
                goods_type.setText(R.string.tx_zeng);
                goods_type.setBackgroundResource(R.color.orangeyellow);
                goods_type.setTextColor(ContextCompat.getColor(goods_type.getContext(),R.color.white));

            }else if(!TextUtils.isEmpty(item.getGoods_spec_bak())){
                goods_type.setBackgroundResource(R.drawable.bg_gre_6);
                goods_type.setPadding(20, 10, 20, 10);
                goods_type.setTextColor(ContextCompat.getColor(goods_type.getContext(),R.color.black));
                goods_type.setText(item.getGoods_spec_bak());
                goods_type.setVisibility(View.VISIBLE);
                // Repeats the xianshi activity tag for items that have spec text but no
                // promotions_type.
                if(item.getXianshi_info()!=null){
                    int  pos = 2;
                    helper.setVisible(R.id.tv_type, true);
                    tv_activity.setVisibility(View.VISIBLE);
                    if(item.getXianshi_info().getXianshi_type().equals("1")){
                        pos = 2;
                    }else {
                        pos = 5;
                    }
                    tv_activity.setText(merchandise_types[pos]);
                }
                goods_type.setVisibility(View.VISIBLE);
            } else {
                goods_type.setVisibility(View.GONE);
            }

            // Restores the image and swaps in an empty bundle adapter, so a recycled row that last
            // showed a bundle does not keep it.
            sure_order_iv_image.setVisibility(View.VISIBLE);
            pack_list.setAdapter(new CartPacketAdapter(new ArrayList<>()));
        }

        //赠品
        if (item.getGift_list() != null && item.getGift_list().size() > 0) {
            gift_list.setAdapter(new SureOrderGiftShowAdapter(item.getGift_list()));
        } else {
            // A null adapter clears gifts left over from a recycled row.
            gift_list.setAdapter(null);
        }

        helper.getView(R.id.sure_order_rl_goods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // A quantity of 7 becomes "7". The empty check below substitutes "0".
        String ccount =  String.valueOf(item.getGoods_num());

        if(TextUtils.isEmpty(ccount)){
            ccount = "0";
        }

        // The watcher from the previous bind is found through a view tag and removed before
        // setText. Otherwise, setting the bound quantity would fire itemclick(3), and the old
        // watcher would still report for the old binding.
        if (et_number.getTag(R.id.et_number) instanceof TextWatcher) {
            et_number.removeTextChangedListener((TextWatcher) et_number.getTag(R.id.et_number));
        }
        et_number.setText(ccount);
        // Puts the cursor after the last digit.
        et_number.setSelection(ccount.length());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(shopCartInterface!=null){
                    // Fires on each edit, so typing "12" reports "1" and then "12". Clearing the
                    // field reports nothing.
                    if(!TextUtils.isEmpty(s)){
                        // getAdapterPosition is read at event time, so it follows moves; it is
                        // RecyclerView.NO_POSITION while the row is not bound.
                        shopCartInterface.itemclick(3,et_number.getText().toString(),helper.getAdapterPosition());
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        et_number.addTextChangedListener(watcher);
        // Stored under R.id.et_number so the next bind of this view can remove it.
        et_number.setTag(R.id.et_number, watcher);

        // Sends the text as it stands; the listener must compute and apply the decrement.
        iv_red.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(shopCartInterface!=null){
                    shopCartInterface.itemclick(2,et_number.getText().toString(),helper.getAdapterPosition());
                }
            }
        });

        // Sends the text as it stands; the listener must compute and apply the increment.
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(shopCartInterface!=null){
                    shopCartInterface.itemclick(1,et_number.getText().toString(),helper.getAdapterPosition());
                }
            }
        });

        // The label and the spec text (below) both report type 4, so the listener cannot tell
        // which one was tapped.
        helper.getView(R.id.goods_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(shopCartInterface!=null){
                    shopCartInterface.itemclick(4,et_number.getText().toString(),helper.getAdapterPosition());
                }
            }
        });

        helper.getView(R.id.tv_gg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shopCartInterface != null) {
                    shopCartInterface.itemclick(4, et_number.getText().toString(), helper.getAdapterPosition());
                }
            }
        });

        // Type 5: the pick mark is redrawn only when the item is bound again.
        helper.getView(R.id.rl_pick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shopCartInterface != null) {
                    shopCartInterface.itemclick(5, et_number.getText().toString(), helper.getAdapterPosition());
                }
            }
        });
    }


    /**
     * Until a listener is set, every click and edit in the rows is ignored.
     */
    public void setShopCartInterface(ShopCartInterface shopCartInterface) {
        this.shopCartInterface = shopCartInterface;
    }

    /**
     * Receives the action code, the quantity field's current text and the row position.
     */
    public interface ShopCartInterface{
        void  itemclick(int type, String count, int position);
    }

}
