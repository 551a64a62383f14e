/*
 * Runs a two-step screen for giving the account a new mobile number or email. initViews reads the
 * type and account details from the intent, fills the view and, for phones, sets up the area-code
 * picker. onClick then either asks for a verification code or submits the account and code. Both
 * requests go through NetWorkRequest, and the screen shows a loading state until the callback.
 * countryCodeTag, set by getarea, is the prefix both requests put before a phone number.
 */
package com.selrevan.shop.ui.phonecertification;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.ui.login.AreaCodeAdapter;
import com.selrevan.shop.ui.login.AreaCodeBean;
import com.selrevan.shop.ui.login.CountryAreaCode;
import com.selrevan.shop.utils.PopupWindowUtil;

import java.util.List;

/**
 * 绑定或更换手机号/邮箱。type：1 绑定手机，2 更换手机（带 account、code），3 绑定邮箱，4 更换邮箱（带 account）。
 * 先给新账号发验证码，再提交新账号和验证码
 */
public class ChangePhoneOrEmailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Fixed in initViews from the type extra and read by every later branch to pick texts,
     * endpoints and parameters.
     */
    private boolean isPhone;
    private EditText etAccount;
    private EditText etCode;
    private TextView tvSendCode;
    private List<AreaCodeBean.ListBean> areaListBean = CountryAreaCode.showChoiceArea();
    private AreaCodeAdapter areaCodeAdapter;
    // 手机号前加的区号（如 00855），与注册页相同
    private String countryCodeTag = "";

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_change_phone_or_email;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // A missing type falls back to 1. Types 1 and 2 make isPhone true, so type 3 or 4 picks
        // the email texts and hides the area picker.
        int type = getIntent().getIntExtra("type", 1);
        isPhone = type <= 2;
        setTitles(getString(isPhone ? R.string.tx_bind_phone : R.string.tx_bind_email));
        String account = getIntent().getStringExtra("account");
        String code = getIntent().getStringExtra("code");
        // 已绑定时显示当前账号，手机号带区号
        ((TextView) findViewById(R.id.tv_account)).setText(TextUtils.isEmpty(account) ? "" : (isPhone ? "+" + code.replaceFirst("^0+", "") + " " : "") + account);
        etAccount = (EditText) findViewById(R.id.et_account);
        etCode = (EditText) findViewById(R.id.et_code);
        tvSendCode = (TextView) findViewById(R.id.tv_send_code);
        tvSendCode.setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        findViewById(R.id.ll_area_click).setVisibility(isPhone ? View.VISIBLE : View.GONE);
        if (isPhone) {
            // Picks the first area before the adapter exists, so countryCodeTag is already set if
            // the user sends a code without opening the picker.
            getarea(0);
            areaCodeAdapter = new AreaCodeAdapter(this, areaListBean);
            areaCodeAdapter.setGetfixSenderInterface(new AreaCodeAdapter.GetfixSenderInterface() {
                @Override
                public void onAreaSelected(int location) {
                    getarea(location);
                    PopupWindowUtil.getmInstance().dismissPopWindow();
                }
            });
            findViewById(R.id.ll_area_click).setOnClickListener(this);
        }
    }

    private void getarea(int location) {
        ImageView ivAreaIcon = (ImageView) findViewById(R.id.iv_area_icon);
        // The icon name from the area entry is looked up as a mipmap resource of this package at
        // run time.
        ivAreaIcon.setImageResource(getResources().getIdentifier(areaListBean.get(location).getIcon(), "mipmap", getPackageName()));
        ((TextView) findViewById(R.id.tv_area_code)).setText(areaListBean.get(location).getCode());
        // Only this method writes countryCodeTag, and it is called only for phones, so for email
        // the tag stays empty and the account goes out as typed.
        countryCodeTag = areaListBean.get(location).getArea_code();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        // Checked before the input check, so the picker opens even while the account field is
        // empty.
        if (v.getId() == R.id.ll_area_click) {
            PopupWindowUtil.getmInstance().showChoiceAreaPopupwindow(this, findViewById(R.id.iv_area_icon), areaCodeAdapter);
            return;
        }
        String account = etAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            toast(getString(isPhone ? R.string.error_phone : R.string.error_email));
            return;
        }
        ArrayMap<String, String> params = new ArrayMap<>();
        String url;
        if (v.getId() == R.id.tv_send_code) {
            if (isPhone) {
                url = UrlConfig.registerSendCode;
                // The area prefix and the number are joined with no separator, e.g. area code
                // 00855 and 12345678 give 0085512345678.
                params.put("mobile", countryCodeTag + account);
            } else {
                url = UrlConfig.sendModifyEmail;
                params.put("email", account);
                params.put("type", "0");
            }
            // Disabled while the request runs so the code cannot be requested twice. The error
            // callback always turns it back on, and so does a successful code request.
            tvSendCode.setEnabled(false);
        } else {
            String code = etCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                toast(getString(R.string.tx_input_code));
                return;
            }
            url = UrlConfig.bind_account;
            params.put("type", isPhone ? "mobile" : "email");
            params.put("account", countryCodeTag + account);
            params.put("code", code);
        }
        // Stored as a final flag so the callback, which runs later, knows which of the two
        // requests it belongs to.
        final boolean submit = v.getId() == R.id.btn_submit;
        showLoading();
        NetWorkRequest.getInstance().post().url(url).addParams(params).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object data) {
                hideLoading();
                if (submit) {
                    // 返回账户安全页，那里 onResume 会重新拉取绑定状态
                    toast(getString(R.string.tx_bind_success));
                    finish();
                } else {
                    tvSendCode.setEnabled(true);
                }
            }

            @Override
            public void onErrors(Integer code, String msg) {
                hideLoading();
                tvSendCode.setEnabled(true);
                toast(code, msg);
            }
        });
    }
}
