/*
 * Shows the category and brand pages in a tabbed pager under a toolbar, with a search entry and a
 * cart button. initViews pushes the toolbar below the status bar, adds the two tabs in code, pairs
 * them with the two fragments in the same order, and syncs tab and page selection both ways.
 * Tapping search opens SearchsActivity. Tapping the cart opens the login screen or the cart,
 * depending on whether a token is stored. The cart badge is refreshed from the server whenever the
 * fragment resumes or becomes visible again while logged in, and hidden otherwise.
 */
package com.selrevan.shop.ui.choices;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseFragment;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.ui.collect.FragmentViewPagerAdapter;
import com.selrevan.shop.ui.login.LogInActivityNew;
import com.selrevan.shop.ui.search.SearchsActivity;
import com.selrevan.shop.ui.shoppingcart.ShoppingCartActivityNew;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.StatusBarUtils;
import com.selrevan.shop.utils.TraceUtils;
import com.selrevan.shop.view.LiFangTi;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChoiceFragment extends BaseFragment {

    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.tv_cart)
    TextView tvCart;
    @BindView(R.id.ll_cart)
    LinearLayout llCart;
    @BindView(R.id.thingsfix_tabMode)
    TabLayout thingsfixTabMode;
    @BindView(R.id.viewpager_id)
    ViewPager viewpagerId;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private List<Fragment> fragments;
    private FragmentViewPagerAdapter fragmentViewPagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choice;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        StatusBarUtils.setTextDark(context, true);
        // The cast assumes the toolbar's parent gives it margin layout params; the top margin
        // equal to the status bar height keeps the toolbar from sitting under the status bar.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
        params.topMargin = CommonUtil.getStatusBarHeight(context);
        toolbar.setLayoutParams(params);
        // Tabs are added here rather than in XML, and their order must match the fragments list:
        // tab 0 is category and tab 1 is brand.
        thingsfixTabMode.addTab(thingsfixTabMode.newTab().setText(getString(R.string.Category)));
        thingsfixTabMode.addTab(thingsfixTabMode.newTab().setText(getString(R.string.Brand)));
        fragments = new ArrayList<>();
        fragments.add(new AmClassifyFragment());


        fragments.add(new AmClassBrandFragment());
        fragmentViewPagerAdapter = new FragmentViewPagerAdapter(getChildFragmentManager(), fragments);
        viewpagerId.setAdapter(fragmentViewPagerAdapter);
        // Passing true makes the ViewPager draw pages in reverse order while the transformer is
        // applied.
        viewpagerId.setPageTransformer(true, new LiFangTi());
        viewpagerId.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(thingsfixTabMode));//viewpage改变tab布局跟随改变
        thingsfixTabMode.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {//切换tab切换页面
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewpagerId.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @OnClick({R.id.rl_search, R.id.ll_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_search:
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.tx_sbops));
                bundle.putInt("type", 1);
                bundle.putInt("page", 113);
                startActivity(SearchsActivity.class, bundle);
                // Must follow startActivity immediately to take effect; the new screen enters with
                // the custom animation while this one uses anim_no.
                getActivity().overridePendingTransition(R.anim.activity_anim_scenic_in, R.anim.anim_no);
                break;
            case R.id.ll_cart:
                // An empty or null token is treated as logged out, and each branch submits its own
                // trace code before navigating.
                if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {

                    TraceUtils.Submit_Trace(113, 101, "click", 1, null, 0);

                    startActivity(LogInActivityNew.class);
                } else {
                    TraceUtils.Submit_Trace(113, 112, "click", 1, null, 0);

                    startActivity(ShoppingCartActivityNew.class);

                }
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtils.setTextDark(context, true);
            if (!TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                getcartnum();
            } else {
                tvCart.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            getcartnum();
        } else {
            tvCart.setVisibility(View.GONE);
        }
    }

    /**
     * Posts to the cart-count endpoint and reads datas.cart_goods_num. A count of 0 hides the
     * badge, 1 to 99 shows the number, and anything larger shows "99+". For example, 7 shows "7"
     * and 150 shows "99+". optInt yields 0 when the key is absent, so a missing count hides the
     * badge.
     */
    private void getcartnum() {
        NetWorkRequest.getInstance().post().url(UrlConfig.onGetShopCartNumber)
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object data) {
                        try {
                            // The response can arrive after the views are unbound, which leaves
                            // tvCart null, so the update is skipped.
                            if (tvCart == null) {
                                return;
                            }
                            JSONObject dataObj = new JSONObject(String.valueOf(data));
                            // getJSONObject throws if "datas" is missing; the exception is caught
                            // and logged, and the badge keeps its previous state.
                            JSONObject datas = dataObj.getJSONObject("datas");
                            int cartnum = datas.optInt("cart_goods_num");
                            if (cartnum == 0) {
                                tvCart.setVisibility(View.GONE);
                            } else {
                                if (cartnum > 99) {
                                    tvCart.setVisibility(View.VISIBLE);
                                    tvCart.setText("99+");
                                } else {
                                    tvCart.setVisibility(View.VISIBLE);
                                    tvCart.setText(String.valueOf(cartnum));
                                }
                            }
                        } catch (JSONException e) {
                            log(e.toString());
                        }
                    }

                    // Request errors are ignored, leaving the badge as it was.
                    @Override
                    public void onErrors(Integer code, String errorMessage) {

                    }
                });

    }
}
