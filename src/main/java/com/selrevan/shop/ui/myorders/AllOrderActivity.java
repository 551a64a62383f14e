/*
 * Hosts the order list in six tabs, each backed by an OrderItemFragment built with its tab index 0
 * to 5 and paged in a ViewPager. Tab and pager stay in sync both ways: swipes move the tab through
 * TabLayoutOnPageChangeListener, and tab selection moves the pager. loadData reads the "viewPager"
 * intent extra to pick the starting tab. It uses state_tab, so it depends on initViews having run
 * first.
 */
package com.selrevan.shop.ui.myorders;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.ui.collect.FragmentViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AllOrderActivity extends BaseActivity {
    //全部订单界面 适配器
    private FragmentViewPagerAdapter fragmentViewPagerAdapter;
    //全部订单界面 ViewPager
    private ViewPager fragment_viewpager;
    //全部订单界面 TabLayout
    private TabLayout state_tab;
    private List<Fragment> fragments;

    @Override
    protected void loadData() {
        // Defaults to 0; the first tab added is already selected, so only a non-zero index needs
        // selecting, for example 3 opens the fourth tab.
        int postion=getIntent().getIntExtra("viewPager",0);
        if (postion!=0){
            state_tab.selectTab(state_tab.getTabAt(postion));
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        fragment_viewpager=findViewById(R.id.fragment_viewpager);
        state_tab=findViewById(R.id.state_tab);
        setTitles(getString(R.string.all_orders));


        // Tab order must match the fragment index i below, since a tab's position is passed
        // directly to setCurrentItem.
        state_tab.addTab(state_tab.newTab().setText(getString(R.string.all_orders)));
        state_tab.addTab(state_tab.newTab().setText(getString(R.string.tx_to_pay)));
        state_tab.addTab(state_tab.newTab().setText(getString(R.string.tx_to_ship)));
        state_tab.addTab(state_tab.newTab().setText(getString(R.string.toreceive)));
        state_tab.addTab(state_tab.newTab().setText(getString(R.string.tx_delivered)));
        state_tab.addTab(state_tab.newTab().setText(getString(R.string.tx_to_review)));



        fragments = new ArrayList<>();
        // Six pages, one per tab; bulider(i) gives each fragment the index of its tab.
        for (int i=0;i<6;i++){
            fragments.add(new OrderItemFragment().bulider(i));
        }
        fragmentViewPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments);
        fragment_viewpager.setAdapter(fragmentViewPagerAdapter);
        // A limit of 6 covers every other page, so all six fragments stay alive while the user
        // switches tabs.
        fragment_viewpager.setOffscreenPageLimit(6);
        fragment_viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(state_tab));

        state_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {//当一个tab被选中
                // false jumps straight to the page without animating through the pages in between.
                fragment_viewpager.setCurrentItem(tab.getPosition(), false);
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {//当一个tab从选中变成未选中时被调用
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {//当一个tab已经被选中，并且被再次选中时会调用
            }
        });

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_all_order;
    }
}
