/*
 * Shows the signed-in user's shopping cart grouped by store and handles quantity changes,
 * selection, deletion, favourites, free-delivery hints and checkout, with a "more for you"
 * recommendation grid underneath. initViews creates the presenter, which hands itself back through
 * setPresenter; onResume and pull-to-refresh then fetch the cart through the presenter and the
 * recommendations directly through NetWorkRequest. Each presenter callback updates cartListBeans,
 * and every selection or quantity change ends in getTotalPrice, which recomputes price, nums,
 * ispickall and priceList. The adapter's free-delivery callback reads priceList and price, so
 * getTotalPrice has to run before the adapter redraws rows. Fields such as goods_id, goodid,
 * spstore and spshop carry context from a request to its callback.
 */
package com.selrevan.shop.ui.shoppingcart;

import android.content.Intent;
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
import com.selrevan.shop.MainActivity;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.bean.MessageEvent;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.network.datas.Injection;
import com.selrevan.shop.pop.ShowStylePopWin;
import com.selrevan.shop.ui.home.GuessLikeAdapter;
import com.selrevan.shop.ui.home.GuessLikeBeanAll;
import com.selrevan.shop.ui.home.SpacesItemDecoration2;
import com.selrevan.shop.ui.ordersure.OrderSureActivityNew;
import com.selrevan.shop.ui.product.ProductDetailsActivityNew2;
import com.selrevan.shop.ui.shophome.ShopHomeActivity;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.utils.CommonUtil;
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
 * 购物车页面
 */
public class ShoppingCartActivity extends BaseActivity implements ShopCartContract.View, SwipyRefreshLayout.OnRefreshListener {
    /**
     * ButterKnife-bound views; rl_bottom, llNull and recyclerViewCart are switched together, so an
     * empty or failed cart shows llNull and hides the other two.
     */
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_delete_c)
    ImageView ivDeleteC;
    @BindView(R.id.tv_settlement_c)
    TextView tvSettlementC;
    @BindView(R.id.recyclerView_cart)
    RecyclerView recyclerViewCart;
    @BindView(R.id.recyclerView_foryou)
    RecyclerView recyclerViewForyou;
    @BindView(R.id.swipyRefreshLayout)
    SwipyRefreshLayout swipyRefreshLayout;
    /**
     * Hidden when the recommendation request fails or returns no goods, shown when it returns
     * some.
     */
    @BindView(R.id.ll_more_for_you)
    LinearLayout llMoreForYou;

    /**
     * Set only through setPresenter; onGetShopCart and every cart action dereference it, so they
     * depend on the ShopCartPresenter constructor in initViews having called back.
     */
    private ShopCartContract.Presenter presenter;
    /**
     * Stores with their goods; the (stor, good) indices from adapter callbacks index into this
     * list and its goods_list, and each ispick selection flag lives on these beans.
     */
    private List<ShopCartBean.DatasBean.CartListBean> cartListBeans;
    private GuessLikeAdapter guessLikeCartAdapter;
    private List<GuessLikeBeanAll.DataBean.ListBean> guessLikeBeans;
    private ShopCartAdapterNew shopCartAdapter;
    /**
     * While false, items whose goods_storage parses to zero or less are kept unselected by
     * pickStore, pickGoods and pickAll.
     */
    private boolean isDelete = false;
    /**
     * Toggled by the select-all control and overwritten by getTotalPrice to say whether every
     * store and item is selected, so the next tap flips the real current state.
     */
    private boolean ispickall = false;
    /**
     * Total selected quantity computed by getTotalPrice and shown on the checkout button;
     * onGetShopCartSuccess uses a local of the same name that counts lines instead.
     */
    private int nums;
    /**
     * Holds a cart id, not a goods id: set when a quantity change is sent, overwritten by
     * upCartGoodsNumSuccess with the callback's cartId, and then matched by setNumber.
     */
    private String goods_id;
    /**
     * Confirmation popup; delGoods only sends a delete request from its sure button.
     */
    private ShowStylePopWin showStylePopWin;//弹框

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_shopping_cart_new;
    }

    @Override
    protected void loadData() {

    }

    /**
     * initCart must run before showFree, because showFree registers its callback on the
     * shopCartAdapter that initCart creates.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        // presenter 通过 setPresenter 回传
        new ShopCartPresenter(Injection.provideTasksRepository(), this);
        showStylePopWin = new ShowStylePopWin(ShoppingCartActivity.this);
        swipyRefreshLayout.setOnRefreshListener(this);
        initforyou();
        initCart();
        showFree();
    }

    /**
     * Both lists are reloaded each time the screen becomes visible, so returning from product
     * details or checkout shows the server's current cart.
     */
    @Override
    protected void onResume() {
        super.onResume();
        onGetShopCart();//请求购物车列表
        onGetGuessLike();
    }

    /**
     * 请求购物车列表
     */
    private void onGetShopCart() {
        // Without a token no request is made and the views keep whatever they showed before.
        if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            return;
        }
        // Null params mean no filter is passed; the result arrives in onGetShopCartSuccess or
        // onGetShopCartFail.
        presenter.onGetShopCart(null);
    }

    private void initforyou() {
        guessLikeBeans = new ArrayList<>();
        guessLikeCartAdapter = new GuessLikeAdapter(guessLikeBeans);
        recyclerViewForyou.setAdapter(guessLikeCartAdapter);
        recyclerViewForyou.addItemDecoration(new SpacesItemDecoration2());//item间隔
        // Two recommendation cards per row.
        GridLayoutManager lm = new GridLayoutManager(this, 2);
        recyclerViewForyou.setLayoutManager(lm);

        guessLikeCartAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", guessLikeBeans.get(i).getGoods_id());
                // The click is traced before the product detail screen opens with the card's
                // goods_id.
                TraceUtils.Submit_Trace(112, 106, "click", 1, null, guessLikeBeans.get(i).getGoods_id(), null, null);
                ShoppingCartActivity.this.startActivity(ProductDetailsActivityNew2.class, bundle);
            }
        });
    }

    private void initCart() {
        cartListBeans = new ArrayList<>();
        shopCartAdapter = new ShopCartAdapterNew(cartListBeans);
        recyclerViewCart.setAdapter(shopCartAdapter);
        recyclerViewCart.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // A zero change duration makes notifyItemChanged redraw a store row in place when
        // quantities or favourites change.
        recyclerViewCart.getItemAnimator().setChangeDuration(0);

        //子view点击监听
        shopCartAdapter.addChildClickViewIds(R.id.ll_tostore, R.id.iv_pick);
        shopCartAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (view.getId() == R.id.ll_tostore) {
                    Bundle bundle = new Bundle();
                    bundle.putString("store_id", cartListBeans.get(i).getStore().getStore_id());
                    TraceUtils.Submit_Trace2(112, 151, "click", 1, null, 0);
                    startActivity(ShopHomeActivity.class, bundle);
                }
                //选择店铺
                else if (view.getId() == R.id.iv_pick) {
                    log("===选择店铺");
                    pickStore(i);
                }
            }
        });
        shopCartAdapter.setShopCartInterface(new ShopCartAdapterNew.ShopCartInterface() {
            // Type codes come from the adapter; quantity and favourite actions only send a
            // request, and the visible row changes when the matching success callback updates
            // cartListBeans.
            @Override
            public void itemclick(int type, int stor, int good) {
                log(type + "===" + stor + "===" + good);
                //1-减少数量
                if (type == 1) {
                    String goods_num = cartListBeans.get(stor).getGoods_list().get(good).getGoods_num();
                    //数量异常
                    if (TextUtils.isEmpty(goods_num)) {
                        return;
                    }
                    //数量>1才进行--操作
                    int cu = Integer.parseInt(goods_num);
                    if (cu > 1) {
                        cu--;
                        goods_id = cartListBeans.get(stor).getGoods_list().get(good).getCart_id();
                        upCartGoodsNum(goods_id, String.valueOf(cu));
                    }
                }
                //2-+
                else if (type == 2) {
                    String goods_num = cartListBeans.get(stor).getGoods_list().get(good).getGoods_num();
                    //数量异常
                    if (TextUtils.isEmpty(goods_num)) {
                        return;
                    }
                    //数量+1
                    int cu = Integer.parseInt(goods_num);
                    // No upper limit is checked here; the server's reply decides, and an error
                    // message in it is toasted by upCartGoodsNumSuccess.
                    cu++;
                    goods_id = cartListBeans.get(stor).getGoods_list().get(good).getCart_id();
                    upCartGoodsNum(goods_id, String.valueOf(cu));
                }
                //3-选择商品
                else if (type == 3) {
                    pickGoods(stor, good);
                }
                //4-删除商品
                else if (type == 4) {
                    String cart_ids = cartListBeans.get(stor).getGoods_list().get(good).getCart_id();
                    delGoods(cart_ids);
                }
                //5-收藏商品
                else if (type == 5) {
                    // Items with is_third equal to "1" ignore the favourite button.
                    if (cartListBeans.get(stor).getGoods_list().get(good).getIs_third().equals("1")) {
                        return;
                    }
                    // The callbacks receive no item context, so the store and item indices are
                    // kept in fields; a second tap before the reply arrives replaces them.
                    spshop = good;
                    spstore = stor;
                    goodid = cartListBeans.get(stor).getGoods_list().get(good).getGoods_id();
                    // isFavorites 0 sends a favourite request; any other value sends a cancel.
                    if (cartListBeans.get(stor).getGoods_list().get(good).getIsFavorites() == 0) {
                        onCollectShop();//收藏
                    } else {
                        onCancelCollectShop();//取消
                    }
                }
            }

            @Override
            public void changenum(int stor, int good, String c) {
                //数量
                goods_id = cartListBeans.get(stor).getGoods_list().get(good).getCart_id();
                upCartGoodsNum(goods_id, c);
            }

            @Override
            public void specifications(int stor, int good, String s) {
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", cartListBeans.get(stor).getGoods_list().get(good).getGoods_id());
                bundle.putBoolean("isShow", true);
                if (cartListBeans.get(stor).getGoods_list().get(good).getIs_third().equals("1")) {
                    bundle.putString("goods_commonid", cartListBeans.get(stor).getGoods_list().get(good).getGoods_commonid());
                }
                TraceUtils.Submit_Trace(112, 106, "click", 1, null, cartListBeans.get(stor).getGoods_list().get(good).getGoods_id(), null, null);
                startActivity(ProductDetailsActivityNew2.class, bundle);
            }
        });
    }

    //更改商品数量
    private void upCartGoodsNum(String goods_id, String c) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("cart_id", goods_id);
        params.put("quantity", c);
        presenter.upCartGoodsNum(params);
    }

    /**
     * 删除商品
     */
    private void delCartGoods(String s) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("cart_id", s);
        presenter.delCartGoods(params);
    }

    /**
     * 收藏商品
     */
    private void onCollectShop() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("fav_id", goodid);
        params.put("fav_type", "goods");
        presenter.onCollectShop(params);
    }

    /**
     * 取消收藏
     */
    private void onCancelCollectShop() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("fav_id", goodid);
        params.put("fav_type", "goods");
        presenter.onCancelCollectShop(params);
    }

    @Override
    public void onGetShopCartSuccess(String t) {
        if (swipyRefreshLayout == null) {
            return;
        }
        swipyRefreshLayout.setRefreshing(false);
        ShopCartBean bean = JSON.parseObject(t, ShopCartBean.class);
        if (bean == null || bean.getDatas() == null || bean.getDatas().getCart_list() == null || bean.getDatas().getCart_list().size() <= 0) {
            llNull.setVisibility(View.VISIBLE);
            rl_bottom.setVisibility(View.GONE);
            recyclerViewCart.setVisibility(View.GONE);
            tvTitle.setText(getString(R.string.tx_my_cart));
            return;
        }
        llNull.setVisibility(View.GONE);
        rl_bottom.setVisibility(View.VISIBLE);
        recyclerViewCart.setVisibility(View.VISIBLE);
        // From here the activity's indices and selection flags refer to the freshly parsed beans.
        cartListBeans = bean.getDatas().getCart_list();
        getTotalPrice();
        shopCartAdapter.setList(cartListBeans);
        //总数量
        int nums = 0;
        for (int i = 0; i < cartListBeans.size(); i++) {
            nums += cartListBeans.get(i).getGoods_list().size();
        }
        tvTitle.setText(getString(R.string.tx_my_cart) + "(" + nums + ")");
    }

    @Override
    public void onGetShopCartFail(Integer code, String msg) {
        if (swipyRefreshLayout == null) {
            return;
        }
        swipyRefreshLayout.setRefreshing(false);
        llNull.setVisibility(View.VISIBLE);
        rl_bottom.setVisibility(View.GONE);
        recyclerViewCart.setVisibility(View.GONE);
        tvTitle.setText(getString(R.string.tx_my_cart));
    }

    /**
     * 更改商品数量
     */
    @Override
    public void upCartGoodsNumSuccess(String t, String cartId) {
        if (tvPrice == null) {
            return;
        }
        goods_id = cartId;
        try {
            JSONObject jsonData = new JSONObject(t).getJSONObject("datas");
            if (jsonData.isNull("error")) {
                setNumber(jsonData.getString("quantity"), jsonData.getString("total_price"));
            } else {
                toast(jsonData.getString("error"));
            }
        } catch (Exception e) {
            log(e.toString());
        }
    }

    /**
     * 调用单个商品数量修改接口后 更改某个商品的数量 和 金额显示
     */
    public void setNumber(String num, String goodsSum) {
        //总价更新
        for (int j = 0; j < cartListBeans.size(); j++) {
            for (int k = 0; k < cartListBeans.get(j).getGoods_list().size(); k++) {
                if (cartListBeans.get(j).getGoods_list().get(k).getCart_id().equals(goods_id)) {
                    cartListBeans.get(j).getGoods_list().get(k).setGoods_num(num);

                    cartListBeans.get(j).getGoods_list().get(k).setGoods_sum(goodsSum);
                    shopCartAdapter.notifyItemChanged(j);
                    break;
                }
            }
        }
        getTotalPrice();
    }

    @Override
    public void upCartGoodsNumFail(Integer code, String msg) {
        if (tvPrice == null) {
            return;
        }
        toast(code, msg);
    }

    /**
     * 删除商品 回调成功
     */
    @Override
    public void delCartGoodsSuccess(String t) {
        if (tvPrice == null) {
            return;
        }
        try {
            JSONObject dataObj = new JSONObject(t);
            if (dataObj.getString("datas").equals("1")) {
                onGetShopCart();//重新请求购物车列表
                toast(getString(R.string.act_del_success));
                ivDeleteC.setImageResource(R.mipmap.icon_delete_cart_n);
                tvSettlementC.setText(getString(R.string.tx_check_out) + "(0)");
                tvSettlementC.setEnabled(false);
                tvPrice.setText("$0.0");
                // price is cleared so showFree reports no selection until getTotalPrice runs again
                // after the refetch.
                price = 0.00;
                ivAll.setImageResource(R.mipmap.icon_cart_select_n);
                MessageEvent event = new MessageEvent();
                event.setType("RefreshShopCardNum");
                EventBus.getDefault().post(event);

            } else {
                toast(getString(R.string.act_del_fail));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void delCartGoodsFail(Integer code, String msg) {
        if (tvPrice == null) {
            return;
        }
        toast(code, msg);
    }

    /**
     * 收藏商品 回调成功
     */
    @Override
    public void onCollectShopSuccess(String s) {
        if (tvPrice == null) {
            return;
        }
        toast(getString(R.string.tx_sccg));
        cartListBeans.get(spstore).getGoods_list().get(spshop).setIsFavorites(1);//记得更新数据源的某个item
        shopCartAdapter.notifyItemChanged(spstore);
    }

    @Override
    public void onCollectShopFail(Integer code, String msg) {
        if (tvPrice == null) {
            return;
        }
        toast(code, msg);
    }

    /**
     * Recommendations are fetched directly in onGetGuessLike, so these presenter callbacks have
     * nothing to do.
     */
    @Override
    public void onGetGuessLikeSuccess(String s) {

    }

    @Override
    public void onGetGuessLikeFail(Integer code, String msg) {

    }

    @Override
    public void onCancelCollectShopSuccess(String s) {
        if (tvPrice == null) {
            return;
        }
        toast(getString(R.string.tx_qxsccg));
        cartListBeans.get(spstore).getGoods_list().get(spshop).setIsFavorites(0);//记得更新数据源
        shopCartAdapter.notifyItemChanged(spstore);
    }

    @Override
    public void onCancelCollectShopFail(Integer code, String msg) {
        if (tvPrice == null) {
            return;
        }
        toast(code, msg);
    }

    @Override
    public void setPresenter(ShopCartContract.Presenter presenter) {
        this.presenter = presenter;
    }


    /**
     * Favourite context written by itemclick type 5 and read by the favourite callbacks.
     */
    private String goodid;
    private int spstore, spshop;

    @Override
    public void onRefresh(int idDown) {
        onGetShopCart();//刷新购物车
        onGetGuessLike();//猜你喜欢
    }

    @OnClick({R.id.iv_delete_c, R.id.iv_return_c, R.id.ll_select_c, R.id.tv_gobuy_c, R.id.tv_settlement_c})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return_c:
                finish();
                break;
            case R.id.ll_select_c:
                // Flips the value getTotalPrice last set: with everything selected it is true, so
                // a tap makes it false and clears every selection.
                ispickall = !ispickall;
                pickAll(ispickall);
                break;
            case R.id.iv_delete_c:
                //删除购物车
                //查看 选中商品 组成id
                String delIds = getPickGoodsId();
                if (!TextUtils.isEmpty(delIds)) {
                    delGoods(delIds);
                }
                break;
            case R.id.tv_settlement_c:
                settlement();
                break;
            case R.id.tv_gobuy_c:
                // Opens MainActivity with curIndex 1 and closes the cart.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("curIndex", 1);
                startActivity(intent);
                finish();
                break;
        }
    }

    private void delGoods(String delIds) {
        // Only the sure button sends the delete request; cancel leaves the cart untouched.
        showStylePopWin.showPopMessage("Delete", "sure?", new ShowStylePopWin.OnThingClickInterface() {
            @Override
            public void getSure() {
                delCartGoods(delIds);
            }

            @Override
            public void getCancle() {
            }
        });

    }

    //查看 选中商品 组成id
    public String getPickGoodsId() {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < cartListBeans.size(); i++) {
            for (int j = 0; j < cartListBeans.get(i).getGoods_list().size(); j++) {
                if (cartListBeans.get(i).getGoods_list().get(j).ispick) {
                    buffer.append(cartListBeans.get(i).getGoods_list().get(j).getCart_id() + "|");
                }
            }
        }
        if (buffer.toString().length() == 0) {
            return null;
        }
        //去掉最后一个分隔符
        String s = buffer.toString().substring(0, buffer.toString().length() - 1);
        return s;
    }

    /**
     * Requests a random page from 10 to 20 through getNum, so each refresh can show different
     * goods; UserID is sent only when the account has an id.
     */
    private void onGetGuessLike() {
        if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            return;
        }
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("CurrentPage", "" + getNum(10, 21));
        params.put("DeviceType", "2");
        params.put("Counter", "1");
        params.put("Page", "6");
        if (!TextUtils.isEmpty(AccountManager.getInstance().getId())) {
            params.put("UserID", AccountManager.getInstance().getId());
        }
        NetWorkRequest.getInstance().post().url(UrlConfig.IndexGoodsList).addParams(params).execute(new RequestCallBack.DataCallback() {

            @Override
            public void onDataScuess(Object data) {
                // A null llMoreForYou means the views are unbound, so the reply is ignored.
                if (llMoreForYou == null) {
                    return;
                }
                try {
                    // The payload is turned into a string for fastjson; a parse error is only
                    // logged and the previous list stays.
                    GuessLikeBeanAll bean = JSON.parseObject(data + "", GuessLikeBeanAll.class);
                    if (bean == null || bean.getData() == null || bean.getData().getGoods_list() == null || bean.getData().getGoods_list().size() <= 0) {
                        llMoreForYou.setVisibility(View.GONE);
                        return;
                    }
                    llMoreForYou.setVisibility(View.VISIBLE);
                    guessLikeBeans = bean.getData().getGoods_list();
                    guessLikeCartAdapter.setList(guessLikeBeans);
                } catch (Exception e) {
                    log(e.toString());
                }
            }

            @Override
            public void onErrors(Integer code, String msg) {
                if (llMoreForYou == null) {
                    return;
                }
                llMoreForYou.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Random.nextInt(max - min) + min covers min inclusive to max exclusive, so getNum(10, 21)
     * gives 10 to 20; when max is not above min it returns 1.
     */
    public int getNum(int min, int max) {
        int i;
        if (max > min) {
            Random random = new Random();
            i = random.nextInt(max - min) + min;
        } else {
            i = 1;
        }
        return i;
    }

    /**
     * Load-more is not handled; the cart and recommendations load as whole lists.
     */
    @Override
    public void onLoad(int idDown) {
    }

    /**
     * 选择店铺
     */
    public void pickStore(int i) {
        //1-该店铺状态取反
        cartListBeans.get(i).ispick = !cartListBeans.get(i).ispick;
        //2-该店铺下的商品状态更新为 该店铺状态
        //库存不足的商品不选中
        for (int j = 0; j < cartListBeans.get(i).getGoods_list().size(); j++) {
            try {
                int sto = Integer.parseInt(cartListBeans.get(i).getGoods_list().get(j).getGoods_storage());
                if (sto <= 0 && !isDelete) {
                    cartListBeans.get(i).getGoods_list().get(j).ispick = false;

                } else {
                    cartListBeans.get(i).getGoods_list().get(j).ispick = cartListBeans.get(i).ispick;
                }
            } catch (Exception e) {
                cartListBeans.get(i).getGoods_list().get(j).ispick = cartListBeans.get(i).ispick;
            }

        }
        shopCartAdapter.notifyDataSetChanged();
        getTotalPrice();
    }

    /**
     * An item with stock of zero or less only shows a toast and keeps its flag; otherwise it
     * toggles. The store is then marked selected only when every item in it is, e.g. 2 of 3
     * selected leaves the store unselected.
     */
    public void pickGoods(int i, int j) {
        try {
            int sto = Integer.parseInt(cartListBeans.get(i).getGoods_list().get(j).getGoods_storage());
            if (sto <= 0 && !isDelete) {
                toast(getString(R.string.inventory_shortage_aw));
            } else {
                cartListBeans.get(i).getGoods_list().get(j).ispick = !cartListBeans.get(i).getGoods_list().get(j).ispick;
            }
        } catch (Exception e) {
            cartListBeans.get(i).getGoods_list().get(j).ispick = !cartListBeans.get(i).getGoods_list().get(j).ispick;
        }

        boolean cpu = true;
        for (int k = 0; k < cartListBeans.get(i).getGoods_list().size(); k++) {
            if (!cartListBeans.get(i).getGoods_list().get(k).ispick) {
                cpu = false;
                break;
            }
        }
        pickStore(i, cpu);
    }

    /**
     * Sets only the store flag and leaves the items' flags as they are.
     */
    public void pickStore(int i, boolean c) {
        cartListBeans.get(i).ispick = c;
        shopCartAdapter.notifyDataSetChanged();
        getTotalPrice();
    }

    /**
     * Total of the selected items, also read by showFree; priceList holds one subtotal per store
     * in cartListBeans order, so index j matches the adapter row.
     */
    public double price = 0.00;
    public List<Double> priceList = new ArrayList<>();

    /**
     * Goods_price times quantity for normal items; discount_price_new for limited-time items. Type
     * "2" items get the discount only for p = max(Limited - count, 0) units: Limited 5, count 3
     * gives p 2, so 4 units at price 10 and discount 8 cost 2*10 + 2*8 = 36. Limited 0 or p at
     * least the quantity prices every unit at the discount.
     */
    public void getTotalPrice() {
        price = 0.00;
        nums = 0;
        ispickall = true;
        priceList.clear();
        double dis_pri = 0.0;
        int p = 0;
        for (int i = 0; i < cartListBeans.size(); i++) {
            if (cartListBeans.get(i).ispick == false) {
                ispickall = false;
            }
            double stor_pri = 0.00;

            for (int j = 0; j < cartListBeans.get(i).getGoods_list().size(); j++) {
                if (cartListBeans.get(i).getGoods_list().get(j).ispick == false) {
                    ispickall = false;
                }
                if (cartListBeans.get(i).getGoods_list().get(j).ispick) {
                    //计算商品钱数
                    boolean ifxianshi = cartListBeans.get(i).getGoods_list().get(j).isIfxianshi();//是否是限时购
                    String gn = cartListBeans.get(i).getGoods_list().get(j).getGoods_num();
                    if (TextUtils.isEmpty(gn)) {
                        gn = "0";
                    }
                    int Limited = 0;
                    int count = 0;
                    if (ifxianshi) {
                        if (cartListBeans.get(i).getGoods_list().get(j).getXianshi_info() != null) {
                            if (cartListBeans.get(i).getGoods_list().get(j).getXianshi_info().getXianshi_type().equals("2")) {

                                if (!TextUtils.isEmpty(cartListBeans.get(i).getGoods_list().get(j).getXianshi_info().getLimited_quantity())) {
                                    Limited = Integer.parseInt(cartListBeans.get(i).getGoods_list().get(j).getXianshi_info().getLimited_quantity());
                                }
                                if (!TextUtils.isEmpty(cartListBeans.get(i).getGoods_list().get(j).getXianshi_info().getBuy_goods_count())) {
                                    count = Integer.parseInt(cartListBeans.get(i).getGoods_list().get(j).getXianshi_info().getBuy_goods_count());

                                }
                                p = Limited - count;//限购
                                if (p < 0) {
                                    p = 0;
                                }
                                if (p >= Integer.valueOf(gn)) {
                                    price = price + Double.valueOf(cartListBeans.get(i).getGoods_list().get(j).getDiscount_price_new()) * Integer.valueOf(gn);
                                } else if (Limited == 0) {
                                    price = price + Double.valueOf(cartListBeans.get(i).getGoods_list().get(j).getDiscount_price_new()) * Integer.valueOf(gn);

                                } else {
                                    price = price + (Double.valueOf(cartListBeans.get(i).getGoods_list().get(j).getGoods_price()) * Double.valueOf(Integer.valueOf(gn) - p)+ Double.valueOf(cartListBeans.get(i).getGoods_list().get(j).getDiscount_price_new()) * Integer.valueOf(p));

                                }

                            } else {
                                price = price + Double.valueOf(cartListBeans.get(i).getGoods_list().get(j).getDiscount_price_new()) * Integer.valueOf(gn);

                            }
                        } else {
                            price = price + Double.valueOf(cartListBeans.get(i).getGoods_list().get(j).getDiscount_price_new()) * Integer.valueOf(gn);
                        }
                    } else {
                        price = price + Double.valueOf(cartListBeans.get(i).getGoods_list().get(j).getGoods_price()) * Integer.valueOf(gn);
                    }
                    CommonUtil.loge("=====", "count=" + count + ",Limited=" + Limited + ",price=" + price + "dis_pri=" + dis_pri + ",p=" + p + ",good_num=" + gn + ",p=" + p);


                    // The store subtotal always uses goods_price, whatever discount applied, and
                    // every store adds an entry, 0 when nothing in it is selected.
                    stor_pri += Double.valueOf(cartListBeans.get(i).getGoods_list().get(j).getGoods_price()) * Integer.valueOf(gn);
                    nums = nums + Integer.valueOf(gn);
                }
            }
            priceList.add(stor_pri);//每个店铺总价 用于判断是否满足店铺包邮金额
        }

        // With no selected quantity the checkout button is disabled and shows no count.
        if (nums == 0) {
            ivDeleteC.setImageResource(R.mipmap.icon_delete_cart_n);
            tvSettlementC.setText(getString(R.string.tx_check_out));
            tvSettlementC.setEnabled(false);
        } else {
            ivDeleteC.setImageResource(R.mipmap.icon_delete_cart_s);
            tvSettlementC.setEnabled(true);
            tvSettlementC.setText(String.format("%s(%d)", getString(R.string.tx_check_out), nums));
        }
        //显示时转换成两位小数 四舍五入
        BigDecimal b = new BigDecimal(price);
        tvPrice.setText(String.format("$%s", b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));
        ivAll.setImageResource(ispickall ? R.mipmap.icon_cart_select_s : R.mipmap.icon_cart_select_n);
    }

    /**
     * 店铺包邮 或 还差多少可享受包邮
     */
    private void showFree() {
        shopCartAdapter.setCareFreeInterface(new ShopCartAdapterNew.ShowCareFreeInterface() {
            @Override
            public void showFree(BaseViewHolder vh, int j) {
                TextView tv_free = (TextView) vh.getView(R.id.tv_free);
                double tore_p = 0;
                if (priceList != null && priceList.size() > 0 && priceList.size() >= (j + 1)) {
                    tore_p = priceList.get(j);
                }
                if (tore_p == 0 || price == 0) {
                    tv_free.setText(String.format(getString(R.string.tx_fdffoo), cartListBeans.get(j).getStore().getDelivery_low_fee()));
                    return;
                }
                if (tore_p >= Double.parseDouble(cartListBeans.get(j).getStore().getDelivery_low_fee())) {
                    tv_free.setText(getString(R.string.tx_free_delivery_logo));
                } else {
                    double free = Double.parseDouble(cartListBeans.get(j).getStore().getDelivery_low_fee()) - tore_p;
                    BigDecimal b2 = new BigDecimal(free);
                    free = b2.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    tv_free.setText(String.format(getString(R.string.tx_baffd), String.valueOf(free)));
                }
            }
        });
    }

    /**
     * 全选 or 反选
     */
    public void pickAll(boolean a) {
        if (cartListBeans == null || cartListBeans.size() == 0) {
            return;
        }

        for (int i = 0; i < cartListBeans.size(); i++) {
            cartListBeans.get(i).ispick = a;

            //库存不足的商品不选中
            for (int j = 0; j < cartListBeans.get(i).getGoods_list().size(); j++) {
                try {
                    int sto = Integer.parseInt(cartListBeans.get(i).getGoods_list().get(j).getGoods_storage());
                    if (sto <= 0 && !isDelete) {
                        cartListBeans.get(i).getGoods_list().get(j).ispick = false;

                    } else {
                        cartListBeans.get(i).getGoods_list().get(j).ispick = a;
                    }
                } catch (Exception e) {
                    cartListBeans.get(i).getGoods_list().get(j).ispick = a;
                }
            }
        }
        shopCartAdapter.notifyDataSetChanged();
        getTotalPrice();
    }

    /**
     * 结算
     */
    private void settlement() {
        if (cartListBeans == null || cartListBeans.size() == 0) {
            return;
        }
        //选中商品 组成 cart_id|数量,cart_id|数量
        String goodId = getPickGoodsId2();
        if (TextUtils.isEmpty(goodId)) {
            return;
        }
        tvSettlementC.setText(getString(R.string.tx_check_out) + "(0)");
        tvPrice.setText("$0.0");
        ivAll.setImageResource(R.mipmap.icon_cart_select_n);
        Bundle bundle = new Bundle();
        bundle.putString("cart_id", goodId);
        bundle.putString("ifcart", "1");
        bundle.putString("order_type", "1");
        bundle.putInt("pageType", 1);
        TraceUtils.Submit_Trace(112, 107, "click", 1, null, 0);
        startActivity(OrderSureActivityNew.class, bundle);
    }

    //选中商品 组成 cart_id|数量,cart_id|数量
    public String getPickGoodsId2() {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < cartListBeans.size(); i++) {
            for (int j = 0; j < cartListBeans.get(i).getGoods_list().size(); j++) {
                if (cartListBeans.get(i).getGoods_list().get(j).ispick) {
                    String goodNum = cartListBeans.get(i).getGoods_list().get(j).getGoods_num();
                    if (TextUtils.isEmpty(goodNum)) {
                        goodNum = "0";//数量异常
                    }
                    buffer.append(cartListBeans.get(i).getGoods_list().get(j).getCart_id() + "|" + goodNum + ",");
                }
            }
        }
        if (buffer.toString().length() == 0) {
            return null;
        }
        //去掉最后一个逗号
        String s = buffer.toString().substring(0, buffer.toString().length() - 1);
        return s;
    }

}
