/*
 * Hosts the app's five bottom tabs and routes incoming deep links to the matching screens.
 * initViews builds the tab fragments, and each tab click, back press, new intent or EventBus event
 * first sets position, then calls selectf to repaint the tab bar and swap fragments through
 * switchFragment. loadData requests permissions, asks the presenter for an IM signature and starts
 * deep-link handling. It also fetches the Play install referrer once. The MainContract.View
 * callbacks take presenter results: they render the cart badge, set up and log in to TUIKit, and
 * pick the group-buy target page.
 */
package com.selrevan.shop;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.bean.MessageEvent;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.network.datas.Injection;
import com.selrevan.shop.takeaway.util.DateFormatUtils;
import com.selrevan.shop.takeaway.util.SharePreferenceUtil;
import com.selrevan.shop.ui.charityevent.CharityEventActivity;
import com.selrevan.shop.ui.choices.ChoiceFragment;
import com.selrevan.shop.ui.chop.ChopHelpActivity;
import com.selrevan.shop.ui.goods.GoodsListActivityNew;
import com.selrevan.shop.ui.groupbuy.GroupBuySucceedActivity;
import com.selrevan.shop.ui.home.HousesFragmentNew;
import com.selrevan.shop.ui.login.LogInActivityNew;
import com.selrevan.shop.ui.lottery.LuckySpinActivity;
import com.selrevan.shop.ui.menu.MenuFragment;
import com.selrevan.shop.ui.message.MessageFragmentNew;
import com.selrevan.shop.ui.myorders.AllOrderFragment;
import com.selrevan.shop.ui.overseas.OverseasProductActivity;
import com.selrevan.shop.ui.product.CheckActivityGoodsBean;
import com.selrevan.shop.ui.product.ProductDetailsActivityNew2;
import com.selrevan.shop.ui.shophome.IMUserSigBean;
import com.selrevan.shop.ui.shophome.ShopHomeActivity;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.utils.BaseConstant;
import com.selrevan.shop.utils.ChangeEN;
import com.selrevan.shop.utils.CopyUtil;
import com.selrevan.shop.utils.DataReportUtils;
import com.selrevan.shop.utils.JumpTo;
import com.selrevan.shop.utils.NotificationUtil;
import com.selrevan.shop.utils.TraceUtils;
import com.selrevan.shop.view.ExamineUpdate;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.utils.CommonModule;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * position indexes into fragments and must stay within 0 to 4; selectf, getFragment and onKeyDown
 * all read it, so every caller assigns it before calling selectf.
 */
public class MainActivity extends BaseActivity implements MainContract.View {

    public ImageView iv_main;
    public ImageView iv_top;
    public LinearLayout lltop;
    @BindView(R.id.llOne)
    LinearLayout llOne;
    @BindView(R.id.llTwo)
    LinearLayout llTwo;
    @BindView(R.id.llThree)
    LinearLayout llThree;
    @BindView(R.id.rlFour)
    RelativeLayout llFour;

    @BindView(R.id.rlFive)
    RelativeLayout llFive;
    @BindView(R.id.tv_cart_num)
    TextView tvCartNum;

    @BindView(R.id.tv_isnew)
    TextView tv_isnew;

    @BindView(R.id.iv_Category)
    ImageView ivCategory;

    @BindView(R.id.iv_message)
    ImageView ivMessage;

    @BindView(R.id.iv_favorite)
    ImageView ivFavorite;

    @BindView(R.id.iv_account)
    ImageView ivAccount;

    /**
     * Built once in initViews, in tab order: index 0 home, 1 orders, 2 messages, 3 choices, 4
     * menu. The index must match the position values used in the click, intent and event handlers.
     */
    private List<Fragment> fragments;
    private int position;
    private Fragment mContent;  //fragment当前显示  默认首页

    /**
     * Filled only through setPresenter, so loadData's getIMUserSig call and getCheckActivityGoods
     * depend on that callback having run after the MainPresenter is created in initViews.
     */
    private MainContract.Presenter presenter;
    private CheckActivityGoodsBean activityGoodsBean;
    /**
     * Holds the group-buy goods id taken from a deep link; getCheckActivityGoodsSuccess reads it
     * to open the product page.
     */
    private String goods_id;
    private InstallReferrerClient referrerClient;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTransparent();
        // The presenter is not assigned here; it reaches this activity only via setPresenter.
        new MainPresenter(Injection.provideTasksRepository(), this);
        iv_main = findViewById(R.id.iv_main);
        iv_top = findViewById(R.id.iv_top);
        lltop = findViewById(R.id.lltop);
        fragments = new ArrayList<>();
        fragments.add(new HousesFragmentNew());
        fragments.add(new AllOrderFragment());
        fragments.add(new MessageFragmentNew());
        fragments.add(new ChoiceFragment());
        fragments.add(new MenuFragment());
        position = 0;
        // The first selection uses lltop rather than llOne as the selected view; with position 0,
        // selectf hides llOne and shows lltop, and mContent is still null, so the home fragment is
        // only added.
        selectf(lltop);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void loadData() {
        CommonModule.initLanguage(AccountManager.getInstance().getRemoteLanguage());
        applypermission();

        // The notification prompt is shown only when notifications are off and
        // MyApplication.isFirsts is set; setAcceptMessageFirst(false) is then called right after
        // it.
        if (!NotificationUtil.checkNotifySetting(this) && MyApplication.isFirsts) {
            NotificationUtil.checkNotify(this);
            MyApplication.setAcceptMessageFirst(false);
        }
        // An IM signature is requested only for a logged-in account with a non-empty id; the
        // answer arrives in getIMUserSigSuccess.
        if (!TextUtils.isEmpty(AccountManager.getInstance().getId())) {
            presenter.getIMUserSig(AccountManager.getInstance().getId());
        }


        // Link handling waits 500 ms, so the tabs set up in initViews are in place before another
        // screen is opened on top.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                toapp(getIntent());
            }
        }, 500);

        //检查app升级
        ExamineUpdate examineUpdate=new ExamineUpdate(this,true);

        // The referrer is fetched only while no referrerUrl has been stored. Once
        // getGooglePlayInfo saves one, later launches skip the lookup, and any exception here is
        // only logged.
        try {
            if(TextUtils.isEmpty( SharePreferenceUtil.getInstance().getStringValue("referrerUrl"))){
                getGooglePlayInfo();
            }
        } catch (Exception e) {
            log("e:"+e.toString());
        }

    }

    /**
     * 处理外部链接打开应用时携带的参数并跳转到对应页面
     */
    private void toapp(Intent intent) {
        // Only ACTION_VIEW intents with data are handled. The query keys are tested in a fixed
        // order and only the first non-empty one acts: for a link carrying both p=12 and s=7, only
        // the product page opens with goods_id 12. A link with none of the keys does nothing.
        try {
            // 拿到Uri
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                Uri returnUri = intent.getData();
                if (returnUri != null) {
                    String goods_id = returnUri.getQueryParameter("p");  //跳转商品
                    String store_id = returnUri.getQueryParameter("s"); //跳转店铺
                    String keyword = returnUri.getQueryParameter("search");
                    String spellgroup_sn = returnUri.getQueryParameter("g");//跳转拼团成功页面
                    String groupbuy = returnUri.getQueryParameter("gp");//跳转拼团商品
                    String lottery = returnUri.getQueryParameter("w");//跳转大转盘抽奖页面
                    String overseas = returnUri.getQueryParameter("o");//跳转海淘商品详情页
                    String party = returnUri.getQueryParameter("cs");//跳转慈善活动活动
                    String cp_id = returnUri.getQueryParameter("ch");//跳转砍价助力活动

                    Bundle mBundle = new Bundle();
                    if (!TextUtils.isEmpty(goods_id)) {
                        String goods_commonid = returnUri.getQueryParameter("c");
                        String opt_id = returnUri.getQueryParameter("os");
                        // Most branches clear the clipboard before leaving; the lottery branch (w)
                        // does not.
                        CopyUtil.clearClipboard(this);
                        mBundle.putString("goods_id", goods_id);
                        if (!TextUtils.isEmpty(goods_commonid))
                            mBundle.putString("goods_commonid", goods_commonid);
                        if (!TextUtils.isEmpty(opt_id))
                            mBundle.putString("opt_id",opt_id);
                        // goods_commonid and opt_id are added only when present, so the product
                        // page gets just goods_id when the link carries no c or os parameter.
                        startActivity(ProductDetailsActivityNew2.class, mBundle);
                    } else if (!TextUtils.isEmpty(store_id)) {
                        CopyUtil.clearClipboard(this);
                        mBundle.putString("store_id", store_id);
                        TraceUtils.Submit_Trace2(103, 151, "click", 1, null, 0);
                        startActivity(ShopHomeActivity.class, mBundle);
                    }else if (!TextUtils.isEmpty(keyword)){
                        CopyUtil.clearClipboard(this);
                        // The search keyword is passed through ChangeEN.unicodeToString before it
                        // becomes the list screen's keyword.
                        mBundle.putString("keyword", ChangeEN.unicodeToString(keyword));
                        startActivity(GoodsListActivityNew.class,mBundle);
                    } else if (!TextUtils.isEmpty(spellgroup_sn)) {
                        CopyUtil.clearClipboard(this);
                        mBundle.putString("spellgroup_sn", spellgroup_sn);
                        // type 2 is passed with the group sn to the group-success screen.
                        mBundle.putInt("type", 2);
                        startActivity(GroupBuySucceedActivity.class, mBundle);
                    } else if (!TextUtils.isEmpty(groupbuy)) {
                        String group_id = returnUri.getQueryParameter("gpid");
                        CopyUtil.clearClipboard(this);
                        // No page opens directly here; the presenter checks the group activity
                        // first, and getCheckActivityGoodsSuccess later picks the page using the
                        // goods id stored on the next line.
                        getCheckActivityGoods(group_id);
                        this.goods_id = groupbuy;
                    }else if (!TextUtils.isEmpty(lottery)) {
                        startActivity(LuckySpinActivity.class);
                    }else if (!TextUtils.isEmpty(overseas)) {
                        String opt_id=returnUri.getQueryParameter("opt");
                        CopyUtil.clearClipboard(this);
                        mBundle.putString("opt_id",opt_id);
                        TraceUtils.Submit_Trace(110, 105, "browse", 1, opt_id, 101);
                        startActivity(OverseasProductActivity.class,mBundle);
                    }else if (!TextUtils.isEmpty(party)) {
                        String userid=returnUri.getQueryParameter("u");
                        CopyUtil.clearClipboard(getApplicationContext());
                        // The charity and bargain screens receive their extras through explicit
                        // Intents rather than the Bundle helper, and the u parameter may be null
                        // when absent.
                        Intent intent1=new Intent(mContext, CharityEventActivity.class);
                        intent1.putExtra("charity_id",party);
                        intent1.putExtra("userid",userid);
                        startActivity(intent1);
                    }else if (!TextUtils.isEmpty(cp_id)) {
                        TraceUtils.Submit_Trace2(146, 145, "browse", 1, cp_id,105);
                        String order_sn=returnUri.getQueryParameter("sn");
                        CopyUtil.clearClipboard(getApplicationContext());
                        Intent intent1=new Intent(mContext, ChopHelpActivity.class);
                        intent1.putExtra("chop_id",cp_id);
                        intent1.putExtra("order_sn",order_sn);
                        intent1.putExtra("userid",returnUri.getQueryParameter("u"));
                        // FLAG_ACTIVITY_NEW_TASK is added only for the bargain-help screen.
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent1);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while reading the link is only logged, so a malformed link leaves the
            // user on the current tab.
            log("===e mtoapp: " + e.toString());
        }
    }


    /**
     * Tabs at index 1 and 2 need a non-empty token; without one, a login trace is sent, the login
     * screen opens, and position and the current fragment stay unchanged. Tabs 0, 3 and 4 open
     * without a login check.
     */
    @OnClick({R.id.llOne, R.id.llThree, R.id.llTwo, R.id.rlFour, R.id.rlFive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llOne:
                position = 0;
                selectf(llOne);
                break;
            case R.id.llTwo:  //分类
                if (!TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                    position = 1;
                    selectf(llTwo);
                } else {
                    TraceUtils.Submit_Trace(103, 101, "login", 1, null, 0);
                    startActivity(LogInActivityNew.class);
                }
                break;
            case R.id.llThree:
                tomessage();
                break;
            case R.id.rlFour:  //我的收藏
                TraceUtils.Submit_Trace(103, 113, "login", 1, null, 0);
                position = 3;
                selectf(llFour);
                break;
            case R.id.rlFive: //我的账户
                position = 4;
                selectf(llFive);
                break;
        }
    }

    /**
     * Shared by the message tab click and the tomessage event, so both apply the same login check
     * before selecting index 2.
     */
    private void tomessage() {
        if (!TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            position = 2;
            selectf(llThree);
        }else {
            TraceUtils.Submit_Trace(103, 101, "login", 1, null, 0);
            startActivity(LogInActivityNew.class);
        }
    }

    /**
     * Reads position, not the passed view, to choose the label and icons; the view is only used as
     * the one marked selected. On home, llOne is hidden and lltop shown in its place; on any other
     * tab the reverse.
     */
    private void selectf(View v) {

        if (position != 0) {
            llOne.setVisibility(View.VISIBLE);
            lltop.setVisibility(View.GONE);
        } else {
            llOne.setVisibility(View.GONE);
            lltop.setVisibility(View.VISIBLE);
        }

        String detail = "";

        if (position == 0) {
            detail = getString(R.string.tx_home);
            // Each index highlights a different icon: 1 switches ivFavorite to its red variant, 2
            // ivMessage, 3 ivCategory, 4 ivAccount, and 0 leaves all four plain.
            ivFavorite.setImageResource(R.mipmap.iv_order_m);
            ivCategory.setImageResource(R.mipmap.iv_fenlei);
            ivMessage.setImageResource(R.mipmap.home_message);
            ivAccount.setImageResource(R.mipmap.home_account);
        } else if (position == 1) {
            detail = this.getString(R.string.Category);
            ivFavorite.setImageResource(R.mipmap.iv_order_r);
            ivCategory.setImageResource(R.mipmap.iv_fenlei);
            ivMessage.setImageResource(R.mipmap.home_message);
            ivAccount.setImageResource(R.mipmap.home_account);
        } else if (position == 2) {
            detail = getString(R.string.tx_message);
            ivFavorite.setImageResource(R.mipmap.iv_order_m);
            ivCategory.setImageResource(R.mipmap.iv_fenlei);
            ivMessage.setImageResource(R.mipmap.home_message_red);
            ivAccount.setImageResource(R.mipmap.home_account);
        } else if (position == 3) {
            detail = getString(R.string.tx_shoucang);
            ivFavorite.setImageResource(R.mipmap.iv_order_m);
            ivCategory.setImageResource(R.mipmap.iv_fenlei_red);
            ivMessage.setImageResource(R.mipmap.home_message);
            ivAccount.setImageResource(R.mipmap.home_account);
        } else if (position == 4) {
            detail = getString(R.string.tx_account);
            ivFavorite.setImageResource(R.mipmap.iv_order_m);
            ivCategory.setImageResource(R.mipmap.iv_fenlei);
            ivMessage.setImageResource(R.mipmap.home_message);
            ivAccount.setImageResource(R.mipmap.home_account_red);
        }

        // Every selection reports the home string as the first value and the chosen tab's label as
        // the detail, so detail stays empty only if position is outside 0 to 4.
        DataReportUtils.getInstance().report(getString(R.string.tx_home), detail);
        // All five tab views are cleared before the chosen one is marked, so exactly one shows as
        // selected; lltop itself is never cleared here.
        llOne.setSelected(false);
        llTwo.setSelected(false);
        llThree.setSelected(false);
        llFour.setSelected(false);
        llFive.setSelected(false);

        v.setSelected(true);

        Fragment to = getFragment();
        switchFragment(mContent, to);

    }

    /**
     * Throws IndexOutOfBoundsException if position is outside 0 to 4.
     */
    private Fragment getFragment() {

        return fragments.get(position);
    }

    /* 选项按键的切换事件  */
    private void switchFragment(Fragment from, Fragment to) {
        // Selecting the tab already shown does nothing. Otherwise mContent becomes the new
        // fragment, the previous one is hidden rather than removed, and the new one is added on
        // first use or shown later. Each fragment is therefore added to frame_main only once and
        // keeps its state between switches.
        if (from != to) {
            mContent = to;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!to.isAdded()) {
                // 先判断是否被add过
                if (from != null) {
                    transaction.hide(from);
                }
                if (to != null) {
                    transaction.add(R.id.frame_main, to).commit();
                    // 隐藏当前的fragment，add下一个到Activity中
                }
            } else {
                if (from != null) {
                    transaction.hide(from);
                }
                if (to != null) {
                    transaction.show(to).commit();
                    // 隐藏当前的fragment，显示下一个
                }
            }
        }
    }

    /**
     * Runs on the main thread and only between onStart and onStop, while registered. The event
     * type must be non-null, and unknown types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String type = event.getType();
        if (type.equals("JUMP_TO_MAIN")) {
            position = 0;
            selectf(llOne);
        } else if (type.equals("isnew")) {
            // isnew and isnonew only toggle the tv_isnew marker and do not change the tab.
            tv_isnew.setVisibility(View.VISIBLE);
        } else if (type.equals("isnonew")) {
            tv_isnew.setVisibility(View.GONE);
        } else if (type.equals("tomessage")) {
            tomessage();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume: the account is reinitialised and the token is refreshed from the
        // server.
        AccountManager.init();
        updateToken();
    }

    /**
     *更新token
     */
    private void updateToken(){
        // Sends client=android. Only a response whose datas.state equals 200 replaces the stored
        // token with datas.key; a malformed body is logged, and network errors are ignored.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("client", "android");
        NetWorkRequest.getInstance().post()
                .url(UrlConfig.updateToken)
                .addParams(params)
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object datas) {
                        String data = String.valueOf(datas);
                        try {
                            // Returns early when the bound cart view is null, so nothing is parsed
                            // or stored then.
                            if (tvCartNum == null) {
                                return;
                            }
                            JSONObject jb = new JSONObject(data);
                            jb = jb.getJSONObject("datas");
                            if (jb.optInt("state") == 200) {
                                String token = jb.getString("key");
                                AccountManager.getInstance().setToken(token);
                            }
                        } catch (JSONException e) {
                            log(e.toString());
                        }
                    }

                    @Override
                    public void onErrors(Integer code, String message) {

                    }
                });
    }


    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // A reused activity gets the same 500 ms delayed link handling as a fresh start.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                toapp(intent);
            }
        }, 500);

        // A missing curIndex defaults to 1, which selects home. 2 selects the message tab without
        // tomessage's login check, 4 selects the account tab, and any other value, such as 3,
        // leaves the tab unchanged.
        int curIndex = intent.getIntExtra("curIndex", 1);
        if (curIndex == 1) {
            position = 0;
            selectf(llOne);
        } else if (curIndex == 2) {
            position = 2;
            selectf(llThree);
        } else if (curIndex == 4) {
            position = 4;
            selectf(llFive);
        }
    }

    public void showActivity() {
        position = 0;
        selectf(llOne);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On any tab other than home, back returns to home. On home,
        // it goes through the press-twice-to-leave check.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            // Any key event with the back code triggers this branch, and the method returns false
            // in every case.
            if (position == 0) {
                exitBy2Click();
            } else {
                position = 0;
                selectf(llOne);
            }
        }

        return false;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration is tied to onStart and onStop, so events posted while the activity is
        // stopped do not reach onMessageEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Static, so the armed state is shared across instances of this activity; the timer thread
     * writes it, so it is volatile.
     */
    private static volatile Boolean isExit = false;


    private void getCheckActivityGoods(String group_id) {
        ArrayMap<String, String> params = new ArrayMap<>();

        // The group check always sends type spellgroup with an empty spellgroup_sn; group_id comes
        // from the gpid link parameter and may be null.
        params.put("type", "spellgroup");
        params.put("group_id", group_id);
        params.put("spellgroup_sn", "");


        presenter.getCheckActivityGoods(params);
    }

    /**
     * The first back press on home arms isExit and shows a toast, and a timer disarms it after
     * 2000 ms. A second press within that window sends the user to the home screen without
     * finishing this activity; a press after 2500 ms just arms it again.
     */
    private void exitBy2Click() {
        if (!isExit) {
            isExit = true; // 准备退出
            toast(getString(R.string.tx_djfhjtccx));
            final Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                    tExit.cancel();
                }
            }, 2000); // 如果2000ms内没有按下返回键，则启动定时器取消掉刚才执行的任务

        } else {

            // The intent targets the launcher home category with CLEAR_TOP, so the app moves to
            // the background instead of closing.
            Intent home = new Intent("android.intent.action.MAIN");
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            home.addCategory("android.intent.category.HOME");
            startActivity(home);
        }
    }

    @Override
    public void onGetShopCartNumberSuccess(String data) {
        try {
            if (tvCartNum == null) {
                return;
            }
            JSONObject jb = new JSONObject(data);
            jb = jb.getJSONObject("datas");
            // A missing cart_goods_num reads as 0 and hides the badge. 42 shows "42", and 150 is
            // capped to "99+"; the cap applies only above 99, so 99 itself shows "99".
            int cartNum = jb.optInt("cart_goods_num");
            if (cartNum == 0) {      //购物车为空
                tvCartNum.setVisibility(View.GONE);
            } else if (cartNum > 99) {
                tvCartNum.setVisibility(View.VISIBLE);
                tvCartNum.setText("99+");
            } else {
                tvCartNum.setVisibility(View.VISIBLE);
                tvCartNum.setText(String.valueOf(cartNum));
            }
        } catch (JSONException e) {
            log(e.toString());
        }
    }

    @Override
    public void onGetShopCartNumberFail(Integer code, String errorMessage) {

    }

    @Override
    public void getIMUserSigSuccess(String data) {
        if (tvCartNum == null) {
            return;
        }
        // TUIKit is configured with fresh SDK, face and general configs, read receipts on and log
        // level 3, then started with the sdkAppID parsed as an int. A non-numeric id makes
        // Integer.parseInt throw before logInToIm is reached.
        IMUserSigBean bean = JSON.parseObject(data, IMUserSigBean.class);

        if (bean != null) {
            TUIKitConfigs configs = TUIKit.getConfigs();
            configs.setSdkConfig(new V2TIMSDKConfig());
            configs.setCustomFaceConfig(new CustomFaceConfig());
            configs.setGeneralConfig(new GeneralConfig());
            configs.getGeneralConfig().setShowRead(true);
            configs.getGeneralConfig().setLogLevel(3);
            TUIKit.init(this, Integer.parseInt(bean.getDatas().getSdkAppID()), configs);

            logInToIm(bean);

        }

    }

    @Override
    public void getIMUserSigFail(Integer code, String errorMessage) {

    }

    @Override
    public void getCheckActivityGoodsSuccess(String data) {
        if (tvCartNum == null) {
            return;
        }
        activityGoodsBean = JSON.parseObject(data, CheckActivityGoodsBean.class);
        // group_end equal to 1 opens the plain product page for the stored goods id. Any other
        // value opens the group product page with the surplus stock passed as a string, for
        // example "5".
        if (activityGoodsBean.getData() != null) {
            if (activityGoodsBean.getData().getGroup_end() == 1) {
                JumpTo.product(MainActivity.this, goods_id, 0);
            } else {
                JumpTo.groupProduct(MainActivity.this, goods_id, String.valueOf(activityGoodsBean.getData().getSurplus_stock()));
            }
        }
    }

    @Override
    public void getCheckActivityGoodsFail(Integer code, String errorMessage) {

    }

    @Override
    public void setPresenter(MainContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The identifier and signature are saved to AccountManager before the login call, so they are
     * stored even if the TUIKit login then fails; the result of the login is only logged.
     */
    private void logInToIm(IMUserSigBean bean) {
        AccountManager.getInstance().setIdentifier(String.valueOf(bean.getDatas().getIdentifier()));
        AccountManager.getInstance().setUserSig(bean.getDatas().getUserSig());

        TUIKit.login(String.valueOf(bean.getDatas().getIdentifier()), bean.getDatas().getUserSig(), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object o) {
                log("TUIKit.login onSuccess");
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                log(module + "===" + errMsg + "===" + errCode);
            }
        });
    }

    /**
     * Only on API 23 and above, and only when read-storage access is missing, read and write
     * storage are requested together under REQUEST_QX. On older versions nothing is asked.
     */
    public void applypermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // 未开启存储权限时申请读写存储权限
                requestPermissions(
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        BaseConstant.RESULT_CODE.REQUEST_QX);
            }
        }
    }


    private void getGooglePlayInfo(){

        // A new client is built on each call and kept in the field so the listener can read
        // details from it and end the connection.
        referrerClient = InstallReferrerClient.newBuilder(this).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {

                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        // Connection established.
                        try {
                            ReferrerDetails responseDetails = referrerClient.getInstallReferrer();
                            String referrerUrl = responseDetails.getInstallReferrer();
                            // Both timestamps arrive in seconds and are multiplied by 1000 to
                            // milliseconds before formatting for the log line.
                            long referrerClickTime = responseDetails.getReferrerClickTimestampSeconds();
                            long appInstallTime = responseDetails.getInstallBeginTimestampSeconds();
                            String installVersion = responseDetails.getInstallVersion();
                            // 获取Android中ID
                            String androidId = Settings.System.getString(
                                    MainActivity.this.getContentResolver(),
                                    Settings.Secure.ANDROID_ID);
                            log(referrerUrl+"==="+DateFormatUtils.long2Str(referrerClickTime*1000,true)+"==="+DateFormatUtils.long2Str(appInstallTime*1000,true)+"==="+installVersion+"==="+androidId);
                            // Only the referrer URL is persisted; it is the value loadData checks
                            // to decide whether to call this method again.
                            SharePreferenceUtil.getInstance().putStringValue("referrerUrl",referrerUrl);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        // API not available on the current Play Store app.
                        log("FEATURE_NOT_SUPPORTED");
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        // Connection couldn't be established.
                        log("SERVICE_UNAVAILABLE");
                        break;
                }
                // The connection is ended after every response code, including unlisted ones, so
                // each lookup is a one-shot query.
                referrerClient.endConnection();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                log("onInstallReferrerServiceDisconnected");
            }
        });
    }
}
