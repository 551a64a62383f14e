/*
 * Builds the account menu screen: it shows the signed-in member's name, contact, avatar,
 * background and per-state order counts, and routes each menu row to its screen. initViews wires
 * the views, restores persisted choices (layout variant, update badge, language label) and sets up
 * the presenter; getdata then runs on each resume or un-hide and asks the presenter for member
 * data, which comes back through onGetSettingDataSuccess or onGetSettingDataFail. Most rows go
 * through togo, which sends users without a token to login first. EventBus is registered only
 * between onStart and onStop, and it toggles the update badge while the fragment is started.
 */
package com.selrevan.shop.ui.menu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selrevan.shop.BuildConfig;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseFragment;
import com.selrevan.shop.bean.MessageEvent;
import com.selrevan.shop.network.datas.Injection;
import com.selrevan.shop.pop.ShowPopWin;
import com.selrevan.shop.takeaway.activity.MainTakeawayActivity;
import com.selrevan.shop.takeaway.config.UserService;
import com.selrevan.shop.takeaway.util.SharePreferenceUtil;
import com.selrevan.shop.ui.address.AddressManageActivity;
import com.selrevan.shop.ui.chop.ChopListActivity;
import com.selrevan.shop.ui.collect.CollectActivity;
import com.selrevan.shop.ui.complaints.ComplaintsListActivity;
import com.selrevan.shop.ui.coupon.CouponUserActivity;
import com.selrevan.shop.ui.foot.FootActivity;
import com.selrevan.shop.ui.groupbuy.GroupBuyAllActivity;
import com.selrevan.shop.ui.limit.LimitActivity;
import com.selrevan.shop.ui.login.LogInActivityNew;
import com.selrevan.shop.ui.lottery.LuckySpinActivity;
import com.selrevan.shop.ui.myevaluation.MyevaluationActivity;
import com.selrevan.shop.ui.myorders.AllOrderActivity;
import com.selrevan.shop.ui.ordersure.OrderSureActivityNew;
import com.selrevan.shop.ui.overseas.OverseasProductActivity;
import com.selrevan.shop.ui.personalinfo.PersonalInformationActivity;
import com.selrevan.shop.ui.phonecertification.PhoneCertificationActivity;
import com.selrevan.shop.ui.refund.RefundActivity;
import com.selrevan.shop.ui.suggestion.AppSuggestionActivity;
import com.selrevan.shop.ui.wallet.MyWalletActivity;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.utils.BaseConstant;
import com.selrevan.shop.utils.ChangeLauguageUtils;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.SharePreferencesHelper;
import com.selrevan.shop.utils.StatusBarUtils;
import com.selrevan.shop.utils.SystemFileUtil;
import com.selrevan.shop.utils.TraceUtils;
import com.selrevan.shop.view.ExamineUpdate;
import com.selrevan.shop.web.MainWebViewActivity;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MenuFragment extends BaseFragment implements MenuContract.View{

    @BindView(R.id.btn_sign_out)
    Button btnSignOut;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.top_background_iv)
    ImageView topBackgroundIv;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.tv_stype)
    TextView tvStype;
    @BindView(R.id.ll_type_one)
    LinearLayout llTypeOne;
    @BindView(R.id.ll_type_two)
    LinearLayout llTypeTwo;
    /**
     * Assigned through setPresenter; getdata calls it, so it must be set in initViews before the
     * first onResume or onHiddenChanged(false) fetch.
     */
    private MenuContract.Presenter presenter;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_to_pay)
    TextView tvToPay;
    @BindView(R.id.tv_to_ship)
    TextView tvToShip;
    @BindView(R.id.tv_to_receive)
    TextView tvToReceive;
    @BindView(R.id.tv_recevied)
    TextView tvRecevied;
    @BindView(R.id.tv_to_review)
    TextView tvToReview;
    @BindView(R.id.tv_refund_record)
    TextView tvRefundRecord;
    @BindView(R.id.tv_complaint)
    TextView tvComplaint;
    @BindView(R.id.tv_Language)
    TextView tvLanguage;
    @BindView(R.id.tv_clear_cache)
    TextView tvClearCache;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;

    @BindView(R.id.tv_isnew)
    TextView tv_isnew;



    /**
     * These second-set count views are badges: onGetSettingDataSuccess hides each one when its
     * count is "0" and shows it with the number otherwise, and nologin hides the first five.
     */
    @BindView(R.id.tv_to_pay2)
    TextView tvToPay2;
    @BindView(R.id.tv_to_ship2)
    TextView tvToShip2;
    @BindView(R.id.tv_to_receive2)
    TextView tvToReceive2;
    @BindView(R.id.tv_recevied2)
    TextView tvRecevied2;
    @BindView(R.id.tv_to_review2)
    TextView tvToReview2;
    @BindView(R.id.tv_refund_record2)
    TextView tvRefundRecord2;
    @BindView(R.id.tv_complaint2)
    TextView tvComplaint2;



    /**
     * Hidden by default as far as this class goes; made visible only in the non-ENVIRONMENT build
     * branch of initViews.
     */
    @BindView(R.id.pactivity)
    View pactivity;
    @BindView(R.id.pactivity_two)
    View pactivity_two;



    @BindView(R.id.user_icon_iv_c)
    ImageView userIconIvC;
    @BindView(R.id.tv_My_Review)
    TextView tvMyReview;
    @BindView(R.id.rl_Version)
    RelativeLayout rlVersion;
    @BindView(R.id.tv_My_Review2)
    TextView tvMyReview2;







    /**
     * Chooses between the two menu layouts; it is restored from the "menuisselect" preferences
     * under "isSelects" and flipped by rl_select_c.
     */
    private boolean isSelect=false;
    /**
     * Mirrors the last onHiddenChanged value so onResume and late presenter callbacks do nothing
     * while another fragment covers this one.
     */
    private  boolean isHidden=false;
    /**
     * Four preference stores opened in initViews, one per file name: language, layout choice,
     * "Messages" (environment and API URLs) and update flag.
     */
    public SharePreferencesHelper sharePreferencesHelper;
    public SharePreferencesHelper sharePreferencesHelper2;
    public SharePreferencesHelper sharePreferencesHelper3;
    public SharePreferencesHelper sharePreferencesHelper4;



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_menu;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // The top bar is pushed down by the status bar height so its content starts below the
        // system status bar rather than under it.
        StatusBarUtils.setTextDark(context,true);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rl_top.getLayoutParams();
        layoutParams.topMargin = CommonUtil.getStatusBarHeight(context);
        rl_top.setLayoutParams(layoutParams);


        // Each helper is bound to a different preference file, so the same key in two helpers
        // never collides.
        sharePreferencesHelper   = new SharePreferencesHelper(context,"APP_LANGUAGE");
        sharePreferencesHelper2   = new SharePreferencesHelper(context,"menuisselect");
        sharePreferencesHelper3   = new SharePreferencesHelper(context,"Messages");
        sharePreferencesHelper4   = new SharePreferencesHelper(context,"first_update");



        // the presenter registers itself with this view
        new MenuPresenter(Injection.provideTasksRepository(), this);
        // Any failure while measuring the cache leaves the label at the same "0.00K" text that
        // clearcache shows after wiping.
        String total ="0.00K";
        try {
            total = SystemFileUtil.getTotalCacheSize(getActivity());
        } catch (Exception e) {

        }
        tvClearCache.setText(total);

        //设置可见性

        if (!BuildConfig.ENVIRONMENT) {
            // Only when BuildConfig.ENVIRONMENT is false: the environment switcher and both
            // pactivity views are shown, and the label reflects the stored "huanjing" value, where
            // "ceshi" picks one string and anything else, including the default "zhengshi", picks
            // the other.
            llSelect.setVisibility(View.VISIBLE);
            if (sharePreferencesHelper3.getSharePreference("huanjing", "zhengshi").equals("ceshi")){
                tvStype.setText(getString(R.string.tx_dqecshj));
            }else {
                tvStype.setText(getString(R.string.tx_dqwzshj));
            }
            pactivity.setVisibility(View.VISIBLE);
            pactivity_two.setVisibility(View.VISIBLE);
            // In this build, tapping the environment label opens MainTakeawayActivity.
            tvStype.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(MainTakeawayActivity.class);
                }
            });
        }

        // The version label is "V" followed by the installed version name, e.g. "V2.1.0" for a
        // version name of 2.1.0.
        tvVersion.setText("V" + ExamineUpdate.getVersionName(getActivity()));

        // Defaults to false on first launch, so llTypeOne shows until the user toggles once.
        isSelect=sharePreferencesHelper2.getSharePreference("isSelects", false);


        // Starting state of the update badge; later "isnew"/"isnonew" events from onMessageEvent
        // override it while the fragment is started.
        if (sharePreferencesHelper4.getSharePreference("isnew", "").equals("isnew")){
            tv_isnew.setVisibility(View.VISIBLE);
        }else {
            tv_isnew.setVisibility(View.GONE);
        }
        // isselect must run after isSelect is read so the right layout is visible from the first
        // frame.
        isselect();
        choiceLanguage();
    }





    /**
     * Sets the language label from the stored "NOW_LANGUAGE" code when one exists ("zh_cn", "en"
     * or "km"); any other stored code leaves the label unchanged. With nothing stored it falls
     * back to the device's current language, handling only English and Chinese.
     */
    public void choiceLanguage() {
        if (sharePreferencesHelper.contain("NOW_LANGUAGE")) {
            if (String.valueOf(sharePreferencesHelper.getSharePreference("NOW_LANGUAGE", "")).equals("zh_cn")) {
                tvLanguage.setText("中文");
            } else if (String.valueOf(sharePreferencesHelper.getSharePreference("NOW_LANGUAGE", "")).equals("en")) {
                tvLanguage.setText("English");
            } else if (String.valueOf(sharePreferencesHelper.getSharePreference("NOW_LANGUAGE", "")).equals("km")) {
                tvLanguage.setText("ភាសារខ្មែរ");
            }
        } else {
            // Compares against the bare language code from Locale, e.g. "en" for Locale.ENGLISH
            // and "zh" for Locale.CHINESE.
            if (ChangeLauguageUtils.getCurrLanguage(context).equals(Locale.ENGLISH.getLanguage())) {
                tvLanguage.setText("English");
            } else if (ChangeLauguageUtils.getCurrLanguage(context).equals(Locale.CHINESE.getLanguage())) {
                tvLanguage.setText("中文");
            }
        }

    }

    /**
     * Left empty because fetching happens in getdata, driven by onResume and onHiddenChanged.
     */
    @Override
    protected void loadData() {

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stored before the check so onResume and onGetSettingDataSuccess see the current
        // visibility.
        this.isHidden=hidden;
        if (!hidden) {
            StatusBarUtils.setTextDark(context,true);
            // Coming back into view refreshes the status bar text colour and reloads, because the
            // hidden fragment's counts may be stale.
            getdata();
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume while hidden is skipped, so only the visible fragment triggers a request.
        if (!isHidden) {
            getdata();
        }
    }

    /**
     * Without a network it only shows a toast and leaves the old values on screen. Without a token
     * it resets to the logged-out state; otherwise it asks the presenter, whose answer arrives
     * later in onGetSettingDataSuccess or onGetSettingDataFail.
     */
    private void getdata() {
        if (!isNetWork()) {
            toast(getString(R.string.tx_qjcwl));
            return;
        }
        if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            nologin();


        } else {
            // The same button logs out when a token exists and logs in otherwise; loginout
            // branches on the token the same way.
            btnSignOut.setText(getString(R.string.login_tip_expired_right));
            presenter.onGetSettingData();
        }
    }

    /**
     * Returns the header and the five order counts to the logged-out look: app logo, login prompt
     * as the name, blank phone, empty counts and hidden count badges.
     */
    private void nologin() {
        userIconIvC.setImageResource(R.mipmap.jn_app_logo);
        userNameTv.setText(getString(R.string.tx_qdl));
        btnSignOut.setText(getString(R.string.login));
        tvPhone.setText("");
        tvToPay.setText("");
        tvToShip.setText("");
        tvToReceive.setText("");
        tvRecevied.setText("");
        tvToReview.setText("");

        tvToReview2.setVisibility(View.GONE);
        tvToPay2.setVisibility(View.GONE);
        tvToShip2.setVisibility(View.GONE);
        tvToReceive2.setVisibility(View.GONE);
        tvRecevied2.setVisibility(View.GONE);
    }

    /**
     * One handler for every bound row; paired ids such as rl_hot and rl_hot2 are the same action
     * placed in each of the two layouts that isselect switches between.
     */
    @OnClick({R.id.btn_sign_out, R.id.ll_coupon,R.id.rl_Account_Security,R.id.rl_Account_Security2,R.id.rl_Language,R.id.rl_clear_cache, R.id.rl_about_us, R.id.rl_complaint, R.id.rl_Version,R.id.rl_Language2, R.id.rl_clear_cache2, R.id.rl_about_us2, R.id.rl_complaint2,R.id.rl_My_Review,R.id.rl_My_Review2,
            R.id.rl_app_term_of_refund,R.id.rl_app_term_of_refund2, R.id.rl_shipping_address, R.id.rl_refund_record, R.id.rl_my_profile, R.id.rl_to_pay, R.id.tv_ceshi_c, R.id.rl_shipping_address2, R.id.rl_refund_record2, R.id.rl_my_profile2,R.id.user_icon_iv_c, R.id.rl_to_pay2,
            R.id.rl_app_suggestion, R.id.rl_to_ship, R.id.rl_to_receive,R.id.rl_my_wallet,R.id.rl_my_wallet2, R.id.rl_To_Review,
            R.id.rl_app_suggestion2, R.id.rl_to_ship2, R.id.rl_to_receive2, R.id.rl_To_Review2, R.id.rl_select_c, R.id.rl_new_cart, R.id.tv_zhengshi_c,
            R.id.rl_order_history, R.id.rl_order_history2,R.id.rl_recevied,R.id.rl_recevied2,R.id.rl_contact_us,R.id.rl_chop,R.id.rl_chop2,R.id.rl_notification_setting,R.id.rl_notification_setting2,R.id.rl_contact_us2,R.id.rl_group_test,R.id.rl_group_test2,R.id.rl_discount,R.id.rl_discount2,R.id.rl_sale,R.id.rl_sale2,R.id.rl_lottery,R.id.rl_lottery2,R.id.rl_hot,R.id.rl_hot2,R.id.rl_my_favorite,R.id.rl_my_favorite2,
            R.id.rl_history,R.id.rl_history2,R.id.user_name_tv})
    public void onViewClicked(View view) {
        Intent intent;
        Bundle bundle;
        // Rows that need an account go through togo, which checks the token; rows that start
        // activities directly here open without a login check.
        switch (view.getId()) {
            case R.id.rl_notification_setting:
            case R.id.rl_notification_setting2:
                TraceUtils.Submit_Trace(116,133,"click",1,null,0);
                startActivity(NotificationSettingActivity.class);
                break;
            case R.id.rl_hot:
            case R.id.rl_hot2:
                startActivity(OverseasProductActivity.class);
                break;
            case R.id.ll_coupon:
                togo(17);
                break;
            case R.id.rl_shipping_address:
            case R.id.rl_shipping_address2:
                togo(10);
                break;

            // Opens order confirmation with "ifcart" set to "1".
            case R.id.rl_new_cart:
                intent = new Intent(getActivity(), OrderSureActivityNew.class);
                intent.putExtra("ifcart", "1");
                startActivity(intent);
                break;

            // Flips the layout choice, saves it at once so the next initViews restores it, then
            // redraws.
            case R.id.rl_select_c:
                isSelect=!isSelect;
                sharePreferencesHelper2.put("isSelects",isSelect);
                isselect();
                break;

            case R.id.rl_refund_record2:
            case R.id.rl_refund_record:
                togo(7);
                break;
            case R.id.rl_to_pay2:
            case R.id.rl_to_pay:
                togo(2);
                break;
            case R.id.rl_to_ship2:
            case R.id.rl_to_ship:
                togo(3);
                break;
            case R.id.rl_to_receive2:
            case R.id.rl_to_receive:
                togo(4);
                break;
            case R.id.rl_recevied2:
            case R.id.rl_recevied:
                togo(5);
                break;
            case R.id.rl_chop:
            case R.id.rl_chop2:
                startActivity(ChopListActivity.class);
                break;
            case R.id.rl_To_Review2:
            case R.id.rl_To_Review:
                togo(6);
                break;
            case R.id.rl_my_profile2:
            case R.id.rl_my_profile:
            case R.id.user_icon_iv_c:
                togo(8);
                break;
            case R.id.rl_My_Review:
            case R.id.rl_My_Review2:
                togo(15);
                break;

            case R.id.rl_my_wallet:
            case R.id.rl_my_wallet2:
                togo(9);
                break;
            case R.id.rl_my_favorite:
            case R.id.rl_my_favorite2:
                togo(16);
                break;
            case R.id.rl_order_history:
            case R.id.rl_order_history2:
                togo(1);
                break;

            case R.id.rl_Account_Security:
            case R.id.rl_Account_Security2:
                togo(11);
                break;

            case R.id.rl_history:
            case R.id.rl_history2:
                togo(12);
                break;
            case R.id.rl_app_suggestion2:
            case R.id.rl_app_suggestion:
                togo(14);
                break;



            case R.id.rl_complaint2:
            case R.id.rl_complaint:
                togo(13);
                break;


            case R.id.rl_discount:
            case R.id.rl_discount2:
                // Discount and sale rows open the same LimitActivity and differ only in the
                // "xianshi_type" extra, "1" or "2", plus their trace codes.
                intent = new Intent(getActivity(), LimitActivity.class);
                intent.putExtra("xianshi_type","1");
                TraceUtils.Submit_Trace2(103,157,"click",1,null,106);
                startActivity(intent);
                break;
            case R.id.rl_sale:
            case R.id.rl_sale2:
                intent = new Intent(getActivity(), LimitActivity.class);
                intent.putExtra("xianshi_type","2");
                TraceUtils.Submit_Trace2(103,158,"click",1,null,107);
                startActivity(intent);
                break;
            case R.id.rl_group_test2:
            case R.id.rl_group_test:
                startActivity(GroupBuyAllActivity.class);
                break;
            case R.id.rl_app_term_of_refund2:
            case R.id.rl_app_term_of_refund:

                // Opens a web page built from UrlConfig.CURRENT_URL, an article path with a fixed
                // article id, and the current language as lang_type, so the page follows both the
                // server and the app language. Here the address goes in as an Intent extra; about
                // and contact pass the same "webViewUrl" key inside a Bundle.
                intent= new Intent(getActivity(), MainWebViewActivity.class);
                String webViewUrlC = UrlConfig.CURRENT_URL + "wap/index.php?act=article&op=article_show&article_id=85&comefrom=app&lang_type="+ BaseConstant.CURRENTLANGUAGE;

                intent.putExtra("webViewUrl", webViewUrlC);
                TraceUtils.Submit_Trace(116,139,"click",1,null,0);
                startActivity(intent);
                break;
            case R.id.rl_lottery:
            case R.id.rl_lottery2:
                // The spin screen needs an account, so without a token the handler opens login and
                // returns instead of breaking.
                if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                    startActivity(LogInActivityNew.class);
                    return;
                }
                intent=new Intent(getActivity(), LuckySpinActivity.class);
                intent.putExtra("position","sign");
                startActivity(intent);
                break;
            case R.id.rl_Version:
                // Builds an ExamineUpdate from this activity with the flag false; the row itself
                // holds no other logic.
                new ExamineUpdate(getActivity(), false);
                break;

            case R.id.rl_Language:
                //语言
                if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                    // Both language rows require login first; with a token they open
                    // SelectLanguageActivity, which works independently of choiceLanguage here.
                    TraceUtils.Submit_Trace(116,101,"click",1,null,0);
                    startActivity(LogInActivityNew.class);
                }else {
                    TraceUtils.Submit_Trace(116,134,"click",1,null,0);
                    startActivity(SelectLanguageActivity.class);
                }

                break;
            case R.id.rl_Language2:
                //语言


                if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                    TraceUtils.Submit_Trace(116,101,"click",1,null,0);
                    startActivity(LogInActivityNew.class);
                }else {
                    TraceUtils.Submit_Trace(116,134,"click",1,null,0);
                    startActivity(SelectLanguageActivity.class);
                }

                break;
            case R.id.rl_clear_cache:
            case R.id.rl_clear_cache2:
                TraceUtils.Submit_Trace(116,135,"click",1,null,0);
                clearcache();
                break;


            case R.id.rl_about_us:
            case R.id.rl_about_us2:
                bundle = new Bundle();

                // Same URL scheme as the refund terms page with a different article id; contact us
                // below differs only in its id and trace code.
                String webViewUrl = UrlConfig.CURRENT_URL + "wap/index.php?act=article&op=article_show_index&article_id=22&comefrom=app&lang_type="+ BaseConstant.CURRENTLANGUAGE;
                bundle.putString("webViewUrl",webViewUrl);
                TraceUtils.Submit_Trace(116,136,"click",1,null,0);
                startActivity(MainWebViewActivity.class, bundle);
                break;


            case R.id.rl_contact_us:
            case R.id.rl_contact_us2:
                bundle = new Bundle();

               String  webViewUrls = UrlConfig.CURRENT_URL + "wap/index.php?act=article&op=article_show_index&article_id=82&comefrom=app&lang_type="+ BaseConstant.CURRENTLANGUAGE;
                bundle.putString("webViewUrl",webViewUrls);
                TraceUtils.Submit_Trace(116,137,"click",1,null,0);
                startActivity(MainWebViewActivity.class, bundle);
                break;
            // Logs the tap and defers to loginout, which either opens login or asks to confirm
            // logout.
            case R.id.btn_sign_out:
                TraceUtils.Submit_Trace(103,116,"logout",1,null,0);
                loginout();
                break;
            case R.id.tv_ceshi_c:
                // Switching environment rewrites "huanjing" and the three API URL keys in the
                // "Messages" preferences; the label gets an extra string appended to the
                // environment name.
                sharePreferencesHelper3.put("huanjing","ceshi");
                sharePreferencesHelper3.put("apiurl","http://test.shop.example/");
                //外卖环境跟商城不一样
                sharePreferencesHelper3.put("apiurl2","http://203.0.113.10:5566/");
                sharePreferencesHelper3.put("apiurl3","http://203.0.113.10:5566/");
                tvStype.setText(getString(R.string.tx_dqecshj)+getString(R.string.tx_qsdappjc));
                // The session is wiped in all three stores (account, user info and the "token"
                // string) so a login made against one server is never sent to the other.
                AccountManager.getInstance().clearAccount();
                UserService.clearUserInfo();
                SharePreferenceUtil.getInstance().putStringValue("token","");

                break;
            case R.id.tv_zhengshi_c:
                sharePreferencesHelper3.put("huanjing","zhengshi");
                sharePreferencesHelper3.put("apiurl","https://shop.example/");
                //外卖环境跟商城不一样
                sharePreferencesHelper3.put("apiurl2","https://new.shop.example:5566/");
                sharePreferencesHelper3.put("apiurl3","http://new.shop.example:5566/");
                tvStype.setText(getString(R.string.tx_dqwzshj)+getString(R.string.tx_qsdappjc));
                AccountManager.getInstance().clearAccount();
                UserService.clearUserInfo();
                SharePreferenceUtil.getInstance().putStringValue("token","");

                break;
            case R.id.user_name_tv:
                // Tapping the name acts only when logged out, where it shows the login prompt;
                // with a token it does nothing.
                if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                    TraceUtils.Submit_Trace(103, 101, "click", 1, null, 0);
                    startActivity(LogInActivityNew.class);
                }
                break;

        }
    }

    /**
     * Gate for account-only rows: without a token it logs a trace and opens login, otherwise it
     * maps the type code to a screen. Codes 2 to 6 become an order tab, e.g. rl_to_ship passes 3,
     * toOrder gets 2, and AllOrderActivity opens with "viewPager" 2. Codes 1 and 7 to 17 each open
     * one fixed screen, and any other code does nothing.
     */
    private  void  togo(int type){
        if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            TraceUtils.Submit_Trace(116,101,"click",1,null,0);
            startActivity(LogInActivityNew.class);
        }else {
            switch (type){
                case 1://全部订单
                    TraceUtils.Submit_Trace(116,109,"click",1,null,0);
                    startActivity(AllOrderActivity.class);
                    break;
                case 2://待付款
                    // Each order-state code is passed on as its own value minus one, so the order
                    // tabs line up with codes 2 to 6.
                    toOrder(1);
                    break;
                case 3:
                    toOrder(2);
                    break;
                case 4:
                    toOrder(3);
                    break;
                case 5:
                    toOrder(4);
                    break;
                case 6:
                    toOrder(5);
                    break;
                case 7:TraceUtils.Submit_Trace(116,117,"click",1,null,0);
                    startActivity(RefundActivity.class);
                                                         break;
                case 8:TraceUtils.Submit_Trace(116,119,"click",1,null,0);
                    startActivity(PersonalInformationActivity.class);
                                                         break;
                case 9: TraceUtils.Submit_Trace(116,120,"click",1,null,0);
                    startActivity(MyWalletActivity.class);
                                                        break;
                case 10: TraceUtils.Submit_Trace(116,124,"click",1,null,0);
                    startActivity(AddressManageActivity.class);
                                                         break;
                case 11: TraceUtils.Submit_Trace(116,126,"click",1,null,0);
                    startActivity(PhoneCertificationActivity.class);
                    break;
                case 12:TraceUtils.Submit_Trace(116,131,"click",1,null,0);
                                                          startActivity(FootActivity.class);
                                                       break;
                case 13: TraceUtils.Submit_Trace(116,132,"click",1,null,0);
                    startActivity(ComplaintsListActivity.class);
                    //投诉
                    break;
                case 14:TraceUtils.Submit_Trace(116,138,"click",1,null,0);

                    startActivity(AppSuggestionActivity.class);
                    //反馈
                    break;
                case 15:TraceUtils.Submit_Trace(116,118,"click",1,null,0);
                    startActivity(MyevaluationActivity.class);
                                                          break;
                // Favorites and coupons skip the trace call that the other cases make.
                case 16:  startActivity(CollectActivity.class);
                    break;
                case 17:  startActivity(CouponUserActivity.class);
                    break;

            }
        }

    }

    /**
     * Opens the order list on a preset tab: the index is placed under "viewPager" for
     * AllOrderActivity to read, and the same trace code as "all orders" is logged.
     */
    private void toOrder(int index){
        Bundle bundle = new Bundle();
        bundle.putInt("viewPager", index);
        TraceUtils.Submit_Trace(116,109,"click",1,null,0);
        startActivity(AllOrderActivity.class,bundle);

    }

    /**
     * Shows exactly one of the two menu layouts and swaps the toggle icon to match, so paired rows
     * are never both visible.
     */
    private void isselect(){
        if(isSelect){
            llTypeOne.setVisibility(View.GONE);
            llTypeTwo.setVisibility(View.VISIBLE);
            ivSelect.setImageResource(R.mipmap.iv_sort_by);
        }else {
            llTypeOne.setVisibility(View.VISIBLE);
            llTypeTwo.setVisibility(View.GONE);
            ivSelect.setImageResource(R.mipmap.iv_sort_by_z);
        }
    }

    /**
     * Presenter success callback: it parses the JSON reply, fills the header and order counts, and
     * stores the withdraw fee in BaseConstant for other screens.
     */
    @Override
    public void onGetSettingDataSuccess(String backData) {

        // The reply can come after the views are unbound (tvToPay null) or after the fragment is
        // hidden; in both cases it is dropped and nothing is touched.
        if (tvToPay == null || isHidden)
        {
            return;
        }

        // Parsed with fastjson into MenuBean; a reply without datas or member_info skips all
        // updates and only clears a leftover login prompt.
        MenuBean menuBean = JSON.parseObject(backData, MenuBean.class);
        if (menuBean != null && menuBean.getDatas() != null && menuBean.getDatas().getMember_info() != null) {
            // Stored as a global static, so it keeps the last value even after logout.
            BaseConstant.withdraw_handling_fee = menuBean.getDatas().getMember_info().getWithdraw_handling_fee();

            String ORDER_STATE_NEW = menuBean.getDatas().getMember_info().getORDER_STATE_NEW();
            String ORDER_STATE_PAY = menuBean.getDatas().getMember_info().getORDER_STATE_PAY();
            String ORDER_STATE_SEND = menuBean.getDatas().getMember_info().getORDER_STATE_SEND();
            String ORDER_STATE_SUCCESS = menuBean.getDatas().getMember_info().getORDER_STATE_SUCCESS();
            String ORDER_STATE_EVAL = menuBean.getDatas().getMember_info().getORDER_STATE_EVAL();

            // A count of "0" shows as blank text, while any other string is shown as is, e.g.
            // ORDER_STATE_SEND "2" puts "2" on the to-receive row.
            tvToPay.setText(ORDER_STATE_NEW.equals("0") ? "" : ORDER_STATE_NEW);
            tvToShip.setText(ORDER_STATE_PAY.equals("0") ? "" : ORDER_STATE_PAY);
            tvToReceive.setText(ORDER_STATE_SEND.equals("0") ? "" : ORDER_STATE_SEND);
            tvRecevied.setText(ORDER_STATE_SUCCESS.equals("0") ? "" : ORDER_STATE_SUCCESS);
            tvToReview.setText(ORDER_STATE_EVAL.equals("0") ? "" : ORDER_STATE_EVAL);

                 // The badge follows the same rule as its row: hidden for "0", otherwise it shows
                 // the count and becomes visible.
                 if (ORDER_STATE_EVAL.equals("0")){tvToReview2.setVisibility(View.GONE);} else {
            tvToReview2.setText(ORDER_STATE_EVAL);
            tvToReview2.setVisibility(View.VISIBLE);}

            if (ORDER_STATE_NEW.equals("0")){tvToPay2.setVisibility(View.GONE);}
            else {
            tvToPay2.setText(ORDER_STATE_NEW);
            tvToPay2.setVisibility(View.VISIBLE);}

            if (ORDER_STATE_PAY.equals("0")) {
                tvToShip2.setVisibility(View.GONE);
            }
            else {
                tvToShip2.setText(ORDER_STATE_PAY);
                tvToShip2.setVisibility(View.VISIBLE);
            }


            if (ORDER_STATE_SEND.equals("0")) {
                tvToReceive2.setVisibility(View.GONE);
            }
            else {
                tvToReceive2.setText(ORDER_STATE_SEND);
                tvToReceive2.setVisibility(View.VISIBLE);
            }

            if (ORDER_STATE_SUCCESS.equals("0")) {
                tvRecevied2.setVisibility(View.GONE);
            }
           else {
                tvRecevied2.setText(ORDER_STATE_SUCCESS);
                tvRecevied2.setVisibility(View.VISIBLE);
            }



            // The name is also pushed into AccountManager so other screens can read it without
            // another request.
            String name = menuBean.getDatas().getMember_info().getUser_name();

            AccountManager.getInstance().setMemberName(name);
            userNameTv.setText(name);

            // Mobile is preferred; when empty the email is shown instead, and when both are empty
            // the label is cleared.
            String phone = menuBean.getDatas().getMember_info().getMember_mobile();
            if (TextUtils.isEmpty(phone)) {
                phone = menuBean.getDatas().getMember_info().getMember_email();
                if (TextUtils.isEmpty(phone)) {
                    tvPhone.setText("");
                } else {
                    tvPhone.setText(phone);
                }
            } else {
                tvPhone.setText(phone);
            }


            // The background image uses mine_bg both while loading and on failure, so the header
            // never shows an empty area.
            Glide
                    .with(context)
                    .load(menuBean.getDatas().getMember_info().getPersonal_bg())
                    .error(R.mipmap.mine_bg)
                    .placeholder(R.mipmap.mine_bg)
                    .into(topBackgroundIv);



            // Disk caching is turned off for the avatar so a new picture at the same address is
            // fetched again, with the app logo as the error image.
            Glide
                    .with(context)
                    .load(menuBean.getDatas().getMember_info().getAvator())
                    .error(R.mipmap.jn_app_logo)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(userIconIvC);


        } else if (userNameTv.getText().equals(getString(R.string.tx_qdl))) {
            // With no usable member data the login prompt is cleared rather than left showing for
            // a signed-in user.
            userNameTv.setText("");
        }
    }

    @Override
    public void onGetSettingDataFail(Integer code, String msg) {
        // The same unbound-view guard as the success path; a failure after the view is gone is
        // ignored.
        if (userNameTv == null) {
            return;
        }

        // Shows the presenter's code and message through the base toast overload.
        toast(code.intValue(),msg);


        if (userNameTv.getText().equals(getString(R.string.tx_qdl))) {
            userNameTv.setText("");
        }
    }

    @Override
    public void setPresenter(MenuContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Clearing is confirmed in a popup first; on cancel nothing changes.
     */
    private void clearcache(){
        new ShowPopWin(getActivity()).showPopMessage("",
                getString(R.string.tx_sfqchc),
                "",
                getString(R.string.tx_yci),
                new ShowPopWin.OnThingClickInterface() {
                    @Override
                    public void getSure() {
                        SystemFileUtil.clearAllCache(getActivity());
                        // The label is reset to the same zero text used as the default in
                        // initViews instead of measuring again.
                        tvClearCache.setText("0.00K");
                        toast(getString(R.string.clearsuccessed));
                    }

                    @Override
                    public void getCancle() {

                    }
                });
    }

    private void loginout(){
        // Without a token the sign-out button works as a login button and opens login directly.
        if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            startActivity(LogInActivityNew.class);
            return;
        }
        new ShowPopWin(getActivity()).showPopMessage(getString(R.string.logout_confirm_tips),
                        new ShowPopWin.OnThingClickInterface() {
                            @Override
                            public void getSure() {

                                // On confirm, push is stopped before the account is cleared, then
                                // the token is blanked in both stores and login opens; cancel
                                // leaves the session intact.
                                JPushInterface.stopPush(getActivity());
                                AccountManager.getInstance().clearAccount();
                                UserService.clearUserInfo();
                                SharePreferenceUtil.getInstance().putStringValue("token", "");
                                startActivity(LogInActivityNew.class);

                            }

                            @Override
                            public void getCancle() {

                            }
                        });
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registered on start and dropped on stop, so badge events that arrive while the fragment
        // is stopped are missed and the stored flag read in initViews applies.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Must pair with the register in onStart; EventBus rejects registering the same subscriber
        // twice.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread so the badge view can be changed directly. Only the "isnew" and
     * "isnonew" types act: the first shows the badge, the second hides it, and other types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String type=event.getType();
        if (type.equals("isnew")){
           // 有
            tv_isnew.setVisibility(View.VISIBLE);
        }
        else if (type.equals("isnonew")){
           // 没有
            tv_isnew.setVisibility(View.GONE);
        }

    }

}
