/*
 * Shows the details of either a refund or a return taken from intent extras, and for a return
 * waiting to be shipped lets the buyer pick a carrier and submit a tracking number. initViews
 * picks the path: a "refund_bean" extra leads to initRefund, otherwise "return_bean" and
 * "express_list" lead to initReturn, and sometimes initLogistics as well. Both detail paths fill
 * the same header views and turn numeric status strings from the server into indexes into two
 * string arrays loaded from resources. The click handler keeps the carrier id chosen in a popup in
 * a field, then posts it with the typed tracking code and the return's id, closing the screen on
 * success.
 */
package com.selrevan.shop.ui.refund;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.pop.SelectWuLiuPopWin;
import com.selrevan.shop.ui.product.EvaluationImageAdapter;
import com.selrevan.shop.ui.showimg.ImageViewPagerActivity;
import com.selrevan.shop.utils.DateUtil;
import com.selrevan.shop.utils.ImageLoad;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RefundDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_auditstatee)
    TextView tvAuditstatee;
    @BindView(R.id.tv_platform_state)
    TextView tvPlatformState;
    @BindView(R.id.tv_platform_note)
    TextView tvPlatformNote;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_rtime)
    TextView tvRtime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_storename)
    TextView tvStorename;
    @BindView(R.id.tv_rno)
    TextView tvRno;
    @BindView(R.id.tv_refundnumber)
    TextView tvRefundnumber;
    @BindView(R.id.tv_refundprice)
    TextView tvRefundprice;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_refundwhy)
    TextView tvRefundwhy;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.tv_refundexplain)
    TextView tvRefundexplain;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.tv_storenote)
    TextView tvStorenote;
    @BindView(R.id.tv_certificate)
    TextView tvCertificate;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView_img)
    RecyclerView recyclerViewImg;
    @BindView(R.id.tv_clzt)
    TextView tvClzt;
    @BindView(R.id.tv_storenote2)
    TextView tvStorenote2;
    @BindView(R.id.tv_shr)
    TextView tvShr;
    @BindView(R.id.tv_lxdh)
    TextView tvLxdh;
    @BindView(R.id.tv_thdz)
    TextView tvThdz;
    @BindView(R.id.logistics_layout)
    LinearLayout logisticsLayout;
    @BindView(R.id.logistics_select_action)
    TextView logisticsSelectAction;
    @BindView(R.id.ll_logistics_company)
    LinearLayout llLogisticsCompany;
    @BindView(R.id.ll_logistics_code)
    LinearLayout llLogisticsCode;
    @BindView(R.id.logistics_code_input)
    EditText logisticsCodeInput;
    @BindView(R.id.ll_refund_quantity)
    LinearLayout llRefundQuantity;
    @BindView(R.id.tv_refund_quantity)
    TextView tvRefundQuantity;
    @BindView(R.id.return_goods_iv)
    ImageView returnGoodsIv;
    @BindView(R.id.return_goods_tv)
    TextView returnGoodsTv;
    @BindView(R.id.tv_logistics_company)
    TextView tvLogisticsCompany;
    @BindView(R.id.tv_logistics_code)
    TextView tvLogisticsCode;
    @BindView(R.id.order_refund_list)
    LinearLayout orderRefundList;
    @BindView(R.id.tv_refund_order_sn)
    TextView tvRefundOrderSn;
    @BindView(R.id.certificate_tip)
    TextView certificate_tip;


    /**
     * Set only from the "refund_bean" extra. When it is non-null the refund path runs and
     * returnBean, the popup and expressList all stay null.
     */
    private RefundBean.DatasBean.RefundListBean refundBean;
    /**
     * Read only when no refund bean was passed. initReturn, initLogistics and the upload click all
     * dereference it, so they rely on the return path having been taken.
     */
    private ReTurnBean.DatasBean.ReturnListBean returnBean;
    /**
     * Status labels for platform arbitration, indexed by the server refund state minus one.
     */
    private String[] platformStates;
    /**
     * Status labels for the seller's handling. The code also uses indexes 3 to 6 as derived states
     * for special combinations and for buyer cancellation.
     */
    private String[] sellerStates;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_refund_details;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        refundBean = (RefundBean.DatasBean.RefundListBean) getIntent().getSerializableExtra("refund_bean");
        platformStates = getResources().getStringArray(R.array.platform_refund_state);
        sellerStates = getResources().getStringArray(R.array.merchant_refund_state);
        // Default layout: the shipping form is hidden and the order refund list is shown. Only the
        // return-awaiting-shipment branch below reverses this.
        logisticsLayout.setVisibility(View.GONE);
        orderRefundList.setVisibility(View.VISIBLE);

        if (refundBean != null) {
            setTitles(getString(R.string.order_refund_detils_title));
            //退款详情
            initRefund();
        } else {
            // The popup is created only on the return path. The carrier-select click uses it, and
            // that button sits inside logisticsLayout, which is shown only on this path.
            selectWuLiuPopWin = new SelectWuLiuPopWin(this);

            expressList = (List<ReTurnBean.DatasBean.ExpressListBean>) getIntent().getSerializableExtra("express_list");
            returnBean = (ReTurnBean.DatasBean.ReturnListBean) getIntent().getSerializableExtra("return_bean");

            if (returnBean != null) {

                // Integer.parseInt throws NumberFormatException if either state string is not a
                // plain integer.
                int sellerState = Integer.parseInt(returnBean.getSeller_state());
                int goodsState = Integer.parseInt(returnBean.getGoods_state());

                // Seller state 2 with goods state 1 is the case where the buyer must ship the
                // goods back. Without a carrier list the form stays hidden and a toast is shown,
                // but the return details below still load.
                if (sellerState == 2 && goodsState == 1) {
                    if (expressList != null) {

                        setTitles(getString(R.string.order_logistics_detils_title));
                        logisticsLayout.setVisibility(View.VISIBLE);
                        orderRefundList.setVisibility(View.GONE);
                        initLogistics();
                    } else {
                        toast(getString(R.string.order_no_exist_logistics_show));
                    }
                }
                // Runs for every return, including after the logistics branch, so initReturn
                // always fills the shared detail views.
                setTitles(getString(R.string.order_retrun_details_title));
                //退货详情
                initReturn();
            }
        }
    }

    //退款单
    private void initRefund() {
        // The refund path hides the single-goods row and lists every refunded item in a vertical
        // RecyclerView. initReturn does the opposite.
        llOne.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        RefundDetailAdapter refundDetailAdapter = new RefundDetailAdapter(refundBean.getGoods_list());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(refundDetailAdapter);
        tvDetail.setText(getString(R.string.tx_refund_details));
        tvRtime.setText(getString(R.string.tx_tksj));
        // add_time is passed to DateUtil as a timestamp and shown in the given year-to-minute
        // pattern.
        tvTime.setText(DateUtil.timeStamp2Date(refundBean.getAdd_time(), "yyyy-MM-dd HH:mm"));
        tvStorename.setText(refundBean.getStore_name());
        tvRno.setText(getString(R.string.tx_refundno));
        tvRefundnumber.setText(refundBean.getRefund_sn());
        tvRefundOrderSn.setText(refundBean.getOrder_sn());
        // The amount string from the server is shown as-is after a "$" prefix, with no number
        // formatting.
        tvRefundprice.setText("$" + refundBean.getRefund_amount());
        tvReason.setText(getString(R.string.tx_refund_reason));
        tvRefundwhy.setText(refundBean.getReason_info());
        tvExplain.setText(getString(R.string.tx_explain_refund));
        tvRefundexplain.setText(refundBean.getBuyer_message());

        int sellerState = Integer.parseInt(refundBean.getSeller_state());
        int refundState = Integer.parseInt(refundBean.getRefund_state());
        //状态值转为数组下标
        if (sellerState > 0) {
            // Server states start at 1, so 1 becomes index 0 and 3 becomes index 2. Zero or
            // negative values are clamped to 0 so they can't index below the array.
            sellerState = sellerState - 1;
        } else {
            sellerState = 0;
        }
        if (refundState > 0) {
            refundState = refundState - 1;
        } else {
            refundState = 0;
        }
        // Example: seller_state "2" and refund_state "3" give indexes 1 and 2, which are replaced
        // by seller label index 5 for that combination.
        if (sellerState == 1 && refundState == 2) {
            sellerState = 5;
        }
        //买家已取消
        if (Integer.parseInt(refundBean.getBuyer_cancle_time()) > 0) {
            sellerState = 6;
        }

        llRefundQuantity.setVisibility(View.GONE);
        // An index past the end of either array shows empty text instead of throwing.
        String sellerR = sellerStates.length > sellerState ? sellerStates[sellerState] : "";
        String platformR = platformStates.length > refundState ? platformStates[refundState] : "";
        //卖家处理状态
        tvAuditstatee.setText(sellerR);
        //平台仲裁
        tvPlatformState.setText(platformR);
        //平台仲裁模块_平台备注
        tvPlatformNote.setText(refundBean.getAdmin_message() == null ? "" : refundBean.getAdmin_message());
        //商家留言
        tvStorenote.setText(refundBean.getSeller_message() == null ? "" : refundBean.getSeller_message());
        // Proof images go into a 3-column grid, and the caption gets the count, so 4 images give
        // "(4)". With no images, a tip is shown instead of the grid.
        if (refundBean.getPic_image() != null && refundBean.getPic_image().size() > 0) {
            certificate_tip.setVisibility(View.GONE);
            recyclerViewImg.setVisibility(View.VISIBLE);
            String imageCount = "(" + refundBean.getPic_image().size() + ")";
            tvCertificate.setText(this.getString(R.string.order_refund_certificate) + " " + imageCount);
            recyclerViewImg.setLayoutManager(new GridLayoutManager(this, 3));
            EvaluationImageAdapter evaluationImageAdapter = new EvaluationImageAdapter(refundBean.getPic_image());
            recyclerViewImg.setAdapter(evaluationImageAdapter);
            evaluationImageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    Intent intent = new Intent(RefundDetailsActivity.this, ImageViewPagerActivity.class);
                    // The viewer gets the whole image list plus the tapped position, so it can
                    // open on the picture that was tapped.
                    intent.putExtra("imgs", (Serializable) refundBean.getPic_image());
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            });
        } else {
            certificate_tip.setVisibility(View.VISIBLE);
            recyclerViewImg.setVisibility(View.GONE);
        }

    }

    //退货单
    private void initReturn() {
        // The return path shows the single returned item (image, name, quantity) instead of the
        // goods list.
        llOne.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        tvDetail.setText(getString(R.string.tx_return_details));
        tvRtime.setText(getString(R.string.tx_return_time));
        tvTime.setText(DateUtil.timeStamp2Date(returnBean.getAdd_time(), "yyyy-MM-dd HH:mm"));
        tvStorename.setText(returnBean.getStore_name());
        tvRno.setText(getString(R.string.tx_return_no));
        tvRefundnumber.setText(returnBean.getRefund_sn());
        tvRefundprice.setText("$" + returnBean.getRefund_amount());
        tvReason.setText(getString(R.string.tx_return_reason));
        tvRefundwhy.setText(returnBean.getReason_info());
        tvExplain.setText(getString(R.string.tx_explain_return));
        tvRefundexplain.setText(returnBean.getBuyer_message());

        // Same mapping from server state to index as in initRefund: subtract one, and clamp to 0
        // when the state is zero or negative.
        int sellerState = Integer.parseInt(returnBean.getSeller_state());
        int refundState = Integer.parseInt(returnBean.getRefund_state());
        //状态值转为数组下标
        if (sellerState > 0) {
            sellerState = sellerState - 1;
        } else {
            sellerState = 0;
        }
        if (refundState > 0) {
            refundState = refundState - 1;
        } else {
            refundState = 0;
        }
        //按退款类型细分卖家状态
        if (sellerState == 1) {
            // For refund type "1", seller index 1 becomes 4 when the refund index is 2 and 3
            // otherwise. For other types, only the pair (1, 2) changes, to 5, as on the refund
            // path. Example: "2", "3", type "1" gives 4.
            if (returnBean.getRefund_type().equals("1")) {
                if (refundState == 2) {

                    sellerState = 4;
                } else {
                    sellerState = 3;
                }
            } else {
                if (refundState == 2) {
                    sellerState = 5;
                }
            }
        }
        //买家已取消
        if (Integer.parseInt(returnBean.getBuyer_cancle_time()) > 0) {
            sellerState = 6;
        }

        // goods_num is a string and is set directly as the quantity text.
        tvRefundQuantity.setText(returnBean.getGoods_num());
        String sellerR = sellerStates.length > sellerState ? sellerStates[sellerState] : "";
        String platformR = platformStates.length > refundState ? platformStates[refundState] : "";
        //卖家处理状态
        tvAuditstatee.setText(sellerR);
        //平台仲裁
        tvPlatformState.setText(platformR);
        //平台仲裁模块_平台备注
        tvPlatformNote.setText(returnBean.getAdmin_message() == null ? "" : returnBean.getAdmin_message());
        //商家留言
        tvStorenote.setText(returnBean.getSeller_message() == null ? "" : returnBean.getSeller_message());
        tvRefundOrderSn.setText(returnBean.getOrder_sn());
        ImageLoad.load(this, returnBean.getGoods_image(), returnGoodsIv);
        returnGoodsTv.setText(returnBean.getGoods_name());

        if (returnBean.pic_list != null && returnBean.pic_list.size() > 0) {
            certificate_tip.setVisibility(View.GONE);
            recyclerViewImg.setVisibility(View.VISIBLE);
            final String imageCount = "(" + returnBean.pic_list.size() + ")";
            tvCertificate.setText(this.getString(R.string.order_refund_certificate) + " " + imageCount);
            // At most the first three pictures are kept. Both the grid and the viewer use this
            // trimmed list, so 5 pictures give a caption of "(5)" but show only 3 thumbnails.
            final List<String> imglist = new ArrayList<>();
            imglist.add(returnBean.pic_list.get(0).imgurl);
            if (returnBean.pic_list.size() > 1) {
                imglist.add((returnBean.pic_list.get(1).imgurl));
            }
            if (returnBean.pic_list.size() > 2) {
                imglist.add((returnBean.pic_list.get(2).imgurl));
            }
            recyclerViewImg.setLayoutManager(new GridLayoutManager(this, 3));
            EvaluationImageAdapter evaluationImageAdapter = new EvaluationImageAdapter(imglist);
            recyclerViewImg.setAdapter(evaluationImageAdapter);
            evaluationImageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    Intent intent = new Intent(RefundDetailsActivity.this, ImageViewPagerActivity.class);
                    intent.putExtra("imgs", (Serializable) imglist);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            });
        } else {
            certificate_tip.setVisibility(View.VISIBLE);
            recyclerViewImg.setVisibility(View.GONE);
        }

        // The carrier and tracking rows are made visible only when the value is non-empty.
        // Otherwise their visibility is left as the layout sets it.
        if (!TextUtils.isEmpty(returnBean.express_name)) {
            llLogisticsCompany.setVisibility(View.VISIBLE);
            tvLogisticsCompany.setText(returnBean.express_name);
        }
        if (!TextUtils.isEmpty(returnBean.getInvoice_no())) {
            llLogisticsCode.setVisibility(View.VISIBLE);
            tvLogisticsCode.setText(returnBean.getInvoice_no());
        }
    }


    private void initLogistics() {

        llOne.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        // Here the state maps straight to an index by subtracting one. This method runs only when
        // seller_state is 2, which gives index 1.
        int sellerState = Integer.parseInt(returnBean.getSeller_state()) - 1;
        tvClzt.setText(sellerStates.length > sellerState ? sellerStates[sellerState] : "");

        //商家留言
        tvStorenote2.setText(returnBean.getSeller_message() == null ? "" : returnBean.getSeller_message());
        // Shows the seller's return recipient, phone and address, which the buyer needs in order
        // to send the goods.
        tvShr.setText(returnBean.getReturn_seller_name());
        tvLxdh.setText(returnBean.getReturn_telphone());
        tvThdz.setText(returnBean.getReturn_address());
    }

    /**
     * Carrier id chosen in the popup. It starts empty, and the upload refuses to run until a
     * choice has set it.
     */
    private String id = "";
    private SelectWuLiuPopWin selectWuLiuPopWin;
    /**
     * Carrier options shown by the popup, read from the "express_list" extra on the return path
     * only.
     */
    private List<ReTurnBean.DatasBean.ExpressListBean> expressList;

    @OnClick({R.id.logistics_action, R.id.logistics_select_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.logistics_select_action:
                // The popup callback saves the chosen id in the activity field and shows the
                // carrier name on the select button.
                selectWuLiuPopWin.showPopMessage(logisticsSelectAction, expressList, new SelectWuLiuPopWin.OnThingClickInterface() {
                    @Override
                    public void getSure(String wuLiu, String id) {
                        RefundDetailsActivity.this.id = id;
                        logisticsSelectAction.setText(wuLiu);
                    }
                });
                break;
            case R.id.logistics_action:
                // Both checks run before any request, so a missing carrier or empty code only
                // shows a toast.
                if (id.isEmpty()) {
                    toast(getString(R.string.logistics_traval_company_error));
                    return;
                }
                String logisticsCode = logisticsCodeInput.getText().toString();
                if (logisticsCode.isEmpty()) {
                    toast(getString(R.string.input_logistics_code_error));
                    return;
                }
                ArrayMap<String, String> params = new ArrayMap<>();

                // The return is identified by its refund id, paired with the chosen carrier id and
                // the typed tracking number.
                params.put("return_id", returnBean.getRefund_id());//退货编号
                params.put("express_id", id);//物流公司id
                params.put("invoice_no", logisticsCode);//物流单号
                // Both callbacks below call hideLoading, so the loading indicator is cleared on
                // success and on error.
                this.showLoading();
                NetWorkRequest.getInstance().post().url(UrlConfig.LOGISTICS_UPLOAD_URL).addParams(params).execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object o) {
                        // Returns early when the bound view is null, so a response that arrives
                        // after the views are cleared does nothing.
                        if (tvAuditstatee == null) return;
                        hideLoading();
                        // The response is parsed as JSON and its "datas" string is shown as the
                        // message before the screen closes.
                        JSONObject jsonObject = JSONObject.parseObject(String.valueOf(o));
                        toast(jsonObject.getString("datas"));
                        finish();
                    }

                    @Override
                    public void onErrors(Integer code, String msg) {
                        // Same null-view guard as on success. The error code and message are
                        // passed to the toast helper, and the screen stays open for another try.
                        if (tvAuditstatee == null) return;
                        hideLoading();
                        toast(code, msg);
                    }
                });
                break;
        }
    }
}
