/*
 * Login screen that offers phone login or account login, chosen by the "type" intent extra. Value
 * 1 selects phone, and any other value selects account. initViews wires listeners that highlight
 * the input frames and clear error text, then fills in remembered credentials. The login button
 * validates the input, saves it to the "USER_INFO" preferences and AccountManager, and starts two
 * requests in parallel. One goes through the presenter and the other through a Retrofit service
 * that stores a token. A successful presenter login with a key requests an IM signature, registers
 * push tags, updates AccountManager and closes both login screens. The signature reply initialises
 * TUIKit and logs in to IM.
 */
package com.selrevan.shop.ui.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.example.supportv1.utils.JsonUtil;
import com.selrevan.shop.MyApplication;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.datas.Injection;
import com.selrevan.shop.takeaway.bean.user.UserInfo;
import com.selrevan.shop.takeaway.config.Contacts;
import com.selrevan.shop.takeaway.config.UserService;
import com.selrevan.shop.takeaway.impl.MyCallback;
import com.selrevan.shop.takeaway.util.MD5Util;
import com.selrevan.shop.takeaway.util.SharePreferenceUtil;
import com.selrevan.shop.takeaway.util.SystemUtil;
import com.selrevan.shop.ui.forgetpsw.FindPasswordActivity;
import com.selrevan.shop.ui.register.RegisteredActivity;
import com.selrevan.shop.ui.shophome.IMUserSigBean;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.Constant;
import com.selrevan.shop.utils.PopupWindowUtil;
import com.selrevan.shop.utils.SharePreferencesHelper;
import com.selrevan.shop.utils.TraceUtils;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class LoginOrtherActivity extends BaseActivity implements LoginContract.View {

    @BindView(R.id.iv_area)
    ImageView ivArea;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_phone_error)
    TextView tvPhoneError;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.rl_psw)
    RelativeLayout rlPsw;
    @BindView(R.id.tv_psw_error)
    TextView tvPswError;

    @BindView(R.id.click_eye_iv)
    ImageView clickEyeIv;
    @BindView(R.id.click_forget_tv)
    TextView clickForgetTv;
    @BindView(R.id.click_login_away_tv)
    TextView clickLoginAwayTv;

    @BindView(R.id.click_area)
    LinearLayout clickArea;
    @BindView(R.id.et_email_name)
    EditText etEmailName;

    private AreaCodeAdapter areaCodeAdapter;
    private boolean isShow = false;//密码是否显示
    /**
     * Read once from the intent, defaulting to 1. login and putRememberPassword read it again and
     * branch on type == 1 for phone, while initRememberPassword branches on type == 2.
     */
    private int type;
    private LoginContract.Presenter presenter;
    /**
     * Area code of the chosen region, set only by getarea. It is sent as "code" and prefixed to
     * the phone number for the second login.
     */
    private String countryCodeTag;
    /**
     * Stays empty unless phone mode replaces it with the region list. getarea indexes into it, so
     * positions must fall within its size.
     */
    private List<AreaCodeBean.ListBean> areaListBean = new ArrayList<>();

  private SharePreferencesHelper sharePreferencesHelper;//共享参数

  @Override
  protected int getActivityLayoutId() {
    return R.layout.activity_login_orther;
  }

  @Override
    protected void initViews(Bundle savedInstanceState) {
        // The LoginPresenter is not kept here; the presenter field is assigned only in
        // setPresenter.
        new LoginPresenter(Injection.provideTasksRepository(), this);

      sharePreferencesHelper = new SharePreferencesHelper(this, "USER_INFO");
      findViewById(R.id.tv_register).setOnClickListener(v -> startActivity(RegisteredActivity.class));
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            setTitles(getString(R.string.LoginMobile));
            etEmailName.setVisibility(View.GONE);
            llPhone.setVisibility(View.VISIBLE);
            areaListBean = CountryAreaCode.showChoiceArea();
            // Selects the first region up front, so a flag, code and countryCodeTag exist before
            // the user picks one. A remembered phone login may replace it later.
            getarea(0);
            // The adapter is built only in phone mode, so showChoiceArea does nothing in account
            // mode.
            areaCodeAdapter = new AreaCodeAdapter(this, areaListBean);
            areaCodeAdapter.setGetfixSenderInterface(new AreaCodeAdapter.GetfixSenderInterface() {
                @Override
                public void onAreaSelected(int postion) {
                    getarea(postion);
                    // After the choice is applied, the popup is closed so the new flag and code
                    // are visible.
                    PopupWindowUtil.getmInstance().dismissPopWindow();
                }
            });
            etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    llPhone.setSelected(hasFocus);
                }
            });
            etPhone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Any edit clears the previous error. The frame stays selected while text is
                    // present, so focus loss and later typing both set the highlight; whichever
                    // event comes last wins.
                    tvPhoneError.setText("");
                    if (TextUtils.isEmpty(s)) {
                        llPhone.setSelected(false);
                    } else {
                        llPhone.setSelected(true);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        } else {
            setTitles(getString(R.string.LoginOther));
            etEmailName.setVisibility(View.VISIBLE);
            llPhone.setVisibility(View.GONE);
            etEmailName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    etEmailName.setSelected(hasFocus);
                }
            });
            etEmailName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Account-mode errors also use tvPhoneError, because login writes the
                    // empty-username message there.
                    tvPhoneError.setText("");
                    if (TextUtils.isEmpty(s)) {
                        etEmailName.setSelected(false);
                    } else {
                        etEmailName.setSelected(true);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
        etPsw.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                rlPsw.setSelected(hasFocus);
            }
        });
        etPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same scheme for the password: edits clear its error and the frame follows
                // whether text is present.
                tvPswError.setText("");
                if (TextUtils.isEmpty(s)) {
                    rlPsw.setSelected(false);
                } else {
                    rlPsw.setSelected(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

      /**
       * 初始化密码
       */
      initRememberPassword();
    }

    @Override
    protected void loadData() {

    }

    /**
     * Ids not in this switch are ignored.
     */
    @OnClick({R.id.click_area, R.id.btn_login, R.id.click_eye_iv, R.id.click_forget_tv, R.id.click_login_away_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_area:
                showChoiceArea();
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.click_eye_iv:
                //  是否显示密码
                isShow = !isShow;
                // Switching between visible and password variations re-renders the text. The eye
                // icon is swapped to match each state.
                if (isShow) {
                    //设置EditText文本为可见的
                    etPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    clickEyeIv.setImageResource(R.mipmap.iv_psw_close);
                } else {
                    //设置EditText文本为隐藏的
                    etPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    clickEyeIv.setImageResource(R.mipmap.iv_psw_open);
                }

                String string = etPsw.getText().toString();
                //判断是否为空
                if (!TextUtils.isEmpty(string)) {
                    // Changing the input type can move the cursor, so it is put back at the end.
                    // This lets further typing append to the existing text.
                    etPsw.setSelection(string.length());
                }
                break;
            case R.id.click_forget_tv:
                startActivity(FindPasswordActivity.class);
                break;
            case R.id.click_login_away_tv:
                // Opens the other login screen and finishes this one, so it does not stay in the
                // back stack.
                startActivity(LogInActivityNew.class);
                finish();
                break;
        }
    }

    /**
     * 登陆
     */
    private void login() {
        // Checks run in order: the number or name first, then the password. The first empty field
        // stops login, shows its error, selects its frame and deselects the other frame.
        if (type == 1) {
            String phoneNum = etPhone.getText().toString();
            if (TextUtils.isEmpty(phoneNum)) {
                tvPhoneError.setText(getString(R.string.logineditphonenum));
                llPhone.setSelected(true);
                rlPsw.setSelected(false);
                return;
            }
            String passwoad = etPsw.getText().toString();
            if (TextUtils.isEmpty(passwoad)) {
                tvPswError.setText(getString(R.string.loginedtpass));
                rlPsw.setSelected(true);
                llPhone.setSelected(false);
                return;
            }

          // Credentials are saved before any request, so they are remembered even if the login
          // then fails.
          putRememberPassword();

          @SuppressLint("HardwareIds") String s = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID); // 获取设备码
            ArrayMap arrayMap = new ArrayMap();
            arrayMap.put("username", phoneNum);
            arrayMap.put("password", passwoad);
            // countryCodeTag comes from the last getarea call: region 0 at start, the remembered
            // region, or the user's choice.
            arrayMap.put("code", countryCodeTag);
            arrayMap.put("loginType", "isMobile");
            arrayMap.put("client", "android");
            arrayMap.put("login_role", "1");
            arrayMap.put("device_id", s);
            // AccountManager gets the entries before the server replies, whatever the outcome.
            AccountManager.getInstance().setAccount(phoneNum);
            AccountManager.getInstance().setPassword(passwoad);
            AccountManager.getInstance().setLoginType("isMobile");
            AccountManager.getInstance().setCode(countryCodeTag);
            showLoading(getString(R.string.tx_dlz));
            presenter.login(arrayMap);
            // The second login gets the area code and number joined. For example, code "44" and
            // number "7700" give "447700". Its login type is "0" here and "2" in account mode.
            loginwm(countryCodeTag + phoneNum, passwoad, "0");
        } else {
            String emailName = etEmailName.getText().toString();
            if (TextUtils.isEmpty(emailName)) {
                tvPhoneError.setText(getString(R.string.username_hint_aw));
                etEmailName.setSelected(true);
                rlPsw.setSelected(false);
                return;
            }
            String passwoad = etPsw.getText().toString();
            if (TextUtils.isEmpty(passwoad)) {
                tvPswError.setText(getString(R.string.loginedtpass));
                rlPsw.setSelected(true);
                etEmailName.setSelected(false);
                return;
            }
            putRememberPassword();
            @SuppressLint("HardwareIds") String s = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID); // 获取设备码
            ArrayMap arrayMap = new ArrayMap();
            arrayMap.put("username", emailName);
            arrayMap.put("password", passwoad);
            arrayMap.put("loginType", "isAccount");
            arrayMap.put("client", "android");
            arrayMap.put("login_role", "1");
            arrayMap.put("device_id", s);
            AccountManager.getInstance().setAccount(emailName);
            // In this branch AccountManager receives no area code, and no "code" entry is sent.
            AccountManager.getInstance().setLoginType("isEmail");
            AccountManager.getInstance().setPassword(passwoad);
            showLoading(getString(R.string.tx_dlz));
            presenter.login(arrayMap);
            loginwm(emailName, passwoad, "2");

        }
    }

    /**
     * 登陆外卖
     */
    private void loginwm(String account, String pwd, String loginType) {
        // The same device value from SystemUtil.getIMEI fills both the IMEI and the push alias.
        MyApplication.IMEI = SystemUtil.getIMEI(this);
        MyApplication.alias = SystemUtil.getIMEI(this);
        // The account is sent both as typed and RSA-encrypted, and the password as its MD5 hash.
        // The reply is handled without touching the screen.
        MyApplication.getRetrofitNew().login(account, CommonUtil.encryptRSAToString(account), MD5Util.MD5(pwd), MyApplication.alias, loginType, MyApplication.IMEI, Contacts.AGENTID).enqueue(new MyCallback<String>() {
            @Override
            public void onSuccessResponse(Call<String> call, Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // Only a reply whose "success" is true stores anything. The user is saved
                    // through UserService, and the account, password argument and token go to
                    // SharePreferenceUtil. Malformed JSON is only printed.
                    boolean success = jsonObject.optBoolean("success");
                    if (success) {
                        JSONObject object = jsonObject.optJSONObject("data");
                        UserInfo userInfo = JsonUtil.fromJson(object.optString("user"), UserInfo.class);
                        UserService.saveUserInfo(userInfo);
                        String token = object.optString("token");
                        //保存当前用户,密码,token到sp中
                        SharePreferenceUtil.getInstance().putStringValue("mobile", account);
                        SharePreferenceUtil.getInstance().putStringValue("password", pwd);
                        SharePreferenceUtil.getInstance().putStringValue("token", token);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failures of this request are dropped. What the user sees depends only on the
            // presenter's login.
            @Override
            public void onFailureResponse(Call<String> call, Throwable t) {

            }
        });
    }

  /**
   * 记住密码
   */
  private void putRememberPassword() {
    // Phone mode saves number, area code and password. Account mode saves name and password. Both
    // write USER_LOGIN_AWAY, which this class never reads back.
    if (type == 1){
      sharePreferencesHelper.put("USERNAME_PHONE",etPhone.getText().toString()); //记住用户名
      sharePreferencesHelper.put("USERNAME_PHONE_CODE",countryCodeTag); //记住用国家码
      sharePreferencesHelper.put("USER_PASSWORD_PHONE",etPsw.getText().toString());//记住用户密码
      sharePreferencesHelper.put("USER_LOGIN_AWAY","phone");//记住登录方式
    }else {
      sharePreferencesHelper.put("USERNAME_ACOUNT",etEmailName.getText().toString()); //记住用户名
      sharePreferencesHelper.put("USER_PASSWORD_ACOUNT",etPsw.getText().toString());//记住用户密码
      sharePreferencesHelper.put("USER_LOGIN_AWAY","account");//记住登录方式
    }
  }

    /**
     * 地区选择
     */
    private void showChoiceArea() {
        // Any open popup is closed first, so repeated taps never stack popups. The list is then
        // anchored at ivArea.
        PopupWindowUtil.getmInstance().dismissPopWindow();
        if (areaCodeAdapter != null) {
            PopupWindowUtil.getmInstance().showChoiceAreaPopupwindow(this, ivArea, areaCodeAdapter);
        }
    }

    /**
     * 地区选择
     *
     * @param position 选择设置title
     */
    private void getarea(int position) {
        // The icon string is resolved as a mipmap resource name in this package, and the resulting
        // id is shown as the flag.
        String icon = areaListBean.get(position).getIcon();
        int imageId = getResources().getIdentifier(icon, "mipmap", getPackageName());
        ivArea.setImageResource(imageId);
        tvArea.setText(areaListBean.get(position).getCode());
        // The displayed code and the stored area code are separate fields of the same entry.
        countryCodeTag = areaListBean.get(position).getArea_code();
    }

    /**
     * 登陆啊成功
     */
    @Override
    public void loginSuccess(String loginBean) {
        // Loading is hidden before parsing, so it also ends on error. The reply must hold a
        // "datas" object. An "error" key there is shown as a toast, anything else is parsed with
        // fastjson into LogInBean, and a missing "datas" or bad JSON gives the generic JSON error
        // toast.
        try {
            hideLoading();
            JSONObject obj = new JSONObject(loginBean);
            JSONObject objName = obj.getJSONObject("datas");
            if (objName.has("error")) {
                TraceUtils.Submit_Trace(101, 0, "login", 0, null, 0);
                toast(objName.get("error").toString());
            } else {
                onLogInSuccess(JSON.parseObject(String.valueOf(objName), LogInBean.class));
            }
        } catch (JSONException e) {
            log(e.toString());
            TraceUtils.Submit_Trace(101, 0, "login", 0, null, 0);
            toast(Constant.JSON_ERROR, "");
        }
    }

    /**
     * 登陆成功需要执行的步骤
     */
    private void onLogInSuccess(LogInBean loginBean) {
        // A reply without a key counts as failure. It is traced but gets no toast, and the screen
        // stays open.
        if (loginBean.getKey() != null) {
            log("登录成功");
            String member_id = loginBean.getConfig().getMember_id();
            //获得IM sg,登陆用
            presenter.getIMUserSig(member_id);
            MyApplication.mFirebaseAnalytics.setUserId(member_id);
            //trace
            TraceUtils.Submit_Trace(101, 0, "login", 1, null, 0);
            JPushInterface.resumePush(mContext);
            Set<String> jpushTags = new HashSet<>();
            jpushTags.add(loginBean.getConfig().getJg_member_id());
            // The tag set holds only the member's push id, sent with sequence 1.
            JPushInterface.setTags(mContext, 1, jpushTags);
            AccountManager.getInstance().setLogin(true);
            AccountManager.getInstance().setToken(loginBean.getKey());
            AccountManager.getInstance().setId(member_id);
            AccountManager.getInstance().setMemberName(loginBean.getUsername());
            // init runs after every setter, so it sees the new login flag, token, id and name.
            AccountManager.init();
            // Closes the other login screen through its static reference when one is open, then
            // this one.
            if (LogInActivityNew.logInActivityNew != null) {
                LogInActivityNew.logInActivityNew.finish();
            }
            finish();
        } else {
            TraceUtils.Submit_Trace(101, 0, "login", 0, null, 0);
        }
    }


    @Override
    public void loginFail(Integer code, String msg) {
        // Loading is hidden and the trace recorded before the server's code and message are shown.
        hideLoading();
        TraceUtils.Submit_Trace(101, 0, "login", 0, null, 0);
        log("loginFail:" + code + "===" + msg);
        toast(code, msg);
    }

    @Override
    public void getIMUserSigSuccess(String s) {
        // TUIKit configs are reset to fresh default SDK, face and general settings, with read
        // receipts shown. sdkAppID is a string parsed to int, so a non-numeric value throws
        // NumberFormatException.
        IMUserSigBean bean = JSON.parseObject(s, IMUserSigBean.class);
        if (bean != null) {
            TUIKitConfigs configs = TUIKit.getConfigs();

            V2TIMSDKConfig v2TIMSDKConfig = new V2TIMSDKConfig();
            configs.setSdkConfig(v2TIMSDKConfig);

            CustomFaceConfig customFaceConfig = new CustomFaceConfig();
            configs.setCustomFaceConfig(customFaceConfig);

            GeneralConfig generalConfig = new GeneralConfig();
            configs.setGeneralConfig(generalConfig);
            configs.getGeneralConfig().setShowRead(true);

            TUIKit.init(this, Integer.parseInt(bean.getDatas().getSdkAppID()), configs);
            logInToIm(bean);
        }
    }

    private void logInToIm(IMUserSigBean bean) {
        // The identifier and signature are stored before the IM login, so they are kept even if it
        // fails.
        AccountManager.getInstance().setIdentifier(String.valueOf(bean.getDatas().getIdentifier()));
        AccountManager.getInstance().setUserSig(bean.getDatas().getUserSig());
        TUIKit.login(String.valueOf(bean.getDatas().getIdentifier()), bean.getDatas().getUserSig(), new IUIKitCallBack() {

            @Override
            public void onSuccess(Object data) {
            }

            // IM login errors are only logged; the user is not told.
            @Override
            public void onError(String module, int errCode, String errMsg) {
                log(module + "===" + errMsg + "===" + errCode);
            }
        });
    }

    /**
     * A failed signature request is ignored, which leaves TUIKit uninitialised and IM logged out.
     */
    @Override
    public void getIMUserSigFail(Integer code, String msg) {

    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        this.presenter = presenter;
    }

  /**
   * 初始化返回密码
   */
  private void initRememberPassword() {
    // Called last in initViews, after the text watchers are attached, so restored text fires them
    // and highlights the frames. Type 2 restores account fields, and any other value restores
    // phone fields.
    if (type == 2){
      initAcountRemember(); //初始化账号登录记住密码
    }else {
      initPhoneRemember();//初始化手机登录记住密码
    }
  }

  /**
   * 初始化账号登录记住密码
   */
  private void initAcountRemember() {
    boolean isPhoneCode =  sharePreferencesHelper.contain("USERNAME_ACOUNT");
    boolean isPassword = sharePreferencesHelper.contain("USER_PASSWORD_ACOUNT");
    // Fields are filled only when both the name and the password were saved.
    if (isPhoneCode && isPassword){
      etEmailName.setText(String.valueOf(sharePreferencesHelper.getSharePreference("USERNAME_ACOUNT","")));
      etPsw.setText(String.valueOf(sharePreferencesHelper.getSharePreference("USER_PASSWORD_ACOUNT","")));
    }
  }

  /**
   * 初始化手机登录记住密码
   */
  private void initPhoneRemember() {
    boolean isPhone = sharePreferencesHelper.contain("USERNAME_PHONE");
    boolean isPhoneCode =  sharePreferencesHelper.contain("USERNAME_PHONE_CODE");
    boolean isPassword = sharePreferencesHelper.contain("USER_PASSWORD_PHONE");
    // All three values must exist; otherwise the fields stay empty and region 0 remains selected.
    if (isPhone && isPhoneCode && isPassword){
      //获取保存的用国家码
      String areaPhoneCode = String.valueOf(sharePreferencesHelper.getSharePreference("USERNAME_PHONE_CODE", ""));
      etPhone.setText(String.valueOf(sharePreferencesHelper.getSharePreference("USERNAME_PHONE", "")));
      etPsw.setText(String.valueOf(sharePreferencesHelper.getSharePreference("USER_PASSWORD_PHONE", "")));
      // Picks the first region whose area code occurs within the saved code, and stops there. For
      // example, a saved "44" matches an entry with area code "44". If none matches, region 0
      // stays.
      for (int i = 0; i < areaListBean.size(); i++) {
        if (areaPhoneCode.contains(areaListBean.get(i).getArea_code())){
          getarea(i);
          break;
        }
      }
    }
  }
}
