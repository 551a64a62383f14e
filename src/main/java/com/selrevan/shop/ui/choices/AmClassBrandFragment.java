/*
 * Shows brand groups in a vertical list, loaded by POSTing a keyword to the brand endpoint.
 * onResume loads with an empty keyword, and searchBrand loads with the caller's keyword. Each
 * parsed response replaces the shown list, or clears it and shows an empty view when no groups
 * come back. With no network the request is skipped and a no-network view is set.
 */
package com.selrevan.shop.ui.choices;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseFragment;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;

import java.util.ArrayList;
import java.util.List;

public class AmClassBrandFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private List<BrandBean.DatasBean> datalist;
    private BrandAdapter brandAdapter;

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_amclassbrand;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        datalist = new ArrayList<>();
        brandAdapter = new BrandAdapter(datalist);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // A zero change duration makes item updates redraw at once, with no cross-fade.
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(brandAdapter);
    }


    /**
     * A search result stays on screen only until the next onResume, which reloads with "".
     */
    public void searchBrand(String keyword) {
        getdata(keyword);
    }

    private void getdata(String keyword) {
        if (!isNetWork()) {
            brandAdapter.setEmptyView(R.layout.not_work_view);
            return;
        }
        NetWorkRequest.getInstance().post().url(UrlConfig.band_type_choice)
                .addParams2("keyword", keyword)
                .execute(new RequestCallBack.DataCallback() {
                    @Override
                    public void onDataScuess(Object data) {
                        if (recyclerView == null) {
                            return;
                        }
                        BrandBean brandBean = JSON.parseObject(String.valueOf(data), BrandBean.class);
                        if (brandBean != null) {
                            // A null or empty group list is replaced with a new empty list, so old
                            // groups are removed before the empty view appears. A null parse
                            // leaves the list as it was.
                            datalist = brandBean.getDatas();
                            if (datalist != null && datalist.size() > 0) {
                                brandAdapter.setList(datalist);
                            } else {
                                brandAdapter.setList(new ArrayList<>());
                                brandAdapter.setEmptyView(R.layout.empty_view);
                            }
                        }
                    }

                    @Override
                    public void onErrors(Integer code, String msg) {
                        if (recyclerView == null) {
                            return;
                        }
                        // Errors only toast, and the current list stays.
                        toast(code, msg);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();

        getdata("");
    }
}
