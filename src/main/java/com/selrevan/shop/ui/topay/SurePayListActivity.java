/*
 * Lets the user pick how to pay for the order or orders in the PAY_SN extra, then starts that
 * payment. Each intent asks the presenter for the method list, and setdatas fills the adapter and
 * fee labels from the reply. The button handler dispatches on payCode: a password-checked balance
 * payment, an offline transfer screen, server-side cash or aeon calls, a web view page, or an
 * external banking app. Presenter replies come back through the contract callbacks, which route to
 * success screens or show errors. getPwdNum keeps left_times and how_soon current for the password
 * prompts, and isAba makes onResume ask for the outcome once the user returns from an external
 * page.
 */
package com.selrevan.shop.ui.topay;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.network.datas.Injection;
import com.selrevan.shop.pop.PassWordPopWin;
import com.selrevan.shop.pop.ShowPopWin;
import com.selrevan.shop.pop.ToUpPopWin;
import com.selrevan.shop.ui.charityevent.CharityEventScuessActivity;
import com.selrevan.shop.ui.groupbuy.GroupBuySucceedActivity;
import com.selrevan.shop.ui.ordersure.OrderTraceBean;
import com.selrevan.shop.ui.password.ChangePassWordActivityNew;
import com.selrevan.shop.ui.recharge.OnlineRechargeActivity;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.utils.BaseConstant;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.JumpTo;
import com.selrevan.shop.utils.TraceUtils;
import com.selrevan.shop.web.AbaWebViewActivity;
import com.selrevan.shop.web.BaseWebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class SurePayListActivity extends BaseActivity implements SurePayContract.View {

    @BindView(R.id.order_number_tv)
    TextView orderNumberTv;
    @BindView(R.id.bank_price_tv)
    TextView bankPriceTv;
    @BindView(R.id.bank_price_free_rate)
    TextView bankPriceFreeRate;
    @BindView(R.id.bank_price_free_value)
    TextView bankPriceFreeValue;
    @BindView(R.id.total_price_value)
    TextView totalPriceValue;
    @BindView(R.id.pay_list_recy)
    RecyclerView payListRecy;
    @BindView(R.id.real_price_value)
    TextView realPriceValue;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.ll_order)
    LinearLayout ll_order;

    private PaymentMethodAdapter paymentMethodAdapter;
    private List<SurePayBean.DatasBean.PaymentBean> datalist;
    private SurePayContract.Presenter presenter;
    /**
     * Set from the tapped row or, after each list load, from the adapter's selected row; while it
     * is still empty the button falls to the default branch and calls topay.
     */
    private String payCode="";//提供给服务器支付方式
    private String title="";
    /**
     * Set true only by branches that leave for an external app or page; onResume reads it to query
     * the payment result once, then clears it.
     */
    private boolean isAba;//查询接口获取支付类型
    /**
     * Read from the intent and passed unchanged to OfflinePayActivity.
     */
    private int isrecharge = 0;
    /**
     * Order amount from the last list load; fees are a percentage of this value and are added to
     * it.
     */
    private double mOrderd_amount = 0;
    /**
     * Formatted total including the fee, rebuilt on every list load or row tap and forwarded to
     * the transfer screen.
     */
    private String money;
    private String pay_sn = "";
    String orderType = "";
    private CardPayDialogFragment cardPayDialogFragment;
    private String type;

    private OrderTraceBean traceBean;
    private ShowPopWin showPopWin;
    private ToUpPopWin toUpPopWin;
    private PassWordPopWin wordPopWin;
    /**
     * Starts at 20, which the checks in onViewClicked and showPop treat like a negative count;
     * getPwdNum replaces it with the server's remaining attempts minus one, so a reply of 3 stores
     * 2.
     */
    private int left_times = 20;
    /**
     * Divided by 3600 in showPop to give whole hours, so 5400 shows as 1.
     */
    private int how_soon = 0;
    private String sharecontent;//分享内容
    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitles(getString(R.string.ConfirmPayment));
        // The presenter field is assigned only in setPresenter, so every presenter call below
        // relies on this construction handing the presenter back through that method.
        new SurePayPresenter(Injection.provideTasksRepository(),this);
        showPopWin = new ShowPopWin(this);
        toUpPopWin = new ToUpPopWin(this);
        wordPopWin = new PassWordPopWin(this);
        cardPayDialogFragment = new CardPayDialogFragment();
        // When the password dialog is submitted, it sends pay_sn, the typed password and a version
        // to getPayMoneyCard; the outcome arrives in getPayMoneyCardSuccess or
        // getPayMoneyCardFail.
        cardPayDialogFragment.setOnDialogListener(new CardPayDialogFragment.OnDialogListener() {
            @Override
            public void onDialogClick(String text) {
                showLoading();
                ArrayMap<String, String> params = new ArrayMap<>();
                params.put("pay_sn",pay_sn);
                params.put("password",text);
                params.put("v", "1.0.1");
                presenter.getPayMoneyCard(params);
            }
        });

        sharecontent = getIntent().getStringExtra("sharecontent");
        orderType = getIntent().getStringExtra("orderType");

        datalist = new ArrayList<>();
        paymentMethodAdapter = new PaymentMethodAdapter(datalist);
        payListRecy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // A zero change duration stops rows from cross-fading when the selection redraws them.
        payListRecy.getItemAnimator().setChangeDuration(0);
        payListRecy.setAdapter(paymentMethodAdapter);
        // A tap recomputes the fee labels with the same formula as setdatas; a row with a null
        // payment code is ignored, so the previous payCode stays in effect.
        paymentMethodAdapter.setOnItemClickListener(new PaymentMethodAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, SurePayBean.DatasBean.PaymentBean bean) {
                if (bean.getPayment_code() != null) {
                    payCode = bean.getPayment_code();
                    title = bean.getPayment_name();
                    log(payCode);
                    String handling_fee = bean.getHandling_fee();
                    // An empty fee or the exact string "0" counts as no fee; a value such as "0.0"
                    // goes through the percentage path and yields a zero fee.
                    if (!TextUtils.isEmpty(handling_fee) && !handling_fee.equals("0")) {
                        // With an amount of 100 and a fee of "2.5", v is 250, the fee is 2.5 and
                        // the total is 102.5 before formatting; a non-numeric fee throws here and
                        // leaves every label unchanged.
                        try {
                            //判断支付方式有没有手续费
                            double v = mOrderd_amount * Double.valueOf(handling_fee);
                            double value = v / 100;
                            bankPriceFreeRate.setText(handling_fee + "%");
                            bankPriceFreeValue.setText("$"+ CommonUtil.haveTwoDouble(value));
                            money = "$" + CommonUtil.haveTwoDouble(value + mOrderd_amount);
                            totalPriceValue.setText(money);
                        }catch (Exception e){
                            log(e.toString());
                        }

                    } else {
                        bankPriceFreeRate.setText("0%");
                        bankPriceFreeValue.setText("$0.00");
                        money = "$" + CommonUtil.haveTwoDouble(mOrderd_amount);
                        totalPriceValue.setText(money);
                    }
                }
            }
        });
        pay_sn = getIntent().getStringExtra("PAY_SN");
        isrecharge = getIntent().getIntExtra("isrecharge", 0);
        type = getIntent().getStringExtra("type");
        // contains is called on the extra directly, so PAY_SN has to be present in the intent.
        if(pay_sn.contains(",")){
            //组合订单号不需要显示
            ll_order.setVisibility(View.GONE);
        }
        orderNumberTv.setText(pay_sn);
        showLoading();
        // A non-empty type selects the getPdPaymentList request, and no type selects
        // getPaymentList_new; both replies end in setdatas.
        if(!TextUtils.isEmpty(type)) {
            presenter.getPdPaymentList(pay_sn);
        }else{
            presenter.getPaymentList_new(pay_sn);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        sharecontent = intent.getStringExtra("sharecontent");
        orderType = intent.getStringExtra("orderType");
        pay_sn = intent.getStringExtra("PAY_SN");
        isrecharge = intent.getIntExtra("isrecharge", 0);
        type = intent.getStringExtra("type");
        if(pay_sn.contains(",")){
            //组合订单号不需要显示
            ll_order.setVisibility(View.GONE);
        }else{
            ll_order.setVisibility(View.VISIBLE);
        }
        orderNumberTv.setText(pay_sn);
        showLoading();
        if(!TextUtils.isEmpty(type)) {
            presenter.getPdPaymentList(pay_sn);
        }else{
            presenter.getPaymentList_new(pay_sn);
        }
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_sure_pay_list;
    }

    @Override
    protected void loadData() {
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getPwdNum();
    }
    /*
     *   获取支付订单的商品信息
     * */
    private void getPaySnGoodsInfo() {
        NetWorkRequest.getInstance().post().url(UrlConfig.getPaySnGoodsInfo).addParams2("pay_sn", pay_sn)
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object data) {
                        traceBean = JSON.parseObject(String.valueOf(data),OrderTraceBean.class);
                    }

                    @Override
                    public void onErrors(Integer status, String msg) {
                        toast(status,msg);
                    }
                });
    }
    /*
     *   上报支付追踪数据
     * */
    private void traced(int op_id) {
        if (traceBean != null){
            if (traceBean.getDatas() != null) {
                for (int i = 0; i < traceBean.getDatas().getTrace_data().size(); i++) {
                    TraceUtils.Submit_Trace(108,111,"pay_money",op_id,!TextUtils.isEmpty(traceBean.getDatas().getTrace_data().get(i).getData().getOpt_id()) ? traceBean.getDatas().getTrace_data().get(i).getData().getOpt_id() : "", !TextUtils.isEmpty(traceBean.getDatas().getTrace_data().get(i).getModule_id()) ? Integer.parseInt(traceBean.getDatas().getTrace_data().get(i).getModule_id()):0);
                }
            }
        }
    }
    @OnClick(R.id.bank_price_tv)
    public void onViewClicked() {
        log(payCode);
        isAba = false;
        switch (payCode){
            case "predeposit":
                // Balance payment goes ahead only once a fetched count is non-negative; otherwise
                // the prompt from showPop explains the remaining attempts or the wait.
                if (left_times >= 0 && left_times != 20){
                    //余额支付
                    showLoading();
                    presenter.onSureHasPayCardPas();//判断是否设置支付密码
                }else {
                    //显示密码提示弹窗
                    showPop();
                }
                break;
            case "transfer":
                // The transfer screen gets the order, the fee-inclusive total and share data; type
                // is sent as "1" when no type extra came in and as "2" otherwise.
                Bundle bundle = new Bundle();
                bundle.putString("pay_sn",pay_sn);
                bundle.putInt("isrecharge",isrecharge);
                bundle.putString("pay_sn",pay_sn);
                bundle.putString("money",money);
                bundle.putString("orderType",orderType);
                bundle.putString("sharecontent",sharecontent);//分享内容
                if (TextUtils.isEmpty(type)){
                    bundle.putString("type","1");
                }else{
                    bundle.putString("type","2");
                }
                // jump_type is forwarded only when the launching intent carries one.
                String jumpType = getIntent().getStringExtra("jump_type");
                if(!TextUtils.isEmpty(jumpType)){
                    bundle.putString("jump_type",jumpType);
                }
                startActivity(OfflinePayActivity.class,bundle);
                break;
            case "cash":
                //货到付款
                showLoading();
                presenter.payWithPaymentCash(pay_sn);
                break;
            case "aeon":
                showLoading();
                presenter.payWithaeon_pay(pay_sn);
                break;
            case "pipay":
                topay();
                break;
            // isAba is set before either path, so returning from the banking app or from the store
            // page triggers the result query in onResume.
            case "abapay":
                isAba = true;
                TraceUtils.Submit_Trace(108,108,"pay_money",1,null,0);
                // Without that package installed, this opens its store listing instead of asking
                // for a payment URL.
                if (CommonUtil.isAppInstall(this, "com.paygo24.ibank")) {
                    geturl();
                } else {
                    String address = "https://play.google.com/store/apps/details?id=com.paygo24.ibank";
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(address));
                    startActivity(intent);
                }
                break;
            // Both web-view methods load the same server page with the user's token, order,
            // current language and payment_code, and differ only in the code.
            case "aeonCredit":
                isAba = true;
                bundle = new Bundle();
                String url = UrlConfig.APPUrl2+"wap/index.php?act=payment&op=abaview&key="+AccountManager.getInstance().getToken()+"&pay_sn="+pay_sn+"&lang_type="+ BaseConstant.CURRENTLANGUAGE+"&payment_code=aeonCredit";
                bundle.putString("webViewUrl", url);
                bundle.putString("title", title);
                startActivity(AbaWebViewActivity.class, bundle);
                break;
            case "cards":
                isAba = true;
                bundle = new Bundle();
                url = UrlConfig.APPUrl2+"wap/index.php?act=payment&op=abaview&key="+ AccountManager.getInstance().getToken()+"&pay_sn="+pay_sn+"&lang_type="+ BaseConstant.CURRENTLANGUAGE+"&payment_code=cards";
                bundle.putString("webViewUrl", url);
                bundle.putString("title", title);
                startActivity(AbaWebViewActivity.class, bundle);
                break;
            // pipay and any unrecognised code, including the empty initial payCode, go through
            // topay.
            default:
                topay();
                break;
        }
    }

    /**
     * The server reply is handled in getABAUrlSuccess, which opens the returned URL in the banking
     * app.
     */
    private void geturl() {
        showLoading();
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("pay_sn", pay_sn);
        params.put("payment_code", payCode);
        presenter.getABAUrl(params);
    }

    /**
     * type picks the endpoint the same way it picks the list request; both replies are rendered by
     * topipay.
     */
    private void topay() {
        showLoading();
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("pay_sn", pay_sn);
        params.put("payment_code", payCode);
        if (TextUtils.isEmpty(type)){
            presenter.getPayPipay(params);
        }else {
            presenter.getPayPipay2(params);
        }
    }

    @Override
    public void onSureHasPayCardPasSuccess(String result) {
        // A null bound view means the activity's views are gone, so a late reply is dropped; every
        // presenter callback below starts with this guard.
        if (bankPriceTv==null)return;
        hideLoading();
        JSONObject json = JSONObject.parseObject(result);
        JSONObject jsonObject = json.getJSONObject("datas");
        // The value is cast straight to int, so the reply must carry is_set_pay_pwd as an integer;
        // 1 opens the password dialog, and any other value sends the user to set one with
        // changeType 1.
        int is_set_pay_pwd= (int) jsonObject.get("is_set_pay_pwd");
        if (is_set_pay_pwd == 1){
            cardPayDialogFragment.show(getSupportFragmentManager(),"CardPayDialogFragment");
        }else{
            toast(getString(R.string.set_psd_first_hit));
            Bundle bundle = new Bundle();
            bundle.putInt("changeType",1);
            startActivity(ChangePassWordActivityNew.class,bundle);
        }
    }

    @Override
    public void onSureHasPayCardPasFail(Integer status, String errMsg) {
        if (bankPriceTv==null)return;
        hideLoading();
        toast(status,errMsg);
    }

    @Override
    public void getPayPipay2Success(String result) {
        if (bankPriceTv==null)return;
        hideLoading();
        topipay(result);
    }

    @Override
    public void getPayPipay2Fail(Integer status, String errMsg) {
        if (bankPriceTv==null)return;
        hideLoading();
        toast(status,errMsg);
    }

    @Override
    public void getPayPipaySuccess(String result) {
        if (bankPriceTv==null)return;
        hideLoading();
        topipay(result);

    }
    /**
     * The datas string goes to the web view as loadDataWithBaseURL content, shown with an empty
     * title and no toolbar.
     */
    private void topipay(String result){
        JSONObject json = JSONObject.parseObject(result);
        String url = json.getString("datas");
        Bundle bundle = new Bundle();
        bundle.putString("loadDataWithBaseURL", url);
        bundle.putString("title", "");
        bundle.putString("isHideToolBar", "true");
        startActivity(BaseWebViewActivity.class, bundle);
    }

    /*
     *   获取支付密码错误次数
     * */
    private void getPwdNum() {
        NetWorkRequest.getInstance().get().url(UrlConfig.pwdHint)
                .addParams("v","1.0.1")
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object data) {
                        if (orderNumberTv == null) return;
                        PwdPayErrBean pwdPayErrBean = JSON.parseObject(String.valueOf(data),PwdPayErrBean.class);
                        left_times = pwdPayErrBean.getDatas().getPayment_password_left_times()-1;
                        how_soon = pwdPayErrBean.getDatas().getPayment_how_soon();
                        CommonUtil.loge("===",left_times+",how_soon="+how_soon);
                    }

                    @Override
                    public void onErrors(Integer status, String msg) {
                    }
                });
    }

    private void showPop() {
        int hour;
        String message;
        // The attempts message is chosen only when a fetched count is non-negative and no wait
        // time remains; otherwise how_soon becomes hours, e.g. 7200 gives 2.
        if (left_times >= 0 && left_times != 20 && how_soon <= 0) {
            message = String.format(getString(R.string.tx_err_hint), String.valueOf(left_times));
        } else {
            hour = how_soon / 3600;
            message = String.format(getString(R.string.tx_try_time), String.valueOf(hour));
        }
        // The popup also gets left_times; confirming leads to the password change screen, and
        // retrying reopens the password dialog.
        wordPopWin.showPopMessage(message, left_times, new PassWordPopWin.OnThingClickInterface() {
            @Override
            public void getSure() {
                Bundle bundle = new Bundle();
                bundle.putInt("changeType",1);
                startActivity(ChangePassWordActivityNew.class,bundle);
            }

            @Override
            public void getTry() {
                //尝试再输一次
                getPwdNum();

                // This check reads the count from the previous fetch, because the getPwdNum call
                // just above has only started its request.
                if (left_times < 0) return;
                cardPayDialogFragment.show(getSupportFragmentManager(),"CardPayDialogFragment");
            }

            @Override
            public void getCancle() {
            }
        });
    }

    @Override
    public void getPayPipayFail(Integer status, String errMsg) {
        if (bankPriceTv==null)return;
        hideLoading();
        toast(status,errMsg);
    }

    /**
     * orderType "5" leads to the charity success screen with the share content; any other value
     * leads to the generic success screen, and this screen then finishes.
     */
    @Override
    public void payWithPaymentCashSuccess(String result) {
        if (bankPriceTv==null)return;
        hideLoading();
        if(!TextUtils.isEmpty(orderType) && orderType.equals("5")) {
            Bundle bundle = new Bundle();
            bundle.putString("sharecontent", sharecontent);
            startActivity(CharityEventScuessActivity.class, bundle);
        }else{
            startActivity(PaymentCashSuccessActivity.class);
        }
        finish();
    }

    @Override
    public void payWithPaymentCashFail(Integer status, String errMsg) {
        if (bankPriceTv==null)return;
        hideLoading();
        toast(status,errMsg);
    }

    @Override
    public void payWithaeon_paySuccess(String result) {
        if (bankPriceTv==null)return;
        hideLoading();
        if(!TextUtils.isEmpty(orderType) && orderType.equals("5")) {
            Bundle bundle = new Bundle();
            bundle.putString("sharecontent", sharecontent);
            startActivity(CharityEventScuessActivity.class, bundle);
        }else{
            startActivity(PaymentCashSuccessActivity.class);
        }
        finish();
    }

    @Override
    public void payWithaeon_payFail(Integer status, String errMsg) {
        if (bankPriceTv==null)return;
        hideLoading();
        toast(status,errMsg);
    }

    @Override
    public void getPayMoneyCardSuccess(String result) {
        if (bankPriceTv==null)return;
        hideLoading();

        SurePayBean surePayBean = JSON.parseObject(result,SurePayBean.class);
        if (!TextUtils.isEmpty(surePayBean.getDatas().getSpellgroup_sn())){
            JumpTo.paySuccess(SurePayListActivity.this,surePayBean.getDatas().getSpellgroup_sn());
        }else {
            if(!TextUtils.isEmpty(orderType) && orderType.equals("5")) {
                Bundle bundle = new Bundle();
                bundle.putString("sharecontent", sharecontent);
                startActivity(CharityEventScuessActivity.class, bundle);
            }else{
                startActivity(PaymentCashSuccessActivity.class);
            }
        }
        finish();
    }

    @Override
    public void getPayMoneyCardFail(Integer status, String errMsg) {
        if (bankPriceTv==null)return;
        hideLoading();
        // Errors are classified by their English or Chinese text: password errors refresh the
        // counts and show the attempts prompt, and insufficient balance offers a top-up through
        // OnlineRechargeActivity.
        if (errMsg.contains("password") || errMsg.contains("密码")){
            getPwdNum();
            showPop();
        }else if (errMsg.contains("余额不足")||errMsg.contains("balance")){
            toUpPopWin.showPopMessage(new ToUpPopWin.OnThingClickInterface() {
                @Override
                public void getSure() {
                    startActivity(OnlineRechargeActivity.class);
                }
            });
        }else {
            toast(status,errMsg);
        }
    }

    @Override
    public void getPdPaymentListSuccess(String result) {
        if (bankPriceTv==null)return;
        hideLoading();
        setdatas(result);
    }

    @Override
    public void getPdPaymentListFail(Integer status, String errMsg) {
        if (bankPriceTv==null)return;
        hideLoading();
        toast(status,errMsg);
    }

    @Override
    public void getPaymentList_newSuccess(String result) {
        if (bankPriceTv==null)return;
        hideLoading();
        setdatas(result);
    }


    @Override
    public void getPaymentList_newFail(Integer status, String errMsg) {
        if (bankPriceTv==null)return;
        hideLoading();
        toast(status,errMsg);
    }

    @Override
    public void getABAUrlSuccess(String result) {
        if (bankPriceTv==null)return;
        hideLoading();
        JSONObject json = JSONObject.parseObject(result);
        JSONObject jsonObject = json.getJSONObject("datas");
        String url = jsonObject.getString("url");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.paygo24.ibank");
        intent.setData(Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (Exception e) {
            log(e.toString());
        }
    }

    @Override
    public void getABAUrlFail(Integer status, String errMsg) {
        if (bankPriceTv==null)return;
        hideLoading();
        toast(status,errMsg);
    }

    @Override
    public void getABABackSuccess(String result) {
        if (bankPriceTv==null)return;
        hideLoading();
        if(!TextUtils.isEmpty(orderType) && orderType.equals("2")) {
            startActivity(GroupBuySucceedActivity.class);
        }else if (!TextUtils.isEmpty(orderType) && orderType.equals("5")) {
            Bundle bundle = new Bundle();
            bundle.putString("sharecontent", sharecontent);
            startActivity(CharityEventScuessActivity.class, bundle);
        }else{
            startActivity(PaymentCashSuccessActivity.class);
        }
    }

    @Override
    public void getABABackFail(Integer status, String errMsg) {
        // A failed result query only hides the loader and shows no message.
        if (bankPriceTv==null)return;
        hideLoading();
    }

    /**
     * Shared by both list replies; it replaces the adapter data, picks the payment code at the
     * adapter's selected index and recomputes fee and total with the same formula as a row tap.
     */
    private void setdatas(String result) {
        SurePayBean surePayBean = JSON.parseObject(result,SurePayBean.class);
        if (surePayBean == null) return;
        // The first method is marked selected before the list reaches the adapter, so the reply
        // needs at least one payment entry.
        surePayBean.getDatas().getPayment().get(0).setSelect(true);
        datalist = surePayBean.getDatas().getPayment();
        paymentMethodAdapter.setList(datalist);
        paymentMethodAdapter.setdata(datalist);
        mOrderd_amount = surePayBean.getDatas().getInfo().getOrder_amount();
        payCode = datalist.get(paymentMethodAdapter.getPayTag()).getPayment_code();
        String handling_fee = surePayBean.getDatas().getPayment().get(paymentMethodAdapter.getPayTag()).getHandling_fee();
        if (!TextUtils.isEmpty(handling_fee) && !handling_fee.equals("0")) {
            try {
                //判断支付方式有没有手续费
                double v = mOrderd_amount * Double.valueOf(handling_fee);
                double value = v / 100;
                bankPriceFreeRate.setText(handling_fee + "%");
                bankPriceFreeValue.setText("$"+ CommonUtil.haveTwoDouble(value));
                money = "$" + CommonUtil.haveTwoDouble(value + mOrderd_amount);
                totalPriceValue.setText(money);
            }catch (Exception e){
                log(e.toString());
            }

        } else {
            bankPriceFreeRate.setText("0%");
            bankPriceFreeValue.setText("$0.00");
            money = "$" + CommonUtil.haveTwoDouble(mOrderd_amount);
            totalPriceValue.setText(money);
        }
        // This label shows the raw order amount without the fee or the two-decimal formatting used
        // for the total.
        realPriceValue.setText("$" + surePayBean.getDatas().getInfo().getOrder_amount());
    }
    @Override
    public void setPresenter(SurePayContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isAba) {
            showLoading();
            isAba = false;
            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("trans_id", pay_sn);
            presenter.getABABack(params);
        }
        getPwdNum();
    }
}
