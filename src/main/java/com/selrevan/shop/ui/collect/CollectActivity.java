/*
 * Shows the user's saved items as one screen with two swipeable pages, products then stores, under
 * a tab bar. initViews builds the tabs and a fragment list in the same order and hands the list to
 * the pager adapter. It then links tabs and pager both ways, so moving either one moves the other.
 * loadData only submits a trace event.
 */
package com.selrevan.shop.ui.collect;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.utils.TraceUtils;
import com.selrevan.shop.view.LiFangTi;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BaseActivity {


    @BindView(R.id.tab_ll)
    TabLayout tabLl;
    @BindView(R.id.fragment_viewpager)
    ViewPager fragmentViewpager;


    private List<Fragment> fragments;
    private FragmentViewPagerAdapter fragmentViewPagerAdapter;
    /**
     * Index of the page last chosen through the tabs. It starts at 0, which matches the first tab,
     * since TabLayout selects that tab on its own when it is added.
     */
    private int showposition = 0;


    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles(getString(R.string.collectjn));
        tabLl.addTab(tabLl.newTab().setText(getString(R.string.tx_all_products)));
        tabLl.addTab(tabLl.newTab().setText(getString(R.string.tx_stores)));
        fragments = new ArrayList<>();
        fragments.add(new CollectGoodsFragment());
        fragments.add(new CollectStoresFragment());
        fragmentViewPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments);
        fragmentViewpager.setAdapter(fragmentViewPagerAdapter);
        // With reverse drawing order set to true, pages draw in reverse order while the
        // transformer animates each swipe.
        fragmentViewpager.setPageTransformer(true, new LiFangTi());
        // Swiping the pager moves the tab selection, and that fires onTabSelected below, so
        // showposition also follows swipes.
        fragmentViewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLl));
        tabLl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showposition = tab.getPosition();
                fragmentViewpager.setCurrentItem(showposition);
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
        TraceUtils.Submit_Trace(116, 115, "click", 1, null, 0);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_collect;
    }


}
