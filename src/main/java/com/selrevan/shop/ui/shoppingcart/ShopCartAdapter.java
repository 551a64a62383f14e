/*
 * Renders the cart with one store per row: store name, a pick checkbox drawn from item.ispick, an
 * optional delivery-fee note, and a nested list of that store's goods built with
 * ShopCartGoodsAdapter. Clicks inside the nested list become calls on ShopCartInterface carrying
 * two indexes, the store row's adapter position and the goods position within it, so the owner can
 * locate the goods in its data. Opening product details is handled here directly. The owner
 * registers through setShopCartInterface and setCareFreeInterface to receive the other clicks and
 * the fee callback.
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

public class ShopCartAdapter extends BaseQuickAdapter<ShopCartBean.DatasBean.CartListBean, BaseViewHolder> {

    private ShopCartInterface shopCartInterface;
    private ShowCareFreeInterface careFreeInterface;
    /**
     * Only the two-argument constructor sets this field; with the other constructor it stays null.
     */
    ShoppingCartFragment context;

    public ShopCartAdapter(List<ShopCartBean.DatasBean.CartListBean> data, ShoppingCartFragment context) {
        super(R.layout.item_shoppingcart, data);
        this.context=context;
    }

    public ShopCartAdapter(List<ShopCartBean.DatasBean.CartListBean> data) {
        super(R.layout.item_shoppingcart, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartBean.DatasBean.CartListBean item) {
        helper.setText(R.id.tv_storename, item.getStore().getStore_name());

        // The checkbox image is chosen from item.ispick on every bind, so changing the selection
        // means updating ispick and rebinding the row.
        helper.setImageResource(R.id.iv_pick, item.ispick ? R.drawable.check_red_2 : R.drawable.check_red_1);

        RecyclerView recyclerView = helper.getView(R.id.recyclerView_goods);
        TextView tv = helper.getView(R.id.tv_free);

        // is_delivery_fee is compared as a string, and only "1" shows the note, with
        // getDelivery_low_fee formatted into tx_fdffoo.
        if (item.getStore().getIs_delivery_fee().equals("1")) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(String.format(getContext().getString(R.string.tx_fdffoo), item.getStore().getDelivery_low_fee()));

            if (careFreeInterface != null) {
                // careFreeInterface receives the row's holder and layout position only when the
                // note is shown, so it can adjust that row further.
                careFreeInterface.showFree(helper, helper.getLayoutPosition());
            }
        } else {
            tv.setVisibility(View.GONE);
        }

        // A new goods adapter is created on every bind, so no per-row state survives in it.
        // Selection and quantities have to live in the bean data.
        ShopCartGoodsAdapter shopCartGoodsAdapter = new ShopCartGoodsAdapter(item.getGoods_list());
        recyclerView.setAdapter(shopCartGoodsAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        // Only these child IDs produce onItemChildClick, so taps on any other view in a goods row
        // are not handled here.
        shopCartGoodsAdapter.addChildClickViewIds(R.id.ll_item, R.id.tv_less, R.id.tv_plus, R.id.iv_pick, R.id.ll_delete, R.id.ll_isFavorites);
        shopCartGoodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                if (view.getId() == R.id.ll_item) {
                    Intent intent = new Intent(getContext(), ProductDetailsActivityNew2.class);
                    // position is the goods index within this store and is used to read the item
                    // straight from item.getGoods_list().
                    intent.putExtra("goods_id", item.getGoods_list().get(position).getGoods_id());
                    if(item.getGoods_list().get(position).getIs_third().equals("1")){//1.第三方  0.正常商品
                        // When is_third is "1", goods_commonid is added, and opt_id is added too
                        // unless it is "0".
                        intent.putExtra("goods_commonid", item.getGoods_list().get(position).getGoods_commonid());
                        if(!item.getGoods_list().get(position).getOpt_id().equals("0")){
                            intent.putExtra("opt_id", item.getGoods_list().get(position).getOpt_id());
                        }
                    }
                    getContext().startActivity(intent);
                }else if (view.getId() == R.id.tv_less) {
                    if (shopCartInterface != null) {
                        // The type codes are 1 for tv_less, 2 for tv_plus, 3 for iv_pick, 4 for
                        // ll_delete and 5 for ll_isFavorites. getAdapterPosition is read at click
                        // time, so the store index stays current even if rows have moved.
                        shopCartInterface.itemclick(1, helper.getAdapterPosition(), position);
                    }
                } else if (view.getId() == R.id.tv_plus) {
                    if (shopCartInterface != null) {
                        shopCartInterface.itemclick(2, helper.getAdapterPosition(), position);
                    }
                } else if (view.getId() == R.id.iv_pick) {
                    if (shopCartInterface != null) {
                        shopCartInterface.itemclick(3, helper.getAdapterPosition(), position);
                    }
                } else if (view.getId() == R.id.ll_delete) {
                    shopCartInterface.itemclick(4, helper.getAdapterPosition(), position);
                }else if (view.getId() == R.id.ll_isFavorites) {
                    shopCartInterface.itemclick(5, helper.getAdapterPosition(), position);
                }
            }
        });

        // Quantity and spec changes reported by the goods adapter are forwarded with the store
        // index added in front, so the arguments become (store, goods, value).
        shopCartGoodsAdapter.setShopCartInterface(new ShopCartGoodsAdapter.ShopCartInterface() {
            @Override
            public void itemclick(String content, int position) {
                if (shopCartInterface != null) {
                    shopCartInterface.changenum(helper.getAdapterPosition(), position, content);
                }
            }

            @Override
            public void specifications(String spec, int postion) {
                if (shopCartInterface != null) {
                    shopCartInterface.specifications(helper.getAdapterPosition(), postion, spec);
                }
            }
        });
    }

    public void setShopCartInterface(ShopCartInterface shopCartInterface) {
        this.shopCartInterface = shopCartInterface;
    }

    public void setCareFreeInterface(ShowCareFreeInterface careFreeInterface) {
        this.careFreeInterface = careFreeInterface;
    }

    /**
     * In each method the first index is the store row and the second is the goods within it.
     */
    public interface ShopCartInterface {
        void itemclick(int type, int postion, int postion2);

        void changenum(int postion, int postion2, String num);

        void specifications(int postion, int postion2, String specification);
    }

    /**
     * convert calls this only for stores whose is_delivery_fee is "1".
     */
    public interface ShowCareFreeInterface {
        void showFree(BaseViewHolder holder, int layoutPosition);
    }
}
