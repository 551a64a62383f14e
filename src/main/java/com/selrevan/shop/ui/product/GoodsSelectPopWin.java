/*
 * Shows a bottom popup where the user picks a product spec and a quantity, either for a normal
 * purchase or for a group buy, and reports the choice to a caller-supplied OnThingClickInterface.
 * One of the two show methods fills the views from the given beans, sets buyType, stock and
 * limits, and installs a spec adapter. That adapter's selection callback swaps goodsId and reloads
 * stock, either from spec data already held (setthreedata) or from the server (getdata). The
 * quantity TextWatcher and the plus/minus handlers share mBuyNum, goods_storage and the limit
 * fields, and they set iscan, which the submit button checks before calling commit. initView must
 * have bound the views before either show method runs, since both write to them.
 */
package com.selrevan.shop.ui.product;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.selrevan.shop.ui.groupbuy.GroupBuyGoodsInfoBean;
import com.selrevan.shop.ui.showimg.ImageViewPagerActivity;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.ImageLoad;
import com.selrevan.shop.utils.PopWindowUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Clicks on the goods image, submit button, close icon and the plus and minus labels all arrive in
 * onClick, which switches on the view id; the outer layouts get their own listeners in initView
 * instead.
 */
public class GoodsSelectPopWin extends BasePopWinup implements View.OnClickListener {

    ImageView ivGoodsC;
    TextView tvName;
    TextView tvPrice;
    TextView tvGoodsType, tvHouseNum;
    RecyclerView recyclerViewLabels;
    EditText etNumber;
    Button btn_submit;
    TextView tv_buylogo;
    TextView tv_less_c, tv_plus_c, tv_kucun;
    /**
     * Never changed here; it is handed to commit together with rl_main and ll_top so the receiver
     * gets these views along with the purchase data.
     */
    View startview;
    RelativeLayout rl_main;//弹窗区域
    LinearLayout ll_top;//弹窗区域内容
    /**
     * Id sent with commit and used by getdata and setthreedata; when showPopMessage gets a
     * commonid it stays empty until a spec is chosen, unless the goods has no selectable specs.
     */
    private String goodsId = "";
    private String goods_commonid = "";
    /**
     * Selected spec values joined with " | " and cut at the last bar; sent only with a normal-mode
     * commit, and empty until a spec is preselected or chosen.
     */
    private String goods_spec = "";
    private String goods_promotion_price = "";
    private String third_goods_url = "";
    private String goods_image_primary = "";
    /**
     * Last quantity parsed by the watcher or the plus and minus handlers; the watcher writes it
     * back when the field holds text that parseInt rejects.
     */
    private int mBuyNum = 1;
    /**
     * Zero means no per-order limit; any other value caps the normal-mode quantity in the watcher
     * and the plus handler.
     */
    private int limited_quantity = 0;//限制数量
    private int buyType = 1;//1普通。2团购
    /**
     * These three stay at 1 until showGroupPopMessage reads them; left_num and max_num change only
     * when a spellgroup entry's sn equals the given sn, so otherwise they keep the values from the
     * previous call.
     */
    private int max_buy_num = 1;//团购最大拼团数量
    private int left_num = 1;//剩余数量
    private int max_num = 1;//拼团一个用户能否团购多次
    private String sn = ""; //拼团编号
    /**
     * Gate for the submit button: false shows the shortage toast instead of calling commit. The
     * watcher, the plus and minus handlers, setthreedata, getdata and both spec callbacks all
     * write it, so it holds whatever the most recent of them left.
     */
    private boolean iscan = true;//库存是否足够
    /**
     * Normal mode parses it from a string (null counts as 0); group mode takes the surplus stock
     * number directly.
     */
    private long goods_storage = 0;//库存

    /**
     * Set only by showPopMessage and read only by setthreedata, which looks up the chosen goodsId
     * in its spec goods list.
     */
    private GoodsInformationBean.DatasBean goodsdatas;
    private GoodsInformationBean.DatasBean.GoodsInfoBean goodsInfoBean;
    private GroupBuyGoodsInfoBean.DatasBean.GoodsInfoBean groupgoodsInfoBean;
    private OnThingClickInterface onThingClickInterface;
    /**
     * The same list object the caller passed in; getdata clears and refills it, so the caller's
     * list changes too.
     */
    private ArrayList<String> specimgs;

    public GoodsSelectPopWin(Activity context) {
        super(context);
    }

    @Override
    public int getLayoutById() {
        return R.layout.dialog_goodsspec;
    }

    @Override
    public void initView() {
        startview = mPopView.findViewById(R.id.startview);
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
        tv_kucun = mPopView.findViewById(R.id.tv_kucun);
        rl_main = mPopView.findViewById(R.id.rl_main);
        ll_top = mPopView.findViewById(R.id.ll_top);

        //点击消失
        rl_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopWin();
            }
        });

        // The empty listeners make ll_bottom and ll_top clickable, so taps on the popup content
        // are consumed there and never reach rl_main, whose click dismisses the popup.
        mPopView.findViewById(R.id.ll_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        ll_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        ivGoodsC.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        mPopView.findViewById(R.id.iv_close_c).setOnClickListener(this);
        mPopView.findViewById(R.id.tv_less_c).setOnClickListener(this);
        mPopView.findViewById(R.id.tv_plus_c).setOnClickListener(this);

        // Every setText inside this watcher re-enters it synchronously with the new text, so
        // clamping repeats until a value passes. Example, normal mode with stock 5 and limit 3:
        // typing 8 sets iscan false and writes 5; the nested call finds 5 over the limit, toasts
        // and writes 3; the next call accepts 3 and sets iscan true.
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text or a lone "0" goes to the else branch, which writes "1" and puts the
                // cursor after it; that write runs this watcher again with "1".
                if (!TextUtils.isEmpty(charSequence.toString()) && !charSequence.toString().equals("0")) {
                    // parseInt needs digits within int range; other text puts back the last quantity.
                    try {
                        mBuyNum = Integer.parseInt(charSequence.toString());
                    } catch (NumberFormatException e) {
                        etNumber.setText(String.valueOf(mBuyNum));
                        return;
                    }
                    // Normal mode: zero stock blocks submit without touching the text; more than
                    // stock clamps to stock; then a non-zero limited_quantity clamps to the limit;
                    // only a value passing all three sets iscan true.
                    if (buyType == 1) {
                        if (goods_storage == 0) {
                            iscan = false;
                        } else if (goods_storage < mBuyNum) {
                            iscan = false;
                            etNumber.setText("" + goods_storage);
                        } else if (mBuyNum > limited_quantity && limited_quantity != 0) {
                            Toast.makeText(getmContext(), String.format(getmContext().getString(R.string.outnumber), String.valueOf(limited_quantity)), Toast.LENGTH_SHORT).show();
                            etNumber.setText(String.valueOf(limited_quantity));
                        } else {
                            iscan = true;
                        }
                    } else {
                        // Group mode: clamp to max_buy_num first; when sn is set and not "0" and
                        // max_num is 1, anything below left_num is raised to left_num. Stock is
                        // not checked in this branch.
                        if (mBuyNum > max_buy_num) {
                            Toast.makeText(getmContext(), String.format(getmContext().getString(R.string.outnumber), String.valueOf(max_buy_num)), Toast.LENGTH_SHORT).show();
                            etNumber.setText(String.valueOf(max_buy_num));
                        } else if (max_num == 1 && mBuyNum < left_num && !TextUtils.isEmpty(sn) && !sn.equals("0")) {
                            mBuyNum = left_num;
                            Toast.makeText(getmContext(), String.format(getmContext().getString(R.string.buy_notice), String.valueOf(left_num)), Toast.LENGTH_SHORT).show();
                            etNumber.setText(String.valueOf(left_num));
                        }
                    }
                } else {
                    etNumber.setText("1");
                    etNumber.setSelection(1);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    @Override
    public void initEvent() {


    }

    @Override
    public void initData() {
        getPopupWindow().setOutsideTouchable(false); //设置不允许在外点击消失
        getPopupWindow().setFocusable(true);  //设置PopupWindow可获得焦点
        // Clipping disabled lets the popup window extend beyond the screen bounds.
        getPopupWindow().setClippingEnabled(false);

    }

    /**
     * Opens the popup in normal mode; goodsInfoBean and its goods_info must be non-null. A
     * non-empty sn hides the plus, minus and spec controls and makes the quantity field take no
     * keyboard input, though code can still change its text. The spec callback chooses between
     * setthreedata (commonid given, data already in goodsdatas) and getdata (server reload).
     */
    public void showPopMessage(String goods_commonid, GoodsInformationBean.DatasBean goodsInfoBean, ArrayList<String> imgs, final String sn, final OnThingClickInterface onThingClickInterface) {
        this.buyType = 1;//1普通。2团购
        this.specimgs = imgs;
        this.goods_commonid = goods_commonid;
        if (!TextUtils.isEmpty(sn)) {//不可以修改数量
            tv_less_c.setVisibility(View.GONE);
            tv_plus_c.setVisibility(View.GONE);
            recyclerViewLabels.setVisibility(View.GONE);
            etNumber.setInputType(InputType.TYPE_NULL);
        }
        this.onThingClickInterface = onThingClickInterface;
        this.goodsdatas = goodsInfoBean;
        this.goodsInfoBean = goodsInfoBean.getGoods_info();
        // Without a commonid the id is the goods' own id; with one it starts empty and is filled
        // only when the goods has no selectable specs or later by a spec choice.
        if (TextUtils.isEmpty(goods_commonid)) {
            goodsId = this.goodsInfoBean.getGoods_id();
        } else {
            goodsId = "";
        }
        goods_promotion_price = this.goodsInfoBean.getGoods_promotion_price();
        third_goods_url = this.goodsInfoBean.getThird_goods_url();
        goods_image_primary = this.goodsInfoBean.getGoods_image_primary();
        tv_buylogo.setVisibility(View.GONE);
        ImageLoad.load(getmContext(), goods_image_primary, ivGoodsC);
        if (this.goodsInfoBean.getXianshi_info() == null) {//没有活动
            limited_quantity = 0;
            tvPrice.setText(getmContext().getString(R.string.price_aw) + "：$" + CommonUtil.getNum(this.goodsInfoBean.getGoods_price()));
        } else {
            // A non-numeric limited quantity makes Integer.valueOf throw NumberFormatException out
            // of this method before the popup is shown.
            limited_quantity = Integer.valueOf(this.goodsInfoBean.getXianshi_info().getLimited_quantity());
            // Xianshi type "1" gets the tx_discount label, any other type tx_special_sale; both
            // paint the price orange, while the plain-price branch keeps whatever colour tvPrice
            // already had.
            if (this.goodsInfoBean.getXianshi_info().getXianshi_type().equals("1")) {//限时折扣
                tvPrice.setTextColor(Color.parseColor("#ff4900"));
                tvPrice.setText(getmContext().getString(R.string.tx_discount) + "：$" + CommonUtil.getNum(this.goodsInfoBean.getXianshi_info().getXianshi_price()));
            } else {//限时满减
                tvPrice.setTextColor(Color.parseColor("#ff4900"));
                tvPrice.setText(getmContext().getString(R.string.tx_special_sale) + "：$" + CommonUtil.getNum(this.goodsInfoBean.getXianshi_info().getXianshi_price()));
            }
        }
        String storage;

        // A null stock string counts as zero; any other non-numeric text still makes parseLong
        // throw.
        storage = this.goodsInfoBean.getGoods_storage() == null ? "0" : this.goodsInfoBean.getGoods_storage();

        goods_storage = Long.parseLong(storage);

        // Stock is stored before the quantity is reset, so the watcher triggered by this setText
        // checks "1" against the new stock; with stock 0 it leaves iscan false.
        etNumber.setText("1");
        tv_kucun.setText(String.format(getmContext().getString(R.string.tv_buy_num), "" + goods_storage));

        tvName.setText(this.goodsInfoBean.getGoods_name());
        // No spec options (no spec info, an empty list, or no goods_spec) means this goods id is
        // the one to buy, even when a commonid cleared it above.
        if (this.goodsInfoBean.getGoods_spec_info() == null || this.goodsInfoBean.getGoods_spec_info().size() <= 0 || this.goodsInfoBean.getGoods_spec() == null) {//没有可选项
            goodsId = this.goodsInfoBean.getGoods_id();
        } else {
            try {
                // goods_spec is read as a JSON object whose keys are spec value ids; only the keys
                // matter, marking which values start as picked.
                JSONObject jsonObject = new JSONObject(String.valueOf(this.goodsInfoBean.getGoods_spec()));
                String tx_dqgg_str = "";
                ArrayMap<String, String> specMap = new ArrayMap<>();
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {//Map
                    String key = iterator.next();
                    specMap.put(key, jsonObject.getString(key));
                }

                // Marks every value of every spec group and builds the label from picked values in
                // list order. Example: picked "Red" and "XL" give "Red | XL | ", and cutting at
                // the last bar leaves "Red | XL " as goods_spec.
                for (int i = 0; i < this.goodsInfoBean.getGoods_spec_info().size(); i++) {
                    List<GoodsInformationBean.DatasBean.GoodsInfoBean.Goods_spec_info.Spec_value> spec_value = this.goodsInfoBean.getGoods_spec_info().get(i).getSpec_value();
                    for (int j = 0; j < spec_value.size(); j++) {
                        if (specMap.containsKey(spec_value.get(j).getId())) {//选中
                            spec_value.get(j).ispick = true;
                            tx_dqgg_str += (spec_value.get(j).getValue() + " | ");
                        } else {
                            spec_value.get(j).ispick = false;
                        }
                    }
                }
                if (!TextUtils.isEmpty(tx_dqgg_str)) {
                    goods_spec = tx_dqgg_str.substring(0, tx_dqgg_str.lastIndexOf("|"));
                    tvHouseNum.setText(getmContext().getString(R.string.tx_dqgg) + " : " + goods_spec);
                }
                if (this.goodsInfoBean.getGoods_spec_info() != null && this.goodsInfoBean.getGoods_spec_info().size() > 0) {
                    final SpecInfoAdapter specInfoAdapter = new SpecInfoAdapter(this.goodsInfoBean.getGoods_spec_info());
                    recyclerViewLabels.setLayoutManager(new LinearLayoutManager(getmContext()));
                    recyclerViewLabels.setAdapter(specInfoAdapter);
                    // The adapter calls this with a map whose "id" entry holds the chosen value
                    // ids separated by "|"; a null map is ignored. The label takes, from each spec
                    // group, the first value whose id appears in that list.
                    specInfoAdapter.setIdInterface(new SpecInfoAdapter.IdInterface() {
                        @Override
                        public void getId(ArrayMap<String, String> arrayMap) {
                            if (arrayMap == null) {
                                return;
                            }
                            String tx_dqgg_str = "";
                            for (int i = 0; i < specInfoAdapter.getData().size(); i++) {
                                List<GoodsInformationBean.DatasBean.GoodsInfoBean.Goods_spec_info.Spec_value> spec_value = specInfoAdapter.getData().get(i).getSpec_value();
                                for (int j = 0; j < spec_value.size(); j++) {
                                    if (Arrays.asList(arrayMap.get("id").split("\\|")).contains(spec_value.get(j).getId())) {//选中
                                        tx_dqgg_str += (spec_value.get(j).getValue() + " | ");
                                        break;
                                    }
                                }
                            }

                            if (!TextUtils.isEmpty(tx_dqgg_str)) {
                                goods_spec = tx_dqgg_str.substring(0, tx_dqgg_str.lastIndexOf("|"));
                                tvHouseNum.setText(getmContext().getString(R.string.tx_dqgg) + " : " + goods_spec);
                            }

                            if (GoodsSelectPopWin.this.goodsInfoBean.getSpec_list() != null) {
                                // findSpecIndex returns -1 when nothing matches, so the loop then
                                // sets iscan false on every entry and the shortage text below
                                // shows with stock 0; an empty spec_list leaves iscan as it was.
                                int specIndex = findSpecIndex(GoodsSelectPopWin.this.goodsInfoBean.getSpec_list(), arrayMap.get("id"));
                                for (int i = 0; i < GoodsSelectPopWin.this.goodsInfoBean.getSpec_list().size(); i++) {
                                    // The spec_list entry whose id equals the chosen id, or else
                                    // the first whose id contains it, names
                                    // the goods to switch to. The quantity resets to "1" first, so
                                    // the watcher checks it against the old stock. setthreedata,
                                    // or later the getdata reply, then sets the stock and iscan.
                                    if (i == specIndex) {//有可选项
                                        iscan = true;
                                        goodsId = GoodsSelectPopWin.this.goodsInfoBean.getSpec_list().get(i).getGoods_id();
                                        etNumber.setText("1");
                                        if (!TextUtils.isEmpty(goods_commonid)) {
                                            setthreedata();
                                        } else {
                                            getdata();
                                        }
                                        break;
                                    }
                                    {
                                        iscan = false;
                                    }
                                }
                                // This also runs when setthreedata found zero stock for the new
                                // id, since it sets iscan false before the loop breaks.
                                if (!iscan) {
                                    CommonUtil.showToast(getmContext(), getmContext().getString(R.string.inventory_shortage_aw));
                                    tv_kucun.setText(String.format(getmContext().getString(R.string.tv_buy_num), "0"));
                                }
                            }
                        }
                    });
                }
            } catch (Exception e) {
                CommonUtil.loge("===e", e.toString());
            }

        }

        if (PopWindowUtil.checkDeviceHasNavigationBar(getmContext())) {
            //如果有虚拟键，高度需要加上虚拟键的机栏
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btn_submit.getLayoutParams();
            // The cast needs btn_submit's parent to be a LinearLayout; the nav-bar height replaces
            // any bottom margin the layout gave the button.
            params.bottomMargin = PopWindowUtil.getNavigationBarHeight(getmContext());
            btn_submit.setLayoutParams(params);
        }

        showAtLocation(getmContext().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);   //显示PopupWindow
    }

    /**
     * Switches the display to the spec_goods_list entry of goodsdatas whose goods id equals
     * goodsId, with no network call; if none matches, nothing changes. The entry's price becomes
     * goods_promotion_price and the url is cleared, so a later commit sends an empty url.
     */
    private void setthreedata() {
        for (int i = 0; i < goodsdatas.getSpec_goods_list().size(); i++) {
            if (goodsId.equals(goodsdatas.getSpec_goods_list().get(i).getGoods_id())) {
                goods_image_primary = goodsdatas.getSpec_goods_list().get(i).getGoods_image_url();
                ImageLoad.load(getmContext(), goods_image_primary, ivGoodsC);

                tvPrice.setText(getmContext().getString(R.string.price_aw) + "：$" + CommonUtil.getNum(goodsdatas.getSpec_goods_list().get(i).getGoods_price()));
                tvName.setText(goodsdatas.getSpec_goods_list().get(i).getGoods_name());
                goods_promotion_price = goodsdatas.getSpec_goods_list().get(i).getGoods_price();
                third_goods_url = "";
                // Empty or "0" stock blocks submit; any other value must be numeric or parseLong
                // throws. Only the in-stock case notifies the listener, through the SpecGoodsList
                // overload of refreshData.
                if (TextUtils.isEmpty(goodsdatas.getSpec_goods_list().get(i).getGoods_storage()) || goodsdatas.getSpec_goods_list().get(i).getGoods_storage().equals("0")) {//三方商品没库存也要处理
                    goods_storage = 0;
                    iscan = false;
                    CommonUtil.showToast(getmContext(), getmContext().getString(R.string.inventory_shortage_aw));
                } else {
                    goods_storage = Long.parseLong(goodsdatas.getSpec_goods_list().get(i).getGoods_storage());
                    iscan = true;
                    if (onThingClickInterface != null) {
                        onThingClickInterface.refreshData(goodsdatas.getSpec_goods_list().get(i));
                    }
                }
                tv_kucun.setText(String.format(getmContext().getString(R.string.tv_buy_num), "" + goods_storage));
                break;
            }
        }

    }

    /**
     * Returns the index of the first entry whose id equals id, else the first whose id contains
     * it, else -1. The exact pass comes first so a longer id holding the target as a substring
     * does not win: for ids "12|5" and "2|5" with target "2|5", the contains pass alone picks 0,
     * the exact pass picks 1. id must not be null, since contains rejects null.
     */
    static int findSpecIndex(List<GoodsInformationBean.DatasBean.GoodsInfoBean.SpectListBean> list, String id) {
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
     * Reloads the selected goods from the server and refreshes price, stock, name, spec_list and
     * images from the reply. goods_id is always sent; with a commonid, goods_commonid is added and
     * the other endpoint is used. iscan and goods_storage change only when one of the callbacks
     * runs.
     */
    private void getdata() {
        ArrayMap arrayMap = new ArrayMap();
        arrayMap.put("goods_id", goodsId);
        String url = UrlConfig.getGoodsInformation;
        if (!TextUtils.isEmpty(goods_commonid)) {
            arrayMap.put("goods_commonid", goods_commonid);
            url = UrlConfig.getGoodsThreeInformation;
        }
        NetWorkRequest.getInstance().get()
                .url(url)
                .addParams(arrayMap)
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object o) {
                        try {
                            if (tvPrice == null) {//数据加载太慢下面该数据的空指针异常
                                return;
                            }
                            // The same reply is parsed three ways: as a raw JSONObject for
                            // spec_list and as both bean types; the group bean is parsed even in
                            // normal mode, and groupgoodsInfoBean is replaced either way.
                            JSONObject jsonObject = new JSONObject(String.valueOf(o));
                            GoodsInformationBean goodsInformationBean = JSON.parseObject(o.toString(), GoodsInformationBean.class);
                            GroupBuyGoodsInfoBean groupBuyGoodsInfoBean = JSON.parseObject(o.toString(), GroupBuyGoodsInfoBean.class);
                            groupgoodsInfoBean = groupBuyGoodsInfoBean.getDatas().getGoods_info();
                            // goodsInfoBean now points into the fresh bean, so the spec callbacks,
                            // which read this field, see the spec_list set on it below.
                            goodsInfoBean = goodsInformationBean.getDatas().getGoods_info();
                            goods_promotion_price = goodsInfoBean.getGoods_promotion_price();
                            third_goods_url = goodsInfoBean.getThird_goods_url();
                            goods_image_primary = goodsInfoBean.getGoods_image_primary();
                            ImageLoad.load(getmContext(), goods_image_primary, ivGoodsC);
                            // Group mode takes stock and price from spellgroup_info; normal mode
                            // repeats the discount logic of showPopMessage but also resets the
                            // colour to black when there is no activity.
                            if (buyType == 2) {//团购
                                goods_storage = groupgoodsInfoBean.getSpellgroup_info().getSurplus_stock();
                                tvPrice.setText(getmContext().getString(R.string.price_aw) + "：$" + CommonUtil.getNum(groupgoodsInfoBean.getSpellgroup_info().getGroup_price()));
                            } else {
                                if (goodsInfoBean.getXianshi_info() == null) {//没有活动
                                    limited_quantity = 0;
                                    tvPrice.setTextColor(Color.parseColor("#000000"));
                                    tvPrice.setText(getmContext().getString(R.string.price_aw) + "：$" + CommonUtil.getNum(goodsInfoBean.getGoods_price()));
                                } else {
                                    limited_quantity = Integer.valueOf(goodsInfoBean.getXianshi_info().getLimited_quantity());
                                    if (goodsInfoBean.getXianshi_info().getXianshi_type().equals("1")) {//限时折扣
                                        tvPrice.setTextColor(Color.parseColor("#ff4900"));
                                        tvPrice.setText(getmContext().getString(R.string.tx_discount) + "：$" + CommonUtil.getNum(goodsInfoBean.getXianshi_info().getXianshi_price()));
                                    } else {//限时满减
                                        tvPrice.setTextColor(Color.parseColor("#ff4900"));
                                        tvPrice.setText(getmContext().getString(R.string.tx_special_sale) + "：$" + CommonUtil.getNum(goodsInfoBean.getXianshi_info().getXianshi_price()));
                                    }
                                }

                                goods_storage = Long.parseLong(goodsInfoBean.getGoods_storage() == null ? "0" : goodsInfoBean.getGoods_storage());
                            }
                            // Zero stock sets iscan false and toasts; any other value allows
                            // submit.
                            if (goods_storage == 0) {
                                iscan = false;
                                CommonUtil.showToast(getmContext(), getmContext().getString(R.string.inventory_shortage_aw));
                            } else {
                                iscan = true;
                            }
                            tv_kucun.setText(String.format(getmContext().getString(R.string.tv_buy_num), "" + goods_storage));
                            tvName.setText(goodsInfoBean.getGoods_name());
                            //拿到spec_list（{"id":"商品id"}）
                            ArrayList<GoodsInformationBean.DatasBean.GoodsInfoBean.SpectListBean> spec_list = new ArrayList<>();
                            // datas.spec_list must be a JSON object; each key/value pair becomes
                            // one SpectListBean. A missing or non-object spec_list throws
                            // JSONException, which skips the image and listener updates below but
                            // keeps the fields already set.
                            JSONObject specObeect = jsonObject.getJSONObject("datas").getJSONObject("spec_list");
                            Iterator<String> keys = specObeect.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                String value = specObeect.getString(key);
                                spec_list.add(new GoodsInformationBean.DatasBean.GoodsInfoBean.SpectListBean(key, value));
                            }
                            goodsInformationBean.getDatas().getGoods_info().setSpec_list(spec_list);
                            // goods_image is split on commas into specimgs, replacing the caller's
                            // list contents; with specimgs null the split result is dropped.
                            String[] strs = goodsInformationBean.getDatas().getGoods_image().split(",");
                            if (specimgs != null) {
                                specimgs.clear();
                                for (int i = 0; i < strs.length; i++) {
                                    specimgs.add(strs[i]);
                                }
                            }
                            // The listener gets the goods bean first and, in group mode, the group
                            // bean second.
                            if (onThingClickInterface != null) {
                                onThingClickInterface.refreshData(goodsInformationBean);
                                if (buyType == 2) {//团购
                                    onThingClickInterface.refreshData(groupBuyGoodsInfoBean);
                                }
                            }
                        } catch (JSONException e) {
                            CommonUtil.loge("===e", e.toString());
                        }
                    }

                    @Override
                    public void onErrors(Integer integer, String s) {
                        // A failed request blocks submit by zeroing stock and iscan, but the shown
                        // stock text keeps its last value.
                        goods_storage = 0;
                        iscan = false;
                        CommonUtil.loge("===e", integer + "===" + s);
                    }
                });
    }

    /**
     * Opens the popup in group-buy mode: the group bean supplies goods id, image, group price,
     * surplus stock and name, the goods bean supplies spec options and spec_list. groupinfo's
     * goods_info and its spellgroup_info must be non-null, as they are read at once.
     * goods_commonid keeps whatever value it already had.
     */
    public void showGroupPopMessage(GroupBuyGoodsInfoBean.DatasBean groupinfo, GoodsInformationBean.DatasBean goodsinfo, ArrayList<String> imgs, final String sn, final OnThingClickInterface onThingClickInterface) {
        this.buyType = 2;
        this.specimgs = imgs;
        this.onThingClickInterface = onThingClickInterface;
        groupgoodsInfoBean = groupinfo.getGoods_info();
        goodsInfoBean = goodsinfo.getGoods_info();
        goodsId = groupgoodsInfoBean.getSpellgroup_info().getGoods_id();
        tv_buylogo.setVisibility(View.VISIBLE);
        goods_image_primary = groupgoodsInfoBean.getGoods_image_primary();
        ImageLoad.load(getmContext(), goods_image_primary, ivGoodsC);
        tvPrice.setText(getmContext().getString(R.string.price_aw) + "：$" + CommonUtil.getNum(groupgoodsInfoBean.getSpellgroup_info().getGroup_price()));
        goods_storage = groupgoodsInfoBean.getSpellgroup_info().getSurplus_stock();
        tv_kucun.setText(String.format(getmContext().getString(R.string.tv_buy_num), "" + goods_storage));
        if (goods_storage == 0) {
            iscan = false;
        } else {
            iscan = true;
        }
        tvName.setText(groupgoodsInfoBean.getGoods_name());
        // Limits and spec options are read only when spellgroup_info and goods_spec are present;
        // otherwise sn and the three limit fields keep earlier values, the quantity text is not
        // reset and no spec adapter is set.
        if (groupgoodsInfoBean.getSpellgroup_info() != null && groupgoodsInfoBean.getGoods_spec() != null) {

            max_buy_num = groupgoodsInfoBean.getSpellgroup_info().getMax_buy_num();
            this.sn = sn;
            if (groupgoodsInfoBean.getSpellgroupList() != null && groupgoodsInfoBean.getSpellgroupList().size() > 0) {
                // Later matches overwrite earlier ones; with no entry whose sn equals this.sn,
                // max_num and left_num are unchanged.
                for (int i = 0; i < groupgoodsInfoBean.getSpellgroupList().size(); i++) {
                    if (groupgoodsInfoBean.getSpellgroupList().get(i).getSpellgroup_sn().equals(this.sn)) {
                        //开团的拿不到max_num，一个用户是否能重复开团
                        max_num = groupgoodsInfoBean.getSpellgroupList().get(i).getMax_num();
                        //left_num是剩余数量
                        left_num = groupgoodsInfoBean.getSpellgroupList().get(i).getLeft_num();
                    }
                }
            }

            // With sn set, max_num 1 and places left, the quantity is preset to left_num and the
            // field stops taking focus; the watcher then caps it at max_buy_num. Example: left_num
            // 4 and max_buy_num 3 write 4, then the watcher toasts and writes 3. Otherwise the
            // quantity starts at 1 and stays focusable.
            if (!TextUtils.isEmpty(this.sn) && max_num == 1 && left_num > 0) {
                etNumber.setText(String.valueOf(left_num));
                etNumber.setFocusable(false);
            } else {
                etNumber.setText("1");
                etNumber.setFocusable(true);
            }


            try {
                // Same preselection as in showPopMessage, except the label is built but neither
                // shown nor stored; a null spec info list throws in the loop, the catch below logs
                // it, and no adapter is set.
                JSONObject jsonObject = new JSONObject(String.valueOf(groupgoodsInfoBean.getGoods_spec()));
                String tx_dqgg_str = "";
                ArrayMap<String, String> goods_spec = new ArrayMap<>();
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {//Map
                    String key = iterator.next();
                    goods_spec.put(key, jsonObject.getString(key));
                }

                //已选的值改变
                for (int i = 0; i < goodsInfoBean.getGoods_spec_info().size(); i++) {
                    List<GoodsInformationBean.DatasBean.GoodsInfoBean.Goods_spec_info.Spec_value> spec_value = goodsInfoBean.getGoods_spec_info().get(i).getSpec_value();
                    for (int j = 0; j < spec_value.size(); j++) {
                        if (goods_spec.containsKey(spec_value.get(j).getId())) {//选中
                            spec_value.get(j).ispick = true;
                            tx_dqgg_str += (spec_value.get(j).getValue() + " | ");
                        } else {
                            spec_value.get(j).ispick = false;
                        }
                    }
                }

                if (goodsInfoBean.getGoods_spec_info() != null && goodsInfoBean.getGoods_spec_info().size() > 0) {
                    final SpecInfoAdapter specInfoAdapter = new SpecInfoAdapter(goodsInfoBean.getGoods_spec_info());
                    recyclerViewLabels.setLayoutManager(new LinearLayoutManager(getmContext()));
                    recyclerViewLabels.setAdapter(specInfoAdapter);
                    // Maps the chosen value ids to a group goods id: each spec_list entry whose id
                    // contains the chosen ids is matched to the first spellgroup_goods_ids string
                    // containing that entry's goods id, which becomes goodsId before getdata
                    // reloads it. There is no exact-match pass and no break from the outer loop,
                    // so every containing entry is tried.
                    specInfoAdapter.setIdInterface(new SpecInfoAdapter.IdInterface() {
                        @Override
                        public void getId(ArrayMap<String, String> arrayMap) {
                            if (arrayMap == null) {
                                return;
                            }
                            String tx_dqgg_str = "";
                            for (int i = 0; i < specInfoAdapter.getData().size(); i++) {
                                List<GoodsInformationBean.DatasBean.GoodsInfoBean.Goods_spec_info.Spec_value> spec_value = specInfoAdapter.getData().get(i).getSpec_value();
                                for (int j = 0; j < spec_value.size(); j++) {
                                    if (Arrays.asList(arrayMap.get("id").split("\\|")).contains(spec_value.get(j).getId())) {//选中
                                        tx_dqgg_str += (spec_value.get(j).getValue() + " | ");
                                        break;
                                    }
                                }
                            }

                            // The label is shown but, unlike normal mode, not kept in goods_spec,
                            // since a group commit sends an empty spec.
                            if (!TextUtils.isEmpty(tx_dqgg_str)) {
                                tvHouseNum.setText(getmContext().getString(R.string.tx_dqgg) + " : " + tx_dqgg_str.substring(0, tx_dqgg_str.lastIndexOf("|")));
                            }

                            if (goodsInfoBean.getSpec_list() != null) {
                                for (int i = 0; i < goodsInfoBean.getSpec_list().size(); i++) {
                                    if (goodsInfoBean.getSpec_list().get(i).getId().contains(arrayMap.get("id"))) {
                                        if (goodsInfoBean.getSpellgroup_goods_ids() != null) {
                                            for (int j = 0; j < goodsInfoBean.getSpellgroup_goods_ids().size(); j++) {
                                                if (goodsInfoBean.getSpellgroup_goods_ids().get(j).contains(goodsInfoBean.getSpec_list().get(i).getGoods_id())) {
                                                    iscan = true;
                                                    goodsId = goodsInfoBean.getSpellgroup_goods_ids().get(j);//id
                                                    // With sn set and not "0" the quantity becomes
                                                    // left_num, otherwise 1; goodsId is already set when
                                                    // getdata sends it.
                                                    if (!TextUtils.isEmpty(sn) && !sn.equals("0")) {
                                                        etNumber.setText(String.valueOf(left_num));
                                                    } else {
                                                        etNumber.setText("1");
                                                    }
                                                    getdata();
                                                    break;
                                                }
                                                // Each non-matching id before a match sets iscan
                                                // false; a later match sets it back to true.
                                                iscan = false;
                                            }
                                        }
                                    }
                                }
                            }
                            if (!iscan) {
                                CommonUtil.showToast(getmContext(), getmContext().getString(R.string.inventory_shortage_aw));
                                tv_kucun.setText(String.format(getmContext().getString(R.string.tv_buy_num), "0"));
                            }
                        }
                    });
                }
            } catch (Exception e) {
                CommonUtil.loge("===e", e.toString());
            }
        }

        if (PopWindowUtil.checkDeviceHasNavigationBar(getmContext())) {
            //如果有虚拟键，高度需要加上虚拟键的机栏
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btn_submit.getLayoutParams();
            params.bottomMargin = PopWindowUtil.getNavigationBarHeight(getmContext());
            btn_submit.setLayoutParams(params);
        }

        showAtLocation(getmContext().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);   //显示PopupWindow
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // Submit is refused while iscan is false, whatever quantity the field shows.
                if (!iscan) {
                    CommonUtil.showToast(getmContext(), getmContext().getString(R.string.inventory_shortage_aw));
                    return;
                }
                // Normal mode leaves the popup open and passes the views with the data; group mode
                // hides it first and sends the group price with empty spec and url.
                if (buyType == 1) {
                    if (onThingClickInterface != null) {
                        onThingClickInterface.commit(goodsId, etNumber.getText().toString(), goods_promotion_price, goods_spec, third_goods_url, startview, goods_image_primary, rl_main, ll_top);
                    }
                } else if (buyType == 2) {
                    if (onThingClickInterface != null) {
                        hidePopWin();
                        onThingClickInterface.commit(goodsId, etNumber.getText().toString(), groupgoodsInfoBean.getSpellgroup_info().getGroup_price(), "", "", startview, goods_image_primary, rl_main, ll_top);
                    }
                }
                break;
            case R.id.iv_close_c:
                hidePopWin();
                break;
            case R.id.tv_plus_c://+
                // The watcher rewrites text that parseInt rejects, so the field holds a number
                // when this handler reads it.
                mBuyNum = Integer.parseInt(etNumber.getText().toString());
                if (TextUtils.isEmpty(String.valueOf(mBuyNum))) {
                    return;
                }
                // The check is > rather than >=, so at exactly max_buy_num the value is still
                // incremented and the watcher then toasts and clamps it. Example: max 3, field 3,
                // text becomes 4, watcher writes 3 back.
                if (buyType == 2 && mBuyNum > max_buy_num) {
                    Toast.makeText(getmContext(), String.format(getmContext().getString(R.string.outnumber), String.valueOf(max_buy_num)), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Reaching the stock exactly stops the increment with a shortage toast but keeps
                // submit allowed; zero stock blocks submit.
                if (mBuyNum == goods_storage) {
                    iscan = true;
                    CommonUtil.showToast(getmContext(), getmContext().getString(R.string.inventory_shortage_aw));
                } else if (goods_storage == 0) {
                    iscan = false;
                    CommonUtil.showToast(getmContext(), getmContext().getString(R.string.inventory_shortage_aw));
                } else {
                    // In normal mode a non-zero limit stops increments once the limit is reached,
                    // so this button never pushes the field past it.
                    if (buyType == 1 && mBuyNum >= limited_quantity && limited_quantity != 0) {
                        Toast.makeText(getmContext(), String.format(getmContext().getString(R.string.outnumber), String.valueOf(limited_quantity)), Toast.LENGTH_SHORT).show();
                    } else
                        etNumber.setText(String.valueOf(++mBuyNum));
                }

                break;
            case R.id.tv_less_c://-
                mBuyNum = Integer.parseInt(etNumber.getText().toString());
                if (TextUtils.isEmpty(String.valueOf(mBuyNum))) {
                    return;
                }
                // In group mode with sn set and max_num 1, a value below left_num resets mBuyNum
                // to left_num and toasts, without changing the text.
                if (buyType == 2 && max_num == 1 && mBuyNum < left_num && !TextUtils.isEmpty(sn) && !sn.equals("0")) {
                    mBuyNum = left_num;
                    Toast.makeText(getmContext(), String.format(getmContext().getString(R.string.buy_notice), String.valueOf(left_num)), Toast.LENGTH_SHORT).show();
                } else {
                    if (goods_storage <= mBuyNum) {
                        iscan = true;
                    }
                    // Decrements stop at 1; the else branch rewrites the same value, which still
                    // runs the watcher.
                    if (mBuyNum > 1)
                        etNumber.setText(String.valueOf(--mBuyNum));
                    else
                        etNumber.setText(String.valueOf(mBuyNum));
                }

                break;
            case R.id.iv_goods_c:
                // A commonid, or no spec images, opens the viewer on the single primary image;
                // otherwise it gets the whole specimgs list starting at position 0.
                Intent intent = new Intent(getmContext(), ImageViewPagerActivity.class);
                if (!TextUtils.isEmpty(goods_commonid)) {
                    intent.putExtra("img", goods_image_primary);
                } else {
                    if (specimgs != null && specimgs.size() > 0) {
                        intent.putExtra("position", 0);
                        intent.putExtra("imgs", specimgs);
                    } else {
                        intent.putExtra("img", goods_image_primary);
                    }
                }
                getmContext().startActivity(intent);
                break;
        }
    }

    /**
     * Host callbacks: commit on submit, and refreshData after a spec change; the three overloads
     * tell apart a server reload, a spec_goods_list entry from setthreedata and the group-buy
     * reload.
     */
    public interface OnThingClickInterface {
        /**
         * count is the raw field text; goods_price is the promotion price in normal mode and the
         * group price in group mode.
         */
        void commit(String goods_id, String count, String goods_price, String goods_spec, String url, View startview, String goods_image_primary, RelativeLayout rlMain, LinearLayout llTop);

        void refreshData(GoodsInformationBean data);//刷新数据

        void refreshData(GoodsInformationBean.DatasBean.SpecGoodsList goodsinfo);//刷新第三方数据

        void refreshData(GroupBuyGoodsInfoBean data);//刷新团购数据
    }

}
