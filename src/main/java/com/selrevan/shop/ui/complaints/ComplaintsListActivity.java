/*
 * Shows a trade complaint list split into three tabs, each backed by its own ComplaintListFragment
 * built with index 0, 1 or 2 and held in a ViewPager. Tabs and pager stay in sync both ways:
 * swiping the pager selects the matching tab through TabLayoutOnPageChangeListener, and tapping a
 * tab jumps the pager to the same position. Position is the only link between a tab and its
 * fragment, so the order of the addTab calls must match the fragment indices.
 */
package com.selrevan.shop.ui.complaints;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.ui.collect.FragmentViewPagerAdapter;
import com.selrevan.shop.view.LiFangTi;

import java.util.ArrayList;
import java.util.List;

public class ComplaintsListActivity extends BaseActivity {
    private TabLayout state_tab;
    private ViewPager fragment_viewpager;
    private List<Fragment> fragments;
    private FragmentViewPagerAdapter fragmentViewPagerAdapter;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_complaints_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles(getString(R.string.tradecomplaint));
        fragment_viewpager = (ViewPager) findViewById(R.id.fragment_viewpager);
        state_tab = (TabLayout) findViewById(R.id.state_tab);
        state_tab.addTab(state_tab.newTab().setText(getString(R.string.complaint_prompt30)));
        state_tab.addTab(state_tab.newTab().setText(getString(R.string.complaint_prompt31)));
        state_tab.addTab(state_tab.newTab().setText(getString(R.string.tx_completeds2)));

        fragments = new ArrayList<>();
        // The count of 3 must match the three tabs added above; a new tab needs a new fragment
        // here, or the tab position would point past the adapter's pages.
        for (int i = 0; i < 3; i++) {
            fragments.add(new ComplaintListFragment().bulider(i));
        }
        fragmentViewPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments);
        fragment_viewpager.setAdapter(fragmentViewPagerAdapter);
        // With three pages, a limit of 3 keeps every page alive, so switching tabs never destroys
        // and rebuilds a fragment.
        fragment_viewpager.setOffscreenPageLimit(3);//缓存页面
        fragment_viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(state_tab));
        state_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Jumps straight to the page with no animation; the pager's page-change listener
                // then re-selects this same tab, which is harmless.
                fragment_viewpager.setCurrentItem(tab.getPosition(), false);//false不要滑动
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        fragment_viewpager.setPageTransformer(true, new LiFangTi());
    }


    @Override
    protected void loadData() {

    }


}
