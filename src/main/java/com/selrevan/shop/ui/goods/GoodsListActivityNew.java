/*
 * Hosts a search result screen with two swipeable pages, a goods list at index 0 and a store list
 * at index 1, kept in step with a two-tab bar. Filters arrive as intent extras and are stored in
 * the fields. They are then pushed into both fragments through setDatas, first in initViews and
 * again in onNewIntent when the activity is reused. The sort icon is shown only while the goods
 * tab is selected, and its tap is handed to the goods fragment.
 */
package com.selrevan.shop.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.pop.ShowMorePopWin;
import com.selrevan.shop.ui.collect.FragmentViewPagerAdapter;
import com.selrevan.shop.ui.location.LocationFragment;
import com.selrevan.shop.ui.search.SearchsActivity;
import com.selrevan.shop.view.LiFangTi;

import java.util.ArrayList;
import java.util.List;

//搜索结果列表页面
public class GoodsListActivityNew extends BaseActivity{
    private FragmentViewPagerAdapter fragmentViewPagerAdapter;
    private List<Fragment> fragments;
    private GoodsListFragment goodsListFragment;
    private LocationFragment locationFragment;

    /**
     * String filters default to "" and are replaced only when the intent carries a non-null value,
     * so a later intent without that extra keeps the earlier value.
     */
    private String gc_id = "";
    private String store_id = "";
    private String gc_name = "";
    private String b_id = "";
    public String keyword = "";
    public String imagekey = "";
    private int spellgroup = 0;
    private int IsAboutClassify;
    private int notThree = 0;
    /**
     * Read only from the first intent, and passed on to the search screen when the header text is
     * tapped.
     */
    private int page = 0;
    private int searchType = 0;//0 商品 其他 门店
    private ShowMorePopWin showMorePopWin;
    @BindView(R.id.iv_more_c)
    ImageView iv_more_c;
    @BindView(R.id.tv_search_txt)
    TextView tvSearchTxt;
    @BindView(R.id.tab_ll)
    TabLayout tabLl;
    @BindView(R.id.fragment_viewpager)
    ViewPager fragmentViewpager;
    @BindView(R.id.iv_paixu_c)
    ImageView iv_paixu_c;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_goods_list_new2;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        if (getIntent().getStringExtra("gc_id") != null){
            gc_id = getIntent().getStringExtra("gc_id");
        }
        if (getIntent().getStringExtra("b_id") != null){
            b_id = getIntent().getStringExtra("b_id");
        }
        if (getIntent().getStringExtra("keyword") != null){
            keyword = getIntent().getStringExtra("keyword");
        }
        if (getIntent().getStringExtra("store_id") != null){
            store_id = getIntent().getStringExtra("store_id");
        }
        // Unlike the other strings, gc_name is assigned even when the extra is absent, so it may
        // be null; TextUtils.isEmpty below treats null as empty.
        gc_name = getIntent().getStringExtra("gc_name");
        if (getIntent().getStringExtra("imagekey") != null){
            imagekey = getIntent().getStringExtra("imagekey");
        }
        IsAboutClassify = getIntent().getIntExtra("IsAboutClassify",0);
        spellgroup = getIntent().getIntExtra("spellgroup",0);
        notThree = getIntent().getIntExtra("notThree",0);
        page = getIntent().getIntExtra("page",0);
        searchType = getIntent().getIntExtra("searchType",0);
        // A category name goes in as a hint, while a keyword is set as real text, so only the
        // keyword is carried to the search screen when the header is tapped.
        if (!TextUtils.isEmpty(gc_name)){
            tvSearchTxt.setHint(gc_name);
        } else if (!TextUtils.isEmpty(keyword)){
            tvSearchTxt.setText(keyword);
        }
        showMorePopWin = new ShowMorePopWin(this);
        // Tab order must match the fragments list below: tab 0 is goods, tab 1 is stores.
        tabLl.addTab(tabLl.newTab().setText(getString(R.string.tx_commodity)));
        tabLl.addTab(tabLl.newTab().setText(getString(R.string.tx_stores)));


        //初始化fragment和fragment数据的适配器
        fragments = new ArrayList<Fragment>();
        goodsListFragment = new GoodsListFragment();
        fragments.add(goodsListFragment);
        locationFragment = new LocationFragment();
        fragments.add(locationFragment);
        fragmentViewPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments );
        fragmentViewpager.setAdapter(fragmentViewPagerAdapter);
        fragmentViewpager.setPageTransformer(true,new LiFangTi());
        // Swipes move the tab indicator through this listener, and tab taps move the pager in
        // onTabSelected, so the two stay in step both ways.
        fragmentViewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLl));
        tabLl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tabPosition = tab.getPosition();
                fragmentViewpager.setCurrentItem(tabPosition);
                // The sort icon applies only to the goods page.
                if (tabPosition == 0) {
                    iv_paixu_c.setVisibility(View.VISIBLE);
                } else {
                    iv_paixu_c.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The listeners are attached first, so choosing the start page here also moves the tab and
        // sets the sort icon.
        if (searchType == 0){
            fragmentViewpager.setCurrentItem(0);
        } else {
            fragmentViewpager.setCurrentItem(1);
        }
        // Both fragments get their filters after the pager is set up; the store page receives only
        // the keyword.
        goodsListFragment.setDatas(gc_id, b_id, keyword,store_id,gc_name,imagekey,spellgroup,notThree,IsAboutClassify);
        locationFragment.setDatas(keyword);
    }

    @Override
    protected void loadData() {

    }
    /**
     * Runs when an existing instance receives a new search. It re-reads the extras with the same
     * keep-if-absent rule, but not page or searchType, and always returns to the goods page.
     * Example: a new intent carrying only gc_id keeps the previous keyword and store_id, while
     * gc_name becomes null.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getStringExtra("gc_id") != null){
            gc_id = intent.getStringExtra("gc_id");
        }
        if (intent.getStringExtra("b_id") != null){
            b_id = intent.getStringExtra("b_id");
        }
        if (intent.getStringExtra("keyword") != null){
            keyword = intent.getStringExtra("keyword");
        }
        if (intent.getStringExtra("store_id") != null){
            store_id = intent.getStringExtra("store_id");
        }
        gc_name = intent.getStringExtra("gc_name");
        if (intent.getStringExtra("imagekey") != null){
            imagekey = intent.getStringExtra("imagekey");
        }
        if (!TextUtils.isEmpty(gc_name)){
            tvSearchTxt.setHint(gc_name);
        }  else if (!TextUtils.isEmpty(keyword)){
            tvSearchTxt.setText(keyword);
        }
        // Int extras fall back to 0 when absent, so, unlike the strings, they are reset by every
        // new intent.
        spellgroup = intent.getIntExtra("spellgroup",0);
        notThree = intent.getIntExtra("notThree",0);
        IsAboutClassify = intent.getIntExtra("IsAboutClassify",0);
        fragmentViewpager.setCurrentItem(0);
        goodsListFragment.setDatas(gc_id, b_id, keyword,store_id,gc_name,imagekey,spellgroup,notThree,IsAboutClassify);
        locationFragment.setDatas(keyword);
    }


    @OnClick({R.id.iv_more_c, R.id.tv_search_txt,R.id.iv_paixu_c,R.id.iv_break_c})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.iv_more_c:
                showMorePopWin.showPopMessage(iv_more_c);
                break;
            case R.id.tv_search_txt:
                bundle = new Bundle();
                // Passes the text on screen, which is empty when only the category hint is set.
                bundle.putString("keyword",tvSearchTxt.getText().toString());
                bundle.putInt("page",page);
                this.startActivity(SearchsActivity.class, bundle);
                // Swaps the default transition for the app's own enter and exit animations.
                overridePendingTransition(R.anim.activity_anim_scenic_in,R.anim.anim_no);
                break;
            case R.id.iv_paixu_c:
                goodsListFragment.paixu();
                break;
            case R.id.iv_break_c:
                finish();
                break;
        }
    }
}
