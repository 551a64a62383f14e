/*
 * Lets a user change either the login password or the payment password after entering a code sent
 * to their bound phone or email. initViews picks the form from the changeType extra and creates
 * the presenter. loadData then asks for account info, and getUserAcountInfoSuccess fills the
 * mMember_* fields and chooses whether the phone or the email is shown. Clicks on the send-code
 * view and the submit button check the input and pass ArrayMap parameters to the presenter. The
 * result comes back through the matching Success or Fail callback, which hides the loading
 * indicator; the code request also shares the send view's clickability and the countdown timer.
 */
package com.selrevan.shop.ui.password;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.datas.Injection;
import com.selrevan.shop.takeaway.config.UserService;
import com.selrevan.shop.takeaway.util.SharePreferenceUtil;
import com.selrevan.shop.ui.login.LogInActivityNew;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.utils.CommonUtil;

public class ChangePassWordActivityNew extends BaseActivity implements ChangePswContract.View {
    @BindView(R.id.tv_phone_c)
    TextView tvPhoneC;
    @BindView(R.id.tv_mailbox_c)
    TextView tvMailboxC;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.iv_area_icon)
    ImageView ivAreaIcon;
    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;
    @BindView(R.id.ll_quhao)
    LinearLayout llQuhao;
    @BindView(R.id.tv_acount)
    TextView tvAcount;
    @BindView(R.id.tv_send_code_c)
    TextView tvSendCodeC;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.iv_click_eye_c)
    ImageView ivClickEyeC;
    @BindView(R.id.rl_psw)
    RelativeLayout rlPsw;
    @BindView(R.id.tv_pas_tip)
    TextView tvPasTip;
    @BindView(R.id.et_psw_confirm)
    EditText etPswConfirm;
    @BindView(R.id.iv_click_eye_confirm_c)
    ImageView ivClickEyeConfirmC;
    @BindView(R.id.rl_psw_confirm)
    RelativeLayout rlPswConfirm;
    @BindView(R.id.tv_pas_tip_2)
    TextView tvPasTip2;
    @BindView(R.id.tv_code_tip)
    TextView tv_code_tip;

    private ChangePswContract.Presenter presenter;
    /**
     * Read once in initViews and defaults to 1. initViews treats 0 as the login form and any other
     * value as the payment form, while submit calls changepaypsw only when it is exactly 1.
     */
    private int changeType; //修改支付密码，修改登录密码
    private CountDownTimer mCountDownTimer;//定时器
    /**
     * Chooses which account and type the send-code click puts in the request; it is changed
     * together with tvAcount whenever a phone or email is displayed.
     */
    int mType = 1;//1为短信，2为邮箱
    /**
     * Both start as "" so the TextUtils.isEmpty checks in the tab clicks behave before account
     * info arrives.
     */
    String mMember_email = "", mMember_mobile = "";//注册邮箱、手机号
    String sureTime = "";
    /**
     * Area code as the server returns it, leading zeros included; the displayed text strips them,
     * but the send-code request does not.
     */
    String mMember_code = "";
    /**
     * Track whether each password field is currently shown in plain text; each eye click flips one
     * of them.
     */
    private boolean isShow = false;
    private boolean isShowConfirm = false;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // A missing extra falls back to 1, which gives the payment-password form.
        changeType = getIntent().getIntExtra("changeType", 1);
        if (changeType == 0) {
            tv_code_tip.setVisibility(View.GONE);
            tvPasTip.setText("");
            tvPasTip.setTextColor(Color.RED);
            tvPasTip2.setText("");
            tvPasTip2.setTextColor(Color.RED);
            llTip.setVisibility(View.GONE);
            setTitles(getString(R.string.order_reminder67));
            etPsw.setHint(getString(R.string.tx_srdlmm));
        } else {
            setTitles(getString(R.string.paypasswordaw));
            // The payment form caps both fields at six characters, which matches the exact-length
            // check in submit.
            etPsw.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            etPswConfirm.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            tv_code_tip.setVisibility(View.GONE);
            tvPasTip.setText(R.string.password_ingredient_pay);
            tvPasTip.setTextColor(getResources().getColor(R.color.bule1));
            tvPasTip2.setText(R.string.password_ingredient_pay);
            tvPasTip2.setTextColor(getResources().getColor(R.color.bule1));
            etPsw.setHint(R.string.tx_enter_your_passcode);
            etPswConfirm.setHint(R.string.paypasswordaw);
        }
        // The result is not stored here; the presenter field is filled only through setPresenter,
        // and loadData depends on it being set.
        new ChangePswPresenter(Injection.provideTasksRepository(), this);
        // Focus only toggles the selected state so the background can follow it; for the two
        // password fields it is the surrounding RelativeLayout that gets selected, not the
        // EditText.
        etCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                etCode.setSelected(hasFocus);
            }
        });

        etPsw.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                rlPsw.setSelected(hasFocus);
            }
        });

        etPswConfirm.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                rlPswConfirm.setSelected(hasFocus);
            }
        });
    }

    @Override
    protected void loadData() {
        // The loading indicator stays until one of the two account-info callbacks hides it.
        showLoading();
        presenter.getUserAcountInfo();
    }

    @OnClick({R.id.btn_submit, R.id.tv_phone_c, R.id.tv_mailbox_c, R.id.iv_click_eye_c, R.id.iv_click_eye_confirm_c,
            R.id.tv_send_code_c})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_phone_c:
                tvMailboxC.setTextColor(getResources().getColor(R.color.cloudyBlue));
                tvPhoneC.setTextColor(getResources().getColor(R.color.mediumPink));
                if (!TextUtils.isEmpty(mMember_mobile)) {
                    mType = 1;
                    // Only leading '0's are removed from the area code. For example,
                    // "0086" is shown as "+86".
                    tvAcount.setText("+" + mMember_code.replaceFirst("^0+", "") + "  " + CommonUtil.splitPhoneoEmail(mMember_mobile));
                }
                break;
            case R.id.tv_mailbox_c:
                tvMailboxC.setTextColor(getResources().getColor(R.color.mediumPink));
                tvPhoneC.setTextColor(getResources().getColor(R.color.cloudyBlue));
                if (!TextUtils.isEmpty(mMember_email)) {
                    tvAcount.setText(CommonUtil.splitPhoneoEmail(mMember_email));
                    mType = 2;
                }
                break;
            case R.id.tv_send_code_c:
                // An empty tvAcount means no phone or email was displayed, so there is no account
                // to send a code to.
                if (TextUtils.isEmpty(tvAcount.getText().toString())) {
                    toast(getString(R.string.tx_nhwbdsjhhyx));
                    return;
                }
                // Stays unclickable until the request fails or the countdown's onFinish turns it
                // back on, which stops repeated sends.
                tvSendCodeC.setClickable(false);
                showLoading();
                ArrayMap<String, String> params = new ArrayMap<>();
                String account = "", type = "";
                if (mType == 1) {
                    // The raw area code is joined directly to the number, e.g. code "0086" and
                    // mobile "1234567" give "00861234567".
                    account = mMember_code + mMember_mobile;
                    type = "mobile";
                } else {
                    account = mMember_email;
                    type = "email";
                }
                params.put("account", account);
                params.put("type", type); // mobile/ email
                presenter.sendSureChangePswCode(params);
                break;
            case R.id.btn_submit:
                submit();
                break;
            case R.id.iv_click_eye_c:
                // The assignment flips the flag and then tests the new value: false becomes true,
                // so the text is revealed and the closed-eye icon shown; the next click hides it
                // again.
                if (isShow = !isShow) {
                    etPsw.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivClickEyeC.setImageResource(R.mipmap.iv_psw_close);
                } else {
                    etPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivClickEyeC.setImageResource(R.mipmap.iv_psw_open);
                }
                // After the input type changes, the cursor is moved to the end of any existing
                // text.
                String psw = etPsw.getText().toString();
                if (!TextUtils.isEmpty(psw)) {
                    etPsw.setSelection(psw.length());
                }
                break;
            case R.id.iv_click_eye_confirm_c:
                if (isShowConfirm = !isShowConfirm) {
                    etPswConfirm.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivClickEyeConfirmC.setImageResource(R.mipmap.iv_psw_close);
                } else {
                    etPswConfirm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivClickEyeConfirmC.setImageResource(R.mipmap.iv_psw_open);
                }
                psw = etPswConfirm.getText().toString();
                if (!TextUtils.isEmpty(psw)) {
                    etPswConfirm.setSelection(psw.length());
                }
                break;
        }
    }


    /**
     * Checks run in this order: displayed account, auth code, password, payment length,
     * confirmation. It stops at the first failure and shows the reason in the tip view for that
     * field. Only when every check passes does it send one request.
     */
    private void submit() {
        if (TextUtils.isEmpty(tvAcount.getText().toString())) {
            toast(getString(R.string.tx_nhwbdsjhhyx));
            return;
        }
        String authCode = etCode.getText().toString();
        if (TextUtils.isEmpty(authCode)) {
            tv_code_tip.setVisibility(View.VISIBLE);
            return;
        } else {
            tv_code_tip.setVisibility(View.GONE);
        }
        String oldPaypsw = etPsw.getText().toString();
        // Payment mode switches tvPasTip between a red prompt and the blue rule text; login mode
        // only sets or clears the message.
        if (changeType == 1) {
            if (TextUtils.isEmpty(oldPaypsw)) {
                tvPasTip.setTextColor(Color.RED);
                tvPasTip.setText(R.string.tx_enter_your_passcode);
                return;
            } else {
                tvPasTip.setTextColor(getResources().getColor(R.color.bule1));
                tvPasTip.setText(R.string.password_ingredient_pay);
            }
        } else {
            if (TextUtils.isEmpty(oldPaypsw)) {
                tvPasTip.setText(R.string.error_password);
                return;
            } else {
                tvPasTip.setText("");
            }
        }

        // For example, a five-character payment password stops here even when both fields match.
        if (changeType == 1 && (oldPaypsw.length() != 6)) {
            tvPasTip.setTextColor(Color.RED);
            tvPasTip.setText(R.string.password_ingredient_pay);
            return;
        }
        String reset = etPswConfirm.getText().toString();
        if (changeType == 1) {
            if (!oldPaypsw.equals(reset)) {
                tvPasTip2.setText(R.string.error_same_passcode);
                tvPasTip2.setTextColor(Color.RED);
                return;
            } else if (TextUtils.isEmpty(reset)) {
                tvPasTip2.setText(R.string.error_same_passcode);
                tvPasTip2.setTextColor(Color.RED);
                return;
            } else {
                tvPasTip2.setText(R.string.password_ingredient_pay);
                tvPasTip2.setTextColor(getResources().getColor(R.color.bule1));
            }
        } else {
            if (TextUtils.isEmpty(reset)) {
                tvPasTip2.setText(R.string.error_value);
                return;
            } else {
                if (!oldPaypsw.equals(reset)) {
                    tvPasTip2.setText(R.string.tx_mmbyz);
                    return;
                } else {
                    tvPasTip2.setText("");
                }
            }
        }
        showLoading();
        ArrayMap<String, String> params = new ArrayMap<>();
        // auth_modify_paypwd carries the current time in milliseconds.
        params.put("auth_modify_paypwd", String.valueOf(System.currentTimeMillis()));
        params.put("password", oldPaypsw);
        params.put("confirm_password", reset);
        params.put("auth_code", authCode);
        if (changeType == 1) {
            presenter.changepaypsw(params);
        } else {
            presenter.changeUserPassword(params);
        }
    }

    @Override
    public void getUserAcountInfoSuccess(String content) {
        // unbind sets tvAcount to null, so a response that arrives after the bindings are cleared
        // returns here without touching any views.
        if (tvAcount == null) {
            return;
        }
        hideLoading();
        UserInfoBean userInfoBean = JSON.parseObject(content, UserInfoBean.class);
        if (userInfoBean != null) {
            int member_email_bind = userInfoBean.getDatas().getMember_email_bind();//邮箱绑定状态
            mMember_email = userInfoBean.getDatas().getMember_email();
            mMember_mobile = userInfoBean.getDatas().getMember_mobile();//手机号
            mMember_code = userInfoBean.getDatas().getMember_mobile_code();
            int member_mobile_bind = userInfoBean.getDatas().getMember_mobile_bind();//手机绑定状态
            sureTime = userInfoBean.getDatas().getMember_old_login_time();
            // A bound, non-empty mobile number takes priority and selects the phone tab.
            if (member_mobile_bind == 1 && !TextUtils.isEmpty(mMember_mobile)) {
                tvAcount.setText("+" + mMember_code.replaceFirst("^0+", "") + "  " + CommonUtil.splitPhoneoEmail(mMember_mobile));
                mType = 1;
                tvPhoneC.setEnabled(true);
                tvMailboxC.setTextColor(getResources().getColor(R.color.cloudyBlue));
                tvPhoneC.setTextColor(getResources().getColor(R.color.mediumPink));
            }
            if (member_email_bind == 1) {
                tvMailboxC.setEnabled(true);
                // The email is shown only when the phone is not bound. When neither branch runs,
                // tvAcount and mType keep their earlier values.
                if (!TextUtils.isEmpty(mMember_email) && member_mobile_bind != 1) {//没有绑定手机才能展示邮箱
                    tvAcount.setText(CommonUtil.splitPhoneoEmail(mMember_email));
                    mType = 2;
                    tvMailboxC.setTextColor(getResources().getColor(R.color.mediumPink));
                    tvPhoneC.setTextColor(getResources().getColor(R.color.cloudyBlue));
                }
            }
        }
    }

    @Override
    public void getUserAcountInfoFail(Integer error, String msg) {
        if (tvAcount == null) {
            return;
        }
        hideLoading();
        toast(error, msg);
    }

    @Override
    public void changeUserPasswordSuccess(String content) {
        if (tvAcount == null) {
            return;
        }
        hideLoading();
        JSONObject mJson = JSON.parseObject(content);
        mJson.getJSONObject("datas");
        toast(getString(R.string.tx_mmxgcg));
        // Local account data, user info and the stored token are cleared before the login screen
        // opens and this one finishes.
        AccountManager.getInstance().clearAccount();
        UserService.clearUserInfo();
        SharePreferenceUtil.getInstance().putStringValue("token", "");
        startActivity(LogInActivityNew.class);
        finish();
    }

    @Override
    public void changeUserPasswordFail(Integer error, String msg) {
        if (tvAcount == null) {
            return;
        }
        hideLoading();
        toast(error, msg);
    }

    @Override
    public void changepaypswSuccess(String content) {
        if (tvAcount == null) {
            return;
        }
        hideLoading();
        JSONObject jsonObject = JSON.parseObject(content);
        // The server's "datas" string is used as the toast text, and then the screen closes.
        toast(jsonObject.getString("datas"));
        finish();
    }

    @Override
    public void changepaypswFail(Integer error, String msg) {
        if (tvAcount == null) {
            return;
        }
        hideLoading();
        toast(error, msg);
    }

    @Override
    public void sendSureChangePswCodeSuccess(String content) {
        if (tvAcount == null) {
            return;
        }
        hideLoading();
        countDownTimer();
    }

    @Override
    public void sendSureChangePswCodeFail(Integer error, String msg) {
        if (tvAcount == null) {
            return;
        }
        hideLoading();
        // No countdown will run after a failure, so the send view that the click disabled is made
        // clickable again here.
        tvSendCodeC.setClickable(true);
        toast(error, msg);
    }

    @Override
    public void setPresenter(ChangePswContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_change_pass_word_new;
    }

    private void countDownTimer() {
        // The timer is built once and reused; start() on the same instance restarts the 60-second
        // countdown for each later send.
        if (mCountDownTimer == null) {
            mCountDownTimer = new CountDownTimer(60000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Shows the remaining whole seconds; for example 45500 ms left shows "45S".
                    tvSendCodeC.setText(String.format("%dS", (int) millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    tvSendCodeC.setEnabled(true);
                    tvSendCodeC.setClickable(true);
                    tvSendCodeC.setText(getString(R.string.tx_send));
                }
            };
        }
        mCountDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating views after the activity is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

}
