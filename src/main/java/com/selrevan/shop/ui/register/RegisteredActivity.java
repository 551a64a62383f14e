/*
 * Runs the account sign-up screen, where the user picks phone or email registration, requests a
 * verification code, enters a name and passwords, and submits. Click handlers and focus listeners
 * check the form locally and send parameter maps to the presenter, which answers through the
 * Success and Fail callbacks below. A successful registration logs in at once with the same
 * credentials and stores them in the USER_INFO preferences and AccountManager. It then requests an
 * instant-messaging signature and opens the main screen. registeredType, countryCodeTag and the
 * one shared countdown timer carry state between these steps.
 */
package com.selrevan.shop.ui.register;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selrevan.shop.MainActivity;
import com.selrevan.shop.MyApplication;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.network.datas.Injection;
import com.selrevan.shop.ui.login.AreaCodeAdapter;
import com.selrevan.shop.ui.login.AreaCodeBean;
import com.selrevan.shop.ui.login.CountryAreaCode;
import com.selrevan.shop.ui.login.LogInBean;
import com.selrevan.shop.ui.shophome.IMUserSigBean;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.utils.PopupWindowUtil;
import com.selrevan.shop.utils.SharePreferencesHelper;
import com.selrevan.shop.utils.SoftKeyBoardListener;
import com.selrevan.shop.utils.TraceUtils;
import com.selrevan.shop.web.MainWebViewActivity;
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

public class RegisteredActivity extends BaseActivity implements RegisterContract.View {
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.tv_account_error)
    TextView tvAccountError;
    @BindView(R.id.tv_phone_register_click)
    TextView tvPhoneRegisterClick;
    @BindView(R.id.tv_mailbox_register_click)
    TextView tvMailboxRegisterClick;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.tv_email_phone_error)
    TextView tvEmailPhoneError;
    @BindView(R.id.et_proofCode)
    EditText etProofCode;
    @BindView(R.id.tv_verify_error)
    TextView tvVerifyError;
    @BindView(R.id.tv_protocol_register)
    TextView tvProtocolRegister;
    @BindView(R.id.iv_area_icon)
    ImageView ivAreaIcon;
    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;
    @BindView(R.id.tv_get_proofCode_click)
    TextView tvGetProofCodeClick;
    @BindView(R.id.tv_get_email_code_click)
    TextView tvGetEmailCodeClick;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.click_eye_iv)
    ImageView clickEyeIv;
    @BindView(R.id.rl_psw)
    RelativeLayout rlPsw;
    @BindView(R.id.tv_password_error)
    TextView tvPasswordError;
    @BindView(R.id.et_psw_confirm)
    EditText etPswConfirm;
    @BindView(R.id.click_eye_iv_confirm)
    ImageView clickEyeIvConfirm;
    @BindView(R.id.rl_psw_confirm)
    RelativeLayout rlPswConfirm;
    @BindView(R.id.tv_confirm_error)
    TextView tvConfirmError;

    /**
     * 注册类型：1为手机注册；2为邮箱注册
     */
    private int registeredType = 1;
    /**
     * One resend countdown shared by both send buttons. countDownTimer creates it lazily and
     * reuses it; stopCountDownTimer and onDestroy set it back to null.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Assigned only in setPresenter, so it stays null until the presenter is handed to this view.
     * Every code request, name check, register and login call below dereferences it.
     */
    private RegisterContract.Presenter presenter;
    /**
     * Area code of the selected country, set by getarea. It is joined to the phone number with no
     * separator, for example area code "+1" and phone "5550100" give "+15550100".
     */
    private String countryCodeTag;
    /**
     * Replaced in loadData by the list from CountryAreaCode. getarea indexes into it, so it must
     * hold at least one entry before getarea(0) runs.
     */
    private List<AreaCodeBean.ListBean> areaListBean = new ArrayList<>();
    private AreaCodeAdapter areaCodeAdapter;
    /**
     * Preferences file "USER_INFO", where registerSuccess saves the login name, area code,
     * password and login mode for the chosen registration type.
     */
    private SharePreferencesHelper sharePreferencesHelper;


    @Override
    public void setPresenter(RegisterContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_registered;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles(getString(R.string.Register2));
    }

    @Override
    protected void loadData() {
        // The presenter field is filled only through setPresenter, so this construction has to
        // come before anything that calls presenter.
        new RegisterPresenter(Injection.provideTasksRepository(), this);
        sharePreferencesHelper = new SharePreferencesHelper(this, "USER_INFO");
        // The list is loaded before getarea(0) and before the adapter is built, so the default
        // flag and code and the popup list all come from the same data.
        areaListBean = CountryAreaCode.showChoiceArea();
        // Entry 0 becomes the default area; an empty list would throw here.
        getarea(0);
        seturl();
        areaCodeAdapter = new AreaCodeAdapter(RegisteredActivity.this, areaListBean);
        // Picking a row updates the flag, the shown code and countryCodeTag, then closes the popup
        // opened by showChoiceArea.
        areaCodeAdapter.setGetfixSenderInterface(new AreaCodeAdapter.GetfixSenderInterface() {
            @Override
            public void onAreaSelected(int location) {
                getarea(location);
                PopupWindowUtil.getmInstance().dismissPopWindow();
            }
        });


        // Each of these four listeners mirrors focus into the selected state of the field's
        // container, so the container can draw its focused look.
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    llPhone.setSelected(true);
                } else {
                    llPhone.setSelected(false);
                }
            }
        });
        etEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    llEmail.setSelected(true);
                } else {
                    llEmail.setSelected(false);
                }
            }
        });
        etPsw.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    rlPsw.setSelected(true);
                } else {
                    rlPsw.setSelected(false);
                }
            }
        });
        etPswConfirm.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    rlPswConfirm.setSelected(true);
                } else {
                    rlPswConfirm.setSelected(false);
                }
            }
        });
        // Every time the soft keyboard opens, all five error labels are cleared, so messages from
        // the last validation vanish as soon as the user starts editing again.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                cleanSelect();
            }

            @Override
            public void keyBoardHide(int height) {

            }
        });
        // Checks name availability only when the field loses focus; gaining focus returns at once.
        etUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    //获得焦点，return
                    //失去焦点，continue
                } else {
                    return;
                }

                String username = etUserName.getText().toString();
                // A name of only spaces, or an empty one, is not sent to the server.
                if (username.trim().isEmpty() || username.replace(" ", "").isEmpty()) {
                    return;
                }
                ArrayMap<String, String> param = new ArrayMap<>();
                param.put("username", username);
                // The answer arrives in checkMemberNameSuccess or checkMemberNameFail.
                presenter.checkMemberName(param);
            }

        });
        // Set after the listeners; it replaces any input filters the field already had.
        setEditTextInhibitInputSpace(etUserName);
    }

    /**
     * Empties every error label; it is called when the keyboard appears.
     */
    public void cleanSelect() {
        tvAccountError.setText("");
        tvEmailPhoneError.setText("");
        tvVerifyError.setText("");
        tvPasswordError.setText("");
        tvConfirmError.setText("");
    }


    /**
     * Blocks a space only when the inserted text is exactly the one-character string " ".
     * Returning "" discards that insertion. Returning null keeps any other source as typed, so a
     * pasted chunk such as "a b" still goes in whole. setFilters replaces the field's whole filter
     * array.
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(" ")) return "";
                return null;
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }

    @OnClick({R.id.tv_phone_register_click, R.id.tv_mailbox_register_click, R.id.ll_area_click, R.id.tv_get_email_code_click
            , R.id.tv_get_proofCode_click, R.id.click_eye_iv, R.id.click_eye_iv_confirm, R.id.btn_registered_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_phone_register_click:
                // The timer is stopped before registeredType changes. Its onFinish then resets the
                // send button of the mode being left; after the change it would reset the other
                // button.
                stopCountDownTimer();
                registeredType = 1;
                tvMailboxRegisterClick.setTextColor(getResources().getColor(R.color.cloudyBlue));
                tvPhoneRegisterClick.setTextColor(getResources().getColor(R.color.mediumPink));
                llPhone.setVisibility(View.VISIBLE);
                llEmail.setVisibility(View.GONE);
                mCountDownTimer = null;
                // Both tab branches differ only in type, tab colours and which input row is
                // visible; the code field, passwords and username are shared.
                etUserName.setFocusable(true);
                break;
            case R.id.tv_mailbox_register_click:
                stopCountDownTimer();
                registeredType = 2;
                tvMailboxRegisterClick.setTextColor(getResources().getColor(R.color.mediumPink));
                tvPhoneRegisterClick.setTextColor(getResources().getColor(R.color.cloudyBlue));
                llPhone.setVisibility(View.GONE);
                llEmail.setVisibility(View.VISIBLE);
                mCountDownTimer = null;
                etUserName.setFocusable(true);
                break;
            case R.id.ll_area_click:
                showChoiceArea();
                break;
            // The button stays disabled until sendModifyEmailSuccess starts the countdown or
            // sendModifyEmailFail enables it again.
            case R.id.tv_get_email_code_click:
                String email = etEmail.getText().toString();
                if (TextUtils.isEmpty(email)) {
                    tvEmailPhoneError.setText(getString(R.string.error_email));
                    return;
                }
                tvGetEmailCodeClick.setEnabled(false);
                ArrayMap<String, String> param = new ArrayMap<>();
                param.put("email", email);
                // "type" is always "0" for this screen's email code request.
                param.put("type", "0");
                showLoading();
                presenter.sendModifyEmail(param);

                break;
            // Same pattern as the email code: the button is disabled here and is re-enabled by the
            // countdown's onFinish or by registerSendCodeFail.
            case R.id.tv_get_proofCode_click:
                String phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    tvEmailPhoneError.setText(getString(R.string.error_phone));
                    return;
                }
                tvGetProofCodeClick.setEnabled(false);
                ArrayMap<String, String> params = new ArrayMap<>();
                // The full number sent is countryCodeTag followed by the typed digits, so the area
                // chosen at send time is what the code is bound to.
                params.put("mobile", countryCodeTag + phone);
                showLoading();
                presenter.registerSendCode(params);
                break;
            // Each tap flips isShow. true switches to visible-password input and the close icon;
            // false goes back to masked input and the open icon.
            case R.id.click_eye_iv:
                isShow = !isShow;
                if (isShow) {
                    etPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    clickEyeIv.setImageResource(R.mipmap.iv_psw_close);
                } else {
                    etPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    clickEyeIv.setImageResource(R.mipmap.iv_psw_open);
                }
                String pwd = etPsw.getText().toString();
                //将光标移到文本末尾
                if (!TextUtils.isEmpty(pwd)) {
                    // Changing the input type can move the cursor, so it is put back after the
                    // last character; an empty field is skipped.
                    etPsw.setSelection(pwd.length());
                }
                break;
            // Same toggle as above, for the confirm field with its own flag.
            case R.id.click_eye_iv_confirm:
                isShowConfirm = !isShowConfirm;
                if (isShowConfirm) {
                    etPswConfirm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    clickEyeIvConfirm.setImageResource(R.mipmap.iv_psw_close);
                } else {
                    etPswConfirm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    clickEyeIvConfirm.setImageResource(R.mipmap.iv_psw_open);
                }
                String pwdConfirm = etPswConfirm.getText().toString();
                //将光标移到文本末尾
                if (!TextUtils.isEmpty(pwdConfirm)) {
                    etPswConfirm.setSelection(pwdConfirm.length());
                }
                break;
            case R.id.btn_registered_click:
                register();
                break;
            default:
                break;
        }
    }

    /**
     * Visibility flags for the two password fields; both start masked to match the initial input
     * type.
     */
    private boolean isShow = false;
    private boolean isShowConfirm = false;

    /**
     * 注册
     */
    private void register() {
        // Fields are checked top to bottom. The first failure writes its message to that field's
        // label and stops, so only one new error shows per tap.
        String username = etUserName.getText().toString();
        if (username.trim().isEmpty() || username.replace(" ", "").isEmpty()) {
            tvAccountError.setText(getString(R.string.error_username));
            return;
        }
        String phone = etPhone.getText().toString();
        String email = etEmail.getText().toString();
        // Only the field of the active mode is required; the hidden one may be empty.
        if (registeredType == 1) {//手机号码
            if (TextUtils.isEmpty(phone)) {
                tvEmailPhoneError.setText(getString(R.string.error_phone));
                return;
            }
        } else {
            if (TextUtils.isEmpty(email)) {
                tvEmailPhoneError.setText(getString(R.string.error_email));
                return;
            }
        }
        String verify = etProofCode.getText().toString();
        if (verify.isEmpty()) {
            tvVerifyError.setText(getString(R.string.error_verify));
            return;
        }
        String password = etPsw.getText().toString();
        if (password.isEmpty()) {
            tvPasswordError.setText(getString(R.string.error_password));
            return;
        }
        String passwordConfirm = etPswConfirm.getText().toString();
        if (passwordConfirm.isEmpty()) {
            tvConfirmError.setText(getString(R.string.error_value));
            return;
        }
        // Exact, case-sensitive comparison; both must also be non-empty, as checked above.
        if (!password.equals(passwordConfirm)) {
            tvConfirmError.setText(getString(R.string.error_same_password));
            return;
        }
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("vercode", verify);
        // For phone registration the login name sent as "username" is area code plus phone. The
        // typed user name always goes as "account_name".
        if (registeredType == 1) {
            param.put("regtype", "Ismobilereg");
            param.put("username", countryCodeTag + phone);
        } else {
            param.put("regtype", "Isemailreg");
            param.put("email", email);
        }
        param.put("password", password);
        param.put("client", "android");
        param.put("account_name", username);
        param.put("password_confirm", passwordConfirm);
        // The loading indicator is hidden in registerSuccess or registerFail.
        showLoading();
        presenter.register(param);
    }

    /**
     * 选择区号
     */
    private void showChoiceArea() {
        // Any popup already open is closed first, so repeated taps never stack windows; nothing is
        // shown if the adapter is not built yet.
        PopupWindowUtil.getmInstance().dismissPopWindow();
        // 显示窗口
        if (areaCodeAdapter != null) {
            PopupWindowUtil.getmInstance().showChoiceAreaPopupwindow(RegisteredActivity.this, ivAreaIcon, areaCodeAdapter);
        }
    }

    /**
     * 获取区号数据
     */
    private void getarea(int location) {
        // The entry's icon string is looked up as a mipmap resource name. getIdentifier returns 0
        // when no resource has that name.
        String s = areaListBean.get(location).getIcon();
        int resId = getResources().getIdentifier(s, "mipmap", getPackageName());
        ivAreaIcon.setImageResource(resId);
        tvAreaCode.setText(areaListBean.get(location).getCode());
        // Only the area code is kept for requests; the code text shown in tvAreaCode comes from
        // getCode and may differ.
        countryCodeTag = areaListBean.get(location).getArea_code();
    }


    private void stopCountDownTimer() {
        if (mCountDownTimer != null) {
            // cancel does not call onFinish, so it is called directly to re-enable the send button
            // and restore its label.
            mCountDownTimer.cancel();
            mCountDownTimer.onFinish();
            mCountDownTimer = null;
        }
    }

    /**
     * A 60-second countdown with 1-second ticks. A timer left after a finished run is reused and
     * started again. onTick and onFinish read registeredType each time, so they update the button
     * of the current mode.
     */
    private void countDownTimer() {
        if (mCountDownTimer == null) {
            mCountDownTimer = new CountDownTimer(1000 * 60, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (registeredType == 1) {
                        // The view checks stop a tick or finish that arrives after the views are
                        // cleared from touching them.
                        if (tvGetProofCodeClick == null) {
                            return;
                        }
                        // The cast binds before the division, so 59,980 ms remaining becomes 59
                        // and the label reads "59S".
                        tvGetProofCodeClick.setText(String.format("%dS", (int) millisUntilFinished / 1000));
                    } else {
                        if (tvGetEmailCodeClick == null) {
                            return;
                        }
                        tvGetEmailCodeClick.setText(String.format("%dS", (int) millisUntilFinished / 1000));
                    }
                }

                @Override
                public void onFinish() {
                    if (registeredType == 1) {
                        if (tvGetProofCodeClick == null) {
                            return;
                        }
                        tvGetProofCodeClick.setEnabled(true);
                        tvGetProofCodeClick.setText(R.string.tx_send);
                    } else {
                        if (tvGetEmailCodeClick == null) {
                            return;
                        }
                        tvGetEmailCodeClick.setEnabled(true);
                        tvGetEmailCodeClick.setText(R.string.tx_send);
                    }
                }
            };
        }
        mCountDownTimer.start();
    }


    /**
     * Builds the agreement line from a format string with two inserted link texts, and makes each
     * inserted text open its own page.
     */
    private void seturl() {
        String one = getString(R.string.register_protocol_second_parts);
        String two = getString(R.string.register_protocol_third_parts);
        final String content = getString(R.string.register_protocol_first_parts, one, two);
        // 创建一个 SpannableString对象
        SpannableString sp = new SpannableString(content);
        // 设置超链接
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(RegisteredActivity.this, MainWebViewActivity.class);
                // The page address is a base from UrlConfig with the remote language appended; the
                // link text becomes the page title.
                intent.putExtra("webViewUrl", UrlConfig.userxy + AccountManager.getInstance().getRemoteLanguage());
                intent.putExtra("isHideToolBar", "true");
                intent.putExtra("title", one);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Link colour is fixed in code and the underline is removed, so this is the only
                // styling that marks the links.
                ds.setColor(Color.parseColor("#6AA5FA"));
                ds.setUnderlineText(false); //去掉下划线
            }
        };

        ClickableSpan twoClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(RegisteredActivity.this, MainWebViewActivity.class);
                intent.putExtra("webViewUrl", UrlConfig.protocol + AccountManager.getInstance().getRemoteLanguage());
                intent.putExtra("isHideToolBar", "true");
                intent.putExtra("title", two);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#6AA5FA"));
                ds.setUnderlineText(false); //去掉下划线
            }
        };

        // indexOf finds the first occurrence, so each link text must appear in the formatted
        // string. A missing text gives -1 and an invalid span range.
        int oneIndex = content.indexOf(one);
        sp.setSpan(clickableSpan, oneIndex, oneIndex + one.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        int twoIndex = content.indexOf(two);
        sp.setSpan(twoClickableSpan, twoIndex, twoIndex + two.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        tvProtocolRegister.setText(sp);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        tvProtocolRegister.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void registerSuccess(String data) {
        // Each callback returns early when a bound view is null, so a reply that arrives after the
        // views are gone does nothing.
        if (tvAccountError == null) {
            return;
        }
        hideLoading();
        Toast.makeText(RegisteredActivity.this, getString(R.string.register_success), Toast.LENGTH_SHORT).show();
        // The loading indicator is shown again with new text for the automatic login; loginSuccess
        // or loginFail hides it.
        showLoading(getString(R.string.tx_dlz));
        ArrayMap<String, String> mParam = new ArrayMap<>();
        // The ANDROID_ID setting is read here and sent as "device_id" with the login request.
        String deviceId = Settings.System.getString(RegisteredActivity.this.getContentResolver(), Settings.System.ANDROID_ID);
        String passwordRegister = etPsw.getText().toString();
        if (registeredType == 1) {//手机
            String phoneRegister = etPhone.getText().toString();
            // For login the phone number goes without the area code, which is sent apart as
            // "code", unlike the joined form used to register.
            mParam.put("username", phoneRegister);
            mParam.put("code", countryCodeTag);
            mParam.put("loginType", "isMobile");

            AccountManager.getInstance().setAccount(phoneRegister);
            AccountManager.getInstance().setLoginType("isMobile");
            AccountManager.getInstance().setCode(countryCodeTag);
            sharePreferencesHelper.put("USERNAME_PHONE", phoneRegister);
            sharePreferencesHelper.put("USERNAME_PHONE_CODE", countryCodeTag);
            sharePreferencesHelper.put("USER_PASSWORD_PHONE", passwordRegister);
            sharePreferencesHelper.put("USER_LOGIN_AWAY", "phone");
        } else {//邮箱
            String emailRegister = etEmail.getText().toString();
            mParam.put("username", emailRegister);
            // Email login sends loginType "isAccount", while AccountManager records "isEmail".
            mParam.put("loginType", "isAccount");

            AccountManager.getInstance().setAccount(emailRegister);
            AccountManager.getInstance().setLoginType("isEmail");

            sharePreferencesHelper.put("USERNAME_ACOUNT", emailRegister);
            sharePreferencesHelper.put("USER_PASSWORD_ACOUNT", passwordRegister);
            sharePreferencesHelper.put("USER_LOGIN_AWAY", "account");

        }
        AccountManager.getInstance().setPassword(passwordRegister);
        mParam.put("password", passwordRegister);
        mParam.put("client", "android");
        mParam.put("login_role", "1");
        mParam.put("device_id", deviceId);
        TraceUtils.Submit_Trace(101, 102, "register", 1, null, 0);
        // Logging in relies on the values just stored; the reply comes through loginSuccess or
        // loginFail.
        presenter.login(mParam);
    }

    @Override
    public void registerFail(Integer code, String msg) {
        if (tvAccountError == null) {
            return;
        }
        hideLoading();
        TraceUtils.Submit_Trace(101, 102, "register", 0, null, 0);
        toast(code, msg);
    }

    @Override
    public void checkMemberNameSuccess(String data) {
        if (tvAccountError == null) {
            return;
        }
        // The reply must hold a "datas" object with an integer "result_code". 0 clears the name
        // error; any other value shows the tx_yhmycz message.
        JSONObject jsonObject = JSON.parseObject(data);
        log("===checkSuccess:" + jsonObject + "===");
        JSONObject datas = jsonObject.getJSONObject("datas");
        int result_code = datas.getInteger("result_code");
        if (result_code == 0) {
            tvAccountError.setText("");
        } else {
            tvAccountError.setText(getString(R.string.tx_yhmycz));
        }
    }

    @Override
    public void checkMemberNameFail(Integer code, String msg) {
        if (tvAccountError == null) {
            return;
        }
        toast(code, msg);
    }

    @Override
    public void registerSendCodeSuccess(String data) {
        if (tvAccountError == null) {
            return;
        }
        hideLoading();
        // Starts or restarts the shared countdown for the current mode's button.
        countDownTimer();
    }

    @Override
    public void registerSendCodeFail(Integer code, String msg) {
        if (tvGetProofCodeClick == null) {
            return;
        }
        hideLoading();
        toast(code, msg);
        // The send button, disabled in onViewClicked, is enabled again so the user can retry.
        tvGetProofCodeClick.setEnabled(true);
    }

    @Override
    public void sendModifyEmailSuccess(String data) {
        if (tvAccountError == null) {
            return;
        }
        hideLoading();
        countDownTimer();
    }

    @Override
    public void sendModifyEmailFail(Integer code, String msg) {
        if (tvGetEmailCodeClick == null) {
            return;
        }
        hideLoading();
        toast(code, msg);
        tvGetEmailCodeClick.setEnabled(true);
    }

    @Override
    public void loginSuccess(String data) {
        if (tvAccountError == null) {
            return;
        }
        hideLoading();
        try {
            hideLoading();
            org.json.JSONObject object = new org.json.JSONObject(data);
            org.json.JSONObject datas = object.getJSONObject("datas");
            // When "datas" holds an "error" key, no account state is set up. The screen still goes
            // on to MainActivity below, as it does after a JSONException.
            if (!datas.has("error")) {
                LogInBean mLogInBen = JSON.parseObject(String.valueOf(datas), LogInBean.class);
                String memberId = mLogInBen.getConfig().getMember_id();
                // Account fields are set before AccountManager.init(), so init sees the new token,
                // id and name.
                AccountManager.getInstance().setLogin(true);
                AccountManager.getInstance().setToken(mLogInBen.getKey());
                AccountManager.getInstance().setId(memberId);
                AccountManager.getInstance().setMemberName(mLogInBen.getUsername());
                AccountManager.init();
                MyApplication.mFirebaseAnalytics.setUserId(memberId);
                //登录即时通讯
                presenter.getIMUserSig(memberId);
                //启动极光推送
                JPushInterface.resumePush(mContext);
                //设置极光推送标签
                Set<String> tagText = new HashSet<>();
                tagText.add(mLogInBen.getConfig().getJg_member_id());
                // Replaces the push tags with a single tag, the member's push id, using sequence
                // number 1.
                JPushInterface.setTags(mContext, 1, tagText);
            }
        } catch (JSONException e) {
            log(e.toString());
        }
        TraceUtils.Submit_Trace(102, 103, "login", 1, null, 0);
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void loginFail(Integer code, String msg) {
        if (tvAccountError == null) {
            return;
        }
        TraceUtils.Submit_Trace(102, 103, "login", 0, null, 0);
        hideLoading();
        toast(code, msg);
    }

    @Override
    public void getIMUserSigSuccess(String data) {
        // Builds fresh configs each time and sets read receipts to show. The SDK app id must parse
        // as an int, or Integer.parseInt throws before logInToIm runs.
        IMUserSigBean mSigBean = JSON.parseObject(data, IMUserSigBean.class);
        if (mSigBean != null) {
            TUIKitConfigs configs = TUIKit.getConfigs();
            configs.setSdkConfig(new V2TIMSDKConfig());
            configs.setCustomFaceConfig(new CustomFaceConfig());
            configs.setGeneralConfig(new GeneralConfig());
            configs.getGeneralConfig().setShowRead(true);
            TUIKit.init(RegisteredActivity.this, Integer.parseInt(mSigBean.getDatas().getSdkAppID()), configs);
            logInToIm(mSigBean);
        }
    }

    @Override
    public void getIMUserSigFail(Integer code, String msg) {

    }

    /**
     * 登录即时通讯
     */
    private void logInToIm(IMUserSigBean mSigBean) {
        // Identifier and signature are saved in AccountManager before the login call, whatever its
        // result. Success is ignored and errors are only logged.
        AccountManager.getInstance().setIdentifier(String.valueOf(mSigBean.getDatas().getIdentifier()));
        AccountManager.getInstance().setUserSig(mSigBean.getDatas().getUserSig());
        TUIKit.login(String.valueOf(mSigBean.getDatas().getIdentifier()), mSigBean.getDatas().getUserSig(), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                log(module + "===" + errMsg + "===" + errCode);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops any running countdown as stopCountDownTimer does. The onFinish call relies on its
        // null checks when the views are already cleared.
        super.onDestroy();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer.onFinish();
            mCountDownTimer = null;
        }
    }
}
