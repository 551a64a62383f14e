/*
 * Shows a bargain campaign screen with a marquee of recent winners, the user's in-progress
 * bargains and a paged two-column grid of goods that can be bargained for. onResume, pull-down
 * refresh and the in-progress adapter's finish callback reload page 1 through getData, and pull-up
 * loads the next page while the server reports more. Starting a bargain runs a chain of requests
 * that share the activity's fields: getspec resolves the goods spec, butStepOne fetches the
 * default address and hashes, change_address fetches offpay hashes, and butStepTwo places the
 * order and opens ChopShowSelfeActivity. Each network callback does nothing once
 * swipyRefreshLayout is null.
 */
package com.selrevan.shop.ui.chop;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selrevan.shop.MyApplication;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.ui.address.AddressManageActivity;
import com.selrevan.shop.ui.login.LogInActivityNew;
import com.selrevan.shop.ui.ordersure.ChangeAddressBean;
import com.selrevan.shop.ui.ordersure.OrderSureBean;
import com.selrevan.shop.ui.overseas.ShowCloseWinPop;
import com.selrevan.shop.ui.topay.SurePayListActivity;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.Constant;
import com.selrevan.shop.utils.ImageLoad;
import com.selrevan.shop.utils.SharePreferencesHelper;
import com.selrevan.shop.utils.TraceUtils;
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChopListActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener{

    @BindView(R.id.iv_main_bg)
    ImageView ivMainBg;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.swipyRefreshLayout)
    SwipyRefreshLayout swipyRefreshLayout;
    @BindView(R.id.tv_nok)
    TextView tvNok;
    @BindView(R.id.tv_marquee)
    TextView tv_marquee;
    @BindView(R.id.ll_list)
    LinearLayout ll_list;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView_more)
    RecyclerView recyclerViewMore;
    @BindView(R.id.rl_more)
    RelativeLayout rl_more;

    /**
     * Page of the goods grid last requested; getData sends it as curpage and also uses it to drop
     * replies for a page that is no longer current.
     */
    private int mCurrentPage = 1;
    /**
     * Copied from the last goods reply's hasmore flag; onLoad reads it to decide whether to
     * request another page.
     */
    private boolean hasMore = false;
    private SharePreferencesHelper sharedPreferencesUtil;
    private ChopListAdapter chopListAdapter;
    private ChopMainAdapter chopMainAdapter;
    private List<ChopMainBean.DatasBean.ChopGoodsListBean.ItemsBean> chopMainBeanList;
    private List<ChopMainBean.DatasBean.ChopInProgressListBean> chopListBeanList;
    private ChopSuccessAndInvitePopWin successAndInvitePopWin;
    /**
     * chop_ids is the campaign this screen shows, taken from the intent and sent by the list,
     * popup and marquee requests; chop_id, goods_commonid and goods_id belong to the grid item
     * last clicked and feed getspec and both buy steps.
     */
    private String chop_id, chop_ids,goods_commonid,goods_id;

    private ChopSelectGGPopWin chopSelectGGPopWin;
    private ChopSelectAddressPopWin chopSelectAddressPopWin;
    private ChopRulesPopWin chopRulesPopWin;
    private ShowCloseWinPop showCloseWinPop;


    /**
     * Spec reply kept from getspec so its datas can be passed to the spec picker popup.
     */
    private ChopDetailBean chopDetailBean;
    //提交用的数据
    private String chg_goods_id,goods_img,good_name,address_id,freight_hash,vat_hash,True_name,Mob_phone,Address,offpay_hash,offpay_hash_batch;



    /**
     * Sets up the header, the daily popup flags, both lists with their click handlers, and fires
     * the success popup and marquee requests; the first page of goods is not loaded here but in
     * onResume.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The top bar's margin grows by the status bar height so its content sits below a
        // transparent status bar; it is added with += on the existing margin, so it must run only
        // once per layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ViewGroup.LayoutParams layoutParams = rl_top.getLayoutParams();
            //顶部栏下移状态栏的高度
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).topMargin += CommonUtil.getStatusBarHeight(this);
            }
            rl_top.setLayoutParams(layoutParams);
        }
        setTransparent();

        long time_long = 0;
        //每天首次进入时重置显示标记
        try {
            // The date is turned into a yyyyMMdd number, so a later day always gives a larger
            // number because the digits run year, month, day, and the plain > comparison below
            // detects a new day.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
            Date date = new Date(System.currentTimeMillis());
            time_long = Long.parseLong(formatter.format(date));
            sharedPreferencesUtil = new SharePreferencesHelper(mContext, "chopyd");
            String local_time = sharedPreferencesUtil.getSharePreference("choptime", "");

            // With no stored day, or a stored day earlier than today, all five flags are reset; a
            // stored day equal to today leaves them as they are.
            if (TextUtils.isEmpty(local_time)){
                savetype(time_long);
            }else {
                if (time_long > Long.parseLong(local_time)) {
                    savetype(time_long);
                }
            }

        }catch (Exception e){
            // If any step throws, such as an unreadable stored value, the flags are still reset,
            // storing whatever time_long reached, which is 0 if the date was never formatted.
            log(e.toString());
            savetype(time_long);
        }

        swipyRefreshLayout.setOnRefreshListener(this);

        chopSelectGGPopWin = new ChopSelectGGPopWin(this);
        chopSelectAddressPopWin = new ChopSelectAddressPopWin(this);
        chopRulesPopWin = new ChopRulesPopWin(this);
        showCloseWinPop = new ShowCloseWinPop(this);

        // With no chop_id in the intent the screen falls back to campaign "1" for all of its own
        // requests.
        chop_ids = getIntent().getStringExtra("chop_id");
        if (TextUtils.isEmpty(chop_ids)){
            chop_ids = "1";
        }

        //最下面的商品列表
        chopMainBeanList = new ArrayList<>();

        chopMainAdapter = new ChopMainAdapter(chopMainBeanList);
        recyclerViewMore.setLayoutManager(new GridLayoutManager(this, 2));
        // A change duration of 0 stops item updates from cross-fading when setList rebinds rows.
        recyclerViewMore.getItemAnimator().setChangeDuration(0);
        recyclerViewMore.setAdapter(chopMainAdapter);

        // type 1 opens the goods details; any other type starts the bargain order chain through
        // getspec. Without a login token, both go to the login screen instead.
        chopMainAdapter.setOnItemClickListener(new ChopMainAdapter.OnItemClickListener() {
            @Override
            public void onClick(int type,int position) {

                if (TextUtils.isEmpty(AccountManager.getInstance().getToken())){
                    startActivity(LogInActivityNew.class);
                }else {
                    // A negative position is clamped to 0 so the list read below does not get a
                    // negative index.
                    if (position<0){
                        position = 0;
                    }
                    chop_id = chopMainBeanList.get(position).getChg_chop_id();
                    goods_commonid = chopMainBeanList.get(position).getChg_goods_commonid();
                    goods_id = chopMainBeanList.get(position).getChg_goods_id();
                    if (type==1){
                        //点击埋点
                        TraceUtils.Submit_Trace2(143,144,"click",1,chop_id,105);
                        Bundle bundle = new Bundle();
                        bundle.putString("chop_id",chop_id);
                        bundle.putString("goods_commonid",goods_commonid);
                        bundle.putString("goods_id",goods_id);
                        // isfree is passed as the item's raw int so the details screen receives
                        // the same free flag the grid item carries.
                        bundle.putInt("isfree",chopMainBeanList.get(position).getChg_is_free());
                        startActivity(ChopDetailsActivity.class,bundle);
                    }else {
                        showLoading();
                        getspec();
                    }
                }
            }
        });
        //已经进行的
        chopListBeanList = new ArrayList<>();

        chopListAdapter = new ChopListAdapter(chopListBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(chopListAdapter);

        chopListAdapter.setOnItemClickListener(new ChopListAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pastion) {
                // Status 2 opens payment only for bargains that are not free (chop_is_free 0),
                // keyed by pay_sn; a free status-2 bargain does nothing. Status 1 opens the
                // bargain's own page by order_sn and chop_id, and other statuses are ignored.
                if (chopListBeanList.get(pastion).getChop_status() == 2){
                    if (chopListBeanList.get(pastion).getChop_is_free() == 0){//需要付款
                        Bundle bundle = new Bundle();
                        bundle.putString("PAY_SN",chopListBeanList.get(pastion).getPay_sn());
                        //埋点
                        TraceUtils.Submit_Trace2(143,108,"pay_money",1,null,105);
                        startActivity(SurePayListActivity.class,bundle);
                    }
                }else if (chopListBeanList.get(pastion).getChop_status() == 1){
                    //点击埋点
                    TraceUtils.Submit_Trace2(143,147,"click",1,chopListBeanList.get(pastion).getChop_id(),105);
                    Bundle bundle = new Bundle();
                    bundle.putString("order_sn",chopListBeanList.get(pastion).getOrder_sn());
                    bundle.putString("chop_id",chopListBeanList.get(pastion).getChop_id());
                    startActivity(ChopShowSelfeActivity.class,bundle);
                }
            }

            // When the adapter reports onFinish, the whole screen is reloaded from page 1 so the
            // in-progress list reflects the new state.
            @Override
            public void onFinish() {
                mCurrentPage = 1;
                getData();
            }
        });

        // The popup is built before chop_success_popups is called, because that request's callback
        // shows it.
        successAndInvitePopWin = new ChopSuccessAndInvitePopWin(this);//砍价成功弹框
        //获取砍价成功弹层商品信息
        chop_success_popups();
        //获取跑马灯消息
        success_polling_news();

    }

    /**
     * Marks all five popup flags as "isShow" under the "chopyd" preferences and stores the day as
     * a string, so the next launch compares against it.
     */
    private void savetype(long time_long) {
        sharedPreferencesUtil.put("chopone", "isShow");
        sharedPreferencesUtil.put("choptwo", "isShow");
        sharedPreferencesUtil.put("chopthree", "isShow");
        sharedPreferencesUtil.put("chopfour", "isShow");
        sharedPreferencesUtil.put("chopfive", "isShow");
        sharedPreferencesUtil.put("choptime", time_long+"");
    }

    /**
     * Fetches recent winners for this campaign and shows them as one coloured marquee line; an
     * empty or missing list leaves the marquee in its layout state, and errors are ignored.
     */
    private void success_polling_news(){
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("chop_id", chop_ids);
        NetWorkRequest.getInstance().get().url(UrlConfig.success_polling_news).addParams(params).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object data) {
                try {
                    // swipyRefreshLayout is a bound view field; a null value is taken to mean the
                    // views are gone, so nothing is touched.
                    if (swipyRefreshLayout == null){
                        return;
                    }

                    ChopSuccesssBean chopSuccesssBean = JSON.parseObject(String.valueOf(data), ChopSuccesssBean.class);

                    if (chopSuccesssBean.getDatas()!=null && chopSuccesssBean.getDatas().size()>0){
                        tv_marquee.setVisibility(View.VISIBLE);
                        String text = "";
                        for (int i = 0 ; i < chopSuccesssBean.getDatas().size();  i++){
                            // Each winner adds its name and goods name in #ffd05d, separated by
                            // tab characters, and the whole string is parsed as HTML.
                            text = text + "<font color=\"#ffd05d\">"+chopSuccesssBean.getDatas().get(i).getMember_name() + "  </font>"+
                                    getString(R.string.tx_bargainsg) + "  <font color=\"#ffd05d\">"+chopSuccesssBean.getDatas().get(i).getGoods_name()+"</font>" +
                                    "\t\t\t\t\t";
                        }
                        // The HTML colours each member name and goods name; requesting focus is
                        // what lets a TextView set to marquee start scrolling.
                        tv_marquee.setText(Html.fromHtml(text));
                        tv_marquee.requestFocus();
                    }

                }catch (Exception e){log(e.toString());}
            }

            @Override
            public void onErrors(Integer errorCode, String errorMsg) {

            }
        });
    }
    /**
     * Asks the server for goods to show in the success popup; the popup appears only when
     * goods_info exists with a non-empty goods_id, and errors are silent.
     */
    private void chop_success_popups(){
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("chop_id", chop_ids);
        NetWorkRequest.getInstance().get().url(UrlConfig.chop_success_popups).addParams(params).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object data) {
                try {
                    if (swipyRefreshLayout == null){
                        return;
                    }

                    ChopShopSBean chopShopSBean = JSON.parseObject(String.valueOf(data), ChopShopSBean.class);

                    //得到商品的信息
                    if (chopShopSBean.getDatas().getGoods_info()!=null && !TextUtils.isEmpty(chopShopSBean.getDatas().getGoods_info().getGoods_id())){
                        successAndInvitePopWin.showPopMessage(chopShopSBean.getDatas().getGoods_info());
                    }

                }catch (Exception e){log(e.toString());}
            }

            @Override
            public void onErrors(Integer errorCode, String errorMsg) {

            }
        });
    }


    /**
     * Loads one page of the campaign index; page 1 also decides the header layout and the
     * in-progress list, while later pages only grow the goods grid.
     */
    private void getData() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("chop_id", chop_ids);
        params.put("curpage", mCurrentPage+"");
        // The page is captured at send time so the reply can be compared with mCurrentPage later;
        // e.g. if pull-up moved to page 2 and a refresh then reset to 1, the page-2 reply is
        // dropped.
        final int page = mCurrentPage;
        NetWorkRequest.getInstance().get().url(UrlConfig.chopIndex).addParams(params).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object data) {
                try {
                    if (swipyRefreshLayout == null){
                        return;
                    }
                    // The spinner and loading view are cleared before the page check, so even a
                    // dropped reply ends the refresh indicator.
                    swipyRefreshLayout.setRefreshing(false);
                    hideLoading();
                    // A reply for a page other than the one now current is dropped.
                    if (page != mCurrentPage){
                        return;
                    }
                    ChopMainBean chopMainBean = JSON.parseObject(String.valueOf(data), ChopMainBean.class);
                    if (chopMainBean!=null){
                        if (mCurrentPage == 1){
                            // Page 1 replaces the field with the server's list, and later pages
                            // append to that same list. The item click handler reads this field,
                            // so the field must stay the list the adapter was given.
                            chopMainBeanList = chopMainBean.getDatas().getChop_goods_list().getItems();
                            // An empty first page installs empty_view5 as the adapter's empty view
                            // instead of a blank grid.
                            if (chopMainBeanList.size() == 0){
                                chopMainAdapter.setEmptyView(R.layout.empty_view5);
                            }

                            // With bargains in progress, the in-progress list is shown and the
                            // cover image, title and tvNok are hidden, and the goods block moves
                            // up to a 10dp margin with 9dp sides, 13dp top and 5px bottom padding.
                            if (chopMainBean.getDatas().getChop_in_Progress_list()!= null && (chopMainBean.getDatas().getChop_in_Progress_list().size()>0)){
                                ll_list.setVisibility(View.VISIBLE);
                                ivMainBg.setVisibility(View.GONE);
                                tv_title.setVisibility(View.GONE);
                                tvNok.setVisibility(View.GONE);

                                // The cast assumes rl_more sits in a FrameLayout; any exception in
                                // this callback is logged and the rest of the update is skipped.
                                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rl_more.getLayoutParams();
                                layoutParams.topMargin = CommonUtil.dp2px(mContext,10);
                                rl_more.setLayoutParams(layoutParams);
                                recyclerViewMore.setPadding(CommonUtil.dp2px(mContext,9), CommonUtil.dp2px(mContext,13), CommonUtil.dp2px(mContext,9), 5);


                                chopListBeanList = chopMainBean.getDatas().getChop_in_Progress_list();
                                // The adapter's onDestroy runs before it gets the new list, the
                                // same call made when the activity is destroyed.
                                chopListAdapter.onDestroy();
                                chopListAdapter.setList(chopListBeanList);
                            }else {
                                ll_list.setVisibility(View.GONE);
                                ivMainBg.setVisibility(View.VISIBLE);
                                tvNok.setVisibility(View.VISIBLE);
                                // Without in-progress bargains, a non-empty cover image replaces
                                // the text title, and an empty one leaves tv_title visible over
                                // the default background.
                                if (!TextUtils.isEmpty(chopMainBean.getDatas().getChop_info().getChop_cover_image())){
                                    tv_title.setVisibility(View.GONE);
                                    ImageLoad.load(mContext,chopMainBean.getDatas().getChop_info().getChop_cover_image(),ivMainBg);
                                }else {
                                    tv_title.setVisibility(View.VISIBLE);
                                }

                            }

                        }else {
                            chopMainBeanList.addAll(chopMainBean.getDatas().getChop_goods_list().getItems());
                        }
                        chopMainAdapter.setList(chopMainBeanList);

                        // hasMore and the share title come from every successful page, so the last
                        // reply decides whether onLoad may fetch again.
                        hasMore = chopMainBean.getDatas().getChop_goods_list().isHasmore();
                        // The share title is stored in the application-wide static field
                        // sharetitle, where it is available beyond this activity.
                        MyApplication.sharetitle = chopMainBean.getDatas().getChop_info().getChop_share_title();
                    }
                }catch (Exception e){log(e.toString());}
            }

            @Override
            public void onErrors(Integer errorCode, String errorMsg) {
                if (swipyRefreshLayout == null){
                    return;
                }
                swipyRefreshLayout.setRefreshing(false);
                hideLoading();

                // Error code 10000 shows the close popup with tx_hdyjs instead of a toast; every
                // other code is toasted.
                if (errorCode == 10000){
                    showCloseWinPop.showPopMessage(getString(R.string.tx_hdyjs),null);
                }else {
                    toast(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Fetches spec data for the clicked goods; with no specs the goods itself is ordered at once,
     * otherwise the spec popup lets the user pick a goods id, image and name before butStepOne.
     */
    private void getspec(){
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("chop_id", chop_id);
        params.put("goods_commonid", goods_commonid);
        params.put("goods_id", goods_id);
        NetWorkRequest.getInstance().get().url(UrlConfig.chopSpec).addParams(params).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object data) {
                try {
                    if (swipyRefreshLayout == null){
                        return;
                    }
                    chopDetailBean = JSON.parseObject(String.valueOf(data), ChopDetailBean.class);
                    if (chopDetailBean!=null){

                        ChopDetailBean.DatasBean.GoodsInfoBean goodsInfoBean = chopDetailBean.getDatas().getGoods_info();
                        if (goodsInfoBean.getGoods_spec_info() == null || goodsInfoBean.getGoods_spec_info().size() <= 0){
                            //没有规格 直接提交
                            chg_goods_id =  goodsInfoBean.getGoods_id();
                            goods_img = goodsInfoBean.getGoods_image_primary();
                            good_name = goodsInfoBean.getGoods_name();


                            butStepOne();
                        }else {
                            // Loading is hidden while the user picks a spec and shown again on
                            // commit, because butStepOne's callbacks are what hide it.
                            hideLoading();
                            chopSelectGGPopWin.showPopMessage(chopDetailBean.getDatas(), new ChopSelectGGPopWin.OnThingClickInterface() {
                                @Override
                                public void commit(String goods_id, String goods_image, String goods_name) {
                                    chg_goods_id = goods_id;
                                    goods_img = goods_image;
                                    good_name = goods_name;
                                    showLoading();
                                    butStepOne();
                                }
                            });
                        }
                    }else {
                        hideLoading();
                    }
                }catch (Exception e){
                    // When the reply cannot be read as spec data, it is read again as raw JSON; a
                    // non-empty datas.order_sn means this bargain already has an order, so its
                    // page opens directly.
                    try {
                        hideLoading();
                        final JSONObject jsonObject = JSON.parseObject(String.valueOf(data));
                        JSONObject jsonObject1 = jsonObject.getJSONObject("datas");
                        String order_sn = jsonObject1.getString("order_sn");
                        if (!TextUtils.isEmpty(order_sn)){
                            //点击埋点
                            TraceUtils.Submit_Trace2(143,147,"click",1,chop_id,105);
                            Bundle bundle = new Bundle();
                            bundle.putString("order_sn",order_sn);
                            bundle.putString("chop_id",chop_id);
                            startActivity(ChopShowSelfeActivity.class,bundle);
                        }
                    }catch (Exception error){
                        log(error.toString());
                    }

                }
            }

            @Override
            public void onErrors(Integer errorCode, String errorMsg) {
                if (swipyRefreshLayout == null){
                    return;
                }
                hideLoading();
                toast(errorCode, errorMsg);
            }
        });
    }

    //砍价 第一步提交 返回默认地址
    private void butStepOne(){
        // cart_id joins the chosen goods id and a quantity of 1 with "|", e.g. goods 88 becomes
        // "88|1"; order_type 6 is sent for every bargain order.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("cart_id", chg_goods_id+"|1");//商品id|数量
        params.put("order_type", "6");
        params.put("chop_id", chop_id);
        NetWorkRequest.getInstance().post().url(UrlConfig.buy_step1).addParams(params).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object data) {
                try {
                    if (swipyRefreshLayout == null){
                        return;
                    }
                    OrderSureBean bean = JSON.parseObject(String.valueOf(data), OrderSureBean.class);
                    if (bean != null){
                        // address_id is stored even when empty, while name, phone and address text
                        // are updated only when an address id exists, so the popup shows earlier
                        // values in that case.
                        address_id = bean.getDatas().getAddress_info().getAddress_id();

                        // freight_hash must be stored before change_address is called below,
                        // because that request sends it.
                        freight_hash = bean.getDatas().getFreight_hash();
                        vat_hash = bean.getDatas().getVat_hash();

                        if (!TextUtils.isEmpty(bean.getDatas().getAddress_info().getAddress_id())){
                            True_name = bean.getDatas().getAddress_info().getTrue_name();
                            Mob_phone = bean.getDatas().getAddress_info().getMob_phone();
                            // The popup shows the address as area_info and street joined by "-".
                            Address = bean.getDatas().getAddress_info().getArea_info() + "-" + bean.getDatas().getAddress_info().getAddress();

                            change_address(bean.getDatas().getAddress_info().getAddress_id(),bean.getDatas().getAddress_info().getCity_id(),bean.getDatas().getAddress_info().getArea_id());
                        }else {
                            //没有默认地址
                            hideLoading();
                        }
                        //打开选择地址弹框
                        chopSelectAddressPopWin.showPopMessage(True_name,Mob_phone,Address,goods_img,good_name,"1", new ChopSelectAddressPopWin.OnThingClickInterface() {
                            @Override
                            public void commit() {
                                // Confirming in the address popup places the order with whatever
                                // address and hashes the fields hold at that moment.
                                butStepTwo();
                            }

                            @Override
                            public void getaddress() {
                                // Choosing another address opens the address manager for a result,
                                // handled in onActivityResult under Constant.Addres_Result.
                                if (CommonUtil.checkForward(mContext)) {
                                    Intent intent = new Intent(mContext, AddressManageActivity.class);
                                    intent.putExtra("cb_out", "out");
                                    startActivityForResult(intent, Constant.Addres_Result);
                                }
                            }
                        });



                    }
                }catch (Exception e){log(e.toString());}
            }

            @Override
            public void onErrors(Integer errorCode, String errorMsg) {
                if (swipyRefreshLayout == null){
                    return;
                }
                hideLoading();
                toast(errorCode, errorMsg);
            }
        });
    }

    //砍价 第二步提交订单
    private void butStepTwo(){
        // Sends the values gathered by butStepOne and change_address; pd_pay "0", pay_name
        // "online" and an empty pay_message are fixed for every bargain order.
        showLoading();
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("cart_id", chg_goods_id+"|1");
        params.put("address_id", address_id);
        params.put("vat_hash", vat_hash);
        params.put("offpay_hash", offpay_hash);
        params.put("offpay_hash_batch",offpay_hash_batch);
        params.put("pay_name", "online");
        params.put("order_type", "6");
        params.put("pay_message","");
        params.put("pd_pay", "0");
        params.put("chop_id",chop_id);
        NetWorkRequest.getInstance().post().url(UrlConfig.buy_step2).addParams(params).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object data) {
                try {
                    if (swipyRefreshLayout == null){
                        return;
                    }

                    hideLoading();
                    final JSONObject jsonObject = JSON.parseObject(String.valueOf(data));
                    JSONObject jsonObject1 = jsonObject.getJSONObject("datas");
                    String order_sn = jsonObject1.getString("order_sn");
                    // A reply without order_sn is treated like a parse failure and toasted with
                    // parse_error, the same message used when the JSON cannot be read.
                    if (!TextUtils.isEmpty(order_sn)){
                        //点击埋点
                        TraceUtils.Submit_Trace2(143,147,"click",1,chop_id,105);
                        Bundle bundle = new Bundle();
                        bundle.putString("order_sn",order_sn);
                        bundle.putString("chop_id",chop_id);
                        startActivity(ChopShowSelfeActivity.class,bundle);
                    }else {
                        toast(getString(R.string.parse_error));
                    }

                }catch (Exception e){
                    toast(getString(R.string.parse_error));
                    log(e.toString());}
            }

            @Override
            public void onErrors(Integer errorCode, String errorMsg) {
                if (swipyRefreshLayout == null){
                    return;
                }
                hideLoading();
                toast(errorCode, errorMsg);
            }
        });
    }

    /**
     * Posts the chosen address with the freight_hash from buy_step1 and stores the returned offpay
     * hashes that butStepTwo sends; it also hides the loading view shown by the caller.
     */
    private void change_address(String address_id,String city_id,String area_id){
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("freight_hash", freight_hash);//传上一个请求的freight_hash
        params.put("addr_id", address_id);//传地址id值
        params.put("city_id",city_id);//传城市id值
        params.put("area_id",area_id);//传地区id值
        NetWorkRequest.getInstance().post().url(UrlConfig.change_address).addParams(params).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object data) {
                try {
                    if (swipyRefreshLayout == null){
                        return;
                    }
                    hideLoading();
                    ChangeAddressBean bean = JSON.parseObject(String.valueOf(data), ChangeAddressBean.class);
                    // A reply that parses to null keeps the previous offpay hashes.
                    if (bean != null){
                        offpay_hash = bean.getDatas().getOffpay_hash();
                        offpay_hash_batch = bean.getDatas().getOffpay_hash_batch();
                    }
                }catch (Exception e){log(e.toString());}
            }

            @Override
            public void onErrors(Integer errorCode, String errorMsg) {
                if (swipyRefreshLayout == null){
                    return;
                }
                hideLoading();
                toast(errorCode, errorMsg);
            }
        });
    }

    /**
     * Each return to the foreground reloads page 1, so the lists pick up changes made in the
     * detail, pay or order screens this activity opens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mCurrentPage = 1;
        getData();
    }

    @OnClick(R.id.tv_rule)
    public void onViewClicked() {
        chopRulesPopWin.showPopMessage();
    }

    @Override
    public void onRefresh(int direction) {
        // A pull-down always restarts at page 1; getData then replaces the goods list instead of
        // appending.
        mCurrentPage = 1;
        getData();
    }

    @Override
    public void onLoad(int direction) {
        // The page is advanced only while the last reply reported more items; otherwise the
        // indicator stops and a no-more-data toast appears.
        if (hasMore) {
            mCurrentPage++;
            getData();
        } else {
            swipyRefreshLayout.setRefreshing(false);
            toast(getString(R.string.tx_zwgdsj));
        }
    }
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an address result whose "addres" extra equals "addres" is applied; address_id is
        // replaced so butStepTwo sends the new address.
        if (requestCode == Constant.Addres_Result && data != null) {
            Bundle bundle;
            if (data.getStringExtra("addres").equals("addres")) {
                bundle = data.getExtras();
                String re_city_id = bundle.getString("city_id");
                String re_area_id = bundle.getString("area_id");
                String re_address = bundle.getString("address");
                String re_address_name = bundle.getString("address_name");
                String re_address_phonen = bundle.getString("address_phonen");
                String re_house_number = bundle.getString("house_number");
                address_id = bundle.getString("address_id");

                // The popup shows the street and house number joined with no separator, then
                // change_address recomputes the offpay hashes for the new city and area.
                chopSelectAddressPopWin.setaddress(re_address_name,re_address_phonen,re_address+re_house_number);
                showLoading();
                change_address(address_id,re_city_id,re_area_id);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The in-progress adapter is told to clean up when the screen goes away; it may be null if
        // setup never reached its creation.
        super.onDestroy();
        if (chopListAdapter!=null){
            chopListAdapter.onDestroy();
        }
    }

    /**
     * Left empty because data loading starts from onResume.
     */
    @Override
    protected void loadData() {
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_chop_list;
    }

}
