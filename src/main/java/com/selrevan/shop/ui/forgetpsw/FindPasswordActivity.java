/*
 * First step of password recovery. The user picks phone or email mode, requests a verification
 * code, enters it and confirms. On success it opens FindPswTwoActivity with the identifier and its
 * type. registeredType decides which fields are checked, which request keys are sent and which
 * send button the countdown updates. Presenter callbacks return early when tvAreaCode is null, so
 * they do not touch views that are no longer bound.
 */
package com.selrevan.shop.ui.forgetpsw;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.datas.Injection;
import com.selrevan.shop.ui.login.AreaCodeAdapter;
import com.selrevan.shop.ui.login.AreaCodeBean;
import com.selrevan.shop.ui.login.CountryAreaCode;
import com.selrevan.shop.utils.PopupWindowUtil;

import java.util.ArrayList;
import java.util.List;

public class FindPasswordActivity extends BaseActivity implements FindPswContract.View {

    @BindView(R.id.iv_area_icon)
    ImageView ivAreaIcon;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_phone_register_click)
    TextView tvPhoneRegisterClick;
    @BindView(R.id.tv_mailbox_register_click)
    TextView tvMailboxRegisterClick;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.et_proofCode)
    EditText etProofCode;
    @BindView(R.id.tv_get_proofCode_click)
    TextView tvGetProofCodeClick;
    @BindView(R.id.tv_get_email_code_click)
    TextView tvGetEmailCodeClick;
    @BindView(R.id.tv_email_error)
    TextView tv_email_error;
    @BindView(R.id.tv_phone_error)
    TextView tv_phone_error;
    @BindView(R.id.tv_code_error)
    TextView tv_code_error;
    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    /**
     * 1 means phone mode and 2 means email mode; the screen starts in phone mode.
     */
    private int registeredType = 1;
    /**
     * There is at most one timer. It is set back to null on a mode switch so the next send creates
     * a new one.
     */
    private CountDownTimer mCountDownTimer;
    private AreaCodeAdapter areaCodeAdapter;
    /**
     * The area-code prefix put in front of the typed phone number; it is set by getarea.
     */
    private String countryCodeTag;
    private List<AreaCodeBean.ListBean> areaListBean = new ArrayList<>();
    private FindPswContract.Presenter presenter;
    /**
     * The identifier captured in confirm and handed to the next screen; in email mode it holds the
     * email address.
     */
    private String member_mobile;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_find_password;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles(getString(R.string.find_password_aw));

        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    tv_phone_error.setVisibility(View.GONE);
                }
                llPhone.setSelected(hasFocus);
            }
        });
    }

    @Override
    protected void loadData() {
        // The instance is not kept here; presenter is only assigned through setPresenter, and
        // every request in the click handler depends on that.
        new FindPswPresenter(Injection.provideTasksRepository(), this);
        // getarea(0) selects the first area as the default, so the list must not be empty or
        // get(0) throws.
        areaListBean = CountryAreaCode.showChoiceArea();
        getarea(0);
        areaCodeAdapter = new AreaCodeAdapter(FindPasswordActivity.this, areaListBean);
        areaCodeAdapter.setGetfixSenderInterface(new AreaCodeAdapter.GetfixSenderInterface() {
            @Override
            public void onAreaSelected(int position) {
                // Picking an area updates the flag icon, the code text and the phone prefix, then
                // closes the popup.
                getarea(position);
                PopupWindowUtil.getmInstance().dismissPopWindow();
            }
        });

        etEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    tv_email_error.setVisibility(View.GONE);
                }
                llEmail.setSelected(hasFocus);
            }
        });

        etProofCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    tv_code_error.setVisibility(View.GONE);
                }
                // Here the code field itself toggles selected state, while phone and email toggle
                // their container layouts.
                etProofCode.setSelected(hasFocus);
            }
        });
    }


    @OnClick({R.id.btn_confirm_click, R.id.ll_area_click, R.id.tv_get_proofCode_click, R.id.tv_get_email_code_click, R.id.tv_mailbox_register_click, R.id.tv_phone_register_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_click:
                confirm();
                break;
            case R.id.ll_area_click:
                showChoiceArea();
                break;
            case R.id.tv_get_proofCode_click:
                String phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    tv_phone_error.setVisibility(View.VISIBLE);
                    return;
                }

                tv_phone_error.setVisibility(View.GONE);
                // The button stays disabled until the request fails, or until the countdown that
                // starts on success finishes.
                tvGetProofCodeClick.setEnabled(false);

                ArrayMap<String, String> maps = new ArrayMap<>();
                // The prefix and number are joined without a separator; for example prefix "44"
                // and phone "7700" send "447700".
                maps.put("mobile", countryCodeTag + phone);
                showLoading();
                presenter.retrievePasswordSendCode(maps);
                break;
            case R.id.tv_get_email_code_click:
                String email = etEmail.getText().toString();
                if (TextUtils.isEmpty(email)) {
                    tv_email_error.setVisibility(View.VISIBLE);
                    return;
                }

                tv_email_error.setVisibility(View.GONE);

                tvGetEmailCodeClick.setEnabled(false);

                ArrayMap<String, String> maps1 = new ArrayMap<>();
                maps1.put("email", email);
                maps1.put("type", "1");
                showLoading();
                presenter.sendModifyEmail(maps1);
                break;
            case R.id.tv_mailbox_register_click:
                // Calling onFinish by hand re-enables and resets the current mode's send button.
                // It must run before registeredType changes, because onFinish picks the button by
                // that field.
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                    mCountDownTimer.onFinish();
                }
                // With the timer set to null, countDownTimer builds a new one on the next
                // successful send.
                mCountDownTimer = null;
                registeredType = 2;
                tvMailboxRegisterClick.setTextColor(getResources().getColor(R.color.mediumPink));
                tvPhoneRegisterClick.setTextColor(getResources().getColor(R.color.cloudyBlue));
                llPhone.setVisibility(View.GONE);
                llEmail.setVisibility(View.VISIBLE);
                tv_email_error.setVisibility(View.GONE);
                tv_phone_error.setVisibility(View.GONE);
                tv_code_error.setVisibility(View.GONE);

                etEmail.setFocusable(true);
                break;
            case R.id.tv_phone_register_click:
                // This mirrors the email-tab branch: finish the old mode's countdown before
                // switching.
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                    mCountDownTimer.onFinish();
                }
                mCountDownTimer = null;
                registeredType = 1;
                tvMailboxRegisterClick.setTextColor(getResources().getColor(R.color.cloudyBlue));
                tvPhoneRegisterClick.setTextColor(getResources().getColor(R.color.mediumPink));
                llPhone.setVisibility(View.VISIBLE);
                llEmail.setVisibility(View.GONE);
                tv_email_error.setVisibility(View.GONE);
                tv_phone_error.setVisibility(View.GONE);
                tv_code_error.setVisibility(View.GONE);

                etPhone.setFocusable(true);
                break;

        }
    }

    /**
     * Checks run in order: the identifier for the active mode first, then the code. The first
     * empty field shows its error and stops the request.
     */
    private void confirm() {
        String phone = etPhone.getText().toString();
        String email = etEmail.getText().toString();
        String code = etProofCode.getText().toString();
        if (registeredType == 1) {
            if (TextUtils.isEmpty(phone)) {
                tv_phone_error.setVisibility(View.VISIBLE);
                return;
            }
            tv_phone_error.setVisibility(View.GONE);
        } else if (registeredType == 2) {
            if (TextUtils.isEmpty(email)) {
                tv_email_error.setVisibility(View.VISIBLE);
                return;
            }
            tv_email_error.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(code)) {
            tv_code_error.setVisibility(View.VISIBLE);
            return;
        }

        tv_code_error.setVisibility(View.GONE);

        ArrayMap<String, String> maps = new ArrayMap<>();


        // Any registeredType other than 1 takes the email branch.
        if (registeredType == 1) {
            maps.put("regtype", "Ismobilereg");
            maps.put("username", countryCodeTag + phone);
            // The stored identifier matches what was sent as username, so the next screen receives
            // the full prefixed number.
            member_mobile = countryCodeTag + phone;
        } else {
            maps.put("regtype", "Isemailreg");
            maps.put("email", email);
            member_mobile = email;
        }


        maps.put("mobile_code", code);
        showLoading();
        presenter.find_password(maps);
    }


    /**
     * Any open popup is closed first; the picker only opens once loadData has built the adapter.
     */
    private void showChoiceArea() {
        PopupWindowUtil.getmInstance().dismissPopWindow();
        if (areaCodeAdapter != null) {
            PopupWindowUtil.getmInstance().showChoiceAreaPopupwindow(FindPasswordActivity.this, ivAreaIcon, areaCodeAdapter);
        }
    }

    private void getarea(int position) {

        String icon = areaListBean.get(position).getIcon();
        // The icon name is resolved to a mipmap resource id by name at runtime. getIdentifier
        // returns 0 when no resource has that name.
        int imageResource = getResources().getIdentifier(icon, "mipmap", getPackageName());
        ivAreaIcon.setImageResource(imageResource);
        tvAreaCode.setText(areaListBean.get(position).getCode());
        countryCodeTag = areaListBean.get(position).getArea_code();
    }


    /**
     * Counts down 60 seconds in 1-second ticks. Each tick shows the whole seconds left, so 59999
     * ms shows "59S". An existing timer is reused and start() restarts it from 60 seconds.
     */
    private void countDownTimer() {
        if (mCountDownTimer == null) {
            mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {

                @Override
                public void onTick(long l) {
                    // The button is chosen by registeredType at tick time, not at the time the
                    // timer was created.
                    if (registeredType == 1) {
                        tvGetProofCodeClick.setText(String.format("%dS", (int) l / 1000));
                    } else {
                        tvGetEmailCodeClick.setText(String.format("%dS", (int) l / 1000));
                    }
                }

                @Override
                public void onFinish() {
                    if (registeredType == 1) {
                        tvGetProofCodeClick.setEnabled(true);
                        tvGetProofCodeClick.setText(R.string.tx_send);
                        tvGetProofCodeClick.setTextColor(Color.WHITE);
                    } else {
                        tvGetEmailCodeClick.setEnabled(true);
                        tvGetEmailCodeClick.setText(R.string.tx_send);
                        tvGetEmailCodeClick.setTextColor(Color.WHITE);
                    }
                }
            };
        }
        mCountDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks and onFinish from reaching views after the screen is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }


    @Override
    public void find_passwordSuccess(String message) {
        if (tvAreaCode == null) {
            return;
        }
        hideLoading();
        Bundle bundle = new Bundle();
        bundle.putString("member_mobile", member_mobile);
        // The next screen receives "mobile" or "email" to tell it how to read member_mobile.
        if (registeredType == 1) {
            bundle.putString("type", "mobile");
        } else {
            bundle.putString("type", "email");
        }

        startActivity(FindPswTwoActivity.class, bundle);
        // The screen is finished so going back from step two does not return here.
        finish();
    }

    @Override
    public void find_passwordFail(Integer code, String message) {
        if (tvAreaCode == null) {
            return;
        }
        hideLoading();
        toast(code, message);
    }

    @Override
    public void retrievePasswordSendCodeSuccess(String message) {
        if (tvAreaCode == null) {
            return;
        }

        hideLoading();
        countDownTimer();
    }

    @Override
    public void retrievePasswordSendCodeFail(Integer code, String message) {
        if (tvAreaCode == null) {
            return;
        }
        hideLoading();
        toast(code, message);
        // Both send buttons are re-enabled, including the email one, which is already enabled
        // unless an email send is still in flight.
        tvGetProofCodeClick.setEnabled(true);
        tvGetEmailCodeClick.setEnabled(true);
    }

    @Override
    public void sendModifyEmailSuccess(String message) {
        if (tvAreaCode == null) {
            return;
        }
        hideLoading();
        countDownTimer();
    }

    @Override
    public void sendModifyEmailFail(Integer code, String message) {
        if (tvAreaCode == null) {
            return;
        }
        hideLoading();
        toast(code, message);
        // Only the email button is re-enabled here, which undoes the disable done before this
        // request.
        tvGetEmailCodeClick.setEnabled(true);
    }

    @Override
    public void setPresenter(FindPswContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
