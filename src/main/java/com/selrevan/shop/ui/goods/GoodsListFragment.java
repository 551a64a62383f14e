/*
 * Shows a paged product list with sort, source and drawer filters, switching between a two-column
 * grid and a one-column list. Every trigger (first load, setDatas, pull-to-refresh, load-more,
 * sort, source, filter confirm, reset) goes to getGoodsList (a GET built by setparams(1)) when
 * spellgroup is 1, and otherwise to SearchGoodsList (a POST built by getparams()). Each response
 * is parsed into GuessLikeBeanAll, sets hasmore, and is handed to setscuess. setscuess replaces
 * the shared goodsListBeans on page 1 and appends to it on later pages. Both adapters read that
 * one list, and onfinish closes whichever refresh indicator isRefresh names. The isLocal and
 * isThree flags let getThirdList results merge through setscuessThree only after the main page has
 * arrived.
 */
package com.selrevan.shop.ui.goods;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseFragment;
import com.selrevan.shop.listener.EndlessRecyclerOnScrollListener;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.pop.SelectGLocalPopWin;
import com.selrevan.shop.pop.SelectGTypePopWin;
import com.selrevan.shop.ui.home.GuessLikeAdapter;
import com.selrevan.shop.ui.home.GuessLikeBeanAll;
import com.selrevan.shop.ui.home.SpacesItemDecoration2;
import com.selrevan.shop.utils.AccountManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class GoodsListFragment extends BaseFragment {
    /**
     * Saved position of the first visible item and its pixel offset in the one-column layout,
     * restored when setLayoutType switches back to it.
     */
    private int positionIndex;
    private int topView;
    /**
     * The same saved position and offset for the grid layout; both start at 0, so the first switch
     * back to the grid lands at item 0 with offset 0.
     */
    private int positionIndex2;
    private int topView2;
    @BindView(R.id.tv_storetype_c)
    TextView tvStoretypeC;
    @BindView(R.id.tv_qg_c)
    TextView tvQgC;
    @BindView(R.id.tv_xs_c)
    TextView tvXsC;
    @BindView(R.id.tv_xn_c)
    TextView tvXnC;
    @BindView(R.id.tv_zp_c)
    TextView tvZpC;
    @BindView(R.id.et_minimum)
    EditText etMinimum;
    @BindView(R.id.et_highest)
    EditText etHighest;
    @BindView(R.id.tv_reset_c)
    TextView tvResetC;
    @BindView(R.id.tv_determine_c)
    TextView tvDetermineC;
    @BindView(R.id.cl_bot)
    LinearLayout clBot;
    @BindView(R.id.iv_close)
    LinearLayout ivClose;
    @BindView(R.id.recyclerView_attr)
    RecyclerView recyclerViewAttr;
    /**
     * Attribute filter rows in the drawer; its selection is read back as a_id when the confirm
     * button is pressed.
     */
    private AttrAdapter attrAdapter;
    private List<GuessLikeBeanAll.DataBean.ExtendBean.attr_list> attr_lists;
    @BindView(R.id.ll_pp)
    LinearLayout llPp;
    @BindView(R.id.recyclerView_type)
    RecyclerView recyclerViewType;
    /**
     * Brand filter rows in the drawer; its selection is read back as b_id on confirm.
     */
    private PpAdapter ppAdapter;
    private List<GuessLikeBeanAll.DataBean.ExtendBean.brand_list> brand_lists;
    @BindView(R.id.tv_comprehensive)
    TextView tvComprehensive;
    @BindView(R.id.iv_sanjiao)
    ImageView iv_sanjiao;
    @BindView(R.id.rl_comprehensive_c)
    RelativeLayout rl_comprehensive_c;
    @BindView(R.id.iv_sanjiao2)
    ImageView iv_sanjiao2;
    @BindView(R.id.tv_overseas)
    TextView tv_overseas;
    @BindView(R.id.rl_overseas_c)
    RelativeLayout rl_overseas_c;
    /**
     * Stays true until a response carrying extend data fills the brand and attribute lists. After
     * that, later responses never refresh those lists, even when the query changes.
     */
    private boolean isloadattr = true;
    @BindView(R.id.dl)
    DrawerLayout dl;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.iv_paixu_c)
    ImageView ivPaixuC;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipyRefreshLayout)
    SmartRefreshLayout swipyRefreshLayout;
    @BindView(R.id.iv_top)
    ImageView iv_top;
    /**
     * A single list instance shared by both adapters; setscuess and setscuessThree mutate it in
     * place, so either adapter shows the same rows after a layout switch.
     */
    private List<GuessLikeBeanAll.DataBean.ListBean> goodsListBeans;
    private GoodsListAdapter goodsListAdapter;
    /**
     * Grid adapter (in type 2), attached while layouttype is 1; goodsListAdapter is the one-column
     * adapter, attached while layouttype is 0.
     */
    private GuessLikeAdapter goodsListAdapter2;
    /**
     * Last parsed main response, read by setscuess; goodsBeanThree holds the last getThirdList
     * response and is read by setscuessThree.
     */
    private GuessLikeBeanAll goodsBean;
    private GuessLikeBeanAll goodsBeanThree;
    private SelectGTypePopWin selectGTypePopWin;
    private SelectGLocalPopWin selectGLocalPopWin;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Passed in through setDatas and sent as a string only by getparams.
     */
    private int IsAboutClassify;
    /**
     * One-based page number, reset to 1 by refresh and by every sort, source or filter change, and
     * advanced before each load-more request.
     */
    private int curpage = 1;
    /**
     * 1 means the grid with goodsListAdapter2, which initViews sets up; 0 means the linear list
     * with goodsListAdapter.
     */
    private int layouttype = 1;
    /**
     * Sort key and direction, set together by setpaixu. An empty key is sent as is by setparams
     * but becomes "0" in getparams.
     */
    private String key = "";
    private String order = "2";
    /**
     * Fixed value sent as page/Page on every request, next to the current page number.
     */
    private String page = "12";
    private String gc_id = "";
    private String store_id = "";
    private String gc_name = "";
    private String b_id = "";
    /**
     * Drawer toggle flags holding "0" or "1". gift is sent as bundling and virtual as miaosha.
     */
    private String own_shop = "0";
    private String gift = "0";
    private String groupbuy = "0";
    private String xianshi = "0";
    private String virtual = "0";
    private String a_id = "";
    public String keyword = "";
    public String imagekey = "";
    /**
     * "1" only for sort position 1 (and initially); setpaixu sets it to "0" for every other
     * choice.
     */
    private String commend = "1";
    /**
     * Chosen by the source popup: position 0 gives "2", 1 gives "1", anything else gives "0"; only
     * getparams sends it.
     */
    private String DataSource = "2";
    /**
     * Picks the endpoint: 1 routes every load through getGoodsList, any other value through
     * SearchGoodsList; it is also pushed to both adapters.
     */
    private int spellgroup = 0;
    private int notThree = 0;
    /**
     * True when the last response held a non-empty goods list; load-more requests only go out
     * while hasmore is true, but either flag keeps the page counter advancing.
     */
    private boolean hasmore = true;
    private boolean threehasmore = true;
    /**
     * Currently selected positions in the sort and source popups, passed back to showPopMessage on
     * the next open.
     */
    private int xz = 0;
    private int xl = 0;
    /**
     * 1 after pull-to-refresh or setDatas, 2 after the layout's load-more; onfinish only closes an
     * indicator for those two values. Other loads leave it unchanged, so it keeps its last value.
     */
    private int isRefresh = 0;
    /**
     * Handshake flags: isLocal becomes 1 when the main response has been handled, isThree when a
     * third-party response is waiting. Whichever response arrives second calls setscuessThree.
     */
    private int isThree = 0;
    private int isLocal = 0;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Both adapters wrap the same list, so a later setList or mutation affects whichever
        // adapter is attached.
        goodsListBeans = new ArrayList<GuessLikeBeanAll.DataBean.ListBean>();
        goodsListAdapter = new GoodsListAdapter(goodsListBeans);
        goodsListAdapter.setOnItemClickListener(new GoodsListAdapter.OnItemClickListener() {
                                                    @Override
                                                    public void onClick(int outtype, int position) {
                                                        todos(outtype, position);
                                                    }
                                                }
        );
        goodsListAdapter2 = new GuessLikeAdapter(goodsListBeans);
        goodsListAdapter2.setInType(2);
        goodsListAdapter2.setOnItemClickListener(new GuessLikeAdapter.OnItemClickListener() {
                                                     @Override
                                                     public void onClick(int outtype, int position) {
                                                         todos(outtype, position);
                                                     }
                                                 }
        );
        // The grid is attached first, which matches the initial layouttype of 1.
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // A zero change duration removes the cross-fade on changed items when the list is updated.
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(goodsListAdapter2);
        recyclerView.addItemDecoration(new SpacesItemDecoration2());
        attr_lists = new ArrayList<GuessLikeBeanAll.DataBean.ExtendBean.attr_list>();
        attrAdapter = new AttrAdapter(attr_lists);
        recyclerViewAttr.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerViewAttr.setAdapter(attrAdapter);
        brand_lists = new ArrayList<GuessLikeBeanAll.DataBean.ExtendBean.brand_list>();
        ppAdapter = new PpAdapter(brand_lists);
        recyclerViewType.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerViewType.setAdapter(ppAdapter);
        selectGTypePopWin = new SelectGTypePopWin(getActivity());
        selectGLocalPopWin = new SelectGLocalPopWin(getActivity());
        // showPopMessage callers flip the arrow icon up; these dismiss listeners flip it back down
        // however the popup closes.
        selectGTypePopWin.mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iv_sanjiao.setImageResource(R.mipmap.iv_gl_down);
            }
        });
        selectGLocalPopWin.mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iv_sanjiao2.setImageResource(R.mipmap.iv_gl_down);
            }
        });
        // Scroll-to-end paging for the list itself. The page advances if either source has more,
        // but a request is only sent while hasmore is true. For example, with hasmore false and
        // threehasmore true, curpage still increments but nothing is fetched and the footer shows
        // no more data. isRefresh is not set here, so onfinish reacts to its previous value.
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (hasmore || threehasmore) {
                    curpage++;
                }
                if (hasmore) {
                    if (spellgroup == 1) {
                        getGoodsList();
                    } else {
                        SearchGoodsList();
                    }
                }
                if (!hasmore) {
                    swipyRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onNoDatas() {

            }
        });
        iv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerView.scrollToPosition(0);
            }
        });
        swipyRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Marking this as a load-more makes onfinish close the footer with finishLoadMore
                // instead of the header.
                isRefresh = 2;
                if (hasmore || threehasmore) {
                    curpage++;
                }
                if (hasmore) {
                    if (spellgroup == 1) {
                        getGoodsList();
                    } else {
                        SearchGoodsList();
                    }
                }
                if (!hasmore) {
                    swipyRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 and clears both handshake flags so a fresh main and
                // third-party pair can merge again.
                isRefresh = 1;
                curpage = 1;
                isLocal = 0;
                isThree = 0;
                if (spellgroup == 1) {
                    getGoodsList();
                } else {
                    SearchGoodsList();
                }
            }
        });

    }

    /**
     * Only outtype 1 is acted on. A negative position is clamped to 0, and the size check skips
     * positions past the end. For example, position -3 on a 5-item list reports item 0, while
     * position 7 reports nothing.
     */
    private void todos(int outtype, int position) {
        if (outtype == 1) {
            if (goodsListBeans != null) {
                int size = goodsListBeans.size();
                if (position < 0) {
                    position = 0;
                }
                if (size > 0 && size > position) {
                    SaveGoodsMsg(position);
                }
            }
        }

    }

    /**
     * Posts the tapped item's id, name, search id and price. Items with goods_type 2 are sent with
     * IsThird "1" plus their category name, others with "0", and UserID is added only when an
     * account id is present. Both callbacks ignore the outcome.
     */
    private void SaveGoodsMsg(int position) {
        ArrayMap<String, String> result = new ArrayMap<>();
        result.put("GoodsID", goodsListBeans.get(position).getGoods_id());
        result.put("GoodsName", goodsListBeans.get(position).getGoods_name());
        result.put("SearchID", goodsListBeans.get(position).getSearchID());
        if(goodsListBeans.get(position).getGoods_type()==2){
            result.put("IsThird", "1");
            result.put("CategoryName", goodsListBeans.get(position).getCategory_name());

        }else{
            result.put("IsThird", "0");
        }
        result.put("Price", goodsListBeans.get(position).getGoods_price());
        if (!TextUtils.isEmpty(AccountManager.getInstance().getId())) {
            result.put("UserID", AccountManager.getInstance().getId());
        }
        NetWorkRequest.getInstance().post().url(UrlConfig.SaveGoodsMsg)
                .addParams(result).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object data) {


            }

            @Override
            public void onErrors(Integer code, String msg) {
            }

        });
    }

    /**
     * Fetches third-party goods using setparams(3), which leaves out image_key.
     */
    private void getThirdList() {
        NetWorkRequest.getInstance().get().url(UrlConfig.getThirdList)
                .addParams(setparams(3)).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object data) {
                // The bound refresh layout being null means the views are gone, so the callback
                // returns before touching any of them.
                if (swipyRefreshLayout == null) {
                    return;
                }
                hideLoading();
                // Only stores the response and flags it. The list is updated here only if the main
                // response has already been handled (isLocal 1); otherwise getGoodsList or
                // SearchGoodsList performs the merge when it arrives.
                goodsBeanThree = JSON.parseObject(String.valueOf(data), GuessLikeBeanAll.class);
                if (goodsBeanThree != null && goodsBeanThree.getData() != null &&
                        goodsBeanThree.getData().getGoods_list() != null &&
                        goodsBeanThree.getData().getGoods_list().size() > 0) {
                    threehasmore = true;
                } else {
                    threehasmore = false;
                }
                isThree = 1;
                if (isLocal == 1) {
                    setscuessThree();
                }
            }

            @Override
            public void onErrors(Integer code, String msg) {
                if (swipyRefreshLayout == null) {
                    return;
                }
                setfaile(code, msg);

            }

        });

    }

    /**
     * GET request used when spellgroup is 1, with parameters from setparams(1).
     */
    private void getGoodsList() {
        NetWorkRequest.getInstance().get().url(UrlConfig.getGoodsList)
                .addParams(setparams(1)).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object data) {
                if (swipyRefreshLayout == null) {
                    return;
                }
                hideLoading();
                goodsBean = JSON.parseObject(String.valueOf(data), GuessLikeBeanAll.class);
                if (goodsBean != null && goodsBean.getData() != null &&
                        goodsBean.getData().getGoods_list() != null &&
                        goodsBean.getData().getGoods_list().size() > 0) {
                    hasmore = true;
                } else {
                    hasmore = false;
                }
                // The main page is applied first, then marked handled, then any waiting
                // third-party response is merged on top.
                setscuess();
                isLocal = 1;
                if (isThree == 1) {
                    setscuessThree();
                }
                // Fills the drawer's brand and attribute lists from the first response that
                // carries extend data. Returning early when extend is missing leaves isloadattr
                // true, so a later response can still fill them. An empty brand list hides the
                // whole brand section, and an empty attribute list hides its recycler.
                if (isloadattr) {
                    if (goodsBean.getData() == null || goodsBean.getData().getExtend() == null) {
                        return;
                    }
                    if (goodsBean.getData().getExtend().getBrand_list() == null ||
                            goodsBean.getData().getExtend().getBrand_list().size() == 0) {
                        llPp.setVisibility(View.GONE);

                    } else {
                        llPp.setVisibility(View.VISIBLE);
                        brand_lists = goodsBean.getData().getExtend().getBrand_list();
                        ppAdapter.setList(brand_lists);
                    }
                    if (goodsBean.getData().getExtend().getAttr_list() == null ||
                            goodsBean.getData().getExtend().getAttr_list().size() == 0) {
                        recyclerViewAttr.setVisibility(View.GONE);
                    } else {
                        recyclerViewAttr.setVisibility(View.VISIBLE);
                        attr_lists = goodsBean.getData().getExtend().getAttr_list();
                        attrAdapter.setList(attr_lists);
                    }
                    isloadattr = false;
                }
            }

            @Override
            public void onErrors(Integer code, String msg) {
                if (swipyRefreshLayout == null) {
                    return;
                }
                // A failed main request still counts as handled, so a third-party response
                // arriving later is rendered instead of waiting indefinitely.
                isLocal = 1;
                setfaile(code, msg);
            }

        });
    }

    /**
     * POST request used whenever spellgroup is not 1, with parameters from getparams(). Its
     * response handling mirrors getGoodsList step for step.
     */
    private void SearchGoodsList() {
        NetWorkRequest.getInstance().post().url(UrlConfig.SearchGoodsList)
                .addParams(getparams()).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object data) {
                if (swipyRefreshLayout == null) {
                    return;
                }
                hideLoading();
                goodsBean = JSON.parseObject(String.valueOf(data), GuessLikeBeanAll.class);
                if (goodsBean != null && goodsBean.getData() != null &&
                        goodsBean.getData().getGoods_list() != null &&
                        goodsBean.getData().getGoods_list().size() > 0) {
                    hasmore = true;
                } else {
                    hasmore = false;
                }
                setscuess();
                isLocal = 1;
                if (isThree == 1) {
                    setscuessThree();
                }
                // Same one-time filter fill as in getGoodsList; a response without extend data
                // leaves isloadattr true.
                if (isloadattr) {
                    if (goodsBean.getData() == null || goodsBean.getData().getExtend() == null) {
                        return;
                    }
                    if (goodsBean.getData().getExtend().getBrand_list() == null ||
                            goodsBean.getData().getExtend().getBrand_list().size() == 0) {
                        llPp.setVisibility(View.GONE);

                    } else {
                        llPp.setVisibility(View.VISIBLE);
                        brand_lists = goodsBean.getData().getExtend().getBrand_list();
                        ppAdapter.setList(brand_lists);
                    }
                    if (goodsBean.getData().getExtend().getAttr_list() == null ||
                            goodsBean.getData().getExtend().getAttr_list().size() == 0) {
                        recyclerViewAttr.setVisibility(View.GONE);
                    } else {
                        recyclerViewAttr.setVisibility(View.VISIBLE);
                        attr_lists = goodsBean.getData().getExtend().getAttr_list();
                        attrAdapter.setList(attr_lists);
                    }
                    isloadattr = false;
                }
            }

            @Override
            public void onErrors(Integer code, String msg) {
                if (swipyRefreshLayout == null) {
                    return;
                }
                // Marks the main side handled on failure, as getGoodsList does.
                isLocal = 1;
                setfaile(code, msg);
            }

        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goodslist;
    }

    @Override
    protected void loadData() {
        // The adapters get the spellgroup value before the first fetch so rows bind with it from
        // the start.
        goodsListAdapter2.setSpellgroup(spellgroup);
        goodsListAdapter.setSpellgroup(spellgroup);
        if (spellgroup == 1) {
            getGoodsList();
        } else {
            SearchGoodsList();
        }
    }


    @OnClick({R.id.tv_storetype_c, R.id.iv_close, R.id.tv_qg_c, R.id.rl_comprehensive_c, R.id.rl_overseas_c,
            R.id.rl_filter_c, R.id.iv_paixu_c, R.id.tv_xs_c, R.id.tv_xn_c, R.id.tv_zp_c,
            R.id.tv_reset_c, R.id.tv_determine_c
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_comprehensive_c:
                // The arrow flips up while the popup is open; the dismiss listener from initViews
                // sets it back.
                iv_sanjiao.setImageResource(R.mipmap.iv_gl_up);
                selectGTypePopWin.showPopMessage(rl_comprehensive_c, xz, new SelectGTypePopWin.OnThingClickInterface() {
                    @Override
                    public void getSure(String contents, int position) {
                        // Storing the chosen index lets the next showPopMessage call receive it;
                        // setpaixu then maps the index to sort parameters and reloads.
                        xz = position;
                        tvComprehensive.setText(contents);
                        setpaixu(position);

                    }
                });
                break;
            case R.id.rl_overseas_c:
                iv_sanjiao2.setImageResource(R.mipmap.iv_gl_up);
                selectGLocalPopWin.showPopMessage(rl_overseas_c, xl, new SelectGLocalPopWin.OnThingClickInterface() {
                    @Override
                    public void getSure(String contents, int position) {
                        xl = position;
                        tv_overseas.setText(contents);
                        // Unlike setpaixu, this reset only touches curpage and leaves isLocal and
                        // isThree as they were before reloading.
                        if (position == 0) {
                            DataSource = "2";
                        } else if (position == 1) {
                            DataSource = "1";
                        } else {
                            DataSource = "0";
                        }
                        curpage = 1;
                        showLoading();
                        if (spellgroup == 1) {
                            getGoodsList();
                        } else {
                            SearchGoodsList();
                        }
                    }

                });
                break;
            case R.id.iv_close:
                dl.closeDrawers();
                break;
            case R.id.iv_paixu_c:
                setLayoutType();
                break;
            // The five chip toggles only flip their flag and styling; nothing reloads until the
            // confirm button (or reset) is pressed.
            case R.id.tv_zp_c:
                if (gift.equals("0")) {
                    gift = "1";
                    tvZpC.setBackgroundResource(R.drawable.filters_select);
                    tvZpC.setTextColor(getResources().getColor(R.color.white));
                } else {
                    gift = "0";
                    tvZpC.setBackgroundResource(R.drawable.filters_normal);
                    tvZpC.setTextColor(getResources().getColor(R.color.black2));
                }
                break;
            case R.id.tv_qg_c:
                if (groupbuy.equals("0")) {
                    groupbuy = "1";
                    tvQgC.setBackgroundResource(R.drawable.filters_select);
                    tvQgC.setTextColor(getResources().getColor(R.color.white));
                } else {
                    groupbuy = "0";
                    tvQgC.setBackgroundResource(R.drawable.filters_normal);
                    tvQgC.setTextColor(getResources().getColor(R.color.black2));
                }
                break;
            case R.id.tv_xs_c:
                if (xianshi.equals("0")) {
                    xianshi = "1";
                    tvXsC.setBackgroundResource(R.drawable.filters_select);
                    tvXsC.setTextColor(getResources().getColor(R.color.white));
                } else {
                    xianshi = "0";
                    tvXsC.setBackgroundResource(R.drawable.filters_normal);
                    tvXsC.setTextColor(getResources().getColor(R.color.black2));
                }
                break;
            case R.id.tv_xn_c:
                if (virtual.equals("0")) {
                    virtual = "1";
                    tvXnC.setBackgroundResource(R.drawable.filters_select);
                    tvXnC.setTextColor(getResources().getColor(R.color.white));
                } else {
                    virtual = "0";
                    tvXnC.setBackgroundResource(R.drawable.filters_normal);
                    tvXnC.setTextColor(getResources().getColor(R.color.black2));
                }
                break;
            case R.id.tv_storetype_c:
                if (own_shop.equals("0")) {
                    own_shop = "1";
                    tvStoretypeC.setBackgroundResource(R.drawable.filters_select);
                    tvStoretypeC.setTextColor(getResources().getColor(R.color.white));
                } else {
                    own_shop = "0";
                    tvStoretypeC.setBackgroundResource(R.drawable.filters_normal);
                    tvStoretypeC.setTextColor(getResources().getColor(R.color.black2));
                }
                break;
            case R.id.rl_filter_c:
                // The filter drawer opens from the right edge.
                dl.openDrawer(Gravity.RIGHT);
                break;
            case R.id.tv_reset_c:
                reset();
                break;
            // Applies the drawer: reads the brand and attribute selections from their adapters,
            // falling back to an empty id, then reloads from page 1 with the loading indicator
            // shown.
            case R.id.tv_determine_c:
                dl.closeDrawers();
                if (ppAdapter != null) {
                    b_id = ppAdapter.getb_id();
                } else {
                    b_id = "";
                }
                if (attrAdapter != null) {
                    a_id = attrAdapter.geta_id();
                } else {
                    a_id = "";
                }
                curpage = 1;
                showLoading();
                if (spellgroup == 1) {
                    getGoodsList();
                } else {
                    SearchGoodsList();
                }
                break;
        }
    }

    /**
     * Maps a sort popup index to order key and direction. 0 gives "" and "2"; 1 and 2 both give
     * "2" and "2" but only 1 keeps commend "1"; 3 gives "1" and "2"; 4 gives "3" and "1"; 5 gives
     * "3" and "2". An index outside 0 to 5 keeps the previous key and order but still clears
     * commend. It then reloads from page 1.
     */
    private void setpaixu(int position) {
        commend = "0";
        if (position == 2) {
            key = "2";
            order = "2";
        } else if (position == 5) {
            key = "3";
            order = "2";
        } else if (position == 4) {
            key = "3";
            order = "1";
        } else if (position == 3) {
            key = "1";
            order = "2";
        } else if (position == 0) {
            key = "";
            order = "2";
        } else if (position == 1) {
            key = "2";
            order = "2";
            commend = "1";
        }
        curpage = 1;
        isLocal = 0;
        isThree = 0;
        showLoading();
        if (spellgroup == 1) {
            getGoodsList();
        } else {
            SearchGoodsList();
        }
    }

    /**
     * Clears every drawer filter, its styling and both adapters' selections, then reloads from
     * page 1. a_id becomes null rather than empty, which TextUtils.isEmpty also treats as unset,
     * so neither parameter builder sends it.
     */
    private void reset() {
        b_id = "";
        own_shop = "0";
        gift = "0";
        groupbuy = "0";
        xianshi = "0";
        virtual = "0";
        a_id = null;
        etMinimum.setText("");
        etHighest.setText("");
        tvZpC.setBackgroundResource(R.drawable.filters_normal);
        tvQgC.setBackgroundResource(R.drawable.filters_normal);
        tvXsC.setBackgroundResource(R.drawable.filters_normal);
        tvXnC.setBackgroundResource(R.drawable.filters_normal);
        tvStoretypeC.setBackgroundResource(R.drawable.filters_normal);
        tvZpC.setTextColor(getResources().getColor(R.color.black2));
        tvQgC.setTextColor(getResources().getColor(R.color.black2));
        tvXsC.setTextColor(getResources().getColor(R.color.black2));
        tvXnC.setTextColor(getResources().getColor(R.color.black2));
        tvStoretypeC.setTextColor(getResources().getColor(R.color.black2));
        if (ppAdapter != null) {
            ppAdapter.reset();
        }
        if (attrAdapter != null) {
            attrAdapter.reset();
        }
        curpage = 1;
        showLoading();
        if (spellgroup == 1) {
            getGoodsList();
        } else {
            SearchGoodsList();
        }
        dl.closeDrawers();
    }

    /**
     * Swaps between the list and grid layouts. It saves the first visible item and its pixel
     * offset of the layout being left, then restores the saved pair of the layout being entered.
     * The offset is the child's top minus the recycler's top padding, so
     * scrollToPositionWithOffset puts the item back at the same distance from the edge.
     */
    private void setLayoutType() {
        if (recyclerView == null) {
            return;
        }
        // Remember the scroll position of the current layout and restore the other one's
        if (layouttype == 0) {
            // linearLayoutManager exists here, because layouttype only becomes 0 in the branch
            // below that creates it.
            positionIndex = linearLayoutManager.findFirstVisibleItemPosition();
            View firstVisibleItemView = recyclerView.getChildAt(0);
            topView = firstVisibleItemView == null ? 0 : firstVisibleItemView.getTop() - recyclerView.getPaddingTop();
            ivPaixuC.setImageResource(R.mipmap.iv_liebiao);
            layouttype = 1;
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(goodsListAdapter2);
            goodsListAdapter2.notifyDataSetChanged();
            // The adapter being attached may not carry the empty view yet, so it is set again
            // whenever the shared list is empty.
            if (goodsListBeans.size() == 0) {
                goodsListAdapter2.setEmptyView(R.layout.empty_view);
            }
            // RecyclerView.NO_POSITION is returned when nothing was visible, so there is nothing
            // to restore.
            if (positionIndex2 != RecyclerView.NO_POSITION) {
                gridLayoutManager.scrollToPositionWithOffset(positionIndex2, topView2);
            }

        } else {
            positionIndex2 = gridLayoutManager.findFirstVisibleItemPosition();
            View firstVisibleItemView = recyclerView.getChildAt(0);
            topView2 = firstVisibleItemView == null ? 0 : firstVisibleItemView.getTop() - recyclerView.getPaddingTop();
            ivPaixuC.setImageResource(R.mipmap.iv_gongge);
            layouttype = 0;
            // A new LinearLayoutManager is made on every switch to the list layout, while the
            // single grid manager from initViews is reused.
            linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(goodsListAdapter);
            goodsListAdapter.notifyDataSetChanged();
            if (goodsListBeans.size() == 0) {
                goodsListAdapter.setEmptyView(R.layout.empty_view);
            }
            if (positionIndex != RecyclerView.NO_POSITION) {
                linearLayoutManager.scrollToPositionWithOffset(positionIndex, topView);
            }
        }
    }

    /**
     * Builds the parameters for getGoodsList (types 1) and getThirdList (types 3); only type 1
     * adds image_key. An empty map comes back when the views are gone, because the price fields
     * can't be read then.
     */
    private ArrayMap<String, String> setparams(int types) {
        ArrayMap<String, String> result = new ArrayMap<>();
        if (recyclerView == null) {
            return result;
        }
        String miniPrices = etMinimum.getText().toString();
        String highestPrice = etHighest.getText().toString();
        // Only null is checked, so an empty sort key (sort position 0) is still sent as an empty
        // order_key.
        if (key != null) {
            result.put("order_key", key);
        }
        result.put("commend", commend);
        result.put("order_type", order);
        result.put("page", page);
        result.put("curpage", String.valueOf(curpage));
        result.put("own_shop", own_shop);
        result.put("bundling", gift);
        result.put("groupbuy", groupbuy);
        result.put("xianshi", xianshi);
        result.put("miaosha", virtual);
        /////////////////价格
        if (!TextUtils.isEmpty(miniPrices)) {
            result.put("price_from", miniPrices);
        }
        if (!TextUtils.isEmpty(highestPrice)) {
            result.put("price_to", highestPrice);
        }
        //////////类别
        if (!TextUtils.isEmpty(b_id)) {
            result.put("b_id", b_id);
        }
        if (!TextUtils.isEmpty(a_id)) {
            result.put("a_id", a_id);
        }
        if (!TextUtils.isEmpty(gc_id)) {
            result.put("gc_id", gc_id);
        }
        if (!TextUtils.isEmpty(keyword)) {
            result.put("keyword", keyword);
        }
        if (types == 1){
            result.put("image_key", imagekey);
        }
        if (!TextUtils.isEmpty(store_id)) {
            result.put("store_id", store_id);
        }
        result.put("spellgroup", String.valueOf(spellgroup));
        return result;
    }

    /**
     * On page 1 the shared list is cleared and refilled; on an empty result the current adapter
     * gets the empty view and the method returns early. On later pages an empty result returns
     * without touching the adapter, and otherwise the new rows are appended. For example, page 2
     * with 12 items grows a 12-row list to 24. The early returns also mark the main side as
     * handled.
     */
    private void setscuess() {
        if (curpage == 1) {
            if (goodsListBeans != null && goodsListBeans.size() > 0) {
                goodsListBeans.clear();
            }
            if (goodsBean.getData() != null && goodsBean.getData().getGoods_list() != null) {
                goodsListBeans.addAll(goodsBean.getData().getGoods_list());
            }
            if (goodsListBeans == null || goodsListBeans.size() == 0) {
                if (layouttype == 1) {
                    goodsListAdapter2.setList(goodsListBeans);
                    goodsListAdapter2.setEmptyView(R.layout.empty_view);
                } else {
                    goodsListAdapter.setList(goodsListBeans);
                    goodsListAdapter.setEmptyView(R.layout.empty_view);
                }
                onfinish(true);
                isLocal = 1;
                return;
            }
        } else {
            if (goodsBean.getData() == null || goodsBean.getData().getGoods_list() == null || goodsBean.getData().getGoods_list().size() == 0) {
                onfinish(true);
                isLocal = 1;
                return;
            }
            goodsListBeans.addAll(goodsBean.getData().getGoods_list());
        }
        // Only the adapter for the current layout is refreshed; the other one picks up the shared
        // list when setLayoutType attaches it.
        if (layouttype == 1) {
            goodsListAdapter2.setList(goodsListBeans);
        } else {
            goodsListAdapter.setList(goodsListBeans);
        }
        onfinish(true);
    }

    private void setscuessThree() {
        // The pending flag is cleared first, so each third-party response is merged at most once.
        isThree = 0;
        if (curpage == 1) {
            // On page 1 this clears the shared list and fills it with the third-party rows; later
            // pages append them the way setscuess does.
            if (goodsListBeans != null && goodsListBeans.size() > 0) {
                goodsListBeans.clear();
            }
            goodsListBeans.addAll(goodsBeanThree.getData().getGoods_list());
            if (goodsListBeans == null || goodsListBeans.size() == 0) {
                if (layouttype == 1) {
                    goodsListAdapter2.setList(goodsListBeans);
                    goodsListAdapter2.setEmptyView(R.layout.empty_view);
                } else {
                    goodsListAdapter.setList(goodsListBeans);
                    goodsListAdapter.setEmptyView(R.layout.empty_view);
                }
                onfinish(true);
                return;
            }
        } else {
            if (goodsBeanThree.getData().getGoods_list() == null || goodsBeanThree.getData().getGoods_list().size() == 0) {
                onfinish(true);
                return;
            }
            goodsListBeans.addAll(goodsBeanThree.getData().getGoods_list());
        }
        if (layouttype == 1) {
            goodsListAdapter2.setList(goodsListBeans);
        } else {
            goodsListAdapter.setList(goodsListBeans);
        }
        onfinish(true);
    }

    /**
     * Shows the error message. On page 1 with nothing listed, it also puts up the empty view; then
     * it closes the indicator with a failure result.
     */
    private void setfaile(Integer code, String msg) {
        if (swipyRefreshLayout == null) {
            return;
        }
        hideLoading();
        toast(code, msg);
        if (curpage == 1) {
            if (goodsListBeans == null || goodsListBeans.size() == 0) {
                if (layouttype == 1) {
                    goodsListAdapter2.setList(goodsListBeans);
                    goodsListAdapter2.setEmptyView(R.layout.empty_view);
                } else {
                    goodsListAdapter.setList(goodsListBeans);
                    goodsListAdapter.setEmptyView(R.layout.empty_view);
                }
            }
        }
        onfinish(false);

    }

    /**
     * With more data on either side, the header (isRefresh 1) or footer (isRefresh 2) finishes
     * with the given success flag. Otherwise it finishes in the no-more-data state. For example, a
     * load-more after which hasmore and threehasmore are both false calls
     * finishLoadMoreWithNoMoreData. Any other isRefresh value closes nothing.
     */
    private void onfinish(boolean isscuess) {
        if (hasmore || threehasmore) {
            if (isRefresh == 1) {
                swipyRefreshLayout.finishRefresh(isscuess);
            } else if (isRefresh == 2) {
                swipyRefreshLayout.finishLoadMore(isscuess);
            }
        } else {
            if (isRefresh == 1) {
                swipyRefreshLayout.finishRefreshWithNoMoreData();
            } else if (isRefresh == 2) {
                swipyRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

    }

    /**
     * Builds the POST parameters for SearchGoodsList, with capitalised names and always sending
     * image_key, DataSource and IsAboutClassify. An empty map comes back when the views are gone.
     */
    private ArrayMap<String, String> getparams() {
        ArrayMap<String, String> result = new ArrayMap<>();
        if (recyclerView == null) {
            return result;
        }
        String miniPrices = etMinimum.getText().toString();
        String highestPrice = etHighest.getText().toString();
        // An empty sort key is sent as "0" here rather than as an empty string.
        if (!TextUtils.isEmpty(key)) {
            result.put("OrderKey", key);
        } else {
            result.put("OrderKey", "0");
        }
        result.put("Commend", commend);
        result.put("OrderType", order);
        result.put("Page", page);
        result.put("CurrentPage", String.valueOf(curpage));
        result.put("OwnShop", own_shop);
        result.put("bundling", gift);
        result.put("groupbuy", groupbuy);
        result.put("xianshi", xianshi);
        result.put("miaosha", virtual);
        result.put("DeviceType", "2");
        // UserID is only added when an account id is present.
        if (!TextUtils.isEmpty(AccountManager.getInstance().getId())) {
            result.put("UserID", AccountManager.getInstance().getId());
        }
        result.put("Activity", "0");
        result.put("DataSource", DataSource);
        result.put("IsAboutClassify", IsAboutClassify + "");
        /////////////////价格
        if (!TextUtils.isEmpty(miniPrices)) {
            result.put("PriceFrom", miniPrices);
        }
        if (!TextUtils.isEmpty(highestPrice)) {
            result.put("PriceTo", highestPrice);
        }
        //////////类别
        if (!TextUtils.isEmpty(b_id)) {
            result.put("BrandId", b_id);
        }
        if (!TextUtils.isEmpty(a_id)) {
            result.put("a_id", a_id);
        }
        if (!TextUtils.isEmpty(gc_id)) {
            result.put("GcId", gc_id);
        }
        if (!TextUtils.isEmpty(keyword)) {
            result.put("KeyWords", keyword);
        }
        if (!TextUtils.isEmpty(store_id)) {
            result.put("StoreId", store_id);
        }
        result.put("spellgroup", String.valueOf(spellgroup));
        result.put("image_key", imagekey);
        return result;
    }

    /**
     * Takes the query from the caller and stores it. When the views are already bound, it reloads
     * at once as a refresh from page 1 with both handshake flags cleared; otherwise the stored
     * values are used by loadData. The argument named choose is not stored.
     */
    public void setDatas(String gc_ids, String b_ids, String keywords, String stores, String choose, String imagekeys,
                         int spellgroup, int notThree, int IsAboutClassify) {
        this.IsAboutClassify = IsAboutClassify;
        gc_id = gc_ids;
        b_id = b_ids;
        keyword = keywords;
        store_id = stores;
        imagekey = imagekeys;
        this.spellgroup = spellgroup;
        this.notThree = notThree;
        if (swipyRefreshLayout != null) {
            isRefresh = 1;
            curpage = 1;
            isLocal = 0;
            isThree = 0;
            goodsListAdapter2.setSpellgroup(this.spellgroup);
            goodsListAdapter.setSpellgroup(this.spellgroup);
            if (spellgroup == 1) {
                getGoodsList();
            } else {
                SearchGoodsList();
            }
        }
    }

    /**
     * Public entry point for toggling between the grid and the list, with the same saved-position
     * handling as the layout button.
     */
    public void paixu() {
        setLayoutType();
    }
}
