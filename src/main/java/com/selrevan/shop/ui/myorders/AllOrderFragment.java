/*
 * Shows the same six-tab order view as AllOrderActivity, but as a fragment bound with Butterknife.
 * It also adjusts the status bar and submits a trace event from loadData. The pages are nested, so
 * they go through the child fragment manager. showposition records the selected tab. When this
 * fragment is shown again, it forwards onHiddenChanged(false) to that page and re-applies dark
 * status bar text.
 */
package com.selrevan.shop.ui.myorders;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseFragment;
import com.selrevan.shop.ui.collect.FragmentViewPagerAdapter;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.StatusBarUtils;
import com.selrevan.shop.utils.TraceUtils;

import java.util.ArrayList;
import java.util.List;

public class AllOrderFragment extends BaseFragment {
    private List<Fragment> fragments;
    private FragmentViewPagerAdapter fragmentViewPagerAdapter;

    @BindView(R.id.tab_ll)
    TabLayout tabLl;
    @BindView(R.id.fragment_viewpager)
    ViewPager fragmentViewpager;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Index of the selected tab, 0 until a selection event. Swipes also update it, because
     * TabLayoutOnPageChangeListener selects the matching tab, which triggers onTabSelected.
     */
    private int showposition =0;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_order;
    }

    @Override
    protected void loadData() {
        // Submits a tracking event through TraceUtils with fixed arguments each time loadData
        // runs.
        TraceUtils.Submit_Trace(103,109,"click",1,null,0);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        StatusBarUtils.setTextDark(context,true);
        // Sets the title's top margin to the status bar height, so the title starts below the
        // status bar area.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) tv_title.getLayoutParams();
        lp.topMargin = CommonUtil.getStatusBarHeight(context);
        tv_title.setLayoutParams(lp);


        tabLl.addTab(tabLl.newTab().setText(getString(R.string.all_orders)));
        tabLl.addTab(tabLl.newTab().setText(getString(R.string.tx_to_pay)));
        tabLl.addTab(tabLl.newTab().setText(getString(R.string.tx_to_ship)));
        tabLl.addTab(tabLl.newTab().setText(getString(R.string.toreceive)));
        tabLl.addTab(tabLl.newTab().setText(getString(R.string.tx_delivered)));
        tabLl.addTab(tabLl.newTab().setText(getString(R.string.tx_to_review)));



        fragments = new ArrayList<>();
        for (int i=0;i<6;i++){
            fragments.add(new OrderItemFragment().bulider(i));
        }
        // The child fragment manager is used because these pages live inside this fragment rather
        // than directly in an activity.
        fragmentViewPagerAdapter = new FragmentViewPagerAdapter(getChildFragmentManager(), fragments);
        fragmentViewpager.setAdapter(fragmentViewPagerAdapter);
        fragmentViewpager.setOffscreenPageLimit(6);
        // Swipes update the selected tab, and through it showposition.
        fragmentViewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLl));

        tabLl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {//当一个tab被选中
                showposition = tab.getPosition();
                fragmentViewpager.setCurrentItem(showposition, false);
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
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            // Only the currently shown page is told it became visible; fragments is built in
            // initViews, so this relies on initViews having run.
            fragments.get(showposition).onHiddenChanged(false);
            // Dark status bar text is re-applied each time this fragment becomes visible again.
            StatusBarUtils.setTextDark(context,true);
        }
    }
}
