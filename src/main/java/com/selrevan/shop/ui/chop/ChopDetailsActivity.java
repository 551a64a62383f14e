/*
 * Shows one product entry (name, image pager, sent-out count, value, and evaluations) loaded from
 * the chopDetail endpoint, and lets the user turn it into an order. The claim button runs a chain
 * of requests. chopSpec comes first, with an optional spec popup. Then buy_step1, then
 * change_address, then an address popup, then buy_step2, which opens ChopShowSelfeActivity with
 * the returned order_sn. The chain passes its state through fields: step one stores address_id,
 * vat_hash and freight_hash, change_address stores the offpay hashes, and step two sends them all,
 * so the steps must run in that order. If a spec or step-one response already carries
 * datas.order_sn, the chain jumps straight to the order screen.
 */
package com.selrevan.shop.ui.chop;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.ui.address.AddressManageActivity;
import com.selrevan.shop.ui.myevaluation.GoodsEvaluateActivity;
import com.selrevan.shop.ui.ordersure.ChangeAddressBean;
import com.selrevan.shop.ui.ordersure.OrderSureBean;
import com.selrevan.shop.ui.product.BannerImgBean;
import com.selrevan.shop.ui.showimg.ImageViewPagerActivity;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.Constant;
import com.selrevan.shop.utils.TraceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Every network callback returns early when a bound view is null, treating that as a screen whose
 * views are gone. imageChopAdapter must be created in initViews before the detail response
 * arrives, because the success callback writes into it.
 */
public class ChopDetailsActivity extends BaseActivity {


    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_talk_more_c)
    TextView tv_talk_more_c;
    @BindView(R.id.tv_sent_value)
    TextView tv_sent_value;
    @BindView(R.id.tv_sent_out)
    TextView tv_sent_out;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_click_free)
    Button btnClickFree;
    @BindView(R.id.tv_allnum)
    TextView tvAllnum;
    @BindView(R.id.ll_nums)
    LinearLayout llNums;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_evaluation_title)
    TextView tvEvaluationTitle;
    @BindView(R.id.tv_to)
    TextView tvTo;
    @BindView(R.id.tv_no_datas)
    TextView tvNoDatas;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @BindView(R.id.view_nonetwork)
    View view_nonetwork;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;

    /**
     * Pager items, kept index-aligned with imgs; both lists are cleared and refilled together on
     * each successful detail load.
     */
    private List<BannerImgBean> bannerImgBeans;

    /**
     * Replaced by the response list when evaluations exist, and then handed to chopEventAdapter
     * through setList.
     */
    private List<ChopDetailBean.DatasBean.GoodsEvaluateListBean> goodsEvaluateListBeans;
    private ChopEventAdapter chopEventAdapter;
    /**
     * Overwritten by both the detail response and the spec response, so it holds whichever arrived
     * last.
     */
    private ChopDetailBean chopDetailBean;
    private String chop_id;
    private String goods_commonid;
    private String goods_id;
    /**
     * Read from the intent; 0 (also the default when the extra is absent) switches the title,
     * button text and hint to the non-free strings.
     */
    private int isfree;
    /**
     * Request code for the image viewer, matched in onActivityResult to sync the pager back to the
     * image the user left on.
     */
    private int requestCodes = 1133;
    /**
     * Plain image URLs passed to ImageViewPagerActivity, one per pager page.
     */
    private ArrayList<String> imgs;
    private String imageUrl = "";
    private ImageChopAdapter imageChopAdapter;
    private ChopSelectGGPopWin chopSelectGGPopWin;
    private ChopSelectAddressPopWin chopSelectAddressPopWin;
    /**
     * Filled from the buy_step1 response and replaced when the user picks another address; sent to
     * buy_step2.
     */
    private String address_id;
    private String vat_hash;
    /**
     * Both offpay values come only from a change_address response and are sent unchanged to
     * buy_step2.
     */
    private String offpay_hash;
    private String offpay_hash_batch;
    /**
     * Goods id of the chosen spec, or of the product itself when it has no specs; sent as the
     * cart_id prefix in both buy steps.
     */
    private String chg_goods_id;
    /**
     * True_name, Mob_phone and Address are copied from step one's default address and shown in the
     * address popup; they stay null until a response supplies them.
     */
    private String True_name;
    private String Mob_phone;
    private String Address;
    private String goods_img;
    private String good_name;
    private String freight_hash;


    @Override
    protected void initViews(Bundle savedInstanceState) {
        // With isfree non-zero, only the title changes, and the button and hint keep the texts
        // from the layout.
        isfree = getIntent().getIntExtra("isfree", 0);
        if (isfree == 0) {
            setTitles(getString(R.string.tx_getproduct));
            btnClickFree.setText(getString(R.string.tx_cutoff));
            tvTo.setText(getString(R.string.tx_bttip));
        } else {
            setTitles(getString(R.string.tv_get_free_product));
        }


        bannerImgBeans = new ArrayList<>();
        imgs = new ArrayList<>();
        chop_id = getIntent().getStringExtra("chop_id");
        goods_commonid = getIntent().getStringExtra("goods_commonid");
        goods_id = getIntent().getStringExtra("goods_id");

        // Shows a count of 0 until the detail response supplies the real evaluation count.
        tvEvaluationTitle.setText(String.format(getString(R.string.tx_bbpj), "0"));
        // Both popups are built once here and reused for every claim attempt.
        chopSelectGGPopWin = new ChopSelectGGPopWin(this);
        chopSelectAddressPopWin=new ChopSelectAddressPopWin(this);
        // Must run after bannerImgBeans exists, since the pager adapter is built on that list.
        initpage();
        goodsEvaluateListBeans = new ArrayList<>();
        chopEventAdapter = new ChopEventAdapter(goodsEvaluateListBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(chopEventAdapter);
        // Any row opens the full evaluation screen for goods_id; the tapped position is not used.
        chopEventAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                toevaluate();
            }
        });

    }

    /**
     * Hides the pager behind the placeholder and picks the no-network or loading panel from
     * isNetWork(); the placeholder stays until a successful response hides it.
     */
    private void loads() {
        viewpager.setVisibility(View.GONE);
        view_nonetwork.setVisibility(View.VISIBLE);
        if (isNetWork()) {
            llNoNetwork.setVisibility(View.GONE);
            llLoading.setVisibility(View.VISIBLE);
        } else {
            llNoNetwork.setVisibility(View.VISIBLE);
            llLoading.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData() {
        loads();

        getdata();
    }

    private void getdata() {
        // Sends the same three intent ids that getspec sends to chopSpec.
        ArrayMap arrayMap = new ArrayMap();

        arrayMap.put("chop_id", chop_id);

        arrayMap.put("goods_commonid", goods_commonid);

        arrayMap.put("goods_id", goods_id);

        NetWorkRequest.getInstance().get().url(UrlConfig.chopDetail).addParams(arrayMap).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object result) {
                try {
                    // A null view means the screen's views are already gone, so the response is
                    // dropped.
                    if (tvName==null){
                        return;
                    }
                    llNums.setVisibility(View.VISIBLE);
                    viewpager.setVisibility(View.VISIBLE);
                    view_nonetwork.setVisibility(View.GONE);
                    // The raw result is turned into text with String.valueOf and parsed by
                    // fastjson into the bean.
                    chopDetailBean = JSON.parseObject(String.valueOf(result), ChopDetailBean.class);
                    if (chopDetailBean != null) {
                        tvName.setText(chopDetailBean.getDatas().getGoods_info().getGoods_name());

                        // A null or non-numeric count throws here; the catch below only logs it,
                        // leaving images and texts unset while the placeholder is already hidden.
                        int goods_evaluate_count = Integer.parseInt(chopDetailBean.getDatas().getGoods_evaluate_count());
                        if (goods_evaluate_count > 0) {
                            tv_talk_more_c.setVisibility(View.VISIBLE);
                            tvNoDatas.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            // Swaps the field to the response list so the field and the adapter
                            // share the same data.
                            goodsEvaluateListBeans = chopDetailBean.getDatas().getGoods_evaluate_list();
                            tvEvaluationTitle.setText(String.format(getString(R.string.tx_bbpj), String.valueOf(goods_evaluate_count)));
                            chopEventAdapter.setList(goodsEvaluateListBeans);
                        } else {
                            tvEvaluationTitle.setText(String.format(getString(R.string.tx_bbpj), "0"));
                            tvNoDatas.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                        // goods_image is a comma-separated URL list; for example "a.jpg,b.jpg"
                        // gives two pages and a value with no comma gives one page.
                        String[] goods_image = chopDetailBean.getDatas().getGoods_image().split(",");
                        // Clearing before adding keeps a retry or second load from duplicating
                        // pages.
                        if (bannerImgBeans != null && bannerImgBeans.size() > 0) {
                            bannerImgBeans.clear();
                            imgs.clear();
                        }
                        for (int i = 0; i < goods_image.length; i++) {
                            bannerImgBeans.add(new BannerImgBean(goods_image[i], null, 1));
                            imgs.add(goods_image[i]);
                        }
                        imageChopAdapter.setData(bannerImgBeans);
                        // Setting the offscreen limit to the page count keeps every page built;
                        // with 3 images the limit is 3.
                        viewpager.setOffscreenPageLimit(bannerImgBeans.size());
                        viewpager.setCurrentItem(0);
                        // Resets the counter to the first page; 3 images display as "1" and "/3".
                        tvPosition.setText("1");
                        tvAllnum.setText("/" + bannerImgBeans.size());
                        // The resource text is rendered as HTML with the success number filled in,
                        // so markup in the string resource is styled.
                        tv_sent_out.setText(Html.fromHtml(getString(R.string.tx_sent_out_xxx_pieces, chopDetailBean.getDatas().getGoods_info().getChop_success_num())));
                        tv_sent_value.setText(String.format(getString(R.string.tx_value_xxx), chopDetailBean.getDatas().getGoods_info().getGoods_price()));
                    }
                } catch (Exception e) {
                    log(e.toString());
                }
            }

            @Override
            public void onErrors(Integer errorType, String e) {
                // Shows the no-network panel, whose iv_retry button calls getdata again.
                if (tvName==null){
                    return;
                }
                llLoading.setVisibility(View.GONE);
                llNoNetwork.setVisibility(View.VISIBLE);
                hideLoading();
                toast(errorType, e);
            }
        });

    }

    /**
     * Wires the pager to bannerImgBeans, keeps the position label in step with swipes, and opens
     * the full-screen viewer on image taps.
     */
    private void initpage() {
        imageChopAdapter = new ImageChopAdapter(bannerImgBeans);
        viewpager.setAdapter(imageChopAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pager positions start at 0 but the label starts at 1, so page 0 shows "1".
                tvPosition.setText(String.valueOf(position + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        imageChopAdapter.setIdInterface(new ImageChopAdapter.IdInterface() {
            @Override
            public void onClicks(int type, int position) {
                // Only clicks of type 1 open the viewer.
                if (type == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("imgs", imgs);
                    // When the first item has viewType 2, adapter positions are one ahead of imgs,
                    // so position 3 maps to image 2; otherwise the position is passed as is.
                    bundle.putInt("position", bannerImgBeans.get(0).viewType == 2 ? (position - 1) : position);

                    // Started for a result so onActivityResult can move the pager to the image the
                    // user ended on.
                    startActivityForResult(ImageViewPagerActivity.class, requestCodes, bundle);
                }
            }
        });
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_chop_details;
    }

    /**
     * btn_more closes the screen, btn_click_free starts the order chain with the loading indicator
     * shown, iv_retry reloads the detail, and tv_talk_more_c opens evaluations.
     */
    @OnClick({R.id.btn_more, R.id.btn_click_free, R.id.tv_talk_more_c, R.id.iv_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_more:
                finish();
                break;
            case R.id.btn_click_free:
                showLoading();
                getspec();

                break;
            case R.id.iv_retry:
                getdata();
                break;
            case R.id.tv_talk_more_c:
                toevaluate();
                break;
        }
    }

    /**
     * Asks chopSpec whether the product has specs and branches either to the spec popup or
     * straight to buy step one.
     */
    private void getspec() {
        ArrayMap arrayMap = new ArrayMap();

        arrayMap.put("chop_id", chop_id);

        arrayMap.put("goods_commonid", goods_commonid);

        arrayMap.put("goods_id", goods_id);

        NetWorkRequest.getInstance().get().url(UrlConfig.chopSpec).addParams(arrayMap).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object result) {
                try {
                    if (tvAllnum==null){
                        return;
                    }
                    chopDetailBean = JSON.parseObject(String.valueOf(result), ChopDetailBean.class);
                    if (chopDetailBean != null) {
                        ChopDetailBean.DatasBean.GoodsInfoBean goods_info = chopDetailBean.getDatas().getGoods_info();
                        // With spec entries, loading is hidden while the popup is open; commit
                        // stores the chosen goods id, image and name, shows loading again and
                        // continues to step one.
                        if (goods_info.getGoods_spec_info() != null && goods_info.getGoods_spec_info().size() > 0) {
                            hideLoading();
                            chopSelectGGPopWin.showPopMessage(chopDetailBean.getDatas(), new ChopSelectGGPopWin.OnThingClickInterface() {
                                @Override
                                public void commit(String goods_id, String goods_img, String goods_name) {
                                    chg_goods_id = goods_id;
                                    ChopDetailsActivity.this.goods_img = goods_img;
                                    good_name = goods_name;
                                    showLoading();
                                    butStepOne();
                                }
                            });
                        } else {
                            // Without specs, the product's own id, primary image and name are
                            // used, and loading stays shown into step one.
                            chg_goods_id = goods_info.getGoods_id();
                            goods_img = goods_info.getGoods_image_primary();
                            good_name = goods_info.getGoods_name();
                            butStepOne();
                        }
                    } else {
                        // A null parse result ends the chain here with loading hidden.
                        hideLoading();
                    }
                } catch (Exception e) {
                    // the response may already carry an existing order instead of spec data
                    try {
                        hideLoading();
                        // An empty or absent order_sn ends the chain silently, while a parse
                        // failure is only logged.
                        String order_sn = JSON.parseObject(String.valueOf(result)).getJSONObject("datas").getString("order_sn");
                        if (!TextUtils.isEmpty(order_sn)) {

                            // Same trace call as the other order-screen branches, tagged with
                            // chop_id.
                            TraceUtils.Submit_Trace2(144, 147, "click", 1, chop_id, 105);
                            Bundle bundle = new Bundle();
                            bundle.putString("order_sn", order_sn);
                            bundle.putString("chop_id", chop_id);
                            startActivity(ChopShowSelfeActivity.class, bundle);
                        }
                    } catch (Exception f) {
                        log(f.toString());
                    }
                }

            }

            @Override
            public void onErrors(Integer errorType, String e) {
                if (tvAllnum==null){
                    return;
                }
                hideLoading();
                toast(errorType, e);
            }
        });

    }

    /**
     * Calls buy_step1 for one unit of chg_goods_id; for example, chg_goods_id "52" gives cart_id
     * "52|1". It stores the hashes and address that buy_step2 and change_address need, then shows
     * the address popup.
     */
    private void butStepOne() {
        ArrayMap arrayMap = new ArrayMap();

        arrayMap.put("cart_id", chg_goods_id + "|1");
        arrayMap.put("order_type", "6");

        arrayMap.put("chop_id", chop_id);

        NetWorkRequest.getInstance().post().url(UrlConfig.buy_step1).addParams(arrayMap).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object result) {
                try {
                    if (tvName==null){
                        return;
                    }
                    OrderSureBean orderSureBean = JSON.parseObject(String.valueOf(result), OrderSureBean.class);
                    if (orderSureBean != null) {
                        // freight_hash must be stored before change_address runs, because that
                        // request reads the field.
                        address_id = orderSureBean.getDatas().getAddress_info().getAddress_id();
                        freight_hash = orderSureBean.getDatas().getFreight_hash();
                        vat_hash = orderSureBean.getDatas().getVat_hash();
                        // With a default address, its contact fields are stored and change_address
                        // is called, which hides loading when it returns. Without one, loading is
                        // hidden now and the popup shows the current name, phone and address
                        // values.
                        if (!TextUtils.isEmpty(orderSureBean.getDatas().getAddress_info().getAddress_id())) {
                            True_name = orderSureBean.getDatas().getAddress_info().getTrue_name();
                            Mob_phone = orderSureBean.getDatas().getAddress_info().getMob_phone();
                            // The popup text joins area and street with "-", for example
                            // "Area-Street 1".
                            Address = orderSureBean.getDatas().getAddress_info().getArea_info() + "-" + orderSureBean.getDatas().getAddress_info().getAddress();
                            change_address(orderSureBean.getDatas().getAddress_info().getAddress_id(), orderSureBean.getDatas().getAddress_info().getCity_id(), orderSureBean.getDatas().getAddress_info().getArea_id());
                        } else {
                            hideLoading();
                        }


                        // The popup opens right after change_address is sent, without waiting for
                        // its response.
                        chopSelectAddressPopWin.showPopMessage(True_name, Mob_phone, Address, goods_img, good_name, "1", new ChopSelectAddressPopWin.OnThingClickInterface() {
                            @Override
                            public void commit() {
                                // Confirming in the popup places the order with whatever address
                                // and hash fields are set at that moment.
                                butStepTwo();

                            }

                            @Override
                            public void getaddress() {
                                // The address manager opens only when CommonUtil.checkForward
                                // allows it; its pick comes back through Constant.Addres_Result.
                                if (CommonUtil.checkForward(mContext)) {
                                    Intent intent;
                                    intent = new Intent(mContext, AddressManageActivity.class);
                                    intent.putExtra("cb_out", "out");
                                    startActivityForResult(intent, Constant.Addres_Result);
                                }
                            }
                        });

                    }
                } catch (Exception e) {
                    // the response may already carry an existing order instead of order data
                    try {
                        hideLoading();
                        String order_sn = JSON.parseObject(String.valueOf(result)).getJSONObject("datas").getString("order_sn");
                        // Unlike getspec, a missing order_sn or a failed parse here is reported to
                        // the user as a parse error.
                        if (!TextUtils.isEmpty(order_sn)) {
                            TraceUtils.Submit_Trace2(144, 147, "click", 1, chop_id, 105);
                            Bundle bundle = new Bundle();
                            bundle.putString("order_sn", order_sn);
                            bundle.putString("chop_id", chop_id);
                            startActivity(ChopShowSelfeActivity.class, bundle);
                        } else {
                            toast(getString(R.string.parse_error));
                        }
                    } catch (Exception f) {
                        toast(getString(R.string.parse_error));
                        log(f.toString());
                    }
                }

            }

            @Override
            public void onErrors(Integer errorType, String e) {
                if (tvName==null){
                    return;
                }
                hideLoading();
                toast(errorType, e);
            }
        });

    }

    /**
     * Places the order through buy_step2, using the fields set by step one and change_address
     * together with fixed values: online payment, pd_pay "0" and an empty message.
     */
    private void butStepTwo() {

        showLoading();
        ArrayMap arrayMap = new ArrayMap();
        arrayMap.put("cart_id", chg_goods_id + "|1");
        arrayMap.put("address_id", address_id);
        arrayMap.put("vat_hash", vat_hash);
        arrayMap.put("offpay_hash", offpay_hash);
        arrayMap.put("offpay_hash_batch", offpay_hash_batch);
        arrayMap.put("pay_name", "online");
        arrayMap.put("order_type", "6");
        arrayMap.put("pay_message", "");
        arrayMap.put("pd_pay", "0");
        arrayMap.put("chop_id", chop_id);

        NetWorkRequest.getInstance().post().url(UrlConfig.buy_step2).addParams(arrayMap).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object result) {
                try {
                    if (tvName==null){
                        return;
                    }
                    hideLoading();
                    // A non-empty order_sn opens the order screen; an empty one, a missing datas
                    // object or a parse failure gives the parse-error toast.
                    String order_sn = JSON.parseObject(String.valueOf(result)).getJSONObject("datas").getString("order_sn");
                    if (!TextUtils.isEmpty(order_sn)) {
                        TraceUtils.Submit_Trace2(144, 147, "click", 1, chop_id, 105);
                        Bundle bundle = new Bundle();
                        bundle.putString("order_sn", order_sn);
                        bundle.putString("chop_id", chop_id);
                        startActivity(ChopShowSelfeActivity.class, bundle);
                    } else {
                        toast(getString(R.string.parse_error));
                    }
                } catch (Exception e) {
                    toast(getString(R.string.parse_error));
                    log(e.toString());
                }
            }

            @Override
            public void onErrors(Integer errorType, String e) {
                if (tvName==null){
                    return;
                }
                hideLoading();
                toast(errorType, e);
            }
        });
    }

    /**
     * Sends freight_hash with the chosen address to change_address and stores the returned offpay
     * hashes for buy_step2. It is called from step one and again after the user picks another
     * address.
     */
    private void change_address(String address_id, String city_id, String area_id) {
        ArrayMap arrayMap = new ArrayMap();
        arrayMap.put("freight_hash", freight_hash);
        arrayMap.put("addr_id", address_id);
        arrayMap.put("city_id", city_id);
        arrayMap.put("area_id", area_id);
        NetWorkRequest.getInstance().post().url(UrlConfig.change_address).addParams(arrayMap).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object result) {
                try {
                    if (tvName==null){
                        return;
                    }
                    // Ends the loading shown by step one or by the address result.
                    hideLoading();
                    ChangeAddressBean changeAddressBean = JSON.parseObject(String.valueOf(result), ChangeAddressBean.class);
                    if (changeAddressBean != null) {
                        offpay_hash = changeAddressBean.getDatas().getOffpay_hash();
                        offpay_hash_batch = changeAddressBean.getDatas().getOffpay_hash_batch();
                    }

                } catch (Exception e) {
                    log(e.toString());
                }
            }

            @Override
            public void onErrors(Integer errorType, String e) {
                if (tvName==null){
                    return;
                }
                hideLoading();
                toast(errorType, e);
            }
        });
    }

    /**
     * Records a trace event and opens evaluations for the intent's goods_id, not the chosen spec
     * id.
     */
    private void toevaluate() {
        TraceUtils.Submit_Trace2(106, 150, "click", 1, goods_id, 105);
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goods_id);
        startActivity(GoodsEvaluateActivity.class, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The viewer's returned index is mapped back to a pager item, reversing the shift used
        // when opening: with viewType 2, index 2 becomes item 3.
        if (requestCode == requestCodes && resultCode == RESULT_OK) {
            if (bannerImgBeans != null && bannerImgBeans.size() > 0) {
                int position = data.getIntExtra("position", 0);
                if (bannerImgBeans.get(0).viewType == 2) {
                    viewpager.setCurrentItem(position + 1);
                } else {
                    viewpager.setCurrentItem(position);
                }
            }
        }else  if (requestCode == Constant.Addres_Result) {
            // Only a result whose "addres" extra equals "addres" is applied.
            if (data != null && data.getStringExtra("addres").equals("addres")) {
                Bundle bd = data.getExtras();
                String city_id = bd.getString("city_id");
                String area_id = bd.getString("area_id");
                String area_info = bd.getString("address");
                String address_name = bd.getString("address_name");
                String address_phonen = bd.getString("address_phonen");
                String address_detail = bd.getString("house_number");
                // The new address_id replaces the one from step one, so buy_step2 sends the picked
                // address.
                address_id = bd.getString("address_id");
                // Area and house number are joined with no separator, unlike the "-" used for the
                // default address.
                chopSelectAddressPopWin.setaddress(address_name,address_phonen,area_info+address_detail);
                showLoading();
                // Shows loading and re-requests change_address so the offpay hashes match the new
                // address.
                change_address(address_id, city_id, area_id);
            }
        }
    }

}
