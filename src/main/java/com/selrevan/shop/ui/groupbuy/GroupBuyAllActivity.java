/*
 * Shows group-buy goods by category. On start it requests category data through the presenter.
 * When the JSON arrives, it builds one tab and one GroupBuyItemFragment per category in a
 * ViewPager. Tabs and pages are kept in step both ways, and every tab selection also posts a
 * TabBean with the tab's position on the default EventBus. Clicks on the back and search views
 * reach onViewClicked through the generated binding class. Without a network the request is
 * skipped and a no-network layout is shown instead.
 */
package com.selrevan.shop.ui.groupbuy;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.datas.Injection;
import com.selrevan.shop.ui.collect.FragmentViewPagerAdapter;
import com.selrevan.shop.ui.groupbuy.banners.GroupBuyHomeBannerBean;
import com.selrevan.shop.ui.search.SearchsActivity;
import com.selrevan.shop.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupBuyAllActivity extends BaseActivity implements GroupBuyItemContract.View{

    /**
     * Set only through setPresenter.
     */
    private GroupBuyItemContract.Presenter presenter;

    GroupBuyHomeBannerBean groupBuyHomeBannerBean;
    List<GroupBuyHomeBannerBean.DatasBean.ClassListBean> list = new ArrayList<>();
    private List<Fragment> fragments;
    private FragmentViewPagerAdapter fragmentViewPagerAdapter;
    private ViewPager fragment_viewpager;
    private TabLayout state_tab;
    private LinearLayout ll_not_work;

    @Override
    protected void loadData() {
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_groupbuy_all;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        StatusBarUtils.setColor(this,getResources().getColor(R.color.mediumPink));
        // Must run before getGroupBuyHomeBanner below, which calls through the presenter field;
        // the new object itself is not kept here.
        new GroupBuyItemPresenter(Injection.provideTasksRepository(),this);
        fragment_viewpager = findViewById(R.id.fragment_viewpager);
        state_tab = findViewById(R.id.state_tab);
        ll_not_work = findViewById(R.id.ll_not_work);
        getGroupBuyHomeBanner();
    }
    @OnClick({ R.id.iv_back, R.id.iv_search,R.id.ll_search,R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
            case R.id.ll_search:
            case R.id.tv_search:
                // All three search views open SearchsActivity with the same extras: a title, type
                // 1 and spellgroup 1.
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.tx_sbops));
                bundle.putInt("type", 1);
                bundle.putInt("spellgroup",1);
                startActivity(SearchsActivity.class,bundle);
                break;
        }
    }
    public int page  = 20;

    private void getGroupBuyHomeBanner(){
        // The request is sent only when a network is available; the no-network layout's visibility
        // follows the same check.
        if (isNetWork()) {
            presenter.getGroupBuyHomeBanner();
            ll_not_work.setVisibility(View.GONE);
        } else {
            toast(getString(R.string.tx_qjcwl));
            ll_not_work.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getGroupBuyListFail(Integer code, String msg) {
    }

    @Override
    public void getGroupBuyListSuccess(String data) {

    }

    @Override
    public void getGroupBuyHomeBannerSuccess(String data) {
        // Returns without parsing if the pager view was never found, so no tabs or pages are
        // built.
        if (fragment_viewpager == null) {
            return;
        }
        groupBuyHomeBannerBean = JSON.parseObject(data, GroupBuyHomeBannerBean.class);
        // Missing datas, a missing class list or an empty one leaves the screen with no tabs.
        if (groupBuyHomeBannerBean.getDatas() == null || groupBuyHomeBannerBean.getDatas().getClass_list() == null
                || groupBuyHomeBannerBean.getDatas().getClass_list().size() <= 0) {
            return;
        }
        list =  groupBuyHomeBannerBean.getDatas().getClass_list();
        // Tab i and fragment i both come from list index i, so a tab's position equals its page
        // index.
        for (int i = 0;i<list.size();i++) {
            state_tab.addTab(state_tab.newTab().setText(list.get(i).getGc_name()));
        }
        fragments = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            fragments.add(new GroupBuyItemFragment().bulider(i));
        }
        fragmentViewPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments);
        fragment_viewpager.setAdapter(fragmentViewPagerAdapter);
        // Keeping as many off-screen pages as there are tabs holds every category fragment once
        // created, instead of letting the pager destroy distant ones.
        fragment_viewpager.setOffscreenPageLimit(state_tab.getTabCount());

        // Pager swipes move the tab indicator; the tab listener below moves the pager in the other
        // direction.
        fragment_viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(state_tab));
        state_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TabBean tabBean = new TabBean();
                tabBean.Position = tab.getPosition();
                // The event goes out before the pager moves, carrying the selected category index
                // for any EventBus subscriber.
                EventBus.getDefault().post(tabBean);
                fragment_viewpager.setCurrentItem(tab.getPosition());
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
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getGroupBuyHomeBannerFail(Integer code, String msg) {
        // Shows the server message as a toast unless the pager view is missing.
        if (fragment_viewpager == null) {
            return;
        }
        toast(msg);
    }

    @Override
    public void setPresenter(GroupBuyItemContract.Presenter presenter) {
        this.presenter = presenter;
    }

}
