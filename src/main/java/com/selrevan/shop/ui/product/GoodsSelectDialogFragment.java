/*
 * A bottom dialog for picking a product's spec values and quantity before buying, in standard mode
 * (buyType 1) or group-buy mode (buyType 2). showPopMessage or showGroupPopMessage must run before
 * the view is created, because onCreateView's initDatas reads the fields they set. initDatas fills
 * price, name and stock, marks the preset spec values and wires SpecInfoAdapter callbacks. Each
 * callback maps a pick to a goods id, then reads cached SKU data (setthreedata) or fetches it
 * (getdata). The quantity watcher, the +/- buttons and the loaders all update the shared mBuyNum,
 * goods_storage, limits and iscan. Submit checks iscan and passes goodsId, quantity, price and
 * spec to OnThingClickInterface.
 */
package com.selrevan.shop.ui.product;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.selrevan.shop.R;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.ui.groupbuy.GroupBuyGoodsInfoBean;
import com.selrevan.shop.ui.showimg.ImageViewPagerActivity;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.ImageLoad;
import com.selrevan.shop.view.sku.SkuSelectScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情选择规格页面
 */
public class GoodsSelectDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * View references bound in initView; they stay null until onCreateView runs, so nothing may
     * touch them earlier.
     */
    ImageView ivGoodsC;
    TextView tvName;
    TextView tvPrice;
    TextView tvGoodsType;
    TextView tvHouseNum;
    RecyclerView recyclerViewLabels;
    EditText etNumber;
    TextView tv_plus_c;
    TextView tv_less_c;
    TextView tv_kucun;
    TextView tv_buylogo;
    RelativeLayout rl_main;
    LinearLayout ll_top;
    SkuSelectScrollView scroll_sku_list;
    Button btn_submit;
    /**
     * Goods id sent on submit. The show methods set it, and a spec pick that matches a spec_list
     * entry replaces it.
     */
    private String goodsId = "";
    /**
     * A non-empty value sends spec picks to setthreedata instead of a network fetch, switches
     * getdata to getGoodsThreeInformation, and makes the image preview show a single image.
     */
    private String goods_commonid = "";
    private String goods_spec = ""; //选择的规格值
    private String goods_promotion_price = ""; //商品价格
    private String third_goods_url = ""; //商品三方链接
    private String goods_image_primary = ""; //商品列表展示图片
    private int mBuyNum = 1; //购买数量
    /**
     * Zero means no purchase limit; both the watcher and the plus button check limited_quantity !=
     * 0 before enforcing it.
     */
    private int limited_quantity = 0; //购买限制数量
    private int buyType = 1; //1标准商品购买 2 拼团
    private int max_buy_num = 1; //拼团最大购买数量
    /**
     * Filled from the spellgroupList entry whose serial equals sn; with max_num == 1 and a joined
     * group it becomes the fixed quantity.
     */
    private int left_num = 1; //拼团剩余购买数量
    private int max_num = 1; //拼团是否限购
    /**
     * Group serial passed to showGroupPopMessage; empty or "0" means no existing group is being
     * joined, so the left_num rules are skipped.
     */
    private String sn = "";
    /**
     * Gate for submit: the watcher, the plus/minus buttons, spec picks and both loaders write it,
     * and btn_submit refuses with a shortage toast while it is false.
     */
    private boolean iscan = true; //是否可以购买
    /**
     * Current stock for the shown goods; 0 marks the item out of stock in the watcher, the plus
     * button and the loaders.
     */
    private long goods_storage = 0; //库存
    /**
     * A non-empty value locks the quantity: initDatas hides the +/- buttons and spec list and
     * disables typing.
     */
    private String rec_id;
    private GoodsInformationBean.DatasBean.GoodsInfoBean goodsInfoBean; //商详信息
    private GroupBuyGoodsInfoBean.DatasBean.GoodsInfoBean groupgoodsInfoBean; //拼团商详信息
    private OnThingClickInterface onThingClickInterface;
    /**
     * Caller-owned image list; getdata clears and refills it in place, so the caller sees the
     * images of the newly chosen SKU.
     */
    private ArrayList<String> specimgs;
    private GoodsInformationBean.DatasBean goodsdatas;
    View startview;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be requested before the dialog's content is set, which happens
        // after onCreateView returns the view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.dialog_goodsspec, container, false);
        initView(rootView);
        // initDatas writes into the views, so initView must bind them first.
        initDatas();
        return rootView;
    }

    private void initView(View rootView) {
        startview = rootView.findViewById(R.id.startview);
        ivGoodsC = rootView.findViewById(R.id.iv_goods_c);
        tvName = rootView.findViewById(R.id.tv_name);
        tvPrice = rootView.findViewById(R.id.tv_price);
        tvGoodsType = rootView.findViewById(R.id.tv_goods_type);
        tvHouseNum = rootView.findViewById(R.id.tv_house_num);
        recyclerViewLabels = rootView.findViewById(R.id.recyclerView_labels);
        etNumber = rootView.findViewById(R.id.et_number);
        btn_submit = rootView.findViewById(R.id.btn_submit);
        tv_buylogo = rootView.findViewById(R.id.tv_buylogo);
        tv_less_c = rootView.findViewById(R.id.tv_less_c);
        tv_plus_c = rootView.findViewById(R.id.tv_plus_c);
        tv_kucun = rootView.findViewById(R.id.tv_kucun);
        rl_main = rootView.findViewById(R.id.rl_main);
        ll_top = rootView.findViewById(R.id.ll_top);
        scroll_sku_list = rootView.findViewById(R.id.scroll_sku_list);

        // A tap on rl_main closes the dialog without submitting.
        rl_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The remaining click targets share the fragment's onClick switch.
        ivGoodsC.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        rootView.findViewById(R.id.iv_close_c).setOnClickListener(this);
        rootView.findViewById(R.id.tv_less_c).setOnClickListener(this);
        rootView.findViewById(R.id.tv_plus_c).setOnClickListener(this);
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text or all zeros is replaced with "1", so the quantity never drops below 1. The
                // setText re-enters this watcher with "1", and that stops the recursion.
                // setSelection(1) keeps the cursor after the single digit.
                if (TextUtils.isEmpty(s.toString()) || s.toString().matches("0+")) {
                    etNumber.setText("1");
                    etNumber.setSelection(1);
                } else {
                    // Integer.parseInt throws on text that is not an int, such as any value above
                    // 2147483647; such text puts back the last quantity.
                    try {
                        mBuyNum = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                        etNumber.setText(String.valueOf(mBuyNum));
                        return;
                    }
                    // Standard mode, traced with stock 5: typing 8 sets iscan false and writes
                    // "5". That write re-enters the watcher with 5, which passes the stock check
                    // and sets iscan true, provided 5 is within limited_quantity.
                    if (buyType == 1) {
                        if (goods_storage == 0) {
                            iscan = false;
                        } else {
                            if (goods_storage < mBuyNum) {
                                iscan = false;
                                etNumber.setText(goods_storage + "");
                            } else {
                                // With limit 3, typing 4 shows the toast and writes "3". The
                                // re-entry with 3 then reaches the branch that sets iscan true.
                                if (mBuyNum > limited_quantity && limited_quantity != 0) {
                                    Toast.makeText(getActivity(), String.format(getActivity().getString(R.string.outnumber), String.valueOf(limited_quantity)), Toast.LENGTH_SHORT).show();
                                    etNumber.setText(String.valueOf(limited_quantity));
                                } else {
                                    iscan = true;
                                }
                            }
                        }
                    } else {
                        // Group mode, with max_buy_num 2: typing 3 shows a toast and writes "2".
                        if (mBuyNum > max_buy_num) {
                            Toast.makeText(getActivity(), String.format(getActivity().getString(R.string.outnumber), String.valueOf(max_buy_num)), Toast.LENGTH_SHORT).show();
                            etNumber.setText(String.valueOf(max_buy_num));
                        } else {
                            // When joining a group with max_num 1, a quantity below left_num is
                            // raised to it. With left_num 3, typing 2 writes "3".
                            if (max_num == 1 && mBuyNum < left_num && !TextUtils.isEmpty(sn) && !sn.equals("0")) {
                                mBuyNum = left_num;
                                Toast.makeText(getActivity(), String.format(getActivity().getString(R.string.buy_notice), String.valueOf(left_num)), Toast.LENGTH_SHORT).show();
                                etNumber.setText(String.valueOf(left_num));
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initDatas() {
        // Standard mode; group mode uses the else branch below.
        if (buyType == 1) {
            if (!TextUtils.isEmpty(rec_id)) {
                tv_less_c.setVisibility(View.GONE);
                tv_plus_c.setVisibility(View.GONE);
                recyclerViewLabels.setVisibility(View.GONE);
                etNumber.setInputType(InputType.TYPE_NULL);
            }
            tv_buylogo.setVisibility(View.GONE);
            ImageLoad.load(getActivity(), goods_image_primary, ivGoodsC);
            // A promotion record carries its own limit, but only xianshi_type "1" keeps it; any
            // other type and the no-promotion case reset the limit to 0. Integer.valueOf throws on
            // a non-numeric limit.
            if (goodsInfoBean.getXianshi_info() != null) {
                limited_quantity = Integer.valueOf(goodsInfoBean.getXianshi_info().getLimited_quantity());
                if (goodsInfoBean.getXianshi_info().getXianshi_type().equals("1")) {
                    tvPrice.setTextColor(Color.parseColor("#ff4900"));
                    tvPrice.setText(getActivity().getString(R.string.tx_discount) + "：$" + CommonUtil.getNum(goodsInfoBean.getXianshi_info().getXianshi_price()));
                } else {
                    limited_quantity = 0;
                    tvPrice.setTextColor(Color.parseColor("#ff4900"));
                    tvPrice.setText(getActivity().getString(R.string.tx_special_sale) + "：$" + CommonUtil.getNum(goodsInfoBean.getXianshi_info().getXianshi_price()));
                }
            } else {
                limited_quantity = 0;
                tvPrice.setText(getActivity().getString(R.string.price_aw) + "：$" + CommonUtil.getNum(goodsInfoBean.getGoods_price()));
            }
            // This write fires the quantity watcher with "1", so iscan already reflects
            // goods_storage: stock 0 leaves it false.
            etNumber.setText("1");
            tv_kucun.setText(String.format(getActivity().getString(R.string.tv_buy_num), goods_storage + ""));
            tvName.setText(goodsInfoBean.getGoods_name());
            // Without spec groups there is nothing to pick, so the base goods id is the one
            // bought.
            if (goodsInfoBean.getGoods_spec_info() == null || goodsInfoBean.getGoods_spec_info().size() <= 0) {
                goodsId = goodsInfoBean.getGoods_id();
            } else {
                if (goodsInfoBean.getGoods_spec() != null) {
                    try {
                        // The keys of goods_spec are spec value ids; only the key set is used
                        // below to mark picked values.
                        JSONObject specs_value = new JSONObject(String.valueOf(goodsInfoBean.getGoods_spec()));
                        Map<String, String> map = new HashMap<String, String>();
                        Iterator iter = specs_value.keys();
                        while (iter.hasNext()) {
                            String key = (String) iter.next();
                            String value = specs_value.getString(key);
                            map.put(key, value);
                        }
                        String select_spec = "";
                        // Each value whose id is a key gets ispick true, and its label is added to
                        // the text, for example "Red | L | ".
                        for (int i = 0; i < goodsInfoBean.getGoods_spec_info().size(); i++) {
                            List<GoodsInformationBean.DatasBean.GoodsInfoBean.Goods_spec_info.Spec_value> list1 = goodsInfoBean.getGoods_spec_info().get(i).getSpec_value();
                            for (int j = 0; j < list1.size(); j++) {
                                if (map.containsKey(list1.get(j).getId())) {
                                    list1.get(j).ispick = true;
                                    select_spec += list1.get(j).getValue() + " | ";
                                } else {
                                    list1.get(j).ispick = false;
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(select_spec)) {
                            // Cutting at the last "|" drops the trailing separator: "Red | L | "
                            // becomes "Red | L " (one space remains).
                            goods_spec = select_spec.substring(0, select_spec.lastIndexOf("|"));
                            tvHouseNum.setText(getActivity().getString(R.string.tx_dqgg) + " : " + goods_spec);
                        }

                        if (goodsInfoBean.getGoods_spec_info() != null && goodsInfoBean.getGoods_spec_info().size() > 0) {
                            recyclerViewLabels.setVisibility(View.VISIBLE);
                            SpecInfoAdapter specInfoAdapter = new SpecInfoAdapter(goodsInfoBean.getGoods_spec_info());
                            recyclerViewLabels.setLayoutManager(new LinearLayoutManager(getActivity()));
                            recyclerViewLabels.setAdapter(specInfoAdapter);
                            specInfoAdapter.setIdInterface(new SpecInfoAdapter.IdInterface() {
                                @Override
                                public void getId(ArrayMap<String, String> id) {
                                    // id.get("id") holds the combined id of the picked values.
                                    // A value matches when its id is one of the "|"-joined ids,
                                    // and only the first hit in each spec group is taken.
                                    if (id == null) {
                                        return;
                                    }
                                    // This local shadows the field of the same name, so the field
                                    // is written through GoodsSelectDialogFragment.this below.
                                    String goods_spec = "";
                                    for (int i = 0; i < specInfoAdapter.getData().size(); i++) {
                                        List<GoodsInformationBean.DatasBean.GoodsInfoBean.Goods_spec_info.Spec_value> list1 = specInfoAdapter.getData().get(i).getSpec_value();
                                        for (int j = 0; j < list1.size(); j++) {
                                            if (Arrays.asList(id.get("id").split("\\|")).contains(list1.get(j).getId())) {
                                                goods_spec += list1.get(j).getValue() + " | ";
                                                break;
                                            }

                                        }
                                    }

                                    if (!TextUtils.isEmpty(goods_spec)) {
                                        GoodsSelectDialogFragment.this.goods_spec = goods_spec.substring(0, goods_spec.lastIndexOf("|"));
                                        tvHouseNum.setText(getActivity().getString(R.string.tx_dqgg) + " : " + GoodsSelectDialogFragment.this.goods_spec);
                                    }

                                    // The spec_list entry whose id equals the selection, or else
                                    // the first whose id contains it, gives the SKU goods id. With
                                    // goods_commonid set, the SKU
                                    // data comes from spec_goods_list already loaded; otherwise it
                                    // is fetched. If nothing matches, iscan ends false, a shortage
                                    // toast shows and stock reads 0. An empty spec_list leaves
                                    // iscan unchanged.
                                    if (goodsInfoBean.getSpec_list() != null) {
                                        int specIndex = GoodsSelectPopWin.findSpecIndex(goodsInfoBean.getSpec_list(), id.get("id"));
                                        // The loop sets iscan false for each index before
                                        // specIndex and true at specIndex, then stops. If no index
                                        // matches, it ends false.
                                        for (int i = 0; i < goodsInfoBean.getSpec_list().size(); i++) {
                                            if (i == specIndex) {
                                                iscan = true;
                                                goodsId = goodsInfoBean.getSpec_list().get(i).getGoods_id();
                                                // The reset to "1" runs the watcher against the old
                                                // stock; setthreedata updates the stock at once,
                                                // while getdata updates it only when the response
                                                // arrives.
                                                etNumber.setText("1");
                                                if (!TextUtils.isEmpty(goods_commonid)) {
                                                    setthreedata();
                                                } else {
                                                    getdata();
                                                }
                                                break;
                                            } else {
                                                iscan = false;
                                            }
                                        }
                                        if (!iscan) {
                                            CommonUtil.showToast(getActivity(), getActivity().getString(R.string.inventory_shortage_aw));
                                            tv_kucun.setText(String.format(getActivity().getString(R.string.tv_buy_num), "0"));
                                        }
                                    }
                                }
                            });
                        } else {
                            recyclerViewLabels.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        CommonUtil.loge("===e", e.toString());
                    }

                } else {
                    // goods_spec is absent even though spec groups exist, so the base goods id
                    // stands.
                    goodsId = goodsInfoBean.getGoods_id();
                }
            }
        } else {
            // Group-buy mode.
            tv_buylogo.setVisibility(View.VISIBLE);
            ImageLoad.load(getActivity(), goods_image_primary, ivGoodsC);
            tvPrice.setText(getActivity().getString(R.string.price_aw) + "：$" + CommonUtil.getNum(groupgoodsInfoBean.getSpellgroup_info().getGroup_price()));
            tv_kucun.setText(String.format(getActivity().getString(R.string.tv_buy_num), goods_storage + ""));
            tvName.setText(groupgoodsInfoBean.getGoods_name());
            // The limits and the spec list are set up only when both the group info and goods_spec
            // are present.
            if (!(groupgoodsInfoBean.getSpellgroup_info() == null || groupgoodsInfoBean.getGoods_spec() == null)) {
                max_buy_num = groupgoodsInfoBean.getSpellgroup_info().getMax_buy_num();
                if (groupgoodsInfoBean.getSpellgroupList() != null && groupgoodsInfoBean.getSpellgroupList().size() > 0) {
                    // There is no break, so if several entries share the serial, the last one sets
                    // max_num and left_num.
                    for (int i = 0; i < groupgoodsInfoBean.getSpellgroupList().size(); i++) {
                        if (groupgoodsInfoBean.getSpellgroupList().get(i).getSpellgroup_sn().equals(sn)) {
                            max_num = groupgoodsInfoBean.getSpellgroupList().get(i).getMax_num();
                            left_num = groupgoodsInfoBean.getSpellgroupList().get(i).getLeft_num();
                        }
                    }
                }
                // Joining a group with max_num 1 fixes the quantity at left_num and makes the
                // field unfocusable; otherwise the quantity starts at 1 and stays editable.
                if (!TextUtils.isEmpty(sn) && max_num == 1 && left_num > 0) {
                    etNumber.setText(String.valueOf(left_num));
                    etNumber.setFocusable(false);
                } else {
                    etNumber.setText("1");
                    etNumber.setFocusable(true);
                }
                try {
                    JSONObject specs_value = new JSONObject(String.valueOf(groupgoodsInfoBean.getGoods_spec()));
                    Map<String, String> map = new HashMap<String, String>();
                    Iterator iter = specs_value.keys();
                    while (iter.hasNext()) {
                        String key = (String) iter.next();
                        String value = specs_value.getString(key);
                        map.put(key, value);
                    }
                    String select_spec = "";
                    // The loop bound is the group bean's spec count, but the values come from
                    // goodsInfoBean's spec groups, so goodsInfoBean must have at least as many
                    // groups.
                    for (int i = 0; i < groupgoodsInfoBean.getGoods_spec_info().size(); i++) {
                        List<GoodsInformationBean.DatasBean.GoodsInfoBean.Goods_spec_info.Spec_value> list1 = goodsInfoBean.getGoods_spec_info().get(i).getSpec_value();
                        for (int j = 0; j < list1.size(); j++) {
                            if (map.containsKey(list1.get(j).getId())) {
                                list1.get(j).ispick = true;
                                select_spec += list1.get(j).getValue() + " | ";
                            } else {
                                list1.get(j).ispick = false;
                            }
                        }
                    }

                    if (goodsInfoBean.getGoods_spec_info() != null && goodsInfoBean.getGoods_spec_info().size() > 0) {
                        recyclerViewLabels.setVisibility(View.VISIBLE);
                        SpecInfoAdapter specInfoAdapter = new SpecInfoAdapter(goodsInfoBean.getGoods_spec_info());
                        recyclerViewLabels.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerViewLabels.setAdapter(specInfoAdapter);
                        specInfoAdapter.setIdInterface(new SpecInfoAdapter.IdInterface() {
                            @Override
                            public void getId(ArrayMap<String, String> id) {
                                if (id == null) {
                                    return;
                                }
                                // This local shadows the field, and the assignment below writes
                                // the local, so in group mode only the label changes; submit in
                                // this mode sends an empty spec anyway.
                                String goods_spec = "";
                                for (int i = 0; i < specInfoAdapter.getData().size(); i++) {
                                    List<GoodsInformationBean.DatasBean.GoodsInfoBean.Goods_spec_info.Spec_value> list1 = specInfoAdapter.getData().get(i).getSpec_value();
                                    for (int j = 0; j < list1.size(); j++) {
                                        if (Arrays.asList(id.get("id").split("\\|")).contains(list1.get(j).getId())) {
                                            goods_spec += list1.get(j).getValue() + " | ";
                                            break;
                                        }

                                    }
                                }

                                if (!TextUtils.isEmpty(goods_spec)) {
                                    goods_spec = goods_spec.substring(0, goods_spec.lastIndexOf("|"));
                                    tvHouseNum.setText(getActivity().getString(R.string.tx_dqgg) + " : " + goods_spec);
                                }

                                // In group mode, the SKU goods id from spec_list must appear as a
                                // substring of one of spellgroup_goods_ids, and that entry becomes
                                // goodsId.
                                if (goodsInfoBean.getSpec_list() != null) {
                                    int specIndex = GoodsSelectPopWin.findSpecIndex(goodsInfoBean.getSpec_list(), id.get("id"));
                                    for (int i = 0; i < goodsInfoBean.getSpec_list().size(); i++) {
                                        if (i == specIndex) {
                                            if (goodsInfoBean.getSpellgroup_goods_ids() != null) {
                                                for (int j = 0; j < goodsInfoBean.getSpellgroup_goods_ids().size(); j++) {
                                                    if (goodsInfoBean.getSpellgroup_goods_ids().get(j).contains(goodsInfoBean.getSpec_list().get(i).getGoods_id())) {
                                                        iscan = true;
                                                        goodsId = goodsInfoBean.getSpellgroup_goods_ids().get(j);
                                                        // An existing group (sn set and not "0") starts the
                                                        // quantity at left_num; a new group starts at 1.
                                                        if (!TextUtils.isEmpty(sn) && !sn.equals("0")) {
                                                            etNumber.setText(String.valueOf(left_num));
                                                        } else {
                                                            etNumber.setText("1");
                                                        }
                                                        // goods_commonid is always empty in group mode, so
                                                        // this fetches through the standard
                                                        // goods-information URL.
                                                        getdata();
                                                        break;
                                                    } else {
                                                        iscan = false;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // If no spec_list index matched, the loops never assign iscan, so
                                // this check sees its earlier value.
                                if (!iscan) {
                                    CommonUtil.showToast(getActivity(), getActivity().getString(R.string.inventory_shortage_aw));
                                    tv_kucun.setText(String.format(getActivity().getString(R.string.tv_buy_num), "0"));
                                }
                            }
                        });
                    } else {
                        recyclerViewLabels.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    CommonUtil.loge("===e", e.toString());
                }
            }
        }
    }


    /**
     * Prepares standard mode and must run before the dialog is shown. It keeps references to the
     * caller's data and list, not copies.
     */
    public void showPopMessage(String goods_commonid, GoodsInformationBean.DatasBean goodsdatas, ArrayList<String> specimgs, String rec_id, OnThingClickInterface onThingClickInterface) {
        buyType = 1;
        this.specimgs = specimgs;
        this.goods_commonid = goods_commonid;
        this.rec_id = rec_id;
        this.onThingClickInterface = onThingClickInterface;
        this.goodsdatas = goodsdatas;
        goodsInfoBean = goodsdatas.getGoods_info();
        // With goods_commonid set, goodsId stays empty until a spec pick finds an id in spec_list.
        if (TextUtils.isEmpty(goods_commonid)) {
            goodsId = goodsInfoBean.getGoods_id();
        } else {
            goodsId = "";
        }
        goods_promotion_price = goodsInfoBean.getGoods_promotion_price();
        third_goods_url = goodsInfoBean.getThird_goods_url();
        goods_image_primary = goodsInfoBean.getGoods_image_primary();
        // A null stock reads as 0; a non-numeric string makes Long.parseLong throw.
        goods_storage = Long.parseLong(goodsInfoBean.getGoods_storage() == null ? "0" : goodsInfoBean.getGoods_storage());
    }


    /**
     * Searches the preloaded spec_goods_list for goodsId. The first match replaces the image,
     * price and name, clears third_goods_url and loads the stock; if nothing matches, nothing
     * changes.
     */
    private void setthreedata() {
        for (int i = 0; i < goodsdatas.getSpec_goods_list().size(); i++) {
            if (goodsId.equals(goodsdatas.getSpec_goods_list().get(i).getGoods_id())) {
                goods_image_primary = goodsdatas.getSpec_goods_list().get(i).getGoods_image_url();
                ImageLoad.load(getActivity(), goods_image_primary, ivGoodsC);
                tvPrice.setText(getActivity().getString(R.string.price_aw) + "：$" + CommonUtil.getNum(goodsdatas.getSpec_goods_list().get(i).getGoods_price()));
                tvName.setText(goodsdatas.getSpec_goods_list().get(i).getGoods_name());
                goods_promotion_price = goodsdatas.getSpec_goods_list().get(i).getGoods_price();
                third_goods_url="";
                // An empty stock string or "0" counts as out of stock; only an in-stock SKU is
                // reported to the caller through refreshData.
                if (!TextUtils.isEmpty(goodsdatas.getSpec_goods_list().get(i).getGoods_storage()) && !goodsdatas.getSpec_goods_list().get(i).getGoods_storage().equals("0")) {
                    goods_storage = Long.parseLong(goodsdatas.getSpec_goods_list().get(i).getGoods_storage());
                    iscan = true;
                    if (onThingClickInterface != null) {
                        onThingClickInterface.refreshData(goodsdatas.getSpec_goods_list().get(i));
                    }
                } else {
                    goods_storage = 0;
                    iscan = false;
                    CommonUtil.showToast(getActivity(), getActivity().getString(R.string.inventory_shortage_aw));
                }
                tv_kucun.setText(String.format(getActivity().getString(R.string.tv_buy_num), goods_storage + ""));
                break;
            }
        }
    }

    /**
     * Fetches details for goodsId; goods_commonid adds a parameter and selects the other URL. The
     * response updates this dialog and then notifies the caller.
     */
    private void getdata() {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("goods_id", goodsId);
        String url = UrlConfig.getGoodsInformation;
        if (!TextUtils.isEmpty(goods_commonid)) {
            arrayMap.put("goods_commonid", goods_commonid);
            url = UrlConfig.getGoodsThreeInformation;
        }
        NetWorkRequest.getInstance().get().url(url).addParams(arrayMap).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object data) {
                try {
                    // The response can arrive after the dialog is gone, so a missing activity or
                    // unbound view ends the callback.
                    if (tvPrice == null || getActivity() == null) {
                        return;
                    }
                    // The one payload is read three ways: as a raw JSONObject for spec_list, and
                    // by fastjson into both bean types.
                    JSONObject jsonObject = new JSONObject(String.valueOf(data));
                    GoodsInformationBean bean = JSON.parseObject(data.toString(), GoodsInformationBean.class);
                    GroupBuyGoodsInfoBean grouppbean = JSON.parseObject(data.toString(), GroupBuyGoodsInfoBean.class);
                    groupgoodsInfoBean = grouppbean.getDatas().getGoods_info();
                    goodsInfoBean = bean.getDatas().getGoods_info();
                    goods_promotion_price = goodsInfoBean.getGoods_promotion_price();
                    third_goods_url = goodsInfoBean.getThird_goods_url();
                    goods_image_primary = goodsInfoBean.getGoods_image_primary();
                    ImageLoad.load(getActivity(), goods_image_primary, ivGoodsC);
                    // Group mode takes stock and price from the group info; standard mode repeats
                    // the promotion handling of initDatas.
                    if (buyType == 2) {
                        goods_storage = groupgoodsInfoBean.getSpellgroup_info().getSurplus_stock();
                        tvPrice.setText(getActivity().getString(R.string.price_aw) + "：$" + CommonUtil.getNum(groupgoodsInfoBean.getSpellgroup_info().getGroup_price()));
                    } else {

                        if (goodsInfoBean.getXianshi_info() != null) {
                            limited_quantity = Integer.valueOf(goodsInfoBean.getXianshi_info().getLimited_quantity());
                            if (goodsInfoBean.getXianshi_info().getXianshi_type().equals("1")) {
                                tvPrice.setTextColor(Color.parseColor("#ff4900"));
                                tvPrice.setText(getActivity().getString(R.string.tx_discount) + "：$" + CommonUtil.getNum(goodsInfoBean.getXianshi_info().getXianshi_price()));
                            } else {
                                limited_quantity = 0;
                                tvPrice.setTextColor(Color.parseColor("#ff4900"));
                                tvPrice.setText(getActivity().getString(R.string.tx_special_sale) + "：$" + CommonUtil.getNum(goodsInfoBean.getXianshi_info().getXianshi_price()));
                            }
                        } else {
                            limited_quantity = 0;
                            // Black resets a colour that an earlier promotion price may have left
                            // on tvPrice.
                            tvPrice.setTextColor(Color.parseColor("#000000"));
                            tvPrice.setText(getActivity().getString(R.string.price_aw) + "：$" + CommonUtil.getNum(goodsInfoBean.getGoods_price()));
                        }
                        goods_storage = Long.parseLong(goodsInfoBean.getGoods_storage() == null ? "0" : goodsInfoBean.getGoods_storage());
                    }

                    // The loaded stock decides iscan; zero also shows the shortage toast.
                    if (goods_storage == 0) {
                        iscan = false;
                        CommonUtil.showToast(getActivity(), getActivity().getString(R.string.inventory_shortage_aw));
                    } else {
                        iscan = true;
                    }
                    tv_kucun.setText(String.format(getActivity().getString(R.string.tv_buy_num), goods_storage + ""));
                    tvName.setText(goodsInfoBean.getGoods_name());
                    ArrayList<GoodsInformationBean.DatasBean.GoodsInfoBean.SpectListBean> list_map = new ArrayList<>();
                    // getJSONObject throws JSONException when spec_list is missing or not an
                    // object. That is caught below, so the images and the refreshData calls are
                    // then skipped.
                    JSONObject jsonobject = jsonObject.getJSONObject("datas").getJSONObject("spec_list");
                    Iterator<String> keys = jsonobject.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        String value = jsonobject.getString(key);
                        // Each key/value pair of spec_list becomes one SpectListBean, which
                        // findSpecIndex later searches by id.
                        GoodsInformationBean.DatasBean.GoodsInfoBean.SpectListBean spectListBean = new GoodsInformationBean.DatasBean.GoodsInfoBean.SpectListBean(key, value);
                        list_map.add(spectListBean);
                    }
                    bean.getDatas().getGoods_info().setSpec_list(list_map);
                    // goods_image is a comma-separated list; its parts replace the caller's image
                    // list in place.
                    String[] images = bean.getDatas().getGoods_image().split(",");
                    if (specimgs != null) {
                        specimgs.clear();
                        for (int j = 0; j < images.length; j++) {
                            specimgs.add(images[j]);
                        }
                    }
                    if (onThingClickInterface != null) {
                        onThingClickInterface.refreshData(bean);
                        // Group mode sends both the standard and the group bean to the caller.
                        if (buyType == 2) {
                            onThingClickInterface.refreshData(grouppbean);
                        }
                    }
                } catch (JSONException e) {
                    CommonUtil.loge("===e", e.toString());
                }
            }

            @Override
            public void onErrors(Integer code, String msg) {
                // A failed request marks the goods out of stock so submit is refused; the stock
                // text on screen is not updated.
                goods_storage = 0;
                iscan = false;
                CommonUtil.loge("===e", code + "===" + msg);
            }
        });
    }


    /**
     * Prepares group mode and must run before the dialog is shown. It clears goods_commonid so
     * getdata uses the standard URL, and derives iscan from surplus_stock.
     */
    public void showGroupPopMessage(GroupBuyGoodsInfoBean.DatasBean groupgoodsdata, GoodsInformationBean.DatasBean goodsInfoBean, ArrayList<String> specimgs, String sn, OnThingClickInterface onThingClickInterface) {
        buyType = 2;
        this.specimgs = specimgs;
        this.onThingClickInterface = onThingClickInterface;
        this.groupgoodsInfoBean = groupgoodsdata.getGoods_info();
        this.goodsInfoBean = goodsInfoBean.getGoods_info();
        goodsId = groupgoodsInfoBean.getSpellgroup_info().getGoods_id();
        goods_commonid = "";
        goods_image_primary = groupgoodsInfoBean.getGoods_image_primary();
        goods_storage = groupgoodsInfoBean.getSpellgroup_info().getSurplus_stock();
        if (goods_storage == 0) {
            iscan = false;
        } else {
            iscan = true;
        }
        // sn is read by initDatas to pick the joined group's limits.
        this.sn = sn;
    }


    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart; it is pinned to the bottom at full width with a
        // transparent background, so the layout's own background shows.
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // With goods_commonid the preview shows the single current image; otherwise it opens
            // the gallery from specimgs at position 0, or the single image when that list is
            // empty.
            case R.id.iv_goods_c:
                Intent imgIntent = new Intent(getActivity(), ImageViewPagerActivity.class);
                if (!TextUtils.isEmpty(goods_commonid)) {
                    imgIntent.putExtra("img", goods_image_primary);
                } else {
                    if (specimgs == null || specimgs.size() <= 0) {
                        imgIntent.putExtra("img", goods_image_primary);
                    } else {
                        imgIntent.putExtra("position", 0);
                        imgIntent.putExtra("imgs", specimgs);
                    }
                }
                getActivity().startActivity(imgIntent);
                break;
            case R.id.iv_close_c:
                dismiss();
                break;
            case R.id.tv_less_c:
                // The watcher keeps the text a parseable positive int, so parseInt here reads the
                // current quantity.
                if (!TextUtils.isEmpty(String.valueOf(mBuyNum = Integer.parseInt(etNumber.getText().toString())))) {
                    if (buyType == 2) {
                        // In a joined group with max_num 1, the quantity may not go below
                        // left_num; the button shows a toast and leaves the text as it is.
                        if (max_num == 1 && mBuyNum < left_num && !TextUtils.isEmpty(sn) && !sn.equals("0")) {
                            mBuyNum = left_num;
                            Toast.makeText(getActivity(), String.format(getActivity().getString(R.string.buy_notice), String.valueOf(left_num)), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    // With stock 5 and quantity 5, iscan becomes true and the quantity drops to 4,
                    // which is within stock.
                    if (goods_storage > 0 && goods_storage <= mBuyNum) {
                        iscan = true;
                    }
                    // The quantity never drops below 1; at 1 the text is rewritten unchanged.
                    if (mBuyNum > 1) {
                        mBuyNum = mBuyNum - 1;
                    }
                    etNumber.setText(String.valueOf(mBuyNum));
                }
                break;
            case R.id.tv_plus_c:
                if (!TextUtils.isEmpty(String.valueOf(mBuyNum = Integer.parseInt(etNumber.getText().toString())))) {
                    // The check uses >, so with max_buy_num 2 and quantity 2 the plus still writes
                    // 3, and the watcher then clamps it back to 2 with a toast.
                    if (buyType == 2 && mBuyNum > max_buy_num) {
                        Toast.makeText(getActivity(), String.format(getActivity().getString(R.string.outnumber), String.valueOf(max_buy_num)), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // At exactly the stock, the quantity stays and a shortage toast shows; iscan
                    // is set true because the current quantity is still buyable.
                    if (mBuyNum == goods_storage) {
                        iscan = true;
                        CommonUtil.showToast(getActivity(), getActivity().getString(R.string.inventory_shortage_aw));
                        return;
                    }

                    if (goods_storage == 0) {
                        iscan = false;
                        CommonUtil.showToast(getActivity(), getActivity().getString(R.string.inventory_shortage_aw));
                        return;
                    }

                    // With limit 3 and quantity 3, the plus stops with a toast instead of writing
                    // 4.
                    if (buyType == 1 && mBuyNum >= limited_quantity && limited_quantity != 0) {
                        Toast.makeText(getActivity(), String.format(getActivity().getString(R.string.outnumber), String.valueOf(limited_quantity)), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    mBuyNum = mBuyNum + 1;
                    etNumber.setText(String.valueOf(mBuyNum));
                }
                break;
            case R.id.btn_submit:
                if (!iscan) {
                    CommonUtil.showToast(getActivity(), getActivity().getString(R.string.inventory_shortage_aw));
                    return;
                }

                // Standard mode commits and leaves the dialog open. Group mode dismisses first,
                // then commits with the group price and empty spec and link.
                if (buyType == 1) {
                    if (onThingClickInterface != null) {
                        onThingClickInterface.commit(goodsId, etNumber.getText().toString(), goods_promotion_price, goods_spec, third_goods_url, startview, goods_image_primary, rl_main, ll_top);
                    }
                } else if (buyType == 2) {
                    if (onThingClickInterface != null) {
                        dismiss();
                        onThingClickInterface.commit(goodsId, etNumber.getText().toString(), groupgoodsInfoBean.getSpellgroup_info().getGroup_price(), "", "", startview, goods_image_primary, rl_main, ll_top);
                    }
                }
                break;
        }
    }

    /**
     * Callbacks the host supplies. commit receives the chosen goods id, the quantity text, price,
     * spec label, third-party link and the views for the host's use. The refreshData overloads
     * deliver a fetched standard bean, a fetched group bean, or one entry of spec_goods_list from
     * setthreedata.
     */
    public interface OnThingClickInterface {
        void commit(String id, String count, String price, String goods_spec, String third_goods_url, View startview, String goods_image_primary, RelativeLayout rl_main, LinearLayout ll_top);

        void refreshData(GoodsInformationBean bean);

        void refreshData(GroupBuyGoodsInfoBean bean);

        void refreshData(GoodsInformationBean.DatasBean.SpecGoodsList spec_goods_list);
    }
}
