/*
 * The screen shown after a payment succeeds. It offers links to the order list, to home, or to a
 * group-buy result. Below those links sits a two-column product grid, filled page by page from the
 * index goods list. curpage and Counter are sent with every request and advanced together by
 * load-more. A failed load-more steps them back, and each success overwrites Counter with the
 * server's value. Pull-to-refresh is switched off, so only load-more extends the grid.
 */
package com.selrevan.shop.ui.topay;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selrevan.shop.MainActivity;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.ui.home.GuessLikeAdapter;
import com.selrevan.shop.ui.home.GuessLikeBeanAll;
import com.selrevan.shop.ui.home.SpacesItemDecoration2;
import com.selrevan.shop.ui.myorders.AllOrderActivity;
import com.selrevan.shop.ui.product.ProductDetailsActivityNew;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.utils.JumpTo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class PaymentCashSuccessActivity extends BaseActivity {
    @BindView(R.id.tv_cheak_order)
    TextView tv_cheak_order;
    @BindView(R.id.pay_recyclerView)
    RecyclerView pay_recyclerView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout swipyRefreshLayout;
    private GuessLikeAdapter guessLikeGoodsAdapter;
    private List<GuessLikeBeanAll.DataBean.ListBean> goodsListBeans;
    /**
     * Comes from the launching intent and may be null; null or empty means there is no group-buy
     * result to open.
     */
    private String spellgroup_sn = "";

    private int curpage = 1;//分页
    /**
     * Sent with each request and replaced by the counter in every successful response, so it need
     * not stay equal to curpage.
     */
    private int Counter = 1;//计数器
    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_payment_cash_success;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        spellgroup_sn = getIntent().getStringExtra("spellgroup_sn");
        // setFlags replaces the paint's whole flag set, which is why anti-aliasing is switched
        // back on in the next line.
        tv_cheak_order.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_cheak_order.getPaint().setAntiAlias(true);
        // With refresh disabled, the onRefresh branch set up in loadData is not reached by the
        // pull gesture.
        swipyRefreshLayout.setEnableRefresh(false);
        guesslike();
        getGoodsListAtBottom();
    }
    /**
     * 初始化猜你喜欢适配器
     */
    private void guesslike() {
        goodsListBeans = new ArrayList<>();
        guessLikeGoodsAdapter = new GuessLikeAdapter(goodsListBeans);
        pay_recyclerView.setHasFixedSize(true);
        pay_recyclerView.setAdapter(guessLikeGoodsAdapter);
        SpacesItemDecoration2 decoration = new SpacesItemDecoration2();
        pay_recyclerView.addItemDecoration(decoration);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        pay_recyclerView.setLayoutManager(gridLayoutManager);
        // position indexes goodsListBeans, which always refers to the list last given to the
        // adapter, so both stay in step. Goods of type 2 also pass their goods_commonid, and goods
        // with sales volume "0" also pass their click count.
        guessLikeGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?,?> adpter, View view, int position) {
                Intent intent = new Intent(mContext, ProductDetailsActivityNew.class);
                if (goodsListBeans.get(position).getGoods_type() == 2) {
                    intent.putExtra("goods_commonid",goodsListBeans.get(position).getGoods_commonid());
                }
                intent.putExtra("goods_id",goodsListBeans.get(position).getGoods_id());
                if (goodsListBeans.get(position).getGoods_sales_volume().equals("0")) {
                    intent.putExtra("overseas_click",goodsListBeans.get(position).getGoods_click());
                }
                startActivity(intent);
            }
        });
    }
    /**
     * 获取产品列表
     */
    private void getGoodsListAtBottom() {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        // On the first call this sends CurrentPage "1", Counter "1" and Page "20"; one load-more
        // later CurrentPage is "2" and Counter is one more than whatever the last response set.
        arrayMap.put("CurrentPage", curpage + "");
        arrayMap.put("DeviceType", "2");//设备类型
        arrayMap.put("Counter", Counter + "");//计数器
        arrayMap.put("Page", "20");//每页数量
        // UserID is added only when the account id is non-empty, so guests are sent no user field.
        if (!TextUtils.isEmpty(AccountManager.getInstance().getId())){
            arrayMap.put("UserID", AccountManager.getInstance().getId());
        }
        NetWorkRequest.getInstance().post()
                .url(UrlConfig.IndexGoodsList)
                .addParams(arrayMap)
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object data) {
                        // The field becomes null once bindings are cleared, so a response arriving
                        // after that returns without touching views.
                        if (swipyRefreshLayout == null) return;
                        swipyRefreshLayout.finishLoadMore();
                        GuessLikeBeanAll guessLikeBeanAll = JSON.parseObject(String.valueOf(data), GuessLikeBeanAll.class);
                        if (guessLikeBeanAll == null) return;
                        // Counter takes the server's value before the list is checked, so it
                        // changes even when the page comes back empty.
                        Counter = guessLikeBeanAll.getData().getCounter();
                        if (guessLikeBeanAll.getData().getGoods_list() != null&& guessLikeBeanAll.getData().getGoods_list().size() > 0) {
                            // Page 1 replaces the list with the response's list and later pages
                            // append to it; an empty or missing list leaves the grid as it was,
                            // while curpage keeps its advanced value.
                            if (curpage == 1) {
                                goodsListBeans = guessLikeBeanAll.getData().getGoods_list();
                            } else {
                                goodsListBeans.addAll(guessLikeBeanAll.getData().getGoods_list());
                            }
                            guessLikeGoodsAdapter.setList(goodsListBeans);
                        }
                    }

                    @Override
                    public void onErrors(Integer code, String msg) {
                        if (swipyRefreshLayout == null) return;
                        swipyRefreshLayout.finishLoadMore();
                        // A failed load-more steps both values back so the same page is asked for again.
                        if (curpage > 1) {
                            curpage--;
                            Counter--;
                        }
                    }
                });
    }
    @Override
    protected void loadData() {
        // onLoadMore raises both values before asking, and onErrors undoes that for pages above 1;
        // onRefresh resets both to 1, so the next response replaces the list.
        swipyRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                curpage++;
                Counter++;
                getGoodsListAtBottom();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                curpage=1;
                Counter=1;
                getGoodsListAtBottom();
            }
        });
    }
    @OnClick({R.id.tv_cheak_order, R.id.iv_close, R.id.tv_go_home,R.id.action})
    public void onViewClicked(View view) {
        // One handler serves all four clickable views, chosen by view id.
        switch (view.getId()) {
            case R.id.tv_cheak_order:
                Bundle bundle = new Bundle();
                // AllOrderActivity is started with viewPager set to 2 in its bundle.
                bundle.putInt("viewPager", 2);
                startActivity(AllOrderActivity.class, bundle);
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_go_home:
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("curIndex", 1);
                startActivity(intent);
                break;
            case R.id.action:
                // With a group-buy number, this opens the group-buy success screen and closes this
                // one; otherwise it acts like the home link and leaves this screen open. The
                // intent variable is the one declared in the home case, which is in scope here and
                // is assigned before use.
                if (!TextUtils.isEmpty(spellgroup_sn)) {
                    JumpTo.payGroupSuccess(this,spellgroup_sn);
                    finish();
                }else {
                    intent = new Intent(mContext, MainActivity.class);
                    intent.putExtra("curIndex", 1);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
}
