/*
 * Shows the same two-tab pager of collected items as CollectActivity, but as a fragment inside
 * another screen, with its own title bar. initViews darkens the status bar text, moves the title
 * below the status bar, builds the tabs and child pages in matching order, and links tabs and
 * pager both ways. The fragment may be hidden and shown instead of recreated, so onHiddenChanged
 * reapplies the status bar style and tells the visible child page that it is shown again.
 */
package com.selrevan.shop.ui.collect;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseFragment;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.StatusBarUtils;
import com.selrevan.shop.utils.TraceUtils;
import com.selrevan.shop.view.LiFangTi;

import java.util.ArrayList;
import java.util.List;

public class CollectFragment extends BaseFragment {

    @BindView(R.id.tab_ll)
    TabLayout tabLl;
    @BindView(R.id.fragment_viewpager)
    ViewPager fragmentViewpager;

    @BindView(R.id.tv_title)
    TextView tv_title;

    private List<Fragment> fragments;
    private FragmentViewPagerAdapter fragmentViewPagerAdapter;
    private int showposition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        StatusBarUtils.setTextDark(context, true);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tv_title.getLayoutParams();
        // The status bar height becomes the title's top margin, so the title is not placed under
        // the status bar.
        layoutParams.topMargin = CommonUtil.getStatusBarHeight(context);
        tv_title.setLayoutParams(layoutParams);

        tabLl.addTab(tabLl.newTab().setText(getString(R.string.tx_all_products)));
        tabLl.addTab(tabLl.newTab().setText(getString(R.string.tx_stores)));
        fragments = new ArrayList<>();
        fragments.add(new CollectGoodsFragment());
        fragments.add(new CollectStoresFragment());
        // The child fragment manager is used because the pages live inside this fragment, not
        // directly in the activity.
        fragmentViewPagerAdapter = new FragmentViewPagerAdapter(getChildFragmentManager(), fragments);
        fragmentViewpager.setAdapter(fragmentViewPagerAdapter);
        fragmentViewpager.setPageTransformer(true, new LiFangTi());
        fragmentViewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLl));
        tabLl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // This is also reached on swipes, because the page listener above selects the
                // matching tab.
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
        TraceUtils.Submit_Trace(103, 115, "click", 1, null, 0);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Showing a parent fragment does not call onHiddenChanged on its children, so the
            // current page, tracked by showposition, is told directly. This needs initViews to
            // have filled fragments first.
            fragments.get(showposition).onHiddenChanged(false);
            StatusBarUtils.setTextDark(context, true);
        }

    }


}
