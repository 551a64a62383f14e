/*
 * Shows the confirm-payment screen for a takeaway order. It loads the payment methods for the
 * intent's pay_sn through the presenter, marks the first one selected, and shows the handling fee
 * and total for whichever method is chosen. The pay button switches on the selected payment code:
 * wallet password dialog, cash or aeon presenter calls, an offline-pay screen, a web view, or an
 * external app. Each presenter callback first checks bankPriceTv for null, so responses that
 * arrive after the views are unbound are dropped. Web and external payment paths set isAba, so the
 * next onResume asks the presenter for the payment result.
 */
package com.selrevan.shop.takeaway.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selrevan.shop.R;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.network.datas.Injection;
import com.selrevan.shop.pop.ShowPopWin;
import com.selrevan.shop.pop.ToUpPopWin;
import com.selrevan.shop.ui.password.ChangePassWordActivityNew;
import com.selrevan.shop.ui.recharge.OnlineRechargeActivity;
import com.selrevan.shop.ui.topay.CardPayDialogFragment;
import com.selrevan.shop.ui.topay.OfflinePayActivity;
import com.selrevan.shop.ui.topay.PaymentMethodAdapter;
import com.selrevan.shop.ui.topay.SurePayBean;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.utils.BaseConstant;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.web.AbaWebViewActivity;
import com.selrevan.shop.web.BaseWebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class SurePayListActivityTW extends com.selrevan.shop.base.BaseActivity implements SurePayContractTW.View {

    @BindView(R.id.order_number_tv)
    TextView orderNumberTv;
    @BindView(R.id.total_price_value)
    TextView totalPriceValue;
    @BindView(R.id.real_price_value)
    TextView realPriceValue;
    @BindView(R.id.bank_price_tv)
    TextView bankPriceTv;
    @BindView(R.id.bank_price_free_rate)
    TextView bankPriceFreeRate;
    @BindView(R.id.bank_price_free_value)
    TextView bankPriceFreeValue;
    @BindView(R.id.pay_list_recy)
    RecyclerView payListRecy;
    @BindView(R.id.ll_order)
    LinearLayout ll_order;
    /**
     * Payment methods from the last list response; setdatas replaces the whole list and gives it
     * to the adapter.
     */
    private List<SurePayBean.DatasBean.PaymentBean> datalist;

    private PaymentMethodAdapter paymentMethodAdapter;
    /**
     * Only setPresenter assigns this, so every presenter call in this class depends on that having
     * happened first.
     */
    private SurePayContractTW.Presenter presenter;
    private CardPayDialogFragment cardPayDialogFragment;
    private ShowPopWin showPopWin;
    private ToUpPopWin toUpPopWin;
    /**
     * Payment code of the selected method, set by the list response and by item clicks;
     * onViewClicked switches on it.
     */
    private String payCode = "";
    private String pay_sn = "";
    private String title = "";
    /**
     * Total text shown in totalPriceValue, fee included; forwarded as "money" to the offline-pay
     * and success screens.
     */
    private String money;
    /**
     * Order amount from the last list response, and the base for every fee calculation.
     */
    private double mOrderd_amount = 0.00;
    /**
     * Set before leaving for a web or external payment; onResume reads it once to query the
     * payment outcome.
     */
    private boolean isAba;
    private String taname;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_sure_pay_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles(getString(R.string.ConfirmPayment));
        // The new object is not kept here; presenter is filled only through setPresenter, which
        // must happen before the presenter calls further down in this method.
        new SurePayPresenterTW(Injection.provideTasksRepository(), this);
        showPopWin = new ShowPopWin(SurePayListActivityTW.this);
        toUpPopWin = new ToUpPopWin(SurePayListActivityTW.this);

        cardPayDialogFragment = new CardPayDialogFragment();
        // Runs when the wallet password dialog is confirmed; pays pay_sn with the entered
        // password, and the outcome arrives in getPayMoneyCardSuccess or getPayMoneyCardFail.
        cardPayDialogFragment.setOnDialogListener(new CardPayDialogFragment.OnDialogListener() {

            @Override
            public void onDialogClick(String password) {
                showLoading();
                ArrayMap<String, Object> map = new ArrayMap<>();
                map.put("pay_sn", pay_sn);
                map.put("password", password);
                presenter.getPayMoneyCard(map);
            }
        });

        //  支付方式列表
        datalist = new ArrayList<>();
        paymentMethodAdapter = new PaymentMethodAdapter(datalist);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        payListRecy.setLayoutManager(layoutManager);
        // A zero change duration removes the change animation when the adapter refreshes a row,
        // such as on a selection change.
        payListRecy.getItemAnimator().setChangeDuration(0);
        payListRecy.setAdapter(paymentMethodAdapter);

        // Updates payCode, title and the fee display for the tapped method; entries with a null
        // payment code are ignored.
        paymentMethodAdapter.setOnItemClickListener(new PaymentMethodAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, SurePayBean.DatasBean.PaymentBean bean) {
                if (bean.getPayment_code() != null) {
                    payCode = bean.getPayment_code();
                    title = bean.getPayment_name();
                    log(payCode);
                    String handling_fee = bean.getHandling_fee();
                    // A missing or "0" fee shows 0% and the plain amount, and the return skips the
                    // parse below.
                    if (TextUtils.isEmpty(handling_fee) || handling_fee.equals("0")) {
                        bankPriceFreeRate.setText("0%");
                        bankPriceFreeValue.setText("$0.00");
                        money = "$" + CommonUtil.haveTwoDouble(mOrderd_amount);
                        totalPriceValue.setText(money);
                        return;
                    }

                    try {
                        // The fee is a percentage of the order amount: an amount of 20.00 with fee
                        // "2.5" gives a 0.50 fee and a 20.50 total. A non-numeric fee throws
                        // NumberFormatException, which is logged and leaves the previous fee and
                        // total on screen.
                        double freeValue = mOrderd_amount * Double.valueOf(handling_fee) / 100;
                        bankPriceFreeRate.setText(handling_fee + "%");
                        bankPriceFreeValue.setText("$" + CommonUtil.haveTwoDouble(freeValue));
                        money = "$" + CommonUtil.haveTwoDouble(freeValue + mOrderd_amount);
                        totalPriceValue.setText(money);
                    } catch (Exception e) {
                        log(e.toString());
                    }
                }

            }
        });

        // Several serial numbers joined by commas mean a combined payment, and the single-order
        // row is hidden for it.
        pay_sn = getIntent().getStringExtra("PAY_SN");
        taname = getIntent().getStringExtra("taname");
        if (pay_sn.contains(",")) { //  合并付款
            ll_order.setVisibility(View.GONE);
        }
        orderNumberTv.setText(pay_sn);
        // Loading stays visible until getPaymentList_newSuccess or getPaymentList_newFail hides
        // it.
        showLoading();
        presenter.getPaymentList_new(pay_sn);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        pay_sn = intent.getStringExtra("PAY_SN");
        taname = intent.getStringExtra("taname");
        if (pay_sn.contains(",")) {
            ll_order.setVisibility(View.GONE);
        } else {
            ll_order.setVisibility(View.VISIBLE);
        }
        orderNumberTv.setText(pay_sn);
        showLoading();
        presenter.getPaymentList_new(pay_sn);
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.sure_pay_btn)
    public void onViewClicked() {
        // isAba is reset first, so only the branches below that leave for a web or external
        // payment trigger the result check in onResume.
        log(payCode);
        isAba = false;
        switch (payCode) {
            // Wallet payment first asks whether a pay password exists; onSureHasPayCardPasSuccess
            // then opens either the password dialog or the password setup screen.
            case "predeposit": //  钱包支付

                showLoading();
                presenter.onSureHasPayCardPas();
                break;
            case "cash": //  货到付款

                showLoading();
                presenter.payWithPaymentCash(pay_sn);
                break;
            case "transfer": //  线下支付

                Bundle bundle = new Bundle();
                bundle.putString("pay_sn", pay_sn);
                bundle.putString("money", money);
                bundle.putString("type", "1");
                bundle.putInt("istakeaway", 1);
                bundle.putString("taname", taname);
                // getIntent still returns the starting intent after onNewIntent, because setIntent
                // is not called; jump_type is forwarded only when non-empty.
                String jumpType = getIntent().getStringExtra("jump_type");

                if (!TextUtils.isEmpty(jumpType)) {
                    bundle.putString("jump_type", jumpType);
                }

                startActivity(OfflinePayActivity.class, bundle);
                break;
            case "aeon": //  aeon支付

                showLoading();
                presenter.payWithaeon_pay(pay_sn);
                break;
            // If the app with this package is installed, its payment URL is fetched; otherwise its
            // Play Store page opens. isAba is set in both cases, so coming back triggers the
            // result check.
            case "abapay":
                isAba = true;
                if (CommonUtil.isAppInstall(this, "com.paygo24.ibank")) {
                    geturl();
                } else {
                    Intent intentq = new Intent(Intent.ACTION_VIEW);
                    intentq.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.paygo24.ibank"));
                    startActivity(intentq);
                }
                break;
            // Sends the same request as the default branch; the returned HTML is loaded by
            // topipay.
            case "pipay":
                topay();
                break;
            case "aeonCredit":
                isAba = true;
                Bundle bundle02 = new Bundle();
                // The query carries the session token, pay_sn and current language; aeonCredit
                // uses APPUrl2 with act=payment, while cards uses APPUrl with act=take_away.
                bundle02.putString("webViewUrl", UrlConfig.APPUrl2 + "wap/index.php?act=payment&op=abaview&key=" + AccountManager.getInstance().getToken() +
                        "&pay_sn=" + pay_sn + "&lang_type=" + BaseConstant.CURRENTLANGUAGE + "&payment_code=aeonCredit");
                bundle02.putString("title", title);
                startActivity(AbaWebViewActivity.class, bundle02);
                break;
            case "cards":
                isAba = true;
                Bundle bundle01 = new Bundle();
                bundle01.putString("webViewUrl", UrlConfig.APPUrl + "index.php?act=take_away&op=abaview&key=" + AccountManager.getInstance().getToken() +
                        "&pay_sn=" + pay_sn + "&lang_type=" + BaseConstant.CURRENTLANGUAGE + "&payment_code=cards");
                bundle01.putString("title", title);
                startActivity(AbaWebViewActivity.class, bundle01);
                break;
            default:
                //  其他支付
                topay();
                break;
        }
    }

    /**
     * Asks for an external payment URL for pay_sn and payCode; getABAUrlSuccess opens it in
     * another app.
     */
    private void geturl() {
        showLoading();
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("pay_sn", pay_sn);
        map.put("payment_code", payCode);
        presenter.getABAUrl(map);
    }

    /**
     * Asks for payment HTML for pay_sn and payCode; getPayPipaySuccess passes it to topipay.
     */
    private void topay() {
        showLoading();
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("pay_sn", pay_sn);
        map.put("payment_code", payCode);
        presenter.getPayPipay(map);
    }

    //MARK:是否已设置支付密码
    @Override
    public void onSureHasPayCardPasSuccess(String result) {
        // bankPriceTv becomes null when the view binding is cleared, so this guard drops a
        // response that arrives after the screen is gone; every callback below repeats it.
        if (bankPriceTv == null) {
            return;
        }
        hideLoading();
        JSONObject jsonObject = JSON.parseObject(result);
        JSONObject dataObj = jsonObject.getJSONObject("datas");
        // An is_set_pay_pwd of 1 opens the password dialog; any other value sends the user to set
        // a password with changeType 1.
        if (((Integer) dataObj.get("is_set_pay_pwd")).intValue() == 1) {
            cardPayDialogFragment.show(getSupportFragmentManager(), "CardPayDialogFragment");
        } else {
            toast(getString(R.string.set_psd_first_hit));
            Bundle bundle = new Bundle();
            bundle.putInt("changeType", 1);
            startActivity(ChangePassWordActivityNew.class, bundle);
        }
    }

    @Override
    public void onSureHasPayCardPasFail(Integer code, String msg) {
        if (bankPriceTv == null) {
            return;
        }
        hideLoading();
        toast(code, msg);
    }

    //MARK:是否已设置支付密码

    @Override
    public void getPayPipaySuccess(String result) {
        if (bankPriceTv == null) {
            return;
        }
        hideLoading();
        topipay(result);
    }

    private void topipay(String result) {
        // The datas string is passed as HTML through loadDataWithBaseURL, with an empty title and
        // isHideToolBar set to "true".
        String html = JSON.parseObject(result).getString("datas");

        Bundle bundle = new Bundle();
        bundle.putString("loadDataWithBaseURL", html);
        bundle.putString("title", "");
        bundle.putString("isHideToolBar", "true");
        startActivity(BaseWebViewActivity.class, bundle);
    }

    @Override
    public void getPayPipayFail(Integer code, String msg) {
        if (bankPriceTv == null) {
            return;
        }
        hideLoading();
        toast(code, msg);
    }

    @Override
    public void payWithPaymentCashSuccess(String result) {
        if (bankPriceTv == null) {
            return;
        }
        hideLoading();
        Bundle bundle = new Bundle();
        bundle.putString("money", money);
        bundle.putString("name", taname);
        startActivity(PaymentSuccessActivityTW.class, bundle);
        finish();
    }

    @Override
    public void payWithPaymentCashFail(Integer code, String msg) {
        if (bankPriceTv == null) {
            return;
        }
        hideLoading();
        toast(code, msg);
    }

    @Override
    public void payWithaeon_paySuccess(String result) {
        if (bankPriceTv == null) {
            return;
        }
        hideLoading();
        Bundle bundle = new Bundle();
        bundle.putString("money", money);
        bundle.putString("name", taname);
        startActivity(PaymentSuccessActivityTW.class, bundle);
        finish();
    }

    @Override
    public void payWithaeon_payFail(Integer code, String msg) {
        if (bankPriceTv == null) {
            return;
        }
        hideLoading();
        toast(code, msg);
    }


    //MARK:钱包支付
    @Override
    public void getPayMoneyCardSuccess(String result) {
        if (bankPriceTv == null) {
            return;
        }
        hideLoading();
        Bundle bundle = new Bundle();
        bundle.putString("money", money);
        bundle.putString("name", taname);
        startActivity(PaymentSuccessActivityTW.class, bundle);
        finish();
    }

    @Override
    public void getPayMoneyCardFail(Integer code, String msg) {
        if (bankPriceTv == null) {
            return;
        }
        hideLoading();

        // The message text decides what happens next. A password error offers retry, which reopens
        // the dialog, or a password change. A balance error offers recharge. Anything else is
        // shown as a toast.
        if (msg.contains("password") || msg.contains("密码")) {
            showPopWin.showPopMessage("", getString(R.string.tx_mmcw),
                    getString(R.string.tx_agian), getString(R.string.update_password),
                    new ShowPopWin.OnThingClickInterface() {
                        @Override
                        public void getSure() {
                            Bundle bundle = new Bundle();
                            bundle.putInt("changeType", 1);
                            startActivity(ChangePassWordActivityNew.class, bundle);
                        }

                        @Override
                        public void getCancle() {
                            cardPayDialogFragment.show(getSupportFragmentManager(), "CardPayDialogFragment");
                        }
                    });

        } else if (msg.contains("余额不足") || msg.contains("balance")) {
            toUpPopWin.showPopMessage(new ToUpPopWin.OnThingClickInterface() {
                @Override
                public void getSure() {
                    startActivity(OnlineRechargeActivity.class);
                }
            });
        } else {
            toast(code, msg);
        }
    }
    //MARK:钱包支付


    @Override
    public void getPaymentList_newSuccess(String result) {
        if (bankPriceTv == null) {
            return;
        }
        hideLoading();
        setdatas(result);
    }

    @Override
    public void getPaymentList_newFail(Integer code, String msg) {
        if (bankPriceTv == null) {
            return;
        }
        hideLoading();
        toast(code, msg);
    }

    @Override
    public void getABAUrlSuccess(String result) {
        if (bankPriceTv == null) {
            return;
        }
        hideLoading();

        String url = JSON.parseObject(result).getJSONObject("datas").getString("url");

        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.setData(Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (Exception e) {
            log(e.toString());
        }
    }

    @Override
    public void getABAUrlFail(Integer code, String msg) {
        if (bankPriceTv == null) {
            return;
        }
        hideLoading();
        toast(code, msg);
    }

    @Override
    public void getABABackSuccess(String result) {
        if (bankPriceTv == null) {
            return;
        }
        hideLoading();
        Bundle bundle = new Bundle();
        bundle.putString("money", money);
        bundle.putString("name", taname);
        startActivity(PaymentSuccessActivityTW.class, bundle);
        finish();
    }

    @Override
    public void getABABackFail(Integer code, String msg) {
        if (bankPriceTv == null) {
            return;
        }
        hideLoading();
    }

    /**
     * Parses the list response, selects the first method, and gives the list to the adapter. It
     * then fills the fee and totals the same way an item click does, but for the adapter's payTag
     * index.
     */
    private void setdatas(String result) {
        SurePayBean surePayBean = JSON.parseObject(result, SurePayBean.class);
        if (surePayBean != null) {
            surePayBean.getDatas().getPayment().get(0).setSelect(true);
            datalist = surePayBean.getDatas().getPayment();
            paymentMethodAdapter.setList(datalist);
            paymentMethodAdapter.setdata(datalist);
            mOrderd_amount = surePayBean.getDatas().getInfo().getOrder_amount();

            // payTag picks whose code and fee are applied; payCode is set even when the fee parse
            // below fails.
            int payTag = paymentMethodAdapter.getPayTag();
            payCode = datalist.get(payTag).getPayment_code();
            String handling_fee = surePayBean.getDatas().getPayment().get(payTag).getHandling_fee();
            if (TextUtils.isEmpty(handling_fee) || handling_fee.equals("0")) {
                bankPriceFreeRate.setText("0%");
                bankPriceFreeValue.setText("$0.00");
                money = "$" + CommonUtil.haveTwoDouble(mOrderd_amount);
                totalPriceValue.setText(money);
            } else {
                try {
                    double freeValue = mOrderd_amount * Double.valueOf(handling_fee) / 100;
                    bankPriceFreeRate.setText(handling_fee + "%");
                    bankPriceFreeValue.setText("$" + CommonUtil.haveTwoDouble(freeValue));
                    money = "$" + CommonUtil.haveTwoDouble(freeValue + mOrderd_amount);
                    totalPriceValue.setText(money);

                } catch (Exception e) {
                    log(e.toString());
                }
            }

            // This shows the order amount without the fee, built by plain string concatenation, so
            // an amount of 20.5 shows "$20.5".
            realPriceValue.setText("$" + surePayBean.getDatas().getInfo().getOrder_amount());
        }

    }

    @Override
    public void setPresenter(SurePayContractTW.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isAba) {
            showLoading();
            isAba = false;
            ArrayMap<String, Object> map = new ArrayMap<>();
            map.put("trans_id", pay_sn);
            presenter.getABABack(map);
        }
    }
}
