/*
 * Runs the launch screen: it makes the status bar transparent, creates a SplashPresenter that
 * caches home data under "homedata" in the "config" preferences, and applies the saved locale. On
 * first launch it shows the user-protocol dialog, and the splash request waits until the dialog is
 * accepted. Later launches request splash images at once. The response either fills the ViewPager
 * or shows the fallback image. A countdown then labels tv_miao and opens MainActivity. The
 * presenter field is filled only by the SplashPresenter constructor, so that constructor must run
 * before any presenter call.
 */
package com.selrevan.shop.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.selrevan.shop.MainActivity;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity2;
import com.selrevan.shop.bean.SplashBean;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.network.datas.Injection;
import com.selrevan.shop.pop.ShowPopWin;
import com.selrevan.shop.pop.UserProtocolStepOneWindow;
import com.selrevan.shop.ui.splash.ImageBannerSplashAdapter;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.utils.ChangeLauguageUtils;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.StatusBarUtils;
import com.selrevan.shop.utils.TraceUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动页
 */

public class SplashActivity extends BaseActivity2 implements SplashContract.View {
    private SplashContract.Presenter presenter;
    private CountDownTimer mCountDownTimer;
    /**
     * The protocol dialog is created once in initViews and shown again from each nested
     * confirmation prompt.
     */
    private UserProtocolStepOneWindow oneWindow;
    private SharedPreferences preference;
    private TextView tv_miao;
    //倒计时时间秒
    private int count_down_sec = 3;
    private int skip_sec = 3;
    /**
     * The skip label acts only while this is true.
     */
    private boolean canskip = false;
    private List<SplashBean.DatasBean.UploadImagesBean> datas;

    private ViewPager viewpager;
    private ImageBannerSplashAdapter adapter;
    private ImageView image;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tv_miao = (TextView) findViewById(R.id.tv_miao);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        image = (ImageView) findViewById(R.id.image);
        // On a tap it cancels the timer first, so a later tick cannot start MainActivity a second
        // time.
        tv_miao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (canskip) {
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                    }
                    TraceUtils.Submit_Trace(0, 103, "click", 1, null, null, null, null);
                    Bundle bundle = new Bundle();
                    startActivity(MainActivity.class, bundle);
                    finish();
                }

            }
        });

        oneWindow = new UserProtocolStepOneWindow();
        // The status bar is made transparent in loadData, so the label is pushed down by the
        // status bar height to sit below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // 增加 statusbar 的高度
            ViewGroup.LayoutParams lp = tv_miao.getLayoutParams();
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) lp).topMargin += CommonUtil.getStatusBarHeight(this);
            }
            tv_miao.setLayoutParams(lp);
        }
    }

    @Override
    protected void loadData() {
        StatusBarUtils.setTransparent(this);
        // The constructor calls setPresenter on this activity, which fills the presenter field
        // used two lines below.
        new SplashPresenter(Injection.provideTasksRepository(), this);
        AccountManager.init();
        //设置语言
        ChangeLauguageUtils.changeAppLanguage(this, AccountManager.getInstance().getLocale());
        presenter.onGetHouseData("json");
        preference = getSharedPreferences("config", Context.MODE_PRIVATE);
        // The flag defaults to true, so a fresh install shows the protocol dialog before any
        // splash request.
        if (preference.getBoolean("guide", true)) {
            showProtocol();
        } else {
            getsplash();
        }
    }

    private void getsplash() {
        NetWorkRequest.getInstance().get()
                .url(UrlConfig.getSplash).addParams("port_code", "1")
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object o) {
                        // Returns without touching any view if tv_miao was never bound.
                        if (tv_miao == null) return;
                        SplashBean bean = JSON.parseObject(String.valueOf(o), SplashBean.class);
                        // A missing or empty image list falls back to the static image and the
                        // default seconds.
                        if (bean == null || bean.getDatas() == null || bean.getDatas().getUpload_images() == null || bean.getDatas().getUpload_images().size() <= 0) {
                            image.setVisibility(View.VISIBLE);
                            countDownTimer();
                            return;
                        }
                        datas = bean.getDatas().getUpload_images();
                        adapter = new ImageBannerSplashAdapter(datas);
                        viewpager.setAdapter(adapter);
                        viewpager.setCurrentItem(0);
                        // A null or non-numeric value leaves the default seconds.
                        try {
                            // For example, a value of "5" makes the timer run for 5300 ms.
                            count_down_sec = Integer.parseInt(bean.getDatas().getCount_down_sec());
                            skip_sec = Integer.parseInt(bean.getDatas().getSkip_sec());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        countDownTimer();
                    }

                    @Override
                    public void onErrors(Integer integer, String s) {
                        if (tv_miao == null) return;
                        image.setVisibility(View.VISIBLE);
                        countDownTimer();
                    }
                });
    }

    private void showProtocol() {
        // Returns early if the dialog is already showing, so it is not added twice.
        if (oneWindow.isVisible()) {
            return;
        }
        if (oneWindow != null) {
            oneWindow.show(getSupportFragmentManager(), "ONE");
            oneWindow.addListener(new UserProtocolStepOneWindow.OnLeftClickListener() {
                @Override
                public void onClick() {
                    // Clearing the flag means later launches skip the dialog and go straight to
                    // getsplash.
                    preference.edit().putBoolean("guide", false).apply();
                    getsplash();
                }
            }, new UserProtocolStepOneWindow.OnRightClickListener() {
                @Override
                public void onClick() {
                    // The right button starts a confirmation chain. "Sure" reopens the protocol
                    // dialog. "Cancel" opens a second prompt, where "sure" reopens the dialog
                    // again and "cancel" closes the activity.
                    final ShowPopWin showPopWin = new ShowPopWin(mContext);
                    showPopWin.showPopMessage(getString(R.string.user_protocol_show_next_title),
                            getString(R.string.user_protocol_show_next_content),
                            getString(R.string.user_protocol_show_next_left), getString(R.string.user_protocol_show_next_right), new ShowPopWin.OnThingClickInterface() {
                                @Override
                                public void getSure() {
                                    showPopWin.hidePopWin();
                                    oneWindow.show(getSupportFragmentManager(), "ONE");
                                }

                                @Override
                                public void getCancle() {
                                    showPopWin.hidePopWin();
                                    final ShowPopWin win = new ShowPopWin(mContext);
                                    win.showPopMessage(getString(R.string.primary_tips_title),
                                            getString(R.string.user_protocol_show_end_title),
                                            getString(R.string.user_protocol_show_end_left),
                                            getString(R.string.user_protocol_show_end_right), new ShowPopWin.OnThingClickInterface() {
                                                @Override
                                                public void getSure() {
                                                    win.hidePopWin();
                                                    oneWindow.show(getSupportFragmentManager(), "ONE");
                                                }

                                                @Override
                                                public void getCancle() {
                                                    win.hidePopWin();
                                                    finish();
                                                }
                                            });

                                }
                            });

                }
            });
        }
    }

    //倒计时
    private void countDownTimer() {
        // The timer is built only once. Its length comes from count_down_sec at build time, so a
        // later call restarts the same timer.
        if (mCountDownTimer == null) {
            tv_miao.setVisibility(View.VISIBLE);
            // The extra 300 ms keeps the first tick at a full second. With 3 seconds the total is
            // 3300 ms, and ticks near 3300 and 2300 show "3S" and "2S".
            mCountDownTimer = new CountDownTimer(count_down_sec * 1000 + 300, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                    // Integer division floors the value, so 1300 ms gives 1.
                    int a = (int) millisUntilFinished / 1000;
                    tv_miao.setText(String.format("%dS", a));

                    // Navigation happens on the first tick that shows 1 or less, about two ticks after start,
                    // not in onFinish. For the default 3 s this is roughly 2 seconds in.
                    if (a <= 1) {
                        // Cancelling stops any further ticks, so MainActivity is started only once
                        // from here.
                        cancel();
                        TraceUtils.Submit_Trace(0, 103, "click", 1, null, null, null, null);
                        Bundle bundle = new Bundle();
                        startActivity(MainActivity.class, bundle);
                        finish();
                    }
                }

                @Override
                public void onFinish() {

                }
            };
        }
        mCountDownTimer.start();

    }


    @Override
    public void onGetHouseDataSuccess(String result) {
        //保存数据
        try {
            JSONObject json = new JSONObject(result);
            // Only the "datas" array is kept. If it is absent, String.valueOf stores the text
            // "null", and malformed JSON stores nothing.
            JSONArray array = json.optJSONArray("datas");
            preference.edit().putString("homedata", String.valueOf(array)).apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so they cannot start MainActivity after the activity is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onGetHouseDataFail(Integer code, String msg) {

    }

    @Override
    public void setPresenter(SplashContract.Presenter presenter) {
        // Called from the SplashPresenter constructor.
        this.presenter = presenter;
    }
}
