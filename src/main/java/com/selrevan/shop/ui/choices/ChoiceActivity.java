/*
 * Hosts a search box above a two-page pager with a category page and a brand page, and routes a
 * keyboard search according to which page is showing. On page 0 a non-empty keyword opens the
 * goods list. On page 1 the keyword goes to the brand fragment's searchBrand. The views are
 * injected by ChoiceActivity_ViewBinding. initViews wires the search action and then calls
 * initFragment, which builds the pager adapter and keeps the tabs and the pager in step with each
 * other.
 */
package com.selrevan.shop.ui.choices;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.ui.goods.GoodsListActivityNew;
import com.selrevan.shop.utils.StatusBarUtils;

public class ChoiceActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.thingsfix_tabMode)
    TabLayout thingsfixTabMode;
    @BindView(R.id.viewpager_id)
    ViewPager viewpagerId;
    private ChoiceActivityViewPagerApdapter viewPagerAdapter;
    private View[] views;
    @Override
    protected void initViews(Bundle savedInstanceState) {
        // 修改状态栏颜色
        StatusBarUtils.setColor(this, getResources().getColor(R.color.mediumPink));
        // Only the IME search action is handled; returning true consumes it, while other actions
        // return false so the default editor behaviour still runs.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    search(v.getText().toString());
                    return true;
                }
                return false;
            }
        });
        initFragment();
    }
    private void search(String keyword) {
        if (viewpagerId == null) {
            return;
        }
        // If the typed text is empty, the keyword becomes that empty text, so the page 0 branch
        // below skips the launch; a null keyword is likewise replaced by the field text.
        if (keyword == null || TextUtils.isEmpty(etSearch.getText().toString())) {
            keyword = etSearch.getText().toString();
        }
        // Only indexes 0 and 1 are handled; any other page index does nothing.
        switch (viewpagerId.getCurrentItem()) {
            case 0:
                Bundle bundle = new Bundle();
                bundle.putString("keyword", keyword);
                if (!keyword.equals("")) {
                    startActivity(GoodsListActivityNew.class, bundle);
                }
                break;
            case 1:
                // The brand fragment is created lazily by the adapter's getItem(1), so until the
                // pager has requested page 1 the field stays null and the search is dropped.
                if (viewPagerAdapter == null) {
                    return;
                }
                if (viewPagerAdapter.amClassBrandFragment == null) {
                    return;
                }
                viewPagerAdapter.amClassBrandFragment.searchBrand(keyword);
                break;
        }
    }
    private void initFragment() {
        if (thingsfixTabMode == null) {
            finish();
        }
        views = new View[2];
        LayoutInflater inflater = LayoutInflater.from(this);
        views[0] = inflater.inflate(R.layout.fragment_amclassify, null);
        views[1] = inflater.inflate(R.layout.fragment_amclassbrand, null);
        // The page count is taken from the tabs declared in activity_choice, so that layout must
        // hold exactly as many tabs as the adapter can supply pages (at most 2).
        viewPagerAdapter = new ChoiceActivityViewPagerApdapter(getSupportFragmentManager(), thingsfixTabMode.getTabCount());
        viewpagerId.setAdapter(viewPagerAdapter);
        viewpagerId.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(thingsfixTabMode));//viewpager改变tab布局跟随改变
        thingsfixTabMode.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {//切换tab切换页面
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab moves the pager, which fires onPageSelected below and so clears
                // the input and swaps the hint.
                viewpagerId.setCurrentItem(tab.getPosition());
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // 切换页面时清空输入并更换提示
        viewpagerId.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Clearing on page change stops a keyword typed for one page from being submitted
                // to the other page's search.
                if(!etSearch.getText().toString().isEmpty()){
                    etSearch.getText().clear();
                }
                switch (position) {
                    case 0:
                        etSearch.setHint(R.string.search_hint2_aw);
                        break;
                    case 1:
                        etSearch.setHint(R.string.search_hint2_aw1);
                        break;
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    /**
     * The back icon is wired through ChoiceActivity_ViewBinding with a debouncing listener.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
    @Override
    protected void loadData() {
    }
    @Override
    protected int getActivityLayoutId() {
        // Must contain et_search, thingsfix_tabMode, viewpager_id and iv_back, because the binding
        // requires each of them.
        return R.layout.activity_choice;
    }
}
