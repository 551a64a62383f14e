/*
 * Hosts a two-page pager, with the cart fragment at position 0 and an order list at position 1,
 * and keeps a pair of title tabs in step with it. Tapping a tab only moves the pager. The
 * page-change listener then restyles the tabs through cart() or order(), records the showing page
 * in isPage and asks the server for fresh counts. Those counts come back asynchronously to
 * showTitle, which reads isPage to choose the highlighted tab and hides the order tab when nothing
 * awaits payment. Counts are also refreshed on every onResume.
 */
package com.selrevan.shop.ui.shoppingcart;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.ui.collect.FragmentViewPagerAdapter;
import com.selrevan.shop.ui.myorders.OrderItemFragment;
import com.selrevan.shop.utils.NoScrollViewPager;
import com.selrevan.shop.utils.TraceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车，新版
 */
public class ShoppingCartActivityNew extends BaseActivity {


    private FragmentViewPagerAdapter fragmentViewPagerAdapter;
    @BindView(R.id.fragment_viewpager)
    NoScrollViewPager fragmentViewpager;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.tv_cart)
    TextView tv_cart;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.tv_management_c)
    TextView tv_management_c;
    private List<Fragment> fragments;
    private boolean isPage=false;//当前 page 状态  true   展示 订单  false 展示购物车

    @Override
    protected void initViews(Bundle savedInstanceState) {
        fragments = new ArrayList<>();
        fragments.add(new ShoppingCartFragment());
        fragments.add(new OrderItemFragment().bulider(1));
        fragmentViewPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments);
        fragmentViewpager.setAdapter(fragmentViewPagerAdapter);
        // An offscreen limit equal to the page count, two here, keeps both fragments alive, so
        // switching tabs does not rebuild either page.
        fragmentViewpager.setOffscreenPageLimit(fragments.size());
        fragmentViewpager.setNoScroll(false);

        fragmentViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 is treated as the order page, and a trace event is
                // submitted before order() restyles the tabs.
                if (position == 0) {
                    cart();
                } else {
                    TraceUtils.Submit_Trace2(112,109, "click",1,null,0);
                    order();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.shopping_cart_activity;
    }

    @Override
    protected void loadData() {
    }

    /**
     * 待支付
     */
    private void order() {
        // Highlights the order tab and hides the management view, which is shown only on the cart
        // page. isPage is set before the count request, so showTitle keeps the order tab
        // highlighted when the reply arrives.
        ll_title.setBackgroundResource(R.drawable.bg_cart_1);
        tv_cart.setTextColor(getResources().getColor(R.color.mediumPink));
        tv_cart.setBackgroundResource(0);
        tv_order.setTextColor(getResources().getColor(R.color.white));
        tv_order.setBackgroundResource(R.drawable.bg_cart_2);
        tv_management_c.setVisibility(View.GONE);
        isPage=true;
        getTitleNumber();
    }

    /**
     * 购物车
     */
    private void cart() {
        // Mirror image of order(): the cart tab gets the highlight and tv_management_c is made
        // visible again.
        ll_title.setBackgroundResource(R.drawable.bg_cart_1);
        tv_cart.setBackgroundResource(R.drawable.bg_cart_2);
        tv_cart.setTextColor(getResources().getColor(R.color.white));
        tv_order.setBackgroundResource(0);
        tv_order.setTextColor(getResources().getColor(R.color.mediumPink));
        tv_management_c.setVisibility(View.VISIBLE);
        isPage=false;
        getTitleNumber();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Counts may have changed while another screen was in front, so they are fetched again
        // each time the activity resumes.
        getTitleNumber();

    }

    @OnClick({R.id.iv_return_c, R.id.tv_cart, R.id.tv_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return_c://返回

                finish();

                break;
            case R.id.tv_cart:
                // Only the pager position changes here. The styling follows from onPageSelected,
                // which ViewPager fires only when the item actually changes, so tapping the
                // already selected tab does nothing more.
                fragmentViewpager.setCurrentItem(0);

                break;
            case R.id.tv_order:
                fragmentViewpager.setCurrentItem(1);

                break;
        }
    }

    /**
     * 获取购物车数量和待支付数
     */
    public void getTitleNumber() {
        // Requests the cart totals with no parameters. Errors are ignored, which leaves the title
        // exactly as it was.
        NetWorkRequest.getInstance().get()
                .url(UrlConfig.getCartTotal)
                .addParams(null)
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object data) {
                        // A null tv_cart means the view bindings have been cleared, so a reply
                        // that arrives after that is dropped instead of touching views.
                        if (tv_cart == null) {
                            return;
                        }
                        ShopCartTotalBean shopCartTotalBean = JSON.parseObject(data.toString(), ShopCartTotalBean.class);
                        if (shopCartTotalBean == null) {
                            return;
                        }
                        showTitle(shopCartTotalBean.getDatas().getCart_goods_num(), shopCartTotalBean.getDatas().getOrder_topay_num());
                    }

                    @Override
                    public void onErrors(Integer code, String message) {

                    }
                });
    }

    private void showTitle(int cart_goods_num, String order_topay_num) {
        // An empty or "0" pay count collapses the title to one plain cart label. For example,
        // cart_goods_num 3 with order_topay_num "0" shows the cart string followed by (3) in black
        // and hides the order tab.
        if (TextUtils.isEmpty(order_topay_num) || order_topay_num.equals("0")) {
            ll_title.setBackgroundResource(0);
            tv_cart.setBackgroundResource(0);
            tv_cart.setTextColor(getResources().getColor(R.color.black));
            if (cart_goods_num > 0) {
                tv_cart.setText(getString(R.string.my_shopping_cart) + "(" + cart_goods_num + ")");
            } else {
                tv_cart.setText(getString(R.string.my_shopping_cart));
            }
            tv_order.setVisibility(View.GONE);

        } else {
            ll_title.setBackgroundResource(R.drawable.bg_cart_1);
            // With unpaid orders both tabs are shown and isPage picks the highlighted one. For
            // example, cart_goods_num 0 and order_topay_num "2" give a bare cart label and a pay
            // label ending in (2).
            if(isPage){
                tv_order.setBackgroundResource(R.drawable.bg_cart_2);
                tv_order.setTextColor(getResources().getColor(R.color.white));
                tv_cart.setTextColor(getResources().getColor(R.color.mediumPink));
            }else{
                tv_cart.setBackgroundResource(R.drawable.bg_cart_2);
                tv_cart.setTextColor(getResources().getColor(R.color.white));
                tv_order.setTextColor(getResources().getColor(R.color.mediumPink));
            }
            if (cart_goods_num > 0) {
                tv_cart.setText(getString(R.string.my_shopping_cart) + "(" + cart_goods_num + ")");
            } else {
                tv_cart.setText(getString(R.string.my_shopping_cart));
            }
            tv_order.setText(getString(R.string.tx_to_pay) + "(" + order_topay_num + ")");
            tv_order.setVisibility(View.VISIBLE);
        }
    }
}
