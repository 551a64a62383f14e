/*
 * Lets the user enter a recharge amount, post it to the server, and then open the payment screen
 * with the pay serial number the server returns. initViews sets the title, shows the right-hand
 * header link to the recharge details screen, and limits the amount field with CashierInputFilter.
 * loadData then adds a watcher that hides the error line whenever the text changes. On submit the
 * handler checks only that the field is not empty, posts the amount, and on success passes the pay
 * number, the raw response and a recharge flag to SurePayListActivity.
 */
package com.selrevan.shop.ui.recharge;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.ui.topay.SurePayListActivity;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.TraceUtils;
import com.selrevan.shop.view.CashierInputFilter;

public class OnlineRechargeActivity extends BaseActivity {

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.ed_je)
    EditText edJe;
    @BindView(R.id.tv_topup_error)
    TextView tv_topup_error;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_online_recharge;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles(getString(R.string.recharge_aw));
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(getResources().getColor(R.color.black));
        tvRight.setText(getString(R.string.tx_details_cz));
        CommonUtil.setEditTextHintWithSize(edJe, getString(R.string.recharge_amount_tips_aw), 13);
        // The filter runs on every edit, so the amount read on submit has already passed
        // CashierInputFilter, and emptiness is the only check left to the click handler.
        InputFilter[] filters = {new CashierInputFilter()};
        edJe.setFilters(filters);
    }

    @Override
    protected void loadData() {
        edJe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the error that an empty submit showed, so the message goes away
                // as soon as the user starts typing.
                tv_topup_error.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.tv_right, R.id.tv_zxsubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                startActivity(RechargeDetailsActivity.class);
                break;
            case R.id.tv_zxsubmit:
                // The trace event is sent on every tap before validation, so empty submits are
                // recorded too.
                TraceUtils.Submit_Trace(120, 123, "click", 1, null, 0);
                String amount = edJe.getText().toString();
                // Only the empty string is rejected here; with an empty field, tv_topup_error is
                // shown and neither the loading indicator nor the request starts.
                if (amount.isEmpty()) {
                    tv_topup_error.setVisibility(View.VISIBLE);
                    return;
                }
                tv_topup_error.setVisibility(View.GONE);
                // Both callbacks below hide the loading indicator, unless the views were unbound
                // before the response arrived.
                showLoading();
                NetWorkRequest.getInstance().post()
                        .url(UrlConfig.onRechargePayNumber)
                        .addParams2("pdr_amount", amount)
                        .execute(new RequestCallBack.DataCallback() {
                            @Override
                            public void onDataScuess(Object data) {
                                // tvRight becomes null once the views are unbound, so a late
                                // response skips all UI work here, including hideLoading.
                                if (tvRight == null)
                                    return;
                                hideLoading();
                                // The response is parsed as OnlineBean, and the app navigates only
                                // when it holds a non-empty pay_sn; otherwise the user sees
                                // nothing after the loading indicator hides.
                                OnlineBean bean = JSON.parseObject(String.valueOf(data), OnlineBean.class);
                                if (bean != null && bean.getDatas() != null && !TextUtils.isEmpty(bean.getDatas().getPay_sn())) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("PAY_SN", bean.getDatas().getPay_sn());
                                    // The whole unparsed response string goes under "type",
                                    // whereas the details screen passes the fixed string "1".
                                    bundle.putString("type", String.valueOf(data));
                                    bundle.putInt("isrecharge", 1);

                                    TraceUtils.Submit_Trace(123, 107, "pay_money", 1, null, 103);
                                    startActivity(SurePayListActivity.class, bundle);
                                }
                            }

                            @Override
                            public void onErrors(Integer code, String msg) {
                                if (tvRight == null)
                                    return;
                                hideLoading();
                                toast(code, msg);
                            }
                        });

                break;

        }
    }

}
