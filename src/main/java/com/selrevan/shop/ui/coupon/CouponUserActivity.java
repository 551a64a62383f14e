/*
 * Coupon list screen with three tabs, each backed by a CouponUserFragment built with its tab
 * index. The tabs and ViewPager are linked both ways, and an intent extra can preselect a tab.
 * Clicks, wired through the ButterKnife binding, open the coupon center, close the screen, or open
 * the history list once the user is logged in.
 */
package com.selrevan.shop.ui.coupon;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.ui.collect.FragmentViewPagerAdapter;
import com.selrevan.shop.ui.login.LogInActivityNew;
import com.selrevan.shop.utils.AccountManager;

import java.util.ArrayList;
import java.util.List;

public class CouponUserActivity extends BaseActivity {
    private ViewPager fragment_viewpager;
    private TabLayout state_tab;
    private List<Fragment> fragments;
    private FragmentViewPagerAdapter fragmentViewPagerAdapter;
    /**
     * Package-visible so the binding class can assign it directly.
     */
    @BindView(R.id.rl_go_center)
    RelativeLayout rl_go_center;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_coupon_new;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        fragment_viewpager = this.findViewById(R.id.fragment_viewpager);
        state_tab = this.findViewById(R.id.state_tab);

        state_tab.addTab(state_tab.newTab().setText(R.string.tx_all));
        state_tab.addTab(state_tab.newTab().setText(R.string.tx_platform));
        state_tab.addTab(state_tab.newTab().setText(R.string.tx_store));

        fragments = new ArrayList<>();
        // Index i gives 0, 1, 2, matching the order tx_all, tx_platform, tx_store in which the
        // tabs were added.
        for (int i = 0; i < 3; i++) {
            fragments.add(new CouponUserFragment().bulider(i));
        }

        fragmentViewPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments);
        fragment_viewpager.setAdapter(fragmentViewPagerAdapter);
        // With only three pages, a limit of 3 keeps every fragment alive instead of recreating it
        // when the user swipes away.
        fragment_viewpager.setOffscreenPageLimit(3);
        // Swiping the pager updates the selected tab, and the tab listener below moves the pager.
        // Together they keep both in step.
        fragment_viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(state_tab));
        state_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // false jumps straight to the page with no scroll animation, even across two
                // pages.
                fragment_viewpager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void loadData() {
        // Defaults to 0, the first tab, which is already selected after the tabs are added. So
        // only non-zero values need a selection: for example, 2 selects tx_store, and the tab
        // listener moves the pager to page 2.
        int intExtra = getIntent().getIntExtra("viewPager", 0);
        if (intExtra != 0) {
            state_tab.selectTab(state_tab.getTabAt(intExtra));
        }
    }

    @OnClick({R.id.rl_go_center, R.id.iv_back, R.id.tv_lose_efficacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_go_center:
                startActivity(CouponHomeActivity.class);
                break;
            case R.id.iv_back:
                // 返回
                finish();
                break;
            case R.id.tv_lose_efficacy:
                // 历史优惠券
                if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                    startActivity(LogInActivityNew.class);
                    finish();
                } else {
                    startActivity(LoseCouponActivity.class);
                }
                break;
        }
    }

}
