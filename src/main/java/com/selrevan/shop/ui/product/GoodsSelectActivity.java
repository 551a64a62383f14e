/*
 * Shows a bottom sheet where the shopper picks a product variant and quantity, then either hands
 * the choice back to the calling screen as a result or posts a temporary cart line and opens order
 * confirmation. The goods JSON, any earlier attribute choice, the display mode and promotion
 * context all arrive as Intent extras. initViews parses them into goodsdatas and goodsInfoBean,
 * which initDatas, the SKU listener and the click handlers read afterwards. The text watcher, the
 * SKU callbacks and the plus/minus buttons share mutable state: goodsId, goods_storage, mBuyNum,
 * limited_quantity, position and iscan. The buy, add and submit actions act only when iscan is
 * true and goodsId is non-empty.
 */
package com.selrevan.shop.ui.product;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.bean.Sku;
import com.selrevan.shop.bean.SkuAttribute;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.ui.login.LogInActivityNew;
import com.selrevan.shop.ui.ordersure.OrderSureActivityNew;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.ImageLoad;
import com.selrevan.shop.utils.TraceUtils;
import com.selrevan.shop.view.sku.OnSkuListener;
import com.selrevan.shop.view.sku.SkuSelectScrollView;

import java.util.List;

public class GoodsSelectActivity extends BaseActivity {
    /**
     * Set true by onSkuSelected, and set by getSelected and getSelectedSpec to whether any
     * attribute currently has a value. setskudata puts back the product-level price only while it
     * is false.
     */
    public boolean isHaveSelect;
    /**
     * Starts as the goods info value. It is cleared when a SKU is chosen in the goods_commonid
     * flow, and is sent in the result and in the cart request.
     */
    private String third_goods_url = "";
    /**
     * First comma-separated entry of the goods image list, replaced by the chosen SKU's image in
     * setthreedata.
     */
    private String goods_image_primary = "";
    /**
     * Stays empty until a full SKU is chosen, or holds the product's own id when it has no specs.
     * Every action button refuses to proceed while it is empty.
     */
    private String goodsId = "";
    /**
     * Promotion text supplied by the caller. It is shown in tvSmP at start and shown again when a
     * deselection leaves getSelected empty.
     */
    private String tvOff = "";
    private String xianshi_type = "";
    /**
     * The values "4" and "5" make setthreedata and setskudata show the price as $0.00; it is also
     * forwarded to the order screen.
     */
    private String order_type = "";
    /**
     * A non-empty value is added to the cart request in the goods_commonid flow and picks the
     * first trace branch in toOrder.
     */
    private String opt_id = "";

    @BindView(R.id.scroll_sku_list)
    SkuSelectScrollView scrollSkuList;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.tv_less_c)
    TextView tvLessC;
    @BindView(R.id.tv_plus_c)
    TextView tvPlusC;
    @BindView(R.id.tv_addcart_c)
    TextView tvAddcartC;
    @BindView(R.id.tv_buy_c)
    TextView tvBuyC;
    @BindView(R.id.ll_to_buy_add)
    LinearLayout llToBuyAdd;
    @BindView(R.id.tv_sm_p)
    TextView tvSmP;
    @BindView(R.id.tv_price_type)
    TextView tv_price_type;


    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Earlier attribute choice passed by the caller, restored into the SKU view in initDatas.
     */
    private List<SkuAttribute> selectedAttributeList;
    private GoodsInformationBean.DatasBean goodsdatas;

    /**
     * A value of 1 applies the stock and limited_quantity rules; any other value applies the
     * max_buy_num and left_num rules in the watcher and the plus/minus handlers.
     */
    private int buyType = 1;
    /**
     * Stock of the current item; 0 means none left, which sets iscan false in the watcher.
     */
    private long goods_storage = 0;
    /**
     * Last quantity parsed from etNumber. The watcher falls back to it when the text does not
     * parse as an int.
     */
    private int mBuyNum = 1;

    /**
     * Per-order purchase limit; 0 means no limit. It is non-zero only while a promotion of type
     * "1" is active.
     */
    private int limited_quantity = 0;
    /**
     * Index into spec_goods_list of the last matched SKU that had stock. tobackfordata and tobuy
     * read the SKU details from this index.
     */
    private int position = 0;
    /**
     * A non-empty value adds is_third, spec and third URL data to the cart request and the spec
     * plus the SKU JSON to the returned result.
     */
    private String goods_commonid;
    /**
     * A non-empty value fixes the quantity: initDatas hides the plus/minus buttons and blocks
     * typing.
     */
    private String rec_id;
    /**
     * 1 shows the add-to-cart and buy pair; any other value shows the single submit button. With
     * submit, 2 or 3 buy and other values return the choice.
     */
    private int types;

    private GoodsInformationBean.DatasBean.GoodsInfoBean goodsInfoBean;
    //最大可购买数量
    private int max_buy_num = 1;
    /**
     * With max_num equal to 1 and sn non-empty and not "0", a quantity below left_num is raised to
     * left_num outside buyType 1.
     */
    private int left_num = 1;
    private int max_num = 1;
    private String sn = "";

    /**
     * Gates the buy, add-to-cart and submit actions. The watcher, setthreedata and the plus/minus
     * handlers set it from the current stock.
     */
    private boolean iscan = true;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_goods_select;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTransparent();
        // Missing extras default to buyType 1 and types 1.
        buyType = getIntent().getIntExtra("buyType", 1);
        types = getIntent().getIntExtra("types", 1);
        goods_commonid = getIntent().getStringExtra("goods_commonid");
        rec_id = getIntent().getStringExtra("rec_id");


        Gson gson = new Gson();
        // The caller must pass "goodinfo" as JSON; goodsdatas is dereferenced a few lines below
        // without a null check.
        goodsdatas = gson.fromJson(getIntent().getStringExtra("goodinfo"), GoodsInformationBean.DatasBean.class);
        selectedAttributeList = getIntent().getParcelableArrayListExtra("attribute");
        tvOff = getIntent().getStringExtra("tvOff");
        xianshi_type = getIntent().getStringExtra("xianshi_type");
        order_type = getIntent().getStringExtra("order_type");
        opt_id = getIntent().getStringExtra("opt_id");

        // tvSmP keeps its layout visibility when no promotion text was passed.
        if (!TextUtils.isEmpty(tvOff)) {
            tvSmP.setVisibility(View.VISIBLE);
            tvSmP.setText(tvOff);
        }

        if (types == 1) {
            llToBuyAdd.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.GONE);
        } else {
            llToBuyAdd.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.VISIBLE);
        }

        goodsInfoBean = goodsdatas.getGoods_info();
        third_goods_url = goodsInfoBean.getThird_goods_url();
        // A value with no comma yields the whole string as the primary image.
        goods_image_primary = goodsdatas.getGoods_image().split(",")[0];
        // A null stock string counts as 0. Any other value must be a numeric string for parseLong.
        goods_storage = Long.parseLong(goodsInfoBean.getGoods_storage() == null ? "0" : goodsInfoBean.getGoods_storage());

        // The watcher is attached only after goods_storage is known, because its first run,
        // triggered by initDatas setting "1", checks against it.
        listener();
    }

    private void listener() {
        etNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // setText inside onTextChanged fires this watcher again, so every clamp below is
                // checked a second time with the new value. An empty field or all zeros becomes "1",
                // and the cursor goes after that one digit.
                if (TextUtils.isEmpty(s.toString()) || s.toString().matches("0+")) {
                    etNumber.setText("1");
                    etNumber.setSelection(1);
                } else {
                    // Text above 2147483647 is not an int; it puts back the last quantity.
                    try {
                        mBuyNum = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                        etNumber.setText(String.valueOf(mBuyNum));
                        return;
                    }
                    // Example with stock 5 and limit 3, typing 8: 8 exceeds the stock, so iscan
                    // becomes false and the text becomes "5". The rerun with 5 passes the stock
                    // check, but 5 exceeds the limit, so the limit is toasted and the text becomes
                    // "3". The rerun with 3 sets iscan true.
                    if (buyType == 1) {
                        // With zero stock the typed number is kept as is; only the purchase gate
                        // closes.
                        if (goods_storage == 0) {
                            iscan = false;
                        } else if (goods_storage < mBuyNum) {
                            iscan = false;
                            etNumber.setText(goods_storage + "");
                        } else if (mBuyNum > limited_quantity && limited_quantity != 0) {
                            toast(String.format(getString(R.string.outnumber), String.valueOf(limited_quantity)));
                            etNumber.setText(String.valueOf(limited_quantity));
                        } else {
                            iscan = true;
                        }
                    } else {
                        // Outside buyType 1, an entry above max_buy_num is toasted and replaced by
                        // max_buy_num.
                        if (mBuyNum > max_buy_num) {
                            toast(String.format(getString(R.string.outnumber), String.valueOf(max_buy_num)));
                            etNumber.setText(String.valueOf(max_buy_num));
                        } else if (max_num == 1 && mBuyNum < left_num) {
                            if (!TextUtils.isEmpty(sn) && !sn.equals("0")) {
                                // mBuyNum is raised before setText, so the rerun of the watcher
                                // already sees left_num.
                                mBuyNum = left_num;
                                toast(String.format(getString(R.string.buy_notice), String.valueOf(left_num)));
                                etNumber.setText(String.valueOf(left_num));
                            }
                        }
                    }
                }
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void loadData() {
        // Runs only the view setup that depends on the data parsed in initViews.
        initDatas();

    }

    private void initDatas() {
        // A caller-supplied rec_id fixes the quantity: the plus/minus buttons are hidden and the
        // keyboard input type is removed.
        if (!TextUtils.isEmpty(rec_id)) {
            tvLessC.setVisibility(View.GONE);
            tvPlusC.setVisibility(View.GONE);
            etNumber.setInputType(InputType.TYPE_NULL);
        }
        ImageLoad.load(this, goods_image_primary, ivGoods);
        // With a promotion, type "1" keeps the promotion's purchase limit and shows a discount
        // label; any other type clears the limit and shows a special-sale label. Both show the
        // promotion price.
        if (goodsInfoBean.getXianshi_info() != null) {
            //限时活动
            limited_quantity = Integer.valueOf(goodsInfoBean.getXianshi_info().getLimited_quantity());
            if (goodsInfoBean.getXianshi_info().getXianshi_type().equals("1")) {
                tvPrice.setTextColor(Color.parseColor("#ff4900"));
                tv_price_type.setText(getString(R.string.tx_discount) + "：");
                tvPrice.setText("$" + CommonUtil.getNum(goodsInfoBean.getXianshi_info().getXianshi_price()));
            } else {//特价
                limited_quantity = 0;

                tvPrice.setTextColor(Color.parseColor("#ff4900"));
                tv_price_type.setText(getString(R.string.tx_special_sale) + "：");
                tvPrice.setText("$" + CommonUtil.getNum(goodsInfoBean.getXianshi_info().getXianshi_price()));
            }
        } else {
            limited_quantity = 0;
            tv_price_type.setText(getString(R.string.price_aw) + "：");
            tvPrice.setText("$" + CommonUtil.getNum(goodsInfoBean.getGoods_price()));
        }
        // Setting "1" runs the watcher, which sets iscan from the product-level stock; with zero
        // stock iscan becomes false.
        etNumber.setText("1");
        // The SKU picker is built only when spec info is non-empty and goods_spec is present.
        // Otherwise the product is bought as is and goodsId takes its own id.
        if (goodsInfoBean.getGoods_spec_info() != null && goodsInfoBean.getGoods_spec_info().size() > 0 && goodsInfoBean.getGoods_spec() != null) {
            try {
                if (goodsInfoBean.getGoods_spec_info() != null && goodsInfoBean.getGoods_spec_info().size() > 0) {
                    Sku sku = new Sku();
                    sku.setGoodsSpecInfoBeans(goodsInfoBean.getGoods_spec_info());
                    sku.setSkuBeans(goodsdatas.getSpec_goods_list());
                    // Spec definitions and concrete SKUs go together into one Sku object, so the
                    // picker can match attribute combinations to a SKU.
                    scrollSkuList.setSkuList(sku);
                    // Restores the caller's earlier choice of attributes.
                    scrollSkuList.setSelectedSku(selectedAttributeList);
                    scrollSkuList.setOnSkuListener(new OnSkuListener() {
                        @Override
                        public void onUnselected(SkuAttribute attr) {
                            if (types == 1) {
                                tvAddcartC.setEnabled(false);
                                tvBuyC.setEnabled(false);
                            } else {
                                btnSubmit.setEnabled(false);
                            }
                            goodsId = "";
                            setskudata();
                            if (!TextUtils.isEmpty(tvOff)) {
                                // getSelected also refreshes isHaveSelect; the promotion text
                                // comes back only when the joined selection is empty.
                                if (TextUtils.isEmpty(getSelected())) {
                                    tvSmP.setVisibility(View.VISIBLE);
                                    tvSmP.setText(tvOff);
                                }
                            }


                        }

                        @Override
                        public void onSelect(SkuAttribute attr) {
                            log("onSelect: " + attr.toString());

                            setskudata();

                            // An attribute's txt value is used as an image URL when it is present.
                            if (!TextUtils.isEmpty(attr.getTxt())) {
                                ImageLoad.load(GoodsSelectActivity.this, attr.getTxt(), ivGoods);
                            }
                        }

                        @Override
                        public void onSkuSelected(GoodsInformationBean.DatasBean.SpecGoodsList skuBean) {
                            if (types == 1) {
                                tvAddcartC.setEnabled(true);
                                tvBuyC.setEnabled(true);
                            } else {
                                btnSubmit.setEnabled(true);
                            }
                            setHaveSelect(true);
                            goodsId = skuBean.getGoods_id();
                            etNumber.setText("1");
                            setthreedata();
                            // Refreshes the promotion tag from the chosen SKU.
                            setdiscout(skuBean);

                        }
                    });
                }
            } catch (Exception e) {
                // Any failure while building the picker is only logged; goodsId then stays empty
                // and the action buttons keep asking for a size choice.
                CommonUtil.loge("===e gs", e.toString());
            }

        } else {
            goodsId = goodsInfoBean.getGoods_id();
        }
    }

    /**
     * Promotion type "3" shows either a purchase-limit text or a limited-offer text, each with the
     * remaining stock. Type "2" shows the discount rate, for example "15" becomes "15%" in the
     * tx_pdiscount format. Any other type, or an exception, hides the tag.
     */
    private void setdiscout(GoodsInformationBean.DatasBean.SpecGoodsList skuBean) {
        try {
            String tv_type = skuBean.getGoods_promotion_type();
            if (tv_type != null && (tv_type.equals("2") || tv_type.equals("3"))) {
                tvSmP.setVisibility(View.VISIBLE);
                if (tv_type.equals("3")) {


                    // A limit that is null, empty or "0" counts as no limit and uses the
                    // limited-offer wording.
                    if (skuBean.getLimited_quantity() != null && (!TextUtils.isEmpty(skuBean.getLimited_quantity())) && (!skuBean.getLimited_quantity().equals("0"))) {
                        tvSmP.setText(getString(R.string.tx_purchase_limit) + "  " + skuBean.getLimited_quantity() + " - " + String.format(getString(R.string.tx_only_left), skuBean.getGoods_storage()));
                    } else {
                        tvSmP.setText(getString(R.string.tx_limited_offer) + " - " + String.format(getString(R.string.tx_only_left), skuBean.getGoods_storage()));
                    }
                } else {
                    tvSmP.setText(String.format(getString(R.string.tx_pdiscount), skuBean.getDiscount_rate() + "%"));
                }
            } else {
                tvSmP.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            log("setdiscout e:" + e.toString());
            tvSmP.setVisibility(View.GONE);
        }

    }

    /**
     * Scans spec_goods_list for the first entry whose goods_id equals goodsId and stops there.
     * With no match, image, price and stock stay as they were.
     */
    private void setthreedata() {
        for (int h = 0; h < goodsdatas.getSpec_goods_list().size(); h++) {
            if (goodsId.equals(goodsdatas.getSpec_goods_list().get(h).getGoods_id())) {
                goods_image_primary = goodsdatas.getSpec_goods_list().get(h).getGoods_image_url();
                ImageLoad.load(GoodsSelectActivity.this, goods_image_primary, ivGoods);

                tv_price_type.setText(getString(R.string.price_aw) + "：");
                // order_type "4" or "5" shows $0.00 instead of the SKU price.
                if (order_type.equals("4") || order_type.equals("5")) {
                    tvPrice.setText("$0.00");
                } else {
                    tvPrice.setText("$" + CommonUtil.getNum(goodsdatas.getSpec_goods_list().get(h).getGoods_price()));
                }
                if (!TextUtils.isEmpty(goods_commonid)) {
                    third_goods_url = "";
                }
                // position moves only to a SKU with stock. When the matched SKU's stock is empty
                // or "0", goods_storage becomes 0, iscan becomes false and position keeps its
                // earlier index.
                if (!TextUtils.isEmpty(goodsdatas.getSpec_goods_list().get(h).getGoods_storage()) && !goodsdatas.getSpec_goods_list().get(h).getGoods_storage().equals("0")) {
                    position = h;
                    goods_storage = Long.parseLong(goodsdatas.getSpec_goods_list().get(h).getGoods_storage());
                    iscan = true;
                } else {
                    goods_storage = 0;
                    iscan = false;
                    CommonUtil.showToast(this, getString(R.string.inventory_shortage_aw));
                }
                break;
            }
        }
    }


    /**
     * Joins the txt of each selected attribute with " | ". An attribute without a value adds
     * nothing but still gets its separator, so Red, unset, L gives "Red |  | L". It returns null
     * when the view has no list, and sets isHaveSelect to whether any attribute has a value.
     */
    private String getSelected() {
        List<SkuAttribute> selectedList = scrollSkuList.getSelectedAttributeList();
        if (selectedList != null) {
            setHaveSelect(false);
            StringBuilder builder = new StringBuilder();
            for (int h = 0; h < selectedList.size(); h++) {
                SkuAttribute attr = selectedList.get(h);
                if (h != 0) {
                    builder.append(" | ");
                }
                if (TextUtils.isEmpty(attr.getValue())) {
                    builder.append("");
                } else {
                    builder.append(attr.getTxt());
                    setHaveSelect(true);
                }
            }
            return builder.toString();
        }
        return null;
    }

    /**
     * Builds the spec string sent onward as key:spename pairs joined by spaces, for example
     * "Color:Red Size:L". Unset attributes leave only their separator. It updates isHaveSelect the
     * same way getSelected does.
     */
    private String getSelectedSpec() {
        List<SkuAttribute> selectedList = scrollSkuList.getSelectedAttributeList();
        if (selectedList != null) {
            setHaveSelect(false);
            StringBuilder builder = new StringBuilder();
            for (int h = 0; h < selectedList.size(); h++) {
                SkuAttribute attr = selectedList.get(h);
                if (h != 0) {
                    builder.append(" ");
                }
                if (TextUtils.isEmpty(attr.getValue())) {
                    builder.append("");
                } else {
                    builder.append(attr.getKey() + ":" + attr.getSpename());
                    setHaveSelect(true);
                }
            }
            return builder.toString();
        }
        return null;
    }

    /**
     * When nothing is selected, restores the product-level label, price and purchase limit in the
     * same way initDatas does. The non-promotion branch also gives $0.00 for order_type "4" or
     * "5".
     */
    private void setskudata() {
        log(!isHaveSelect() + "===isHaveSelect");

        if (!isHaveSelect()) {
            if (goodsInfoBean.getXianshi_info() != null) {
                //限时活动
                limited_quantity = Integer.valueOf(goodsInfoBean.getXianshi_info().getLimited_quantity());
                if (goodsInfoBean.getXianshi_info().getXianshi_type().equals("1")) {
                    tvPrice.setTextColor(Color.parseColor("#ff4900"));
                    tv_price_type.setText(getString(R.string.tx_discount) + "：");
                    tvPrice.setText("$" + CommonUtil.getNum(goodsInfoBean.getXianshi_info().getXianshi_price()));
                } else {//特价
                    limited_quantity = 0;

                    tvPrice.setTextColor(Color.parseColor("#ff4900"));
                    tv_price_type.setText(getString(R.string.tx_special_sale) + "：");
                    tvPrice.setText("$" + CommonUtil.getNum(goodsInfoBean.getXianshi_info().getXianshi_price()));
                }
            } else {
                limited_quantity = 0;
                tv_price_type.setText(getString(R.string.price_aw) + "：");
                if (order_type.equals("4") || order_type.equals("5")) {
                    tvPrice.setText("$0.00");
                } else {
                    tvPrice.setText("$" + CommonUtil.getNum(goodsInfoBean.getGoods_price()));
                }
            }
        }
    }

    public boolean isHaveSelect() {
        return isHaveSelect;
    }

    public void setHaveSelect(boolean haveSelect) {
        isHaveSelect = haveSelect;
    }


    @OnClick({R.id.tv_less_c, R.id.tv_plus_c, R.id.tv_buy_c, R.id.iv_close_c, R.id.tv_addcart_c, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close_c:
                finish();
                break;
            case R.id.tv_less_c:
                if (TextUtils.isEmpty(goodsId)) {
                    toast(getString(R.string.choice_unsize_tips_aw));
                } else if (TextUtils.isEmpty(String.valueOf(mBuyNum = Integer.parseInt(etNumber.getText().toString())))) {

                } else {

                    // With buyType 2, a count still below left_num only repeats the notice and is
                    // not decremented.
                    if (buyType == 2) {
                        if (max_num == 1 && mBuyNum < left_num) {
                            if (!TextUtils.isEmpty(sn) && !sn.equals("0")) {
                                mBuyNum = left_num;
                                toast(String.format(getString(R.string.buy_notice), String.valueOf(left_num)));
                                return;
                            }
                        }
                    }
                    // With stock left and the count at or above it, iscan is set true again, since
                    // decrementing brings the count back within stock.
                    if (goods_storage > 0 && goods_storage <= mBuyNum) {
                        iscan = true;
                    }
                    // The count never goes below 1.
                    if (mBuyNum > 1) {
                        mBuyNum--;
                    }
                    // setText runs the watcher, which checks the new count again.
                    etNumber.setText(String.valueOf(mBuyNum));
                }


                break;
            case R.id.tv_plus_c:
                if (TextUtils.isEmpty(goodsId)) {
                    toast(getString(R.string.choice_unsize_tips_aw));
                } else if (TextUtils.isEmpty(String.valueOf(mBuyNum = Integer.parseInt(etNumber.getText().toString())))) {

                } else {

                    // The count is increased only if no limit blocks it: buyType 2's maximum, the
                    // stock itself (a count of 3 with stock 3 only gets a notice), zero stock, or
                    // under buyType 1 a non-zero limited_quantity already reached.
                    if (buyType == 2 && mBuyNum > max_buy_num) {
                        toast(String.format(getString(R.string.outnumber), String.valueOf(max_buy_num)));

                    } else if (mBuyNum == goods_storage) {
                        // A count that equals the stock can still be bought, so iscan stays true
                        // even though the increment is refused.
                        iscan = true;
                        toast(getString(R.string.inventory_shortage_aw));
                    } else if (goods_storage == 0) {
                        iscan = false;
                        toast(getString(R.string.inventory_shortage_aw));
                    } else if (buyType == 1 && (mBuyNum >= limited_quantity && limited_quantity != 0)) {
                        toast(String.format(getString(R.string.outnumber), String.valueOf(limited_quantity)));
                    } else {
                        // The pre-increment stores the new count in mBuyNum before the text
                        // changes, and the watcher then checks it.
                        etNumber.setText(String.valueOf(++mBuyNum));
                    }

                }

                break;
            case R.id.tv_buy_c:
                // Stock is checked before goodsId, so an out-of-stock SKU gets the shortage notice
                // rather than the size prompt.
                if (!iscan) {
                    toast(getString(R.string.inventory_shortage_aw));
                } else if (TextUtils.isEmpty(goodsId)) {
                    toast(getString(R.string.choice_unsize_tips_aw));
                } else {
                    tobuy();
                }
                break;
            case R.id.tv_addcart_c:
                if (!iscan) {
                    toast(getString(R.string.inventory_shortage_aw));
                } else if (TextUtils.isEmpty(goodsId)) {
                    toast(getString(R.string.choice_unsize_tips_aw));
                } else {
                    tobackfordata();
                }
                break;
            case R.id.btn_submit:
                if (!iscan) {
                    toast(getString(R.string.inventory_shortage_aw));
                } else if (TextUtils.isEmpty(goodsId)) {
                    toast(getString(R.string.choice_unsize_tips_aw));
                } else {
                    // Submit buys for types 2 and 3 and otherwise returns the choice like
                    // add-to-cart.
                    if (types == 2 || types == 3) {
                        tobuy();
                    } else {
                        tobackfordata();
                    }

                }
                break;
        }
    }

    /**
     * Returns the typed quantity, goods id and third URL to the calling screen as RESULT_OK. In
     * the goods_commonid flow it adds the spec string and the SKU at position as Gson JSON, then
     * closes with the custom exit animation.
     */
    private void tobackfordata() {
        Intent intentdata = new Intent();
        intentdata.putExtra("quantity", etNumber.getText().toString());
        intentdata.putExtra("goods_id", goodsId);
        intentdata.putExtra("third_goods_url", third_goods_url);
        if (!TextUtils.isEmpty(goods_commonid)) {
            intentdata.putExtra("goods_spec", getSelectedSpec());
            intentdata.putExtra("datass", new Gson().toJson(goodsdatas.getSpec_goods_list().get(position)));
        }
        setResult(RESULT_OK, intentdata);
        finish();
    }

    private void tobuy() {
        // Type 3 returns name, price, image and spec of the SKU at position to the caller without
        // any network call; other types post a cart line first.
        if (types == 3) {
            Intent intentdata = new Intent();
            intentdata.putExtra("goods_id", goodsId);
            intentdata.putExtra("goods_name", goodsdatas.getSpec_goods_list().get(position).getGoods_name());
            intentdata.putExtra("goods_price", goodsdatas.getSpec_goods_list().get(position).getGoods_price());
            intentdata.putExtra("goods_image", goodsdatas.getSpec_goods_list().get(position).getGoods_image_url());
            intentdata.putExtra("goods_spec", getSelectedSpec());


            setResult(RESULT_OK, intentdata);
            finish();
        } else {
            addCardGoods();
        }

    }

    /**
     * Adds the caller's order context to the cart bundle. The trace call's last argument depends
     * on opt_id first, then xianshi_type "1" or "2", else 0. It then opens order confirmation and
     * closes this sheet.
     */
    private void toOrder(Bundle bd) {
        bd.putString("order_type", order_type);
        bd.putString("goods_commonid", goods_commonid);
        bd.putString("isfcode", goodsInfoBean.getIs_fcode());
        bd.putString("rec_id", rec_id);
        bd.putString("opt_id", opt_id);
        bd.putString("xianshi_type", xianshi_type);
        bd.putString("goods_spec", getSelectedSpec());
        bd.putInt("pageType", 1);
        if (!TextUtils.isEmpty(opt_id)) {
            TraceUtils.Submit_Trace3(106, 107, "create_order", 1, opt_id, goodsId, goods_commonid, 101);
        } else if (!TextUtils.isEmpty(xianshi_type) && xianshi_type.equals("1")) {
            TraceUtils.Submit_Trace3(106, 107, "create_order", 1, null, goodsId, goods_commonid, 106);

        } else if (!TextUtils.isEmpty(xianshi_type) && xianshi_type.equals("2")) {
            TraceUtils.Submit_Trace3(106, 107, "create_order", 1, null, goodsId, goods_commonid, 107);
        } else {
            TraceUtils.Submit_Trace3(106, 107, "create_order", 1, null, goodsId, goods_commonid, 0);
        }
        startActivity(OrderSureActivityNew.class, bd);
        finish();
    }

    private void addCardGoods() {
        // Without a token it opens the login screen and posts nothing; this sheet stays open under
        // it.
        if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
            TraceUtils.Submit_Trace(106, 101, "login", 1, opt_id, 0);
            startActivity(LogInActivityNew.class);
        } else {

            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("goods_id", goodsId);
            params.put("quantity", etNumber.getText().toString());

            // is_temp "1" marks the posted line as temporary; the response separates temporary and
            // regular lines by their is_temp value.
            params.put("is_temp", "1");

            if (!TextUtils.isEmpty(goods_commonid)) {
                params.put("is_third", "1");
                params.put("goods_commonid", goods_commonid);
                String goods_spec = getSelectedSpec();
                // An empty spec string is left out of the request.
                if (!TextUtils.isEmpty(goods_spec)) {
                    params.put("goods_spec", goods_spec);
                }
                params.put("third_goods_url", third_goods_url);
                if (!TextUtils.isEmpty(opt_id)) {
                    params.put("opt_id", opt_id);
                }

            }
            NetWorkRequest.getInstance().post().url(UrlConfig.addGoodsToCard)
                    .addParams(params)
                    .execute(new RequestCallBack.DataCallback() {
                        @Override
                        public void onDataScuess(Object json) {
                            // When etNumber is null the response is dropped and no order screen
                            // opens.
                            if (etNumber == null) {
                                return;
                            }
                            StringBuffer buffer123 = new StringBuffer();
                            StringBuffer buffer321 = new StringBuffer();
                            AddCoodsCardBean coodsCardBean = JSON.parseObject(String.valueOf(json), AddCoodsCardBean.class);
                            String select_carts = "";
                            String cart_id = "";

                            if (coodsCardBean.getDatas().getStoreCartList() != null && coodsCardBean.getDatas().getStoreCartList().size() > 0) {
                                for (int x = 0; x < coodsCardBean.getDatas().getStoreCartList().size(); x++) {
                                    // Lines whose is_temp is "0" go into the cart_id list as
                                    // id|count, and every line goes into select_carts as a plain
                                    // id.
                                    if (coodsCardBean.getDatas().getStoreCartList().get(x).getIs_temp().equals("0")) {
                                        buffer123.append(coodsCardBean.getDatas().getStoreCartList().get(x).getCart_id() + "|" + coodsCardBean.getDatas().getStoreCartList().get(x).getGoods_num() + ",");

                                    }
                                    buffer321.append(coodsCardBean.getDatas().getStoreCartList().get(x).getCart_id() + ",");
                                }
                                try {
                                    // buffer123 holds only the non-temp lines as
                                    // "cart_id|goods_num," and buffer321 holds every cart_id. For
                                    // example, "12|2,15|1," becomes "12|2,15|1". On an empty
                                    // buffer substring throws, the exception is logged, and
                                    // cart_id stays empty.
                                    cart_id = buffer123.toString().substring(0, buffer123.toString().length() - 1);
                                } catch (Exception e) {
                                    log("e:" + e.toString());
                                }
                                try {
                                    // For example "12,15," becomes "12,15". An empty buffer throws
                                    // here, is logged, and leaves select_carts empty.
                                    select_carts = buffer321.toString().substring(0, buffer321.toString().length() - 1);
                                } catch (Exception e) {
                                    log("e::" + e.toString());
                                }
                            }

                            Bundle bundle = new Bundle();
                            // An empty buffer123 sends an empty cart_id.
                            if (buffer123.toString().length() == 0) {
                                bundle.putString("cart_id", "");
                            } else {
                                bundle.putString("cart_id", cart_id);
                            }
                            bundle.putString("ifcart", "1");
                            bundle.putString("select_carts", select_carts);
                            // temp_cart from the response passes through unchanged to the order
                            // screen.
                            bundle.putString("temp_cart", coodsCardBean.getDatas().getTemp_cart());


                            toOrder(bundle);
                        }

                        @Override
                        public void onErrors(Integer erroCode, String erroMsg) {
                            // On failure the server message is toasted and the sheet stays open
                            // for another try.
                            toast(erroMsg);
                        }
                    });

        }


    }

    @Override
    public void finish() {
        // Every close, including the ones after returning a result or opening the order screen,
        // plays the same exit animation.
        super.finish();
        overridePendingTransition(R.anim.anim_no, R.anim.activity_anim_scenic_out);

    }


}
