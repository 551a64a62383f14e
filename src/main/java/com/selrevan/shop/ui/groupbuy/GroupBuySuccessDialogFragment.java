/*
 * A bottom-anchored dialog for picking a spec and a quantity for a group-buy goods. It hands the
 * chosen goods id, quantity and price to a callback. sharePopWin must run before the dialog is
 * shown, because it supplies the bean, the quantity limits, sn, the stock and the starting iscan
 * that onCreateView and initDatas read. Picking a spec in the label list resolves a new goodsId
 * through the spec list and the group-buy goods ids, and getdata then refetches price, stock and
 * images and updates iscan. The text watcher and the minus and plus buttons check the quantity
 * against the same limits, and submit is refused while iscan is false.
 */
package com.selrevan.shop.ui.groupbuy;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.selrevan.shop.R;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.ui.showimg.ImageViewPagerActivity;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.ImageLoad;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * 拼团成功弹窗---选规格
 */

public class GroupBuySuccessDialogFragment extends DialogFragment implements View.OnClickListener {

    ImageView ivGoodsC;
    TextView tvName;
    TextView tvPrice;
    TextView tvGoodsType;
    TextView tvHouseNum;
    RecyclerView recyclerViewLabels;
    EditText etNumber;
    Button btn_submit;
    /**
     * Goods id sent to getdata and commit; sharePopWin sets it, and a spec pick replaces it when
     * it matches a group-buy goods id.
     */
    private String goodsId = "";
    private String goods_commonid = "";
    private String goods_spec = "";

    private int left_num = 1;           //剩余份数
    private int max_num = 1;            //最大购买数
    private int max_buy_num = 1;        //每人限购
    /**
     * Group-buy serial from the bean; a non-empty value other than "0" turns on the left_num rules
     * for the quantity.
     */
    private String sn = "";
    TextView tv_buylogo;
    TextView tv_less_c;     //数量减少
    TextView tv_plus_c;     //数量增加
    TextView tv_kucun;  //库存

    /**
     * Submit gate: false when stock is zero or when the picked spec has no group-buy goods id.
     */
    private boolean iscan = true;

    /**
     * Last parsed quantity; the watcher writes it back when the field holds text that does not
     * parse as an int.
     */
    private int mBuyNum = 1;

    /**
     * Set by sharePopWin; may be null, in which case submit only dismisses.
     */
    private OnThingClickInterface onThingClickInterface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be requested before the dialog's content is set, so it is done
        // here, ahead of inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_goodsspec, container, false);
        // initView must run first, since initDatas writes into the views it binds.
        initView(view);
        initDatas();
        return view;
    }

    private void initView(View view) {

        ivGoodsC = view.findViewById(R.id.iv_goods_c);
        tvName = view.findViewById(R.id.tv_name);
        tvPrice = view.findViewById(R.id.tv_price);
        tvGoodsType = view.findViewById(R.id.tv_goods_type);
        tvHouseNum = view.findViewById(R.id.tv_house_num);
        recyclerViewLabels = view.findViewById(R.id.recyclerView_labels);
        etNumber = view.findViewById(R.id.et_number);
        btn_submit = view.findViewById(R.id.btn_submit);
        tv_buylogo = view.findViewById(R.id.tv_buylogo);
        tv_less_c = view.findViewById(R.id.tv_less_c);
        tv_plus_c = view.findViewById(R.id.tv_plus_c);
        tv_kucun = view.findViewById(R.id.tv_kucun);

        // A tap on the root layout outside the panel dismisses the dialog.
        view.findViewById(R.id.rl_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ivGoodsC.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        view.findViewById(R.id.iv_close_c).setOnClickListener(this);
        view.findViewById(R.id.tv_less_c).setOnClickListener(this);
        view.findViewById(R.id.tv_plus_c).setOnClickListener(this);

        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty input or all zeros is reset to "1". setText fires this watcher again with
                // "1", and selection 1 puts the cursor after that single digit.
                if (TextUtils.isEmpty(s.toString()) || s.toString().matches("0+")) {
                    etNumber.setText("1");
                    etNumber.setSelection(1);
                    return;
                }
                // Text above 2147483647 is not an int; it puts back the last quantity.
                try {
                    mBuyNum = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    etNumber.setText(String.valueOf(mBuyNum));
                    return;
                }
                // Each setText below re-enters this watcher with the replacement value. Example:
                // max_buy_num 5 and typed 9 shows the toast, and the field becomes 5.
                if (mBuyNum > max_buy_num) {
                    Toast.makeText(getActivity(), String.format(getActivity().getString(R.string.outnumber), String.valueOf(max_buy_num)), Toast.LENGTH_SHORT).show();
                    etNumber.setText(String.valueOf(max_buy_num));
                } else if ((max_num == 1 && (mBuyNum < left_num && !TextUtils.isEmpty(sn) && !sn.equals("0")))) {
                    mBuyNum = left_num;
                    Toast.makeText(getActivity(), String.format(getActivity().getString(R.string.buy_notice), String.valueOf(left_num)), Toast.LENGTH_SHORT).show();
                    etNumber.setText(String.valueOf(left_num));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Stored by sharePopWin; detailBean is successBean's goods detail.
     */
    private GroupBuySuccessBean.DatasBean successBean;
    private GroupBuySuccessBean.DatasBean.GoodsDetailBean detailBean;

    /**
     * Remaining group-buy stock; it is seeded by sharePopWin and refreshed by getdata.
     */
    private long goods_storage = 0;        //当前库存

    private void initDatas() {
        // Without a prior sharePopWin call with a non-null bean, the views stay unfilled.
        if (successBean == null)
            return;

        tv_buylogo.setVisibility(View.VISIBLE);
        // Here the quantity is locked to left_num and cannot be focused. These setText calls also
        // pass through the watcher's limits.
        if (!TextUtils.isEmpty(sn) && !sn.equals("0") && max_num == 1 && left_num > 0) {            //拼团有剩余份数 且一人只能买一份
            etNumber.setText(String.valueOf(left_num));
            etNumber.setFocusable(false);
        } else {
            etNumber.setText("1");
            etNumber.setFocusable(true);
        }

        ImageLoad.load(getActivity(), successBean.getGoods_image(), ivGoodsC);
        tvPrice.setText(getActivity().getString(R.string.price_aw) + "：$" + successBean.getGoods_price());
        tvName.setText(successBean.getGoods_name());
        tv_kucun.setText(String.format(getActivity().getString(R.string.tv_buy_num), "" + goods_storage));

        // Without spec info, the current-spec line and the label list stay unset.
        if (detailBean.getGoods_info() == null || detailBean.getGoods_info().getGoods_spec_info() == null)
            return;

        try {
            // goods_spec is read as a JSON object; only its keys are used below, as the ids of the
            // spec values already picked.
            org.json.JSONObject object = new org.json.JSONObject(String.valueOf(detailBean.getGoods_info().getGoods_spec()));
            ArrayMap<String, String> map = new ArrayMap<String, String>();
            Iterator<String> it = object.keys();
            while (it.hasNext()) {
                String value = it.next();
                map.put(value, object.getString(value));
            }

            String spec_des = "";
            // Marks each spec value as picked when its id is a key, and appends its text with " |
            // ". Example: Red and L give "Red | L | ".
            for (int i = 0; i < detailBean.getGoods_info().getGoods_spec_info().size(); i++) {
                List<GroupBuySuccessBean.DatasBean.GoodsDetailBean.GoodsInfoBean.Goods_spec_info.Spec_value> spec_value = detailBean.getGoods_info().getGoods_spec_info().get(i).getSpec_value();
                for (int k = 0; k < spec_value.size(); k++) {
                    if (map.containsKey(spec_value.get(k).getId())) {
                        spec_value.get(k).ispick = true;
                        spec_des += spec_value.get(k).getValue() + " | ";
                    } else {
                        spec_value.get(k).ispick = false;
                    }
                }
            }
            if (!TextUtils.isEmpty(spec_des)) {
                // Cutting at the last "|" drops the final separator: "Red | L | " becomes "Red | L
                // ".
                goods_spec = spec_des.substring(0, spec_des.lastIndexOf("|"));
                tvHouseNum.setText(getActivity().getString(R.string.tx_dqgg) + " : " + goods_spec);
            }

            if (detailBean.getGoods_info().getGoods_spec_info() != null && detailBean.getGoods_info().getGoods_spec_info().size() > 0) {
                recyclerViewLabels.setVisibility(View.VISIBLE);
                // The adapter receives the same spec list whose ispick flags were just set.
                final ShareSpecInfoAdapter specInfoAdapter = new ShareSpecInfoAdapter(detailBean.getGoods_info().getGoods_spec_info(), goods_commonid);
                recyclerViewLabels.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerViewLabels.setAdapter(specInfoAdapter);
                specInfoAdapter.setIdInterface(new ShareSpecInfoAdapter.IdInterface() {
                    @Override
                    public void getId(ArrayMap<String, String> value) {
                        if (value == null) return;
                        String spec_des = "";
                        for (int i = 0; i < specInfoAdapter.getData().size(); i++) {
                            List<GroupBuySuccessBean.DatasBean.GoodsDetailBean.GoodsInfoBean.Goods_spec_info.Spec_value> spec_value = specInfoAdapter.getData().get(i).getSpec_value();
                            for (int f = 0; f < spec_value.size(); f++) {
                                if (Arrays.asList(value.get("id").split("\\|")).contains(spec_value.get(f).getId())) {
                                    spec_des += spec_value.get(f).getValue() + " | ";
                                    break;
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(spec_des)) {
                            goods_spec = spec_des.substring(0, spec_des.lastIndexOf("|"));
                            tvHouseNum.setText(getActivity().getString(R.string.tx_dqgg) + " : " + goods_spec);
                        }

                        // The spec_list entry whose id equals the picked ids, or else the first whose
                        // id contains them, gives a goods id. The group-buy goods id that contains
                        // it becomes goodsId, and its detail is then fetched.
                        if (detailBean.getGoods_info().getSpec_list() != null) {
                            int specIndex = GroupBuySuccessPopWin.findSpecIndex(detailBean.getGoods_info().getSpec_list(), value.get("id"));
                            // The loop only acts at specIndex. If no position equals it, nothing
                            // runs and iscan keeps its earlier value.
                            for (int i = 0; i < detailBean.getGoods_info().getSpec_list().size(); i++) {
                                if (i == specIndex) {
                                    if (detailBean.getGoods_info().getSpellgroup_goods_ids() != null) {
                                        // iscan turns false for each non-matching id until a match
                                        // is found, so a spec whose goods id is absent from the
                                        // group-buy ids leaves it false. An empty id list changes
                                        // nothing.
                                        for (int k = 0; k < detailBean.getGoods_info().getSpellgroup_goods_ids().size(); k++) {
                                            if (detailBean.getGoods_info().getSpellgroup_goods_ids().get(k).equals(detailBean.getGoods_info().getSpec_list().get(i).getGoods_id())) {
                                                iscan = true;
                                                goodsId = detailBean.getGoods_info().getSpellgroup_goods_ids().get(k);
                                                // The quantity resets before the fetch: to left_num
                                                // in a group with sn set, otherwise to 1.
                                                if (!TextUtils.isEmpty(sn) && !sn.equals("0")) {
                                                    etNumber.setText(String.valueOf(left_num));
                                                } else {
                                                    etNumber.setText("1");
                                                }
                                                // getdata is asynchronous, so price, stock and iscan
                                                // update only when the response arrives.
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

                        // This check reflects the matching above, or the previous iscan when no
                        // matching ran.
                        if (!iscan) {
                            CommonUtil.showToast(getActivity(), getActivity().getString(R.string.inventory_shortage_aw));
                        }

                    }
                });
            } else {
                recyclerViewLabels.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            CommonUtil.loge("===e", e.toString());
        }
    }

    /**
     * 获取商品详情
     */
    private void getdata() {
        // The current goodsId is posted to the group-buy goods detail endpoint.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("goods_id", goodsId);
        String url = UrlConfig.getSpellgroupGoodsDetail;
        NetWorkRequest.getInstance().post().url(url).addParams(map).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object bean) {
                try {
                    if (tvPrice == null)
                        return;
                    // This local successBean shadows the field, so the bean from sharePopWin is
                    // left unchanged.
                    GroupBuyScuessBean successBean = JSON.parseObject(bean.toString(), GroupBuyScuessBean.class);
                    ImageLoad.load(getActivity(), successBean.getDatas().getGoods_info().getGoods_image_primary(), ivGoodsC);
                    tvPrice.setText(getActivity().getString(R.string.price_aw) + "：$" + successBean.getDatas().getGoods_info().getSpellgroup_info().getGroup_price());
                    tvName.setText(successBean.getDatas().getGoods_info().getGoods_name());
                    goods_storage = successBean.getDatas().getGoods_info().getSpellgroup_info().getSurplus_stock();
                    tv_kucun.setText(String.format(getActivity().getString(R.string.tv_buy_num), "" + goods_storage));
                    // Zero stock blocks submit; any other stock re-enables it.
                    if (goods_storage == 0) {
                        iscan = false;
                        CommonUtil.showToast(getActivity(), getActivity().getString(R.string.inventory_shortage_aw));
                    } else {
                        iscan = true;
                    }
                    // The image list comes from the original detailBean, not from this response,
                    // and refills the shared specimgs list in place.
                    String[] images = detailBean.getGoods_image().split(",");
                    if (specimgs != null) {
                        specimgs.clear();
                    }
                    for (int i = 0; i < images.length; i++) {
                        specimgs.add(images[i]);
                    }
                } catch (Exception e) {
                    CommonUtil.loge("===e", e.toString());
                }

            }

            @Override
            public void onErrors(Integer code, String errors) {
                CommonUtil.loge("===e", code + "===" + errors);
            }
        });
    }

    /**
     * The list reference handed in by sharePopWin, so the caller sees getdata's clear and refill.
     * The image click passes it to the viewer.
     */
    private ArrayList<String> specimgs;

    /**
     * Must be called before the dialog is shown; a null bean is ignored and leaves every field at
     * its default.
     */
    public void sharePopWin(GroupBuySuccessBean.DatasBean bean, ArrayList<String> specimgs, OnThingClickInterface onTClickInterface) {
        if (bean == null)
            return;
        successBean = bean;
        this.specimgs = specimgs;
        this.detailBean = bean.getGoods_detail();
        this.onThingClickInterface = onTClickInterface;
        // The starting goods id comes from the goods info; a spec pick may replace it later.
        goodsId = bean.getGoods_detail().getGoods_info().getGoods_id();
        max_num = bean.getMax_num();
        left_num = bean.getLeft_num();
        max_buy_num = bean.getMax_buy_num();
        sn = bean.getSpellgroup_sn();

        // Zero stock disables submit from the start.
        goods_storage = bean.getGoods_detail().getGoods_info().getSpellgroup_info().getSurplus_stock();
        if (goods_storage == 0) {
            iscan = false;
        } else {
            iscan = true;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_goods_c:
                // The viewer opens on the whole spec image list at position 0 when it has entries,
                // else on the single primary image.
                Intent intent = new Intent(getActivity(), ImageViewPagerActivity.class);
                if (specimgs != null && specimgs.size() > 0) {
                    intent.putExtra("position", 0);
                    intent.putExtra("imgs", specimgs);
                } else {
                    intent.putExtra("img", detailBean.getGoods_info().getGoods_image_primary());
                }
                getActivity().startActivity(intent);
                break;

            case R.id.tv_less_c:     //数量减少

                if (TextUtils.isEmpty(String.valueOf(mBuyNum = Integer.parseInt(etNumber.getText().toString()))))
                    return;

                // In a locked group, a value below left_num only gets the notice. Otherwise the
                // value drops by one but not below 1, and the watcher checks the new text.
                if ((max_num == 1 && (mBuyNum < left_num && !TextUtils.isEmpty(sn) && !sn.equals("0")))) {
                    mBuyNum = left_num;
                    Toast.makeText(getActivity(), String.format(getActivity().getString(R.string.buy_notice), String.valueOf(left_num)), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mBuyNum > 1) {
                    mBuyNum--;
                }
                etNumber.setText(String.valueOf(mBuyNum));
                break;
            case R.id.tv_plus_c:     //数量增加
                if (TextUtils.isEmpty(String.valueOf(mBuyNum = Integer.parseInt(etNumber.getText().toString()))))
                    return;
                // The limit test is strict, so at max_buy_num the value still goes up by one.
                // Example: max 5 and field 5 gives 6, and the watcher then shows the toast and
                // sets 5.
                if (mBuyNum > max_buy_num) {
                    Toast.makeText(getActivity(), String.format(getActivity().getString(R.string.outnumber), String.valueOf(max_buy_num)), Toast.LENGTH_SHORT).show();
                    return;
                }
                mBuyNum++;
                etNumber.setText(String.valueOf(mBuyNum));
                break;
            case R.id.iv_close_c:
                dismiss();
                break;
            case R.id.btn_submit:
                // Submit does nothing but toast while stock or the spec match is missing.
                if (!iscan) {
                    CommonUtil.showToast(getActivity(), getActivity().getString(R.string.inventory_shortage_aw));
                    return;
                }
                // The dialog closes before the callback. commit gets goodsId, the raw field text
                // and the price from the original detailBean, with empty spec id and name.
                dismiss();
                if (onThingClickInterface != null) {
                    onThingClickInterface.commit(goodsId, etNumber.getText().toString(), detailBean.getGoods_info().getGoods_price(), "", "");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Receives the chosen goods id, the quantity text and the price when submit passes the stock
     * check.
     */
    public interface OnThingClickInterface {
        void commit(String goods_id, String goods_num, String goods_price, String specname_id, String specname);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
