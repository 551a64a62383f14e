/*
 * Runs the shopping cart screen: cart rows grouped by store, a two-column "for you" grid,
 * selection checkboxes, running totals, quantity changes, favorites, deletion and checkout.
 * onResume and pull-to-refresh ask the presenter for the cart and post the recommendation request
 * themselves. The presenter answers through the ShopCartContract.View callbacks below. Selection
 * lives in the ispick flags of the store and goods beans inside cartListBeans. pickStore,
 * pickGoods and pickAll change those flags and then call getTotalPrice, which rebuilds price,
 * nums, priceList and ispickall; the adapter's showFree callback reads these when it binds a store
 * row. The host activity's tv_management_c is both the delete button and a mode marker: its text
 * is compared with R.string.complete to choose between checkout and delete behaviour.
 */
package com.selrevan.shop.ui.shoppingcart;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseFragment;
import com.selrevan.shop.bean.MessageEvent;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.network.datas.Injection;
import com.selrevan.shop.pop.ShowPopWin;
import com.selrevan.shop.ui.home.GuessLikeAdapter;
import com.selrevan.shop.ui.home.GuessLikeBeanAll;
import com.selrevan.shop.ui.home.SpacesItemDecoration2;
import com.selrevan.shop.ui.ordersure.OrderSureActivityNew;
import com.selrevan.shop.ui.product.ProductDetailsActivityNew2;
import com.selrevan.shop.ui.shophome.ShopHomeActivity;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.StatusBarUtils;
import com.selrevan.shop.utils.TraceUtils;
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车
 */
public class ShoppingCartFragment extends BaseFragment implements ShopCartContract.View, SwipyRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView_cart)
    RecyclerView recyclerViewCart;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_for_you)
    TextView tvForYou;
    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_settlement_c)
    TextView tvSettlementC;

    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.recyclerView_foryou)
    RecyclerView recyclerViewForyou;
    @BindView(R.id.swipyRefreshLayout)
    SwipyRefreshLayout swipyRefreshLayout;
    /**
     * Checked only in onResume; the cart and recommendations are fetched there only while this is
     * false.
     */
    private boolean isHidden = false;
    @BindView(R.id.tv_management_c)
    TextView tvManagementC;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    /**
     * Host activity, cast in initViews. Its tv_management_c label is rewritten by several methods
     * and read back by getTotalPrice and settlement to decide the mode.
     */
    ShoppingCartActivityNew activityNew;

    /**
     * One entry per store, each holding a goods_list. The store and goods ispick flags are the
     * whole selection state. onGetShopCartSuccess replaces this list wholesale and hands the new
     * one to the adapter with setList.
     */
    private List<ShopCartBean.DatasBean.CartListBean> cartListBeans;
    private ShopCartAdapter shopCartAdapter;
    private ShopCartContract.Presenter presenter;
    /**
     * When true, the stock checks in pickStore, pickGoods and pickAll are skipped, so goods with
     * storage of zero or less can still be picked.
     */
    private boolean isDelete = false;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping_cart;
    }

    /**
     * Intentionally empty. Loading happens in onResume and onRefresh instead.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        CommonUtil.loge("====", "购物车碎片");
        // The new instance is not stored here. The presenter field is assigned only in
        // setPresenter, and every request method below dereferences that field.
        new ShopCartPresenter(Injection.provideTasksRepository(), this);

        swipyRefreshLayout.setOnRefreshListener(this);
        // Throws ClassCastException if the fragment is hosted by any other activity. The later
        // code needs that activity's tv_management_c and getTitleNumber.
        activityNew = (ShoppingCartActivityNew) getActivity();
        cartListBeans = new ArrayList<>();
        shopCartAdapter = new ShopCartAdapter(cartListBeans,this);
        recyclerViewCart.setAdapter(shopCartAdapter);
        recyclerViewCart.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        //刷新不闪屏
        recyclerViewCart.getItemAnimator().setChangeDuration(0);
        // Only the views registered here deliver clicks to the child listener below.
        shopCartAdapter.addChildClickViewIds(R.id.ll_tostore, R.id.iv_pick);
        shopCartAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Here position indexes cartListBeans at store level, not at goods level.
                if (view.getId() == R.id.ll_tostore) {
                    Bundle bundle = new Bundle();
                    bundle.putString("store_id", cartListBeans.get(position).getStore().getStore_id());
                    TraceUtils.Submit_Trace2(112, 151, "click", 1, null, 0);
                    startActivity(ShopHomeActivity.class, bundle);
                } else if (view.getId() == R.id.iv_pick) {

                    log("===选择店铺");
                    pickStore(position);
                }
            }
        });

        showFree();

        // The adapter reports goods-level actions with store index sPosition and goods index
        // gPosition. The code i selects the action: 1 lowers the quantity, 2 raises it, 3 toggles
        // selection, 4 deletes, and 5 toggles the favorite.
        shopCartAdapter.setShopCartInterface(new ShopCartAdapter.ShopCartInterface() {
            @Override
            public void itemclick(int i, int sPosition, int gPosition) {
                log(i+"==="+sPosition+"==="+gPosition);
                if (i==1){
                    String nums=cartListBeans.get(sPosition).getGoods_list().get(gPosition).getGoods_num();
                    if (TextUtils.isEmpty(nums))
                        return;
                    // Integer.parseInt is not guarded here, so a non-numeric quantity throws out
                    // of the click handler.
                    int num = Integer.parseInt(nums);
                    // The minus button never sends a quantity below 1; removing an item goes
                    // through action 4 instead.
                    if (num>1){
                        num--;
                        // goods_id holds a cart_id, not a goods id. Each answer sets it back to
                        // the cart id of its own request before setNumber finds the row by it.
                        goods_id=cartListBeans.get(sPosition).getGoods_list().get(gPosition).getCart_id();
                        upCartGoodsNum(goods_id,String.valueOf(num));
                    }
                }else if (i==2){

                    String nums=cartListBeans.get(sPosition).getGoods_list().get(gPosition).getGoods_num();
                    if (TextUtils.isEmpty(nums))
                        return;
                    int num = Integer.parseInt(nums);
                    // No upper bound is applied locally. The server's answer sets the stored
                    // quantity through setNumber.
                    num++;
                    goods_id=cartListBeans.get(sPosition).getGoods_list().get(gPosition).getCart_id();
                    upCartGoodsNum(goods_id,String.valueOf(num));
                }else if (i==3){
                    //选择
                    pickGoods(sPosition,gPosition);
                }else if (i==4){
                    //删除
                    String cartid=cartListBeans.get(sPosition).getGoods_list().get(gPosition).getCart_id();
                    delCartGoods(cartid);
                }else if (i==5){
                    //收藏
                    if(cartListBeans.get(sPosition).getGoods_list().get(gPosition).getIs_third().equals("1"))//第三方
                        return;
                    // The presenter callbacks do not carry these positions back, so they are saved
                    // for onCollectShopSuccess and onCancelCollectShopSuccess to update the right
                    // row.
                    spshop=gPosition;
                    spstore=sPosition;
                    goodid=cartListBeans.get(sPosition).getGoods_list().get(gPosition).getGoods_id();
                    // A value of 0 means the item is not a favorite yet, so it is added; any other
                    // value removes it.
                    if (cartListBeans.get(sPosition).getGoods_list().get(gPosition).getIsFavorites()==0){
                        onCollectShop();
                    }else {
                        onCancelCollectShop();
                    }
                }
            }

            @Override
            public void changenum(int sPosition, int gPosition,String num) {
                // The quantity typed by the user is sent to the server unchanged, with no local
                // parsing or limits.
                goods_id=cartListBeans.get(sPosition).getGoods_list().get(gPosition).getCart_id();
                upCartGoodsNum(goods_id,num);
            }

            @Override
            public void specifications(int sPosition, int gPosition,String num) {
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", cartListBeans.get(sPosition).getGoods_list().get(gPosition).getGoods_id());
                bundle.putBoolean("isShow",true);
                if(cartListBeans.get(sPosition).getGoods_list().get(gPosition).getIs_third().equals("1")){
                    bundle.putString("goods_commonid", cartListBeans.get(sPosition).getGoods_list().get(gPosition).getGoods_commonid());
                }
                TraceUtils.Submit_Trace(112, 106, "click", 1, null,cartListBeans.get(sPosition).getGoods_list().get(gPosition).getGoods_id(), null, null);
                startActivity(ProductDetailsActivityNew2.class, bundle);

            }
        });


        // This list and the adapter start empty and are filled by the recommendation request in
        // onGetGuessLike.
        guessLikeBeans = new ArrayList<>();
        guessLikeCartAdapter = new GuessLikeAdapter(guessLikeBeans);
        recyclerViewForyou.setAdapter(guessLikeCartAdapter);
        recyclerViewForyou.addItemDecoration(new SpacesItemDecoration2());
        recyclerViewForyou.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        guessLikeCartAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //点击事件
                Bundle bundle = new Bundle();
                // guessLikeBeans is replaced together with the adapter's list on success, so the
                // click position lines up with what is shown.
                bundle.putString("goods_id", guessLikeBeans.get(position).getGoods_id());
                TraceUtils.Submit_Trace(112, 106, "click", 1, null,guessLikeBeans.get(position).getGoods_id(), null, null);
                startActivity(ProductDetailsActivityNew2.class, bundle);
            }
        });

        tvTitle.setText(getString(R.string.my_shopping_cart));
        // Starts the activity's delete button gray and without a count; getTotalPrice adds the
        // count once something is picked.
        activityNew.tv_management_c.setText(R.string.delete);
        activityNew.tv_management_c.setTextColor(Color.GRAY);
        activityNew.tv_management_c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TraceUtils.Submit_Trace(106, 112, "del", 1, null, 0);
                management();
            }
        });

    }


    /**
     * Installs the per-store delivery hint. The adapter calls it with the store position, and it
     * compares priceList at that position with the store's delivery_low_fee. For example, a fee of
     * "30" and a subtotal of 12.5 give 30 - 12.5 = 17.5, shown as "17.5". A subtotal of 30 or more
     * shows the free delivery text.
     */
    private void showFree() {
        shopCartAdapter.setCareFreeInterface(new ShopCartAdapter.ShowCareFreeInterface() {

            @Override
            public void showFree(BaseViewHolder helper, int postion) {
                TextView tv_free = helper.getView(R.id.tv_free);

                double price=0;
                // A row bound before getTotalPrice has filled priceList, or beyond its end, falls
                // back to 0 and gets the plain threshold message.
                if (priceList!=null&&priceList.size()>0&&priceList.size()>=postion+1)
                    price=priceList.get(postion);


                // If either the store subtotal or the overall total is zero, the raw fee string is
                // shown and nothing is parsed.
                if (price == 0 || ShoppingCartFragment.this.price == 0) {

                    tv_free.setText(String.format(getContext().getString(R.string.tx_fdffoo), cartListBeans.get(postion).getStore().getDelivery_low_fee()));

                } else {
                    // Double.parseDouble throws NumberFormatException here if delivery_low_fee is
                    // not numeric; there is no catch.
                    if (price >= Double.parseDouble(cartListBeans.get(postion).getStore().getDelivery_low_fee())) {

                        tv_free.setText(getString(R.string.tx_free_delivery_logo));
                    } else {
                        double p = Double.parseDouble(cartListBeans.get(postion).getStore().getDelivery_low_fee()) - price;
                        // Rounded half-up to two places. doubleValue drops trailing zeros, so
                        // 17.50 is displayed as 17.5.
                        BigDecimal bd = new BigDecimal(p);
                        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                        tv_free.setText(String.format(getString(R.string.tx_baffd), String.valueOf(bd.doubleValue())));
                    }

                }
            }
        });
    }


    /**
     * Flips the store flag and copies it to each of its goods. Out-of-stock goods are forced to
     * unpicked unless isDelete is set. A storage value that fails to parse is treated as in stock.
     * The store flag can therefore be true while some of its goods stay unpicked, and
     * getTotalPrice then reports ispickall as false.
     */
    public void pickStore(int position) {
        cartListBeans.get(position).ispick = !cartListBeans.get(position).ispick;
        for (int i = 0; i < cartListBeans.get(position).getGoods_list().size(); i++) {

            try {
                if (Integer.parseInt(cartListBeans.get(position).getGoods_list().get(i).getGoods_storage()) <= 0 && !isDelete) {

                    cartListBeans.get(position).getGoods_list().get(i).ispick = false;
                } else {
                    cartListBeans.get(position).getGoods_list().get(i).ispick = cartListBeans.get(position).ispick;
                }
            } catch (Exception e) {

                cartListBeans.get(position).getGoods_list().get(i).ispick = cartListBeans.get(position).ispick;
            }

        }
        shopCartAdapter.notifyDataSetChanged();
        getTotalPrice();
    }


    /**
     * Flips one goods flag, or shows a toast when the item is out of stock and isDelete is false.
     * It then recomputes the store flag as true only when every goods item in the store is picked.
     * For example, with 3 goods of which 2 are picked, picking the third marks the store as
     * picked.
     */
    public void pickGoods(int storepostion, int goodspostion) {
        try {
            if (Integer.parseInt(cartListBeans.get(storepostion).getGoods_list().get(goodspostion).getGoods_storage()) <= 0 && !isDelete) {

                toast(getString(R.string.inventory_shortage_aw));


            } else {
                cartListBeans.get(storepostion).getGoods_list().get(goodspostion).ispick = !cartListBeans.get(storepostion).getGoods_list().get(goodspostion).ispick;

            }
        } catch (Exception e) {

            cartListBeans.get(storepostion).getGoods_list().get(goodspostion).ispick = !cartListBeans.get(storepostion).getGoods_list().get(goodspostion).ispick;
        }


        boolean ispickstore = true;
        for (int i = 0; i < cartListBeans.get(storepostion).getGoods_list().size(); i++) {

            if (!cartListBeans.get(storepostion).getGoods_list().get(i).ispick) {
                ispickstore = false;
                break;
            }
        }
        pickStore(storepostion, ispickstore);
    }

    /**
     * Sets only the store flag and leaves the goods flags untouched, then refreshes the list and
     * the totals.
     */
    public void pickStore(int position, boolean ispick) {
        cartListBeans.get(position).ispick = ispick;


        shopCartAdapter.notifyDataSetChanged();
        getTotalPrice();
    }


    /**
     * Walks every store and goods item. It rebuilds price (the checkout total with promotions
     * applied), nums (the summed quantity of picked goods), priceList (one subtotal per store,
     * including zero) and ispickall (false as soon as any store or goods flag is unset). It then
     * updates the labels.
     */
    public void getTotalPrice() {

        // p is declared outside the loops. Only the promotion type "2" branch assigns it, so the
        // log line can show a value left over from an earlier item.
        int p = 0;

        price = 0.00;
        nums = 0;
        ispickall = true;
        priceList.clear();
        for (int i = 0; i < cartListBeans.size(); i++) {
            if (!cartListBeans.get(i).ispick) {
                ispickall = false;
            }
            double thisprice = 0.0;
            for (int j = 0; j < cartListBeans.get(i).getGoods_list().size(); j++) {

                if (!cartListBeans.get(i).getGoods_list().get(j).ispick) {
                    ispickall = false;
                }
                if (cartListBeans.get(i).getGoods_list().get(j).ispick) {
                    String goods_num = cartListBeans.get(i).getGoods_list().get(j).getGoods_num();
                    // An empty quantity counts as 0 units in the price, the nums count and the
                    // store subtotal.
                    if (TextUtils.isEmpty(goods_num)) {
                        goods_num = "0";
                    }

                    double dis_pri = 0;
                    int count = 0;
                    int Limited = 0;


                    // For promotion type "2", only the remaining quota p = Limited - count,
                    // clamped at 0, is charged at discount_price_new, and the rest is charged at
                    // goods_price. For example, Limited 3, count 1 and goods_num 5 give p = 2,
                    // which adds goods_price*3 + discount*2. If p covers goods_num, or Limited is
                    // 0, every unit is discounted.
                    if (cartListBeans.get(i).getGoods_list().get(j).isIfxianshi() ) {
                        if (cartListBeans.get(i).getGoods_list().get(j).getXianshi_info() != null) {

                            if(cartListBeans.get(i).getGoods_list().get(j).getXianshi_info().getXianshi_type().equals("2")){

                                if (!TextUtils.isEmpty(cartListBeans.get(i).getGoods_list().get(j).getXianshi_info().getLimited_quantity())) {
                                    Limited = Integer.parseInt(cartListBeans.get(i).getGoods_list().get(j).getXianshi_info().getLimited_quantity());
                                }
                                if (!TextUtils.isEmpty(cartListBeans.get(i).getGoods_list().get(j).getXianshi_info().getBuy_goods_count())) {
                                    count = Integer.parseInt(cartListBeans.get(i).getGoods_list().get(j).getXianshi_info().getBuy_goods_count());
                                }

                                p = Limited - count;
                                if (p < 0) {
                                    p = 0;
                                }
                                if (p >= Integer.valueOf(goods_num)) {
                                    price += (Double.valueOf(cartListBeans.get(i).getGoods_list().get(j).getDiscount_price_new()) * Integer.valueOf(goods_num));
                                }else if (Limited==0){
                                    price += (Double.valueOf(cartListBeans.get(i).getGoods_list().get(j).getDiscount_price_new()) * Integer.valueOf(goods_num));
                                }
                                else {

                                    price += (Double.valueOf(cartListBeans.get(i).getGoods_list().get(j).getGoods_price()) * Double.valueOf(Integer.valueOf(goods_num) - p) + Double.valueOf(cartListBeans.get(i).getGoods_list().get(j).getDiscount_price_new()) * Integer.valueOf(p));
                                }


                            }else {
                                // Promotions of any type other than "2", and promotions without
                                // xianshi_info, discount every unit.
                                price += (Double.valueOf(cartListBeans.get(i).getGoods_list().get(j).getDiscount_price_new()) * Integer.valueOf(goods_num));
                            }}else {
                            price += (Double.valueOf(cartListBeans.get(i).getGoods_list().get(j).getDiscount_price_new()) * Integer.valueOf(goods_num));
                    }} else {
                        // Goods outside a promotion are charged at goods_price.
                        price += (Double.valueOf(cartListBeans.get(i).getGoods_list().get(j).getGoods_price()) * Integer.valueOf(goods_num));
                    }
                    CommonUtil.loge("=====", "count=" + count + ",Limited=" + Limited + ",price=" + price + "dis_pri=" + dis_pri + ",p=" + p + ",good_num=" + goods_num + ",p=" + p);

                    // The store subtotal always uses goods_price, so the delivery hint in showFree
                    // compares against the undiscounted amount.
                    thisprice += (Double.valueOf(cartListBeans.get(i).getGoods_list().get(j).getGoods_price()) * Integer.valueOf(goods_num));
                    nums += Integer.valueOf(goods_num);
                }
            }
            priceList.add(thisprice);
        }

        // The count is written to the checkout and delete labels only when the delete button does
        // not read R.string.complete.
        if (!activityNew.tv_management_c.getText().toString().equals(getString(R.string.complete))) {

            tvSettlementC.setText(String.format("%s(%d)", getString(R.string.tx_check_out), nums));
            activityNew.tv_management_c.setText(String.format("%s(%d)", getString(R.string.delete), nums));
            activityNew.tv_management_c.setTextColor(Color.RED);
        }

        // With nothing picked, the button is reset to a gray plain label, overriding the red
        // counted label set just above.
        if (nums == 0) {

            activityNew.tv_management_c.setText(R.string.delete);
            activityNew.tv_management_c.setTextColor(Color.GRAY);
        }

        // Rounded half-up to two places; for example, 19.999 is displayed as "$20.0".
        BigDecimal bd = new BigDecimal(price);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        tvPrice.setText(String.format("$%s", bd.doubleValue()));


        ivAll.setImageResource(ispickall ? R.drawable.check_red_2 : R.drawable.check_red_1);

    }

    /**
     * Without a login token no request is made, and the screen keeps whatever it showed before.
     */
    private void onGetShopCart() {
        //判断是否登录
        if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            return;
        }
        presenter.onGetShopCart(null);
    }

    private GuessLikeAdapter guessLikeCartAdapter;
    private List<GuessLikeBeanAll.DataBean.ListBean> guessLikeBeans;

    /**
     * Posts the recommendation request directly instead of going through the presenter, and
     * handles the answer inline with fastjson. getNum(10, 21) picks a random CurrentPage from 10
     * to 20 on each load.
     */
    private void onGetGuessLike() {
        //判断是否登录
        if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            return;
        }


        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("CurrentPage", "" + getNum(10, 21));
        params.put("DeviceType", "2");
        params.put("Counter", "1");
        params.put("Page", "6");
        if (!TextUtils.isEmpty(AccountManager.getInstance().getId()))
            params.put("UserID", AccountManager.getInstance().getId());
        NetWorkRequest.getInstance().post().url(UrlConfig.IndexGoodsList).addParams(params)
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object result) {
                        // Returns early when the bound views are null, so an answer that arrives
                        // after the views are gone does not touch them. The same check guards the
                        // callbacks below.
                        if (tvForYou==null)
                            return;
                        try {

                            GuessLikeBeanAll goodBeans = JSON.parseObject("" + result, GuessLikeBeanAll.class);

                            if (goodBeans != null && goodBeans.getData() != null && goodBeans.getData().getGoods_list() != null && goodBeans.getData().getGoods_list().size() > 0) {
                                tvForYou.setVisibility(View.VISIBLE);
                                recyclerViewForyou.setVisibility(View.VISIBLE);
                                guessLikeBeans = goodBeans.getData().getGoods_list();
                                // Both the field and the adapter take the new list, which keeps
                                // the click handler's lookups in step with the grid.
                                guessLikeCartAdapter.setList(guessLikeBeans);
                            } else {
                                tvForYou.setVisibility(View.GONE);
                                recyclerViewForyou.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {

                            log(e.toString());
                        }
                    }

                    @Override
                    public void onErrors(Integer code, String error) {
                        if (tvForYou==null)
                            return;
                        tvForYou.setVisibility(View.GONE);
                        recyclerViewForyou.setVisibility(View.GONE);
                    }
                });


    }

    /**
     * 生成范围随机数
     */
    public int getNum(int s, int e) {
        if (e > s) {
            Random random = new Random();
            return random.nextInt(e - s) + s;
        }
        return 1;
    }


    /**
     * The answer arrives in upCartGoodsNumSuccess together with the cart id it was sent for.
     */
    private void upCartGoodsNum(String id, String num) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("cart_id", id);
        params.put("quantity", num);
        presenter.upCartGoodsNum(params);
    }

    /**
     * id is either a single cart id or the "|"-joined list built by getPickGoodsId.
     */
    private void delCartGoods(String id) {


        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("cart_id", id);
        presenter.delCartGoods(params);
    }

    /**
     * Store and goods indexes into cartListBeans, saved when the favorite click happens. If the
     * cart reloads before the answer arrives, they index the new list.
     */
    private int spstore, spshop;
    private String goodid;
    /**
     * Cart id of the row whose quantity change was last answered. setNumber matches rows against
     * it.
     */
    private String goods_id;

    /**
     * The favorite is keyed by goods id with fav_type "goods"; removing it in onCancelCollectShop
     * sends the same parameters.
     */
    private void onCollectShop() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("fav_id", goodid);
        params.put("fav_type", "goods");
        presenter.onCollectShop(params);
    }

    private void onCancelCollectShop() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("fav_id", goodid);
        params.put("fav_type", "goods");
        presenter.onCancelCollectShop(params);
    }


    @Override
    public void onResume() {
        super.onResume();

        // The labels and the select-all icon are reset before reloading; getTotalPrice restores
        // them once the cart arrives.
        activityNew.tv_management_c.setText(R.string.delete);
        activityNew.tv_management_c.setTextColor(Color.GRAY);
        tvPrice.setText("$0.0");
        ivAll.setImageResource(R.drawable.check_red_1);
        StatusBarUtils.setColor(context, context.getResources().getColor(R.color.white));
        if (!isHidden) {
            onGetShopCart();
            onGetGuessLike();
        }

    }

    /**
     * A non-empty answer shows the list, otherwise the empty state is shown. getTotalPrice runs
     * before setList, so priceList is already filled when the adapter binds rows and calls
     * showFree.
     */
    @Override
    public void onGetShopCartSuccess(String result) {

        if (swipyRefreshLayout == null)
            return;
        swipyRefreshLayout.setRefreshing(false);
        ShopCartBean shopCartBean = JSON.parseObject(result, ShopCartBean.class);

        if (shopCartBean != null && shopCartBean.getDatas() != null && shopCartBean.getDatas().getCart_list() != null && shopCartBean.getDatas().getCart_list().size() > 0) {

            llNull.setVisibility(View.GONE);
            rl_bottom.setVisibility(View.VISIBLE);
            recyclerViewCart.setVisibility(View.VISIBLE);
            cartListBeans = shopCartBean.getDatas().getCart_list();
            getTotalPrice();
            shopCartAdapter.setList(cartListBeans);

            int Numbers = 0;
            for (int i = 0; i < cartListBeans.size(); i++) {
                // The title counts goods rows, not quantities. For example, two stores holding 3
                // and 1 goods show "(4)".
                Numbers += cartListBeans.get(i).getGoods_list().size();
            }
            tvTitle.setText(getString(R.string.my_shopping_cart) + "(" + Numbers + ")");
        } else {

            llNull.setVisibility(View.VISIBLE);
            rl_bottom.setVisibility(View.GONE);
            recyclerViewCart.setVisibility(View.GONE);
            tvTitle.setText(getString(R.string.my_shopping_cart));
        }

    }

    /**
     * Any failure shows the empty-cart layout and hides the bottom bar.
     */
    @Override
    public void onGetShopCartFail(Integer code, String error) {
        if (swipyRefreshLayout == null)
            return;
        swipyRefreshLayout.setRefreshing(false);
        llNull.setVisibility(View.VISIBLE);
        rl_bottom.setVisibility(View.GONE);
        recyclerViewCart.setVisibility(View.GONE);
        tvTitle.setText(getString(R.string.my_shopping_cart));
    }

    @Override
    public void onGetGuessLikeSuccess(String result) {
        if (tvForYou==null)
            return;
        // Same handling as the inline callback in onGetGuessLike, except that this path parses
        // with Gson.
        GuessLikeBeanAll goodBeans = new Gson().fromJson(result, GuessLikeBeanAll.class);

        if (goodBeans != null && goodBeans.getData() != null && goodBeans.getData().getGoods_list() != null && goodBeans.getData().getGoods_list().size() > 0) {
            tvForYou.setVisibility(View.VISIBLE);
            recyclerViewForyou.setVisibility(View.VISIBLE);
            guessLikeBeans = goodBeans.getData().getGoods_list();
            guessLikeCartAdapter.setList(guessLikeBeans);
        } else {
            tvForYou.setVisibility(View.GONE);
            recyclerViewForyou.setVisibility(View.GONE);
        }

    }

    @Override
    public void onGetGuessLikeFail(Integer code, String error) {
        if (tvForYou==null)
            return;
        tvForYou.setVisibility(View.GONE);
        recyclerViewForyou.setVisibility(View.GONE);
    }

    /**
     * Reads datas. A null error applies the new quantity and line total through setNumber;
     * otherwise the server's error text is shown. Parse failures are only logged.
     */
    @Override
    public void upCartGoodsNumSuccess(String result, String cartId) {
        if (tvForYou==null)
            return;
        goods_id = cartId;
        try {
            JSONObject jsonObject = new JSONObject(result);
            jsonObject = jsonObject.getJSONObject("datas");

            if (jsonObject.isNull("error")) {
                setNumber(jsonObject.getString("quantity"), jsonObject.getString("total_price"));
            } else {

                toast(jsonObject.getString("error"));
            }
        } catch (Exception e) {

            log(e.toString());
        }
    }

    /**
     * Updates the row whose cart id equals goods_id and notifies that store's position. break
     * leaves only the inner loop, so the remaining stores are still scanned. Totals are recomputed
     * afterwards.
     */
    public void setNumber(String qua, String total_p) {
        for (int i = 0; i < cartListBeans.size(); i++) {
            for (int j = 0; j < cartListBeans.get(i).getGoods_list().size(); j++) {
                if (cartListBeans.get(i).getGoods_list().get(j).getCart_id().equals(goods_id)) {
                    cartListBeans.get(i).getGoods_list().get(j).setGoods_num(qua);
                    cartListBeans.get(i).getGoods_list().get(j).setGoods_sum(total_p);
                    shopCartAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }

        getTotalPrice();
    }

    @Override
    public void upCartGoodsNumFail(Integer code, String error) {
        if (tvForYou==null)
            return;
        toast(code, error);
    }

    /**
     * A datas value of "1" means the delete succeeded. The cart is then reloaded, the labels and
     * total are reset, the activity refreshes its title count, and a RefreshShopCardNum event is
     * posted for other screens. Any other value shows the failure toast.
     */
    @Override
    public void delCartGoodsSuccess(String result) {
        if (tvForYou==null)
            return;
        try {

            JSONObject jsonObject = new JSONObject(result);
            String num = jsonObject.getString("datas");


            if (num.equals("1")) {
                onGetShopCart();
                toast(getString(R.string.act_del_success));
                activityNew.tv_management_c.setText(R.string.delete);
                activityNew.tv_management_c.setTextColor(Color.GRAY);
                activityNew.getTitleNumber();
                tvSettlementC.setText(getString(R.string.tx_check_out) + "(0)");
                tvPrice.setText("$0.0");
                price = 0.00;
                ivAll.setImageResource(R.drawable.check_red_1);

                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setType("RefreshShopCardNum");
                EventBus.getDefault().post(messageEvent);
            } else {
                toast(getString(R.string.act_del_fail));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void delCartGoodsFail(Integer code, String error) {
        if (tvForYou==null)
            return;
        toast(code, error);
    }

    /**
     * Uses the indexes saved when the favorite was clicked to mark the row and redraw its store.
     */
    @Override
    public void onCollectShopSuccess(String result) {
        if (tvForYou==null)
            return;
        toast(getString(R.string.tx_sccg));

        cartListBeans.get(spstore).getGoods_list().get(spshop).setIsFavorites(1);
        shopCartAdapter.notifyItemChanged(spstore);
    }

    @Override
    public void onCollectShopFail(Integer code, String error) {
        if (tvForYou==null)
            return;
        toast(code, error);
    }

    @Override
    public void onCancelCollectShopSuccess(String result) {
        if (tvForYou==null)
            return;
        toast(getString(R.string.tx_qxsccg));
        cartListBeans.get(spstore).getGoods_list().get(spshop).setIsFavorites(0);
        shopCartAdapter.notifyItemChanged(spstore);
    }

    @Override
    public void onCancelCollectShopFail(Integer code, String error) {
        if (tvForYou==null)
            return;
        toast(code, error);
    }

    /**
     * The only place the presenter field is set; each request method depends on it.
     */
    @Override
    public void setPresenter(ShopCartContract.Presenter presenter) {
        this.presenter = presenter;
    }


    /**
     * Written by getTotalPrice from the actual flags. A select-all click flips it before pickAll
     * and then getTotalPrice recomputes it, so it can come back false when out-of-stock goods
     * could not be picked.
     */
    private boolean ispickall = false;

    @OnClick({R.id.iv_return_c, R.id.tv_management_c, R.id.tv_settlement_c, R.id.ll_pickall_c, R.id.tv_gobuy_c})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_pickall_c:
                // The flag is flipped first and its new value is passed to pickAll.
                pickAll(ispickall = !ispickall);
                break;
            case R.id.iv_return_c:
                finish();
                break;
            case R.id.tv_settlement_c:
                settlement();
                break;
            case R.id.tv_management_c:
                TraceUtils.Submit_Trace(106, 112, "del", 1, null, 0);
                management();
                break;
            case R.id.tv_gobuy_c:
                // Asks the main screen, through EventBus, to switch to its home content, then
                // closes this screen.
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setType("JUMP_TO_MAIN");
                EventBus.getDefault().post(messageEvent);
                finish();
                break;
        }

    }

    /**
     * With an empty cart, it offers to go shopping. When the delete button reads
     * R.string.complete, the checkout button deletes the picked goods. Otherwise it builds the
     * "cartId|num" list, resets the displayed total, and opens order confirmation with ifcart and
     * order_type both "1".
     */
    private void settlement() {
        if (cartListBeans == null || cartListBeans.size() == 0) {
            new ShowPopWin(getActivity()).showPopMessage(getString(R.string.no_product_go), new ShowPopWin.OnThingClickInterface() {
                @Override
                public void getSure() {
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setType("JUMP_TO_MAIN");
                    EventBus.getDefault().post(messageEvent);
                }

                @Override
                public void getCancle() {

                }
            });

            return;
        }
        if (activityNew.tv_management_c.getText().toString().equals(getString(R.string.complete))) {
            String yid = getPickGoodsId();
            if (yid == null) {
                new ShowPopWin(getActivity()).showPopMessage(getString(R.string.find_reminder337), getString(R.string.tx_ok));
                return;
            }

            delCartGoods(yid);
        } else {


            String cartId = getPickGoodsId2();

            if (cartId == null) {
                new ShowPopWin(getActivity()).showPopMessage(getString(R.string.find_reminder337), getString(R.string.tx_ok));
                return;
            }
            tvSettlementC.setText(getString(R.string.tx_check_out) + "(0)");
            tvPrice.setText("$0.0");
            ivAll.setImageResource(R.drawable.check_red_1);
            Bundle bundle = new Bundle();
            bundle.putString("cart_id", cartId);
            bundle.putString("ifcart", "1");
            bundle.putString("order_type", "1");
            bundle.putInt("pageType", 1);
            TraceUtils.Submit_Trace(112, 107, "click", 1, null, 0);
            startActivity(OrderSureActivityNew.class, bundle);
        }

    }

    /**
     * Joins the picked goods as "cartId|num" pairs separated by commas, then drops the trailing
     * comma. For example, carts 11 with quantity 2 and 15 with quantity 1 give "11|2,15|1".
     * Returns null when nothing is picked.
     */
    public String getPickGoodsId2() {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < cartListBeans.size(); i++) {
            for (int j = 0; j < cartListBeans.get(i).getGoods_list().size(); j++) {
                if (cartListBeans.get(i).getGoods_list().get(j).ispick) {
                    String nums = cartListBeans.get(i).getGoods_list().get(j).getGoods_num();
                    if (TextUtils.isEmpty(nums))
                        nums = "0";
                    buffer.append(cartListBeans.get(i).getGoods_list().get(j).getCart_id() + "|" + nums + ",");
                }
            }
        }

        if (buffer.toString().length() == 0)
            return null;
        return buffer.toString().substring(0, buffer.toString().length() - 1);
    }

    /**
     * Joins the picked cart ids with "|" and drops the trailing separator, for example "11|15".
     * Returns null when nothing is picked.
     */
    public String getPickGoodsId() {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < cartListBeans.size(); i++) {
            for (int j = 0; j < cartListBeans.get(i).getGoods_list().size(); j++) {
                if (cartListBeans.get(i).getGoods_list().get(j).ispick) {
                    buffer.append(cartListBeans.get(i).getGoods_list().get(j).getCart_id() + "|");
                }
            }
        }

        if (buffer.toString().length() == 0)
            return null;
        return buffer.toString().substring(0, buffer.toString().length() - 1);
    }

    /**
     * With nothing picked, it shows a reminder; otherwise it asks for confirmation and deletes
     * only after the user confirms.
     */
    private void management() {
        String yid = getPickGoodsId();
        ShowPopWin showPopWin = new ShowPopWin(getActivity());
        if (yid == null) {
            showPopWin.showPopMessage(getString(R.string.find_reminder338), getString(R.string.tx_ok));
            return;
        }
        showPopWin.showPopMessage(getString(R.string.tx_qdyscm), new ShowPopWin.OnThingClickInterface() {
            @Override
            public void getSure() {
                delCartGoods(yid);
            }

            @Override
            public void getCancle() {

            }
        });
    }

    /**
     * Written by getTotalPrice and also read by showFree, where a zero total forces the threshold
     * message.
     */
    public double price = 0.0;
    private int nums = 0;
    /**
     * Store subtotals at goods_price in cartListBeans order, rebuilt on each getTotalPrice call.
     */
    public List<Double> priceList = new ArrayList<>();

    /**
     * Applies the same stock rule as pickStore to every store. Does nothing when the cart is null
     * or empty.
     */
    public void pickAll(boolean ispick) {
        if (cartListBeans == null || cartListBeans.size() == 0)
            return;

        for (int i = 0; i < cartListBeans.size(); i++) {
            cartListBeans.get(i).ispick = ispick;

            for (int j = 0; j < cartListBeans.get(i).getGoods_list().size(); j++) {
                try {
                    if (Integer.parseInt(cartListBeans.get(i).getGoods_list().get(j).getGoods_storage()) <= 0 && !isDelete) {

                        cartListBeans.get(i).getGoods_list().get(j).ispick = false;
                    } else {
                        cartListBeans.get(i).getGoods_list().get(j).ispick = ispick;
                    }
                } catch (Exception e) {

                    cartListBeans.get(i).getGoods_list().get(j).ispick = ispick;
                }
            }
        }
        shopCartAdapter.notifyDataSetChanged();
        getTotalPrice();
    }


    /**
     * Pull-to-refresh reloads both the cart and the recommendations.
     */
    @Override
    public void onRefresh(int direction) {
        onGetShopCart();
        onGetGuessLike();
    }

    @Override
    public void onLoad(int direction) {

    }
}
