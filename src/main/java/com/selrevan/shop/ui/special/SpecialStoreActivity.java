/*
 * Shows stores grouped into titled sections, with an optional banner carousel on top and a side
 * bar of section titles for jumping. initViews creates the presenter, which hands itself back
 * through setPresenter, and sets up the list, pinned headers and side bar. loadData then measures
 * the screen, builds the banner and asks the presenter for banner and store data. Results come
 * back through the success methods, which parse JSON text with fastjson and feed the banner
 * adapter, the section adapter and the side bar.
 */
package com.selrevan.shop.ui.special;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.datas.Injection;
import com.selrevan.shop.ui.product.ProductDetailsActivityNew2;
import com.selrevan.shop.ui.shophome.ShopHomeActivity;
import com.selrevan.shop.utils.SystemUtil;
import com.selrevan.shop.view.WaveSideBarView;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 专场
 */
public class SpecialStoreActivity extends BaseActivity implements SpecialStoreContract.View {

    @BindView(R.id.father_adv_ll)
    LinearLayout fatherAdvLl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.side_view)
    WaveSideBarView side_view;

    /**
     * Section titles in list order, rebuilt on every store-list response and given to the side bar
     * as its letters.
     */
    public List<String> letterList;
    private List<SpecialStoreBean.DataBean> list;
    private SpecialStoreAdapter adapter;
    private Banner banner;
    /**
     * Replaced whole by the banner response; the click listener reads this field at click time, so
     * it always indexes the latest data.
     */
    private List<SpecialBannerBean.DataBean> bannersList = new ArrayList<>();
    private SpecialBannerAdapter bannerAdapter;
    /**
     * Display width in pixels, set at the start of loadData because the banner and the spacer view
     * size themselves from it.
     */
    private int screenWidth;
    private SpecialStoreContract.Presenter presenter;

    @Override
    protected void initViews(Bundle savedInstanceState) {

        setTransparent();
        // The presenter constructor calls setPresenter on this view, the only place the presenter
        // field is filled, so loadData depends on this line having run first.
        new SpecialStorePresenter(Injection.provideTasksRepository(), this);

        list = new ArrayList<>();
        adapter = new SpecialStoreAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // A zero change duration makes changed items redraw without a fade animation.
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(adapter);

        PinnedHeaderDecoration decoration = new PinnedHeaderDecoration();
        // Items of view type 1 get a pinned header; the creator accepts every position of that
        // type.
        decoration.registerTypePinnedHeader(1, new PinnedHeaderDecoration.PinnedHeaderCreator() {
            @Override
            public boolean create(RecyclerView parent, int adapterPosition) {
                return true;
            }
        });
        recyclerView.addItemDecoration(decoration);
        side_view.setOnTouchLetterChangeListener(new WaveSideBarView.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // Finds the first section whose title equals the touched letter, or -1 when none
                // does; with titles A, B, C a touch on B gives 1.
                int position = adapter.getLetterPosition(letter);
                if (position != -1) {
                    recyclerView.scrollToPosition(position);
                    LinearLayoutManager mLayoutManager =
                            (LinearLayoutManager) recyclerView.getLayoutManager();
                    // An offset of 0 puts the section's top at the top of the list instead of just
                    // scrolling it into view.
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
    }


    /**
     * Adds a full-width blank view 12dp tall below the banner as spacing.
     */
    private void addempty() {
        LinearLayout.LayoutParams emptyParames = new LinearLayout.LayoutParams(screenWidth, SystemUtil.dp2px(this, 12));
        View emptyView = new View(this);
        emptyView.setLayoutParams(emptyParames);
        fatherAdvLl.addView(emptyView);
    }

    /**
     * Builds the carousel detached from any parent; it joins the layout only when banner data
     * arrives. It starts on the empty list, follows this activity's lifecycle and is 150dp tall
     * across the screen.
     */
    protected void initBanner() {
        //轮播图
        View viewbanner = LayoutInflater.from(this).inflate(R.layout.item_banner, null);
        banner = viewbanner.findViewById(R.id.item_banner);
        banner.setBackgroundResource(R.color.transparent);
        bannerAdapter = new SpecialBannerAdapter(bannersList);

        banner.addBannerLifecycleObserver(this);
        banner.setAdapter(bannerAdapter);

        banner.setIndicator(new CircleIndicator(this));
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth, SystemUtil.dp2px(this, 150));
        banner.setLayoutParams(layoutParams);
        banner.start();

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // A banner with no type content does nothing when tapped.
                if (TextUtils.isEmpty(bannersList.get(position).getType_content())) {
                    return;
                }
                Bundle bundle = new Bundle();
                // Type "1" opens product details with the content as goods_id; any other type
                // opens the shop home with it as store_id. Type "1" with content "42" opens
                // product 42.
                if (bannersList.get(position).getType().equals("1")){
                    bundle.putString("goods_id", bannersList.get(position).getType_content());
                    startActivity(ProductDetailsActivityNew2.class, bundle);
                }else {
                    bundle.putString("store_id",bannersList.get(position).getType_content());
                    startActivity(ShopHomeActivity.class,bundle);
                }

            }
        });

    }

    @Override
    protected void loadData() {
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        initBanner();
        presenter.getStoreBanner("2");
        presenter.getStoreList();
    }

    @Override
    public void getStoreBannerSuccess(String data) {
        // After unbinding this field is null, so a late response is dropped here.
        if (fatherAdvLl == null) return;
        SpecialBannerBean bean = JSON.parseObject(data, SpecialBannerBean.class);
        // The banner and its spacer are added only when at least one banner exists; with none the
        // header stays empty.
        if (bean.getData() != null && bean.getData().size() > 0) {
            bannersList = bean.getData();
            bannerAdapter.updateData(bannersList);
            fatherAdvLl.addView(banner);
            addempty();
        }
    }

    @Override
    public void getStoreListSuccess(String data) {
        if (fatherAdvLl == null) return;
        SpecialStoreBean bean = JSON.parseObject(String.valueOf(data), SpecialStoreBean.class);
        if (bean != null) {
            letterList = new ArrayList<>();
            list = bean.getData();
            // A non-empty list replaces the adapter data; an empty or null one shows the empty
            // layout instead.
            if (list != null && list.size() > 0) {
                adapter.setList(list);
            } else {
                adapter.setEmptyView(R.layout.empty_view);
            }
            // An empty list still sets the side bar to no letters; a null list leaves it
            // unchanged.
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    letterList.add(list.get(i).getTitle());
                }
                side_view.setLetters(letterList);
            }
        }
    }

    @Override
    public void setPresenter(SpecialStoreContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_special_store;
    }

    @Override
    public void getStoreBannerFail(Integer code, String msg) {

    }

    @Override
    public void getStoreListFail(Integer code, String msg) {

    }
}
