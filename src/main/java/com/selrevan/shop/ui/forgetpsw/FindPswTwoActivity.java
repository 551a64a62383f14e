/*
 * Second step of password recovery: the user types a new password twice and submits it together
 * with the account and type passed in the intent. Eye icons flip each field between masked and
 * visible text, and focusing a field marks its wrapper layout as selected. Confirm checks the
 * inputs in a fixed order before handing a parameter map to the presenter. Loading is shown before
 * the request and hidden by either callback; success shows a toast and closes the screen, while
 * failure shows the error toast.
 */
package com.selrevan.shop.ui.forgetpsw;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.datas.Injection;

public class FindPswTwoActivity extends BaseActivity implements FindPswTwoContract.View {
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.click_eye_iv)
    ImageView clickEyeIv;
    @BindView(R.id.rl_psw)
    RelativeLayout rlPsw;
    @BindView(R.id.et_psw_confirm)
    EditText etPswConfirm;
    @BindView(R.id.click_eye_iv_confirm)
    ImageView clickEyeIvConfirm;
    @BindView(R.id.rl_psw_confirm)
    RelativeLayout rlPswConfirm;
    @BindView(R.id.tv_error_new_pass)
    TextView tv_error_new_pass;
    @BindView(R.id.tv_error_new_cofpass)
    TextView tv_error_new_cofpass;
    /**
     * True while etPsw shows plain text; it starts false so the field starts masked, and each eye
     * click flips it.
     */
    private boolean isShow=false;
    private boolean isShowConfirm=false;
    /**
     * Read from the intent extra of the same name and sent under both the mobile and the email
     * key.
     */
    private String member_mobile;
    private String type;
    private FindPswTwoContract.Presenter presenter;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_find_psw_two;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles(getString(R.string.find_password_aw));
        member_mobile = getIntent().getStringExtra("member_mobile");
        type = getIntent().getStringExtra("type");
        // The presenter's constructor calls setPresenter on this activity, which is how the
        // presenter field gets set.
        new FindPswTwoPresenter(Injection.provideTasksRepository(),this);
    }

    @Override
    protected void loadData() {
        //输入框状态变化----------------------------------------------start
        etPsw.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Mirrors focus into the wrapper's selected state so its appearance follows which
                // field is active.
                rlPsw.setSelected(hasFocus);
            }
        });
        etPswConfirm.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                rlPswConfirm.setSelected(hasFocus);
            }
        });
        //输入框状态变化----------------------------------------------end
    }

    @OnClick({R.id.click_eye_iv, R.id.click_eye_iv_confirm, R.id.btn_confirm, R.id.btn_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_eye_iv:
                isShow=!isShow;
                if(isShow){
                    etPsw.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    clickEyeIv.setImageResource(R.mipmap.iv_psw_close);
                }else {
                    etPsw.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    clickEyeIv.setImageResource(R.mipmap.iv_psw_open);
                }
                // Moves the cursor to the end of the text after the input type change; this is
                // skipped when the field is empty.
                String Sting_etPsw = etPsw.getText().toString();
                if(!TextUtils.isEmpty(Sting_etPsw))
                    etPsw.setSelection(Sting_etPsw.length());
                break;
            case R.id.click_eye_iv_confirm:
                isShowConfirm=!isShowConfirm;
                if(isShowConfirm){
                    etPswConfirm.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    clickEyeIvConfirm.setImageResource(R.mipmap.iv_psw_close);
                }else {
                    etPswConfirm.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    clickEyeIvConfirm.setImageResource(R.mipmap.iv_psw_open);
                }
                String Sting_etPswConfirm = etPswConfirm.getText().toString();
                if(!TextUtils.isEmpty(Sting_etPswConfirm))
                    etPswConfirm.setSelection(Sting_etPswConfirm.length());
                break;
            case R.id.btn_confirm:
                // Checks run in order: empty new password, empty confirmation, mismatch, then
                // length under 6. The first failure shows its error and returns, so only one
                // problem is reported per click. For example, "abc" typed twice passes the first
                // three checks and fails on length, while "abc" and "abd" reports the mismatch
                // instead.
                String password = etPsw.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    tv_error_new_pass.setVisibility(View.VISIBLE);
                    return;
                } else {
                    tv_error_new_pass.setVisibility(View.GONE);
                }
                String password_pw = etPswConfirm.getText().toString();
                if (TextUtils.isEmpty(password_pw)) {
                    tv_error_new_cofpass.setVisibility(View.VISIBLE);
                    return;
                } else {
                    tv_error_new_cofpass.setVisibility(View.GONE);
                }

                if (!password.equals(password_pw)) {
                    tv_error_new_cofpass.setVisibility(View.VISIBLE);
                    tv_error_new_cofpass.setText(R.string.error_same_password);
                    return;
                } else {
                    tv_error_new_cofpass.setVisibility(View.GONE);
                    // Restores the default text once the passwords match, since the
                    // empty-confirmation branch only toggles visibility and shows whatever text is
                    // currently set.
                    tv_error_new_cofpass.setText(R.string.tx_re_type_password);
                }
                if (password.length() < 6) {
                    tv_error_new_pass.setVisibility(View.VISIBLE);
                    tv_error_new_pass.setText(R.string.tx_code_length);
                    return;
                } else {
                    tv_error_new_pass.setVisibility(View.GONE);
                    tv_error_new_pass.setText(R.string.tx_new_password);
                }
                //请求接口
                ArrayMap<String, String> arrayMap = new ArrayMap<>();
                arrayMap.put("password", password);
                arrayMap.put("password_pw", password_pw);
                arrayMap.put("member_mobile", member_mobile);
                arrayMap.put("member_email", member_mobile);
                arrayMap.put("type", type);
                // Loading stays up until one of the two callbacks below hides it.
                showLoading();
                presenter.modifyPassWord(arrayMap);
                break;
            case R.id.btn_cancle:
                // Cancel closes the screen without sending any request.
                finish();
                break;
        }
    }

    @Override
    public void modifyPassWordSuccess(String supplierInfo) {
        // unbind sets this field to null, so a result arriving after the bindings are cleared
        // returns without touching the views.
        if (tv_error_new_cofpass == null) return;
        hideLoading();
        toast(getString(R.string.Modifysuccessed));
        FindPswTwoActivity.this.finish();
    }

    @Override
    public void modifyPassWordFail(Integer errorCode, String errorMsg) {
        if (tv_error_new_cofpass == null) return;
        hideLoading();
        // A failure leaves the screen open with the entered passwords so the user can submit
        // again.
        toast(errorCode,errorMsg);
    }

    @Override
    public void setPresenter(FindPswTwoContract.Presenter presenter) {
    this.presenter=presenter;
    }
}
