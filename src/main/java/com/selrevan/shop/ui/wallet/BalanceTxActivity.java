/*
 * Runs a balance-withdrawal form. It reads the balance and a fee percentage from the intent and
 * works out the fee and the largest amount that can be withdrawn. It then watches the amount
 * field, capping the entry at that limit, trimming it to two decimals and updating the fee shown.
 * The bank list for the picker comes from the server, and the "all" button asks the server for the
 * maximum amount and fee. Submitting validates the form, posts the withdrawal and, on success,
 * opens BalanceTx2Activity with the amount and bank name. isAll and isAlls are flags shared
 * between the click handler, the watcher and the server callbacks.
 */
package com.selrevan.shop.ui.wallet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.pop.SelectBankPopWin2;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.TraceUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BalanceTxActivity extends BaseActivity {

    @BindView(R.id.tv_ye)
    TextView tvYe;
    @BindView(R.id.et_txmoney)
    EditText etTxmoney;
    @BindView(R.id.tv_yhname_c)
    TextView tvYhnameC;
    @BindView(R.id.iv_bank_down_c)
    ImageView ivBankDownC;
    @BindView(R.id.rl_get_bank)
    RelativeLayout rlGetBank;
    @BindView(R.id.et_yhcode)
    EditText etYhcode;
    @BindView(R.id.et_yhtruename)
    EditText etYhtruename;
    @BindView(R.id.bt_txstart)
    Button bt_txstart;
    @BindView(R.id.tx_sxf)
    TextView txSxf;
    @BindView(R.id.tx_sxfbl)
    TextView txSxfbl;
    /**
     * Filled by getPayMoneyCard. While it is empty, tapping the bank row re-requests it instead of
     * opening the picker.
     */
    private List<BanksBean.DatasBean.BankListBean> bankListBeans;
    private SelectBankPopWin2 selectBankPopWin2;
    /**
     * Fee as a percentage, for example 1.5 meaning 1.5% of the amount.
     */
    private double withdraw_handling_fee = 0;
    private double money = 0;
    /**
     * Largest amount the watcher accepts. It equals the balance minus the fee on the whole
     * balance.
     */
    private double canmoney = 0;
    private String cansxf = "0";
    /**
     * Set by the "all" button so that the watcher skips the text change the server's response
     * makes. The watcher clears it again.
     */
    private boolean isAll = false;
    /**
     * Sent as is_all. It is true after the "all" button, and every later manual edit resets it to
     * false.
     */
    private boolean isAlls = false;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_balance_tx;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        setTitles(getResources().getString(R.string.balancewithdrawal));
        bankListBeans = new ArrayList<>();
        selectBankPopWin2 = new SelectBankPopWin2(this);
        String predepoit = getIntent().getStringExtra("predepoit");
        if (predepoit != null) {
            tvYe.setText(predepoit);
            // Balance is 0 when the extra is missing.
            money = new BigDecimal(predepoit).doubleValue();
        }
        String withdrawhandlingfee = getIntent().getStringExtra("withdrawhandlingfee");
        // Starts at the full balance, so a missing fee extra leaves no deduction.
        canmoney = money;
        if (withdrawhandlingfee != null) {
            try {
                double w = Double.parseDouble(withdrawhandlingfee);
                withdraw_handling_fee = w;
                try {
                    // With a balance of 200 and a fee of 1.5, sxf is 1.5 / 100 * 200 = 3, so
                    // canmoney comes from 197 and cansxf from 3.
                    double sxf = w / 100.0 * money;
                    canmoney = CommonUtil.haveTwoDouble2(money - sxf);
                    cansxf = CommonUtil.haveTwoDouble(sxf);
                } catch (Exception e) {
                    log("===e:" + e.toString());
                }
            } catch (Exception e) {
                // If the fee extra is absent or unparseable, canmoney stays the whole balance.
                withdraw_handling_fee = 0;
            }
        }
        // Displays the raw double, so a fee of 0 shows as "0.0%".
        txSxfbl.setText(withdraw_handling_fee + "%");
        txSxf.setText("$" + 0);
        etTxmoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips exactly one change, the one caused by get_maxCash setting the server's
                // maximum, so that value is neither capped nor reformatted here.
                if (isAll) {
                    isAll = false;
                    return;
                }
                String code = s.toString();
                // Clearing the field leaves the fee text as it was.
                if (TextUtils.isEmpty(code)) {
                    return;
                }
                isAlls = false;
                try {
                    double es = new BigDecimal(code).doubleValue();
                    // Over the limit, the field is reset to the largest allowed amount along with
                    // its fee. setText here runs this watcher again on the new value.
                    if (es > canmoney) {
                        isAlls = true;
                        ToastUtil.toastShortMessage(getString(R.string.tx_txjebndyye) + canmoney);
                        // Without a fee, or with a zero balance, the limit is the whole balance
                        // and the fee is $0.
                        if (money == 0 || withdraw_handling_fee == 0) {
                            etTxmoney.setText(money + "");
                            txSxf.setText("$" + 0);
                        } else {
                            txSxf.setText("$" + cansxf);
                            etTxmoney.setText(CommonUtil.haveTwoDouble(canmoney));
                        }
                        return;
                    }
                    String s1 = "";
                    // Accepts digits with at most two decimals, such as "12", "12." or "12.34".
                    // Text like "." fails to parse in BigDecimal above and is caught below.
                    boolean e = code.matches("\\d+\\.?\\d{0,2}");
                    if (!e) {
                        boolean ee = code.matches("\\d+\\.?\\d*");
                        if (ee) {
                            double f1 = Double.parseDouble(code);//保留两位小数
                            BigDecimal fett = new BigDecimal(f1);
                            // Half-down rounding to two places then passes through float. For
                            // example, "12.3456" becomes 12.35, and the field is rewritten as
                            // "12.35".
                            s1 = fett.setScale(2, BigDecimal.ROUND_HALF_DOWN).floatValue() + "";
                            ToastUtil.toastShortMessage(getString(R.string.recharge_scan_tips));
                            etTxmoney.setText(s1);
                        }
                    }
                    if (withdraw_handling_fee != 0) {
                        // Fee preview for the typed amount. For example, 50 at a 2% fee gives 1.0,
                        // shown through CommonUtil.haveTwoDouble.
                        double sxf = es * (withdraw_handling_fee / 100.0);
                        txSxf.setText("$" + CommonUtil.haveTwoDouble(sxf));
                    }
                } catch (Exception e) {
                    log("===e:" + e.toString());
                }
            }
        });
    }

    @Override
    protected void loadData() {
        getPayMoneyCard();
    }

    private void getPayMoneyCard() {
        NetWorkRequest.getInstance()
                .post()
                .url(UrlConfig.getPayMoneyCard)
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object rReqModel) {
                        // Ignores a response that arrives after the bound fields have been set to
                        // null.
                        if (tvYe == null) return;
                        BanksBean bean = JSON.parseObject(String.valueOf(rReqModel), BanksBean.class);
                        if (bean != null) {
                            // A successful response replaces the list, so a retry from the bank
                            // row overwrites the earlier result.
                            bankListBeans = bean.getDatas().getBank_list();
                        }
                    }

                    @Override
                    public void onErrors(Integer errCode, String errTip) {
                        if (tvYe == null) return;
                        toast(errCode, errTip);
                    }
                });
    }

    private void get_maxCash() {
        NetWorkRequest.getInstance()
                .post()
                .url(UrlConfig.get_maxCash)
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object rReqModel) {
                        if (etTxmoney == null) return;
                        // Reads pdc_amount_max and pdc_handling_fee_max from the response's datas
                        // object. Because isAll is set, the watcher ignores the setText below.
                        JSONObject datas = JSONObject.parseObject(String.valueOf(rReqModel)).getJSONObject("datas");
                        double pdc_amount_max = datas.getDouble("pdc_amount_max");
                        double pdc_handling_fee_max = datas.getDouble("pdc_handling_fee_max");

                        etTxmoney.setText(pdc_amount_max + "");
                        txSxf.setText("$" + pdc_handling_fee_max);
                    }

                    @Override
                    public void onErrors(Integer errCode, String errTip) {
                        // Clears both flags when the request fails, so the next manual edit is
                        // checked and capped as usual.
                        isAll = false;
                        isAlls = false;
                        if (etTxmoney == null) return;
                        toast(errCode, errTip);
                    }
                });
    }

    @OnClick({R.id.bt_all, R.id.bt_txstart, R.id.rl_get_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_all:
                // Both flags are set before the request is sent, so they are already in place when
                // the response writes the amount.
                isAll = true;
                isAlls = true;
                get_maxCash();
                break;
            case R.id.rl_get_bank:
                // Before the bank list arrives, tapping requests it again.
                if (bankListBeans == null || bankListBeans.size() <= 0) {
                    getPayMoneyCard();
                    return;
                }
                // Hides the keyboard, then shows the picker anchored to the bank row.
                CommonUtil.hideKeyboard(etTxmoney);
                selectBankPopWin2.showPopMessage(rlGetBank, bankListBeans, new SelectBankPopWin2.OnThingClickInterface() {
                    @Override
                    public void getSure(String name) {
                        tvYhnameC.setText(name);
                        // Records that a bank was picked from the list. Submit refuses to go on
                        // while this is still empty.
                        transfer_remark = name;
                    }
                });
                break;
            case R.id.bt_txstart:
                // Copies the form into fields that deliveryYuerDeposit reads. The checks then run
                // in order (amount, picked bank, bank name, account number, holder name), and the
                // first empty one shows a toast and stops.
                txmoney = etTxmoney.getText().toString();
                yhname = tvYhnameC.getText().toString();
                yhcode = etYhcode.getText().toString();
                yhtruename = etYhtruename.getText().toString();
                if (TextUtils.isEmpty(txmoney)) {
                    toast(getString(R.string.withdraw_money1));
                    return;
                }

                if (transfer_remark.equals("")) {
                    toast((getString(R.string.tx_qxzzh)));
                    return;
                }

                if (TextUtils.isEmpty(yhname)) {
                    toast(getString(R.string.withdraw_money2));
                    return;
                }
                if (TextUtils.isEmpty(yhcode)) {
                    toast(getString(R.string.withdraw_money3));
                    return;
                }
                if (TextUtils.isEmpty(yhtruename)) {
                    toast(getString(R.string.withdraw_money4));
                    return;
                }

                bt_txstart.setEnabled(false);//防止连续点击
                showLoading();
                // The button stays disabled until the request fails or the screen finishes after
                // success.
                deliveryYuerDeposit();
                break;
        }
    }

    private void deliveryYuerDeposit() {
        ArrayMap<String, String> allUrlParames = new ArrayMap<>();
        allUrlParames.put("pdc_amount", txmoney);
        allUrlParames.put("pdc_bank_name", yhname);
        allUrlParames.put("pdc_bank_no", yhcode);
        allUrlParames.put("pdc_bank_user", yhtruename);
        // Tells the server whether this is a withdraw-all request, based on isAlls at submit time.
        allUrlParames.put("is_all", isAlls ? "1" : "0");
        NetWorkRequest.getInstance()
                .post()
                .url(UrlConfig.delivery_yuer_deposit)
                .addParams(allUrlParames)
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object rReqModel) {
                        if (tvYe == null) return;
                        hideLoading();
                        Bundle bundle = new Bundle();
                        // Takes the amount and bank name from the views as they are now, and
                        // passes them as the "money" and "bank" extras that BalanceTx2Activity
                        // displays.
                        String money = etTxmoney.getText().toString();
                        String bank = tvYhnameC.getText().toString();
                        bundle.putString("money", money);
                        bundle.putString("bank", bank);
                        TraceUtils.Submit_Trace(120, 122, "click", 1, null, 0);
                        startActivity(BalanceTx2Activity.class, bundle);
                        // Closing this screen means Back from the result screen skips the
                        // submitted form.
                        finish();
                    }

                    @Override
                    public void onErrors(Integer errCode, String errTip) {
                        if (tvYe == null) return;
                        hideLoading();
                        // Makes the same trace call as on success, but with 0 where success passes
                        // 1.
                        TraceUtils.Submit_Trace(120, 122, "click", 0, null, 0);
                        toast(errCode, errTip);
                        bt_txstart.setEnabled(true);//可连续点击
                    }
                });
    }


    /**
     * Form values captured when submit is tapped. They keep those values until the next submit.
     */
    String txmoney = "";
    String yhname = "";
    String yhcode = "";
    String yhtruename = "";
    /**
     * Bank name picked in the popup. It is never sent, and it only acts as the "bank chosen"
     * check.
     */
    private String transfer_remark = "";


}
