/*
 * Hosts two tabbed list pages, refunds and returns, in a ViewPager with a 3D cube page transition.
 * Tabs and pages are linked both ways, so a swipe selects the matching tab and a tab tap moves the
 * pager. It starts no loading itself.
 */
package com.selrevan.shop.ui.refund;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.ui.collect.FragmentViewPagerAdapter;
import com.selrevan.shop.view.LiFangTi;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 订单退款/退货列表
 */
public class RefundActivity extends BaseActivity {

    @BindView(R.id.tab_ll)
    TabLayout tabLl;
    @BindView(R.id.fragment_viewpager)
    ViewPager fragmentViewpager;

    /**
     * Pages in tab order: position 0 is RefundFragment and position 1 is ReturnFragment.
     */
    private List<Fragment> fragments;//存储Fragment的集合对象
    private FragmentViewPagerAdapter fragmentViewPagerAdapter;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_refund;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles(getString(R.string.order_refund_record_title));

        // Tab order must match the fragment list order, because tabs and pages are linked only by
        // position.
        tabLl.addTab(tabLl.newTab().setText(getString(R.string.order_reminder107)));
        tabLl.addTab(tabLl.newTab().setText(getString(R.string.order_reminder108)));

        fragments = new ArrayList<>();

        fragments.add(new RefundFragment());
        fragments.add(new ReturnFragment());

        fragmentViewPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments);

        fragmentViewpager.setAdapter(fragmentViewPagerAdapter);

        // true makes the pager draw pages in reverse order while the LiFangTi transformer runs.
        fragmentViewpager.setPageTransformer(true,new  LiFangTi());

        // Swipes update the tab strip, and the listener below moves the pager on a tab tap,
        // keeping the two in step both ways.
        fragmentViewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLl));
        tabLl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                fragmentViewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
