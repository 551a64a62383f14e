/*
 * Shows one chop entry for the current user, keyed by the "chop_id" and "order_sn" extras of the
 * launching Intent. getdata fetches the entry's detail and fills the goods name and images, price,
 * progress bar, countdown and helper list. getGoodData and IndexGoodsList page in products that
 * both append to the shared gooddatas list, which a two-column grid displays. Pull-to-refresh
 * resets both page counters, clears that list and reruns all three requests; loading more advances
 * the counters only while either feed last returned items. Every network callback checks that
 * swipyRefreshLayout is non-null before touching any view.
 */
package com.selrevan.shop.ui.chop;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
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
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.utils.BaseConstant;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.ImageLoad;
import com.selrevan.shop.utils.SharePreferencesHelper;
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;
import com.selrevan.shop.view.PeterTimeCountRefresh2;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * As the SwipyRefreshLayout listener, it receives onRefresh and onLoad with a direction, which
 * both methods ignore.
 */
public class ChopShowSelfeActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener {
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.rl_mores)
    RelativeLayout rlMores;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.recyclerView_friends)
    RecyclerView recyclerViewFriends;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_bfb)
    TextView tvBfb;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.btn_invite)
    Button btnInvite;
    @BindView(R.id.recyclerView_tj)
    RecyclerView recyclerViewTj;
    @BindView(R.id.tv_chop_succeed)
    mySlantedTextView tvChopSucceed;
    @BindView(R.id.tv_jg1)
    TextView tvJg1;
    @BindView(R.id.iv_img2)
    ImageView ivImg2;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.goods_price_tv)
    TextView goodsPriceTv;
    @BindView(R.id.goods_price_tv2)
    TextView goodsPriceTv2;
    @BindView(R.id.swipyRefreshLayout)
    SwipyRefreshLayout swipyRefreshLayout;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.iv_rule)
    ImageView ivRule;
    @BindView(R.id.ll_tj)
    LinearLayout ll_tj;
    @BindView(R.id.iv_emphasize)
    ImageView iv_emphasize;
    /**
     * Read from the Intent in initViews before any request uses them; both also go into the share
     * link.
     */
    private String chop_id;
    private String order_sn;
    /**
     * Stays null until the first detail response arrives; addShare reads it.
     */
    private String goods_id;
    /**
     * Replaced wholesale by the server's helper log on every detail response.
     */
    private List<ChopFriendsBean.DatasBean.HelpCutLogBean> chopfriendlist;
    private ChopFriendsAdapter chopFriendsAdapter;
    /**
     * At most one countdown runs: getdata cancels the old timer before creating a new one, and
     * onDestroy cancels the last.
     */
    private PeterTimeCountRefresh2 timer3;
    private ChopRulesPopWin chopRulesPopWin;
    /**
     * Filled by both product feeds, so item order depends on which response arrives first.
     */
    private List<GuessLikeBeanAll.DataBean.ListBean> gooddatas;
    private GuessLikeAdapter guessLikeAdapter;
    private String langue;
    /**
     * Sent to getGoodData as "curpage" and to IndexGoodsList as "CurrentPage".
     */
    private int curpage = 1;
    /**
     * True when the last getGoodData response had items; onLoad pages further while this or
     * tuijian is true.
     */
    private boolean gooddata;

    /**
     * Same role as gooddata, for the IndexGoodsList feed.
     */
    private boolean tuijian;
    /**
     * Sent with IndexGoodsList, overwritten by the server's counter on each response, and
     * incremented by onLoad.
     */
    private int Counter = 1;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Pushes rl_top down by the status bar height so the header is not drawn under it. The
        // margin only changes when the params are MarginLayoutParams; otherwise they are set back
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ViewGroup.LayoutParams layoutParams = rl_top.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).topMargin += CommonUtil.getStatusBarHeight(this);
            }
            rl_top.setLayoutParams(layoutParams);
        }
        setTransparent();
        // The language is read once per creation, so the rule image chosen below won't follow a
        // later change.
        langue = BaseConstant.CURRENTLANGUAGE;
        swipyRefreshLayout.setOnRefreshListener(this);
        chopRulesPopWin = new ChopRulesPopWin(this);
        order_sn = getIntent().getStringExtra("order_sn");
        chop_id = getIntent().getStringExtra("chop_id");
        gooddatas = new ArrayList<>();
        guessLikeAdapter = new GuessLikeAdapter(gooddatas);
        recyclerViewTj.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerViewTj.setAdapter(guessLikeAdapter);
        recyclerViewTj.addItemDecoration(new SpacesItemDecoration2());
        chopfriendlist = new ArrayList<>();
        chopFriendsAdapter = new ChopFriendsAdapter(chopfriendlist);
        recyclerViewFriends.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewFriends.setAdapter(chopFriendsAdapter);

        // The invite button runs its scale animation from creation onwards.
        btnInvite.startAnimation(CommonUtil.scaleAnimation());
        // The three requests run at the same time, with no ordering between them.
        getdata();
        getGoodData();
        IndexGoodsList();

        // Width becomes the screen width minus 52 dp. On a 1080 px screen at density 3 that is
        // 1080 − 156 = 924 px, and the height is the fixed 6735 px.
        fitImage(ivRule, ScreenUtil.getScreenWidth(mContext) - CommonUtil.dp2px(mContext, 52.0f), 6735.0f);
        // "zh_cn" and "en" pick their own rule image; any other language gets iv_rule_jpz.
        if (langue.equals("zh_cn")) {
            Glide.with(mContext).load(R.mipmap.iv_rule_zh).into(ivRule);
        } else if (langue.equals("en")) {
            Glide.with(mContext).load(R.mipmap.iv_rule_en).into(ivRule);
        } else {
            Glide.with(mContext).load(R.mipmap.iv_rule_jpz).into(ivRule);

        }
        setanmiton();
    }

    private void setanmiton() {
        // The hint plays only when "chopfour" in the "chopyd" preferences equals "isShow". With
        // the default "" nothing plays.
        SharePreferencesHelper sharedPreferencesUtil = new SharePreferencesHelper(mContext, "chopyd");
        Object shownState = sharedPreferencesUtil.getSharePreference("chopfour", "");
        if (shownState.equals("isShow")) {
            iv_emphasize.setVisibility(View.VISIBLE);
            // The offsets are relative to the view's laid-out position, so it moves 35 px left and
            // up. Seven reversed repeats make eight 200 ms runs, which end back at the
            // start after 1600 ms. Then a 200 ms fade runs before the view is hidden.
            TranslateAnimation translateAnim = new TranslateAnimation(0, -35, 0, -35);
            translateAnim.setDuration(200);
            translateAnim.setRepeatCount(7);
            translateAnim.setRepeatMode(Animation.REVERSE);
            // setAnimation only attaches the animation; the start call after the listener runs it.
            iv_emphasize.setAnimation(translateAnim);
            translateAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The fade starts only once the last translation repeat ends, so the view
                    // first returns to its laid-out spot.
                    AlphaAnimation alphaAnim = new AlphaAnimation(1.0f, 0.0f);
                    alphaAnim.setDuration(200);
                    iv_emphasize.startAnimation(alphaAnim);
                    alphaAnim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                            iv_emphasize.setVisibility(View.GONE);
                            // Storing "isShowed" means the "isShow" check fails on later visits,
                            // so the hint plays once.
                            sharedPreferencesUtil.put("chopfour", "isShowed");
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            translateAnim.start();
        }
    }

    /**
     * Requests the detail for this chop_id and order_sn, then fills the views. It runs at creation
     * and on each refresh.
     */
    private void getdata() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("chop_id", chop_id);
        map.put("order_sn", order_sn);
        NetWorkRequest.getInstance().get().url(UrlConfig.chopDetailSelf).addParams(map).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object datas) {
                try {
                    if (swipyRefreshLayout == null) {
                        return;
                    }
                    hideLoading();


                    // Parsing or a missing field throws into the catch below, which only logs, so
                    // the views stay as far as they were filled.
                    ChopFriendsBean chopFriendsBean = JSON.parseObject(String.valueOf(datas), ChopFriendsBean.class);

                    ChopFriendsBean.DatasBean.ChopInfoBean chop_info = chopFriendsBean.getDatas().getChop_info();
                    // Kept for addShare, which reports the goods id.
                    goods_id = chop_info.getGoods_id();
                    tvName.setText(chop_info.getGoods_short_name());
                    tvName2.setText(chop_info.getGoods_name());
                    ImageLoad.loadRound(mContext, chop_info.getGoods_image(), ivImg);
                    ImageLoad.loadRound(mContext, chop_info.getGoods_image(), ivImg2);
                    btnInvite.setText(chop_info.getChop_btn_txt());
                    tvJg1.setText(chop_info.getChop_price_total());
                    // The percent left, with "%" appended, is placed into an HTML string resource,
                    // so markup in it renders.
                    tvBfb.setText(Html.fromHtml(getString(R.string.tx_onlyleftb, chop_info.getChop_price_percent_left() + "%")));
                    String goodsPrice = chop_info.getChop_original_price();
                    if (TextUtils.isEmpty(goodsPrice)) {
                        goodsPriceTv.setText("0");
                        goodsPriceTv2.setText("00");
                    } else {
                        // The price is split at the dot into the integer and fraction views, so
                        // "128.50" gives "128" and "50". For "128." split drops the empty tail,
                        // leaving one element, and the fraction view shows "00".
                        if (goodsPrice.contains(".")) {
                            String[] prices = goodsPrice.split("\\.");
                            goodsPriceTv.setText(prices[0]);
                            if (prices.length > 1) {
                                goodsPriceTv2.setText(prices[1]);
                            } else {
                                goodsPriceTv2.setText("00");
                            }

                        } else {
                            goodsPriceTv.setText(goodsPrice);
                            goodsPriceTv2.setText("00");
                        }

                    }

                    // Type "1" gets the bg_chop_btn21 background plus a toast; any other type gets
                    // bg_chop_btn19.
                    if (chop_info.getChop_type().equals("1")) {
                        btnInvite.setBackgroundResource(R.drawable.bg_chop_btn21);
                        CommonUtil.showToastCust(mContext, ChopShowSelfeActivity.this.getString(R.string.tx_gspjxxuhbk));
                    } else {
                        btnInvite.setBackgroundResource(R.drawable.bg_chop_btn19);

                    }
                    // Only status 2 changes visibility. Other statuses leave the views as they
                    // were, so a refresh never re-shows a hidden progress area.
                    if (chop_info.getChop_status() == 2) {
                        tvChopSucceed.setVisibility(View.VISIBLE);
                        progressbar.setVisibility(View.GONE);
                        rlMores.setVisibility(View.GONE);
                    }
                    // Without this cancel, a refresh would leave the earlier countdown running and
                    // writing to the same three views.
                    if (timer3 != null) {
                        timer3.cancel();
                    }
                    // The server gives seconds, turned into milliseconds here: 3600 s becomes
                    // 3,600,000 ms. When the countdown finishes, the activity closes.
                    timer3 = new PeterTimeCountRefresh2(Long.valueOf(chop_info.getChop_end_sec() * 1000), tvHour, tvMinute, tvSecond, new PeterTimeCountRefresh2.OnTimerFinishListener() {
                        @Override
                        public void onTimerFinish() {
                            finish();
                        }
                    });
                    timer3.start();

                    // The adapter gets the new list object, since the field is reassigned rather
                    // than refilled.
                    chopfriendlist = chopFriendsBean.getDatas().getHelp_cut_log();
                    chopFriendsAdapter.setList(chopfriendlist);
                    //进度条加载动画（2秒）

                    ValueAnimator progressAnimator = ValueAnimator.ofInt(0, (int) (100 - Double.valueOf(chop_info.getChop_price_percent_left()))).setDuration(2000);

                    // The target is 100 minus the percent left, truncated to int. With 37.5 left
                    // the bar fills from 0 to 62 over 2000 ms, and each frame is skipped if
                    // progressbar is null.
                    progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            if (progressbar != null) {
                                progressbar.setProgress((int) animation.getAnimatedValue());
                            }

                        }
                    });
                    progressAnimator.start();
                } catch (Exception e) {
                    log(e.toString());
                }

            }

            @Override
            public void onErrors(Integer responseCode, String responseMsg) {
                if (swipyRefreshLayout == null) {
                    return;
                }
                hideLoading();

                toast(responseCode, responseMsg);
            }
        });
    }

    // 获得推荐商品数据
    private void getGoodData() {
        // Sends the shared curpage with a fixed version "2".
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("curpage", curpage + "");
        params.put("version", "2");
        NetWorkRequest.getInstance().get().url(UrlConfig.getGoodData).addParams(params).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object object) {
                try {
                    if (swipyRefreshLayout == null) {
                        return;
                    }
                    // Either product feed stops the refresh indicator, whichever response comes
                    // first.
                    swipyRefreshLayout.setRefreshing(false);

                    // This feed is parsed with Gson, the others with fastjson.
                    GuessLikeBeanAll guessLikeBean = new Gson().fromJson(String.valueOf(object), GuessLikeBeanAll.class);
                    if (guessLikeBean == null) {
                        return;
                    }

                    // A non-empty page shows ll_tj and appends to gooddatas. An empty page only
                    // clears gooddata and never hides ll_tj again.
                    if (guessLikeBean.getData().getGoods_list() != null && guessLikeBean.getData().getGoods_list().size() > 0) {
                        ll_tj.setVisibility(View.VISIBLE);
                        gooddata = true;
                        gooddatas.addAll(guessLikeBean.getData().getGoods_list());
                    } else {
                        gooddata = false;
                    }
                    // The adapter is given the same list object each time, now holding the
                    // appended items.
                    guessLikeAdapter.setList(gooddatas);
                } catch (Exception e) {
                    log(e.toString());
                }


            }

            @Override
            public void onErrors(Integer responseCode, String errMsg) {
                if (swipyRefreshLayout == null) {
                    return;
                }
                // On error the indicator stops and gooddata keeps its previous value.
                swipyRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Posts a page of 20 with the shared curpage and Counter, and DeviceType "2". UserID is added
     * only when the account id is non-empty.
     */
    private void IndexGoodsList() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("CurrentPage", curpage + "");
        map.put("DeviceType", "2");
        map.put("Counter", Counter + "");
        map.put("Page", "20");
        if (!TextUtils.isEmpty(AccountManager.getInstance().getId())) {
            map.put("UserID", AccountManager.getInstance().getId());
        }
        NetWorkRequest.getInstance().post().url(UrlConfig.IndexGoodsList).addParams(map).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object datas) {
                try {
                    if (swipyRefreshLayout == null) {
                        return;
                    }
                    swipyRefreshLayout.setRefreshing(false);

                    GuessLikeBeanAll idedata = JSON.parseObject("" + datas, GuessLikeBeanAll.class);
                    if (idedata == null) {
                        return;
                    }
                    // The server's counter replaces the local one before the list is examined, so
                    // onLoad increments from the server's value.
                    Counter = idedata.getData().getCounter();
                    // Mirrors getGoodData: a non-empty page shows ll_tj, sets tuijian and appends;
                    // an empty page clears tuijian.
                    if (idedata.getData().getGoods_list() != null && idedata.getData().getGoods_list().size() > 0) {
                        ll_tj.setVisibility(View.VISIBLE);
                        tuijian = true;
                        gooddatas.addAll(idedata.getData().getGoods_list());
                    } else {
                        tuijian = false;

                    }
                    guessLikeAdapter.setList(gooddatas);
                } catch (Exception e) {
                    log(e.toString());
                }


            }

            @Override
            public void onErrors(Integer responseCode, String responseMsg) {
                if (swipyRefreshLayout == null) {
                    return;
                }
                // On error the indicator stops and tuijian keeps its previous value.
                swipyRefreshLayout.setRefreshing(false);

            }

        });


    }


    @Override
    protected void loadData() {
    }

    /**
     * tv_help and tv_invite act as two tabs. Each shows either the helper list or the rule image,
     * and swaps the two tab backgrounds and their white and #9137b7 text colors.
     */
    @OnClick({R.id.iv_backs, R.id.tv_invite, R.id.tv_help, R.id.tv_rules, R.id.btn_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_backs:
                finish();
                break;
            case R.id.tv_help:
                recyclerViewFriends.setVisibility(View.VISIBLE);
                ivRule.setVisibility(View.GONE);
                tvHelp.setBackgroundResource(R.drawable.btn_left_chop_s);
                tvHelp.setTextColor(getResources().getColor(R.color.white));
                tvInvite.setBackgroundResource(R.drawable.btn_right_chop);
                tvInvite.setTextColor(Color.parseColor("#9137b7"));
                break;
            case R.id.tv_invite:
                recyclerViewFriends.setVisibility(View.GONE);
                ivRule.setVisibility(View.VISIBLE);
                tvHelp.setBackgroundResource(R.drawable.btn_left_chop);
                tvHelp.setTextColor(Color.parseColor("#9137b7"));
                tvInvite.setBackgroundResource(R.drawable.btn_right_chop_s);
                tvInvite.setTextColor(getResources().getColor(R.color.white));
                break;
            // Rules open in a popup window; the tabs stay as they are.
            case R.id.tv_rules:
                chopRulesPopWin.showPopMessage();
                break;
            case R.id.btn_invite:
                share();
                break;
            default:
                break;
        }
    }

    /**
     * Both sizes are in pixels and truncated to int. The view must already have layout params,
     * which are changed in place and set back.
     */
    public static void fitImage(ImageView imageView, float phoneWith, float picWith) {
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.height = (int) picWith;
        lp.width = (int) phoneWith;
        imageView.setLayoutParams(lp);
    }

    /**
     * Builds a plain-text share: the share title, a blank line, then a link carrying chop_id as
     * "ch", order_sn as "sn" and the account id as "u".
     */
    public void share() {
        // 分享文字
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, MyApplication.sharetitle + "\n\n" + UrlConfig.CURRENT_URL + "store/index?act=share&op=index&ch=" + chop_id + "&sn=" + order_sn + "&u=" + AccountManager.getInstance().getId());
        startActivity(Intent.createChooser(intent, getString(R.string.tx_fxd)));
        // The share is reported as soon as the chooser opens, whether or not the user picks a
        // target.
        addShare();
    }

    /**
     * Reports the share with activity type "2" and the goods id from the detail response. Both
     * callbacks are empty, so failures pass silently.
     */
    private void addShare() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("activity_id", chop_id);
        map.put("activity_type_id", "2");
        map.put("goods_id", goods_id);
        NetWorkRequest.getInstance().get().url(UrlConfig.goods_addShare).addParams(map).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object datas) {
            }

            @Override
            public void onErrors(Integer responseCode, String responseMsg) {
            }

        });
    }

    /**
     * Counters reset and the product list is cleared before the requests, so fresh pages replace
     * old items instead of following them. getdata also reloads the detail and restarts the
     * countdown.
     */
    @Override
    public void onRefresh(int direction) {
        curpage = 1;
        Counter = 1;

        if (gooddatas != null && gooddatas.size() > 0) {
            gooddatas.clear();
        }
        getdata();
        getGoodData();
        IndexGoodsList();

    }

    /**
     * Both feeds advance together. If either last returned items, both page values rise and both
     * requests run again; otherwise the indicator stops and a toast reports there is no more data.
     */
    @Override
    public void onLoad(int direction) {
        if (gooddata || tuijian) {
            curpage = curpage + 1;
            Counter = Counter + 1;
            getGoodData();
            IndexGoodsList();
        } else {
            swipyRefreshLayout.setRefreshing(false);
            toast((getString(R.string.tx_zwgdsj)));
        }


    }

    /**
     * Cancelling here stops a running countdown from calling finish on a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (timer3 != null) {
            timer3.cancel();
        }
    }

    @Override
    protected int getActivityLayoutId() {
        // Inflated by BaseActivity; the @BindView ids above must exist in this layout.
        return R.layout.activity_chop_show_selfe;
    }
}
