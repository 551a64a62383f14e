/*
 * Searches businesses near a point by keyword. The point comes from the "pointLat" and "pointLon"
 * extras, a tap on the search text sends the keyword through getNearByBusiness, and the parsed
 * list fills the adapter. Tapping a result opens BusinessActivityNew with that business's id as
 * "businessId".
 */
package com.selrevan.shop.takeaway.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.supportv1.utils.JsonUtil;
import com.google.gson.reflect.TypeToken;
import com.selrevan.shop.MyApplication;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.takeaway.bean.home.NearByBusinessInfo;
import com.selrevan.shop.takeaway.config.Contacts;
import com.selrevan.shop.takeaway.config.NetConfig;
import com.selrevan.shop.takeaway.data.ApiServiceFactory;
import com.selrevan.shop.takeaway.impl.MyCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

import java.util.ArrayList;
import java.util.IdentityHashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 外卖搜索：按关键字搜附近的商家（商家名或菜品名），点结果进入商家
 */
public class SearchProductActivity extends BaseActivity {
    private EditText etSearch;
    private SearchAdapter searchAdapter;
    /**
     * Defaults to 0 when the extra is missing, as does pointLon.
     */
    private double pointLat;
    private double pointLon;

    /**
     * This overrides the imported shop BaseActivity, which shadows the same-package takeaway
     * BaseActivity, so this page gets the titled frame.
     */
    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_search_product;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // setTitles also makes the hidden title bar visible.
        setTitles(getString(R.string.search));
        pointLat = getIntent().getDoubleExtra("pointLat", 0);
        pointLon = getIntent().getDoubleExtra("pointLon", 0);
        etSearch = (EditText) findViewById(R.id.et_search_key);
        etSearch.setHint(R.string.search_hint);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.search_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new SearchAdapter();
        recyclerView.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(SearchProductActivity.this, BusinessActivityNew.class);
                // position indexes the adapter's current list, which setList replaced on the last
                // search.
                intent.putExtra("businessId", searchAdapter.getItem(position).id);
                startActivity(intent);
            }
        });
        TextView tvSearch = (TextView) findViewById(R.id.tv_search);
        tvSearch.setText(R.string.search);
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(etSearch.getText().toString().trim());
            }
        });
    }

    @Override
    protected void loadData() {
    }

    private void search(String keyword) {
        // A blank or space-only entry shows the hint as a toast and sends nothing.
        if (TextUtils.isEmpty(keyword)) {
            toast(getString(R.string.search_hint));
            return;
        }
        // IdentityHashMap compares keys by reference, so it could hold several equal string keys;
        // here it has one entry.
        IdentityHashMap<String, String> map = new IdentityHashMap<>();
        map.put("keyword", keyword);
        // Paired with the hideLoading call at the start of both callbacks.
        showLoading();
        // Longitude goes before latitude in this call, the reverse of the order in which the
        // extras are read.
        MyApplication.getRetrofitNew().getNearByBusiness(Contacts.AGENTID, pointLon, pointLat, 1,
                new IdentityHashMap<String, Integer>(), new IdentityHashMap<String, Integer>(), map, 0, 20)
                .enqueue(new MyCallback<String>() {
                    @Override
                    public void onSuccessResponse(Call<String> call, Response<String> response) {
                        // Hidden first, so the dialog closes even when parsing fails below.
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // A missing success field counts as false and shows errorMsg instead.
                            if (jsonObject.optBoolean("success")) {
                                JSONArray data = jsonObject.optJSONArray("data");
                                // A missing data array gives an empty list rather than null, so
                                // setList and the isEmpty check always get a list.
                                ArrayList<NearByBusinessInfo> list = data == null ? new ArrayList<NearByBusinessInfo>()
                                        : JsonUtil.<ArrayList<NearByBusinessInfo>>fromJson(data.toString(),
                                        new TypeToken<ArrayList<NearByBusinessInfo>>() {
                                        }.getType());
                                searchAdapter.setList(list);
                                // The empty view is set only when a search finds nothing.
                                if (list.isEmpty()) {
                                    searchAdapter.setEmptyView(R.layout.empty_view);
                                }
                            } else {
                                toast(jsonObject.optString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is only logged, and the previous results stay on
                            // screen.
                            log(e.toString());
                        }
                    }

                    @Override
                    public void onFailureResponse(Call<String> call, Throwable t) {
                        // A network failure closes the loading dialog and leaves the list
                        // unchanged.
                        hideLoading();
                    }
                });
    }

    private static class SearchAdapter extends BaseQuickAdapter<NearByBusinessInfo, BaseViewHolder> {
        SearchAdapter() {
            super(R.layout.item_search_business);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, NearByBusinessInfo item) {
            // The logo URL is ImageBaseUrl followed by mini_imgPath.
            x.image().bind((ImageView) helper.getView(R.id.iv_business_logo), ApiServiceFactory.ImageBaseUrl + item.mini_imgPath, NetConfig.optionsImageBg);
            helper.setText(R.id.tv_business_name, item.name);
            // The sales text is the month_sale string followed directly by salesnum.
            helper.setText(R.id.tv_business_sale, getContext().getString(R.string.month_sale) + item.salesnum);
        }
    }
}
