/*
 * Bottom popup for picking a spell-group item's spec and quantity and passing the choice to a
 * callback. sharePopWin fills it from a GroupBuySuccessBean.DatasBean, marks the spec values named
 * in goods_spec as picked, and wires a ShareSpecInfoAdapter. Each pick from that adapter is mapped
 * through spec_list and spellgroup_goods_ids to a new goodsId, and getdata then reloads price,
 * stock and images for it. The quantity field's TextWatcher and the plus/minus buttons share
 * mBuyNum and keep it between 1 and max_buy_num. When sn is set and max_num is 1, the quantity is
 * also kept at or above left_num. iscan, set from remaining stock and from spec matching, decides
 * whether submit closes the popup and reports goodsId and the quantity to OnThingClickInterface.
 */
package com.selrevan.shop.ui.groupbuy;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.selrevan.shop.R;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.pop.BasePopWinup;
import com.selrevan.shop.ui.showimg.ImageViewPagerActivity;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.ImageLoad;
import com.selrevan.shop.utils.PopWindowUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class GroupBuySuccessPopWin extends BasePopWinup implements View.OnClickListener {
    /**
     * These views are bound from mPopView in initView; sharePopWin and the listeners write to
     * them, so initView has to have run before either is used.
     */
    ImageView ivGoodsC;
    TextView tvName;
    TextView tvPrice;
    TextView tvGoodsType;
    TextView tvHouseNum;
    RecyclerView recyclerViewLabels;
    EditText etNumber;
    Button btn_submit;
    TextView tv_buylogo;
    TextView tv_kucun;
    TextView tv_less_c;
    TextView tv_plus_c;
    private String goodsId="";//获取SKUID
    private String goods_commonid="";
    private String goods_spec="";
    /**
     * left_num is both the preset and the lowest allowed quantity when sn is non-empty and not "0"
     * and max_num is 1; max_buy_num caps the quantity; sharePopWin sets all three.
     */
    private int left_num=1;
    private int max_num=1;
    private int max_buy_num=1;
    private String sn="";
    /**
     * Gates the submit button: false when remaining stock is 0, or when a picked spec maps to no
     * spellgroup goods id.
     */
    private boolean iscan=true;
    /**
     * Last accepted quantity, shared by the text watcher and the plus/minus handlers.
     */
    private int mBuyNum = 1;
    private long goods_storage=0; // 库存
    private GroupBuySuccessBean.DatasBean.GoodsDetailBean detailBean;
    /**
     * The caller's list, kept by reference; getdata clears and refills it, and tapping the goods
     * image opens it in the pager.
     */
    private ArrayList<String> specimgs;

    public GroupBuySuccessPopWin(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutById() {
        return R.layout.dialog_goodsspec;
    }

    @Override
    public void initView() {
        ivGoodsC = mPopView.findViewById(R.id.iv_goods_c);
        tvName = mPopView.findViewById(R.id.tv_name);
        tvPrice = mPopView.findViewById(R.id.tv_price);
        tvGoodsType = mPopView.findViewById(R.id.tv_goods_type);
        tvHouseNum = mPopView.findViewById(R.id.tv_house_num);
        recyclerViewLabels = mPopView.findViewById(R.id.recyclerView_labels);
        etNumber = mPopView.findViewById(R.id.et_number);
        btn_submit = mPopView.findViewById(R.id.btn_submit);
        tv_buylogo = mPopView.findViewById(R.id.tv_buylogo);
        tv_less_c = mPopView.findViewById(R.id.tv_less_c);
        tv_plus_c = mPopView.findViewById(R.id.tv_plus_c);
        tv_kucun=mPopView.findViewById(R.id.tv_kucun);
        // Tapping rl_main closes the popup; the other clickable views are routed to onClick.
        mPopView.findViewById(R.id.rl_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hidePopWin();
            }
        });
        ivGoodsC.setOnClickListener(this);
        mPopView.findViewById(R.id.iv_close_c).setOnClickListener(this);
        mPopView.findViewById(R.id.tv_less_c).setOnClickListener(this);
        mPopView.findViewById(R.id.tv_plus_c).setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence szie, int start, int before, int count) {
                // Empty or all-zero input becomes "1", and setSelection(1) puts the caret after
                // that single digit. The rewrite re-enters this watcher with "1", which passes
                // every check below.
                if (TextUtils.isEmpty(szie.toString()) || szie.toString().matches("0+")) {
                    etNumber.setText("1");
                    etNumber.setSelection(1);
                    return ;
                }
                // Text above 2147483647 is not an int; it puts back the last quantity.
                try {
                    mBuyNum = Integer.parseInt(szie.toString());
                } catch (NumberFormatException e) {
                    etNumber.setText(String.valueOf(mBuyNum));
                    return;
                }
                // Example: with max_buy_num 5, typing 7 shows a toast naming 5 and rewrites the
                // field to 5, which re-enters the watcher and passes.
                if (mBuyNum > max_buy_num) {
                    Toast.makeText(getmContext(), String.format(getmContext().getString(R.string.outnumber), String.valueOf(max_buy_num)), Toast.LENGTH_SHORT).show();
                    etNumber.setText(String.valueOf(max_buy_num));
                    return;
                }

                // With sn non-empty and not "0" and max_num 1, the quantity cannot drop below
                // left_num: for left_num 3, typing 2 shows the notice and resets the field to 3.
                if (max_num==1&&mBuyNum<left_num&&!TextUtils.isEmpty(sn)&&!sn.equals("0")){
                    mBuyNum = left_num;
                    Toast.makeText(getmContext(), String.format(getmContext().getString(R.string.buy_notice), String.valueOf(left_num)), Toast.LENGTH_SHORT).show();
                    etNumber.setText(String.valueOf(left_num));
                    return;
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        // Outside touches don't dismiss the window, focus lets etNumber take keyboard input, and
        // disabled clipping lets the window extend past the screen edges.
        getPopupWindow().setOutsideTouchable(false);
        getPopupWindow().setFocusable(true);
        getPopupWindow().setClippingEnabled(false);
    }
    /**
     * Posts goodsId to the spell-group detail endpoint and refreshes image, price, name and
     * remaining stock from the reply; an exception in the success path is only logged, leaving
     * whatever was already set on screen.
     */
    private void getdata(){
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("goods_id",goodsId);//商品id
        String url = UrlConfig.getSpellgroupGoodsDetail;
        NetWorkRequest.getInstance().post().url(url).addParams(map).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object requestBack) {
                try {
                    // A null tvPrice means the views were never bound, so the reply is dropped.
                    if (tvPrice == null) {
                        return;
                    }
                    GroupBuyScuessBean suceessBean = JSON.parseObject(requestBack.toString(), GroupBuyScuessBean.class);
                    ImageLoad.load(getmContext(), suceessBean.getDatas().getGoods_info().getGoods_image_primary(), ivGoodsC);
                    tvPrice.setText(getmContext().getString(R.string.price_aw) + "：$" + suceessBean.getDatas().getGoods_info().getSpellgroup_info().getGroup_price());
                    tvName.setText(suceessBean.getDatas().getGoods_info().getGoods_name());
                    goods_storage=suceessBean.getDatas().getGoods_info().getSpellgroup_info().getSurplus_stock();
                    tv_kucun.setText(String.format(getmContext().getString(R.string.tv_buy_num),goods_storage+""));
                    // Zero stock blocks submit and shows the shortage toast right away.
                    if (goods_storage==0){
                        iscan=false;
                        CommonUtil.showToast(getmContext(),getmContext().getString(R.string.inventory_shortage_aw));
                    }else{
                        iscan=true;
                    }

                    // The image list is rebuilt from the comma-separated goods_image of the
                    // detailBean stored by sharePopWin; for example, "a.jpg,b.jpg" yields two
                    // entries.
                    String[] images = detailBean.getGoods_image().split(",");
                    if (specimgs!=null){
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
            public void onErrors(Integer code, String msg) {
                CommonUtil.loge("===e", code + "===" + msg);
            }
        });
    }
    /**
     * Fills the popup from a group-buy response, stores the submit callback and shows the popup at
     * the bottom of the screen; with a null detailBean it returns without showing anything.
     */
    public void sharePopWin(GroupBuySuccessBean.DatasBean detailBean, ArrayList<String> specimgs, OnThingClickInterface onThingClickInterface) {
        if (detailBean == null) {
            return;
        }
        this.specimgs=specimgs;
        this.detailBean=detailBean.getGoods_detail();
        this.onThingClickInterface = onThingClickInterface;
        // goodsId starts as the detail's goods id and is replaced when a spec pick maps to another
        // spell-group goods id.
        goodsId=detailBean.getGoods_detail().getGoods_info().getGoods_id();
        tv_buylogo.setVisibility(View.VISIBLE);
        max_num=detailBean.getMax_num();
        left_num=detailBean.getLeft_num();
        max_buy_num=detailBean.getMax_buy_num();
        sn=detailBean.getSpellgroup_sn();
        // When sn is set, max_num is 1 and left_num is positive, the quantity is fixed at left_num
        // and the field loses focusability; otherwise it starts at 1 and stays editable.
        if (!TextUtils.isEmpty(sn)&&!sn.equals("0")&&max_num==1&&left_num>0){
            etNumber.setText(String.valueOf(left_num));
            etNumber.setFocusable(false);
        }else{
            etNumber.setText("1");
            etNumber.setFocusable(true);
        }
        ImageLoad.load(getmContext(), detailBean.getGoods_image(), ivGoodsC);
        tvPrice.setText(getmContext().getString(R.string.price_aw) + "：$" + detailBean.getGoods_price());
        tvName.setText(detailBean.getGoods_name());
        goods_storage=detailBean.getGoods_detail().getGoods_info().getSpellgroup_info().getSurplus_stock();
        tv_kucun.setText(String.format(getmContext().getString(R.string.tv_buy_num),goods_storage+""));
        // Initial submit gate from remaining stock; unlike getdata, no toast is shown here.
        if (goods_storage==0){
            iscan=false;
        }else{
            iscan=true;
        }
        // 商品详情及其规格列表都不为空时才构建规格选择
        if (this.detailBean.getGoods_info()!=null&&this.detailBean.getGoods_info().getGoods_spec_info()!=null){
        try {
            // goods_spec is read as a JSON object whose keys are the spec value ids already
            // chosen; only the keys of specid are checked below.
            JSONObject jsonObject = new JSONObject(String.valueOf(this.detailBean.getGoods_info().getGoods_spec()));
            ArrayMap<String, String> specid = new ArrayMap<>();
            Iterator<String> keys = jsonObject.keys();
            String key="";
            String specs= "";
            while (keys.hasNext()) {
                 key = keys.next();
                specid.put(key, jsonObject.getString(key));
            }
            for (int i = 0; i <this.detailBean.getGoods_info().getGoods_spec_info().size() ; i++) {
                 List<GroupBuySuccessBean.DatasBean.GoodsDetailBean.GoodsInfoBean.Goods_spec_info.Spec_value> spec_value= this.detailBean.getGoods_info().getGoods_spec_info().get(i).getSpec_value();
                 for (int j = 0; j < spec_value.size(); j++) {
                      // Each value is marked picked when its id is a key, and the picked values
                      // are joined. Example: ids 12 and 40 holding Red and L give "Red | L | ",
                      // which the substring up to the last "|" trims to "Red | L ".
                      if (specid.containsKey(spec_value.get(j).getId())){
                          spec_value.get(j).ispick = true;
                        specs+=spec_value.get(j).getValue()+" | ";
                      }else{
                          spec_value.get(j).ispick = false;
                      }
                  }
            }
            if (!TextUtils.isEmpty(specs)){
                goods_spec = specs.substring(0, specs.lastIndexOf("|"));
                tvHouseNum.setText(getmContext().getString(R.string.tx_dqgg)+" : "+goods_spec);
            }
            // Only a non-empty spec list gets an adapter; its picks come back through IdInterface
            // as a map.
            if(this.detailBean.getGoods_info().getGoods_spec_info() != null && this.detailBean.getGoods_info().getGoods_spec_info().size() > 0){
                final ShareSpecInfoAdapter specInfoAdapter = new ShareSpecInfoAdapter(this.detailBean.getGoods_info().getGoods_spec_info(),goods_commonid);
                recyclerViewLabels.setLayoutManager(new LinearLayoutManager(getmContext()));
                recyclerViewLabels.setAdapter(specInfoAdapter);
                specInfoAdapter.setIdInterface(new ShareSpecInfoAdapter.IdInterface() {
                    @Override
                    public void getId(ArrayMap<String, String> specid) {
                        if (specid==null){
                            return;
                        }
                        String spec="";
                        for (int i = 0; i < specInfoAdapter.getData().size(); i++) {
                            List<GroupBuySuccessBean.DatasBean.GoodsDetailBean.GoodsInfoBean.Goods_spec_info.Spec_value> spec_value = specInfoAdapter.getData().get(i).getSpec_value();
                            for (int j = 0; j < spec_value.size(); j++) {
                                // A value counts as picked when its id is one of the "|"-joined
                                // ids. Only the first match in each spec group is taken.
                                if (Arrays.asList(specid.get("id").split("\\|")).contains(spec_value.get(j).getId())) {
                                    spec += spec_value.get(j).getValue() + " | ";
                                    break;
                                }
                            }
                        }
                             // The label is rebuilt from the new picks; if no value matched, the
                             // previous goods_spec and label stay as they were.
                             if (!TextUtils.isEmpty(spec)){
                                 goods_spec = spec.substring(0, spec.lastIndexOf("|"));
                                 tvHouseNum.setText(getmContext().getString(R.string.tx_dqgg)+" : "+goods_spec);
                             }
                              if (GroupBuySuccessPopWin.this.detailBean.getGoods_info().getSpec_list()!=null){
                                  // findSpecIndex returns -1 when nothing matches; the loop below
                                  // then never reaches a match, and iscan keeps its earlier value.
                                  int specIndex = findSpecIndex(GroupBuySuccessPopWin.this.detailBean.getGoods_info().getSpec_list(), specid.get("id"));
                                  for (int i = 0; i < GroupBuySuccessPopWin.this.detailBean.getGoods_info().getSpec_list().size(); i++) {
                                      // The picked combination is matched in spec_list (an equal
                                      // id first, else the first containing it), then
                                      // mapped to a group-buy goods id containing that spec's
                                      // goods id. On a match, goodsId switches to it and the
                                      // quantity resets (left_num when joining a group, else 1).
                                      // Details then reload through getdata.
                                      if (i == specIndex){
                                               if (GroupBuySuccessPopWin.this.detailBean.getGoods_info().getSpellgroup_goods_ids()!=null){
                                                   for (int j = 0; j < GroupBuySuccessPopWin.this.detailBean.getGoods_info().getSpellgroup_goods_ids().size(); j++) {
                                                       if (GroupBuySuccessPopWin.this.detailBean.getGoods_info().getSpellgroup_goods_ids().get(j).contains(GroupBuySuccessPopWin.this.detailBean.getGoods_info().getSpec_list().get(i).getGoods_id())){
                                                           //说明可以购买
                                                           iscan=true;
                                                           goodsId=GroupBuySuccessPopWin.this.detailBean.getGoods_info().getSpellgroup_goods_ids().get(j);
                                                           if (!TextUtils.isEmpty(sn)&&!sn.equals("0")){
                                                               etNumber.setText(String.valueOf(left_num));
                                                           }else{
                                                               etNumber.setText("1");
                                                           }
                                                           getdata();
                                                           break;
                                                       }
                                                       // Each non-matching id before a match sets iscan to
                                                       // false, and the break on a match leaves it true. So
                                                       // iscan ends false only when the id list is
                                                       // non-empty and no entry contains the spec's goods
                                                       // id.
                                                       iscan=false;
                                                   }
                                               }
                                      }
                                  }

                              }
                              // The shortage toast follows any pick that leaves iscan false,
                              // including when it was already false from zero stock.
                              if (!iscan) {
                                  CommonUtil.showToast(getmContext(), getmContext().getString(R.string.inventory_shortage_aw));
                              }
                    }
                });
            }
        } catch (Exception e) {
            CommonUtil.loge("===e", e.toString());
        }
        }
        // With a navigation bar, the submit button's bottom margin is raised by the bar's height,
        // because the unclipped window sits at the bottom edge. The cast requires btn_submit's
        // parent to be a LinearLayout.
        if (PopWindowUtil.checkDeviceHasNavigationBar(getmContext())){
            ViewGroup.LayoutParams layoutParams = btn_submit.getLayoutParams();
            LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) layoutParams;
            params.bottomMargin=PopWindowUtil.getNavigationBarHeight(getmContext());
            btn_submit.setLayoutParams(params);
        }
        showAtLocation(mPopView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // While iscan is false, submit only shows the shortage toast. Otherwise the popup
            // closes and the callback gets goodsId, the typed quantity and goods_info's price,
            // with both spec keys empty.
            case R.id.btn_submit:
               if (!iscan) {
                    CommonUtil.showToast(getmContext(), getmContext().getString(R.string.inventory_shortage_aw));
                    return;
                }
                hidePopWin();
                if (onThingClickInterface!=null){
                    onThingClickInterface.commit(goodsId,etNumber.getText().toString(),detailBean.getGoods_info().getGoods_price(),"","");
                }

                break;
                case R.id.iv_close_c:
                    hidePopWin();
                    break;
                case R.id.iv_goods_c:
                    // Opens the pager on the spec image list from position 0, or on the primary
                    // image alone when that list is null or empty.
                    Intent intent = new Intent(getmContext(), ImageViewPagerActivity.class);
                    if (specimgs!=null&&specimgs.size()>0){
                        intent.putExtra("position",0);
                        intent.putExtra("imgs", specimgs);
                    }else{
                        intent.putExtra("img", detailBean.getGoods_info().getGoods_image_primary());
                    }
                    getmContext().startActivity(intent);
                    break;
                case R.id.tv_less_c:
                    // Example with sn set, max_num 1 and left_num 3: at 4 the field drops to 3. At
                    // 3 it drops to 2, and the watcher shows the notice and raises it back to 3.
                    // Without those rules the quantity stops at 1.
                    mBuyNum = Integer.parseInt(etNumber.getText().toString());
                    if (TextUtils.isEmpty(String.valueOf(mBuyNum))) return;
                    if (max_num==1&&mBuyNum<left_num&&!TextUtils.isEmpty(sn)&&!sn.equals("0")){
                        mBuyNum = left_num;
                        Toast.makeText(getmContext(), String.format(getmContext().getString(R.string.buy_notice), String.valueOf(left_num)), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (mBuyNum > 1) {
                        mBuyNum -= 1;
                    }
                    etNumber.setText(String.valueOf(mBuyNum));
                    break;
                case R.id.tv_plus_c:
                    // The cap is checked before incrementing. At exactly max_buy_num the field
                    // becomes max_buy_num + 1, and the watcher then shows the limit toast and
                    // writes max_buy_num back.
                    mBuyNum = Integer.parseInt(etNumber.getText().toString());
                    if (TextUtils.isEmpty(String.valueOf(mBuyNum)))return;
                    if (mBuyNum>max_buy_num){
                        Toast.makeText(getmContext(), String.format(getmContext().getString(R.string.outnumber), String.valueOf(max_buy_num)), Toast.LENGTH_SHORT).show();
                        return ;
                    }
                    mBuyNum += 1;
                    etNumber.setText(String.valueOf(mBuyNum));
                    break;
                    default:
                        break;
        }

    }

    /**
     * Picks the spec_list index for a "|"-joined id string: an exact id match wins, otherwise the
     * first id containing it, otherwise -1. Example: with ids "3|7" and "3|70", the string "3|70"
     * gives 1 on the exact pass and "3|7" gives 0.
     */
    static int findSpecIndex(List<GroupBuySuccessBean.DatasBean.GoodsDetailBean.GoodsInfoBean.SpectListBean> list, String id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(id)) {
                return i;
            }
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().contains(id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Receives a submitted purchase: goods id, quantity text, price and two spec keys.
     */
    public interface OnThingClickInterface {
        void commit(String goods_id,String number,String price,String specKey,String otherSpecKey);

    }
    private OnThingClickInterface onThingClickInterface;
}
