/*
 * Screen where the user enters the SMS verification code sent to a phone number passed in through
 * the intent. On entry a 30-second resend countdown starts, and tapping the timer text asks for a
 * new code and restarts the countdown. When the code entry finishes, gotoNext posts the code to
 * the registration endpoint and also starts a quick-login call through Retrofit. If registration
 * succeeds, the user either goes to SelectSexActivity or, through tosave, the account is stored,
 * push tags are set, an IM signature is fetched and TUIKit is logged in. Network callbacks return
 * early when the bound views have been cleared.
 */
package com.selrevan.shop.ui.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.example.supportv1.utils.JsonUtil;
import com.selrevan.shop.MyApplication;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.takeaway.bean.user.UserInfo;
import com.selrevan.shop.takeaway.config.Contacts;
import com.selrevan.shop.takeaway.config.UserService;
import com.selrevan.shop.takeaway.impl.MyCallback;
import com.selrevan.shop.takeaway.util.SharePreferenceUtil;
import com.selrevan.shop.takeaway.util.SystemUtil;
import com.selrevan.shop.ui.shophome.IMUserSigBean;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.TraceUtils;
import com.selrevan.shop.view.PayPwdEditText;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 请输入您收到手机号嘛
 *
 */
public class PhoneVerifyActivity extends BaseActivity {

    @BindView(R.id.tv_phonenum)
    TextView tvPhonenum;
    @BindView(R.id.pay_password_ed)
    PayPwdEditText payPasswordEd;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Built once and reused. It restarts after each successful resend, and it is cancelled and set
     * to null once registration succeeds or the screen is destroyed.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * The dialling prefix from the intent. The server gets it joined directly to phone with no
     * separator, while the screen shows it with a space.
     */
    private String countryCodeTag;

    private String phone;
    /**
     * Set only by a successful registration response and read by tosave, so tosave must not run
     * before that response arrives.
     */
    private LoginBeanNew logInBean;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_phone_verify;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        countryCodeTag = getIntent().getStringExtra("countryCodeTag");
        phone = getIntent().getStringExtra("phone");
        // The on-screen number puts a space between prefix and number, for example "+1 5550100".
        tvPhonenum.setText(String.format(getString(R.string.tx_enter_the_verify_code_received_by), countryCodeTag + " " + phone));
        setTitles(getString(R.string.tx_Phone_verify));
        // The resend link stays disabled for the first 30 seconds after the screen opens.
        countDownTimer();
        payPasswordEd.initStyle(R.drawable.juxing_gray_background2, 6, 12, R.color.white, R.color.black, 40);
        // The code is submitted as soon as the entry reports it is finished; there is no separate
        // confirm step.
        payPasswordEd.setOnTextFinishListener(code -> {
            gotoNext(code);
        });
        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getcode();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Focus is requested again each time the screen comes back to the front, so typing can
        // continue at once.
        payPasswordEd.setFocus();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Combined with the focus call in onResume, this keeps the soft keyboard shown while the
        // screen is visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void gotoNext(String code) {
        ArrayMap map = new ArrayMap();
        // Prefix and number are joined with no space, for example "+1" and "5550100" become
        // "+15550100".
        map.put("mobile", countryCodeTag + phone);
        map.put("vercode", code);
        map.put("client", "android");
        showLoading();
        NetWorkRequest.getInstance().post().url(UrlConfig.registerNew).addParams(map).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object data) {
                // The bound views are cleared when the bindings are released, so a null here means
                // the screen is gone and the response is ignored.
                if (tvPhonenum == null) {
                    return;
                }

                hideLoading();
                String info = "" + data;
                // getDatas() is read without a null check, so the response must contain a datas
                // object.
                logInBean = JSON.parseObject(info, LoginBeanNew.class);
                // A value of 0 sends the user to choose a gender first and passes the whole login
                // result along; any other value completes login here.
                if (logInBean.getDatas().getChoose_sex() == 0) {//这个是选择性别，从服务端获取的
                    Bundle b = new Bundle();
                    b.putSerializable("logInBean", logInBean);
                    startActivity(SelectSexActivity.class, b);
                    finish();
                } else {
                    tosave();
                }

                // Cancelling and then calling onFinish directly puts the resend label back in its
                // idle state at once.
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                    mCountDownTimer.onFinish();
                    mCountDownTimer = null;
                }
            }

            @Override
            public void onErrors(Integer code, String message) {
                if (tvPhonenum == null) {
                    return;
                }
                hideLoading();
                toast(code, message);
            }
        });
        // Called right after the registration request is sent, not after it succeeds, so both
        // requests run at the same time.
        loginwm(code);

    }

    /**
     * Completes the login. It starts the IM sign-in, sets the analytics user id, resumes push and
     * tags it with the push member id, and writes the token, id and name into AccountManager
     * before AccountManager.init runs. It then closes both the login screen and this one.
     */
    private void tosave() {
        String memberId = logInBean.getDatas().getConfig().getMember_id();
        getIMUserSig(memberId);
        MyApplication.mFirebaseAnalytics.setUserId(memberId);
        TraceUtils.Submit_Trace(101, 0, "login", 1, null, 0);
        JPushInterface.resumePush(mContext);
        Set<String> set = new HashSet<String>();
        set.add(logInBean.getDatas().getConfig().getJg_member_id());
        // The tag set holds only the push member id; the 1 is the sequence number JPush returns
        // with the result of this request.
        JPushInterface.setTags(mContext, 1, set);
        AccountManager.getInstance().setLogin(true);
        AccountManager.getInstance().setToken(logInBean.getDatas().getKey());
        AccountManager.getInstance().setId(memberId);
        AccountManager.getInstance().setMemberName(logInBean.getDatas().getUsername());
        AccountManager.init();
        // The login screen is reached through a static reference and null-checked, because it may
        // already be closed.
        if (LogInActivityNew.logInActivityNew != null) {
            LogInActivityNew.logInActivityNew.finish();
        }
        finish();
    }

    /**
     * Only a log line is written on failure, so the app login still completes without instant
     * messaging.
     */
    private void getIMUserSig(String memberId) {
        ArrayMap map = new ArrayMap();
        map.put("member_id", memberId);
        NetWorkRequest.getInstance().post().url(UrlConfig.getIMUserSig).addParams(map).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object data) {
                String info = "" + data;
                IMUserSigBean bean = JSON.parseObject(info, IMUserSigBean.class);
                if (bean != null) {
                    // Fresh default SDK, face and general configs replace the current ones before
                    // init, with read receipts turned on. The app id arrives as text and is parsed
                    // to an int.
                    TUIKitConfigs configs = TUIKit.getConfigs();
                    V2TIMSDKConfig v2TIMSDKConfig = new V2TIMSDKConfig();
                    configs.setSdkConfig(v2TIMSDKConfig);
                    CustomFaceConfig customFaceConfig = new CustomFaceConfig();
                    configs.setCustomFaceConfig(customFaceConfig);
                    GeneralConfig generalConfig = new GeneralConfig();
                    configs.setGeneralConfig(generalConfig);
                    configs.getGeneralConfig().setShowRead(true);
                    TUIKit.init(PhoneVerifyActivity.this, Integer.parseInt(bean.getDatas().getSdkAppID()), configs);

                    // The IM login is called only after init has run, on this success path.
                    logInToIm(bean);
                }

            }

            @Override
            public void onErrors(Integer code, String message) {
                log("getIMUserSig===" + message + "===" + code);
            }
        });
    }

    private void logInToIm(IMUserSigBean bean) {

        // Identifier and signature are saved before the IM login result is known, so they are
        // stored even if that login fails.
        AccountManager.getInstance().setIdentifier(String.valueOf(bean.getDatas().getIdentifier()));
        AccountManager.getInstance().setUserSig(bean.getDatas().getUserSig());
        TUIKit.login(String.valueOf(bean.getDatas().getIdentifier()), bean.getDatas().getUserSig(), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                log(module + "===" + errMsg + "===" + errCode);

            }
        });

    }

    /**
     * The countdown runs for 30000 ms with 1000 ms ticks. Integer division truncates the remaining
     * time, so at 29400 ms left the label shows "29S".
     */
    private void countDownTimer() {
        // Disabled so the resend tap cannot fire during the countdown; onFinish enables it again.
        tvTime.setEnabled(false);
        if (mCountDownTimer == null) {
            //再次倒计时
            mCountDownTimer = new CountDownTimer(30000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (tvTime == null) {
                        return;
                    }
                    tvTime.setText(String.format("%dS", (int) millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    if (tvTime == null) {
                        return;
                    }
                    tvTime.setEnabled(true);
                    tvTime.setText(R.string.tx_send);
                    // The pink colour marks the link as ready again; a successful resend in
                    // getcode turns it back to grey.
                    tvTime.setTextColor(getResources().getColor(R.color.mediumPink));
                }
            };
        }
        mCountDownTimer.start();
    }

    /**
     * Asks for a new code for the same combined number. On success the label turns grey and the
     * countdown restarts; on failure the label is enabled again so the user can retry.
     */
    private void getcode() {
        ArrayMap map = new ArrayMap();
        map.put("mobile", countryCodeTag + phone);

        showLoading();
        NetWorkRequest.getInstance().post().url(UrlConfig.registerSendCode).addParams(map).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object data) {
                if (tvPhonenum == null) {
                    return;
                }
                hideLoading();
                tvTime.setTextColor(Color.parseColor("#999999"));
                countDownTimer();

            }

            @Override
            public void onErrors(Integer code, String message) {
                if (tvPhonenum == null) {
                    return;
                }
                hideLoading();

                toast(code, message);
                tvTime.setEnabled(true);
            }
        });
    }

    /**
     * A second sign-in request that runs alongside registration. It sends the combined number, an
     * RSA-encrypted string of that same number, the code, the device IMEI as both alias and IMEI,
     * the agent id and the last saved coordinates.
     */
    private void loginwm(String verCode) {

        // Both values are stored on MyApplication, so later code can read them without looking
        // them up again.
        MyApplication.IMEI = SystemUtil.getIMEI(this);
        MyApplication.alias = SystemUtil.getIMEI(this);
        String pointLat = SharePreferenceUtil.getInstance().getStringValue("pointLat");
        String pointLon = SharePreferenceUtil.getInstance().getStringValue("pointLon");
        String name = countryCodeTag + phone;
        String psw = CommonUtil.encryptRSAToString(countryCodeTag + phone);
        MyApplication.getRetrofitNew().postLogiQuick(name, psw, verCode, MyApplication.alias, "0", MyApplication.IMEI, Contacts.AGENTID, pointLat, pointLon).enqueue(new MyCallback<String>() {
            @Override
            public void onSuccessResponse(Call<String> call, Response<String> response) {
                dealLogin(response.body());
            }

            // A failed request is ignored, and registration continues on its own.
            @Override
            public void onFailureResponse(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * The user, token and phone are stored only when success is true. If the flag is false or the
     * JSON is malformed, nothing is stored.
     */
    private void dealLogin(String result) {
        try {
            JSONObject obj = new JSONObject(result);
            if (obj.optBoolean("success")) {
                JSONObject data = obj.optJSONObject("data");
                UserService.saveUserInfo(JsonUtil.fromJson(data.optString("user"), UserInfo.class));
                String token = data.optString("token");
                // phone is stored without its country prefix, unlike the combined value sent to
                // the server.
                SharePreferenceUtil.getInstance().putStringValue("mobile", phone);
                SharePreferenceUtil.getInstance().putStringValue("token", token);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled so no tick runs after destroy; the null check on tvTime inside onFinish makes
        // the direct onFinish call harmless here.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer.onFinish();
            mCountDownTimer = null;
        }
    }


}
