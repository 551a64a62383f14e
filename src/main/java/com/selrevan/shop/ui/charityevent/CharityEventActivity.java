/*
 * Shows one charity sale campaign: its product, price, fund total, countdown, share ranking, a
 * paged list of user messages, an intro video and a buy flow. initViews wires the views, popups
 * and video helper, and loadData asks the presenter for the campaign data and the first page of
 * messages; the presenter answers through the View callbacks, which parse JSON with fastjson.
 * Buying runs in steps: buyStepOne stores address_id and hashes, change_address adds the offpay
 * hashes, and tobuy sends them all to buyStepTwo, whose success opens the payment screen.
 * charityDataBean, filled by the campaign callback, gates most actions and callbacks, and isPlay
 * links the video callbacks to scrolling and lifecycle pauses.
 */
package com.selrevan.shop.ui.charityevent;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.network.datas.Injection;
import com.selrevan.shop.ui.address.AddressManageActivity;
import com.selrevan.shop.ui.login.LogInActivityNew;
import com.selrevan.shop.ui.ordersure.ChangeAddressBean;
import com.selrevan.shop.ui.ordersure.OrderSureBean;
import com.selrevan.shop.ui.topay.SurePayListActivity;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.Constant;
import com.selrevan.shop.utils.ImageLoad;
import com.selrevan.shop.utils.TraceUtils;
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;
import com.selrevan.shop.utils.pull.SwipyRefreshLayoutDirection;
import com.selrevan.shop.view.CircleImageView;
import com.selrevan.shop.view.PeterTimeCountRefresh3;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Listens for pull-to-refresh in both directions (top reloads everything, bottom loads more
 * messages) and acts as the contract View that the presenter reports each request's outcome to.
 */
public class CharityEventActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener, CharityContract.View {
    @BindView(R.id.goods_price_tv)
    TextView goodsPriceTv;
    @BindView(R.id.goods_price_tv2)
    TextView goodsPriceTv2;

    @BindView(R.id.tv_charity)
    TextView tvCharity;
    @BindView(R.id.tv_select_one)
    TextView tvSelectOne;
    @BindView(R.id.tv_select_two)
    TextView tvSelectTwo;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.recyclerView_charity)
    RecyclerView recyclerViewCharity;
    @BindView(R.id.recyclerView_share)
    RecyclerView recyclerViewShare;
    @BindView(R.id.smartlayout)
    SwipyRefreshLayout smartlayout;
    @BindView(R.id.ll_charity)
    LinearLayout llCharity;
    @BindView(R.id.ll_sharing)
    LinearLayout llSharing;
    @BindView(R.id.tv_totalnum)
    TextView tvTotalnum;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pm)
    TextView tvPm;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_cs)
    TextView tvCs;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.iv_adv)
    CircleImageView ivAdv;
    @BindView(R.id.tv_usernum)
    TextView tvUsernum;
    @BindView(R.id.ll_userpm)
    LinearLayout ll_userpm;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @BindView(R.id.video_full_container)
    FrameLayout videoFullContainer;

    @BindView(R.id.iv_play)
    ImageView ivPlay;

    @BindView(R.id.fl_container)
    FrameLayout flContainer;

    /**
     * Cover image shown in the video slot; setvideo creates a new one on each data load, and the
     * video callbacks re-add it after playback ends or is closed.
     */
    private ImageView imageViewvideo;
    /**
     * Shared option builder; the play button sets the video URL on it just before each start.
     */
    private GSYVideoHelper.GSYVideoHelperBuilder gsySmallVideoHelperBuilder;


    private CharityCloseWinPop charityCloseWinPop;
    private CharityRulesWinPop charityRulesWinPop;
    private CharitySelectPopWin charitySelectPopWin;
    /**
     * Messages shown in the first tab; on page one it is replaced by the server's list, on later
     * pages appended to.
     */
    private List<CharityEventBean.DatasBean.GoodsevallistBean> charityEventBeanList;
    private CharityEventAdapter charityEventAdapter;

    private List<CharityDataBean.DatasBean.ShareRankingsBean> sharingCSBeanList;
    private SharingCSAdapter sharingCSAdapter;

    /**
     * 1-based page number sent with each message request; onRefresh resets it to 1, onLoad raises
     * it, and a failed request lowers it again.
     */
    private int mCurrentPage = 1;
    /**
     * Taken from the server's is_nextpage flag; when false, a pull-up only shows a no-more-data
     * toast.
     */
    private boolean hasMore = false;

    private CharityContract.Presenter presenter;

    private CharityDataBean charityDataBean;
    private SharedPreferences preference;
    /**
     * Per-campaign flag read from the "charityshow" preferences; empty means the rules popup has
     * not been shown yet for this charity_id.
     */
    private String charityisshow;

    /**
     * Receiver name, phone and address text shown in the buy popup, filled from the step-one
     * response.
     */
    private String True_name;
    private String Mob_phone;
    private String Address;

    /**
     * Order values collected from buyStepOneSuccess and change_addressSuccess and sent by tobuy;
     * freight_hash is only forwarded to change_address.
     */
    private String address_id;
    private String offpay_hash;
    private String offpay_hash_batch;
    private String vat_hash;
    private String freight_hash;

    /**
     * Touch state for the floating share button: startY is the last pointer Y, isShowFloatImage
     * whether it is on screen, upTime when the finger last lifted while it was hidden, and
     * moveDistance how far it slides right to hide.
     */
    private float startY;
    private boolean isShowFloatImage = true;
    private long upTime;
    private int moveDistance;
    private Timer timer;
    private PeterTimeCountRefresh3 timer3;
    private String mid;
    /**
     * Tag under which the single video item at position 0 is registered with the video helper.
     */
    public static final String TAG = "===isPlayscs";

    private GSYVideoHelper smallVideoHelper;

    @Override
    protected void initViews(Bundle bundle) {
        // The presenter field is only assigned in setPresenter, and every request in this screen
        // goes through it.
        new CharityPresenter(Injection.provideTasksRepository(), this);
        setStatusBarColor(Color.parseColor("#ffb040"));
        smartlayout.setOnRefreshListener(this);
        preference = getSharedPreferences("charityshow", Context.MODE_PRIVATE);
        // A missing or empty extra falls back to campaign "1", matching the field's default.
        charity_id = getIntent().getStringExtra("charity_id");
        if (TextUtils.isEmpty(charity_id)) {
            charity_id = "1";
        }
        // Read only after charity_id is settled, because the key includes it.
        charityisshow = preference.getString("charityisshow" + charity_id, "");
        // Optional; sent with the campaign request only when non-empty.
        mid = getIntent().getStringExtra("userid");

        // Popups are built once and reused for every message, rules view and purchase.
        charityCloseWinPop = new CharityCloseWinPop(this);
        charityRulesWinPop = new CharityRulesWinPop(this);
        charitySelectPopWin = new CharitySelectPopWin(this);

        charityEventBeanList = new ArrayList<>();
        charityEventAdapter = new CharityEventAdapter(charityEventBeanList);
        recyclerViewCharity.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewCharity.setAdapter(charityEventAdapter);

        sharingCSBeanList = new ArrayList<>();
        sharingCSAdapter = new SharingCSAdapter(sharingCSBeanList);
        recyclerViewShare.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewShare.setAdapter(sharingCSAdapter);

        // The share button's position is only known after layout, so the distance is measured on
        // the first layout pass and the listener then removes itself. With a 1080 px screen, a
        // right edge of 1040 and a width of 120, moveDistance is 1080 - 1040 + 120 = 160, which
        // shifts the left edge from 920 to exactly the screen edge.
        tvShare.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                moveDistance = getScreenWidth() - tvShare.getRight() + tvShare.getWidth();
                tvShare.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Placeholder count of 0 until setdata writes the real member number into the same HTML
        // pattern.
        tvUsernum.setText(Html.fromHtml(getString(R.string.tx_already) + "<font color=\"#ec446d\"><big> 0 </big></font>" + getString(R.string.tx_users_joined)));
        // The video helper must exist before the first data load, since setdata calls setvideo,
        // which uses smallVideoHelper.
        playvideo();
        netscrollew();
    }

    /**
     * Fills the whole campaign section from charityDataBean; it only runs for an active campaign
     * (status "2"), and every refresh calls it again.
     */
    private void setdata() {
        // The rules popup opens automatically once per campaign, then the flag is persisted so
        // later visits skip it.
        if (TextUtils.isEmpty(charityisshow)) {
            charityRulesWinPop.showPopMessage(charityDataBean.getDatas().getBasic_info().getCharity_rules());
            charityisshow = "show";
            preference.edit().putString("charityisshow" + charity_id, charityisshow).apply();
        }

        // The fund total is formatted by CommonUtil.haveTwoDouble before display.
        tvTotalnum.setText(CommonUtil.haveTwoDouble(charityDataBean.getDatas().getMoney_all()));
        ImageLoad.loadRound(mContext, charityDataBean.getDatas().getBasic_info().getGoods_image(), ivImg);
        tvTitle.setText(charityDataBean.getDatas().getBasic_info().getGoods_name());
        // An empty price shows an empty integer part with "00" as the fraction.
        if (TextUtils.isEmpty(charityDataBean.getDatas().getBasic_info().getCharity_goods_price())) {
            goodsPriceTv.setText("");
            goodsPriceTv2.setText("00");
        } else {
            String price = charityDataBean.getDatas().getBasic_info().getCharity_goods_price();
            // The price is split at the dot into integer and fraction views. "12.5" shows "12" and
            // "5"; "12" shows "12" and "00". "12." splits to one part, so the fraction view shows
            // "00".
            if (price.contains(".")) {
                String[] split = price.split("\\.");
                goodsPriceTv.setText(split[0]);
                if (split.length > 1) {
                    goodsPriceTv2.setText(split[1]);
                } else {
                    goodsPriceTv2.setText("00");
                }
            } else {
                goodsPriceTv.setText(price);
                goodsPriceTv2.setText("00");
            }
        }
        //自己排名
        if (charityDataBean.getDatas().getMember_share_ranking() != null) {
            ll_userpm.setVisibility(View.VISIBLE);
            tvPm.setText(charityDataBean.getDatas().getMember_share_ranking().getShare_rankings() + "");
            tvCs.setText(charityDataBean.getDatas().getMember_share_ranking().getShare_num());
            ImageLoad.load(mContext, charityDataBean.getDatas().getMember_share_ranking().getMember_avatar(), ivAdv);
            tvName.setText(charityDataBean.getDatas().getMember_share_ranking().getMember_name() + "");
        } else {
            ll_userpm.setVisibility(View.INVISIBLE);
        }

        String member_number_all = "<font color=\"#ec446d\"><big> " + charityDataBean.getDatas().getBasic_info().getMember_number_all() + " </big></font>";
        tvUsernum.setText(Html.fromHtml(getString(R.string.tx_already) + member_number_all + getString(R.string.tx_users_joined)));

        // A refresh builds a new countdown, so the old one is cancelled first; otherwise two
        // countdowns would write to the same four TextViews.
        if (timer3 != null) {
            timer3.cancel();
        }
        // The end time is in seconds, so it is scaled to milliseconds before the current time is
        // subtracted: an end time 3600 s after now gives 3,600,000 ms left. A non-numeric value
        // makes Long.valueOf throw NumberFormatException.
        timer3 = new PeterTimeCountRefresh3(Long.valueOf(charityDataBean.getDatas().getBasic_info().getCharity_end_time()) * 1000 - System.currentTimeMillis(), tvDays, tvHour, tvMinute, tvSecond, new PeterTimeCountRefresh3.OnTimerFinishListener() {
            @Override
            public void onTimerFinish() {
            }
        });
        timer3.start();

        // The share ranking is replaced wholesale on each load; it is not paged.
        sharingCSBeanList = charityDataBean.getDatas().getShare_rankings();
        sharingCSAdapter.setList(sharingCSBeanList);

        // Runs after the fields above, since setvideo reads the cover path and video URL from
        // charityDataBean.
        setvideo();

    }


    /**
     * Sends the current mCurrentPage, so callers set the page first: onRefresh resets it to 1 and
     * onLoad increments it before calling.
     */
    private void onGetEvaluateData() {
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("charity_id", charity_id);
        param.put("page", mCurrentPage + "");
        presenter.onGetEvaluateData(param);
    }

    /**
     * Shows the messages tab and marks its button selected; SharingRank is the mirror image, so
     * exactly one tab panel is visible.
     */
    private void charity() {
        llCharity.setVisibility(View.VISIBLE);
        llSharing.setVisibility(View.GONE);

        tvSelectOne.setTextColor(getResources().getColor(R.color.white));
        tvSelectTwo.setTextColor(Color.parseColor("#ff9500"));

        tvSelectOne.setBackgroundResource(R.drawable.bg_cishang_c_20);
        tvSelectTwo.setBackgroundResource(R.drawable.bg_cishang_l_20);
    }

    private void SharingRank() {
        llCharity.setVisibility(View.GONE);
        llSharing.setVisibility(View.VISIBLE);

        tvSelectOne.setTextColor(Color.parseColor("#ff9500"));
        tvSelectTwo.setTextColor(getResources().getColor(R.color.white));

        tvSelectOne.setBackgroundResource(R.drawable.bg_cishang_l_20);
        tvSelectTwo.setBackgroundResource(R.drawable.bg_cishang_c_20);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_charity_event;
    }

    /**
     * Campaign id sent with every request; initViews overwrites it from the launching intent.
     */
    private String charity_id = "1";

    /**
     * Both requests are sent at once, and each success or failure callback stops the refresh
     * spinner on its own.
     */
    @Override
    protected void loadData() {
        onGetCharityData();
        onGetEvaluateData();
    }

    private void onGetCharityData() {
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("charity_id", charity_id);
        if (!TextUtils.isEmpty(mid)) {
            param.put("mid", mid);
        }
        presenter.onGetCharityData(param);
    }

    /**
     * Handles every tappable control; purchase actions do nothing until the campaign data has
     * arrived.
     */
    @OnClick({R.id.iv_back, R.id.tv_rules, R.id.tv_select_one, R.id.tv_select_two, R.id.tv_share, R.id.btn_buynow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_rules: {
                if (charityRulesWinPop != null && charityDataBean != null) {
                    charityRulesWinPop.showPopMessage(charityDataBean.getDatas().getBasic_info().getCharity_rules());
                }
            }
            break;
            case R.id.tv_select_one:
                // The messages tab allows pull-up paging (BOTH); the ranking tab has no paging, so
                // it only allows pull-down refresh (TOP).
                smartlayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
                charity();
                break;
            case R.id.tv_select_two:
                smartlayout.setDirection(SwipyRefreshLayoutDirection.TOP);
                SharingRank();
                break;
            case R.id.tv_share:
                share();
                break;
            case R.id.btn_buynow:
                if (charityDataBean == null) return;
                // A user without a token is traced and sent to login instead of buying.
                if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                    TraceUtils.Submit_Trace2(140, 101, "login", 1, charityDataBean.getDatas().getBasic_info().getCharity_goods_id(), 104);
                    startActivity(LogInActivityNew.class);
                    return;
                }
                // When buy_can is 1, the step-one request goes out and the buy popup opens at
                // once; the popup's address is filled in later by buyStepOneSuccess.
                if (charityDataBean.getDatas().getBasic_info().getBuy_can() == 1) {
                    butStepOne();
                    charitySelectPopWin.showPopMessage(charityDataBean.getDatas().getBasic_info().getGoods_image(), charityDataBean.getDatas().getBasic_info().getGoods_name(), charityDataBean.getDatas().getBasic_info().getCharity_goods_price(), charityDataBean.getDatas().getBasic_info().getCharity_free_shipping(), new CharitySelectPopWin.OnThingClickInterface() {
                        @Override
                        public void commit() {
                            TraceUtils.Submit_Trace2(140, 107, "click", 1, charityDataBean.getDatas().getBasic_info().getCharity_goods_id(), 104);
                            // The cart id is the charity goods id followed by "|1", the same form
                            // butStepOne sends.
                            tobuy(charityDataBean.getDatas().getBasic_info().getCharity_goods_id() + "|1");
                        }

                        @Override
                        public void getaddress() {
                            // The address picker's reply comes back through onActivityResult under
                            // Constant.Addres_Result.
                            if (CommonUtil.checkForward(mContext)) {
                                Intent intent = new Intent(mContext, AddressManageActivity.class);
                                intent.putExtra("cb_out", "out");
                                startActivityForResult(intent, Constant.Addres_Result);
                            }
                        }
                    });
                } else {
                    // Any other buy_can value shows the limited-quantity notice, with the limit
                    // filled into tx_charitable.
                    charityCloseWinPop.showPopMessage(String.format(getString(R.string.tx_charitable), charityDataBean.getDatas().getBasic_info().getCharity_limited_quantity()), new CharityCloseWinPop.OnThingClickInterface() {
                        @Override
                        public void onClose() {

                        }
                    });
                }
                break;
        }
    }

    /**
     * First order step with order_type "0"; its reply supplies the default address and the freight
     * and VAT hashes that later steps send.
     */
    private void butStepOne() {
        ArrayMap<String, String> bodyParams = new ArrayMap<>();
        bodyParams.put("cart_id", charityDataBean.getDatas().getBasic_info().getCharity_goods_id() + "|1");
        bodyParams.put("order_type", "0");
        presenter.buyStepOne(bodyParams);
    }

    /**
     * Final order step with order_type "5" and the campaign as promotions_id. The address and hash
     * values are whatever the earlier callbacks stored, or null if those replies have not arrived;
     * the loading indicator is hidden in both step-two callbacks.
     */
    private void tobuy(String goodid) {
        showLoading();
        ArrayMap<String, String> bodyParams = new ArrayMap<>();
        bodyParams.put("cart_id", goodid);
        bodyParams.put("address_id", address_id);
        bodyParams.put("vat_hash", vat_hash);
        bodyParams.put("offpay_hash", offpay_hash);
        bodyParams.put("offpay_hash_batch", offpay_hash_batch);
        bodyParams.put("pay_name", "online");//online offline
        bodyParams.put("order_type", "5");
        bodyParams.put("pay_message", "");
        bodyParams.put("pd_pay", "0");
        bodyParams.put("promotions_id", charity_id);
        presenter.buyStepTwo(bodyParams);
    }


    /**
     * Drops the reply when the bound views are gone; the same view-null guard starts each data
     * callback.
     */
    @Override
    public void onGetCharityDataSuccess(String message) {
        if (tvUsernum == null) return;
        charityDataBean = JSON.parseObject(message, CharityDataBean.class);
        if (charityDataBean == null) return;
        // Status "2" fills the page. "1", "3" and "4" each pick a message, and any other non-empty
        // value shows an empty one; closing that popup finishes the screen, so an inactive
        // campaign cannot be browsed.
        if (charityDataBean.getCode() == 200 && charityDataBean.getDatas() != null) {
            String charity_status = charityDataBean.getDatas().getBasic_info().getCharity_status();
            if (TextUtils.isEmpty(charity_status)) return;
            if (charity_status.equals("2")) {
                //正常
                setdata();
            } else {
                String sjzt = "";
                if (charity_status.equals("1")) {
                    sjzt = getString(R.string.tx_hdwks);
                } else if (charity_status.equals("3")) {
                    sjzt = getString(R.string.tx_hdyjs);
                } else if (charity_status.equals("4")) {
                    sjzt = getString(R.string.tx_hdygb);
                }
                charityCloseWinPop.showPopMessage(sjzt, new CharityCloseWinPop.OnThingClickInterface() {
                    @Override
                    public void onClose() {
                        finish();
                    }
                });
            }

        }
        // Reached for any parsed reply, including non-200 codes, so the spinner stops even when
        // nothing is shown.
        smartlayout.setRefreshing(false);

    }

    @Override
    public void onGetCharityDataFail(Integer code, String errorMsg) {
        if (tvUsernum == null) return;
        toast(code, errorMsg);
        smartlayout.setRefreshing(false);
    }

    //慈善集市评论
    @Override
    public void onGetEvaluateDataSuccess(String message) {
        if (smartlayout == null) return;
        smartlayout.setRefreshing(false);
        CharityEventBean charityEventBean = JSON.parseObject(String.valueOf(message), CharityEventBean.class);
        if (charityEventBean != null) {
            String list_total = charityEventBean.getDatas().getList_total();
            tvCharity.setText(String.format(getString(R.string.tx_user_leave_message), list_total));
            if (charityEventBean.getDatas().getIs_nextpage() == 0) {
                hasMore = false;
            } else {
                hasMore = true;
            }

            if (mCurrentPage == 1) {
                charityEventBeanList = charityEventBean.getDatas().getGoodsevallist();
                // An empty first page shows the empty view; later empty pages leave the existing
                // messages in place.
                if (charityEventBeanList.size() == 0) {
                    charityEventAdapter.setEmptyView(R.layout.empty_view);
                }
            } else {
                charityEventBeanList.addAll(charityEventBean.getDatas().getGoodsevallist());
            }
            charityEventAdapter.setList(charityEventBeanList);
        } else {
            // A reply that parses to null leaves the list unchanged and only ensures the empty
            // view on the first page.
            if (mCurrentPage == 1) {
                if (charityEventBeanList.size() == 0) {
                    charityEventAdapter.setEmptyView(R.layout.empty_view);
                }
            }
        }
    }

    @Override
    public void onGetEvaluateDataFail(Integer code, String errorMsg) {
        if (smartlayout == null) return;
        smartlayout.setRefreshing(false);
        toast(code, errorMsg);
        // Rolls the page back so the next pull-up retries the same page: if onLoad moved from 2 to
        // 3 and the request fails, the page returns to 2.
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }
        if (mCurrentPage == 1) {
            if (charityEventBeanList.size() == 0) {
                charityEventAdapter.setEmptyView(R.layout.empty_view);
            }
        }
    }

    /**
     * Saves the address id and hashes from step one. address_id is stored even when empty, but
     * only a non-empty id fills the popup and triggers change_address.
     */
    @Override
    public void buyStepOneSuccess(String message) {
        if (charityDataBean == null) return;
        OrderSureBean orderSureBean = JSON.parseObject(message, OrderSureBean.class);
        if (orderSureBean != null) {
            address_id = orderSureBean.getDatas().getAddress_info().getAddress_id();
            freight_hash = orderSureBean.getDatas().getFreight_hash();
            vat_hash = orderSureBean.getDatas().getVat_hash();
            if (!TextUtils.isEmpty(orderSureBean.getDatas().getAddress_info().getAddress_id())) {
                True_name = orderSureBean.getDatas().getAddress_info().getTrue_name();
                Mob_phone = orderSureBean.getDatas().getAddress_info().getMob_phone();
                // The popup shows the area info and street address joined by "-".
                Address = orderSureBean.getDatas().getAddress_info().getArea_info() + "-" + orderSureBean.getDatas().getAddress_info().getAddress();

                if (charitySelectPopWin != null) {
                    charitySelectPopWin.setaddress(True_name, Mob_phone, Address);
                }
                change_address(orderSureBean.getDatas().getAddress_info().getAddress_id(), orderSureBean.getDatas().getAddress_info().getCity_id(), orderSureBean.getDatas().getAddress_info().getArea_id());
            }

        }
    }

    /**
     * Sends the freight_hash from step one with the chosen address; the reply supplies the offpay
     * hashes that tobuy needs.
     */
    private void change_address(String address_id, String city_id, String area_id) {
        ArrayMap<String, String> bodyParams = new ArrayMap<>();
        bodyParams.put("freight_hash", freight_hash);
        bodyParams.put("addr_id", address_id);
        bodyParams.put("city_id", city_id);
        bodyParams.put("area_id", area_id);
        presenter.change_address(bodyParams);
    }

    @Override
    public void buyStepOneFail(Integer code, String errorMsg) {
        if (charityDataBean == null) return;
        toast(code, errorMsg);
    }

    /**
     * Reads pay_sn from the "datas" object and opens the payment screen, passing along the share
     * text, which is built here if share has not built it yet. This screen then finishes.
     */
    @Override
    public void buyStepTwoSuccess(String message) {
        if (charityDataBean == null) return;
        hideLoading();
        JSONObject jsonObject = JSON.parseObject(message);
        JSONObject datas = jsonObject.getJSONObject("datas");
        String pay_sn = datas.getString("pay_sn");
        Intent intent = new Intent(this, SurePayListActivity.class);
        intent.putExtra("PAY_SN", pay_sn);
        intent.putExtra("jump_type", "1");
        intent.putExtra("orderType", "5");
        if (TextUtils.isEmpty(sharecontent)) {
            sharecontent = charityDataBean.getDatas().getBasic_info().getCharity_lang_share_title() + "\n\n" + UrlConfig.CURRENT_URL + "store/index?act=share&op=index&cs=" + charityDataBean.getDatas().getBasic_info().getCharity_id() + "&u="
                    + AccountManager.getInstance().getId();
        }
        intent.putExtra("sharecontent", sharecontent);
        TraceUtils.Submit_Trace2(140, 108, "pay_money", 1, null, 104);
        startActivity(intent);
        finish();
    }

    @Override
    public void buyStepTwoFail(Integer code, String errorMsg) {
        if (charityDataBean == null) return;
        // Traced with status 0, where commit traces the same event with 1; the server's message is
        // shown in the close popup.
        TraceUtils.Submit_Trace2(140, 107, "click", 0, charityDataBean.getDatas().getBasic_info().getCharity_goods_id(), 104);
        hideLoading();
        charityCloseWinPop.showPopMessage(errorMsg, new CharityCloseWinPop.OnThingClickInterface() {
            @Override
            public void onClose() {

            }
        });
    }

    /**
     * Overwrites both offpay hashes each time an address is applied, so tobuy always sends the
     * hashes for the latest address.
     */
    @Override
    public void change_addressSuccess(String message) {
        if (charityDataBean == null) return;
        ChangeAddressBean changeAddressBean = JSON.parseObject(message, ChangeAddressBean.class);
        if (changeAddressBean != null) {
            offpay_hash = changeAddressBean.getDatas().getOffpay_hash();
            offpay_hash_batch = changeAddressBean.getDatas().getOffpay_hash_batch();
        }
    }

    @Override
    public void change_addressFail(Integer code, String errorMsg) {
        if (charityDataBean == null) return;
        toast(code, errorMsg);
    }

    @Override
    public void setPresenter(CharityContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Share text built once from the campaign title, a share link with the campaign id (cs) and
     * the account id (u), then reused by share and buyStepTwoSuccess.
     */
    private String sharecontent;

    /*
     * 分享
     * */
    public void share() {
        // Opens the system chooser with the share text, then reports the share to the server
        // whether or not the user picks a target; the results of that report are ignored below.
        if (charityDataBean == null) return;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        //设置要分享的 内容
        if (TextUtils.isEmpty(sharecontent)) {
            sharecontent = charityDataBean.getDatas().getBasic_info().getCharity_lang_share_title() + "\n\n" + UrlConfig.CURRENT_URL + "store/index?act=share&op=index&cs=" + charityDataBean.getDatas().getBasic_info().getCharity_id() + "&u="
                    + AccountManager.getInstance().getId();
        }
        intent.putExtra(Intent.EXTRA_TEXT, sharecontent);
        startActivity(Intent.createChooser(intent, getString(R.string.tx_fxd)));

        ArrayMap<String, String> bodyParams = new ArrayMap<>();
        bodyParams.put("activity_id", charityDataBean.getDatas().getBasic_info().getCharity_id());
        bodyParams.put("activity_type_id", "1");
        bodyParams.put("goods_id", charityDataBean.getDatas().getBasic_info().getCharity_goods_id());
        presenter.goods_addShare(bodyParams);
    }

    @Override
    public void goods_addShareSuccess(String message) {
    }

    @Override
    public void goods_addShareFail(Integer code, String errorMsg) {
    }

    /**
     * Ignores the direction; it reloads the campaign data and restarts the messages at page one.
     */
    @Override
    public void onRefresh(int direction) {
        onGetCharityData();
        mCurrentPage = 1;
        onGetEvaluateData();
    }

    /**
     * Pull-up only pages the messages; with no further page it stops the spinner and tells the
     * user there is no more data.
     */
    @Override
    public void onLoad(int direction) {
        if (hasMore) {
            mCurrentPage++;
            onGetEvaluateData();
        } else {
            smartlayout.setRefreshing(false);
            toast(getString(R.string.tx_zwgdsj));
        }

    }

    /**
     * True while the video is playing; set by the player callbacks and read by the scroll
     * listener, onResume and onPause.
     */
    private boolean isPlay = false;

    private void netscrollew() {
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Once the page scrolls more than 900 px down, a playing video is paused and
                // marked stopped, so the scroll threshold is not rechecked until playback resumes.
                if (scrollY > 900) {
                    if (isPlay) {
                        smallVideoHelper.getGsyVideoPlayer().onVideoPause();
                        isPlay = false;
                    }
                }
            }
        });
    }


    /**
     * Loads the cover with Glide and registers it as item 0 in flContainer. The play button resets
     * the helper to that item, sets the video URL on the shared builder, and starts playback.
     */
    private void setvideo() {
        imageViewvideo = new ImageView(mContext);
        imageViewvideo.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(mContext).load(charityDataBean.getDatas().getBasic_info().getCharity_video_cover_path()).into(imageViewvideo);
        smallVideoHelper.addVideoPlayer(0, imageViewvideo, TAG, flContainer, ivPlay);
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position and tag are set before re-adding the player so startPlay targets this
                // item.
                smallVideoHelper.setPlayPositionAndTag(0, TAG);
                smallVideoHelper.addVideoPlayer(0, imageViewvideo, TAG, flContainer, ivPlay);
                gsySmallVideoHelperBuilder
                        .setVideoTitle("")
                        .setUrl(charityDataBean.getDatas().getBasic_info().getCharity_video());
                smallVideoHelper.startPlay();
            }
        });
    }


    /**
     * Creates the helper and its options once, in initViews. The callbacks keep isPlay in step
     * with playback: prepare and resume set it, while stop and completion clear it.
     */
    private void playvideo() {
        smallVideoHelper = new GSYVideoHelper(this, new NormalGSYVideoPlayer(this));
        //配置
        gsySmallVideoHelperBuilder = new GSYVideoHelper.GSYVideoHelperBuilder();
        gsySmallVideoHelperBuilder
                .setHideActionBar(true)
                .setHideStatusBar(true)
                .setNeedLockFull(true)
                .setCacheWithPlay(true)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(true)
                .setLockLand(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        isPlay = true;
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);

                        // On completion the player is released, fullscreen is left, and the cover
                        // is put back so the item can be played again.
                        smallVideoHelper.releaseVideoPlayer();
                        isPlay = false;
                        if (smallVideoHelper.isFull()) {
                            smallVideoHelper.backFromFull();
                        }
                        //重新添加入window
                        smallVideoHelper.addVideoPlayer(0, imageViewvideo, TAG, flContainer, ivPlay);
                        // Restores portrait and the status bar after the full-screen landscape
                        // mode; any failure here is only logged.
                        try {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                        } catch (Exception e) {
                            log(e.toString());
                        }
                    }

                    @Override
                    public void onClickStop(String url, Object... objects) {
                        super.onClickStop(url, objects);
                        isPlay = false;

                    }

                    @Override
                    public void onClickResume(String url, Object... objects) {
                        super.onClickResume(url, objects);

                        isPlay = true;
                    }

                    @Override
                    public void onClickResumeFullscreen(String url, Object... objects) {
                        super.onClickResumeFullscreen(url, objects);

                        isPlay = true;
                    }

                    @Override
                    public void onClickStopFullscreen(String url, Object... objects) {
                        super.onClickStopFullscreen(url, objects);

                        isPlay = false;
                    }

                    @Override
                    public void onClickClose() {
                        // Clears the helper's current position before re-adding the cover, so the
                        // slot shows the cover again instead of the closed player.
                        smallVideoHelper.setPlayPositionAndTag(-1, "null");
                        smallVideoHelper.addVideoPlayer(0, imageViewvideo, TAG, flContainer, ivPlay);

                    }
                });
        smallVideoHelper.setGsyVideoOptionBuilder(gsySmallVideoHelperBuilder);
    }


    /**
     * Slides the share button away while the user moves and brings it back after the finger lifts.
     * A move of more than 10 px hides it, a lift while hidden schedules its return in 1000 ms, and
     * a new touch within 1000 ms of that lift cancels the pending return. Every event still
     * reaches super.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (System.currentTimeMillis() - upTime < 1000) {
                    timer.cancel();
                }
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(startY - ev.getY()) > 10) {
                    if (isShowFloatImage) {
                        hideFloatImage(moveDistance);
                    }
                }
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (!isShowFloatImage) {
                    upTime = System.currentTimeMillis();
                    timer = new Timer();
                    timer.schedule(new FloatTask(), 1000);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Runs on the Timer's background thread, so the animation is posted to the UI thread.
     */
    private class FloatTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showFloatImage(moveDistance);
                }
            });
        }
    }

    /**
     * The flag is cleared before animating, so later moves do not restart the hide. fillAfter
     * keeps the button at its shifted, half-transparent end state.
     */
    private void hideFloatImage(int moveDistance) {
        if (tvShare == null) return;
        isShowFloatImage = false;
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, moveDistance, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
        translateAnimation.setDuration(300);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.5f);
        alphaAnimation.setDuration(300);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        tvShare.startAnimation(animationSet);
    }

    /**
     * Reverses the hide animation, sliding the button back by moveDistance and restoring full
     * opacity.
     */
    private void showFloatImage(int moveDistance) {
        if (tvShare == null) return;
        isShowFloatImage = true;
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, moveDistance, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
        translateAnimation.setDuration(300);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1);
        alphaAnimation.setDuration(300);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        tvShare.startAnimation(animationSet);
    }

    /**
     * Width in pixels of the default display, used only to compute moveDistance.
     */
    private int getScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }


    /**
     * 跳转到地址选择界面的回调数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constant.Addres_Result && data != null) {
            if (data.getStringExtra("addres").equals("addres")) {
                Bundle bundle = data.getExtras();
                String city_id = bundle.getString("city_id");
                String area_id = bundle.getString("area_id");
                String address = bundle.getString("address");
                String address_info = bundle.getString("address_name");
                String address_phonet = bundle.getString("address_phonen");
                String address_number = bundle.getString("house_number");
                address_id = bundle.getString("address_id");
                charitySelectPopWin.setaddress(address_info, address_phonet, address + address_number);
                change_address(address_id, city_id, area_id);
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the video only if it was playing; onPause below pauses it under the same
        // condition.
        if (smallVideoHelper != null) {
            if (isPlay) {
                smallVideoHelper.getGsyVideoPlayer().onVideoResume(false);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (smallVideoHelper != null) {
            if (isPlay) {
                smallVideoHelper.getGsyVideoPlayer().onVideoPause();
            }
        }
    }

    @Override
    protected void onDestroy() {

        // Cancels the countdown so it stops updating views, then releases the video player.
        if (timer3 != null) {
            timer3.cancel();
        }
        super.onDestroy();
        smallVideoHelper.releaseVideoPlayer();

    }

    @Override
    public void onBackPressed() {
        // backFromFull returns true when it has left fullscreen, which consumes the back press;
        // otherwise the screen closes.
        if (smallVideoHelper.backFromFull()) {
            return;
        }
        super.onBackPressed();
    }
}
