/*
 * Records the sex the user picks after login and then finishes signing the user in. A tap on
 * either sex row sets `sex` and enables the button. `login` posts the choice together with the
 * session key taken from the `logInBean` extra. On success `tosave` stores the account, registers
 * push tags and closes the login screens. It also starts `getIMUserSig`, whose reply initializes
 * the chat kit and hands off to `logInToIm`. If no `logInBean` was passed, `tosave` only closes
 * the screens and stores nothing.
 */
package com.selrevan.shop.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.selrevan.shop.MyApplication;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.ui.shophome.IMUserSigBean;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.utils.TraceUtils;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SelectSexActivity extends BaseActivity {
    @BindView(R.id.iv_boy_s)
    ImageView ivBoyS;
    @BindView(R.id.iv_girl_s)
    ImageView ivGirlS;
    @BindView(R.id.btn_login)
    Button btnLogin;

    private LoginBeanNew logInBean;
    /**
     * Stays 0 until one of the two rows is tapped. `login` sends it as a string, so a boy choice
     * posts `member_sex` "1".
     */
    private int sex;//1-男 2-女

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_select_sex;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // May be null when the intent carries no such extra. `login` and `tosave` both check for
        // null before using it.
        logInBean = (LoginBeanNew) getIntent().getSerializableExtra("logInBean");
    }

    @Override
    protected void loadData() {

    }

    /**
     * One handler serves all four views. The row cases also switch which check mark shows and
     * enable the login button, so the button is usable only after `sex` has been set.
     */
    @OnClick({R.id.iv_back, R.id.ll_boy_s, R.id.ll_girl_s, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.ll_boy_s:
                // Both row cases apply the same button background and enabled state. Only `sex`
                // and which check mark is visible differ between them.
                sex = 1;
                ivBoyS.setVisibility(View.VISIBLE);
                ivGirlS.setVisibility(View.GONE);
                btnLogin.setBackgroundResource(R.drawable.btn_save_item03);
                btnLogin.setEnabled(true);
                break;
            case R.id.ll_girl_s:
                sex = 2;
                ivBoyS.setVisibility(View.GONE);
                ivGirlS.setVisibility(View.VISIBLE);
                btnLogin.setBackgroundResource(R.drawable.btn_save_item03);
                btnLogin.setEnabled(true);
                break;
        }
    }

    //修改个人信息
    private void login() {
        // Uses an `ArrayMap`, so only `member_sex` is always present and `key` is added
        // conditionally.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("member_sex", sex + "");
        if (logInBean != null) {
            // Without a `logInBean` the request carries only `member_sex` and no session key.
            params.put("key", logInBean.getDatas().getKey());
        }
        showLoading();
        NetWorkRequest.getInstance()
                .post()
                .url(UrlConfig.upPersonalData)
                .addParams(params)
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object data) {
                        // `btnLogin` becomes null once the binding's `unbind` has cleared it. A
                        // reply that arrives after that returns before touching the loading dialog
                        // or the views.
                        if (btnLogin == null) return;
                        hideLoading();
                        tosave();
                    }
                    @Override
                    public void onErrors(Integer errorCode, String errorMessage) {
                        if (btnLogin == null) return;
                        hideLoading();
                        toast(errorCode, errorMessage);
                        // Same trace call as in `tosave`, with the fourth argument 0 here for
                        // failure and 1 there for success.
                        TraceUtils.Submit_Trace(102, 0, "register", 0, null, 0);
                    }
                });
    }


    private void tosave() {
        // With no login data nothing is stored and no chat or push setup runs. The login screen,
        // if still alive through its static reference, and this screen are simply closed.
        if (logInBean == null) {
            //清除登录界面
            if (null != LogInActivityNew.logInActivityNew) {
                LogInActivityNew.logInActivityNew.finish();
            }
            finish();
            return;
        }

        // One id feeds the chat signature request, the analytics user id and `AccountManager`'s
        // stored id.
        String member_id = logInBean.getDatas().getConfig().getMember_id();//用户id
        getIMUserSig(member_id);
        MyApplication.mFirebaseAnalytics.setUserId(member_id);//将会话 ID 与您的应用内用户 ID 相关联
        TraceUtils.Submit_Trace(102, 0, "register", 1, null, 0);

        // Push is resumed before tagging. `setTags` receives sequence number 1 and a set holding
        // just the one push member id, so that id is the only tag passed.
        JPushInterface.resumePush(mContext);
        Set<String> set = new HashSet<>();
        set.add(logInBean.getDatas().getConfig().getJg_member_id());
        JPushInterface.setTags(mContext, 1, set);
        AccountManager.getInstance().setLogin(true);
        AccountManager.getInstance().setToken(logInBean.getDatas().getKey());
        AccountManager.getInstance().setId(member_id);
        AccountManager.getInstance().setMemberName(logInBean.getDatas().getUsername());
        AccountManager.init();
        //清除登录界面
        if (null != LogInActivityNew.logInActivityNew) {
            LogInActivityNew.logInActivityNew.finish();
        }
        finish();
    }

    //获取即使通讯签名
    private void getIMUserSig(String member_id) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("member_id", member_id);
        NetWorkRequest.getInstance()
                .post()
                .url(UrlConfig.getIMUserSig)
                .addParams(params)
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object data) {
                        // The reply is turned into a string by concatenation before parsing. A
                        // null bean skips both the chat-kit setup and the chat login.
                        IMUserSigBean bean = JSON.parseObject(data + "", IMUserSigBean.class);
                        if (bean != null) {
                            TUIKitConfigs configs = TUIKit.getConfigs();
                            // Fresh SDK, face and general config objects are installed before
                            // `init`, with read receipts switched on in the general config.
                            configs.setSdkConfig(new V2TIMSDKConfig());
                            configs.setCustomFaceConfig(new CustomFaceConfig());
                            configs.setGeneralConfig(new GeneralConfig());
                            configs.getGeneralConfig().setShowRead(true);
                            // `getSdkAppID` is a string that must parse as a decimal int, or
                            // `Integer.parseInt` throws `NumberFormatException`. `logInToIm` runs
                            // only after `init` returns.
                            TUIKit.init(SelectSexActivity.this, Integer.parseInt(bean.getDatas().getSdkAppID()), configs);
                            logInToIm(bean);
                        }
                    }

                    @Override
                    public void onErrors(Integer errorCode, String errorMessage) {
                        // A failure is only logged. The app login has already completed, and
                        // nothing here retries the request.
                        log("getIMUserSig===" + errorMessage + "===" + errorCode);
                    }
                });
    }

    private void logInToIm(IMUserSigBean bean) {
        // The identifier and signature are saved before `TUIKit.login` is called, so they stay
        // stored even if that login fails. A failure is only logged and success does nothing
        // further.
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
}
