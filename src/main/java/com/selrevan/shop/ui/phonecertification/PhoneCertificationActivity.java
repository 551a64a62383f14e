/*
 * Shows the account security screen and sends the user on to change a password, email or phone.
 * Each time it resumes, it closes if no login token is stored; otherwise it clears the cached
 * certification data and posts a request whose success response is parsed back into it. Each of
 * the four row clicks first submits a trace. The two password rows open the password change screen
 * with a change type. The email and phone rows build a bundle from the cached data and open
 * ChangePhoneOrEmailActivity, so they only work once the latest request has succeeded.
 */
package com.selrevan.shop.ui.phonecertification;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.ui.password.ChangePassWordActivityNew;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.utils.TraceUtils;

public class PhoneCertificationActivity extends BaseActivity {

    /**
     * Parsed account security response. It is null from the start of each onResume request until
     * that request succeeds, and stays null if the request fails.
     */
    private CertificationBean certificationBean;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_phone_certification;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles(getString(R.string.order_reminder63));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            finish();
            return;
        }
        // Cleared before each request so a result from an earlier resume cannot be used while the
        // new one is pending.
        certificationBean = null;
        NetWorkRequest.getInstance().post().url(UrlConfig.account_security)
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object data) {
                        // The data is turned into a string with String.valueOf before fastjson
                        // maps it onto CertificationBean.
                        certificationBean = JSON.parseObject(String.valueOf(data), CertificationBean.class);
                    }

                    @Override
                    public void onErrors(Integer errorCode, String msg) {
                        toast(errorCode, msg);
                    }
                });
    }

    @OnClick({R.id.ll_login_psw, R.id.ll_mailbox, R.id.ll_payment,R.id.ll_phone})
    public void onViewClicked(View view) {
        // Login password maps to tocahngpsw(0) and payment to tocahngpsw(1). Mailbox maps to
        // tophoneoremail(0) and phone to tophoneoremail(1). Each trace call differs only in its
        // second argument.
        switch (view.getId()) {
            case R.id.ll_login_psw:
                TraceUtils.Submit_Trace(126, 127, "click", 1, null, 0);
                tocahngpsw(0);
                break;
            case R.id.ll_mailbox:
                TraceUtils.Submit_Trace(126, 128, "click", 1, null, 0);
                tophoneoremail(0);
                break;
            case R.id.ll_phone:
                TraceUtils.Submit_Trace(126, 129, "click", 1, null, 0);
                tophoneoremail(1);
                break;
            case R.id.ll_payment:
                TraceUtils.Submit_Trace(126, 130, "click", 1, null, 0);
                tocahngpsw(1);
                break;
        }
    }

    /**
     * A Type of 0 selects email and any other value selects phone. The bundle's int "type" is 4
     * for a bound email (plus "account"), 3 for an unbound email, 2 for a bound phone (plus
     * "account" and "code"), and 1 for an unbound phone. For example, Type 1 with a mobile bind of
     * 1 sends type 2, the mobile number and its code.
     */
    private void tophoneoremail(int Type) {
        Bundle bundle;
        // Without a successful response there is nothing to base the type on, so the method only
        // shows a toast.
        if (certificationBean == null || certificationBean.getDatas() == null) {
            toast(getString(R.string.tx_qshcs));
            return;
        }
        bundle = new Bundle();
        if (Type == 0) {
            if (certificationBean.getDatas().getMember_email_bind() == 1) {
                bundle.putInt("type", 4);
                bundle.putString("account", certificationBean.getDatas().getMember_email());
            } else {
                bundle.putInt("type", 3);
            }
        } else {
            if (certificationBean.getDatas().getMember_mobile_bind() == 1) {
                bundle.putInt("type", 2);
                bundle.putString("account", certificationBean.getDatas().getMember_mobile());
                bundle.putString("code", certificationBean.getDatas().getMember_mobile_code());
            } else {
                bundle.putInt("type", 1);
            }
        }
        startActivity(ChangePhoneOrEmailActivity.class, bundle);
    }

    /**
     * Left empty because the data is fetched in onResume, which refreshes it every time the screen
     * comes back.
     */
    @Override
    protected void loadData() {

    }

    /**
     * Always puts "type" as the String "2", unlike the int "type" sent by tophoneoremail.
     * changeType is 0 for the login password and 1 for the payment password.
     */
    private void tocahngpsw(int changType) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "2");
        bundle.putInt("changeType", changType);
        startActivity(ChangePassWordActivityNew.class, bundle);
    }
}
