/*
 * Runs the phone-number login screen: the user picks a dialing region, enters a number, and the
 * login button posts the region prefix plus the number to the send-code endpoint. On success it
 * opens PhoneVerifyActivity; on failure it shows the error under the field. initViews sets up the
 * field's highlight and error handling, and loadData builds the protocol links, the region list
 * with its popup adapter, and restores the last saved number. countryCodeTag holds the chosen
 * prefix and is shared by sending, saving and restoring.
 */
package com.selrevan.shop.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.utils.PopupWindowUtil;
import com.selrevan.shop.utils.SharePreferencesHelper;
import com.selrevan.shop.utils.ShowCodeUtils;
import com.selrevan.shop.web.MainWebViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录界面新
 */

public class LogInActivityNew extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_protocol_register)
    TextView tvProtocolRegister;
    @BindView(R.id.iv_area)
    ImageView ivArea;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_phone_error)
    TextView tvPhoneError;
    /**
     * Dial prefix of the selected region, e.g. "00855"; set only by getarea, then sent before the
     * number and saved with it.
     */
    private String countryCodeTag;
    /**
     * Replaced in loadData by the list from CountryAreaCode; getarea indexes into it, so it must
     * be filled before getarea runs.
     */
    private List<AreaCodeBean.ListBean> areaListBean = new ArrayList<>();
    private AreaCodeAdapter areaCodeAdapter;
    private SharePreferencesHelper sharePreferencesHelper;
    /**
     * Static handle to the current instance, set in initViews and cleared in onDestroy only while
     * it still points here, so destroying an older instance does not wipe a newer one.
     */
    public static LogInActivityNew logInActivityNew;
    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_log_in_new;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        logInActivityNew = this;
        // The USER_INFO preferences file keeps the remembered number, prefix and login method.
        sharePreferencesHelper = new SharePreferencesHelper(this, "USER_INFO");
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the previous error, and the row is highlighted while the field
                // holds text.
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

        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus changes override the text-based highlight: losing focus unselects the row
                // even when text is present.
                llPhone.setSelected(hasFocus);
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (logInActivityNew == this) {
            logInActivityNew = null;
        }
        super.onDestroy();
    }

    @Override
    protected void loadData() {
        seturl();
        areaListBean = CountryAreaCode.showChoiceArea();
        // Index 0 makes the first region (+855) the default before any saved prefix is restored.
        getarea(0);
        areaCodeAdapter = new AreaCodeAdapter(this, areaListBean);
        areaCodeAdapter.setGetfixSenderInterface(new AreaCodeAdapter.GetfixSenderInterface() {
            @Override
            public void onAreaSelected(int position) {
                // Picking a region updates the icon, shown code and prefix, then closes the popup.
                getarea(position);
                PopupWindowUtil.getmInstance().dismissPopWindow();
            }
        });
        // Runs after the default region is set, so a remembered prefix can replace it.
        initPhoneRemember();
    }

    @OnClick({R.id.iv_back, R.id.btn_login, R.id.click_area,R.id.tv_account_login,R.id.tv_psw_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_login:
                getcode();
                break;

            case R.id.click_area:
                showChoiceArea();
                break;

            case R.id.tv_account_login:
                tologin(2);
                break;

            case R.id.tv_psw_login:
                tologin(1);
                break;
        }
    }

    /**
     * The type, 2 for the account link and 1 for the password link, is handed to
     * LoginOrtherActivity in the bundle.
     */
    private void tologin(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        startActivity(LoginOrtherActivity.class,bundle);
    }
    private void getcode() {
        final String phone = etPhone.getText().toString();
        // An empty number stops here with an error and a highlighted row; no request is sent.
        if (TextUtils.isEmpty(phone)) {
            tvPhoneError.setText(getString(R.string.error_phone));
            llPhone.setSelected(true);
            return;
        }
        // The number is saved before the request, so it is remembered even when sending fails.
        savephone();
        // The button stays disabled until a callback re-enables it, blocking repeat sends while
        // one is pending.
        btnLogin.setEnabled(false);
        ArrayMap arrayMap = new ArrayMap();
        // The prefix and number are joined as text, e.g. "00066" and "812345678" give
        // "00066812345678".
        arrayMap.put("mobile", countryCodeTag+phone);
        showLoading();
        NetWorkRequest.getInstance().post().url(UrlConfig.registerSendCode)
                .addParams(arrayMap).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object object) {
                // A null bound view is taken to mean the screen's views are gone; the reply is
                // then dropped without re-enabling the button or hiding the loading state.
                if (tvPhoneError == null){
                    return;
                }
                btnLogin.setEnabled(true);
                hideLoading();
                Bundle bundle = new Bundle();
                bundle.putString("countryCodeTag",countryCodeTag);
                bundle.putString("phone",phone);
                // The prefix and the raw number are passed to the verify screen as separate
                // extras.
                startActivity(PhoneVerifyActivity.class,bundle);
            }

            @Override
            public void onErrors(Integer code, String msg) {
                if (tvPhoneError == null){
                    return;
                }
                hideLoading();
                tvPhoneError.setText(ShowCodeUtils.getErrorMessage(mContext, code, msg));
                llPhone.setSelected(true);
                btnLogin.setEnabled(true);
            }
        });
    }

    private void savephone() {
        // Saves the raw number, the prefix and the method "phone"; initPhoneRemember reads the
        // first two back.
        sharePreferencesHelper.put("USERNAME_PHONE", etPhone.getText().toString());
        sharePreferencesHelper.put("USERNAME_PHONE_CODE", countryCodeTag);
        sharePreferencesHelper.put("USER_LOGIN_AWAY", "phone");
    }

    private void getarea(final int position) {
        String icon = areaListBean.get(position).getIcon();
        // The icon name is resolved to a mipmap id at runtime; getIdentifier returns 0 when no
        // resource has that name.
        int img = getResources().getIdentifier(icon, "mipmap", getPackageName());//此处参数为控件需要替换的图片的地址字符串
        ivArea.setImageResource(img);
        tvArea.setText(areaListBean.get(position).getCode());
        countryCodeTag = areaListBean.get(position).getArea_code();

    }

    private void showChoiceArea() {
        // Any open popup is closed first so two never stack; the picker appears only once loadData
        // has built the adapter.
        PopupWindowUtil.getmInstance().dismissPopWindow();
        if (areaCodeAdapter != null) {
            PopupWindowUtil.getmInstance().showChoiceAreaPopupwindow(this, ivArea, areaCodeAdapter);
        }
    }

    private void seturl() {
        final String part_one = getString(R.string.register_protocol_second_parts);
        final String part_two = getString(R.string.register_protocol_third_parts);
        // The two link texts are inserted into a formatted sentence, so their positions are found
        // by indexOf below; if a link text also appears earlier in the sentence, its span lands on
        // that first occurrence.
        String all = getString(R.string.register_protocol_first_parts, part_one, part_two);
        SpannableString spannableString = new SpannableString(all);
        ClickableSpan clickableSpanone = new ClickableSpan() {
            //可点击文字

            @Override
            public void onClick(View widget) {

                Intent intent = new Intent(LogInActivityNew.this, MainWebViewActivity.class);

                // The page address is the configured base with the remote language value appended
                // as a suffix.
                String realUrl = UrlConfig.userxy + AccountManager.getInstance().getRemoteLanguage();
                intent.putExtra("webViewUrl", realUrl);
                intent.putExtra("isHideToolBar", "true");
                intent.putExtra("title",part_one);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#6AA5FA")); //设置文字颜色
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpantwo = new ClickableSpan() {
            //可点击文字

            @Override
            public void onClick(View widget) {

                Intent intent = new Intent(LogInActivityNew.this, MainWebViewActivity.class);

                String realUrl = UrlConfig.protocol + AccountManager.getInstance().getRemoteLanguage();
                intent.putExtra("webViewUrl", realUrl);
                intent.putExtra("isHideToolBar", "true");
                intent.putExtra("title",part_two);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#6AA5FA")); //设置文字颜色
                ds.setUnderlineText(false);
            }
        };

        int occ_one = all.indexOf(part_one);
        // The span covers exactly the first occurrence of part_one; INCLUSIVE_INCLUSIVE lets it
        // also grow over text inserted at either edge.
        spannableString.setSpan(clickableSpanone, occ_one, occ_one + part_one.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);//部分可点击

        int occ_two = all.indexOf(part_two);
        spannableString.setSpan(clickableSpantwo, occ_two, occ_two + part_two.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);//部分可点击
        tvProtocolRegister.setText(spannableString);//注意，这里有一个必须要注意的问题，即控件.setMovementMethod( LinkMovementMethod.getInstance() );
        // Without LinkMovementMethod the ClickableSpans are drawn in their colour but never
        // receive clicks.
        tvProtocolRegister.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initPhoneRemember(){
        // Restores only when both the number and the prefix were saved earlier.
        if (sharePreferencesHelper.contain("USERNAME_PHONE") && sharePreferencesHelper.contain("USERNAME_PHONE_CODE")) {
            String telcode = String.valueOf(sharePreferencesHelper.getSharePreference("USERNAME_PHONE_CODE", ""));
            String phone = String.valueOf(sharePreferencesHelper.getSharePreference("USERNAME_PHONE", ""));
            etPhone.setText(phone);
            for(int i=0;i<areaListBean.size();i++){
                // Matching uses contains rather than equals and takes the first region whose
                // prefix occurs in the saved value; with no match the default region from loadData
                // stays.
                if(telcode.contains(areaListBean.get(i).getArea_code())){
                    getarea(i);
                    return;
                }
            }
        }
    }
}
