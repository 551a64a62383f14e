/*
 * Asks the user, in a dialog that cannot be cancelled, either to sign out or to sign in again with
 * the account saved in AccountManager. The caller sets the message type with setdatas before the
 * view is built. initView then picks the text and finds the Activity that every later toast,
 * intent and SDK call uses. Cancel clears the stored login and reopens MainActivity. Sure sends
 * the saved credentials to the shop login endpoint and, at the same moment, to a second Retrofit
 * login. A successful shop login stores the new key and then fetches an IM signature, which sets
 * up the chat kit and logs in to it.
 */
package com.selrevan.shop.pop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.example.supportv1.utils.JsonUtil;
import com.selrevan.shop.MainActivity;
import com.selrevan.shop.MyApplication;
import com.selrevan.shop.R;
import com.selrevan.shop.base.ActivityManage;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.OkhttpUtils;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.StringCallback;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.takeaway.bean.user.UserInfo;
import com.selrevan.shop.takeaway.config.Contacts;
import com.selrevan.shop.takeaway.config.UserService;
import com.selrevan.shop.takeaway.impl.MyCallback;
import com.selrevan.shop.takeaway.util.MD5Util;
import com.selrevan.shop.takeaway.util.SharePreferenceUtil;
import com.selrevan.shop.takeaway.util.SystemUtil;
import com.selrevan.shop.ui.login.LogInBean;
import com.selrevan.shop.ui.shophome.IMUserSigBean;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.LoadingUtil;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class OfflineDialogFragment extends DialogFragment {

    /**
     * Filled by the generated binding in onCreateView and set back to null by unbind; the Retrofit
     * callback in loginwm checks tvInformation for null to tell whether the view is still alive.
     */
    @BindView(R.id.tv_information)
    TextView tvInformation;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_sure)
    Button btnSure;

    /**
     * 1 selects the offline message and any other value, including the default 0, selects the
     * expired message. It is read only once, in initView, so setdatas must be called before the
     * view is created.
     */
    private int type;

    private Unbinder unbinder;
    /**
     * Resolved once in initView and reused as the context by both click branches and all network
     * callbacks, including those that finish after the dialog is gone.
     */
    private Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Drops the dialog's title bar so the inflated layout is the whole content; it is done
        // here, before the view is returned, because the window feature has to be set before the
        // content is shown.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_offline, container, false);
        // Binding must come before initView, because initView writes into tvInformation.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {

        String str = "";
        if (type == 1) {
            str = getString(R.string.login_tip_offline_tips);
        } else {
            str = getString(R.string.login_tip_expired_tips);
        }

        tvInformation.setText(str);

        // Tries the two activities tracked by ActivityManage and only falls back to the fragment's
        // own context, cast to Activity, when both are null.
        activity = ActivityManage.getInstance().getCurrentActivity();
        if(activity == null){
            activity = ActivityManage.getInstance().getCurrentActivity2();
        }
        if(activity == null){
            activity = (Activity)getContext();
        }
    }

    /**
     * Call before the dialog is shown; a later call has no effect on text that is already set.
     */
    public void setdatas(int type) {
        this.type = type;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the dialog starts. It centres the window, stretches it to the full screen
        // width and makes the window background fully transparent, so only the layout's own shapes
        // are drawn; setCancelable(false) stops the back key and outside touches from closing it.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;

        params.width = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        setCancelable(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and button listeners; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_cancel, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel://退出登陆
                // Sign-out path. It wipes the user info, the "token" preference and the account,
                // then opens MainActivity with curIndex 1 and stops push. This class never
                // dismisses itself, so closing the dialog is left to the listener or the caller.
                UserService.clearUserInfo();
                SharePreferenceUtil.getInstance().putStringValue("token", "");
                AccountManager.getInstance().clearAccount();
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("curIndex", 1);
                activity.startActivity(intent);
                if(mlistener != null)
                    mlistener.onDialogClick();
                JPushInterface.stopPush(activity);
                break;
            case R.id.btn_sure://重新登陆
                // The listener is told before any request starts, so it hears about the click even
                // when the account is empty and nothing else happens.
                if(mlistener != null)
                    mlistener.onDialogClick();
                LoadingUtil.showLoading(activity);
                ArrayMap<String, String> paramMap = new ArrayMap<>();
                String account = AccountManager.getInstance().getAccount();
                // With no saved account, the token is cleared and the method returns early, so
                // neither login runs.
                if (!TextUtils.isEmpty(account)) {
                    paramMap.put("username", account);
                    paramMap.put("password", AccountManager.getInstance().getPassword());
                    // Mobile logins also send the stored code, which loginwm puts in front of the
                    // name.
                    if (AccountManager.getInstance().getLoginType().equals("isMobile")) {
                        paramMap.put("code", AccountManager.getInstance().getCode());
                        paramMap.put("loginType", "isMobile");
                    } else {
                        paramMap.put("loginType", "isAccount");
                    }
                    paramMap.put("device_id", Settings.System.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
                    paramMap.put("client", "android");
                    paramMap.put("login_role", "1");
                    // Sent asynchronously. The reply must hold a "datas" object: an "error" key in
                    // it is shown as a toast, and anything else is parsed into a LogInBean and
                    // applied by onLogInSuccess.
                    OkhttpUtils.post().url(UrlConfig.login).addParams(paramMap).build().execute(new StringCallback() {
                        @Override
                        public void onResponse(String s) {
                            try {
                                LoadingUtil.hideLoading();
                                // A reply with no "datas" object throws JSONException and ends in
                                // the parse_error toast; the loading indicator is already hidden
                                // by then.
                                JSONObject jsonObject = new JSONObject(s).getJSONObject("datas");
                                if (jsonObject.has("error")) {
                                    CommonUtil.showToast(activity, jsonObject.get("error").toString());
                                } else {
                                    LogInBean logInBean = JSON.parseObject(String.valueOf(jsonObject), LogInBean.class);
                                    onLogInSuccess(logInBean);
                                }
                            } catch (JSONException e) {
                                CommonUtil.showToast(activity,getString(R.string.parse_error));
                            }
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            super.onError(request, e);
                            CommonUtil.loge("===OfflineDialogFragment", e.toString());
                            LoadingUtil.hideLoading();
                            // A timeout is detected by the exception's class name appearing in its
                            // string form; every other failure gets the generic message.
                            if (e.toString().contains("SocketTimeoutException"))
                                CommonUtil.showToast(activity, getString(R.string.tx_timeout));
                            else
                                CommonUtil.showToast(activity, getString(R.string.unknown_error));
                        }
                    });
                } else {
                    AccountManager.getInstance().setToken("");
                    LoadingUtil.hideLoading();
                    return;
                }

                // Runs as soon as the first request is queued, not after its reply, so the two
                // logins run side by side.
                loginwm(account,AccountManager.getInstance().getPassword());
                break;

        }

    }

    /**
     * The login name is the stored code followed by the account for mobile logins. For example,
     * code "44" and account "5550100" give "445550100"; account logins use the account as it is.
     */
    private void loginwm(String mobile,String pass){
        String loginName;
        if (AccountManager.getInstance().getLoginType().equals("isMobile")) {
            loginName = AccountManager.getInstance().getCode() + mobile;
        } else {
            loginName = mobile;
        }

        // The same device value is stored in both MyApplication statics and sent as both the alias
        // and the IMEI.
        MyApplication.IMEI = SystemUtil.getIMEI(getActivity());
        MyApplication.alias = SystemUtil.getIMEI(getActivity());
        // The name is sent both in plain form and RSA-encrypted, and the password only as its MD5
        // hash.
        Call<String> call = MyApplication.getRetrofitNew().login(loginName, CommonUtil.encryptRSAToString(loginName), MD5Util.MD5(pass),
                MyApplication.alias, "mobile_pwd", MyApplication.IMEI, Contacts.AGENTID);
        call.enqueue(new MyCallback<String>() {
            @Override
            public void onSuccessResponse(Call<String> call, Response<String> response) {
                // A null field means the view has been unbound, so a reply that arrives after the
                // dialog is destroyed is dropped.
                if (tvInformation == null) return;
                String string = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    // Only a reply with success true saves the user and writes mobile, password
                    // and token to preferences. Any other reply, a parse error or a transport
                    // failure changes nothing.
                    if (jsonObject.optBoolean("success")) {
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        UserInfo userInfo = JsonUtil.fromJson(dataObject.optString("user"), UserInfo.class);
                        UserService.saveUserInfo(userInfo);
                        String token = dataObject.optString("token");
                        SharePreferenceUtil.getInstance().putStringValue("mobile", mobile);
                        SharePreferenceUtil.getInstance().putStringValue("password", pass);
                        SharePreferenceUtil.getInstance().putStringValue("token", token);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailureResponse(Call<String> call, Throwable t) {
            }
        });
    }

    /**
     * A null key means nothing is stored. Otherwise the IM signature request is queued first, and
     * then the member id, the login flag, the token and the name are saved before
     * AccountManager.init and push are resumed.
     */
    private void onLogInSuccess(LogInBean data) {
        if (data.getKey() != null) {
            String id = data.getConfig().getMember_id();
            getIMUserSig(id);
            MyApplication.mFirebaseAnalytics.setUserId(id);
            AccountManager.getInstance().setLogin(true);
            AccountManager.getInstance().setToken(data.getKey());
            AccountManager.getInstance().setId(id);
            AccountManager.getInstance().setMemberName(data.getUsername());
            AccountManager.init();
            // 推送开启
            JPushInterface.resumePush(activity);
        }
    }

    /**
     * Posts the member id. When a signature comes back, it replaces the chat kit's SDK, face and
     * general configs with fresh ones, turns on read receipts, and initialises the kit with the
     * SdkAppID parsed from its string form before logging in.
     */
    private void getIMUserSig(String id) {
        NetWorkRequest.getInstance().post().url(UrlConfig.getIMUserSig)
                .addParams("member_id", id).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object data) {
                IMUserSigBean imUserSigBean = JSON.parseObject(String.valueOf(data), IMUserSigBean.class);
                if(imUserSigBean != null){
                    TUIKitConfigs configs = TUIKit.getConfigs();
                    configs.setSdkConfig(new V2TIMSDKConfig());
                    configs.setCustomFaceConfig(new CustomFaceConfig());
                    configs.setGeneralConfig(new GeneralConfig());
                    configs.getGeneralConfig().setShowRead(true);
                    TUIKit.init(activity, Integer.parseInt(imUserSigBean.getDatas().getSdkAppID()), configs);
                    logInToIm(imUserSigBean);
                }
            }

            @Override
            public void onErrors(Integer code, String errorMsg) {
                CommonUtil.loge("===onErrors", code + "===" + errorMsg);
            }
        });
    }

    /**
     * The identifier and signature are saved to AccountManager before the login call, so they stay
     * stored even if the chat login fails. Success needs no action, and errors are only logged.
     */
    private void logInToIm(IMUserSigBean imUserSigBean) {
        AccountManager.getInstance().setIdentifier(String.valueOf(imUserSigBean.getDatas().getIdentifier()));
        AccountManager.getInstance().setUserSig(imUserSigBean.getDatas().getUserSig());
        TUIKit.login(String.valueOf(imUserSigBean.getDatas().getIdentifier()), imUserSigBean.getDatas().getUserSig(), new IUIKitCallBack() {

            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                CommonUtil.loge("===onError", module + "===" + errMsg+ "===" + errCode);
            }
        });
    }

    /**
     * Public and nullable; every use in onViewClicked checks it for null first.
     */
    public OnDialogListener mlistener;

    public void setOnDialogListener(OnDialogListener listener) {
        this.mlistener = listener;
    }

    /**
     * Called once per button press, before that button's work begins.
     */
    public interface OnDialogListener {
        void onDialogClick();

    }
}
