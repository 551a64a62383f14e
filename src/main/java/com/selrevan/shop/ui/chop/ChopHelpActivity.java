/*
 * Shows one chop campaign from the chopDetailSelf response (goods name, image, button text,
 * progress and countdown) and lets the viewer cut it, share it or open its helper list, above a
 * two-column grid of recommended goods. Each resume reloads the detail and restarts both
 * recommendation feeds from page 1. Each feed response appends to the shared list and sets its own
 * has-more flag, and onLoad asks both feeds for the next page while either flag is true. The help
 * button's action depends on the login token, whether the viewer's id matches the userid extra,
 * and help_status and chop_ststus as stored by the last detail response. Callbacks test a bound
 * view for null before touching the UI, because the binding's unbind sets those fields to null.
 */
package com.selrevan.shop.ui.chop;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.selrevan.shop.MyApplication;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.ui.home.GuessLikeAdapter;
import com.selrevan.shop.ui.home.GuessLikeBeanAll;
import com.selrevan.shop.ui.home.SpacesItemDecoration2;
import com.selrevan.shop.ui.login.LogInActivityNew;
import com.selrevan.shop.ui.overseas.ShowCloseWinPop;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.ImageLoad;
import com.selrevan.shop.utils.ShowCodeUtils;
import com.selrevan.shop.utils.TraceUtils;
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;
import com.selrevan.shop.view.PeterTimeCountRefresh2;

import java.util.ArrayList;
import java.util.List;

/**
 * The pull layout reports its gestures through OnRefreshListener: pull-down refresh does nothing
 * here, and load-more pages the recommendation grid.
 */
public class ChopHelpActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener {
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.tv_bfb)
    TextView tvBfb;
    @BindView(R.id.ll_show1)
    LinearLayout llShow1;
    @BindView(R.id.tv_show2)
    TextView tvShow2;
    @BindView(R.id.btn_help)
    Button btnHelp;
    @BindView(R.id.recyclerView_tj)
    RecyclerView recyclerViewTj;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.tv_helpget)
    TextView tv_helpget;
    @BindView(R.id.ll_tj)
    LinearLayout ll_tj;
    @BindView(R.id.ll_msgtop)
    LinearLayout ll_msgtop;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.swipyRefreshLayout)
    SwipyRefreshLayout swipyRefreshLayout;

    private PeterTimeCountRefresh2 timer2;
    private ChopRulesPopWin chopRulesPopWin;
    private ShowCloseWinPop showCloseWinPop;
    /**
     * Copied from the last detail response. help_status 1 or chop_ststus 2 makes the help button
     * open the helper list instead of sending a cut. Both stay 0 until getdata succeeds.
     */
    private int help_status, chop_ststus;

    /**
     * Both recommendation requests append to this one list; each resume clears it and starts again
     * from page 1.
     */
    private List<GuessLikeBeanAll.DataBean.ListBean> goodsListBeans;

    //猜您喜欢
    private GuessLikeAdapter guessLikeAdapter;
    /**
     * Sent as curpage to getGoodData and as CurrentPage to IndexGoodsList; reset to 1 on resume
     * and raised by one in onLoad.
     */
    private int curpage = 1;
    /**
     * Sent as Counter to IndexGoodsList. Each successful response replaces it with the server's
     * value, and onLoad then adds one, so the next request sends the server value plus one.
     */
    private int Counter = 1;

    /**
     * Has-more flags, one per feed: each is true when that feed's last response held at least one
     * good. onLoad keeps paging while either one is true.
     */
    private boolean gooddata, tuijian;


    /**
     * chop_id, order_sn and userid come from the intent extras; goods_id is set only from the
     * detail response, so it stays null until that response arrives.
     */
    private String order_sn, chop_id, goods_id, userid;
    private ChopSharePopWin chopSharePopWin;

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // On API 17 and up the top bar gets the status bar height added to its top margin, so it
        // sits below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

            ViewGroup.LayoutParams para = rl_top.getLayoutParams();
            // Only margin-capable params can take the offset; any other kind is set back
            // unchanged.
            if (para instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) para).topMargin += CommonUtil.getStatusBarHeight(this);
            }
            rl_top.setLayoutParams(para);
        }
        setTransparent();
        swipyRefreshLayout.setOnRefreshListener(this);

        order_sn = getIntent().getStringExtra("order_sn");
        chop_id = getIntent().getStringExtra("chop_id");
        userid = getIntent().getStringExtra("userid");
        chopSharePopWin = new ChopSharePopWin(this);
        chopRulesPopWin = new ChopRulesPopWin(this);
        showCloseWinPop = new ShowCloseWinPop(this);
        //猜你喜欢
        goodsListBeans = new ArrayList<>();
        // The adapter gets the same list instance the feeds append to, and each feed response
        // passes it to setList again.
        guessLikeAdapter = new GuessLikeAdapter(goodsListBeans);
        recyclerViewTj.setHasFixedSize(true);
        recyclerViewTj.setAdapter(guessLikeAdapter);
        recyclerViewTj.addItemDecoration(new SpacesItemDecoration2());
        recyclerViewTj.setLayoutManager(new GridLayoutManager(this, 2));
        // Setup still finishes without a token, so onResume still sends its requests; this only
        // opens the login screen on top.
        if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            startActivity(LogInActivityNew.class);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paging and the shared list are reset before both feeds are asked again, so goods from an
        // earlier visit are not repeated. The two responses can arrive in either order, so goods
        // appear in the order the responses arrive.
        curpage = 1;
        Counter = 1;
        goodsListBeans.clear();
        getdata();
        getGoodData();
        IndexGoodsList();
    }

    /**
     * Loads the campaign detail. It stores the share title in MyApplication.sharetitle for
     * share(), goods_id for addShare, and the two status fields that onViewClicked branches on.
     */
    private void getdata() {
        ArrayMap map = new ArrayMap<>();
        map.put("chop_id", chop_id);
        map.put("order_sn", order_sn);
        NetWorkRequest.getInstance().get().url(UrlConfig.chopDetailSelf).addParams(map).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object objects) {
                try {

                    // tvName is null once the bindings are cleared, so a response that arrives
                    // after that is dropped.
                    if (tvName == null) {
                        return;
                    }
                    hideLoading();
                    ChopFriendsBean chopFriendsBean = JSON.parseObject(objects + "", ChopFriendsBean.class);
                    ChopFriendsBean.DatasBean.ChopInfoBean chop_info = chopFriendsBean.getDatas().getChop_info();

                    MyApplication.sharetitle = chop_info.getChop_share_title();
                    goods_id = chop_info.getGoods_id();
                    tvName.setText(chop_info.getGoods_name());
                    ImageLoad.load(mContext, chop_info.getGoods_image(), ivImg);
                    btnHelp.setText(chop_info.getChop_btn_txt());
                    help_status = chop_info.getHelp_status();
                    chop_ststus = chop_info.getChop_status();
                    // Only status 1 fills the price texts and the progress bar. Status 2 shows the
                    // finished message, and status 0 changes only the helper line, leaving the
                    // other texts as laid out.
                    if (chop_ststus == 1) {//砍价中

                        tv_text.setText(Html.fromHtml(getString(R.string.tx_helpye, chop_info.getChop_price_total(), chop_info.getChop_price_total_left())));
                        tvBfb.setText(Html.fromHtml(getResources().getString(R.string.tx_onlyleftb, chop_info.getChop_price_percent_left() + "%")));
                        tv_helpget.setText(String.format(getString(R.string.tx_help_me_to_get_a_usd), "100"));
                        // Progress shows the share already cut: a percent left of 35.5 gives
                        // (int)(100 - 35.5) = 64.
                        progressbar.setProgress((int) (100 - Double.valueOf(chop_info.getChop_price_percent_left())));
                        // For a visitor who is not the owner, help_status 1 hides the help block
                        // and shows tvShow2 instead; the owner's layout is left untouched here.
                        if (!userid.equals(AccountManager.getInstance().getId())) {
                            if (help_status == 1) {
                                llShow1.setVisibility(View.GONE);
                                tvShow2.setVisibility(View.VISIBLE);
                            } else {
                                llShow1.setVisibility(View.VISIBLE);
                                tvShow2.setVisibility(View.GONE);

                            }
                        }
                    } else if (chop_ststus == 2) {
                        llShow1.setVisibility(View.GONE);
                        tvShow2.setVisibility(View.VISIBLE);
                        tvShow2.setText(getString(R.string.tx_cutscuess));
                    } else if (chop_ststus == 0) {
                        tv_helpget.setText(getString(R.string.tx_kjsbl));
                    }

                    // A positive remaining time restarts the countdown. Any earlier timer is
                    // cancelled first, so two timers never drive the same hour, minute and second
                    // views. Seconds become milliseconds, e.g. 3600 becomes 3600000.
                    if (chop_info.getChop_end_sec() > 0) {
                        if (timer2 != null) timer2.cancel();
                        timer2 = new PeterTimeCountRefresh2(Long.valueOf(chop_info.getChop_end_sec() * 1000), tvHour, tvMinute, tvSecond, new PeterTimeCountRefresh2.OnTimerFinishListener() {
                            @Override
                            public void onTimerFinish() {
                            }
                        });
                        timer2.start();
                    }
                } catch (Exception e) {
                    log(e.toString());
                }
            }


            // A failed detail request hides the message area and shows the server's error text in
            // a popup.
            @Override
            public void onErrors(Integer code, String error) {
                if (tvName == null) {
                    return;
                }
                hideLoading();
                ll_msgtop.setVisibility(View.GONE);
                showCloseWinPop.showPopMessage(error, null);

            }
        });
    }

    /**
     * Sends this viewer's cut for the campaign, shows a thank-you toast, and two seconds later
     * parses the same response to choose which share popup to show.
     */
    private void tohelp() {
        ArrayMap map = new ArrayMap<>();
        map.put("chop_id", chop_id);
        map.put("order_sn", order_sn);
        NetWorkRequest.getInstance().get().url(UrlConfig.chopHelpCut).addParams(map).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object objects) {
                try {
                    if (tvName == null) {
                        return;
                    }
                    hideLoading();
                    CommonUtil.showToastCust(ChopHelpActivity.this, getString(R.string.tx_thankyou));

                    // The delayed runnable checks tvName again because the page may be torn down
                    // during the two-second wait.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (tvName == null) {
                                return;
                            }
                            CutHelpInfoBean cutHelpInfoBean = JSON.parseObject(objects + "", CutHelpInfoBean.class);
                            // If the response has no recent chop of the viewer's own, or that chop
                            // has an empty order id, the popup gets only the cut result (avatar
                            // and cut price); otherwise it gets the whole response.
                            if (cutHelpInfoBean.getDatas().getSelf_recent_chop() == null || TextUtils.isEmpty(cutHelpInfoBean.getDatas().getSelf_recent_chop().getOrder_id())) {
                                chopSharePopWin.showPopMessage(cutHelpInfoBean.getDatas().getCut_info().getMember_avatar(), cutHelpInfoBean.getDatas().getCut_info().getCut_price(), chop_id);

                            } else {
                                chopSharePopWin.showPopMessage(cutHelpInfoBean, chop_id);
                            }
                        }
                    }, 2000);

                } catch (Exception e) {
                    log(e.toString());
                }
            }

            @Override
            public void onErrors(Integer code, String error) {
                if (tvName == null) {
                    return;
                }
                hideLoading();
                ShowCodeUtils.checkedErrorCodeCenter(mContext, code, error);
            }
        });

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_chop_help;
    }

    /**
     * Left empty; loading is done in onResume, so it repeats every time the page comes back to the
     * front.
     */
    @Override
    protected void loadData() {
    }

    /**
     * Pull-down refresh is ignored; the data reloads only on resume.
     */
    @Override
    public void onRefresh(int direction) {

    }

    @OnClick({R.id.btn_help, R.id.iv_backs, R.id.tv_rules})
    public void onViewClicked(View view) {
        // The help button has three outcomes: the login screen when there is no token, the system
        // share sheet for the campaign owner, and for anyone else either the helper list or a new
        // cut.
        switch (view.getId()) {
            case R.id.btn_help:
                if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                    startActivity(LogInActivityNew.class);
                } else {
                    if (userid.equals(AccountManager.getInstance().getId())) {
                        share();
                    } else {
                        // Both values come from the last detail response, so a tap before that
                        // response arrives sends a cut.
                        if (help_status == 1 || chop_ststus == 2) {
                            //判断代表本人已砍价，或者，故事已结束
                            TraceUtils.Submit_Trace2(145, 143, "click", 1, chop_id, 105);
                            // ChopListActivity is given only the chop id.
                            Intent intent = new Intent(mContext, ChopListActivity.class);
                            intent.putExtra("chop_id", chop_id);
                            startActivity(intent);
                        } else {
                            tohelp();
                        }
                    }
                }
                break;
            case R.id.iv_backs:
                // The back icon opens the share popup's no-argument form; this handler does not
                // finish the page.
                chopSharePopWin.showPopMessage();
                break;
            case R.id.tv_rules:

                chopRulesPopWin.showPopMessage();
                break;
        }
    }

    /**
     * First recommendation feed: a GET with curpage and version 2, parsed with Gson. A non-empty
     * page is appended to the shared list and reveals the recommendation section; an empty page
     * clears gooddata so onLoad can stop.
     */
    private void getGoodData() {
        ArrayMap arrayMap = new ArrayMap<>();
        arrayMap.put("curpage", "" + curpage);
        arrayMap.put("version", "2");
        NetWorkRequest.getInstance().get().url(UrlConfig.getGoodData).addParams(arrayMap).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object objects) {
                try {
                    if (swipyRefreshLayout == null) {
                        return;
                    }
                    swipyRefreshLayout.setRefreshing(false);
                    GuessLikeBeanAll guessLikeBeanAll = new Gson().fromJson(objects + "", GuessLikeBeanAll.class);
                    if (guessLikeBeanAll == null) {
                        return;
                    }

                    // ll_tj is only ever made visible, here and in IndexGoodsList, so it stays
                    // shown after a later empty page.
                    if (guessLikeBeanAll != null && guessLikeBeanAll.getData().getGoods_list() != null && guessLikeBeanAll.getData().getGoods_list().size() > 0) {
                        ll_tj.setVisibility(View.VISIBLE);
                        gooddata = true;
                        goodsListBeans.addAll(guessLikeBeanAll.getData().getGoods_list());
                    } else {
                        gooddata = false;
                    }
                    // setList runs for empty pages too, so the adapter matches the shared list
                    // after every response.
                    guessLikeAdapter.setList(goodsListBeans);
                } catch (Exception e) {
                    log(e.toString());
                }
            }

            @Override
            public void onErrors(Integer code, String error) {
                if (swipyRefreshLayout == null) {
                    return;
                }
                swipyRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Second feed: a POST with 20 per page, device type 2, the current page, Counter and the user
     * id when one exists, parsed with fastjson. It also updates Counter before appending.
     */
    private void IndexGoodsList() {

        ArrayMap map = new ArrayMap<>();
        map.put("CurrentPage", "" + curpage);
        map.put("DeviceType", "2");
        map.put("Counter", "" + Counter);
        map.put("Page", "20");
        if (!TextUtils.isEmpty(AccountManager.getInstance().getId())) {
            map.put("UserID", AccountManager.getInstance().getId());
        }
        NetWorkRequest.getInstance().post().url(UrlConfig.IndexGoodsList).addParams(map).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object objects) {
                try {
                    if (swipyRefreshLayout == null) {
                        return;
                    }
                    swipyRefreshLayout.setRefreshing(false);
                    GuessLikeBeanAll guessLikeBeanAll = JSON.parseObject(objects + "", GuessLikeBeanAll.class);
                    if (guessLikeBeanAll == null) {
                        return;
                    }

                    // Counter is taken before the goods check, so an empty page still updates it.
                    Counter = guessLikeBeanAll.getData().getCounter();
                    if (guessLikeBeanAll != null && guessLikeBeanAll.getData().getGoods_list() != null && guessLikeBeanAll.getData().getGoods_list().size() > 0) {
                        ll_tj.setVisibility(View.VISIBLE);
                        tuijian = true;
                        goodsListBeans.addAll(guessLikeBeanAll.getData().getGoods_list());
                    } else {
                        tuijian = false;
                    }
                    guessLikeAdapter.setList(goodsListBeans);
                } catch (Exception e) {
                    log(e.toString());
                }
            }

            @Override
            public void onErrors(Integer code, String error) {
                if (swipyRefreshLayout == null) {
                    return;
                }
                swipyRefreshLayout.setRefreshing(false);
            }
        });


    }

    /**
     * Shares plain text: the stored share title, then a link on CURRENT_URL that carries the chop
     * id, order number and current user id, e.g. ...&ch=12&sn=A1&u=7. It calls addShare right
     * after opening the chooser, without waiting for a result.
     */
    public void share() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, MyApplication.sharetitle + "\n\n" + UrlConfig.CURRENT_URL + "store/index?act=share&op=index&ch=" + chop_id + "&sn=" + order_sn + "&u=" + AccountManager.getInstance().getId());
        startActivity(Intent.createChooser(sendIntent, getString(R.string.tx_fxd)));
        addShare();

    }

    /**
     * Reports the share with activity type 2. Both callbacks are empty, so neither outcome changes
     * the page.
     */
    private void addShare() {
        ArrayMap map = new ArrayMap<>();
        map.put("activity_id", chop_id);
        map.put("activity_type_id", "2");
        map.put("goods_id", goods_id);
        NetWorkRequest.getInstance().get().url(UrlConfig.goods_addShare).addParams(map).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object jsonObject) {
            }

            @Override
            public void onErrors(Integer code, String error) {
            }
        });


    }

    /**
     * The countdown is cancelled so it stops updating views after the page is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer2 != null) timer2.cancel();

    }

    /**
     * Load-more requests the next page from both feeds while either one returned goods last time,
     * even if only one has more. Example: after the first round curpage goes from 1 to 2, and
     * Counter becomes the server's value plus one. Otherwise it stops the spinner and shows the
     * tx_zwgdsj toast.
     */
    @Override
    public void onLoad(int direction) {
        if(gooddata||tuijian){
            curpage++;
            Counter++;
            getGoodData();
            IndexGoodsList();
        }else{
            swipyRefreshLayout.setRefreshing(false);
            toast(getString(R.string.tx_zwgdsj));
        }
    }
}
