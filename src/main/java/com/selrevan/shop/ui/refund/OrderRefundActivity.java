/*
 * Collects and submits a refund or return request for a whole order or, when a goods_id extra is
 * given, for one item of that order. initViews reads the intent extras, shows the controls for the
 * allowed mode (refund only, return only, or a choice of both) and sets up a three-column picture
 * grid. loadData fetches the reason list and the order or item amounts, which fill
 * orederReturnBean and singlePrice for later steps. The type buttons switch type and reasonstype
 * and reload the reasons, the quantity watcher turns a return quantity into an amount, and confirm
 * validates the fields before posting them with up to three pictures. Pictures pass through
 * applypermission, the permission and activity results and luban compression into imglist, with
 * isPhoto and mSelectedPictrueUri carrying the choice across those callbacks.
 */
package com.selrevan.shop.ui.refund;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.FileInput;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.pop.SelectImgsPopWin;
import com.selrevan.shop.pop.ShowPopWin;
import com.selrevan.shop.ui.suggestion.SelectImageAdapter;
import com.selrevan.shop.utils.BaseConstant;
import com.selrevan.shop.utils.ChoiceUtils;
import com.selrevan.shop.utils.Constant;
import com.selrevan.shop.utils.LuBanImage;
import com.selrevan.shop.utils.SystemFileUtil;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单退款界面
 */

public class OrderRefundActivity extends BaseActivity {
    /**
     * Free-text buyer note; confirm sends its text as buyer_message in both modes.
     */
    @BindView(R.id.et_sm)
    EditText etSm;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.sp_type)
    Spinner spType;
    /**
     * Amount input row, shown only in per-item mode (goods_id present).
     */
    @BindView(R.id.rl_inputmoney)
    RelativeLayout rlInputmoney;
    @BindView(R.id.tv_max)
    TextView tvMax;
    /**
     * Whole-order amount, filled from refund_info as "$" plus order_amount; its null check also
     * guards several network callbacks below.
     */
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * Shows the chosen reason text; confirm compares it with the select string to tell whether a
     * reason was picked.
     */
    @BindView(R.id.tv_why)
    TextView tvWhy;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Refund-only button; tapping it sets type "1" and makes the amount field editable.
     */
    @BindView(R.id.tv_type1)
    TextView tvType1;
    /**
     * Return-and-refund button; tapping it sets type "2" and switches to quantity input.
     */
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.tv_noimg)
    TextView tvNoimg;
    @BindView(R.id.tv_tsrr)
    TextView tvTsrr;
    @BindView(R.id.recyclerView_img)
    RecyclerView recyclerViewImg;
    //商品退款
    @BindView(R.id.rl_money)
    EditText rlMoney;//退款金额
    @BindView(R.id.ll_number)
    LinearLayout llNumber;//退货数量

    @BindView(R.id.ll_type)
    LinearLayout llType;//单退款类型选择

    /**
     * Shows "(goods_num)" as the upper bound once return mode is chosen.
     */
    @BindView(R.id.number_max)
    TextView numberMax;
    /**
     * Return quantity; the watcher added in initViews recomputes rlMoney from it.
     */
    @BindView(R.id.rl_number)
    EditText rlNumber;
    @BindView(R.id.money_input_layout)
    LinearLayout moneyInputLayout;

    /**
     * Shown only when the item's order_state is "20", with the shipping_all amount appended.
     */
    @BindView(R.id.tv_hint)
    TextView tv_hint;//提示


    private String order_id;//订单id
    private String order_sn;//订单流水号
    private String goods_id;//商品ID 用于商品的取消订单
    /**
     * Sent as refund_type; it decides whether confirm checks the typed amount (1) or requires a
     * quantity (2).
     */
    private String type = "1";//退款类型 1：退款不退货 2：退货退款
    /**
     * Per-unit price, goods_pay_price / goods_num rounded HALF_UP to two places in loadData; stays
     * 0 until that succeeds or if parsing fails, which makes the watcher's amount 0.
     */
    private float singlePrice = 0;//保留两位小数的数值
    /**
     * Upper bound on pictures; it matches the three upload slots refund_pic1 to refund_pic3 built
     * in confirm.
     */
    private int max = 3;//最大可选图片数量
    private SelectImageAdapter selectImageAdapter;
    /**
     * Paths of compressed pictures in upload order; index 0 becomes refund_pic1 and so on.
     */
    private List<String> imglist;//要上传的图片集合
    /**
     * Set before applypermission so the permission result knows whether to launch the camera or
     * the album.
     */
    private int isPhoto = 1;//是否为系统相机  1为是   2为选择的本地相册
    /**
     * Set when the camera is launched and read back in onActivityResult, since the camera result
     * is located through it.
     */
    private Uri mSelectedPictrueUri = null;//拍照获取的原图地址
    private File tempFile;
    /**
     * Rebuilt from imglist on each confirm so a retry after an error doesn't send duplicates.
     */
    private List<FileInput.FileInputs> fileInputs;

    private List<Uri> mSelected = new ArrayList<>();
    /**
     * Null until refund2_info succeeds; the type buttons, the quantity watcher and the per-item
     * confirm all depend on it.
     */
    private OrederReturnBean orederReturnBean;

    private SelectImgsPopWin selectImgsPopWin;
    /**
     * Null until the reason list loads or after a type switch clears it; the reason popup opens
     * only when it is set.
     */
    private ReasonsBean reasonsBean;
    private String reason_id = "";//退款原因ID
    /**
     * Sent as the reason list's type parameter (1 refund, 2 return), so it must be set before
     * refund_reasons_list is called.
     */
    private int reasonstype = 1;//1-退款 2-退货

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_order_refund;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // A missing goods_id selects the whole-order refund path everywhere below.
        order_id = getIntent().getStringExtra("order_id");
        order_sn = getIntent().getStringExtra("order_sn");
        goods_id = getIntent().getStringExtra("goods_id");
        // Defaults to 0 when absent; any value other than 1 or 2, including 0, lands in the
        // return-only branch.
        int refund_return_state = getIntent().getIntExtra("refund_return_state", 0);
        // Keeps the quantity within 1..goods_num and mirrors it as an amount in rlMoney.
        rlNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String number = s.toString();
                // An empty field returns here before any recomputation, so rlMoney keeps its last
                // value.
                if (number.isEmpty()) {
                    tvMoney.setText("1");
                    return;
                } else if (number.equals("0")) {
                    s.replace(0, 1, "1");
                    number = "1";
                }
                try {
                    int num = Integer.parseInt(number);
                    // Quantities above goods_num are clamped by rewriting the field; the nested
                    // watcher call writes the amount for goods_num, then this outer call continues
                    // with the typed num, whose amount is capped at goods_pay_price just below.
                    if (num > Integer.parseInt(orederReturnBean.getDatas().getGoods().goods_num)) {
                        s.replace(0, s.length(), orederReturnBean.getDatas().getGoods().goods_num);
                    }
                    float refundAmount;
                    // With goods_pay_price "10.00" and goods_num "3", singlePrice is 3.33; num 2
                    // gives 6.66 and num 3 gives 9.99, under the 10.0 cap.
                    refundAmount = singlePrice * num;
                    if (refundAmount > Float.parseFloat(orederReturnBean.getDatas().getGoods().goods_pay_price)) {
                        refundAmount = Float.parseFloat(orederReturnBean.getDatas().getGoods().goods_pay_price);
                    }
                    // BigDecimal from a float keeps its exact binary value before HALF_UP to two
                    // places; the float is then printed by concatenation, giving "9.99" or "10.0"
                    // rather than "10.00".
                    BigDecimal b = new BigDecimal(refundAmount);
                    float roundedAmount = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                    String result = roundedAmount + "";
                    rlMoney.setText(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (!number.equals("1")) {
                        s.replace(0, s.length(), "1");
                    }
                }

            }
        });
        tvOrderId.setText(order_sn);
        // Whole-order mode shows the fixed order amount and reason picker; per-item mode hides
        // tvMoney and shows the type and amount rows instead.
        if (goods_id == null) {
            //申请退款
            setTitles(getString(R.string.refund_onlay_action));
            tvWhy.setVisibility(View.VISIBLE);
            tvMoney.setVisibility(View.VISIBLE);
            llType.setVisibility(View.GONE);
            rlInputmoney.setVisibility(View.GONE);
        } else {
            //申请退货
            setTitles(getString(R.string.order_reminder4));
            tvMoney.setVisibility(View.GONE);
            llType.setVisibility(View.VISIBLE);
            rlInputmoney.setVisibility(View.VISIBLE);
        }
        // This block runs after the mode block, so its titles and visibility override the ones set
        // there.
        if (refund_return_state == 2) {//可以选择退款或退货
            tvType1.setVisibility(View.VISIBLE);
            tvType2.setVisibility(View.VISIBLE);
        } else {
            if (refund_return_state == 1) {//只能申请退款
                reasonstype = 1;
                setTitles(getString(R.string.refund_onlay_action));
                llType.setVisibility(View.GONE);
                tvType1.setVisibility(View.VISIBLE);
                tvType1.setEnabled(false);
                tvType2.setVisibility(View.GONE);
                tvType1.setBackgroundResource(R.drawable.drawmoney_typea12);
            } else {//不是上面两种情况就只能申请退货
                // Return-only: type and reasonstype both become 2 before loadData asks for
                // reasons, and the amount row is hidden because the watcher computes the amount
                // from the quantity.
                reasonstype = 2;
                type = "2";
                setTitles(getString(R.string.return_onlay_action));
                llType.setVisibility(View.GONE);
                tvType2.setText(R.string.retrun_onlay_state);
                tvType1.setVisibility(View.GONE);
                tvType2.setVisibility(View.VISIBLE);
                tvType2.setEnabled(false);
                tvType2.setBackgroundResource(R.drawable.drawmoney_typeb12);
                tvType2.setTextColor(Color.WHITE);
                tvType1.setTextColor(0xffed5457);
                llNumber.setVisibility(View.VISIBLE);
                tvMax.setVisibility(View.GONE);
                findViewById(R.id.money_input_layout).setVisibility(View.GONE);
            }
        }
        // Fresh lists each time initViews runs; imglist is the same list the adapter receives, and
        // onDeletes and luban mutate it before calling updata.
        fileInputs = new ArrayList<>();
        selectImgsPopWin = new SelectImgsPopWin(this);
        imglist = new ArrayList<>();
        // Three columns to fit the max of three pictures.
        recyclerViewImg.setLayoutManager(new GridLayoutManager(OrderRefundActivity.this, 3));
        selectImageAdapter = new SelectImageAdapter(OrderRefundActivity.this, imglist, max, new SelectImageAdapter.TopOneOnClick() {
            @Override
            public void onClicks(int position) {
                // The slot just past the last picture is the add tile, and it responds only while
                // fewer than max pictures exist; with two pictures, tapping position 2 opens the
                // picker.
                if (imglist.size() == position && max > imglist.size()) {
                    //点击添加图片
                    selectImgsPopWin.showPopMessage(new SelectImgsPopWin.OnThingClickInterface() {
                        @Override
                        public void photo() {
                            // isPhoto must be set before applypermission, which reads it, and
                            // before any later permission callback.
                            isPhoto = 1;
                            applypermission();
                        }

                        @Override
                        public void album() {
                            isPhoto = 2;
                            applypermission();
                        }
                    });
                }
            }

            @Override
            public void onDeletes(int position) {
                // Removing shifts later pictures down, so their refund_picN slot in confirm
                // changes with them.
                imglist.remove(position);
                selectImageAdapter.updata(imglist);
            }
        });
        recyclerViewImg.setAdapter(selectImageAdapter);
    }

    /**
     * Starts the reason request and the amount request together; the loading indicator is cleared
     * only by the amount request's callbacks.
     */
    @Override
    protected void loadData() {
        showLoading();
        refund_reasons_list();
        // Whole-order mode posts through addParams2 with order_id alone, while per-item mode posts
        // order_id and goods_id through addParams.
        if (goods_id == null) {
            NetWorkRequest.getInstance()
                    .post()
                    .url(UrlConfig.refund_info)
                    .addParams2("order_id", order_id)
                    .execute(new RequestCallBack.DataCallback() {
                        @Override
                        public void onDataScuess(Object scuess) {
                            // Skips all UI work once the bound view has been cleared.
                            if (tvMoney == null) return;
                            hideLoading();
                            // Only order_amount is used, shown with a "$" prefix.
                            OrderRefundBean orderRefundBean = JSON.parseObject(String.valueOf(scuess), OrderRefundBean.class);
                            tvMoney.setText("$" + orderRefundBean.getDatas().getOrder().getOrder_amount());
                        }

                        @Override
                        public void onErrors(Integer code, String error) {
                            if (tvMoney == null) return;
                            hideLoading();
                            toast(code, error);
                        }
                    });
        } else {
            NetWorkRequest.getInstance()
                    .post()
                    .url(UrlConfig.refund2_info)
                    .addParams("order_id", order_id)
                    .addParams("goods_id", goods_id)
                    .execute(new RequestCallBack.DataCallback() {
                        @Override
                        public void onDataScuess(Object scuess) {
                            if (tvMax == null) return;
                            hideLoading();
                            // Stores the item data that the watcher, the type buttons and confirm
                            // read later.
                            orederReturnBean = JSON.parseObject(String.valueOf(scuess), OrederReturnBean.class);
                            if (orederReturnBean != null) {
                                try {
                                    if (!TextUtils.isEmpty(orederReturnBean.getDatas().getOrder_data().getOrder_state())) {
                                        // The hint is compared against the string "20" exactly;
                                        // any other state leaves it hidden.
                                        if (orederReturnBean.getDatas().getOrder_data().getOrder_state().equals("20")) {
                                            tv_hint.setText(getString(R.string.order_reminder22_3) + " $ " + orederReturnBean.getDatas().getOrder_data().getShipping_all());
                                            tv_hint.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    // Example: goods_pay_price "10.00" and goods_num "3" give 10/3
                                    // rounded HALF_UP to 3.33; a zero or non-numeric count throws
                                    // and singlePrice falls back to 0.
                                    int number = Integer.parseInt(orederReturnBean.getDatas().getGoods().goods_num);
                                    float payPrice = Float.parseFloat(orederReturnBean.getDatas().getGoods().goods_pay_price);
                                    BigDecimal b1 = new BigDecimal(payPrice);
                                    BigDecimal b2 = new BigDecimal(number);
                                    singlePrice = b1.divide(b2, 2, BigDecimal.ROUND_HALF_UP).floatValue();
                                } catch (Exception e) {
                                    singlePrice = 0;
                                }
                                // tvMax shows the full paid price as the upper bound, e.g.
                                // "（$10.00）".
                                tvMax.setText("（$" + orederReturnBean.getDatas().getGoods().goods_pay_price + "）");
                                // Prefills the amount with the full paid price whenever type isn't
                                // "3", so a refund-only request starts at the maximum.
                                if (!type.equals("3")) {
                                    rlMoney.setText(orederReturnBean.getDatas().getGoods().goods_pay_price);
                                }
                            }
                        }

                        @Override
                        public void onErrors(Integer code, String error) {
                            if (tvMoney == null) return;
                            hideLoading();
                            toast(code, error);
                        }
                    });
        }
    }

    /**
     * Fire-and-forget request; an error leaves reasonsBean null, so tapping the reason row does
     * nothing until a later call succeeds.
     */
    private void refund_reasons_list() {
        NetWorkRequest.getInstance().post().url(UrlConfig.refund_reasons_list)//type（integer，必须）： 类型 1- 退款 2- 退货
                .addParams2("type", String.valueOf(reasonstype)).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object scuess) {
                // Replaces any previous list; a late response from an earlier type switch could
                // overwrite a newer one, since requests are not tracked.
                reasonsBean = JSON.parseObject(String.valueOf(scuess), ReasonsBean.class);
            }

            @Override
            public void onErrors(Integer code, String error) {
            }
        });
    }

    /**
     * rl_why and tv_why share the reason picker; the two type buttons rebuild the form for their
     * mode.
     */
    @OnClick({R.id.rl_why, R.id.tv_why, R.id.tv_confirm, R.id.tv_type1, R.id.tv_type2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_why:
            case R.id.tv_why:
                // The popup's commit stores both the visible text and the id that confirm sends as
                // reason_id.
                if (reasonsBean != null) {
                    new RefundPopWin(this).showPopMessage(reasonsBean, OrderRefundActivity.this, new RefundPopWin.OnThingClickInterface() {
                        @Override
                        public void commit(String reason_id, String remark) {
                            tvWhy.setText(remark);
                            OrderRefundActivity.this.reason_id = reason_id;
                        }
                    });
                }
                break;

            case R.id.tv_confirm:
                confirm();
                break;

            // Switching types clears the chosen reason and reloads reasons for the new kind, so
            // the user must pick again.
            case R.id.tv_type1:
                type = "1";
                if (orederReturnBean == null) {
                    return;
                }
                reasonstype = 1;
                reasonsBean = null;
                tvWhy.setText(R.string.select);
                reason_id = "";
                refund_reasons_list();
                tvType1.setBackgroundResource(R.drawable.drawmoney_typea1);
                tvType2.setBackgroundResource(R.drawable.drawmoney_typeb2);
                tvType1.setTextColor(Color.WHITE);
                tvType2.setTextColor(0xffed5457);
                llNumber.setVisibility(View.GONE);
                tvMax.setVisibility(View.VISIBLE);
                // The amount field is editable and focused only in refund-only mode.
                rlMoney.setFocusable(true);
                rlMoney.setFocusableInTouchMode(true);
                rlMoney.requestFocus();
                break;

            case R.id.tv_type2:
                // type changes before the loaded-data check, then the rest of the form updates
                // only when item data exists.
                type = "2";
                if (orederReturnBean == null) {
                    return;
                }
                reasonstype = 2;
                reasonsBean = null;
                tvWhy.setText(R.string.select);
                reason_id = "";
                refund_reasons_list();
                tvType1.setBackgroundResource(R.drawable.drawmoney_typea2);
                tvType2.setBackgroundResource(R.drawable.drawmoney_typeb1);
                tvType2.setTextColor(Color.WHITE);
                tvType1.setTextColor(0xffed5457);
                llNumber.setVisibility(View.VISIBLE);
                tvMax.setVisibility(View.GONE);
                // In return mode the amount can't be typed; it comes from the quantity watcher.
                rlMoney.setFocusable(false);
                rlMoney.setFocusableInTouchMode(false);
                // Zeroed first, then setting rlNumber to goods_num below fires the watcher, which
                // writes the amount for the full quantity, e.g. 9.99 for 3 × 3.33.
                rlMoney.setText("0");
                rlNumber.setText(orederReturnBean.getDatas().getGoods().goods_num);
                numberMax.setText("(" + orederReturnBean.getDatas().getGoods().goods_num + ")");

                break;

        }
    }

    /**
     * Validates and posts either the whole-order refund (confirm_refund) or the per-item refund or
     * return (confirm_refund2); both require at least one picture and finish with RESULT_OK on
     * success.
     */
    private void confirm() {
        String sm = etSm.getText().toString();//说明

        // Emptied first so entries from a failed earlier attempt don't pile up.
        if (fileInputs != null && fileInputs.size() > 0) {
            fileInputs.clear();
        }
        // Only the first three paths get upload fields; their names are fixed by position.
        for (int i = 0; i < imglist.size(); i++) {
            String filePath = imglist.get(i);
            String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
            if (i == 0) {
                fileInputs.add(new FileInput.FileInputs("refund_pic1", fileName, new File(filePath)));
            } else if (i == 1) {
                fileInputs.add(new FileInput.FileInputs("refund_pic2", fileName, new File(filePath)));
            } else if (i == 2) {
                fileInputs.add(new FileInput.FileInputs("refund_pic3", fileName, new File(filePath)));
            }
        }

        // Whole-order requests send only order_id, the note and the pictures; no amount, reason or
        // type is checked.
        if (goods_id == null) {
            if (imglist == null || imglist.size() == 0) {
                toast(getString(R.string.tx_qscpztp));
                return;
            }
            // Disabled during the request so it can't be sent twice; only the error path enables
            // it again.
            tvConfirm.setClickable(false);
            showLoading();
            NetWorkRequest.getInstance()
                    .post()
                    .url(UrlConfig.confirm_refund)
                    .addParams("order_id", order_id)
                    .addParams("buyer_message", sm)
                    .addFile(fileInputs)
                    .execute(new RequestCallBack.DataCallback() {
                        @Override
                        public void onDataScuess(Object scuess) {
                            if (tvMoney == null) return;
                            hideLoading();
                            toast(getString(R.string.tx_tjcg));
                            Intent intent = new Intent();
                            // Callers reading "result" = "finish" from the returned intent can
                            // tell the request went through.
                            intent.putExtra("result", "finish");
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                        @Override
                        public void onErrors(Integer code, String error) {
                            if (tvMoney == null) return;
                            tvConfirm.setClickable(true);
                            hideLoading();
                            toast(code, error);
                        }
                    });
        } else {
            // Same picture requirement as whole-order mode, checked before any field validation.
            if (imglist == null || imglist.size() == 0) {
                toast(getString(R.string.tx_qscpztp));
                return;
            }
            // Without item data there is no price or quantity to validate against, so nothing is
            // sent.
            if (orederReturnBean == null) {
                return;
            }
            String money = rlMoney.getText().toString();//退款金额
            String number = rlNumber.getText().toString();//退货数量
            if (type.equals("1")) {
                // Accepts digits with an optional dot and decimals: "12", "12." and "12.5" pass,
                // ".5", "-1" and "1,5" fail.
                if (!money.matches("\\d+\\.?\\d*")) {
                    toast(getString(R.string.goodsdatails_reminder23));
                    return;
                }
                double dmoney = Double.parseDouble(money);
                // An amount such as 0.004 is rejected here before the upper-bound check.
                if (dmoney < 0.01) {//金额不能小于 $0.01
                    toast(getString(R.string.refund_error_with_min_doller));
                    return;
                }

                // The amount may not exceed the item's paid price; the < 0 branch can't trigger
                // after the regex but is kept with it.
                if (Float.parseFloat(money) > Float.parseFloat(orederReturnBean.getDatas().getGoods().goods_pay_price) || Float.parseFloat(money) < 0) {
                    toast(getString(R.string.goodsdatails_reminder25));
                    return;
                }
            }

            // An empty or "0" quantity is an error for returns; for refund-only it defaults to the
            // full goods_num.
            if ("0".equals(number) || TextUtils.isEmpty(number)) {
                if (type.equals("2")) {
                    toast(getString(R.string.goodsdatails_reminder24));
                    return;
                }
                number = orederReturnBean.getDatas().getGoods().goods_num;
            }
            // The reason text still equals the placeholder until a reason is committed from the
            // popup.
            if (tvWhy.getText().toString().equals(getString(R.string.select))) {
                toast(getString(R.string.select));
                return;
            }
            // The quantity must lie in 1..goods_num; non-numeric text here would throw from
            // parseInt.
            if (Integer.parseInt(number) > Integer.parseInt(orederReturnBean.getDatas().getGoods().goods_num) || Integer.parseInt(number) < 1) {
                toast(getString(R.string.goodsdatails_reminder26));
                return;
            }
            showLoading();
            tvConfirm.setClickable(false);
            // In refund-only mode refund_amount is the typed value; in return mode it is the
            // watcher's computed value.
            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("order_id", order_id);
            params.put("goods_id", goods_id);
            params.put("refund_amount", money);
            params.put("goods_num", number);
            params.put("reason_id", reason_id);
            params.put("refund_type", type);
            params.put("buyer_message", sm);
            NetWorkRequest.getInstance()
                    .post()
                    .url(UrlConfig.confirm_refund2)
                    .addParams(params)
                    .addFile(fileInputs)
                    .execute(new RequestCallBack.DataCallback() {
                        @Override
                        public void onDataScuess(Object scuess) {
                            if (tvMoney == null) return;
                            hideLoading();
                            toast(getString(R.string.tx_tjcg));
                            Intent intent = new Intent();
                            intent.putExtra("result", "finish");
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                        @Override
                        public void onErrors(Integer code, String error) {
                            if (tvMoney == null) return;
                            tvConfirm.setClickable(true);
                            hideLoading();
                            toast(code, error);
                        }
                    });
        }
    }

    /**
     * 判断是否获取到相机和本地图片的权限
     */
    public void applypermission() {
        // Runtime permissions apply from Android 6.0 (API 23); older versions open the camera or
        // album directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isPhoto == 1) {
                if (ContextCompat.checkSelfPermission(OrderRefundActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Camera and album share request code REQUEST_QX. isPhoto decides which flow
                    // onRequestPermissionsResult resumes.
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, BaseConstant.RESULT_CODE.REQUEST_QX);
                } else {
                    //如果用户之前已经允许过了权限  则直接调转相机
                    mSelectedPictrueUri = ChoiceUtils.takePhoto(OrderRefundActivity.this, BaseConstant.RESULT_CODE.REQUEST_CAMERA);
                }
            } else {
                // Storage access is tested on READ_EXTERNAL_STORAGE alone, while both read and
                // write are requested under the same code as the camera.
                if (ContextCompat.checkSelfPermission(OrderRefundActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, BaseConstant.RESULT_CODE.REQUEST_QX);
                } else {
                    //打开相册
                    ChoiceUtils.openImg(OrderRefundActivity.this, max - imglist.size(), BaseConstant.RESULT_CODE.REQUEST_CODE_CHOOSE_IMAGE);
                }
            }
        } else {
            // Same launches as the granted branches above, without any permission step.
            if (isPhoto == 1) {
                //低于android6.0  不需要单独申请权限
                //调取系统相机
                mSelectedPictrueUri = ChoiceUtils.takePhoto(OrderRefundActivity.this, BaseConstant.RESULT_CODE.REQUEST_CAMERA);
            } else {
                //打开相册
                ChoiceUtils.openImg(OrderRefundActivity.this, max - imglist.size(), BaseConstant.RESULT_CODE.REQUEST_CODE_CHOOSE_IMAGE);
            }
        }
    }

    /**
     * Album results are a list of Uris; camera results rely on mSelectedPictrueUri saved when the
     * camera was launched, since the returned intent isn't read for the camera.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //相册选取反馈
        if (requestCode == BaseConstant.RESULT_CODE.REQUEST_CODE_CHOOSE_IMAGE && resultCode == RESULT_OK) {
            if (data != null) {
                // The album was opened with max - imglist.size() as its limit, so the picks fit
                // the remaining slots; with one picture already chosen it allows two more.
                mSelected = Matisse.obtainResult(data);
                if (mSelected.isEmpty()) {
                    //图片数据不存在
                    return;
                } else {
                    //图片数据存在
                    for (int i = 0; i < mSelected.size(); i++) {
                        // Each Uri becomes a File and is compressed separately; pictures join
                        // imglist as luban's callback delivers them.
                        tempFile = SystemFileUtil.getFileByUri(OrderRefundActivity.this, mSelected.get(i));
                        luban(tempFile);//压缩图片
                    }
                }
            }
        } else if (requestCode == BaseConstant.RESULT_CODE.REQUEST_CAMERA && resultCode == RESULT_OK) {
            // A null Uri means the camera launch recorded no target, so the user is asked to try
            // again.
            if (mSelectedPictrueUri == null) {
                //图片数据不存在
                toast(getString(R.string.tx_qcxsctp));
            } else {
                //将系统相机的原图转化为File
                tempFile = SystemFileUtil.getFileByUri(OrderRefundActivity.this, mSelectedPictrueUri);
                luban(tempFile);//压缩图片
            }

        }
    }

    /**
     * Adds the compressed file's path to imglist and refreshes the grid; pictures enter the list
     * in the order compression reports success.
     */
    private void luban(File tempFile) {
        LuBanImage.compression(this, tempFile, new LuBanImage.OnThingClickInterface() {
            @Override
            public void onSuccess(File file) {
                // File concatenated with a string yields its path via toString.
                imglist.add(file + "");
                selectImageAdapter.updata(imglist);
            }
        });
    }

    /**
     * 权限过后的回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Camera and album share this request code, so isPhoto chooses the flow to resume; only
        // the first grant result is checked, which is CAMERA or READ_EXTERNAL_STORAGE.
        if (requestCode == BaseConstant.RESULT_CODE.REQUEST_QX) {
            // 说明权限授予成功
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 调用系统相机，或者进入相册选择图片的逻辑
                if (isPhoto == 1) {
                    mSelectedPictrueUri = ChoiceUtils.takePhoto(OrderRefundActivity.this, BaseConstant.RESULT_CODE.REQUEST_CAMERA);
                } else {
                    ChoiceUtils.openImg(OrderRefundActivity.this, max - imglist.size(), BaseConstant.RESULT_CODE.REQUEST_CODE_CHOOSE_IMAGE);
                }
            } else {
                // On denial the user may open this app's system settings page to grant the
                // permission.
                ShowPopWin showPopWin = new ShowPopWin(this);
                showPopWin.showPopMessage(getString(R.string.tx_xyccqxjxxztp), new ShowPopWin.OnThingClickInterface() {
                    @Override
                    public void getSure() {
                        showPopWin.hidePopWin();
                        Intent intent = new Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        // onActivityResult has no branch for PERMISSION_REQ_CODE, so after
                        // returning from settings the user must tap the add tile again.
                        startActivityForResult(intent, Constant.PERMISSION_REQ_CODE);
                    }

                    @Override
                    public void getCancle() {
                        showPopWin.hidePopWin();
                    }
                });
            }
        }
    }
}
