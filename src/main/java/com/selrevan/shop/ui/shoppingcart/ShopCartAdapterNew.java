/*
 * Binds one row per store in the cart: store name, pick icon, a conditional free-delivery notice,
 * and a nested vertical list of that store's goods. The nested list is driven by
 * ShopCartGoodsAdapterNew. Taps in the nested list either open the product details screen or are
 * passed to the outer ShopCartInterface with a numeric action code, the store row's adapter
 * position and the goods index. Quantity text and spec taps from the nested adapter reach the same
 * interface through changenum and specifications, with both positions.
 */
package com.selrevan.shop.ui.shoppingcart;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;
import com.selrevan.shop.ui.product.ProductDetailsActivityNew2;

import java.util.List;

/**
 * Outer cart adapter; each item is one store's group, and its goods list becomes the data of the
 * nested adapter built during every bind.
 */
public class ShopCartAdapterNew extends BaseQuickAdapter<ShopCartBean.DatasBean.CartListBean, BaseViewHolder> {




    /**
     * Read inside the click lambdas at event time rather than captured at bind, so setting it
     * later also affects rows already bound.
     */
    private ShopCartInterface shopCartInterface;

    /**
     * Called only for stores whose delivery fee flag is "1"; when null, the notice is still shown
     * and only the callback is skipped.
     */
    private ShowCareFreeInterface careFreeInterface;

    public ShopCartAdapterNew(List<ShopCartBean.DatasBean.CartListBean> data) {
        super(R.layout.item_shoppingcart_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartBean.DatasBean.CartListBean item) {
        helper.setText(R.id.tv_storename, item.getStore().getStore_name());
        helper.setImageResource(R.id.iv_pick, item.ispick ? R.mipmap.icon_cart_select_s : R.mipmap.icon_cart_select_n);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView_goods);
        TextView tv_free = helper.getView(R.id.tv_free);

        // getIs_delivery_fee() must be non-null here because equals is called on it; any value
        // other than "1" hides the notice.
        if (item.getStore().getIs_delivery_fee().equals("1")) {//有条件包邮
            tv_free.setVisibility(View.VISIBLE);
            // The store's delivery_low_fee fills the placeholder in the tx_fdffoo string resource.
            tv_free.setText(String.format(getContext().getString(R.string.tx_fdffoo), item.getStore().getDelivery_low_fee()));
            if (careFreeInterface != null) {
                careFreeInterface.showFree(helper, helper.getLayoutPosition());
            }
        } else {
            tv_free.setVisibility(View.GONE);
        }

        // A new nested adapter is created on every bind, and it holds this store's own goods list,
        // so nested positions index item.getGoods_list() directly.
        ShopCartGoodsAdapterNew adapter = new ShopCartGoodsAdapterNew(item.getGoods_list());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Only these child view ids raise onItemChildClick; taps on other views in a goods row are
        // not reported here.
        adapter.addChildClickViewIds(R.id.ll_item,R.id.tv_less_c, R.id.tv_plus_c, R.id.iv_pick, R.id.ll_delete,R.id.ll_isFavorites);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the goods index within this store; helper.getAdapterPosition() is
                // read at tap time, so it reflects the store row's current place.
                if (view.getId() == R.id.ll_item) {
                    Intent intent = new Intent(getContext(), ProductDetailsActivityNew2.class);
                    // goods_id is always sent; goods_commonid only when is_third is "1", and
                    // opt_id only then and when it is not "0". For example, is_third "1" with
                    // opt_id "0" sends two extras.
                    intent.putExtra("goods_id",item.getGoods_list().get(position).getGoods_id());
                    if(item.getGoods_list().get(position).getIs_third().equals("1")) {
                        intent.putExtra("goods_commonid",item.getGoods_list().get(position).getGoods_commonid());
                        if(!item.getGoods_list().get(position).getOpt_id().equals("0")){
                            intent.putExtra("opt_id",item.getGoods_list().get(position).getOpt_id());
                        }
                    }
                    getContext().startActivity(intent);
                }else    if (view.getId() == R.id.tv_less_c) {
                    if (shopCartInterface != null) {
                        shopCartInterface.itemclick(1, helper.getAdapterPosition(), position);
                    }
                } else if (view.getId() == R.id.tv_plus_c) {
                    if (shopCartInterface != null) {
                        shopCartInterface.itemclick(2, helper.getAdapterPosition(), position);
                    }
                } else if (view.getId() == R.id.iv_pick) {
                    if (shopCartInterface != null) {
                        shopCartInterface.itemclick(3, helper.getAdapterPosition(), position);
                    }
                } else if (view.getId() == R.id.ll_delete) {
                    shopCartInterface.itemclick(4,helper.getAdapterPosition(),position);
                }else if(view.getId() == R.id.ll_isFavorites){
                    shopCartInterface.itemclick(5,helper.getAdapterPosition(),position);
                }
            }
        });
        // The nested adapter reports typed quantity text and spec taps with a goods index; the
        // store's position is added before forwarding, and the text goes on unparsed.
        adapter.setShopCartInterface(new ShopCartGoodsAdapterNew.ShopCartInterface() {
            @Override
            public void itemclick(String type, int position) {
                if (shopCartInterface != null) {
                    shopCartInterface.changenum(helper.getAdapterPosition(), position, type);
                }
            }

            @Override
            public void specifications(String type, int position) {
                if (shopCartInterface != null) {
                    shopCartInterface.specifications(helper.getAdapterPosition(), position, type);
                }
            }
        });
    }


    public void setShopCartInterface(ShopCartInterface shopCartInterface) {
        this.shopCartInterface = shopCartInterface;
    }

    /**
     * Receives all cart row events: itemclick for taps by action code, changenum for typed
     * quantities, specifications for spec label taps; position is the store, position2 the goods
     * index.
     */
    public interface ShopCartInterface {
        void itemclick(int type, int position, int position2);

        void changenum(int position, int position2, String number);

        void specifications(int position, int position2, String number);
    }


    public void setCareFreeInterface(ShowCareFreeInterface careFreeInterface) {
        this.careFreeInterface = careFreeInterface;
    }

    public interface ShowCareFreeInterface {
        void showFree(BaseViewHolder helper, int layoutPosition);
    }
}
