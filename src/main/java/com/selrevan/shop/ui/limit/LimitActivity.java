/*
 * Shows limited-time offers: a header with title, background image and an optional banner above a
 * two-column grid of discounted products that pages in on pull-up. initViews builds the presenter
 * and grid; loadData then requests the header data, builds the banner and requests page one, and
 * the presenter answers through the success and fail callbacks below. curpage and hasmore are
 * shared by the pull listeners and the product callbacks: load-more moves curpage forward first
 * and a failure moves it back. Scrolling compares the grid's screen position with topHeight,
 * measured when the window gains focus, to tint the header.
 */
package com.selrevan.shop.ui.limit;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.datas.Injection;
import com.selrevan.shop.ui.home.SpacesItemDecoration2;
import com.selrevan.shop.ui.product.ProductDetailsActivityNew2;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.ImageLoad;
import com.selrevan.shop.utils.SystemUtil;
import com.selrevan.shop.utils.TraceUtils;
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class LimitActivity extends BaseActivity implements  LimitContract.View,SwipyRefreshLayout.OnRefreshListener,NestedScrollView.OnScrollChangeListener{

    /**
     * Created in initViews, then set again to the same object when LimitPresenter's constructor
     * calls setPresenter.
     */
    private LimitContract.Presenter presenters;
    @BindView(R.id.smartlayout)SwipyRefreshLayout swipyRefreshLayout;
    @BindView(R.id.nestedScrollView)NestedScrollView scrollView;
    @BindView(R.id.recyclerView_item)RecyclerView recyclerView_item;

    private DiscountAdapter discountAdapter;
    /**
     * Page number sent with each product request; reset to 1 by pull-down refresh and raised only
     * by load-more while hasmore is true.
     */
    private int curpage = 1;
    /**
     * Taken from the last non-empty product page; until one arrives, load-more only shows the
     * no-more-data toast.
     */
    private Boolean hasmore = false;
    private List<LimitBean.DatasBean> limitBeanList;
    @BindView(R.id.rl_title)RelativeLayout rl_title;
    @BindView(R.id.rl_context) RelativeLayout rl_context;
    @BindView(R.id.iv_top) ImageView iv_top;
    private LimitBasicBean basicBean;
    private int screenWidth;
    private List<LimitBasicBean.DatasBean.BannerInfoBean> bannerInfoBeanList;
    private Banner banner;
    private LimitBannerAdapter limitBannerAdapter;
    /**
     * Screen y of the title bar's bottom edge; stays 0 until onWindowFocusChanged runs.
     */
    private int topHeight;
    @BindView(R.id.tv_title)TextView tv_title;
    @BindView(R.id.father_adv_ll)LinearLayout fatherAdvLl;
    @BindView(R.id.tv_date)TextView tv_date;
    /**
     * Optional offer type from the launching intent; when empty it is left out of both requests.
     */
    private String xianshi_type;

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // Pushes the title bar below the status bar; onWindowFocusChanged later sets the margin to
        // exactly the status bar height, so the two do not add up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ViewGroup.LayoutParams lp = rl_title.getLayoutParams();
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) lp).topMargin += CommonUtil.getStatusBarHeight(this);
            }
            rl_title.setLayoutParams(lp);
        }
        setTransparent();

        xianshi_type = getIntent().getStringExtra("xianshi_type");
        presenters   = new LimitPresenter(Injection.provideTasksRepository(), this);
        swipyRefreshLayout.setOnRefreshListener(this);
        scrollView.setOnScrollChangeListener(this);
        limitBeanList = new ArrayList<>();
        discountAdapter = new DiscountAdapter(limitBeanList);
        recyclerView_item.setHasFixedSize(true);
        recyclerView_item.setLayoutManager(new GridLayoutManager(this,2));
        recyclerView_item.addItemDecoration(new SpacesItemDecoration2());
        recyclerView_item.setAdapter(discountAdapter);
    }

    @Override
    protected void loadData() {
        // screenWidth must be set before initBanner and addempty size their views with it.
        screenWidth =  getResources().getDisplayMetrics().widthPixels;
        getLimitBasic();
        // The banner is built here but only added to fatherAdvLl once getLimitBasicSuccess returns
        // banner items.
        initBanner();
        getLimitProductList();
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_limit;
    }

    @Override
    public void onStop() {
        super.onStop();
        // banner is only set by initBanner from loadData, so stop and destroy expect loadData to
        // have run.
        banner.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        banner.destroy();
    }

    private void addempty() {
        // Full-width 12 dp spacer placed under the banner.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, SystemUtil.dp2px(this, 12));
        View view1 = new View(this);
        view1.setLayoutParams(params);
        fatherAdvLl.addView(view1);
    }
    protected void initBanner() {
        View bannerLayout = LayoutInflater.from(this).inflate(R.layout.item_banner, null);
        banner = bannerLayout.findViewById(R.id.item_banner);
        banner.setBackgroundResource(R.color.transparent);
        limitBannerAdapter = new LimitBannerAdapter(bannerInfoBeanList);
        banner.addBannerLifecycleObserver(this);//添加生命周期观察者
        banner.setAdapter(limitBannerAdapter);
        banner.setIndicator(new CircleIndicator(this));
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        // The banner spans the screen width and is 150 dp tall.
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(screenWidth, SystemUtil.dp2px(this, 150));
        banner.setLayoutParams(frameLayoutParams);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener<LimitBasicBean.DatasBean.BannerInfoBean>() {
            @Override
            public void OnBannerClick(LimitBasicBean.DatasBean.BannerInfoBean data, int position) {
                Bundle bundle = new Bundle();
                // The item is read from bannerInfoBeanList by position, the list last passed to
                // the banner adapter by getLimitBasicSuccess.
                bundle.putString("goods_id",bannerInfoBeanList.get(position).getGoods_id());
                bundle.putString("xianshi_type",bannerInfoBeanList.get(position).getXianshi_type());
                if(bannerInfoBeanList.get(position).getXianshi_type().equals("1")){
                    TraceUtils.Submit_Trace2(157, 106, "click", 1, bannerInfoBeanList.get(position).getGoods_id(), 106);
                }else{
                    TraceUtils.Submit_Trace2(158, 106, "click", 1, bannerInfoBeanList.get(position).getGoods_id(), 107);
                }
                startActivity(ProductDetailsActivityNew2.class,bundle);
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) rl_title.getLayoutParams();
        int statusBarHeight = CommonUtil.getStatusBarHeight(this);
        lp.topMargin = statusBarHeight;
        rl_title.setLayoutParams(lp);
        // Example: a 60 px status bar and a 120 px title give topHeight 180.
        topHeight = statusBarHeight+rl_title.getHeight();
    }


    private void getLimitBasic(){
        showLoading();
        ArrayMap<String, String> pairs = new ArrayMap<>();
        if(!TextUtils.isEmpty(xianshi_type)) {
            pairs.put("xianshi_type", xianshi_type);
        }
        // The "v" parameter is sent only with the header request.
        pairs.put("v","1.0.0");
        presenters.getLimitBasic(pairs);
    }

    private void getLimitProductList(){
        showLoading();
        ArrayMap<String, String> pairs = new ArrayMap<>();
        if(!TextUtils.isEmpty(xianshi_type)) {
            pairs.put("xianshi_type", xianshi_type);
        }
        pairs.put("curpage",String.valueOf(curpage));
        presenters.getLimitProductAll(pairs);
    }

    @Override
    public void onRefresh(int direction) {
        // Back to page 1, so the success callback replaces the list instead of appending.
        curpage = 1;
        getLimitProductList();
    }

    @Override
    public void onLoad(int direction) {
        if(hasmore){
            curpage++;
            getLimitProductList();
        }else{
            swipyRefreshLayout.setRefreshing(false);
            toast(getString(R.string.tx_zwgdsj));
        }
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int[] location = new int[2];
        recyclerView_item.getLocationOnScreen(location);
        int screenY = location[1];
        // With topHeight 180, a grid top at y 150 turns the header white and at y 400 transparent;
        // at exactly 180 the first branch wins.
        if(screenY <= topHeight){
            rl_context.setBackgroundColor(getResources().getColor(R.color.white));
        }else if(screenY >= topHeight){
            rl_context.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    @Override
    public void getLimitProductAllSuccess(String data) {
        // The bound views are nulled on unbind, so a reply arriving after that is dropped here.
        if(swipyRefreshLayout == null){return;}
        swipyRefreshLayout.setRefreshing(false);
        hideLoading();
        LimitBean limitBean = JSON.parseObject(data, LimitBean.class);
        if(limitBean == null){
            return;
        }
        // An empty page leaves both hasmore and the shown list unchanged.
        if(limitBean.getDatas().size() != 0) {
            hasmore = limitBean.isHasmore();
            if(curpage == 1){
                // Page 1 swaps in the parsed list itself, which later pages then extend with
                // addAll.
                limitBeanList = limitBean.getDatas();
            }else{
                limitBeanList.addAll(limitBean.getDatas());
            }
           discountAdapter.setList(limitBeanList);
        }else{
            // tv_date serves as the empty state, shown only when page 1 is empty and nothing was
            // listed before.
            if(curpage == 1 && limitBeanList.size()==0) {
                tv_date.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getLimitProductAllFail(Integer code, String error) {
        if(swipyRefreshLayout == null){return;}
        swipyRefreshLayout.setRefreshing(false);
        // Undoes the increment from onLoad so the next pull retries the same page; page 1 never
        // drops to 0.
        if(curpage > 1){
            curpage--;
        }
        hideLoading();
        toast(error);
    }

    @Override
    public void getLimitBasicSuccess(String data) {
        if(swipyRefreshLayout == null){return;}
        hideLoading();
        basicBean = JSON.parseObject(data, LimitBasicBean.class);
        if(basicBean != null && basicBean.getDatas() != null) {
            tv_title.setText(basicBean.getDatas().getTitle());
            ImageLoad.load2(this,basicBean.getDatas().getBackground_image(),iv_top);
            // The banner is attached, followed by its spacer, only when there is at least one
            // banner item; otherwise the whole container is hidden.
            if(basicBean.getDatas().getBanner_info() != null && basicBean.getDatas().getBanner_info().size() > 0){
                fatherAdvLl.setVisibility(View.VISIBLE);
                bannerInfoBeanList = basicBean.getDatas().getBanner_info();
                limitBannerAdapter.updateDate(bannerInfoBeanList);
                fatherAdvLl.addView(banner);
                addempty();
            }else{
                fatherAdvLl.setVisibility(View.GONE);
            }
        }else{
            // Without usable header data the top image gets a solid background color instead of a
            // picture.
            iv_top.setBackgroundColor(getResources().getColor(R.color.mediumPink));
        }
    }

    @Override
    public void getLimitBasicllFail(Integer code, String error) {
        if(swipyRefreshLayout == null){return;}
        hideLoading();
        toast(error);
    }

    @Override
    public void setPresenter(LimitContract.Presenter presenter) {
        // Called from LimitPresenter's constructor.
        this.presenters = presenter;
    }
}
