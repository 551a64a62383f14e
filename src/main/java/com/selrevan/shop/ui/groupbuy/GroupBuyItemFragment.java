/*
 * Shows one tab of a group-buy listing: an ad banner strip above a paged list of group-buy items
 * for one category. bulider stores the tab index in the arguments, initViews wires the presenter,
 * adapter and event subscription, and loadData asks for the banner data first. When the banner
 * response has a category at the tab index, it supplies gc_id and triggers the first list request.
 * Refresh, reaching the bottom of the scroll view and matching TabBean events all request pages
 * through getGroupBuyData, sharing mCurrentPage, hasMore and gc_id with the list callback.
 */
package com.selrevan.shop.ui.groupbuy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseFragment;
import com.selrevan.shop.network.datas.Injection;
import com.selrevan.shop.pop.ShowPopWin;
import com.selrevan.shop.ui.groupbuy.banners.GroupBuyHomeBannerAdapter;
import com.selrevan.shop.ui.groupbuy.banners.GroupBuyHomeBannerBean;
import com.selrevan.shop.utils.JumpTo;
import com.selrevan.shop.utils.SystemUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupBuyItemFragment extends BaseFragment implements GroupBuyItemContract.View {
    @BindView(R.id.father_adv_ll)
    LinearLayout fatherAdvLl;
    /**
     * Not bound from the layout: initBanner inflates it separately, and
     * getGroupBuyHomeBannerSuccess adds it to fatherAdvLl only when ads arrive.
     */
    Banner  banner;
    GroupBuyHomeBannerBean groupBuyHomeBannerBean;
    GroupBuyHomeBannerAdapter groupBuyHomeBannerAdapter;
   @BindView(R.id.refreshLayout)
    SmartRefreshLayout swipyRefreshLayout;
   @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.ll_recommended)
    LinearLayout ll_recommended;
    private RecyclerView recyclerView;
       @BindView(R.id.tv_content)
    TextView tv_data;
    private GroupBuyItemContract.Presenter presenter;
    private GroupBuyItemAdapter groupBuyItemAdapter;
    private List<GroupBuyItemBean.DatasBean.ListBean> groupBuyGroupListBeans;
    private ShowPopWin showPopWin;
    private int screenWidth;
    /**
     * Tab position read from the "index" argument; it picks the category from the banner's class
     * list and decides which TabBean events this fragment answers.
     */
    private int mIndex=0;
    /**
     * 1-based page number sent as "curpage"; refresh and tab events reset it to 1, and the
     * bottom-of-scroll handler increments it.
     */
    private int  mCurrentPage = 1;
    /**
     * Taken from page_info of each non-empty list response; it decides whether reaching the bottom
     * loads another page or shows the no-more-data toast.
     */
    private boolean hasMore=false;
    /**
     * Stays "0" until the banner response supplies a category id; any other non-empty value hides
     * the ad strip when a list response arrives.
     */
    private String gc_id="0";
    /**
     * Handed to the banner adapter in initBanner and replaced by the banner response; the click
     * listener reads this field, so clicks index whichever list it holds at that time.
     */
    List<GroupBuyHomeBannerBean.DatasBean.AdvListBean> list=new ArrayList<>();

    @Override
    protected void initViews(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        recyclerView = getView().findViewById(R.id.recyclerView);
        // The presenter's constructor calls setPresenter on this view, which is the only place the
        // presenter field is set, so this must run before loadData sends requests.
        new GroupBuyItemPresenter(Injection.provideTasksRepository(), this);
        // Expects the arguments bundle written by bulider; without it getArguments returns null
        // and this line throws.
        mIndex = getArguments().getInt("index");
        showPopWin = new ShowPopWin(getActivity());
        groupBuyGroupListBeans = new ArrayList<>();
        groupBuyItemAdapter = new GroupBuyItemAdapter(groupBuyGroupListBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // A zero change duration makes rows that are notified as changed redraw at once, without
        // the default cross-fade.
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(groupBuyItemAdapter);
    }

    /**
     * Builds and returns a new fragment instead of configuring this one; the index it stores is
     * read back in initViews.
     */
    public GroupBuyItemFragment bulider(int index) {
        GroupBuyItemFragment groupBuyItemFragment = new GroupBuyItemFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        groupBuyItemFragment.setArguments(args);
        return groupBuyItemFragment;
    }

    @Override
    protected void loadData() {
        //获取屏幕宽度
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // screenWidth has to be set above before initBanner and addempty run, since both size
        // their views from it.
        getGroupBuyHomeBanner();
        swipyRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more from the refresh layout only closes its footer; further pages come
                // from the scroll listener below.
                swipyRefreshLayout.finishLoadMore(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 with the current gc_id, so the response replaces
                // the list instead of appending.
                mCurrentPage = 1;
                getGroupBuyData();
            }
        });

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals content height minus viewport height;
                // for example, 2400 px of content in an 1800 px view reaches it at scrollY 600.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {//滑到底部自动加载
                    if (hasMore) {//如果有更多数据
                        // Because mCurrentPage is no longer 1, getGroupBuyListSuccess appends this
                        // page to the existing rows.
                        mCurrentPage = mCurrentPage+1;
                        getGroupBuyData();
                    } else {
                        toast(getString(R.string.tx_zwgdsj));
                        swipyRefreshLayout.finishRefreshWithNoMoreData();
                    }
                }
             }
        });

        initBanner();
    }


    private void getGroupBuyData() {
        // mCurrentPage and gc_id are read when this runs, so callers set them first; "page" is
        // always sent as "10".
        ArrayMap map = new ArrayMap();

        map.put("gc_id", gc_id);
        map.put("curpage", String.valueOf(mCurrentPage));
        map.put("page", "10");
        presenter.getGroupBuyList(map);
    }


    private void getGroupBuyHomeBanner() {
        presenter.getGroupBuyHomeBanner( );
    }

    @Override
    public void getGroupBuyListSuccess(String response) {
         // The view binding sets this field to null on unbind, so a response arriving after the
         // view is gone is dropped.
         if (swipyRefreshLayout==null){
             return;
         }
        // Every successful response ends the refresh in the no-more-data state, whatever hasMore
        // turns out to be.
        swipyRefreshLayout.finishRefreshWithNoMoreData();
        if (!TextUtils.isEmpty(gc_id)&&!gc_id.equals("0")){
            fatherAdvLl.setVisibility(View.GONE);
        }
        GroupBuyItemBean dataBean = JSON.parseObject(response, GroupBuyItemBean.class);
        // A null response, missing datas or an empty list goes to the else branch and leaves the
        // current rows untouched.
        if (dataBean != null && dataBean.getDatas() != null && dataBean.getDatas().getList() != null && dataBean.getDatas().getList().size() > 0) {
            if (gc_id.equals("0")||mIndex==0){
                ll_recommended.setVisibility(View.VISIBLE);
            }
            // page_info is read without a null check whenever the list is non-empty.
            hasMore = dataBean.getDatas().getPage_info().isHasmore();
            tv_data.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // Page 1 replaces the field with the response's list; later pages append to whatever
            // list the field holds then.
            if (mCurrentPage == 1) {
                groupBuyGroupListBeans = dataBean.getDatas().getList();
                if (groupBuyGroupListBeans.size() == 0) {
                    groupBuyItemAdapter.setEmptyView(R.layout.empty_view);
                }
            } else {
                groupBuyGroupListBeans.addAll(dataBean.getDatas().getList());
            }
            groupBuyItemAdapter.onDestroy();
            groupBuyItemAdapter.setList(groupBuyGroupListBeans);
        }else {
            // The empty-state text only replaces the list when page 1 comes back empty and nothing
            // is held; an empty later page changes nothing.
            if (mCurrentPage == 1 && groupBuyGroupListBeans.size() == 0) {
                tv_data.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getGroupBuyListFail(Integer code, String msg) {
        // fatherAdvLl becomes null on unbind, so this check drops callbacks that arrive after the
        // view is destroyed.
        if (fatherAdvLl==null){
            return;
        }
        // Unlike the success path, failure ends the refresh without setting the no-more-data
        // state.
        swipyRefreshLayout.finishRefresh();
        toast(msg);
    }

    @Override
    public void getGroupBuyHomeBannerSuccess(String response) {
        if (fatherAdvLl==null){
            return;
        }
        groupBuyHomeBannerBean = JSON.parseObject(response, GroupBuyHomeBannerBean.class);
        // With ads present, the adapter gets the new list, the banner view goes into the
        // container, and addempty adds a 12 dp spacer below it.
        if (groupBuyHomeBannerBean.getDatas()!=null&&groupBuyHomeBannerBean.getDatas().getAdv_list()!=null&&groupBuyHomeBannerBean.getDatas().getAdv_list().size()>0){
            list= groupBuyHomeBannerBean.getDatas().getAdv_list();
            groupBuyHomeBannerAdapter.updateData(list);
            fatherAdvLl.addView(banner);
            addempty();
         }
        // The class list needs more entries than mIndex; for example, mIndex 2 needs at least 3
        // categories. Otherwise gc_id stays "0" and no list request starts here.
        if (groupBuyHomeBannerBean.getDatas()!=null&&groupBuyHomeBannerBean.getDatas().getClass_list()!=null&&groupBuyHomeBannerBean.getDatas().getClass_list().size()>mIndex){
             gc_id=groupBuyHomeBannerBean.getDatas().getClass_list().get(mIndex).getGc_id();
            getGroupBuyData();
        }
    }


    protected void initBanner() {
        // Inflated with no parent and then detached by taking only the inner view; its layout
        // params are replaced below.
        banner = LayoutInflater.from(getActivity()).inflate(R.layout.item_banner, null).findViewById(R.id.item_banner);
        groupBuyHomeBannerAdapter = new GroupBuyHomeBannerAdapter(list);
        banner.addBannerLifecycleObserver(this); //添加生命周期观察者
        banner.setAdapter(groupBuyHomeBannerAdapter);
        banner.setIndicator(new CircleIndicator(getActivity()));
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        // The banner is the full screen width measured in loadData and 150 dp tall.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth, SystemUtil.dp2px(context, 150));
        banner.setLayoutParams(params);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // position indexes the list field, which getGroupBuyHomeBannerSuccess keeps in
                // step with the adapter.
                JumpTo.jumpType(getActivity(),list.get(position).getAdv_pic_url(),list.get(position).getAdv_type());
             }
        });

    }




    @Override
    public void onStop() {
        super.onStop();
        // Pauses the banner started in initBanner while the fragment is not visible.
        banner.stop();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner, undoes the EventBus registration from initViews, and stops whatever
        // the item adapter still runs.
        banner.destroy();
        EventBus.getDefault().unregister(this);
        if (groupBuyItemAdapter!=null){
            groupBuyItemAdapter.onDestroy();
        }
    }

    /**
     * 模拟添加间隔布局
     */
    private void addempty() {
        // A full-width spacer 12 dp tall, added after the banner inside fatherAdvLl.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, SystemUtil.dp2px(context, 12));
        View view = new View(getActivity());
        view.setLayoutParams(layoutParams);
        fatherAdvLl.addView(view);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_groupbuy_list_item;
    }


    @Override
    public void getGroupBuyHomeBannerFail(Integer code, String msg) {
        if (fatherAdvLl==null){
            return;
        }
        toast(msg);
    }

    @Override
    public void setPresenter(GroupBuyItemContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TabBean bean){
        // Only the fragment whose index matches reloads. The class id is taken from the stored
        // banner response once it has arrived; before that the current gc_id is kept.
        if (bean.Position==mIndex){
            groupBuyItemAdapter.onDestroy();
            // Resetting to page 1 makes the coming response replace the rows instead of appending
            // to them.
            mCurrentPage = 1;
            if (groupBuyHomeBannerBean != null)
                gc_id=groupBuyHomeBannerBean.getDatas().getClass_list().get(bean.Position).getGc_id();
            getGroupBuyData();
         }
    }
}
