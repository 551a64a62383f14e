/*
 * Drives a search screen where every edit of the search box fires a live suggestion request, for
 * goods or for stores depending on the selected tab. Each response swaps visibility between the
 * history panel, the recommended-terms panel and two result lists. loadData fetches saved history
 * and recommended terms. The intent extras read in initViews (category, store, store category,
 * page, overseas flag) shape the query parameters and decide which screen togoodlist opens when a
 * term is submitted. Each suggestion request captures a sequence number so only the newest
 * response may change the lists, and leaving the screen posts a BackEvent on the EventBus.
 */
package com.selrevan.shop.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.pop.ShowPopWin;
import com.selrevan.shop.ui.goods.GoodsListActivityNew;
import com.selrevan.shop.ui.overseas.EventTabBean;
import com.selrevan.shop.ui.overseas.OverseasProductActivity;
import com.selrevan.shop.ui.shophome.MerchandiseListActivity;
import com.selrevan.shop.ui.shophome.ShopHomeActivity;
import com.selrevan.shop.utils.CommonUtil;
import com.selrevan.shop.utils.StatusBarUtils;
import com.selrevan.shop.utils.TraceUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchsActivity extends BaseActivity {
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.finds_FlowView)
    SearchLayout finds_FlowView;
    @BindView(R.id.ll_finds)
    LinearLayout ll_finds;
    @BindView(R.id.history_FlowView)
    SearchLayout historyFlowView;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.iv_backs)
    ImageView iv_back;
    @BindView(R.id.rl_main)
    RelativeLayout rl_main;
    @BindView(R.id.delete_iv)
    ImageView deleteIv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.stroe_recyclerView)
    RecyclerView stroe_recyclerView;
    @BindView(R.id.tv_product)
    TextView tv_product;
    @BindView(R.id.tv_store)
    TextView tv_store;
    /**
     * Saved search terms loaded by gethistory. When it is non-empty, an empty or failed suggestion
     * result falls back to showing the history panel.
     */
    private List<String> searchs;
    /**
     * Recommended terms loaded by getRecommend. They are the second fallback after history when a
     * suggestion result is empty or fails.
     */
    private List<String> sfinds;
    private String keyword;
    /**
     * Replaced wholesale by each goods suggestion response, so the row click handler always
     * indexes into the list the adapter was last given.
     */
    private List<SearchBeanNew.DataBean.GoodsListBean> datas;
    private SearchsAdapter adapter;
    /**
     * Defaults to 103 when the "page" extra is absent. It is passed to the trace calls and
     * forwarded to the goods list screen.
     */
    private int page=103;
    private String title;
    /**
     * Each of these is overwritten in initViews by getStringExtra, which can yield null. Every
     * later check uses TextUtils.isEmpty, so null and "" are treated the same.
     */
    private String gc_id = "";
    private String store_id = "";
    private String stc_id = "";
    /**
     * 0 selects goods suggestions and 1 selects store suggestions. Set by the tab clicks, it
     * decides which request onTextChanged fires and which empty-input toast tosearch shows.
     */
    private int searchType = 0;
    /**
     * Incremented by each searchNew and searchStore call; callbacks compare it with the value they
     * captured. Example: typing "a" then "ab" sends seq 1 then 2, and a late reply for seq 1 sees
     * searchSeq == 2 and is dropped.
     */
    private int searchSeq = 0;
    /**
     * 1 tints the status bar white, 0 gives the header a white background with black text and
     * icons. Other values change neither.
     */
    private int type;
    private int spellgroup = 0;
    private String overseas_keyword;
    private int overseas_type = 0;//为10时跳转海外购商品页
    private String opt_id;
    private String order_key;
    private SearchStoreAdapter storeAdapter;
    private List<SearchStoreBean.DatasBean.StoreListBean> storeList;
    private ShowPopWin showPopWin;
    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_searchs;
    }

    /**
     * Extras are read before any view setup because the hint, header colours and later requests
     * depend on them.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        gc_id = intent.getStringExtra("gc_id");
        store_id = intent.getStringExtra("store_id");
        stc_id = intent.getStringExtra("stc_id");
        title = getIntent().getStringExtra("title");
        keyword = intent.getStringExtra("keyword");
        type = intent.getIntExtra("type", 0);
        spellgroup = intent.getIntExtra("spellgroup", 0);
        overseas_type = intent.getIntExtra("overseas", 0);
        page=intent.getIntExtra("page",103);
        opt_id=intent.getStringExtra("opt_id");
        order_key=intent.getStringExtra("order_key");
        if (type==1){
            StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        }
        if (type==0){
            rl_main.setBackgroundColor(getResources().getColor(R.color.white));
            tv_search.setTextColor(getResources().getColor(R.color.black));
            iv_back.setColorFilter(getResources().getColor(R.color.black));
        }
        showPopWin=new ShowPopWin(this);
        if (!TextUtils.isEmpty(title)) {
            etSearch.setHint(title);
        }
        // The text watcher is attached further down, so filling the box here does not fire a
        // suggestion request.
        if (!TextUtils.isEmpty(keyword)) {
            etSearch.setText(keyword);
            etSearch.setSelection(keyword.length());
        }

        searchs = new ArrayList<>();
        sfinds = new ArrayList<>();
        datas = new ArrayList<>();
        adapter = new SearchsAdapter(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        showsoft();
        // Only these two child ids deliver clicks to the listener below.
        adapter.addChildClickViewIds(R.id.iv_jt,R.id.rl_main);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The arrow copies the suggestion into the box without submitting. The text
                // watcher then fetches new suggestions for that name.
                if (view.getId()==R.id.iv_jt) {
                    String nameNew = datas.get(position).getGoods_name();
                    etSearch.setText(nameNew);
                    etSearch.setSelection(nameNew.length());
                }else if (view.getId()==R.id.rl_main){
                    savehistory(etSearch.getText().toString(),false);
                    togoodlist(datas.get(position).getGoods_name());
                }
            }
        });
        //商家搜索
        storeList = new ArrayList<>();
        storeAdapter = new SearchStoreAdapter(storeList);
        stroe_recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        stroe_recyclerView.setAdapter(storeAdapter);
        storeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("store_id", storeList.get(position).getStore_id());
                // Opening a store from the store list skips the history save and goes straight to
                // ShopHomeActivity with the store id.
                TraceUtils.Submit_Trace2(104,151,"click",1,null,0);
                startActivity(ShopHomeActivity.class, bundle);
            }
        });
        // The keyboard's search key submits exactly like the search button, using the current tab.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    tosearch(searchType);
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Every change, including clearing the box, fires a request. On the goods tab an empty
            // box still sends KeyWords as "", while searchStore returns early and hides both
            // lists.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    iv_clear.setVisibility(View.GONE);
                } else {
                    iv_clear.setVisibility(View.VISIBLE);
                }
                if (searchType==1) {
                    searchStore();
                }else{
                    searchNew();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backevent();
                finish();
            }
        });
        deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirmation popup's getSure clears history locally and then asks the server
                // to delete it. Cancelling does nothing.
                showPopWin.showPopMessage("", getString(R.string.clear_foot_tips_aw),"",getString(R.string.tx_yci), new ShowPopWin.OnThingClickInterface() {
                    @Override
                    public void getSure() {
                        llHistory.setVisibility(View.GONE);
                        // With history hidden, the recommended panel is shown if there are terms,
                        // otherwise the goods list.
                        if (sfinds != null && sfinds.size() > 0) {
                            ll_finds.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            ll_finds.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        if (searchs != null && searchs.size() > 0) {
                            searchs.clear();
                        }
                        // sclean true adds type=del to the request, and the history name is sent
                        // empty.
                        savehistory("",true);
                    }

                    @Override
                    public void getCancle() {

                    }
                });
            }
        });
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text goes through onTextChanged, which hides this clear icon and
                // re-runs the suggestion request for the empty box.
                etSearch.setText("");
            }
        });
        TraceUtils.Submit_Trace(page,104,"click",1,null,null,null,null);
    }
    /**
     * Makes the box focusable and posts the focus and keyboard request to run 200 ms later on the
     * view's queue, rather than during setup. The input manager null check skips only the focus
     * and keyboard step.
     */
    private void showsoft(){
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null){
                    etSearch.requestFocus();
                    imm.showSoftInput(etSearch, 0);
                }
            }
        }, 200);
    }
    /**
     * Only gc_id, keyword, store_id and spellgroup are refreshed; stc_id, title, type, page,
     * opt_id and the overseas flag keep their earlier values. Because the watcher is now attached,
     * setText here also triggers a suggestion request.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        gc_id = intent.getStringExtra("gc_id");
        keyword = intent.getStringExtra("keyword");
        store_id = intent.getStringExtra("store_id");
        spellgroup = intent.getIntExtra("spellgroup", 0);
        if (!TextUtils.isEmpty(keyword)) {
            etSearch.setText(keyword);
            etSearch.setSelection(keyword.length());
            showsoft();
        }
    }

    /**
     * Picks one of three destinations. With overseas_type 10 the term goes out as an EventTabBean
     * on the EventBus and OverseasProductActivity starts without a bundle. Otherwise a non-empty
     * stc_id opens MerchandiseListActivity, and anything else opens GoodsListActivityNew, with or
     * without store_id.
     */
    private void togoodlist(String keyword) {
        this.overseas_keyword = keyword;
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        if (overseas_type == 10) {
            EventTabBean eventTabBean = new EventTabBean();
            eventTabBean.setGc_id(gc_id);
            eventTabBean.setKeyword(keyword);
            eventTabBean.setOpt_id(opt_id);
            EventBus.getDefault().post(eventTabBean);
            TraceUtils.Submit_Trace(104,105,"click",1,opt_id,null,etSearch.getText().toString(),null);
            startActivity(OverseasProductActivity.class);
        } else {
            if (!TextUtils.isEmpty(stc_id)) {//店铺搜索
                // order_key is sent under both orderKey and orderType, and the store category
                // travels as sId.
                bundle.putString("orderKey", order_key);
                bundle.putString("orderType", order_key);
                bundle.putString("sId", stc_id);
                bundle.putString("storeId", store_id);
                startActivity(MerchandiseListActivity.class, bundle);
            } else if (!TextUtils.isEmpty(store_id)) {
                bundle.putString("store_id", store_id);
                // gc_id is added only when present, so the goods list sees a missing key rather
                // than an empty one.
                if (!TextUtils.isEmpty(gc_id)) {
                    bundle.putString("gc_id", gc_id);
                }
                bundle.putInt("spellgroup", spellgroup);
                bundle.putString("imagekey", "");
                bundle.putInt("page",page);
                bundle.putInt("searchType",searchType);
                TraceUtils.Submit_Trace(104,148,"click",1,null,null,etSearch.getText().toString(),null);
                startActivity(GoodsListActivityNew.class, bundle);
            } else {
                if (!TextUtils.isEmpty(gc_id)) {
                    bundle.putString("gc_id", gc_id);
                }
                bundle.putInt("spellgroup", spellgroup);
                bundle.putString("imagekey", "");
                bundle.putInt("page",page);
                bundle.putInt("searchType",searchType);
                TraceUtils.Submit_Trace(104,148,"click",1,null,null,etSearch.getText().toString(),null);
                startActivity(GoodsListActivityNew.class, bundle);
            }
        }
    }

    /**
     * Goods suggestions for the current box text. The local keyword shadows the field, so the
     * callbacks trace and compare against the text at request time.
     */
    private void searchNew() {
        ArrayMap<String, String> params = new ArrayMap<>();
        String keyword = etSearch.getText().toString();
        params.put("KeyWords", keyword);
        if(!TextUtils.isEmpty(stc_id)){
            params.put("StcId",stc_id);
        }
        if (!TextUtils.isEmpty(gc_id)) {
            params.put("GcId", gc_id);
        }
        if (!TextUtils.isEmpty(store_id)) {
            params.put("StoreId", store_id);
        }
        // Captured before the request so the callbacks below can tell whether a newer search has
        // started since.
        final int seq = ++searchSeq;
        NetWorkRequest.getInstance().post().url(UrlConfig.GetGoodsName).addParams(params).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object respString) {
                // A null llHistory is treated as the views being gone, and the callback then
                // touches nothing.
                if (llHistory==null){
                    return;
                }
                // The trace is sent before the sequence check, so superseded responses are still
                // traced.
                TraceUtils.Submit_Trace(page,104,"click",1,null,null,keyword,null);
                if (seq != searchSeq){
                    return;
                }
                SearchBeanNew bean = JSON.parseObject(String.valueOf(respString), SearchBeanNew.class);
                if (bean != null) {
                    // getData() is dereferenced without a check, so a body lacking data fails here
                    // rather than falling back.
                    datas = bean.getData().getGoods_list();
                    if (datas != null && datas.size()>0) {
                        llHistory.setVisibility(View.GONE);
                        ll_finds.setVisibility(View.GONE);
                        stroe_recyclerView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // The adapter gets the box text as it is when the reply arrives, which may
                        // differ from the text that was sent.
                        adapter.setKeyword(etSearch.getText().toString());
                        adapter.setList(datas);
                    } else {
                        // An empty result still clears the adapter, then falls back in order:
                        // history panel, recommended panel, and only with neither, the empty view.
                        adapter.setList(datas);
                        if (searchs!=null && searchs.size() > 0) {
                            llHistory.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            stroe_recyclerView.setVisibility(View.GONE);
                        } else if (sfinds!=null && sfinds.size() > 0) {
                            ll_finds.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            stroe_recyclerView.setVisibility(View.GONE);
                        } else {
                            adapter.setList(datas);
                            adapter.setEmptyView(R.layout.empty_view);
                        }
                    }
                }
            }

            @Override
            public void onErrors(Integer code, String msg) {
                // Errors from superseded requests are ignored. Otherwise whichever saved panels
                // have content are shown over the goods list.
                if (llHistory==null || seq != searchSeq){
                    return;
                }
                if (searchs!=null && searchs.size() > 0) {
                    llHistory.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                if (sfinds!=null && sfinds.size() > 0) {
                    ll_finds.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Store suggestions for the box text, sent as a GET. The sequence number is bumped before the
     * empty check, so an emptied box also makes any pending store reply stale.
     */
    private void searchStore() {
        ArrayMap<String, String> params = new ArrayMap<>();
        String keyword = etSearch.getText().toString();
        final int seq = ++searchSeq;
        if (TextUtils.isEmpty(keyword)) {
            recyclerView.setVisibility(View.GONE);
            stroe_recyclerView.setVisibility(View.GONE);
            return;
        }
        params.put("keyword", keyword);
        // The parameter name here is lowercase "keyword", unlike KeyWords in searchNew.
        NetWorkRequest.getInstance().get().url(UrlConfig.searchStore).addParams(params).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object respString) {
                if (llHistory==null){
                    return;
                }
                TraceUtils.Submit_Trace(page,104,"click",1,null,null,keyword,null);
                if (seq != searchSeq){
                    return;
                }
                SearchStoreBean bean = JSON.parseObject(String.valueOf(respString), SearchStoreBean.class);
                if (bean != null) {
                    // Replacing storeList keeps the store item click handler indexing into the
                    // list the adapter shows.
                    storeList = bean.getDatas().getStore_list();
                    if (storeList != null && storeList.size()>0) {
                        llHistory.setVisibility(View.GONE);
                        ll_finds.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        stroe_recyclerView.setVisibility(View.VISIBLE);
                        storeAdapter.setKeyword(etSearch.getText().toString());
                        storeAdapter.setList(storeList);
                    } else {
                        if (searchs!=null && searchs.size() > 0) {
                            llHistory.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            stroe_recyclerView.setVisibility(View.GONE);
                        } else if (sfinds!=null && sfinds.size() > 0) {
                            ll_finds.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            stroe_recyclerView.setVisibility(View.GONE);
                        } else {
                            // Only when there is neither history nor recommended terms does the
                            // empty result reach the adapter with its empty view.
                            storeAdapter.setList(storeList);
                            storeAdapter.setEmptyView(R.layout.empty_view);
                        }
                    }

                }
            }

            @Override
            public void onErrors(Integer code, String msg) {
                if (llHistory==null || seq != searchSeq){
                    return;
                }
                if (searchs!=null && searchs.size() > 0) {
                    llHistory.setVisibility(View.VISIBLE);
                    stroe_recyclerView.setVisibility(View.GONE);
                }
                if (sfinds!=null && sfinds.size() > 0) {
                    ll_finds.setVisibility(View.VISIBLE);
                    stroe_recyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Recommended terms need no parameters; the result decides whether the finds panel or the
     * goods list is shown.
     */
    private void getRecommend() {
        NetWorkRequest.getInstance().post().url(UrlConfig.Recommend).addParams(null).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object respString) {
                if (llHistory==null){
                    return;
                }
                SFindsBean bean = JSON.parseObject(String.valueOf(respString), SFindsBean.class);
                if (bean != null) {
                    sfinds = bean.getData();
                    if ((sfinds != null) && sfinds.size() > 0) {
                        ll_finds.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        finds_FlowView.setData(sfinds);
                        // The more button flips the fold state and rebuilds the flow view from the
                        // current sfinds.
                        finds_FlowView.setOnMoreClickListener(new SearchLayout.OnMoreClickListener() {
                            @Override
                            public void onShowMore(boolean isFold) {
                                finds_FlowView.setHide(!isFold);
                                finds_FlowView.removeView();
                                finds_FlowView.setData(sfinds);
                            }
                        });
                        finds_FlowView.setOnItemTitleClickListener(new SearchLayout.OnItemTitleClickListener() {
                            @Override
                            public void onItemTitle(String title) {
                                // Tapping a recommended term opens the result screen without
                                // saving it to history, unlike tosearch.
                                togoodlist(title);
                            }
                        });
                    } else {
                        ll_finds.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onErrors(Integer code, String msg) {
                if (llHistory==null){
                    return;
                }
                // On failure the finds panel is hidden and the goods list shown instead.
                ll_finds.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Fetches saved terms for the android client. A non-empty list shows the history panel over
     * the goods list, an empty list or an error shows the goods list.
     */
    private void gethistory() {//获取历史搜索
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("client", "android");
        NetWorkRequest.getInstance().get().url(UrlConfig.get_history_new).addParams(params).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object respString) {
                if (llHistory==null){
                    return;
                }
                SHistoryBean bean = JSON.parseObject(String.valueOf(respString), SHistoryBean.class);
                if (bean != null) {
                    // getDatas() is dereferenced without a check, so a body lacking datas fails
                    // here.
                    searchs = bean.getDatas().getHistory();
                    if (searchs!=null && searchs.size() > 0) {
                        llHistory.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        historyFlowView.setData(searchs);
                        historyFlowView.setOnMoreClickListener(new SearchLayout.OnMoreClickListener() {
                            @Override
                            public void onShowMore(boolean isFold) {
                                historyFlowView.setHide(!isFold);
                                historyFlowView.removeView();
                                historyFlowView.setData(searchs);
                            }
                        });
                        historyFlowView.setOnItemTitleClickListener(new SearchLayout.OnItemTitleClickListener() {
                            @Override
                            public void onItemTitle(String title) {
                                // A history term is opened directly; it is not saved again.
                                togoodlist(title);
                            }
                        });
                    } else {
                        llHistory.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void onErrors(Integer code, String msg) {
                if (llHistory==null){
                    return;
                }
                llHistory.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Posts a term to server history, or with sclean set asks for deletion. Both callbacks are
     * empty, so success and failure look the same to the screen.
     */
    private void savehistory(String name,boolean sclean) {//保存历史
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("history", name);
        params.put("client","android");
        if (sclean){
            params.put("type","del");
        }
        NetWorkRequest.getInstance().post().url(UrlConfig.saveHistoryNew).addParams(params).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object respString) {

            }

            @Override
            public void onErrors(Integer code, String msg) {

            }
        });
    }

    /**
     * History and recommendations are requested independently. Each callback sets recyclerView
     * visibility, so the later reply decides it.
     */
    @Override
    protected void loadData() {
        gethistory();
        getRecommend();
    }

    /**
     * Switching tabs recolours both tabs and immediately re-runs the matching search for the
     * current box text.
     */
    @OnClick({R.id.tv_search,R.id.tv_product,R.id.tv_store})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                tosearch(searchType);
                break;
            case R.id.tv_product:
                searchType = 0;
                tv_product.setTextColor(getResources().getColor(R.color.mediumPink));
                tv_product.setBackgroundResource(R.drawable.bg_search_select);
                tv_store.setTextColor(getResources().getColor(R.color.black));
                tv_store.setBackgroundResource(0);
                searchNew();
                break;
            case R.id.tv_store:
                searchType = 1;
                tv_store.setTextColor(getResources().getColor(R.color.mediumPink));
                tv_store.setBackgroundResource(R.drawable.bg_search_select);
                tv_product.setTextColor(getResources().getColor(R.color.black));
                tv_product.setBackgroundResource(0);
                searchStore();
                break;
        }
    }

    /**
     * The parameter shadows the field and only chooses the toast text. A non-empty term is traced,
     * saved to history, then opened via togoodlist.
     */
    private void tosearch(int searchType) {
        CommonUtil.hideKeyboard(etSearch);
        String s = etSearch.getText().toString();
        if (!TextUtils.isEmpty(s)) {
            TraceUtils.Submit_Trace(page,104,"click",1,null,null,s,null);
            savehistory(s,false);
            togoodlist(s);
        } else {
            if (searchType==0){
                toast(getString(R.string.search_hint2_aw));
            }else {
                toast(getString(R.string.search_hint2_aw1));
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The activity finishes first and the BackEvent is posted afterwards. The back arrow instead
     * posts the event before calling finish.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        backevent();
    }

    /**
     * Shared by the back arrow and the system back button, so listeners receive a "back" BackEvent
     * either way.
     */
    private void backevent() {
        BackEvent backEvent = new BackEvent();
        backEvent.setType("back");
        EventBus.getDefault().post(backEvent);
    }
}
